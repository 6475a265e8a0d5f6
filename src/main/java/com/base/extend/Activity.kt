/*
 * Keeps one process-wide list of live activities and the helpers that read it.
 * doOnActivityLifecycle forwards only the create and destroy callbacks, which is how entries get
 * added and removed. The list has no lock; Application lifecycle callbacks arrive on the main
 * thread.
 */
package com.base.extend

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat

/**
 * The live activities, oldest first; Init keeps it through the lifecycle callbacks.
 */
val activityCache = mutableListOf<Activity>()

/**
 * A copy of activityCache, so finishing its activities while iterating is safe.
 */
val activityList: List<Activity> get() = activityCache.toList()

/**
 * Throws NoSuchElementException when the list is empty, for example before the first onCreate or
 * after the last onDestroy.
 */
val topActivity: Activity get() = activityCache.last()

/**
 * Reading it before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var fileProviderAuthority: String

/**
 * Only onCreated and onDestroyed reach the lambdas; the other four callbacks do nothing.
 */
fun Application.doOnActivityLifecycle(
    onCreated: (Activity, Bundle?) -> Unit,
    onDestroyed: (Activity) -> Unit
) = registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        onCreated(activity, savedInstanceState)

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = onDestroyed(activity)
})

/**
 * Makes the status bar transparent with dark icons; the content stays below it.
 */
fun Activity.immerseStatusBar() {
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}
