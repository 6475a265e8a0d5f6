/*
 * Sends log calls for each level to android.util.Log under the app's label as tag, only while the
 * flag set by init is true; the flag starts true.
 */
package com.base.utils

import android.util.Log
import com.base.base.getApplication

object LogUtils {
    /**
     * Computed once when the object is first used, so the application must be available by then.
     */
    private val TAG = getApplication().applicationInfo
        .loadLabel(getApplication().packageManager).toString()
    private var myIsShow = true
    
    fun init(isShow : Boolean){
        myIsShow = isShow
    }

    fun v(obj: Any?) {
        val msg = if (myIsShow) "$obj" else null
        msg?.let { Log.v(TAG, it) }
    }

    fun i(obj: Any?) {
        val msg = if (myIsShow) "$obj" else null
        msg?.let { Log.i(TAG, it) }
    }

    fun e(obj: Any?) {
        val msg = if (myIsShow) "$obj" else null
        msg?.let { Log.e(TAG, it) }
    }

    fun d(obj: Any?) {
        val msg = if (myIsShow) "$obj" else null
        msg?.let { Log.d(TAG, it) }
    }

    fun w(obj: Any?) {
        val msg = if (myIsShow) "$obj" else null
        msg?.let { Log.w(TAG, it) }
    }
}
