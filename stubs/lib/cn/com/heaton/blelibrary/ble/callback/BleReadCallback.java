// Stands in for the BLE library's characteristic read callback.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleReadCallback<T> {
    public abstract void onReadSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onReadFailed(T device, int failedCode) {
    }
}
