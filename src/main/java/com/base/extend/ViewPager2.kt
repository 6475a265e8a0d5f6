/*
 * Builds ViewPager2 FragmentStateAdapter objects, either from a fragment array or from a
 * position-to-fragment factory, and finds the fragment shown at a page. Every overload ends in the
 * top-level FragmentStateAdapter function. That function takes either the activity's support
 * fragment manager or a fragment's child fragment manager, together with that owner's lifecycle.
 */
package com.base.extend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2Adapter 的扩展方法
 */

fun <T : Fragment> ViewPager2.findFragment(fragmentManager: FragmentManager, position: Int): T {
    // Relies on FragmentStateAdapter tagging each fragment "f" plus its item id, which equals the
    // position because getItemId is not overridden; page 2 is looked up as "f2".
    return fragmentManager.findFragmentByTag("f$position") as T
}

fun FragmentActivity.FragmentStateAdapter(
    fragments: Array<Fragment>,
    isLazyLoading: Boolean = false
) = FragmentStateAdapter(fragments.size, isLazyLoading) { fragments[it] }

fun Fragment.FragmentStateAdapter(
    fragments: Array<Fragment>,
    isLazyLoading: Boolean = false
) = FragmentStateAdapter(fragments.size, isLazyLoading) { fragments[it] }

fun FragmentActivity.FragmentStateAdapter(
    itemCount: Int,
    isLazyLoading: Boolean = false,
    block: (position: Int) -> Fragment
) = FragmentStateAdapter(supportFragmentManager, lifecycle, itemCount, isLazyLoading, block)

fun Fragment.FragmentStateAdapter(
    itemCount: Int,
    isLazyLoading: Boolean = false,
    block: (position: Int) -> Fragment
) = FragmentStateAdapter(childFragmentManager, lifecycle, itemCount, isLazyLoading, block)

fun FragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    itemCount: Int,
    isLazyLoading: Boolean = false,
    block: (position: Int) -> Fragment
) = object : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = itemCount

    override fun createFragment(position: Int) = block(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * 这里仅仅是用来完成指定页面全部加载数据：缓存全部页面
         */
        if (isLazyLoading)
            // Keeps as many off-screen item views as there are pages, so no visited page has its
            // view recycled and its fragment stays in place.
            recyclerView.setItemViewCacheSize(itemCount)
    }

}
