/*
 * Shows the point history saved under the "pointHistory" key as a vertical list. The list is
 * parsed from JSON when the activity is constructed, and the back icon closes the screen.
 */
package com.pridavel.dth.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.base.BaseActivity
import com.base.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pridavel.dth.R
import com.pridavel.dth.data.PointHistoryBean
import com.pridavel.dth.databinding.ActivityPointHistoryBinding
import com.pridavel.dth.ui.adapter.PointHistoryAdapter
import com.pridavel.dth.viewModel.MainActivityViewModel

class PointHistoryActivity :
    BaseActivity<MainActivityViewModel, ActivityPointHistoryBinding>() {

    var pointHistoryList: MutableList<PointHistoryBean> = mutableListOf()
    /**
     * The adapter is lazy, so it is built in initView after init has replaced pointHistoryList. An
     * eager initializer would have captured the empty list from the declaration.
     */
    private val adapter by lazy {
        PointHistoryAdapter(pointHistoryList)
    }

    /**
     * This runs in the constructor, before onCreate. When the key is missing, the empty string
     * makes Gson return null, and the fallback gives an empty list.
     */
    init {
        val strPoints = SPUtils.getString("pointHistory", "")
        pointHistoryList =
            Gson().fromJson(
                strPoints,
                object : TypeToken<ArrayList<PointHistoryBean>>() {}.type
            ) ?: mutableListOf()
    }


    override fun contentLayout(): Int {
        return R.layout.activity_point_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = adapter
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {

    }


}
