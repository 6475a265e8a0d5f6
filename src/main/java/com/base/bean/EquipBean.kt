/*
 * Holds seven device description strings that Gson maps by the JSON keys in each SerializedName
 * and that Android can pass through a Parcel. writeToParcel and the CREATOR companion must use the
 * same field order, since Parcel values are read back by position.
 */
package com.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EquipBean(
    @SerializedName("INCREMENTAL")
    var INCREMENTAL: String = "",
    @SerializedName("MODEL")
    var MODEL: String = "",
    @SerializedName("DISPLAY")
    var DISPLAY: String = "",
    @SerializedName("FINGERPRINT")
    var FINGERPRINT: String = "",
    @SerializedName("HARDWARE")
    var HARDWARE: String = "",
    @SerializedName( "HOST")
    var HOST: String = "",
    @SerializedName("ID")
    var ID: String = ""
) : Parcelable {
    /**
     * The write order is INCREMENTAL through ID, and createFromParcel hands its reads to the
     * constructor in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(INCREMENTAL)
            writeString(MODEL)
            writeString(DISPLAY)
            writeString(FINGERPRINT)
            writeString(HARDWARE)
            writeString(HOST)
            writeString(ID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EquipBean> {
        override fun createFromParcel(parcel: Parcel): EquipBean {
            // Each readString result is forced non-null with !!, so a null string in the Parcel
            // throws NullPointerException.
            return EquipBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EquipBean?> {
            return arrayOfNulls(size)
        }
    }
}
