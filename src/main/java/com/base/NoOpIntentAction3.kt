package com.base

import android.content.Intent

/**
 * Default Intent callback that ignores its argument when nothing must happen.
 */
val noOpIntentAction3: (Intent) -> Unit = {}
