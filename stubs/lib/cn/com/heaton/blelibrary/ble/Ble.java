// Stands in for the BLE library's entry point: scan, connect, read, write, notify and RSSI over Android's BluetoothLeScanner and BluetoothGatt.
package cn.com.heaton.blelibrary.ble;

import android.app.Activity;
import android.bluetooth.*;
import android.bluetooth.le.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.*;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import cn.com.heaton.blelibrary.ble.callback.*;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;

/**
 * One device object per address, made by the factory and reused. Callbacks run on the main thread.
 * Requests go out as called (one at a time is the caller's job); each result goes to the callback
 * registered for that device and characteristic. Own failure codes: -1 no Bluetooth adapter,
 * -2 connect timeout, -3 connection limit reached; else the GATT or scan status.
 */
public class Ble<T extends BleDevice> {
    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final Options options = new Options();
    private static Ble<?> instance;

    private final Context context;
    private final BluetoothAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, T> devices = new ConcurrentHashMap<>();
    private final Map<String, BluetoothGatt> gatts = new ConcurrentHashMap<>();
    // Keyed by address (connect, RSSI) or address + characteristic UUID (read, write, notify).
    private final Map<String, BleConnectCallback<T>> connects = new ConcurrentHashMap<>();
    private final Map<String, BleReadCallback<T>> reads = new ConcurrentHashMap<>();
    private final Map<String, BleWriteCallback<T>> writes = new ConcurrentHashMap<>();
    private final Map<String, BleNotifyCallback<T>> notifies = new ConcurrentHashMap<>();
    private final Map<String, BleReadRssiCallback<T>> rssis = new ConcurrentHashMap<>();
    private final List<Map<String, ?>> callbackMaps = Arrays.asList(connects, reads, writes, notifies, rssis);
    private final Set<String> scanned = new HashSet<>();
    private BleScanCallback<T> scanCallback;
    private boolean scanning;
    private BleStatusCallback statusCallback;

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    public interface BleStatusCallback {
        void onBluetoothStatusChanged(boolean isOn);
    }

    /** Logging, exception, auto-connect and default-UUID settings are accepted and unused (only the ByUuid requests are called). */
    public static class Options {
        private boolean ignoreRepeat;
        private long connectTimeout, scanPeriod;
        private int maxConnectNum;
        private BleFactory<?> factory;

        public Options setLogBleEnable(boolean enable) { return this; }

        public Options setThrowBleException(boolean enable) { return this; }

        public Options setAutoConnect(boolean autoConnect) { return this; }

        public Options setUuidService(UUID uuid) { return this; }

        public Options setUuidWriteCha(UUID uuid) { return this; }

        public Options setUuidReadCha(UUID uuid) { return this; }

        public Options setUuidNotifyCha(UUID uuid) { return this; }

        public Options setUuidServicesExtra(UUID[] uuids) { return this; }

        public Options setIgnoreRepeat(boolean ignoreRepeat) { this.ignoreRepeat = ignoreRepeat; return this; }

        public Options setConnectTimeout(long connectTimeout) { this.connectTimeout = connectTimeout; return this; }

        public Options setMaxConnectNum(int maxConnectNum) { this.maxConnectNum = maxConnectNum; return this; }

        public Options setScanPeriod(long scanPeriod) { this.scanPeriod = scanPeriod; return this; }

        public Options setFactory(BleFactory<?> factory) { this.factory = factory; return this; }

        /** Makes a new instance, dropping any earlier one's devices and callbacks. */
        public void create(Context context, InitCallback callback) {
            instance = new Ble<>(context.getApplicationContext());
            if (instance.adapter == null) callback.failed(-1);
            else callback.success();
        }
    }

