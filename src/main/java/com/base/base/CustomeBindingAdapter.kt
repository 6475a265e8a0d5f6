/*
 * Data-binding adapters that turn XML attributes into view changes: visibility, Coil image
 * loading, a tap-to-expand line limit, single-line ellipsizing, and copying one view's visibility
 * to another. Each adapter runs whenever its bound expression is evaluated.
 */
package com.base.base

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.request.ImageRequest

import com.base.realImgUrl

@BindingAdapter("isVisible")
fun isViewVisible(view: View, isShow: Boolean) {
    if (isShow) {
        view.visibility = View.VISIBLE
    } else {
        // INVISIBLE rather than GONE keeps the view's space in the layout when hidden.
        view.visibility = View.INVISIBLE
    }
}

/**
 * Since requireAll is false, any of the three attributes may be left out and arrives as null.
 */
@BindingAdapter(value = ["imageUrl", "error", "placeholder"], requireAll = false)
fun loadImage(
    view: ImageView, url: String?,
    er: Drawable?, placeholder: Drawable?
) {
    val loader = Coil.imageLoader(view.context)
    val request = ImageRequest.Builder(view.context)
        .data(url?.let { it.realImgUrl() })
        .target(view)
        .apply {
            // Error and placeholder drawables are set only when supplied, so Coil's defaults apply
            // otherwise.
            er?.let { error(it) }
            placeholder?.let { placeholder(it) }
        }
        .build()
    // Loading is asynchronous; the image reaches the view later through the target.
    loader.enqueue(request)
}

@BindingAdapter("maxLineToggle")
fun setMaxlines(view: TextView, maxLen: Int) {
    view.maxLines = maxLen
    // Each tap switches between the limit and unlimited lines, e.g. with maxLen 3: 3 goes to
    // unlimited, and unlimited goes back to 3.
    view.setOnClickListener {
        if (view.maxLines == maxLen) {
            view.maxLines = Integer.MAX_VALUE
        } else {
            view.maxLines = maxLen
        }
    }
}

@BindingAdapter("onlyOneLine")
fun onlyOneLine(view: TextView, res: Boolean) {
    // False changes nothing, so it does not undo an earlier single-line setting.
    if (res) {
        view.isSingleLine = true
        view.ellipsize = TextUtils.TruncateAt.END
    }
}

@BindingAdapter("visibleSync")
fun visibleSync(view: View, viewTarget: View) {
    // Copies the target's visibility only when the binding runs; later changes to the target are
    // not followed.
    view.visibility = viewTarget.visibility
}
