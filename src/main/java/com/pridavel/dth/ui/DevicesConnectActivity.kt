/*
 * Scans for Bluetooth LE devices, lists them, connects to the one the user taps and opens
 * MainActivity with it. initData asks for permission and starts searchDevices, whose results fill
 * devicesAdapter. A tap sets isUserSelect and connects through callback, which saves the device
 * under "devices" in SPUtils and posts it to viewModel.connectedDevices. The observer of that
 * LiveData shows or hides the connected-device header and, only after a tap, stops scanning and
 * moves on. A disconnect while the screen is started restarts scanning.
 */
package com.pridavel.dth.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import com.base.base.BaseActivity
import com.base.bean.DevicesBean
import com.base.utils.LogUtils
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ActivityDevicesConnectListBinding
import com.pridavel.dth.ui.adapter.DevicesScanAdapter
import com.pridavel.dth.viewModel.DevicesActivityViewModel

class DevicesConnectActivity : BaseActivity<DevicesActivityViewModel, ActivityDevicesConnectListBinding>() {
    private val ble: Ble<DevicesBean> by lazy { Ble.getInstance() }
    /**
     * Set by a list tap and cleared by the observer after every emission, so only a connection the
     * user picked leads to MainActivity; devices found by scan or already connected only fill the
     * header.
     */
    private var isUserSelect: Boolean = false
    private val callback = object : BleConnectCallback<DevicesBean>() {
        override fun onConnectionChanged(device: DevicesBean?) {
            if (device?.isConnected == true) {
                // save Devices
                val json = SPUtils.getString("devices", "")
                // When nothing is stored or parsing yields null, an empty list is used instead.
                val devices : ArrayList<DevicesBean> = Gson().fromJson(json, object : TypeToken<ArrayList<DevicesBean>>() {}.type) ?: arrayListOf()
                val devicesBean = devices.firstOrNull { it.address ==  device.address }
                // An address already saved is not stored twice. With [A, B] saved, connecting B
                // writes nothing, while connecting C writes [A, B, C].
                if(devicesBean != null){
                    viewModel.connectedDevices.value = device
                    return
                }
                devices.add(device)
                val jsonGson = Gson().toJson(devices)
                SPUtils.put("devices", jsonGson)
                viewModel.connectedDevices.value = device
            } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // On disconnect, any running scan is stopped before a new one starts, so scans
                // never run twice. A screen no longer shown scans again only when it returns.
                stopScan()
                searchDevices()
            }
        }
    }

    private val devicesAdapter: DevicesScanAdapter by lazy {
        DevicesScanAdapter(viewModel.devicesScanList).apply {
            setOnItemClickListener { adapter, _, position ->
                isUserSelect = true
                // Every tapped device shares the one callback, so saving and the LiveData update
                // work the same for all connections.
                ble.connect(getItem(position), callback)
            }
        }
    }

    private val rotateAnimator: ObjectAnimator by lazy {
        // One full turn per second, repeated without end until a scan callback cancels it.
        ObjectAnimator.ofFloat(binding.ivScan, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun contentLayout() = R.layout.activity_devices_connect_list
    override fun initView(savedInstanceState: Bundle?) {
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.adapter = devicesAdapter
        viewModel.connectedDevices.observe(this) {
            Log.e("aaaaa","sssss${it?.name}  ${it?.address}")
            binding.devices = it
            if (it != null) {
                // The connected device is taken out of the scan list so it shows only in the
                // header.
                devicesAdapter.remove(it)
                binding.vBg.visibility = View.VISIBLE
                binding.ivBle.visibility = View.VISIBLE
                binding.tvDevicesId.visibility = View.VISIBLE
                binding.tvName.visibility = View.VISIBLE
                binding.tvDisconnect.visibility = View.VISIBLE
                if(isUserSelect){
                    stopScan()
                    startActivity(Intent(this, MainActivity::class.java).apply { putExtra("device", binding.devices)})
                    finish()
                }
            } else {
                binding.vBg.visibility = View.GONE
                binding.ivBle.visibility = View.GONE
                binding.tvDevicesId.visibility = View.GONE
                binding.tvName.visibility = View.GONE
                binding.tvDisconnect.visibility = View.GONE
            }
            isUserSelect = false
        }
        binding.ivBack.setOnClickListener {
            stopScan()
            finish()
        }
        // A device the Ble instance already reports as connected fills the header when the screen
        // opens; isUserSelect is still false, so no navigation follows.
        val connectedDevices = ble.connectedDevices
        connectedDevices.firstOrNull()?.let {
            viewModel.connectedDevices.value = it
        }
        binding.btnAddDevices.setOnClickListener {
            stopScan()
            initData()
        }
        binding.tvDisconnect.setOnClickListener {
            // Only acts while a device is shown: it disconnects everything, puts the device back
            // at the top of the list and clears the LiveData, which hides the header.
            viewModel.connectedDevices.value?.let {
                ble.disconnectAll()
                devicesAdapter.add(0, it)
                viewModel.connectedDevices.value = null
            }
        }
        binding.vBg.setOnClickListener {
            // The header opens MainActivity only while its device is still connected, after a 500
            // ms delay in which scanning is stopped.
            if (viewModel.connectedDevices.value != null && viewModel.connectedDevices.value!!.isConnected) {
                binding.root.postDelayed({
                    stopScan()
                    startActivity(Intent(this, MainActivity::class.java).apply { putExtra("device", viewModel.connectedDevices.value) })
                    finish()
                }, 500)

            }
        }
        ble.setBleStatusCallback {
            Toaster.show("? $it")
        }
    }

    private fun stopScan() {
        // Guards against stopping a scan that is not running.
        if (ble.isScanning) {
            ble.stopScan()
        }
    }


    /**
     * Also run by the add button after any scan is stopped, so pressing it restarts scanning from
     * scratch.
     */
    override fun initData() {
        Extend.requestBluetoothPermission(this,
            {
                ble.apply {
                    if (isScanning) {
                        stopScan()
                    }
                    searchDevices()
                }
            },
            {
                Toaster.show("蓝牙权限未开启")
            })
    }

    /**
     * Leaving the screen ends scanning; the lifecycle check in callback keeps a disconnect from
     * restarting it while hidden.
     */
    override fun onStop() {
        super.onStop()
        stopScan()
    }

    private fun searchDevices() {
        ble.startScan(object : BleScanCallback<DevicesBean>() {
            // Null devices are dropped, connected ones go to the header and unnamed ones are
            // skipped. A known address replaces its row in place, so with [A, B] listed a new
            // result for B updates row 1, while D is appended. The return inside forEachIndexed
            // leaves onLeScan itself.
            override fun onLeScan(device: DevicesBean?, rssi: Int, scanRecord: ByteArray?) {
                if (device == null) return
                if (device.isConnected) {
                    viewModel.connectedDevices.value = device
                }
                if (device.name.isNullOrEmpty()) return
                LogUtils.e("scan: ${device.name} ${device.address}")
                devicesAdapter.items.forEachIndexed { index, item ->
                    if (item.address == device.address) {
                        devicesAdapter.set(index, device)
                        return
                    }
                }
                devicesAdapter.add(device)
            }

            override fun onStart() {
                super.onStart()
                rotateAnimator.start()
            }

            override fun onStop() {
                super.onStop()
                rotateAnimator.cancel()
            }

            // A failed scan stops the spinner and shows the error code.
            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                rotateAnimator.cancel()
                Toaster.show("fil: $errorCode")
            }
        })
    }
}
