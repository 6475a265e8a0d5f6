/*
 * Holds one club record whose twelve fields are all nullable and mutable, so any of them may be
 * missing when it is built or changed later.
 */
package com.base.base

data class ClubGoPlayBean (
    var classificationOneName: String?,
    var classificationThreeName: String?,
    var classificationTwoName: String?,
    var clubId: String?,
    var expirationTimeL: Long?,
    var initiator: String?,
    var msgSeq: Int?,
    var playlistId: String?,
    var remark: String?,
    var status: Int?,
    var clubIcon: String?,
    var clubName: String?,
)
