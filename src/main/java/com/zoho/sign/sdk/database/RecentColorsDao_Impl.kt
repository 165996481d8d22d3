/*
 * Implements RecentColorsDao on Room, keeping recent colours in the RecentColors table with a
 * column number and a map of Int to Int stored as JSON text in each row. Writes go through
 * performBlocking as a write inside a transaction. They reach the table through the insert adapter
 * built in init, whose statement replaces any conflicting row. Reads use fetchRecentColors, which
 * the LiveData from observeRecentColors reruns on a connection when the invalidation tracker
 * reports a change to recentcolors. Each side encodes or decodes the map with a fresh Gson
 * instance, so both must agree on the JSON shape.
 */
package com.zoho.sign.sdk.database

import com.google.gson.Gson
import androidx.room.EntityInsertAdapter
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.dao.DaoActionDispatcher
import com.zoho.sign.sdk.database.typeconverter.HashMapTypeConverter
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors

@Suppress("ktlint")
public class RecentColorsDao_Impl(
    __db: RoomDatabase,
) : RecentColorsDao {
    /**
     * Assigned once in init; every method uses its connections, transactions and invalidation
     * tracker.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init and reused for every insert; it holds the SQL text and maps entity fields
     * onto placeholders.
     */
    private val __insertAdapterOfDatabaseRecentColors: EntityInsertAdapter<DatabaseRecentColors>

    private val __hashMapTypeConverter: HashMapTypeConverter = HashMapTypeConverter()

    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseRecentColors =
            object : EntityInsertAdapter<DatabaseRecentColors>() {
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `RecentColors` (`columnNo`,`profileRecentColorMap`) VALUES (?,?)"

                override fun bind(statement: SQLiteStatement, entity: DatabaseRecentColors) {
                    // Placeholders are 1-based: 1 is columnNo and 2 is the JSON map.
                    statement.bindLong(1, entity.columnNo.toLong())
                    // The colour map is stored as JSON text
                    val _tmpProfileRecentColorMap: String? =
                        entity.profileRecentColorMap?.let { Gson().toJson(it) }
                    // A null map is stored as SQL NULL rather than as JSON text, and
                    // fetchRecentColors turns NULL back into a null map.
                    if (_tmpProfileRecentColorMap == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpProfileRecentColorMap)
                    }
                }
            }
    }

    override fun insert(recentColors: DatabaseRecentColors) {
        // Runs as a write (not read-only) inside a transaction and blocks the caller until it
        // finishes.
        performBlocking(__db, false, true, DaoActionDispatcher(29, this, recentColors))
    }

    override fun observeRecentColors(): LiveData<DatabaseRecentColors?> {
        val _tableNames = arrayOf("recentcolors")
        // The LiveData recomputes through fetchRecentColors, not inside a transaction, whenever
        // the listed table is invalidated.
        return __db.invalidationTracker.createLiveData(_tableNames, false) { _connection -> fetchRecentColors(this, _connection) }
    }

    public companion object {
        /** Converters Room must be given at build: none, this DAO makes its own (as ZSSDKDatabase_Impl lists it). */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()

        fun insertOnConnection(
            __dao: RecentColorsDao_Impl,
            `value`: DatabaseRecentColors,
            _connection: SQLiteConnection,
        ) {
            // Takes an already open connection, so it must be called inside the connection and
            // transaction that performBlocking provides; the adapter prepares, binds and runs the
            // INSERT OR REPLACE.
            __dao.__insertAdapterOfDatabaseRecentColors.insert(_connection, `value`)
        }

        fun fetchRecentColors(
            __dao: RecentColorsDao_Impl,
            _connection: SQLiteConnection,
        ): DatabaseRecentColors? {
            // There is no WHERE or ORDER BY, and only one step is taken, so with several rows only
            // the first one SQLite returns is mapped.
            val _sql: String = "SELECT * FROM recentcolors"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are found by name, so a renamed or missing column throws here instead of
                // reading the wrong value.
                val _columnIndexOfColumnNo: Int = getColumnIndexOrThrow(_stmt, "columnNo")
                val _columnIndexOfProfileRecentColorMap: Int =
                    getColumnIndexOrThrow(_stmt, "profileRecentColorMap")
                val _result: DatabaseRecentColors?
                if (_stmt.step()) {
                    val _tmpColumnNo: Int
                    // Read as a 64-bit value and narrowed to Int.
                    _tmpColumnNo = _stmt.getLong(_columnIndexOfColumnNo).toInt()
                    // Decoded through a HashMap TypeToken so JSON object keys, which are strings,
                    // convert back to Int: stored {"3":5} gives a map from 3 to 5. A NULL column
                    // passes null to Gson, which then returns null.
                    val _tmpProfileRecentColorMap: Map<Int, Int>?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfProfileRecentColorMap)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfProfileRecentColorMap)
                    }
                    // The colour map is read back from its JSON text
                    _tmpProfileRecentColorMap =
                        Gson().fromJson<Map<Int, Int>>(_tmp, object : TypeToken<HashMap<Int, Int>>() {}.type)
                    _result =
                        DatabaseRecentColors(
                            _tmpColumnNo,
                            _tmpProfileRecentColorMap,
                        )
                } else {
                    // An empty table yields null, which observeRecentColors publishes as it is.
                    _result = null
                }
                return _result
            } finally {
                // Closed in finally so the prepared statement is released even when a column
                // lookup or decoding throws.
                _stmt.close()
            }
        }
    }
}
