package com.base.bean.sys

// 举报类型
data class ReportTypeResBean(
    // 编号
    var code:Int = 0,
    //类型
    var value:String = "",
)
