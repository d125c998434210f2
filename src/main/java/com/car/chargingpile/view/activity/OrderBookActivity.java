/*
 * Lets the user pick a start and end time for reserving a charging device and submits the
 * reservation through the presenter. One time picker serves both fields, and timeSelectType tells
 * its callback which field to fill. Each chosen Date is kept next to its formatted text, and that
 * text is what gets sent. Booking checks both times again against the current moment. It then
 * either books directly or, when payCheck is 2, first runs a WeChat pay-score round trip: a
 * presenter request, a mini-program launch, an EventBus return and an order query, with the
 * booking sent only once the order is confirmed.
 */
package com.car.chargingpile.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.bean.resp.WeixinFenPayResp;
import com.car.chargingpile.bean.resp.WeixinFenQueryOrderResp;
import com.car.chargingpile.presenter.OrderBookPresenter;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IOrderBookActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBookActivity extends BaseActivity<OrderBookPresenter> implements IOrderBookActivity {

    @BindView(R.id.conpon_titleview)
    NormalTitleView carbrand_titleview;
    @BindView(R.id.tv_select_starttime)
    TextView tv_select_starttime;
    @BindView(R.id.tv_select_endtime)
    TextView tv_select_endtime;
    @BindView(R.id.btn_orderBook)
    Button btn_orderBook;

    /**
     * Device identifier taken from the launching intent and passed unchanged to every presenter
     * call.
     */
    private String deviceNo;

    /**
     * Order number from the pay-score response; set in launchWeixinFenResult and read when the
     * EventBus return triggers the query and the final booking.
     */
    private String mOrderNo;

    /**
     * 0 makes the shared picker fill the start time and 1 the end time; onClick sets it just
     * before showing the picker.
     */
    int timeSelectType;
    /**
     * Both dates stay null until a choice passes its check, and a null date makes both checks
     * return false, which blocks booking.
     */
    private Date startTvDate;
    private Date endTvDate;

    /**
     * A value of 2 routes booking through the pay-score flow; any other value, including the
     * default 0 when the extra is absent, books directly.
     */
    private int payCheck;
    private TimePickerView startTimePicker;

    @Override
    protected OrderBookPresenter createPresenter() {
        return new OrderBookPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_book);
        // Views must be bound before initView touches the title view and the time fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEventBus();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops pay-score return events from reaching a
        // destroyed activity.
        unregisterEventBus();
        super.onDestroy();
    }

    private void initData() {

        if (getIntent() != null) {

            deviceNo = getIntent().getStringExtra("deviceNo");
            payCheck = getIntent().getIntExtra("payCheck", 0);
        }

    }

    private void initView() {

        carbrand_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // startDate holds the moment initView ran; it is both the picker's lower bound and the
        // "now" used by the checks inside the picker callback.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the current hour plus 48, with minutes set to 0, and Calendar rolls
        // the overflowing hour into later days; at 14:35 the bound becomes 14:00 two days later.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY) + 48, 0);

        //时间选择器
        startTimePicker = new TimePickerBuilder(OrderBookActivity.this, (date, v) -> {

            if (timeSelectType == 0) {
                //开始时间，先判断是否合理

                if (checkStartTime(startDate, date)) {
                    startTvDate = date;
                    tv_select_starttime.setText(Date2String(startTvDate));
                }
            } else if (timeSelectType == 1) {

                //结束时间，先判断是否合理
                if (checkEndTime(startTvDate, endDate, date, startDate)) {
                    endTvDate = date;
                    tv_select_endtime.setText(Date2String(endTvDate));
                }
            }

        }).setType(new boolean[]{false, false, true, true, true, false})// 只显示日、时、分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.rgb(255, 255, 255))//标题背景颜色
                .setBgColor(Color.rgb(255, 255, 255))//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒的单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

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

    @OnClick({R.id.tv_select_starttime, R.id.tv_select_endtime, R.id.btn_orderBook})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_select_starttime:
                //开始时间
                timeSelectType = 0;
                // The same picker instance serves both fields; only timeSelectType differs.
                startTimePicker.show();//弹出时间选择器
                break;
            case R.id.tv_select_endtime:
                //结束时间
                timeSelectType = 1;
                startTimePicker.show();//弹出时间选择器
                break;
            case R.id.btn_orderBook:

                // A fresh current time is used here, so a start that was valid when picked is
                // rejected if that moment has since passed.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar endDate = Calendar.getInstance();

                // Because && short-circuits, the end check runs only after the start passes.
                if (checkStartTime(selectedDate, startTvDate) && checkEndTime(startTvDate, endDate, endTvDate, selectedDate)) {

                    // In the pay-score path the booking is not sent here; it follows later from
                    // launchWeixinQueryOrderResult.
                    if (payCheck == 2) {
                        //需要启动微信小程序拉起支付分

                        mPresenter.launchWeixinfenPay(deviceNo);

                    } else {
                        // The trimmed field text in Date2String format is what gets sent, with an
                        // empty order number on this direct path.
                        mPresenter.orderBook(deviceNo, tv_select_starttime.getText().toString().trim(), tv_select_endtime.getText().toString().trim(), "");
                    }
                } else {
                    ToastUtils.showMessage("请选择正确的预约时间");
                }
                break;

        }
    }

    /**
     * Accepts a date from now up to, but not including, 48 hours later; minutes is the millisecond
     * gap divided down, so a date 30 minutes ahead gives 30 and passes, while exactly 48 hours
     * gives 2880 and is rejected.
     */
    private boolean checkStartTime(Calendar selectedDate, Date startTvDate) {

        if (startTvDate == null) {
            return false;
        }

        //根据时间计算差几天
        long day = (startTvDate.getTime() - selectedDate.getTime().getTime())/(1000*3600*24);
        long hour = (startTvDate.getTime() - selectedDate.getTime().getTime())/(1000*3600);
        long minutes = (startTvDate.getTime() - selectedDate.getTime().getTime())/(1000*60);


        Log.d("checkStartTime","day = " + day);
        Log.d("checkStartTime","minutes = " + minutes);
        //小于 0 表示选择时间小于当前时间
        if (startTvDate.getTime() - selectedDate.getTime().getTime() < 0) {
            ToastUtils.showMessage("选择时间小于当前时间");
            return false;
        } else {
            //时间间隔必须小于48小时
            if (minutes >= 48 * 60) {
                ToastUtils.showMessage("选择时间超过当前48小时");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Needs both dates and an end strictly after the start; the end must also fall inside the same
     * 0 to 48 hour window from now, via checkStartTime. Equal start and end times are rejected
     * with a toast.
     */
    private boolean checkEndTime(Date startTvDate, Calendar endDate, Date endTvDate, Calendar selectedDate) {

        //开始或结束时间尚未选择
        if (startTvDate == null || endTvDate == null) {
            return false;
        }

        //结束时间必须晚于开始时间
        if (endTvDate.getTime() - startTvDate.getTime() > 0) {
            //合法的才继续判断
            return checkStartTime(selectedDate, endTvDate);
        } else {
            ToastUtils.showMessage("选择时间需超过开始时间");
            return false;
        }
    }

    private String Date2String(Date date) {
        // Seconds are written as a literal 00, so 14:05:37 is shown and sent as "... 14:05:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        String parse = format.format(date);
        System.out.println("parse = " + parse);
        return parse;
    }

    private int getSelectMinutes(Date date) {

        //分钟小于10时乘以10
        int minutes = 0;
        if (date.getMinutes() < 10) {
            minutes = date.getMinutes() * 10;
        } else {
            minutes = date.getMinutes();
        }

        return minutes;

    }

    @Override
    public void orderBookResult(String result) {

        // A null or empty result leaves the user on this screen with no message.
        if (!TextUtils.isEmpty(result)) {
            ToastUtils.showMessage(result);
            readyGo(MyAppointmentListActivity.class);
        }
    }

    /*
    接收微信小程序授权拉起回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {

        String tag = event.getTag();
        // Only the open-business-view return tag starts the order query; every other tag is
        // ignored.
        switch (tag) {
            // The query uses the mOrderNo stored before the mini-program was launched.
            case "wx_pay_command_open_business_view":
                //调起微信小程序返回
                Log.d("launchMiniProgramResp", "msg = " + event.getMsgStr());
                //查询支付分结果
                mPresenter.launchWeixinfenQueryOrder(mOrderNo);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus注册
     */
    private void initEventBus() {
        // Checking first avoids registering the same subscriber with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus反注册
     */
    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void launchWeixinFenResult(WeixinFenPayResp resp) {

        String appId = "YOUR_WX_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // When the SDK support level reported by WeChat is below this threshold, no request is
        // sent and the user is asked to upgrade WeChat.
        if (wxSdkVersion >= 620889344) {
            //调起微信小程序进行支付分计费
            mOrderNo = resp.getOut_order_no();
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            // The query string joins the response's fields as key=value pairs separated by &, and
            // the values are passed on as received.
            req.businessType = "wxpayScoreUse";

            //必填
            req.query = "mch_id=" + resp.getMch_id() + "&package=" + resp.getPackageX() + "&timestamp=" + resp.getTimestamp() + "&nonce_str=" + resp.getNonce_str() + "&sign_type=" + resp.getSign_type() + "&sign=" + resp.getSign();
            req.extInfo = "{\"miniProgramType\": 0}";
            api.sendReq(req);
        } else {
            ToastUtils.showMessage("请升级你的微信版本");
        }
    }

    @Override
    public void launchWeixinQueryOrderResult(WeixinFenQueryOrderResp resp) {

        //查询支付分结果成功
        //判断是否可以支付
        if (resp.getState_description().equals("USER_CONFIRM")) {
            // Booking runs only when the queried state is exactly USER_CONFIRM, and it carries
            // mOrderNo; any other state ends the flow without a message.
            mPresenter.orderBook(deviceNo, tv_select_starttime.getText().toString().trim(), tv_select_endtime.getText().toString().trim(), mOrderNo);
        }
    }
}
