/*
 * When a broadcast's data string contains "//22533", shows a toast naming the app and stores true
 * under CONSTANTS_MY_ISDEBUG; any other broadcast is ignored.
 */
package com.base.global

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.base.base.application
import com.base.extend.toast
import com.base.utils.SPUtils

/**
 * 收到数据中含有 "//22533" 的广播时开启调试模式
 */
class PwdSettingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or null data yields the string "null", which never matches.
        val data = intent?.data.toString()
        if (data.contains("//22533")) {
            toast(
                context,
                "${application.applicationInfo.loadLabel(application.packageManager)} 已开启调试模式"
            )
            SPUtils.put(ConstantsMy.CONSTANTS_MY_ISDEBUG, true)
        }
    }
}
