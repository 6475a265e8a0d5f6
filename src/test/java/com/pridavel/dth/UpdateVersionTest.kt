/*
 * Tests the firmware upgrade flow from the dashboard, against an HTTP server that serves a folder
 * of firmware packages and their properties. start() passes the server's URL to the app through a
 * system property before the app starts, and stop() closes the server after each test. dashboard()
 * goes through the device list and waits for the firmware read. upgrade() opens the upgrade screen
 * and waits until the server has answered. From there the tests cover the version display, the
 * package download and DFU start, DFU progress broadcasts, opening from a notification, error
 * mapping in ExceptionEngine, and the network client's headers.
 */
package com.pridavel.dth

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.DataException
import com.base.base.ERROR
import com.base.base.ExceptionEngine
import com.base.bean.DevicesBean
import com.base.network.NetworkUtils
import com.base.utils.DeviceUtils
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pridavel.DfuService
import com.pridavel.dth.ui.DevicesListActivity
import com.pridavel.dth.ui.MainActivity
import com.pridavel.dth.ui.NotificationActivity
import com.pridavel.dth.ui.UpdateDialog
import com.pridavel.dth.ui.UpdateVersionActivity
import com.pridavel.dth.viewModel.MainActivityViewModel
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Duration
import javax.net.ssl.SSLException
import no.nordicsemi.android.dfu.DfuBaseService
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class UpdateVersionTest {
    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    private val firmware = File("src/test/resources/firmware")
    /**
     * A var, because a test can swap in a server over a different folder.
     */
    private var server = UpdateServer(firmware)
    private val app get() = RuntimeEnvironment.getApplication()
    private val meter = PowerMeter()
    private lateinit var upgrading: ActivityController<UpdateVersionActivity>

    /** Starts the app as Android would, its base URL given to the update server's stand-in. */
    private fun start() {
        // Must be set before startApp so the app talks to this server.
        System.setProperty("dth.apiUrl", server.url)
        startApp()
    }

    @After
    fun stop() {
        // The property is cleared so it cannot leak into the next test.
        server.close()
        System.clearProperty("dth.apiUrl")
    }

    /** Idles the main looper until done holds, for work on other threads (OkHttp's, the dashboard's IO reads). */
    private fun idleUntil(done: () -> Boolean) = Dashboard.settle(500, done)

    /** The dashboard, opened from the device list as a user does, connected to the meter. */
    private fun dashboard(): MainActivity {
        start()
        meter.switchOn()
        // A saved device list gives the list screen one row to tap.
        SPUtils.put("devices", Gson().toJson(listOf(DevicesBean(meter.address, meter.name))))
        val list = Robolectric.buildActivity(DevicesListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<RecyclerView>(R.id.rvDevices).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dashboard is built from the intent the row tap started, as Android would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil { main.text(R.id.tvFirmwareValue) == meter.firmware } // its reads run on an IO thread, one at a time
        return main
    }

    /** The upgrade screen that the dashboard's upgrade button opens, once the server has answered. */
    private fun upgrade(main: MainActivity, answered: (UpdateVersionActivity) -> Boolean = { it.text(R.id.tvNewVersion).isNotEmpty() }): UpdateVersionActivity {
        main.findViewById<View>(R.id.btnUpgrade).performClick()
        // The controller is kept so a test can move the screen through its lifecycle later.
        upgrading = Robolectric.buildActivity(UpdateVersionActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
        val screen = upgrading.get()
        idleUntil { answered(screen) }
        return screen
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun click(screen: Activity, id: Int) {
        // The clock moves a second so the click interval has passed before each click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        screen.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dfuEvent(action: String, configure: Intent.() -> Unit) {
        // DFU progress reaches the screen as local broadcasts that carry the meter's address.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(action)
            .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, meter.address).apply(configure))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsMeterAndLatestVersionFromServer() {
        // A copy under target lets the test delete files without touching the resources, and any
        // leftover copy is cleared first.
        val folder = File("target/firmware-versions").apply { deleteRecursively(); firmware.copyRecursively(this) }
        server.close()
        server = UpdateServer(folder)
        val main = dashboard()
        val newer = upgrade(main)
        assertEquals("当前版本：1.0.3", newer.text(R.id.tvNowVersion))
        assertEquals("最新版本：V1.1.0", newer.text(R.id.tvNewVersion))
        assertEquals("Steadier power readings; faster zero-point calibration.", newer.text(R.id.tvUpdateContent))
        assertTrue(newer.findViewById<Button>(R.id.btnUpdate).isEnabled)
        // A newer version shows an end drawable next to it.
        assertNotNull(newer.findViewById<TextView>(R.id.tvNewVersion).compoundDrawablesRelative[2])

        // Without the 1.1.0 properties, the latest version equals the meter's 1.0.3.
        File(folder, "dth_1.1.0.properties").delete()
        val same = upgrade(main)
        assertEquals("最新版本：V1.0.3", same.text(R.id.tvNewVersion))
        // Update is disabled and the drawable is gone when no newer version exists.
        assertFalse(same.findViewById<Button>(R.id.btnUpdate).isEnabled)
        assertNull(same.findViewById<TextView>(R.id.tvNewVersion).compoundDrawablesRelative[2])
        // Clicking the disabled button still tells the user the meter is up to date.
        click(same, R.id.btnUpdate)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        folder.deleteRecursively()
        // With no packages at all, the answer is the server's error shown as a toast.
        upgrade(main) { ShadowToast.getTextOfLatestToast() == "no firmware package" }
    }

    @Test
    fun updateDownloadsPackageThenStartsDfuForMeter() {
        val screen = upgrade(dashboard())
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
        click(screen, R.id.btnUpdate)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val manager = app.getSystemService(DownloadManager::class.java)
        // The download request points at the latest package on the server.
        assertEquals("${server.url}firmware/dth_1.1.0.zip", shadowOf(shadowOf(manager).getRequest(screen.downloadId)).uri.toString())

        // The download completes while the screen is stopped, and the DFU must still start.
        upgrading.pause().stop() // the user leaves the app while the package downloads
        deliverDownloads(app)
        shadowOf(Looper.getMainLooper()).idle()
        val dfu = shadowOf(app).nextStartedService
        assertEquals(DfuService::class.java.name, dfu.component?.className)
        assertEquals(meter.address, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertEquals(meter.name, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_NAME))
        // DFU gets the meter's address and name and the downloaded file's URI.
        assertEquals(manager.getUriForDownloadedFile(screen.downloadId), dfu.getParcelableExtra(DfuBaseService.EXTRA_FILE_URI))
    }

    @Test
    fun failedDownloadOrRefusedPermissionEndsLoadingWithAMessage() {
        val screen = upgrade(dashboard())
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
        click(screen, R.id.btnUpdate)
        val manager = app.getSystemService(DownloadManager::class.java)
        // The download is marked failed before its completion broadcast arrives.
        shadowOf(shadowOf(manager).getRequest(screen.downloadId)).status = DownloadManager.STATUS_FAILED
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, screen.downloadId))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("固件下载失败！！", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Without the foreground-service permission, the screen asks for it once the download is
        // done.
        shadowOf(app).denyPermissions(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
        click(screen, R.id.btnUpdate)
        deliverDownloads(app)
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(screen).lastRequestedPermission
        // Every requested permission is answered as denied.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请授权后重试！", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // With the permission refused, no DFU service is started.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun dfuProgressShowsDialogAndCompletionReturns101() {
        val main = dashboard()
        val screen = upgrade(main)
        click(screen, R.id.btnUpdate)
        // A DFU error dismisses the loading dialog.
        dfuEvent(DfuBaseService.BROADCAST_ERROR) { putExtra(DfuBaseService.EXTRA_DATA, 133).putExtra(DfuBaseService.EXTRA_ERROR_TYPE, DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        dfuEvent(DfuBaseService.BROADCAST_PROGRESS) { putExtra(DfuBaseService.EXTRA_DATA, 0) }
        dfuEvent(DfuBaseService.BROADCAST_PROGRESS) { putExtra(DfuBaseService.EXTRA_DATA, 40) }
        // The progress dialog is tagged with the meter's address.
        val dialog = screen.supportFragmentManager.findFragmentByTag("updateDialog${meter.address}") as UpdateDialog
        assertEquals(40, dialog.requireView().findViewById<ProgressBar>(R.id.pbUpdate).progress)

        meter.drop()
        // The link is dropped first, as a meter reboots after an update.
        dfuEvent(DfuBaseService.BROADCAST_PROGRESS) { putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_COMPLETED) }
        assertFalse(dialog.isAdded)
        // Completion closes the dialog, finishes the screen and reports success.
        assertTrue(screen.isFinishing)
        assertEquals("恭喜你升级成功！！", ShadowToast.getTextOfLatestToast())
        // The screen's result code goes back to the dashboard, which reconnects to the meter.
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, null)
        idleUntil { meter.gatt != null }
    }

    @Test
    fun notificationOpensUpdateScreenOnlyAsTaskRoot() {
        start()
        val tap = Intent(app, NotificationActivity::class.java).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, meter.address)
        val root = Robolectric.buildActivity(NotificationActivity::class.java, tap).setup().get()
        // As the task root, the notification screen opens the upgrade screen for that address.
        val opened = shadowOf(root).nextStartedActivity
        assertEquals(UpdateVersionActivity::class.java.name, opened.component?.className)
        assertEquals(meter.address, opened.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertTrue(root.isFinishing)

        val inside = Robolectric.buildActivity(NotificationActivity::class.java, tap).create()
        // Inside an existing task, it only finishes and opens nothing.
        shadowOf(inside.get()).setIsTaskRoot(false)
        inside.start().resume()
        assertNull(shadowOf(inside.get()).nextStartedActivity)
        assertTrue(inside.get().isFinishing)
    }

    @Test
    fun exceptionEngineMapsFailuresToErrors() {
        val own = DataException(ERROR.PASSWORD_ERROR)
        // A DataException passes through as the same instance.
        assertTrue(ExceptionEngine.handleException(own) === own)
        val http = HttpException(Response.error<Any>(500, "".toResponseBody()))
        // Each failure type maps to its error's code and message, and anything unknown maps to
        // UNKNOWN.
        listOf(http to ERROR.HTTP_ERROR, JsonParseException("x") to ERROR.PARSE_ERROR, ConnectException() to ERROR.NETWORK_ERROR,
            SSLException("x") to ERROR.SSL_ERROR, SocketTimeoutException() to ERROR.TIMEOUT_ERROR,
            UnknownHostException() to ERROR.HOST_ERROR, RuntimeException("x") to ERROR.UNKNOWN).forEach { (t, e) ->
            assertEquals(e.key, ExceptionEngine.handleException(t).mCode)
            assertEquals(e.value, ExceptionEngine.handleException(t).mErrMsg)
        }
        // An IllegalStateException keeps its own message.
        assertEquals("no firmware", ExceptionEngine.handleException(IllegalStateException("no firmware")).mErrMsg)
        // An IOException gets the IO_ERROR code but keeps its own message.
        assertEquals(ERROR.IO_ERROR.key, ExceptionEngine.handleException(IOException("reset")).mCode)
        assertEquals("reset", ExceptionEngine.handleException(IOException("reset")).mErrMsg)
    }

    @Test
    fun latestVersionFailureEmitsNothingAndToastsTheError() {
        start()
        // First a path the server has no answer for, then the same server closed, which makes the
        // connection fail.
        for ((url, message) in listOf("${server.url}nowhere/" to ERROR.HTTP_ERROR.value, server.url to ERROR.NETWORK_ERROR.value)) {
            // The server is closed only for the second case, so the first request can still get
            // its HTTP error.
            if (url == server.url) server.close()
            // Each case points NetworkUtils at its URL before a new view model is made.
            NetworkUtils.setUrl(url)
            val model = MainActivityViewModel()
            val got = mutableListOf<Any>()
            model.getLatestVersion().observeForever { got.add(it) }
            idleUntil { model.requestEvent.toastEvent.value != null }
            assertEquals(message, model.requestEvent.toastEvent.value)
            // A failure produces only the toast, and the LiveData never emits.
            assertTrue(got.isEmpty())
        }
    }

    @Test
    fun clientSendsAppHeadersAndLeavesBodyReadable() {
        start()
        var sent: Request? = null
        val client = (NetworkUtils.getInstance().callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { sent = it.request(); it.proceed(it.request()) }.build()
        val body = client.newCall(Request.Builder().url("${server.url}firmware/dth_1.0.3.zip").build()).execute().body!!.bytes()
        // The body arrives whole, so the app's interceptors leave it readable.
        assertArrayEquals(File(firmware, "dth_1.0.3.zip").readBytes(), body)
        val headers = sent!!.headers
        // Platform, model, device ID and app version go out as headers on every request.
        assertEquals("Android", headers["PLATFORM"])
        assertEquals(DeviceUtils.getInfo().MODEL, headers["DEVICE"])
        assertEquals(DeviceUtils.getDevicesId(), headers["SN"])
        assertEquals("1.0.0", headers["VERSION"])
    }
}
