/*
 * Parcelable wrapper around a single resource id, mapped from the JSON key "resource_id".
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class has no NON_NULL inclusion rule, so a null resourceId is written to JSON as null
 * unless the ObjectMapper is configured otherwise.
 */
class LabelStatusAttributes() : Parcelable {

    @JsonProperty("resource_id")
    var resourceId: String? = null

    constructor(parcel: Parcel) : this() {
        // readString returns null when writeToParcel stored a null resourceId.
        resourceId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabelStatusAttributes> {
        override fun createFromParcel(parcel: Parcel): LabelStatusAttributes {
            return LabelStatusAttributes(parcel)
        }

        override fun newArray(size: Int): Array<LabelStatusAttributes?> {
            return arrayOfNulls(size)
        }
    }

}
