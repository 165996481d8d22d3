/*
 * Maps rows of the SQLite `Tag` table to and from Tag objects for the TagDao interface, using
 * Room's connection-level API. Each public method hands a helper to performBlocking: writes get a
 * writable connection inside a transaction, and reads get a read-only connection with no
 * transaction. Writes go through three adapters built once in init, and each adapter binds a Tag's
 * fields to statement parameters in a fixed column order. Reads prepare a statement, look up
 * column indices by name, and copy each row into a new Tag. The shared Converters instance turns
 * Date fields into nullable longs and back, and every statement this class prepares is closed in a
 * finally block.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.ArrayList
import java.util.Date

@Suppress("unchecked_cast", "LocalVariableName")
public class TagDao_Impl(
  __db: RoomDatabase,
) : TagDao {
  /**
   * Database received by the constructor. Each public method passes it to performBlocking, which
   * supplies the SQLiteConnection that the helper functions below run on.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance, used by all three adapters and every read helper, so every Date
   * column is written with dateToTimestamp and read with timestampToDate. A change to one
   * direction must be matched in the other, or a Tag saved and read back will not return the same
   * Date.
   */
  private val __converters: Converters = Converters()

  /**
   * Adapter behind insertTag. It owns the INSERT statement text and the binding of all nine Tag
   * columns.
   */
  private val __insertAdapterOfTag: EntityInsertAdapter<Tag>

  /**
   * Adapter behind deleteTag. It binds only the key, so the other fields of the Tag passed in have
   * no effect on which row is removed.
   */
  private val __deleteAdapterOfTag: EntityDeleteOrUpdateAdapter<Tag>

  /**
   * Adapter behind updateTag. It rewrites all nine columns of the row whose `_id` matches the
   * entity.
   */
  private val __updateAdapterOfTag: EntityDeleteOrUpdateAdapter<Tag>
  /**
   * Runs at construction, so the adapters exist before any DAO method can use them. The adapters
   * only hold SQL text and binding code, and they receive a connection later from performBlocking.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfTag = object : EntityInsertAdapter<Tag>() {
      // nullif(?, 0) turns an `_id` of 0 into NULL, so SQLite assigns a new row id. For example, a
      // Tag with _id 0 becomes a new row, say 12. A Tag with _id 12 hits the existing key, and OR
      // REPLACE removes the old row 12 and writes the new values under the same key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Tag` (`_id`,`name`,`tagName`,`removed`,`createdDate`,`modifiedDate`,`uploadTagLocalVer`,`uploadTagRemoteVer`,`remoteTagId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 9 must follow the column list in createQuery. Binding a value at
      // the wrong position would store it in the wrong column without any error.
      protected override fun bind(statement: SQLiteStatement, entity: Tag) {
        statement.bindLong(1, entity._id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.tagName)
        // The boolean is stored as 1 or 0. Readers map any nonzero value back to true, and
        // countTags and the removed = 0 filters depend on exactly these two values.
        val _tmp: Int = if (entity.removed) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // When the converter returns null, the column is bound as SQL NULL rather than a number.
        // Readers keep NULL as a null Date, and queryUnsyncedTags selects rows on whether
        // uploadTagRemoteVer is NULL.
        val _tmpCreatedDate: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmpCreatedDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpCreatedDate)
        }
        val _tmpModifiedDate: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmpModifiedDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpModifiedDate)
        }
        val _tmpUploadTagLocalVer: Long? = __converters.dateToTimestamp(entity.uploadTagLocalVer)
        if (_tmpUploadTagLocalVer == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUploadTagLocalVer)
        }
        val _tmpUploadTagRemoteVer: Long? = __converters.dateToTimestamp(entity.uploadTagRemoteVer)
        if (_tmpUploadTagRemoteVer == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUploadTagRemoteVer)
        }
        // A null remoteTagId is stored as NULL. queryUnsyncedTags picks up every row where this
        // column is NULL.
        val _tmpRemoteTagId: String? = entity.remoteTagId
        if (_tmpRemoteTagId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteTagId)
        }
      }
    }
    this.__deleteAdapterOfTag = object : EntityDeleteOrUpdateAdapter<Tag>() {
      // Deletes by primary key alone. A Tag whose `_id` matches no row deletes nothing and raises
      // no error.
      protected override fun createQuery(): String = "DELETE FROM `Tag` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Tag) {
        statement.bindLong(1, entity._id)
      }
    }
    this.__updateAdapterOfTag = object : EntityDeleteOrUpdateAdapter<Tag>() {
      // All columns are overwritten, including `_id`, which is set to the same value used in the
      // WHERE clause. OR ABORT makes a constraint violation stop this statement instead of
      // replacing a row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Tag` SET `_id` = ?,`name` = ?,`tagName` = ?,`removed` = ?,`createdDate` = ?,`modifiedDate` = ?,`uploadTagLocalVer` = ?,`uploadTagRemoteVer` = ?,`remoteTagId` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Tag) {
        // Positions 1 to 9 use the same order and conversions as the insert adapter. A change to
        // the column set has to be made in both bind methods.
        statement.bindLong(1, entity._id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.tagName)
        val _tmp: Int = if (entity.removed) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmpCreatedDate: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmpCreatedDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpCreatedDate)
        }
        val _tmpModifiedDate: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmpModifiedDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpModifiedDate)
        }
        val _tmpUploadTagLocalVer: Long? = __converters.dateToTimestamp(entity.uploadTagLocalVer)
        if (_tmpUploadTagLocalVer == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUploadTagLocalVer)
        }
        val _tmpUploadTagRemoteVer: Long? = __converters.dateToTimestamp(entity.uploadTagRemoteVer)
        if (_tmpUploadTagRemoteVer == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUploadTagRemoteVer)
        }
        val _tmpRemoteTagId: String? = entity.remoteTagId
        if (_tmpRemoteTagId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteTagId)
        }
        // Parameter 10 is the WHERE key. It is the same _id bound at position 1, so the row keeps
        // its key. An _id with no matching row updates nothing.
        statement.bindLong(10, entity._id)
      }
    }
  }

  /**
   * Returns the row id from insertAndReturnId. For a Tag with _id 0 this is the newly assigned
   * key; for an existing _id it is that same key after the replace.
   */
  public override fun insertTag(tag: Tag): Long = performBlocking(__db, false, true) { _connection ->
      performInsert(_connection, tag) }

  /**
   * Runs in a write transaction, so the full-row update is applied as one unit.
   */
  public override fun updateTag(tag: Tag) {
    performBlocking(__db, false, true) { _connection -> performUpdate(_connection, tag) }
  }

  /**
   * Delete by key, inside a write transaction like the other writes.
   */
  public override fun deleteTag(tag: Tag) {
    performBlocking(__db, false, true) { _connection -> performDelete(_connection, tag) }
  }

  /**
   * Returns only rows with removed = 0. Tags marked removed are left out, but they are still
   * stored.
   */
  public override fun getAllTags(): List<Tag> = performBlocking(__db, true, false) { _connection ->
      queryUnremovedTags(_connection) }

  /**
   * Returns the rows chosen by queryUnsyncedTags: missing remote version, missing remote id, or
   * remote version greater than local. The result has no ORDER BY, so its order is not fixed.
   */
  public override fun getRecentTags(): List<Tag> = performBlocking(__db, true, false) { _connection ->
      queryUnsyncedTags(_connection) }

  /**
   * The page argument is bound as the documentId in the DocumentTagJoin subquery. It returns every
   * tag linked to that id, whether or not the tag is removed.
   */
  public override fun getTagsForPage(page: Long): List<Tag> = performBlocking(__db, true, false) {
      _connection -> queryTagsForDocument(_connection, page) }

  /**
   * Matches remoteTagId with LIKE, so `%` and `_` in tagId act as wildcards and ASCII letters
   * match regardless of case. Only the first matching row is returned.
   */
  public override fun findTag(tagId: String): Tag? = performBlocking(__db, true, false) {
      _connection -> queryTagByRemoteTagId(_connection, tagId) }

  /**
   * Looks up by tagName with LIKE, with the same wildcard and case rules as findTag. It also
   * returns removed tags.
   */
  public override fun getTagByName(name: String): Tag? = performBlocking(__db, true, false) {
      _connection -> queryTagByTagName(_connection, name) }

  /**
   * The SQL is built on each call because the number of placeholders must equal the list size. For
   * ids [3, 7] the text becomes `SELECT * FROM Tag WHERE _id NOT IN (?,?) and removed = 0`. The
   * result is every unremoved tag whose id is not in the list.
   */
  public override fun getTagsByIds(tagIds: ArrayList<Long>): List<Tag> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Tag WHERE _id NOT IN (")
    val _inputSize: Int = tagIds.size
    // appendPlaceholders writes one `?` per id, separated by commas. With an empty list nothing is
    // appended, and SQLite accepts an empty NOT IN list, which matches every row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") and removed = 0")
    val _sql: String = _stringBuilder.toString()
    // The SQL string is built outside performBlocking and passed in together with the ids, which
    // queryTagsByIds binds in list order.
    return performBlocking(__db, true, false) { _connection ->
      queryTagsByIds(_connection, _sql, tagIds) }
  }

  /**
   * The content string is bound to LIKE unchanged, so a prefix match requires the caller to
   * include a trailing `%`. For example, "inv%" matches "Invoice" and "INV-2". Results are sorted
   * case-insensitively and include removed tags.
   */
  public override fun getTagsByPrefix(content: String): List<Tag> =
      performBlocking(__db, true, false) { _connection -> queryTagsByNameLike(_connection, content) }

  /**
   * Looks up by primary key through queryTagById. It returns null when no row matches.
   */
  public override fun getTagById(id: Long): Tag? = performBlocking(__db, true, false) {
      _connection -> queryTagById(_connection, id) }

  /**
   * Counts rows whose removed value is not 1. Since writes store only 0 or 1, this equals the
   * number of unremoved tags.
   */
  public override fun countTags(): Int {
    val _sql: String = "select count(*) from Tag where removed <> 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _result: Int
        // count(*) always yields one row, so the else branch, which returns 0, is only a guard. An
        // empty table gives a count of 0 from the first branch.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the given Date into the uploadTagRemoteVer column of row tagId, inside a write
   * transaction. If the stored value then exceeds uploadTagLocalVer, the row appears in
   * getRecentTags.
   */
  public override fun updateLastUsed(tagId: Long, localVer: Date) {
    performBlocking(__db, false, true) { _connection ->
      performUploadRemoteVerUpdate(_connection, localVer, tagId) }
  }

  /**
   * Callers must already hold a connection from performBlocking. The adapter prepares, binds and
   * runs the insert on that connection.
   */
  fun performInsert(_connection: SQLiteConnection, tag: Tag): Long =
      __insertAdapterOfTag.insertAndReturnId(_connection, tag)

  /**
   * handle binds the Tag's _id and runs the DELETE once. The count of affected rows is not
   * returned to callers.
   */
  fun performDelete(_connection: SQLiteConnection, tag: Tag) {
    __deleteAdapterOfTag.handle(_connection, tag)
  }

  /**
   * handle binds all ten parameters and runs the UPDATE once. As with delete, the affected-row
   * count is discarded.
   */
  fun performUpdate(_connection: SQLiteConnection, tag: Tag) {
    __updateAdapterOfTag.handle(_connection, tag)
  }

  /**
   * Updates a single column by exact key, without touching any other field of the row.
   */
  fun performUploadRemoteVerUpdate(
    _connection: SQLiteConnection,
    lastUsed: Date,
    tagId: Long
  ) {
    val _sql: String = "UPDATE Tag SET uploadTagRemoteVer = ? where _id = ? "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A null conversion result clears uploadTagRemoteVer to NULL, and that alone makes
      // queryUnsyncedTags select the row.
      val _tmpLastUsed: Long? = __converters.dateToTimestamp(lastUsed)
      if (_tmpLastUsed == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, _tmpLastUsed)
      }
      // The key is compared with `=`, unlike queryTagById, which uses LIKE.
      _stmt.bindLong(2, tagId)
      // One step runs the UPDATE. There is no result row to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A subquery collects the tagIds linked to the given documentId in DocumentTagJoin. Duplicate
   * links still return each tag once, because the outer query filters Tag rows rather than joining
   * them.
   */
  fun queryTagsForDocument(_connection: SQLiteConnection, documentId: Long): List<Tag> {
    val _sql: String = "select * from Tag where _id in (select DocumentTagJoin.tagId from DocumentTagJoin where DocumentTagJoin.documentId = ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, documentId)
      // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result set lacks a column, for example after a schema change.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: MutableList<Tag> = mutableListOf()
      // Each step() that returns true moves to the next row. The loop ends when the result set is
      // exhausted.
      while (_stmt.step()) {
        val _item: Tag
        _item = Tag()
        _item._id = _stmt.getLong(_columnIndexOfId)
        _item.name = _stmt.getText(_columnIndexOfName)
        _item.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        // Any nonzero stored value is read as true.
        _item.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _item.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _item.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _item.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        // remoteTagId stays null when the column is NULL, which keeps the marker that
        // queryUnsyncedTags depends on.
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _item.remoteTagId = null
        } else {
          _item.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
        _result.add(_item)
      }
      // Returns an empty list, never null, when no tags are linked to the document.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads the full row for every tag whose removed flag is 0. This is the backing query for
   * getAllTags.
   */
  fun queryUnremovedTags(_connection: SQLiteConnection): List<Tag> {
    val _sql: String = "SELECT * FROM Tag WHERE removed = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: MutableList<Tag> = mutableListOf()
      while (_stmt.step()) {
        val _item: Tag
        _item = Tag()
        _item._id = _stmt.getLong(_columnIndexOfId)
        _item.name = _stmt.getText(_columnIndexOfName)
        _item.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _item.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _item.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _item.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _item.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _item.remoteTagId = null
        } else {
          _item.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  fun queryTagByRemoteTagId(_connection: SQLiteConnection, remoteTagId: String): Tag? {
    // LIKE makes this a pattern match. An id containing `%` or `_` can match other ids, and ASCII
    // case is ignored.
    val _sql: String = "SELECT * FROM Tag WHERE remoteTagId LIKE ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, remoteTagId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: Tag?
      if (_stmt.step()) {
        _result = Tag()
        _result._id = _stmt.getLong(_columnIndexOfId)
        _result.name = _stmt.getText(_columnIndexOfName)
        _result.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _result.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _result.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _result.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _result.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _result.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _result.remoteTagId = null
        } else {
          _result.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
      } else {
        // No matching row gives null rather than an empty Tag.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  fun queryTagById(_connection: SQLiteConnection, rowId: Long): Tag? {
    // The integer key is compared with LIKE, which compares text forms. For example, 12 matches a
    // row with _id 12 but not one with _id 123, because the bound value contains no wildcard.
    val _sql: String = "SELECT * FROM Tag WHERE _id LIKE ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, rowId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: Tag?
      if (_stmt.step()) {
        _result = Tag()
        _result._id = _stmt.getLong(_columnIndexOfId)
        _result.name = _stmt.getText(_columnIndexOfName)
        _result.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _result.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _result.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _result.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _result.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _result.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _result.remoteTagId = null
        } else {
          _result.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  fun queryTagByTagName(_connection: SQLiteConnection, name: String): Tag? {
    // The name is matched with LIKE, so "invoice" also finds "Invoice". Wildcards in the name
    // widen the match.
    val _sql: String = "SELECT * FROM Tag WHERE tagName LIKE ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: Tag?
      if (_stmt.step()) {
        _result = Tag()
        _result._id = _stmt.getLong(_columnIndexOfId)
        _result.name = _stmt.getText(_columnIndexOfName)
        _result.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _result.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _result.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _result.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _result.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _result.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _result.remoteTagId = null
        } else {
          _result.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Takes SQL prepared by getTagsByIds, whose placeholder count must equal tagIds.size. Extra or
   * missing bindings would leave parameters unmatched.
   */
  private fun queryTagsByIds(
    _connection: SQLiteConnection,
    sql: String,
    tagIds: ArrayList<Long>
  ): List<Tag> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // Parameters are numbered from 1 in list order. Duplicate ids are bound again, which does
      // not change the NOT IN result.
      for (_item: Long in tagIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: MutableList<Tag> = mutableListOf()
      // Each remaining row becomes a new Tag. Row order follows SQLite's scan, because the SQL has
      // no ORDER BY.
      while (_stmt.step()) {
        val _tag: Tag
        _tag = Tag()
        _tag._id = _stmt.getLong(_columnIndexOfId)
        _tag.name = _stmt.getText(_columnIndexOfName)
        _tag.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _tag.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _tag.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _tag.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _tag.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _tag.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        // remoteTagId is the only nullable text column read. name and tagName are read without a
        // NULL check.
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _tag.remoteTagId = null
        } else {
          _tag.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
        _result.add(_tag)
      }
      // Returns an empty list when every unremoved tag is excluded by the id list.
      return _result
    } finally {
      _stmt.close()
    }
  }

  fun queryTagsByNameLike(_connection: SQLiteConnection, content: String): List<Tag> {
    // No removed filter is applied. COLLATE NOCASE orders "apple" and "Apple" together, ahead of
    // "banana".
    val _sql: String = "SELECT * FROM Tag WHERE Tag.tagName LIKE ? ORDER by Tag.tagName COLLATE NOCASE ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The text is bound exactly as given. Any wildcards must already be in content.
      _stmt.bindText(_argIndex, content)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: MutableList<Tag> = mutableListOf()
      // Rows arrive in the case-insensitive tagName order set by the query, and the list keeps
      // that order.
      while (_stmt.step()) {
        val _item: Tag
        _item = Tag()
        _item._id = _stmt.getLong(_columnIndexOfId)
        _item.name = _stmt.getText(_columnIndexOfName)
        _item.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _item.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _item.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _item.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _item.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _item.remoteTagId = null
        } else {
          _item.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Selects tags that still need upload: no remote version, no remote id, or a remote version
   * newer than the local one. The result backs getRecentTags.
   */
  fun queryUnsyncedTags(_connection: SQLiteConnection): List<Tag> {
    // For example, local 100 and remote 200 is selected, while local 200 and remote 100 is not.
    // Remote 200 with a NULL local value is not selected by the third test, because a comparison
    // with NULL is not true. Such a row is chosen only if remoteTagId is also NULL.
    val _sql: String = " SELECT * FROM Tag where uploadTagRemoteVer is null or remoteTagId is null OR uploadTagRemoteVer > uploadTagLocalVer"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
      val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
      val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
      val _columnIndexOfUploadTagLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagLocalVer")
      val _columnIndexOfUploadTagRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadTagRemoteVer")
      val _columnIndexOfRemoteTagId: Int = getColumnIndexOrThrow(_stmt, "remoteTagId")
      val _result: MutableList<Tag> = mutableListOf()
      // Each row that passes the filter is mapped the same way as in the other list queries.
      while (_stmt.step()) {
        val _item: Tag
        _item = Tag()
        _item._id = _stmt.getLong(_columnIndexOfId)
        _item.name = _stmt.getText(_columnIndexOfName)
        _item.tagName = _stmt.getText(_columnIndexOfTagName)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _item.removed = _tmp != 0
        val _tmpCreatedDate: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _item.createdDate = __converters.timestampToDate(_tmpCreatedDate)
        val _tmpModifiedDate: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmpModifiedDate = null
        } else {
          _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmpModifiedDate)
        val _tmpUploadTagLocalVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
          _tmpUploadTagLocalVer = null
        } else {
          _tmpUploadTagLocalVer = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
        }
        _item.uploadTagLocalVer = __converters.timestampToDate(_tmpUploadTagLocalVer)
        val _tmpUploadTagRemoteVer: Long?
        if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
          _tmpUploadTagRemoteVer = null
        } else {
          _tmpUploadTagRemoteVer = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
        }
        _item.uploadTagRemoteVer = __converters.timestampToDate(_tmpUploadTagRemoteVer)
        if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
          _item.remoteTagId = null
        } else {
          _item.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
        }
        _result.add(_item)
      }
      // Returns an empty list when every tag has both remote fields set and a remote version no
      // newer than its local one.
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
