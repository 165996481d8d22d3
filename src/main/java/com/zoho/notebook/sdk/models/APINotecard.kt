package com.zoho.notebook.sdk.models

/** The server's answer to a card request. */
data class APINotecard(
    var code: Int? = null,
    var status: String? = null,
    var message: String? = null,
    var notecard_id: String? = null,
    var name: String? = null,
    var notebook_id: String? = null,
)
