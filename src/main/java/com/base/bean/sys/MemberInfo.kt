/*
 * Data class for a member's id, avatar, nickname and prettyId, compared on all four.
 */
package com.base.bean.sys

data class MemberInfo(
    var memberId:String = "",
    var avatar:String = "",
    var nickname:String = "",
    var prettyId:String = ""
)
