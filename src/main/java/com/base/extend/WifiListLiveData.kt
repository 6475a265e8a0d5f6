/*
 * Delivers Wi-Fi scan results as LiveData. While it has an active observer, a receiver for
 * SCAN_RESULTS_AVAILABLE_ACTION is registered on the application, and each broadcast sets the
 * WifiManager's current scanResults as the value. startScan only requests a scan, so results reach
 * observers only while the LiveData is active.
 */
package com.base.extend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.LiveData
import com.base.base.application
import kotlin.LazyThreadSafetyMode

/**
 * 以LiveData的方式传递Wi-Fi扫描结果
 */
class WifiListLiveData: LiveData<List<ScanResult>>() {

    /**
     * Unsynchronized lazy; it is read from onReceive, which runs on the main thread because
     * registerReceiver is given no handler.
     */
    private val wifiManager by lazy(LazyThreadSafetyMode.NONE) {
        application.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 收到扫描结果广播后，由LiveData传递出去
            value = wifiManager.scanResults
        }
    }

    @Deprecated("The ability for apps to trigger scan requests will be removed in a future release.")
    fun startScan() = wifiManager.startScan()

    override fun onActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(broadcastReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), Context.RECEIVER_EXPORTED)
        } else {
            application.registerReceiver(broadcastReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        }
    }

    override fun onInactive() {
        application.unregisterReceiver(broadcastReceiver)
    }

}
