/*
 * Covers the power offset adjustment screen, zero-point calibration and the calibration history,
 * each opened from a connected dashboard with the intent its button starts. The helpers build on
 * one another in order. dashboard() connects and waits for the subscriptions. tap() returns the
 * intent a button starts. offsetAdjustment() and calibration() build the child screen from that
 * intent, and calibrate() runs a calibration to its result. History lives as a JSON list under the
 * pointHistory key, which save() fills and history() reads back, so tests can seed it and check
 * what a calibration writes.
 */
package com.pridavel.dth

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pridavel.dth.data.PointHistoryBean
import com.pridavel.dth.ui.MainActivity
import com.pridavel.dth.ui.PointHistoryActivity
import com.pridavel.dth.ui.PowerOffsetAdjustment
import com.pridavel.dth.ui.ZeroPointCalibrationActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 5: power offset adjustment, zero-point calibration and its history, from the dashboard with the meter. */
@RunWith(RobolectricTestRunner::class)
class OffsetCalibrationTest {
    /**
     * A getter, so each use gets the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var meter: PowerMeter
    private lateinit var main: MainActivity

    @Before
    fun start() {
        meter = Dashboard.startWithMeter()
    }

    /** Idles the main looper until cond holds: the app writes from Dispatchers.IO. */
    private fun until(cond: () -> Boolean) = Dashboard.settle(500, cond)

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun click(a: Activity, id: Int) {
        // Half a second clears the click interval before every click.
        looper.idleFor(Duration.ofMillis(500))
        a.findViewById<View>(id).performClick()
    }

    /** The dashboard connected to the meter, opened as the device list does, once it has read and subscribed. */
    private fun dashboard() {
        // main is used by tap(), so this must run before any button is tapped.
        main = Dashboard.openDashboard(meter).get()
        // Lets the subscription's answer reach the dashboard before a screen subscribes to 9EAA0006 in its place.
        repeat(10) { Thread.sleep(10); looper.idle() }
    }

