/*
 * Loads an image URL into a Drawable through Coil's shared image loader and returns null rather
 * than throwing when loading fails.
 */
package com.base

import android.content.Context
import android.graphics.drawable.Drawable

import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult

suspend fun Context.loadDrawable(
    url: String
): Drawable? {
    val request = ImageRequest.Builder(this)
        .data(url)
        .allowHardware(false)
        .build()
    val tempImageLoader = Coil.imageLoader(this)
    val result = tempImageLoader.execute(request)
    // Coil reports failures as an ErrorResult instead of throwing, so any non-success result maps
    // to null here.
    return if (result is SuccessResult) {
        result.drawable
    } else {
        null
    }

}
