/*
 * Shows a live charging session for one order and keeps it current. A runnable asks the presenter
 * for the order details every 15 s, and each reply fills the labels and picks the layout by
 * status: waiting, charging, or closed, which finishes the page. While the status is charging, a
 * background thread counts seconds from the server's chargeSecond and sends each value to handler,
 * which writes the duration label. The stop button asks the presenter to stop the device;
 * deviceStopResult then closes the dialog and the page. Polling starts in initView, stops in
 * onStop and restarts in onRestart.
 */
package com.car.chargingpile.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;
import com.car.chargingpile.presenter.ChargingPresenter;
import com.car.chargingpile.utils.TimeUtil;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IChargingActivity;
import com.car.chargingpile.view.weight.MyProgress;
import com.gyf.immersionbar.ImmersionBar;

public class ChargingActivity extends BaseActivity<ChargingPresenter> implements IChargingActivity{
    @BindView(R.id.my_progress)
    MyProgress my_progress;
    @BindView(R.id.tv_charging_address)//充电地址
    TextView mTvChargingAddress;
    @BindView(R.id.tv_order_number)//订单编号
    TextView mTvOrderNumber;
    @BindView(R.id.tv_car_name)   //车牌号
    TextView mTvCarName;
    @BindView(R.id.tv_electricity)//充电度数
    TextView mTvElectricity;
    @BindView(R.id.tv_charging_cost)//充电费用
    TextView mTvChargingCost;
    @BindView(R.id.tv_charging_duration)
    TextView mTvChargingDuration;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.btn_stop_charging)
    Button btn_stop_charging;
    @BindView(R.id.clCharging)
    ConstraintLayout clCharging;
    @BindView(R.id.clChargingHint)
    ConstraintLayout clChargingHint;

    /**
     * Read from the "orderNo" intent extra and sent with every detail request.
     */
    private String orderNo;
    private double remainingAmount;
    /**
     * Latest order reply; it stays null until the first poll returns, and the stop button does
     * nothing until then.
     */
    private OrderDetailRespNewBean chargingRespBean;

    public ImmersionBar mImmersionBar;
    /**
     * Guards the elapsed-time thread so repeated status-3 replies, one per 15 s poll, start it
     * only once.
     */
    private boolean isStart = true;
    /**
     * Elapsed charging seconds; each poll resets it to the server value and the timer thread
     * increments it once a second.
     */
    private int chargeSecond;
    /**
     * Order type sent to the presenter with orderNo; it falls back to "0" when the extra is absent
     * or empty.
     */
    private String type;

    @Override
    protected ChargingPresenter createPresenter() {
        return new ChargingPresenter();
    }

    /**
     * Bound to the looper of the thread that builds the activity (the main thread for activities),
     * so label updates from the timer thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.myLooper(),new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            // The seconds value travels in msg.what, not in a payload, so it is capped by the int
            // range.
            mTvChargingDuration.setText(TimeUtil.secToTime(msg.what));
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        orderNo = getIntent().getStringExtra("orderNo");
        // getExtras() must be non-null here, because the result is dereferenced directly.
        type = getIntent().getExtras().getString("type");
        if(TextUtils.isEmpty(type)){
            type = "0";
        }
        LogUtil.e("orderNo="+orderNo);

        // Only this first run happens on a new thread; its postDelayed sends every later run to
        // mHandler on the main looper.
        new Thread(mTimeCounterRunnable).start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getChargingOrderInfo(OrderDetailRespNewBean chargingRespBean) {

            // Kept so the stop button can read the device and order numbers.
            this.chargingRespBean = chargingRespBean;

            //设备地址
            mTvChargingAddress.setText(chargingRespBean.getStationName()+"-"+chargingRespBean.getDeviceName());
            //订单号
            mTvOrderNumber.setText("订单编号："+chargingRespBean.getOrderNo());
            //获取电量
            mTvElectricity.setText(chargingRespBean.getPowerInfo());
            //设置花费
            mTvChargingCost.setText(chargingRespBean.getTotalPrice());
            //设置充电百分比
            my_progress.setProgress(chargingRespBean.getChargingPercentage());
            //余额
            remainingAmount = chargingRespBean.getRemainingAmount();
            //设置充电百分比
            my_progress.setProgress(chargingRespBean.getChargingPercentage());
            //获取充电的时长 秒
            chargeSecond = chargingRespBean.getChargeSecond();
            LogUtil.e("--->"+chargingRespBean.getChargeSecond());
            //根据订单状态切换界面：2待充电 3充电中 10、11订单关闭
            switch (chargingRespBean.getStatus()) {
                case 2://显示待充电
                    clCharging.setVisibility(View.GONE);
                    clChargingHint.setVisibility(View.VISIBLE);
                    tv_title_text.setText("等待充电");
                    break;
                case 3://显示充电中
                    tv_title_text.setText("正在充电");
                    clCharging.setVisibility(View.VISIBLE);
                    clChargingHint.setVisibility(View.GONE);
                    //开启计时器，页面销毁后停止
                    if (isStart) {
                        isStart = false;
                        // Sends the current count and then increments it: if a poll sets 120, the
                        // next tick shows 120 and the one after shows 121, so each poll resyncs
                        // the display with the server.
                        new Thread(() -> {
                            // Ends within about one second after the activity is destroyed,
                            // because the check runs once per loop.
                            while (!isDestroyed()) {
                                handler.sendEmptyMessage(chargeSecond++);
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case 10:
                case 11:
                    //订单已关闭，退出页面
                    ToastUtils.showMessage("订单已关闭");
                    // Closing the page also drops it from the screen; polling then stops through
                    // onStop.
                    finish();
                    break;
            }
    }

    @Override
    public void deviceStopResult() {
        ProgressDialogManage.getInstance().disMiss();
        ToastUtils.showMessage("订单已完成结算");
        finish();
    }

    /**
     * 返回与停止充电按钮的点击事件 使用注解插件
     */
    @OnClick({ R.id.iv_back,R.id.btn_stop_charging })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_stop_charging:
                if(chargingRespBean != null){
                    ProgressDialogManage.getInstance().createDialog(this,"正在停止...");
                    // The device identifier is built from getDeviceNo() + getDeviceNum(). The
                    // progress dialog stays up until deviceStopResult dismisses it.
                    mPresenter.stopCharging(chargingRespBean.getDeviceNo()+chargingRespBean.getDeviceNum(),chargingRespBean.getOrderNo());
                }
                break;
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.color_1E212A)//修改状态栏颜色，支持Color、ColorRes、String三种类型
                .fitsSystemWindows(true)//使用该属性必须指定状态栏颜色
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }


    /**
     * A text span that passes clicks to the wrapped listener and draws its text without an
     * underline.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//设置去除下划线
        }
    }

    /**
     * Runs on the main looper, so every repost of mTimeCounterRunnable after the first runs on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Requests the order details, then reposts itself 15 * 1000 ms = 15 s later, until it is
     * removed in onStop. onRestart starts it again.
     */
    private final Runnable mTimeCounterRunnable = new Runnable() {
        public void run() {
            mPresenter.getChargingOrderInfo(orderNo, type);
            // This repost keeps the cycle going; removing the callback in onStop breaks the cycle
            // until onRestart posts it again.
            mHandler.postDelayed(this, 15 * 1000);
        }
    };
    /**
     * 停止定时
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Only a run that is still waiting is dropped; a request already sent can still call
        // getChargingOrderInfo.
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }

    /**
     * 返回页面时重新开始定时
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Posted with no delay, so the page refreshes at once when the user returns.
        mHandler.post(mTimeCounterRunnable);
    }
}
