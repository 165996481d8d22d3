@file:JvmName("DatabaseRequestFolderAlias")

package com.zoho.sign.sdk.creator.entity

/**
 * The request folder row; the same class as the DAOs' database.DatabaseRequestFolder, built once.
 */
typealias DatabaseRequestFolder = com.zoho.sign.sdk.database.DatabaseRequestFolder
