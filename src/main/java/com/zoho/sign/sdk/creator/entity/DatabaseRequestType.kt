@file:JvmName("DatabaseRequestTypeAlias")

package com.zoho.sign.sdk.creator.entity

/**
 * The request type row; the same class as the DAOs' database.DatabaseRequestType, built once.
 */
typealias DatabaseRequestType = com.zoho.sign.sdk.database.DatabaseRequestType
