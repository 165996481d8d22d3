/*
 * Holds three nullable flags from the JSON keys watch, notifyemail and notifybell, leaves them out
 * of JSON output while null, and parcels them between Android components. Typing them as Boolean?
 * rather than Boolean keeps an unset flag distinct from false, both in JSON and through the
 * Parcel.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.HashMap

@JsonInclude(JsonInclude.Include.NON_NULL)
class WatchPreference : Parcelable {

    @JsonProperty("watch")
    var watch: Boolean? = null

    @JsonProperty("notifyemail")
    var notifyemail: Boolean? = null

    @JsonProperty("notifybell")
    var notifybell: Boolean? = null

    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    constructor(parcel: Parcel) : this() {
        // readValue returns the boxed value, or null if null was written. The safe cast gives null
        // if the slot does not hold a Boolean. The reads must follow the write order in
        // writeToParcel.
        watch = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        notifyemail = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        notifybell = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(watch)
        parcel.writeValue(notifyemail)
        parcel.writeValue(notifybell)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatchPreference> {
        override fun createFromParcel(parcel: Parcel): WatchPreference {
            return WatchPreference(parcel)
        }

        override fun newArray(size: Int): Array<WatchPreference?> {
            return arrayOfNulls(size)
        }
    }


}
