/*
 * Checks the dashboard's smaller rules one at a time: the hex and float text conversions, how a
 * power notification becomes watts, balance and cadence, how RSSI maps to the signal icon's level,
 * and when the view model publishes its page data. Every test starts with the app and a
 * switched-on meter, and the screen tests open a dashboard that is already connected.
 */
package com.pridavel.dth

import android.os.Looper
import com.pridavel.dth.Dashboard.openDashboard
import com.pridavel.dth.Dashboard.ride
import com.pridavel.dth.Dashboard.startWithMeter
import com.pridavel.dth.ui.Extend
import com.pridavel.dth.viewModel.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityRulesTest {
    private lateinit var meter: PowerMeter

    @Before
    fun start() {
        meter = startWithMeter()
    }

    @Test
    fun hexAndFloatConversions() {
        // The four digits are read as two bytes, low byte first, so 3412 becomes 0x1234, which is
        // 4660.
        assertEquals("4660", Extend.decimalValue("3412"))
        assertEquals("90", Extend.decimalValue("5A"))
        // Empty text, an odd number of digits and non-hex digits all give 0 instead of failing.
        listOf("", "123", "ZZ").forEach { assertEquals("0", Extend.decimalValue(it)) }
        assertEquals(1.025f, Extend.hexToFloat("3F833333"))
        assertEquals("3F833333", Extend.floatToHex(1.025f))
        assertEquals("BF800000", Extend.floatToHex(-1f))
    }

    @Test
    fun powerNotificationCadenceFirstSampleWrapAroundAndNonPositive() {
        val main = openDashboard(meter).get()
        fun power(revs: Int, time: Int): List<String> {
            // After two leading bytes come power 210 as 0xD2 0x00 and balance 47, then crank
            // revolutions and event time, each 16 bits with the low byte first.
            meter.send(PowerMeter.POWER, byteArrayOf(0x21, 0, 0xD2.toByte(), 0, 47, revs.toByte(), (revs shr 8).toByte(),
                time.toByte(), (time shr 8).toByte()))
            shadowOf(Looper.getMainLooper()).idle()
            return main.binding.run { listOf(tvPowerW, tvPowerRl, tvPowerRpm).map { it.text.toString() } }
        }
        // The first sample has no earlier one to compare against, so cadence shows 0, and balance
        // 47 is shown against its remainder 53.
        assertEquals(listOf("210", "47/53", "0"), power(10, 64000))
        // Event time wraps past 65535: from 64000 to 512 is 2048 ticks, and 2 more revolutions
        // over that span show as 29.
        assertEquals("29", power(12, 512)[2])
        assertEquals("0", power(12, 1024)[2])
        // A revolution count that goes back from 12 to 11 gives 0, never a negative cadence.
        assertEquals("0", power(11, 2048)[2])
    }

    @Test
    fun signalLevelSteps() {
        val main = openDashboard(meter).get()
        val levels = listOf(-100, -81, -80, -60, -41, -40, -20, -19).map {
            meter.rssi = it
            ride(5)
            assertEquals("${it}dBm", main.binding.tvSignalValue.text)
            main.binding.ivSignal.drawable.level
        }
        // Levels move in steps of 20: -81 and -80 share 20, -41 and -40 share 60, while -20 gives
        // 80 and -19 already gives 100.
        assertEquals(listOf(0, 20, 20, 40, 60, 60, 80, 100), levels)
    }

    @Test
    fun pageDataPublishedOnlyWhenEveryFieldIsSetAndCleanedKeepingName() {
        val vm = MainActivityViewModel()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        vm.setDevicesName("DTH 01"); vm.setDevicesSubName("Maker"); vm.setDevicesVersion("M1")
        vm.setDevicesSoftVersion("1.2"); vm.setDevicesElectricity("90%")
        idle()
        // Only five of the six fields are set, so nothing has been published yet.
        assertNull(vm.pageData.value)
        // The last field completes the set, and a NaN offset is published as --.
        vm.setDevicesOffset("NaN")
        idle()
        assertEquals(listOf("DTH 01", "Maker", "M1", "1.2", "90%", "--"), vm.pageData.value!!.run {
            listOf(deviceName, devicesSubName, deviceVersion, deviceSoftVersion, deviceElectricity, deviceOffset)
        })
        // cleanData puts -- in every field except the device name.
        vm.cleanData()
        idle()
        assertEquals(listOf("DTH 01", "--", "--", "--", "--", "--"), vm.pageData.value!!.run {
            listOf(deviceName, devicesSubName, deviceVersion, deviceSoftVersion, deviceElectricity, deviceOffset)
        })
    }
}
