/*
 * Holds six Bluetooth service UUID strings as compile-time constants and gathers them into one
 * shared array for code that needs them together.
 */
package com.pridavel.dth

object BluetoothObj {
    const val SERVER_UUID_A ="00001800-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_B ="0000180a-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_C ="00001818-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_D ="0000180f-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_E ="00001805-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_F ="00001801-0000-1000-8000-00805f9b34fb"

    /**
     * Built once on first access and reused afterwards; the order follows A through F.
     */
    val serviceUUIDs: Array<String> by lazy{
        arrayOf(
            SERVER_UUID_A,
            SERVER_UUID_B,
            SERVER_UUID_C,
            SERVER_UUID_D,
            SERVER_UUID_E,
            SERVER_UUID_F
        )
    }
}
