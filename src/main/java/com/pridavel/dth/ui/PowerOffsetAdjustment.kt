/*
 * Lets the user view and adjust an offset stored on a connected BLE device as a four-byte float.
 * initView finds the device and reads the characteristic, and readCallback turns the reply into
 * viewModel.nowOffsetValue, which the screen shows as a percentage and the step buttons change. A
 * write frames the value between bytes 42 and 0A, and each successful write reads the value back
 * from the device.
 */
package com.pridavel.dth.ui

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.base.base.BaseActivity
import com.base.bean.DevicesBean
import com.base.setOnClick
import com.base.utils.LogUtils
import com.hjq.toast.Toaster
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ActivityPowerOffsetAdjustmentBinding
import com.pridavel.dth.viewModel.MainActivityViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PowerOffsetAdjustment : BaseActivity<MainActivityViewModel, ActivityPowerOffsetAdjustmentBinding>() {

    private var mDevice: DevicesBean? = null

    private val detailUUID = "9eaa0005-0ee5-a9e0-93f3-a3b50100406e"

    /**
     * Created on first use and shared by every read and write here.
     */
    private val ble by lazy { Ble.getInstance<DevicesBean>() }

    /**
     * 读取回调
     */
    private val readCallback = object : BleReadCallback<DevicesBean>() {
        // Any successful read sets result code 100, but only a reply from detailUUID updates the
        // value.
        override fun onReadSuccess(device: DevicesBean?, characteristic: BluetoothGattCharacteristic?) {
            dismissLoading()
            setResult(100)
            Log.e("-----", "readCallBack:success")
            // LiveData.value must be set on the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                Log.e("-----", "readCallBack:${characteristic?.uuid}")
                if (characteristic?.uuid == UUID.fromString(detailUUID)) {
                    characteristic?.value?.let {
                        val str = ByteUtils.bytes2HexStr(it)
                        LogUtils.e("str:$str")
                        // Skips the first byte and takes the next four: a reply hex string
                        // "AB12345678CD" yields "12345678". The reply must hold at least five
                        // bytes.
                        val offsetHex = str.substring(2, 10)
                        val offset = Extend.hexToFloat(offsetHex)
                        viewModel.nowOffsetValue.value = offset
                    }
                }
            }
        }

        override fun onReadFailed(device: DevicesBean?, failedCode: Int) {
            super.onReadFailed(device, failedCode)
            dismissLoading()
            LogUtils.e("onReadFailed:${failedCode}")
        }
    }

    override fun contentLayout(): Int {
        return R.layout.activity_power_offset_adjustment
    }

    override fun initView(savedInstanceState: Bundle?) {

        viewModel.nowOffsetValue.observe(this) {
            // A value of 0.5 shows as "50.0%".
            binding.tvValue.text = "${it * 100}%"
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnDecrease.setOnClick {
            // Each press moves the value by 0.005, half a percent on screen. Before any read the
            // value is null, so the press does nothing.
            viewModel.nowOffsetValue.value = viewModel.nowOffsetValue.value?.minus(0.005F)
        }

        binding.btnIncrease.setOnClick {
            viewModel.nowOffsetValue.value = viewModel.nowOffsetValue.value?.plus(0.005F)
        }

        binding.btnCom.setOnClick {
            if (mDevice?.isConnected == true){
                lifecycleScope.launch{
                    // Falls back to the constant frame payload when no value has been read.
                    val offsetValue = viewModel.nowOffsetValue.value?.let {
                        Extend.floatToHex(it)
                    } ?: "3F800000"
                    write(offsetValue)
                }
            } else {
                finish()
            }
        }

        binding.tvRestoreDefault.setOnClick{
            // Unlike btnCom, this sends without checking the connection first.
            write("3F800000")
        }

        // API 33 and above use the typed overload of getParcelableExtra.
        mDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("device", DevicesBean::class.java)
        } else {
            intent.getParcelableExtra("device")
        }
        // Swaps the parcelled copy for the Ble instance's device with that address. Its
        // isConnected is checked next, and anything but connected closes the screen before a read
        // starts.
        mDevice = ble.getBleDevice(mDevice?.address)
        if (mDevice?.isConnected != true) {
            finish()
            return
        }
        lifecycleScope.launch{
            readCallBack(mDevice, UUID.fromString(serviceUUID), UUID.fromString(detailUUID))
        }
    }

    override fun initData() {
    }

    /**
     * Opens the loading indicator, which readCallback's success or failure closes. It returns
     * readByUuid's Boolean, and the value itself arrives later in readCallback.
     */
    suspend fun readCallBack(
        device: DevicesBean?,
        serviceUUID: UUID,
        characteristicUUID: UUID
    ): Boolean {
        showLoading()
        return ble.readByUuid(device, serviceUUID, characteristicUUID, readCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches readCallback so a pending read cannot reach this finished activity.
        ble.cancelCallback(readCallback)
    }

    /**
     * The value must be eight hex characters. "3F800000" becomes "423F800000" + "0A", six bytes.
     * isDefault true also sets the shown value to 1.0F after a successful write.
     */
    private fun write(value: String, isDefault: Boolean = false){
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            ble.writeByUuid(
                mDevice,
                ByteUtils.hexStr2Bytes("42${value}0A"),
                UUID.fromString(serviceUUID),
                UUID.fromString(detailUUID),
                object : BleWriteCallback<DevicesBean>() {
                    override fun onWriteSuccess(
                        device: DevicesBean?,
                        characteristic: BluetoothGattCharacteristic?
                    ) {
                        // Switches to the main thread because the dialog and LiveData need it.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (isDefault) viewModel.nowOffsetValue.value = 1.0F
                            PowerOffsetDialog().showNow(supportFragmentManager, "PowerOffsetDialog")
                            // Reads the value back so the screen shows what the device stored.
                            // This read closes the loading indicator that the write opened.
                            readCallBack(
                                mDevice,
                                UUID.fromString(serviceUUID),
                                UUID.fromString(detailUUID)
                            )
                        }
                    }

                    // Closes the loading indicator and tells the user the write failed. The shown
                    // value stays unchanged.
                    override fun onWriteFailed(device: DevicesBean?, failedCode: Int) {
                        super.onWriteFailed(device, failedCode)
                        dismissLoading()
                        Toaster.show(getString(R.string.write_fail))
                    }
                })
        }
    }

}
