// Stands in for the BLE library's device model: its address, connection state (kept by Ble) and extra values.
package cn.com.heaton.blelibrary.ble.model

import android.os.Parcelable

/**
 * Every field is transient, so Gson stores only the subclass's own fields.
 */
abstract class BleDevice(@Transient @JvmField val bleAddress: String?, name: String?) : Parcelable {
    /** 0 disconnected, 1 connecting, 2 connected. */
    @Transient
    @JvmField
    var connectionState = 0

    @Transient
    private val extras = HashMap<String, Any>()

    val isConnected get() = connectionState == 2

    fun put(key: String, value: Any) {
        extras[key] = value
    }

    fun get(key: String) = extras[key]

    override fun describeContents() = 0
}
