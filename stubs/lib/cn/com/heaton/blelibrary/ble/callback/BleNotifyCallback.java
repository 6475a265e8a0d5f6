// Stands in for the BLE library's notification callback: changed values, and the result of enabling.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }

    public void onNotifyFailed(T device, int failedCode) {
    }
}
