package com.car.chargingpile.view.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.AppUpdateRespBean;
import com.car.chargingpile.presenter.SplashPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.ISplashActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Launcher screen. It starts the version check and moves on to HomeActivity after a short delay,
 * whether or not the check answers. A newer version is only announced with a toast, so the start
 * is never held up.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashActivity {

    private static final long DELAY_MS = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable goHome = () -> readyGoThenKill(HomeActivity.class);

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            mPresenter.checkAppIsNews();
        } catch (Exception e) {
            // The check is optional; a failure here must not stop the start.
            e.printStackTrace();
        }
        handler.postDelayed(goHome, DELAY_MS);
    }

    @Override
    public void checkAppUpdate(AppUpdateRespBean appUpdateRespBean) {
        if (appUpdateRespBean == null || TextUtils.isEmpty(appUpdateRespBean.getVersionName())) {
            return;
        }
        String current = currentVersionName();
        // Newer means the server's name is above ours when compared part by part as numbers.
        if (current != null && AppUtils.compareVersion(appUpdateRespBean.getVersionName(), current) > 0) {
            ToastUtils.showMessage("发现新版本" + appUpdateRespBean.getVersionName() + "，可在设置中检查更新");
        }
    }

    private String currentVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goHome);
        super.onDestroy();
    }
}
