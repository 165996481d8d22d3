/*
 * Declares a Parcelable, Jackson-mapped type that carries no data: its only field is excluded from
 * JSON, and nothing goes into the parcel.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder
class EmbedProps() : Parcelable {
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()
    override fun describeContents(): Int = 0

    /**
     * Writes nothing, which matches createFromParcel reading nothing. Any field added here must be
     * written and then read back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { }

    companion object CREATOR : Parcelable.Creator<EmbedProps> {
        override fun createFromParcel(parcel: Parcel): EmbedProps {
            return EmbedProps()
        }

        override fun newArray(size: Int): Array<EmbedProps?> {
            return arrayOfNulls(size)
        }
    }
}
