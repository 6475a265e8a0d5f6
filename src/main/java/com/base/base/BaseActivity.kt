/*
 * Base class for data-bound activities that wires a typed view model, a lazily built loading
 * dialog and language handling into the activity lifecycle. onCreate applies the saved locale,
 * inflates the layout, routes the view model's dialog and toast events to this screen, calls
 * initView, and listens on the event bus for a crash-finish broadcast. Subclasses supply
 * contentLayout, initView and initData. initData runs on every onResume, not once. Returning 0
 * from contentLayout skips binding, event wiring and initView, but initData still runs on resume.
 */
package com.base.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.base.R
import com.base.extend.immerseStatusBar
import com.base.extend.toast
import com.base.global.ConstantsMy
import com.base.utils.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

abstract class BaseActivity<V : BaseViewModel, D : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: D
        protected set

    /**
     * Created lazily in the activity's own viewModelStore, so it lives across configuration
     * changes. First touched in registerUiEvent, after setContentView.
     */
    val viewModel: V by createViewModelLazy(
        getTypeClass(),
        { viewModelStore })

    protected lateinit var mActivity: AppCompatActivity

    /**
     * The Lazy is kept as its own field so onDestroy can check isInitialized() without building a
     * dialog just to dismiss it.
     */
    private val loadingDialogLazy = lazy {
        val builder = AlertDialog.Builder(this, R.style.LoadingAlertDialog)
        val dialogView = layoutInflater.inflate(R.layout.dialog_progress, null)
        builder.setView(dialogView)
        builder.create()
    }
    private val loadingDialog: AlertDialog by loadingDialogLazy

    private val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
    }

    private fun showVibrator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    ConstantsMy.VIBRATOR_PATTERN,
                    -1 // -1 表示不重复
                )
            )
        } else {
            vibrator.vibrate(ConstantsMy.VIBRATOR_PATTERN, -1) // 不重复
        }
    }

    abstract fun contentLayout(): Int
    abstract fun initData()
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 返回true时禁止截屏，默认允许
     * */
    open fun canScreenRecord(): Boolean {
        return false
    }

    /**
     * Holds the code last read from the "language" preference, falling back to "zh" when nothing
     * is stored.
     */
    var lastLanguageCode = "zh"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The secure flag is set before any content is shown, so the first frame is already
        // excluded from screenshots and recordings.
        if (canScreenRecord()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The locale must be applied before setContentView so the inflated layout resolves strings
        // in the saved language.
        lastLanguageCode = SPUtils.getString("language", "zh")
        setAppLocale(this,lastLanguageCode)

        mActivity = this
        // With no layout, binding stays uninitialized, so subclasses returning 0 must not touch
        // binding or rely on the UI events.
        if (contentLayout() == 0) return // no layout (NotificationActivity): it only forwards in initData
        binding = DataBindingUtil.setContentView(this, contentLayout())
        binding.lifecycleOwner = this

        supportActionBar?.hide()
        immerseStatusBar()
        registerUiEvent()
        initView(savedInstanceState)

        onBackPressMy { }

        // Observers are tied to this activity's lifecycle. The match is a substring test on the
        // simple class name. For example, the event "com.app.MainActivity" finishes an activity
        // whose localClassName ends in "MainActivity".
        LiveEventBus.get<String>(ConstantsMy.EVENT_KEY_CRASH_FINISH).observe(this) {
            val className = localClassName.split(".").last()
            if (it.contains(className)) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so initData must tolerate repeated calls.
        initData()
    }

    fun setAppLocale(context: Context, languageCode: String) {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        val newLocale = Locale(languageCode)
        // Changes the JVM-wide default locale and mutates the shared Resources configuration, so
        // every later lookup through these resources uses the new language.
        Locale.setDefault(newLocale)
        configuration.setLocale(newLocale)

        // 更新资源配置
        resources.updateConfiguration(configuration, resources.displayMetrics)
        com.base.base.application.createConfigurationContext(configuration)
    }

    /**
     * 处理返回键事件
     * @param isOn 是否监听返回事件
     * @param func 点击返回执行的操作
     */
    open fun onBackPressMy(isOn: Boolean = false, func: () -> Unit) {
        // Each call with isOn true adds another callback bound to this lifecycle. The dispatcher
        // runs the most recently added enabled one, and callbacks are removed when the activity is
        // destroyed.
        if (isOn) {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        func()
                    }
                })
        }
    }

    fun showLoading(message: String = "") {
        loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        // Only a dialog that was made can be showing; none is made here.
        if (loadingDialogLazy.isInitialized()) dismissLoading()
        super.onDestroy()
    }

    private fun registerUiEvent(){
        // Events are observed with the activity as owner, so a view model action can show or hide
        // the shared loading dialog or toast without knowing the screen.
        viewModel.requestEvent.showDialog.observe(this) {
            showLoading(it)
        }
        viewModel.requestEvent.dismissDialog.observe(this) {
            dismissLoading()
        }
        viewModel.requestEvent.toastEvent.observe(this) {
            toast(this, it)
        }
    }



}
