package com.car.chargingpile.view.activity.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

/**
 * Every check answers false when the platform is too old or the adapter is null, so false means
 * "not supported or not known" and no check throws.
 */
public class BleFeatureSupportUtil {

//    支持蓝牙4.1
//    是否支持多广播
//    是否支持外围设备的硬件过滤
//    是否支持硬件批处理扫描
//
//    蓝牙5支持的功能
//    是否支持蓝牙 5 扩展广告
//    是否支持 LE Coded PHY (Long Range)蓝牙 5 特性
//    是否支持 LE 2M PHY。蓝牙 5 特性
//    是否支持 LE Periodic Advertising 蓝牙 5 特性


    /**
     * 是否支持多广播
     */
    public static boolean isMultipleAdvertisementSupported(BluetoothAdapter bluetoothAdapter) {

        // The method exists from API 21 on; the version and null tests keep the call off older
        // platforms and absent adapters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && bluetoothAdapter != null) {
            return bluetoothAdapter.isMultipleAdvertisementSupported();
        }
        return false;
    }

    /**
     * 是否支持外围设备的硬件过滤
     */
    public static boolean isOffloadedFilteringSupported(BluetoothAdapter bluetoothAdapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && bluetoothAdapter != null) {
            return bluetoothAdapter.isOffloadedFilteringSupported();
        }
        return false;
    }

    /**
     * 是否支持硬件批处理扫描
     */
    public static boolean isOffloadedScanBatchingSupported(BluetoothAdapter bluetoothAdapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && bluetoothAdapter != null) {
            return bluetoothAdapter.isOffloadedScanBatchingSupported();
        }
        return false;
    }


    // ===========蓝牙5的功能支持的判断

    /**
     * 是否支持蓝牙 5 扩展广告
     */
    public static boolean isLeExtendedAdvertisingSupported(BluetoothAdapter bluetoothAdapter) {
        // These Bluetooth 5 queries exist only from API 26; the version test must stay before the
        // call, or older devices fail at runtime when the method is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null adapter gives false here, just as an old platform does.
            if (bluetoothAdapter == null) return false;
            return bluetoothAdapter.isLeExtendedAdvertisingSupported();
        }
        return false;
    }


    /**
     * 是否支持 LE Coded PHY (Long Range)蓝牙 5 特性。
     *
     * @param bluetoothAdapter 必须支持 SDK26
     */
    public static boolean isLeCodedPhySupported(BluetoothAdapter bluetoothAdapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (bluetoothAdapter == null) return false;
            return bluetoothAdapter.isLeCodedPhySupported();
        }
        return false;
    }


    /**
     * 是否支持 LE 2M PHY。蓝牙 5 特性
     *
     * @param bluetoothAdapter must support sdk >= 26
     */
    public static boolean isLe2MPhySupported(BluetoothAdapter bluetoothAdapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (bluetoothAdapter == null) return false;
            return bluetoothAdapter.isLe2MPhySupported();
        }
        return false;
    }


    /**
     * 是否支持 LE Periodic Advertising 蓝牙 5 特性
     */
    public static boolean isLePeriodicAdvertisingSupported(BluetoothAdapter bluetoothAdapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (bluetoothAdapter == null) return false;
            return bluetoothAdapter.isLePeriodicAdvertisingSupported();
        }
        return false;
    }


}
