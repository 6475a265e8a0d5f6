/*
 * Runs a zero-point calibration screen for a connected Bluetooth LE device. It turns on
 * notifications for one characteristic, writes a fixed command to another, and shows the reply.
 * initData resolves the device and waits for notification setup through notifyCallBack. The start
 * button then calls write, and the result comes back in the notify callback, not the write
 * callback. A successful reply is rounded to one decimal, shown, and pushed onto a newest-first
 * history of at most 20 entries. The history is stored as JSON under "pointHistory", and mDevice
 * is shared by all callbacks and replaced whenever the connection changes.
 */
package com.pridavel.dth.ui

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.base.base.BaseActivity
import com.base.bean.DevicesBean
import com.base.extend.toast
import com.base.setOnClick
import com.base.utils.LogUtils
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.pridavel.dth.R
import com.pridavel.dth.data.PointHistoryBean
import com.pridavel.dth.databinding.ActivityZeroPointCalibrationBinding
import com.pridavel.dth.viewModel.MainActivityViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ZeroPointCalibrationActivity :
    BaseActivity<MainActivityViewModel, ActivityZeroPointCalibrationBinding>() {
    private val ble: Ble<DevicesBean> by lazy { Ble.getInstance() }
    private var mDevice: DevicesBean? = null
    /**
     * Read once when the activity is built, so history saved later by this instance lives only in
     * historyLists until it is written back.
     */
    val strPoints = SPUtils.getString("pointHistory", "")

    /**
     * Gson returns null for an empty stored string, so the elvis operator gives an empty list on
     * first use.
     */
    val historyLists: ArrayList<PointHistoryBean> =
        Gson().fromJson(strPoints, object : TypeToken<ArrayList<PointHistoryBean>>() {}.type)
            ?: ArrayList()

    override fun contentLayout(): Int {
        return R.layout.activity_zero_point_calibration
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnStart.setOnClickListener {
            // success is set only by a notification from deviceOffset2, so after a good
            // calibration the same button closes the screen.
            if (binding.success == true) {
                finish()
            } else {
                // If the link is down, a reconnect is started instead of the write; onReady then
                // runs initData again.
                if (mDevice == null || !mDevice!!.isConnected) {
                    Toaster.show("设备连接失败！请重试")
                    ble.connect(mDevice?.address, connectCallback)
                } else {
                    showLoading("正在写入数据...")
                    write()
                }

            }

        }
        binding.tvHistory.setOnClick {
            val intent = Intent(this, PointHistoryActivity::class.java)
            intent.putExtra("device", mDevice)
            startActivity(intent)
        }
        binding.ivBack.setOnClick {
            finish()
        }
        binding.tvSuccess3.text =
            getString(R.string.last_data, historyLists.firstOrNull()?.point ?: "")
    }

    override fun initData() {
        // The typed getParcelableExtra overload exists only from API 33, so older releases use the
        // untyped one.
        mDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("device", DevicesBean::class.java)
        } else {
            intent.getParcelableExtra("device")
        }
        // The intent copy is swapped for the library's own tracked device with the same address,
        // so isConnected reflects the live link state.
        mDevice = ble.getBleDevice(mDevice?.address)
        if (mDevice == null || !mDevice!!.isConnected) {
            toast("设备未连接！！！")
            finish()
        } else {
            // This loading indicator stays up until onNotifySuccess dismisses it, which blocks the
            // start button before notifications are ready.
            showLoading()
            lifecycleScope.launch {
                notifyCallBack(
                    mDevice,
                    UUID.fromString(serviceUUID),
                    UUID.fromString(deviceOffset2)
                )
            }

        }


    }

    private fun write() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Fixed hex command sent as raw bytes; the screen does not parse or change it.
            val zero = "42636F65740A"

            ble.writeByUuid(
                mDevice, ByteUtils.hexStr2Bytes(zero),
                UUID.fromString(serviceUUID),
                UUID.fromString("9EAA0004-0EE5-A9E0-93F3-A3B50100406E"),
                object : BleWriteCallback<DevicesBean>() {
                    // Left empty because the calibration result arrives through the deviceOffset2
                    // notification, which also clears the loading indicator.
                    override fun onWriteSuccess(
                        device: DevicesBean?,
                        characteristic: BluetoothGattCharacteristic?
                    ) {
                    }

                    override fun onWriteFailed(device: DevicesBean?, failedCode: Int) {
                        super.onWriteFailed(device, failedCode)
                        dismissLoading()
                        Toaster.show("校准失败，请重试！")

                    }


                })
        }


    }

    /**
     * Used only when the start button finds the device disconnected.
     */
    private val connectCallback = object : BleConnectCallback<DevicesBean>() {

        override fun onConnectionChanged(device: DevicesBean?) {
            // Each callback after this one reads mDevice, so it is updated before the connection
            // check.
            mDevice = device
            if (device == null || !device.isConnected) {
                finish()
                Toaster.show("设备连接失败")
            }
        }

        override fun onServicesDiscovered(device: DevicesBean?, gatt: BluetoothGatt?) {
            super.onServicesDiscovered(device, gatt)
            // The grant callback is empty; a refusal only shows a toast asking the user to allow
            // access.
            Extend.requestBluetoothPermission(this@ZeroPointCalibrationActivity, {}, {
                toast("请授权后重试！")
            })
        }

        override fun onReady(device: DevicesBean?) {
            super.onReady(device)
            // A new link starts without notifications: turn them on again so the result arrives.
            initData()


        }
    }

    /**
     * 协程模式通知
     *
     * @param it 当前设备
     * @param serviceUUID 服务UUID
     * @param characteristicUUID 特征UUID
     *
     */
    suspend fun notifyCallBack(
        it: DevicesBean?,
        serviceUUID: UUID,
        characteristicUUID: UUID
    ): Boolean = suspendCancellableCoroutine { continuation ->
        ble.enableNotifyByUuid(
            it,
            true,
            serviceUUID,
            characteristicUUID,
            object : BleNotifyCallback<DevicesBean>() {
                // The value is read here and turned into hex at once, before the coroutine below
                // runs.
                override fun onChanged(device: DevicesBean, characteristic: BluetoothGattCharacteristic?) {
                    characteristic?.run {
                        val mUuid = uuid
                        val data = ByteUtils.bytes2HexStr(value)
                        val start = "64"
                        val startFail = "4D"
                        // Binding updates, dialogs and toasts are moved onto the main dispatcher.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // UUID.toString() gives lowercase text, so the lowercase constant
                            // matches.
                            when (mUuid.toString()) {
                                deviceOffset2 -> {
                                    dismissLoading()
                                    // Only a "64" reply turns the button into a close button; a
                                    // "4D" reply leaves it to start again.
                                    binding.success = data.startsWith(start)
                                    LogUtils.i("------UUID:${mUuid}  Value:${data}")
                                    val value = ByteUtils.bytes2HexStr(characteristic.value)
                                    if (value.startsWith(start)) {
                                        // Skips the first byte, which is the marker, and takes the
                                        // next four bytes as eight hex digits for hexToFloat.
                                        val valueStr = value.substring(2, 10)
                                        //转换为浮点数
                                        val decimalValue = Extend.hexToFloat(valueStr)
                                        // Rounds to one decimal with Math.rint, which rounds
                                        // halves to even: 12.34 gives 123.4, then 123.0, then
                                        // 12.3, while 0.25 gives 2.5, then 2.0, then 0.2.
                                        val decimalPlaces = 1
                                        val roundedNumber =
                                            Math.rint(decimalValue * 10.0.pow(decimalPlaces)) / 10.0.pow(
                                                decimalPlaces
                                            )
                                        binding.tvSuccess2.text =
                                            getString(R.string.new_data, roundedNumber.toString())
                                        // 创建时间格式化对象
                                        val dateFormat =
                                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                                        // 获取当前时间
                                        val point = roundedNumber.toString()
                                        val time = dateFormat.format(Date())
                                        // The time has one-second resolution, so a second result
                                        // within the same second replaces the first one rather
                                        // than adding a duplicate.
                                        historyLists.removeIf { it.time == time }
                                        historyLists.add(
                                            0,
                                            PointHistoryBean(point, time)
                                        )
                                        // Newest entries go at index 0, so when the list reaches
                                        // 21 entries the oldest one, at the end, is dropped.
                                        if (historyLists.size > 20) {
                                            historyLists.removeLast()
                                        }
                                        // 将数据转换为 JSON 字符串
                                        val json = Gson().toJson(historyLists)
                                        // Saving the whole list means initView shows this value as
                                        // the latest one the next time the screen opens.
                                        SPUtils.put("pointHistory", json)
                                    } else if (value.startsWith(startFail)) {
                                        //初始化失败
                                        Toaster.show("校准失败，请重试！")
                                    }
                                }
                            }
                        }
                    }
                }

                // The dismiss is launched on the lifecycle scope so that it runs on the main
                // thread.
                override fun onNotifySuccess(device: DevicesBean?) {
                    lifecycleScope.launch {
                        dismissLoading()
                    }
                    super.onNotifySuccess(device)
                    // Resumes the suspended notifyCallBack with true. The lambda runs only if the
                    // coroutine has been cancelled by then.
                    continuation.resume(true) {
                        LogUtils.d("通知成功")
                    }
                }

                override fun onNotifyFailed(device: DevicesBean?, failedCode: Int) {
                    super.onNotifyFailed(device, failedCode)
                    // Without notifications the calibration result can never arrive, so the screen
                    // closes.
                    finish()
                    continuation.resume(false) {
                        LogUtils.d("通知失败")
                    }

                }
            })

    }


}
