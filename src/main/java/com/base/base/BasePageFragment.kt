/*
 * Paged list fragment that loads pages into a quick adapter. Pull-to-refresh restarts from the
 * first page, and a trailing footer requests the next one. Each request goes through
 * requestObserve with the current PageInfo. A result with data replaces PageInfo with the returned
 * one and either replaces or appends the list. A result without data stops the spinner and, for a
 * next-page request, shows a retry footer. The footer state decides whether reaching the end of
 * the list triggers another load.
 */
package com.base.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.bean.sys.PageInfo
import com.base.loadColor
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

abstract class BasePageFragment<D : Any, A : BaseQuickAdapter<D, out RecyclerView.ViewHolder>, VM : BaseViewModel, BIND : ViewDataBinding> :
    BaseFragment<VM, BIND>() {

    private var pageInfo = PageInfo()

    /**
     * 加载更多辅助对象
     */
    private val loadMoreHelper by lazy {
        // Reaching the end of the list and tapping retry both request the next page.
        QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    loadData(true)
                }

                override fun onLoad() {
                    loadData(true)
                }
            })
            .build()
    }

    abstract val adapter: A

    abstract fun requestObserve(pageInfo: PageInfo): LiveData<ResultMy<ResultListItemBean<D>>>

    abstract val recyclerView: RecyclerView

    abstract val swipeRefreshView: SwipeRefreshLayout?

    override fun initView() {
        // The RecyclerView gets the helper's combined adapter, not the raw adapter, so the footer
        // appears after the items.
        recyclerView.adapter = loadMoreHelper.adapter
        //请求数据
        loadData()
        swipeRefreshView?.loadColor()
        swipeRefreshView?.setOnRefreshListener { loadData() }
    }

    /**
     * Left empty so that resuming or reshowing the fragment does not reload; paging is driven only
     * by initView, refresh and the footer.
     */
    override fun initData() {

    }

    /**
     * 刷新数据
     * @param isLoadMore true是加载更多false第一次进入刷新
     */
    private fun loadData(isLoadMore:Boolean = false) {
        if (isLoadMore.not()) {
            //第一次刷新
            loadMoreHelper.trailingLoadState = LoadState.None
            pageInfo.reset()
        } else {
            //加载更多
            pageInfo.nextPage()
        }
        val data = requestObserve(pageInfo)
        data.observe(viewLifecycleOwner) { result ->
            result.data?.let {
                organizeData(it)
            } ?: run {
                // No data: the spinner stops, a failed next page is asked again on retry.
                swipeRefreshView?.isRefreshing = false
                // A failed refresh only stops the spinner and leaves the page position and footer
                // unchanged.
                if (isLoadMore) {
                    pageInfo.page--
                    loadMoreHelper.trailingLoadState = LoadState.Error(Throwable(result.desc))
                }
            }
        }
    }

    /**
     * 数据处理操作
     * @param data 数据是数据bean
     */
    open fun organizeData(data: ResultListItemBean<D>) {
        // The paging values returned with the data replace the local ones, so later paging
        // continues from what the server reported.
        pageInfo = data.pageInfo
        swipeRefreshView?.isRefreshing = false
        if (pageInfo.isFirstPage()) {
            adapter.submitList(data.data)
        } else {
            adapter.addAll(data.data)
        }
        // After 500 ms the footer is set. For page 2 of 5 with pageNum 20, a page of 20 items sets
        // NotLoading(false), so reaching the end loads page 3. A page of 12 items, or page 5 of 5,
        // sets None and paging stops.
        recyclerView.postDelayed({
            if (pageInfo.page < pageInfo.totalPage && data.data.size >= pageInfo.pageNum) {
                loadMoreHelper.trailingLoadState = LoadState.NotLoading(false)
            } else {
                loadMoreHelper.trailingLoadState = LoadState.None
            }
        }, 500)
    }
}
