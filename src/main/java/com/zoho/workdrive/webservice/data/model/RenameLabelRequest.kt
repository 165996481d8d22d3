/*
 * Describes a label rename with id, type and label attributes, mapped from JSON and passable as a
 * Parcelable.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.attributes.LabelAttributes

class RenameLabelRequest : Parcelable {

    @JsonProperty("id")
    private var id: String? = null

    @JsonProperty("type")
    private var type: String? = null

    @JsonProperty("attributes")
    private var labelAttributes: LabelAttributes? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(labelAttributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilding uses the no-arg constructor and assigns the private fields directly, which the
     * companion is allowed to do. The reads must follow the order writeToParcel used: id, type,
     * then attributes.
     */
    companion object CREATOR : Parcelable.Creator<RenameLabelRequest> {
        override fun createFromParcel(parcel: Parcel): RenameLabelRequest {
            val request = RenameLabelRequest()
            request.id = parcel.readString()
            request.type = parcel.readString()
            request.labelAttributes = parcel.readParcelable(LabelAttributes::class.java.classLoader)
            return request
        }

        override fun newArray(size: Int): Array<RenameLabelRequest?> {
            return arrayOfNulls(size)
        }
    }
}
