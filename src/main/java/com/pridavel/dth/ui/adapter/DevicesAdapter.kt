/*
 * Lists saved Bluetooth devices, one row each, with name, address, a signal icon and a status
 * label, and gives each row a long-press menu. On each bind the live connection state from the Ble
 * instance is checked first. The item's stored status and its "canUse" flag pick the label only
 * when no connected device is found. Menu picks go back through itemOption with the row position
 * and the chosen entry index, and the caller runs with the adapter as receiver.
 */
package com.pridavel.dth.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.heaton.blelibrary.ble.Ble
import com.base.base.application
import com.base.bean.DeviceStatus
import com.base.bean.DevicesBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.lxj.xpopup.XPopup
import com.pridavel.dth.R
import com.pridavel.dth.databinding.ItemDevicesBinding

class DevicesAdapter(data: List<DevicesBean>, val itemOption: DevicesAdapter.(position: Int,opt: Int)->Unit) :
    BaseQuickAdapter<DevicesBean, DataBindingHolder<ItemDevicesBinding>>(data) {

    override fun onBindViewHolder(holder: DataBindingHolder<ItemDevicesBinding>,
         position: Int, item: DevicesBean?) {
        holder.binding.apply {
            tvDeviceName.text = item?.name
            tvDevicesId.text = item?.address
            // A null address is looked up as an empty string.
            var device = Ble.getInstance<DevicesBean>().getBleDevice(item?.address?: "")
            // A reachable device shows the full signal; only a device not found shows none.
            ivSignal.setImageResource(R.drawable.icon_signal_level_5)
            if (device!=null&&device.isConnected) {
                // Flagging the item here means a later bind that finds it disconnected, with a
                // status other than connected or connecting, shows the can-connect label instead
                // of not-found.
                item?.put("canUse", true)
                tvDevicesSignal.text = ContextCompat.getString(application, R.string.connected)
            } else when(item?.status){
                DeviceStatus.CONNECTED -> tvDevicesSignal.text = ContextCompat.getString(application, R.string.connected)
                DeviceStatus.CONNECTING -> tvDevicesSignal.text = context.getString(R.string.connecting)
                else -> {
                    if (item?.get("canUse") == true) {
                        tvDevicesSignal.text = context.getString(R.string.can_connect)
                    } else {
                        tvDevicesSignal.text = context.getString(R.string.not_fond)
                        ivSignal.setImageResource(R.drawable.icon_signal_level_0)
                    }
                }
            }
            // A new popup is built on every bind, and watchView(root) lets it attach its list
            // where the row was touched.
            val popup = XPopup.Builder(context).hasShadowBg(false).watchView(root)
            root.setOnLongClickListener {
                // pos is the index of the chosen entry, 0 for the first and 1 for the second, and
                // position is the row index captured when this row was bound.
                popup.asAttachList(arrayOf("删除", "连接"), null) { pos, _ ->
                    itemOption.invoke(this@DevicesAdapter, position,pos)
                }.show()
                // Returning false leaves the long press unconsumed.
                false
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup,
                                    viewType: Int): DataBindingHolder<ItemDevicesBinding> {
        return DataBindingHolder(R.layout.item_devices, parent)
    }
}
