/*
 * Mutable event holding a folder name and id, with docCount fixed at 0.
 */
package com.zoho.android.documentscanner.events

open class FolderEditEvent {
    var name: String? = null
    var id: Long = 0
    val docCount = 0
}
