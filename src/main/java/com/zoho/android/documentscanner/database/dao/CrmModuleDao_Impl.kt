/*
 * Implements CrmModuleDao over a RoomDatabase by running fixed SQL against the CrmModule table
 * through performBlocking, which blocks the calling thread while it holds a connection. Writes run
 * inside a transaction and reads run read-only outside one. Each method prepares its statement on
 * the connection it is given, binds orgId or apiName by position, steps it, and closes it in a
 * finally block. Rows become CrmModule objects by looking up column indices by name, mapping SQL
 * NULL to null and the isSelected integer to a Boolean. Selection for each orgId is kept only in
 * the isSelected column: markSelected and clearSelectionByOrgId write it, and getModuleByOrgId
 * reads it.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.CrmModule

@Suppress(names = ["UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE", "REDUNDANT_PROJECTION", "DEPRECATION"])
public class CrmModuleDao_Impl public constructor(
    __db: RoomDatabase,
) : CrmModuleDao {
    /**
     * Database that every method reaches through performBlocking; it is assigned once, in init.
     */
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * Writes whole CrmModule rows, and the bind positions 1 through 7 must follow the column order
     * listed in createQuery.
     */
    private val __insertAdapterOfCrmModule: EntityInsertAdapter<CrmModule> = object : EntityInsertAdapter<CrmModule>() {
        // nullif turns an id of 0 into NULL and passes any other id through unchanged. OR REPLACE
        // means a row that collides on a key or unique column replaces the stored row instead of
        // failing the insert.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CrmModule` (`id`,`orgId`,`apiName`,`moduleName`,`status`,`accessType`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: CrmModule) {
            statement.bindLong(index = 1, value = entity.id)
            // Each nullable text field is bound as SQL NULL when it is null, so the query methods
            // read it back as null.
            val _tmpOrgId: String? = entity.orgId
            if (_tmpOrgId == null) {
                statement.bindNull(index = 2)
            } else {
                statement.bindText(index = 2, value = _tmpOrgId)
            }
            val _tmpApiName: String? = entity.apiName
            if (_tmpApiName == null) {
                statement.bindNull(index = 3)
            } else {
                statement.bindText(index = 3, value = _tmpApiName)
            }
            val _tmpModuleName: String? = entity.moduleName
            if (_tmpModuleName == null) {
                statement.bindNull(index = 4)
            } else {
                statement.bindText(index = 4, value = _tmpModuleName)
            }
            val _tmpStatus: String? = entity.status
            if (_tmpStatus == null) {
                statement.bindNull(index = 5)
            } else {
                statement.bindText(index = 5, value = _tmpStatus)
            }
            val _tmpAccessType: String? = entity.accessType
            if (_tmpAccessType == null) {
                statement.bindNull(index = 6)
            } else {
                statement.bindText(index = 6, value = _tmpAccessType)
            }
            // isSelected is stored as 1 or 0. The readers treat any nonzero value as true, and
            // getModuleByOrgId filters on exactly 1.
            val _tmp: Int = if (entity.isSelected) 1 else 0
            statement.bindLong(index = 7, value = _tmp.toLong())
        }
    }

    /**
     * The whole list is inserted in one transaction, so a failure part way through rolls back the
     * rows already written; an empty list writes nothing.
     */
    public override fun insertAll(modules: List<CrmModule>): Unit = performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
        __insertAdapterOfCrmModule.insert(_connection, modules)
    }

    public override fun deleteAll() {
        // Removes the modules of every org, whereas deleteByOrgId removes only one org's modules.
        val _sql: String = "DELETE FROM CrmModule"
        performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // Closing in finally releases the statement even when step throws; every method below
            // repeats this pattern.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteByOrgId(orgId: String) {
        // Removes only rows whose orgId equals the argument. A row with a NULL orgId never
        // matches, because NULL = ? is not true in SQL.
        val _sql: String = "DELETE FROM CrmModule WHERE orgId = ?"
        performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(index = 1, value = orgId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getModulesByOrgId(orgId: String): List<CrmModule> {
        // Returns every module of the org in whatever order SQLite yields them, since there is no
        // ORDER BY; an org with no rows gives an empty list.
        val _sql: String = "SELECT * FROM CrmModule WHERE orgId = ?"
        return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(index = 1, value = orgId)
                // Indices are resolved by column name once, before the loop, and the lookup throws
                // if a column is missing from the result.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
                val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
                val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "moduleName")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAccessType: Int = getColumnIndexOrThrow(_stmt, "accessType")
                val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
                val _result: MutableList<CrmModule> = mutableListOf()
                // step returns false once it passes the last row, which ends the loop.
                while (_stmt.step()) {
                    val _item: CrmModule = CrmModule(
                        id = _stmt.getLong(_columnIndexOfId),
                        orgId = if (_stmt.isNull(_columnIndexOfOrgId)) null else _stmt.getText(_columnIndexOfOrgId),
                        apiName = if (_stmt.isNull(_columnIndexOfApiName)) null else _stmt.getText(_columnIndexOfApiName),
                        moduleName = if (_stmt.isNull(_columnIndexOfModuleName)) null else _stmt.getText(_columnIndexOfModuleName),
                        status = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getText(_columnIndexOfStatus),
                        accessType = if (_stmt.isNull(_columnIndexOfAccessType)) null else _stmt.getText(_columnIndexOfAccessType),
                        isSelected = _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun markSelected(orgId: String, apiName: String) {
        // (apiName = ?) evaluates to 1 on a match and 0 otherwise, so this one statement selects
        // the matching modules and deselects all others in the org. Example: for an org with
        // apiName rows A and B, markSelected(org, "B") leaves A at 0 and B at 1. An apiName that
        // matches no row leaves the whole org deselected. Other orgs are not touched.
        val _sql: String = "UPDATE CrmModule SET isSelected = (apiName = ?) WHERE orgId = ?"
        performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(index = 1, value = apiName)
                _stmt.bindText(index = 2, value = orgId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun clearSelectionByOrgId(orgId: String) {
        // Deselects every module of the org and leaves other orgs alone; afterwards
        // getModuleByOrgId returns null for this org.
        val _sql: String = "UPDATE CrmModule SET isSelected = 0 WHERE orgId = ?"
        performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(index = 1, value = orgId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getModuleByOrgId(orgId: String): CrmModule? {
        // Reads the org's selected module and gives null when no row of that org has isSelected
        // equal to 1.
        val _sql: String = "SELECT * FROM CrmModule WHERE orgId = ? AND isSelected = 1"
        return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(index = 1, value = orgId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "orgId")
                val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "apiName")
                val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "moduleName")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAccessType: Int = getColumnIndexOrThrow(_stmt, "accessType")
                val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
                val _result: CrmModule?
                if (_stmt.step()) {
                    _result = CrmModule(
                        id = _stmt.getLong(_columnIndexOfId),
                        orgId = if (_stmt.isNull(_columnIndexOfOrgId)) null else _stmt.getText(_columnIndexOfOrgId),
                        apiName = if (_stmt.isNull(_columnIndexOfApiName)) null else _stmt.getText(_columnIndexOfApiName),
                        moduleName = if (_stmt.isNull(_columnIndexOfModuleName)) null else _stmt.getText(_columnIndexOfModuleName),
                        status = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getText(_columnIndexOfStatus),
                        accessType = if (_stmt.isNull(_columnIndexOfAccessType)) null else _stmt.getText(_columnIndexOfAccessType),
                        isSelected = _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object
}
