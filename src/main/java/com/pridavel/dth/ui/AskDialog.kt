/*
 * Shows a confirm/cancel prompt configured through public properties. The caller must set these
 * before the view is initialized, because initView reads them only once. Each button runs its
 * optional callback and then dismisses the dialog.
 */
package com.pridavel.dth.ui

import android.content.res.ColorStateList
import com.base.base.BaseDialog
import com.base.base.BaseViewModel
import com.base.setOnClick
import com.pridavel.dth.R
import com.pridavel.dth.databinding.DialogAskBinding

class AskDialog : BaseDialog<BaseViewModel, DialogAskBinding>() {

    /**
     * If left at 0, the text color and the background tint are applied as fully transparent.
     */
    var confirmBgColor: Int = 0
    var confirmColor: Int = 0
    var confirmText: String = ""
    var tipText: String = ""
    var onCancelClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    override fun contentLayout(): Int = R.layout.dialog_ask

    override fun initView() {
        binding.run {
            btnConfirm.run {
                setTextColor(confirmColor)
                text = confirmText
                // A single empty state array matches every state, so the tint is confirmBgColor
                // whatever state the button is in.
                backgroundTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(confirmBgColor))
            }
            btnCancel.setOnClick {
                onCancelClick?.invoke()
                dismiss()
            }
            btnConfirm.setOnClick {
                onConfirmClick?.invoke()
                dismiss()
            }
            tvTip.text = tipText
        }
    }

    override fun isShowBottom(): Boolean = false

    override fun showSizePercent(): Int = 8
    override fun getDimAmount(): Float = 0.5f
}
