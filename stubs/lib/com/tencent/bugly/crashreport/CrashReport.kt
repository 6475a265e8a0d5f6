// Stands in for Bugly's CrashReport: a plain stand-in that contacts no crash service and sends nothing.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    /**
     * The real Bugly installs its crash handler here; this stub installs none.
     */
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
    }
}
