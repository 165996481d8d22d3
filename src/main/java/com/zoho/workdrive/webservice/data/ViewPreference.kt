/*
 * Holds view settings as four nullable strings (sort field, sort order, filter and layout), each
 * bound to a snake_case JSON key, with null values left out of JSON output. It also moves between
 * Android components as a Parcelable, and the Parcel constructor reads the strings back by
 * position.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.HashMap

@JsonInclude(JsonInclude.Include.NON_NULL)
class ViewPreference : Parcelable {
    @JsonProperty("sort_by")
    var sortBy: String? = null

    @JsonProperty("sort_order")
    var sortOrder: String? = null

    @JsonProperty("filtered_by")
    var filteredBy: String? = null

    @JsonProperty("layout")
    var layout: String? = null

    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    constructor(parcel: Parcel) : this() {
        // The reads must match writeToParcel's order exactly. All four values are strings, so
        // swapping two reads would silently exchange their values rather than fail.
        sortBy = parcel.readString()
        sortOrder = parcel.readString()
        filteredBy = parcel.readString()
        layout = parcel.readString()
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortBy)
        parcel.writeString(sortOrder)
        parcel.writeString(filteredBy)
        parcel.writeString(layout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewPreference> {
        override fun createFromParcel(parcel: Parcel): ViewPreference {
            return ViewPreference(parcel)
        }

        override fun newArray(size: Int): Array<ViewPreference?> {
            return arrayOfNulls(size)
        }
    }


}
