package com.pridavel.dth

import cn.com.heaton.blelibrary.ble.utils.UuidUtils

object BluetoothObj {
    /**
     * Full 128-bit strings on the Bluetooth base UUID; only the 16-bit part differs, e.g. 0x180f
     * in SERVER_UUID_D.
     */
    const val SERVER_UUID_A ="00001800-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_B ="0000180a-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_C ="00001818-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_D ="0000180f-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_E ="00001805-0000-1000-8000-00805f9b34fb"
    const val SERVER_UUID_F ="00001801-0000-1000-8000-00805f9b34fb"

    /**
     * Built once on first access; the order follows A to F.
     */
    val serviceUUIDs: Array<String> by lazy{
        arrayOf(
            UuidUtils.uuid16To128(SERVER_UUID_A),
            UuidUtils.uuid16To128(SERVER_UUID_B),
            UuidUtils.uuid16To128(SERVER_UUID_C),
            UuidUtils.uuid16To128(SERVER_UUID_D),
            UuidUtils.uuid16To128(SERVER_UUID_E),
            UuidUtils.uuid16To128(SERVER_UUID_F)
        )
    }
}
