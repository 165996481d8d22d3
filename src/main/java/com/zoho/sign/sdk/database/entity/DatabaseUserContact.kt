@file:JvmName("DatabaseUserContactAlias")

package com.zoho.sign.sdk.database.entity

/**
 * The contact row; the same class as the DAOs' database.DatabaseUserContact, built once.
 */
typealias DatabaseUserContact = com.zoho.sign.sdk.database.DatabaseUserContact
