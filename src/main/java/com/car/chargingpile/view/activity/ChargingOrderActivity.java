/*
 * Shows a receipt for one charging order. On create it reads the order number and type, shows a
 * progress dialog, and asks the presenter for the order. It also shows the service phone number
 * kept in shared preferences. The presenter's reply comes back through getChargingOrderInfo, which
 * writes each field into its label with a text prefix and hides the pay-type row when there is no
 * value. The back icon closes the page.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;
import com.car.chargingpile.presenter.ChargingOrderPresenter;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.view.interf.IChargingOrderActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ChargingOrderActivity extends BaseActivity<ChargingOrderPresenter> implements IChargingOrderActivity{

    @BindView(R.id.tv_title)//订单标题
    TextView mTvTitle;
    @BindView(R.id.tv_order_number)//订单编号
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_source)//订单来源
    TextView mTvOrderSource;
    @BindView(R.id.tv_charging_date)//充电日期
    TextView mTvChargingDate;
    @BindView(R.id.tv_charging_address)//充电地址
    TextView mTvChargingAddress;
    @BindView(R.id.tv_charging_number)//充电桩号
    TextView mTvChargingNumber;
    @BindView(R.id.tv_charging_cost)//充电费用
    TextView mTvChargingCost;
    @BindView(R.id.tv_electricity)//电费
    TextView mTvElectricity;
    @BindView(R.id.tv_service_fee)//服务费
    TextView mTvServiceFee;
    @BindView(R.id.tv_time_charging)
    TextView mTvTimeCharging;
    @BindView(R.id.tv_electricity_1)//电费
    TextView mTvElectricity1;
    @BindView(R.id.tv_service_fee_1)//服务费
    TextView mTvServiceFee1;
    @BindView(R.id.tv_real_pay)//实付
    TextView mTvRealPay;
    @BindView(R.id.tv_car_number)//车牌号
    TextView mTvCarNumber;
    @BindView(R.id.tv_service_fei_cou)//优惠
    TextView mTvServiceFeiCou;
    @BindView(R.id.tv_charging_degree)//充电度数
    TextView mTvChargingDegree;
    @BindView(R.id.tv_charging_duration)//充电时长
    TextView mTvChargingDuration;
    @BindView(R.id.tv_end_time)//结束时间
    TextView mTvEndTime;
    @BindView(R.id.tv_start_time)//开始时间
    TextView mTvStartTime;
    @BindView(R.id.tv_customer_service_number) //客服热线
    TextView mServiceNumber;
    @BindView(R.id.tv_charging_payType)
    TextView tv_charging_payType;

    @Override
    protected ChargingOrderPresenter createPresenter() {
        return new ChargingOrderPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_order);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 请求接口拿到数据
     */
    private void initData() {
        // The order number goes to the presenter as the first argument.
        String id = getIntent().getStringExtra("orderNo");
        // The dialog is shown before the request so it covers the loading time.
        ProgressDialogManage.getInstance().createDialog(this);
        // getExtras() must be non-null; an empty or missing type becomes "0", as in
        // ChargingActivity.
        String type = getIntent().getExtras().getString("type");
        if(TextUtils.isEmpty(type)){
            type = "0";
        }
        mPresenter.getChargingOrderInfo(id,type);
        // Defaults to "" when nothing is stored, so the label then shows only its prefix.
        String phoneNum = (String) SPUtils.get(this,"phoneNum","");
        mServiceNumber.setText("客服热线："+phoneNum);
    }

    /**
     * 监听事件
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Fills every label from one reply in a single pass. String concatenation turns a null String
     * value into the text "null", so gaps in the reply show up that way rather than as blanks.
     */
    @Override
    public void getChargingOrderInfo(OrderDetailRespNewBean chargingOrderRespBean) {
        //标题
        mTvTitle.setText(chargingOrderRespBean.getStatus_str());
        //订单编号
        mTvOrderNumber.setText("订单编号： "+chargingOrderRespBean.getOrderNo());
        //订单来源
        mTvOrderSource.setText("订单来源： "+chargingOrderRespBean.getOrderSource());
        //充电日期
        mTvChargingDate.setText("充电日期： "+chargingOrderRespBean.getCreateTime());
        //支付方式
        if(!TextUtils.isEmpty(chargingOrderRespBean.getPayTypeStr())){
            tv_charging_payType.setVisibility(View.VISIBLE);
            tv_charging_payType.setText("支付方式： "+chargingOrderRespBean.getPayTypeStr());
        }else {
            tv_charging_payType.setVisibility(View.GONE);
        }
        //充电地址
        mTvChargingAddress.setText(chargingOrderRespBean.getStationName());
        //充电桩号
        mTvChargingNumber.setText(chargingOrderRespBean.getDeviceName());
        //充电费用
        mTvChargingCost.setText("￥"+chargingOrderRespBean.getTotalPrice());
        //电费
        mTvElectricity.setText("电费"+chargingOrderRespBean.getElectricPrice()+"元");
        //服务费
        mTvServiceFee.setText("服务费"+chargingOrderRespBean.getServicePrice()+"元");
        //充电时段与度数
        mTvTimeCharging.setText(chargingOrderRespBean.getStartTime()+"-" + chargingOrderRespBean.getEndTime() + "  充电 " + chargingOrderRespBean.getUseElectricDegree() + " 度");
        //电费
        mTvElectricity1.setText("电   费："+chargingOrderRespBean.getElectricPrice()+"元");
        //服务费
        mTvServiceFee1.setText("服务费："+chargingOrderRespBean.getServicePrice()+"元");
        //实付
        mTvRealPay.setText("实付：￥"+chargingOrderRespBean.getActualPrice());
        //优惠
        mTvServiceFeiCou.setText("优惠金额："+chargingOrderRespBean.getCouponPrice());
        //充电度数
        mTvChargingDegree.setText(chargingOrderRespBean.getUseElectricDegree() + "度");
        //充电时长
        mTvChargingDuration.setText(chargingOrderRespBean.getDuration());
        //结束时间
        mTvEndTime.setText(chargingOrderRespBean.getEndTime());
        //开始时间
        mTvStartTime.setText(chargingOrderRespBean.getStartTime());
    }

    /**
     * Same status-bar setup as ChargingActivity except for the white color, which matches this
     * page's light header.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)//修改状态栏颜色，支持Color、ColorRes、String三种类型
                .fitsSystemWindows(true)//使用该属性必须指定状态栏颜色
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
