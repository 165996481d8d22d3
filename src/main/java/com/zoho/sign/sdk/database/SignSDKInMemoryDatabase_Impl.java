/*
 * Implements the Room database behind SignSDKInMemoryDatabase, with two tables, Attachment and
 * UploadedDocument. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates those tables and forwards lifecycle events to registered callbacks, and the
 * configuration's open-helper factory builds the helper around it. The invalidation tracker
 * watches the same two tables, so any table added to createAllTables must also be listed there and
 * in onValidateSchema. The DAO getters each create one instance on first use and share it
 * afterwards through double-checked locking on the volatile fields.
 */
package com.zoho.sign.sdk.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SignSDKInMemoryDatabase_Impl extends SignSDKInMemoryDatabase {
  /**
   * Holds the single AttachmentDao once created; volatile so that the unlocked first read in
   * getAttachmentDao sees an instance fully built by another thread.
   */
  private volatile AttachmentDao _attachmentDao;

  private volatile DocumentDao _documentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 7, and the first string passed after it is the same
    // identity hash that createAllTables writes into room_master_table, so an existing file can be
    // checked against this schema when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types, NOT NULL flags and the attachmentId primary key must match what
        // onValidateSchema expects, otherwise validation fails when the database is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`attachmentId` TEXT NOT NULL, `attachmentName` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL, `attachmentSize` REAL NOT NULL, `pages` TEXT NOT NULL, PRIMARY KEY(`attachmentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadedDocument` (`documentId` TEXT NOT NULL, `documentName` TEXT NOT NULL, `thumbnail` TEXT, `documentSize` INTEGER NOT NULL, `isNewlyAdded` INTEGER NOT NULL, PRIMARY KEY(`documentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row holding the identity hash,
        // even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '592050df06e329fa24d61843019cbf42')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `UploadedDocument`");
        // mCallbacks is null when no callbacks were registered; otherwise each one is told about
        // the destructive migration after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before the callbacks
        // run, so a callback that queries or observes tables finds both already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration so that FTS sync triggers are not left in place while the
        // schema changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected Attachment shape: the boolean is the NOT NULL flag and the int is
        // the primary-key position, so attachmentId gets 1 and every other column gets 0.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(8);
        _columnsAttachment.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("attachmentName", new TableInfo.Column("attachmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("totalPages", new TableInfo.Column("totalPages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("attachmentSize", new TableInfo.Column("attachmentSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("pages", new TableInfo.Column("pages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachment = new TableInfo("Attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(_db, "Attachment");
        // Any difference in columns, types, nullability or key position fails validation, and the
        // message prints the expected and found table info; Attachment is checked first, so only
        // its mismatch is reported when both tables differ.
        if (!_infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "Attachment(com.zoho.sign.sdk.database.entity.DatabaseAttachment).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadedDocument = new HashMap<String, TableInfo.Column>(5);
        _columnsUploadedDocument.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedDocument.put("documentName", new TableInfo.Column("documentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // thumbnail is the only column passed false here, matching the one column created without
        // NOT NULL.
        _columnsUploadedDocument.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedDocument.put("documentSize", new TableInfo.Column("documentSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedDocument.put("isNewlyAdded", new TableInfo.Column("isNewlyAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadedDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadedDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadedDocument = new TableInfo("UploadedDocument", _columnsUploadedDocument, _foreignKeysUploadedDocument, _indicesUploadedDocument);
        final TableInfo _existingUploadedDocument = TableInfo.read(_db, "UploadedDocument");
        if (!_infoUploadedDocument.equals(_existingUploadedDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadedDocument(com.zoho.sign.sdk.database.entity.DatabaseUploadedDocument).\n"
                  + " Expected:\n" + _infoUploadedDocument + "\n"
                  + " Found:\n" + _existingUploadedDocument);
        }
        // Success is returned only after both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "592050df06e329fa24d61843019cbf42", "9534b4cf774833c43e80fbd818e75987");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Which SQLite implementation opens the file is decided by the factory in the configuration;
    // this method only supplies the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views to map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Attachment","UploadedDocument");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so calling this from the main thread is rejected
    // before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Attachment`");
      _db.execSQL("DELETE FROM `UploadedDocument`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally so a failed DELETE rolls back instead of leaving the
      // transaction open.
      super.endTransaction();
      // A full WAL checkpoint moves the logged deletes into the main file, and VACUUM then shrinks
      // it; VACUUM is skipped while an outer transaction is still open because SQLite does not
      // allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so an empty list is returned.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public AttachmentDao getAttachmentDao() {
    // Fast path without locking once the DAO exists.
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock so that two threads passing the first check together still
        // create only one instance.
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public DocumentDao getDocumentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        // Same double-checked creation as getAttachmentDao, sharing the lock on this database
        // object.
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }
}
