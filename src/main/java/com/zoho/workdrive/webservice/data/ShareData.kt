/*
 * Holds sharing details: five JSON-mapped nullable fields plus one unannotated id, and flattens
 * them into an Android Parcel. Jackson maps the five annotated keys in the listed order and drops
 * nulls. writeToParcel and the Parcel constructor move six fields in one shared sequence. equals
 * and hashCode are built from the same field set so equal instances hash alike.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

@JsonPropertyOrder(
    "shared_by",
    "shared_time",
    "shared_time_i18",
    "shared_time_in_millis",
    "shared_to"
)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ShareData() : Parcelable {

    @JsonProperty("shared_by")
    var sharedBy: String? = null

    @JsonProperty("shared_time")
    var sharedTime: String? = null

    @JsonProperty("shared_time_i18")
    var sharedTimeI18: String? = null

    @JsonProperty("shared_time_in_millis")
    var sharedTimeInMillis: Long? = null

    @JsonProperty("shared_to")
    var sharedTo: String? = null

    /**
     * Has no JsonProperty, so Jackson maps it under its Kotlin property name. It is parcelled but
     * left out of equals and hashCode.
     */
    var sharedById : String?=null
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

    constructor(parcel: Parcel) : this() {
        sharedBy = parcel.readString()
        sharedTime = parcel.readString()
        sharedTimeI18 = parcel.readString()
        // readValue restores the boxed value written by writeValue, so null stays null and 5000L
        // comes back as 5000L. as? yields null instead of throwing if a different type was stored.
        sharedTimeInMillis = parcel.readValue(Long::class.java.classLoader) as? Long
        sharedTo = parcel.readString()
        sharedById = parcel.readString()
    }

    /**
     * Compares the five JSON fields plus additionalProperties, ignoring sharedById. Two instances
     * differing only in that id are equal. additionalProperties is never parcelled, so a rebuilt
     * copy compares with an empty map.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ShareData) {
            return false
        }
        val rhs = other
        val builder = EqualsBuilder()
        builder.append(sharedTimeI18, rhs.sharedTimeI18)
        builder.append(sharedBy, rhs.sharedBy)
        builder.append(sharedTime, rhs.sharedTime)
        builder.append(sharedTo, rhs.sharedTo)
        builder.append(additionalProperties, rhs.additionalProperties)
        builder.append(sharedTimeInMillis, rhs.sharedTimeInMillis)
        return builder.isEquals
    }

    /**
     * Appends the same six values as equals, in the same order. This keeps equal instances
     * producing equal hash codes; a field added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        val builder = HashCodeBuilder()
        builder.append(sharedTimeI18)
        builder.append(sharedBy)
        builder.append(sharedTime)
        builder.append(sharedTo)
        builder.append(additionalProperties)
        builder.append(sharedTimeInMillis)
        return builder.toHashCode()
    }

    /**
     * Order must match the Parcel constructor exactly. writeValue is used for the Long so that a
     * null timestamp can be written and told apart from a number.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sharedBy)
        parcel.writeString(sharedTime)
        parcel.writeString(sharedTimeI18)
        parcel.writeValue(sharedTimeInMillis)
        parcel.writeString(sharedTo)
        parcel.writeString(sharedById)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Companion named CREATOR becomes the static field Android uses to rebuild ShareData through
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ShareData> {
        override fun createFromParcel(parcel: Parcel): ShareData {
            return ShareData(parcel)
        }

        override fun newArray(size: Int): Array<ShareData?> {
            return arrayOfNulls(size)
        }
    }

}
