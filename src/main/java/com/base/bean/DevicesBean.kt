/*
 * Gives BleDevice an address and name and makes the object Parcelable; only these two strings go
 * into the Parcel, and they are read back in the order they were written.
 */
package com.base.bean

import android.os.Parcel
import android.os.Parcelable
import cn.com.heaton.blelibrary.ble.model.BleDevice

class DevicesBean(
    var address: String? = "", var name: String? = ""
) : BleDevice(address, name), Parcelable {
    /**
     * This is always UNKNOWN and is never written to or read from the Parcel.
     */
    val status = DeviceStatus.UNKNOWN

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(name)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicesBean> = object : Parcelable.Creator<DevicesBean> {
            override fun createFromParcel(source: Parcel): DevicesBean {
                return DevicesBean(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<DevicesBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
