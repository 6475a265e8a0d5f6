/*
 * Connection states for a device, each paired with a fixed integer value.
 */
package com.base.bean

enum class DeviceStatus(val value: Int) {
    CONNECTED(1),
    DISCONNECTED(2),
    CONNECTING(3),
    UNKNOWN(4)
}
