/*
 * Base fragment that inflates a data-binding layout, resolves its ViewModel lazily and connects
 * the ViewModel's loading and toast events to the host screen. Subclasses supply the layout id,
 * initView and initData. onCreateView builds the binding, and onViewCreated registers the event
 * observers before calling initView. initData runs on every resume and whenever a hidden fragment
 * is shown again. The ViewModel class is read from the subclass's generic arguments, and the
 * instance comes from either the fragment's own store or the activity's store, optionally under a
 * custom key.
 */
package com.base.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.base.extend.toast

/**
 * fragment基类
 */
abstract class BaseFragment<T : BaseViewModel, D : ViewDataBinding> : Fragment() {
    /**
     * veiw model创建
     */
    val viewModel: T by createViewModelLazy(
        getTypeClass<T>(),
        { if (activityModel()) requireActivity().viewModelStore else viewModelStore },
        { if (activityModel()) requireActivity().defaultViewModelProviderFactory else defaultViewModelProviderFactory },
        { generateKey() }
    )

    protected lateinit var binding: D

    protected lateinit var mActivity: Activity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, contentLayout(), container, false)
        // Using the view lifecycle stops bound LiveData from updating the layout once the view is
        // destroyed, even if the fragment instance is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        // This is the first access to viewModel, so its store and key are resolved only once the
        // fragment is attached, and the observers exist before initView starts any work.
        registerUiEvent()
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change from hidden to shown reloads data; hiding the fragment does nothing.
        if (hidden.not()) {
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * 使用同一个ViewModel请重写该方法为true
     */
    open fun activityModel():Boolean = false

    /**
     * A non-empty key stores the ViewModel under that key, so fragments sharing the activity store
     * can hold separate instances of one class. Null or an empty string uses the default key.
     */
    open fun generateKey():String? = null

    abstract fun initView()

    abstract fun initData()

    abstract fun contentLayout(): Int

    /**
     * All three observers follow viewLifecycleOwner, so they are removed when the view is
     * destroyed and added again on the next onViewCreated.
     */
    private fun registerUiEvent() {
        // 注册默认的 Loading 控制事件
        viewModel.requestEvent.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        // 监听关闭弹窗
        viewModel.requestEvent.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        //监听仅吐司
        viewModel.requestEvent.toastEvent.observe(viewLifecycleOwner) { toast(it) }
    }

    /**
     * 展示等待框
     */
    private fun showLoading(message: String) {
        (requireActivity() as? BaseActivity<*, *>)?.showLoading(message)
    }

    /**
     * 取消等待框
     */
    private fun dismissLoading() {
        (requireActivity() as? BaseActivity<*, *>)?.dismissLoading()
    }
}
