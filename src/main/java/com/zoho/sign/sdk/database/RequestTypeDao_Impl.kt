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
public class RequestTypeDao_Impl(
    __db: RoomDatabase,
) : RequestTypeDao {
    private val __db: RoomDatabase

    private val __upsertAdapterOfDatabaseRequestType: EntityUpsertAdapter<DatabaseRequestType>

    init {
        this.__db = __db
        // Same upsert pairing as for folders. The INSERT runs first, and the UPDATE keyed on
        // typeId runs on a uniqueness conflict.
        this.__upsertAdapterOfDatabaseRequestType =
            EntityUpsertAdapter<DatabaseRequestType>(
                object : EntityInsertAdapter<DatabaseRequestType>() {
                    override fun createQuery(): String =
                        "INSERT INTO `Type` (`typeDescription`,`typeName`,`typeId`) VALUES (?,?,?)"

                    override fun bind(statement: SQLiteStatement, entity: DatabaseRequestType) {
                        val typeDescription = entity.typeDescription
                        if (typeDescription == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, typeDescription)
                        }
                        val typeName = entity.typeName
                        if (typeName == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, typeName)
                        }
                        // typeId is always bound as text and must be non-null. typeDescription and
                        // typeName may be NULL.
                        statement.bindText(3, entity.typeId)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<DatabaseRequestType>() {
                    override fun createQuery(): String =
                        "UPDATE `Type` SET `typeDescription` = ?,`typeName` = ?,`typeId` = ? WHERE `typeId` = ?"

                    override fun bind(statement: SQLiteStatement, entity: DatabaseRequestType) {
                        val typeDescription = entity.typeDescription
                        if (typeDescription == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, typeDescription)
                        }
                        val typeName = entity.typeName
                        if (typeName == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, typeName)
                        }
                        statement.bindText(3, entity.typeId)
                        // The fourth parameter is the WHERE key. It equals the typeId set in the
                        // third, so the id is never changed.
                        statement.bindText(4, entity.typeId)
                    }
                },
            )
    }

    /**
     * insertTypes and upsertTypes differ only in the last RequestTypeLambda argument (1 versus 0).
     * Both run in a write transaction.
     */
    override fun insertTypes(typeList: List<DatabaseRequestType>) {
        performBlocking(__db, false, true, RequestTypeLambda(this, typeList, 1))
    }

    override fun upsertTypes(types: List<DatabaseRequestType>) {
        performBlocking(__db, false, true, RequestTypeLambda(this, types, 0))
    }

    override fun getAllTypes(): List<DatabaseRequestType> = performBlocking(__db, true, false, SdkDispatchFunction(14)) as List<DatabaseRequestType>

    override fun observeTypes(): LiveData<List<DatabaseRequestType>> {
        val _tableNames = arrayOf("type")
        return __db.invalidationTracker.createLiveData(_tableNames, false, SdkDispatchFunction(16)) as LiveData<List<DatabaseRequestType>>
    }

    /**
     * Public on the implementation but not declared in RequestTypeDao, so it cannot be reached
     * through the interface type.
     */
    public fun deleteAllTypes() {
        performBlocking(__db, false, true, SdkDispatchFunction(15))
    }

    public companion object {
        fun upsertOnConnection(
            __dao: RequestTypeDao_Impl,
            types: List<DatabaseRequestType>,
            _connection: SQLiteConnection,
        ) {
            __dao.__upsertAdapterOfDatabaseRequestType.upsert(_connection, types)
        }
    }
}
