/*
 * Downloads a firmware zip named by the server's latest-version answer and flashes it to a
 * Bluetooth device over DFU, showing progress in a dialog. initView reads the device and current
 * version from the intent, observes the latest-version LiveData, and wires the update button to
 * requestPermission, which enqueues a DownloadManager request and stores its id in downloadId. The
 * completion broadcast is matched against that id, runtime permissions are requested, and the DFU
 * service is started with the downloaded file. The listener then drives the UI: it shows a dialog
 * when the process starts, updates its percent, and finishes the screen with result 101 on
 * completion. The receiver and listeners are registered in initView and released in onDestroy.
 */
package com.pridavel.dth.ui

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import cn.com.heaton.blelibrary.ble.Ble
import com.base.setOnClick
import com.base.base.BaseActivity
import com.base.bean.DevicesBean
import com.base.extend.toast
import com.base.utils.LogUtils
import com.permissionx.guolindev.PermissionX
import com.pridavel.DfuService
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ActivityUpdateVersionBinding
import com.pridavel.dth.viewModel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuLogListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class UpdateVersionActivity :
    BaseActivity<MainActivityViewModel, ActivityUpdateVersionBinding>() {

    /**
     * Set first from the intent, then replaced by the Ble library's instance for the same address;
     * its address and name feed the DFU initiator, with empty strings when null.
     */
    private var mDevice: DevicesBean? = null
    private val ble: Ble<DevicesBean> by lazy {
        Ble.getInstance()
    }
    /**
     * Current firmware version from the intent; compared by plain string equality with the
     * server's version to decide whether an update is offered.
     */
    private var version: String? = null
    /**
     * Id of the last enqueued download, zero until the button starts one; each press overwrites
     * it, so only the latest download's completion starts DFU.
     */
    var downloadId: Long = 0
    val downloadManager: DownloadManager by lazy {
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    // 固件下载完成后申请权限并启动 DFU 升级
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The app receives a completion broadcast for each of its downloads, so comparing with
            // the stored id ignores the others; a null intent gives null and does nothing.
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId != null && downloadId == this@UpdateVersionActivity.downloadId) {
                // Bluetooth runtime permissions are added only from Android 12 (S), and the
                // connected-device foreground service permission only from Android 14.
                val permissions = mutableListOf<String>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
                    permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                    permissions.add(Manifest.permission.BLUETOOTH_SCAN)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    permissions.add(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    permissions.add(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                }
                // The update begins only when every listed permission is granted; otherwise the
                // loading indicator is dismissed and the user is told to grant and retry.
                PermissionX.init(this@UpdateVersionActivity)
                    .permissions(
                        permissions
                    ).request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // Only a successful download has a file; a failed one gives null.
                            val zipUri =
                                downloadManager.getUriForDownloadedFile(this@UpdateVersionActivity.downloadId)
                            if (zipUri == null) {
                                dismissLoading()
                                toast("固件下载失败！！")
                                return@request
                            }
                            //启动升级服务
                            val starter = DfuServiceInitiator(mDevice?.address?:"")
                                .setDeviceName(mDevice?.name ?: "")
                                .setKeepBond(true)
                                .setZip(zipUri)
                            // Packet receipt notifications are enabled only on Android 12 and
                            // later; older versions keep the library's default.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                starter.setPacketsReceiptNotificationsEnabled(true)
                            }
                            // A device in legacy DFU may come back under a different address, so
                            // the library scans for it, giving up after 10000 ms; setRebootTime
                            // sets a 10000 ms wait after the device reboots.
                            starter.setForceScanningForNewAddressInLegacyDfu(true)
                            starter.setScanTimeout(10000)
                            starter.setRebootTime(10000)
                            // Runs the service in the foreground with a notification, using the
                            // channel created in initView on Android 8 and later.
                            starter.setForeground(true)
                            // Progress and log events from DfuService come back through the
                            // listener registered in initView.
                            starter.start(
                                this@UpdateVersionActivity,
                                DfuService::class.java
                            )
                        } else {
                            dismissLoading()
                            toast("请授权后重试！")
                        }
                    }
            }
        }
    }

    internal var updateDialog: UpdateDialog? = null
    /**
     * Lazy so that register and unregister receive the same object; one instance serves as both
     * progress and log listener.
     */
    private val listener by lazy {
        object : DfuProgressListenerAdapter(), DfuLogListener {
            override fun onDeviceConnected(deviceAddress: String) {
                super.onDeviceConnected(deviceAddress)
            }

            /**
             * On success the dialog closes, result code 101 is set for the calling screen and the
             * activity finishes.
             */
            override fun onDfuCompleted(deviceAddress: String) {
                super.onDfuCompleted(deviceAddress)
                updateDialog?.dismiss()
                setResult(101)
                finish()
                toast("恭喜你升级成功！！")
            }

            /**
             * A disconnect only hides the loading indicator; the progress dialog stays open.
             */
            override fun onDeviceDisconnected(deviceAddress: String) {
                super.onDeviceDisconnected(deviceAddress)
                dismissLoading()
            }

            /**
             * Swaps the loading indicator for a new UpdateDialog per run; showNow commits at once,
             * so isAdded is already true for the first progress update.
             */
            override fun onDfuProcessStarted(deviceAddress: String) {
                super.onDfuProcessStarted(deviceAddress)
                dismissLoading()
                updateDialog = UpdateDialog()
                updateDialog?.showNow(
                    supportFragmentManager,
                    "updateDialog$deviceAddress"
                )
            }

            override fun onProgressChanged(
                deviceAddress: String,
                percent: Int,
                speed: Float,
                avgSpeed: Float,
                currentPart: Int,
                partsTotal: Int
            ) {
                super.onProgressChanged(
                    deviceAddress,
                    percent,
                    speed,
                    avgSpeed,
                    currentPart,
                    partsTotal
                )
                // Posted to the main dispatcher in the activity's lifecycle scope, so updates stop
                // once the activity is destroyed; they are skipped while the dialog is not
                // attached.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (updateDialog?.isAdded == true) {
                        updateDialog?.updateProgress(percent)
                    }
                }
                LogUtils.d("onProgressChanged: $percent speed: $speed avgSpeed: $avgSpeed currentPart: $currentPart partsTotal: $partsTotal")
            }

            /**
             * Every DFU log event goes to the error log, whatever its level.
             */
            override fun onLogEvent(deviceAddress: String?, level: Int, message: String?) {
                LogUtils.e("onLogEvent: $message level: $level")
            }
        }
    }

    override fun contentLayout(): Int = R.layout.activity_update_version
    override fun initView(savedInstanceState: Bundle?) {
        // Registered for the screen's whole life, so a download that completes while the screen is
        // stopped still starts the update.
        registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            RECEIVER_EXPORTED
        )
        DfuServiceListenerHelper.registerProgressListener(this, listener)
        DfuServiceListenerHelper.registerLogListener(this, listener)
        // Notification channels exist only from Android 8 (O), and the foreground DFU notification
        // needs one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(this)
        }
        binding.ivBack.setOnClick {
            finish()
        }
        // The typed getParcelableExtra overload exists only from Android 13 (TIRAMISU).
        mDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("device", DevicesBean::class.java)
        } else {
            intent.getParcelableExtra("device")
        }
        version = intent.getStringExtra("version")
        binding.tvNowVersion.text = getString(R.string.now_version, version)
        // The intent's device only supplies the address used to look up the Ble instance.
        mDevice = ble.getBleDevice(mDevice?.address)
        val latestVersion = viewModel.getLatestVersion()
        // Each emission sets a new click listener on the button, replacing the previous one, so
        // the button always uses the latest data.
        latestVersion.observe(this) {
            if (it.success) {
                val data = it.data
                data?.let {
                    binding.tvNewVersion.text = getString(R.string.new_v_version, data.version_name)
                    // The label shows version_name but the comparison uses version; e.g. "1.0.2"
                    // against "1.0.3" enables the button with the hint icon, while equal values
                    // disable it and clear the icon.
                    if (version == data.version) {
                        binding.btnUpdate.isEnabled = false
                        binding.tvNewVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        binding.btnUpdate.isEnabled = true
                        binding.tvNewVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_update_hint, 0)
                    }
                    binding.btnUpdate.setOnClick {
                        if (data.version == version) {
                            toast("当前已是最新版本")
                        } else {
                            // The loading indicator stays up until a permission refusal, a missing
                            // file, a disconnect or the start of DFU dismisses it.
                            showLoading("正在加载版本...")
                            requestPermission(data.file_url)
                        }
                    }
                    binding.tvUpdateContent.text = data.update_notes
                }
            } else {
                toast("获取最新版本失败！！")
            }
        }
    }

    override fun initData() {

    }

    /**
     * Only enqueues the firmware download; permissions are requested afterwards, in the receiver,
     * once the download completes.
     */
    private fun requestPermission(url: String) {
        // Takes the part after the last slash: "a/b/fw.zip" gives "fw.zip", and a URL with no
        // slash gives the whole string, since -1 + 1 is 0.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        // Saves into the public Downloads folder under that name, with a notification during and
        // after the download, over mobile or Wi-Fi.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setDescription("Downloading file...")
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)

        // enqueue returns at once; completion arrives later through the receiver, which matches
        // this id.
        downloadId = downloadManager.enqueue(request)
    }

    /**
     * Releases the receiver and both listener registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        DfuServiceListenerHelper.unregisterProgressListener(this, listener)
        DfuServiceListenerHelper.unregisterLogListener(this, listener)
    }
}
