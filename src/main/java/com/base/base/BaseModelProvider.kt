/*
 * Helpers for creating ViewModels: a coroutine scope attached to a BaseViewModel, a reified
 * provider lookup, lazy delegates for fragments and activities, and reflection that finds the
 * ViewModel class among a subclass's generic arguments. BaseFragment passes the result of
 * getTypeClass into the fragment variant. That variant returns a BaseModelLazy, so a custom key
 * can be used. The activity variant returns the library's ViewModelLazy and takes no key.
 */
package com.base.base

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

private const val JOB_KEY = "com.base.ViewModelCoroutineScope.JOB_KEY"

/**
 * The first read creates a scope on a SupervisorJob, so one failed child does not cancel the
 * others, running on Dispatchers.Main.immediate. The scope is stored under JOB_KEY, and later
 * reads return the stored one.
 */
val BaseViewModel.requestScope: CoroutineScope
    get() =
        getRequest(JOB_KEY) ?: setTagRequest(JOB_KEY,CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))

/**
 * The class to look up is taken from the reified type argument at the call site.
 */
inline fun <reified VM : ViewModel> ViewModelProvider.get(): VM {
    return get(VM::class.java)
}

/**
 * 给Fragment用的viewmodel代理工具
 */
@MainThread
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null,
    key: (() -> String?)? = null
): Lazy<VM> {
    // Without a factory, the fragment's own default factory is used even when the store comes from
    // the activity.
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }
    return BaseModelLazy(viewModelClass,storeProducer, factoryPromise,key)
}

/**
 * 给FragmentActivity用的viewmodel代理工具
 */
@MainThread
fun <VM : ViewModel> FragmentActivity.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}

/**
 * Only the direct superclass is inspected. For a subclass of BaseFragment<MyViewModel, MyBinding>,
 * the first argument that is a ViewModel class, here MyViewModel, is returned. An argument that is
 * itself generic is not a Class and is skipped.
 */
fun <T : Any> Any.getTypeClass(): KClass<T> {
    val type = javaClass.genericSuperclass
    // 这里如果是 Class 类型就会抛出异常
    if (type !is ParameterizedType) throw IllegalArgumentException("the class is not parameterized type")
    type.actualTypeArguments.forEach { 
        if(it is Class<*> && ViewModel::class.java.isAssignableFrom(it)){
            return it.kotlin as KClass<T>
        }
    }
    throw IllegalArgumentException("the class is not contains view model")
}
