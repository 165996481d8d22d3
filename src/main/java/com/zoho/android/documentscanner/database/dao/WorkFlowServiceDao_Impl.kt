/*
 * Stores and reads WorkFlow rows through Room's connection API. The insert, replace, update and
 * delete adapters turn a WorkFlow into bound statement parameters, and the private select helpers
 * turn result rows back into new WorkFlow objects. Each public method wraps its work in
 * performBlocking or createFlow and then hands the borrowed connection to a companion helper.
 * Writes run as non-read-only inside a transaction, reads run as read-only outside one, and
 * observed queries re-run whenever the WorkFlow table changes. One Converters instance handles
 * dates both ways, and every statement is closed in finally or use, so a thrown error does not
 * leave it open.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow


import androidx.room.coroutines.createFlow

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.Converters

/**
 * The DAO keeps the RoomDatabase it was built with, its four adapters and one converters instance
 * for its whole life. Every call borrows a connection from db and returns it when the block ends,
 * so no state is carried from one call to the next.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class WorkFlowServiceDao_Impl(
    private val db: RoomDatabase,
) : WorkFlowServiceDao {
    /**
     * Plain insert: INSERT OR ABORT makes the statement fail when the new row clashes on a unique
     * key, and the existing row is left untouched. In this class only insertAndGetId uses it.
     */
    private val insertAdapter: EntityInsertAdapter<WorkFlow> =
        object : EntityInsertAdapter<WorkFlow>() {
            // The first placeholder is wrapped in nullif(?, 0), so an entity whose _id is 0 is
            // written with a NULL key and the database picks the value, while any other _id is
            // inserted as given. Columns and placeholders are in the same order that bind fills
            // them, and SQLite parameter indexes start at 1.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `WorkFlow` (`_id`,`workFlowName`,`workFlowID`,`createdDate`,`modifiedDate`,`uploadWorkFlowLocalVer`,`uploadWorkFlowRemoteVer`,`removed`,`remoteWorkFlowId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: WorkFlow,
            ) {
                // Placeholder 1 is the key. The Int _id is widened to Long, so the 0 that nullif
                // checks for arrives as 0L.
                statement.bindLong(1, entity._id.toLong())
                // bindText takes a non-null String, so each nullable text field is bound as NULL
                // when it is absent.
                val _tmpWorkFlowName: String? = entity.workFlowName
                if (_tmpWorkFlowName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpWorkFlowName)
                }
                val _tmpWorkFlowID: String? = entity.workFlowID
                if (_tmpWorkFlowID == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpWorkFlowID)
                }
                // A date is stored as the Long the shared converters return. If the converter
                // gives null, the column gets NULL rather than 0, which keeps an unset date apart
                // from a zero timestamp.
                val _tmp: Long? = converters.dateToTimestamp(entity.createdDate)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp)
                }
                val _tmp_1: Long? = converters.dateToTimestamp(entity.modifiedDate)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_1)
                }
                // Both upload fields are dates as well and go through the same converter, so
                // placeholders 6 and 7 hold timestamps in the same form as the created and
                // modified columns.
                val _tmp_2: Long? = converters.dateToTimestamp(entity.uploadWorkFlowLocalVer)
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_2)
                }
                val _tmp_3: Long? = converters.dateToTimestamp(entity.uploadWorkFlowRemoteVer)
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_3)
                }
                // SQLite has no boolean type, so removed is stored as 1 for true and 0 for false.
                // The readers below treat any nonzero value as true.
                val _tmp_4: Int = if (entity.removed) 1 else 0
                statement.bindLong(8, _tmp_4.toLong())
                val _tmpRemoteWorkFlowId: String? = entity.remoteWorkFlowId
                if (_tmpRemoteWorkFlowId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpRemoteWorkFlowId)
                }
            }
        }

    /**
     * Deletion matches on _id alone and ignores every other field of the passed entity. An entity
     * with stale fields but the right _id still removes its row, and an entity whose _id matches
     * no row deletes nothing without an error.
     */
    private val deleteAdapter: EntityDeleteOrUpdateAdapter<WorkFlow> =
        object : EntityDeleteOrUpdateAdapter<WorkFlow>() {
            protected override fun createQuery(): String = "DELETE FROM `WorkFlow` WHERE `_id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: WorkFlow,
            ) {
                statement.bindLong(1, entity._id.toLong())
            }
        }

    /**
     * Rewrites every column of the row whose _id equals the entity's _id. Because of OR ABORT, a
     * change that breaks a constraint fails and the row keeps its old values.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<WorkFlow> =
        object : EntityDeleteOrUpdateAdapter<WorkFlow>() {
            // Ten placeholders: nine for the SET list, in the same column order as the inserts,
            // and a tenth for the WHERE key.
            protected override fun createQuery(): String = "UPDATE OR ABORT `WorkFlow` SET `_id` = ?,`workFlowName` = ?,`workFlowID` = ?,`createdDate` = ?,`modifiedDate` = ?,`uploadWorkFlowLocalVer` = ?,`uploadWorkFlowRemoteVer` = ?,`removed` = ?,`remoteWorkFlowId` = ? WHERE `_id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: WorkFlow,
            ) {
                // Placeholder 1 is filled from the same field as placeholder 10, so the SET writes
                // _id back to itself and this adapter never moves a row to a new key.
                statement.bindLong(1, entity._id.toLong())
                val _tmpWorkFlowName: String? = entity.workFlowName
                if (_tmpWorkFlowName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpWorkFlowName)
                }
                val _tmpWorkFlowID: String? = entity.workFlowID
                if (_tmpWorkFlowID == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpWorkFlowID)
                }
                val _tmp: Long? = converters.dateToTimestamp(entity.createdDate)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp)
                }
                val _tmp_1: Long? = converters.dateToTimestamp(entity.modifiedDate)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_1)
                }
                val _tmp_2: Long? = converters.dateToTimestamp(entity.uploadWorkFlowLocalVer)
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_2)
                }
                val _tmp_3: Long? = converters.dateToTimestamp(entity.uploadWorkFlowRemoteVer)
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_3)
                }
                val _tmp_4: Int = if (entity.removed) 1 else 0
                statement.bindLong(8, _tmp_4.toLong())
                val _tmpRemoteWorkFlowId: String? = entity.remoteWorkFlowId
                if (_tmpRemoteWorkFlowId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpRemoteWorkFlowId)
                }
                // If the key bound here matches no row, the UPDATE changes nothing and the
                // statement still succeeds.
                statement.bindLong(10, entity._id.toLong())
            }
        }

    /**
     * Replace-insert used by upsertWorkFlow and insertWorkFlow. When the new row clashes with an
     * existing one on the key or another unique constraint, SQLite deletes the old row and inserts
     * this one in its place, so the call overwrites data instead of failing.
     */
    private val insertReplaceAdapter: EntityInsertAdapter<WorkFlow> =
        object : EntityInsertAdapter<WorkFlow>() {
            // Same column list and nullif rule as the plain insert; only the conflict clause
            // differs. A new column therefore has to be added to both insert queries, the update
            // query and all three bind methods, at matching positions.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `WorkFlow` (`_id`,`workFlowName`,`workFlowID`,`createdDate`,`modifiedDate`,`uploadWorkFlowLocalVer`,`uploadWorkFlowRemoteVer`,`removed`,`remoteWorkFlowId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: WorkFlow,
            ) {
                // This bind matches insertAdapter's placeholder for placeholder. Both adapters can
                // write the same row, so a change to one has to be made in the other too.
                statement.bindLong(1, entity._id.toLong())
                val _tmpWorkFlowName: String? = entity.workFlowName
                if (_tmpWorkFlowName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpWorkFlowName)
                }
                val _tmpWorkFlowID: String? = entity.workFlowID
                if (_tmpWorkFlowID == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpWorkFlowID)
                }
                val _tmp: Long? = converters.dateToTimestamp(entity.createdDate)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp)
                }
                val _tmp_1: Long? = converters.dateToTimestamp(entity.modifiedDate)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_1)
                }
                val _tmp_2: Long? = converters.dateToTimestamp(entity.uploadWorkFlowLocalVer)
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_2)
                }
                val _tmp_3: Long? = converters.dateToTimestamp(entity.uploadWorkFlowRemoteVer)
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_3)
                }
                val _tmp_4: Int = if (entity.removed) 1 else 0
                statement.bindLong(8, _tmp_4.toLong())
                val _tmpRemoteWorkFlowId: String? = entity.remoteWorkFlowId
                if (_tmpRemoteWorkFlowId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpRemoteWorkFlowId)
                }
            }
        }

    /**
     * Shared by all adapters and readers. The adapters' bind methods read this field only when a
     * statement runs, after the constructor has finished, so declaring it after the adapters still
     * gives them an initialized instance.
     */
    private val converters: Converters = Converters()

    /**
     * Deletes every row whose workFlowID equals the argument, whether that is none, one or
     * several, inside a write transaction. Nothing is returned, so the caller cannot tell how many
     * rows were removed.
     */
    override fun deleteWorkFlowByWorkFlowId(workFlowID: String) {
        performBlocking(
            db,
            false,
            true,
            q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                WorkFlowServiceDao_Impl.Companion
                val _sql: String = "DELETE FROM WorkFlow WHERE workFlowID =?"
                // The statement is prepared on the borrowed connection and closed in finally, so
                // it is released even when binding or stepping throws.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The only placeholder is at index 1. Parameter indexes start at 1, while
                    // column reads such as getLong(0) in countByWorkFlowId start at 0.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, workFlowID)
                    // A DELETE yields no rows, so one step() runs it to the end, and its Boolean
                    // result is not needed.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return@q Unit
},
        )
    }

    /**
     * Emits the row matching workFlowID, or null when there is none, and runs the lookup again
     * each time Room reports a change to the WorkFlow table, including changes to unrelated rows.
     * The query runs only while the flow is collected.
     */
    override fun observeWorkFlowByWorkFlowId(workFlowID: String): kotlinx.coroutines.flow.Flow<WorkFlow?> =
        createFlow(db, false, arrayOf("WorkFlow"), ) { _connection: SQLiteConnection -> selectWorkFlowByWorkFlowId(workFlowID, this, _connection) }

    /**
     * Inserts or overwrites in a write transaction through the replace adapter and returns the id
     * from insertAndReturnId. An entity with _id 0 gets a key chosen by the database; one with _id
     * 7 replaces any row already keyed 7.
     */
    override fun upsertWorkFlow(items: WorkFlow): Long =
        performBlocking(
            db,
            false,
            true,
        ) { _connection -> insertReplaceAndGetId(this, items, _connection) }

    /**
     * Takes a nullable entity and passes it as-is to the same replace helper as upsertWorkFlow, so
     * a clash follows the replace rule and not the abort rule of insertAdapter.
     */
    override fun insertWorkFlow(workFlow: WorkFlow?): Long =
        performBlocking(
            db,
            false,
            true,
        ) { _connection -> insertReplaceAndGetId(this, workFlow, _connection) }

    /**
     * Runs the full-row update in a write transaction. The count of affected rows is not returned,
     * so an entity whose _id has no row goes through silently.
     */
    override fun updateWorkFlow(items: WorkFlow) {
        performBlocking(
            db,
            false,
            true,
        ) { _connection -> updateWorkFlowEntity(this, items, _connection) }
    }

    /**
     * Deletes by the entity's _id in a write transaction; deleteAdapter's comment explains which
     * fields matter.
     */
    override fun deleteWorkFlow(items: WorkFlow) {
        performBlocking(
            db,
            false,
            true,
        ) { _connection -> deleteWorkFlowEntity(this, items, _connection) }
    }

    /**
     * Read path: read-only and outside a transaction. Returns the mapped row or null, and if
     * several rows share the workFlowID it returns the first one SQLite gives back.
     */
    override fun getWorkFlowByWorkFlowId(workFlowID: String): WorkFlow? =
        performBlocking(
            db,
            true,
            false,
        ) { _connection -> selectWorkFlowByWorkFlowId(workFlowID, this, _connection) }

    /**
     * Looks up by the local _id key. The Int is widened to Long for binding.
     */
    override fun getWorkFlowById(id: Int): WorkFlow? =
        performBlocking(
            db,
            true,
            false,
        ) { _connection -> selectWorkFlowById(id, this, _connection) }

    /**
     * Matches remoteWorkFlowId with =, and NULL = ? is never true in SQL, so rows with no remote
     * id can never be found this way.
     */
    override fun getWorkFlowByRemoteId(workFlowRemoteID: String): WorkFlow? =
        performBlocking(
            db,
            true,
            false,
        ) { _connection -> selectWorkFlowByRemoteId(workFlowRemoteID, this, _connection) }

    /**
     * Counts rows with this workFlowID on a read-only connection, outside a transaction, and
     * returns the count as an Int.
     */
    override fun countByWorkFlowId(workFlowID: String): Int =
        (
            performBlocking(
                db,
                true,
                false,
                q@{ input: Any? ->
                val connection = input as SQLiteConnection
                // The statement is prepared inline and wrapped in use, which closes it on normal
                // return and on exception alike.
                connection.prepare("SELECT COUNT(*) FROM WorkFlow WHERE workFlowID =?")
                    .use { statement ->
                        statement.bindText(1, workFlowID)
                        val stmt1 = statement
                        if (stmt1.step()) {
                            // The Long count is narrowed with toInt, so values past the Int range
                            // wrap. For example, 4294967297 (2^32 + 1) becomes 1.
                            stmt1.getLong(0).toInt()
                        } else {
                            // COUNT(*) always yields one row. If no row comes back, the result
                            // is 0.
                            0
                        }
                    }
},
            ) as Number
        ).toInt()

    /**
     * Returns only rows not marked removed, in whatever order SQLite yields them, since the query
     * has no ORDER BY. A table with no such rows gives an empty list, not null.
     */
    override fun getWorkFlowList(): List<WorkFlow> =
        performBlocking(
            db,
            true,
            false,
        ) { _connection -> selectActiveWorkFlows(this, _connection) }

    /**
     * Lists rows that have no remote id yet, whatever their removed flag, so rows already marked
     * removed but never given a remote id appear here too.
     */
    override fun getUnsyncedWorkFlows(): List<WorkFlow> =
        performBlocking(
            db,
            true,
            false,
        ) { _connection -> selectUnsyncedWorkFlows(this, _connection) }

    /**
     * Same query as getWorkFlowList. It is re-run, and a new list is emitted, on every change to
     * the WorkFlow table.
     */
    override fun observeWorkFlowList(): kotlinx.coroutines.flow.Flow<List<WorkFlow>> =
        createFlow(db, false, arrayOf("WorkFlow"), ) { _connection: SQLiteConnection -> selectActiveWorkFlows(this, _connection) }

    /**
     * The helpers take the DAO as impl because the companion has no instance of its own to reach
     * the adapters and converters through. The private members stay visible because the companion
     * is inside the class body. Each helper expects a connection handed out by performBlocking or
     * createFlow.
     */
    companion object {
        /**
         * Returns the id that the replace adapter's insertAndReturnId gives; item may be null
         * because insertWorkFlow accepts null.
         */
        fun insertReplaceAndGetId(
            impl: WorkFlowServiceDao_Impl,
            item: WorkFlow?,
            _connection: SQLiteConnection,
        ): Long = impl.insertReplaceAdapter.insertAndReturnId(_connection, item)

        /**
         * Abort-on-conflict version of the helper above: a clash makes the INSERT statement fail
         * instead of replacing the old row.
         */
        fun insertAndGetId(
            impl: WorkFlowServiceDao_Impl,
            item: WorkFlow,
            _connection: SQLiteConnection,
        ): Long = impl.insertAdapter.insertAndReturnId(_connection, item)

        /**
         * handle binds the entity's ten values and runs the UPDATE once on the given connection.
         */
        fun updateWorkFlowEntity(
            impl: WorkFlowServiceDao_Impl,
            item: WorkFlow,
            _connection: SQLiteConnection,
        ) {
            impl.updateAdapter.handle(_connection, item)
        }

        /**
         * Same shape as the update helper, for the DELETE keyed on _id.
         */
        fun deleteWorkFlowEntity(
            impl: WorkFlowServiceDao_Impl,
            item: WorkFlow,
            _connection: SQLiteConnection,
        ) {
            impl.deleteAdapter.handle(_connection, item)
        }

        /**
         * Builds a new WorkFlow for each matching row. Column positions are looked up by name
         * once, before the loop, so the mapping does not depend on the table's column order, but
         * getColumnIndexOrThrow fails if SELECT * lacks any of these columns.
         */
        private fun selectUnsyncedWorkFlows(
            impl: WorkFlowServiceDao_Impl,
            _connection: SQLiteConnection,
        ): ArrayList<WorkFlow> {
            var _stmt: SQLiteStatement
            // IS NULL is used because = NULL never matches in SQL; rows with any non-NULL remote
            // id are left out.
            val _sql: String = "SELECT * FROM WorkFlow WHERE remoteWorkFlowId is null"
            _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWorkFlowName: Int = getColumnIndexOrThrow(_stmt, "workFlowName")
                val _columnIndexOfWorkFlowID: Int = getColumnIndexOrThrow(_stmt, "workFlowID")
                val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
                val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
                val _columnIndexOfUploadWorkFlowLocalVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowLocalVer",
                    )
                val _columnIndexOfUploadWorkFlowRemoteVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowRemoteVer",
                    )
                val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
                val _columnIndexOfRemoteWorkFlowId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "remoteWorkFlowId",
                    )
                // The list starts empty and is returned empty when no row matches.
                val _result: ArrayList<WorkFlow> = arrayListOf()
                while (_stmt.step()) {
                    val _item: WorkFlow
                    _item = WorkFlow()
                    // _id is read as a Long and narrowed to Int, so a key above Int.MAX_VALUE
                    // would wrap: 2147483648 becomes -2147483648.
                    _item._id = _stmt.getLong(_columnIndexOfId).toInt()
                    // Each nullable text column is checked with isNull first, so a SQL NULL stays
                    // null on the entity.
                    if (_stmt.isNull(_columnIndexOfWorkFlowName)) {
                        _item.workFlowName = null
                    } else {
                        _item.workFlowName = _stmt.getText(_columnIndexOfWorkFlowName)
                    }
                    if (_stmt.isNull(_columnIndexOfWorkFlowID)) {
                        _item.workFlowID = null
                    } else {
                        _item.workFlowID = _stmt.getText(_columnIndexOfWorkFlowID)
                    }
                    // A NULL timestamp reaches timestampToDate as null rather than 0, matching how
                    // the adapters store an absent date. The converters are reached through impl
                    // because the companion has no instance.
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
                    }
                    _item.createdDate = impl.converters.timestampToDate(_tmp)
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfModifiedDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
                    }
                    _item.modifiedDate = impl.converters.timestampToDate(_tmp_1)
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
                    }
                    _item.uploadWorkFlowLocalVer = impl.converters.timestampToDate(_tmp_2)
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
                    }
                    _item.uploadWorkFlowRemoteVer = impl.converters.timestampToDate(_tmp_3)
                    // Any nonzero stored value reads back as true: 1 gives true, 0 gives false,
                    // and a 2 written by other code would also give true.
                    val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
                    _item.removed = _tmp_4 != 0
                    if (_stmt.isNull(_columnIndexOfRemoteWorkFlowId)) {
                        _item.remoteWorkFlowId = null
                    } else {
                        _item.remoteWorkFlowId = _stmt.getText(_columnIndexOfRemoteWorkFlowId)
                    }
                    _result.add(_item)
                }
                // The return is inside try, so finally still closes the statement before the list
                // reaches the caller.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same row mapping as selectUnsyncedWorkFlows; only the WHERE clause differs. Both copies,
         * and the three single-row readers, must be changed together when a column is added.
         */
        private fun selectActiveWorkFlows(
            impl: WorkFlowServiceDao_Impl,
            _connection: SQLiteConnection,
        ): ArrayList<WorkFlow> {
            var _stmt: SQLiteStatement
            // removed = 0 keeps only rows stored with false. The adapters in this class write only
            // 0 or 1, so for their rows everything else is a row marked removed.
            val _sql: String = "SELECT * FROM WorkFlow where removed = 0"
            _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWorkFlowName: Int = getColumnIndexOrThrow(_stmt, "workFlowName")
                val _columnIndexOfWorkFlowID: Int = getColumnIndexOrThrow(_stmt, "workFlowID")
                val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
                val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
                val _columnIndexOfUploadWorkFlowLocalVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowLocalVer",
                    )
                val _columnIndexOfUploadWorkFlowRemoteVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowRemoteVer",
                    )
                val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
                val _columnIndexOfRemoteWorkFlowId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "remoteWorkFlowId",
                    )
                val _result: ArrayList<WorkFlow> = arrayListOf()
                while (_stmt.step()) {
                    val _item: WorkFlow
                    _item = WorkFlow()
                    _item._id = _stmt.getLong(_columnIndexOfId).toInt()
                    if (_stmt.isNull(_columnIndexOfWorkFlowName)) {
                        _item.workFlowName = null
                    } else {
                        _item.workFlowName = _stmt.getText(_columnIndexOfWorkFlowName)
                    }
                    if (_stmt.isNull(_columnIndexOfWorkFlowID)) {
                        _item.workFlowID = null
                    } else {
                        _item.workFlowID = _stmt.getText(_columnIndexOfWorkFlowID)
                    }
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
                    }
                    _item.createdDate = impl.converters.timestampToDate(_tmp)
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfModifiedDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
                    }
                    _item.modifiedDate = impl.converters.timestampToDate(_tmp_1)
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
                    }
                    _item.uploadWorkFlowLocalVer = impl.converters.timestampToDate(_tmp_2)
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
                    }
                    _item.uploadWorkFlowRemoteVer = impl.converters.timestampToDate(_tmp_3)
                    val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
                    _item.removed = _tmp_4 != 0
                    if (_stmt.isNull(_columnIndexOfRemoteWorkFlowId)) {
                        _item.remoteWorkFlowId = null
                    } else {
                        _item.remoteWorkFlowId = _stmt.getText(_columnIndexOfRemoteWorkFlowId)
                    }
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds workFlowId to the single placeholder, then calls step() at most once. If several
         * rows share the id, only the first row SQLite returns is mapped and the others are
         * ignored.
         */
        private fun selectWorkFlowByWorkFlowId(
            workFlowId: String,
            impl: WorkFlowServiceDao_Impl,
            _connection: SQLiteConnection,
        ): WorkFlow? {
            var _stmt: SQLiteStatement
            var _argIndex: Int
            _argIndex = 1
            val _sql: String = "SELECT * FROM WorkFlow WHERE workFlowID =?"
            _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(_argIndex, workFlowId)
                // Column lookups after binding are fine, because they read the prepared
                // statement's result columns, not row data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWorkFlowName: Int = getColumnIndexOrThrow(_stmt, "workFlowName")
                val _columnIndexOfWorkFlowID: Int = getColumnIndexOrThrow(_stmt, "workFlowID")
                val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
                val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
                val _columnIndexOfUploadWorkFlowLocalVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowLocalVer",
                    )
                val _columnIndexOfUploadWorkFlowRemoteVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowRemoteVer",
                    )
                val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
                val _columnIndexOfRemoteWorkFlowId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "remoteWorkFlowId",
                    )
                // One step decides the result: true maps the current row, and false means no
                // match, so null is returned.
                val _result: WorkFlow?
                if (_stmt.step()) {
                    val _result_1: WorkFlow
                    _result_1 = WorkFlow()
                    _result_1._id = _stmt.getLong(_columnIndexOfId).toInt()
                    if (_stmt.isNull(_columnIndexOfWorkFlowName)) {
                        _result_1.workFlowName = null
                    } else {
                        _result_1.workFlowName = _stmt.getText(_columnIndexOfWorkFlowName)
                    }
                    if (_stmt.isNull(_columnIndexOfWorkFlowID)) {
                        _result_1.workFlowID = null
                    } else {
                        _result_1.workFlowID = _stmt.getText(_columnIndexOfWorkFlowID)
                    }
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
                    }
                    _result_1.createdDate = impl.converters.timestampToDate(_tmp)
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfModifiedDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
                    }
                    _result_1.modifiedDate = impl.converters.timestampToDate(_tmp_1)
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
                    }
                    _result_1.uploadWorkFlowLocalVer = impl.converters.timestampToDate(_tmp_2)
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
                    }
                    _result_1.uploadWorkFlowRemoteVer = impl.converters.timestampToDate(_tmp_3)
                    val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
                    _result_1.removed = _tmp_4 != 0
                    if (_stmt.isNull(_columnIndexOfRemoteWorkFlowId)) {
                        _result_1.remoteWorkFlowId = null
                    } else {
                        _result_1.remoteWorkFlowId = _stmt.getText(_columnIndexOfRemoteWorkFlowId)
                    }
                    _result = _result_1
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same single-row mapping, keyed on remoteWorkFlowId; duplicate remote ids resolve to the
         * first row returned.
         */
        private fun selectWorkFlowByRemoteId(
            remoteWorkFlowId: String,
            impl: WorkFlowServiceDao_Impl,
            _connection: SQLiteConnection,
        ): WorkFlow? {
            var _stmt: SQLiteStatement
            var _argIndex: Int
            _argIndex = 1
            // The argument is bound with bindText, which takes a non-null String, so this helper
            // only finds rows whose remote id is set; rows without one are reached through
            // selectUnsyncedWorkFlows.
            val _sql: String = "SELECT * FROM WorkFlow WHERE remoteWorkFlowId =?"
            _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(_argIndex, remoteWorkFlowId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWorkFlowName: Int = getColumnIndexOrThrow(_stmt, "workFlowName")
                val _columnIndexOfWorkFlowID: Int = getColumnIndexOrThrow(_stmt, "workFlowID")
                val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
                val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
                val _columnIndexOfUploadWorkFlowLocalVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowLocalVer",
                    )
                val _columnIndexOfUploadWorkFlowRemoteVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowRemoteVer",
                    )
                val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
                val _columnIndexOfRemoteWorkFlowId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "remoteWorkFlowId",
                    )
                val _result: WorkFlow?
                if (_stmt.step()) {
                    val _result_1: WorkFlow
                    _result_1 = WorkFlow()
                    _result_1._id = _stmt.getLong(_columnIndexOfId).toInt()
                    if (_stmt.isNull(_columnIndexOfWorkFlowName)) {
                        _result_1.workFlowName = null
                    } else {
                        _result_1.workFlowName = _stmt.getText(_columnIndexOfWorkFlowName)
                    }
                    if (_stmt.isNull(_columnIndexOfWorkFlowID)) {
                        _result_1.workFlowID = null
                    } else {
                        _result_1.workFlowID = _stmt.getText(_columnIndexOfWorkFlowID)
                    }
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
                    }
                    _result_1.createdDate = impl.converters.timestampToDate(_tmp)
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfModifiedDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
                    }
                    _result_1.modifiedDate = impl.converters.timestampToDate(_tmp_1)
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
                    }
                    _result_1.uploadWorkFlowLocalVer = impl.converters.timestampToDate(_tmp_2)
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
                    }
                    _result_1.uploadWorkFlowRemoteVer = impl.converters.timestampToDate(_tmp_3)
                    val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
                    _result_1.removed = _tmp_4 != 0
                    if (_stmt.isNull(_columnIndexOfRemoteWorkFlowId)) {
                        _result_1.remoteWorkFlowId = null
                    } else {
                        _result_1.remoteWorkFlowId = _stmt.getText(_columnIndexOfRemoteWorkFlowId)
                    }
                    _result = _result_1
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Key lookup on _id. A key is expected to match at most one row, so the single step()
         * covers the whole result, and an id that was never stored returns null.
         */
        private fun selectWorkFlowById(
            id: Int,
            impl: WorkFlowServiceDao_Impl,
            _connection: SQLiteConnection,
        ): WorkFlow? {
            var _stmt: SQLiteStatement
            var _argIndex: Int
            _argIndex = 1
            val _sql: String = "SELECT * FROM WorkFlow WHERE _id = ?"
            _stmt = _connection.prepare(_sql)
            try {
                // The Int id is widened to Long for binding; the read below narrows the stored key
                // back to Int.
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWorkFlowName: Int = getColumnIndexOrThrow(_stmt, "workFlowName")
                val _columnIndexOfWorkFlowID: Int = getColumnIndexOrThrow(_stmt, "workFlowID")
                val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
                val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
                val _columnIndexOfUploadWorkFlowLocalVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowLocalVer",
                    )
                val _columnIndexOfUploadWorkFlowRemoteVer: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "uploadWorkFlowRemoteVer",
                    )
                val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
                val _columnIndexOfRemoteWorkFlowId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "remoteWorkFlowId",
                    )
                val _result: WorkFlow?
                if (_stmt.step()) {
                    val _result_1: WorkFlow
                    _result_1 = WorkFlow()
                    _result_1._id = _stmt.getLong(_columnIndexOfId).toInt()
                    if (_stmt.isNull(_columnIndexOfWorkFlowName)) {
                        _result_1.workFlowName = null
                    } else {
                        _result_1.workFlowName = _stmt.getText(_columnIndexOfWorkFlowName)
                    }
                    if (_stmt.isNull(_columnIndexOfWorkFlowID)) {
                        _result_1.workFlowID = null
                    } else {
                        _result_1.workFlowID = _stmt.getText(_columnIndexOfWorkFlowID)
                    }
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
                    }
                    _result_1.createdDate = impl.converters.timestampToDate(_tmp)
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfModifiedDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
                    }
                    _result_1.modifiedDate = impl.converters.timestampToDate(_tmp_1)
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
                    }
                    _result_1.uploadWorkFlowLocalVer = impl.converters.timestampToDate(_tmp_2)
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
                    }
                    _result_1.uploadWorkFlowRemoteVer = impl.converters.timestampToDate(_tmp_3)
                    val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
                    _result_1.removed = _tmp_4 != 0
                    if (_stmt.isNull(_columnIndexOfRemoteWorkFlowId)) {
                        _result_1.remoteWorkFlowId = null
                    } else {
                        _result_1.remoteWorkFlowId = _stmt.getText(_columnIndexOfRemoteWorkFlowId)
                    }
                    _result = _result_1
                } else {
                    _result = null
                }
                // The row or null is returned from inside try, so finally closes the statement
                // first, just as in the other readers.
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
