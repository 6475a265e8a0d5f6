// Host side: starts the app's process as Android does, for the start and the tests.
package com.pridavel.dth

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * Runs the app's Initializer through InitializationProvider, as Android does when it starts the app's
 * process (Robolectric creates no manifest providers). The startup library's singleton left from an
 * earlier run in this JVM is dropped first, and so is the last accepted click of the app's shared click
 * debounce, as a new process would not have them.
 */
fun startApp() {
    // Only these two statics are reset; a new process keeps no earlier static state.
    Class.forName("com.base.extend.ViewKt").getDeclaredField("sharedClickTime").apply { isAccessible = true }.set(null, null)
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pridavel.dth.androidx-startup")
}
