/*
 * Forwards the notification's extras to UpdateVersionActivity in a new task, but only when nothing
 * else of the app is on the back stack. It then closes itself in every case.
 */
package com.pridavel.dth.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.base.base.BaseActivity
import com.pridavel.dth.viewModel.MainActivityViewModel

class NotificationActivity : BaseActivity<MainActivityViewModel, ViewDataBinding>() {
    override fun contentLayout(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // If the task already has other activities, it only finishes, which leaves the running
        // screens in front.
        if (isTaskRoot) {
            val intent = Intent(this, UpdateVersionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Throws if the activity was started without extras.
            val extras: Bundle = getIntent().getExtras()!!
            intent.putExtras(extras)
            startActivity(intent)
        }
        finish()
    }

}
