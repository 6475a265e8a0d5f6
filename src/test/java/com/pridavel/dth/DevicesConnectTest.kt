/*
 * Drives the add-device screen as a user would. openAdd starts from the device list's add button
 * and keeps the ActivityController in screen so later steps can take its lifecycle down. The tests
 * expect only named meters to be listed, and each only once. A tap must connect, save the address
 * once to the stored devices JSON, open MainActivity with the device as an extra and finish the
 * screen. A connected meter must show above the list until disconnected. Leaving by back or by
 * destroy must stop the BLE scan.
 */
package com.pridavel.dth

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.Ble
import com.base.bean.DevicesBean
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.pridavel.dth.ui.DevicesConnectActivity
import com.pridavel.dth.ui.DevicesListActivity
import com.pridavel.dth.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DevicesConnectTest {
    private lateinit var meter: PowerMeter
    /**
     * This holds the latest add screen, so the first test can run pause, stop and destroy on it
     * after it has finished.
     */
    private lateinit var screen: ActivityController<DevicesConnectActivity>

    @Before
    fun start() {
        meter = Dashboard.startWithMeter()
    }

    /**
     * Advances the main looper clock by ms and runs every task due by then. A value of 0 runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the add-device screen from the device list's add button, as a user does. */
    private fun openAdd(): DevicesConnectActivity {
        val list = Robolectric.buildActivity(DevicesListActivity::class.java).setup().get()
        idle()
        list.findViewById<View>(R.id.btnAddDevices).performClick()
        val intent = shadowOf(list).nextStartedActivity
        // The screen is built from the intent the list actually started, so extras set by the list
        // reach it.
        screen = Robolectric.buildActivity(DevicesConnectActivity::class.java, intent).setup()
        return screen.get().also { idle(300) }
    }

    private fun DevicesConnectActivity.list() = findViewById<RecyclerView>(R.id.rvDevices)!!
    /**
     * Maps the stored JSON to addresses, so the asserts compare order and duplicates, not names.
     */
    private fun saved() =
        Gson().fromJson(SPUtils.getString("devices", ""), Array<DevicesBean>::class.java).map { it.address }

    @Test
    fun addDeviceListsNamedMeterOnceConnectsSavesAndOpensDashboard() {
        // A second meter with an empty name is switched on. The expected list holds only the named
        // meter, so it must be left out.
        PowerMeter(name = "", address = "C0:FF:EE:00:00:03").switchOn()
        val add = openAdd()
        // A rotation other than 0 is taken as proof that scanning began as soon as the screen
        // opened.
        assertNotEquals(0f, add.findViewById<View>(R.id.ivScan).rotation)
        add.findViewById<View>(R.id.btnAddDevices).performClick()
        idle(300)
        assertEquals(listOf(meter.name), texts(add.list()))
        add.list().getChildAt(0).performClick()
        idle()
        // Exactly one address after a connect means the tap saved the meter once.
        assertEquals(listOf(meter.address), saved())
        val next = shadowOf(add).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(meter.address, next.getParcelableExtra("device", DevicesBean::class.java)?.address)
        assertTrue(add.isFinishing)
        // Ends the lifecycle and drops the meter, then checks that nothing keeps scanning after
        // the screen is gone.
        screen.pause().stop().destroy()
        meter.drop()
        idle()
        assertFalse(Ble.getInstance<DevicesBean>().isScanning)
    }

    @Test
    fun connectedMeterShownOnTopUntilDisconnectedAndSavedOnce() {
        // The first openAdd only connects the meter. The screen opened next is the one under test.
        openAdd().list().getChildAt(0).performClick()
        idle()
        val add = openAdd()
        assertEquals("ID:${meter.address}", add.findViewById<TextView>(R.id.tvDevicesId).text)
        // An empty list shows that the connected meter is not listed again below the top item.
        assertEquals(emptyList<String>(), texts(add.list()))
        add.findViewById<View>(R.id.tvDisconnect).performClick()
        // 300 ms gives the rescan time to find the now disconnected meter again.
        idle(300)
        assertEquals(View.GONE, add.findViewById<View>(R.id.tvDisconnect).visibility)
        assertEquals(listOf(meter.name), texts(add.list()))
        add.list().getChildAt(0).performClick()
        idle()
        // A second connect of the same meter must leave one stored address, not two.
        assertEquals(listOf(meter.address), saved())
        val back = openAdd()
        back.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(back.isFinishing)
        // Back alone must stop scanning, without the lifecycle being taken down by hand.
        assertFalse(Ble.getInstance<DevicesBean>().isScanning)
    }
}
