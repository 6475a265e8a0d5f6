/*
 * Builds the toast view in code and scales its sizes by the screen density.
 */
package com.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.toast.IToastStyle

/**
 * The app's toast: white text on a rounded, translucent black background.
 */
class DaxiaToastStyle : IToastStyle {
    override fun createView(context: Context): View {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            // 12 dp: at density 3 this is 36 px, giving 72 px of padding left and right and 36 px
            // top and bottom.
            val padding = (12 * density).toInt()
            setPadding(padding * 2, padding, padding * 2, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                // 8 dp corners, which is 24 px at density 3.
                cornerRadius = 8 * density
            }
        }
    }
}
