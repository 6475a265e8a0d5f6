/*
 * Entry screen that opens the device list straight away and closes itself.
 */
package com.pridavel.dth.ui

import android.content.Intent
import android.os.Bundle
import com.base.base.BaseActivity
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ActivitySplashBinding
import com.pridavel.dth.viewModel.MainActivityViewModel

/* 启动视图 */
class SplashActivity : BaseActivity<MainActivityViewModel, ActivitySplashBinding>() {
    override fun contentLayout() = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        startActivity(Intent(this,DevicesListActivity::class.java))
        // Finishing here means pressing back from the device list does not return to this screen.
        finish()
    }
}
