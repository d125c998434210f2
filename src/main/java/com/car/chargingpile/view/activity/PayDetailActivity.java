/*
 * Shows the details of one payment, fetched by the order number in the launching intent. onCreate
 * binds the views, then initData sets the title and asks the presenter for the details. The
 * presenter answers through getPayDetail, which fills the text fields with labelled values.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.PayDetailRespBean;
import com.car.chargingpile.presenter.PayDetailPresenter;
import com.car.chargingpile.view.interf.IPayDetailActivity;
import com.gyf.immersionbar.ImmersionBar;

public class PayDetailActivity extends BaseActivity<PayDetailPresenter> implements IPayDetailActivity {

    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_recharge_time)
    TextView mTvRechargeTime;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.tv_recharge_order_no)
    TextView mTvRechargeOrderNo;
    @BindView(R.id.tv_trading_order_no)
    TextView mTvTradingOrderNo;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;

    @Override
    protected PayDetailPresenter createPresenter() {
        return new PayDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        ButterKnife.bind(this);
        // initData must run after bind because it writes to mTvTitleText.
        initData();
    }

    private void initData() {
        mTvTitleText.setText("查看详情");
        // The order number goes to the presenter as received; without the extra, null is passed.
        String orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getPayDetail(orderNo);
    }

    /**
     * Only the back image is bound to this handler, so it closes the screen without checking the
     * view.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void getPayDetail(PayDetailRespBean resp) {
        // The amount is shown as received with no label, while the other fields get a label
        // prefix.
        mTvAmount.setText(resp.getMoney());
        mTvRechargeTime.setText("充值时间：" + resp.getPayTime());
        // A payType of 1 shows Alipay; every other value, such as 0 or 2, shows WeChat Pay.
        mTvPayMethod.setText("支付方式：" + (resp.getPayType() == 1 ? "支付宝支付" : "微信支付"));
        mTvRechargeOrderNo.setText("充值单号：" + resp.getOrderNo());
        mTvTradingOrderNo.setText("交易单号：" + resp.getTradeNo());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)              //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定状态栏颜色
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);   //解决软键盘与布局重叠问题
        mImmersionBar.init();
    }
}
