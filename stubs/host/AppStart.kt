// The app's start with Robolectric as its host (`mvn -B test -Dtest=AppStart`): runs the app's Initializer as
// Android would, starts the update server's stand-in (UpdateServer.kt) and points the app at it, switches the
// power-meter stand-in on (PowerMeter.kt), launches the MAIN/LAUNCHER activity,
// follows the activities it starts, and for each screen prints the activity name and the texts shown and saves
// a PNG of it under target/.
package com.pridavel.dth

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The texts of the TextViews under view, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val updates = UpdateServer(File("src/test/resources/firmware")) // the update server's stand-in
        System.setProperty("dth.apiUrl", updates.url) // ConfigUtils points the app's base URL at it
        startApp()
        val app = RuntimeEnvironment.getApplication()
        PowerMeter().switchOn(app)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The activity that started this one is left resumed; Android would pause it first.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // idle runs only tasks already due and does not advance the clock, so delayed posts
            // stay queued, unlike a device where time passes.
            shadowOf(Looper.getMainLooper()).idle()
            val decor = activity.window.decorView
            println("Screen: ${type.name}")
            texts(decor).filter { it.isNotBlank() }.forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            File("target/${type.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
