/*
 * Defines the SQLite schema at version 7, with seven tables, and hands it to Room's open helper.
 * The helper creates the tables on a new file, drops them on a destructive migration, and on every
 * open checks the file's tables against the expected column definitions. Room's base class calls
 * createOpenHelper and createInvalidationTracker. It shares mDatabase and mCallbacks with the
 * delegate below: onOpen stores the database before the tracker is initialised and before user
 * callbacks run. Seven DAO getters each build their implementation once, lazily, passing this
 * database so every DAO uses the same helper, tracker and transactions.
 */
package com.zoho.sign.sdk.database;

import androidx.annotation.NonNull;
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

/**
 * The same seven table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. Any table added, renamed or removed must change in
 * all five places, or opening, clearing or observing the database will fail or miss that table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SignSDKDatabase_Impl extends SignSDKDatabase {
  // This field and the six DAO fields after it are volatile because the getters read them outside
  // the lock. Without volatile, a thread could see a non-null reference to a DAO that is not yet
  // fully built.
  private volatile UserDao _userDao;

  private volatile RecentColorsDao _recentColorsDao;

  private volatile ReceivedDocumentDao _receivedDocumentDao;

  private volatile UserContactDao _userContactDao;

  private volatile RequestFolderDao _requestFolderDao;

  private volatile RequestTypeDao _requestTypeDao;

  private volatile UserSettingsDao _userSettingsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The number 7 is the schema version Room compares with the file's stored user version. A
    // mismatch makes Room run the migrations in config or fall back to dropAllTables and
    // createAllTables. Any change to the tables below must come with a higher number and matching
    // changes in onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // ZUID is the only key and must be non-null, while most profile fields may be null. The
        // seven userProfile_ columns are all NOT NULL, so a row cannot be written without every
        // one of them. These definitions must match the User map in onValidateSchema column for
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userEmail` TEXT, `paymentUrl` TEXT, `IAMPhotoUrl` TEXT, `logoUrl` TEXT, `isOwner` INTEGER NOT NULL, `licenseType` TEXT, `branding` TEXT, `lastName` TEXT, `language` TEXT, `ZSOID` TEXT, `isAdmin` INTEGER NOT NULL, `accountId` TEXT, `userId` TEXT, `documentsUsed` INTEGER NOT NULL, `photoUrl` TEXT, `noOfDocuments` INTEGER NOT NULL, `ZUID` TEXT NOT NULL, `firstName` TEXT, `features` TEXT, `userProfile_email` TEXT NOT NULL, `userProfile_firstName` TEXT NOT NULL, `userProfile_lastName` TEXT NOT NULL, `userProfile_jobTitle` TEXT NOT NULL, `userProfile_company` TEXT NOT NULL, `userProfile_dateFormat` TEXT NOT NULL, `userProfile_timeZone` TEXT NOT NULL, PRIMARY KEY(`ZUID`))");
        // Rows are keyed by the integer columnNo, so there is at most one profileRecentColorMap
        // per column number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentColors` (`columnNo` INTEGER NOT NULL, `profileRecentColorMap` TEXT, PRIMARY KEY(`columnNo`))");
        // The key is myRequestId, not requestId; requestId may be null and need not be unique.
        // Timestamps, flags and counts are NOT NULL integers, and signPercentage is a NOT NULL
        // real. documents and signerSetting may be null, but the five list-like text columns from
        // documentList to allowedCloudProviders may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReceivedDocumentDetail` (`requestId` TEXT, `requestTypeId` TEXT, `myRequestId` TEXT NOT NULL, `actionId` TEXT, `ownerId` TEXT, `signId` TEXT, `folderId` TEXT, `requestName` TEXT, `requestTypeName` TEXT, `requesterName` TEXT, `ownerFirstName` TEXT, `ownerLastName` TEXT, `folderName` TEXT, `orgName` TEXT, `requestStatus` TEXT, `myStatus` TEXT, `requesterEmail` TEXT, `ownerEmail` TEXT, `recipientEmail` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `requestedTime` INTEGER NOT NULL, `signSubmittedTime` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `expireBy` INTEGER NOT NULL, `validity` INTEGER NOT NULL, `actionType` TEXT, `verificationType` TEXT, `isHost` INTEGER NOT NULL, `isSelfSign` INTEGER NOT NULL, `isInProcess` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `isExpiring` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `isVerifyRecipient` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isEmailReminder` INTEGER NOT NULL, `isSameUser` INTEGER NOT NULL, `isManualSigningAllowed` INTEGER NOT NULL, `recipientPhoneNumber` TEXT, `privateNotes` TEXT, `notes` TEXT, `description` TEXT, `declineReason` TEXT, `expirationDays` INTEGER NOT NULL, `reminderPeriod` INTEGER NOT NULL, `signPercentage` REAL NOT NULL, `attachmentSize` INTEGER NOT NULL, `documents` TEXT, `signerSetting` TEXT, `documentList` TEXT NOT NULL, `signIdList` TEXT NOT NULL, `actions` TEXT NOT NULL, `attachments` TEXT NOT NULL, `allowedCloudProviders` TEXT NOT NULL, PRIMARY KEY(`myRequestId`))");
        // Contacts are keyed by email, so two contacts with the same address cannot both be
        // stored; what happens on a repeat insert depends on the DAO's conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserContact` (`email` TEXT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`email`))");
        // typeId is the non-null key; the name and description may both be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Type` (`typeDescription` TEXT, `typeName` TEXT, `typeId` TEXT NOT NULL, PRIMARY KEY(`typeId`))");
        // Folders are keyed by folderId, and folderName may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`folderName` TEXT, `folderId` TEXT NOT NULL, PRIMARY KEY(`folderId`))");
        // Keyed by the integer id, which keeps one row per id value. The three redirection URLs
        // and predefinedReasons are NOT NULL text, so the entity must supply a value, even an
        // empty one, before insert. The email and sms columns here are integers, unlike the text
        // email column in UserContact.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSettings` (`id` INTEGER NOT NULL, `timeToCompleteInDays` INTEGER NOT NULL, `automaticReminderInDays` INTEGER NOT NULL, `isAutomaticReminderEnabled` INTEGER NOT NULL, `enforceAuthentication` INTEGER NOT NULL, `isSmsAuthenticationEnabled` INTEGER NOT NULL, `isEmailAuthenticationEnabled` INTEGER NOT NULL, `isOfflineAuthenticationEnabled` INTEGER NOT NULL, `isWhatsAppAuthenticationEnabled` INTEGER NOT NULL, `isKBAAuthenticationEnabled` INTEGER NOT NULL, `documentIdAdditionEnabled` INTEGER NOT NULL, `documentIdPageConfig` INTEGER NOT NULL, `documentIdPositionConfig` INTEGER NOT NULL, `sendCompletedDocumentToConfig` INTEGER NOT NULL, `sendCompletedDocumentAsConfig` INTEGER NOT NULL, `sendCompletionCertificateToConfig` INTEGER NOT NULL, `isAssignToSomeOneElseEnabled` INTEGER NOT NULL, `isSkipSigningEnabled` INTEGER NOT NULL, `isDownloadDocumentEnabled` INTEGER NOT NULL, `isEmailDocumentEnabled` INTEGER NOT NULL, `recipientAttachmentVisibilityConfig` INTEGER NOT NULL, `isRedirectionAllowed` INTEGER NOT NULL, `signingDocumentRedirectionUrl` TEXT NOT NULL, `decliningDocumentRedirectionUrl` TEXT NOT NULL, `skippingDocumentRedirectionUrl` TEXT NOT NULL, `isFreeLicense` INTEGER NOT NULL, `appendRequestId` INTEGER NOT NULL, `appendActionId` INTEGER NOT NULL, `emailSms` INTEGER NOT NULL, `sms` INTEGER NOT NULL, `email` INTEGER NOT NULL, `emailWhatsApp` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `allowVisibleSignReason` INTEGER NOT NULL, `visibleSignEnabled` INTEGER NOT NULL, `allowCustomReason` INTEGER NOT NULL, `allowPredefinedVisibleSignReason` INTEGER NOT NULL, `predefinedReasons` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps its bookkeeping in room_master_table rather than in any entity table, so
        // dropAllTables does not remove it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row even when createAllTables runs
        // again after a destructive migration. On later opens RoomOpenHelper compares this stored
        // value with the first string passed to its constructor, which is the same literal; if the
        // two differ, the open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35780893ebb6eb65c8ab60cf41eec89a')");
      }

      // Called only on a destructive migration, before createAllTables rebuilds the schema, so
      // every stored row in the seven tables is lost. Registered callbacks are told afterwards so
      // they can react to the wipe.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentColors`");
        _db.execSQL("DROP TABLE IF EXISTS `ReceivedDocumentDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `UserContact`");
        _db.execSQL("DROP TABLE IF EXISTS `Type`");
        _db.execSQL("DROP TABLE IF EXISTS `Folder`");
        _db.execSQL("DROP TABLE IF EXISTS `UserSettings`");
        // mCallbacks stays null when no callback was added to the builder, so each forwarding loop
        // checks it first. An index loop over a fixed size visits each callback once, in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, on a newly created file, and only forwards the event to
      // the registered callbacks. It does not run on ordinary opens or after migrations.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation, migration and schema validation have passed.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is initialised, because the
        // tracker installs its own bookkeeping on this connection. User callbacks come last so any
        // query they run already sees a working tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the sync triggers Room keeps for full-text tables so that migration steps can
      // alter tables without those triggers firing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing needs restoring after migrations, and the FTS triggers dropped in
      // onPreMigrate are not recreated here.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks the seven tables in a fixed order: User, RecentColors, ReceivedDocumentDetail,
      // UserContact, Type, Folder, UserSettings. For each, it builds the expected TableInfo, reads
      // the actual one from the file and compares them. It returns at the first mismatch, so only
      // one table is reported per failure; RoomOpenHelper then aborts the open with the expected
      // and found descriptions. It runs after creation or migration, so a migration that leaves a
      // column wrong is caught here.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The initial capacity of 26 equals the User column count: 19 plain columns plus 7
        // userProfile_ columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(26);
        // The Column arguments are: column name, declared type, whether it is NOT NULL, its
        // position in the primary key (0 means not part of the key), default value, and origin.
        // Here "userEmail" is nullable TEXT outside the key.
        _columnsUser.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("IAMPhotoUrl", new TableInfo.Column("IAMPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("licenseType", new TableInfo.Column("licenseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("branding", new TableInfo.Column("branding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ZSOID", new TableInfo.Column("ZSOID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("documentsUsed", new TableInfo.Column("documentsUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("noOfDocuments", new TableInfo.Column("noOfDocuments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 and NOT NULL together match PRIMARY KEY(`ZUID`) in createAllTables;
        // changing either here alone would fail validation for every existing file.
        _columnsUser.put("ZUID", new TableInfo.Column("ZUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfile_email", new TableInfo.Column("userProfile_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfile_firstName", new TableInfo.Column("userProfile_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfile_lastName", new TableInfo.Column("userProfile_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfile_jobTitle", new TableInfo.Column("userProfile_jobTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfile_company", new TableInfo.Column("userProfile_company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfile_dateFormat", new TableInfo.Column("userProfile_dateFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfile_timeZone", new TableInfo.Column("userProfile_timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean the table must have neither. Adding an index
        // to the entity requires adding it to both the CREATE statement and this set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read takes the real schema from the opened file, so this comparison covers
        // on-disk tables created by older versions and by migrations.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // TableInfo equality covers the table name, each column's type, nullability and key
        // position, and the foreign keys and indices. For example, an existing isOwner column that
        // allows nulls would fail here even if its type matches.
        if (! _infoUser.equals(_existingUser)) {
          // The message names the table and its entity class and prints both descriptions, giving
          // the exact column difference when a migration is wrong.
          return new RoomOpenHelper.ValidationResult(false, "User(com.zoho.sign.sdk.profile.entity.DatabaseUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Two columns, with columnNo as the integer key at position 1.
        final HashMap<String, TableInfo.Column> _columnsRecentColors = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentColors.put("columnNo", new TableInfo.Column("columnNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentColors.put("profileRecentColorMap", new TableInfo.Column("profileRecentColorMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentColors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentColors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentColors = new TableInfo("RecentColors", _columnsRecentColors, _foreignKeysRecentColors, _indicesRecentColors);
        final TableInfo _existingRecentColors = TableInfo.read(_db, "RecentColors");
        if (! _infoRecentColors.equals(_existingRecentColors)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentColors(com.zoho.sign.sdk.profile.entity.DatabaseRecentColors).\n"
                  + " Expected:\n" + _infoRecentColors + "\n"
                  + " Found:\n" + _existingRecentColors);
        }
        // The capacity of 56 matches the ReceivedDocumentDetail column count, one entry per put
        // below.
        final HashMap<String, TableInfo.Column> _columnsReceivedDocumentDetail = new HashMap<String, TableInfo.Column>(56);
        _columnsReceivedDocumentDetail.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("requestTypeId", new TableInfo.Column("requestTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // myRequestId is the only key column (position 1) and the only required text identifier;
        // every other id column in this table accepts null.
        _columnsReceivedDocumentDetail.put("myRequestId", new TableInfo.Column("myRequestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("actionId", new TableInfo.Column("actionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("signId", new TableInfo.Column("signId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("folderId", new TableInfo.Column("folderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("requestName", new TableInfo.Column("requestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("requestTypeName", new TableInfo.Column("requestTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("requesterName", new TableInfo.Column("requesterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("ownerFirstName", new TableInfo.Column("ownerFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("ownerLastName", new TableInfo.Column("ownerLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("requestStatus", new TableInfo.Column("requestStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("myStatus", new TableInfo.Column("myStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("requesterEmail", new TableInfo.Column("requesterEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("ownerEmail", new TableInfo.Column("ownerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("recipientEmail", new TableInfo.Column("recipientEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The six time columns from createdTime to validity are NOT NULL integers, so a null time
        // cannot be stored; the entity has to supply a number.
        _columnsReceivedDocumentDetail.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("requestedTime", new TableInfo.Column("requestedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("signSubmittedTime", new TableInfo.Column("signSubmittedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("expireBy", new TableInfo.Column("expireBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("validity", new TableInfo.Column("validity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("verificationType", new TableInfo.Column("verificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isHost", new TableInfo.Column("isHost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isSelfSign", new TableInfo.Column("isSelfSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isInProcess", new TableInfo.Column("isInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isExpiring", new TableInfo.Column("isExpiring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isSequential", new TableInfo.Column("isSequential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isVerifyRecipient", new TableInfo.Column("isVerifyRecipient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isEmailReminder", new TableInfo.Column("isEmailReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isSameUser", new TableInfo.Column("isSameUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("isManualSigningAllowed", new TableInfo.Column("isManualSigningAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("recipientPhoneNumber", new TableInfo.Column("recipientPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("privateNotes", new TableInfo.Column("privateNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("declineReason", new TableInfo.Column("declineReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("expirationDays", new TableInfo.Column("expirationDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("reminderPeriod", new TableInfo.Column("reminderPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // signPercentage is the table's only REAL column; validation fails if a migration declared
        // it as INTEGER.
        _columnsReceivedDocumentDetail.put("signPercentage", new TableInfo.Column("signPercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("attachmentSize", new TableInfo.Column("attachmentSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // documents and signerSetting are nullable text, while the next five text columns are NOT
        // NULL; the two groups must keep this split to pass validation.
        _columnsReceivedDocumentDetail.put("documents", new TableInfo.Column("documents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("signerSetting", new TableInfo.Column("signerSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("documentList", new TableInfo.Column("documentList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("signIdList", new TableInfo.Column("signIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("actions", new TableInfo.Column("actions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceivedDocumentDetail.put("allowedCloudProviders", new TableInfo.Column("allowedCloudProviders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceivedDocumentDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceivedDocumentDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceivedDocumentDetail = new TableInfo("ReceivedDocumentDetail", _columnsReceivedDocumentDetail, _foreignKeysReceivedDocumentDetail, _indicesReceivedDocumentDetail);
        final TableInfo _existingReceivedDocumentDetail = TableInfo.read(_db, "ReceivedDocumentDetail");
        // A failure here stops checking the remaining tables.
        if (! _infoReceivedDocumentDetail.equals(_existingReceivedDocumentDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ReceivedDocumentDetail(com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails).\n"
                  + " Expected:\n" + _infoReceivedDocumentDetail + "\n"
                  + " Found:\n" + _existingReceivedDocumentDetail);
        }
        // Four columns, with email as the text key; isSelected is a NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsUserContact = new HashMap<String, TableInfo.Column>(4);
        _columnsUserContact.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContact.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContact.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserContact = new TableInfo("UserContact", _columnsUserContact, _foreignKeysUserContact, _indicesUserContact);
        final TableInfo _existingUserContact = TableInfo.read(_db, "UserContact");
        if (! _infoUserContact.equals(_existingUserContact)) {
          return new RoomOpenHelper.ValidationResult(false, "UserContact(com.zoho.sign.sdk.database.entity.DatabaseUserContact).\n"
                  + " Expected:\n" + _infoUserContact + "\n"
                  + " Found:\n" + _existingUserContact);
        }
        // Three columns keyed by typeId, so a Type row without an id cannot exist.
        final HashMap<String, TableInfo.Column> _columnsType = new HashMap<String, TableInfo.Column>(3);
        _columnsType.put("typeDescription", new TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsType.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsType.put("typeId", new TableInfo.Column("typeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoType = new TableInfo("Type", _columnsType, _foreignKeysType, _indicesType);
        final TableInfo _existingType = TableInfo.read(_db, "Type");
        if (! _infoType.equals(_existingType)) {
          return new RoomOpenHelper.ValidationResult(false, "Type(com.zoho.sign.sdk.creator.entity.DatabaseRequestType).\n"
                  + " Expected:\n" + _infoType + "\n"
                  + " Found:\n" + _existingType);
        }
        // Two columns keyed by folderId.
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(2);
        _columnsFolder.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolder = new TableInfo("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        final TableInfo _existingFolder = TableInfo.read(_db, "Folder");
        if (! _infoFolder.equals(_existingFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "Folder(com.zoho.sign.sdk.creator.entity.DatabaseRequestFolder).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        // The capacity of 38 matches the UserSettings column count.
        final HashMap<String, TableInfo.Column> _columnsUserSettings = new HashMap<String, TableInfo.Column>(38);
        // id is the integer key, so a DAO that always writes the same id keeps a single settings
        // row.
        _columnsUserSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("timeToCompleteInDays", new TableInfo.Column("timeToCompleteInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("automaticReminderInDays", new TableInfo.Column("automaticReminderInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isAutomaticReminderEnabled", new TableInfo.Column("isAutomaticReminderEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("enforceAuthentication", new TableInfo.Column("enforceAuthentication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isSmsAuthenticationEnabled", new TableInfo.Column("isSmsAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isEmailAuthenticationEnabled", new TableInfo.Column("isEmailAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isOfflineAuthenticationEnabled", new TableInfo.Column("isOfflineAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isWhatsAppAuthenticationEnabled", new TableInfo.Column("isWhatsAppAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isKBAAuthenticationEnabled", new TableInfo.Column("isKBAAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("documentIdAdditionEnabled", new TableInfo.Column("documentIdAdditionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("documentIdPageConfig", new TableInfo.Column("documentIdPageConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("documentIdPositionConfig", new TableInfo.Column("documentIdPositionConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("sendCompletedDocumentToConfig", new TableInfo.Column("sendCompletedDocumentToConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("sendCompletedDocumentAsConfig", new TableInfo.Column("sendCompletedDocumentAsConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("sendCompletionCertificateToConfig", new TableInfo.Column("sendCompletionCertificateToConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isAssignToSomeOneElseEnabled", new TableInfo.Column("isAssignToSomeOneElseEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isSkipSigningEnabled", new TableInfo.Column("isSkipSigningEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isDownloadDocumentEnabled", new TableInfo.Column("isDownloadDocumentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isEmailDocumentEnabled", new TableInfo.Column("isEmailDocumentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("recipientAttachmentVisibilityConfig", new TableInfo.Column("recipientAttachmentVisibilityConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isRedirectionAllowed", new TableInfo.Column("isRedirectionAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three redirection URLs are NOT NULL text, unlike the nullable URLs in User.
        _columnsUserSettings.put("signingDocumentRedirectionUrl", new TableInfo.Column("signingDocumentRedirectionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("decliningDocumentRedirectionUrl", new TableInfo.Column("decliningDocumentRedirectionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("skippingDocumentRedirectionUrl", new TableInfo.Column("skippingDocumentRedirectionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isFreeLicense", new TableInfo.Column("isFreeLicense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("appendRequestId", new TableInfo.Column("appendRequestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("appendActionId", new TableInfo.Column("appendActionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("emailSms", new TableInfo.Column("emailSms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("sms", new TableInfo.Column("sms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This email column is a NOT NULL INTEGER. It does not clash with the text email key in
        // UserContact because each table has its own map.
        _columnsUserSettings.put("email", new TableInfo.Column("email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("emailWhatsApp", new TableInfo.Column("emailWhatsApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("isSequential", new TableInfo.Column("isSequential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("allowVisibleSignReason", new TableInfo.Column("allowVisibleSignReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("visibleSignEnabled", new TableInfo.Column("visibleSignEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("allowCustomReason", new TableInfo.Column("allowCustomReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("allowPredefinedVisibleSignReason", new TableInfo.Column("allowPredefinedVisibleSignReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // predefinedReasons is NOT NULL text, so an entity with no reasons must still store a
        // non-null value.
        _columnsUserSettings.put("predefinedReasons", new TableInfo.Column("predefinedReasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSettings = new TableInfo("UserSettings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
        final TableInfo _existingUserSettings = TableInfo.read(_db, "UserSettings");
        if (! _infoUserSettings.equals(_existingUserSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSettings(com.zoho.sign.sdk.database.DatabaseUserSettings).\n"
                  + " Expected:\n" + _infoUserSettings + "\n"
                  + " Found:\n" + _existingUserSettings);
        }
        // All seven tables matched, so the open continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35780893ebb6eb65c8ab60cf41eec89a", "47c23811a6c6e0422773d8a5e0188f94");
    // The two strings passed to RoomOpenHelper are the identity hash and a legacy hash; the first
    // equals the value stored in room_master_table. The SQLite configuration takes the context and
    // file name from the builder's config and installs the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory in config, so the builder chooses the SQLite
    // implementation; this method only describes the schema and callbacks.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views exist, so both maps are empty. The tracker watches exactly the seven
  // entity tables, named as in SQL. A table missing from this list would never notify observers of
  // its changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","RecentColors","ReceivedDocumentDetail","UserContact","Type","Folder","UserSettings");
  }

  // Deletes every row from the seven tables but keeps their schema and room_master_table. Because
  // the deletes share one transaction, a failure part way leaves all tables unchanged. Cleanup in
  // finally runs whether or not the deletes succeeded.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because clearing and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's beginTransaction is used instead of the raw connection's, so the
      // invalidation tracker learns which tables changed once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `RecentColors`");
      _db.execSQL("DELETE FROM `ReceivedDocumentDetail`");
      _db.execSQL("DELETE FROM `UserContact`");
      _db.execSQL("DELETE FROM `Type`");
      _db.execSQL("DELETE FROM `Folder`");
      _db.execSQL("DELETE FROM `UserSettings`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, otherwise it rolls
      // back. The checkpoint then copies the WAL pages back into the main file, and the cursor it
      // returns is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already holds an outer
      // transaction, the space is not reclaimed here, but the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the seven DAO interfaces to the converter classes its implementation says it
  // needs. Room uses this map to match converter instances supplied through the builder and
  // reports any that are required but missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentColorsDao.class, RecentColorsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceivedDocumentDao.class, ReceivedDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserContactDao.class, UserContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequestFolderDao.class, RequestFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequestTypeDao.class, RequestTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSettingsDao.class, UserSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this schema declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto-migrations, so moving from an older version relies only on the migrations or
  // destructive fallback in config.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read is the fast path once the DAO exists. The second
  // null check inside the lock stops two threads that both saw null from building two instances.
  // The lock is this database object, shared by all seven getters.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // Passing this database ties the DAO's queries, transactions and invalidation events to
          // this instance's helper and tracker.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy, locked pattern as getUserDao; after the first call every caller gets the same
  // RecentColorsDao_Impl instance for this database.
  @Override
  public RecentColorsDao getRecentColorsDao() {
    if (_recentColorsDao != null) {
      return _recentColorsDao;
    } else {
      synchronized(this) {
        if(_recentColorsDao == null) {
          _recentColorsDao = new RecentColorsDao_Impl(this);
        }
        return _recentColorsDao;
      }
    }
  }

  // Returns one shared ReceivedDocumentDao_Impl, built on first use under the database lock.
  @Override
  public ReceivedDocumentDao getReceivedDocumentDao() {
    if (_receivedDocumentDao != null) {
      return _receivedDocumentDao;
    } else {
      synchronized(this) {
        if(_receivedDocumentDao == null) {
          _receivedDocumentDao = new ReceivedDocumentDao_Impl(this);
        }
        return _receivedDocumentDao;
      }
    }
  }

  // Returns one shared UserContactDao_Impl; concurrent first calls wait on the same lock as the
  // other getters, so they also briefly block creation of any other DAO.
  @Override
  public UserContactDao getUserContactDao() {
    if (_userContactDao != null) {
      return _userContactDao;
    } else {
      synchronized(this) {
        if(_userContactDao == null) {
          _userContactDao = new UserContactDao_Impl(this);
        }
        return _userContactDao;
      }
    }
  }

  // Returns one shared RequestFolderDao_Impl, created at most once per database instance.
  @Override
  public RequestFolderDao getRequestFolderDao() {
    if (_requestFolderDao != null) {
      return _requestFolderDao;
    } else {
      synchronized(this) {
        if(_requestFolderDao == null) {
          _requestFolderDao = new RequestFolderDao_Impl(this);
        }
        return _requestFolderDao;
      }
    }
  }

  // Returns one shared RequestTypeDao_Impl, using the same volatile field and second null check as
  // the other getters.
  @Override
  public RequestTypeDao getRequestTypeDao() {
    if (_requestTypeDao != null) {
      return _requestTypeDao;
    } else {
      synchronized(this) {
        if(_requestTypeDao == null) {
          _requestTypeDao = new RequestTypeDao_Impl(this);
        }
        return _requestTypeDao;
      }
    }
  }

  // Returns one shared UserSettingsDao_Impl; like every DAO here, it lives as long as this
  // database object and is never rebuilt.
  @Override
  public UserSettingsDao getUserSettingsDao() {
    if (_userSettingsDao != null) {
      return _userSettingsDao;
    } else {
      synchronized(this) {
        if(_userSettingsDao == null) {
          _userSettingsDao = new UserSettingsDao_Impl(this);
        }
        return _userSettingsDao;
      }
    }
  }
}
