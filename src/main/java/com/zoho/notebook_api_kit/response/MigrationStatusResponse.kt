/*
 * Holds a migration-status reply decoded by kotlinx.serialization as a BaseResponse subclass.
 * Every field is nullable with a null default, so a key absent from the JSON decodes to null
 * instead of failing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MigrationStatusResponse(
    @SerialName("migration_status") val migrationStatus: Int? = null,
    @SerialName("data_compatibility") val dataCompatibility: Int? = null,
    val migratedPercentage: String? = null,
    @SerialName("migrated_notebooks") val migratedNotebooks: Int? = null,
    @SerialName("supported_notebooks") val supportedNotebooks: Int? = null,
    @SerialName("migrated_notecards") val migratedNotecards: Int? = null,
    @SerialName("embed_resources_yet_to_download") val embedResourcesYetToDownload: Int? = null,
    @SerialName("total_notebooks") val totalNotebooks: Int? = null,
    @SerialName("auth_status") val authStatus: Boolean? = null,
    @SerialName("retry_allowed") val retryAllowed: Boolean? = null
) : BaseResponse()