    /** The intent the dashboard's button starts. */
    private fun tap(button: Int): Intent {
        main.findViewById<View>(button).performClick()
        // The dashboard starts its child screens for a result, and the test builds them from this
        // intent.
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    /** The offset adjustment screen, opened from the dashboard, once it shows the meter's multiplier. */
    private fun offsetAdjustment(): Pair<Intent, PowerOffsetAdjustment> {
        dashboard()
        val intent = tap(R.id.btnAdjustment)
        val screen = Robolectric.buildActivity(PowerOffsetAdjustment::class.java, intent).setup().get()
        // 100.0% means a multiplier of 1.0 was read from the meter.
        until { text(screen, R.id.tvValue) == "100.0%" }
        return intent to screen
    }

    /**
     * The default argument taps the calibration button only when no intent is passed.
     */
    private fun calibration(intent: Intent = tap(R.id.btnCalibration)) =
        Robolectric.buildActivity(ZeroPointCalibrationActivity::class.java, intent).setup().get()

    private fun calibrate(screen: Activity) {
        screen.findViewById<View>(R.id.btnStart).performClick()
        // The second success line becomes visible once the meter's result has arrived.
        until { screen.findViewById<View>(R.id.tvSuccess2).visibility == View.VISIBLE }
    }

    private fun history(): List<PointHistoryBean> =
        Gson().fromJson(SPUtils.getString("pointHistory", ""), object : TypeToken<List<PointHistoryBean>>() {}.type)

    /**
     * Each seeded entry has the point 999.0 and one of the given times, kept in the given order.
     */
    private fun save(vararg times: String) = SPUtils.put("pointHistory", Gson().toJson(times.map { PointHistoryBean("999.0", it) }))

    @Test
    fun offsetAdjustmentWritesTheMultiplierAndTheDashboardRereadsIt() {
        val (intent, screen) = offsetAdjustment()
        // Each step adds 0.5%, so five steps turn 100.0% into 102.5%.
        repeat(5) { click(screen, R.id.btnIncrease) }
        assertEquals("102.5%", text(screen, R.id.tvValue))
        click(screen, R.id.btnCom)
        until { screen.supportFragmentManager.findFragmentByTag("PowerOffsetDialog") != null }
        // 102.5% is written to the meter as the multiplier 1.025.
        assertEquals(1.025f, meter.multiplier)
        val dialog = screen.supportFragmentManager.findFragmentByTag("PowerOffsetDialog") as DialogFragment
        assertTrue(texts(dialog.requireView()).contains(screen.getString(R.string.now_offset_value, "2.5%")))
        screen.finish()
        // Finishing the adjustment screen returns code 100, which makes the dashboard read the
        // offset again.
        assertEquals(100, shadowOf(screen).resultCode)
        shadowOf(main).receiveResult(intent, 100, null)
        until { text(main, R.id.tvPowerValue) == "+2.5%" }
    }

    @Test
    fun offsetWriteFrameDefaultFailedWriteAndNoConnection() {
        val (intent, screen) = offsetAdjustment()
        click(screen, R.id.btnDecrease)
        click(screen, R.id.btnCom)
        // One step down gives 99.5%, which is written as 0.995.
        until { meter.multiplier == 0.995f }
        // The frame is a lead byte, the multiplier's four float bytes with the high byte first,
        // then a closing byte.
        assertArrayEquals(byteArrayOf(0x42, 0x3F, 0x7E, 0xB8.toByte(), 0x52, 0x0A), meter.written.last().second)
        until { text(screen, R.id.tvValue) == "99.5%" }
        // Restoring the default shows 100.0% and writes 1.0 (0x3F800000) in the same frame layout.
        click(screen, R.id.tvRestoreDefault)
        until { text(screen, R.id.tvValue) == "100.0%" }
        assertArrayEquals(byteArrayOf(0x42, 0x3F, 0x80.toByte(), 0, 0, 0x0A), meter.written.last().second)
        assertEquals(1f, meter.multiplier)
        // Every later write now fails, so confirming must show the write_fail toast.
        shadowOf(meter.gatt).setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE)
        click(screen, R.id.btnCom)
        until { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.write_fail) }
        meter.drop()
        looper.idle()
        // Without a connection, a newly opened adjustment screen finishes at once.
        assertTrue(Robolectric.buildActivity(PowerOffsetAdjustment::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun zeroPointCalibrationShowsAndSavesTheMetersValue() {
        save("2024-05-01 09:00:00")
        dashboard()
        // The activity is stopped before it becomes visible, so the loading dialog can be seen
        // while the meter is being read.
        val opening = Robolectric.buildActivity(ZeroPointCalibrationActivity::class.java, tap(R.id.btnCalibration)).create().start().resume()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        looper.idle()
        // One idle finishes the read and dismisses the loading dialog.
        assertFalse(loading.isShowing)
        val screen = opening.visible().get()
        // The last value shown is the newest saved entry's point.
        assertEquals(screen.getString(R.string.last_data, "999.0"), text(screen, R.id.tvSuccess3))
        calibrate(screen)
        // Starting a calibration writes CALIBRATE_COMMAND to the CALIBRATE characteristic.
        assertEquals(PowerMeter.CALIBRATE to PowerMeter.CALIBRATE_COMMAND.toList(), meter.written.last().let { it.first to it.second.toList() })
        assertEquals(screen.getString(R.string.new_data, "1001.5"), text(screen, R.id.tvSuccess2))
        // The new result is put ahead of the older entries in the history.
        assertEquals(listOf("1001.5", "999.0"), history().map { it.point })
        assertEquals(screen.getString(R.string.back), text(screen, R.id.btnStart))
        // After a result, the start button has become back and closes the screen.
        screen.findViewById<View>(R.id.btnStart).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun calibrationHistoryListsSavedResultsNewestFirst() {
        val empty = Robolectric.buildActivity(PointHistoryActivity::class.java).setup().get()
        // With no history saved, the list is empty and nothing fails.
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount)
        save("2024-05-01 09:00:00")
        dashboard()
        val screen = calibration()
        calibrate(screen)
        click(screen, R.id.tvHistory)
        val list = Robolectric.buildActivity(PointHistoryActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        looper.idle()
        // Keeps only the texts at odd positions, which are compared as point and time alternately.
        val rows = texts(list.findViewById<RecyclerView>(R.id.rvHistory)).filterIndexed { i, _ -> i % 2 == 1 }
        // Rows run newest first: the new result with its time, then the seeded entry.
        assertEquals(listOf("1001.5", history()[0].time, "999.0", "2024-05-01 09:00:00"), rows)
    }

    @Test
    fun historyIsNewestFirstOnePerSecondAtMostTwenty() {
        dashboard()
        // Twenty entries, one second apart, seconds 19 down to 0, newest first.
        val old = Array(20) { "2024-05-01 09:00:%02d".format(19 - it) }
        save(*old)
        calibrate(calibration())
        // The new result goes first and the oldest seeded entry is dropped, so twenty entries
        // remain.
        assertEquals(listOf("1001.5") + List(19) { "999.0" }, history().map { it.point })
        assertEquals(old.take(19), history().drop(1).map { it.time })
        // The next result lands within these seconds, so it replaces the one saved in its second.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Five times from now up to four seconds ahead, newest first, so the next result falls
        // into one of these seconds.
        val now = Array(5) { format.format(Date(Date().time + (4 - it) * 1000L)) }
        save(*now)
        calibrate(calibration())
        // The count stays at five because the new result takes the place of the entry saved in its
        // own second.
        assertEquals(listOf("1003.0") + List(4) { "999.0" }, history().map { it.point })
        // The times are compared as a set, since which entry gets replaced depends on the clock.
        assertEquals(now.toSet(), history().map { it.time }.toSet())
    }

    @Test
    fun calibrationValueIsRoundedToOneDecimalHalfToEven() {
        dashboard()
        val screen = calibration()
        // 0.25f and 0.75f are exact ties, and they go to the even digit: 0.2 and 0.8.
        mapOf(12.34f to "12.3", 0.25f to "0.2", 0.75f to "0.8", -3.06f to "-3.1").forEach { (value, shown) ->
            meter.send(PowerMeter.RESULT, PowerMeter.frame(0x64, value))
            looper.idle()
            assertEquals(screen.getString(R.string.new_data, shown), text(screen, R.id.tvSuccess2))
        }
    }

    @Test
    fun calibrationFailedWriteReconnectAndNoConnection() {
        dashboard()
        val intent = tap(R.id.btnCalibration)
        val screen = calibration(intent)
        meter.calibrationFails = true
        screen.findViewById<View>(R.id.btnStart).performClick()
        // A calibration the meter reports as failed ends with a toast and the start button back.
        until { ShadowToast.getTextOfLatestToast() == "校准失败，请重试！" }
        assertEquals(screen.getString(R.string.start), text(screen, R.id.btnStart))
        meter.calibrationFails = false
        ShadowToast.reset()
        // This time the write itself fails, which must also toast and dismiss the loading dialog.
        shadowOf(meter.gatt).setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE)
        screen.findViewById<View>(R.id.btnStart).performClick()
        until { ShadowToast.getTextOfLatestToast() == "校准失败，请重试！" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        meter.drop()
        looper.idle()
        // With the link dropped, pressing start reports the failure and begins a new connection.
        screen.findViewById<View>(R.id.btnStart).performClick()
        looper.idle()
        assertEquals("设备连接失败！请重试", ShadowToast.getTextOfLatestToast())
        // The reconnect has opened a new GATT connection.
        assertTrue(meter.gatt != null)
        calibrate(screen)
        // A later calibration succeeds on the new connection.
        assertEquals(screen.getString(R.string.new_data, "1003.0"), text(screen, R.id.tvSuccess2))
        meter.drop()
        looper.idle()
        // Without a connection, a calibration screen opened from the same intent finishes at once
        // with a toast.
        assertTrue(calibration(intent).isFinishing)
        assertEquals("设备未连接！！！", ShadowToast.getTextOfLatestToast())
    }
}
