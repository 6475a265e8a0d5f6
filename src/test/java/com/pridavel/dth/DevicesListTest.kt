/*
 * Exercises DevicesListActivity as reached from the splash screen, with two devices saved before
 * each test. The meter is discoverable and the second device never appears. Each row is expected
 * to read name, address and status, with a signal drawable set by whether the device was found.
 * The tests cover: a tap on a found device opening MainActivity, a tap on a missing one only
 * toasting, a pull-to-refresh rescanning, permission refusal and later grant, delete from the
 * long-press menu and clear-all through the ask dialog, both updating the stored JSON, and
 * Bluetooth off or BLE missing.
 */
package com.pridavel.dth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.heaton.blelibrary.ble.Ble
import com.base.bean.DevicesBean
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.pridavel.dth.ui.AskDialog
import com.pridavel.dth.ui.DevicesListActivity
import com.pridavel.dth.ui.MainActivity
import com.pridavel.dth.ui.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DevicesListTest {
    private lateinit var meter: PowerMeter
    /**
     * No meter is created with this address, so scans never find it and its row stays in the
     * not-found state.
     */
    private val far = DevicesBean("C0:FF:EE:00:00:02", "Far 02")

    @Before
    fun start() {
        meter = Dashboard.startWithMeter()
        // The meter is saved first, so it is expected as row 0 in every test.
        SPUtils.put("devices", Gson().toJson(listOf(DevicesBean(meter.address, meter.name), far)))
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the list as the app does, from the splash screen. */
    private fun openList(): DevicesListActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = shadowOf(splash).nextStartedActivity
        // Waits a second of looper time so the first scan has run before the rows are read.
        return Robolectric.buildActivity(DevicesListActivity::class.java, intent).setup().get().also { idle(1000) }
    }

    /**
     * Only rows the RecyclerView has laid out are returned. Two rows fit, so both are present.
     */
    private fun DevicesListActivity.rows() =
        findViewById<RecyclerView>(R.id.rvDevices)!!.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    /**
     * Gives the resource id that the row's signal drawable was loaded from, so the icon can be
     * compared by id.
     */
    private fun DevicesListActivity.signal(row: Int) =
        shadowOf(rows()[row].findViewById<ImageView>(R.id.ivSignal).drawable).createdFromResId
    /**
     * The ?. handles storage that has been cleared, where parsing gives null instead of an array.
     */
    private fun saved() =
        Gson().fromJson(SPUtils.getString("devices", ""), Array<DevicesBean>::class.java)?.map { it.address }

    @Test
    fun listFindsSavedMeterAndOpensDashboardWithIt() {
        val list = openList()
        // Six strings for two rows: the found meter shows "可连接" and the far device shows "未发现".
        assertEquals(listOf(meter.name, meter.address, "可连接", far.name, far.address, "未发现"),
            list.rows().flatMap { texts(it) })
        // The found meter gets signal level 5 and the missing device level 0.
        assertEquals(R.drawable.icon_signal_level_5, list.signal(0))
        assertEquals(R.drawable.icon_signal_level_0, list.signal(1))
        list.rows()[0].performClick()
        idle()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(meter.address, next.getParcelableExtra("device", DevicesBean::class.java)?.address)
        // Back must finish the list and leave the BLE library holding no device for the meter's
        // address.
        list.onBackPressedDispatcher.onBackPressed()
        assertTrue(list.isFinishing)
        assertNull(Ble.getInstance<DevicesBean>().getBleDevice(meter.address))
    }

    @Test
    fun outOfRangeDeviceToastsUntilRefreshOrRescanFindsIt() {
        // The meter exists but is out of range, so the first scan cannot find it.
        meter.inRange = false
        val list = openList()
        list.rows()[0].performClick()
        idle()
        // A tap on a device that was not found only toasts, and the null next activity proves
        // nothing was started.
        assertEquals("不在范围内", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(list).nextStartedActivity)
        meter.inRange = true
        val refresh = list.findViewById<SwipeRefreshLayout>(R.id.swRefLayout)
        // The listener is private in SwipeRefreshLayout, so it is read by reflection and called as
        // a pull gesture would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // onRefresh does not set the spinner itself, so a true state here means the app turned it
        // on.
        assertTrue(refresh.isRefreshing)
        // Ten seconds of looper time lets the rescan finish and the spinner stop.
        idle(10_000)
        assertFalse(refresh.isRefreshing)
        assertEquals("可连接", texts(list.rows()[0])[2])
        list.rows()[0].performLongClick()
        // Menu item 1 connects. The delete test shows item 0 removes the device.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1)
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(list).nextStartedActivity?.component?.className)
    }

    @Test
    fun refreshAfterRefusedPermissionAsksAgainAndScans() {
        // These three permissions are the runtime Bluetooth permissions the app is expected to ask
        // for.
        val permissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.denyPermissions(*permissions)
        // The group that the permission dialog names, as a device has it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addPermissionGroupInfo(PermissionGroupInfo()
            .apply { name = "android.permission-group.NEARBY_DEVICES"; labelRes = R.string.ok; icon = R.drawable.icon_signal_level_5 })
        val list = openList()
        // The negative button refuses the prompt, leaving the permissions denied and no scan run.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negativeBtn).performClick()
        idle()
        // The permissions are granted only now, so the scan after refresh shows that the refresh
        // asks again.
        app.grantPermissions(*permissions)
        val refresh = list.findViewById<SwipeRefreshLayout>(R.id.swRefLayout)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        idle(1000)
        assertFalse(refresh.isRefreshing)
        assertEquals("可连接", texts(list.rows()[0])[2])
    }

    @Test
    fun deleteAndCleanEmptyListAndStorage() {
        // The meter is connected before the list opens, so its row should show the connected
        // status "已连接".
        Ble.getInstance<DevicesBean>().connect(meter.address, null)
        idle()
        val list = openList()
        assertEquals("已连接", texts(list.rows()[0])[2])
        list.rows()[0].performLongClick()
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
        idle()
        // The deleted meter leaves both storage and the list, and the far device remains in both.
        assertEquals(listOf(far.address), saved())
        assertEquals(listOf(far.name, far.address, "未发现"), list.rows().flatMap { texts(it) })
        list.findViewById<ImageView>(R.id.ivClean).performClick()
        idle()
        // The clear confirmation is found by its fragment tag "ask", so that tag must stay as it
        // is.
        val ask = list.supportFragmentManager.findFragmentByTag("ask") as AskDialog
        ask.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        // Storage may be emptied to nothing, in which case saved() gives null; orEmpty treats that
        // as an empty list.
        assertEquals(emptyList<String>(), saved().orEmpty())
        assertEquals(0, list.rows().size)
    }

    @Test
    fun bluetoothOffAsksToTurnItOnAndNoBleToasts() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val list = openList()
        // With Bluetooth disabled, opening the list must ask the system to enable it.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(list).nextStartedActivity?.action)
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        openList()
        assertEquals("此设备不支持低功耗蓝牙", ShadowToast.getTextOfLatestToast())
    }
}
