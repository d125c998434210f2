/*
 * Settings screen: shows the cache size and app version, and turns each row tap into an action:
 * opening another screen, logging out, clearing the cache, checking for an update or cancelling
 * the account. It has no presenter, so its two network calls go straight through RetrofitHelper.
 * Cache clearing shows a progress dialog and posts a task 1500 ms later that clears the cache.
 * That task then sends message 1 to the handler, which recomputes the size and dismisses the
 * dialog. The versionName read in show(), called from onCreate, is the local value that
 * checkAppIsNews compares with the server's.
 */
package com.car.chargingpile.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.AppUpdateRespBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.DataCleanManager;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.MarketUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.titleview)
    NormalTitleView TitleView;
    @BindView(R.id.tv_data_size)
    TextView tv_data_size;
    @BindView(R.id.tv_versionStr)
    TextView tv_versionStr;
    /**
     * Read from the package info in show(); it stays null if that lookup fails.
     */
    private String versionName;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the code in this class never uses mPresenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The title bar's back action closes this screen, the same as the iv_back row.
        TitleView.setViewBack(v -> finish());
        show();
    }

    private void show() {
        try {
            // A failure to measure the cache is printed and leaves the label unchanged.
            tv_data_size.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
            // The label adds a "v" in front of the version name; for example "2.1.0" is shown as
            // "v2.1.0".
            tv_versionStr.setText("v"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.cl_user_info, R.id.cl_security, R.id.cl_clear, R.id.cl_about, R.id.cl_privacy,R.id.cl_feedback,
            R.id.cl_version, R.id.btn_logout,R.id.cl_zhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout://退出登录
                // The stored user is deleted before the login screen is opened with the other
                // activities cleared, and this one is finished too.
                CgUserManager.getInstance().deleteDataUser();
                readyGoThenKillOther(LoginActivity.class);
                finish();
                break;
            case R.id.cl_about:
                readyGo(AboutActivity.class);
                break;
            case R.id.cl_clear:
                // The dialog is shown at once; clearing starts 1500 ms later on the handler's
                // thread, and message 1 then refreshes the label.
                ProgressDialogManage.getInstance().createDialog(this,"清除中...");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DataCleanManager.clearAllCache(getApplicationContext());
                        handler.sendEmptyMessage(1);
                    }
                }, 1500);

                break;
            case R.id.cl_feedback:
                readyGo(FeedbackActivity.class);
                break;
            case R.id.cl_privacy:
                startAgreementActivity("privacy_policy");
                break;
            case R.id.cl_security:
                readyGo(SecurityActivity.class);
                break;
            case R.id.cl_user_info:
                readyGo(UserInfoActivity.class);
                break;
            case R.id.cl_version:
                checkAppIsNews();
                break;
            case R.id.iv_back:
                finish();
                break;
            case  R.id.cl_zhuxiao:
                // Confirming calls accountCancel and then dismisses the dialog; cancelling only
                // dismisses it.
                CustomDialog.showDialog(this, "提示","是否注销账户?",
                        "确定",  "取消", (di, i)->{
                            accountCancel();
                            di.dismiss();
                        }, (di, i)-> {
                                di.dismiss();
                        });

                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    /**
     * Created during field initialization on the main thread, so both the delayed clear task and
     * message 1 run on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 1, sent after clearing, is handled. The label is blanked first, so if
            // the new size cannot be read it stays empty.
            if (msg.what == 1) {
                tv_data_size.setText("");
                try {
                    tv_data_size.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Dismissed after the refresh, whether or not reading the size succeeded.
                ProgressDialogManage.getInstance().disMiss();

            }
        }
    };

    private void startAgreementActivity(String getKey) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("get_key", getKey);
        startActivity(intent);
    }

    //注销账户
    private void accountCancel() {
        // The cancel request sends no parameters.
        Map<String, String> params = new HashMap<>();
         RetrofitHelper.getInstance().doGet("users/account_cancel", params, new ApiSubscriberCallBack<BaseResp>() {
             @Override
             public void onSuccess(BaseResp baseResp) {
                 ProgressDialogManage.getInstance().disMiss();
                 ToastUtils.showMessage(baseResp.getMsg());
                 // The account is gone on the server, so the stored user goes too, as on logout.
                 CgUserManager.getInstance().deleteDataUser();
                 // On success the same cleanup as logout follows: the stored user is deleted and
                 // the login screen opens with the other activities cleared.
                 readyGoThenKillOther(LoginActivity.class);
             }

             @Override
             public void onFailure(String tag, String message) {
                 // On failure the server or client message is shown, and the user stays logged in
                 // on this screen.
                 ToastUtils.showMessage(message);
                 ProgressDialogManage.getInstance().disMiss();
             }
         });

    }

    public void checkAppIsNews() {
        // Sent to the version endpoint unchanged as the channel parameter.
        int channelType = 1;
        //检查更新版本
        Observable<BaseResp<AppUpdateRespBean>> observable = RetrofitHelper.getInstance().getService(ApiService.class).appUpdate("version/get_last_verion", channelType);
        // The request runs on an IO thread and the callbacks run on the main thread, so they can
        // touch views and show dialogs.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AppUpdateRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<AppUpdateRespBean> baseResp) {
                        AppUpdateRespBean appUpdateRespBean = baseResp.getData();
                        // No update is offered when the payload is null, or when the server's
                        // version name equals or sorts at or below versionName by
                        // compareVersion.
                        if (appUpdateRespBean == null || appUpdateRespBean.getVersionName().equals(versionName) || AppUtils.compareVersion(appUpdateRespBean.getVersionName(), versionName)<=0) {
                            ToastUtils.showMessage("暂无版本更新");
                        } else {
                            // The server's description and download URL are passed straight into
                            // the update dialog.
                            CreateDialog(appUpdateRespBean.getDescription(), appUpdateRespBean.getDownloadUrl());
                        }
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        ToastUtils.showMessage(message);
                    }
                });
    }

    public void openWebPage(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starts the viewer for the download URL in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Three choices: open the app market, open the download URL in a viewer, or cancel, which also
     * finishes this settings screen.
     */
    private void CreateDialog(String descripriton, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("版本更新内容：\n" + descripriton);
        builder.setNeutralButton("去应用市场更新", (dialogInterface, i) -> MarketUtils.getTools().startMarket(this));
        builder.setPositiveButton("本地更新", (dialogInterface, i) -> openWebPage(url));
        builder.setNegativeButton("取消", (dialogInterface, i) -> finish());
        // Not cancelable, so the dialog closes only through one of its three buttons.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void CreateWaitDialog() {
        // Shows a progress dialog that neither back nor an outside touch can dismiss.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setTitle("正在下载，请稍等...");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }
}
