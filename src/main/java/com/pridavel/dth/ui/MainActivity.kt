/*
 * Shows one BLE device's details and live readings, lets the user connect or disconnect it, and
 * opens the offset, calibration and upgrade screens. A connect callback reacts to link changes. On
 * connection it starts a periodic RSSI poll, and once services are discovered it walks every
 * characteristic, reading some once and subscribing to notifications on others. The read and
 * notify helpers suspend until the library answers, so those GATT requests go out one at a time.
 * Read results pass through the view model into pageData, whose observer copies them to the views,
 * while notifications write straight to the views on the main thread.
 */
package com.pridavel.dth.ui

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.LevelListDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback
import cn.com.heaton.blelibrary.ble.callback.BleReadRssiCallback
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.base.base.BaseActivity
import com.base.bean.DevicesBean
import com.base.extend.activityList
import com.base.extend.toast
import com.base.setOnClick
import com.base.utils.LogUtils
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ActivityMainBinding
import com.pridavel.dth.viewModel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.text.Charsets

/**
 * The activity owns the single connect callback and the state its callbacks share: mDevice, the
 * previous cadence sample and the firmware version text.
 */
class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>() {
    /**
     * Starts as the "device" extra and is replaced by each device the connect callback reports;
     * the button states, the RSSI loop and the reads and subscriptions all use it.
     */
    var mDevice: DevicesBean? = null

    /**
     * Previous value parsed from hex characters 10–13 of a deviceW notification; with lastTime it
     * forms the earlier sample the RPM figure is computed against.
     */
    var lastPower: Double = 0.0
    /**
     * Previous event time from hex characters 14–17 of a deviceW notification; 0.0 means no
     * earlier sample yet, so the next notification only seeds it.
     */
    var lastTime: Double = 0.0

    /**
     * Firmware text taken from pageData's deviceSoftVersion, empty when that is null; handed to
     * UpdateVersionActivity as the "version" extra.
     */
    private var version = ""
    override fun contentLayout(): Int {
        return R.layout.activity_main
    }

