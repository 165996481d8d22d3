/*
 * Defines the concrete Room database for the SDK: it creates, validates and drops seven tables and
 * hands out one DAO instance per DAO type. Room calls createOpenDelegate() while opening the file.
 * The returned delegate builds the tables on a new database, drops FTS sync triggers before
 * migrations and checks each table's layout against the expected columns when Room asks for
 * validation. It also starts the invalidation tracker on open. The table names appear in the
 * CREATE and DROP statements, the validation reads, the invalidation tracker and clearAllTables(),
 * and all of these must agree. Each DAO is created lazily on the first call to its getter and is
 * bound to this database instance.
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
 * Silences unchecked-cast and deprecation warnings for the whole class and changes no runtime
 * behaviour.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ZSSDKDatabase_Impl : ZSSDKDatabase() {
  /**
   * Each DAO holder uses Kotlin's default lazy, which is synchronized. The DAO is therefore built
   * once, on the first call to its getter, and the same instance is returned on every later call,
   * even when several threads ask at the same time. Each DAO receives this database instance when
   * it is built.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _recentColorsDao: Lazy<RecentColorsDao> = lazy {
    RecentColorsDao_Impl(this)
  }

  private val _receivedDocumentDao: Lazy<ReceivedDocumentDao> = lazy {
    ReceivedDocumentDao_Impl(this)
  }

  private val _userContactDao: Lazy<UserContactDao> = lazy {
    UserContactDao_Impl(this)
  }

  private val _requestFolderDao: Lazy<RequestFolderDao> = lazy {
    RequestFolderDao_Impl(this)
  }

  private val _requestTypeDao: Lazy<RequestTypeDao> = lazy {
    RequestTypeDao_Impl(this)
  }

  /**
   * This holder follows the same lazy pattern as the six above it, and the getters at the end of
   * the class are the only places that read these holders.
   */
  private val _userSettingsDao: Lazy<UserSettingsDao> = lazy {
    UserSettingsDao_Impl(this)
  }

  /**
   * Schema version 12 and the first hash belong together. The first hash string must equal the one
   * written into room_master_table in createAllTables(). Change the hash along with any change to a column,
   * type, nullability or key, and raise the version with it, or an existing database file will not
   * match the layout this class expects.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(12, "142e140b4caa0621a6f39fe1cc1ec071", "2c455bc06832849416c1dac0dc9a5c41") {
    // Runs when Room creates the schema of a new database file. IF NOT EXISTS turns each statement
    // into a no-op for a table that already exists, so this method never alters the columns of an
    // existing table. A changed layout reaches older files only through a migration or a full
    // rebuild.
    public override fun createAllTables(connection: SQLiteConnection) {
      // User is keyed by ZUID, which is the only NOT NULL TEXT column outside the userProfile_
      // group. All four INTEGER columns are NOT NULL, so an insert needs a value for each of them,
      // while plain TEXT columns such as userEmail may hold null. The seven userProfile_ columns
      // are all NOT NULL TEXT.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userEmail` TEXT, `paymentUrl` TEXT, `iamPhotoUrl` TEXT, `logoUrl` TEXT, `isOwner` INTEGER NOT NULL, `licenseType` TEXT, `branding` TEXT, `lastName` TEXT, `language` TEXT, `zsoid` TEXT, `isAdmin` INTEGER NOT NULL, `accountId` TEXT, `userId` TEXT, `documentsUsed` INTEGER NOT NULL, `photoUrl` TEXT, `noOfDocuments` INTEGER NOT NULL, `ZUID` TEXT NOT NULL, `firstName` TEXT, `profile` TEXT, `features` TEXT, `userProfile_email` TEXT NOT NULL, `userProfile_firstName` TEXT NOT NULL, `userProfile_lastName` TEXT NOT NULL, `userProfile_jobTitle` TEXT NOT NULL, `userProfile_company` TEXT NOT NULL, `userProfile_dateFormat` TEXT NOT NULL, `userProfile_timeZone` TEXT NOT NULL, PRIMARY KEY(`ZUID`))")
      // RecentColors is keyed by the integer columnNo. A plain INSERT that reuses an existing
      // columnNo violates the primary key.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentColors` (`columnNo` INTEGER NOT NULL, `profileRecentColorMap` TEXT, PRIMARY KEY(`columnNo`))")
      // ReceivedDocumentDetail is keyed by myRequestId, not by requestId. Because requestId is
      // nullable and carries no uniqueness rule, two rows may share one requestId as long as their
      // myRequestId values differ. signPercentage is the only REAL column, and the time columns
      // and the is-prefixed flags are all NOT NULL INTEGER.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `ReceivedDocumentDetail` (`requestId` TEXT, `requestTypeId` TEXT, `myRequestId` TEXT NOT NULL, `actionId` TEXT, `ownerId` TEXT, `signId` TEXT, `folderId` TEXT, `requestName` TEXT, `requestTypeName` TEXT, `requesterName` TEXT, `ownerFirstName` TEXT, `ownerLastName` TEXT, `folderName` TEXT, `orgName` TEXT, `requestStatus` TEXT, `myStatus` TEXT, `requesterEmail` TEXT, `ownerEmail` TEXT, `recipientEmail` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `requestedTime` INTEGER NOT NULL, `signSubmittedTime` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `expireBy` INTEGER NOT NULL, `validity` INTEGER NOT NULL, `actionType` TEXT, `verificationType` TEXT, `isHost` INTEGER NOT NULL, `isSelfSign` INTEGER NOT NULL, `isInProcess` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `isExpiring` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `isVerifyRecipient` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isEmailReminder` INTEGER NOT NULL, `isSameUser` INTEGER NOT NULL, `isManualSigningAllowed` INTEGER NOT NULL, `recipientPhoneNumber` TEXT, `privateNotes` TEXT, `notes` TEXT, `description` TEXT, `declineReason` TEXT, `expirationDays` INTEGER NOT NULL, `reminderPeriod` INTEGER NOT NULL, `signPercentage` REAL NOT NULL, `attachmentSize` INTEGER NOT NULL, `documents` TEXT, `signerSetting` TEXT, `documentList` TEXT NOT NULL, `signIdList` TEXT NOT NULL, `actions` TEXT NOT NULL, `attachments` TEXT NOT NULL, `allowedCloudProviders` TEXT NOT NULL, PRIMARY KEY(`myRequestId`))")
      // UserContact uses email as its key, so email is both unique and required, while name and
      // phoneNumber accept null.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `UserContact` (`email` TEXT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`email`))")
      // The table name is Type, while its entity and DAO are the request-type ones, per the
      // message in onValidateSchema(). typeId is the NOT NULL key.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `Type` (`typeDescription` TEXT, `typeName` TEXT, `typeId` TEXT NOT NULL, PRIMARY KEY(`typeId`))")
      // The table name is Folder, while its entity and DAO are the request-folder ones, per the
      // message in onValidateSchema(). folderId is the NOT NULL key.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`folderName` TEXT, `folderId` TEXT NOT NULL, PRIMARY KEY(`folderId`))")
      // UserSettings is keyed by the integer id, and every one of its 38 columns is NOT NULL. The
      // three redirection URLs and predefinedReasons are its only TEXT columns, so each must be
      // stored as a string, possibly an empty one, and never as null.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `UserSettings` (`id` INTEGER NOT NULL, `timeToCompleteInDays` INTEGER NOT NULL, `automaticReminderInDays` INTEGER NOT NULL, `isAutomaticReminderEnabled` INTEGER NOT NULL, `enforceAuthentication` INTEGER NOT NULL, `isSmsAuthenticationEnabled` INTEGER NOT NULL, `isEmailAuthenticationEnabled` INTEGER NOT NULL, `isOfflineAuthenticationEnabled` INTEGER NOT NULL, `isWhatsAppAuthenticationEnabled` INTEGER NOT NULL, `isKBAAuthenticationEnabled` INTEGER NOT NULL, `documentIdAdditionEnabled` INTEGER NOT NULL, `documentIdPageConfig` INTEGER NOT NULL, `documentIdPositionConfig` INTEGER NOT NULL, `sendCompletedDocumentToConfig` INTEGER NOT NULL, `sendCompletedDocumentAsConfig` INTEGER NOT NULL, `sendCompletionCertificateToConfig` INTEGER NOT NULL, `isAssignToSomeOneElseEnabled` INTEGER NOT NULL, `isSkipSigningEnabled` INTEGER NOT NULL, `isDownloadDocumentEnabled` INTEGER NOT NULL, `isEmailDocumentEnabled` INTEGER NOT NULL, `recipientAttachmentVisibilityConfig` INTEGER NOT NULL, `isRedirectionAllowed` INTEGER NOT NULL, `signingDocumentRedirectionUrl` TEXT NOT NULL, `decliningDocumentRedirectionUrl` TEXT NOT NULL, `skippingDocumentRedirectionUrl` TEXT NOT NULL, `isFreeLicense` INTEGER NOT NULL, `appendRequestId` INTEGER NOT NULL, `appendActionId` INTEGER NOT NULL, `emailSms` INTEGER NOT NULL, `sms` INTEGER NOT NULL, `email` INTEGER NOT NULL, `emailWhatsApp` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `allowVisibleSignReason` INTEGER NOT NULL, `visibleSignEnabled` INTEGER NOT NULL, `allowCustomReason` INTEGER NOT NULL, `allowPredefinedVisibleSignReason` INTEGER NOT NULL, `predefinedReasons` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // room_master_table holds the identity hash that Room compares with the delegate's hash when
      // the file is opened. It is created after all seven data tables.
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, so running createAllTables()
      // again overwrites the stored hash instead of adding a second row. The quoted hash must stay
      // identical to the first hash passed to RoomOpenDelegate above.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '142e140b4caa0621a6f39fe1cc1ec071')")
    }

    // Drops the seven data tables and leaves room_master_table in place. No table declares foreign
    // keys, so the drop order does not matter. The names here must match those in createAllTables(), createInvalidationTracker() and
    // f().
    public override fun dropAllTables(connection: SQLiteConnection) {
      // IF EXISTS on each DROP lets this method run on a schema that is only partly built without
      // failing.
      connection.execSQL("DROP TABLE IF EXISTS `User`")
      connection.execSQL("DROP TABLE IF EXISTS `RecentColors`")
      connection.execSQL("DROP TABLE IF EXISTS `ReceivedDocumentDetail`")
      connection.execSQL("DROP TABLE IF EXISTS `UserContact`")
      connection.execSQL("DROP TABLE IF EXISTS `Type`")
      connection.execSQL("DROP TABLE IF EXISTS `Folder`")
      connection.execSQL("DROP TABLE IF EXISTS `UserSettings`")
    }

    // Left empty, so no rows are seeded after createAllTables() and every table starts empty in a
    // new file.
    public override fun onCreate(connection: SQLiteConnection) {
    }

    // Runs each time Room opens the database, after any creation or migration has finished.
    public override fun onOpen(connection: SQLiteConnection) {
      val ACTION_INDEX: Int = DEFAULT_ACTION_INDEX
      // Hands the opened connection to the enclosing database's invalidation tracker.
      internalInitInvalidationTracker(connection)
    }

    // Left empty, so no cleanup or data fix-up runs after migrations.
    public override fun onPostMigrate(connection: SQLiteConnection): Unit {
    }

    // Runs before any migration step and removes Room's FTS sync triggers from the connection.
    // None of the tables created here is an FTS table.
    public override fun onPreMigrate(connection: SQLiteConnection): Unit {
      dropFtsSyncTriggers(connection)
    }

    // Compares the expected schema of every table with the one found in the database.
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      // Tables are checked in the same order as in createAllTables(), and the method returns at the first
      // mismatch. A report therefore names only one table, even if several differ. Each entry
      // mirrors one column of the CREATE statement: the fifth argument is true exactly where the
      // column is NOT NULL, and the second is 1 only for the primary-key column. For example, ZUID
      // is "1, …, true" because it is PRIMARY KEY and NOT NULL, while userEmail is "0, …, false".
      // Edit both places together.
      val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // Each put uses the column name twice, once as the map key and once inside Column, and the
      // two must match. The fourth argument is the 1-based position of the column in the primary
      // key and is 0 for columns outside the key. The null default means the CREATE statement
      // gives the column no DEFAULT clause.
      _columnsUser.put(
        "userEmail",
        TableInfo.Column("userEmail", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "paymentUrl",
        TableInfo.Column("paymentUrl", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "iamPhotoUrl",
        TableInfo.Column("iamPhotoUrl", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "logoUrl",
        TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "isOwner",
        TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1)
      )
      _columnsUser.put(
        "licenseType",
        TableInfo.Column("licenseType", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "branding",
        TableInfo.Column("branding", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "lastName",
        TableInfo.Column("lastName", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "language",
        TableInfo.Column("language", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "zsoid",
        TableInfo.Column("zsoid", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "isAdmin",
        TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1)
      )
      _columnsUser.put(
        "accountId",
        TableInfo.Column("accountId", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "userId",
        TableInfo.Column("userId", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "documentsUsed",
        TableInfo.Column("documentsUsed", "INTEGER", true, 0, null, 1)
      )
      _columnsUser.put(
        "photoUrl",
        TableInfo.Column("photoUrl", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "noOfDocuments",
        TableInfo.Column("noOfDocuments", "INTEGER", true, 0, null, 1)
      )
      _columnsUser.put(
        "ZUID",
        TableInfo.Column("ZUID", "TEXT", true, 1, null, 1)
      )
      _columnsUser.put(
        "firstName",
        TableInfo.Column("firstName", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "profile",
        TableInfo.Column("profile", "TEXT", false, 0, null, 1)
      )
      _columnsUser.put(
        "features",
        TableInfo.Column("features", "TEXT", false, 0, null, 1)
      )
      // The whole userProfile_ group is expected as NOT NULL, matching the CREATE statement.
      // Removing NOT NULL on only one side makes the User comparison fail.
      _columnsUser.put(
        "userProfile_email",
        TableInfo.Column("userProfile_email", "TEXT", true, 0, null, 1)
      )
      _columnsUser.put(
        "userProfile_firstName",
        TableInfo.Column("userProfile_firstName", "TEXT", true, 0, null, 1)
      )
      _columnsUser.put(
        "userProfile_lastName",
        TableInfo.Column("userProfile_lastName", "TEXT", true, 0, null, 1)
      )
      _columnsUser.put(
        "userProfile_jobTitle",
        TableInfo.Column("userProfile_jobTitle", "TEXT", true, 0, null, 1)
      )
      _columnsUser.put(
        "userProfile_company",
        TableInfo.Column("userProfile_company", "TEXT", true, 0, null, 1)
      )
      _columnsUser.put(
        "userProfile_dateFormat",
        TableInfo.Column("userProfile_dateFormat", "TEXT", true, 0, null, 1)
      )
      _columnsUser.put(
        "userProfile_timeZone",
        TableInfo.Column("userProfile_timeZone", "TEXT", true, 0, null, 1)
      )
      // No table declares foreign keys or indices, so these sets stay empty for every table.
      // Adding either to a CREATE statement in createAllTables() needs a matching entry in the set here.
      val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
      // Bundles the expected columns with the empty key and index sets under the table name User,
      // the same name that TableInfo.read() looks up on the next line.
      val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
      // Reads the live layout of User from the open connection. If the table does not exist, the
      // result has no columns and fails the comparison below.
      val _existingUser: TableInfo = TableInfo.read(connection, "User")
      // equals compares the table name, the column map and the foreign-key and index sets. A
      // single differing column, for example one where NOT NULL was added, is enough to fail.
      if (!_infoUser.equals(_existingUser)) {
        // The message gives the table name with the entity class in parentheses, then prints the
        // expected and found layouts one after the other, so the two can be compared line by line.
        return RoomOpenDelegate.ValidationResult(false, "User(com.zoho.sign.sdk.profile.entity.DatabaseUser).\n"
                + " Expected:\n" + _infoUser + "\n"
                + " Found:\n" + _existingUser)
      }
      // From here on, each table repeats the build, read and compare steps used for User.
      val _columnsRecentColors: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsRecentColors.put(
        "columnNo",
        TableInfo.Column("columnNo", "INTEGER", true, 1, null, 1)
      )
      _columnsRecentColors.put(
        "profileRecentColorMap",
        TableInfo.Column("profileRecentColorMap", "TEXT", false, 0, null, 1)
      )
      val _foreignKeysRecentColors: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesRecentColors: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoRecentColors: TableInfo = TableInfo("RecentColors", _columnsRecentColors, _foreignKeysRecentColors,
          _indicesRecentColors)
      val _existingRecentColors: TableInfo = TableInfo.read(connection, "RecentColors")
      if (!_infoRecentColors.equals(_existingRecentColors)) {
        return RoomOpenDelegate.ValidationResult(false, "RecentColors(com.zoho.sign.sdk.profile.entity.DatabaseRecentColors).\n"
                + " Expected:\n" + _infoRecentColors + "\n"
                + " Found:\n" + _existingRecentColors)
      }
      val _columnsReceivedDocumentDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsReceivedDocumentDetail.put(
        "requestId",
        TableInfo.Column("requestId", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "requestTypeId",
        TableInfo.Column("requestTypeId", "TEXT", false, 0, null, 1)
      )
      // myRequestId is at key position 1 and is NOT NULL, matching PRIMARY KEY(`myRequestId`),
      // while requestId above stays nullable.
      _columnsReceivedDocumentDetail.put(
        "myRequestId",
        TableInfo.Column("myRequestId", "TEXT", true, 1, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "actionId",
        TableInfo.Column("actionId", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerId",
        TableInfo.Column("ownerId", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "signId",
        TableInfo.Column("signId", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "folderId",
        TableInfo.Column("folderId", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "requestName",
        TableInfo.Column("requestName", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "requestTypeName",
        TableInfo.Column("requestTypeName", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "requesterName",
        TableInfo.Column("requesterName", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerFirstName",
        TableInfo.Column("ownerFirstName", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerLastName",
        TableInfo.Column("ownerLastName", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "folderName",
        TableInfo.Column("folderName", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "orgName",
        TableInfo.Column("orgName", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "requestStatus",
        TableInfo.Column("requestStatus", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "myStatus",
        TableInfo.Column("myStatus", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "requesterEmail",
        TableInfo.Column("requesterEmail", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerEmail",
        TableInfo.Column("ownerEmail", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "recipientEmail",
        TableInfo.Column("recipientEmail", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "createdTime",
        TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "modifiedTime",
        TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "requestedTime",
        TableInfo.Column("requestedTime", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "signSubmittedTime",
        TableInfo.Column("signSubmittedTime", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "actionTime",
        TableInfo.Column("actionTime", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "expireBy",
        TableInfo.Column("expireBy", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "validity",
        TableInfo.Column("validity", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "actionType",
        TableInfo.Column("actionType", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "verificationType",
        TableInfo.Column("verificationType", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isHost",
        TableInfo.Column("isHost", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isSelfSign",
        TableInfo.Column("isSelfSign", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isInProcess",
        TableInfo.Column("isInProcess", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isExpired",
        TableInfo.Column("isExpired", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isExpiring",
        TableInfo.Column("isExpiring", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isDeleted",
        TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1)
      )
      // isSequential also appears in UserSettings. Each table has its own map, so the two entries
      // never clash.
      _columnsReceivedDocumentDetail.put(
        "isSequential",
        TableInfo.Column("isSequential", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isVerifyRecipient",
        TableInfo.Column("isVerifyRecipient", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isBlocked",
        TableInfo.Column("isBlocked", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isEmailReminder",
        TableInfo.Column("isEmailReminder", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isSameUser",
        TableInfo.Column("isSameUser", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "isManualSigningAllowed",
        TableInfo.Column("isManualSigningAllowed", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "recipientPhoneNumber",
        TableInfo.Column("recipientPhoneNumber", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "privateNotes",
        TableInfo.Column("privateNotes", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "notes",
        TableInfo.Column("notes", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "description",
        TableInfo.Column("description", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "declineReason",
        TableInfo.Column("declineReason", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "expirationDays",
        TableInfo.Column("expirationDays", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "reminderPeriod",
        TableInfo.Column("reminderPeriod", "INTEGER", true, 0, null, 1)
      )
      // signPercentage is the one REAL column. Its expected type must stay REAL, or this table
      // fails the comparison.
      _columnsReceivedDocumentDetail.put(
        "signPercentage",
        TableInfo.Column("signPercentage", "REAL", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "attachmentSize",
        TableInfo.Column("attachmentSize", "INTEGER", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "documents",
        TableInfo.Column("documents", "TEXT", false, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "signerSetting",
        TableInfo.Column("signerSetting", "TEXT", false, 0, null, 1)
      )
      // documentList and the four entries after it are NOT NULL TEXT, unlike documents and
      // signerSetting just above, which accept null.
      _columnsReceivedDocumentDetail.put(
        "documentList",
        TableInfo.Column("documentList", "TEXT", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "signIdList",
        TableInfo.Column("signIdList", "TEXT", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "actions",
        TableInfo.Column("actions", "TEXT", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "attachments",
        TableInfo.Column("attachments", "TEXT", true, 0, null, 1)
      )
      _columnsReceivedDocumentDetail.put(
        "allowedCloudProviders",
        TableInfo.Column("allowedCloudProviders", "TEXT", true, 0, null, 1)
      )
      val _foreignKeysReceivedDocumentDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesReceivedDocumentDetail: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoReceivedDocumentDetail: TableInfo = TableInfo("ReceivedDocumentDetail", _columnsReceivedDocumentDetail,
          _foreignKeysReceivedDocumentDetail, _indicesReceivedDocumentDetail)
      // TableInfo.read() looks the table up by this string, so the string must equal the name in
      // the CREATE statement exactly. A mismatched name reads an empty layout and fails
      // validation.
      val _existingReceivedDocumentDetail: TableInfo = TableInfo.read(connection, "ReceivedDocumentDetail")
      if (!_infoReceivedDocumentDetail.equals(_existingReceivedDocumentDetail)) {
        return RoomOpenDelegate.ValidationResult(false, "ReceivedDocumentDetail(com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails).\n"
                + " Expected:\n" + _infoReceivedDocumentDetail + "\n"
                + " Found:\n" + _existingReceivedDocumentDetail)
      }
      val _columnsUserContact: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // email is the key at position 1 and is NOT NULL, as the UserContact CREATE statement
      // declares.
      _columnsUserContact.put(
        "email",
        TableInfo.Column("email", "TEXT", true, 1, null, 1)
      )
      _columnsUserContact.put(
        "name",
        TableInfo.Column("name", "TEXT", false, 0, null, 1)
      )
      _columnsUserContact.put(
        "phoneNumber",
        TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1)
      )
      _columnsUserContact.put(
        "isSelected",
        TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1)
      )
      val _foreignKeysUserContact: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesUserContact: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoUserContact: TableInfo = TableInfo("UserContact", _columnsUserContact, _foreignKeysUserContact,
          _indicesUserContact)
      val _existingUserContact: TableInfo = TableInfo.read(connection, "UserContact")
      if (!_infoUserContact.equals(_existingUserContact)) {
        return RoomOpenDelegate.ValidationResult(false, "UserContact(com.zoho.sign.sdk.database.DatabaseUserContact).\n"
                + " Expected:\n" + _infoUserContact + "\n"
                + " Found:\n" + _existingUserContact)
      }
      // The Type map lists typeId last, as its CREATE statement does. The order of entries in a
      // map does not affect map equality, which compares entries by column name.
      val _columnsType: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsType.put(
        "typeDescription",
        TableInfo.Column("typeDescription", "TEXT", false, 0, null, 1)
      )
      _columnsType.put(
        "typeName",
        TableInfo.Column("typeName", "TEXT", false, 0, null, 1)
      )
      _columnsType.put(
        "typeId",
        TableInfo.Column("typeId", "TEXT", true, 1, null, 1)
      )
      val _foreignKeysType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesType: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoType: TableInfo = TableInfo("Type", _columnsType, _foreignKeysType, _indicesType)
      val _existingType: TableInfo = TableInfo.read(connection, "Type")
      if (!_infoType.equals(_existingType)) {
        return RoomOpenDelegate.ValidationResult(false, "Type(com.zoho.sign.sdk.database.DatabaseRequestType).\n"
                + " Expected:\n" + _infoType + "\n"
                + " Found:\n" + _existingType)
      }
      // Folder has two columns, with folderId as its single-column key.
      val _columnsFolder: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsFolder.put(
        "folderName",
        TableInfo.Column("folderName", "TEXT", false, 0, null, 1)
      )
      _columnsFolder.put(
        "folderId",
        TableInfo.Column("folderId", "TEXT", true, 1, null, 1)
      )
      val _foreignKeysFolder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesFolder: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoFolder: TableInfo = TableInfo("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
      val _existingFolder: TableInfo = TableInfo.read(connection, "Folder")
      if (!_infoFolder.equals(_existingFolder)) {
        return RoomOpenDelegate.ValidationResult(false, "Folder(com.zoho.sign.sdk.database.DatabaseRequestFolder).\n"
                + " Expected:\n" + _infoFolder + "\n"
                + " Found:\n" + _existingFolder)
      }
      val _columnsUserSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // id is the integer key at position 1 of UserSettings, and every other entry in this map is
      // also NOT NULL.
      _columnsUserSettings.put(
        "id",
        TableInfo.Column("id", "INTEGER", true, 1, null, 1)
      )
      _columnsUserSettings.put(
        "timeToCompleteInDays",
        TableInfo.Column("timeToCompleteInDays", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "automaticReminderInDays",
        TableInfo.Column("automaticReminderInDays", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isAutomaticReminderEnabled",
        TableInfo.Column("isAutomaticReminderEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "enforceAuthentication",
        TableInfo.Column("enforceAuthentication", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isSmsAuthenticationEnabled",
        TableInfo.Column("isSmsAuthenticationEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isEmailAuthenticationEnabled",
        TableInfo.Column("isEmailAuthenticationEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isOfflineAuthenticationEnabled",
        TableInfo.Column("isOfflineAuthenticationEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isWhatsAppAuthenticationEnabled",
        TableInfo.Column("isWhatsAppAuthenticationEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isKBAAuthenticationEnabled",
        TableInfo.Column("isKBAAuthenticationEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "documentIdAdditionEnabled",
        TableInfo.Column("documentIdAdditionEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "documentIdPageConfig",
        TableInfo.Column("documentIdPageConfig", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "documentIdPositionConfig",
        TableInfo.Column("documentIdPositionConfig", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "sendCompletedDocumentToConfig",
        TableInfo.Column("sendCompletedDocumentToConfig", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "sendCompletedDocumentAsConfig",
        TableInfo.Column("sendCompletedDocumentAsConfig", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "sendCompletionCertificateToConfig",
        TableInfo.Column("sendCompletionCertificateToConfig", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isAssignToSomeOneElseEnabled",
        TableInfo.Column("isAssignToSomeOneElseEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isSkipSigningEnabled",
        TableInfo.Column("isSkipSigningEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isDownloadDocumentEnabled",
        TableInfo.Column("isDownloadDocumentEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isEmailDocumentEnabled",
        TableInfo.Column("isEmailDocumentEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "recipientAttachmentVisibilityConfig",
        TableInfo.Column("recipientAttachmentVisibilityConfig", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isRedirectionAllowed",
        TableInfo.Column("isRedirectionAllowed", "INTEGER", true, 0, null, 1)
      )
      // The three redirection URL columns hold text but are declared NOT NULL, so their expected
      // entries carry true.
      _columnsUserSettings.put(
        "signingDocumentRedirectionUrl",
        TableInfo.Column("signingDocumentRedirectionUrl", "TEXT", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "decliningDocumentRedirectionUrl",
        TableInfo.Column("decliningDocumentRedirectionUrl", "TEXT", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "skippingDocumentRedirectionUrl",
        TableInfo.Column("skippingDocumentRedirectionUrl", "TEXT", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isFreeLicense",
        TableInfo.Column("isFreeLicense", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "appendRequestId",
        TableInfo.Column("appendRequestId", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "appendActionId",
        TableInfo.Column("appendActionId", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "emailSms",
        TableInfo.Column("emailSms", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "sms",
        TableInfo.Column("sms", "INTEGER", true, 0, null, 1)
      )
      // This email entry is INTEGER, unlike the TEXT email key of UserContact. Each entry is
      // checked only against its own table.
      _columnsUserSettings.put(
        "email",
        TableInfo.Column("email", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "emailWhatsApp",
        TableInfo.Column("emailWhatsApp", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "isSequential",
        TableInfo.Column("isSequential", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "allowVisibleSignReason",
        TableInfo.Column("allowVisibleSignReason", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "visibleSignEnabled",
        TableInfo.Column("visibleSignEnabled", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "allowCustomReason",
        TableInfo.Column("allowCustomReason", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "allowPredefinedVisibleSignReason",
        TableInfo.Column("allowPredefinedVisibleSignReason", "INTEGER", true, 0, null, 1)
      )
      _columnsUserSettings.put(
        "predefinedReasons",
        TableInfo.Column("predefinedReasons", "TEXT", true, 0, null, 1)
      )
      val _foreignKeysUserSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesUserSettings: MutableSet<TableInfo.Index> = mutableSetOf()
      // Built once all 38 columns are in the map. A column that exists in the file but not here,
      // or the other way round, makes equals fail.
      val _infoUserSettings: TableInfo = TableInfo("UserSettings", _columnsUserSettings, _foreignKeysUserSettings,
          _indicesUserSettings)
      val _existingUserSettings: TableInfo = TableInfo.read(connection, "UserSettings")
      if (!_infoUserSettings.equals(_existingUserSettings)) {
        return RoomOpenDelegate.ValidationResult(false, "UserSettings(com.zoho.sign.sdk.database.DatabaseUserSettings).\n"
                + " Expected:\n" + _infoUserSettings + "\n"
                + " Found:\n" + _existingUserSettings)
      }
      // Reached only when all seven tables matched, and the message is null because there is
      // nothing to report.
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  /**
   * Tracks the same seven tables that createAllTables() creates. There are no views and no shadow tables, so
   * both maps stay empty. A new table has to be listed here, or writes to it will not reach
   * observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These are the SQL table names, so the tracker watches Type and Folder rather than the
    // request-type and request-folder entity names.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "RecentColors",
        "ReceivedDocumentDetail", "UserContact", "Type", "Folder", "UserSettings")
  }

  /**
   * The false flag tells performClear that no foreign-key handling is needed, which fits the empty
   * foreign-key sets in onValidateSchema(). room_master_table is not listed, so clearing the
   * tables leaves the identity hash in place.
   */
  public override fun clearAllTables() {
    // Passes the same seven table names as createInvalidationTracker(). Keep the two lists identical.
    performClear(false, "User", "RecentColors", "ReceivedDocumentDetail", "UserContact", "Type", "Folder", "UserSettings")
  }

  /**
   * Ignores autoMigrationSpecs and returns a new empty list, so this class adds no automatic
   * migrations. Moving past version 12 therefore needs hand-written migrations or a rebuild of the
   * schema.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Empty, matching the empty migration list above, so no AutoMigrationSpec class has to be passed
   * to the database builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Maps each DAO interface to the type-converter classes it requires. Every list is empty, so no
   * converter instance has to be supplied for any DAO, and the LinkedHashMap keeps the order in
   * which the DAOs are listed.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _daoMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _daoMap.put(UserDao::class, emptyList())
    _daoMap.put(RecentColorsDao::class, emptyList())
    _daoMap.put(ReceivedDocumentDao::class, emptyList())
    _daoMap.put(UserContactDao::class, emptyList())
    _daoMap.put(RequestFolderDao::class, emptyList())
    _daoMap.put(RequestTypeDao::class, emptyList())
    _daoMap.put(UserSettingsDao::class, emptyList())
    return _daoMap
  }

  /**
   * Reading .value runs the lazy initializer only on the first call, and later calls return the
   * stored DAO.
   */
  public override fun getUserDao(): UserDao = _userDao.value

  public override fun getRecentColorsDao(): RecentColorsDao = _recentColorsDao.value

  public override fun getReceivedDocumentDao(): ReceivedDocumentDao = _receivedDocumentDao.value

  public override fun getUserContactDao(): UserContactDao = _userContactDao.value

  public override fun getRequestFolderDao(): RequestFolderDao = _requestFolderDao.value

  public override fun getRequestTypeDao(): RequestTypeDao = _requestTypeDao.value

  public override fun getUserSettingsDao(): UserSettingsDao = _userSettingsDao.value

  public companion object {
    @JvmField
    public val DEFAULT_ACTION_INDEX: Int = 0
  }
}
