/*
 * Immutable note record with id, title, body, a hex colour defaulting to white, and optional
 * metadata and content.
 */
package com.zoho.notebook.editorsdk.models

data class Note(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val color: String = "#FFFFFF",
    val meta: ZMeta? = null,
    val contentData: ZContent? = null
)
