/*
 * Implements CrmOrganizationDao over a RoomDatabase, running fixed SQL against the CrmOrganization
 * table through performBlocking, which blocks the caller while it holds a connection. Writes run
 * inside a transaction and reads run read-only outside one. Each method prepares a statement,
 * binds any argument by position, steps it, and closes it in finally. Selection covers the whole
 * table rather than each org: resetSelection clears isSelected on every row, and getSelected reads
 * the first row still marked. The interface's update calls resetSelection when the organization is
 * selected, then deleteByOrgId for its crmOrgId, then insertAll, and each of those runs in its own
 * transaction.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.CrmOrganization

@Suppress(names = ["UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE", "REDUNDANT_PROJECTION", "DEPRECATION"])
public class CrmOrganizationDao_Impl public constructor(
    __db: RoomDatabase,
) : CrmOrganizationDao {
    /**
     * Database that all methods run against through performBlocking; it is assigned once, in init.
     */
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * Binds all eight columns by position, and the positions must follow the column order listed
     * in createQuery.
     */
    private val __insertAdapterOfCrmOrganization: EntityInsertAdapter<CrmOrganization> = object : EntityInsertAdapter<CrmOrganization>() {
        // nullif stores an id of 0 as NULL and any other id as given. OR REPLACE turns a collision
        // on a key or unique column into replacing the stored row.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CrmOrganization` (`id`,`name`,`userStatus`,`type`,`administrator`,`defaultOrganization`,`crmOrgId`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: CrmOrganization) {
            statement.bindLong(index = 1, value = entity.id)
            // Null text fields are bound as SQL NULL, and the readers turn them back into null.
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(index = 2)
            } else {
                statement.bindText(index = 2, value = _tmpName)
            }
            val _tmpUserStatus: String? = entity.userStatus
            if (_tmpUserStatus == null) {
                statement.bindNull(index = 3)
            } else {
                statement.bindText(index = 3, value = _tmpUserStatus)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(index = 4)
            } else {
                statement.bindText(index = 4, value = _tmpType)
            }
            val _tmpAdministrator: String? = entity.administrator
            if (_tmpAdministrator == null) {
                statement.bindNull(index = 5)
            } else {
                statement.bindText(index = 5, value = _tmpAdministrator)
            }
            val _tmpDefaultOrganization: String? = entity.defaultOrganization
            if (_tmpDefaultOrganization == null) {
                statement.bindNull(index = 6)
            } else {
                statement.bindText(index = 6, value = _tmpDefaultOrganization)
            }
            // crmOrgId is the column deleteByOrgId matches on, so a row stored with a NULL
            // crmOrgId can never be removed by that method.
            val _tmpCrmOrgId: String? = entity.crmOrgId
            if (_tmpCrmOrgId == null) {
                statement.bindNull(index = 7)
            } else {
                statement.bindText(index = 7, value = _tmpCrmOrgId)
            }
            // isSelected is written as 1 or 0, and getSelected filters on exactly 1.
            val _tmp: Int = if (entity.isSelected) 1 else 0
            statement.bindLong(index = 8, value = _tmp.toLong())
        }
    }

    /**
     * Inserts the whole list in one transaction, so a row that fails rolls back the rows inserted
     * before it; an empty list writes nothing.
     */
    public override fun insertAll(organizations: List<CrmOrganization>): Unit = performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
        __insertAdapterOfCrmOrganization.insert(_connection, organizations)
    }

    public override fun deleteAll() {
        // Empties the table of all organizations, so any selection is removed with them.
        val _sql: String = "DELETE FROM CrmOrganization"
        performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun resetSelection() {
        // Has no WHERE clause, so isSelected becomes 0 on every row. After this, getSelected
        // returns null until a selected row is written.
        val _sql: String = "UPDATE CrmOrganization SET isSelected = 0"
        performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getSelected(): CrmOrganization? {
        // Returns the first row whose isSelected is 1, or null if there is none. There is no ORDER
        // BY, so if more than one row is marked, which one comes back is not fixed.
        val _sql: String = "SELECT * FROM CrmOrganization WHERE isSelected = 1"
        return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indices are looked up by name before any step, and the lookup throws if a
                // column is absent.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfUserStatus: Int = getColumnIndexOrThrow(_stmt, "userStatus")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfAdministrator: Int = getColumnIndexOrThrow(_stmt, "administrator")
                val _columnIndexOfDefaultOrganization: Int = getColumnIndexOrThrow(_stmt, "defaultOrganization")
                val _columnIndexOfCrmOrgId: Int = getColumnIndexOrThrow(_stmt, "crmOrgId")
                val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
                val _result: CrmOrganization?
                if (_stmt.step()) {
                    _result = CrmOrganization(
                        id = _stmt.getLong(_columnIndexOfId),
                        name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
                        userStatus = if (_stmt.isNull(_columnIndexOfUserStatus)) null else _stmt.getText(_columnIndexOfUserStatus),
                        type = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType),
                        administrator = if (_stmt.isNull(_columnIndexOfAdministrator)) null else _stmt.getText(_columnIndexOfAdministrator),
                        defaultOrganization = if (_stmt.isNull(_columnIndexOfDefaultOrganization)) null else _stmt.getText(_columnIndexOfDefaultOrganization),
                        crmOrgId = if (_stmt.isNull(_columnIndexOfCrmOrgId)) null else _stmt.getText(_columnIndexOfCrmOrgId),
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

    public override fun getAll(): List<CrmOrganization> {
        // Lists every organization, selected or not, in the order SQLite returns them; an empty
        // table gives an empty list.
        val _sql: String = "SELECT * FROM CrmOrganization"
        return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfUserStatus: Int = getColumnIndexOrThrow(_stmt, "userStatus")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfAdministrator: Int = getColumnIndexOrThrow(_stmt, "administrator")
                val _columnIndexOfDefaultOrganization: Int = getColumnIndexOrThrow(_stmt, "defaultOrganization")
                val _columnIndexOfCrmOrgId: Int = getColumnIndexOrThrow(_stmt, "crmOrgId")
                val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
                val _result: MutableList<CrmOrganization> = mutableListOf()
                // Each step moves forward one row until it returns false.
                while (_stmt.step()) {
                    val _item: CrmOrganization = CrmOrganization(
                        id = _stmt.getLong(_columnIndexOfId),
                        name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
                        userStatus = if (_stmt.isNull(_columnIndexOfUserStatus)) null else _stmt.getText(_columnIndexOfUserStatus),
                        type = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType),
                        administrator = if (_stmt.isNull(_columnIndexOfAdministrator)) null else _stmt.getText(_columnIndexOfAdministrator),
                        defaultOrganization = if (_stmt.isNull(_columnIndexOfDefaultOrganization)) null else _stmt.getText(_columnIndexOfDefaultOrganization),
                        crmOrgId = if (_stmt.isNull(_columnIndexOfCrmOrgId)) null else _stmt.getText(_columnIndexOfCrmOrgId),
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

    public override fun deleteByOrgId(orgId: String) {
        // Matches on crmOrgId, not on the id column, so every row with that crmOrgId is removed.
        // update relies on this to drop the stored copy before inserting the new one.
        val _sql: String = "DELETE FROM CrmOrganization WHERE crmOrgId = ?"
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

    public companion object
}
