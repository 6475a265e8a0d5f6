/*
 * Adds platform, device model, device ID and app version headers to every outgoing request, logs
 * the resulting headers, and forwards the rebuilt request down the chain.
 */
package com.base.network.interceptor

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.base.base.getApplication
import com.base.utils.DeviceUtils
import com.base.utils.LogUtils
import okhttp3.Request

class MyHeadInterceptor : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values.
        val builder: Request.Builder = chain.request()
            .newBuilder()
        builder.addHeader("PLATFORM", "Android").build()
        builder.addHeader("DEVICE", DeviceUtils.getInfo().MODEL).build() //这是手机型号
        builder.addHeader("SN", DeviceUtils.getDevicesId()).build() //这是设备ID

        val packageManager: PackageManager = getApplication().packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(getApplication().packageName, PackageManager.GET_ACTIVITIES)
        val version: String = packageInfo.versionName //这是版本号
        builder.addHeader("VERSION", version).build()
        LogUtils.e("请求头：" + builder.build().headers)
        return chain.proceed(builder.build())
    }
}
