/*
 * Defines the Room database behind ten SQLite tables of device, user, JWT and stats rows, and ties
 * those tables to their DAO implementations. Every open goes through createOpenHelper. Its
 * RoomOpenHelper delegate creates the tables from APPTICS_SCHEMA on a new file and drops them when
 * a destructive fallback is taken. On creation or migration it also checks each live table against
 * an expected TableInfo, and onOpen then attaches the invalidation tracker and runs the registered
 * callbacks. The DAO getters build each DAO lazily and at most once, under a lock on the database
 * object, and hand it this database to run its queries. The table names are repeated in
 * APPTICS_SCHEMA, clearAllTables, createInvalidationTracker, dropAllTables and onValidateSchema,
 * and the identity hash appears both in createAllTables and as a RoomOpenHelper argument, so a
 * schema change must update all of these together.
 */
package com.zoho.apptics.core



import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import com.zoho.apptics.core.device.DeviceDao
import com.zoho.apptics.core.device.DeviceDao_Impl
import com.zoho.apptics.core.engage.EngagementDao
import com.zoho.apptics.core.engage.EngagementDao_Impl
import com.zoho.apptics.core.exceptions.ANRDao
import com.zoho.apptics.core.exceptions.ANRDao_Impl
import com.zoho.apptics.core.exceptions.CrashDao
import com.zoho.apptics.core.exceptions.CrashDao_Impl
import com.zoho.apptics.core.exceptions.NonFatalDao
import com.zoho.apptics.core.exceptions.NonFatalDao_Impl
import com.zoho.apptics.core.feedback.AttachmentDao
import com.zoho.apptics.core.feedback.AttachmentDao_Impl
import com.zoho.apptics.core.feedback.FeedbackDao
import com.zoho.apptics.core.feedback.FeedbackDao_Impl
import com.zoho.apptics.core.jwt.JwtDao
import com.zoho.apptics.core.jwt.JwtDao_Impl
import com.zoho.apptics.core.user.UserDao
import com.zoho.apptics.core.user.UserDao_Impl
import com.zoho.apptics.pns.PNStatsDao
import com.zoho.apptics.pns.PNStatsDao_Impl





import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * The tables and index of schema version 10, created by createAllTables and brought about by
 * every migration step (see Migrations.kt).
 */
internal val APPTICS_SCHEMA = listOf(
    "CREATE TABLE IF NOT EXISTS `AppticsDeviceInfo` (`uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `appVersionCode` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `ram` TEXT NOT NULL, `rom` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `screenWidth` TEXT NOT NULL, `screenHeight` TEXT NOT NULL, `appticsAppVersionId` TEXT NOT NULL, `appticsAppReleaseVersionId` TEXT NOT NULL, `appticsPlatformId` TEXT NOT NULL, `appticsFrameworkId` TEXT NOT NULL, `appticsAaid` TEXT NOT NULL, `appticsApid` TEXT NOT NULL, `appticsMapId` TEXT NOT NULL, `appticsRsaKey` TEXT NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `AppticsJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))",
    "CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appticsUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `appticsOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_AppticsUserInfo_userId_orgId` ON `AppticsUserInfo` (`userId`, `orgId`)",
    "CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `PNStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)"
)

/**
 * The concrete AppticsDB that Room instantiates. It owns ten lazily built DAO instances and the
 * open-helper delegate. It relies on RoomDatabase members reached through AppticsDB: openHelper,
 * the transaction methods, mCallbacks and mDatabase.
 */
@Suppress("DEPRECATION_ERROR")
internal class AppticsDB_Impl : AppticsDB() {
    // Each of the ten @Volatile DAO fields starts null and is set once by its getter. Nothing in
    // this class sets one back to null. Volatile means a thread on a getter's unlocked fast path
    // sees either null or a fully constructed DAO, never a half-built one.
    @Volatile
    private var _deviceDao: DeviceDao? = null

    @Volatile
    private var _userDao: UserDao? = null

    @Volatile
    private var _jwtDao: JwtDao? = null

    @Volatile
    private var _engagementDao: EngagementDao? = null

    @Volatile
    private var _nonFatalDao: NonFatalDao? = null

    @Volatile
    private var _crashDao: CrashDao? = null

    @Volatile
    private var _feedbackDao: FeedbackDao? = null

    @Volatile
    private var _attachmentDao: AttachmentDao? = null

    @Volatile
    private var _aNRDao: ANRDao? = null

    @Volatile
    private var _pNStatsDao: PNStatsDao? = null

