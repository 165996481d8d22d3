/*
 * Models one notification preference entry, with type, id and notification attributes, that maps
 * to and from JSON and can be parceled. CREATOR hands each parcel to the secondary constructor,
 * which must read type, id and attributes in the exact order writeToParcel wrote them.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.attributes.NotificationAttributes

class NotificationPreferenceRequest() : Parcelable {

    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("attributes")
    var notificationAttributes: NotificationAttributes? = null

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        id = parcel.readString()
        // A null attributes value written by writeParcelable comes back as null here.
        notificationAttributes = parcel.readParcelable(NotificationAttributes::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeParcelable(notificationAttributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationPreferenceRequest> {
        override fun createFromParcel(parcel: Parcel): NotificationPreferenceRequest {
            return NotificationPreferenceRequest(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPreferenceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
