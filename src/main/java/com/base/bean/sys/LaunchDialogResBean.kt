/*
 * Launch dialog type plus an is_pop flag, which defaults to -1 when not given.
 */
package com.base.bean.sys

data class LaunchDialogResBean(
    var type: String = "",//对话框类型
    var is_pop: Int =-1,//是否弹出的标识
)
