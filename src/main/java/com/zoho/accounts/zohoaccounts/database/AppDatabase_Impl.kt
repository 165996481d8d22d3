/*
 * Supplies the Room database behind AppDatabase for the four tables APPUSER, IAMOAuthTokens,
 * MICSCache and TokenRefreshInfo. createOpenHelper wraps a schema delegate in a RoomOpenHelper,
 * and that delegate creates, drops, opens and validates these tables. It also hands out four
 * lazily built DAOs, each bound to this database. When a connection opens, onOpen stores it, turns
 * on foreign key enforcement and sets up the invalidation tracker before any registered callback
 * runs. The table list appears in createAllTables, dropAllTables, onValidateSchema, clearAllTables
 * and createInvalidationTracker, so adding or renaming a table means changing all five.
 */
package com.zoho.accounts.zohoaccounts.database

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import java.util.Arrays
import java.util.Collections

@Suppress("DEPRECATION_ERROR")
public class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is created on first use by Kotlin's lazy, which synchronizes by default, so
     * concurrent first calls still share one instance for the life of this database.
     */
    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }
    private val _tokenDao: Lazy<TokenDao> = lazy {
        TokenDao_Impl(this)
    }
    private val _micsCacheDao: Lazy<MicsCacheDao> = lazy {
        MicsCacheDao_Impl(this)
    }
    private val _tokenRefreshDao: Lazy<TokenRefreshDao> = lazy {
        TokenRefreshDao_Impl(this)
    }

    /**
     * RoomOpenHelper compares the identity hash stored in room_master_table with the first hash
     * string to tell whether an existing file matches this schema. The helper itself comes from
     * the configured factory.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config,
                object : RoomOpenHelper.Delegate(16) {
            // Runs on a new or reset file. IF NOT EXISTS makes each statement a no-op when the
            // table or index is already present. IAMOAuthTokens and MICSCache both reference
            // APPUSER(ZUID).
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // ZUID is the primary key. The INTEGER NOT NULL columns have no DEFAULT, so every
                // insert must supply them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))")
                // ZUID is already unique as the primary key, so the (EMAIL, ZUID) pair can never
                // collide between two rows. Validation still requires the index to exist exactly
                // as written.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)")
                // token is the primary key, while ZUID may be NULL. The foreign key checks only
                // non-NULL ZUIDs, and only after onOpen switches foreign_keys on. apiDomain and
                // state fall back to '' when an insert leaves them out.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Allows at most one row per (type, ZUID) when both are non-NULL. SQLite treats
                // NULLs as distinct in unique indexes, so rows with a NULL type or ZUID escape
                // this limit.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)")
                // One cache row per ZUID, and that ZUID must exist in APPUSER while foreign keys
                // are on. Because of NO ACTION, deleting that APPUSER row while its cache row
                // remains fails instead of cascading.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // The composite key keeps one last-refresh time per (ZUID, reason) pair. Unlike
                // the other two child tables, this one has no foreign key to APPUSER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash that later opens check. INSERT OR REPLACE keeps exactly
                // one row under the fixed id, even if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f596ed2e9d401a42cf2fd727243ddf24')")
            }

            // RoomOpenHelper calls this when it resets the file instead of migrating it. It
            // removes the four tables but not room_master_table, and then gives each registered
            // callback its onDestructiveMigration notice.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `APPUSER`")
                db.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`")
                db.execSQL("DROP TABLE IF EXISTS `MICSCache`")
                db.execSQL("DROP TABLE IF EXISTS `TokenRefreshInfo`")
                // mCallbacks is null when no callback was registered, so the loop is skipped in
                // that case.
                if (this@AppDatabase_Impl.mCallbacks != null) {
                    for ((_index, _item: RoomDatabase.Callback) in
                            this@AppDatabase_Impl.mCallbacks!!.withIndex()) {
                        _item.onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a new file and does nothing itself except forward to
            // each registered callback's onCreate.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                if (this@AppDatabase_Impl.mCallbacks != null) {
                    for ((_index, _item: RoomDatabase.Callback) in
                            this@AppDatabase_Impl.mCallbacks!!.withIndex()) {
                        _item.onCreate(db)
                    }
                }
            }

            // Order matters here. mDatabase is set first, so the database and its tracker work on
            // this connection. Foreign keys are then enabled, because SQLite leaves them off for
            // every new connection. The invalidation tracker is set up before any callback's
            // onOpen runs against the database.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                this@AppDatabase_Impl.mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                this@AppDatabase_Impl.internalInitInvalidationTracker(db)
                if (this@AppDatabase_Impl.mCallbacks != null) {
                    for ((_index, _item: RoomDatabase.Callback) in
                            this@AppDatabase_Impl.mCallbacks!!.withIndex()) {
                        _item.onOpen(db)
                    }
                }
            }

            // Room's helper removes FTS sync triggers before migrations run. This schema has no
            // FTS tables, which matches the empty shadow-table map in createInvalidationTracker.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // For each table, builds the expected TableInfo (columns, foreign keys and indices)
            // and compares it with TableInfo.read on the live file. The first table that differs
            // returns a failure holding both descriptions, and Room then raises an error with that
            // message. Tables are checked in order, so a mismatch in APPUSER hides any later one.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAPPUSER: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(21)
                // Column arguments are name, SQL type, not-null flag, primary-key position (0 when
                // not part of the key) and default value, followed by an origin marker. ZUID is
                // the single key column, at position 1.
                _columnsAPPUSER.put("ZUID", TableInfo.Column("ZUID", "TEXT", true, 1, null, 1))
                _columnsAPPUSER.put("EMAIL", TableInfo.Column("EMAIL", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("DISPLAYNAME", TableInfo.Column("DISPLAYNAME", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("ONEAUTHLOGGEDIN", TableInfo.Column("ONEAUTHLOGGEDIN", "INTEGER", true, 0, null, 1))
                _columnsAPPUSER.put("LOCATION", TableInfo.Column("LOCATION", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("ENHANCED_VERSION", TableInfo.Column("ENHANCED_VERSION", "INTEGER", true, 0, null, 1))
                _columnsAPPUSER.put("INFO_UPDATED_TIME", TableInfo.Column("INFO_UPDATED_TIME", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("CURR_SCOPES", TableInfo.Column("CURR_SCOPES", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("BASE_URL", TableInfo.Column("BASE_URL", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("SIGNED_IN", TableInfo.Column("SIGNED_IN", "INTEGER", true, 0, null, 1))
                _columnsAPPUSER.put("STATUS", TableInfo.Column("STATUS", "INTEGER", true, 0, null, 1))
                _columnsAPPUSER.put("APP_LOCK_STATUS", TableInfo.Column("APP_LOCK_STATUS", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED",
                        TableInfo.Column("MFA_WITH_BIOMETRIC_CONFIGURED", "INTEGER", true, 0, null, 1))
                _columnsAPPUSER.put("MFA_SETUP_COMPLETED", TableInfo.Column("MFA_SETUP_COMPLETED", "INTEGER", true, 0, null, 1))
                _columnsAPPUSER.put("LOCALE", TableInfo.Column("LOCALE", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("GENDER", TableInfo.Column("GENDER", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("FIRST_NAME", TableInfo.Column("FIRST_NAME", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("LAST_NAME", TableInfo.Column("LAST_NAME", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("TIME_ZONE", TableInfo.Column("TIME_ZONE", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("PROFILE_UPDATED_TIME", TableInfo.Column("PROFILE_UPDATED_TIME", "TEXT", false, 0, null, 1))
                _columnsAPPUSER.put("LOCATION_META", TableInfo.Column("LOCATION_META", "TEXT", false, 0, null, 1))
                // APPUSER declares no foreign keys. The one index must match the CREATE UNIQUE
                // INDEX statement, including its name, column order and ASC orders.
                val _foreignKeysAPPUSER: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAPPUSER: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(1)
                _indicesAPPUSER.add(TableInfo.Index("index_APPUSER_EMAIL_ZUID", true,
                        Arrays.asList("EMAIL", "ZUID"), Arrays.asList("ASC", "ASC")))
                val _infoAPPUSER: TableInfo = TableInfo("APPUSER", _columnsAPPUSER,
                        _foreignKeysAPPUSER, _indicesAPPUSER)
                val _existingAPPUSER: TableInfo = TableInfo.read(db, "APPUSER")
                // A mismatch in a column's type, nullability, key position or declared default, or
                // in a foreign key or index, makes the two TableInfo values unequal.
                if (!_infoAPPUSER.equals(_existingAPPUSER)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n"
                            + " Expected:\n" + _infoAPPUSER + "\n" + " Found:\n" +
                            _existingAPPUSER)
                }
                val _columnsIAMOAuthTokens: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(7)
                _columnsIAMOAuthTokens.put("ZUID", TableInfo.Column("ZUID", "TEXT", false, 0, null, 1))
                // token is key position 1 and ZUID is 0, matching PRIMARY KEY(`token`) and the
                // nullable ZUID in the CREATE TABLE.
                _columnsIAMOAuthTokens.put("token", TableInfo.Column("token", "TEXT", true, 1, null, 1))
                _columnsIAMOAuthTokens.put("scopes", TableInfo.Column("scopes", "TEXT", false, 0, null, 1))
                _columnsIAMOAuthTokens.put("expiry", TableInfo.Column("expiry", "INTEGER", true, 0, null, 1))
                _columnsIAMOAuthTokens.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                // This default must stay '' to match DEFAULT '' in createAllTables. Changing one
                // without the other fails validation on the next open.
                _columnsIAMOAuthTokens.put("apiDomain", TableInfo.Column("apiDomain", "TEXT", false, 0, "''", 1))
                _columnsIAMOAuthTokens.put("state", TableInfo.Column("state", "TEXT", false, 0, "''", 1))
                val _foreignKeysIAMOAuthTokens: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(1)
                // Arguments are the referenced table, the on-delete and on-update actions, then
                // the local and referenced columns. They must mirror the FOREIGN KEY clause in
                // createAllTables.
                _foreignKeysIAMOAuthTokens.add(TableInfo.ForeignKey("APPUSER", "NO ACTION", "NO ACTION",
                        Arrays.asList("ZUID"), Arrays.asList("ZUID")))
                val _indicesIAMOAuthTokens: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(1)
                _indicesIAMOAuthTokens.add(TableInfo.Index("index_IAMOAuthTokens_type_ZUID",
                        true, Arrays.asList("type", "ZUID"), Arrays.asList("ASC", "ASC")))
                val _infoIAMOAuthTokens: TableInfo = TableInfo("IAMOAuthTokens",
                        _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens)
                val _existingIAMOAuthTokens: TableInfo = TableInfo.read(db, "IAMOAuthTokens")
                if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n"
                            + " Expected:\n" + _infoIAMOAuthTokens + "\n" + " Found:\n" +
                            _existingIAMOAuthTokens)
                }
                val _columnsMICSCache: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(3)
                // MICSCache uses ZUID alone as its key, so its expected shape has one key column,
                // one foreign key and no index.
                _columnsMICSCache.put("ZUID", TableInfo.Column("ZUID", "TEXT", true, 1, null, 1))
                _columnsMICSCache.put("PAYLOAD_DATA", TableInfo.Column("PAYLOAD_DATA", "TEXT", true, 0, null, 1))
                _columnsMICSCache.put("EXPIRY", TableInfo.Column("EXPIRY", "INTEGER", true, 0, null, 1))
                val _foreignKeysMICSCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysMICSCache.add(TableInfo.ForeignKey("APPUSER", "NO ACTION", "NO ACTION",
                        Arrays.asList("ZUID"), Arrays.asList("ZUID")))
                val _indicesMICSCache: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(0)
                val _infoMICSCache: TableInfo = TableInfo("MICSCache", _columnsMICSCache,
                        _foreignKeysMICSCache, _indicesMICSCache)
                val _existingMICSCache: TableInfo = TableInfo.read(db, "MICSCache")
                if (!_infoMICSCache.equals(_existingMICSCache)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n"
                            + " Expected:\n" + _infoMICSCache + "\n" + " Found:\n" +
                            _existingMICSCache)
                }
                val _columnsTokenRefreshInfo: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(3)
                _columnsTokenRefreshInfo.put("ZUID", TableInfo.Column("ZUID", "TEXT", true, 1, null, 1))
                // tokenRefreshReason takes key position 2 after ZUID at 1, matching the column
                // order in PRIMARY KEY(`ZUID`, `tokenRefreshReason`). Swapping them would fail
                // validation.
                _columnsTokenRefreshInfo.put("tokenRefreshReason", TableInfo.Column("tokenRefreshReason", "TEXT", true, 2, null, 1))
                _columnsTokenRefreshInfo.put("lastTokenRefreshTime", TableInfo.Column("lastTokenRefreshTime", "INTEGER", true, 0, null, 1))
                val _foreignKeysTokenRefreshInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTokenRefreshInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTokenRefreshInfo: TableInfo = TableInfo("TokenRefreshInfo", _columnsTokenRefreshInfo, _foreignKeysTokenRefreshInfo, _indicesTokenRefreshInfo)
                val _existingTokenRefreshInfo: TableInfo = TableInfo.read(db, "TokenRefreshInfo")
                if (!_infoTokenRefreshInfo.equals(_existingTokenRefreshInfo)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "TokenRefreshInfo(com.zoho.accounts.zohoaccounts.TokenRefreshInfo).\n"
                                    + " Expected:\n" + _infoTokenRefreshInfo + "\n" + " Found:\n" +
                                    _existingTokenRefreshInfo)
                }
                // All four tables matched, so the open goes ahead.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "f596ed2e9d401a42cf2fd727243ddf24", "db1995a5a64cc2d9875c807f0cbb4fab")
        // The file name comes from the Room configuration. A null name gives an in-memory
        // database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The !! relies on the configuration carrying an open helper factory. Room's builder fills
        // in a default one when none is given.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    public override fun clearAllTables() {
        // With the flag set to true, Room turns foreign key checks off while it deletes every row,
        // so the order of the listed tables does not trigger reference failures. It turns the
        // checks back on afterwards.
        super.performClear(true, "APPUSER", "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo")
    }

    /**
     * Watches the four tables so query observers learn of writes to them. The empty maps mean
     * there are no FTS shadow tables and no views to track.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER",
                "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo")
    }

    /**
     * None of the four DAOs needs a type converter, so each maps to an empty list.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TokenDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(MicsCacheDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TokenRefreshDao::class.java,
                Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, so the set is empty.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto-migrations exist. Any migration path has to come from the Migration objects in the
     * builder configuration.
     */
    public override fun getAutoMigrations(map: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: List<Migration> = Arrays.asList()
        return _autoMigrations
    }

    /**
     * Returns the single lazily created instance. Later calls reuse it.
     */
    public override fun getUserDao(): UserDao = _userDao.value

    public override fun getTokenDao(): TokenDao = _tokenDao.value

    public override fun getMicsCacheDao(): MicsCacheDao = _micsCacheDao.value

    public override fun getTokenRefreshDao(): TokenRefreshDao = _tokenRefreshDao.value
}
