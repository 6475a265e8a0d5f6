package com.base.bean.sys

/**
 * When isClub is true use id to open details, otherwise uid.
 */
data class SearchResBean(
    // 名称
    var name: String = "",
    // 头像或者吧的logo
    var logo: String = "",
    // 如果不是吧的情况下可以打开id的详情
    var uid: String = "",
    // 吧的独立id 可以打开详情
    var id: String = "",
    // 是否是吧
    var isClub: Boolean = false,
    var isLiang: Boolean = false
)
