/*
 * Implements RequestFolderDao on Room over the Folder table, where folderId picks the row an
 * update changes. Inserting a list goes through an upsert adapter: each folder is first tried as
 * an INSERT and, when that hits a uniqueness conflict, is written by an UPDATE matched on folderId
 * instead. Every method runs through performBlocking, with writes inside a transaction and reads
 * as read-only work outside one. observeFolders returns LiveData that the invalidation tracker
 * recomputes when the folder table changes.
 */
package com.zoho.sign.sdk.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.payload.encryptor.network.SdkDispatchFunction

@Suppress("ktlint")
public class RequestFolderDao_Impl(
    __db: RoomDatabase,
) : RequestFolderDao {
    private val __db: RoomDatabase

    /**
     * Pairs the insert adapter with the update adapter; built once in init and shared by every
     * upsert call.
     */
    private val __upsertAdapterOfDatabaseRequestFolder: EntityUpsertAdapter<DatabaseRequestFolder>

    init {
        this.__db = __db
        this.__upsertAdapterOfDatabaseRequestFolder =
            EntityUpsertAdapter<DatabaseRequestFolder>(
                object : EntityInsertAdapter<DatabaseRequestFolder>() {
                    override fun createQuery(): String =
                        "INSERT INTO `Folder` (`folderName`,`folderId`) VALUES (?,?)"

                    override fun bind(statement: SQLiteStatement, entity: DatabaseRequestFolder) {
                        val folderName = entity.folderName
                        if (folderName == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, folderName)
                        }
                        // folderId is bound with no null branch, so every entity must supply one.
                        statement.bindText(2, entity.folderId)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<DatabaseRequestFolder>() {
                    override fun createQuery(): String =
                        "UPDATE `Folder` SET `folderName` = ?,`folderId` = ? WHERE `folderId` = ?"

                    override fun bind(statement: SQLiteStatement, entity: DatabaseRequestFolder) {
                        val folderName = entity.folderName
                        if (folderName == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, folderName)
                        }
                        statement.bindText(2, entity.folderId)
                        // Bound twice: parameter 2 writes the value and parameter 3 selects the
                        // row, so the UPDATE targets the row whose folderId equals the one it
                        // writes.
                        statement.bindText(3, entity.folderId)
                    }
                },
            )
    }

    override fun insertFolders(folderList: List<DatabaseRequestFolder>) {
        // Runs as one write transaction, so if any folder fails, none of the list is kept.
        performBlocking(__db, false, true, DaoLambdaDispatcher(0, this, folderList))
    }

    override fun observeFolders(): LiveData<List<DatabaseRequestFolder>> {
        val _tableNames = arrayOf("folder")
        return __db.invalidationTracker.createLiveData(_tableNames, false, SdkDispatchFunction(13)) as LiveData<List<DatabaseRequestFolder>>
    }

    override fun getAllFolders(): List<DatabaseRequestFolder> =
        performBlocking(__db, true, false, SdkDispatchFunction(12)) as List<DatabaseRequestFolder>

    override fun getFolderCount(): Int = performBlocking(__db, true, false, SdkDispatchFunction(10)) as Int

    override fun delete() {
        performBlocking(__db, false, true, SdkDispatchFunction(11))
    }

    public companion object {
        /** The type converter classes this DAO reads and writes with (Room asks at build). */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()

        fun upsertOnConnection(
            __dao: RequestFolderDao_Impl,
            list: List<DatabaseRequestFolder>,
            _connection: SQLiteConnection,
        ) {
            __dao.__upsertAdapterOfDatabaseRequestFolder.upsert(_connection, list)
        }
    }
}
