/*
 * Base activity for the app's screens: onCreate locks portrait orientation, registers with
 * ActivityCollector, builds the presenter through the subclass hook and attaches itself as its
 * view, then styles the status bar. It also hides the soft keyboard on unconsumed touches, wraps
 * EasyPermissions so subclasses only override hooks, and offers shortcuts to start other
 * activities, optionally finishing this one.
 */
package com.car.chargingpile.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.common.ActivityCollector;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView, EasyPermissions.PermissionCallbacks {

    public BaseActivity mActivity;
    public P mPresenter;
    public ImmersionBar mImmersionBar;
    private final static int REQUEST_GET_PERMISSION = 333;

    /**
     * Called once from onCreate; may return null, in which case no presenter is attached.
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity = this;
        // Paired with ActivityCollector.removeActivity in onDestroy.
        ActivityCollector.addActivity(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
        initImmersionBar();
    }

    /**
     * Normalises text for display: null or empty input gives "", anything else is returned
     * unchanged, e.g. null gives "" and "A1" gives "A1".
     */
    protected String changeValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * Protected so subclasses can restyle; keeps the bar in mImmersionBar. With keyboardEnable and
     * adjust-pan mode the window pans when the keyboard opens.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).statusBarColor(R.color.white)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .keyboardEnable(true);
        mImmersionBar.init();
    }


    //触摸隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only reached for touches no view consumed. With a focused view the keyboard is hidden
        // and that call's result returned instead of the default handling; without focus the event
        // falls through to super.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    /**
     * If every permission in perms is already held, hasPermissions runs at once; otherwise the
     * system dialog is shown with contentStr as rationale and code 333, and the outcome arrives
     * later via onRequestPermissionsResult.
     */
    public void getPhonePermission(String[] perms, String contentStr) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经打开权限
            hasPermissions(perms);
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, contentStr, REQUEST_GET_PERMISSION, perms);

        }
    }

    /**
     * Empty hook, called only when getPhonePermission finds all permissions already held; a grant
     * after a request goes to onPermissionsGranted instead.
     */
    public void hasPermissions(String[] perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding with this as callback is what routes the result into onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }


    public final void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public final void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public final void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    public final void readyGoThenKill(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    /**
     * Starts the target, then passes its class to ActivityCollector.finishOtherActivity; this
     * activity is not finished here directly.
     */
    public final void readyGoThenKillOther(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        ActivityCollector.finishOtherActivity(clazz);
    }

    public void readAtyForResult(Class<?> clazz, int requestCode) {
        Intent mIntent = new Intent(this, clazz);
        startActivityForResult(mIntent, requestCode);
    }

    public void readAtyForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent mIntent = new Intent(this, clazz);
        mIntent.putExtras(bundle);
        startActivityForResult(mIntent, requestCode);
    }
}
