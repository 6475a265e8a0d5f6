/*
 * Drives the dashboard end to end against the PowerMeter: on opening it connects, reads the
 * device's details, subscribes to battery, power and result notifications, and then shows live
 * readings. The Dashboard object holds the shared steps. startWithMeter must run before anything
 * else. openDashboard builds MainActivity with the device extra. settle and ready wait for work
 * done on other threads, while ride and tap advance the looper clock so timed loops and the click
 * interval can pass. The tests then cover disconnecting and reconnecting, going back, a refused
 * connection, the about dialog, a language change, and the results that child screens return.
 */
package com.pridavel.dth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.base.bean.DevicesBean
import com.base.utils.SPUtils
import com.pridavel.dth.Dashboard.dialogView
import com.pridavel.dth.Dashboard.openDashboard
import com.pridavel.dth.Dashboard.readings
import com.pridavel.dth.Dashboard.ready
import com.pridavel.dth.Dashboard.ride
import com.pridavel.dth.Dashboard.settle
import com.pridavel.dth.Dashboard.startWithMeter
import com.pridavel.dth.Dashboard.tap
import com.pridavel.dth.ui.MainActivity
import com.pridavel.dth.ui.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The dashboard (MainActivity) with the power-meter stand-in as its meter, for the tests. */
object Dashboard {
    /** Runs the main looper (without moving the clock) until done() holds; the app's GATT requests run on IO threads. */
    fun settle(tries: Int = 1000, done: () -> Boolean) {
        // Each try runs the queued main-looper work, checks done, then sleeps 10 ms so IO threads
        // can post more, so 1000 tries wait about ten seconds.
        repeat(tries) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        // This is reached only when done never held within the tries.
        fail("not reached")
    }

