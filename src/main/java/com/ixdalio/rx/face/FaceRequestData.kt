/*
 * Carries one face verification request between activities as a Parcelable. Every field is
 * non-null with a default, so each launcher sets only what its apiType needs. writeToParcel and
 * the Parcel constructor must keep exactly the same field order and types, because a Parcel is
 * read back by position.
 */
package com.ixdalio.rx.face

import android.os.Parcel
import android.os.Parcelable

data class FaceRequestData(
    val apiType: FaceVerifyApiType = FaceVerifyApiType.None,
    val token: String = "",
    val courseId: String = "",
    val sectionId: String = "",
    val playPosition: Int = 0,
    val realName: String = "",
    val idCard: String = "",
    val packageId: String = "",
    val studyId: String = "",
    val type: String = "",
    val examId: String = "",
) : Parcelable {
    /**
     * The order here mirrors writeToParcel. The non-null assertions hold because every String
     * field is non-null when written. An apiType name that no longer matches an enum constant
     * makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        FaceVerifyApiType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name, so renaming a constant changes what gets
        // written.
        parcel.writeString(apiType.name)
        parcel.writeString(token)
        parcel.writeString(courseId)
        parcel.writeString(sectionId)
        // The only Int field sits fifth, matched by readInt in the same slot.
        parcel.writeInt(playPosition)
        parcel.writeString(realName)
        parcel.writeString(idCard)
        parcel.writeString(packageId)
        parcel.writeString(studyId)
        parcel.writeString(type)
        parcel.writeString(examId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object, so the companion must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<FaceRequestData> {
        override fun createFromParcel(parcel: Parcel): FaceRequestData {
            return FaceRequestData(parcel)
        }

        override fun newArray(size: Int): Array<FaceRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
