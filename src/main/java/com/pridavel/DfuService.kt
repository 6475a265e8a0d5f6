/*
 * Runs a firmware update through the Nordic DFU library. The library calls getNotificationTarget
 * to build the intent used when its notification is tapped.
 */
package com.pridavel

import android.app.Activity
import com.pridavel.dth.ui.NotificationActivity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Nordic's DFU service for the meter; its notification opens NotificationActivity.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = NotificationActivity::class.java
}
