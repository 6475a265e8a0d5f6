/*
 * Each observer is wrapped so that it forwards a value only while the pending flag is set.
 * setValue raises the flag before it dispatches, and the wrapper clears it with compareAndSet
 * before forwarding, so each value is forwarded once. call posts null from any thread, and it
 * reaches observers through setValue.
 */
package com.base.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once: an observer added later does not get the last value
 * again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sends an event that carries no value.
     */
    fun call() {
        postValue(null)
    }
}
