/*
 * Runs request-type writes on a connection. Type 0 deletes every stored type and inserts the given
 * list through the DAO, and any other type upserts the list on the passed connection.
 */
package com.zoho.sign.sdk.database

import androidx.sqlite.SQLiteConnection

class RequestTypeLambda(private val dao: RequestTypeDao_Impl, private val types: List<DatabaseRequestType>, private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The cast runs for every type, so p1 must be a connection even for type 0, which never
        // uses it.
        val connection = p1 as SQLiteConnection
        return when (type) {
            0 -> {
                // Replaces all stored request types with the given ones
                dao.deleteAllTypes()
                dao.insertTypes(types)
                Unit
            }
            else -> RequestTypeDao_Impl.upsertOnConnection(
                dao,
                types,
                connection
            )
        }
    }
}
