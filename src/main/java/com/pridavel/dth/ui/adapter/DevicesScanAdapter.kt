/*
 * Shows devices found in a scan as a plain list, one row per DevicesBean. The name is set directly
 * on its text view, and the whole item is also handed to the layout's devices variable, so any
 * other fields shown come from binding expressions in item_scan_devices.
 */
package com.pridavel.dth.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.base.bean.DevicesBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ItemScanDevicesBinding

class DevicesScanAdapter(data: List<DevicesBean>) :
        BaseQuickAdapter<DevicesBean, DataBindingHolder<ItemScanDevicesBinding>>(data) {

    override fun onBindViewHolder(holder: DataBindingHolder<ItemScanDevicesBinding>,
         position: Int, item: DevicesBean?) {
        holder.binding.apply {
            tvDeviceName.text = item?.name
            devices = item

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup,
                                    viewType: Int): DataBindingHolder<ItemScanDevicesBinding> {
        return DataBindingHolder(R.layout.item_scan_devices, parent)
    }
}