    /**
     * Wires the buttons and observers, reads the intent extras, then either starts connecting or
     * shows the disconnected state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            ivHelp.setOnClick {
                AboutDialog().showNow(supportFragmentManager, "AboutDialog")
            }
            btnDisconnect.setOnClickListener {
                connectAction()
            }
            btnDisconnect2.setOnClick {
                connectAction()
            }
            // Each of the three screens gets the current mDevice and is started through
            // launcherActivity, so its result code can trigger a re-read or a reconnect.
            btnAdjustment.setOnClickListener {
                val intent = Intent(this@MainActivity, PowerOffsetAdjustment::class.java)
                intent.putExtra("device", mDevice)
                launcherActivity.launch(intent)
            }
            btnCalibration.setOnClickListener {
                val intent = Intent(this@MainActivity, ZeroPointCalibrationActivity::class.java)
                intent.putExtra("device", mDevice)
                launcherActivity.launch(intent)
            }
            btnUpgrade.setOnClickListener {
                val intent = Intent(this@MainActivity, UpdateVersionActivity::class.java)
                intent.putExtra("device", mDevice)
                intent.putExtra("version", version)
                launcherActivity.launch(intent)
            }
            // Swaps the device name's end icon between open and closed to match showMoreInfo, and
            // copies the flag into the binding's showMore.
            viewModel.showMoreInfo.observe(this@MainActivity) {
                showMore = it
                if (it) {
                    tvDeviceName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_device_info_open,
                        0
                    )
                } else {
                    tvDeviceName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_device_info_close,
                        0
                    )
                }
            }
            // A null showMoreInfo counts as false, so the first tap sets it to true.
            tvDeviceName.setOnClick {
                if (viewModel.showMoreInfo.value == true) {
                    viewModel.showMoreInfo.value = false
                } else {
                    viewModel.showMoreInfo.value = true
                }
            }
            // The typed getParcelableExtra exists only from Android 13 (TIRAMISU); older versions
            // need the untyped call.
            mDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("device", DevicesBean::class.java)
            } else {
                intent.getParcelableExtra("device")
            }
            // Defaults to true, so a launch without the extra connects at once; the language
            // change below sets it when recreating.
            val isContent = intent.getBooleanExtra("isContent", true)
            // A device name of "--" means the data has not arrived, so the loading indicator stays
            // up until a real name is set. The subtitle comes from mDevice's address rather than
            // from pageData, and the offset gets "%" appended.
            viewModel.pageData.observe(this@MainActivity) {
                if (it.deviceName != "--") {
                    dismissLoading()
                }
                tvDeviceName.text = it.deviceName
                tvDeviceSubName.text = mDevice?.address?:""
                tvDeviceVersion.text = it.deviceVersion
                tvFirmwareValue.text = it.deviceSoftVersion
                tvBatteryValue.text = it.deviceElectricity
                tvPowerValue.text = it.deviceOffset + "%"
                version = it.deviceSoftVersion ?: ""
            }
            // When the dialog closes with a code different from lastLanguageCode, the activity is
            // recreated to apply it. The current connection state goes into "isContent" first, so
            // the new instance reconnects only if the device was connected.
            spLanguage.setOnClick {
                val dialog = ChangeLanguageDialog()
                dialog.onDismiss = {
                    if (it != lastLanguageCode) {
                        intent.putExtra("isContent", mDevice?.isConnected)
                        recreate()
                    }
                }
                dialog.showNow(supportFragmentManager, "ChangeLanguageDialog")
            }

            // The connected path shows loading until a device name arrives. The other path shows
            // the same disconnected views as the connect callback's else branch.
            if (isContent) {
                showLoading()
                ble.connect(mDevice?.address, connectCallback)
                tvPowerRpm.text = "0"
            } else {
                tvConnectErrorTip.visibility = View.VISIBLE
                btnDisconnect.text = getString(R.string.connect)
                updateSignalLevel(0)
                viewModel.cleanData()
                tvPowerW.text = "--"
                tvPowerRpm.text = "--"
                tvPowerRl.text = "--"
                // Each button is enabled only when mDevice exists and isConnected is not false.
                btnAdjustment.isEnabled =
                    !(mDevice == null || mDevice?.isConnected == false)
                btnCalibration.isEnabled =
                    !(mDevice == null || mDevice?.isConnected == false)
                btnUpgrade.isEnabled =
                    !(mDevice == null || mDevice?.isConnected == false)
            }
        }
    }

    /**
     * Disconnecting a connected device needs confirmation through AskDialog. Otherwise a new
     * connect starts with the same connectCallback and a loading indicator.
     */
    private fun connectAction() {
        if (mDevice?.isConnected == true) {
            val dialog = AskDialog().apply {
                tipText = this@MainActivity.getString(R.string.disconnect_tip)
                confirmText = this@MainActivity.getString(R.string.disconnect)
                confirmColor = Color.parseColor("#FFFF4A5D")
                confirmBgColor = Color.parseColor("#FFEBEBEB")
                onConfirmClick = {
                    ble.disconnect(mDevice)
                }
            }
            dialog.showNow(supportFragmentManager, "1ask1")
        } else {
            showLoading()
            ble.connect(mDevice?.address, connectCallback)
        }
    }

    override fun initData() {

    }

