/*
 * Backs a Room database with two tables, UploadDocument and ZSSDKAttachment, and hands out one DAO
 * for each, built on first use. Room uses the open delegate to create or drop both tables, to
 * record the identity hash in room_master_table and to start invalidation tracking when the
 * database opens. On open, the delegate also checks that the stored columns still match the ones
 * the code expects. Invalidation tracking and clearAllTables name the same two tables, so a table
 * added to createAllTables also has to be added to createInvalidationTracker, performClear and
 * onValidateSchema.
 */
package com.zoho.sign.sdk.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

/**
 * Room database implementation holding the `UploadDocument` and `ZSSDKAttachment` tables.
 */
public class ZSSDKInMemoryDatabase_Impl : ZSSDKInMemoryDatabase() {

    /**
     * Built on the first call to getUploadDocumentDao and reused after that, so each database
     * instance holds a single DAO of each kind, bound to that instance.
     */
    private val uploadDocumentDao: Lazy<UploadDocumentDao> = lazy {
        UploadDocumentDao_Impl(this)
    }

    private val zSSDKAttachmentDao: Lazy<ZSSDKAttachmentDao> = lazy {
        ZSSDKAttachmentDao_Impl(this)
    }

    /**
     * Both DAO types map to empty lists, so neither DAO needs a type converter class supplied from
     * outside.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return linkedMapOf(
            UploadDocumentDao::class to emptyList(),
            ZSSDKAttachmentDao::class to emptyList(),
        )
    }

    /**
     * No auto-migration specs are needed, so the returned set is empty.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    /**
     * With no specs there are no auto-migrations, so the map argument is ignored and an empty list
     * comes back.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1. The first hash string is the identity hash that createAllTables writes
        // into room_master_table, and the two must stay identical.
        return object: RoomOpenDelegate(1, "97c86bf16915d8ca318fca44f234274a", "5aacdec796e608ec3c0061383043bdc2") {
              public override fun onPreMigrate(connection: SQLiteConnection) {
                // Clears any FTS sync triggers left in the database before migrations run.
                dropFtsSyncTriggers(connection)
              }

              public override fun onPostMigrate(connection: SQLiteConnection) {
              }

              /**
               * Every column marked NOT NULL here must have notNull set to true in the expected
               * schema built in onValidateSchema(), and the nullable ones (thumbnail, uriString, password) must
               * have it false. Otherwise validation reports a mismatch on a freshly created
               * database.
               */
              public override fun createAllTables(connection: SQLiteConnection) {
                // IF NOT EXISTS lets this run on a file that already holds the table without
                // failing. localId is the only primary key column, and the same holds for
                // ZSSDKAttachment below.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `UploadDocument` (`localId` TEXT NOT NULL, `documentId` TEXT NOT NULL, `documentName` TEXT NOT NULL, `thumbnail` TEXT, `documentSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT NOT NULL, `fileType` TEXT NOT NULL, `uriString` TEXT, `documentOrder` INTEGER NOT NULL, `password` TEXT, `totalPages` INTEGER NOT NULL, `replacingDocumentId` TEXT NOT NULL, `isReplacingDocument` INTEGER NOT NULL, `deleteAndReplace` INTEGER NOT NULL, `errorMessage` TEXT NOT NULL, PRIMARY KEY(`localId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ZSSDKAttachment` (`localId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, `attachmentName` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT NOT NULL, `totalPages` INTEGER NOT NULL, `attachmentSize` INTEGER NOT NULL, `uriString` TEXT, `pages` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`localId`))")
                // Room reads the stored identity hash from this table. INSERT OR REPLACE keeps one
                // row at the fixed id, so running createAllTables again overwrites that row rather
                // than adding a second one.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97c86bf16915d8ca318fca44f234274a')")
              }

