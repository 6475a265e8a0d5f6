/*
 * Data class for a club's id, logo, name and prettyId, compared on all four.
 */
package com.base.bean.sys

data class ClubInfo(
    var clubId:String = "",
    var logo:String = "",
    var clubName:String = "",
    var prettyId:String = ""
)
