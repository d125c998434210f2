/*
 * Shows the result of a withdrawal: a title, a back button and a service-money value read through
 * SPUtils under the key serviceMoney. It also shows the amount and payment method taken from a
 * serializable "bean" extra in the launching intent. All of this runs once in onCreate; the shown
 * code makes no presenter calls.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.WithdrawalSuccessBean;
import com.car.chargingpile.presenter.WithdrawalSuccessPresenter;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.view.interf.IWithdrawalSuccessView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 提现成功页面
 */
public class WithdrawalSuccessActivity extends BaseActivity<WithdrawalSuccessPresenter> implements IWithdrawalSuccessView {

    @BindView(R.id.tv_title_text)
    TextView mTvTitle;
    @BindView(R.id.tv_withdrawal_amount)
    TextView mTvWithdrawalAmount;
    @BindView(R.id.tv_withdrawal_method)
    TextView mTvWithdrawalMethod;
    @BindView(R.id.tv_rotate)
    TextView mTvRotate;



    @Override
    protected WithdrawalSuccessPresenter createPresenter() {
        return new WithdrawalSuccessPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_success);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTvTitle.setText("余额提现");

        // The back icon is wired directly with findViewById, since this activity has no bound
        // onClick method.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // The stored value is shown after a currency sign; "" is the default argument passed to
        // SPUtils.get.
        String rotate = "￥"+SPUtils.get(WithdrawalSuccessActivity.this,"serviceMoney","");
        mTvRotate.setText(rotate);


        // The extra may be absent; when bean is null, the amount and method views keep their
        // layout text.
        WithdrawalSuccessBean bean = (WithdrawalSuccessBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            mTvWithdrawalAmount.setText("￥" + bean.getAmount());
            String name = "";
            // Codes 0 and 1 give fixed labels and 2 shows the bean's bank name; any other code
            // leaves name empty, which blanks the method text.
            switch (bean.getPayMethod()) {
                case 0:
                    name = "微信";
                    break;
                case 1:
                    name = "支付宝";
                    break;
                case 2:
                    name = bean.getBankName();
                    break;
            }
            mTvWithdrawalMethod.setText(name);
        }

    }

    /**
     * 沉浸式状态栏
     */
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
