/*
 * Holds an already built IAMToken and returns it unchanged when invoked.
 */
package com.zoho.accounts.zohoaccounts

class IntegrityTokenBlock( private val finalNonce : IAMToken) {
    suspend operator fun invoke(): IAMToken{
        return finalNonce
    }
}
