// Stands in for the BLE library's byte helpers: bytes to upper-case hex text and back.
package cn.com.heaton.blelibrary.ble.utils

object ByteUtils {
    fun bytes2HexStr(bytes: ByteArray?) = bytes?.joinToString("") { "%02X".format(it) } ?: ""

    fun hexStr2Bytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
