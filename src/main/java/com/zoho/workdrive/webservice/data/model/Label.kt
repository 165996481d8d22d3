/*
 * Holds one label record read from JSON (id, type, attributes, relationships, links) plus a local
 * isSelected flag, and passes it between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must handle the same six values in the same order, and CREATOR
 * sends unparceling through that constructor.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.attributes.LabelAttributes

class Label() : Parcelable {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("attributes")
    var labelAttributes: LabelAttributes? = null

    @JsonProperty("relationships")
    var relationships: Relationships? = null

    @JsonProperty("links")
    var links: Links? = null

    /**
     * Left out of JSON and not written to the parcel, so a copy made through CREATOR starts with
     * an empty map.
     */
    @JsonIgnore
    val additionalProperties: MutableMap<String, Any?> = HashMap()

    /**
     * Ignored by JSON but parceled as one byte, so selection survives a parcel round trip: true is
     * written as 1, and any nonzero byte reads back as true.
     */
    @JsonIgnore
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString().toString()
        type = parcel.readString()
        labelAttributes = parcel.readParcelable(LabelAttributes::class.java.classLoader)
        relationships = parcel.readParcelable(Relationships::class.java.classLoader)
        links = parcel.readParcelable(Links::class.java.classLoader)
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(labelAttributes, flags)
        parcel.writeParcelable(relationships, flags)
        parcel.writeParcelable(links, flags)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label = Label(parcel)
        override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
    }
}
