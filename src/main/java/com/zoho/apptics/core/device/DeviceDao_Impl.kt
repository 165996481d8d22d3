/*
 * Stores and reads AppticsDeviceInfo rows in one SQLite table through Room. On writes, each of 32
 * columns is matched to an entity property by bind position. On reads that return an entity, each
 * column is found by name. The three write paths (insert, update and reset) each open an explicit
 * transaction inside CoroutinesRoom.execute, so a thrown exception rolls the table back. The four
 * read paths each take a pooled RoomSQLiteQuery, run it on Room's query path with a
 * CancellationSignal, and close the cursor and release the query in a finally block. The insertion
 * adapter, update adapter and shared reset statement are built once in init and reused by every
 * later call.
 */
package com.zoho.apptics.core.device

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable

/**
 * Implements DeviceDao for AppticsDB_Impl. All seven suspend methods hand their work to
 * CoroutinesRoom.execute, so a caller needs a coroutine but not a background thread of its own.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "RemoveExplicitTypeArguments", "PrivatePropertyName", "unused", "ObjectPropertyName", "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
internal class DeviceDao_Impl(
  __db: AppticsDB_Impl,
) : `DeviceDao` {
  /**
   * Kept as the plain RoomDatabase type. Every method uses it for transactions, for
   * CoroutinesRoom.execute and for query, and both adapters and the reset statement are bound to
   * this same instance.
   */
  private val __db: RoomDatabase

  /**
   * Writes one entity with the INSERT built in init. insertDeviceInfo reaches it only through
   * insertAndReturnId, so the caller gets back the rowid of the new row.
   */
  private val __insertionAdapterOfAppticsDeviceInfo: EntityInsertionAdapter<AppticsDeviceInfo>

  /**
   * Rewrites every column of the row whose rowId equals the entity's rowId. Only updateDeviceInfo
   * uses it.
   */
  private val __updateAdapterOfAppticsDeviceInfo: EntityDeletionOrUpdateAdapter<AppticsDeviceInfo>

  /**
   * Holds the single parameterless reset UPDATE. acquire hands out a compiled statement, and
   * resetDevices must give it back with release once per call.
   */
  private val __preparedStmtOfResetDevices: SharedSQLiteStatement

  /**
   * The fields are assigned here, not at their declarations. The anonymous adapters capture the
   * constructor parameter __db, which is the same object stored in the field.
   */
  init {
    this.__db = __db
    // The adapter compiles this INSERT once and keeps it. For each entity, bind fills the
    // placeholders before the statement runs.
    this.__insertionAdapterOfAppticsDeviceInfo = object : EntityInsertionAdapter<AppticsDeviceInfo>(__db) {
      // This column order fixes the positions used in bind below: uuid is 1 and rowId is 32. The
      // last placeholder is wrapped in nullif(?, 0), so an entity whose rowId is still 0 is
      // written with a NULL rowId. If rowId is the table's integer primary key, SQLite then picks
      // the next key; any non-zero rowId is stored as given. OR ABORT makes a constraint clash,
      // such as a duplicate rowId, stop the statement and throw.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `AppticsDeviceInfo` (`uuid`,`model`,`deviceType`,`appVersionName`,`appVersionCode`,`serviceProvider`,`timeZone`,`ram`,`rom`,`osVersion`,`screenWidth`,`screenHeight`,`appticsAppVersionId`,`appticsAppReleaseVersionId`,`appticsPlatformId`,`appticsFrameworkId`,`appticsAaid`,`appticsApid`,`appticsMapId`,`appticsRsaKey`,`isDirty`,`isAnonDirty`,`isValid`,`deviceTypeId`,`timeZoneId`,`modelId`,`deviceId`,`anonymousId`,`osVersionId`,`flagTime`,`os`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

      // Binds the entity by position, 1 to 32, in exactly the column order of createQuery. Adding
      // or moving a column means changing both places together, or values land in the wrong
      // columns. A null String property becomes SQL NULL, not an empty string.
      protected override fun bind(statement: SupportSQLiteStatement, value: AppticsDeviceInfo): Unit {
        if (value.uuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.uuid)
        }
        if (value.model == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.model)
        }
        if (value.deviceType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.deviceType)
        }
        if (value.appVersionName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.appVersionName)
        }
        if (value.appVersionCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.appVersionCode)
        }
        if (value.serviceProvider == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.serviceProvider)
        }
        if (value.timeZone == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.timeZone)
        }
        if (value.ram == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.ram)
        }
        if (value.rom == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.rom)
        }
        if (value.osVersion == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.osVersion)
        }
        if (value.screenWidth == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.screenWidth)
        }
        if (value.screenHeight == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.screenHeight)
        }
        if (value.appticsAppVersionId == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.appticsAppVersionId)
        }
        if (value.appticsAppReleaseVersionId == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.appticsAppReleaseVersionId)
        }
        if (value.appticsPlatformId == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.appticsPlatformId)
        }
        if (value.appticsFrameworkId == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.appticsFrameworkId)
        }
        if (value.appticsAaid == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.appticsAaid)
        }
        if (value.appticsApid == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, value.appticsApid)
        }
        if (value.appticsMapId == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, value.appticsMapId)
        }
        if (value.appticsRsaKey == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, value.appticsRsaKey)
        }
        // Booleans are stored as 1 or 0. The readers below turn any non-zero value back into true.
        val _tmp: Int = if (value.isDirty) 1 else 0
        statement.bindLong(21, _tmp.toLong())
        val _tmp_1: Int = if (value.isAnonDirty) 1 else 0
        statement.bindLong(22, _tmp_1.toLong())
        val _tmp_2: Int = if (value.isValid) 1 else 0
        statement.bindLong(23, _tmp_2.toLong())
        // The three long ids are bound directly with no null branch, so these properties cannot be
        // null. After resetDevices the stored values are -1.
        statement.bindLong(24, value.deviceTypeId)
        statement.bindLong(25, value.timeZoneId)
        statement.bindLong(26, value.modelId)
        // deviceId, anonymousId and os are mutable properties. Kotlin cannot smart-cast them after
        // the null check, so the !! restates the check. The property is read twice: once for the
        // test and once to bind.
        if (value.deviceId == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, value.deviceId!!)
        }
        if (value.anonymousId == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, value.anonymousId!!)
        }
        // osVersionId and flagTime follow the same rule as the ids above: non-null longs bound
        // directly. resetDevices later sets osVersionId to -1 and flagTime to 0.
        statement.bindLong(29, value.osVersionId)
        statement.bindLong(30, value.flagTime)
        if (value.os == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, value.os!!)
        }
        // rowId is an Int widened to Long. A value of 0 here becomes NULL through the nullif in
        // the query.
        statement.bindLong(32, value.rowId.toLong())
      }
    }
    // A second compiled statement, separate from the insert. It is only ever reached through
    // handle in updateDeviceInfo.
    this.__updateAdapterOfAppticsDeviceInfo = object : EntityDeletionOrUpdateAdapter<AppticsDeviceInfo>(__db) {
      // Sets all 32 columns, rowId included, and finds the target row by the same rowId, so rowId
      // is written back unchanged. An entity whose rowId matches no row changes nothing and raises
      // no error. OR ABORT stops the statement and throws on a constraint clash.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `AppticsDeviceInfo` SET `uuid` = ?,`model` = ?,`deviceType` = ?,`appVersionName` = ?,`appVersionCode` = ?,`serviceProvider` = ?,`timeZone` = ?,`ram` = ?,`rom` = ?,`osVersion` = ?,`screenWidth` = ?,`screenHeight` = ?,`appticsAppVersionId` = ?,`appticsAppReleaseVersionId` = ?,`appticsPlatformId` = ?,`appticsFrameworkId` = ?,`appticsAaid` = ?,`appticsApid` = ?,`appticsMapId` = ?,`appticsRsaKey` = ?,`isDirty` = ?,`isAnonDirty` = ?,`isValid` = ?,`deviceTypeId` = ?,`timeZoneId` = ?,`modelId` = ?,`deviceId` = ?,`anonymousId` = ?,`osVersionId` = ?,`flagTime` = ?,`os` = ?,`rowId` = ? WHERE `rowId` = ?"

      // Uses the same positions 1 to 32 as the insertion bind, plus position 33 for the WHERE
      // clause. For an entity with rowId 7, positions 32 and 33 both receive 7. Changing the
      // column list means updating both bind methods and both SQL strings.
      protected override fun bind(statement: SupportSQLiteStatement, value: AppticsDeviceInfo): Unit {
        if (value.uuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.uuid)
        }
        if (value.model == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.model)
        }
        if (value.deviceType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.deviceType)
        }
        if (value.appVersionName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.appVersionName)
        }
        if (value.appVersionCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.appVersionCode)
        }
        if (value.serviceProvider == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.serviceProvider)
        }
        if (value.timeZone == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.timeZone)
        }
        if (value.ram == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.ram)
        }
        if (value.rom == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.rom)
        }
        if (value.osVersion == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.osVersion)
        }
        if (value.screenWidth == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.screenWidth)
        }
        if (value.screenHeight == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.screenHeight)
        }
        if (value.appticsAppVersionId == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.appticsAppVersionId)
        }
        if (value.appticsAppReleaseVersionId == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.appticsAppReleaseVersionId)
        }
        if (value.appticsPlatformId == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.appticsPlatformId)
        }
        if (value.appticsFrameworkId == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.appticsFrameworkId)
        }
        if (value.appticsAaid == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.appticsAaid)
        }
        if (value.appticsApid == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, value.appticsApid)
        }
        if (value.appticsMapId == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, value.appticsMapId)
        }
        if (value.appticsRsaKey == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, value.appticsRsaKey)
        }
        // Stored as 1 or 0, the same encoding the insertion bind uses, so rows written either way
        // read back alike.
        val _tmp: Int = if (value.isDirty) 1 else 0
        statement.bindLong(21, _tmp.toLong())
        val _tmp_1: Int = if (value.isAnonDirty) 1 else 0
        statement.bindLong(22, _tmp_1.toLong())
        val _tmp_2: Int = if (value.isValid) 1 else 0
        statement.bindLong(23, _tmp_2.toLong())
        statement.bindLong(24, value.deviceTypeId)
        statement.bindLong(25, value.timeZoneId)
        statement.bindLong(26, value.modelId)
        if (value.deviceId == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, value.deviceId!!)
        }
        if (value.anonymousId == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, value.anonymousId!!)
        }
        statement.bindLong(29, value.osVersionId)
        statement.bindLong(30, value.flagTime)
        if (value.os == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, value.os!!)
        }
        statement.bindLong(32, value.rowId.toLong())
        // Position 33 is the placeholder in WHERE rowId = ?. Because it gets the same value as
        // position 32, the row keeps its key.
        statement.bindLong(33, value.rowId.toLong())
      }
    }
    // Built once and shared. createQuery runs when a statement is compiled, and acquire hands back
    // the cached compiled statement whenever it is not already in use.
    this.__preparedStmtOfResetDevices = object : SharedSQLiteStatement(__db) {
      // The table name is written in capitals. SQLite matches table names without regard to case,
      // so this targets the same table as every other query here. uuid, model and the other
      // descriptive text columns are left as they were. deviceId and anonymousId become '' rather
      // than NULL, so the readers' !! checks still pass and a reset row can still be loaded.
      protected override fun createQuery(): String {
        // Clears the flags and server-assigned ids of every stored device row.
        val _query: String =
            "UPDATE APPTICSDEVICEINFO SET isAnonDirty = 0, isDirty = 0, isValid = 0, deviceTypeId = -1, timeZoneId = -1, modelId = -1, osVersionId = -1, deviceId = '', anonymousId = '', flagTime = 0"
        return _query
      }
    }
  }

  /**
   * Runs on Room's transaction path (second argument true) and returns the rowid that
   * insertAndReturnId reports for the new row. An exception from the insert, such as the OR ABORT
   * failure, skips setTransactionSuccessful. endTransaction then rolls back, and the exception
   * reaches the suspended caller. When the entity's rowId was 0, the return value is the rowid
   * SQLite assigned.
   */
  public override suspend fun insertDeviceInfo(device: AppticsDeviceInfo): Long = run {
    CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        // The true flag picks Room's transaction dispatcher. beginTransaction is what actually
        // opens the transaction that groups this write.
        __db.beginTransaction()
        try {
          // insertAndReturnId fills the statement through the adapter's bind, runs it and returns
          // the rowid of the inserted row.
          val _result: Long = __insertionAdapterOfAppticsDeviceInfo.insertAndReturnId(device)
          // The success mark is set only after the insert has returned. That mark is what lets
          // endTransaction commit rather than roll back.
          __db.setTransactionSuccessful()
          return@call _result
        } finally {
          // endTransaction must run even on failure, or the connection would stay inside an open
          // transaction. Without the success mark it rolls back.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Applies the update adapter inside a transaction. handle returns the number of changed rows,
   * but that count is not passed on, so the method returns Unit whether zero or one row matched.
   */
  public override suspend fun updateDeviceInfo(info: AppticsDeviceInfo): Unit = run {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        __db.beginTransaction()
        try {
          // handle binds the entity through the update adapter's bind and runs the UPDATE inside
          // this transaction. A constraint failure therefore leaves the row as it was and
          // propagates to the caller.
          __updateAdapterOfAppticsDeviceInfo.handle(info)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Looks up one row by its key and returns null when no row has that rowId. The argument is bound
   * before execute, while the pooled query still belongs to this call. Passing false as the
   * transaction flag runs the read on Room's query path without opening a transaction.
   */
  public override suspend fun getDeviceInfoWithRowId(rowid: Int): AppticsDeviceInfo? = run {
    val _sql: String = "SELECT * FROM AppticsDeviceInfo WHERE rowId = ?"
    // acquire takes the SQL and its placeholder count, here 1. RoomSQLiteQuery objects come from a
    // shared pool, so each must be released exactly once, which the finally below does.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // SQLite placeholders count from 1, so the single ? in the query is index 1.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, rowid.toLong())
    // Passed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsDeviceInfo?> {
      public override fun call(): AppticsDeviceInfo? {
        // The false argument is maybeCopy: the cursor is used as returned and stays open until the
        // finally closes it.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name once per query, so the physical column order of SELECT *
          // does not matter. A missing column throws IllegalArgumentException before any row is
          // read.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_cursor, "model")
          val _cursorIndexOfDeviceType: Int = getColumnIndexOrThrow(_cursor, "deviceType")
          val _cursorIndexOfAppVersionName: Int = getColumnIndexOrThrow(_cursor, "appVersionName")
          val _cursorIndexOfAppVersionCode: Int = getColumnIndexOrThrow(_cursor, "appVersionCode")
          val _cursorIndexOfServiceProvider: Int = getColumnIndexOrThrow(_cursor, "serviceProvider")
          val _cursorIndexOfTimeZone: Int = getColumnIndexOrThrow(_cursor, "timeZone")
          val _cursorIndexOfRam: Int = getColumnIndexOrThrow(_cursor, "ram")
          val _cursorIndexOfRom: Int = getColumnIndexOrThrow(_cursor, "rom")
          val _cursorIndexOfOsVersion: Int = getColumnIndexOrThrow(_cursor, "osVersion")
          val _cursorIndexOfScreenWidth: Int = getColumnIndexOrThrow(_cursor, "screenWidth")
          val _cursorIndexOfScreenHeight: Int = getColumnIndexOrThrow(_cursor, "screenHeight")
          val _cursorIndexOfAppticsAppVersionId: Int = getColumnIndexOrThrow(_cursor,
              "appticsAppVersionId")
          val _cursorIndexOfAppticsAppReleaseVersionId: Int = getColumnIndexOrThrow(_cursor,
              "appticsAppReleaseVersionId")
          val _cursorIndexOfAppticsPlatformId: Int = getColumnIndexOrThrow(_cursor,
              "appticsPlatformId")
          val _cursorIndexOfAppticsFrameworkId: Int = getColumnIndexOrThrow(_cursor,
              "appticsFrameworkId")
          val _cursorIndexOfAppticsAaid: Int = getColumnIndexOrThrow(_cursor, "appticsAaid")
          val _cursorIndexOfAppticsApid: Int = getColumnIndexOrThrow(_cursor, "appticsApid")
          val _cursorIndexOfAppticsMapId: Int = getColumnIndexOrThrow(_cursor, "appticsMapId")
          val _cursorIndexOfAppticsRsaKey: Int = getColumnIndexOrThrow(_cursor, "appticsRsaKey")
          val _cursorIndexOfIsDirty: Int = getColumnIndexOrThrow(_cursor, "isDirty")
          val _cursorIndexOfIsAnonDirty: Int = getColumnIndexOrThrow(_cursor, "isAnonDirty")
          val _cursorIndexOfIsValid: Int = getColumnIndexOrThrow(_cursor, "isValid")
          val _cursorIndexOfDeviceTypeId: Int = getColumnIndexOrThrow(_cursor, "deviceTypeId")
          val _cursorIndexOfTimeZoneId: Int = getColumnIndexOrThrow(_cursor, "timeZoneId")
          val _cursorIndexOfModelId: Int = getColumnIndexOrThrow(_cursor, "modelId")
          val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
          val _cursorIndexOfAnonymousId: Int = getColumnIndexOrThrow(_cursor, "anonymousId")
          val _cursorIndexOfOsVersionId: Int = getColumnIndexOrThrow(_cursor, "osVersionId")
          val _cursorIndexOfFlagTime: Int = getColumnIndexOrThrow(_cursor, "flagTime")
          val _cursorIndexOfOs: Int = getColumnIndexOrThrow(_cursor, "os")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          // _result is assigned on exactly one branch: a built entity when the cursor has a first
          // row, or null when the query matched nothing.
          val _result: AppticsDeviceInfo?
          if (_cursor.moveToFirst()) {
            // Each text column is read as null when it holds SQL NULL, and as its string
            // otherwise. The nulls are only rejected later, when the constructor is called.
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpModel: String?
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel)
            }
            val _tmpDeviceType: String?
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType)
            }
            val _tmpAppVersionName: String?
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName)
            }
            val _tmpAppVersionCode: String?
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode)
            }
            val _tmpServiceProvider: String?
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider)
            }
            val _tmpTimeZone: String?
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone)
            }
            val _tmpRam: String?
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam)
            }
            val _tmpRom: String?
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom)
            }
            val _tmpOsVersion: String?
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion)
            }
            val _tmpScreenWidth: String?
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth)
            }
            val _tmpScreenHeight: String?
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight)
            }
            val _tmpAppticsAppVersionId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAppVersionId)) {
              _tmpAppticsAppVersionId = null
            } else {
              _tmpAppticsAppVersionId = _cursor.getString(_cursorIndexOfAppticsAppVersionId)
            }
            val _tmpAppticsAppReleaseVersionId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAppReleaseVersionId)) {
              _tmpAppticsAppReleaseVersionId = null
            } else {
              _tmpAppticsAppReleaseVersionId = _cursor.getString(_cursorIndexOfAppticsAppReleaseVersionId)
            }
            val _tmpAppticsPlatformId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsPlatformId)) {
              _tmpAppticsPlatformId = null
            } else {
              _tmpAppticsPlatformId = _cursor.getString(_cursorIndexOfAppticsPlatformId)
            }
            val _tmpAppticsFrameworkId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsFrameworkId)) {
              _tmpAppticsFrameworkId = null
            } else {
              _tmpAppticsFrameworkId = _cursor.getString(_cursorIndexOfAppticsFrameworkId)
            }
            val _tmpAppticsAaid: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAaid)) {
              _tmpAppticsAaid = null
            } else {
              _tmpAppticsAaid = _cursor.getString(_cursorIndexOfAppticsAaid)
            }
            val _tmpAppticsApid: String?
            if (_cursor.isNull(_cursorIndexOfAppticsApid)) {
              _tmpAppticsApid = null
            } else {
              _tmpAppticsApid = _cursor.getString(_cursorIndexOfAppticsApid)
            }
            val _tmpAppticsMapId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsMapId)) {
              _tmpAppticsMapId = null
            } else {
              _tmpAppticsMapId = _cursor.getString(_cursorIndexOfAppticsMapId)
            }
            val _tmpAppticsRsaKey: String?
            if (_cursor.isNull(_cursorIndexOfAppticsRsaKey)) {
              _tmpAppticsRsaKey = null
            } else {
              _tmpAppticsRsaKey = _cursor.getString(_cursorIndexOfAppticsRsaKey)
            }
            // The first twenty text columns feed the constructor, each with !!. A NULL in any of
            // them throws NullPointerException instead of returning. For a row whose model is
            // NULL, the exception leaves call and reaches the suspended caller, and the finally
            // still closes the cursor. The remaining columns are assigned to mutable properties
            // afterwards.
            _result = AppticsDeviceInfo(_tmpUuid!!,_tmpModel!!,_tmpDeviceType!!,_tmpAppVersionName!!,_tmpAppVersionCode!!,_tmpServiceProvider!!,_tmpTimeZone!!,_tmpRam!!,_tmpRom!!,_tmpOsVersion!!,_tmpScreenWidth!!,_tmpScreenHeight!!,_tmpAppticsAppVersionId!!,_tmpAppticsAppReleaseVersionId!!,_tmpAppticsPlatformId!!,_tmpAppticsFrameworkId!!,_tmpAppticsAaid!!,_tmpAppticsApid!!,_tmpAppticsMapId!!,_tmpAppticsRsaKey!!)
            val _cursorIndexOfIsDirty_1: Int = _cursorIndexOfIsDirty
            val _tmpIsDirty: Boolean
            // Any non-zero stored value reads as true, so both 1 and 2 give true and only 0 gives
            // false.
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty_1) != 0
            _result.isDirty = _tmpIsDirty
            val _cursorIndexOfIsAnonDirty_1: Int = _cursorIndexOfIsAnonDirty
            val _tmpIsAnonDirty: Boolean
            _tmpIsAnonDirty = _cursor.getInt(_cursorIndexOfIsAnonDirty_1) != 0
            _result.isAnonDirty = _tmpIsAnonDirty
            val _cursorIndexOfIsValid_1: Int = _cursorIndexOfIsValid
            val _tmpIsValid: Boolean
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid_1) != 0
            _result.isValid = _tmpIsValid
            // These longs are read without a null check. After resetDevices they read back as -1.
            _result.deviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId)
            _result.timeZoneId = _cursor.getLong(_cursorIndexOfTimeZoneId)
            _result.modelId = _cursor.getLong(_cursorIndexOfModelId)
            val _cursorIndexOfDeviceId_1: Int = _cursorIndexOfDeviceId
            val _tmpDeviceId: String?
            if (_cursor.isNull(_cursorIndexOfDeviceId_1)) {
              _tmpDeviceId = null
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId_1)
            }
            // A NULL deviceId throws here. resetDevices writes '' rather than NULL, so a reset row
            // still loads.
            _result.deviceId = _tmpDeviceId!!
            val _cursorIndexOfAnonymousId_1: Int = _cursorIndexOfAnonymousId
            val _tmpAnonymousId: String?
            if (_cursor.isNull(_cursorIndexOfAnonymousId_1)) {
              _tmpAnonymousId = null
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId_1)
            }
            _result.anonymousId = _tmpAnonymousId!!
            // After resetDevices, osVersionId reads -1 and flagTime reads 0.
            _result.osVersionId = _cursor.getLong(_cursorIndexOfOsVersionId)
            _result.flagTime = _cursor.getLong(_cursorIndexOfFlagTime)
            val _cursorIndexOfOs_1: Int = _cursorIndexOfOs
            val _tmpOs: String?
            if (_cursor.isNull(_cursorIndexOfOs_1)) {
              _tmpOs = null
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs_1)
            }
            // os is the third String assigned after construction, with the same rule: a NULL os
            // throws here.
            _result.os = _tmpOs!!
            // rowId is read as Int to match the entity. The write side widens it to Long when
            // binding.
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
          } else {
            _result = null
          }
          return@call _result
        } finally {
          // The cursor is closed before the pooled query is released, on success and on exception
          // alike.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the row with the highest rowId, or null when the table is empty. No filter is applied,
   * so a row cleared by resetDevices, with deviceId '' and ids of -1, is returned just like a
   * filled one. With rows 3, 5 and 9 stored, the result is row 9.
   */
  public override suspend fun getDeviceInfo(): AppticsDeviceInfo? = run {
    val _sql: String = "SELECT * FROM AppticsDeviceInfo ORDER BY rowId DESC LIMIT 1"
    // The query has no placeholders, so the count passed to acquire is 0 and nothing is bound
    // before execute.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Like the other reads, this runs with false as the transaction flag and with its own
    // CancellationSignal.
    CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsDeviceInfo?> {
      public override fun call(): AppticsDeviceInfo? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column lookup and mapping here match getDeviceInfoWithRowId exactly. A change to the
          // entity's columns must be made in all three entity readers.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_cursor, "model")
          val _cursorIndexOfDeviceType: Int = getColumnIndexOrThrow(_cursor, "deviceType")
          val _cursorIndexOfAppVersionName: Int = getColumnIndexOrThrow(_cursor, "appVersionName")
          val _cursorIndexOfAppVersionCode: Int = getColumnIndexOrThrow(_cursor, "appVersionCode")
          val _cursorIndexOfServiceProvider: Int = getColumnIndexOrThrow(_cursor, "serviceProvider")
          val _cursorIndexOfTimeZone: Int = getColumnIndexOrThrow(_cursor, "timeZone")
          val _cursorIndexOfRam: Int = getColumnIndexOrThrow(_cursor, "ram")
          val _cursorIndexOfRom: Int = getColumnIndexOrThrow(_cursor, "rom")
          val _cursorIndexOfOsVersion: Int = getColumnIndexOrThrow(_cursor, "osVersion")
          val _cursorIndexOfScreenWidth: Int = getColumnIndexOrThrow(_cursor, "screenWidth")
          val _cursorIndexOfScreenHeight: Int = getColumnIndexOrThrow(_cursor, "screenHeight")
          val _cursorIndexOfAppticsAppVersionId: Int = getColumnIndexOrThrow(_cursor,
              "appticsAppVersionId")
          val _cursorIndexOfAppticsAppReleaseVersionId: Int = getColumnIndexOrThrow(_cursor,
              "appticsAppReleaseVersionId")
          val _cursorIndexOfAppticsPlatformId: Int = getColumnIndexOrThrow(_cursor,
              "appticsPlatformId")
          val _cursorIndexOfAppticsFrameworkId: Int = getColumnIndexOrThrow(_cursor,
              "appticsFrameworkId")
          val _cursorIndexOfAppticsAaid: Int = getColumnIndexOrThrow(_cursor, "appticsAaid")
          val _cursorIndexOfAppticsApid: Int = getColumnIndexOrThrow(_cursor, "appticsApid")
          val _cursorIndexOfAppticsMapId: Int = getColumnIndexOrThrow(_cursor, "appticsMapId")
          val _cursorIndexOfAppticsRsaKey: Int = getColumnIndexOrThrow(_cursor, "appticsRsaKey")
          val _cursorIndexOfIsDirty: Int = getColumnIndexOrThrow(_cursor, "isDirty")
          val _cursorIndexOfIsAnonDirty: Int = getColumnIndexOrThrow(_cursor, "isAnonDirty")
          val _cursorIndexOfIsValid: Int = getColumnIndexOrThrow(_cursor, "isValid")
          val _cursorIndexOfDeviceTypeId: Int = getColumnIndexOrThrow(_cursor, "deviceTypeId")
          val _cursorIndexOfTimeZoneId: Int = getColumnIndexOrThrow(_cursor, "timeZoneId")
          val _cursorIndexOfModelId: Int = getColumnIndexOrThrow(_cursor, "modelId")
          val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
          val _cursorIndexOfAnonymousId: Int = getColumnIndexOrThrow(_cursor, "anonymousId")
          val _cursorIndexOfOsVersionId: Int = getColumnIndexOrThrow(_cursor, "osVersionId")
          val _cursorIndexOfFlagTime: Int = getColumnIndexOrThrow(_cursor, "flagTime")
          val _cursorIndexOfOs: Int = getColumnIndexOrThrow(_cursor, "os")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _result: AppticsDeviceInfo?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpModel: String?
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel)
            }
            val _tmpDeviceType: String?
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType)
            }
            val _tmpAppVersionName: String?
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName)
            }
            val _tmpAppVersionCode: String?
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode)
            }
            val _tmpServiceProvider: String?
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider)
            }
            val _tmpTimeZone: String?
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone)
            }
            val _tmpRam: String?
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam)
            }
            val _tmpRom: String?
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom)
            }
            val _tmpOsVersion: String?
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion)
            }
            val _tmpScreenWidth: String?
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth)
            }
            val _tmpScreenHeight: String?
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight)
            }
            val _tmpAppticsAppVersionId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAppVersionId)) {
              _tmpAppticsAppVersionId = null
            } else {
              _tmpAppticsAppVersionId = _cursor.getString(_cursorIndexOfAppticsAppVersionId)
            }
            val _tmpAppticsAppReleaseVersionId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAppReleaseVersionId)) {
              _tmpAppticsAppReleaseVersionId = null
            } else {
              _tmpAppticsAppReleaseVersionId = _cursor.getString(_cursorIndexOfAppticsAppReleaseVersionId)
            }
            val _tmpAppticsPlatformId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsPlatformId)) {
              _tmpAppticsPlatformId = null
            } else {
              _tmpAppticsPlatformId = _cursor.getString(_cursorIndexOfAppticsPlatformId)
            }
            val _tmpAppticsFrameworkId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsFrameworkId)) {
              _tmpAppticsFrameworkId = null
            } else {
              _tmpAppticsFrameworkId = _cursor.getString(_cursorIndexOfAppticsFrameworkId)
            }
            val _tmpAppticsAaid: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAaid)) {
              _tmpAppticsAaid = null
            } else {
              _tmpAppticsAaid = _cursor.getString(_cursorIndexOfAppticsAaid)
            }
            val _tmpAppticsApid: String?
            if (_cursor.isNull(_cursorIndexOfAppticsApid)) {
              _tmpAppticsApid = null
            } else {
              _tmpAppticsApid = _cursor.getString(_cursorIndexOfAppticsApid)
            }
            val _tmpAppticsMapId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsMapId)) {
              _tmpAppticsMapId = null
            } else {
              _tmpAppticsMapId = _cursor.getString(_cursorIndexOfAppticsMapId)
            }
            val _tmpAppticsRsaKey: String?
            if (_cursor.isNull(_cursorIndexOfAppticsRsaKey)) {
              _tmpAppticsRsaKey = null
            } else {
              _tmpAppticsRsaKey = _cursor.getString(_cursorIndexOfAppticsRsaKey)
            }
            // Same twenty-column constructor check as in getDeviceInfoWithRowId. Because only the
            // newest row is read, a NULL text column in an older row does not affect this call.
            _result = AppticsDeviceInfo(_tmpUuid!!,_tmpModel!!,_tmpDeviceType!!,_tmpAppVersionName!!,_tmpAppVersionCode!!,_tmpServiceProvider!!,_tmpTimeZone!!,_tmpRam!!,_tmpRom!!,_tmpOsVersion!!,_tmpScreenWidth!!,_tmpScreenHeight!!,_tmpAppticsAppVersionId!!,_tmpAppticsAppReleaseVersionId!!,_tmpAppticsPlatformId!!,_tmpAppticsFrameworkId!!,_tmpAppticsAaid!!,_tmpAppticsApid!!,_tmpAppticsMapId!!,_tmpAppticsRsaKey!!)
            val _cursorIndexOfIsDirty_1: Int = _cursorIndexOfIsDirty
            val _tmpIsDirty: Boolean
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty_1) != 0
            _result.isDirty = _tmpIsDirty
            val _cursorIndexOfIsAnonDirty_1: Int = _cursorIndexOfIsAnonDirty
            val _tmpIsAnonDirty: Boolean
            _tmpIsAnonDirty = _cursor.getInt(_cursorIndexOfIsAnonDirty_1) != 0
            _result.isAnonDirty = _tmpIsAnonDirty
            val _cursorIndexOfIsValid_1: Int = _cursorIndexOfIsValid
            val _tmpIsValid: Boolean
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid_1) != 0
            _result.isValid = _tmpIsValid
            _result.deviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId)
            _result.timeZoneId = _cursor.getLong(_cursorIndexOfTimeZoneId)
            _result.modelId = _cursor.getLong(_cursorIndexOfModelId)
            val _cursorIndexOfDeviceId_1: Int = _cursorIndexOfDeviceId
            val _tmpDeviceId: String?
            if (_cursor.isNull(_cursorIndexOfDeviceId_1)) {
              _tmpDeviceId = null
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId_1)
            }
            _result.deviceId = _tmpDeviceId!!
            val _cursorIndexOfAnonymousId_1: Int = _cursorIndexOfAnonymousId
            val _tmpAnonymousId: String?
            if (_cursor.isNull(_cursorIndexOfAnonymousId_1)) {
              _tmpAnonymousId = null
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId_1)
            }
            _result.anonymousId = _tmpAnonymousId!!
            _result.osVersionId = _cursor.getLong(_cursorIndexOfOsVersionId)
            _result.flagTime = _cursor.getLong(_cursorIndexOfFlagTime)
            val _cursorIndexOfOs_1: Int = _cursorIndexOfOs
            val _tmpOs: String?
            if (_cursor.isNull(_cursorIndexOfOs_1)) {
              _tmpOs = null
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs_1)
            }
            _result.os = _tmpOs!!
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
          } else {
            _result = null
          }
          return@call _result
        } finally {
          // Closing and releasing happen in finally, so even a NullPointerException from the
          // mapping above still returns the pooled query.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Finds the newest row whose deviceId equals key, taking the highest rowId when several rows
   * share the key. A null key is bound as SQL NULL, and deviceId = NULL is never true in SQL, so a
   * null key gives null. An empty key matches rows cleared by resetDevices, since reset writes
   * deviceId ''.
   */
  public override suspend fun getDeviceByKey(key: String?): AppticsDeviceInfo? = run {
    // ORDER BY rowId DESC LIMIT 1 keeps only the newest match, so rows with duplicate deviceId
    // values cause no error.
    val _sql: String = "SELECT * FROM AppticsDeviceInfo WHERE deviceId = ? ORDER BY rowId DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // Both branches fill the same single placeholder at index 1. Only the bind call differs with
    // the key's nullness.
    if (key == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, key)
    }
    // Handed to CoroutinesRoom.execute like the other reads, which cancels it when the calling
    // coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsDeviceInfo?> {
      public override fun call(): AppticsDeviceInfo? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_cursor, "model")
          val _cursorIndexOfDeviceType: Int = getColumnIndexOrThrow(_cursor, "deviceType")
          val _cursorIndexOfAppVersionName: Int = getColumnIndexOrThrow(_cursor, "appVersionName")
          val _cursorIndexOfAppVersionCode: Int = getColumnIndexOrThrow(_cursor, "appVersionCode")
          val _cursorIndexOfServiceProvider: Int = getColumnIndexOrThrow(_cursor, "serviceProvider")
          val _cursorIndexOfTimeZone: Int = getColumnIndexOrThrow(_cursor, "timeZone")
          val _cursorIndexOfRam: Int = getColumnIndexOrThrow(_cursor, "ram")
          val _cursorIndexOfRom: Int = getColumnIndexOrThrow(_cursor, "rom")
          val _cursorIndexOfOsVersion: Int = getColumnIndexOrThrow(_cursor, "osVersion")
          val _cursorIndexOfScreenWidth: Int = getColumnIndexOrThrow(_cursor, "screenWidth")
          val _cursorIndexOfScreenHeight: Int = getColumnIndexOrThrow(_cursor, "screenHeight")
          val _cursorIndexOfAppticsAppVersionId: Int = getColumnIndexOrThrow(_cursor,
              "appticsAppVersionId")
          val _cursorIndexOfAppticsAppReleaseVersionId: Int = getColumnIndexOrThrow(_cursor,
              "appticsAppReleaseVersionId")
          val _cursorIndexOfAppticsPlatformId: Int = getColumnIndexOrThrow(_cursor,
              "appticsPlatformId")
          val _cursorIndexOfAppticsFrameworkId: Int = getColumnIndexOrThrow(_cursor,
              "appticsFrameworkId")
          val _cursorIndexOfAppticsAaid: Int = getColumnIndexOrThrow(_cursor, "appticsAaid")
          val _cursorIndexOfAppticsApid: Int = getColumnIndexOrThrow(_cursor, "appticsApid")
          val _cursorIndexOfAppticsMapId: Int = getColumnIndexOrThrow(_cursor, "appticsMapId")
          val _cursorIndexOfAppticsRsaKey: Int = getColumnIndexOrThrow(_cursor, "appticsRsaKey")
          val _cursorIndexOfIsDirty: Int = getColumnIndexOrThrow(_cursor, "isDirty")
          val _cursorIndexOfIsAnonDirty: Int = getColumnIndexOrThrow(_cursor, "isAnonDirty")
          val _cursorIndexOfIsValid: Int = getColumnIndexOrThrow(_cursor, "isValid")
          val _cursorIndexOfDeviceTypeId: Int = getColumnIndexOrThrow(_cursor, "deviceTypeId")
          val _cursorIndexOfTimeZoneId: Int = getColumnIndexOrThrow(_cursor, "timeZoneId")
          val _cursorIndexOfModelId: Int = getColumnIndexOrThrow(_cursor, "modelId")
          val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
          val _cursorIndexOfAnonymousId: Int = getColumnIndexOrThrow(_cursor, "anonymousId")
          val _cursorIndexOfOsVersionId: Int = getColumnIndexOrThrow(_cursor, "osVersionId")
          val _cursorIndexOfFlagTime: Int = getColumnIndexOrThrow(_cursor, "flagTime")
          val _cursorIndexOfOs: Int = getColumnIndexOrThrow(_cursor, "os")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _result: AppticsDeviceInfo?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpModel: String?
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel)
            }
            val _tmpDeviceType: String?
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType)
            }
            val _tmpAppVersionName: String?
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName)
            }
            val _tmpAppVersionCode: String?
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode)
            }
            val _tmpServiceProvider: String?
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider)
            }
            val _tmpTimeZone: String?
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone)
            }
            val _tmpRam: String?
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam)
            }
            val _tmpRom: String?
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom)
            }
            val _tmpOsVersion: String?
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion)
            }
            val _tmpScreenWidth: String?
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth)
            }
            val _tmpScreenHeight: String?
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight)
            }
            val _tmpAppticsAppVersionId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAppVersionId)) {
              _tmpAppticsAppVersionId = null
            } else {
              _tmpAppticsAppVersionId = _cursor.getString(_cursorIndexOfAppticsAppVersionId)
            }
            val _tmpAppticsAppReleaseVersionId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAppReleaseVersionId)) {
              _tmpAppticsAppReleaseVersionId = null
            } else {
              _tmpAppticsAppReleaseVersionId = _cursor.getString(_cursorIndexOfAppticsAppReleaseVersionId)
            }
            val _tmpAppticsPlatformId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsPlatformId)) {
              _tmpAppticsPlatformId = null
            } else {
              _tmpAppticsPlatformId = _cursor.getString(_cursorIndexOfAppticsPlatformId)
            }
            val _tmpAppticsFrameworkId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsFrameworkId)) {
              _tmpAppticsFrameworkId = null
            } else {
              _tmpAppticsFrameworkId = _cursor.getString(_cursorIndexOfAppticsFrameworkId)
            }
            val _tmpAppticsAaid: String?
            if (_cursor.isNull(_cursorIndexOfAppticsAaid)) {
              _tmpAppticsAaid = null
            } else {
              _tmpAppticsAaid = _cursor.getString(_cursorIndexOfAppticsAaid)
            }
            val _tmpAppticsApid: String?
            if (_cursor.isNull(_cursorIndexOfAppticsApid)) {
              _tmpAppticsApid = null
            } else {
              _tmpAppticsApid = _cursor.getString(_cursorIndexOfAppticsApid)
            }
            val _tmpAppticsMapId: String?
            if (_cursor.isNull(_cursorIndexOfAppticsMapId)) {
              _tmpAppticsMapId = null
            } else {
              _tmpAppticsMapId = _cursor.getString(_cursorIndexOfAppticsMapId)
            }
            val _tmpAppticsRsaKey: String?
            if (_cursor.isNull(_cursorIndexOfAppticsRsaKey)) {
              _tmpAppticsRsaKey = null
            } else {
              _tmpAppticsRsaKey = _cursor.getString(_cursorIndexOfAppticsRsaKey)
            }
            // Same twenty-column constructor check as the other entity readers. A matching row
            // with any NULL text column throws rather than returning null.
            _result = AppticsDeviceInfo(_tmpUuid!!,_tmpModel!!,_tmpDeviceType!!,_tmpAppVersionName!!,_tmpAppVersionCode!!,_tmpServiceProvider!!,_tmpTimeZone!!,_tmpRam!!,_tmpRom!!,_tmpOsVersion!!,_tmpScreenWidth!!,_tmpScreenHeight!!,_tmpAppticsAppVersionId!!,_tmpAppticsAppReleaseVersionId!!,_tmpAppticsPlatformId!!,_tmpAppticsFrameworkId!!,_tmpAppticsAaid!!,_tmpAppticsApid!!,_tmpAppticsMapId!!,_tmpAppticsRsaKey!!)
            val _cursorIndexOfIsDirty_1: Int = _cursorIndexOfIsDirty
            val _tmpIsDirty: Boolean
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty_1) != 0
            _result.isDirty = _tmpIsDirty
            val _cursorIndexOfIsAnonDirty_1: Int = _cursorIndexOfIsAnonDirty
            val _tmpIsAnonDirty: Boolean
            _tmpIsAnonDirty = _cursor.getInt(_cursorIndexOfIsAnonDirty_1) != 0
            _result.isAnonDirty = _tmpIsAnonDirty
            val _cursorIndexOfIsValid_1: Int = _cursorIndexOfIsValid
            val _tmpIsValid: Boolean
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid_1) != 0
            _result.isValid = _tmpIsValid
            _result.deviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId)
            _result.timeZoneId = _cursor.getLong(_cursorIndexOfTimeZoneId)
            _result.modelId = _cursor.getLong(_cursorIndexOfModelId)
            val _cursorIndexOfDeviceId_1: Int = _cursorIndexOfDeviceId
            val _tmpDeviceId: String?
            if (_cursor.isNull(_cursorIndexOfDeviceId_1)) {
              _tmpDeviceId = null
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId_1)
            }
            // The WHERE clause matched deviceId against key, and that match requires a non-null
            // key. So whenever a row is found, deviceId is non-null and this !! passes.
            _result.deviceId = _tmpDeviceId!!
            val _cursorIndexOfAnonymousId_1: Int = _cursorIndexOfAnonymousId
            val _tmpAnonymousId: String?
            if (_cursor.isNull(_cursorIndexOfAnonymousId_1)) {
              _tmpAnonymousId = null
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId_1)
            }
            _result.anonymousId = _tmpAnonymousId!!
            _result.osVersionId = _cursor.getLong(_cursorIndexOfOsVersionId)
            _result.flagTime = _cursor.getLong(_cursorIndexOfFlagTime)
            val _cursorIndexOfOs_1: Int = _cursorIndexOfOs
            val _tmpOs: String?
            if (_cursor.isNull(_cursorIndexOfOs_1)) {
              _tmpOs = null
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs_1)
            }
            // Unlike deviceId, os is not constrained by the WHERE clause, so a NULL os in the
            // matched row still throws here.
            _result.os = _tmpOs!!
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
          } else {
            _result = null
          }
          return@call _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a String rather than an entity, so no column-name lookup or entity mapping is needed.
   * The single selected column is read by position.
   */
  public override suspend fun getAllDevices(): String? = run {
    // Only the uuid of one row is returned: the row with the highest rowId among those with a
    // non-empty deviceId and isValid = 1. A NULL deviceId also fails deviceId != '', because a
    // comparison with NULL is never true. A row cleared by resetDevices fails both tests, so
    // this returns null after a reset until a row is filled in again.
    val _sql: String = "SELECT uuid FROM AppticsDeviceInfo WHERE deviceId != '' AND isValid = 1 ORDER BY rowId DESC LIMIT 1"
    // No placeholders, so the count is 0. The literal '' and 1 in the SQL are fixed and need no
    // binding.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // Column 0 is uuid, the only column selected. A stored NULL uuid also yields null, the
            // same result as when no row matches.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          return@call _result
        } finally {
          _cursor.close()
          // The pooled query is released after the cursor closes, whichever branch produced the
          // result.
          _statement.release()
        }
      }
    })
  }

  /**
   * Acquires the shared compiled statement before opening the transaction and gives it back after
   * ending it, both inside the finally path. On an empty table the call succeeds and changes
   * nothing. An exception from the UPDATE rolls back and propagates to the caller.
   */
  public override suspend fun resetDevices(): Unit = run {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        // acquire sits outside the try. If it throws, no transaction has been opened yet, so there
        // is nothing to end or release.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfResetDevices.acquire()
        __db.beginTransaction()
        try {
          // One call updates all rows at once. The count of changed rows that executeUpdateDelete
          // returns is not used.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // Each acquire needs one matching release. Without it the shared statement would stay
          // marked in use, and every later acquire would compile a fresh statement instead of
          // reusing it.
          __preparedStmtOfResetDevices.release(_stmt)
        }
      }
    })
  }
}
