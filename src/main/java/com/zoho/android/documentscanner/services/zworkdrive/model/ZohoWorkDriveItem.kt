package com.zoho.android.documentscanner.services.zworkdrive.model

/**
 * Immutable value holding one item's id and name plus its folder, lock, permission and team flags;
 * as a data class, equality compares all eight fields.
 */
data class ZohoWorkDriveItem (val folderId: String,
                              val folderName:String, val
                              hasChildFolder:Boolean,
                              val isLocked:Boolean,
                              val isFolder:Boolean,
                              val canUpload:Boolean,
                              val canCreate:Boolean,
                              val isTeam:Boolean)
