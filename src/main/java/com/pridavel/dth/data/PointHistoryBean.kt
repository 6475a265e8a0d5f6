/*
 * Immutable point-and-time string pair, made Parcelable with @Parcelize so it can be passed in an
 * Intent or Bundle.
 */
package com.pridavel.dth.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointHistoryBean(val point: String, val time: String) : Parcelable
