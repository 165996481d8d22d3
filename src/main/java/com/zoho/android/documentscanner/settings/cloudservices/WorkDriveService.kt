/*
 * Describes a folder by ID and name, plus access and team flags.
 */
package com.zoho.android.documentscanner.settings.cloudservices

data class WorkDriveService(
    val folderID: String,
    val folderName: String,
    val canBeAccessed: Boolean,
    val isTeam: Boolean
)
