/*
 * Holds one scanned document's stored state, including its name, folder, lock, trash and sign
 * fields, sync versions, paper settings and pages, and lets it be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, since a Parcel is read back strictly in sequence. The CREATOR companion is
 * what the platform calls to rebuild an instance. Fields outside that sequence, such as pageList,
 * pageCount, the resize paper size and orientation, isNewlyCreated and isDocCreatedByGuest, come
 * back with their defaults after a round trip.
 */
package com.zoho.android.documentscanner.database.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every property has a default, so Document() gives an empty record with id 0, Autofit paper,
 * Portrait orientation and a null page list.
 */
data class Document constructor(
    var _id:Long=0,
    var uniqueName: String="",
    var createdDate: Date? = null,
    var modifiedDate: Date? = null,
    var documentName: String="",
    var locked:Boolean=false,
    var count:Int=0,
    var folderId:Long?= null,
    var trashed:Boolean=false,
    var removed:Boolean=false,
    var uploadDocLocalVer:Date?=null,
    var uploadDocRemoteVer:Date?=null,
    var remoteDocFileId:String?=null,
    var remoteDocJsonFileId:String?=null,
    var noNeedToDriveSync:Boolean=false,
    var autoUploadPdfLocalVersion:Long=0,
    var autoUploadPDfRemoteVersion:Long=0,
    var isSigned:Boolean=false,
    var signedRequestId:String?=null,
    var signedDocumentId:String?=null,
    var signedDocPdfPath:String?=null,
    var signIntegrationId:String?=null,
    var sizeOfFiles:String?=null,
    var isDocCreatedByGuest:Boolean = false,
    var languageCode:Int?=0,
    var documentType:String="",
    var documentResizePaperSize:String="Autofit",
    var documentResizeOrientation:String="Portrait",
    var isNewlyCreated:Boolean=false,
    var isSelected:Boolean=false,
    var uILocked:Boolean=false,
    var pageCount:Int=0,
    var pageList: kotlin.collections.List<Page>? = null
    ) : Parcelable {
    // Dates, remote file ids and the sign integration id are not parcelled; they keep their defaults.
    constructor(parcel: Parcel) : this(
        _id = parcel.readLong(),
        uniqueName = parcel.readString() ?: "",
        documentName = parcel.readString() ?: "",
        locked = parcel.readByte() != 0.toByte(),
        count = parcel.readInt(),
        folderId = parcel.readValue(Long::class.java.classLoader) as? Long,
        trashed = parcel.readByte() != 0.toByte(),
        removed = parcel.readByte() != 0.toByte(),
        noNeedToDriveSync = parcel.readByte() != 0.toByte(),
        autoUploadPdfLocalVersion = parcel.readLong(),
        autoUploadPDfRemoteVersion = parcel.readLong(),
        isSigned = parcel.readByte() != 0.toByte(),
        signedRequestId = parcel.readString(),
        signedDocumentId = parcel.readString(),
        signedDocPdfPath = parcel.readString(),
        sizeOfFiles = parcel.readString(),
        languageCode = parcel.readInt(),
        documentType = parcel.readString() ?: ""
    ) {
        // These two are set in the constructor body, after the delegated call has read
        // documentType, which matches the last two bytes written.
        isSelected = parcel.readByte() != 0.toByte()
        uILocked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(_id)
        parcel.writeString(uniqueName)
        parcel.writeString(documentName)
        parcel.writeByte(if (locked) 1 else 0)
        parcel.writeInt(count)
        // writeValue stores a type tag before the value, so a null folderId can be written;
        // readValue with the safe cast to Long returns it as null.
        parcel.writeValue(folderId)
        parcel.writeByte(if (trashed) 1 else 0)
        parcel.writeByte(if (removed) 1 else 0)
        parcel.writeByte(if (noNeedToDriveSync) 1 else 0)
        parcel.writeLong(autoUploadPdfLocalVersion)
        parcel.writeLong(autoUploadPDfRemoteVersion)
        parcel.writeByte(if (isSigned) 1 else 0)
        parcel.writeString(signedRequestId)
        parcel.writeString(signedDocumentId)
        parcel.writeString(signedDocPdfPath)
        parcel.writeString(sizeOfFiles)
        // A null languageCode is written as 0, so after a round trip it is 0 rather than null.
        parcel.writeInt(languageCode?:0)
        parcel.writeString(documentType)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (uILocked) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
