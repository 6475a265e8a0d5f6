/*
 * Stores click times in two places, one shared timestamp and a weak per-view map, and doOnClick
 * picks which one to check; a dropped click leaves the stored time unchanged.
 */
package com.base.extend

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private var sharedClickTime: Long? = null
private val viewClickTimes = WeakHashMap<View, Long>()

/**
 * Runs block on a click unless the last accepted click came less than interval ms before; with
 * isSharingInterval that last click may be on any view sharing it, else only on this one.
 */
fun View.doOnClick(interval: Long, isSharingInterval: Boolean, block: () -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = if (isSharingInterval) sharedClickTime else viewClickTimes[this]
        // Example: with interval 500 and the last accepted click at 1000 ms, a click at 1300 ms
        // gives 300 < 500 and is dropped. A first click finds null and always runs.
        if (last != null && now - last < interval) return@setOnClickListener
        if (isSharingInterval) sharedClickTime = now else viewClickTimes[this] = now
        block()
    }
}
