/*
 * Declares the storage calls on TokenTable rows, keyed by a nullable zuid and usually a type
 * string: insert, update, read one or many, and delete.
 */
package com.zoho.accounts.zohoaccounts.database

interface TokenDao {
    fun insert(token: TokenTable)
    fun deleteByZuid(zuid: String?)
    fun updateToken(expiry: Long, zuid: String?, scopes: String?, type: String?, token: String?, apiDomain: String?)
    fun getTokens(zuid: String?, type: String?): ArrayList<TokenTable>
    fun updateTempToken(expiry: Long, zuid: String?, tempToken: String?, state: String?)
    fun getToken(zuid: String?, type: String): TokenTable?
    fun deleteByZuidAndType(zuid: String?, type: String?)
}
