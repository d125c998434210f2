/*
 * Drives one Bluetooth LE charging pile from the phone: the device passed in the starting intent
 * is connected through a bound MyBluetoothLeService, whose broadcasts report connection changes,
 * discovered services and incoming notification data. Once the write characteristic is found,
 * one-byte or hex-encoded commands are written to it to query status, start, reserve or stop
 * charging. Reply codes decoded in displayData then set the status field, the buttons and a
 * Handler timer. The running session (mode, order id, start time, reservation minutes) is saved
 * through BlueRunDataUtil so getLocalData can resume the timer when the screen returns, and a stop
 * reply hands off to updataLocal.
 */
package com.car.chargingpile.view.activity.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.TimeUtil;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.wheelview.date.latetime.BlueTimeSelectDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Extends BlueToothBaseActivity, which supplies the mImmersionBar field set up in
 * initImmersionBar.
 */
public class BlueControlActivity extends BlueToothBaseActivity {

    @BindView(R.id.titleview)
    NormalTitleView TitleView;
    @BindView(R.id.bluetooth_data)
    TextView TextData;
    @BindView(R.id.bluetooth_name)
    TextView btNmae;
    @BindView(R.id.bluetooth_status)
    TextView btStatus;
    @BindView(R.id.btn_start_charging_blue)
    Button mStart;
    @BindView(R.id.btn_start_charging_blue_yuyue)
    Button mYuyue;
    @BindView(R.id.TimeDely)
    TextView TimeDely;
    @BindView(R.id.Timestatus2)
    TextView Timestatus2;
    @BindView(R.id.Timestatus)
    TextView Timestatus;

    private String TAG = "MyBluetoothLeService: ";

    private BluetoothDevice device;
    /**
     * Address of the device from the intent; the service is asked to connect to it as soon as it
     * is bound and initialised.
     */
    private String mDeviceAddress;
    private MyBluetoothLeService mBluetoothLeService;
    /**
     * Set and cleared only by the connection broadcasts and read by updateConnectionState.
     */
    private boolean mConnected = false;
    /**
     * Stays null until service discovery finds the TEST_WRITE characteristic; checkStatus,
     * getLocalData and onClick test it so no command is written before then.
     */
    private BluetoothGattCharacteristic mWriteDataCharacteristic;
    private BluetoothGattCharacteristic mNotifyCharacteristic;
    /**
     * Notifications are enabled on this characteristic during discovery.
     */
    private BluetoothGattCharacteristic mReadCharacteristic;

    //校验状态
    public static byte[] checkStatus = {(byte) 0x44};
    //开始充电
    public static byte[] startCharging = {(byte) 0x11};
    //结束充电
    public static byte[] stopCharging = {(byte) 0x22};

    //开始时间
    BlueRunDataUtil.RunDataBean runBean;
    /**
     * Recreated on every getLocalData call; setLocalData and updataLocal use the latest instance,
     * so getLocalData must run before either, as it does in onCreate.
     */
    BlueRunDataUtil dataUtil;
    /**
     * On connect, keeps the service instance and asks it to connect to mDeviceAddress; on an
     * unexpected disconnect, drops the reference so onDestroy skips disconnect().
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((MyBluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
            }
            // Automatically connects to the device upon successful start-up initialization.
            mBluetoothLeService.connect(mDeviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeService = null;
        }
    };

    /**
     * Runs on the main thread: connection changes update the status label, service discovery
     * locates the characteristics, and data broadcasts feed the reassembly in displayData; the
     * write-confirm action is accepted but does nothing.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                mConnected = true;
                updateConnectionState();
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                mConnected = false;
                updateConnectionState();
            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Discovery is where mWriteDataCharacteristic first becomes non-null, which
                // enables status queries and the buttons.
                displayGattServices(mBluetoothLeService.getSupportedGattServices());

            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                displayData(intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"));
            } else if ("com.example.bluetooth.le.ACTION_WRITE_DATA_CONFIRM".equals(action)) {
            }
        }
    };
    /**
     * Handler message ids: SHOW_TIME is the once-per-second timer tick, STOP ends a session,
     * CHECK_STATUS writes a status query.
     */
    private final int MSG_SHOW_TIME = 1;
    private final int MSG_STOP = 2;
    private final int MSG_TOAST = 3;
    //状态由机器返回主动查询，由定时器处理状态
    private final int MSG_CHECK_STATUS = 4;

