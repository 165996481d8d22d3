/*
 * Wraps one required VersionNote, serialized under the key notes.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class VersionNoteRequest(
    val notes: VersionNote
)
