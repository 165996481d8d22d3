/*
 * Declares storing TokenRefreshInfo records, reading one by zuid and reason string, and removing a
 * user's records.
 */
package com.zoho.accounts.zohoaccounts.database

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo

interface TokenRefreshDao {
    fun inserts(refresh: TokenRefreshInfo)
    fun deleteAllForUser(zuid: String?)
    fun getTokenRefreshInfo(zuid: String?, tokenRefreshReason: String?): TokenRefreshInfo?
}
