/*
 * Resolves the API base URL: a dth.apiUrl system property overrides everything, otherwise the
 * app's debuggable flag selects the development or production branch.
 */
package com.base.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.base.base.getApplication

object ConfigUtils {
    fun getApiUrl(): String {
        System.getProperty("dth.apiUrl")?.let { return it } // a server on this machine (the update server's stand-in)
        val packageManager: PackageManager = getApplication().packageManager
        val applicationInfo = packageManager.getApplicationInfo(getApplication().packageName, 0)
        // The bit comes from the app's installed ApplicationInfo flags.
        return if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0){
            //开发地址
            "https://www.server.example/"
        }else{
            //生产地址
            "https://www.server.example/"
        }
    }
}
