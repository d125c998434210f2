/*
 * Runs the app's main screen: a bottom navigation bar holding four tab fragments and a center scan
 * button, plus a news list fragment that can be laid over the first tab. onCreate sends a
 * recreated instance back to SplashActivity and otherwise builds the bar, while the presenter
 * loads user info for a logged-in user. Tab clicks and onChangeTab share the overlay state, the
 * fragment field and the isShow flag, so that leaving tab 0 hides the overlay and coming back
 * restores it only if it was last asked to show. The center button runs the camera permission
 * flow, whose grant callbacks open CaptureActivity; the back key closes the overlay first and
 * otherwise needs a second press within two seconds to exit.
 */
package com.car.chargingpile.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.HomePresenter;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.utils.YMTPermissionCheckUtil;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.fragment.HomeFragment;
import com.car.chargingpile.view.fragment.OrderFragment;
import com.car.chargingpile.view.fragment.PowerStationFragment;
import com.car.chargingpile.view.fragment.home.NewsAndSecurityListFragment;
import com.car.chargingpile.view.fragment.mine.MineFragment;
import com.car.chargingpile.view.interf.IChangeTab;
import com.car.chargingpile.view.interf.IHomeActivity;
import com.car.chargingpile.view.weight.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends BaseActivity<HomePresenter> implements IHomeActivity, IChangeTab {

    /**
     * Titles, normal icons and selected icons are paired by index with the fragments added in
     * initFragment, so all three arrays must keep four entries in the same order as that list.
     */
    private String[] tabText = {"首页", "电站", "订单", "我的"};
    private int[] tabIconNor = {R.mipmap.icon_shouye_n,
            R.mipmap.icon_dianzhan_n,
            R.mipmap.icon_dingdan_n,
            R.mipmap.icon_wode_n};
    private int[] tabIconCheck = {R.mipmap.icon_shouye_s,
            R.mipmap.icon_dianzhan_s,
            R.mipmap.icon_dingdan_s,
            R.mipmap.icon_wode_s};
    /**
     * Fragments given to the navigation bar; list index equals tab position, and
     * showNewsListFragment reads index 0 as the home fragment.
     */
    private List<Fragment> list;
    private HomeFragment homeFragment;
    MineFragment mineFragment;
    private EasyNavigationBar easyNavigationBar;
    private FragmentTransaction transaction;
    /**
     * Overlay news fragment; stays null until the first showNewsListFragment call, and until then
     * the hide and show helpers do nothing.
     */
    private NewsAndSecurityListFragment fragment = null;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it, since any current clock value minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    /**
     * Preference key that onPermissionsDenied sets to false.
     */
    private final String AGAIN_GET_LOCATION_PERMISSION = "AGAIN_GET_LOCATION_PERMISSION";
    /**
     * Last visibility asked of showNewsListFragment; showNewsFragment needs it true, so returning
     * to tab 0 does not reopen an overlay that was closed.
     */
    private boolean isShow;


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {//界面重建时重新从启动页进入
            // The return below leaves this instance without a layout; NEW_TASK with CLEAR_TASK
            // removes the current task's activities so the splash screen starts a fresh one.
            Intent mIntent = new Intent(this, SplashActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mIntent);
            return;
        }
        setContentView(R.layout.activity_home);
        initView();
        initData();
    }

    public void initView() {
        Log.e("hahahah", "initView()");
        easyNavigationBar = findViewById(R.id.navigationBar);
        // Created here because initData runs next and initFragment appends to it.
        list = new ArrayList<>();

        if (CgUserManager.getInstance().isLogin()) {
            // Only a logged-in user's info is requested.
            mPresenter.getUserInfo();
        }

    }

    public void initData() {
        Log.e("hahahah", "initData()");
        initFragment();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int index = intent.getIntExtra("position", 0);
    }

    /**
     * 初始化Fragment数据
     */
    private void initFragment() {
        //初始化Fragment集合
        homeFragment = new HomeFragment();
        // Adding order fixes the tab positions used below: 0 home, 1 power station, 2 order, 3
        // mine. The home and mine fragments get this activity as IChangeTab so they can call
        // onChangeTab.
        list.add(homeFragment);
        list.add(new PowerStationFragment());
        list.add(new OrderFragment());
        mineFragment = new MineFragment();
        homeFragment.setChangeTab(this);
        mineFragment.setChangeTab(this);
        list.add(mineFragment);
        // The bar takes the arrays, the fragment list and the fragment manager together; the
        // center settings describe the scan button, whose click starts the camera permission flow
        // in getPermissions.
        easyNavigationBar.titleItems(tabText)
                .normalIconItems(tabIconNor)
                .selectIconItems(tabIconCheck)
                .fragmentList(list)
                .fragmentManager(getSupportFragmentManager())
                .lineHeight(1)
                .lineColor(Color.parseColor("#666666"))
                .normalTextColor(Color.parseColor("#939393"))
                .selectTextColor(Color.parseColor("#2567FF"))
                .mode(1)
                .centerTextStr("扫一扫")
                .centerImageRes(R.mipmap.icon_saoma)
                .centerIconSize(52.0f)
                .centerLayoutHeight(100)
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(10)
                .setOnCenterTabClickListener(view -> {
                    getPermissions();
                    return false;
                })
                .build();
        easyNavigationBar.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                showTopAndNeed(position == 3);
                // Case trace: 0 restores the overlay if it was last shown; 2 and 3 send a
                // logged-out user to LoginActivity with the tapped position in the bundle and
                // return true, while a logged-in user falls through like 1, which hides the
                // overlay.
                switch (position) {
                    case 0:
                        showNewsFragment();
                        break;
                    case 3:
                    case 2:
                        if (!CgUserManager.getInstance().isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            readyGo(LoginActivity.class, bundle);
                            return true;
                        }
                    case 1:
                        hideNewsFragment();
                        break;
                }
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            }
        });
    }

    //隐藏消息界面
    private void hideNewsFragment() {
        FragmentTransaction transaction = easyNavigationBar.getFragmentManager().beginTransaction();
        // Commits only when the overlay exists and is visible; otherwise the begun transaction is
        // left uncommitted and nothing changes.
        if (fragment != null && !fragment.isHidden()) {
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    //显示消息界面
    private void showNewsFragment() {
        FragmentTransaction transaction = easyNavigationBar.getFragmentManager().beginTransaction();
        // All three checks must pass: the overlay exists, its last request was to show, and it is
        // currently hidden.
        if (fragment != null && isShow && fragment.isHidden()) {
            transaction.show(fragment);
            transaction.commit();
        }
    }


    @Override
    public void showNewsListFragment(boolean isShow) {
        // Stored before anything else so later tab switches know whether to restore the overlay.
        this.isShow = isShow;
        transaction = easyNavigationBar.getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The first call always adds the overlay to the bar's content container and hides tab 0's
        // fragment, whatever isShow is; later calls swap between the overlay and tab 0 by isShow,
        // e.g. false hides the overlay and shows the home fragment.
        if (fragment == null) {
            fragment = new NewsAndSecurityListFragment();
            transaction.add(easyNavigationBar.getContentView().getId(), fragment);
            transaction.hide(easyNavigationBar.getFragmentList().get(0));

        } else if (isShow) {
            transaction.show(fragment);
            transaction.hide(easyNavigationBar.getFragmentList().get(0));
        } else {
            transaction.hide(fragment);
            transaction.show(easyNavigationBar.getFragmentList().get(0));
        }
        // One commit applies the add, show and hide steps of the chosen branch together.
        transaction.commit();
    }

    @Override
    public void onChangeTab(int Index) {
        // Callers pass a tab position. Indexes at or above the tab count are ignored. As with a tab
        // click, leaving tab 0 hides the overlay.
        if (easyNavigationBar != null && easyNavigationBar.getTabList().size() > Index) {
            showTopAndNeed(Index == 3);
            if (Index != 0) hideNewsFragment();
            easyNavigationBar.selectTab(Index, true);
        }
    }

    private void showTopAndNeed(boolean isShow) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the overlay is visible, back hides it and shows the home fragment instead of
            // counting toward exit.
            if (fragment != null && !fragment.isHidden()) {
                showNewsListFragment(false);
            } else if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming every back press here keeps the default handling from closing the activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    private void getPermissions() { //获取权限
        String[] perms = {Manifest.permission.CAMERA};
        // Without camera permission a dialog explains the request first, and only its confirm
        // button asks for the permission through getPhonePermission; cancel just closes it. With
        // permission already held, hasPermissions is called directly and opens the scanner.
        if (!EasyPermissions.hasPermissions(HomeActivity.this, perms)) {
            CustomDialog.showDialog(this, "提示", "是否允许协行充电App使用相机权限，用于充电桩扫码充电?", "确定", "取消", (dialog, which) -> {
                getPhonePermission(perms, "是否允许协行充电App使用相机权限，用于充电桩扫码充电");
                dialog.dismiss();
            }, (dialog, which) -> {
                dialog.dismiss();
            });
        } else {
            hasPermissions(perms);
        }
    }

    @Override
    public void hasPermissions(String[] perms) {
        super.hasPermissions(perms);
        // Only the first entry is checked: camera opens the scanner, any other first entry
        // rebuilds the tab fragments and calls startGaode on the new home fragment.
        if (perms[0].equals(Manifest.permission.CAMERA)) { //扫码充电获取相机的权限
            Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
            startActivity(intent);
        } else {
            Log.e("ddddd", "1111");
            initFragment();
            homeFragment.startGaode();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Same split as hasPermissions, keyed on the first granted permission; the non-camera path
        // also runs the location permission checks before rebuilding the fragments.
        if (perms.get(0).equals(Manifest.permission.CAMERA)) { //扫码充电获取相机的权限
            Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
            startActivity(intent);
        } else {
            YMTPermissionCheckUtil.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            YMTPermissionCheckUtil.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            Log.e("ddddd", "222");
            initFragment();
            homeFragment.startGaode();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        Log.e("ddddd", "333");
        // The flag is set to false for every denial, camera included, but the fragments are
        // rebuilt only when the first denied permission is a location one; a camera denial just
        // ends here.
        SPUtils.put(this, AGAIN_GET_LOCATION_PERMISSION, false);
        if (perms.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION) || perms.get(0).equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            initFragment();
            homeFragment.startGaode();
        }
    }
}
