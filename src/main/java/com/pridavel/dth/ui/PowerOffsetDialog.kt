/*
 * Shows the current power offset from the shared view model as a percentage and closes itself when
 * the back button is pressed.
 */
package com.pridavel.dth.ui

import com.base.base.BaseDialog
import com.base.setOnClick
import com.pridavel.dth.R
import com.pridavel.dth.databinding.DialogPowerOffsetBinding
import com.pridavel.dth.viewModel.MainActivityViewModel

class PowerOffsetDialog : BaseDialog<MainActivityViewModel, DialogPowerOffsetBinding>() {
    override fun contentLayout() = R.layout.dialog_power_offset

    override fun initView() {
        // The value is a ratio where 1.0 means no offset: 1.05 shows "5.0%" and 0.97 shows
        // "-3.0%".
        viewModel.nowOffsetValue.observe(this) {
            binding.tvOffsetValue.text =
                getString(R.string.now_offset_value, String.format("%.1f", (it - 1.0) * 100) + "%")
        }

        binding.btnBack.setOnClick {
            dismiss()
        }
    }


    override fun activityModel(): Boolean {
        return true
    }

    override fun showSizePercent() = 3
}
