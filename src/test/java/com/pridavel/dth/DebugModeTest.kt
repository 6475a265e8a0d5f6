/*
 * Checks the secret-code receiver that turns on debug mode. dial builds the SECRET_CODE broadcast,
 * finds the receivers that the package declares for it, and calls each one directly. The first
 * test expects code 22533 to store a true CONSTANTS_MY_ISDEBUG flag and show a toast. It then
 * expects HTTP logging at BODY only after the app starts again. The second test expects any other
 * code to store and show nothing.
 */
package com.pridavel.dth

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.base.network.NetworkUtils
import com.base.utils.SPUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugModeTest {
    /**
     * This is a getter, so each use reads the application object current at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        startApp()
    }

    /** Dials *#*#code#*#*: as the system does, the manifest's matching receivers are created and get the broadcast. */
    private fun dial(code: String) {
        val intent = Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://$code"))
        // The package filter is applied to a copy, so the receivers get the intent without a
        // package, as a broadcast from the system would have it.
        app.packageManager.queryBroadcastReceivers(Intent(intent).setPackage(app.packageName), 0).forEach {
            (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
        }
        // Drains the main looper so work posted by onReceive, such as the toast, has happened
        // before the asserts run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single() also asserts that exactly one logging interceptor is installed, and it throws on
     * none or on several.
     */
    private fun httpLogLevel() = (NetworkUtils.getInstance().callFactory() as OkHttpClient).interceptors
        .filterIsInstance<HttpLoggingInterceptor>().single().level

    @Test
    fun secretCodeTurnsDebugModeOnForTheNextStart() {
        // Logging starts off, so the change later in the test can only come from the dialed code.
        assertEquals(HttpLoggingInterceptor.Level.NONE, httpLogLevel())
        dial("22533")
        assertTrue(SPUtils.getBoolean("CONSTANTS_MY_ISDEBUG"))
        assertEquals("${app.getString(R.string.app_name)} 已开启调试模式", ShadowToast.getTextOfLatestToast())
        // Calling start() again stands for the next app start. The new level is expected only
        // after it, not right after the dial.
        start()
        assertEquals(HttpLoggingInterceptor.Level.BODY, httpLogLevel())
    }

    @Test
    fun otherCodeChangesNothing() {
        dial("12345")
        assertFalse(SPUtils.getBoolean("CONSTANTS_MY_ISDEBUG"))
        // A null latest toast means no toast was shown at all during this test.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
