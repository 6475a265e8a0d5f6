// The power-meter stand-in (host side, for the start and the tests): plays a Bluetooth LE bicycle power meter on
// Robolectric's Bluetooth shadows, so the app's own BLE code runs against it unchanged. It advertises its name and
// address (unless out of range or connected); on connectGatt it accepts the link (or refuses it) and serves device
// name, device information, battery, cycling power and the 9EAA0001 service (power-offset multiplier, zero-point
// calibration). Its state follows what the app writes; while connected a rider pedals (counters follow the
// Robolectric clock) and, where the app listens, it sends power notifications every second and battery changes.
package com.pridavel.dth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.nio.ByteBuffer
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.util.ReflectionHelpers

@Suppress("DEPRECATION")
class PowerMeter(val name: String = "PM-Stand-in 01", val address: String = "C0:FF:EE:00:18:18") {
    companion object {
        fun uuid(short: String): UUID = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
        private fun vendor(n: Int) = UUID.fromString("9eaa000$n-0ee5-a9e0-93f3-a3b50100406e")
        val DEVICE_NAME = uuid("2a00"); val MANUFACTURER = uuid("2a29"); val MODEL = uuid("2a27")
        val FIRMWARE = uuid("2a26"); val BATTERY = uuid("2a19"); val POWER = uuid("2a63")
        val CONTROL = vendor(1); val CALIBRATE = vendor(4); val MULTIPLIER = vendor(5); val RESULT = vendor(6)
        val CCCD = uuid("2902")
        val CALIBRATE_COMMAND = byteArrayOf(0x42, 0x63, 0x6F, 0x65, 0x74, 0x0A)

        /** The frame of the 9EAA0005/9EAA0006 values: a marker byte, the float big-endian, 0x0A. */
        fun frame(marker: Int, value: Float): ByteArray =
            ByteBuffer.allocate(6).put(marker.toByte()).putFloat(value).put(0x0A).array()
    }

    val manufacturer = "Stand-in Instruments"; val model = "PM-1"; val firmware = "1.0.3"
    /** Power-offset multiplier, as stored from the app's last valid 9EAA0005 write. */
    var multiplier = 1.0f; private set
    /** The zero-point value of the last calibration, and how many were run. */
    var calibration = 0f; private set
    var calibrations = 0; private set
    /** Answer the next calibrate commands with 4D (failed) instead of 64 + value. */
    var calibrationFails = false
    /** Refuse connections: connectGatt is answered with status 133, STATE_DISCONNECTED. */
    var refuse = false
    /** The rider: cadence (rpm) and the power put in (W, before the multiplier); time units per second. */
    var cadence = 85; var watts = 210; var timeUnits = 1024
    /** Each change is notified when the app listens; while connected it drops 1 % every 60 s. */
    var battery = 87
        set(v) { field = v; chars[BATTERY]?.setValue(byteArrayOf(v.toByte())); send(BATTERY) }
    var rssi = -58
        set(v) { field = v; gatt?.let { shadowOf(it).setRssi(v) } }
    /** Advertising: out of range, scans find nothing; nor while connected (as most meters, it stops advertising). */
    var inRange = true
        set(v) { field = v; advertise() }
    /** The current link, null when not connected; every write the app made (characteristic, bytes). */
    var gatt: BluetoothGatt? = null; private set
    val written = ArrayList<Pair<UUID, ByteArray>>()
    /** Crank revolutions so far, and the Robolectric time (ms) of the last one. */
    var revolutions = 0; private set
    var lastCrankEvent = 0L; private set

