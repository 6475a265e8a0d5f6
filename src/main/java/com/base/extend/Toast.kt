/*
 * Every form ends in Toaster.show(msg); the context or fragment passed in plays no part.
 */
package com.base.extend

import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.toast.Toaster

/**
 * Toasts go through Toaster, with the style and gravity that Init gives it.
 */
fun toast(context: Context, msg: CharSequence?) = Toaster.show(msg)

fun toast(fragment: Fragment, msg: CharSequence?) = Toaster.show(msg)

/**
 * On the JVM these extensions would clash with the top-level toast functions that take the same
 * parameters, so they compile as toastOn.
 */
@JvmName("toastOn")
fun Context.toast(msg: CharSequence?) = toast(this, msg)

@JvmName("toastOn")
fun Fragment.toast(msg: CharSequence?) = toast(this, msg)
