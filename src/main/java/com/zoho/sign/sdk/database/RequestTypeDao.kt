/*
 * Declares request type storage: insert or upsert lists, read all types, and observe them as
 * LiveData.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

interface RequestTypeDao {

    fun insertTypes(typeList : List<DatabaseRequestType>)

    fun upsertTypes(types: List<DatabaseRequestType>)

    fun getAllTypes():List<DatabaseRequestType>

    fun observeTypes(): LiveData<List<DatabaseRequestType>>
}
