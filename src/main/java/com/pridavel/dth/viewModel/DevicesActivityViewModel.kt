/*
 * Keeps the saved device list as one JSON array in SPUtils under the key "devices", and holds
 * screen state for a connected device and for scan results. Each method reads and parses the
 * stored string again, so no copy is cached and each change is written back at once.
 */
package com.pridavel.dth.viewModel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.bean.DevicesBean
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DevicesActivityViewModel : BaseViewModel() {
    val connectedDevices = MutableLiveData<DevicesBean?>(null)
    val devicesScanList = ObservableArrayList<DevicesBean>()

    fun requestDevicesHistory(): List<DevicesBean> {
        var strDevices = SPUtils.getString("devices", "")
        val bleDevices = Gson().fromJson<ArrayList<DevicesBean>>(strDevices,
            object : TypeToken<ArrayList<DevicesBean>?>() {}.type)
        // When nothing is stored or the JSON parses to null, an empty list is returned instead of
        // null.
        return bleDevices ?: ArrayList()
    }

    fun deleteDevice(device: DevicesBean) {
        var strDevices = SPUtils.getString("devices", "")
        val bleDevices = Gson().fromJson<ArrayList<DevicesBean>>(strDevices,
            object : TypeToken<ArrayList<DevicesBean>?>() {}.type)
        if (bleDevices != null) {
            // Every entry with a matching address is removed, so duplicates are removed too.
            bleDevices.removeIf { it.address == device.address }
        }
        var s = Gson().toJson(bleDevices)
        SPUtils.put("devices", s)
    }
    fun cleanDevices(){
        var strDevices = SPUtils.getString("devices", "")
        val bleDevices = Gson().fromJson<ArrayList<DevicesBean>>(strDevices,
            object : TypeToken<ArrayList<DevicesBean>?>() {}.type)
        if (bleDevices != null) {
            // The key is kept, and an existing list is overwritten with an empty JSON array.
            bleDevices.clear()
        }
        var s = Gson().toJson(bleDevices)
        SPUtils.put("devices", s)
    }
}
