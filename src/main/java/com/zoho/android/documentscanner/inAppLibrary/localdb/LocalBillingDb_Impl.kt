/*
 * Room database at schema version 1 with purchase_table and AugmentedSkuDetails. Its open delegate
 * creates the tables, records the identity hash, checks on open that each table matches the
 * expected columns, and can drop both tables. The two DAOs are created lazily, so each is built on
 * first use and then shared for the life of this database object. clearAllTables and the
 * invalidation tracker both cover the same two tables.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room database implementation holding the `purchase_table` and `AugmentedSkuDetails` tables.
 */
public class LocalBillingDb_Impl : LocalBillingDb() {

    /**
     * Built on the first purchaseDao() call; later calls return the same instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val purchaseDao: Lazy<PurchaseDao> = lazy(LocalDaoFactory(this, 0) as () -> PurchaseDao)

    /**
     * Same lazy pattern as the purchase DAO; only the factory index differs.
     */
    @Suppress("UNCHECKED_CAST")
    private val augmentedSkuDetailsDao: Lazy<AugmentedSkuDetailsDao> =
        lazy(LocalDaoFactory(this, 1) as () -> AugmentedSkuDetailsDao)

    /**
     * Neither DAO needs any type converter.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mutableMapOf(
            PurchaseDao::class to emptyList(),
            AugmentedSkuDetailsDao::class to emptyList(),
        )
    }

    /**
     * No auto-migration specs are declared.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    /**
     * No auto-migrations are created.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        // The schema version is 1, and the same hash string is passed twice and written into
        // room_master_table by createAllTables.
        return object : RoomOpenDelegate(1, "b3a055d3aec105598bad4c00223c7e82", "b3a055d3aec105598bad4c00223c7e82") {
            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Any FTS sync triggers are dropped before a migration runs.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            /**
             * IF NOT EXISTS lets these statements run on a file that already has the tables.
             */
            public override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single hash row under id 42 however often this runs.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3a055d3aec105598bad4c00223c7e82')")
            }

            /**
             * room_master_table is not dropped here.
             */
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `purchase_table`")
                connection.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // The invalidation tracker is initialised on each open, so the LiveData queries in
                // the DAOs are notified of changes.
                internalInitInvalidationTracker(connection)
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsPurchase: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Column arguments are name, type, not-null, primary-key position (0 means not in
                // the key), default value, and source. id is the first key column.
                _columnsPurchase.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsPurchase.put("data", TableInfo.Column("data", "TEXT", true, 0, null, 1))
                val _infoPurchase = TableInfo("purchase_table", _columnsPurchase, mutableSetOf(), mutableSetOf())
                val _existingPurchase: TableInfo = TableInfo.read(connection, "purchase_table")
                // Any difference in columns, types, nullability or key position fails validation,
                // and the message shows both layouts.
                if (!_infoPurchase.equals(_existingPurchase)) {
                    return RoomOpenDelegate.ValidationResult(false, "purchase_table(CachedPurchase).\n Expected:\n" + _infoPurchase + "\n Found:\n" + _existingPurchase)
                }
                val _columnsSku: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSku.put("canPurchase", TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1))
                // sku alone forms the primary key, matching PRIMARY KEY(`sku`) in the create
                // statement.
                _columnsSku.put("sku", TableInfo.Column("sku", "TEXT", true, 1, null, 1))
                // type, price, title, description and originalJson are nullable, so not-null is
                // false.
                _columnsSku.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                _columnsSku.put("price", TableInfo.Column("price", "TEXT", false, 0, null, 1))
                _columnsSku.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                _columnsSku.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
                _columnsSku.put("originalJson", TableInfo.Column("originalJson", "TEXT", false, 0, null, 1))
                val _infoSku = TableInfo("AugmentedSkuDetails", _columnsSku, mutableSetOf(), mutableSetOf())
                val _existingSku: TableInfo = TableInfo.read(connection, "AugmentedSkuDetails")
                if (!_infoSku.equals(_existingSku)) {
                    return RoomOpenDelegate.ValidationResult(false, "AugmentedSkuDetails(AugmentedSkuDetails).\n Expected:\n" + _infoSku + "\n Found:\n" + _existingSku)
                }
                // Both tables matched, so the schema is accepted.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps mean no shadow tables and no views are tracked.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "purchase_table", "AugmentedSkuDetails")
    }

    public override fun clearAllTables() {
        // false means no foreign-key handling. Rows are deleted from both tables, but the tables
        // themselves remain.
        performClear(false, "purchase_table", "AugmentedSkuDetails")
    }

    public override fun purchaseDao(): PurchaseDao = purchaseDao.value

    /**
     * Returns the lazily built DAO; the first call creates it.
     */
    public override fun augmentedSkuDetailsDao(): AugmentedSkuDetailsDao = augmentedSkuDetailsDao.value
}