    // Returns the single DeviceDao_Impl for this database, using double-checked locking. Example:
    // threads A and B both find the field null, and A enters the lock first and builds the DAO. B
    // then enters, sees the field is set, and returns A's instance, so only one instance ever
    // exists. Every later call takes the unlocked path.
    override fun deviceDao(): DeviceDao {
            // Fast path: once the field is set, the getter returns without taking any lock.
            if (_deviceDao != null) {
                return _deviceDao!!
            } else {
                // Locks on the database object itself, so all ten getters share one monitor and
                // the first creations of different DAOs run one after another.
                synchronized(this) {
                    // Checked again under the lock because another thread may have built the DAO
                    // between the unlocked check and entering this block. Without this check, a
                    // second instance would overwrite the first.
                    if (_deviceDao == null) {
                        // The DAO receives this database, so its statements run through the same
                        // open helper, transactions and invalidation tracker that createOpenHelper
                        // and createInvalidationTracker set up.
                        _deviceDao = DeviceDao_Impl(this)
                    }
                    // Returned while still holding the monitor. The field was just checked or
                    // assigned inside the lock, and this class only ever stores non-null DAOs in
                    // it.
                    return _deviceDao!!
                }
            }
        }

    // Same double-checked creation as deviceDao, yielding one UserDao_Impl bound to this database
    // for the object's lifetime.
    override fun userDao(): UserDao {
            if (_userDao != null) {
                return _userDao!!
            } else {
                synchronized(this) {
                    if (_userDao == null) {
                        _userDao = UserDao_Impl(this)
                    }
                    return _userDao!!
                }
            }
        }

    // Same lazy, once-only creation for JwtDao. The unlocked read serves every call after the
    // first.
    override fun jwtDao(): JwtDao {
            if (_jwtDao != null) {
                return _jwtDao!!
            } else {
                synchronized(this) {
                    if (_jwtDao == null) {
                        _jwtDao = JwtDao_Impl(this)
                    }
                    return _jwtDao!!
                }
            }
        }

    // Builds EngagementDao_Impl on first use under the shared monitor and returns the cached
    // instance afterward.
    override fun engagementDao(): EngagementDao {
            if (_engagementDao != null) {
                return _engagementDao!!
            } else {
                synchronized(this) {
                    if (_engagementDao == null) {
                        _engagementDao = EngagementDao_Impl(this)
                    }
                    return _engagementDao!!
                }
            }
        }

    // Same pattern for NonFatalDao. Concurrent first callers still end up with the same instance.
    override fun nonFatalDao(): NonFatalDao {
            if (_nonFatalDao != null) {
                return _nonFatalDao!!
            } else {
                synchronized(this) {
                    if (_nonFatalDao == null) {
                        _nonFatalDao = NonFatalDao_Impl(this)
                    }
                    return _nonFatalDao!!
                }
            }
        }

    // Same pattern for CrashDao, using the same monitor as the other getters.
    override fun crashDao(): CrashDao {
            if (_crashDao != null) {
                return _crashDao!!
            } else {
                synchronized(this) {
                    if (_crashDao == null) {
                        _crashDao = CrashDao_Impl(this)
                    }
                    return _crashDao!!
                }
            }
        }

    // Same pattern for FeedbackDao. The DAO is built once and reused for every later call.
    override fun feedbackDao(): FeedbackDao {
            if (_feedbackDao != null) {
                return _feedbackDao!!
            } else {
                synchronized(this) {
                    if (_feedbackDao == null) {
                        _feedbackDao = FeedbackDao_Impl(this)
                    }
                    return _feedbackDao!!
                }
            }
        }

    // Same pattern for AttachmentDao, created at most once per database object.
    override fun attachmentDao(): AttachmentDao {
            if (_attachmentDao != null) {
                return _attachmentDao!!
            } else {
                synchronized(this) {
                    if (_attachmentDao == null) {
                        _attachmentDao = AttachmentDao_Impl(this)
                    }
                    return _attachmentDao!!
                }
            }
        }

    // Same pattern. The backing field is spelled _aNRDao while the getter is anrDao.
    override fun anrDao(): ANRDao {
            if (_aNRDao != null) {
                return _aNRDao!!
            } else {
                synchronized(this) {
                    if (_aNRDao == null) {
                        _aNRDao = ANRDao_Impl(this)
                    }
                    return _aNRDao!!
                }
            }
        }

    // Same pattern for PNStatsDao. This is the last of the ten getters, each listed again in
    // getRequiredTypeConverters.
    override fun pnStatsDao(): PNStatsDao {
            if (_pNStatsDao != null) {
                return _pNStatsDao!!
            } else {
                synchronized(this) {
                    if (_pNStatsDao == null) {
                        _pNStatsDao = PNStatsDao_Impl(this)
                    }
                    return _pNStatsDao!!
                }
            }
        }