    /**
     * This one instance is passed to every ble.connect call here and is removed in onDestroy.
     */
    private val connectCallback = object : BleConnectCallback<DevicesBean>() {
        // Adopts the reported device as mDevice, then sets the connect text, the error tip and the
        // three buttons from its state. On disconnect it clears the view model and puts "--" in
        // the live readings. The RSSI loop ends by itself because it checks mDevice.isConnected.
        override fun onConnectionChanged(device: DevicesBean?) {
            mDevice = device
            if (device?.isConnected == true) {
                binding.tvConnectErrorTip.visibility = View.GONE
                binding.btnDisconnect.text = getString(R.string.disconnect)
                if (device?.isConnected == true)
                    startRssiReadingTask()
            } else {
                binding.tvConnectErrorTip.visibility = View.VISIBLE
                binding.btnDisconnect.text = getString(R.string.connect)
                updateSignalLevel(0)
                viewModel.cleanData()
                binding.tvPowerW.text = "--"
                binding.tvPowerRpm.text = "--"
                binding.tvPowerRl.text = "--"
            }
            binding.btnAdjustment.isEnabled =
                !(device == null || device.isConnected == false)
            binding.btnCalibration.isEnabled =
                !(device == null || device.isConnected == false)
            binding.btnUpgrade.isEnabled =
                !(device == null || device.isConnected == false)
        }

        // The discovery work is the first lambda given to Extend.requestBluetoothPermission, and
        // the toast is the second. The work runs on the IO dispatcher, where each readCallBack or
        // notifyCallBack suspends until the library reports back. That keeps only one GATT request
        // outstanding at a time, since Android's GATT client accepts one pending operation per
        // connection. Characteristics matching none of the UUIDs are skipped.
        override fun onServicesDiscovered(device: DevicesBean, gatt: BluetoothGatt?) {
            super.onServicesDiscovered(device, gatt)
            Extend.requestBluetoothPermission(this@MainActivity, {
                val services = gatt?.services
                lifecycleScope.launch(Dispatchers.IO) {
                    services?.forEach {
                        it.characteristics?.forEach { characteristic ->
                            LogUtils.i("UUID:${it.uuid}  Characteristic:${characteristic.uuid}")
                            // UUID equality compares the 128-bit value, so these matches ignore
                            // the case of the constant strings.
                            when (characteristic.uuid) {
                                UUID.fromString(deviceName) -> {
                                    readCallBack(
                                        device = device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }

                                UUID.fromString(deviceFrom) -> {
                                    readCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }

                                UUID.fromString(deviceVersion) -> {
                                    readCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }

                                UUID.fromString(deviceSoftVersion) -> {
                                    readCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }

                                // Battery gets a one-time read for its initial value and a
                                // notification subscription for later changes.
                                UUID.fromString(deviceElectricity) -> {
                                    readCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                    notifyCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }

                                UUID.fromString(deviceW) -> {
                                    notifyCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }

                                // deviceOffset is read once; later offset updates arrive as
                                // notifications on deviceOffset2.
                                UUID.fromString(deviceOffset) -> {
                                    readCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }

                                UUID.fromString(deviceOffset2) -> {
                                    notifyCallBack(
                                        device,
                                        serviceUUID = it.uuid,
                                        characteristicUUID = characteristic.uuid
                                    )
                                }
                            }
                        }
                    }
                    // Restarts the RSSI loop after setup; startRssiReadingTask cancels the loop
                    // begun in onConnectionChanged, so only one keeps running.
                    startRssiReadingTask()
                }
            }, {
                toast(this@MainActivity, "请授权后重试！")
            })
        }

        // Shows loading again; pageData's observer hides it once a real device name arrives.
        override fun onReady(device: DevicesBean) {
            super.onReady(device)
            showLoading()
        }

        // A failed connection closes this screen after the toast.
        override fun onConnectFailed(device: DevicesBean, errorCode: Int) {
            super.onConnectFailed(device, errorCode)
            toast(
                this@MainActivity,
                getString(R.string.disconnect_toast_tip)
            )
            dismissLoading()
            finish()
        }

        override fun onConnectCancel(device: DevicesBean) {
            super.onConnectCancel(device)
            dismissLoading()
        }
    }


    /**
     * The current RSSI polling loop, kept so a restart can cancel it.
     */
    var job: Job? = null

    /**
     * The loop runs on lifecycleScope's main dispatcher. It ends when mDevice is no longer
     * connected, when the next call cancels it, or when the activity is destroyed. The flag is
     * checked only between passes, so a disconnect is noticed up to 5000 ms later.
     */
    internal fun startRssiReadingTask() {
        job?.cancel()
        job = this@MainActivity.lifecycleScope.launch {
            while (mDevice?.isConnected == true) {
                readRssiValue()
                delay(5000)
            }
        }
    }

    /**
     * Does not wait for the answer: it only issues ble.readRssi, and the success callback posts
     * the value to the UI thread. With no device, or on failure, nothing changes.
     */
    private suspend fun readRssiValue() {
        mDevice?.let {
            ble.readRssi(it, object : BleReadRssiCallback<DevicesBean>() {
                override fun onReadRssiSuccess(device: DevicesBean, rssi: Int) {
                    super.onReadRssiSuccess(device, rssi)
                    runOnUiThread {
                        updateSignalLevel(rssi)
                    }
                }
            })
        }
    }

    /**
     * Obtained lazily from Ble.getInstance on first use, which comes in initView.
     */
    internal val ble: Ble<DevicesBean> by lazy {
        Ble.getInstance()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. Result code 100 re-reads the deviceOffset characteristic
     * under serviceUUID so the offset display refreshes.
     */
    private val launcherActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch(Dispatchers.IO) {
                if (it.resultCode == 100) {
                    readCallBack(
                        mDevice,
                        serviceUUID = UUID.fromString(serviceUUID),
                        characteristicUUID = UUID.fromString(deviceOffset),
                    )
                }
                if (it.resultCode == 101) {
                    // reconnect if the device is no longer connected
                    lifecycleScope.launch {
                        // A missing device record and a disconnected one both lead to autoConnect.
                        val bleDevice = ble.getBleDevice(mDevice?.address ?: "")
                        if (bleDevice == null || !bleDevice.isConnected)
                            ble.autoConnect(mDevice, true)
                    }
                }
            }
        }

    /**
     * Shows the raw RSSI and maps it to the signal icon's level in steps of 20. For example, -75
     * dBm is above -80 but not above -60, so it gets 40, and anything above -20 gets 100. If the
     * image is not a LevelListDrawable, only the text changes.
     */
    private fun updateSignalLevel(rssi: Int) {
        binding.tvSignalValue.text = "${rssi}dBm"
        val drawable = binding.ivSignal.drawable
        val levelListDrawable = drawable as? LevelListDrawable
        val level =
            when { // dBm to level
                rssi <= -100 -> 0
                rssi <= -80 -> 20
                rssi <= -60 -> 40
                rssi <= -40 -> 60
                rssi <= -20 -> 80
                else -> 100
            }
        levelListDrawable?.level = level
    }

    /**
     * Suspends until the library reports the read and returns true on success or false on failure.
     * A success also routes the value to the view model by characteristic UUID, and a
     * characteristic not listed still returns true. The lambda given to resume only logs when the
     * waiting coroutine was already cancelled.
     */
    suspend fun readCallBack(
        device: DevicesBean?,
        serviceUUID: UUID,
        characteristicUUID: UUID
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            ble.readByUuid(
                device,
                serviceUUID,
                characteristicUUID,
                object : BleReadCallback<DevicesBean?>() {
                    override fun onReadSuccess(device: DevicesBean?, characteristic: BluetoothGattCharacteristic?) {
                        // Text characteristics are decoded as UTF-8, and a null value gives an
                        // empty string.
                        when (characteristic?.uuid) {
                            UUID.fromString(deviceName) -> {
                                viewModel.setDevicesName(
                                    String(
                                        characteristic?.value ?: byteArrayOf(),
                                        Charsets.UTF_8
                                    ))
                            }

                            UUID.fromString(deviceFrom) -> {
                                viewModel.setDevicesSubName(
                                    String(
                                        characteristic?.value ?: byteArrayOf(),
                                        Charsets.UTF_8
                                    ))
                            }

                            UUID.fromString(deviceVersion) -> {
                                viewModel.setDevicesVersion(
                                    String(
                                        characteristic?.value ?: byteArrayOf(),
                                        Charsets.UTF_8
                                    ))
                            }

                            UUID.fromString(deviceSoftVersion) -> {
                                viewModel.setDevicesSoftVersion(
                                    String(
                                        characteristic?.value ?: byteArrayOf(),
                                        Charsets.UTF_8
                                    ))
                            }

                            // The battery text is the result of Extend.decimalValue on the value's
                            // hex text, followed by "%".
                            UUID.fromString(deviceElectricity) -> {
                                viewModel.setDevicesElectricity(
                                    "${Extend.decimalValue(ByteUtils.bytes2HexStr(characteristic?.value))}%")
                            }

                            UUID.fromString(deviceOffset) -> {
                                // Skips the first two hex characters and passes the next eight to
                                // Extend.hexToFloat. A float of 1.025 gives 2.5, shown as "+2.5";
                                // 0.98 gives "-2.0"; exactly 1.0 gives "0.0". String.format uses
                                // the default locale, so the decimal separator follows the device
                                // language.
                                val offsetAll = ByteUtils.bytes2HexStr(characteristic?.value)
                                val offsetHex = offsetAll.substring(2, 10)
                                val floatValue = Extend.hexToFloat(offsetHex)
                                // simultaneous power percentage
                                val simultaneousPowerPercentage = (floatValue - 1.0) * 100
                                // positive values get a leading plus sign, negative ones are left as they are
                                val plus = if (simultaneousPowerPercentage > 0) "+" else ""
                                val formattedValue =
                                    String.format(
                                        "$plus%.1f",
                                        simultaneousPowerPercentage
                                    )
                                viewModel.setDevicesOffset(formattedValue)
                            }
                        }
                        continuation.resume(true) {
                            LogUtils.e("onReadFailed:${it.message}")
                        }
                    }

                    override fun onReadFailed(device: DevicesBean?, failedCode: Int) {
                        super.onReadFailed(device, failedCode)
                        LogUtils.e("onReadFailed:$failedCode")
                        continuation.resume(false) {
                            LogUtils.e("onReadFailed:${it.message}")
                        }
                    }
                }
            )
        }
    }

