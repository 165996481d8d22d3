/*
 * Maps Reminder objects to and from rows of the Reminder table, using SQLite connections supplied
 * by the RoomDatabase. Each public DAO method wraps its work in performBlocking. The writes
 * (insert, update, delete, updateDueDate, deleteById) run on a writable connection inside a
 * transaction, and the lookups run read-only without one. Whole-entity writes go through three
 * adapters built once in init, which bind a Reminder's fields to positional parameters. The other
 * queries live in the companion object and DaoQuery; each prepares its own statement and closes it
 * in a finally block. Dates pass through one shared Converters instance, nullable Booleans are
 * stored as 1, 0 or NULL, and each lookup returns at most the first matching row, or null.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

/**
 * Implements ReminderDao against the database passed in. The constructor parameter has the same
 * name as the private field, and init copies it across before building the adapters.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ReminderDao_Impl(
  __db: RoomDatabase,
) : ReminderDao {
  /**
   * One Converters instance handles every Date-to-Long and Long-to-Date step in this class, in
   * both the adapters and the companion lookups. It is set in its declaration, which comes before
   * init, and the companion functions reach it through their dao argument.
   */
  private val __converters: Converters = Converters()

  /**
   * The database handed to performBlocking by every public method; it is assigned in init from the
   * constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and used only by insertReminder; it performs the INSERT OR REPLACE and
   * reports the new row id.
   */
  private val __insertAdapterOfReminder: EntityInsertAdapter<Reminder>

  /**
   * Built once in init and used only by deleteReminder; it removes the row whose reminderId
   * matches the entity.
   */
  private val __deleteAdapterOfReminder: EntityDeleteOrUpdateAdapter<Reminder>

  /**
   * Built once in init and used only by updateReminder; it rewrites all 17 columns of the row
   * whose reminderId matches the entity.
   */
  private val __updateAdapterOfReminder: EntityDeleteOrUpdateAdapter<Reminder>
  /**
   * Property initialisers and init run in source order, so __converters already exists here. The
   * adapters created below only call it later, from bind, when a write actually happens.
   */
  init {
    this.__db = __db
    // The 17 column names in createQuery line up one-to-one with parameter indexes 1 to 17 in
    // bind. Adding or reordering a column in Reminder means changing the list and every index
    // after it, here and in the update adapter.
    this.__insertAdapterOfReminder = object : EntityInsertAdapter<Reminder>() {
      // OR REPLACE means a row that conflicts on a unique or primary key, such as one with the
      // same reminderId, is deleted and replaced instead of the insert failing. nullif(?, 0)
      // stores a reminderId of 0 as NULL. Where reminderId is the integer primary key, SQLite then
      // assigns the key itself: binding 0 creates a row with a fresh id, while binding 42 writes
      // or replaces row 42.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Reminder` (`reminderId`,`type`,`recurrence_value`,`reminder_time`,`latitude`,`longitude`,`city`,`removed`,`status`,`created_date`,`modified_date`,`modelType`,`read`,`modelId`,`uploadRemLocalVer`,`uploadRemRemoteVer`,`remoteReminderId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds every field in column order. Each nullable field is checked first, so an absent
      // value is stored as SQL NULL and not as a placeholder value.
      protected override fun bind(statement: SQLiteStatement, entity: Reminder) {
        // reminderId and type at indexes 1 and 2, like status at index 9, are bound without null
        // checks because the Reminder properties they come from are non-null.
        statement.bindLong(1, entity.reminderId)
        statement.bindText(2, entity.type)
        val _tmpRecurrence_value: String? = entity.recurrence_value
        if (_tmpRecurrence_value == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRecurrence_value)
        }
        // Dates go through dateToTimestamp. A Long result is bound as an integer and a null result
        // as NULL. created_date, modified_date, uploadRemLocalVer and uploadRemRemoteVer follow
        // the same pattern below.
        val _tmpReminder_time: Long? = __converters.dateToTimestamp(entity.reminder_time)
        if (_tmpReminder_time == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpReminder_time)
        }
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLatitude)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLongitude)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCity)
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL. The lookups that filter on removed = 0 therefore see only rows written with
        // false; rows written with null never match that filter.
        val _tmp: Int? = entity.removed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp.toLong())
        }
        // status is a non-null Int widened to Long here; the lookups narrow it back with toInt().
        statement.bindLong(9, entity.status.toLong())
        val _tmpCreated_date: Long? = __converters.dateToTimestamp(entity.created_date)
        if (_tmpCreated_date == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpCreated_date)
        }
        val _tmpModified_date: Long? = __converters.dateToTimestamp(entity.modified_date)
        if (_tmpModified_date == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpModified_date)
        }
        // modelType is a nullable Int. deleteById compares this column with 8, so rows stored with
        // NULL here are never removed by that query.
        val _tmpModelType: Int? = entity.modelType
        if (_tmpModelType == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpModelType.toLong())
        }
        // read uses the same 1 / 0 / NULL encoding as removed.
        val _tmp_1: Int? = entity.read?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1.toLong())
        }
        // A null modelId is stored as NULL. findByModelId compares with IS, so a null argument
        // there can match these rows.
        val _tmpModelId: Long? = entity.modelId
        if (_tmpModelId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpModelId)
        }
        val _tmpUploadRemLocalVer: Long? = __converters.dateToTimestamp(entity.uploadRemLocalVer)
        if (_tmpUploadRemLocalVer == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpUploadRemLocalVer)
        }
        val _tmpUploadRemRemoteVer: Long? = __converters.dateToTimestamp(entity.uploadRemRemoteVer)
        if (_tmpUploadRemRemoteVer == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpUploadRemRemoteVer)
        }
        val _tmpRemoteReminderId: String? = entity.remoteReminderId
        if (_tmpRemoteReminderId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpRemoteReminderId)
        }
      }
    }
    // Deletes by primary key alone and ignores every other field of the Reminder passed in, so a
    // Reminder with only reminderId set is enough. A reminderId that matches no row deletes
    // nothing and raises no error.
    this.__deleteAdapterOfReminder = object : EntityDeleteOrUpdateAdapter<Reminder>() {
      protected override fun createQuery(): String = "DELETE FROM `Reminder` WHERE `reminderId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Reminder) {
        statement.bindLong(1, entity.reminderId)
      }
    }
    // Update adapter with 18 parameters: 17 for the SET list and an 18th for the WHERE clause.
    this.__updateAdapterOfReminder = object : EntityDeleteOrUpdateAdapter<Reminder>() {
      // SET reminderId and WHERE reminderId both receive entity.reminderId, so the key is
      // rewritten to itself and the row is found by its current id. An id that matches no row
      // changes nothing. OR REPLACE settles a uniqueness conflict caused by the new values by
      // deleting the other row instead of aborting.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `Reminder` SET `reminderId` = ?,`type` = ?,`recurrence_value` = ?,`reminder_time` = ?,`latitude` = ?,`longitude` = ?,`city` = ?,`removed` = ?,`status` = ?,`created_date` = ?,`modified_date` = ?,`modelType` = ?,`read` = ?,`modelId` = ?,`uploadRemLocalVer` = ?,`uploadRemRemoteVer` = ?,`remoteReminderId` = ? WHERE `reminderId` = ?"

      // Indexes 1 to 17 are bound exactly as in the insert adapter; when a column changes, keep
      // the two bind methods in step.
      protected override fun bind(statement: SQLiteStatement, entity: Reminder) {
        statement.bindLong(1, entity.reminderId)
        statement.bindText(2, entity.type)
        val _tmpRecurrence_value: String? = entity.recurrence_value
        if (_tmpRecurrence_value == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRecurrence_value)
        }
        val _tmpReminder_time: Long? = __converters.dateToTimestamp(entity.reminder_time)
        if (_tmpReminder_time == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpReminder_time)
        }
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLatitude)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLongitude)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCity)
        }
        val _tmp: Int? = entity.removed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp.toLong())
        }
        statement.bindLong(9, entity.status.toLong())
        val _tmpCreated_date: Long? = __converters.dateToTimestamp(entity.created_date)
        if (_tmpCreated_date == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpCreated_date)
        }
        val _tmpModified_date: Long? = __converters.dateToTimestamp(entity.modified_date)
        if (_tmpModified_date == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpModified_date)
        }
        val _tmpModelType: Int? = entity.modelType
        if (_tmpModelType == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpModelType.toLong())
        }
        val _tmp_1: Int? = entity.read?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1.toLong())
        }
        val _tmpModelId: Long? = entity.modelId
        if (_tmpModelId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpModelId)
        }
        val _tmpUploadRemLocalVer: Long? = __converters.dateToTimestamp(entity.uploadRemLocalVer)
        if (_tmpUploadRemLocalVer == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpUploadRemLocalVer)
        }
        val _tmpUploadRemRemoteVer: Long? = __converters.dateToTimestamp(entity.uploadRemRemoteVer)
        if (_tmpUploadRemRemoteVer == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpUploadRemRemoteVer)
        }
        val _tmpRemoteReminderId: String? = entity.remoteReminderId
        if (_tmpRemoteReminderId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpRemoteReminderId)
        }
        // Index 18 fills the WHERE clause. If it were left unbound, SQLite would treat it as NULL,
        // reminderId = NULL matches no row, and every update would silently do nothing.
        statement.bindLong(18, entity.reminderId)
      }
    }
  }

  /**
   * The arguments false, true mean not read-only and in a transaction, so the insert runs in a
   * transaction on a writable connection and the call blocks until it completes. The result is the
   * row id that insertReminder returns.
   */
  public override fun insert(reminder: Reminder): Long = performBlocking(__db, false, true) { _connection -> insertReminder(reminder, this, _connection) }

  /**
   * Returns Unit, and the changed-row count from handle is dropped, so the caller cannot tell
   * whether any row with that reminderId existed.
   */
  public override fun update(reminder: Reminder): Unit = performBlocking(__db, false, true) { _connection -> updateReminder(reminder, this, _connection) }

  /**
   * Like update, this discards the deleted-row count, so deleting a Reminder that is not stored
   * returns normally.
   */
  public override fun delete(reminder: Reminder): Unit = performBlocking(__db, false, true) { _connection -> deleteReminder(reminder, this, _connection) }

  /**
   * The arguments are passed on in a different order: time becomes the reminderId to match and
   * localVer becomes the new uploadRemRemoteVer. For example, updateDueDate(5, d) sets
   * uploadRemRemoteVer of row 5 to the timestamp of d and touches no other column.
   */
  public override fun updateDueDate(time: Long, localVer: Date): Unit = performBlocking(__db, false, true) { _connection -> updateUploadRemRemoteVer(this, localVer, time, _connection) }

  /**
   * Lookups pass true, false, meaning read-only and no transaction. This one searches by modelId
   * among rows whose removed is 0.
   */
  public override fun findByItemId(itemId: Long?): Reminder? = performBlocking(__db, true, false) { _connection -> findByModelId(itemId, this, _connection) }

  /**
   * Searches by reminderId with no removed filter, so it also returns rows marked removed.
   */
  public override fun findById(itemId: Long?): Reminder? = performBlocking(__db, true, false) { _connection -> findByReminderId(itemId, this, _connection) }

  /**
   * Searches by reminderId but only among rows whose removed is 0; a row that exists with removed
   * 1 or NULL gives null here, while findById still returns it.
   */
  public override fun findByTaskId(itemId: Long?): Reminder? = performBlocking(__db, true, false) { _connection -> findActiveByReminderId(itemId, this, _connection) }

  /**
   * Searches by remoteReminderId with no removed filter. A null key never matches, as traced in
   * findByRemoteReminderId.
   */
  public override fun findByKey(remoteReminderId: String?): Reminder? = performBlocking(__db, true, false) { _connection -> findByRemoteReminderId(remoteReminderId, this, _connection) }

  /**
   * Despite its parameter name, this matches modelId rather than reminderId, and it also requires
   * modelType 8.
   */
  public override fun deleteById(itemId: Long): Unit = performBlocking(__db, false, true) { _connection -> DaoQuery.deleteById(itemId, _connection) }
  /**
   * Holds the one query that needs neither an adapter nor the converters, so its function takes
   * only the connection.
   */
  private object DaoQuery {

    /**
     * Deletes every row whose modelId equals itemId and whose modelType is 8. Rows with that
     * modelId but another modelType, or NULL, stay. More than one row can go in one call, and a
     * call that matches nothing is not an error.
     */
    fun deleteById(itemId: Long, _connection: SQLiteConnection) {
      // modelType is fixed in the SQL text, so only itemId is bound, at index 1.
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Reminder WHERE modelId = ? AND modelType=8")
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId)
        // One step() runs the DELETE to completion; it returns no rows to read.
        _stmt.step()
      } finally {
        // The statement is closed in finally, so it is released even if binding or stepping
        // throws.
        _stmt.close()
      }
    }

  }

  /**
   * The query bodies are plain functions here that take the dao explicitly. This lets the lambdas
   * passed to performBlocking reach the private adapters and __converters through that argument.
   * Each function uses only the connection it is given and closes any statement it prepares before
   * returning.
   */
  public companion object {

    /**
     * Returns the first row whose remoteReminderId equals the argument, or null. Because the SQL
     * uses = rather than IS, a null argument gives NULL = NULL, which is never true, so null
     * always returns null even when rows have no remoteReminderId. There is no removed filter and
     * no ORDER BY, so with several matches SQLite decides which comes first.
     */
    fun findByRemoteReminderId(remoteReminderId: String?, dao: ReminderDao_Impl, _connection: SQLiteConnection): Reminder? {
      val _stmtSql: String = "SELECT * FROM Reminder WHERE remoteReminderId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        // The argument is bound even when null, so the placeholder is always set before the first
        // step().
        if (remoteReminderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, remoteReminderId)
        }
        // Columns are found by name because SELECT * returns them in table order.
        // getColumnIndexOrThrow throws if any of these 17 names is missing, so a schema without
        // one of them fails here, before any row is read.
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRecurrence_value: Int = getColumnIndexOrThrow(_stmt, "recurrence_value")
        val _columnIndexOfReminder_time: Int = getColumnIndexOrThrow(_stmt, "reminder_time")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modified_date")
        val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfUploadRemLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemLocalVer")
        val _columnIndexOfUploadRemRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemRemoteVer")
        val _columnIndexOfRemoteReminderId: Int = getColumnIndexOrThrow(_stmt, "remoteReminderId")
        // step() is called once. True means a row is ready and is copied into a new Reminder;
        // false means no match, and any further matching rows are never read.
        val _result: Reminder?
        if (_stmt.step()) {
          val _item: Reminder
          // Reminder is built with its no-argument constructor and then filled property by
          // property, so each property assigned below must stay settable.
          _item = Reminder()
          val _tmpReminderId: Long
          _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
          _item.reminderId = _tmpReminderId
          val _tmpType: String
          // type here, like status below, is read without an isNull check into a non-null local.
          // Every nullable column is tested with isNull first, so SQL NULL becomes Kotlin null.
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item.type = _tmpType
          val _tmpRecurrence_value: String?
          if (_stmt.isNull(_columnIndexOfRecurrence_value)) {
            _tmpRecurrence_value = null
          } else {
            _tmpRecurrence_value = _stmt.getText(_columnIndexOfRecurrence_value)
          }
          _item.recurrence_value = _tmpRecurrence_value
          val _tmpReminder_time: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReminder_time)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReminder_time)
          }
          // The raw Long, or null for a NULL column, goes to timestampToDate. The stored value is
          // whatever dateToTimestamp produced on write, so the two converter functions must stay
          // inverses for a Date to survive a round trip.
          _tmpReminder_time = dao.__converters.timestampToDate(_tmp)
          _item.reminder_time = _tmpReminder_time
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          _item.latitude = _tmpLatitude
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          _item.longitude = _tmpLongitude
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          _item.city = _tmpCity
          val _tmpRemoved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfRemoved)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          }
          // Any non-zero integer reads as true, 0 as false and NULL as null; for example, a stored
          // 2 becomes true.
          _tmpRemoved = _tmp_1?.let { it != 0 }
          _item.removed = _tmpRemoved
          val _tmpStatus: Int
          // The stored Long is narrowed to Int for the non-null status property.
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          _item.status = _tmpStatus
          val _tmpCreated_date: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreated_date = dao.__converters.timestampToDate(_tmp_2)
          _item.created_date = _tmpCreated_date
          val _tmpModified_date: Date?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModified_date = dao.__converters.timestampToDate(_tmp_3)
          _item.modified_date = _tmpModified_date
          val _tmpModelType: Int?
          if (_stmt.isNull(_columnIndexOfModelType)) {
            _tmpModelType = null
          } else {
            _tmpModelType = _stmt.getLong(_columnIndexOfModelType).toInt()
          }
          _item.modelType = _tmpModelType
          val _tmpRead: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRead)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRead).toInt()
          }
          _tmpRead = _tmp_4?.let { it != 0 }
          _item.read = _tmpRead
          val _tmpModelId: Long?
          if (_stmt.isNull(_columnIndexOfModelId)) {
            _tmpModelId = null
          } else {
            _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          }
          _item.modelId = _tmpModelId
          val _tmpUploadRemLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadRemLocalVer)
          }
          _tmpUploadRemLocalVer = dao.__converters.timestampToDate(_tmp_5)
          _item.uploadRemLocalVer = _tmpUploadRemLocalVer
          val _tmpUploadRemRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadRemRemoteVer)
          }
          _tmpUploadRemRemoteVer = dao.__converters.timestampToDate(_tmp_6)
          _item.uploadRemRemoteVer = _tmpUploadRemRemoteVer
          val _tmpRemoteReminderId: String?
          if (_stmt.isNull(_columnIndexOfRemoteReminderId)) {
            _tmpRemoteReminderId = null
          } else {
            _tmpRemoteReminderId = _stmt.getText(_columnIndexOfRemoteReminderId)
          }
          _item.remoteReminderId = _tmpRemoteReminderId
          // Every column has now been copied, so the filled Reminder becomes the result.
          _result = _item
        } else {
          // Reached when step() found no row; null is the only signal for "not found", and nothing
          // is thrown.
          _result = null
        }
        // The return runs before the finally block, so the statement is closed after the result
        // has been built.
        return _result
      } finally {
        // Closing here also covers a throw from getColumnIndexOrThrow or from reading a column.
        _stmt.close()
      }
    }

    /**
     * Returns the first row whose modelId matches and whose removed is 0. IS treats NULL as equal
     * to NULL, so a null itemId finds rows with no modelId. removed = 0 excludes both removed 1
     * and removed NULL. Example: with rows (modelId 7, removed 0) and (modelId 7, removed 1),
     * itemId 7 returns the first; if only the second existed, the result would be null.
     */
    fun findByModelId(itemId: Long?, dao: ReminderDao_Impl, _connection: SQLiteConnection): Reminder? {
      val _stmtSql: String = "SELECT * FROM Reminder WHERE modelId IS ? And removed = 0"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        // A null itemId is bound as NULL rather than skipped, which is what lets IS match rows
        // with no modelId.
        if (itemId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, itemId)
        }
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRecurrence_value: Int = getColumnIndexOrThrow(_stmt, "recurrence_value")
        val _columnIndexOfReminder_time: Int = getColumnIndexOrThrow(_stmt, "reminder_time")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modified_date")
        val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfUploadRemLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemLocalVer")
        val _columnIndexOfUploadRemRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemRemoteVer")
        val _columnIndexOfRemoteReminderId: Int = getColumnIndexOrThrow(_stmt, "remoteReminderId")
        // From here on, the row-to-Reminder mapping is the same as in findByRemoteReminderId. A
        // change to it must be made in all four lookups in this companion.
        val _result: Reminder?
        if (_stmt.step()) {
          val _item: Reminder
          _item = Reminder()
          val _tmpReminderId: Long
          _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
          _item.reminderId = _tmpReminderId
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item.type = _tmpType
          val _tmpRecurrence_value: String?
          if (_stmt.isNull(_columnIndexOfRecurrence_value)) {
            _tmpRecurrence_value = null
          } else {
            _tmpRecurrence_value = _stmt.getText(_columnIndexOfRecurrence_value)
          }
          _item.recurrence_value = _tmpRecurrence_value
          val _tmpReminder_time: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReminder_time)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReminder_time)
          }
          _tmpReminder_time = dao.__converters.timestampToDate(_tmp)
          _item.reminder_time = _tmpReminder_time
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          _item.latitude = _tmpLatitude
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          _item.longitude = _tmpLongitude
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          _item.city = _tmpCity
          val _tmpRemoved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfRemoved)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          }
          _tmpRemoved = _tmp_1?.let { it != 0 }
          _item.removed = _tmpRemoved
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          _item.status = _tmpStatus
          val _tmpCreated_date: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreated_date = dao.__converters.timestampToDate(_tmp_2)
          _item.created_date = _tmpCreated_date
          val _tmpModified_date: Date?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModified_date = dao.__converters.timestampToDate(_tmp_3)
          _item.modified_date = _tmpModified_date
          val _tmpModelType: Int?
          if (_stmt.isNull(_columnIndexOfModelType)) {
            _tmpModelType = null
          } else {
            _tmpModelType = _stmt.getLong(_columnIndexOfModelType).toInt()
          }
          _item.modelType = _tmpModelType
          val _tmpRead: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRead)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRead).toInt()
          }
          _tmpRead = _tmp_4?.let { it != 0 }
          _item.read = _tmpRead
          val _tmpModelId: Long?
          if (_stmt.isNull(_columnIndexOfModelId)) {
            _tmpModelId = null
          } else {
            _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          }
          _item.modelId = _tmpModelId
          val _tmpUploadRemLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadRemLocalVer)
          }
          _tmpUploadRemLocalVer = dao.__converters.timestampToDate(_tmp_5)
          _item.uploadRemLocalVer = _tmpUploadRemLocalVer
          val _tmpUploadRemRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadRemRemoteVer)
          }
          _tmpUploadRemRemoteVer = dao.__converters.timestampToDate(_tmp_6)
          _item.uploadRemRemoteVer = _tmpUploadRemRemoteVer
          val _tmpRemoteReminderId: String?
          if (_stmt.isNull(_columnIndexOfRemoteReminderId)) {
            _tmpRemoteReminderId = null
          } else {
            _tmpRemoteReminderId = _stmt.getText(_columnIndexOfRemoteReminderId)
          }
          _item.remoteReminderId = _tmpRemoteReminderId
          _result = _item
        } else {
          // Also reached when the only matching rows have removed set to 1 or NULL.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Sets only uploadRemRemoteVer on the row with the given reminderId. Every other column,
     * including modified_date, keeps its value. The caller, updateDueDate, supplies its time
     * argument as reminderId here.
     */
    fun updateUploadRemRemoteVer(dao: ReminderDao_Impl, localVer: Date, reminderId: Long, _connection: SQLiteConnection): Unit {
      val _stmtSql: String = "UPDATE Reminder SET uploadRemRemoteVer = ? where reminderId = ? "
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        // localVer is converted the same way as in the adapters. If the converter returns null,
        // NULL is bound and the column is cleared.
        val _tmp: Long? = dao.__converters.dateToTimestamp(localVer)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        // Index 2 belongs to the WHERE clause. A reminderId with no row updates nothing, and the
        // function still returns normally.
        _argIndex = 2
        _stmt.bindLong(_argIndex, reminderId)
        // One step() runs the UPDATE; the number of rows changed is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the same filter as findByModelId but on reminderId. IS lets a null argument match a
     * NULL key, and removed = 0 hides rows whose removed is 1 or NULL.
     */
    fun findActiveByReminderId(itemId: Long?, dao: ReminderDao_Impl, _connection: SQLiteConnection): Reminder? {
      val _stmtSql: String = "SELECT * FROM Reminder WHERE reminderId IS ? And removed = 0"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        if (itemId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          // The non-null id is bound as an integer, matching how the adapters store reminderId.
          _stmt.bindLong(_argIndex, itemId)
        }
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRecurrence_value: Int = getColumnIndexOrThrow(_stmt, "recurrence_value")
        val _columnIndexOfReminder_time: Int = getColumnIndexOrThrow(_stmt, "reminder_time")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modified_date")
        val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfUploadRemLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemLocalVer")
        val _columnIndexOfUploadRemRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemRemoteVer")
        val _columnIndexOfRemoteReminderId: Int = getColumnIndexOrThrow(_stmt, "remoteReminderId")
        // The mapping below is the same as in the other three lookups; step() is called once, so
        // only the first match is read.
        val _result: Reminder?
        if (_stmt.step()) {
          val _item: Reminder
          _item = Reminder()
          val _tmpReminderId: Long
          _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
          _item.reminderId = _tmpReminderId
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item.type = _tmpType
          val _tmpRecurrence_value: String?
          if (_stmt.isNull(_columnIndexOfRecurrence_value)) {
            _tmpRecurrence_value = null
          } else {
            _tmpRecurrence_value = _stmt.getText(_columnIndexOfRecurrence_value)
          }
          _item.recurrence_value = _tmpRecurrence_value
          val _tmpReminder_time: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReminder_time)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReminder_time)
          }
          _tmpReminder_time = dao.__converters.timestampToDate(_tmp)
          _item.reminder_time = _tmpReminder_time
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          _item.latitude = _tmpLatitude
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          _item.longitude = _tmpLongitude
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          _item.city = _tmpCity
          val _tmpRemoved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfRemoved)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          }
          _tmpRemoved = _tmp_1?.let { it != 0 }
          _item.removed = _tmpRemoved
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          _item.status = _tmpStatus
          val _tmpCreated_date: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreated_date = dao.__converters.timestampToDate(_tmp_2)
          _item.created_date = _tmpCreated_date
          val _tmpModified_date: Date?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModified_date = dao.__converters.timestampToDate(_tmp_3)
          _item.modified_date = _tmpModified_date
          val _tmpModelType: Int?
          if (_stmt.isNull(_columnIndexOfModelType)) {
            _tmpModelType = null
          } else {
            _tmpModelType = _stmt.getLong(_columnIndexOfModelType).toInt()
          }
          _item.modelType = _tmpModelType
          val _tmpRead: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRead)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRead).toInt()
          }
          _tmpRead = _tmp_4?.let { it != 0 }
          _item.read = _tmpRead
          val _tmpModelId: Long?
          if (_stmt.isNull(_columnIndexOfModelId)) {
            _tmpModelId = null
          } else {
            _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          }
          _item.modelId = _tmpModelId
          val _tmpUploadRemLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadRemLocalVer)
          }
          _tmpUploadRemLocalVer = dao.__converters.timestampToDate(_tmp_5)
          _item.uploadRemLocalVer = _tmpUploadRemLocalVer
          val _tmpUploadRemRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadRemRemoteVer)
          }
          _tmpUploadRemRemoteVer = dao.__converters.timestampToDate(_tmp_6)
          _item.uploadRemRemoteVer = _tmpUploadRemRemoteVer
          val _tmpRemoteReminderId: String?
          if (_stmt.isNull(_columnIndexOfRemoteReminderId)) {
            _tmpRemoteReminderId = null
          } else {
            _tmpRemoteReminderId = _stmt.getText(_columnIndexOfRemoteReminderId)
          }
          _item.remoteReminderId = _tmpRemoteReminderId
          _result = _item
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * insertAndReturnId runs the insert adapter's INSERT OR REPLACE and returns the id of the row
     * written. For a Reminder with reminderId 0, that is the newly assigned key; nothing here
     * writes it back into reminder, so callers must keep the return value.
     */
    fun insertReminder(reminder: Reminder, dao: ReminderDao_Impl, _connection: SQLiteConnection): Long = dao.__insertAdapterOfReminder.insertAndReturnId(_connection, reminder)

    /**
     * handle binds the entity into the 18-parameter UPDATE and runs it. The row count it returns
     * is dropped here.
     */
    fun updateReminder(reminder: Reminder, dao: ReminderDao_Impl, _connection: SQLiteConnection): Unit {
      dao.__updateAdapterOfReminder.handle(_connection, reminder)
    }

    /**
     * handle binds only reminderId and runs the DELETE. The row count it returns is dropped here.
     */
    fun deleteReminder(reminder: Reminder, dao: ReminderDao_Impl, _connection: SQLiteConnection): Unit {
      dao.__deleteAdapterOfReminder.handle(_connection, reminder)
    }

    /**
     * Looks up by reminderId with no removed filter, so rows marked removed are returned too. This
     * is the difference from findActiveByReminderId.
     */
    fun findByReminderId(reminderId: Long?, dao: ReminderDao_Impl, _connection: SQLiteConnection): Reminder? {
      // IS rather than = is used, so a null argument can match a row whose reminderId is NULL,
      // instead of always returning null.
      val _stmtSql: String = "SELECT * FROM Reminder WHERE reminderId IS ?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        // A null reminderId is bound as NULL so that IS can compare it.
        if (reminderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, reminderId)
        }
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRecurrence_value: Int = getColumnIndexOrThrow(_stmt, "recurrence_value")
        val _columnIndexOfReminder_time: Int = getColumnIndexOrThrow(_stmt, "reminder_time")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modified_date")
        val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfUploadRemLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemLocalVer")
        val _columnIndexOfUploadRemRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadRemRemoteVer")
        val _columnIndexOfRemoteReminderId: Int = getColumnIndexOrThrow(_stmt, "remoteReminderId")
        // Only the first row is read. The mapping below matches the other lookups, so any edit to
        // a column must be repeated there.
        val _result: Reminder?
        if (_stmt.step()) {
          val _item: Reminder
          _item = Reminder()
          val _tmpReminderId: Long
          _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
          _item.reminderId = _tmpReminderId
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item.type = _tmpType
          val _tmpRecurrence_value: String?
          if (_stmt.isNull(_columnIndexOfRecurrence_value)) {
            _tmpRecurrence_value = null
          } else {
            _tmpRecurrence_value = _stmt.getText(_columnIndexOfRecurrence_value)
          }
          _item.recurrence_value = _tmpRecurrence_value
          val _tmpReminder_time: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReminder_time)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReminder_time)
          }
          _tmpReminder_time = dao.__converters.timestampToDate(_tmp)
          _item.reminder_time = _tmpReminder_time
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          _item.latitude = _tmpLatitude
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          _item.longitude = _tmpLongitude
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          _item.city = _tmpCity
          val _tmpRemoved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfRemoved)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          }
          _tmpRemoved = _tmp_1?.let { it != 0 }
          _item.removed = _tmpRemoved
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          _item.status = _tmpStatus
          val _tmpCreated_date: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreated_date = dao.__converters.timestampToDate(_tmp_2)
          _item.created_date = _tmpCreated_date
          val _tmpModified_date: Date?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModified_date = dao.__converters.timestampToDate(_tmp_3)
          _item.modified_date = _tmpModified_date
          val _tmpModelType: Int?
          if (_stmt.isNull(_columnIndexOfModelType)) {
            _tmpModelType = null
          } else {
            _tmpModelType = _stmt.getLong(_columnIndexOfModelType).toInt()
          }
          _item.modelType = _tmpModelType
          val _tmpRead: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRead)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRead).toInt()
          }
          _tmpRead = _tmp_4?.let { it != 0 }
          _item.read = _tmpRead
          val _tmpModelId: Long?
          if (_stmt.isNull(_columnIndexOfModelId)) {
            _tmpModelId = null
          } else {
            _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          }
          _item.modelId = _tmpModelId
          val _tmpUploadRemLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadRemLocalVer)
          }
          _tmpUploadRemLocalVer = dao.__converters.timestampToDate(_tmp_5)
          _item.uploadRemLocalVer = _tmpUploadRemLocalVer
          val _tmpUploadRemRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadRemRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadRemRemoteVer)
          }
          _tmpUploadRemRemoteVer = dao.__converters.timestampToDate(_tmp_6)
          _item.uploadRemRemoteVer = _tmpUploadRemRemoteVer
          val _tmpRemoteReminderId: String?
          if (_stmt.isNull(_columnIndexOfRemoteReminderId)) {
            _tmpRemoteReminderId = null
          } else {
            _tmpRemoteReminderId = _stmt.getText(_columnIndexOfRemoteReminderId)
          }
          _item.remoteReminderId = _tmpRemoteReminderId
          _result = _item
        } else {
          _result = null
        }
        // The result is null when no row matched; a missing id is never reported as an error.
        return _result
      } finally {
        // As in the other lookups, the statement is closed even when mapping a row throws.
        _stmt.close()
      }
    }
  }
}
