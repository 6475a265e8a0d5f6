/*
 * Shows an about dialog whose text is the about_tip string filled in with the installed app's
 * version name. The close icon dismisses it.
 */
package com.pridavel.dth.ui

import android.content.pm.PackageManager
import com.base.base.BaseDialog
import com.base.base.application
import com.base.setOnClick
import com.pridavel.dth.R
import com.pridavel.dth.databinding.DialogAboutBinding
import com.pridavel.dth.viewModel.MainActivityViewModel

class AboutDialog : BaseDialog<MainActivityViewModel, DialogAboutBinding>() {
    override fun contentLayout(): Int = R.layout.dialog_about

    override fun initView() {
        binding.ivClose.setOnClick {
            dismiss()
        }
        // The version name comes from the package manager's info for this app's own package, so it
        // reflects the installed build and is passed as the format argument to about_tip.
        binding.tvContent.text = getString(
            R.string.about_tip,
            application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES).versionName
        )
    }

    override fun isShowBottom(): Boolean = false

    override fun showSizePercent(): Int = 8

    override fun getDimAmount(): Float = 0.5f
}
