/*
 * Describes a selectable OCR language and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields, and CREATOR rebuilds an instance through the Parcel
 * constructor, so the two must keep the same field order.
 */
package com.zoho.android.documentscanner.database.model

import android.os.Parcel
import android.os.Parcelable

class OcrLanguage(var languageCode:Int, var languageName:String?, var isSelected:Boolean=false, var isZLabsLanguage:Boolean?,var zLabsCode:String?):Parcelable{
    /**
     * Reads in the exact order writeToParcel writes: int, string, byte, byte, string; any mismatch
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        (parcel.readByte() != 0.toByte()),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageCode)
        parcel.writeString(languageName)
        parcel.writeByte(if (isSelected) 1 else 0)
        // A null isZLabsLanguage is written as 0, so after a round trip it comes back as false
        // rather than null.
        parcel.writeByte(if (isZLabsLanguage == true) 1 else 0)
        parcel.writeString(zLabsCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OcrLanguage> {
        override fun createFromParcel(parcel: Parcel): OcrLanguage {
            return OcrLanguage(parcel)
        }

        override fun newArray(size: Int): Array<OcrLanguage?> {
            return arrayOfNulls(size)
        }
    }

}
