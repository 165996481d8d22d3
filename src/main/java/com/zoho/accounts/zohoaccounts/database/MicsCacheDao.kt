/*
 * Declares inserting one MicsTable row and deleting rows by a nullable zuid.
 */
package com.zoho.accounts.zohoaccounts.database

interface MicsCacheDao {
    fun insert(data: MicsTable)
    fun deleteByZuid(zuid: String?)
}
