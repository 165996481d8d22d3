package com.zoho.accounts.zohoaccounts.database

import migration.ConnectorViewSupplier
import openhelper.RequestBody2
import openhelper.RequestParams
import sqlite.AnimationFrameListener
import tableinfo.ApiRequestBuilder
import tableinfo.ElementTransitionRunnable
import tableinfo.PayloadBuilder
import tableinfo.RequestLambda
import validation.LayoutRefreshRunnable
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import api.responsemeta.u_2
import java.util.Arrays
import java.util.Collections

public class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so each DAO is built once on first use, even when
     * several threads ask at once.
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

    public override fun k(config: DatabaseConfiguration): RequestParams {
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config,
                object : RoomOpenHelper.Delegate(16) {
            public override fun a(db: AnimationFrameListener) {
                db.m("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))")
                // ZUID is already the primary key, so this pair can never repeat. The same EMAIL
                // may still appear under different ZUIDs, and EMAIL may be NULL.
                db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)")
                // The token text itself is the primary key, so one token cannot be stored twice,
                // even under different users. ZUID may be NULL here, and SQLite does not check a
                // foreign key whose child column is NULL.
                db.m("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Allows one token per type per user. Rows with a NULL ZUID never collide here,
                // because SQLite treats NULLs in a unique index as distinct.
                db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)")
                // ZUID is the primary key, so each user has at most one cached payload.
                db.m("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // One row per user and reason, keyed on both. There is no foreign key to APPUSER,
                // so these rows are not tied to an existing user.
                db.m("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))")
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash and the first hash passed to RoomOpenHelper at the end of k are the
                // same string. A schema change has to keep the two in step.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f596ed2e9d401a42cf2fd727243ddf24')")
            }

            // Drops the four data tables but not room_master_table, so every stored row is lost.
            public override fun b(db: AnimationFrameListener) {
                db.m("DROP TABLE IF EXISTS `APPUSER`")
                db.m("DROP TABLE IF EXISTS `IAMOAuthTokens`")
                db.m("DROP TABLE IF EXISTS `MICSCache`")
                db.m("DROP TABLE IF EXISTS `TokenRefreshInfo`")
                if (this@AppDatabase_Impl.mCallbacks != null) {
                    for ((_index, _item: RoomDatabase.Callback) in
                            this@AppDatabase_Impl.mCallbacks.withIndex()) {
                        // the callbacks have no work for this event
                    }
                }
            }

            public override fun c(db: AnimationFrameListener) {
                if (this@AppDatabase_Impl.mCallbacks != null) {
                    for ((_index, _item: RoomDatabase.Callback) in
                            this@AppDatabase_Impl.mCallbacks.withIndex()) {
                        // the callbacks have no work for this event
                    }
                }
            }

            public override fun d(db: AnimationFrameListener) {
                this@AppDatabase_Impl.mDatabase = db
                // This runs before E and before the callbacks get the database, so everything
                // after it sees foreign keys enforced. Both keys are ON DELETE NO ACTION, so
                // SQLite then refuses to delete an APPUSER row while IAMOAuthTokens or MICSCache
                // rows still reference its ZUID.
                db.m("PRAGMA foreign_keys = ON")
                this@AppDatabase_Impl.E(db)
                if (this@AppDatabase_Impl.mCallbacks != null) {
                    for ((_index, _item: RoomDatabase.Callback) in
                            this@AppDatabase_Impl.mCallbacks.withIndex()) {
                        _item.a(db)
                    }
                }
            }

            public override fun e(db: AnimationFrameListener) {
                u_2.b(db)
            }

            // Compares the expected shape of each table with what the opened database holds, in
            // the order APPUSER, IAMOAuthTokens, MICSCache, TokenRefreshInfo. It returns at the
            // first mismatch, so a failed result names one table only, and true means all four
            // matched. Every column, key and index here must mirror the CREATE statements in a, or
            // this check fails even on a freshly created database.
            public override fun f(db: AnimationFrameListener): LayoutRefreshRunnable {
                // Sized for the 21 APPUSER columns. The capacity is only a starting size, so
                // adding a column still works without changing it.
                val _columnsAPPUSER: HashMap<String, RequestLambda> = HashMap<String,
                        RequestLambda>(21)
                // The second argument is the column's position in the primary key, or 0 when it is
                // not part of it. The boolean matches NOT NULL in the CREATE statement.
                _columnsAPPUSER.put("ZUID", RequestLambda("ZUID", 1, 1, "TEXT", true, null))
                _columnsAPPUSER.put("EMAIL", RequestLambda("EMAIL", 0, 1, "TEXT", false, null))
                _columnsAPPUSER.put("DISPLAYNAME", RequestLambda("DISPLAYNAME", 0, 1, "TEXT", false,
                        null))
                _columnsAPPUSER.put("ONEAUTHLOGGEDIN", RequestLambda("ONEAUTHLOGGEDIN", 0, 1,
                        "INTEGER", true, null))
                _columnsAPPUSER.put("LOCATION", RequestLambda("LOCATION", 0, 1, "TEXT", false,
                        null))
                _columnsAPPUSER.put("ENHANCED_VERSION", RequestLambda("ENHANCED_VERSION", 0, 1,
                        "INTEGER", true, null))
                _columnsAPPUSER.put("INFO_UPDATED_TIME", RequestLambda("INFO_UPDATED_TIME", 0, 1,
                        "TEXT", false, null))
                _columnsAPPUSER.put("CURR_SCOPES", RequestLambda("CURR_SCOPES", 0, 1, "TEXT", false,
                        null))
                _columnsAPPUSER.put("BASE_URL", RequestLambda("BASE_URL", 0, 1, "TEXT", false,
                        null))
                _columnsAPPUSER.put("SIGNED_IN", RequestLambda("SIGNED_IN", 0, 1, "INTEGER", true,
                        null))
                _columnsAPPUSER.put("STATUS", RequestLambda("STATUS", 0, 1, "INTEGER", true, null))
                _columnsAPPUSER.put("APP_LOCK_STATUS", RequestLambda("APP_LOCK_STATUS", 0, 1,
                        "TEXT", false, null))
                _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED",
                        RequestLambda("MFA_WITH_BIOMETRIC_CONFIGURED", 0, 1, "INTEGER", true,
                        null))
                _columnsAPPUSER.put("MFA_SETUP_COMPLETED", RequestLambda("MFA_SETUP_COMPLETED", 0,
                        1, "INTEGER", true, null))
                _columnsAPPUSER.put("LOCALE", RequestLambda("LOCALE", 0, 1, "TEXT", false, null))
                _columnsAPPUSER.put("GENDER", RequestLambda("GENDER", 0, 1, "TEXT", false, null))
                _columnsAPPUSER.put("FIRST_NAME", RequestLambda("FIRST_NAME", 0, 1, "TEXT", false,
                        null))
                _columnsAPPUSER.put("LAST_NAME", RequestLambda("LAST_NAME", 0, 1, "TEXT", false,
                        null))
                _columnsAPPUSER.put("TIME_ZONE", RequestLambda("TIME_ZONE", 0, 1, "TEXT", false,
                        null))
                _columnsAPPUSER.put("PROFILE_UPDATED_TIME", RequestLambda("PROFILE_UPDATED_TIME", 0,
                        1, "TEXT", false, null))
                _columnsAPPUSER.put("LOCATION_META", RequestLambda("LOCATION_META", 0, 1, "TEXT",
                        false, null))
                val _foreignKeysAPPUSER: HashSet<ApiRequestBuilder> = HashSet<ApiRequestBuilder>(0)
                val _indicesAPPUSER: HashSet<ElementTransitionRunnable> =
                        HashSet<ElementTransitionRunnable>(1)
                _indicesAPPUSER.add(ElementTransitionRunnable("index_APPUSER_EMAIL_ZUID", true,
                        Arrays.asList("EMAIL", "ZUID"), Arrays.asList("ASC", "ASC")))
                val _infoAPPUSER: PayloadBuilder = PayloadBuilder("APPUSER", _columnsAPPUSER,
                        _foreignKeysAPPUSER, _indicesAPPUSER)
                val _existingAPPUSER: PayloadBuilder = PayloadBuilder.a(db, "APPUSER")
                // The message carries both the expected and the found description. Comparing the
                // two shows which column, key or index differs.
                if (!_infoAPPUSER.equals(_existingAPPUSER)) {
                    return LayoutRefreshRunnable(false,
                            "APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n"
                            + " Expected:\n" + _infoAPPUSER + "\n" + " Found:\n" +
                            _existingAPPUSER)
                }
                val _columnsIAMOAuthTokens: HashMap<String, RequestLambda> = HashMap<String,
                        RequestLambda>(7)
                _columnsIAMOAuthTokens.put("ZUID", RequestLambda("ZUID", 0, 1, "TEXT", false,
                        null))
                _columnsIAMOAuthTokens.put("token", RequestLambda("token", 1, 1, "TEXT", true,
                        null))
                _columnsIAMOAuthTokens.put("scopes", RequestLambda("scopes", 0, 1, "TEXT", false,
                        null))
                _columnsIAMOAuthTokens.put("expiry", RequestLambda("expiry", 0, 1, "INTEGER", true,
                        null))
                _columnsIAMOAuthTokens.put("type", RequestLambda("type", 0, 1, "TEXT", false,
                        null))
                // The last argument is the default exactly as written in the CREATE statement,
                // quotes included.
                _columnsIAMOAuthTokens.put("apiDomain", RequestLambda("apiDomain", 0, 1, "TEXT",
                        false, "''"))
                _columnsIAMOAuthTokens.put("state", RequestLambda("state", 0, 1, "TEXT", false,
                        "''"))
                val _foreignKeysIAMOAuthTokens: HashSet<ApiRequestBuilder> =
                        HashSet<ApiRequestBuilder>(1)
                // This mirrors FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) with NO ACTION on
                // update and delete. Changing either action in the CREATE text needs the same
                // change here.
                _foreignKeysIAMOAuthTokens.add(ApiRequestBuilder("APPUSER", "NO ACTION", "NO ACTION",
                        Arrays.asList("ZUID"), Arrays.asList("ZUID")))
                val _indicesIAMOAuthTokens: HashSet<ElementTransitionRunnable> =
                        HashSet<ElementTransitionRunnable>(1)
                _indicesIAMOAuthTokens.add(ElementTransitionRunnable("index_IAMOAuthTokens_type_ZUID",
                        true, Arrays.asList("type", "ZUID"), Arrays.asList("ASC", "ASC")))
                val _infoIAMOAuthTokens: PayloadBuilder = PayloadBuilder("IAMOAuthTokens",
                        _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens)
                val _existingIAMOAuthTokens: PayloadBuilder = PayloadBuilder.a(db, "IAMOAuthTokens")
                if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
                    return LayoutRefreshRunnable(false,
                            "IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n"
                            + " Expected:\n" + _infoIAMOAuthTokens + "\n" + " Found:\n" +
                            _existingIAMOAuthTokens)
                }
                val _columnsMICSCache: HashMap<String, RequestLambda> = HashMap<String,
                        RequestLambda>(3)
                _columnsMICSCache.put("ZUID", RequestLambda("ZUID", 1, 1, "TEXT", true, null))
                _columnsMICSCache.put("PAYLOAD_DATA", RequestLambda("PAYLOAD_DATA", 0, 1, "TEXT",
                        true, null))
                _columnsMICSCache.put("EXPIRY", RequestLambda("EXPIRY", 0, 1, "INTEGER", true,
                        null))
                val _foreignKeysMICSCache: HashSet<ApiRequestBuilder> = HashSet<ApiRequestBuilder>(1)
                _foreignKeysMICSCache.add(ApiRequestBuilder("APPUSER", "NO ACTION", "NO ACTION",
                        Arrays.asList("ZUID"), Arrays.asList("ZUID")))
                val _indicesMICSCache: HashSet<ElementTransitionRunnable> =
                        HashSet<ElementTransitionRunnable>(0)
                val _infoMICSCache: PayloadBuilder = PayloadBuilder("MICSCache", _columnsMICSCache,
                        _foreignKeysMICSCache, _indicesMICSCache)
                val _existingMICSCache: PayloadBuilder = PayloadBuilder.a(db, "MICSCache")
                if (!_infoMICSCache.equals(_existingMICSCache)) {
                    return LayoutRefreshRunnable(false,
                            "MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n"
                            + " Expected:\n" + _infoMICSCache + "\n" + " Found:\n" +
                            _existingMICSCache)
                }
                val _columnsTokenRefreshInfo: HashMap<String, RequestLambda> = HashMap<String,
                        RequestLambda>(3)
                _columnsTokenRefreshInfo.put("ZUID", RequestLambda("ZUID", 1, 1, "TEXT", true,
                        null))
                // This is 2 because tokenRefreshReason is the second column of PRIMARY KEY(`ZUID`,
                // `tokenRefreshReason`). Reordering that key means renumbering these positions.
                _columnsTokenRefreshInfo.put("tokenRefreshReason", RequestLambda("tokenRefreshReason", 2, 1, "TEXT", true,
                        null))
                _columnsTokenRefreshInfo.put("lastTokenRefreshTime", RequestLambda("lastTokenRefreshTime", 0, 1, "INTEGER", true,
                        null))
                val _foreignKeysTokenRefreshInfo: HashSet<ApiRequestBuilder> = HashSet<ApiRequestBuilder>(0)
                val _indicesTokenRefreshInfo: HashSet<ElementTransitionRunnable> = HashSet<ElementTransitionRunnable>(0)
                val _infoTokenRefreshInfo: PayloadBuilder = PayloadBuilder("TokenRefreshInfo", _columnsTokenRefreshInfo, _foreignKeysTokenRefreshInfo, _indicesTokenRefreshInfo)
                val _existingTokenRefreshInfo: PayloadBuilder = PayloadBuilder.a(db, "TokenRefreshInfo")
                if (!_infoTokenRefreshInfo.equals(_existingTokenRefreshInfo)) {
                    return LayoutRefreshRunnable(false,
                            "TokenRefreshInfo(com.zoho.accounts.zohoaccounts.TokenRefreshInfo).\n"
                                    + " Expected:\n" + _infoTokenRefreshInfo + "\n" + " Found:\n" +
                                    _existingTokenRefreshInfo)
                }
                return LayoutRefreshRunnable(true, null)
            }
        }, "f596ed2e9d401a42cf2fd727243ddf24", "db1995a5a64cc2d9875c807f0cbb4fab")
        val _sqliteConfig: RequestBody2 = RequestBody2(config.a, config.b, _openCallback, false, false)
        val _helper: RequestParams = config.c.a(_sqliteConfig)
        return _helper
    }

    public override fun i(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // A table added to the schema must be named here too. The two empty maps mean there are no
        // shadow tables and no views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER",
                "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo")
    }

    public override fun v(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        // Every DAO maps to an empty list, so none declares a type converter.
        _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TokenDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(MicsCacheDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TokenRefreshDao::class.java,
                Collections.emptyList())
        return _typeConvertersMap
    }

    public override fun t(): Set<Class<Any>> {
        val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    /**
     * There are no auto-migrations, and the map argument is not read.
     */
    public override fun m(map: LinkedHashMap<Class<Any>, Any>): List<ConnectorViewSupplier> {
        val _autoMigrations: List<ConnectorViewSupplier> = Arrays.asList()
        return _autoMigrations
    }

    public override fun getUserDao(): UserDao = _userDao.value

    public override fun getTokenDao(): TokenDao = _tokenDao.value

    public override fun getMicsCacheDao(): MicsCacheDao = _micsCacheDao.value

    public override fun getTokenRefreshDao(): TokenRefreshDao = _tokenRefreshDao.value
}
