/*
 * Confirms a finished payment: it shows the amount from the intent, keeps the order number for the
 * detail screen and asks the presenter for user info. Clicks close the screen, open
 * PayDetailActivity with the same order number, or start HomeActivity.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.PaySucceedPresenter;
import com.car.chargingpile.view.interf.IPaySucceedActivity;
import com.gyf.immersionbar.ImmersionBar;

public class PaySucceedActivity extends BaseActivity<PaySucceedPresenter> implements IPaySucceedActivity {

    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    /**
     * Read in initData and forwarded to PayDetailActivity, which uses it to fetch the payment
     * details.
     */
    private String orderNo;

    @Override
    protected PaySucceedPresenter createPresenter() {
        return new PaySucceedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        ButterKnife.bind(this);
        // initData runs after bind because it writes to the bound text views.
        initData();
    }

    private void initData() {
        mTvTitleText.setText("支付");
        String amount = getIntent().getStringExtra("amount");
        // Without the extra, the amount view keeps whatever text the layout gives it.
        if (amount != null) {
            mTvAmount.setText(amount);
        }
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.tv_back_home, R.id.tv_detail, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail:
                // orderNo is forwarded as is, so a missing extra reaches PayDetailActivity as
                // null.
                Intent intent = new Intent(this, PayDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.tv_back_home:
                // This activity itself is not finished here, unlike the back branch.
                startActivity(new Intent(this, HomeActivity.class));
                break;
        }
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