    // Empties every table but keeps its structure. All deletes share one transaction, so a failure
    // part way leaves every row in place. Afterwards the file is checkpointed and compacted
    // whether or not the deletes succeeded.
    override fun clearAllTables() {
        // Fails when called on the main thread, unless the builder allowed main-thread queries,
        // because ten deletes plus VACUUM can block for a long time.
        super.assertNotMainThread()
        // Taken before the try so the finally block can use the same connection for the checkpoint
        // and VACUUM.
        val db = super.openHelper.writableDatabase
        try {
            // The transaction is opened through the RoomDatabase methods so it pairs with
            // super.endTransaction in the finally block. The deletes below run on db, the writable
            // connection from the same helper.
            super.beginTransaction()
            // No table declares a foreign key, so the order of these deletes has no constraint
            // effect. A new table needs its own DELETE line here.
            db.execSQL("DELETE FROM `AppticsDeviceInfo`")
            db.execSQL("DELETE FROM `AppticsJwtInfo`")
            db.execSQL("DELETE FROM `AppticsUserInfo`")
            db.execSQL("DELETE FROM `EngagementStats`")
            db.execSQL("DELETE FROM `NonFatalStats`")
            db.execSQL("DELETE FROM `CrashStats`")
            db.execSQL("DELETE FROM `FeedbackEntity`")
            db.execSQL("DELETE FROM `AttachmentEntity`")
            db.execSQL("DELETE FROM `ANRStats`")
            db.execSQL("DELETE FROM `PNStats`")
            // Reached only if all ten deletes succeed. If any of them throws, this line is skipped
            // and endTransaction rolls the whole batch back.
            super.setTransactionSuccessful()
        } finally {
            // Commits or rolls back depending on whether setTransactionSuccessful was reached. It
            // runs even when a delete throws, so the transaction is never left open.
            super.endTransaction()
            // A full WAL checkpoint copies the logged pages into the main file before VACUUM
            // rewrites it. The returned cursor is closed at once because only the side effect is
            // needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
            // transaction, that one is still open after endTransaction, and compaction is skipped
            // instead of failing.
            if (!db.inTransaction()) {
                // Rebuilds the file so the space freed by the deletes is returned to the file
                // system rather than kept as free pages.
                db.execSQL("VACUUM")
            }
        }
    }

