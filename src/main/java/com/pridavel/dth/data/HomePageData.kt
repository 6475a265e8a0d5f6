/*
 * Mutable holder of device details; each field is a nullable string defaulting to null, so any may
 * be left unset.
 */
package com.pridavel.dth.data

data class HomePageData(
    //设备名
    var deviceName: String? = null,
    //序列号
    var devicesSubName: String? = null,
    //设备型号
    var deviceVersion:String?=null,
    //软件版本
    var deviceSoftVersion:String?=null,
    //电量
    var deviceElectricity:String?=null,
    //偏差值
    var deviceOffset:String?=null,
)
