/*
 * Holds one folder's record and can be passed between Android components as a Parcelable. The
 * record covers the folder's place in the folder tree, its lock and trash flags, and its upload
 * fields. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * The dates, isNewlyCreated and the two child lists are never written, so a copy rebuilt from a
 * parcel has them at their defaults.
 */
package com.zoho.android.documentscanner.database.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Folder(

    var _id: Long = 0,

    var name: String = "",

    var createdDate: Date? = null,

    var modifiedDate: Date? = null,

    var parentFolderId : Long? = null,

    var folderName: String = "",

    var locked: Boolean = false,

    var trashed: Boolean = false,

    var removed: Boolean = false,

    var coverImagePath: String = "",

    var uploadFolderLocalVer: Date? = null,

    var uploadFolderRemoteVer: Date? = null,

    var remoteFolderFileId: String? = null,

    var isImageUpdated: Boolean = false,

    var isNewlyCreated: Boolean = false,

    var isSelected: Boolean = false,

    var uILocked: Boolean = false,

    var childFoldersList: List<Folder>? = null,

    var childDocumentsList: List<Document>? = null
) : Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; any mismatch would
     * shift every later read onto the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        _id = parcel.readLong()
        name = parcel.readString().toString()
        // Paired with writeValue, which stores a type marker before the value, so a null parent id
        // comes back as null rather than 0.
        parentFolderId = parcel.readValue(Long::class.java.classLoader) as? Long
        folderName = parcel.readString().toString()
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        locked = parcel.readByte() != 0.toByte()
        trashed = parcel.readByte() != 0.toByte()
        removed = parcel.readByte() != 0.toByte()
        coverImagePath = parcel.readString().toString()
        remoteFolderFileId = parcel.readString()
        isImageUpdated = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
        uILocked = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(_id)
        dest.writeString(name)
        dest.writeValue(parentFolderId)
        dest.writeString(folderName)
        dest.writeByte(if (locked) 1 else 0)
        dest.writeByte(if (trashed) 1 else 0)
        dest.writeByte(if (removed) 1 else 0)
        dest.writeString(coverImagePath)
        dest.writeString(remoteFolderFileId)
        dest.writeByte(if (isImageUpdated) 1 else 0)
        dest.writeByte(if (isSelected) 1 else 0)
        dest.writeByte(if (uILocked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Folder> {
        override fun createFromParcel(parcel: Parcel): Folder {
            return Folder(parcel)
        }

        override fun newArray(size: Int): Array<Folder?> {
            return arrayOfNulls(size)
        }
    }
}
