/*
 * Carries a file's type, path, id, name and version between components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: four strings, then
 * the long. Changing one order without the other shifts values into the wrong fields.
 */
package com.zoho.android.documentscanner.services

import android.os.Parcel
import android.os.Parcelable

class FileDetail() : Parcelable {
    var fileType = ""
    var filepath = ""
    var fileID = ""
    var fileName = ""
    var version: Long = 0

    constructor(parcel: Parcel) : this() {
        // If the parcel holds a null string, toString turns it into the text "null", so these
        // properties are never null.
        fileType = parcel.readString().toString()
        filepath = parcel.readString().toString()
        fileID = parcel.readString().toString()
        fileName = parcel.readString().toString()
        version = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileType)
        parcel.writeString(filepath)
        parcel.writeString(fileID)
        parcel.writeString(fileName)
        parcel.writeLong(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the path and name are shown; the type, id and version are left out.
     */
    override fun toString(): String {
        return "FileDetail(filepath='$filepath', fileName='$fileName')"
    }

    /**
     * The companion is named CREATOR because Android's Parcelable mechanism looks up that field to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FileDetail> {
        override fun createFromParcel(parcel: Parcel): FileDetail {
            return FileDetail(parcel)
        }

        override fun newArray(size: Int): Array<FileDetail?> {
            return arrayOfNulls(size)
        }
    }
}