    /**
     * Suspends until the subscription is confirmed or refused and returns true or false. onChanged
     * keeps running for each later notification after the caller has moved on.
     */
    suspend fun notifyCallBack(
        device: DevicesBean?,
        serviceUUID: UUID,
        characteristicUUID: UUID
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            ble.enableNotifyByUuid(
                device, true,
                serviceUUID,
                characteristicUUID,
                object : BleNotifyCallback<DevicesBean?>() {
                    override fun onChanged(
                        device: DevicesBean?,
                        characteristic: BluetoothGattCharacteristic?
                    ) {
                        // The hex text is built before the coroutine starts, so the handler works
                        // on this notification's bytes, and the view updates run on the main
                        // thread.
                        if (characteristic != null) {
                            val uuid = characteristic.uuid
                            val data = ByteUtils.bytes2HexStr(characteristic.value)
                            lifecycleScope.launch(Dispatchers.Main) {
                                // The match is on UUID.toString(), which is always lowercase, so
                                // these constants must stay lowercase. The UUID.fromString matches
                                // elsewhere ignore case.
                                when (uuid.toString()) {
                                    deviceElectricity -> {
                                        binding.tvBatteryValue.text =
                                            "${Extend.decimalValue(data)}%"
                                    }

                                    // The hex text is cut by character position. Characters 4–7 go
                                    // to tvPowerW, 8–9 are the balance, and 10–13 and 14–17 feed
                                    // the RPM calculation. The balance line shows that value and
                                    // its complement to 100, so 48 gives "48/52", and unparsable
                                    // text gives "…/100".
                                    deviceW -> {
                                        // A1
                                        binding.tvPowerW.text = Extend.decimalValue(
                                            data.substring(4, 8)
                                        )
                                        // B1
                                        binding.tvPowerRl.text = Extend.decimalValue(
                                            data.substring(10, 12)
                                        )
                                        // nowPower and nowTime fall back to 0.0 when
                                        // Extend.decimalValue's text does not parse as a number.
                                        val nowPower =
                                            Extend.decimalValue(data.substring(10, 14))
                                                .toDoubleOrNull() ?: 0.0
                                        val nowTime =
                                            Extend.decimalValue(
                                                data.substring(14, 18)
                                            ).toDoubleOrNull() ?: 0.0
                                        // The first sample only seeds lastTime and lastPower, so
                                        // no cadence is shown until a second notification arrives.
                                        // A time field of zero also counts as having no previous
                                        // sample. A notification without a new crank event keeps
                                        // the cadence shown.
                                        if (lastTime > 0 && nowTime != lastTime) {
                                            var dTime = nowTime - lastTime
                                            if (dTime < 0) {
                                                // The 16-bit event time wrapped. For example, lastTime
                                                // 65000 and nowTime 500 give -64500 + 65536 = 1036.
                                                dTime += 65536
                                            }
                                            // The difference is scaled by 1000 × 30 and divided by
                                            // the elapsed time. Going from 10 to 12 over a dTime
                                            // of 1000 gives 2 × 30000 / 1000 = 60, shown as "60"
                                            // after rounding to the nearest integer. A zero or
                                            // falling difference shows 0.
                                            var dPower = nowPower - lastPower
                                            dPower *= 1000
                                            dPower *= 30
                                            dPower /= dTime
                                            if (dPower <= 0) {
                                                dPower = 0.0
                                            }
                                            binding.tvPowerRpm.text =
                                                "${Math.rint(dPower).toInt()}"
                                        }
                                        // Stored after every deviceW notification, including those
                                        // that showed no RPM.
                                        lastTime = nowTime
                                        lastPower = nowPower

                                        // A2
                                        val balance = Extend.decimalValue(
                                            data.substring(8, 10)
                                        )
                                        // B2
                                        binding.tvPowerRl.text =
                                            "$balance/${(100 - (balance.toIntOrNull()
                                                ?: 0))}"
                                    }

                                    // Same decoding as the deviceOffset read, but written straight
                                    // to tvPowerValue, without the "%" the pageData observer adds.
                                    deviceOffset2 -> {
                                        val offsetHex = data.substring(2, 10)
                                        val floatValue = Extend.hexToFloat(offsetHex)
                                        // simultaneous power percentage
                                        val simultaneousPowerPercentage = (floatValue - 1.0) * 100
                                        // positive values get a leading plus sign, negative ones are left as they are
                                        val plus =
                                            if (simultaneousPowerPercentage > 0) "+" else ""
                                        val formattedValue =
                                            String.format(
                                                "$plus%.1f",
                                                simultaneousPowerPercentage
                                            )
                                        binding.tvPowerValue.text = formattedValue
                                    }
                                }
                            }
                        }
                    }

                    // The lambdas given to resume only log when the waiting coroutine was already
                    // cancelled.
                    override fun onNotifySuccess(device: DevicesBean?) {
                        super.onNotifySuccess(device)
                        continuation.resume(true) {
                            LogUtils.d("通知成功")
                        }
                    }

                    override fun onNotifyFailed(device: DevicesBean?, failedCode: Int) {
                        super.onNotifyFailed(device, failedCode)
                        continuation.resume(false) {
                            LogUtils.d("通知失败")
                        }
                    }
                }
            )
        }
    }

    /**
     * Removes connectCallback from the shared Ble instance, so connection events after destruction
     * no longer reach this activity and its binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        ble.cancelCallback(connectCallback)
    }

    /**
     * Passes true to the base whatever isOn is, along with its own action. That action opens
     * SplashActivity and finishes every activity in activityList.
     */
    override fun onBackPressMy(isOn: Boolean, func: () -> Unit) {
        super.onBackPressMy(true) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            activityList.forEach {
                it.finish()
            }
        }
    }
}
