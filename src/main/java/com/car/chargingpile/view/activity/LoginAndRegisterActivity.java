/*
 * Hosts a login fragment and a register fragment in one container and switches between them with
 * two tab labels. Only one fragment is visible at a time. switchFragment hides the current
 * fragment and shows the requested one, creating it and adding it under its tag the first time.
 * The tab handlers then swap the indicator image and text colour of the two labels, and login is
 * shown first.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.LoginAndRegisterPresenter;
import com.car.chargingpile.view.fragment.LoginFragment;
import com.car.chargingpile.view.fragment.RegisterFragment;
import com.car.chargingpile.view.interf.ILoginAndRegisterActivity;
import com.car.chargingpile.view.weight.MyTextView;
import com.gyf.immersionbar.ImmersionBar;

public class LoginAndRegisterActivity extends BaseActivity<LoginAndRegisterPresenter> implements ILoginAndRegisterActivity {
    @BindView(R.id.iv_login_bg)
    ImageView mLoginBg;
    @BindView(R.id.tv_login_fragment)
    MyTextView mLoginFragment;
    @BindView(R.id.tv_register_fragment)
    MyTextView mRegisterFragment;
    @BindView(R.id.layout_top)
    ConstraintLayout mLayoutTop;

    /**
     * These tags name the fragments in the fragment manager and also serve as switchFragment
     * commands.
     */
    private static final String LOGIN_TAG = "login";
    private static final String REGISTER_TAG = "register";

    /**
     * The fragment now shown, or null before the first switch.
     */
    private Fragment currentFragment;

    @Override
    protected LoginAndRegisterPresenter createPresenter() {
        return new LoginAndRegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_register);
        ButterKnife.bind(this);
        initView();
        switchFragment(LOGIN_TAG);
    }

    private void initView() {
        // Starts with the register tab's indicator hidden, to match the login fragment shown
        // first.
        mRegisterFragment.setImageIsVisible(false);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(String command) {
        // On the first switch nothing is tracked yet, so the fragment under the other tag is
        // looked up and hidden if the manager still holds it. For example,
        // switchFragment(LOGIN_TAG) looks up the register fragment.
        if (currentFragment == null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag(LOGIN_TAG.equals(command) ? REGISTER_TAG : LOGIN_TAG);
        }
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        // Looking up by tag reuses a fragment the manager already holds instead of adding a second
        // copy, so repeated taps on a tab only hide and show.
        currentFragment = getSupportFragmentManager().findFragmentByTag(command);
        if (currentFragment == null) {
            switch (command) {
                case LOGIN_TAG:
                    currentFragment = new LoginFragment();
                    break;
                case REGISTER_TAG:
                    currentFragment = new RegisterFragment();
                    break;
                default:
                    break;
            }
            // Added with the command as its tag, which is what the lookups above find on later
            // switches.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_layout, currentFragment, command)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
        }
    }

    @OnClick({R.id.tv_login_fragment, R.id.tv_register_fragment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_fragment:
                // Each tab switches the fragment first, then shows its own indicator in white text
                // and resets the other tab to its normal colour.
                switchFragment(LOGIN_TAG);
                mLoginFragment.setImageIsVisible(true);
                mRegisterFragment.setImageIsVisible(false);
                mLoginFragment.setTextColor(getResources().getColor(R.color.white));
                mRegisterFragment.setTextColor(getResources().getColor(R.color.login_font_nor));
                break;
            case R.id.tv_register_fragment:
                switchFragment(REGISTER_TAG);
                mLoginFragment.setImageIsVisible(false);
                mRegisterFragment.setImageIsVisible(true);
                mLoginFragment.setTextColor(getResources().getColor(R.color.login_font_nor));
                mRegisterFragment.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }
}
