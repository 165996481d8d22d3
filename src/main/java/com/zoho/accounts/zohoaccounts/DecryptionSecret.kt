/*
 * Immutable holder for an alias, data and iv string, compared by value.
 */
package com.zoho.accounts.zohoaccounts

internal data class DecryptionSecret(private val alias: String, private val data: String, private val iv: String)
