/*
 * One content item of a note: id, data payload and a type defaulting to text.
 */
package com.zoho.notebook.editorsdk.models

data class ZContent(
    val id: String = "",
    val data: String = "",
    val type: String = "text"
)
