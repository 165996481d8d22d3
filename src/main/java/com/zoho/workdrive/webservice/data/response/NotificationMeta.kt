/*
 * Holds the meta block of a notification preference reply and can be parceled.
 */
package com.zoho.workdrive.webservice.data.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class NotificationMeta() : Parcelable {

    /**
     * Typed as String, so a count is held as text and is not parsed here.
     */
    @JsonProperty("search_result_count")
    private var searchResultCount: String? = null

    @JsonProperty("action_id")
    var actionId: String? = null

    /**
     * Reads searchResultCount and then actionId, the same order in which writeToParcel writes
     * them.
     */
    constructor(parcel: Parcel) : this() {
        searchResultCount = parcel.readString()
        actionId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchResultCount)
        parcel.writeString(actionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationMeta> {
        override fun createFromParcel(parcel: Parcel): NotificationMeta {
            return NotificationMeta(parcel)
        }

        override fun newArray(size: Int): Array<NotificationMeta?> {
            return arrayOfNulls(size)
        }
    }
}
