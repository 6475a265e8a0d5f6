/*
 * Shows update progress in a dialog that is not shown at the bottom, with half-strength dimming
 * behind it. Its cancel button closes it, and the caller feeds progress in through updateProgress.
 */
package com.pridavel.dth.ui

import com.base.base.BaseDialog
import com.base.setOnClick
import com.pridavel.dth.R
import com.pridavel.dth.databinding.DialogUpdataBinding
import com.pridavel.dth.viewModel.MainActivityViewModel

class UpdateDialog : BaseDialog<MainActivityViewModel, DialogUpdataBinding>() {
    override fun contentLayout(): Int {
        return R.layout.dialog_updata
    }

    override fun initView() {
        binding.tvCancel.setOnClick { dismiss() }
    }

    override fun showSizePercent() = 8

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun isShowBottom(): Boolean {
        return false
    }

    /****
     * @param progress 进度
     * */
    fun updateProgress(progress: Int) {
        // This uses the binding, so it should only be called once the dialog's view exists; the
        // allowed range is the progress bar's own range.
        binding.pbUpdate.progress = progress
    }

}
