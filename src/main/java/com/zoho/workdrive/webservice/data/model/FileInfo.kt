/*
 * Describes one file resource. Its id, type, attributes, relationships and links are bound by
 * Jackson to named keys. Other fields carry client-side state with no @JsonProperty name: offline
 * and share data, selection, label flag, position, team id and offset. The class is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the same thirteen fields in the same order.
 * equals and hashCode use only offlineData and isSelected, so resourceId and every other field
 * play no part in equality.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Offline
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.ShareData
import com.zoho.workdrive.webservice.data.attributes.FileAttributes

import java.util.HashMap

@JsonInclude(JsonInclude.Include.NON_NULL)
class FileInfo : Parcelable {

    @JsonIgnore
    private val additionalProperties: Map<String, Any> = HashMap()

    @JsonProperty("id")
    var resourceId: String = ""

    private var isSelected : Boolean? = false

    var isLabeled : Boolean? = false

    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("attributes")
    var fileAttributes: FileAttributes? = null

    @JsonProperty("relationships")
    var relationships: Relationships? = null

    @JsonProperty("links")
    var links: Links? = null

    var offlineData: Offline? = null

    var sharedData: ShareData? = null
    var filteredLabelId: String? = null

    private var position: Int? = null

    private var teamId: String? = null

    var offset: Int? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        // readString() may return null, and toString() on that yields the text "null". Either way,
        // resourceId stays non-null.
        resourceId = parcel.readString().toString()
        type = parcel.readString()
        fileAttributes = parcel.readParcelable(FileAttributes::class.java.classLoader)
        relationships = parcel.readParcelable(Relationships::class.java.classLoader)
        links = parcel.readParcelable(Links::class.java.classLoader)
        offlineData = parcel.readParcelable(Offline::class.java.classLoader)
        sharedData = parcel.readParcelable(ShareData::class.java.classLoader)
        filteredLabelId = parcel.readString()
        // readValue returns Any?. The safe cast gives null when the stored value was null or of
        // another type.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        position = parcel.readValue(Int::class.java.classLoader) as? Int
        teamId = parcel.readString()
        offset = parcel.readValue(Int::class.java.classLoader) as? Int
        isLabeled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass is never equal to a plain
        // FileInfo.
        if (FileInfo::class.java != other?.javaClass) return false

        other as FileInfo

        if (offlineData != other.offlineData) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Hashes only the two fields equals compares, keeping equal objects on equal hashes.
     */
    override fun hashCode(): Int {
        var result = offlineData?.hashCode() ?: 0
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the Parcel constructor exactly. Reading out of order would
        // load values into the wrong fields.
        parcel.writeString(resourceId)
        parcel.writeString(type)
        parcel.writeParcelable(fileAttributes, flags)
        parcel.writeParcelable(relationships, flags)
        parcel.writeParcelable(links, flags)
        parcel.writeParcelable(offlineData, flags)
        parcel.writeParcelable(sharedData, flags)
        parcel.writeString(filteredLabelId)
        // writeValue records a type tag with each value, so a null Boolean or Int comes back as
        // null instead of a default.
        parcel.writeValue(isSelected)
        parcel.writeValue(position)
        parcel.writeString(teamId)
        parcel.writeValue(offset)
        parcel.writeValue(isLabeled)
    }

    companion object CREATOR : Parcelable.Creator<FileInfo> {
        override fun createFromParcel(parcel: Parcel): FileInfo {
            return FileInfo(parcel)
        }

        override fun newArray(size: Int): Array<FileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
