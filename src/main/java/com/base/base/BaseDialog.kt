/*
 * Base DialogFragment that inflates a data-bound layout, connects a view model, and sizes its
 * window in onStart from subclass hooks. The view model is scoped to this fragment or to the host
 * activity depending on activityModel(), with generateKey() passed as its key. Loading requests
 * are forwarded to the host's dialog when the host is a BaseActivity; toasts are shown here. Setup
 * runs in order: the style in onCreate, binding in onCreateView, then event wiring and initView in
 * onViewCreated.
 */
package com.base.base

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.base.R
import com.base.extend.toast

abstract class BaseDialog<T : BaseViewModel, D : ViewDataBinding> : DialogFragment() {

    protected lateinit var binding: D

    /**
     * When activityModel() is true, both store and factory come from the host activity, so dialogs
     * of the same type using the same key get one shared instance.
     */
    val viewModel: T by createViewModelLazy(
        getTypeClass(),
        { if (activityModel()) requireActivity().viewModelStore else viewModelStore },
        { if (activityModel()) requireActivity().defaultViewModelProviderFactory else defaultViewModelProviderFactory },
        { generateKey() })

    protected lateinit var mActivity: FragmentActivity

    /**
     * 是否需要　跟随activity的viewModel
     * 所有fragment中放回true时公用一个viewModel
     * */
    open fun activityModel(): Boolean{
        return false
    }

    /**
     * 区别不同的viewModel,不相干viewModel放回自定义key，相同的放回null
     * */
    open fun generateKey(): String?{
        return null
    }

    /**
     * 是否靠底部
     * */
    open fun isShowBottom(): Boolean{
        return true
    }

    /**
     * 宽或者高　占屏幕比例，屏幕宽或高的十分之percentSize
     * 不再靠底部时表示屏幕的宽
     * 靠屏幕底部时表示屏幕的高
     * 传正常负数　使用内部以系统方式处理，如：-1 match_parent; -2 warp_content
     * */
    open fun showSizePercent(): Int{
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun registerUiEvent(){
        // viewLifecycleOwner only exists once the view is created, which is why this runs from
        // onViewCreated. Observers stop when the dialog's view is destroyed.
        viewModel.requestEvent.showDialog.observe(viewLifecycleOwner) {
            showLoading(it)
        }
        viewModel.requestEvent.dismissDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }
        viewModel.requestEvent.toastEvent.observe(viewLifecycleOwner) {
            toast(this, it)
        }
    }

    private fun showLoading(message: String){
        (requireActivity() as? BaseActivity<*, *>)?.showLoading(message)
    }

    private fun dismissLoading(){
        (requireActivity() as? BaseActivity<*, *>)?.dismissLoading()
    }

    abstract fun contentLayout(): Int
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.MyFragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, contentLayout(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        registerUiEvent()
        initView()
    }

    open fun getDimAmount(): Float{
        return 0.5f
    }

    /**
     * 设置dialog大小并显示
     * */
    override fun onStart() {
        super.onStart()
        dialog?.also {
            var dm = DisplayMetrics()
            dialog!!.let {
                var dialogWindow = it.window
                requireActivity().windowManager.defaultDisplay.getMetrics(dm)

                // Sizing happens after super.onStart, which shows the dialog, so its window exists
                // here. At the bottom, the width always fills the screen and the percent sets the
                // height. For example, a screen 2000 px high with percent 6 gives 2000 × 6 × 0.1 =
                // 1200 px.
                if (isShowBottom()){
                    // 底部显示
                    val h = if (showSizePercent() < 0){
                        showSizePercent()
                    }else{
                        (dm.heightPixels * showSizePercent() * 0.1f).toInt()
                    }
                    it.window!!.setLayout(dm.widthPixels, h)
                    val lp = it.window!!.attributes
                    lp.gravity = Gravity.BOTTOM

                    dialogWindow?.attributes = lp
                }else{
                    // 自定义位置显示
                    val w = if (showSizePercent() < 0){
                        showSizePercent()
                    }else{
                        (dm.widthPixels * showSizePercent() * 0.1f).toInt()
                    }
                    // Off the bottom, only the width follows the percent, the height wraps, and
                    // gravity is left as the style sets it.
                    it.window!!.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // 设置背景变暗
                dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // 0 leaves the background undimmed and 1 makes it fully dark; subclasses override
                // getDimAmount to change the default 0.5.
                dialogWindow?.setDimAmount(getDimAmount())
            }
        }
    }

    fun safetyShow(manager: FragmentManager, tag: String){
        // showNow commits the transaction immediately, so the dialog is added to the manager when
        // this returns.
        showNow(manager,tag)
    }

}
