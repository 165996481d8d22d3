/*
 * Reads and writes cached purchases in purchase_table through Room's blocking connection calls.
 * Each method prepares one SQL statement and closes it in a finally block, whether or not the step
 * succeeds. Rows are written from PurchaseTypeConverter.toStoreKey and read back by splitting that
 * key in fromStoreKey. removePurchase matches rows by the key text and updatePurchaseId rewrites
 * it, while deletePurchases matches by the row id that getAllPurchases fills in.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import com.android.billingclient.api.Purchase

/**
 * Room DAO for `purchase_table`. A purchase is stored as its store key (json|signature).
 */
public class PurchaseDao_Impl(private val __db: RoomDatabase) : PurchaseDao {

    override fun getAllPurchases(): List<CachedPurchase> {
        // Runs read-only and outside a transaction. The query has no ORDER BY, so rows come back
        // in whatever order SQLite returns them.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM purchase_table")
            try {
                val _result = mutableListOf<CachedPurchase>()
                while (_stmt.step()) {
                    // Column 1 is read as data and column 0 as id, by position from SELECT *, so
                    // both reads depend on the table's column order.
                    val _item = CachedPurchase(fromStoreKey(_stmt.getText(1)))
                    _item.id = _stmt.getLong(0).toInt()
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun insertPurchase(purchase: CachedPurchase) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("INSERT INTO `purchase_table` (`data`) VALUES (?)")
            try {
                _stmt.bindText(1, PurchaseTypeConverter.toStoreKey(purchase.data))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overwrites the stored key of the row whose id matches with this purchase's key; if no row
     * has that id, nothing changes.
     */
    override fun updatePurchaseId(purchase: Purchase, id: Int) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE purchase_table SET data = ? WHERE id = ?")
            try {
                _stmt.bindText(1, PurchaseTypeConverter.toStoreKey(purchase))
                _stmt.bindLong(2, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun deletePurchases(vararg purchase: CachedPurchase) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM `purchase_table` WHERE `id` = ?")
            try {
                for (_item in purchase) {
                    _stmt.bindLong(1, _item.id.toLong())
                    _stmt.step()
                    // reset lets the same prepared statement be bound to the next id. An empty
                    // vararg deletes nothing, and a repeated id matches no row the second time.
                    _stmt.reset()
                }
            } finally {
                _stmt.close()
            }
        }
    }

    override fun removePurchase(purchase: Purchase) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM purchase_table WHERE data = ?")
            try {
                // Matches only a row whose text equals this key exactly, so it finds only rows
                // written with the same toStoreKey output.
                _stmt.bindText(1, PurchaseTypeConverter.toStoreKey(purchase))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    private fun fromStoreKey(key: String): Purchase {
        // The signature is base64, so the last '|' separates it from the json.
        val _split = key.lastIndexOf('|')
        // For "{"a":1}|sig" the last '|' is at index 7, giving the json {"a":1} and the signature
        // sig. A key with no '|' makes lastIndexOf return -1, and substring(0, -1) then throws.
        return Purchase(key.substring(0, _split), key.substring(_split + 1))
    }
}
