// Stands in for the BLE library's RSSI read callback.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleReadRssiCallback<T> {
    public void onReadRssiSuccess(T device, int rssi) {
    }
}
