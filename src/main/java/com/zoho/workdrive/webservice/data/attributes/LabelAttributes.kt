/*
 * Describes a label read from JSON and lets it travel between Android components as a Parcelable.
 * The parcel constructor reads the strings back in exactly the order writeToParcel writes them.
 * The CREATOR companion is what Android looks up to rebuild the object.
 */
package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "user_id",
    "color",
    "name",
    "index",
    "team_id",
    "type",
    "label_id"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class LabelAttributes() : Parcelable {

    @JsonProperty("label_id")
    var labelId: String? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("team_id")
    var teamId: String? = null

    @JsonProperty("color")
    var color: String? = null

    @JsonProperty("user_id")
    var userId: String? = null

    @JsonProperty("index")
    var index: Int? = null

    @JsonProperty("type")
    var type: Int? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

    /**
     * Only labelId, name, teamId and color cross the parcel, so userId, index and type are null on
     * the rebuilt copy.
     */
    constructor(parcel: Parcel) : this() {
        labelId = parcel.readString()
        name = parcel.readString()
        teamId = parcel.readString()
        color = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelId)
        parcel.writeString(name)
        parcel.writeString(teamId)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks for. Renaming it
     * stops unparceling.
     */
    companion object CREATOR : Parcelable.Creator<LabelAttributes> {
        override fun createFromParcel(parcel: Parcel): LabelAttributes {
            return LabelAttributes(parcel)
        }

        override fun newArray(size: Int): Array<LabelAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
