/*
 * Wraps one optional watch preference, read from the watch_preference JSON key, and lets it be
 * parceled. The parcel carries only that nested object, written and read back with
 * WatchPreference's class loader, so a null preference comes back as null.
 */
package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.WatchPreference

@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationAttributes() : Parcelable {

    @JsonProperty("watch_preference")
    private var watchPreference: WatchPreference? = null

    constructor(parcel: Parcel) : this() {
        watchPreference = parcel.readParcelable(WatchPreference::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(watchPreference, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the static CREATOR field it produces.
     */
    companion object CREATOR : Parcelable.Creator<NotificationAttributes> {
        override fun createFromParcel(parcel: Parcel): NotificationAttributes {
            return NotificationAttributes(parcel)
        }

        override fun newArray(size: Int): Array<NotificationAttributes?> {
            return arrayOfNulls(size)
        }
    }

}
