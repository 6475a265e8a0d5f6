/*
 * Pairs member and club result lists, each empty by default.
 */
package com.base.bean.sys

data class SearchInfoBean(
    var memberInfos: MutableList<MemberInfo> = mutableListOf(),
    var clubInfos: MutableList<ClubInfo> = mutableListOf()
)
