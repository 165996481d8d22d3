/*
 * Immutable holder for an alias and data string, compared by value.
 */
package com.zoho.accounts.zohoaccounts

internal data class EncryptionSecret(private val alias: String, private val data: String)
