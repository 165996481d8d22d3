/*
 * Holds a collection's creator, name and id, its request fields, upload limits and several flags,
 * and extends Response. isInternalLink can be set only to true, through enableInternalLink.
 * overRideNameExist is private and is used only by equals, hashCode and toString. All three of
 * those methods are written by hand over the same thirteen properties, so a property added here
 * has to be added to each of them. None of the three looks at anything inherited from Response.
 */
package com.zoho.workdrive.webservice.data.model

import com.zoho.workdrive.webservice.data.RequestField
import com.zoho.workdrive.webservice.data.response.Response

class CollectionsExternalData : Response() {
    var creatorName: String? = null
    var collectionName: String? = null
    var collectionId: String? = null
    var requestField: List<RequestField>? = null
    /**
     * Readable from outside but writable only inside the class. Once enableInternalLink sets it
     * true, no code here sets it back to false.
     */
    var isInternalLink: Boolean= false
        private set
    var isExpired: Boolean = false
    var uploadLimitPerUser: Int = 0
    /**
     * The size limit is held twice, as text and as a byte count. equals compares both, so two
     * objects with the same limit match only if both forms were set alike.
     */
    var uploadFileSizeLimit: String? = null
    var uploadFileSizeLimitInBytes: Long? = null
    var uploaderNote: String? = null
    /**
     * Starts at 1, while the other Int, uploadLimitPerUser, starts at 0.
     */
    var status: Int = 1
    private var overRideNameExist: Boolean = false
    var notifyUpload: Boolean = false

    fun enableInternalLink(){
        isInternalLink = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionsExternalData) return false
        if (creatorName != other.creatorName) return false
        if (collectionName != other.collectionName) return false
        if (collectionId != other.collectionId) return false
        // List equality works element by element, so this comparison relies on RequestField's own
        // equals.
        if (requestField != other.requestField) return false
        if (isInternalLink != other.isInternalLink) return false
        if (isExpired != other.isExpired) return false
        if (uploadLimitPerUser != other.uploadLimitPerUser) return false
        if (uploadFileSizeLimit != other.uploadFileSizeLimit) return false
        if (uploadFileSizeLimitInBytes != other.uploadFileSizeLimitInBytes) return false
        if (uploaderNote != other.uploaderNote) return false
        if (status != other.status) return false
        if (overRideNameExist != other.overRideNameExist) return false
        return notifyUpload == other.notifyUpload
    }

    override fun hashCode(): Int {
        // Each step folds in one property as 31 times the running value plus that property's hash.
        // A null adds 0, and a flag adds 1 or 0. For example, a running value of 5 followed by a
        // true flag gives 31*5+1 = 156. Overflow wraps silently in Int.
        var result = creatorName?.hashCode() ?: 0
        result = 31 * result + (collectionName?.hashCode() ?: 0)
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (requestField?.hashCode() ?: 0)
        result = 31 * result + (if (isInternalLink) 1 else 0)
        result = 31 * result + (if (isExpired) 1 else 0)
        // Int properties are added directly as their own hash.
        result = 31 * result + uploadLimitPerUser
        result = 31 * result + (uploadFileSizeLimit?.hashCode() ?: 0)
        result = 31 * result + (uploadFileSizeLimitInBytes?.hashCode() ?: 0)
        result = 31 * result + (uploaderNote?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + (if (overRideNameExist) 1 else 0)
        result = 31 * result + (if (notifyUpload) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CollectionsExternalData(creatorName=$creatorName, collectionName=$collectionName, " +
                "collectionId=$collectionId, requestField=$requestField, isInternalLink=$isInternalLink, " +
                "isExpired=$isExpired, uploadLimitPerUser=$uploadLimitPerUser, " +
                "uploadFileSizeLimit=$uploadFileSizeLimit, uploadFileSizeLimitInBytes=$uploadFileSizeLimitInBytes, " +
                "uploaderNote=$uploaderNote, status=$status, overRideNameExist=$overRideNameExist, " +
                "notifyUpload=$notifyUpload)"
    }
}