    // Builds the tracker that tells observers when these tables change. The two empty maps mean no
    // shadow tables and no views are tracked. The names must cover every table, or writes to a
    // missing one would never notify observers.
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            HashMap(0),
            HashMap(0),
            "AppticsDeviceInfo",
            "AppticsJwtInfo",
            "AppticsUserInfo",
            "EngagementStats",
            "NonFatalStats",
            "CrashStats",
            "FeedbackEntity",
            "AttachmentEntity",
            "ANRStats",
            "PNStats"
        )

    // Builds the SupportSQLiteOpenHelper through which the database is opened. The RoomOpenHelper
    // callback inside it decides on each open whether to create, migrate, destroy or only validate
    // the schema, against expected version 10.
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings after the delegate are the identity hash and a legacy hash.
        // RoomOpenHelper compares them with the value stored in room_master_table, and a mismatch
        // on an existing file fails the open rather than reading rows with an unexpected layout.
        val _openCallback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(10) {
                    // Runs on a new database file. It creates the ten tables and the unique index,
                    // then records the identity hash that later opens check.
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        // Statements run in list order: each table, and the index right after
                        // AppticsUserInfo, on which it depends. Every statement uses IF NOT
                        // EXISTS, so objects that already exist are skipped without error.
                        APPTICS_SCHEMA.forEach { db.execSQL(it) }
                        // Room's bookkeeping table. Its single row holds the hash that
                        // RoomOpenHelper reads back on every later open.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // INSERT OR REPLACE keeps exactly one row at id 42 however often it runs.
                        // This value must equal the identity-hash argument passed to
                        // RoomOpenHelper below, so the two change together.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '604ca822edc81379206ca257df7be2f3')")
                    }

                    // Runs when Room falls back to destructive migration. It drops all ten tables
                    // so createAllTables can rebuild them empty, which discards every stored row,
                    // then notifies each builder callback.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        // IF EXISTS lets the drop succeed on a file that lacks some of these
                        // tables. Dropping AppticsUserInfo also removes its unique index.
                        db.execSQL("DROP TABLE IF EXISTS `AppticsDeviceInfo`")
                        db.execSQL("DROP TABLE IF EXISTS `AppticsJwtInfo`")
                        db.execSQL("DROP TABLE IF EXISTS `AppticsUserInfo`")
                        db.execSQL("DROP TABLE IF EXISTS `EngagementStats`")
                        db.execSQL("DROP TABLE IF EXISTS `NonFatalStats`")
                        db.execSQL("DROP TABLE IF EXISTS `CrashStats`")
                        db.execSQL("DROP TABLE IF EXISTS `FeedbackEntity`")
                        db.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`")
                        db.execSQL("DROP TABLE IF EXISTS `ANRStats`")
                        db.execSQL("DROP TABLE IF EXISTS `PNStats`")
                        // Callbacks are notified only after every drop, so each sees the tables
                        // already gone. mCallbacks is null when no callback was registered on the
                        // builder.
                        mCallbacks?.let { callbacks ->
                            for (i in callbacks.indices) {
                                val callback = callbacks[i]
                                callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Runs once after createAllTables on a new file and forwards onCreate to every
                    // registered callback in registration order. With no callbacks, it does
                    // nothing.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val registeredCallbacks = mCallbacks
                        if (registeredCallbacks != null) {
                            val callbacks = mCallbacks
                            // Iterated by index in registration order. The list was null-checked
                            // just above through registeredCallbacks.
                            val size = callbacks!!.size
                            for (i in 0 until size) {
                                val callback = callbacks[i]
                                callback.onCreate(db)
                            }
                        }
                    }

                    // Runs on every successful open, after any creation, migration and validation
                    // are done.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // Stored before anything else so the database object has a live connection
                        // by the time the tracker and the callbacks use it.
                        mDatabase = db
                        // Sets up the invalidation tracker on this connection before any callback
                        // runs, so writes made from a callback's onOpen are already tracked.
                        internalInitInvalidationTracker(db)
                        // Callbacks receive onOpen in registration order, only after mDatabase and
                        // the tracker are ready.
                        val registeredCallbacks = mCallbacks
                        if (registeredCallbacks != null) {
                            val callbacks = mCallbacks
                            val size = callbacks!!.size
                            for (i in 0 until size) {
                                val callback = callbacks[i]
                                callback.onOpen(db)
                            }
                        }
                    }

                    // Called by RoomOpenHelper just before it runs migrations on an existing file.
                    override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        // Removes the triggers Room uses to keep FTS tables in sync, so migrations
                        // that rewrite tables do not fire them. None of the tables in this schema
                        // is an FTS table.
                        dropFtsSyncTriggers(db)
                    }

                    // Checks that every table in the file matches what the DAOs expect.
                    // RoomOpenHelper calls it after creating or migrating the tables, and a false
                    // result makes it fail the open with the returned message. Tables are checked
                    // in APPTICS_SCHEMA order, and the first mismatch returns immediately, so
                    // later tables are not examined.
                    public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        // Capacity 32 equals AppticsDeviceInfo's column count, so the map never
                        // grows while it is filled. Every other table sizes its map to its own
                        // column count in the same way.
                        val _columnsAppticsDeviceInfo = HashMap<String, TableInfo.Column>(32)
                        // Arguments are: name, declared type, not-null flag, primary-key position
                        // (0 means not part of the key), default value, and a trailing 1 shared by
                        // every column. Each column must agree with the CREATE statement in
                        // APPTICS_SCHEMA.
                        _columnsAppticsDeviceInfo.put(
                            "uuid",
                            TableInfo.Column("uuid", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "model",
                            TableInfo.Column("model", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "deviceType",
                            TableInfo.Column("deviceType", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appVersionName",
                            TableInfo.Column("appVersionName", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appVersionCode",
                            TableInfo.Column("appVersionCode", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "serviceProvider",
                            TableInfo.Column("serviceProvider", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "timeZone",
                            TableInfo.Column("timeZone", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "ram",
                            TableInfo.Column("ram", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "rom",
                            TableInfo.Column("rom", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "osVersion",
                            TableInfo.Column("osVersion", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "screenWidth",
                            TableInfo.Column("screenWidth", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "screenHeight",
                            TableInfo.Column("screenHeight", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsAppVersionId",
                            TableInfo.Column("appticsAppVersionId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsAppReleaseVersionId",
                            TableInfo.Column("appticsAppReleaseVersionId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsPlatformId",
                            TableInfo.Column("appticsPlatformId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsFrameworkId",
                            TableInfo.Column("appticsFrameworkId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsAaid",
                            TableInfo.Column("appticsAaid", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsApid",
                            TableInfo.Column("appticsApid", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsMapId",
                            TableInfo.Column("appticsMapId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "appticsRsaKey",
                            TableInfo.Column("appticsRsaKey", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "isDirty",
                            TableInfo.Column("isDirty", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "isAnonDirty",
                            TableInfo.Column("isAnonDirty", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "isValid",
                            TableInfo.Column("isValid", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "deviceTypeId",
                            TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "timeZoneId",
                            TableInfo.Column("timeZoneId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "modelId",
                            TableInfo.Column("modelId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "deviceId",
                            TableInfo.Column("deviceId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "anonymousId",
                            TableInfo.Column("anonymousId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "osVersionId",
                            TableInfo.Column("osVersionId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "flagTime",
                            TableInfo.Column("flagTime", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsDeviceInfo.put(
                            "os",
                            TableInfo.Column("os", "TEXT", true, 0, null, 1)
                        )
                        // Key position 1 makes rowId the first and only key column, matching
                        // `rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL`. The AUTOINCREMENT
                        // keyword is not part of this comparison.
                        _columnsAppticsDeviceInfo.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        // Empty foreign-key set: the live table must declare no foreign keys.
                        // Adding a REFERENCES clause to the CREATE statement alone would therefore
                        // fail validation.
                        val _foreignKeysAppticsDeviceInfo = HashSet<Nothing>(0)
                        // No indices are expected on AppticsDeviceInfo. A CREATE INDEX added to
                        // the schema needs a matching entry here.
                        val _indicesAppticsDeviceInfo = HashSet<TableInfo.Index>(0)
                        // The expected description assembled from the maps above. It is compared
                        // as a whole with the live description read below.
                        val _infoAppticsDeviceInfo = TableInfo(
                            "AppticsDeviceInfo",
                            _columnsAppticsDeviceInfo,
                            _foreignKeysAppticsDeviceInfo,
                            _indicesAppticsDeviceInfo
                        )
                        // Reads the table's actual columns, foreign keys and indices from the
                        // opened file. A missing table reads back with no columns and so can never
                        // match.
                        val _existingAppticsDeviceInfo = TableInfo.read(db, "AppticsDeviceInfo")
                        if (!_infoAppticsDeviceInfo.equals(_existingAppticsDeviceInfo)) {
                            // The message includes both descriptions, so a failed open shows
                            // exactly which column or index differs.
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "AppticsDeviceInfo(com.zoho.apptics.core.device.AppticsDeviceInfo).\n Expected:\n" + _infoAppticsDeviceInfo + "\n Found:\n" + _existingAppticsDeviceInfo
                            )
                        }
                        // AppticsJwtInfo expects seven columns keyed by the text column
                        // mappedDeviceId instead of an integer rowId.
                        val _columnsAppticsJwtInfo = HashMap<String, TableInfo.Column>(7)
                        // Key position 1 on a TEXT column matches `PRIMARY KEY(mappedDeviceId)` in
                        // the table's CREATE statement.
                        _columnsAppticsJwtInfo.put(
                            "mappedDeviceId",
                            TableInfo.Column("mappedDeviceId", "TEXT", true, 1, null, 1)
                        )
                        _columnsAppticsJwtInfo.put(
                            "authToken",
                            TableInfo.Column("authToken", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsJwtInfo.put(
                            "fetchedTimeInMillis",
                            TableInfo.Column("fetchedTimeInMillis", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsJwtInfo.put(
                            "isAnonymous",
                            TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsJwtInfo.put(
                            "anonymousIdTime",
                            TableInfo.Column("anonymousIdTime", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsJwtInfo.put(
                            "mappedIdForRefresh",
                            TableInfo.Column("mappedIdForRefresh", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsJwtInfo.put(
                            "mappedUserIds",
                            TableInfo.Column("mappedUserIds", "TEXT", true, 0, null, 1)
                        )
                        val _foreignKeysAppticsJwtInfo = HashSet<Nothing>(0)
                        val _indicesAppticsJwtInfo = HashSet<TableInfo.Index>(0)
                        val _infoAppticsJwtInfo = TableInfo(
                            "AppticsJwtInfo",
                            _columnsAppticsJwtInfo,
                            _foreignKeysAppticsJwtInfo,
                            _indicesAppticsJwtInfo
                        )
                        val _existingAppticsJwtInfo = TableInfo.read(db, "AppticsJwtInfo")
                        if (!_infoAppticsJwtInfo.equals(_existingAppticsJwtInfo)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "AppticsJwtInfo(com.zoho.apptics.core.jwt.AppticsJwtInfo).\n Expected:\n" + _infoAppticsJwtInfo + "\n Found:\n" + _existingAppticsJwtInfo
                            )
                        }
                        // AppticsUserInfo expects ten columns plus one unique index, the only
                        // index in the schema.
                        val _columnsAppticsUserInfo = HashMap<String, TableInfo.Column>(10)
                        _columnsAppticsUserInfo.put(
                            "userId",
                            TableInfo.Column("userId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "appVersionId",
                            TableInfo.Column("appVersionId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "isCurrent",
                            TableInfo.Column("isCurrent", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "appticsUserId",
                            TableInfo.Column("appticsUserId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "orgId",
                            TableInfo.Column("orgId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "appticsOrgId",
                            TableInfo.Column("appticsOrgId", "TEXT", true, 0, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "fromOldSDK",
                            TableInfo.Column("fromOldSDK", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAppticsUserInfo.put(
                            "isCustomerTracked",
                            TableInfo.Column("isCustomerTracked", "INTEGER", true, 0, null, 1)
                        )
                        // userProperties is the only column in the whole schema with a false
                        // not-null flag, matching its CREATE definition, which has no NOT NULL.
                        _columnsAppticsUserInfo.put(
                            "userProperties",
                            TableInfo.Column("userProperties", "TEXT", false, 0, null, 1)
                        )
                        val _foreignKeysAppticsUserInfo = HashSet<Nothing>(0)
                        // Capacity 1 for the one expected index.
                        val _indicesAppticsUserInfo = HashSet<TableInfo.Index>(1)
                        // Must match the CREATE UNIQUE INDEX statement in name, uniqueness, column
                        // order and sort order. Example: rows with (userId, orgId) of ("u1","o1")
                        // and ("u1","o2") can coexist, but a second ("u1","o1") is rejected by
                        // SQLite.
                        _indicesAppticsUserInfo.add(
                            TableInfo.Index(
                                "index_AppticsUserInfo_userId_orgId",
                                true,
                                Arrays.asList("userId", "orgId"),
                                Arrays.asList("ASC", "ASC")
                            )
                        )
                        val _infoAppticsUserInfo = TableInfo(
                            "AppticsUserInfo",
                            _columnsAppticsUserInfo,
                            _foreignKeysAppticsUserInfo,
                            _indicesAppticsUserInfo
                        )
                        val _existingAppticsUserInfo = TableInfo.read(db, "AppticsUserInfo")
                        if (!_infoAppticsUserInfo.equals(_existingAppticsUserInfo)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "AppticsUserInfo(com.zoho.apptics.core.user.AppticsUserInfo).\n Expected:\n" + _infoAppticsUserInfo + "\n Found:\n" + _existingAppticsUserInfo
                            )
                        }
                        // EngagementStats expects nine columns with rowId as key, and no indices
                        // or foreign keys.
                        val _columnsEngagementStats = HashMap<String, TableInfo.Column>(9)
                        _columnsEngagementStats.put(
                            "deviceRowId",
                            TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "userRowId",
                            TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "sessionStartTime",
                            TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "statsJson",
                            TableInfo.Column("statsJson", "TEXT", true, 0, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "syncFailedCounter",
                            TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "retryCount",
                            TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "firstAttemptTimestamp",
                            TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        _columnsEngagementStats.put(
                            "lastAttemptTimestamp",
                            TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        val _foreignKeysEngagementStats = HashSet<Nothing>(0)
                        val _indicesEngagementStats = HashSet<TableInfo.Index>(0)
                        val _infoEngagementStats = TableInfo(
                            "EngagementStats",
                            _columnsEngagementStats,
                            _foreignKeysEngagementStats,
                            _indicesEngagementStats
                        )
                        val _existingEngagementStats = TableInfo.read(db, "EngagementStats")
                        if (!_infoEngagementStats.equals(_existingEngagementStats)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "EngagementStats(com.zoho.apptics.core.engage.EngagementStats).\n Expected:\n" + _infoEngagementStats + "\n Found:\n" + _existingEngagementStats
                            )
                        }
                        // NonFatalStats expects ten columns: CrashStats' nine plus sessionId, with
                        // its JSON in nonFatalJson.
                        val _columnsNonFatalStats = HashMap<String, TableInfo.Column>(10)
                        _columnsNonFatalStats.put(
                            "deviceRowId",
                            TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "userRowId",
                            TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1)
                        )
                        // sessionId is the column that sets this table apart from CrashStats. All
                        // of its other columns match CrashStats apart from the JSON column name.
                        _columnsNonFatalStats.put(
                            "sessionId",
                            TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "nonFatalJson",
                            TableInfo.Column("nonFatalJson", "TEXT", true, 0, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "syncFailedCounter",
                            TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "sessionStartTime",
                            TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "retryCount",
                            TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "firstAttemptTimestamp",
                            TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        _columnsNonFatalStats.put(
                            "lastAttemptTimestamp",
                            TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        val _foreignKeysNonFatalStats = HashSet<Nothing>(0)
                        val _indicesNonFatalStats = HashSet<TableInfo.Index>(0)
                        val _infoNonFatalStats = TableInfo(
                            "NonFatalStats",
                            _columnsNonFatalStats,
                            _foreignKeysNonFatalStats,
                            _indicesNonFatalStats
                        )
                        val _existingNonFatalStats = TableInfo.read(db, "NonFatalStats")
                        if (!_infoNonFatalStats.equals(_existingNonFatalStats)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "NonFatalStats(com.zoho.apptics.core.exceptions.NonFatalStats).\n Expected:\n" + _infoNonFatalStats + "\n Found:\n" + _existingNonFatalStats
                            )
                        }
                        // CrashStats expects nine columns, all not null, keyed by rowId.
                        val _columnsCrashStats = HashMap<String, TableInfo.Column>(9)
                        _columnsCrashStats.put(
                            "deviceRowId",
                            TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsCrashStats.put(
                            "userRowId",
                            TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsCrashStats.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsCrashStats.put(
                            "crashJson",
                            TableInfo.Column("crashJson", "TEXT", true, 0, null, 1)
                        )
                        _columnsCrashStats.put(
                            "syncFailedCounter",
                            TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1)
                        )
                        _columnsCrashStats.put(
                            "sessionStartTime",
                            TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, 1)
                        )
                        _columnsCrashStats.put(
                            "retryCount",
                            TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1)
                        )
                        _columnsCrashStats.put(
                            "firstAttemptTimestamp",
                            TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        _columnsCrashStats.put(
                            "lastAttemptTimestamp",
                            TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        val _foreignKeysCrashStats = HashSet<Nothing>(0)
                        val _indicesCrashStats = HashSet<TableInfo.Index>(0)
                        val _infoCrashStats = TableInfo(
                            "CrashStats",
                            _columnsCrashStats,
                            _foreignKeysCrashStats,
                            _indicesCrashStats
                        )
                        val _existingCrashStats = TableInfo.read(db, "CrashStats")
                        if (!_infoCrashStats.equals(_existingCrashStats)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "CrashStats(com.zoho.apptics.core.exceptions.CrashStats).\n Expected:\n" + _infoCrashStats + "\n Found:\n" + _existingCrashStats
                            )
                        }
                        // FeedbackEntity expects seven columns. guestMam is a not-null TEXT
                        // column, so every insert must supply a value, even if it is empty.
                        val _columnsFeedbackEntity = HashMap<String, TableInfo.Column>(7)
                        _columnsFeedbackEntity.put(
                            "deviceRowId",
                            TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsFeedbackEntity.put(
                            "userRowId",
                            TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsFeedbackEntity.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsFeedbackEntity.put(
                            "feedbackId",
                            TableInfo.Column("feedbackId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsFeedbackEntity.put(
                            "feedInfoJson",
                            TableInfo.Column("feedInfoJson", "TEXT", true, 0, null, 1)
                        )
                        _columnsFeedbackEntity.put(
                            "guestMam",
                            TableInfo.Column("guestMam", "TEXT", true, 0, null, 1)
                        )
                        _columnsFeedbackEntity.put(
                            "syncFailedCounter",
                            TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1)
                        )
                        val _foreignKeysFeedbackEntity = HashSet<Nothing>(0)
                        val _indicesFeedbackEntity = HashSet<TableInfo.Index>(0)
                        val _infoFeedbackEntity = TableInfo(
                            "FeedbackEntity",
                            _columnsFeedbackEntity,
                            _foreignKeysFeedbackEntity,
                            _indicesFeedbackEntity
                        )
                        val _existingFeedbackEntity = TableInfo.read(db, "FeedbackEntity")
                        if (!_infoFeedbackEntity.equals(_existingFeedbackEntity)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "FeedbackEntity(com.zoho.apptics.core.feedback.FeedbackEntity).\n Expected:\n" + _infoFeedbackEntity + "\n Found:\n" + _existingFeedbackEntity
                            )
                        }
                        // AttachmentEntity expects seven columns. feedbackRowId is a plain integer
                        // with no foreign key to FeedbackEntity, so deleting a feedback row does
                        // not remove its attachment rows inside SQLite.
                        val _columnsAttachmentEntity = HashMap<String, TableInfo.Column>(7)
                        _columnsAttachmentEntity.put(
                            "feedbackRowId",
                            TableInfo.Column("feedbackRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAttachmentEntity.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsAttachmentEntity.put(
                            "fileUri",
                            TableInfo.Column("fileUri", "TEXT", true, 0, null, 1)
                        )
                        _columnsAttachmentEntity.put(
                            "isLogFile",
                            TableInfo.Column("isLogFile", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAttachmentEntity.put(
                            "isDiagnosticsFile",
                            TableInfo.Column("isDiagnosticsFile", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAttachmentEntity.put(
                            "isImageFile",
                            TableInfo.Column("isImageFile", "INTEGER", true, 0, null, 1)
                        )
                        _columnsAttachmentEntity.put(
                            "syncFailedCounter",
                            TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1)
                        )
                        val _foreignKeysAttachmentEntity = HashSet<Nothing>(0)
                        val _indicesAttachmentEntity = HashSet<TableInfo.Index>(0)
                        val _infoAttachmentEntity = TableInfo(
                            "AttachmentEntity",
                            _columnsAttachmentEntity,
                            _foreignKeysAttachmentEntity,
                            _indicesAttachmentEntity
                        )
                        val _existingAttachmentEntity = TableInfo.read(db, "AttachmentEntity")
                        if (!_infoAttachmentEntity.equals(_existingAttachmentEntity)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "AttachmentEntity(com.zoho.apptics.core.feedback.AttachmentEntity).\n Expected:\n" + _infoAttachmentEntity + "\n Found:\n" + _existingAttachmentEntity
                            )
                        }
                        // ANRStats expects ten columns. timeStamp occupies the place that
                        // sessionId has in NonFatalStats.
                        val _columnsANRStats = HashMap<String, TableInfo.Column>(10)
                        _columnsANRStats.put(
                            "deviceRowId",
                            TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsANRStats.put(
                            "userRowId",
                            TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1)
                        )
                        // timeStamp is an INTEGER and not null, like every other time column in
                        // these stats tables.
                        _columnsANRStats.put(
                            "timeStamp",
                            TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1)
                        )
                        _columnsANRStats.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsANRStats.put(
                            "anrJson",
                            TableInfo.Column("anrJson", "TEXT", true, 0, null, 1)
                        )
                        _columnsANRStats.put(
                            "syncFailedCounter",
                            TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1)
                        )
                        _columnsANRStats.put(
                            "sessionStartTime",
                            TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, 1)
                        )
                        _columnsANRStats.put(
                            "retryCount",
                            TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1)
                        )
                        _columnsANRStats.put(
                            "firstAttemptTimestamp",
                            TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        _columnsANRStats.put(
                            "lastAttemptTimestamp",
                            TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, 1)
                        )
                        val _foreignKeysANRStats = HashSet<Nothing>(0)
                        val _indicesANRStats = HashSet<TableInfo.Index>(0)
                        val _infoANRStats = TableInfo(
                            "ANRStats",
                            _columnsANRStats,
                            _foreignKeysANRStats,
                            _indicesANRStats
                        )
                        val _existingANRStats = TableInfo.read(db, "ANRStats")
                        if (!_infoANRStats.equals(_existingANRStats)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "ANRStats(com.zoho.apptics.core.exceptions.ANRStats).\n Expected:\n" + _infoANRStats + "\n Found:\n" + _existingANRStats
                            )
                        }
                        // PNStats expects seven columns. Its CREATE statement lists rowId first,
                        // but insertion order into the map is irrelevant because columns are
                        // matched by name.
                        val _columnsPNStats = HashMap<String, TableInfo.Column>(7)
                        // Key position 1 again marks rowId as the single-column primary key.
                        _columnsPNStats.put(
                            "rowId",
                            TableInfo.Column("rowId", "INTEGER", true, 1, null, 1)
                        )
                        _columnsPNStats.put(
                            "deviceRowId",
                            TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsPNStats.put(
                            "isAnon",
                            TableInfo.Column("isAnon", "INTEGER", true, 0, null, 1)
                        )
                        _columnsPNStats.put(
                            "status",
                            TableInfo.Column("status", "INTEGER", true, 0, null, 1)
                        )
                        _columnsPNStats.put(
                            "timeStamp",
                            TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1)
                        )
                        _columnsPNStats.put(
                            "notificationId",
                            TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1)
                        )
                        _columnsPNStats.put(
                            "syncFailedCounter",
                            TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1)
                        )
                        val _foreignKeysPNStats = HashSet<Nothing>(0)
                        val _indicesPNStats = HashSet<TableInfo.Index>(0)
                        val _infoPNStats = TableInfo(
                            "PNStats",
                            _columnsPNStats,
                            _foreignKeysPNStats,
                            _indicesPNStats
                        )
                        val _existingPNStats = TableInfo.read(db, "PNStats")
                        if (!_infoPNStats.equals(_existingPNStats)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "PNStats(com.zoho.apptics.pns.PNStats).\n Expected:\n" + _infoPNStats + "\n Found:\n" + _existingPNStats
                            )
                        }
                        // Reached only when all ten tables matched their expected descriptions.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "604ca822edc81379206ca257df7be2f3",
                "0ff0f9a3d603a0d8627122693ddfebb8"
            )
        // The configuration carries the context, the file name given to the builder, and the
        // RoomOpenHelper as callback. A null name yields an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // Uses the factory chosen on the builder to create the helper. `!!` throws if config
        // carries no factory.
        val _helper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        // Opening is deferred: the file is not touched until a readable or writable database is
        // first requested from this helper.
        return _helper
    }

    // No auto-migrations are declared. An upgrade from a lower version therefore relies on
    // migrations passed to the builder or on destructive fallback.
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<Migration> {
        return Arrays.asList()
    }

    // Empty set because no auto-migration needs a spec class supplied at build time.
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    // Maps each DAO interface to the type converters it requires. Every list is empty, so the
    // builder does not need any converter for these DAOs.
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Each of the ten DAOs exposed by the getters above has an entry here, and a newly added
        // DAO needs one as well.
        _typeConvertersMap.put(DeviceDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(JwtDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(EngagementDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(NonFatalDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CrashDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FeedbackDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(AttachmentDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ANRDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PNStatsDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }
}