              /**
               * Drops only the two data tables and leaves room_master_table in place.
               */
              public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `UploadDocument`")
                connection.execSQL("DROP TABLE IF EXISTS `ZSSDKAttachment`")
              }

              public override fun onCreate(connection: SQLiteConnection) {
              }

              public override fun onOpen(connection: SQLiteConnection) {
                // Starts invalidation tracking on this connection, so observers of the tables
                // named in createInvalidationTracker are told when those tables change.
                internalInitInvalidationTracker(connection)
              }

              /**
               * For each table it builds the expected TableInfo and compares it with what
               * TableInfo.read finds through the connection. On the first table that differs, it
               * returns a failed result that carries both descriptions.
               */
              public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsUploadDocument: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The arguments are the column name, its SQL type, notNull, its primary key
                // position (1 for localId, 0 for every other column), its default value (none
                // here) and a marker for where the description comes from.
                _columnsUploadDocument.put("localId", TableInfo.Column("localId", "TEXT", true, 1, null, 1))
                _columnsUploadDocument.put("documentId", TableInfo.Column("documentId", "TEXT", true, 0, null, 1))
                _columnsUploadDocument.put("documentName", TableInfo.Column("documentName", "TEXT", true, 0, null, 1))
                _columnsUploadDocument.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1))
                _columnsUploadDocument.put("documentSize", TableInfo.Column("documentSize", "INTEGER", true, 0, null, 1))
                _columnsUploadDocument.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, 1))
                _columnsUploadDocument.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                _columnsUploadDocument.put("fileType", TableInfo.Column("fileType", "TEXT", true, 0, null, 1))
                _columnsUploadDocument.put("uriString", TableInfo.Column("uriString", "TEXT", false, 0, null, 1))
                _columnsUploadDocument.put("documentOrder", TableInfo.Column("documentOrder", "INTEGER", true, 0, null, 1))
                _columnsUploadDocument.put("password", TableInfo.Column("password", "TEXT", false, 0, null, 1))
                _columnsUploadDocument.put("totalPages", TableInfo.Column("totalPages", "INTEGER", true, 0, null, 1))
                _columnsUploadDocument.put("replacingDocumentId", TableInfo.Column("replacingDocumentId", "TEXT", true, 0, null, 1))
                _columnsUploadDocument.put("isReplacingDocument", TableInfo.Column("isReplacingDocument", "INTEGER", true, 0, null, 1))
                _columnsUploadDocument.put("deleteAndReplace", TableInfo.Column("deleteAndReplace", "INTEGER", true, 0, null, 1))
                _columnsUploadDocument.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", true, 0, null, 1))
                // No foreign keys or indices are declared for this table, so both sets stay empty.
                val _foreignKeysUploadDocument: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUploadDocument: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUploadDocument: TableInfo = TableInfo("UploadDocument", _columnsUploadDocument, _foreignKeysUploadDocument, _indicesUploadDocument)
                // Reads the columns, foreign keys and indices that the table actually has in the
                // opened database.
                val _existingUploadDocument: TableInfo = TableInfo.read(connection, "UploadDocument")
                // A difference in a column's type, nullability or primary key position makes the
                // two TableInfo values unequal.
                if (!_infoUploadDocument.equals(_existingUploadDocument)) {
                  // Returns at once, so ZSSDKAttachment is not checked when UploadDocument already
                  // differs. The message lists the expected description first and the found one
                  // after it.
                  return RoomOpenDelegate.ValidationResult(false, """
                      |UploadDocument(com.zoho.sign.sdk.database.DatabaseUploadDocumentModel).
                      | Expected:
                      |""".trimMargin() + _infoUploadDocument + """
                      |
                      | Found:
                      |""".trimMargin() + _existingUploadDocument)
                }
                // Runs the same check for ZSSDKAttachment and is reached only when UploadDocument
                // matched.
                val _columnsZSSDKAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsZSSDKAttachment.put("localId", TableInfo.Column("localId", "TEXT", true, 1, null, 1))
                _columnsZSSDKAttachment.put("attachmentId", TableInfo.Column("attachmentId", "TEXT", true, 0, null, 1))
                _columnsZSSDKAttachment.put("attachmentName", TableInfo.Column("attachmentName", "TEXT", true, 0, null, 1))
                _columnsZSSDKAttachment.put("fieldId", TableInfo.Column("fieldId", "TEXT", true, 0, null, 1))
                _columnsZSSDKAttachment.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1))
                _columnsZSSDKAttachment.put("modifiedTime", TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1))
                _columnsZSSDKAttachment.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, 1))
                _columnsZSSDKAttachment.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                _columnsZSSDKAttachment.put("totalPages", TableInfo.Column("totalPages", "INTEGER", true, 0, null, 1))
                _columnsZSSDKAttachment.put("attachmentSize", TableInfo.Column("attachmentSize", "INTEGER", true, 0, null, 1))
                _columnsZSSDKAttachment.put("uriString", TableInfo.Column("uriString", "TEXT", false, 0, null, 1))
                _columnsZSSDKAttachment.put("pages", TableInfo.Column("pages", "TEXT", true, 0, null, 1))
                _columnsZSSDKAttachment.put("password", TableInfo.Column("password", "TEXT", false, 0, null, 1))
                // ZSSDKAttachment declares no foreign keys or indices either.
                val _foreignKeysZSSDKAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesZSSDKAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoZSSDKAttachment: TableInfo = TableInfo("ZSSDKAttachment", _columnsZSSDKAttachment, _foreignKeysZSSDKAttachment, _indicesZSSDKAttachment)
                val _existingZSSDKAttachment: TableInfo = TableInfo.read(connection, "ZSSDKAttachment")
                if (!_infoZSSDKAttachment.equals(_existingZSSDKAttachment)) {
                  return RoomOpenDelegate.ValidationResult(false, """
                      |ZSSDKAttachment(com.zoho.sign.sdk.database.DatabaseAttachmentModel).
                      | Expected:
                      |""".trimMargin() + _infoZSSDKAttachment + """
                      |
                      | Found:
                      |""".trimMargin() + _existingZSSDKAttachment)
                }
                // Both tables matched, so the open goes ahead with no error message.
                return RoomOpenDelegate.ValidationResult(true, null)
              }
            }
          }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // The table names passed here must match the tables created in createAllTables(). A name missing here or
        // misspelled would not match its table.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "UploadDocument", "ZSSDKAttachment")
    }

    public override fun clearAllTables() {
        // Deletes all rows from both tables through Room's clear routine, and the tables
        // themselves remain.
        performClear(false, "UploadDocument", "ZSSDKAttachment")
    }

    /**
     * Returns the same DAO on every call for this database instance.
     */
    public override fun getUploadDocumentDao(): UploadDocumentDao = uploadDocumentDao.value

    /**
     * Like the upload DAO, this one is built once and reused.
     */
    public override fun getZSSDKAttachmentDao(): ZSSDKAttachmentDao = zSSDKAttachmentDao.value
}
