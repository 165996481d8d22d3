/*
 * Holds one selectable language with its code, name and stability flag, and parcels them in the
 * order code, name, stable, selected.
 */
package com.zoho.android.documentscanner.database.model

import android.os.Parcel
import android.os.Parcelable

class Language(
    var languageCode: String,
    var languageName: String?,
    var isStable: Boolean?,
    var isSelected: Boolean=false
): Parcelable {
    /**
     * languageCode is read with a non-null assertion, so a parcel whose first string is null
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(languageName)
        // A null isStable is written as 0, so after a round trip it reads back as false, not null.
        parcel.writeByte(if (isStable?:false) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
