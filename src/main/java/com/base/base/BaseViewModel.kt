/*
 * Runs suspend requests as LiveData and reports loading and error states to the screen through
 * single-shot events. getNetworkData wraps a request in a flow. The flow shows the loading dialog
 * on start and hides it on completion. A failure becomes either a failed ResultMy or a toast
 * through handleMyExcep. A map locked on itself holds request objects by key: setTagRequest keeps
 * the first value stored for a key, and onCleared closes every Closeable value before emptying the
 * map.
 */
package com.base.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.Closeable
import java.io.IOException

open class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Every access locks on this map itself.
     */
    private val requestBagOfTags by lazy { HashMap<String, Any>() }

    val requestEvent by lazy { RequestEvent() }

    /**
     * Observers read these three events to show the loading dialog, hide it and show toast
     * messages.
     */
    inner class RequestEvent {
        val showDialog by lazy { SingleLiveEvent<String>() }    //显示加载框
        val dismissDialog by lazy { SingleLiveEvent<String>() }//隐藏加载框
        val toastEvent by lazy { SingleLiveEvent<String>() }   //土司
    }

    override fun onCleared() {
        super.onCleared()
        synchronized(requestBagOfTags) {
            requestBagOfTags.values.forEach {
                closeRequest(it)
            }
            requestBagOfTags.clear()
        }
    }

    internal fun <T> getRequest(key: String): T? {
        synchronized(requestBagOfTags) {
            return requestBagOfTags[key] as? T
        }
    }

    /**
     * The first writer wins: if the key already holds a value, that value is returned and newValue
     * is not stored.
     */
    internal fun <T: Any> setTagRequest(key: String, newValue: T): T {
        synchronized(requestBagOfTags) {
            val value = requestBagOfTags[key]
            value?.let {
                return it as T
            }

            // Sets param as the value if no value was set for key.
            requestBagOfTags[key] = newValue
            return newValue
        }
    }

    /**
     * 启动协程
     * @param block 协程体
     */
    private fun requestScope(block: suspend CoroutineScope.() -> Unit)  : Job {
        return this.viewModelScope.launch {
            block()
        }
    }

    private fun handleException(it: Throwable, error: (Throwable) -> Boolean) {
        it.printStackTrace()
        if (error(it)) {
            val e = if (it is DataException) {
                it
            } else {
                ExceptionEngine.handleException(it)
            }
            requestEvent.toastEvent.postValue(e.mErrMsg)
        }
    }

    /**
     * Errors that are not a DataException are mapped by ExceptionEngine first; a null message or
     * isShow=false posts nothing.
     */
    fun handleMyExcep(it: Throwable,isShow: Boolean = true){
        val e =
            if (it is DataException) {
                it
            } else {
                ExceptionEngine.handleException(it)
            }
        e.mErrMsg?.let {errorMsg->
            if (isShow)
                requestEvent.toastEvent.postValue(errorMsg)
        }
    }

    /**
     * Non-Closeable values are ignored; an IOException from close is rethrown as an unchecked
     * RuntimeException.
     */
    private fun closeRequest(req: Any) {
        if(req is Closeable) {
            try {
                req.close()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * 显示加载框
     */
    fun showLoading()
    {
        requestEvent.showDialog.call()
    }
    /**
     * 隐藏加载框
     */
    fun dismissLoading()
    {
        requestEvent.dismissDialog.call()
    }

    /**
     * 公共的网络请求加载处理
     * 如果需要处理错误，则isNeedCallback=true，回调处理错误信息
     * 如果不需要处理公共的错误，则isNeedCallback=false，公共统一处理接口错误
     *  @param isNeedCallback 是否需要处理错误
     *  @param isShowLoading  是否需要显示加载框
     */
    protected inline fun <reified T> getNetworkData(
        isNeedCallback: Boolean = false,
        isShowLoading: Boolean = false,
        loadingText: String = "玩命请求中，请稍后...",
        noinline func: suspend () -> ResultMy<T>
    ): LiveData<ResultMy<out T>> {
        return flow {
            try {
                val res = func.invoke()
                if (isNeedCallback) {
                    //不拦截接口错误
                    emit(res)
                } else {
                    // With isNeedCallback=false a failed result is turned into an exception
                    // carrying desc. It is rethrown below, so nothing is emitted and the catch
                    // stage shows desc as a toast.
                    if (!res.success) {
                        throw IllegalStateException("${res.desc}")
                    }
                    //返回对应的结果
                    emit(res)
                }
            } catch (e: Throwable) {
                // With isNeedCallback=true, an exception from func becomes a failed ResultMy
                // carrying its message, so the observer receives it as data.
                if (isNeedCallback) {
                    emit(ResultMy<T>(success = false, desc = e.message, data = null))
                } else {
                    throw e
                }
            }
        }
            .onStart {
                if (isShowLoading)
                    showLoading()
            }
            .onCompletion {
                // Runs on success and on failure alike, and also when isShowLoading was false and
                // no dialog was shown.
                dismissLoading()
            }
            .catch {
                // Exceptions reaching this stage are posted as a toast instead of reaching the
                // LiveData, which then gets no value.
                handleMyExcep(it)
            }.filterNotNull()
            .asLiveData()
    }

}
