/*
 * Wraps a Links object under the JSON key "links" and parcels it as a nested Parcelable.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("links")
class Link() : Parcelable {
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

    @JsonProperty("links")
    var links: Links? = null

    constructor(parcel: Parcel) : this() {
        // The Links class loader lets the parcel instantiate the nested type. A null links written
        // by writeParcelable reads back as null.
        links = parcel.readParcelable(Links::class.java.classLoader)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name before the contents, which is what lets
        // readParcelable rebuild the right type.
        parcel.writeParcelable(links, flags)
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(parcel)
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
