// Stands in for the BLE library's UUID helper: a 16-bit UUID as text on the Bluetooth base UUID.
package cn.com.heaton.blelibrary.ble.utils

object UuidUtils {
    fun uuid16To128(uuid: String) = "0000$uuid-0000-1000-8000-00805f9b34fb"
}
