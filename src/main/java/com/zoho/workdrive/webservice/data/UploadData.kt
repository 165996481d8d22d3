/*
 * Tracks one upload as a completion ratio, a file path and a status code, and passes between
 * Android components as a Parcelable. Equality and hashing cover all three fields, so copies
 * rebuilt from a Parcel compare and hash the same as the original.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

class UploadData : Parcelable {
    var completedRatio: Int = 0

    var filePath: String? = null

    var uploadStatus: Int = 0

    constructor()

    constructor(parcel: Parcel) {
        completedRatio = parcel.readInt()
        filePath = parcel.readString()
        uploadStatus = parcel.readInt()
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact same class, so an instance of a subclass never equals a plain
        // UploadData.
        if (javaClass != other?.javaClass) return false

        other as UploadData

        if (completedRatio != other.completedRatio) return false
        if (filePath != other.filePath) return false
        if (uploadStatus != other.uploadStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, using a multiplier of 31. For example, ratio
        // 50, a null path and status 2 give 31*50+0=1550, then 31*1550+2=48052.
        var result = completedRatio
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + uploadStatus
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The two ints are never null, so writeInt is used for them, and the reads in the Parcel
        // constructor follow this same order.
        parcel.writeInt(completedRatio)
        parcel.writeString(filePath)
        parcel.writeInt(uploadStatus)
    }

    companion object CREATOR : Parcelable.Creator<UploadData> {
        override fun createFromParcel(parcel: Parcel): UploadData {
            return UploadData(parcel)
        }

        override fun newArray(size: Int): Array<UploadData?> {
            return arrayOfNulls(size)
        }
    }
}
