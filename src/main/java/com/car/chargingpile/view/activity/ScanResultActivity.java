/*
 * Shows a scanned charging terminal and lets the user start charging, lower or raise its parking
 * lock, book it, copy its number or open its comments. initView asks the presenter for the device
 * info and a promotion. The answers come back through the IScanResultActivity callbacks, which
 * fill the views, add a detail fragment and may jump straight to ChargingActivity when this user
 * is already charging there. Charging is paid from the balance (payCheck 1) or with WeChat Pay
 * Score (payCheck 2). The Pay Score path opens a WeChat business view, waits for an EventBus
 * message, queries the order and only then launches charging with the stored mOrderNo. Click
 * handlers and callbacks share deviceNo, stationId, payCheck and mOrderNo.
 */
package com.car.chargingpile.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.DeviceLockDataInfo;
import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.bean.resp.DeviceLockResp;
import com.car.chargingpile.bean.resp.DevicesInfoResp;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.bean.resp.WeixinFenPayResp;
import com.car.chargingpile.bean.resp.WeixinFenQueryOrderResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.ScanResultPresenter;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.fragment.ScanResultDetailFragment;
import com.car.chargingpile.view.interf.IScanResultActivity;
import com.car.chargingpile.view.weight.ChargingMoneyDialog;
import com.car.chargingpile.view.weight.LackBalanceDialog;
import com.car.chargingpile.view.weight.LaunchChargingDialog;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.dialog.DeviceLockDialog;
import com.car.chargingpile.view.weight.dialog.RechargeActivityNewDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanResultActivity extends BaseActivity<ScanResultPresenter> implements IScanResultActivity {

    @BindView(R.id.devinfo_titleview)
    NormalTitleView devinfo_titleview;
    //桩图标和在线、离线、充电中
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.btn_disuo)
    TextView btn_disuo;
    @BindView(R.id.btn_orderBook)
    TextView btn_orderBook;
    @BindView(R.id.tv_put_the_gun)
    TextView tv_put_the_gun;
    @BindView(R.id.tv_put_gun_time)
    TextView tv_put_gun_time;
    @BindView(R.id.tv_charging_pile_number)
    TextView tv_charging_pile_number;
    @BindView(R.id.tv_charging_pile_address)
    TextView tv_charging_pile_address;
    @BindView(R.id.tv_time_success)
    TextView tv_time_success;

    //终端编号
    @BindView(R.id.tv_terminal_number)
    TextView tv_terminal_number;//终端编号
    //终端型号
    @BindView(R.id.tv_terminal_type)
    TextView tv_terminal_type;
    //充电口
    @BindView(R.id.tv_charging_port)
    TextView tv_charging_port;
    //评论
    @BindView(R.id.tv_comments)
    TextView tv_comments;
    @BindView(R.id.btn_start_charging)
    Button btn_start_charging;


    @BindView(R.id.radio_weixinfen_pay)
    RadioButton radio_weixinfen_pay;

    @BindView(R.id.cons_weixinPay_detail)
    ConstraintLayout cons_weixinPay_detail;


    @BindView(R.id.rag_pay)
    RadioGroup rag_pay;

    /**
     * Station of the scanned terminal; first read from the intent extras, then overwritten from
     * the device-info response and forwarded to the comments screen.
     */
    private int stationId;
    private boolean isCollect = true;
    /**
     * Terminal number used by every presenter call; starts as the intent extra and is rebuilt in
     * setDevicesInfo from two response fields, so calls made before the info arrives use the
     * scanned value.
     */
    private String deviceNo;
    /**
     * Passed unchanged to getdeviceInfo and not read anywhere else here.
     */
    private String type;

    private ClipboardManager mClipboardManager;
    private ClipData mClipData;

    /**
     * Lock dialog kept as a field so deviceLockChangeResult can dismiss it; it stays null until a
     * lock status result has arrived.
     */
    private DeviceLockDialog dialog;

    private int payCheck;//支付方式,余额支付还是微信支付   1余额  2微信支付

    /**
     * Empty until launchWeixinFenResult stores the Pay Score order number; the balance path passes
     * it along as is, so it is empty there unless a WeChat attempt ran earlier on this screen.
     */
    private String mOrderNo = "";//微信分订单号

    private RechargeActivityNewDialog rechargeActivityNewDialog;

    @Override
    protected ScanResultPresenter createPresenter() {
        return new ScanResultPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();


        // Registered here and released only in onDestroy, so WeChat return events reach onEvent
        // even while another activity covers this one.
        initEventBus();
    }


    /**
     * Guarded by isRegistered because EventBus throws when the same subscriber registers twice.
     */
    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    private void initView() {
        try {
            // Any exception here, such as missing extras, is caught below; no device or promotion
            // request is sent, but the listeners further down are still installed.
            Bundle bundle = getIntent().getExtras();
            stationId = bundle.getInt("stationId");
            deviceNo = getIntent().getStringExtra("deviceNo");
            type = getIntent().getStringExtra("type");

            tv_terminal_number.setText(deviceNo);
            // Results come back through getDevicesInfoResult and getActivityResult.
            mPresenter.getdeviceInfo(stationId, deviceNo, type);
            mPresenter.getActivity(deviceNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Balance payment is the default until the radio group reports a change.
        payCheck = 1;

        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        devinfo_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanResultActivity.this.finish();
            }
        });


        // Keeps payCheck, the start button label and the WeChat detail panel in step with the
        // selected radio; any other checked id changes nothing.
        rag_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_yue_pay) {
                    payCheck = 1;
                    btn_start_charging.setText("余额充电");
                    cons_weixinPay_detail.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_weixinfen_pay) {
                    payCheck = 2;
                    btn_start_charging.setText("用微信支付分启动充电");
                    cons_weixinPay_detail.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void loadDetailFragment(DevicesInfoResp resp) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // add, not replace: each call puts one more ScanResultDetailFragment into fl_fragment.
        ft.add(R.id.fl_fragment, new ScanResultDetailFragment(resp));
        ft.commit();
    }

    @OnClick({R.id.btn_disuo, R.id.tv_copy, R.id.tv_comments, R.id.btn_start_charging})
    public void onClick(View v) {
        switch (v.getId()) {
            //复制
            case R.id.tv_copy:
                // Copies the text shown in tv_terminal_number, which after the device info loads
                // is getDeviceNo() alone, not the combined deviceNo.
                copyContent();

                break;


            case R.id.btn_start_charging:
                // payCheck 1 starts charging at once with amount 0.0; payCheck 2 first asks the
                // presenter for Pay Score order data, and charging is started later from
                // launchWeixinQueryOrderResult.
                if (payCheck == 1) {
                    //余额支付

                    ProgressDialogManage.getInstance().createDialog(this, "启动中...");
                    // 充电
                    double defaultAmount = 0.0;
                    ((ScanResultPresenter) mPresenter).launchCharging(defaultAmount, deviceNo, mOrderNo);
                } else if (payCheck == 2) {
                    //微信支付
                    mPresenter.launchWeixinfenPay(deviceNo);
                }
                break;

            //锁定/解锁充电桩
            case R.id.btn_disuo:
                ProgressDialogManage.getInstance().createDialog(this, "降锁中...");
                // This button always calls deviceLockOn; deviceLockOff is called here only from
                // the lock dialog switch.
                mPresenter.deviceLockOn(deviceNo);

                break;
            //评论
            case R.id.tv_comments:
                // The comments screen gets the current stationId and deviceNo, which reflect the
                // device-info response once it has loaded.
                Intent intent = new Intent(this, CommentsListActivity.class);
                intent.putExtra("stationId", stationId);
                intent.putExtra("deviceNo", deviceNo);
                startActivity(intent);
                break;
        }
    }


    /**
     * Shows the balance the user actually has when the entered amount exceeds it.
     */
    private void createLackBalanceDialog(double availableBalance) {
        LackBalanceDialog dialog = new LackBalanceDialog(this);
        dialog.setAvailableBalance(availableBalance);
        dialog.show();
    }


    /**
     * The progress dialog is dismissed before the launch dialog appears with a countdown of 3.
     */
    private void createLaunchChargingDialog(String orderNo) {
        LaunchChargingDialog dialog = new LaunchChargingDialog(this, orderNo);
        dialog.setCountdown(3);
        ProgressDialogManage.getInstance().disMiss();
        dialog.show();
    }

    /**
     * Builds the amount-entry dialog: content and click handler first, then full screen width,
     * then show.
     */
    private void createChargingMoneyDialog() {
        ChargingMoneyDialog dialog = new ChargingMoneyDialog(this);
        setChargingMoneyDialogData(dialog);
        setWidth(this, dialog);
        dialog.show();
    }


    private void setWidth(Context context, ChargingMoneyDialog dialog) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width becomes the screen width reported by DisplayUtil.
        attributes.width = DisplayUtil.getMobileWidth(context);
        dialog.getWindow().setAttributes(attributes);
    }

    private void setChargingMoneyDialogData(ChargingMoneyDialog dialog) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_charging_money, null);
        dialog.setContentView(inflate);

        EditText et_recharge_amount = inflate.findViewById(R.id.et_recharge_amount);
        Button btn_start_charging = inflate.findViewById(R.id.btn_start_charging);

        // Empty or non-numeric input makes parseDouble throw and shows a prompt to enter an
        // amount. Otherwise the amount is compared with the user's balance string parsed the same
        // way: entering 50 with a balance of "30.5" opens the lack-of-balance dialog showing 30.5,
        // while entering 30 starts charging and closes this dialog.
        btn_start_charging.setOnClickListener(v -> {
            double chargingMoney;
            try {
                chargingMoney = Double.parseDouble(et_recharge_amount.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("请输入充电金额");
                return;
            }

            double availableBalance = Double.parseDouble(CgUserManager.getInstance().getUser().getBalance());
            if (chargingMoney > availableBalance) {
                createLackBalanceDialog(availableBalance);
            } else {
                ProgressDialogManage.getInstance().createDialog(this, "启动中...");
                double defaultAmount = 0.0;
                ((ScanResultPresenter) mPresenter).launchCharging(defaultAmount, deviceNo, mOrderNo);
                dialog.dismiss();
            }
        });
    }

    private void copyContent() {
        // The clip label is null; only the trimmed text goes on the clipboard.
        mClipData = ClipData.newPlainText(null, tv_terminal_number.getText().toString().trim());
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showMessage("终端编号已复制");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, content kept below it, and the window panned rather
        // than resized when the keyboard opens.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    public void launchChargingResult(String orderNo) {
        // Clears the launch progress before opening ChargingActivity for the returned order.
        ProgressDialogManage.getInstance().disMiss();
        LogUtil.e(orderNo);
        Intent intent = new Intent(this, ChargingActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }


    @Override
    public void getDevicesInfoResult(String jsonData) {
        // Gson returns null for empty JSON, which ends here with an error toast and no view
        // change.
        DevicesInfoResp resp = new Gson().fromJson(jsonData, DevicesInfoResp.class);
        if (resp == null) {
            ToastUtils.showMessage("加载数据出错");
            return;
        }
        User user = CgUserManager.getInstance().getUser();
        LogUtil.e("userId", user.id + "");
        setDevicesInfo(resp);
        // Only when this device's current user is the logged-in user and its status is 1 does the
        // screen jump to the running order; the info views are filled first either way.
        if (user.id == resp.getCurrentUserId()) {
            //如果当前设备的user和当前登录的user相同
            if (resp.getStatus() == 1) {
                //设备正在充电中
                Intent intent = new Intent(this, ChargingActivity.class);
                intent.putExtra("orderNo", resp.getCurrentOrderNo());
                startActivity(intent);
            }
        }
    }


    @Override
    public void deviceLockSearchResult(DeviceLockResp resp) {
        // Lock status "01" counts as having a lock and any other value as not; the same flag fills
        // two fields of DeviceLockDataInfo, and the work status text comes from the presenter.
        boolean isHasLock = resp.getLockStatus().equals("01");
        DeviceLockDataInfo info = new DeviceLockDataInfo(tv_charging_pile_number.getText().toString(), isHasLock, mPresenter.getDeviceLockWorkStatus(resp.getLockWorkStatus()), isHasLock);
        dialog = new DeviceLockDialog(this, info);
        dialog.setOnSwitchCheckListener(new DeviceLockDialog.OnSwitchCheckListener() {
            @Override
            public void onCheckStatus(boolean isCheck) {
                // Checked calls deviceLockOn and unchecked calls deviceLockOff;
                // deviceLockChangeResult then closes this dialog.
                if (isCheck) {
                    //降锁
                    mPresenter.deviceLockOn(deviceNo);
                } else {
                    //解锁
                    mPresenter.deviceLockOff(deviceNo);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void deviceLockChangeResult(boolean isHasLock) {
        // The lock dialog is null when the lock was changed from btn_disuo before any status
        // search; the progress dialog is dismissed in either case.
        if (dialog != null) {
            dialog.dismiss();
        }
        ProgressDialogManage.getInstance().disMiss();
    }


    @Override
    public void launchWeixinFenResult(WeixinFenPayResp resp) {
        //唤起微信小程序
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Needs the installed WeChat to report at least a fixed API support level; otherwise only
        // an upgrade prompt is shown and mOrderNo stays unchanged.
        int wxSdkVersion = api.getWXAppSupportAPI();
        //判断微信版本是否支持
        if (wxSdkVersion >= 620889344) {
            //拿到支付分订单号
            mOrderNo = resp.getOut_order_no();
            WXOpenBusinessView.Req launchMiniProgramReq = new WXOpenBusinessView.Req();
            launchMiniProgramReq.businessType = "wxpayScoreUse";//业务类型
            // Joins the merchant id, package, timestamp, nonce, sign type and signature from the
            // presenter's response as key=value pairs separated by &, in that order.
            String s = "mch_id=" + resp.getMch_id() + "&package=" + resp.getPackageX() + "&timestamp=" + resp.getTimestamp() + "&nonce_str=" + resp.getNonce_str() + "&sign_type=" + resp.getSign_type() + "&sign=" + resp.getSign();
            launchMiniProgramReq.query = s;
            launchMiniProgramReq.extInfo = "{\"miniProgramType\": 0}";//要打开的小程序版本。0为正式版，1为测试版，2为体验版
            // onEvent continues the flow when an EventBusBean tagged
            // wx_pay_command_open_business_view arrives.
            api.sendReq(launchMiniProgramReq);
        } else {
            ToastUtils.showMessage("请升级你的微信版本");
        }
    }


    /**
     * Charging starts only when the order's state description is USER_CONFIRM; any other state
     * ends silently with no message.
     */
    @Override
    public void launchWeixinQueryOrderResult(WeixinFenQueryOrderResp resp) {
        //查询订单回调  验证订单状态
        if (resp.getState_description().equals("USER_CONFIRM")) {
            ProgressDialogManage.getInstance().createDialog(this, "启动中...");
            //成功确认 可启动充电
            //充电
            double defaultAmount = 0.0;
            // Passing mOrderNo ties the charge to the confirmed Pay Score order.
            mPresenter.launchCharging(defaultAmount, deviceNo, mOrderNo);
        }
    }

    //活动
    @Override
    public void getActivityResult(HomeActivityResp resp) {
        // 0 is the fallback when the stored value is missing or cannot be read as a long, and 0
        // always passes the one-week check, so the dialog is then shown.
        long rememberDate = 0;
        try {
            rememberDate = (long) SPUtils.get(this, "isShowActivityDialog", 0L);//读取值
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("rememberDate", rememberDate + "");
        boolean exceedOneWeek = isExceedOneWeek(rememberDate);
        if (exceedOneWeek) {
            // Errors while building or showing the promotion dialog are caught and printed, so the
            // screen stays open.
            try {
                rechargeActivityNewDialog = new RechargeActivityNewDialog(this, resp);
                // Tapping recharge in the promotion dialog opens RechargeActivity.
                rechargeActivityNewDialog.setOnRechargeListener(() -> {
                    readyGo(RechargeActivity.class);
                });
                rechargeActivityNewDialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    //判断上次更新时间与当前时间是否超过一周
    private boolean isExceedOneWeek(long rememberDate) {
        // Now is converted to seconds, so rememberDate is compared as seconds too.
        long currentTimeMillis = System.currentTimeMillis() / 1000;//当前时间
        long result = (currentTimeMillis - rememberDate);
        // Integer division drops partial days: a gap of 691,200 seconds is 8 days and returns
        // true, while exactly 604,800 seconds is 7 days and returns false because the test is
        // strictly greater.
        long between_days = result / 60 / 60 / 24;
        if (between_days > 7) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {

        // Switching on a null tag throws NullPointerException; other tags fall to default and are
        // ignored.
        final String tag = event.getTag();
        switch (tag) {
            //微信返回的消息
            case "wx_pay_command_open_business_view":
                // The query uses the order number stored by launchWeixinFenResult, so that method
                // must have run before this event arrives.
                Log.d("launchMiniProgramResp", "msg = " + event.getMsgStr());
                //查询订单状态
                mPresenter.launchWeixinfenQueryOrder(mOrderNo);
                break;


            default:
                break;
        }
    }


    /**
     * 显示指定充电桩信息详情
     */
    private void setDevicesInfo(DevicesInfoResp info) {
        // All updates share one try block: an exception stops at that point, leaving earlier views
        // filled and skipping the detail fragment. Device types 10 and 20 pick the normal and
        // quick icons; other types leave iv_status as it was.
        try {
            // Later presenter calls, booking and comments use this rebuilt value, while
            // tv_terminal_number below shows getDeviceNo() alone.
            deviceNo = info.getDeviceNo() + info.getDeviceNum();
            stationId = info.getStationId();
            // Online status 0 shows grey offline text regardless of getStatus.
            if (info.getOnlineStatus() == 0) {
                tv_put_the_gun.setText("离线");
                tv_put_the_gun.setTextColor(getResources().getColor(R.color.color_C6C6C6));
            } else {
                tv_put_the_gun.setText(mPresenter.getStatus(info.getStatus()));
                // Statuses 0, 2 and 6 are blue, 1, 3 and 5 red, any other grey; the label text
                // itself comes from the presenter.
                switch (info.getStatus()) {
                    case 0:
                        tv_put_the_gun.setTextColor(getResources().getColor(R.color.color_2567FF));
                        break;
                    case 1:
                        tv_put_the_gun.setTextColor(getResources().getColor(R.color.color_FF5656));
                        break;
                    case 2:
                        tv_put_the_gun.setTextColor(getResources().getColor(R.color.color_2567FF));
                        break;
                    case 3:
                    case 5:
                        tv_put_the_gun.setTextColor(getResources().getColor(R.color.color_FF5656));
                        break;
                    case 6:
                        tv_put_the_gun.setTextColor(getResources().getColor(R.color.color_2567FF));
                        break;
                    default:
                        tv_put_the_gun.setTextColor(getResources().getColor(R.color.color_C6C6C6));
                        break;
                }
            }
            // isLock 1 shows the lock button; any other value hides it.
            if (info.getIsLock() == 1) {
                btn_disuo.setVisibility(View.VISIBLE);
            } else {
                btn_disuo.setVisibility(View.GONE);
            }

            if (info.getIsCredit() == 1) {
                //信用分支付可用
                radio_weixinfen_pay.setVisibility(View.VISIBLE);
            } else {
                cons_weixinPay_detail.setVisibility(View.GONE);
                // INVISIBLE keeps the radio's space in the layout; the detail panel is hidden as
                // well.
                radio_weixinfen_pay.setVisibility(View.INVISIBLE);
            }
            tv_put_gun_time.setText(info.getBusyTime() + " 插枪");
            tv_charging_pile_number.setText(info.getDeviceName());
            tv_charging_pile_address.setText(info.getStationName());
            // Any value except 无 gets the successful-charge suffix; 无 is shown alone.
            if (!info.getHowLongAgo().equals("无")) {
                tv_time_success.setText(info.getHowLongAgo() + "有人成功充电");
            } else {
                tv_time_success.setText(info.getHowLongAgo());
            }
            tv_terminal_number.setText(info.getDeviceNo());
            tv_terminal_type.setText(info.getPowerInfo());
            tv_charging_port.setText(info.getChargeInfo());
            tv_comments.setText("评论(" + info.getCommentNum() + ")");
            //设备类型
            if (info.getDeviceType() == 10) {
                //普充
                Glide.with(this)
                        .load(R.mipmap.icon_show)
                        .into(iv_status);
            } else if (info.getDeviceType() == 20) {
                //快充
                Glide.with(this)
                        .load(R.mipmap.icon_quick)
                        .into(iv_status);

            }
            // Booking: type 0 hides the button, 2 shows it disabled as already booked, 1 enables
            // it only while status is 3; any other type leaves the button as it was.
            if (info.getBookType() == 0) {
                //桩不可预约
                btn_orderBook.setVisibility(View.GONE);
            } else if (info.getBookType() == 2) {
                //桩被别人预约，当前用户不能预约
                btn_orderBook.setVisibility(View.VISIBLE);
                btn_orderBook.setClickable(false);
                btn_orderBook.setText("已被预约");
                btn_orderBook.setEnabled(false);
                btn_orderBook.setBackground(getResources().getDrawable(R.drawable.selector_btn_unorderbook));
            } else if (info.getBookType() == 1) {
                ///桩可预约，当前用户可以预约
                if (info.getStatus() == 3) {
                    btn_orderBook.setVisibility(View.VISIBLE);
                    btn_orderBook.setClickable(true);
                    btn_orderBook.setText("预约充电");
                    btn_orderBook.setEnabled(true);
                    btn_orderBook.setBackground(getResources().getDrawable(R.drawable.selector_btn_orderbook));
                } else {
                    btn_orderBook.setVisibility(View.VISIBLE);
                    btn_orderBook.setClickable(false);
                    btn_orderBook.setEnabled(false);
                    btn_orderBook.setText("预约充电");
                    btn_orderBook.setBackground(getResources().getDrawable(R.drawable.selector_btn_unorderbook));
                }
            }

            // Set on every load; a disabled button does not fire it. deviceNo and payCheck are
            // read at tap time, so they carry the latest values.
            btn_orderBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceNo", deviceNo);
                    bundle.putInt("payCheck", payCheck);
                    readyGo(OrderBookActivity.class, bundle);
                }
            });

            // Added last, so it appears only after every view above was filled without an
            // exception.
            loadDetailFragment(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        //解绑
        unregisterEventBus();
        // Unregistering here ends onEvent delivery for this instance.
        super.onDestroy();
    }
}