    /**
     * Created on the main thread, so timer, stop and query work runs in turn with UI updates and
     * the broadcast receiver.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_TIME:
                    // TimeType 0 counts up from mStartTime and TimeType 1 counts down to it; a
                    // zero start time shows 00:00:00 rather than the time since the epoch.
                    int timeLeft = 0;
                    if (TimeType == 0) {
                        timeLeft = mStartTime == 0 ? 0 : (int) (System.currentTimeMillis() - mStartTime);
                        Timestatus.setText("充电时长");
                        LogUtil.d(TAG, "TimeType1   totalLeftTime = " + timeLeft + "  mStartTime = " + mStartTime);
                    } else {
                        timeLeft = (int) (mStartTime - System.currentTimeMillis());
                        LogUtil.d(TAG, "TimeType2   totalLeftTime = " + timeLeft + "  mStartTime = " + mStartTime);
                        // Once the reservation moment has passed, the display switches to elapsed
                        // time and a status query is queued 3 s later; this repeats on every tick
                        // while the remaining time stays negative.
                        if (timeLeft < 0) {
                            mHandler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, 3000);
                            Timestatus.setText("充电时长");
                            timeLeft = (int) (System.currentTimeMillis() - mStartTime);
                        } else {
                            Timestatus.setText("预约充电倒计时");
                            Timestatus2.setText("预约充电中...");
                        }
                    }
                    // Example: 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as
                    // 01:02:03.
                    int hours = timeLeft / (1000 * 60 * 60);
                    int mins = (timeLeft % (1000 * 60 * 60)) / (1000 * 60);
                    int secs = (timeLeft / 1000) % 60;
                    String TimeString = String.format("%02d:%02d:%02d", hours, mins, secs);
                    TimeDely.setText(TimeString);
                    // Rescheduling only while isRun holds is what ends the loop; a tick that runs
                    // after isRun became false draws 00:00:00 and schedules nothing.
                    if (isRun) {
                        mHandler.sendEmptyMessageDelayed(MSG_SHOW_TIME, 1000);
                    } else {
                        TimeDely.setText("00:00:00");
                    }
                    break;
                // Drops pending ticks and duplicate stop messages, queues a status query after 5 s
                // and reports the finished order to the server, which clears the stored record.
                case MSG_STOP:
                    isRun = false;
                    //重复检查
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, 5000);
                    mHandler.removeMessages(MSG_SHOW_TIME);
                    mHandler.removeMessages(MSG_STOP);
                    // Zeroing yueTime lets the next idle reply take the finished branch of
                    // displayData instead of the reservation branch.
                    mStartTime = 0;
                    yueTime = 0;
                    TimeDely.setText("00:00:00");
                    Timestatus2.setText("充电桩链接成功可正常充电");
                    Timestatus.setText("充电时长");
                    updataLocal();
                    break;
                case MSG_CHECK_STATUS:
                    checkStatus();
                    break;
                default:
                    break;
            }
        }
    };
    private int mCountDownTimeState = 0;//否
    private long mStartTime = 0;
    /**
     * Set when the stop reply arrives and passed to createData whenever setLocalData runs.
     */
    private long mEndTime = 0;
    /**
     * 0 means counting up from a started charge, 1 means counting down to a reservation; set by
     * the 1101 and 3301 replies and restored from the stored record.
     */
    private int TimeType = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true).statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_clent_control);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        device = intent.getParcelableExtra("device");
        mDeviceAddress = device.getAddress();
        btNmae.setText(device.getName());
        TitleView.setRightText("查询");
        /**********计时器***************/
        getLocalData();
        //查询状态
        TitleView.setViewRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the last raw reply so the query's answer is shown on its own.
                TextData.setText("");
                checkStatus();//查询状态
            }
        });
        //返回
        TitleView.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent gattServiceIntent = new Intent(this, MyBluetoothLeService.class);
        // BIND_AUTO_CREATE creates the service if needed; connection continues in
        // mServiceConnection.
        bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    //蓝牙返回数据拼接
    private int status = 1;//1 未知状态 2 充电结束 03充电中 4充电异常 5设备故障
    //表示是否为同一段数据 蓝牙返回有时会数据丢失，并且是分开返回。必须拼接。超过1秒原始数据路失。不拼接
    long getTime = 0;
    StringBuffer buffer;

    /**
     * Notifications can arrive split into several pieces. Pieces that come within 1000 ms of the
     * previous one are appended to the same buffer with spaces removed. After a longer gap, or
     * once a complete reply has been handled, a new buffer is started. Replies are matched
     * against the whole buffer, not just the latest piece.
     */
    private void displayData(String data) {
        if (buffer == null || System.currentTimeMillis() - getTime > 1000) {
            buffer = new StringBuffer();
        }
        buffer.append(data.replace(" ", "").trim());
        getTime = System.currentTimeMillis();
        //因为标示符为45-50完全代表不了数据（另外的数据也可能是)，拼接防止丢失
        String hex = buffer.toString();
        LogUtil.d(TAG, "  displayData =  " + hex);
        LogUtil.d(TAG, "  displayData  data.length =  " + hex.length());
        LogUtil.d(TAG, "  displayData  startwith =  " + (hex.startsWith("22")));
        if (hex != null) {
            if (hex.equals("4401")) {//未知状态
                ToastUtils.showMessage("未知状态");
                status = 1;
            } else if (hex.equals("4402")) {//空闲状态
                // While a reservation is pending (yueTime > 0) an idle reply keeps status 3 and
                // the reservation layout, so the main button still offers cancelling.
                if (yueTime > 0) {
                    status = 3;
                    setButtonType(6);
                } else {
                    status = 2;
                    setButtonType(2);
                    // isRun is cleared before the immediate tick, so that tick draws 00:00:00 and
                    // does not reschedule.
                    isRun = false;
                    mHandler.removeMessages(MSG_SHOW_TIME);
                    mHandler.sendEmptyMessage(MSG_SHOW_TIME);
                }
            } else if (hex.equals("4403")) {//充电中状态
                status = 3;
                mStart.setText("结束充电");
                // Removing pending ticks first keeps a single once-per-second chain when the same
                // status reply arrives repeatedly.
                mHandler.removeMessages(MSG_SHOW_TIME);
                mHandler.sendEmptyMessageDelayed(MSG_SHOW_TIME, 1000);
                isRun = true;
                setButtonType(3);
            } else if (hex.equals("4404")) {//充电结束状态
                status = 4;
            } else if (hex.equals("4405")) {//设备故障状态
                ToastUtils.showMessage("设备异常，请联系客服");
                status = 5;
            } else if (hex.equals("1101")) {//返回开始充电
                ToastUtils.showMessage("开始充电");
                mStart.setText("结束充电");
                status = 3;
                // Count-up mode from this moment, saved so the timer can be resumed after leaving
                // the screen.
                mStartTime = System.currentTimeMillis();
                TimeType = 0;
                isRun = true;
                mHandler.sendEmptyMessageDelayed(MSG_SHOW_TIME, 1000);
                setButtonType(3);
                setLocalData();
            } else if (hex.equals("1102")) {//返回开始充电
                ToastUtils.showMessage("充电失败,请重试");
            } else if (hex.equals("3301")) {//返回预约充电
                ToastUtils.showMessage("预约成功!");
                mStart.setText("取消预约");
                status = 3;
                //预约充电：分钟乘以60秒再乘以1000毫秒 以当前时间为基数
                mStartTime = System.currentTimeMillis() + (yueTime * 60 * 1000);
                // Example: a 90-minute reservation sets mStartTime to now plus 5,400,000 ms, which
                // the tick shows as 01:30:00 counting down.
                TimeType = 1;
                isRun = true;
                //启动倒计时
                mHandler.sendEmptyMessageDelayed(MSG_SHOW_TIME, 1000);
                setLocalData();
                setButtonType(3);
            } else if (hex.equals("3302")) {//返回预约充电
                ToastUtils.showMessage("预约失败，请重试");
            }else if (hex.length()>14&&hex.startsWith("22")) {//返回结束充电
                LogUtil.d(TAG, "充电结束");
                mEndTime = System.currentTimeMillis();
                // MSG_STOP runs on the same main-thread handler only after this method returns, so
                // the status and buttons set below are in place first.
                mHandler.sendEmptyMessageDelayed(MSG_STOP, 100);
                status = 2;
                setButtonType(2);
            } else {
                // Returning before buffer is reset is what lets a partial reply be completed by
                // the next piece.
                TextData.setText("device:" + hex);
                return;
            }
            buffer = null;
            TextData.setText("device:" + hex);
        }
    }

    /**
     * Switches the two buttons and the status texts for a screen state. Case 3 leaves the start
     * button's text unchanged, so callers set it themselves; this file calls only 2, 3 and 6.
     */
    private void setButtonType(int type) {
        switch (type) {
            case 1://未知
                mYuyue.setVisibility(View.GONE);
                mStart.setVisibility(View.GONE);
                Timestatus2.setText("点击右上角查询状态");
                break;
            case 2://结束
                mYuyue.setVisibility(View.VISIBLE);
                mStart.setVisibility(View.VISIBLE);
                mStart.setText("开始充电");
                Timestatus2.setText("充电桩链接成功可正常充电");
                break;
            case 3://充电中
                mYuyue.setVisibility(View.GONE);
                mStart.setVisibility(View.VISIBLE);
                Timestatus2.setText("充电进行中...");
                break;
            case 4://充电异常结束
                mYuyue.setVisibility(View.VISIBLE);
                mStart.setVisibility(View.VISIBLE);
                Timestatus2.setText("充电桩链接成功可正常充电");
                mStart.setText("开始充电");
                break;
            case 6://预约充电中
                mYuyue.setVisibility(View.GONE);
                mStart.setVisibility(View.VISIBLE);
                Timestatus.setText("预约充电倒计时");
                Timestatus2.setText("预约充电中...");
                mStart.setText("取消预约");
                break;
            default:
                mYuyue.setVisibility(View.VISIBLE);
                mStart.setVisibility(View.VISIBLE);
                Timestatus2.setText("充电桩链接成功可正常充电");
                mStart.setText("开始充电");
                break;
        }
    }

    /**
     * Walks every characteristic of every discovered service, keeping those whose UUID string
     * equals one of the two SampleGattAttributes constants. Finding the write one reruns
     * getLocalData so a stored session can now schedule its query or countdown; notifications are
     * enabled on the read one through the service.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        // A null list leaves both characteristics unset.
        if (gattServices == null) return;
        String uuid = null;
        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                uuid = gattCharacteristic.getUuid().toString();
                if (SampleGattAttributes.TEST_WRITE.equals(uuid)) {
                    mWriteDataCharacteristic = gattCharacteristic;
                    getLocalData();
                } else if (SampleGattAttributes.TEST_READ.equals(uuid)) {
                    mReadCharacteristic = gattCharacteristic;
                    mBluetoothLeService.setCharacteristicNotification(gattCharacteristic, true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        isRun = true;
        getLocalData();
    }

    /**
     * Restores a saved session keyed by getDeviceNum and picks the first action. With the write
     * characteristic present, a charge (type 0) or an elapsed reservation is confirmed by a status
     * query after 1 s, while a reservation still ahead resumes the countdown with the reservation
     * layout. Without a record a query follows after 500 ms.
     */
    private void getLocalData() {
        dataUtil = new BlueRunDataUtil(BlueControlActivity.this);
        runBean = dataUtil.getDeviceList(getDeviceNum());
        if (runBean != null) {
            TimeType = runBean.getType();
            mTransactionId = runBean.getmTransactionId();
            mStartTime = runBean.getStartTime();
            yueTime = runBean.getYuyueTime();
            if (mWriteDataCharacteristic != null) {
                if (TimeType == 0) {
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, 1000);
                } else {
                    // Example: a stored start 10 minutes ahead gives time = 600,000, so the
                    // countdown resumes; zero or less means the reservation moment is past.
                    long time = mStartTime - System.currentTimeMillis();
                    LogUtil.d(TAG, "time = " + time);
                    if (time > 0) {
                        mHandler.sendEmptyMessageDelayed(MSG_SHOW_TIME, 1000);
                        status=3;
                        setButtonType(6);
                    } else {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, 1000);
                    }
                }
            }
        } else {
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRun = false;
        mHandler.removeMessages(MSG_SHOW_TIME);
        mHandler.removeMessages(MSG_CHECK_STATUS);
        mHandler.removeMessages(MSG_STOP);
        unregisterReceiver(mGattUpdateReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Decides whether a tick schedules the next one; cleared by pause, idle and stop, set by
     * resume and by the start, reservation and charging replies.
     */
    boolean isRun = false;

    /**
     * Replaces the stored record with the current session: mode, order id, device number, start
     * and end time and reservation minutes. Called when a start or reservation is confirmed.
     */
    private void setLocalData() {
        dataUtil.clear();
        dataUtil.createData(TimeType, mTransactionId, getDeviceNum(), 1, mStartTime, mEndTime,yueTime);
    }

    /**
     * Reservation delay in minutes from the dialog; a positive value marks a pending reservation
     * in displayData and is stored with the session.
     */
    int yueTime = 0;

    /**
     * Posts the padded device number and order id to Bluetooth/synchronousData. With no network
     * the request is skipped and the stored record stays; here only a successful reply clears it,
     * and failures are ignored.
     */
    public void updataLocal() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceNo", getDeviceNum());
        params.put("deviceOrderNo", mTransactionId);
        params.put("clientId", "1");
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            return;
        }
        RetrofitHelper.getInstance().doRequest("Bluetooth/synchronousData", params, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp bluetoothDeviceResp) {
                dataUtil.clear();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * The receiver was already unregistered in onPause, before the GATT connection is closed, so
     * no broadcasts are handled during teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is null if the binding was lost, in which case only unbindService runs.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.disconnect();
        }
        unbindService(mServiceConnection);
    }

    /**
     * Broadcasts arrive only for these exact action strings, and onReceive compares the same
     * literals, so both lists must change together.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_WRITE_DATA_CONFIRM");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_NOTIFICATION");
        return intentFilter;
    }


    /**
     * Posts the label update to the UI thread; the text follows mConnected as it is when the
     * runnable runs.
     */
    private void updateConnectionState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mConnected) {
                    btStatus.setText("蓝牙已连接");
                } else {
                    btStatus.setText("蓝牙已断开");
                }
            }
        });
    }

    /**
     * Writes the one-byte status query; before discovery it does nothing, so queries queued that
     * early are dropped.
     */
    private void checkStatus() {
        if (mWriteDataCharacteristic != null) {
            LogUtil.d(TAG, "checkStatus  =  " + "查询状态");
            mWriteDataCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            mWriteDataCharacteristic.setValue(checkStatus);
            mBluetoothLeService.writeCharacteristic(mWriteDataCharacteristic);
        }
    }

    String mTransactionId = "";

    /**
     * Sends 11 followed by the order id as hex. The id is built only while empty, or restored from
     * the stored record, converted with StringToAscii.parseAscii and reused by later start and
     * reservation commands; bytes2HexString is used only for logging. Callers must check
     * mWriteDataCharacteristic first, as onClick does.
     */
    private void startCharging() {
        if (TextUtils.isEmpty(mTransactionId)) {
            String trans = getTransactionId();
            LogUtil.d(TAG, "getTransactionId  =  \n" + trans);
            mTransactionId = StringToAscii.parseAscii(trans);
        }
        LogUtil.d(TAG, "getTransactionId to Ascii  = \n " + mTransactionId);
        byte[] bytes = MyBluetoothLeService.hexString2Bytes("11" + mTransactionId);
        LogUtil.d(TAG, "getTransactionId to hexString2Bytes  = \n " + new String(bytes));
        String temp = MyBluetoothLeService.bytes2HexString(bytes);
        LogUtil.d(TAG, "getTransactionId to bytes2HexString  = \n " + temp);

        mWriteDataCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        mWriteDataCharacteristic.setValue(bytes);
        mBluetoothLeService.writeCharacteristic(mWriteDataCharacteristic);
    }

    /**
     * Created on first use and reused, so its listener is set only once.
     */
    BlueTimeSelectDialog dialog;

    private void showDialog() {
        if (dialog == null) {
            dialog = new BlueTimeSelectDialog(BlueControlActivity.this);
            // Total minutes: the first value counts in units of 60, the second in single minutes.
            // Example: 2 and 30 give 150. Empty or 0 parts add nothing, and a zero total sends no
            // command.
            dialog.setOnLateTimeSelectListener(((dateStr, timeStr, dateTimeStr) -> {
                yueTime = 0;
                if (!TextUtils.isEmpty(dateStr) && !"0".equals(dateStr)) {
                    yueTime += Integer.parseInt(dateStr) * 60;
                }
                if (!TextUtils.isEmpty(timeStr) && !"0".equals(timeStr)) {
                    yueTime += Integer.parseInt(timeStr);
                }
                LogUtil.d(TAG, "year = " + dateStr + " mouth = " + timeStr + " yueTime=" + yueTime);
                if (yueTime > 0) {
                    startYueyueCharging();
                }
            }));
        }
        dialog.getDialog().show();
    }

    /**
     * Sends 33, the order id and the reservation minutes in hex, padded to at least four digits.
     */
    private void startYueyueCharging() {
        if (TextUtils.isEmpty(mTransactionId)) {
            String trans = getTransactionId();
            LogUtil.d(TAG, "getTransactionId  =  \n" + trans);
            mTransactionId = StringToAscii.parseAscii(trans);
        }
        LogUtil.d(TAG, "getTransactionId to Ascii  = \n " + mTransactionId);
        String hex = Integer.toHexString(yueTime);
        // Examples: 5 becomes 5, then 05, then 0005; 90 becomes 5a, then 005a; 300 becomes 12c,
        // then 012c.
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        if (hex.length() == 2) {
            hex = "00" + hex;
        }
        LogUtil.d(TAG, "sixteen to 15  toHexString  = \n " + hex);
        byte[] bytes = MyBluetoothLeService.hexString2Bytes("33" + mTransactionId + hex);
        LogUtil.d(TAG, "getTransactionId to hexString2Bytes  = \n " + new String(bytes));
        String temp = MyBluetoothLeService.bytes2HexString(bytes);
        LogUtil.d(TAG, "getTransactionId to bytes2HexString  = \n " + temp);
        mWriteDataCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        mWriteDataCharacteristic.setValue(bytes);
        mBluetoothLeService.writeCharacteristic(mWriteDataCharacteristic);
    }

    /**
     * Writes the one-byte stop command; a reply starting with 22 is handled by displayData. Relies
     * on onClick having checked the characteristic.
     */
    private void stopCharging() {
        mWriteDataCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        mWriteDataCharacteristic.setValue(stopCharging);
        mBluetoothLeService.writeCharacteristic(mWriteDataCharacteristic);
    }

    @OnClick({R.id.btn_start_charging_blue, R.id.btn_start_charging_blue_yuyue})
    public void onClick(View view) {
        if (mWriteDataCharacteristic == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_start_charging_blue:
                if (status == 3) {
                    stopCharging();
                } else {
                    startCharging();
                }
                break;
            case R.id.btn_start_charging_blue_yuyue:
                showDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Builds yyMMddHHmmss (12 digits, century dropped), 4 random digits, the 14-character device
     * number and 01, 32 characters in all.
     */
    private String getTransactionId() {
        String tiem = TimeUtil.dateFormatToString(new Date(), "yyyyMMddHHmmss");
        LogUtil.d(TAG, "data = " + tiem);
        return tiem.substring(2, tiem.length()) + getRandomNum(4) + getDeviceNum() + "01";
    }

    /**
     * Each character is a decimal digit, so leading zeros are kept; a new Random is made on each
     * call.
     */
    private String getRandomNum(int len) {
        Random random = new Random();
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < len; i++) {
            int num = random.nextInt(10);
            str.append(num);
        }
        LogUtil.d(TAG, len + "   getRandomNum" + str.toString());
        return str.toString();
    }

    /**
     * Forces the device name to exactly 14 characters. Example: AB12 has 4, so 10 zeros are
     * appended, giving AB120000000000; a longer name is cut to its first 14 characters, and one of
     * exactly 14 comes back whole.
     */
    private String getDeviceNum() {
        String deviceName = device.getName();
        int leave = 14 - deviceName.length();
        if (leave > 0) {
            StringBuffer str = new StringBuffer();
            str.append(deviceName);
            for (int i = 0; i < leave; i++) {
                str.append("0");
            }
            LogUtil.d(TAG, leave + "   getDeviceNum  = " + str.toString());
            return str.toString();
        } else {
            return deviceName.substring(0, 14);
        }
    }
}
