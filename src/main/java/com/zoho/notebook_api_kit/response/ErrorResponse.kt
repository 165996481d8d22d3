/*
 * Models an error body returned by the server, decoded with kotlinx.serialization, along with data
 * the client attaches after decoding. Each JSON field maps a snake_case key to a nullable property
 * that defaults to null, so a body missing any key still decodes. Transient properties are skipped
 * when serializing and keep their defaults when decoding.
 */
package com.zoho.notebook_api_kit.response

import io.ktor.http.Headers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ErrorResponse(
    @Transient private val exception: Exception? = null,

    @Transient
    var timeTaken: Long = 0,

    val failures: List<Failure>? = null,

    @SerialName("notecard_id")
    val notecardId: String? = null,

    @SerialName("lock_duration")
    val lockDuration: Int? = null,

    @SerialName("migration_status")
    val migrationStatus: Int? = null,

    @SerialName("auth_status")
    val authStatus: Boolean? = null,

    @SerialName("retry_allowed")
    val retryAllowed: Boolean? = null,

    @SerialName("notecard_ids")
    val noteCardIdsList: List<String>? = null,

    @SerialName("sync_time_after_full_fetch")
    val syncTimeAfterFullFetch: Long? = null,

    @SerialName("failed_notecard_ids")
    val failedNoteCardIdsList: List<TagFailureErrorIdResponse>? = null,

    @SerialName("writelock_user_details")
    val writeLockUserDetails: WriteLockUserDetails? = null,

    @SerialName("writelock_client_details")
    val writeLockClientDetails: WriteLockClientDetails? = null,

    @Transient
    private var syncType: Long = 0,

    @Transient
    private var modelId: Long = 0,

    @Transient
    var headers: Headers = Headers.Empty
) : BaseResponse()
