/*
 * Shows the saved device history in a list and marks each entry as usable when a BLE scan finds a
 * device with the same address. It opens MainActivity with the chosen device only when that device
 * is marked usable. When Bluetooth permission is granted, searchDevices starts a scan, and a
 * single coroutine chain called loop repeats the permission request and the scan every 10 seconds.
 * The flags permissionOpen and loopStart control that chain, and onStop clears both flags and
 * stops scanning. Deleting, clearing and refreshing change the view model first and then resubmit
 * the history list.
 */
package com.pridavel.dth.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import com.base.base.BaseActivity
import com.base.bean.DevicesBean
import com.base.extend.toast
import com.hjq.toast.Toaster
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ActivityDevicesListBinding
import com.pridavel.dth.ui.adapter.DevicesAdapter
import com.pridavel.dth.viewModel.DevicesActivityViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DevicesListActivity : BaseActivity<DevicesActivityViewModel, ActivityDevicesListBinding>() {
    /**
     * Set true only in the permission-granted callback and set false on denial and in onStop;
     * loop() stops scheduling further passes once it is false.
     */
    private var permissionOpen = false
    private var ble: Ble<DevicesBean>? = null

    private var scanJob :Job? = null
    /**
     * The adapter is created lazily from the view model history. A callback id of 0 deletes that
     * entry and resubmits the history, and any other id goes through the same permission check and
     * launch as a row tap.
     */
    private val devicesAdapter: DevicesAdapter by lazy {
        DevicesAdapter(viewModel.requestDevicesHistory()) { position, id ->
            val bean = getItem(position)

            if (bean != null) {
                if (id == 0) {
                    viewModel.deleteDevice(bean)
                    submitList(viewModel.requestDevicesHistory())
                } else {
                    Extend.requestBluetoothPermission(this@DevicesListActivity, {
                        // In the shown code only onLeScan puts "canUse" to true, so an entry not
                        // yet seen in a scan shows the toast instead of opening.
                        if (bean.get("canUse") != true) {
                            Toaster.show(getString(R.string.buzaifanweinei))
                            return@requestBluetoothPermission
                        }
                        ble?.disconnectAll()
                        startActivity(
                            Intent(
                                this@DevicesListActivity,
                                MainActivity::class.java
                            ).apply { putExtra("device", bean) })
                    })
                }
            }
        }.apply {
            // A row tap repeats the non-zero id path, so both places must change together.
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                if (bean != null) {
                    Extend.requestBluetoothPermission(this@DevicesListActivity, {
                        if (bean.get("canUse") != true) {
                            Toaster.show(getString(R.string.buzaifanweinei))
                            return@requestBluetoothPermission
                        }
                        ble?.disconnectAll()
                        startActivity(
                            Intent(
                                this@DevicesListActivity,
                                MainActivity::class.java
                            ).apply { putExtra("device", bean) })
                    })
                }
            }
        }
    }

    override fun contentLayout(): Int {
        return R.layout.activity_devices_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The instance is typed to DevicesBean, so scan callbacks deliver DevicesBean objects
        // whose address can be compared with history entries.
        ble = Ble.getInstance<DevicesBean>()
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.adapter = devicesAdapter

        binding.btnAddDevices.setOnClickListener {
            startActivity(Intent(this, DevicesConnectActivity::class.java))
        }

        binding.ivClean.setOnClickListener {
            val dialog = AskDialog()
            dialog.apply {
                tipText = application.getString(R.string.clean_tip)
                confirmText = application.getString(R.string.clean)
                confirmColor = Color.WHITE
                confirmBgColor = Color.parseColor("#FF0000")
                // Clearing the view model does not update the adapter by itself, so the history is
                // submitted again to empty the list.
                onConfirmClick = {
                    this@DevicesListActivity.viewModel.cleanDevices()
                    devicesAdapter.submitList(this@DevicesListActivity.viewModel.requestDevicesHistory())
                }
                show(supportFragmentManager, "ask")
            }
        }
        binding.swRefLayout.setOnRefreshListener {
            // Checking for null first keeps the !! from throwing, since ble is assigned only here
            // in initView.
            if (ble != null && ble!!.isScanning())
                ble?.stopScan()
            binding.swRefLayout.isRefreshing = true
            // If a chain is already running, this only stops the current scan; the next pass
            // rescans within 10 seconds and clears the spinner from the scan's onStart. Otherwise
            // permission is asked again, which scans and starts the chain or clears the spinner.
            if (!loopStart)
                requestBluetoothPermission()
        }
        requestBluetoothPermission()
    }

    private fun requestBluetoothPermission() {
        // The first lambda runs on grant and the second on denial; a denial clears the spinner
        // because no scan callback will.
        Extend.requestBluetoothPermission(this, {
            permissionOpen = true

            searchDevices()
            // Only the first grant starts loop; grants that come from loop's own passes only
            // rescan.
            if (!loopStart)
                loop()
        }, {
            permissionOpen = false
            binding.swRefLayout.isRefreshing = false
        })
    }

    override fun initData() {
        if (!permissionOpen)//保证已经获得了ble权限才能找
            requestBluetoothPermission()
        devicesAdapter.submitList(viewModel.requestDevicesHistory())
    }

    override fun onStop() {
        super.onStop()
        permissionOpen = false
        // Clearing loopStart lets the next grant start a new chain, and clearing permissionOpen
        // makes a pending pass return once its delay ends.
        loopStart = false
        ble?.stopScan()

    }

    private fun searchDevices() {
        // Each early return clears the refresh spinner itself, because no scan starts and so no
        // scan callback will clear it.
        if (ble?.isSupportBle(application) != true) {
            toast(this, getString(R.string.ble_error_tip))
            binding.swRefLayout.isRefreshing = false
            return
        }
        if (ble?.isBleEnable != true) {
            // No scan runs on this pass; the next loop pass or a refresh tries again.
            ble?.turnOnBlueTooth(this)
            binding.swRefLayout.isRefreshing = false
            return
        }
        if (ble?.isScanning == true) ble?.stopScan()
        ble?.startScan(object : BleScanCallback<DevicesBean>() {
            override fun onLeScan(bean: DevicesBean?, rssi: Int, scanRecord: ByteArray?) {
                bean?.let {
                    // A matching entry is replaced in place by the scanned bean flagged canUse.
                    // For example, with history [A, B] and a scan returning B's address, index 1
                    // is set.
                    devicesAdapter.items.forEachIndexed { index, b ->
                        if (b.address == it.address) {
                            it.put("canUse", true)
                            devicesAdapter.set(index, it)
                        }
                    }
                }
            }

            override fun onStart() {
                binding.swRefLayout.isRefreshing = false
                super.onStart()
            }

            override fun onScanFailed(errorCode: Int) {
                binding.swRefLayout.isRefreshing = false
                super.onScanFailed(errorCode)
                // Error code 2 releases BLE and finishes the activity, and the toast below still
                // shows.
                if (errorCode == 2) {
                    ble?.released()
                    finish()
                }
                Toaster.show("fil: ${errorCode}")
                binding.swRefLayout.isRefreshing = false
            }

            override fun onStop() {
                super.onStop()
                binding.swRefLayout.isRefreshing = false
            }
        })
    }

    override fun onStart() {
        super.onStart()

    }

    var loopStart = false
    /**
     * Each pass launches a new coroutine in lifecycleScope instead of nesting calls, and
     * destroying the activity cancels a pending delay.
     */
    fun loop() {
        if (!permissionOpen) return
        loopStart = true
        // Re-check permission and rescan every 10 seconds while permission stays granted
        lifecycleScope.launch {
            requestBluetoothPermission()
            delay(10 * 1000)
            loop()
        }

    }

    override fun onBackPressMy(isOn: Boolean, func: () -> Unit) {
        // This always passes true and its own block in place of func, so a back press releases BLE
        // and finishes.
        super.onBackPressMy(true) {
            ble?.released()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
    }
}
