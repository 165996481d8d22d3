/*
 * One notebook listing entry; isNotebook separates notebooks from files.
 */
package com.zoho.android.documentscanner.services.notebook

data class NoteBookItem(
    val bookId: String,
    val noteBookName: String,
    val isNotebook: Boolean
)
