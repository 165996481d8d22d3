package com.zoho.sign.sdk.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import dbutil.MigrationHelper
import api.responsemeta.SqlUtil
import dbutil.TableInfoReader
import schema.ColumnSchema
import schema.TableSchema
import sqlite.SqliteConnection
import validation.SchemaValidationResult
import kotlin.reflect.KClass

/**
 * Room database implementation holding the `UploadDocument` and `ZSSDKAttachment` tables.
 */
public class ZSSDKInMemoryDatabase_Impl : ZSSDKInMemoryDatabase() {

    /**
     * Built on first access and then reused, so each database instance holds one
     * UploadDocumentDao_Impl. Kotlin's default lazy is synchronized, so concurrent first calls
     * still create only one.
     */
    private val uploadDocumentDao: Lazy<UploadDocumentDao> = lazy {
        UploadDocumentDao_Impl(this)
    }

    private val zSSDKAttachmentDao: Lazy<ZSSDKAttachmentDao> = lazy {
        ZSSDKAttachmentDao_Impl(this)
    }

    /**
     * Lists both DAO classes, each with an empty list. A LinkedHashMap keeps them in the order
     * written.
     */
    public override fun u(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        return linkedHashMapOf(
            UploadDocumentDao::class to emptyList(),
            ZSSDKAttachmentDao::class to emptyList(),
        )
    }

    public override fun s(): Set<KClass<*>> {
        return mutableSetOf()
    }

    public override fun h(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        return mutableListOf<Any>()
    }

