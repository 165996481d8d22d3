/*
 * Holds one nullable integer under the JSON key source_file_type, which Jackson leaves out of
 * output while it is null. The value passes between Android components as a Parcelable, through
 * writeToParcel and the Parcel constructor.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.HashMap

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "source_file_type"
)
class ShortcutInfo : Parcelable {

    @JsonProperty("source_file_type")
    var sourceFileType: Int? = null

    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue carry a null through intact, and the safe cast gives null
        // instead of throwing if the slot holds something other than an Int.
        sourceFileType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sourceFileType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShortcutInfo> {
        override fun createFromParcel(parcel: Parcel): ShortcutInfo {
            return ShortcutInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShortcutInfo?> {
            return arrayOfNulls(size)
        }
    }


}
