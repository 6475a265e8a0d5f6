/*
 * Parcelable holder of four integer flags, each defaulting to zero, so it can travel between
 * Android components.
 */
package com.base.bean.sys

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPerWhiteBean constructor(
        val privateMsg: Int = 0,
        val easySendGifts: Int = 0,
        val transformCoin: Int = 0,
        val screenRecord: Int = 0,
) : Parcelable
