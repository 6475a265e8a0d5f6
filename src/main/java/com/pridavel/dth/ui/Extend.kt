/*
 * Provides the Bluetooth permission request and the hex conversions used for device values. The
 * permission request picks its permissions by API level. It then hands them to PermissionX on the
 * main thread and reports the result through callbacks. The hex helpers turn little-endian hex
 * into a decimal string and convert between big-endian hex and 32-bit floats. Each one also has a
 * plain wrapper in the object for callers that cannot use extension functions.
 */
package com.pridavel.dth.ui

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.permissionx.guolindev.PermissionX
import com.pridavel.dth.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Extend {
    /**
     * Each wrapper and its extension would compile to the same JVM signature, for example
     * decimalValue(String), so the JvmName gives the wrapper a different name to avoid the clash.
     */
    @JvmName("requestBluetoothPermissionOf")
    fun requestBluetoothPermission(activity: FragmentActivity, success: () -> Unit, fail: (() -> Unit)? = null): Unit =
        activity.requestBluetoothPermission(success, fail)

    @JvmName("decimalValueOf")
    fun decimalValue(hex: String): String = hex.decimalValue()

    @JvmName("hexToFloatOf")
    fun hexToFloat(hex: String): Float = hex.hexToFloat()

    @JvmName("floatToHexOf")
    fun floatToHex(value: Float): String = value.floatToHex()

    /**
     * Requests the Bluetooth permissions for the running API level on the main thread. success
     * runs only if every permission is granted; otherwise fail runs, if given.
     */
    fun FragmentActivity.requestBluetoothPermission(
        success: () -> Unit,
        fail: (() -> Unit)? = null
    ) {
        // Launching in lifecycleScope ties the request to the activity, so the request is dropped
        // if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {//切换到主线程
            val permissions = ArrayList<String>()
            // From Android 12 Bluetooth scan, advertise and connect are their own runtime
            // permissions; before that, scanning needs the location permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.BLUETOOTH_SCAN)
                permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                permissions.add(Manifest.permission.BLUETOOTH)
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            PermissionX.init(this@requestBluetoothPermission)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "需求以下权限才能正常使用",
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.pls_open_permission),
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        success()
                    } else {
                        fail?.invoke()
                    }
                }
        }
    }

    /**
     * Reverses the byte order and parses the result as base 16: "3412" becomes "1234", which gives
     * "4660". Empty or odd-length input gives "0". So does a non-hex character or a value above
     * Long.MAX_VALUE, because toLongOrNull returns null.
     */
    fun String.decimalValue(): String {
        if (isNullOrEmpty() || length % 2 != 0) {
            return "0"
        }
        val reversedHexString = StringBuilder(this.length)
        for (i in this.indices step 2) {
            // With i = 0 this takes the last two characters, so the pairs are appended from the
            // end of the string back to the start.
            val pair = this.substring(this.length - 2 - i, this.length - i)
            reversedHexString.append(pair)
        }
        return reversedHexString.toString().toLongOrNull(16)?.toString() ?: "0"
    }


    /**
     * Reads the first four bytes as a big-endian IEEE float, so "3F800000" gives 1.0f. Fewer than
     * eight hex digits cause a BufferUnderflowException, and a non-hex pair throws
     * NumberFormatException.
     */
    fun String.hexToFloat(): Float {
        val hexBytes = this.chunked(2).map { it.toInt(16).toByte() } // 将十六进制字符串转换为字节数组
        val byteBuffer = ByteBuffer.wrap(hexBytes.toByteArray())
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
        return byteBuffer.float
    }

    /**
     * This is the inverse of hexToFloat: 1.0f gives "3F800000". %02X prints a negative byte as its
     * unsigned two-digit form, so -128 becomes "80".
     */
    fun Float.floatToHex(): String {
        val byteBuffer = ByteBuffer.allocate(4) // 单精度浮点数占 4 个字节
        byteBuffer.order(ByteOrder.BIG_ENDIAN)  // 设置为大端序
        byteBuffer.putFloat(this)  // 将浮点数放入 ByteBuffer
        val byteArray = byteBuffer.array()  // 获取字节数组

        // 转换字节数组为 16 进制字符串
        return byteArray.joinToString(separator = "") { byte ->
            String.format("%02X", byte)
        }
    }
}
