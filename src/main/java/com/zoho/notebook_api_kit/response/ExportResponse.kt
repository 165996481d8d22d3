/*
 * Models an export-job reply decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * nullable properties that stay null when a key is absent. Equality, hashing and the text form are
 * written by hand over the seven properties declared here, so anything held by BaseResponse plays
 * no part in them.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExportResponse : BaseResponse() {
    @SerialName(value = "export_status")
    val exportStatus: Int? = null
    @SerialName(value = "export_initiated_time")
    val exportInitiatedTime: Long? = null
    @SerialName(value = "exported_time")
    val exportedTime: Long? = null
    @SerialName(value = "completion_percent")
    val completionPercentage: Float? = null
    @SerialName(value = "export_id")
    val exportedId: String? = null
    @SerialName(value = "exported_file_size")
    val exportedFileSize: Long? = null
    @SerialName(value = "download_expires_time")
    val downloadExpiresTime: Long? = null

    /**
     * Compares the seven properties in turn and returns false at the first mismatch, so two
     * instances with all seven null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportResponse) return false

        if (exportStatus != other.exportStatus) return false
        if (exportInitiatedTime != other.exportInitiatedTime) return false
        if (exportedTime != other.exportedTime) return false
        if (completionPercentage != other.completionPercentage) return false
        if (exportedId != other.exportedId) return false
        if (exportedFileSize != other.exportedFileSize) return false
        return downloadExpiresTime == other.downloadExpiresTime
    }

    override fun hashCode(): Int {
        // Null properties count as 0 and each step multiplies by 31, following the same properties
        // as equals so equal objects hash alike.
        var result = exportStatus?.hashCode() ?: 0
        result = 31 * result + (exportInitiatedTime?.hashCode() ?: 0)
        result = 31 * result + (exportedTime?.hashCode() ?: 0)
        result = 31 * result + (completionPercentage?.hashCode() ?: 0)
        result = 31 * result + (exportedId?.hashCode() ?: 0)
        result = 31 * result + (exportedFileSize?.hashCode() ?: 0)
        result = 31 * result + (downloadExpiresTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExportResponse(exportStatus=$exportStatus, exportInitiatedTime=$exportInitiatedTime, exportedTime=$exportedTime, completionPercentage=$completionPercentage, exportedId=$exportedId, exportedFileSize=$exportedFileSize, downloadExpiresTime=$downloadExpiresTime)"
    }

}
