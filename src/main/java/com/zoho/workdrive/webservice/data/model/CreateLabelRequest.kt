/*
 * Pairs a type string with label attributes, which Jackson binds to the type and attributes keys,
 * and can be sent through an Android Parcel. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them: type first, then attributes.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.attributes.LabelAttributes

 class CreateLabelRequest : Parcelable {
     @JsonProperty("type")
     private var type: String? = null

     @JsonProperty("attributes")
     private var labelAttributes: LabelAttributes? = null

    constructor()
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        // Rebuilding the attributes needs LabelAttributes' class loader. A null written by
        // writeParcelable reads back as null.
        labelAttributes = parcel.readParcelable(LabelAttributes::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(labelAttributes, flags)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as a static field when rebuilding
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreateLabelRequest> {
        override fun createFromParcel(parcel: Parcel): CreateLabelRequest {
            return CreateLabelRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateLabelRequest?> {
            return arrayOfNulls(size)
        }
    }
}
