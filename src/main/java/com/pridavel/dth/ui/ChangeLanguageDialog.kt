/*
 * Lets the user pick Chinese or English. Each choice stores its code under the "language" key
 * through SPUtils, passes the same code to onDismiss, and then dismisses the dialog. The close
 * icon dismisses without saving or calling back.
 */
package com.pridavel.dth.ui

import android.content.DialogInterface
import com.base.base.BaseDialog
import com.base.setOnClick
import com.base.utils.SPUtils
import com.pridavel.dth.R
import com.pridavel.dth.databinding.DialogChangeLanguageBinding
import com.pridavel.dth.viewModel.MainActivityViewModel

class ChangeLanguageDialog : BaseDialog<MainActivityViewModel, DialogChangeLanguageBinding>() {
    /**
     * Despite its name, this is invoked only from the two language choices and not from the
     * onDismiss override below.
     */
    var onDismiss: ((String) -> Unit)? = null

    override fun contentLayout(): Int = R.layout.dialog_change_language

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun initView() {
        binding.run {
            ivClose.setOnClick {
                dismiss()
            }
            tvCh.setOnClick {
                // The preference is saved only while a context is attached, but the callback below
                // fires either way.
                context?.let {
                    SPUtils.put("language", "zh")
                }
                onDismiss?.invoke("zh")
                dismiss()
            }
            tvEn.setOnClick {
                context?.let {
                    SPUtils.put("language", "en")
                }
                onDismiss?.invoke("en")
                dismiss()
            }
        }
    }

    override fun isShowBottom(): Boolean = true
}
