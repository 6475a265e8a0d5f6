package com.base

import android.content.Intent

/**
 * Default Intent callback that ignores its argument when nothing must happen.
 */
val noOpIntentAction2: (Intent) -> Unit = {}