    /** Moves the clock in steps, so the meter's ticks and the RSSI loop run. */
    fun ride(seconds: Long) = repeat(seconds.toInt() * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** Starts the app as Android would, and the meter. */
    fun startWithMeter(): PowerMeter {
        startApp()
        // The meter is switched on only after the app has started.
        return PowerMeter().switchOn()
    }

    /** Opens the dashboard as the device list does (the "device" extra); with connected, waits until it is ready. */
    fun openDashboard(meter: PowerMeter, connected: Boolean = true): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("device", DevicesBean(meter.address, meter.name))
        // setup() takes the activity through create, start, resume and visible, so the connection
        // begins here.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // With connected false, nothing waits here and the caller checks the connecting state
        // itself.
        if (connected) settle { ready(meter, controller.get()) }
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Every read shown and every subscription made (the meter's services are discovered in any order). */
    @Suppress("DEPRECATION")
    fun ready(meter: PowerMeter, main: MainActivity) = main.binding.tvPowerValue.text != "--" &&
        listOf(PowerMeter.BATTERY, PowerMeter.POWER, PowerMeter.RESULT).all { uuid ->
            meter.gatt?.services?.flatMap { it.characteristics }?.first { it.uuid == uuid }?.getDescriptor(PowerMeter.CCCD)?.value != null
        }

    /** A tap as the user makes it: after the app's shared 500 ms click interval. */
    fun tap(view: View) {
        // 600 ms is enough to clear the 500 ms interval left by an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds a view inside the dialog fragment shown under the given tag, and throws if the
     * fragment or the view is absent.
     */
    fun MainActivity.dialogView(tag: String, id: Int): View =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(id)!!

    /**
     * Name, sub-name, version, firmware, battery and power offset, in this order.
     */
    fun MainActivity.readings() = binding.run {
        listOf(tvDeviceName, tvDeviceSubName, tvDeviceVersion, tvFirmwareValue, tvBatteryValue, tvPowerValue).map { it.text.toString() }
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var meter: PowerMeter

    @Before
    fun start() {
        meter = startWithMeter()
    }

    @Test
    fun connectsReadsSubscribesAndShowsLiveReadings() {
        val main = openDashboard(meter, connected = false).get()
        // A dialog is already showing while the connection is made.
        assertTrue(ShadowDialog.getShownDialogs().isNotEmpty())
        settle { ready(meter, main) }
        shadowOf(Looper.getMainLooper()).idle()
        // Once ready, every dialog has been dismissed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // The sub-name row shows the address, and model, firmware, battery and offset come from
        // the meter's reads.
        assertEquals(listOf(meter.name, meter.address, "PM-1", "1.0.3", "87%", "0.0%"), main.readings())
        meter.rssi = -75
        ride(5)
        main.binding.run {
            // Live values vary a little around 210 W and an even balance, so these checks use
            // ranges instead of exact numbers.
            assertTrue(tvPowerW.text.toString().toInt() in 207..213)
            assertTrue(tvPowerRl.text.matches(Regex("(4[89]|5[012])/(5[012]|4[89])")))
            assertTrue(tvPowerRpm.text.toString().toInt() > 0)
            assertEquals("-75dBm", tvSignalValue.text)
            // -75 dBm falls in the 40 step, between -80 and -60.
            assertEquals(40, ivSignal.drawable.level)
            meter.battery = 80
            // A result frame carrying 1.02 is shown as a +2.0 offset, and the new battery level
            // shows after the same idle.
            meter.send(PowerMeter.RESULT, PowerMeter.frame(0x42, 1.02f))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("80%", tvBatteryValue.text)
            assertEquals("+2.0", tvPowerValue.text)
        }
    }

    @Test
    fun detailsToggleDisconnectReconnectFailureAndBack() {
        val main = openDashboard(meter).get()
        main.binding.run {
            // Tapping the name collapses the detail rows.
            tap(tvDeviceName)
            assertEquals(View.GONE, tvDeviceSubName.visibility)
            tap(btnDisconnect2)
            // A disconnect only happens once it is confirmed in the dialog tagged 1ask1.
            tap(main.dialogView("1ask1", R.id.btn_confirm))
            assertNull(meter.gatt)
            assertEquals(listOf("--", "--", "--"), listOf(tvPowerW, tvPowerRpm, tvPowerRl).map { it.text.toString() })
            // After the disconnect, name and address stay on screen while the values read from the
            // meter fall back to placeholders.
            assertEquals(listOf(meter.name, meter.address, "--", "--", "--", "--%"), main.readings())
            assertEquals(View.VISIBLE, tvConnectErrorTip.visibility)
            // Adjustment, calibration and upgrade stay disabled while no meter is connected.
            assertFalse(btnAdjustment.isEnabled || btnCalibration.isEnabled || btnUpgrade.isEnabled)
            // The same button now connects again.
            tap(btnDisconnect2)
            settle { ready(meter, main) }
            assertEquals(View.GONE, tvConnectErrorTip.visibility)
            assertTrue(btnAdjustment.isEnabled && btnCalibration.isEnabled && btnUpgrade.isEnabled)
        }
        // Back starts the splash screen and finishes the dashboard.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)

        meter.drop()
        shadowOf(Looper.getMainLooper()).idle()
        // With the meter refusing, opening the dashboard fails, a toast tells the user, and the
        // screen closes.
        meter.refuse = true
        val failed = openDashboard(meter, connected = false).get()
        assertEquals(failed.getString(R.string.disconnect_toast_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(failed.isFinishing)
    }

    @Test
    fun helpShowsAboutWithVersionName() {
        val main = openDashboard(meter).get()
        tap(main.binding.ivHelp)
        // The about dialog shows the app's version name.
        assertEquals("版本：1.0.0", (main.dialogView("AboutDialog", R.id.tvContent) as TextView).text)
    }

    @Test
    fun languageChoiceRecreatesInThatLanguageReconnectingOnlyIfConnected() {
        val controller = openDashboard(meter)
        val main = controller.get()
        tap(main.binding.spLanguage)
        // Choosing Chinese, the language already in use, keeps the same activity instance.
        tap(main.dialogView("ChangeLanguageDialog", R.id.tvCh))
        assertSame(main, controller.get())
        tap(main.binding.spLanguage)
        // Choosing English stores en and recreates the activity, so the controller now holds a new
        // instance.
        tap(main.dialogView("ChangeLanguageDialog", R.id.tvEn))
        assertEquals("en", SPUtils.getString("language", "zh"))
        val english = controller.get()
        // The recreated dashboard connects again because the meter was connected before the
        // change.
        settle { english.binding.tvSignalValue.text == "-58dBm" }
        assertEquals("Disconnect", english.binding.btnDisconnect.text)
        // The link is dropped before the next change, so this recreation must not reconnect.
        meter.drop()
        tap(english.binding.spLanguage)
        tap(english.dialogView("ChangeLanguageDialog", R.id.tvCh))
        val chinese = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("连接", chinese.binding.btnDisconnect.text)
        assertEquals("--", chinese.binding.tvPowerW.text)
        // No reconnect was attempted.
        assertNull(meter.gatt)
    }

    @Test
    fun childResultsRereadOffsetAndReconnect() {
        val main = openDashboard(meter).get()
        tap(main.binding.btnAdjustment)
        val child = shadowOf(main).nextStartedActivityForResult.intent
        // The multiplier changes on the meter itself, so a reread can be seen on the dashboard.
        meter.send(PowerMeter.MULTIPLIER, PowerMeter.frame(0x42, 1.02f))
        // Result code 100 makes the dashboard read the offset again.
        shadowOf(main).receiveResult(child, 100, null)
        settle { main.binding.tvPowerValue.text == "+2.0%" }
        tap(main.binding.btnUpgrade)
        val upgrade = shadowOf(main).nextStartedActivityForResult.intent
        // Dropping the link shows the error tip before the upgrade result arrives.
        meter.drop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, main.binding.tvConnectErrorTip.visibility)
        // Result code 101 makes the dashboard reconnect.
        shadowOf(main).receiveResult(upgrade, 101, null)
        settle { ready(meter, main) }
        assertEquals(View.GONE, main.binding.tvConnectErrorTip.visibility)
    }
}
