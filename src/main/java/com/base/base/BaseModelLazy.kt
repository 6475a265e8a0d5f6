/*
 * Lazy ViewModel holder that produces the store and factory only on the first read and then reuses
 * the instance. It uses a keyed lookup when a non-empty key is supplied.
 */
package com.base.base

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class BaseModelLazy<VM:ViewModel>(
    /**
     * 用于获取 [VM]
     */
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val key: (() -> String?)? = null
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() {
            var viewModel = cached
            if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                val vmKey = key?.invoke()
                // TextUtils.isEmpty treats null and "" alike, so both fall back to the default
                // class-based lookup.
                if (!TextUtils.isEmpty(vmKey)) {
                    // A keyed get lets one store hold several instances of the same class, one for
                    // each key.
                    viewModel = ViewModelProvider(store, factory).get(vmKey!!, viewModelClass.java)
                    cached = viewModel
                } else {
                    viewModel = ViewModelProvider(store, factory).get(viewModelClass.java)
                    cached = viewModel
                }
            }
            return viewModel
        }

    /**
     * Becomes true after the first read of value, because that read sets cached.
     */
    override fun isInitialized(): Boolean = cached != null
}
