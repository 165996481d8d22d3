/*
 * Carries storage figures: size and storage used as strings, file and folder counts, and two byte
 * totals, each bound to a snake_case JSON key, with nulls left out of JSON output. As a Parcelable
 * it moves between Android components, and the Parcel constructor must read the six values in
 * exactly the order writeToParcel writes them, because a Parcel stores no field names.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.HashMap

@JsonInclude(JsonInclude.Include.NON_NULL)
class StorageInfo : Parcelable {

    @JsonProperty("size")
    var size: String? = null

    @JsonProperty("storage_used")
    var storageUsed: String? = null

    @JsonProperty("files_count")
    var filesCount: Int? = null

    @JsonProperty("folders_count")
    var foldersCount: Int? = null

    @JsonProperty("size_in_bytes")
    var sizeInBytes: Long? = null

    @JsonProperty("storage_used_in_bytes")
    var storageUsedInBytes: Long? = null

    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    constructor(parcel: Parcel) : this() {
        size = parcel.readString()
        storageUsed = parcel.readString()
        // Counts and byte totals use writeValue and readValue rather than writeInt or writeLong,
        // so a null survives the round trip and a non-matching slot casts to null.
        filesCount = parcel.readValue(Int::class.java.classLoader) as? Int
        foldersCount = parcel.readValue(Int::class.java.classLoader) as? Int
        sizeInBytes = parcel.readValue(Long::class.java.classLoader) as? Long
        storageUsedInBytes = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so unset text fields read back as null.
        parcel.writeString(size)
        parcel.writeString(storageUsed)
        parcel.writeValue(filesCount)
        parcel.writeValue(foldersCount)
        parcel.writeValue(sizeInBytes)
        parcel.writeValue(storageUsedInBytes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorageInfo> {
        override fun createFromParcel(parcel: Parcel): StorageInfo {
            return StorageInfo(parcel)
        }

        override fun newArray(size: Int): Array<StorageInfo?> {
            return arrayOfNulls(size)
        }
    }

}
