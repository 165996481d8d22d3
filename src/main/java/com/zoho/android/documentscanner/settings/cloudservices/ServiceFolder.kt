/*
 * Pairs a folder ID with its display name as one value.
 */
package com.zoho.android.documentscanner.settings.cloudservices

data class ServiceFolder(
    val folderID: String,
    val folderName: String
)
