/*
 * Holds the "self" and "related" strings of a JSON links object. They are serialized in that order
 * with nulls omitted, and parcelled as two strings.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("self","related")
class Links() : Parcelable {

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()
    @JsonProperty("self")
    var self: String? = null
    @JsonProperty("related")
    var related: String? = null

    /**
     * Reads self and then related, matching the write order below. Changing the order on only one
     * side would swap the two values on unparcelling.
     */
    constructor(parcel: Parcel) : this() {
        self = parcel.readString()
        related = parcel.readString()
    }

    override fun describeContents(): Int = 0

    /**
     * A null string is allowed here and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(self)
        parcel.writeString(related)
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            return Links(parcel)
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
