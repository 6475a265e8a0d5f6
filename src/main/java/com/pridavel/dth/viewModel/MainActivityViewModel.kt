/*
 * Holds the home screen's device details in one shared HomePageData and fetches the latest version
 * from the server. Each device setter writes one field into _data and then calls checkPageData,
 * which posts _data to pageData only once every checked field is non-null. cleanData overwrites
 * most fields with "--" and posts without that check. getLatestVersion wraps one server call in a
 * flow exposed as LiveData and sends failures to handleMyExcep.
 */
package com.pridavel.dth.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.base.base.BaseViewModel
import com.base.base.ResultMy
import com.base.network.NetworkUtils
import com.pridavel.dth.data.HomePageData
import com.pridavel.dth.net.Data
import com.pridavel.dth.net.Server
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MainActivityViewModel : BaseViewModel() {
    //显示详细信息
    val showMoreInfo = MutableLiveData<Boolean>(true)
    /**
     * Float form of the last offset passed to setDevicesOffsetValue.
     */
    val nowOffsetValue = MutableLiveData<Float>(0F)
    /**
     * 主页页面的所有数据(包括设备和其他部分)，所有项都不为空时才发送整页的数据
     */
    val _data = HomePageData()
    val pageData = MutableLiveData<HomePageData>()
    //获取最新版本
    fun getLatestVersion(): LiveData<ResultMy<Data>> {
        val isNeedCallback = false
        val isShowLoading = false
        // With both flags false, a response whose success is false raises an error built from its
        // desc. The catch below hands that error to handleMyExcep, so nothing is emitted.
        return flow<ResultMy<Data>> {
            try {
                val res = NetworkUtils.create(Server::class.java).getLatestVersion()
                if (isNeedCallback) {
                    emit(res)
                } else {
                    if (res.success) emit(res) else error(res.desc.toString())
                }
            } catch (exp: Throwable) {
                //是否需要callback处理错误
                if (isNeedCallback) emit((ResultMy(false, exp.message, null)))
                else throw exp
            }
        }.onStart {
            if (isShowLoading) showLoading()
        }.onCompletion {
            // Runs after success or failure alike.
            dismissLoading()
        }.catch { exp ->
            handleMyExcep(exp)
        }.filterNotNull().asLiveData() //返回一个LiveData
    }
     public fun setDevicesName(string: String){
        _data.deviceName = string
        checkPageData()
    }
    public fun setDevicesSubName(string: String){
        _data.devicesSubName=string
        checkPageData()
    }
    public fun setDevicesVersion(string: String){
        _data.deviceVersion=string
        checkPageData()
    }
    public fun setDevicesSoftVersion(string: String){
        _data.deviceSoftVersion=string
        checkPageData()
    }
    public fun setDevicesElectricity(string: String){
        _data.deviceElectricity=string
        checkPageData()
    }
    public fun setDevicesOffset(string: String){
        // A reading of "NaN" is shown as "--"; any other string is stored unchanged.
        _data.deviceOffset=if(string == "NaN") "--" else string
        checkPageData()
    }
     public fun setDevicesOffsetValue(string: String){
        _data.deviceOffset=string
        // toFloat throws on non-numeric text after deviceOffset has already been written, so
        // checkPageData is skipped.
        nowOffsetValue.value =string.toFloat()
        checkPageData()
    }

    private fun checkPageData() {
        if (_data.devicesSubName != null && _data.deviceName != null && _data.deviceVersion != null
                && _data.deviceSoftVersion != null && _data.deviceElectricity != null
                && _data.deviceOffset != null) {
            // The same _data object is posted each time, so observers also see any later changes
            // to its fields.
            pageData.postValue(_data)
        }
    }
    /**
     * 清空设备数据
     */
    public fun cleanData(){
        // deviceName is left as it is, so a name set earlier survives the reset.
        _data.devicesSubName="--"
        _data.deviceVersion="--"
        _data.deviceSoftVersion="--"
        _data.deviceElectricity="--"
        _data.deviceOffset="--"
        pageData.postValue(_data)
    }
}
