package com.zoho.sign.sdk.database

import api.responsemeta.DBUtil
import api.responsemeta.SqlUtil
import api.responsemeta.TableInfoReader
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import schema.PayloadBuilder
import schema.RequestLambda
import sqlite.SqliteConnection
import validation.LayoutRefreshRunnable
import kotlin.reflect.KClass

/**
 * Room database for ZSSDKDatabase. It creates, drops and checks seven tables and hands out one DAO
 * instance of each kind.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ZSSDKDatabase_Impl : ZSSDKDatabase() {
  /**
   * Each DAO is built on first use and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls still yield one instance per database object. The DAO is handed this
   * database.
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

  private val _userSettingsDao: Lazy<UserSettingsDao> = lazy {
    UserSettingsDao_Impl(this)
  }

  /**
   * Schema version 12 and the first hash belong together. The first hash string must equal the one
   * written into room_master_table in a(). Change the hash along with any change to a column,
   * type, nullability or key, and raise the version with it, or an existing database file will not
   * match the layout this class expects.
   */
  public override fun j(): RoomOpenDelegate = object : RoomOpenDelegate(12, "142e140b4caa0621a6f39fe1cc1ec071", "2c42cef37d9da20463eac569e055f382") {
    public override fun a(connection: SqliteConnection): Unit {
      // ZUID is a TEXT primary key. SQLite lets such a key hold NULL unless it is declared NOT
      // NULL, so the NOT NULL here keeps every row addressable by ZUID. All seven userProfile_
      // columns are NOT NULL too, so a row can only be written with every profile field present,
      // even as empty text. The INTEGER flag and count columns are NOT NULL as well.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS `User` (`userEmail` TEXT, `paymentUrl` TEXT, `iamPhotoUrl` TEXT, `logoUrl` TEXT, `isOwner` INTEGER NOT NULL, `licenseType` TEXT, `branding` TEXT, `lastName` TEXT, `language` TEXT, `zsoid` TEXT, `isAdmin` INTEGER NOT NULL, `accountId` TEXT, `userId` TEXT, `documentsUsed` INTEGER NOT NULL, `photoUrl` TEXT, `noOfDocuments` INTEGER NOT NULL, `ZUID` TEXT NOT NULL, `firstName` TEXT, `profile` TEXT, `features` TEXT, `userProfile_email` TEXT NOT NULL, `userProfile_firstName` TEXT NOT NULL, `userProfile_lastName` TEXT NOT NULL, `userProfile_jobTitle` TEXT NOT NULL, `userProfile_company` TEXT NOT NULL, `userProfile_dateFormat` TEXT NOT NULL, `userProfile_timeZone` TEXT NOT NULL, PRIMARY KEY(`ZUID`))")
      // columnNo is an INTEGER PRIMARY KEY, so in SQLite it aliases the rowid.
      // profileRecentColorMap may be NULL.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS `RecentColors` (`columnNo` INTEGER NOT NULL, `profileRecentColorMap` TEXT, PRIMARY KEY(`columnNo`))")
      // The key is myRequestId, not requestId. requestId may be NULL and may repeat across rows.
      // documentList, signIdList, actions, attachments and allowedCloudProviders are NOT NULL,
      // while documents and signerSetting are nullable, so a NULL in one of the former makes the
      // insert fail with a constraint error. Every time column is a NOT NULL INTEGER, so a missing
      // time still has to be stored as some number.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS `ReceivedDocumentDetail` (`requestId` TEXT, `requestTypeId` TEXT, `myRequestId` TEXT NOT NULL, `actionId` TEXT, `ownerId` TEXT, `signId` TEXT, `folderId` TEXT, `requestName` TEXT, `requestTypeName` TEXT, `requesterName` TEXT, `ownerFirstName` TEXT, `ownerLastName` TEXT, `folderName` TEXT, `orgName` TEXT, `requestStatus` TEXT, `myStatus` TEXT, `requesterEmail` TEXT, `ownerEmail` TEXT, `recipientEmail` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `requestedTime` INTEGER NOT NULL, `signSubmittedTime` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `expireBy` INTEGER NOT NULL, `validity` INTEGER NOT NULL, `actionType` TEXT, `verificationType` TEXT, `isHost` INTEGER NOT NULL, `isSelfSign` INTEGER NOT NULL, `isInProcess` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `isExpiring` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `isVerifyRecipient` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isEmailReminder` INTEGER NOT NULL, `isSameUser` INTEGER NOT NULL, `isManualSigningAllowed` INTEGER NOT NULL, `recipientPhoneNumber` TEXT, `privateNotes` TEXT, `notes` TEXT, `description` TEXT, `declineReason` TEXT, `expirationDays` INTEGER NOT NULL, `reminderPeriod` INTEGER NOT NULL, `signPercentage` REAL NOT NULL, `attachmentSize` INTEGER NOT NULL, `documents` TEXT, `signerSetting` TEXT, `documentList` TEXT NOT NULL, `signIdList` TEXT NOT NULL, `actions` TEXT NOT NULL, `attachments` TEXT NOT NULL, `allowedCloudProviders` TEXT NOT NULL, PRIMARY KEY(`myRequestId`))")
      // Contacts are keyed by the email text. A second row with the same email hits the
      // primary-key constraint unless the insert resolves conflicts.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS `UserContact` (`email` TEXT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`email`))")
      // The table name is Type, while its entity and DAO are the request-type ones, per the
      // message in j(). typeId is the NOT NULL key.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS `Type` (`typeDescription` TEXT, `typeName` TEXT, `typeId` TEXT NOT NULL, PRIMARY KEY(`typeId`))")
      // The table name is Folder, while its entity and DAO are the request-folder ones, per the
      // message in j(). folderId is the NOT NULL key.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS `Folder` (`folderName` TEXT, `folderId` TEXT NOT NULL, PRIMARY KEY(`folderId`))")
      // Every column is NOT NULL, including the three redirection URL texts and predefinedReasons,
      // so a row needs all of them set. The email column here is an INTEGER, unlike the TEXT email
      // key of UserContact.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS `UserSettings` (`id` INTEGER NOT NULL, `timeToCompleteInDays` INTEGER NOT NULL, `automaticReminderInDays` INTEGER NOT NULL, `isAutomaticReminderEnabled` INTEGER NOT NULL, `enforceAuthentication` INTEGER NOT NULL, `isSmsAuthenticationEnabled` INTEGER NOT NULL, `isEmailAuthenticationEnabled` INTEGER NOT NULL, `isOfflineAuthenticationEnabled` INTEGER NOT NULL, `isWhatsAppAuthenticationEnabled` INTEGER NOT NULL, `isKBAAuthenticationEnabled` INTEGER NOT NULL, `documentIdAdditionEnabled` INTEGER NOT NULL, `documentIdPageConfig` INTEGER NOT NULL, `documentIdPositionConfig` INTEGER NOT NULL, `sendCompletedDocumentToConfig` INTEGER NOT NULL, `sendCompletedDocumentAsConfig` INTEGER NOT NULL, `sendCompletionCertificateToConfig` INTEGER NOT NULL, `isAssignToSomeOneElseEnabled` INTEGER NOT NULL, `isSkipSigningEnabled` INTEGER NOT NULL, `isDownloadDocumentEnabled` INTEGER NOT NULL, `isEmailDocumentEnabled` INTEGER NOT NULL, `recipientAttachmentVisibilityConfig` INTEGER NOT NULL, `isRedirectionAllowed` INTEGER NOT NULL, `signingDocumentRedirectionUrl` TEXT NOT NULL, `decliningDocumentRedirectionUrl` TEXT NOT NULL, `skippingDocumentRedirectionUrl` TEXT NOT NULL, `isFreeLicense` INTEGER NOT NULL, `appendRequestId` INTEGER NOT NULL, `appendActionId` INTEGER NOT NULL, `emailSms` INTEGER NOT NULL, `sms` INTEGER NOT NULL, `email` INTEGER NOT NULL, `emailWhatsApp` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `allowVisibleSignReason` INTEGER NOT NULL, `visibleSignEnabled` INTEGER NOT NULL, `allowCustomReason` INTEGER NOT NULL, `allowPredefinedVisibleSignReason` INTEGER NOT NULL, `predefinedReasons` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // Runs after the seven data tables. If one of the earlier statements throws, the hash row is
      // never written.
      SqlUtil.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, so running a()
      // again overwrites the stored hash instead of adding a second row. The quoted hash must stay
      // identical to the first hash passed to RoomOpenDelegate above.
      SqlUtil.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '142e140b4caa0621a6f39fe1cc1ec071')")
    }

    // Drops the seven data tables and leaves room_master_table in place. No table declares foreign
    // keys, so the drop order does not matter. The names here must match those in a(), i() and
    // f().
    public override fun b(connection: SqliteConnection): Unit {
      SqlUtil.a(connection, "DROP TABLE IF EXISTS `User`")
      SqlUtil.a(connection, "DROP TABLE IF EXISTS `RecentColors`")
      SqlUtil.a(connection, "DROP TABLE IF EXISTS `ReceivedDocumentDetail`")
      SqlUtil.a(connection, "DROP TABLE IF EXISTS `UserContact`")
      SqlUtil.a(connection, "DROP TABLE IF EXISTS `Type`")
      SqlUtil.a(connection, "DROP TABLE IF EXISTS `Folder`")
      SqlUtil.a(connection, "DROP TABLE IF EXISTS `UserSettings`")
    }

    public override fun f(connection: SqliteConnection): Unit {
    }

    public override fun g(connection: SqliteConnection): Unit {
      val ACTION_INDEX: Int = DEFAULT_ACTION_INDEX
      // Hands the opened connection to D of the enclosing database.
      this@ZSSDKDatabase_Impl.D(connection)
    }

    public override fun h(connection: SqliteConnection): Unit {
    }

    public override fun i(connection: SqliteConnection): Unit {
      DBUtil.a(connection)
    }

    // Compares the expected schema of every table with the one found in the database.
    public override fun j(connection: SqliteConnection): LayoutRefreshRunnable {
      // Tables are checked in the same order as in a(), and the method returns at the first
      // mismatch. A report therefore names only one table, even if several differ. Each entry
      // mirrors one column of the CREATE statement: the fifth argument is true exactly where the
      // column is NOT NULL, and the second is 1 only for the primary-key column. For example, ZUID
      // is "1, …, true" because it is PRIMARY KEY and NOT NULL, while userEmail is "0, …, false".
      // Edit both places together.
      val _columnsUser: MutableMap<String, RequestLambda> = mutableMapOf()
      _columnsUser.put(
        "userEmail",
        RequestLambda("userEmail", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "paymentUrl",
        RequestLambda("paymentUrl", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "iamPhotoUrl",
        RequestLambda("iamPhotoUrl", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "logoUrl",
        RequestLambda("logoUrl", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "isOwner",
        RequestLambda("isOwner", 0, 1, "INTEGER", true, null)
      )
      _columnsUser.put(
        "licenseType",
        RequestLambda("licenseType", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "branding",
        RequestLambda("branding", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "lastName",
        RequestLambda("lastName", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "language",
        RequestLambda("language", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "zsoid",
        RequestLambda("zsoid", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "isAdmin",
        RequestLambda("isAdmin", 0, 1, "INTEGER", true, null)
      )
      _columnsUser.put(
        "accountId",
        RequestLambda("accountId", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "userId",
        RequestLambda("userId", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "documentsUsed",
        RequestLambda("documentsUsed", 0, 1, "INTEGER", true, null)
      )
      _columnsUser.put(
        "photoUrl",
        RequestLambda("photoUrl", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "noOfDocuments",
        RequestLambda("noOfDocuments", 0, 1, "INTEGER", true, null)
      )
      _columnsUser.put(
        "ZUID",
        RequestLambda("ZUID", 1, 1, "TEXT", true, null)
      )
      _columnsUser.put(
        "firstName",
        RequestLambda("firstName", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "profile",
        RequestLambda("profile", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "features",
        RequestLambda("features", 0, 1, "TEXT", false, null)
      )
      _columnsUser.put(
        "userProfile_email",
        RequestLambda("userProfile_email", 0, 1, "TEXT", true, null)
      )
      _columnsUser.put(
        "userProfile_firstName",
        RequestLambda("userProfile_firstName", 0, 1, "TEXT", true, null)
      )
      _columnsUser.put(
        "userProfile_lastName",
        RequestLambda("userProfile_lastName", 0, 1, "TEXT", true, null)
      )
      _columnsUser.put(
        "userProfile_jobTitle",
        RequestLambda("userProfile_jobTitle", 0, 1, "TEXT", true, null)
      )
      _columnsUser.put(
        "userProfile_company",
        RequestLambda("userProfile_company", 0, 1, "TEXT", true, null)
      )
      _columnsUser.put(
        "userProfile_dateFormat",
        RequestLambda("userProfile_dateFormat", 0, 1, "TEXT", true, null)
      )
      _columnsUser.put(
        "userProfile_timeZone",
        RequestLambda("userProfile_timeZone", 0, 1, "TEXT", true, null)
      )
      // No table declares foreign keys or indices, so these sets stay empty for every table.
      // Adding either to a CREATE statement in a() needs a matching entry in the set here.
      val _foreignKeysUser: MutableSet<PayloadBuilder> = mutableSetOf()
      val _indicesUser: MutableSet<Any?> = mutableSetOf()
      val _infoUser: PayloadBuilder = PayloadBuilder("User", _columnsUser, _foreignKeysUser, _indicesUser)
      val _existingUser: PayloadBuilder = TableInfoReader.a(connection, "User")
      if (!_infoUser.equals(_existingUser)) {
        // The message holds the table name, the entity class, and then the expected and found
        // layouts, so a failure shows both side by side.
        return LayoutRefreshRunnable(false, "User(com.zoho.sign.sdk.profile.entity.DatabaseUser).\n"
                + " Expected:\n" + _infoUser + "\n"
                + " Found:\n" + _existingUser)
      }
      val _columnsRecentColors: MutableMap<String, RequestLambda> = mutableMapOf()
      _columnsRecentColors.put(
        "columnNo",
        RequestLambda("columnNo", 1, 1, "INTEGER", true, null)
      )
      _columnsRecentColors.put(
        "profileRecentColorMap",
        RequestLambda("profileRecentColorMap", 0, 1, "TEXT", false, null)
      )
      val _foreignKeysRecentColors: MutableSet<PayloadBuilder> = mutableSetOf()
      val _indicesRecentColors: MutableSet<Any?> = mutableSetOf()
      val _infoRecentColors: PayloadBuilder = PayloadBuilder("RecentColors", _columnsRecentColors, _foreignKeysRecentColors,
          _indicesRecentColors)
      val _existingRecentColors: PayloadBuilder = TableInfoReader.a(connection, "RecentColors")
      if (!_infoRecentColors.equals(_existingRecentColors)) {
        return LayoutRefreshRunnable(false, "RecentColors(com.zoho.sign.sdk.profile.entity.DatabaseRecentColors).\n"
                + " Expected:\n" + _infoRecentColors + "\n"
                + " Found:\n" + _existingRecentColors)
      }
      val _columnsReceivedDocumentDetail: MutableMap<String, RequestLambda> = mutableMapOf()
      _columnsReceivedDocumentDetail.put(
        "requestId",
        RequestLambda("requestId", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "requestTypeId",
        RequestLambda("requestTypeId", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "myRequestId",
        RequestLambda("myRequestId", 1, 1, "TEXT", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "actionId",
        RequestLambda("actionId", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerId",
        RequestLambda("ownerId", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "signId",
        RequestLambda("signId", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "folderId",
        RequestLambda("folderId", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "requestName",
        RequestLambda("requestName", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "requestTypeName",
        RequestLambda("requestTypeName", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "requesterName",
        RequestLambda("requesterName", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerFirstName",
        RequestLambda("ownerFirstName", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerLastName",
        RequestLambda("ownerLastName", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "folderName",
        RequestLambda("folderName", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "orgName",
        RequestLambda("orgName", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "requestStatus",
        RequestLambda("requestStatus", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "myStatus",
        RequestLambda("myStatus", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "requesterEmail",
        RequestLambda("requesterEmail", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "ownerEmail",
        RequestLambda("ownerEmail", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "recipientEmail",
        RequestLambda("recipientEmail", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "createdTime",
        RequestLambda("createdTime", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "modifiedTime",
        RequestLambda("modifiedTime", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "requestedTime",
        RequestLambda("requestedTime", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "signSubmittedTime",
        RequestLambda("signSubmittedTime", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "actionTime",
        RequestLambda("actionTime", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "expireBy",
        RequestLambda("expireBy", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "validity",
        RequestLambda("validity", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "actionType",
        RequestLambda("actionType", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "verificationType",
        RequestLambda("verificationType", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isHost",
        RequestLambda("isHost", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isSelfSign",
        RequestLambda("isSelfSign", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isInProcess",
        RequestLambda("isInProcess", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isExpired",
        RequestLambda("isExpired", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isExpiring",
        RequestLambda("isExpiring", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isDeleted",
        RequestLambda("isDeleted", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isSequential",
        RequestLambda("isSequential", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isVerifyRecipient",
        RequestLambda("isVerifyRecipient", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isBlocked",
        RequestLambda("isBlocked", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isEmailReminder",
        RequestLambda("isEmailReminder", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isSameUser",
        RequestLambda("isSameUser", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "isManualSigningAllowed",
        RequestLambda("isManualSigningAllowed", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "recipientPhoneNumber",
        RequestLambda("recipientPhoneNumber", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "privateNotes",
        RequestLambda("privateNotes", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "notes",
        RequestLambda("notes", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "description",
        RequestLambda("description", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "declineReason",
        RequestLambda("declineReason", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "expirationDays",
        RequestLambda("expirationDays", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "reminderPeriod",
        RequestLambda("reminderPeriod", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "signPercentage",
        RequestLambda("signPercentage", 0, 1, "REAL", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "attachmentSize",
        RequestLambda("attachmentSize", 0, 1, "INTEGER", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "documents",
        RequestLambda("documents", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "signerSetting",
        RequestLambda("signerSetting", 0, 1, "TEXT", false, null)
      )
      _columnsReceivedDocumentDetail.put(
        "documentList",
        RequestLambda("documentList", 0, 1, "TEXT", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "signIdList",
        RequestLambda("signIdList", 0, 1, "TEXT", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "actions",
        RequestLambda("actions", 0, 1, "TEXT", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "attachments",
        RequestLambda("attachments", 0, 1, "TEXT", true, null)
      )
      _columnsReceivedDocumentDetail.put(
        "allowedCloudProviders",
        RequestLambda("allowedCloudProviders", 0, 1, "TEXT", true, null)
      )
      val _foreignKeysReceivedDocumentDetail: MutableSet<PayloadBuilder> = mutableSetOf()
      val _indicesReceivedDocumentDetail: MutableSet<Any?> = mutableSetOf()
      val _infoReceivedDocumentDetail: PayloadBuilder = PayloadBuilder("ReceivedDocumentDetail", _columnsReceivedDocumentDetail,
          _foreignKeysReceivedDocumentDetail, _indicesReceivedDocumentDetail)
      val _existingReceivedDocumentDetail: PayloadBuilder = TableInfoReader.a(connection, "ReceivedDocumentDetail")
      if (!_infoReceivedDocumentDetail.equals(_existingReceivedDocumentDetail)) {
        return LayoutRefreshRunnable(false, "ReceivedDocumentDetail(com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails).\n"
                + " Expected:\n" + _infoReceivedDocumentDetail + "\n"
                + " Found:\n" + _existingReceivedDocumentDetail)
      }
      val _columnsUserContact: MutableMap<String, RequestLambda> = mutableMapOf()
      _columnsUserContact.put(
        "email",
        RequestLambda("email", 1, 1, "TEXT", true, null)
      )
      _columnsUserContact.put(
        "name",
        RequestLambda("name", 0, 1, "TEXT", false, null)
      )
      _columnsUserContact.put(
        "phoneNumber",
        RequestLambda("phoneNumber", 0, 1, "TEXT", false, null)
      )
      _columnsUserContact.put(
        "isSelected",
        RequestLambda("isSelected", 0, 1, "INTEGER", true, null)
      )
      val _foreignKeysUserContact: MutableSet<PayloadBuilder> = mutableSetOf()
      val _indicesUserContact: MutableSet<Any?> = mutableSetOf()
      val _infoUserContact: PayloadBuilder = PayloadBuilder("UserContact", _columnsUserContact, _foreignKeysUserContact,
          _indicesUserContact)
      val _existingUserContact: PayloadBuilder = TableInfoReader.a(connection, "UserContact")
      if (!_infoUserContact.equals(_existingUserContact)) {
        return LayoutRefreshRunnable(false, "UserContact(com.zoho.sign.sdk.database.DatabaseUserContact).\n"
                + " Expected:\n" + _infoUserContact + "\n"
                + " Found:\n" + _existingUserContact)
      }
      val _columnsType: MutableMap<String, RequestLambda> = mutableMapOf()
      _columnsType.put(
        "typeDescription",
        RequestLambda("typeDescription", 0, 1, "TEXT", false, null)
      )
      _columnsType.put(
        "typeName",
        RequestLambda("typeName", 0, 1, "TEXT", false, null)
      )
      _columnsType.put(
        "typeId",
        RequestLambda("typeId", 1, 1, "TEXT", true, null)
      )
      val _foreignKeysType: MutableSet<PayloadBuilder> = mutableSetOf()
      val _indicesType: MutableSet<Any?> = mutableSetOf()
      val _infoType: PayloadBuilder = PayloadBuilder("Type", _columnsType, _foreignKeysType, _indicesType)
      val _existingType: PayloadBuilder = TableInfoReader.a(connection, "Type")
      if (!_infoType.equals(_existingType)) {
        return LayoutRefreshRunnable(false, "Type(com.zoho.sign.sdk.database.DatabaseRequestType).\n"
                + " Expected:\n" + _infoType + "\n"
                + " Found:\n" + _existingType)
      }
      val _columnsFolder: MutableMap<String, RequestLambda> = mutableMapOf()
      _columnsFolder.put(
        "folderName",
        RequestLambda("folderName", 0, 1, "TEXT", false, null)
      )
      _columnsFolder.put(
        "folderId",
        RequestLambda("folderId", 1, 1, "TEXT", true, null)
      )
      val _foreignKeysFolder: MutableSet<PayloadBuilder> = mutableSetOf()
      val _indicesFolder: MutableSet<Any?> = mutableSetOf()
      val _infoFolder: PayloadBuilder = PayloadBuilder("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
      val _existingFolder: PayloadBuilder = TableInfoReader.a(connection, "Folder")
      if (!_infoFolder.equals(_existingFolder)) {
        return LayoutRefreshRunnable(false, "Folder(com.zoho.sign.sdk.database.DatabaseRequestFolder).\n"
                + " Expected:\n" + _infoFolder + "\n"
                + " Found:\n" + _existingFolder)
      }
      val _columnsUserSettings: MutableMap<String, RequestLambda> = mutableMapOf()
      _columnsUserSettings.put(
        "id",
        RequestLambda("id", 1, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "timeToCompleteInDays",
        RequestLambda("timeToCompleteInDays", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "automaticReminderInDays",
        RequestLambda("automaticReminderInDays", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isAutomaticReminderEnabled",
        RequestLambda("isAutomaticReminderEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "enforceAuthentication",
        RequestLambda("enforceAuthentication", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isSmsAuthenticationEnabled",
        RequestLambda("isSmsAuthenticationEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isEmailAuthenticationEnabled",
        RequestLambda("isEmailAuthenticationEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isOfflineAuthenticationEnabled",
        RequestLambda("isOfflineAuthenticationEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isWhatsAppAuthenticationEnabled",
        RequestLambda("isWhatsAppAuthenticationEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isKBAAuthenticationEnabled",
        RequestLambda("isKBAAuthenticationEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "documentIdAdditionEnabled",
        RequestLambda("documentIdAdditionEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "documentIdPageConfig",
        RequestLambda("documentIdPageConfig", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "documentIdPositionConfig",
        RequestLambda("documentIdPositionConfig", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "sendCompletedDocumentToConfig",
        RequestLambda("sendCompletedDocumentToConfig", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "sendCompletedDocumentAsConfig",
        RequestLambda("sendCompletedDocumentAsConfig", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "sendCompletionCertificateToConfig",
        RequestLambda("sendCompletionCertificateToConfig", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isAssignToSomeOneElseEnabled",
        RequestLambda("isAssignToSomeOneElseEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isSkipSigningEnabled",
        RequestLambda("isSkipSigningEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isDownloadDocumentEnabled",
        RequestLambda("isDownloadDocumentEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isEmailDocumentEnabled",
        RequestLambda("isEmailDocumentEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "recipientAttachmentVisibilityConfig",
        RequestLambda("recipientAttachmentVisibilityConfig", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isRedirectionAllowed",
        RequestLambda("isRedirectionAllowed", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "signingDocumentRedirectionUrl",
        RequestLambda("signingDocumentRedirectionUrl", 0, 1, "TEXT", true, null)
      )
      _columnsUserSettings.put(
        "decliningDocumentRedirectionUrl",
        RequestLambda("decliningDocumentRedirectionUrl", 0, 1, "TEXT", true, null)
      )
      _columnsUserSettings.put(
        "skippingDocumentRedirectionUrl",
        RequestLambda("skippingDocumentRedirectionUrl", 0, 1, "TEXT", true, null)
      )
      _columnsUserSettings.put(
        "isFreeLicense",
        RequestLambda("isFreeLicense", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "appendRequestId",
        RequestLambda("appendRequestId", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "appendActionId",
        RequestLambda("appendActionId", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "emailSms",
        RequestLambda("emailSms", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "sms",
        RequestLambda("sms", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "email",
        RequestLambda("email", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "emailWhatsApp",
        RequestLambda("emailWhatsApp", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "isSequential",
        RequestLambda("isSequential", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "allowVisibleSignReason",
        RequestLambda("allowVisibleSignReason", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "visibleSignEnabled",
        RequestLambda("visibleSignEnabled", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "allowCustomReason",
        RequestLambda("allowCustomReason", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "allowPredefinedVisibleSignReason",
        RequestLambda("allowPredefinedVisibleSignReason", 0, 1, "INTEGER", true, null)
      )
      _columnsUserSettings.put(
        "predefinedReasons",
        RequestLambda("predefinedReasons", 0, 1, "TEXT", true, null)
      )
      val _foreignKeysUserSettings: MutableSet<PayloadBuilder> = mutableSetOf()
      val _indicesUserSettings: MutableSet<Any?> = mutableSetOf()
      val _infoUserSettings: PayloadBuilder = PayloadBuilder("UserSettings", _columnsUserSettings, _foreignKeysUserSettings,
          _indicesUserSettings)
      val _existingUserSettings: PayloadBuilder = TableInfoReader.a(connection, "UserSettings")
      if (!_infoUserSettings.equals(_existingUserSettings)) {
        return LayoutRefreshRunnable(false, "UserSettings(com.zoho.sign.sdk.database.DatabaseUserSettings).\n"
                + " Expected:\n" + _infoUserSettings + "\n"
                + " Found:\n" + _existingUserSettings)
      }
      // Reached only when all seven tables matched.
      return LayoutRefreshRunnable(true, null)
    }
  }

  /**
   * Tracks the same seven tables that a() creates. There are no views and no shadow tables, so
   * both maps stay empty. A new table has to be listed here, or writes to it will not reach
   * observers.
   */
  public override fun i(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "RecentColors",
        "ReceivedDocumentDetail", "UserContact", "Type", "Folder", "UserSettings")
  }

  public override fun f() {
    // Passes the same seven table names as i(). Keep the two lists identical.
    G(false, "User", "RecentColors", "ReceivedDocumentDetail", "UserContact", "Type", "Folder", "UserSettings")
  }

  /**
   * No automatic migrations exist, so the given specs are not read and the returned list is always
   * empty.
   */
  public override fun h(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any?>): List<PermissionResultCallback> {
    val _autoMigrations: MutableList<PermissionResultCallback> = ArrayList()
    return _autoMigrations
  }

  public override fun s(): Set<KClass<*>> = mutableSetOf()

  public override fun u(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    // Lists all seven DAO interfaces, each with an empty list. LinkedHashMap keeps this insertion
    // order for callers that iterate it.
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
