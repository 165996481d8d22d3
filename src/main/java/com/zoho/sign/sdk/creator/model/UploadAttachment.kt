/*
 * Carries a file's name, type, size, extension and Uri, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.zoho.sign.sdk.creator.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class UploadAttachment : Parcelable {
    /**
     * extension is not set by this constructor and stays null until assigned.
     */
    constructor(name: String?, uri: Uri?, size: Long, type: String?) {
        this.name = name
        this.uri = uri
        this.size = size
        this.type = type
    }

    constructor()

    /**
     * Reads name, type, size, extension and then the Uri, mirroring the order used in
     * writeToParcel.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()
        type = parcel.readString()
        size = parcel.readLong()
        extension = parcel.readString()
        uri = Uri.CREATOR.createFromParcel(parcel)
    }

    var name: String? = null
    var type: String? = null
    var size: Long = 0
    var extension: String? = null
    var uri: Uri? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeLong(size)
        parcel.writeString(extension)
        // uri must be non-null here; it is written last, which is why the Parcel constructor reads
        // it after the four other fields.
        uri!!.writeToParcel(parcel,Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadAttachment> = object : Parcelable.Creator<UploadAttachment> {
            override fun createFromParcel(parcel: Parcel): UploadAttachment {
                return UploadAttachment(parcel)
            }

            override fun newArray(size: Int): Array<UploadAttachment?>? {
                return null
            }
        }
    }
}
