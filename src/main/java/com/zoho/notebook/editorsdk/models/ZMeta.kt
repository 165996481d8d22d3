/*
 * Note metadata: id, title, colour, creation and modification times kept as strings, and a type.
 */
package com.zoho.notebook.editorsdk.models

data class ZMeta(
    val id: String = "",
    val title: String = "",
    val color: String = "#FFFFFF",
    val createdTime: String = "",
    val modifiedTime: String = "",
    val type: String = "text"
)