    private val handler = Handler(Looper.getMainLooper())
    private val ticker = Runnable { tick() }
    private val chars = HashMap<UUID, BluetoothGattCharacteristic>()
    private val listening = HashSet<UUID>()
    private var app: BluetoothGattCallback? = null
    private var rode = 0L; private var crankPhase = 0.0; private var sinceBattery = 0L
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    /** The host part: Bluetooth on, BLE supported, the Bluetooth permissions granted; the meter advertising. */
    fun switchOn(application: Application = RuntimeEnvironment.getApplication()) = apply {
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter.getRemoteDevice(address)).apply { setName(name); setGattConnectionInterceptor(::connected) }
        advertise()
    }

    private fun advertise() {
        val scanner = adapter.bluetoothLeScanner ?: return
        val results = ReflectionHelpers.getField<MutableSet<ScanResult>>(Shadow.extract<ShadowBluetoothLeScanner>(scanner),
            "scanResults")
        results.removeIf { it.device.address == address }
        val n = name.toByteArray()
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 1, 6, 3, 3, 0x18, 0x18, (n.size + 1).toByte(), 9) + n)
        // The result is built once per call, with the rssi and time of that moment; changing rssi
        // later leaves it as it was, while a real meter's repeated advertisements carry fresh
        // values.
        if (inRange && gatt == null) results += ScanResult(adapter.getRemoteDevice(address), record, rssi, SystemClock.elapsedRealtimeNanos())
    }

    /** Drops the link as a meter going out of range would. */
    fun drop() { gatt?.let { shadowOf(it).notifyDisconnection(address) } }

    private fun ch(uuid: UUID, props: Int, value: ByteArray?) = BluetoothGattCharacteristic(uuid, props, 0).apply {
        setValue(value)
        if (props and PROPERTY_NOTIFY != 0) addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        chars[uuid] = this
    }

    private fun service(uuid: UUID, vararg cs: BluetoothGattCharacteristic) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { cs.forEach { addCharacteristic(it) } }

    private fun connected(g: BluetoothGatt) {
        val shadow = shadowOf(g)
        // The refusal reaches the callback synchronously inside connectGatt, while Android reports
        // a failed connection later on a binder thread.
        if (refuse) return shadow.gattCallback.onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED)
        gatt = g; app = shadow.gattCallback; listening.clear(); chars.clear(); advertise()
        shadow.setGattCallback(Listener(shadow.gattCallback))
        // The 1818 service holds only the measurement; the Cycling Power Service also requires the
        // feature (2A65) and sensor location (2A5D) characteristics, which lookups here do not
        // find.
        listOf(
            service(uuid("1800"), ch(DEVICE_NAME, PROPERTY_READ, name.toByteArray())),
            service(uuid("180a"), ch(MANUFACTURER, PROPERTY_READ, manufacturer.toByteArray()),
                ch(MODEL, PROPERTY_READ, model.toByteArray()), ch(FIRMWARE, PROPERTY_READ, firmware.toByteArray())),
            service(uuid("180f"), ch(BATTERY, PROPERTY_READ or PROPERTY_NOTIFY, byteArrayOf(battery.toByte()))),
            service(uuid("1818"), ch(POWER, PROPERTY_NOTIFY, null)),
            service(CONTROL, ch(CALIBRATE, PROPERTY_WRITE, null),
                ch(MULTIPLIER, PROPERTY_READ or PROPERTY_WRITE, frame(0x42, multiplier)), ch(RESULT, PROPERTY_NOTIFY, null)),
        ).forEach { shadow.addDiscoverableService(it) }
        chars.values.filter { it.properties and PROPERTY_NOTIFY != 0 }.forEach { shadow.allowCharacteristicNotification(it) }
        shadow.setRssi(rssi)
        rode = SystemClock.uptimeMillis(); sinceBattery = rode
        shadow.notifyConnection(address)
        tick()
    }

    /** Advances the ride to now and sends a power notification (if the app listens); runs each second while connected. */
    fun tick() {
        handler.removeCallbacks(ticker)
        if (gatt == null) return
        val now = SystemClock.uptimeMillis()
        crankPhase += (now - rode) * cadence / 60000.0; rode = now
        while (crankPhase >= 1) { crankPhase -= 1; revolutions++; lastCrankEvent = now - (crankPhase * 60000 / cadence).toLong() }
        val power = Math.round((watts + revolutions % 7 - 3) * multiplier)
        val time = (lastCrankEvent * timeUnits / 1000).toInt()
        send(POWER, byteArrayOf(0x21, 0, power.toByte(), (power shr 8).toByte(), (48 + revolutions % 5).toByte(),
            revolutions.toByte(), (revolutions shr 8).toByte(), time.toByte(), (time shr 8).toByte()))
        if (now - sinceBattery >= 60000 && battery > 1) { sinceBattery = now; battery-- }
        // The next tick runs only when the test advances the Robolectric clock; a real meter keeps
        // sending as wall time passes.
        handler.postDelayed(ticker, 1000)
    }

    /** Notifies the characteristic's value (the bytes given become its value), if the app listens. */
    fun send(uuid: UUID, bytes: ByteArray? = null) {
        val c = chars[uuid] ?: return
        if (bytes != null) c.setValue(bytes)
        val g = gatt ?: return
        // The notification reaches the app's callback synchronously on the caller's thread, here
        // the main one; Android delivers GATT callbacks on a binder thread when connectGatt is
        // given no handler.
        if (uuid in listening) app?.onCharacteristicChanged(g, c, c.value)
    }

    private fun onWrite(c: BluetoothGattCharacteristic) {
        val bytes = c.value ?: return
        written += c.uuid to bytes
        when (c.uuid) {
            CALIBRATE -> if (bytes.contentEquals(CALIBRATE_COMMAND)) {
                calibrations++
                calibration = 1000f + 1.5f * calibrations + revolutions * 0.01f
                handler.post { send(RESULT, if (calibrationFails) byteArrayOf(0x4D, 0x0A) else frame(0x64, calibration)) }
            }
            MULTIPLIER -> {
                if (bytes.size == 6 && bytes[0] == 0x42.toByte() && bytes[5] == 0x0A.toByte())
                    multiplier = ByteBuffer.wrap(bytes, 1, 4).float
                c.setValue(frame(0x42, multiplier))
                handler.post { send(RESULT, frame(0x42, multiplier)) }
            }
        }
    }

    /** Sees the app's writes and subscriptions, then hands each event on to the app's callback (API 33+ forms). */
    private inner class Listener(val to: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) {
            if (state != BluetoothProfile.STATE_CONNECTED && g == gatt) { gatt = null; handler.removeCallbacks(ticker); advertise() }
            to.onConnectionStateChange(g, status, state)
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = to.onServicesDiscovered(g, status)
        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, v: ByteArray, status: Int) =
            to.onCharacteristicRead(g, c, v, status)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            to.onCharacteristicWrite(g, c, status)
            if (status == BluetoothGatt.GATT_SUCCESS) onWrite(c)
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, v: ByteArray) =
            to.onCharacteristicChanged(g, c, v)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            val on = d.value?.firstOrNull()?.toInt() != 0
            if (d.uuid == CCCD && status == BluetoothGatt.GATT_SUCCESS)
                d.characteristic.uuid.let { if (on) listening += it else listening -= it }
            to.onDescriptorWrite(g, d, status)
        }

        override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = to.onReadRemoteRssi(g, rssi, status)
    }
}
