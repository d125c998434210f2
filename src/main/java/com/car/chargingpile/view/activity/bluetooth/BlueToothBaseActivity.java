/*
 * Provides the Bluetooth screens with a base activity that has no presenter and closes its
 * progress dialog on destroy, together with the GATT service and hex helpers. A client binds
 * MyBluetoothLeService and gets the instance from LocalBinder, then calls initialize, which must
 * come before connect. Every GATT event comes back as a broadcast limited to this app's package.
 * After a connection, the service starts service discovery itself. The client can then turn on
 * notifications and write commands. Replies arrive as spaced hex text. The connection lives in
 * mBluetoothGatt and mBluetoothDeviceAddress, and onUnbind closes it, so a new bind must connect
 * again.
 */
package com.car.chargingpile.view.activity.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Base of the Bluetooth screens (ClentActivity finds the pile by classic discovery,
 * BlueControlActivity talks to it over GATT). These screens have no presenter. The base supplies
 * the progress dialog and the GATT pieces the control screen uses: {@link MyBluetoothLeService}
 * (bound service owning the BluetoothGatt, reporting through local broadcasts),
 * {@link SampleGattAttributes} (the pile's characteristic UUIDs) and {@link StringToAscii}.
 */
public abstract class BlueToothBaseActivity extends BaseActivity<BasePresenter> {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Goes through the ProgressDialogManage singleton, with this activity as the dialog's context.
     */
    protected void showProgressDialog(String message) {
        ProgressDialogManage.getInstance().createDialog(this, message);
    }

    protected void dismissProgressDialog() {
        ProgressDialogManage.getInstance().disMiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a dialog shown from this activity is not left open
        // after it goes away.
        dismissProgressDialog();
        super.onDestroy();
    }

    /** UUIDs of the pile's serial service: commands are written to TEST_WRITE, replies are notified on TEST_READ. */
    public static class SampleGattAttributes {
        /**
         * All four are full 128-bit forms built on the Bluetooth base UUID, so callers can pass
         * them straight to UUID.fromString.
         */
        public static final String TEST_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
        public static final String TEST_READ = "0000fff1-0000-1000-8000-00805f9b34fb";
        public static final String TEST_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
        /**
         * Standard client characteristic configuration descriptor; setCharacteristicNotification
         * writes it to switch the pile's notifications on or off.
         */
        public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
    }

    /** Turns text into the hex of its character codes, e.g. "A1" gives "4131". */
    public static class StringToAscii {
        /**
         * A null input gives an empty string; each char adds exactly two hex digits, e.g. '\n'
         * (10) gives "a", padded to "0a", then "0A".
         */
        public static String parseAscii(String str) {
            StringBuilder sb = new StringBuilder();
            if (str == null) {
                return "";
            }
            for (char c : str.toCharArray()) {
                // The & 0xFF mask keeps only the char's low byte, so hex is always one or two
                // digits in the range 00 to ff.
                String hex = Integer.toHexString(c & 0xFF);
                if (hex.length() < 2) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            // Locale.US keeps the upper-casing independent of the device language.
            return sb.toString().toUpperCase(Locale.US);
        }
    }

    /**
     * Bound service holding the GATT connection to one pile. State changes and data are sent as
     * broadcasts (limited to this app's package) with the ACTION_* strings below; received bytes go
     * in EXTRA_DATA as hex text such as "44 02".
     */
    public static class MyBluetoothLeService extends Service {
        private static final String TAG = "MyBluetoothLeService";

        /**
         * Receivers filter on these actions. Each one is sent without extras, except
         * ACTION_DATA_AVAILABLE, which carries EXTRA_DATA.
         */
        public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
        public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
        public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
        public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
        public static final String ACTION_WRITE_DATA_CONFIRM = "com.example.bluetooth.le.ACTION_WRITE_DATA_CONFIRM";
        public static final String ACTION_DATA_NOTIFICATION = "com.example.bluetooth.le.ACTION_DATA_NOTIFICATION";
        public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

        private BluetoothManager mBluetoothManager;
        private BluetoothAdapter mBluetoothAdapter;
        /**
         * Address of the last new connection, checked by connect so a repeated call for the same
         * pile reuses mBluetoothGatt.
         */
        private String mBluetoothDeviceAddress;
        /**
         * The only GATT handle. close() nulls it, and while it is null the methods below do
         * nothing or return false or null.
         */
        private BluetoothGatt mBluetoothGatt;

        /**
         * Lets a client in the same process reach the service object directly once bindService has
         * connected.
         */
        public class LocalBinder extends Binder {
            public MyBluetoothLeService getService() {
                return MyBluetoothLeService.this;
            }
        }

        private final IBinder mBinder = new LocalBinder();

        /**
         * Turns GATT events into broadcasts: connect leads to ACTION_GATT_CONNECTED plus
         * discoverServices, and a successful discovery to ACTION_GATT_SERVICES_DISCOVERED.
         */
        private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    broadcastUpdate(ACTION_GATT_CONNECTED);
                    // The boolean from discoverServices only says whether the request was started,
                    // so it is just logged; the real result arrives in onServicesDiscovered.
                    Log.i(TAG, "Connected to GATT server, discovering services: " + gatt.discoverServices());
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Connecting and disconnecting states fall through both branches and send
                    // nothing.
                    Log.i(TAG, "Disconnected from GATT server, status " + status);
                    broadcastUpdate(ACTION_GATT_DISCONNECTED);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
                } else {
                    // A failed discovery is only logged, so listeners get no broadcast for it.
                    Log.w(TAG, "onServicesDiscovered status " + status);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Read results and notifications both go out as ACTION_DATA_AVAILABLE, so
                    // receivers cannot tell them apart.
                    broadcastData(characteristic.getValue());
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                broadcastData(characteristic.getValue());
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // A failed write is only logged; only a successful one sends
                    // ACTION_WRITE_DATA_CONFIRM.
                    broadcastUpdate(ACTION_WRITE_DATA_CONFIRM);
                } else {
                    Log.w(TAG, "onCharacteristicWrite status " + status);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Fires for any successful descriptor write, whether it enables or disables
                    // notifications.
                    broadcastUpdate(ACTION_DATA_NOTIFICATION);
                }
            }
        };

        private void broadcastUpdate(String action) {
            Intent intent = new Intent(action);
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }

        private void broadcastData(byte[] data) {
            // Empty or null values send no broadcast.
            if (data == null || data.length == 0) {
                return;
            }
            // Each byte takes three chars. %02X prints a Byte unsigned, so {0x44, (byte) 0xAB}
            // builds "44 AB ", and trim drops the last space to give "44 AB".
            StringBuilder sb = new StringBuilder(data.length * 3);
            for (byte b : data) {
                sb.append(String.format(Locale.US, "%02X ", b));
            }
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.setPackage(getPackageName());
            intent.putExtra(EXTRA_DATA, sb.toString().trim());
            sendBroadcast(intent);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return mBinder;
        }

        @Override
        public boolean onUnbind(Intent intent) {
            // Closes the GATT once clients unbind. super.onUnbind returns false, so onRebind is
            // not called.
            close();
            return super.onUnbind(intent);
        }

        /** Gets the Bluetooth adapter; false when the device has none. */
        public boolean initialize() {
            // The manager is cached across calls, but the adapter is read again each time.
            if (mBluetoothManager == null) {
                mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (mBluetoothManager == null) {
                    Log.e(TAG, "Unable to initialize BluetoothManager.");
                    return false;
                }
            }
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
                return false;
            }
            return true;
        }

        /** Connects to the pile at this address, reusing the existing GATT for the same address. */
        public boolean connect(String address) {
            // Without an earlier successful initialize, the adapter is null and connect returns
            // false.
            if (mBluetoothAdapter == null || TextUtils.isEmpty(address)) {
                Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
                return false;
            }
            // Same address with a live handle: it reconnects the existing GATT object and returns
            // whether that attempt started.
            if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
                return mBluetoothGatt.connect();
            }
            // checkBluetoothAddress accepts only the colon form with upper-case letters, so a
            // lower-case address is rejected here.
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                Log.w(TAG, "Invalid address " + address);
                return false;
            }
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            // A GATT for an earlier address is closed before the handle is replaced, so the
            // service keeps one connection at a time.
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
            }
            // From API 23 the LE transport is forced. autoConnect false makes it a direct
            // connection attempt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBluetoothGatt = device.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
            }
            mBluetoothDeviceAddress = address;
            // True only means the attempt started; the outcome arrives in onConnectionStateChange.
            return mBluetoothGatt != null;
        }

        public void disconnect() {
            if (mBluetoothAdapter == null || mBluetoothGatt == null) {
                return;
            }
            // Keeps the handle, so a later connect with the same address reuses it; close is what
            // releases it.
            mBluetoothGatt.disconnect();
        }

        public void close() {
            if (mBluetoothGatt == null) {
                return;
            }
            // Nulled after closing, so later calls do nothing and the next connect builds a fresh
            // GATT.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }

        public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
            if (mBluetoothGatt != null) {
                // The value comes back through onCharacteristicRead as ACTION_DATA_AVAILABLE; the
                // boolean from readCharacteristic is dropped.
                mBluetoothGatt.readCharacteristic(characteristic);
            }
        }

        /** Writes the value already set on the characteristic; the answer comes as onCharacteristicWrite. */
        public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            if (mBluetoothGatt == null || characteristic == null) {
                Log.w(TAG, "writeCharacteristic without connection");
                return false;
            }
            // The caller sets the value beforehand. False means the stack did not accept the
            // request.
            return mBluetoothGatt.writeCharacteristic(characteristic);
        }

        /** Turns notifications of this characteristic on or off, locally and in its CCC descriptor. */
        public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
            if (mBluetoothGatt == null || characteristic == null) {
                return;
            }
            // The local flag decides whether the stack delivers onCharacteristicChanged, and the
            // descriptor write below tells the pile to send.
            mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                    UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
            // Without the descriptor only the local flag is set, and ACTION_DATA_NOTIFICATION
            // never comes.
            if (descriptor != null) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        }

        /** Services found on the connected pile, or null before connecting. */
        public List<BluetoothGattService> getSupportedGattServices() {
            if (mBluetoothGatt == null) {
                return null;
            }
            // Holds services only after discovery, so it is meant to be called after
            // ACTION_GATT_SERVICES_DISCOVERED.
            return mBluetoothGatt.getServices();
        }

        /** "11AB" gives {0x11, 0xAB}; spaces are ignored and an odd last digit is dropped. */
        public static byte[] hexString2Bytes(String hex) {
            if (hex == null) {
                return new byte[0];
            }
            // Spaces are removed so broadcast text can be fed back: "44 02" becomes "4402" and
            // gives {0x44, 0x02}. "ABC" has 3 digits, so out has length 1 and gives {0xAB}.
            String s = hex.replace(" ", "");
            byte[] out = new byte[s.length() / 2];
            for (int i = 0; i < out.length; i++) {
                // A pair that is not hex throws NumberFormatException. "FF" parses to 255, and the
                // cast stores it as -1.
                out[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
            }
            return out;
        }

        /** {0x11, 0xAB} gives "11AB". */
        public static String bytes2HexString(byte[] bytes) {
            if (bytes == null) {
                return "";
            }
            // Two chars per byte and no separator, unlike the spaced text in broadcastData.
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format(Locale.US, "%02X", b));
            }
            return sb.toString();
        }
    }
}
