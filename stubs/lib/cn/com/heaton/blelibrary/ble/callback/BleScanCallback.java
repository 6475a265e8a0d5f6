// Stands in for the BLE library's scan callback: each device found, start and stop of a scan, scan failure.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
