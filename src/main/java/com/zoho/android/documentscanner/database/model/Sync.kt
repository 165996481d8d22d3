/*
 * Describes one sync job (the model name and record id, sync type, status, parent and remote ids,
 * and last run time) and carries it between Android components as a Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them. additionalData,
 * waitForParent, needToGetChild and priority are never written, so a Sync rebuilt from a parcel
 * keeps their defaults.
 */
package com.zoho.android.documentscanner.database.model

import android.os.Parcel
import android.os.Parcelable

class Sync() : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild Sync
     * objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Sync> {
        fun newInstance(): Sync {
            return Sync()
        }

        override fun createFromParcel(parcel: Parcel): Sync {
            return Sync(parcel)
        }

        override fun newArray(size: Int): Array<Sync?> {
            return arrayOfNulls(size)
        }
    }

    var _id: Long = 0
    var syncModel: String = ""
    var modelId: Long = 0
    var syncType: Int = -1
    var status: Int = -1
    var imageType: String = ""
    var parentId: Long = 0
    var remoteId: String = ""
    var parentRemoteId: String = ""
    var additionalData: String? = null
    var lastExecutedTime: Long = -1
    var waitForParent: Boolean = false
    var needToGetChild: Boolean = false
    var priority: Int = 10

    constructor(parcel: Parcel) : this() {
        _id = parcel.readLong()
        // Calling toString on a null read turns it into the text "null" instead of keeping null.
        syncModel = parcel.readString().toString()
        modelId = parcel.readLong()
        syncType = parcel.readInt()
        status = parcel.readInt()
        imageType = parcel.readString().toString()
        parentId = parcel.readLong()
        remoteId = parcel.readString().toString()
        parentRemoteId = parcel.readString().toString()
        lastExecutedTime = parcel.readLong()
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(_id)
        dest.writeString(syncModel)
        dest.writeLong(modelId)
        dest.writeInt(syncType)
        dest.writeInt(status)
        dest.writeString(imageType)
        dest.writeLong(parentId)
        dest.writeString(remoteId)
        dest.writeString(parentRemoteId)
        dest.writeLong(lastExecutedTime)
    }


}
