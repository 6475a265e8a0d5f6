/*
 * Wraps a coroutine context as a closeable scope. close cancels the Job in that context, and with
 * it every coroutine started in this scope.
 */
package com.base.base

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A scope that the view model cancels when it closes its requests in onCleared.
 */
class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
