/*
 * Base fragment that prepares shared state in onCreate and releases it in onDestroy: it reads the
 * system status-bar height, styles the bars, creates a main-thread Handler, builds and attaches
 * its presenter, and subscribes to EventBus. EventBusBean events arrive on the main thread and are
 * handed to the eventBusResult hook. Permission requests go through EasyPermissions with
 * overridable hooks, and navigation helpers start activities from the host activity.
 */
package com.car.chargingpile.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.EventBusBean;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment<T extends BasePresenter> extends SimpleImmersionFragment implements BaseView, EasyPermissions.PermissionCallbacks {

    public Context mContext;
    public T mPresenter;
    public Handler baseHandler;
    /**
     * Status bar height in pixels; stays 0 when the platform dimen cannot be found.
     */
    public int statusBarHeight;
    private ImmersionBar mImmersionBar;
    private final static int REQUEST_GET_PERMISSION = 333;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the framework's status_bar_height by name; getIdentifier returns 0 when it is
        // absent, which the check below skips.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        initImmersionBar();
        // Bound to the main looper so posted work runs on the UI thread; onDestroy removes all its
        // pending callbacks and nulls it, so it is unusable afterwards.
        baseHandler = new Handler(getActivity().getMainLooper());
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
        // EventBus registration needs at least one @Subscribe method, which onEvent supplies; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Clears the presenter's weak reference so its getView returns null from now on.
            mPresenter.onDettach();
        }
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
            baseHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }


    protected abstract T createPresenter();

    public void showToast(String value) {
        Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        eventBusResult(bean);
    }


    public void eventBusResult(EventBusBean bean) {

    }


    /**
     * Styles the host activity's bar rather than this fragment's; statusBar is passed to
     * statusBarColor as a color resource id.
     */
    public void setTitleBar(int statusBar) {
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(statusBar);
        mImmersionBar.init();
    }

    /**
     * startActivity
     */
    public final void readyGo(Class<?> target) {
        startActivity(new Intent(getActivity(), target));
    }

    /**
     * startActivity
     */
    public final void readyGo(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readAtyForResult(Class<?> clazz, int requestCode) {
        Intent mIntent = new Intent(getActivity(), clazz);
        startActivityForResult(mIntent, requestCode);
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }


    public void getPhonePermission(String[] perms, String contentStr) {
        // requireContext throws if the fragment is not attached, so call this only while attached.
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            //已经打开权限
            hasPermissions(perms);
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, contentStr, REQUEST_GET_PERMISSION, perms);

        }
    }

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
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
