/*
 * Builds the about screen: a title bar, the installed version name from PackageManager, and an
 * about text that AboutPresenter loads with the key "about_us". Tapping the version row sends a
 * version request through RxJava on the io scheduler, with the answer delivered on the main
 * thread. A newer server version opens a dialog offering the app market or a direct download link;
 * otherwise a toast is shown. versionName is shared by the display in onCreate and the comparison
 * in checkAppIsNews.
 */
package com.car.chargingpile.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.AppUpdateRespBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.presenter.AboutPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.MarketUtils;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IAgreementActivity;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * About screen, opened from SettingActivity and MineFragment. Shows the installed version and,
 * on tapping the version row, asks the server for the latest version (as SettingActivity does).
 * AboutPresenter is typed on IAgreementActivity, so about text it delivers arrives in getContent.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements IAgreementActivity {

    private TextView mTvVersion;
    private TextView mTvContent;
    /**
     * Starts empty, so the display and the comparison still have a non-null value if the package
     * lookup fails.
     */
    private String versionName = "";

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title_text)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvVersion = findViewById(R.id.tv_version);
        mTvContent = findViewById(R.id.tv_about_content);
        findViewById(R.id.cl_version).setOnClickListener(v -> checkAppIsNews());

        try {
            // On NameNotFoundException the field keeps its empty default.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mTvVersion.setText("v" + changeValue(versionName));
        // The about text arrives asynchronously in getContent.
        mPresenter.getAboutDetail("about_us");
    }

    @Override
    public void getContent(String title, String content) {
        // The reply may arrive after the user has left, so a finishing activity skips the update.
        if (!isFinishing()) {
            // The content is parsed as HTML, so its tags are rendered rather than shown as text.
            mTvContent.setText(Html.fromHtml(changeValue(content)));
        }
    }

    /** Same request and comparison as SettingActivity's version row. */
    private void checkAppIsNews() {
        // A fixed channel value sent with the version request.
        int channelType = 1;
        RetrofitHelper.getInstance().getService(ApiService.class).appUpdate("version/get_last_verion", channelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AppUpdateRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<AppUpdateRespBean> baseResp) {
                        AppUpdateRespBean bean = baseResp.getData();
                        String latest = bean == null ? null : bean.getVersionName();
                        // No update is reported when the server gives no version name, or when
                        // compareVersion returns zero or less for latest against the installed
                        // name.
                        if (TextUtils.isEmpty(latest) || AppUtils.compareVersion(latest, changeValue(versionName)) <= 0) {
                            ToastUtils.showMessage("暂无版本更新");
                        } else if (!isFinishing()) {
                            showUpdateDialog(bean.getDescription(), bean.getDownloadUrl());
                        }
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        // A failure only toasts the message handed over by ApiSubscriberCallBack.
                        ToastUtils.showMessage(message);
                    }
                });
    }

    private void showUpdateDialog(String description, String url) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("版本更新内容：\n" + changeValue(description))
                .setNeutralButton("去应用市场更新", (d, i) -> MarketUtils.getTools().startMarket(this))
                .setPositiveButton("本地更新", (d, i) -> {
                    // With an empty download URL this button only closes the dialog.
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the app handling the link open in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", (d, i) -> d.dismiss())
                .show();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons on a white status bar, with fitsSystemWindows keeping the content
        // below it.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