    public override fun j(): RoomOpenDelegate {
        // Schema version 1. The first hash must equal the identity_hash written into
        // room_master_table below, so change both together.
        return object: RoomOpenDelegate(1, "97c86bf16915d8ca318fca44f234274a", "5ae7f4db3b9af47ccd8c87a5329badad") {
              public override fun i(connection: SqliteConnection) {
                MigrationHelper.cleanUp(connection)
              }

              public override fun h(connection: SqliteConnection) {
              }

              /**
               * Every column marked NOT NULL here must have notNull set to true in the expected
               * schema built in j(), and the nullable ones (thumbnail, uriString, password) must
               * have it false. Otherwise validation reports a mismatch on a freshly created
               * database.
               */
              public override fun a(connection: SqliteConnection) {
                SqlUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UploadDocument` (`localId` TEXT NOT NULL, `documentId` TEXT NOT NULL, `documentName` TEXT NOT NULL, `thumbnail` TEXT, `documentSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT NOT NULL, `fileType` TEXT NOT NULL, `uriString` TEXT, `documentOrder` INTEGER NOT NULL, `password` TEXT, `totalPages` INTEGER NOT NULL, `replacingDocumentId` TEXT NOT NULL, `isReplacingDocument` INTEGER NOT NULL, `deleteAndReplace` INTEGER NOT NULL, `errorMessage` TEXT NOT NULL, PRIMARY KEY(`localId`))")
                SqlUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZSSDKAttachment` (`localId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, `attachmentName` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT NOT NULL, `totalPages` INTEGER NOT NULL, `attachmentSize` INTEGER NOT NULL, `uriString` TEXT, `pages` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`localId`))")
                SqlUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row.
                // Running this again overwrites the hash rather than adding a row.
                SqlUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97c86bf16915d8ca318fca44f234274a')")
              }

              /**
               * Drops only the two entity tables. room_master_table is left in place.
               */
              public override fun b(connection: SqliteConnection) {
                SqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `UploadDocument`")
                SqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `ZSSDKAttachment`")
              }

              public override fun f(connection: SqliteConnection) {
              }

              public override fun g(connection: SqliteConnection) {
                this@ZSSDKInMemoryDatabase_Impl.D(connection)
              }

              /**
               * Compares the declared schema with what TableInfoReader finds on the connection,
               * one table at a time. It returns on the first mismatch, so if UploadDocument
               * differs, ZSSDKAttachment is never checked.
               */
              public override fun j(connection: SqliteConnection): SchemaValidationResult {
                val _columnsUploadDocument: MutableMap<String, ColumnSchema> = mutableMapOf()
                // The second argument is 1 only for localId, the PRIMARY KEY column in the CREATE
                // statement. Column names, types and null flags must match that statement exactly.
                _columnsUploadDocument.put("localId", ColumnSchema("localId", 1, 1, "TEXT", true, null))
                _columnsUploadDocument.put("documentId", ColumnSchema("documentId", 0, 1, "TEXT", true, null))
                _columnsUploadDocument.put("documentName", ColumnSchema("documentName", 0, 1, "TEXT", true, null))
                _columnsUploadDocument.put("thumbnail", ColumnSchema("thumbnail", 0, 1, "TEXT", false, null))
                _columnsUploadDocument.put("documentSize", ColumnSchema("documentSize", 0, 1, "INTEGER", true, null))
                _columnsUploadDocument.put("progress", ColumnSchema("progress", 0, 1, "INTEGER", true, null))
                _columnsUploadDocument.put("status", ColumnSchema("status", 0, 1, "TEXT", true, null))
                _columnsUploadDocument.put("fileType", ColumnSchema("fileType", 0, 1, "TEXT", true, null))
                _columnsUploadDocument.put("uriString", ColumnSchema("uriString", 0, 1, "TEXT", false, null))
                _columnsUploadDocument.put("documentOrder", ColumnSchema("documentOrder", 0, 1, "INTEGER", true, null))
                _columnsUploadDocument.put("password", ColumnSchema("password", 0, 1, "TEXT", false, null))
                _columnsUploadDocument.put("totalPages", ColumnSchema("totalPages", 0, 1, "INTEGER", true, null))
                _columnsUploadDocument.put("replacingDocumentId", ColumnSchema("replacingDocumentId", 0, 1, "TEXT", true, null))
                _columnsUploadDocument.put("isReplacingDocument", ColumnSchema("isReplacingDocument", 0, 1, "INTEGER", true, null))
                _columnsUploadDocument.put("deleteAndReplace", ColumnSchema("deleteAndReplace", 0, 1, "INTEGER", true, null))
                _columnsUploadDocument.put("errorMessage", ColumnSchema("errorMessage", 0, 1, "TEXT", true, null))
                val _foreignKeysUploadDocument: MutableSet<Any> = mutableSetOf()
                val _indicesUploadDocument: MutableSet<Any> = mutableSetOf()
                val _infoUploadDocument: TableSchema = TableSchema("UploadDocument", _columnsUploadDocument, _foreignKeysUploadDocument, _indicesUploadDocument)
                // The failure message embeds both schemas, so a mismatch shows the expected and
                // found columns side by side.
                val _existingUploadDocument: TableSchema = TableInfoReader.read(connection, "UploadDocument")
                if (!_infoUploadDocument.equals(_existingUploadDocument)) {
                  return SchemaValidationResult(false, """
                      |UploadDocument(com.zoho.sign.sdk.database.DatabaseUploadDocumentModel).
                      | Expected:
                      |""".trimMargin() + _infoUploadDocument + """
                      |
                      | Found:
                      |""".trimMargin() + _existingUploadDocument)
                }
                val _columnsZSSDKAttachment: MutableMap<String, ColumnSchema> = mutableMapOf()
                // Mirrors the ZSSDKAttachment CREATE statement. Only uriString and password are
                // nullable there.
                _columnsZSSDKAttachment.put("localId", ColumnSchema("localId", 1, 1, "TEXT", true, null))
                _columnsZSSDKAttachment.put("attachmentId", ColumnSchema("attachmentId", 0, 1, "TEXT", true, null))
                _columnsZSSDKAttachment.put("attachmentName", ColumnSchema("attachmentName", 0, 1, "TEXT", true, null))
                _columnsZSSDKAttachment.put("fieldId", ColumnSchema("fieldId", 0, 1, "TEXT", true, null))
                _columnsZSSDKAttachment.put("createdTime", ColumnSchema("createdTime", 0, 1, "INTEGER", true, null))
                _columnsZSSDKAttachment.put("modifiedTime", ColumnSchema("modifiedTime", 0, 1, "INTEGER", true, null))
                _columnsZSSDKAttachment.put("progress", ColumnSchema("progress", 0, 1, "INTEGER", true, null))
                _columnsZSSDKAttachment.put("status", ColumnSchema("status", 0, 1, "TEXT", true, null))
                _columnsZSSDKAttachment.put("totalPages", ColumnSchema("totalPages", 0, 1, "INTEGER", true, null))
                _columnsZSSDKAttachment.put("attachmentSize", ColumnSchema("attachmentSize", 0, 1, "INTEGER", true, null))
                _columnsZSSDKAttachment.put("uriString", ColumnSchema("uriString", 0, 1, "TEXT", false, null))
                _columnsZSSDKAttachment.put("pages", ColumnSchema("pages", 0, 1, "TEXT", true, null))
                _columnsZSSDKAttachment.put("password", ColumnSchema("password", 0, 1, "TEXT", false, null))
                val _foreignKeysZSSDKAttachment: MutableSet<Any> = mutableSetOf()
                val _indicesZSSDKAttachment: MutableSet<Any> = mutableSetOf()
                val _infoZSSDKAttachment: TableSchema = TableSchema("ZSSDKAttachment", _columnsZSSDKAttachment, _foreignKeysZSSDKAttachment, _indicesZSSDKAttachment)
                val _existingZSSDKAttachment: TableSchema = TableInfoReader.read(connection, "ZSSDKAttachment")
                if (!_infoZSSDKAttachment.equals(_existingZSSDKAttachment)) {
                  return SchemaValidationResult(false, """
                      |ZSSDKAttachment(com.zoho.sign.sdk.database.DatabaseAttachmentModel).
                      | Expected:
                      |""".trimMargin() + _infoZSSDKAttachment + """
                      |
                      | Found:
                      |""".trimMargin() + _existingZSSDKAttachment)
                }
                // Reached only when both tables match their declared schemas.
                return SchemaValidationResult(true, null)
              }
            }
          }

    public override fun i(): InvalidationTracker {
        // The table names passed here must match the tables created in a(). A name missing here or
        // misspelled would not match its table.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "UploadDocument", "ZSSDKAttachment")
    }

    public override fun f() {
        // Names the same two tables as the tracker above.
        G(false, "UploadDocument", "ZSSDKAttachment")
    }

    public override fun getUploadDocumentDao(): UploadDocumentDao = uploadDocumentDao.value

    public override fun getZSSDKAttachmentDao(): ZSSDKAttachmentDao = zSSDKAttachmentDao.value
}
