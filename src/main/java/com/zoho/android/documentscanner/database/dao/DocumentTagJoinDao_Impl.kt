/*
 * Implements the DocumentTagJoinDao contract over a RoomDatabase. It reads and writes the
 * DocumentTagJoin link table, which pairs a documentId with a tagId, and joins that table with
 * Document and Tag. Single-row insert and delete go through the two entity adapters built in init.
 * Every other method prepares SQL on a connection from performBlocking, binds arguments by
 * one-based index, steps the statement and closes it in a finally block. Writes run read-write
 * inside a transaction, reads run read-only without one. Rows are mapped to objects by hand, and
 * nullable timestamp columns go through one shared Converters instance.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.performBlocking

import androidx.room.util.getColumnIndexOrThrow

import api.responsemeta.appendPlaceholders
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.Converters

/**
 * Built from a single RoomDatabase, and every field is assigned once, so all connections and
 * transactions come from that database.
 */
public class DocumentTagJoinDao_Impl(
  __db: RoomDatabase,
) : DocumentTagJoinDao {
  private val __db: RoomDatabase = __db

  /**
   * One Converters instance is created per DAO and reused for every timestamp column read below.
   */
  private val __converters: Converters = Converters()

  /**
   * Supplies the INSERT OR REPLACE statement used by insert.
   */
  private val __insertAdapterOfDocumentTagJoin: EntityInsertAdapter<DocumentTagJoin>

  /**
   * Used by delete, and it matches rows on documentId and tagId only.
   */
  private val __deleteAdapterOfDocumentTagJoin: EntityDeleteOrUpdateAdapter<DocumentTagJoin>
  /**
   * The adapters are assigned here rather than at declaration, so both exist before any DAO method
   * can run.
   */
  init {
    this.__insertAdapterOfDocumentTagJoin = DocumentTagJoinInsertAdapter()
    this.__deleteAdapterOfDocumentTagJoin = DocumentTagJoinDeleteAdapter()
  }

  /**
   * Inserts one link row and returns the row id from insertAndReturnId. The adapter's SQL is
   * INSERT OR REPLACE, so a row that conflicts with an existing key replaces it instead of raising
   * an error.
   */
  public override fun insert(documentTagJoin: DocumentTagJoin): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDocumentTagJoin.insertAndReturnId(_connection, documentTagJoin)
  }


  /**
   * Deletes the row whose documentId and tagId match the entity. The name field plays no part in
   * the match, so two entities that differ only in name delete the same row. A pair with no row
   * deletes nothing, and any count that handle returns is discarded.
   */
  public override fun delete(documentTagJoin: DocumentTagJoin) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfDocumentTagJoin.handle(_connection, documentTagJoin)
    }
  }


  /**
   * Removes every tag link of one document and leaves the Tag rows untouched. An id with no links
   * deletes nothing.
   */
  public override fun deleteByDocumentId(documentId: Long) {
    val _sql: String = "DELETE FROM DocumentTagJoin WHERE DocumentTagJoin.documentId = ?"
    // The flags false, true open the connection for writing and run the delete inside a
    // transaction.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameter indices are one-based, so the single placeholder is index 1.
        _stmt.bindLong(_argIndex, documentId)
        // A DELETE yields no rows, so one step runs it to completion, and the returned flag is
        // ignored.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws,
        // and the exception still propagates.
        _stmt.close()
      }
    }

  }


  /**
   * Deletes the link between one document and one tag. It uses the same key as the delete adapter
   * but takes raw ids instead of an entity.
   */
  public override fun deleteByDocumentAndTag(documentId: Long, tagId: Long) {
    // The column order in the WHERE clause fixes the bind order: documentId at index 1, tagId at
    // index 2.
    val _sql: String = "DELETE FROM DocumentTagJoin WHERE DocumentTagJoin.documentId=? AND DocumentTagJoin.tagId=?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        // Index 2 is the tagId placeholder. Swapping the two binds would target the reversed pair,
        // for example document 7 with tag 3 instead of document 3 with tag 7.
        _argIndex = 2
        _stmt.bindLong(_argIndex, tagId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  }


  /**
   * Removes, in one statement, every link that points to any of the given tag ids, across all
   * documents. The SQL is built per call because the placeholder count follows the list size. For
   * tagIds [4, 9], the IN list gets two placeholders, and the loop binds 4 at index 1 and 9 at
   * index 2.
   */
  public override fun deleteAll(tagIds: ArrayList<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (")
    val _inputSize: Int = tagIds.size
    // The bind loop below relies on one placeholder per list element, in list order.
    appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL string is finished before the block starts, so the block only prepares, binds and
    // runs it.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds in list order. A duplicate id only repeats a value inside IN and does not change
        // which rows match.
        for (_item: Long in tagIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One step executes the whole DELETE, however many ids were bound.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  }


  /**
   * Returns every link row that carries the given tag id, one DocumentTagJoin per row, or an empty
   * list when the tag has no links.
   */
  public override fun findByTagId(tagId: Long): List<DocumentTagJoin> {
    val _sql: String = "SELECT DocumentTagJoin.* FROM DocumentTagJoin WHERE DocumentTagJoin.tagId = ?"
    // The flags true, false give a read-only connection with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tagId)
        // Column positions are looked up by name once, before the loop, not per row.
        // getColumnIndexOrThrow fails when the result lacks a column, so the query and the entity
        // fields must stay in step.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tagId")
        val _result: MutableList<DocumentTagJoin> = mutableListOf()
        // step returns true while a row is available and false once the results run out, which
        // ends the loop.
        while (_stmt.step()) {
          val _item: DocumentTagJoin
          _item = DocumentTagJoin()
          _item.name = _stmt.getText(_columnIndexOfName)
          _item.documentId = _stmt.getLong(_columnIndexOfDocumentId)
          _item.tagId = _stmt.getLong(_columnIndexOfTagId)
          _result.add(_item)
        }
        // The list is the block's value, which performBlocking returns to the caller after the
        // finally has closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Returns the Tag rows linked to one document through an inner join. A document with no links
   * yields an empty list, and a link whose tagId has no Tag row is left out.
   */
  public override fun findByDocumentId(documentId: Long): List<Tag> {
    // SELECT * spans both tables, so Tag columns and link columns arrive side by side, and each
    // field below is located by column name.
    val _sql: String = "SELECT * FROM Tag INNER JOIN DocumentTagJoin ON Tag._id=DocumentTagJoin.tagId WHERE DocumentTagJoin.documentId=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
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
          // SQLite stores booleans as integers. Any non-zero value maps to true, so 1 and 2 both
          // give true and only 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp != 0
          // Nullable timestamp columns are checked with isNull first because getLong reads a NULL
          // as 0. The resulting Long? is handed to the converter.
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = __converters.timestampToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = __converters.timestampToDate(_tmp_2)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfUploadTagLocalVer)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfUploadTagLocalVer)
          }
          _item.uploadTagLocalVer = __converters.timestampToDate(_tmp_3)
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfUploadTagRemoteVer)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfUploadTagRemoteVer)
          }
          _item.uploadTagRemoteVer = __converters.timestampToDate(_tmp_4)
          // remoteTagId is a nullable text column, so NULL maps straight to a null field with no
          // conversion.
          if (_stmt.isNull(_columnIndexOfRemoteTagId)) {
            _item.remoteTagId = null
          } else {
            _item.remoteTagId = _stmt.getText(_columnIndexOfRemoteTagId)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Looks up the link for one document-tag pair. Only the first row is read, and null comes back
   * when no row matches.
   */
  public override fun findByDocumentAndTag(documentId: Long, tagId: Long): DocumentTagJoin? {
    val _sql: String = "SELECT * FROM DocumentTagJoin WHERE DocumentTagJoin.documentId=? AND DocumentTagJoin.tagId=? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, tagId)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tagId")
        // Declared without a value so that each branch below assigns it exactly once.
        val _result: DocumentTagJoin?
        if (_stmt.step()) {
          _result = DocumentTagJoin()
          _result.name = _stmt.getText(_columnIndexOfName)
          _result.documentId = _stmt.getLong(_columnIndexOfDocumentId)
          _result.tagId = _stmt.getLong(_columnIndexOfTagId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Returns the Document rows joined to link rows whose tagId equals the given Int, which is
   * widened to Long for binding, so 3 binds as 3L. Unlike findByTagIds, it applies no trashed or
   * removed filter and no DISTINCT.
   */
  public override fun findByStatus(status: Int): List<Document> {
    // The inner join drops link rows with no matching Document, and SELECT * returns the link
    // columns alongside the document columns.
    val _sql: String = "SELECT * FROM Document INNER JOIN DocumentTagJoin ON Document._id=DocumentTagJoin.documentId WHERE DocumentTagJoin.tagId=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        // Positions are resolved once by name before reading rows. The same column-to-field
        // mapping appears again in findByTagIds, so a new Document column has to be added in both
        // places.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        while (_stmt.step()) {
          val _item: Document
          _item = Document()
          _item._id = _stmt.getLong(_columnIndexOfId)
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = __converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = __converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          // locked, trashed, removed, noNeedToDriveSync, isSigned, isDocCreatedByGuest and
          // isNewlyCreated all follow this pattern, where a non-zero integer means true.
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          // count is read as a 64-bit integer and narrowed with toInt, which keeps only the low 32
          // bits of a value outside Int range.
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          // folderId is nullable. NULL becomes a null field instead of 0, so a document with no
          // folder stays distinguishable from folder id 0.
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = __converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = __converters.timestampToDate(_tmp_6)
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _item.remoteDocFileId = null
          } else {
            _item.remoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _item.remoteDocJsonFileId = null
          } else {
            _item.remoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          // The two auto-upload version columns are plain longs, read with no null check or
          // converter, unlike the upload date columns above.
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _item.isSigned = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _item.signedRequestId = null
          } else {
            _item.signedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _item.signedDocumentId = null
          } else {
            _item.signedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _item.signedDocPdfPath = null
          } else {
            _item.signedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _item.signIntegrationId = null
          } else {
            _item.signIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _item.sizeOfFiles = null
          } else {
            _item.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          // languageCode is stored as an integer but held as a nullable Int, and NULL maps to
          // null.
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Takes tag ids and returns the ids of documents linked to any of them. There is no DISTINCT, so
   * a document linked to two of the given tags appears twice: with links (doc 5, tag 1) and (doc
   * 5, tag 2), tagIds [1, 2] gives [5, 5].
   */
  public override fun findByDocumentIds(tagIds: ArrayList<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT DocumentTagJoin.documentId FROM DocumentTagJoin")
    _stringBuilder.append(" WHERE DocumentTagJoin.tagId in (")
    val _inputSize: Int = tagIds.size
    // Appended between the parentheses, and the bind loop relies on one placeholder per element of
    // tagIds.
    appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in tagIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<Long> = mutableListOf()
        // Each step yields one documentId, in the order SQLite returns them, since the query has
        // no ORDER BY.
        while (_stmt.step()) {
          val _item_1: Long
          // documentId is the only selected column, so it is read by position 0 with no name
          // lookup.
          _item_1 = _stmt.getLong(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Returns the documents linked to any of the given tag ids, skipping trashed or removed ones.
   * The subquery collects distinct document ids, and IN matches each Document row at most once, so
   * a document with several of the tags still appears once.
   */
  public override fun findByTagIds(tagIds: ArrayList<Long>): List<Document> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The opening text starts both the outer IN and the subquery's IN, which is why two closing
    // parentheses follow the placeholders.
    _stringBuilder.append("SELECT * FROM Document WHERE Document._id IN (SELECT DISTINCT(documentId) FROM DocumentTagJoin WHERE DocumentTagJoin.tagId IN (")
    val _inputSize: Int = tagIds.size
    appendPlaceholders(_inputSize, _stringBuilder)
    // Closes the IN list and the subquery, then filters on the Document columns trashed and
    // removed. Both must be 0 for a row to be returned.
    _stringBuilder.append(")) AND trashed = 0 AND removed = 0")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds in list order, matching the placeholders inside the subquery's IN list.
        for (_item: Long in tagIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // SELECT * here reads only the Document table, so every name below is a Document column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        // Each row becomes a fresh Document, and the column-to-field mapping below is the same as
        // in findByStatus.
        while (_stmt.step()) {
          val _item_1: Document
          _item_1 = Document()
          _item_1._id = _stmt.getLong(_columnIndexOfId)
          _item_1.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item_1.createdDate = __converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item_1.modifiedDate = __converters.timestampToDate(_tmp_1)
          _item_1.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item_1.locked = _tmp_2 != 0
          _item_1.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item_1.folderId = null
          } else {
            _item_1.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item_1.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item_1.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item_1.uploadDocLocalVer = __converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item_1.uploadDocRemoteVer = __converters.timestampToDate(_tmp_6)
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _item_1.remoteDocFileId = null
          } else {
            _item_1.remoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _item_1.remoteDocJsonFileId = null
          } else {
            _item_1.remoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item_1.noNeedToDriveSync = _tmp_7 != 0
          _item_1.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item_1.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _item_1.isSigned = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _item_1.signedRequestId = null
          } else {
            _item_1.signedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _item_1.signedDocumentId = null
          } else {
            _item_1.signedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _item_1.signedDocPdfPath = null
          } else {
            _item_1.signedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _item_1.signIntegrationId = null
          } else {
            _item_1.signIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _item_1.sizeOfFiles = null
          } else {
            _item_1.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item_1.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item_1.languageCode = null
          } else {
            _item_1.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item_1.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item_1.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item_1.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item_1.isNewlyCreated = _tmp_10 != 0
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empty companion object, so the class exposes no static members.
   */
  public companion object
}
