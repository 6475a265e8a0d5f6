/*
 * Produces a device identifier once, stores it through SPUtils, and returns the stored value on
 * every later call, so it stays fixed even if the build values it came from change.
 */
package com.base.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.base.base.getApplication
import com.base.bean.EquipBean
import com.base.extend.encryptMD5
import com.base.global.ConstantsMy

object DeviceUtils {
    @SuppressLint("HardwareIds")
    fun getDevicesId(): String {
        if(SPUtils.getString(
                ConstantsMy.CONSTANTS_DEVICES_ID
            ).isEmpty()) {
            val androidID =
                Settings.System.getString(getApplication().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

            // When the ANDROID_ID setting is missing or empty, the first part is empty, giving an
            // ID made of "_" followed by the hash of the build info.
            val tempID = if (androidID.isEmpty()) {
                ""
            } else {
                androidID.encryptMD5()
            }

            SPUtils.put(
                ConstantsMy.CONSTANTS_DEVICES_ID,
                "${tempID}_${getInfo().toString().encryptMD5()}"
            )
        }
        return SPUtils.getString(
            ConstantsMy.CONSTANTS_DEVICES_ID
        )
    }

    fun getInfo(): EquipBean {
        return EquipBean(
            Build.VERSION.INCREMENTAL,
            Build.MODEL,
            Build.DISPLAY,
            Build.FINGERPRINT,
            Build.HARDWARE,
            Build.HOST,
            Build.ID
        )
    }
}
