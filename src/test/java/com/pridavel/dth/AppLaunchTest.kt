/*
 * Checks the launch path: with one device saved, the splash screen must start DevicesListActivity,
 * and that list must show the saved device's name. The test builds each activity with Robolectric,
 * passes the splash's started intent on to the list, and drains the main looper before reading the
 * RecyclerView.
 */
package com.pridavel.dth

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.base.utils.SPUtils
import com.pridavel.dth.ui.DevicesListActivity
import com.pridavel.dth.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {
    @Test
    fun splashForwardsToDeviceListShowingSavedDevice() {
        startApp()
        // The device is saved before the splash is built, so whatever the splash reads at startup
        // already includes it.
        SPUtils.put("devices", """[{"address":"AA:BB:CC:DD:EE:01","name":"DTH 01"}]""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(DevicesListActivity::class.java.name, next.component?.className)
        val list = Robolectric.buildActivity(DevicesListActivity::class.java, next).setup().get()
        // Runs posted main-thread work, so the list's rows exist before their texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(list.findViewById<RecyclerView>(R.id.rvDevices)).contains("DTH 01"))
    }
}
