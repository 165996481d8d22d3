/*
 * Carries a label status entry with private type, id and attributes, filled by JSON mapping or by
 * unparceling. writeToParcel writes type, then id, then attributes, and the parcel constructor
 * reads them back in that order; swapping either side would mix up the two strings.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.LabelStatusAttributes

class LabelStatus() : Parcelable {
    @JsonProperty("type")
    private var type: String? = null

    @JsonProperty("id")
    private var id: String? = null

    @JsonProperty("attributes")
    private var attributes: LabelStatusAttributes? = null

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        id = parcel.readString()
        // The class loader of LabelStatusAttributes is passed so that the nested Parcelable can be
        // rebuilt.
        attributes = parcel.readParcelable(LabelStatusAttributes::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeParcelable(attributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabelStatus> {
        override fun createFromParcel(parcel: Parcel): LabelStatus {
            return LabelStatus(parcel)
        }

        override fun newArray(size: Int): Array<LabelStatus?> {
            return arrayOfNulls(size)
        }
    }
}
