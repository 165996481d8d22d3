/*
 * Holds a file label's id, name, color, label and team ids, index and type. Jackson fills these
 * fields from JSON, and the object moves between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR routes
 * unparcelling through that constructor. Null properties are left out when the object is
 * serialized to JSON.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "id",
    "label_id",
    "team_id"
)
class FileLabel() : Parcelable {
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

    @JsonProperty("id")
    var id: String? = null
    @JsonProperty("name")
    var fileLabelName: String? = null
    @JsonProperty("color")
    var fileLabelColor: String? = null
    @JsonProperty("label_id")
    var labelId: String? = null
    @JsonProperty("team_id")
    var teamId: String? = null
    @JsonProperty("index")
    var fileLabelIndex: Int? = null

    @JsonProperty("type")
    var labelType: Int? = null

    /**
     * Reading must follow the write order field for field. Swapping two readString calls would
     * silently exchange their values, because every value is a plain string.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        fileLabelName = parcel.readString()
        fileLabelColor = parcel.readString()
        labelId = parcel.readString()
        teamId = parcel.readString()
        // readValue restores the null that writeValue stored for an unset Int. A label with no
        // index therefore comes back as null rather than 0, and the as? cast gives null on a
        // mismatched type.
        fileLabelIndex = parcel.readValue(Int::class.java.classLoader) as? Int
        labelType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileLabelName)
        parcel.writeString(fileLabelColor)
        parcel.writeString(labelId)
        parcel.writeString(teamId)
        parcel.writeValue(fileLabelIndex)
        parcel.writeValue(labelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileLabel> {
        override fun createFromParcel(parcel: Parcel): FileLabel {
            return FileLabel(parcel)
        }

        override fun newArray(size: Int): Array<FileLabel?> {
            return arrayOfNulls(size)
        }
    }
}
