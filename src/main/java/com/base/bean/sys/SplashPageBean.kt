/*
 * Carries one splash-page entry and implements Parcelable so it can be put into an Intent or
 * Bundle. writeToParcel writes the six constructor values in order, and CREATOR reads them back in
 * exactly that order. Any field that is added, removed or reordered must change in both places.
 */
package com.base.bean.sys

import android.os.Parcel
import android.os.Parcelable

class SplashPageBean(
    var expirationTimeL: Long, //过期时间
    var imagePath: String, //启动页图片下载地址
    var inParameter: String, /*点击后的页面对应相关参数*/
    var page: String,
    var standingTime: Int,
    var type: String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(expirationTimeL)
        dest.writeString(imagePath)
        dest.writeString(inParameter)
        dest.writeString(page)
        dest.writeInt(standingTime)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplashPageBean> = object : Parcelable.Creator<SplashPageBean> {
            override fun createFromParcel(source: Parcel): SplashPageBean {
                // The !! assertions hold for parcels written by writeToParcel, because every
                // String field is non-nullable.
                return SplashPageBean(source.readLong(), source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<SplashPageBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
