// Stands in for Toaster: shows an Android Toast with the style's view, at the set gravity, on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast

object Toaster {
    private lateinit var application: Application
    private lateinit var style: IToastStyle
    private var gravity = 0
    private var xOffset = 0
    private var yOffset = 0

    fun init(application: Application) {
        this.application = application
    }

    fun setStyle(style: IToastStyle) {
        this.style = style
        setGravity(style.gravity, style.xOffset, style.yOffset)
    }

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    /** Shown at once on the main thread, else posted to it. */
    fun show(text: CharSequence?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(text) }
            return
        }
        // The style is lateinit here, so show before setStyle throws; the real Toaster's init
        // falls back to a default style.
        val view = style.createView(application)
        (view as? TextView ?: view.findViewById(android.R.id.message))?.text = text
        Toast.makeText(application, text, Toast.LENGTH_SHORT).apply {
            @Suppress("DEPRECATION")
            this.view = view
            setGravity(gravity, xOffset, yOffset)
        }.show()
    }
}