    private Ble(Context context) {
        this.context = context;
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        adapter = manager == null ? null : manager.getAdapter();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (statusCallback != null && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF))
                    statusCallback.onBluetoothStatusChanged(state == BluetoothAdapter.STATE_ON);
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public static Options options() {
        return options;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) instance;
    }

    public boolean isSupportBle(Context context) {
        return adapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public void turnOnBlueTooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    /** Called with true or false when Bluetooth turns on or off. */
    public void setBleStatusCallback(BleStatusCallback callback) {
        statusCallback = callback;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Scans for the scan period; with ignoreRepeat each address is reported once per scan. */
    public void startScan(BleScanCallback<T> callback) {
        stopScan();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            handler.post(() -> callback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR));
            return;
        }
        scanCallback = callback;
        scanned.clear();
        scanning = true;
        callback.onStart();
        scanner.startScan(scanListener);
        handler.postAtTime(this::stopScan, scanListener, SystemClock.uptimeMillis() + options.scanPeriod);
    }

    public void stopScan() {
        if (!scanning) return;
        scanning = false;
        handler.removeCallbacksAndMessages(scanListener);
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) scanner.stopScan(scanListener);
        scanCallback.onStop();
    }

    private BluetoothLeScanner scanner() {
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    // The name is the advertised one, else the device's.
    private final ScanCallback scanListener = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                String address = result.getDevice().getAddress();
                if (!scanning || options.ignoreRepeat && !scanned.add(address)) return;
                ScanRecord record = result.getScanRecord();
                String name = record == null ? null : record.getDeviceName();
                scanCallback.onLeScan(obtain(address, name != null ? name : result.getDevice().getName()),
                        result.getRssi(), record == null ? null : record.getBytes());
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> {
                if (!scanning) return;
                scanning = false;
                handler.removeCallbacksAndMessages(scanListener);
                scanCallback.onScanFailed(errorCode);
            });
        }
    };

    @SuppressWarnings("unchecked")
    private T obtain(String address, String name) {
        T device = devices.get(address);
        if (device == null) devices.put(address, device = (T) options.factory.create(address, name));
        return device;
    }

    public T getBleDevice(String address) {
        return address == null ? null : devices.get(address);
    }

    public List<T> getConnectedDevices() {
        List<T> list = new ArrayList<>();
        for (T device : devices.values()) if (device.isConnected()) list.add(device);
        return list;
    }

    public void connect(String address, BleConnectCallback<T> callback) {
        connect(obtain(address, null), callback);
    }

    /**
     * The callback replaces the device's earlier one (null keeps it). A device already connected
     * reports its connection, services and readiness again; one connecting is left to finish.
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        T old = devices.putIfAbsent(device.bleAddress, device);
        T d = old == null ? device : old;
        String address = d.bleAddress;
        if (callback != null) connects.put(address, callback);
        if (d.connectionState == CONNECTED) {
            BluetoothGatt gatt = gatts.get(address);
            route(connects, address, "", true, (c, x) -> {
                c.onConnectionChanged(x);
                c.onServicesDiscovered(x, gatt);
                c.onReady(x);
            });
            return;
        }
        if (d.connectionState == CONNECTING) return;
        int busy = 0;
        for (T other : devices.values()) if (other.connectionState != DISCONNECTED) busy++;
        if (busy >= options.maxConnectNum) {
            route(connects, address, "", true, (c, x) -> c.onConnectFailed(x, -3));
            return;
        }
        d.connectionState = CONNECTING;
        gatts.put(address, adapter.getRemoteDevice(address).connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE));
        handler.postAtTime(() -> {
            if (d.connectionState != CONNECTING) return;
            close(d);
            route(connects, address, "", true, (c, x) -> c.onConnectFailed(x, -2));
        }, d, SystemClock.uptimeMillis() + options.connectTimeout);
    }

    /** Connects (when asked to) with the device's last connect callback. */
    public void autoConnect(T device, boolean autoConnect) {
        if (autoConnect) connect(device, null);
    }

    /** Closes the link at once and reports it: onConnectCancel while connecting, else onConnectionChanged. */
    public void disconnect(T device) {
        T d = devices.get(device.bleAddress);
        if (d == null || d.connectionState == DISCONNECTED) return;
        boolean connecting = d.connectionState == CONNECTING;
        close(d);
        route(connects, d.bleAddress, "", true, (c, x) -> {
            if (connecting) c.onConnectCancel(x);
            else c.onConnectionChanged(x);
        });
    }

    public void disconnectAll() {
        for (T device : devices.values()) disconnect(device);
    }

    private void close(T device) {
        handler.removeCallbacksAndMessages(device);
        device.connectionState = DISCONNECTED;
        BluetoothGatt gatt = gatts.remove(device.bleAddress);
        if (gatt == null) return;
        gatt.disconnect();
        gatt.close();
    }

    /** Drops the given callback wherever it is registered. */
    public void cancelCallback(Object callback) {
        for (Map<String, ?> map : callbackMaps) map.values().removeIf(c -> c == callback);
    }

    /** Stops scanning, closes every link without reporting, and forgets all devices and callbacks. */
    public void released() {
        stopScan();
        for (Map<String, ?> map : callbackMaps) map.clear();
        disconnectAll();
        devices.clear();
    }

    public boolean readByUuid(T device, UUID serviceUuid, UUID characteristicUuid, BleReadCallback<T> callback) {
        String key = device.bleAddress + characteristicUuid;
        reads.put(key, callback);
        BluetoothGattCharacteristic c = characteristic(device, serviceUuid, characteristicUuid);
        if (c != null && gatts.get(device.bleAddress).readCharacteristic(c)) return true;
        reads.remove(key);
        handler.post(() -> callback.onReadFailed(device, BluetoothGatt.GATT_FAILURE));
        return false;
    }

    @SuppressWarnings("deprecation")
    public void writeByUuid(T device, byte[] data, UUID serviceUuid, UUID characteristicUuid, BleWriteCallback<T> callback) {
        String key = device.bleAddress + characteristicUuid;
        writes.put(key, callback);
        BluetoothGattCharacteristic c = characteristic(device, serviceUuid, characteristicUuid);
        if (c != null && c.setValue(data) && gatts.get(device.bleAddress).writeCharacteristic(c)) return;
        writes.remove(key);
        handler.post(() -> callback.onWriteFailed(device, BluetoothGatt.GATT_FAILURE));
    }

    /** Turns notification (indication for a characteristic without notify) on or off through the CCCD descriptor. */
    @SuppressWarnings("deprecation")
    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid, BleNotifyCallback<T> callback) {
        String key = device.bleAddress + characteristicUuid;
        notifies.put(key, callback);
        BluetoothGattCharacteristic c = characteristic(device, serviceUuid, characteristicUuid);
        BluetoothGattDescriptor descriptor = c == null ? null : c.getDescriptor(CCCD);
        if (descriptor != null && gatts.get(device.bleAddress).setCharacteristicNotification(c, enable)
                && descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                : (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
                && gatts.get(device.bleAddress).writeDescriptor(descriptor)) return;
        notifies.remove(key);
        handler.post(() -> callback.onNotifyFailed(device, BluetoothGatt.GATT_FAILURE));
    }

    public void readRssi(T device, BleReadRssiCallback<T> callback) {
        BluetoothGatt gatt = gatts.get(device.bleAddress);
        if (gatt == null) return;
        rssis.put(device.bleAddress, callback);
        gatt.readRemoteRssi();
    }

    private BluetoothGattCharacteristic characteristic(T device, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt gatt = gatts.get(device.bleAddress);
        BluetoothGattService service = gatt == null ? null : gatt.getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    /** On the main thread, hands the device to the callback under address + key, if any (removed unless keep). */
    private <C> void route(Map<String, C> callbacks, String address, Object key, boolean keep, BiConsumer<C, T> call) {
        handler.post(() -> {
            C callback = keep ? callbacks.get(address + key) : callbacks.remove(address + key);
            T device = devices.get(address);
            if (callback != null && device != null) call.accept(callback, device);
        });
    }

    private void stateChanged(BluetoothGatt gatt, int status, int newState) {
        String address = gatt.getDevice().getAddress();
        T d = devices.get(address);
        if (d == null || gatts.get(address) != gatt) return;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            handler.removeCallbacksAndMessages(d);
            d.connectionState = CONNECTED;
            route(connects, address, "", true, (c, x) -> c.onConnectionChanged(x));
            gatt.discoverServices();
            return;
        }
        boolean connecting = d.connectionState == CONNECTING;
        close(d);
        route(connects, address, "", true, (c, x) -> {
            if (connecting) c.onConnectFailed(x, status);
            else c.onConnectionChanged(x);
        });
    }

    // Both the API 33+ and the older forms of the read and changed callbacks lead to one handler.
    @SuppressWarnings("deprecation")
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> stateChanged(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) return;
            route(connects, gatt.getDevice().getAddress(), "", true, (c, x) -> {
                c.onServicesDiscovered(x, gatt);
                c.onReady(x);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, int status) {
            route(reads, gatt.getDevice().getAddress(), c.getUuid(), false, (callback, x) -> {
                c.setValue(value);
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onReadSuccess(x, c);
                else callback.onReadFailed(x, status);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            onCharacteristicRead(gatt, c, c.getValue(), status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            route(writes, gatt.getDevice().getAddress(), c.getUuid(), false, (callback, x) -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onWriteSuccess(x, c);
                else callback.onWriteFailed(x, status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value) {
            route(notifies, gatt.getDevice().getAddress(), c.getUuid(), true, (callback, x) -> {
                c.setValue(value);
                callback.onChanged(x, c);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
            onCharacteristicChanged(gatt, c, c.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            route(notifies, gatt.getDevice().getAddress(), descriptor.getCharacteristic().getUuid(), true, (callback, x) -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onNotifySuccess(x);
                else callback.onNotifyFailed(x, status);
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            route(rssis, gatt.getDevice().getAddress(), "", false, (callback, x) -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onReadRssiSuccess(x, rssi);
            });
        }
    };
}
