/*
 * Records one crash's time, thread and message, plus device and app version strings.
 */
package com.base.bean.sys

data class CrashInfo(
    var crashTime:String = "",
    var threadName:String = "",
    var crashMessage:String = "",

    var brandModel:String = "",//手机信息
    var versionName:String = "",//版本号
    var versionCode:String = ""
)
