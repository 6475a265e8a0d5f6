/*
 * Exposes app-wide values such as package name, label, version, debug flags, dark mode and GPS
 * state as top-level properties read from one global Application. Each getter queries the platform
 * or preferences on every access, and nothing is cached. Every property except myDeviceId and
 * isDebugMy goes through the global application.
 */
package com.base.base

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager

import androidx.core.content.getSystemService
import androidx.core.content.pm.PackageInfoCompat

import com.base.global.ConstantsMy
import com.base.utils.DeviceUtils
import com.base.utils.SPUtils

/**
 * This must be assigned before any property below is read; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
lateinit var application: Application

inline val packageName: String
    get() = application.packageName

inline val myDeviceId: String get() = DeviceUtils.getDevicesId()

@Suppress("DEPRECATION")
inline val activitiesPackageInfo: PackageInfo
    @Throws(PackageManager.NameNotFoundException::class)
    get() = application.packageManager
        .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)

inline val appName: String
    get() {
        return application.applicationInfo
            .loadLabel(application.packageManager).toString()
    }

inline val appVersionName: String
    @Throws(PackageManager.NameNotFoundException::class)
    get() {
        return application.packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_ACTIVITIES
        ).versionName
    }

inline val appVersionCode: Long
    @Throws(PackageManager.NameNotFoundException::class)
    get() {
        // PackageInfoCompat returns longVersionCode on newer platforms and falls back to the int
        // versionCode on older ones.
        return PackageInfoCompat.getLongVersionCode(
            application.packageManager
                .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        )
    }

inline val isAppDebug: Boolean
    @Throws(PackageManager.NameNotFoundException::class)
    get() = 0 != application.packageManager.getApplicationInfo(
        packageName,
        0
    ).flags and ApplicationInfo.FLAG_DEBUGGABLE

val isAppDarkMode: Boolean
    get() {
        // Masking keeps only the night bits of uiMode, so other bits such as the UI mode type
        // don't affect the comparison.
        val currentNightMode = application.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

val isLocationEnabled: Boolean
    get() {
        val locationManager = application.getSystemService<LocationManager>()
        // A missing LocationManager gives null, and null == true is false, so the result is false
        // instead of an exception.
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }

val isDebugMy: Boolean
    get() = SPUtils.getBoolean(ConstantsMy.CONSTANTS_MY_ISDEBUG)
