// Stands in for XPopup: the builder's attach list, a ListPopupWindow anchored to the watched view.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow

class XPopup {
    class Builder(private val context: Context) {
        private var anchor: View? = null

        /** Accepted; the list has no shadow background either way. */
        fun hasShadowBg(hasShadowBg: Boolean) = this

        fun watchView(view: View) = apply { anchor = view }

        /** Lists the texts (icons unused); a tap closes the list and calls back with index and text. */
        fun asAttachList(data: Array<String>, iconIds: IntArray?, listener: (Int, String) -> Unit) =
            ListPopupWindow(context).apply {
                anchorView = anchor
                isModal = true
                setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, data))
                setOnItemClickListener { _, _, position, _ ->
                    dismiss()
                    listener(position, data[position])
                }
            }
    }
}
