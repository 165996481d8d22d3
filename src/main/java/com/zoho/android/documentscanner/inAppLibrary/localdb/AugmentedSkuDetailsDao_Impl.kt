/*
 * Blocking calls run through performBlocking: each prepares a statement, binds arguments, steps,
 * and closes it in finally even if binding or stepping throws. Observed queries return LiveData
 * from the invalidation tracker, which reruns the query when the AugmentedSkuDetails table
 * changes. Full rows are built by read, and single-column sku lists by readSkus.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Room DAO for the `AugmentedSkuDetails` table; sku is the primary key.
 */
public class AugmentedSkuDetailsDao_Impl(private val __db: RoomDatabase) : AugmentedSkuDetailsDao {

    override fun getBySku(sku: String): AugmentedSkuDetails? {
        // Read-only and not in a transaction.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM AugmentedSkuDetails WHERE sku = ?")
            try {
                _stmt.bindText(1, sku)
                // Only the first row is read; sku is the primary key, so at most one row matches.
                // No row gives null.
                if (_stmt.step()) read(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    override fun insert(augmentedSkuDetails: AugmentedSkuDetails) {
        // Writes run with read-only false and inside a transaction.
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`) VALUES (?,?,?,?,?,?,?)")
            try {
                // Stored as an integer, and read back as true for any non-zero value.
                _stmt.bindBoolean(1, augmentedSkuDetails.canPurchase)
                _stmt.bindText(2, augmentedSkuDetails.sku)
                bindNullable(_stmt, 3, augmentedSkuDetails.type)
                bindNullable(_stmt, 4, augmentedSkuDetails.price)
                bindNullable(_stmt, 5, augmentedSkuDetails.title)
                bindNullable(_stmt, 6, augmentedSkuDetails.description)
                bindNullable(_stmt, 7, augmentedSkuDetails.originalJson)
                // A single step runs the insert. An existing row with the same sku is replaced as
                // a whole.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A sku with no row changes nothing and raises no error.
     */
    override fun updateCanPurchase(sku: String, canPurchase: Boolean) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?")
            try {
                _stmt.bindBoolean(1, canPurchase)
                _stmt.bindText(2, sku)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeAllSkus(): LiveData<List<String>> {
        // The second argument, false, means the query is not run in a transaction.
        return __db.invalidationTracker.createLiveData(arrayOf("AugmentedSkuDetails"), false) { _connection ->
            readSkus(_connection, "SELECT sku FROM AugmentedSkuDetails")
        }
    }

    override fun observeAll(): LiveData<List<AugmentedSkuDetails>> =
        observeRows("SELECT * FROM AugmentedSkuDetails")

    override fun getSubscriptionSkuDetails(): LiveData<List<AugmentedSkuDetails>> =
        observeRows("SELECT * FROM AugmentedSkuDetails WHERE type = ?", "subs")

    override fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>> =
        observeRows("SELECT * FROM AugmentedSkuDetails WHERE type = ?", "inapp")

    /**
     * Example: a "subs" row with canPurchase 0 is listed. An "inapp" row with canPurchase 0, or a
     * "subs" row with canPurchase 1, is not.
     */
    override fun getOldSkuDetails(): LiveData<List<AugmentedSkuDetails>> =
        observeRows("SELECT * FROM AugmentedSkuDetails WHERE type = ? AND canPurchase = 0", "subs")

    private fun observeRows(sql: String, vararg args: String): LiveData<List<AugmentedSkuDetails>> {
        return __db.invalidationTracker.createLiveData(arrayOf("AugmentedSkuDetails"), false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                // Placeholders are numbered from 1, so args[0] binds to index 1.
                args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
                val _result = mutableListOf<AugmentedSkuDetails>()
                while (_stmt.step()) {
                    _result.add(read(_stmt))
                }
                // No matching rows give an empty list, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun deleteAll() {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM AugmentedSkuDetails")
            try {
                // Removes every row. Observers of the table are rerun through the invalidation
                // tracker.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** Skus that can no longer be bought, i.e. the ones already purchased. */
    override fun observeAllPurchases(): LiveData<List<String>> {
        return __db.invalidationTracker.createLiveData(arrayOf("AugmentedSkuDetails"), false) { _connection ->
            readSkus(_connection, "SELECT sku FROM AugmentedSkuDetails WHERE canPurchase = 0")
        }
    }

    private fun readSkus(_connection: SQLiteConnection, sql: String): List<String> {
        val _stmt = _connection.prepare(sql)
        try {
            val _result = mutableListOf<String>()
            while (_stmt.step()) {
                // Column 0 is the only selected column, sku.
                _result.add(_stmt.getText(0))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun bindNullable(_stmt: SQLiteStatement, index: Int, value: String?) {
        // A null value is bound as SQL NULL, which read turns back into null through isNull.
        if (value == null) _stmt.bindNull(index) else _stmt.bindText(index, value)
    }

    // Column order follows the CREATE statement in LocalBillingDb_Impl.
    private fun read(_stmt: SQLiteStatement): AugmentedSkuDetails {
        // Columns are read by index, so a change to the table's column order must be made here
        // too.
        return AugmentedSkuDetails(
            canPurchase = _stmt.getLong(0) != 0L,
            sku = _stmt.getText(1),
            type = if (_stmt.isNull(2)) null else _stmt.getText(2),
            price = if (_stmt.isNull(3)) null else _stmt.getText(3),
            title = if (_stmt.isNull(4)) null else _stmt.getText(4),
            description = if (_stmt.isNull(5)) null else _stmt.getText(5),
            originalJson = if (_stmt.isNull(6)) null else _stmt.getText(6)
        )
    }
}
