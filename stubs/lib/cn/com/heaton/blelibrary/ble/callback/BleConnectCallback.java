// Stands in for the BLE library's connection callback: state changes, discovered services, failures.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {
    public abstract void onConnectionChanged(T device);

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    public void onReady(T device) {
    }

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onConnectCancel(T device) {
    }
}
