/*
 * Shows the user's balance and withdrawal figures and lets them request a withdrawal. onStart asks
 * the presenter for withdrawal info each time the screen becomes visible, and getUserBalance, the
 * view callback for that data, fills the labels and writes the new balance into the stored User; a
 * null result closes the screen. The withdraw button calls the presenter, and withdrawalResult
 * shows a toast and requests the info again so the figures refresh. Other taps go back, open
 * SecurityActivity or open the withdrawal record list.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.GetWithdrawalInfoResp;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.WithdrawalPresenter;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.IWithdrawalView;
import com.gyf.immersionbar.ImmersionBar;

public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements IWithdrawalView {

    @BindView(R.id.tv_title_text)
    TextView mTvTitle;
    @BindView(R.id.tv_balance_detail_text)
    TextView mTvBalanceDetailText;
    @BindView(R.id.tv_balance_detail)
    TextView mTvBalanceDetail;
    @BindView(R.id.tv_withdrawal_record)
    TextView mTvWithdrawalRecord;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;
    @BindView(R.id.tv_user_balance)
    TextView tv_user_balance;
    @BindView(R.id.tv_user_actureBalance)
    TextView tv_user_actureBalance;
    @BindView(R.id.tv_userRechargeMoney)
    TextView tv_userRechargeMoney;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_couponPrice)
    TextView tv_couponPrice;
    @BindView(R.id.tv_actualPrice)
    TextView tv_actualPrice;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @BindView(R.id.tv_withdrawalDesc)
    TextView tv_withdrawalDesc;



    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Binding must come before initView, which uses the bound title and record views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("余额提现");
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing is
        // switched back on in the next line.
        mTvWithdrawalRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvWithdrawalRecord.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.getWithdrawalInfo();

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
    @OnClick({R.id.iv_back, R.id.tv_add_withdrawal_type, R.id.tv_withdrawal_record,R.id.btn_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_withdrawal_type:
                readyGo(SecurityActivity.class);
                break;
            case R.id.btn_withdrawal:
                mPresenter.withDrawal();
                break;
            case R.id.tv_withdrawal_record:
                startActivity(new Intent(this, WithdrawalListActivity.class));
                break;
        }
    }

    @Override
    public void withdrawalResult() {
        ToastUtils.showMessage("提现成功");
        mPresenter.getWithdrawalInfo();
    }

    @Override
    public void getUserWithdrawalInfo(UserWithdrawalInfoRespBean userWithdrawalInfoRespBean) {
        ProgressDialogManage.getInstance().disMiss();
    }

    @Override
    public void getUserBalance(GetWithdrawalInfoResp result) {
       // A null result closes the screen instead of showing empty figures.
       if(result!=null){
           // The new balance is written to the stored User and saved through upDataUser, so other
           // screens reading CgUserManager see it.
           User user = CgUserManager.getInstance().getUser();
           user.setBalance(result.getBalance());
           CgUserManager.getInstance().upDataUser(user);
           // The detail line shows the bare balance, while the labels below append " 元" to each
           // amount.
           mTvBalanceDetail.setText(result.getBalance());
           tv_time.setText(result.getStartTime());
           tv_user_balance.setText(result.getBalance()+" 元");
           tv_user_actureBalance.setText(result.getActureBalance()+" 元");
           tv_userRechargeMoney.setText(result.getUserRechargeMoney()+" 元");
           tv_totalPrice.setText(result.getTotalPrice()+" 元");
           tv_actualPrice.setText(result.getActualPrice()+" 元");
           tv_couponPrice.setText(result.getCouponPrice()+" 元");
           // The description comes from the preference key withdrawalDesc, defaulting to empty,
           // and concatenating with "" turns the returned Object into text.
           tv_withdrawalDesc.setText(""+SPUtils.get(this,"withdrawalDesc", ""));
       }else{
           finish();
       }
    }

}
