/*
 * Shows the balance screen and routes its buttons to the recharge, balance detail and withdrawal
 * screens. onCreate binds the views, then sets the title and the underlined detail link once.
 * onStart reads the cached user from CgUserManager each time the screen becomes visible, so a
 * balance changed elsewhere appears when the user comes back. Every click goes to one onClick,
 * which switches on the view id. ImmersionBar gives a white status bar with dark icons.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.MyBalancePresenter;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.IMyBalanceActivity;
import com.gyf.immersionbar.ImmersionBar;

public class MyBalanceActivity extends BaseActivity<MyBalancePresenter> implements IMyBalanceActivity {
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.tv_balance_detail)
    TextView mTvBalanceDetail;
    @BindView(R.id.tv_total_balance)
    TextView mTvTotalBalance;
    @BindView(R.id.tv_usable_balance)
    TextView mTvUsableBalance;
    @BindView(R.id.tv_frozen_balance)
    TextView mTvFrozenBalance;

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        mTvTitleText.setText("我的余额");
        // setFlags replaces the paint's whole flag set with just the underline flag, which also
        // clears anti-aliasing; that is why the next line turns it back on.
        mTvBalanceDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvBalanceDetail.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Read in onStart rather than onCreate, so the total is refreshed on every return to this
        // screen, for example after coming back from RechargeActivity.
        User user = CgUserManager.getInstance().getUser();
        mTvTotalBalance.setText(user.getBalance());
    }

    /**
     * These ids must match the listeners attached in MyBalanceActivity_ViewBinding; a case in the
     * switch whose id is missing from this list is never reached.
     */
    @OnClick({R.id.btn_recharge_balance, R.id.tv_balance_detail, R.id.iv_back, R.id.btn_recharge_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge_balance: //充值余额
                // Recharge and balance detail start with a plain Intent, while withdrawal goes
                // through readyGo; back only finishes, returning to whichever screen started this
                // one.
                startActivity(new Intent(MyBalanceActivity.this, RechargeActivity.class));
                break;
            case R.id.tv_balance_detail: //余额明细
                startActivity(new Intent(MyBalanceActivity.this, BalanceDetailActivity.class));
                break;
            case R.id.btn_recharge_withdrawal: //余额提现
                readyGo(WithdrawalActivity.class);
                break;
            case R.id.iv_back:
                finish();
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
}
