/*
 * One sign-in list entry: award text, icon, week number and isInSign flag.
 */
package com.base.bean.sys

data class SignListItemResBean(
    var award: String = "",
    var icon:String = "",
    var isInSign: Boolean = false,
    var week: Int = 0
)
