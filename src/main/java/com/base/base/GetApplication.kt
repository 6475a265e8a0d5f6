package com.base.base

import android.app.Application

/**
 * The application that Init stored.
 */
fun getApplication(): Application = application
