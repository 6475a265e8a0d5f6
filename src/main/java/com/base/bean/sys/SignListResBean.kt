/*
 * Sign-in summary: day counts, optIndex, today-signed flag, nullable rule text and
 * SignListItemResBean entries.
 */
package com.base.bean.sys

data class SignListResBean(
    var continuousDay: Int = 0,
    var optIndex: Int = 0,
    var isTodaySigned: Boolean = false,
    var cumulativeDay: String = "",
    var memberSignInRule: String? = "",
    var memberSignInListVo: MutableList<SignListItemResBean> = mutableListOf()
)
