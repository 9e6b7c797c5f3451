/*
 * Carries one platform's number and name, read from JSON by Gson, and a select flag, and crosses
 * Android components as a Parcelable. The parcel constructor reads area, id, then select in the
 * same order writeToParcel writes them, and changing one order alone shifts every value.
 */
package com.ixdalio.rx.network.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PlatformId() : Parcelable {

    // 平台的编号
    @SerializedName("id") var id: Int = 0

    // 平台的名称
    @SerializedName("area") var area: String = ""

    // 是否选中
    var select = false

    constructor(parcel: Parcel) : this() {
        // A null string read here becomes the text "null" through the concatenation.
        area = parcel.readString() + ""
        id = parcel.readInt()
        select = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeInt(id)
        parcel.writeByte((if (select) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlatformId> {
        override fun createFromParcel(parcel: Parcel): PlatformId {
            return PlatformId(parcel)
        }

        override fun newArray(size: Int): Array<PlatformId?> {
            return arrayOfNulls(size)
        }
    }

}
