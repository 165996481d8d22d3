/*
 * Tracks a file's offline-download state: two flags, a status code, local path, percentage, time,
 * root parent id and folder status. The object moves between Android components as a Parcelable
 * and has no JSON annotations. The parcel constructor must read the fields in the exact order
 * writeToParcel writes them. equals and hashCode cover the same eight fields, so instances with
 * equal fields match in hash-based collections.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

class Offline() : Parcelable {


    var isOffline: Boolean? = null

    var offlineStatus: Int? = null

    var isOfflineParentFolder : Boolean? = null

    var downloadPath: String? = null

    var downloadPercentage: Int? = null

    var offlineTime: Long? = null

    var rootParentID: String? = null

    var folderDownloadStatus: String? = null

    /**
     * Each nullable Boolean, Int and Long goes through readValue, so a stored null stays null. The
     * as? cast also gives null on a type mismatch instead of throwing.
     */
    constructor(dest: Parcel) : this() {
        isOffline = dest.readValue(Boolean::class.java.classLoader) as? Boolean

        offlineStatus = dest.readValue(Int::class.java.classLoader) as? Int

        isOfflineParentFolder = dest.readValue(Boolean::class.java.classLoader) as? Boolean

        downloadPath = dest.readString()

        downloadPercentage = dest.readValue(Int::class.java.classLoader) as? Int

        offlineTime = dest.readValue(Long::class.java.classLoader) as? Long

        rootParentID = dest.readString()

        folderDownloadStatus = dest.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isOffline)
        parcel.writeValue(offlineStatus)
        parcel.writeValue(isOfflineParentFolder)
        parcel.writeString(downloadPath)
        parcel.writeValue(downloadPercentage)
        parcel.writeValue(offlineTime)
        parcel.writeString(rootParentID)
        parcel.writeString(folderDownloadStatus)
    }

    companion object CREATOR : Parcelable.Creator<Offline> {
        override fun createFromParcel(parcel: Parcel): Offline {
            return Offline(parcel)
        }

        override fun newArray(size: Int): Array<Offline?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {

        if(this === other){
            return true
        }

        // Comparing runtime classes means that an object of any other class is never equal, even
        // if it has the same fields.
        if(other == null || other::class.java != this.javaClass){
            return false
        }

        if(isOffline != (other as Offline).isOffline){
            return false
        }

        if(offlineStatus != other.offlineStatus){
            return false
        }

        if(isOfflineParentFolder != other.isOfflineParentFolder){
            return false
        }

        if(downloadPath != other.downloadPath){
            return false
        }

        if(downloadPercentage != other.downloadPercentage){
            return false
        }

        if(offlineTime != other.offlineTime){
            return false
        }

        if(rootParentID != other.rootParentID){
            return false
        }

        if(folderDownloadStatus != other.folderDownloadStatus){
            return false
        }

        return true
    }

    /**
     * Every field is a var, so changing one after the object is put in a HashSet, or used as a
     * HashMap key, changes its hash and the entry can no longer be found.
     */
    override fun hashCode(): Int {

        var result = 0

        result = 31 * result + if(isOffline != null) isOffline.hashCode() else 0

        // Int fields add their own value, and the other fields add their hashCode. For example,
        // offlineStatus = 2 with every other field null gives 2 at this line; six more
        // multiplications by 31 then give 2 × 887503681 = 1775007362. The !! is required because a
        // var cannot be smart-cast.
        result = 31 * result + if(offlineStatus != null) offlineStatus!! else 0

        result = 31 * result + if(isOfflineParentFolder != null) isOfflineParentFolder.hashCode() else 0

        result = 31 * result + if(downloadPath != null) downloadPath.hashCode() else 0

        result = 31 * result + if(downloadPercentage != null) downloadPercentage!! else 0

        result = 31 * result + if(offlineTime != null) offlineTime.hashCode() else 0

        result = 31 * result + if(rootParentID != null) rootParentID.hashCode() else 0

        result = 31 * result + if(folderDownloadStatus != null) folderDownloadStatus.hashCode() else 0

        return result
    }
}
