/*
 * Shows history points as a list by handing each PointHistoryBean to the item_historty_point
 * layout through its viewData variable. The adapter sets no fields itself, so what each row
 * displays, and how a null item appears, depend on that layout's binding expressions.
 */
package com.pridavel.dth.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pridavel.dth.R
import com.pridavel.dth.data.PointHistoryBean
import com.pridavel.dth.databinding.ItemHistortyPointBinding

class PointHistoryAdapter(data: List<PointHistoryBean>) :
        BaseQuickAdapter<PointHistoryBean, DataBindingHolder<ItemHistortyPointBinding>>(data) {

    override fun onBindViewHolder(holder: DataBindingHolder<ItemHistortyPointBinding>,
         position: Int, item: PointHistoryBean?) {
        holder.binding.viewData = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup,
                                    viewType: Int): DataBindingHolder<ItemHistortyPointBinding> {
        return DataBindingHolder(R.layout.item_historty_point, parent)
    }
}
