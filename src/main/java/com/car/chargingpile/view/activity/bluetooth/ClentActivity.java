/*
 * Scans for a Bluetooth device whose advertised name equals the deviceNo passed in the launching
 * intent and, on the first match, hands that device to BlueControlActivity and closes. onCreate
 * reads the name, then findDevice gets the adapter, registers the broadcast receiver and either
 * asks the user to turn Bluetooth on, with onActivityResult starting the scan afterwards, or
 * starts discovery at once. The receiver and isFindDevice share the scan state: a match stops
 * discovery, while a scan ending without one reveals the retry button.
 */
package com.car.chargingpile.view.activity.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

public class ClentActivity extends BlueToothBaseActivity {
    @BindView(R.id.tv_blue_status)
    TextView Statues;
    @BindView(R.id.titleview)
    NormalTitleView TitleView;
    @BindView(R.id.btn_search)
    Button btn_search;

    private String deviceNo;
    /**
     * Guards against acting twice on one scan: ACTION_FOUND can repeat for the same device, and
     * the finished branch reads it to decide whether to show the retry prompt.
     */
    private boolean isFindDevice = false;

    private BroadcastReceiver bTReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            //找到设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Devices with no name are skipped; the match is exact and case-sensitive against
                // deviceNo.
                if (!isFindDevice && device.getName() != null && device.getName().equals(deviceNo)) {
                    // Set before leaving so the discovery-finished branch will not show the retry
                    // prompt.
                    isFindDevice = true;
                    startActivity(device);
                    mBluetoothAdapter.cancelDiscovery();
                }
                //搜索结束
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // When a scan ends, the progress dialog closes. Unless a match has already
                // arrived, the retry text and button appear.
                dismissProgressDialog();
                if (!isFindDevice && !isFinishing()) {
                    Statues.setText("未发现设备，请点击按钮重试！");
                    btn_search.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    BluetoothAdapter mBluetoothAdapter;
    private final int REQUEST_ENABLE_BT = 300;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_clent);
        ButterKnife.bind(this);
        TitleView.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getDeviceName();
        // Hidden during the first scan; only the discovery-finished branch of the receiver shows
        // it again.
        btn_search.setVisibility(View.GONE);
        findDevice();
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a scan is running is ignored rather than restarting discovery.
                if (mBluetoothAdapter.isDiscovering()) {
                    return;

                } else {
                    showProgressDialog("正在寻找设备...");
                    isFindDevice = false;
                    mBluetoothAdapter.startDiscovery();
                }
            }
        });
    }
    //获取设备名字
    private void getDeviceName() {
        deviceNo = this.getIntent().getStringExtra("deviceNo");
    }
    //寻找设备
    private void findDevice() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Registered before the adapter check so onDestroy always has a receiver to unregister,
        // even when this activity finishes at once for lack of Bluetooth.
        registerBTReceiver();
        if (android.os.Build.VERSION.SDK_INT >= 6.0) {
            // Location access is needed for discovery to report devices on newer Android versions;
            // the scan below starts without waiting for the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
        }
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                startActivityForResult(intent, REQUEST_ENABLE_BT);
            } else {
                if (mBluetoothAdapter.isDiscovering()) {
                    return;

                }
                showProgressDialog("正在寻找设备...");
                isFindDevice = false;
                this.mBluetoothAdapter.startDiscovery();
            }
        } else {
            ToastUtils.showMessage("没有蓝牙模块");
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            // Declining the enable prompt leaves the adapter off, so the screen closes.
            if (!this.mBluetoothAdapter.isEnabled()) {
                finish();
            } else if (this.mBluetoothAdapter.isDiscovering()) {
                return;
            } else {
                isFindDevice = false;
                showProgressDialog("正在寻找设备...");
                this.mBluetoothAdapter.startDiscovery();
            }
        }
    }

    public ClentActivity() {
    }

    public void registerBTReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Only found and discovery-finished are acted on by the receiver; the other actions arrive
        // and fall through with no effect.
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        registerReceiver(bTReceive, intentFilter);
    }

    protected void onStop() {
        super.onStop();
        // no adapter on devices without Bluetooth
        if (mBluetoothAdapter != null) {
            // Discovery is adapter-wide and would keep running after this screen is hidden, so it
            // is stopped here.
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bTReceive);
    }

    /**
     * Private overload taking the device; the inner startActivity(intent) call goes to the
     * framework's Intent version. Finishing afterwards removes this screen from the back stack, so
     * returning from the control screen does not land here.
     */
    private void startActivity(BluetoothDevice device) {
        dismissProgressDialog();
        Intent intent = new Intent(this, BlueControlActivity.class);
        intent.putExtra("device", device);
        startActivity(intent);
        finish();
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
