// Stands in for Toaster's style type: the view a toast shows, and where it sits unless setGravity says otherwise.
package com.hjq.toast

import android.content.Context
import android.view.Gravity
import android.view.View

interface IToastStyle {
    /** A TextView, or a view holding one with id android.R.id.message; Toaster puts the text in it. */
    fun createView(context: Context): View

    val gravity get() = Gravity.CENTER
    val xOffset get() = 0
    val yOffset get() = 0
}
