package com.zoho.notebook.sdk.models

/** The JSON sent with a card request. */
data class APINotecardParam(
    var name: String? = null,
    var notecard_name: String? = null,
    var notebook_id: String? = null,
    var note_type: String? = null,
    var input: String? = null,
    var version_notes: VersionNote? = null,
)
