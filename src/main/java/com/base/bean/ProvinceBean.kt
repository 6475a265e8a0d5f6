/*
 * A province or city node whose cityList holds children of the same type, forming a tree.
 */
package com.base.bean

data class ProvinceBean(
    var name: String = "",
    var code: Int = 0,
    var cityList: MutableList<ProvinceBean> = ArrayList()
)
