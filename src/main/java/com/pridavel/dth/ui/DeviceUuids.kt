/*
 * UUID strings kept as compile-time constants: one names a service and the rest name its values,
 * such as offset, name, versions and battery level, for lookups elsewhere in the app.
 */
package com.pridavel.dth.ui

const val serviceUUID = "9eaa0001-0ee5-a9e0-93f3-a3b50100406e"
/**
 * Written in upper case, unlike the others, so a case-sensitive string comparison will not match
 * the lower-case form of the same UUID.
 */
const val deviceOffset = "9EAA0005-0EE5-A9E0-93F3-A3B50100406E"
const val deviceOffset2 = "9eaa0006-0ee5-a9e0-93f3-a3b50100406e"
const val deviceW = "00002a63-0000-1000-8000-00805f9b34fb"
const val deviceName = "00002a00-0000-1000-8000-00805f9b34fb"
const val deviceVersion = "00002a27-0000-1000-8000-00805f9b34fb"
const val deviceSoftVersion = "00002a26-0000-1000-8000-00805f9b34fb"
const val deviceFrom = "00002a29-0000-1000-8000-00805f9b34fb"
const val deviceElectricity = "00002a19-0000-1000-8000-00805f9b34fb"
