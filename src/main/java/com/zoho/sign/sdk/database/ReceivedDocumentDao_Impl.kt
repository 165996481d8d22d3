/*
 * Maps rows of the ReceivedDocumentDetail SQLite table to and from DatabaseReceivedDocumentDetails
 * objects for the ReceivedDocumentDao interface, using Room's connection API. Writes go from
 * insertDocuments into a shared EntityInsertAdapter. Its bind step turns each entity into 56
 * positional parameters: text or NULL for strings, 0 or 1 for flags, plain numbers for times and
 * counts, and Gson JSON for nested objects and lists. Reads go from observeDocuments into
 * queryReceivedDocuments, which reverses each of those encodings column by column and rebuilds the
 * entity. insertDocuments and delete both change the table that observeDocuments watches, so its
 * LiveData runs the query again after each of them.
 */
package com.zoho.sign.sdk.database

import androidx.room.EntityInsertAdapter
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import com.google.gson.Gson
import com.zoho.sign.sdk.database.typeconverter.ActionListConverter
import com.zoho.sign.sdk.database.typeconverter.AttachmentListConverter
import com.zoho.sign.sdk.database.typeconverter.DocumentConverter
import com.zoho.sign.sdk.database.typeconverter.DocumentListConverter
import com.zoho.sign.sdk.database.typeconverter.RequestAllowedCloudProviderListConverter
import com.zoho.sign.sdk.database.typeconverter.SignIdListConverter
import com.zoho.sign.sdk.database.typeconverter.SignerSettingConverter
import com.zoho.sign.sdk.profile.entity.DatabaseAction
import com.zoho.sign.sdk.profile.entity.DatabaseDocument
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider
import com.zoho.sign.sdk.profile.entity.DatabaseSignId
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Holds one RoomDatabase and runs every DAO call on connections obtained from it. The single
 * insert adapter is built once per instance and reused on every insert call.
 */
internal class ReceivedDocumentDao_Impl(
  private val __db: RoomDatabase,
) : ReceivedDocumentDao {
  private val __documentConverter: DocumentConverter = DocumentConverter()

  private val __signerSettingConverter: SignerSettingConverter = SignerSettingConverter()

  private val __documentListConverter: DocumentListConverter = DocumentListConverter()

  private val __signIdListConverter: SignIdListConverter = SignIdListConverter()

  private val __actionListConverter: ActionListConverter = ActionListConverter()

  private val __attachmentListConverter: AttachmentListConverter = AttachmentListConverter()

  private val __requestAllowedCloudProviderListConverter: RequestAllowedCloudProviderListConverter = RequestAllowedCloudProviderListConverter()

  /**
   * The adapter is shared by all inserts. createQuery supplies the SQL and bind fills it for each
   * entity, so the placeholder count, the column list order and the bind indices must stay in
   * step. Adding a column means adding it to the list, adding one more ?, and adding a new index
   * in bind.
   */
  private val __insertAdapterOfDatabaseReceivedDocumentDetails: EntityInsertAdapter<DatabaseReceivedDocumentDetails> = object : EntityInsertAdapter<DatabaseReceivedDocumentDetails>() {
    // With INSERT OR REPLACE, SQLite deletes any existing row that clashes with the new one on a
    // primary key or unique constraint and then writes the new row. Inserting an entity whose key
    // already exists therefore leaves one row with the latest values instead of failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ReceivedDocumentDetail` (`requestId`,`requestTypeId`,`myRequestId`,`actionId`,`ownerId`,`signId`,`folderId`,`requestName`,`requestTypeName`,`requesterName`,`ownerFirstName`,`ownerLastName`,`folderName`,`orgName`,`requestStatus`,`myStatus`,`requesterEmail`,`ownerEmail`,`recipientEmail`,`createdTime`,`modifiedTime`,`requestedTime`,`signSubmittedTime`,`actionTime`,`expireBy`,`validity`,`actionType`,`verificationType`,`isHost`,`isSelfSign`,`isInProcess`,`isExpired`,`isExpiring`,`isDeleted`,`isSequential`,`isVerifyRecipient`,`isBlocked`,`isEmailReminder`,`isSameUser`,`isManualSigningAllowed`,`recipientPhoneNumber`,`privateNotes`,`notes`,`description`,`declineReason`,`expirationDays`,`reminderPeriod`,`signPercentage`,`attachmentSize`,`documents`,`signerSetting`,`documentList`,`signIdList`,`actions`,`attachments`,`allowedCloudProviders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds entity fields to parameters 1 to 56 in the order of the column list in createQuery.
    // SQLite parameter indices start at 1, so index n is the nth column named there; for example,
    // index 20 is createdTime and index 50 is documents.
    protected override fun bind(statement: SQLiteStatement, entity: DatabaseReceivedDocumentDetails) {
      // Each nullable string gets an explicit bindNull instead of bindText when absent. A null
      // field is therefore stored as SQL NULL, and the reader's isNull check turns it back into
      // null rather than into text.
      if (entity.requestId == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, entity.requestId)
      }
      if (entity.requestTypeId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.requestTypeId)
      }
      // myRequestId is bound with no null branch because the field is typed non-null. The reader
      // also calls getText on it without an isNull check, so both sides treat this column as
      // always present.
      statement.bindText(3, entity.myRequestId)
      if (entity.actionId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, entity.actionId)
      }
      if (entity.ownerId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, entity.ownerId)
      }
      if (entity.signId == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, entity.signId)
      }
      if (entity.folderId == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, entity.folderId)
      }
      if (entity.requestName == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, entity.requestName)
      }
      if (entity.requestTypeName == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, entity.requestTypeName)
      }
      if (entity.requesterName == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, entity.requesterName)
      }
      if (entity.ownerFirstName == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, entity.ownerFirstName)
      }
      if (entity.ownerLastName == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, entity.ownerLastName)
      }
      if (entity.folderName == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, entity.folderName)
      }
      if (entity.orgName == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, entity.orgName)
      }
      if (entity.requestStatus == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, entity.requestStatus)
      }
      if (entity.myStatus == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, entity.myStatus)
      }
      if (entity.requesterEmail == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, entity.requesterEmail)
      }
      if (entity.ownerEmail == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, entity.ownerEmail)
      }
      if (entity.recipientEmail == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, entity.recipientEmail)
      }
      // The seven time and validity fields are Long and go in directly as SQLite integers with no
      // unit conversion. The reader gets back exactly the number the entity carried.
      statement.bindLong(20, entity.createdTime)
      statement.bindLong(21, entity.modifiedTime)
      statement.bindLong(22, entity.requestedTime)
      statement.bindLong(23, entity.signSubmittedTime)
      statement.bindLong(24, entity.actionTime)
      statement.bindLong(25, entity.expireBy)
      statement.bindLong(26, entity.validity)
      if (entity.actionType == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, entity.actionType)
      }
      if (entity.verificationType == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, entity.verificationType)
      }
      // Flags are stored as the integer 1 for true and 0 for false, and the reader maps any
      // nonzero value back to true. For example, isHost = true is written as 1, read back as 1 !=
      // 0, and gives true.
      val _tmp: Int = if (entity.isHost) 1 else 0
      statement.bindLong(29, _tmp.toLong())
      val _tmp_1: Int = if (entity.isSelfSign) 1 else 0
      statement.bindLong(30, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.isInProcess) 1 else 0
      statement.bindLong(31, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.isExpired) 1 else 0
      statement.bindLong(32, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.isExpiring) 1 else 0
      statement.bindLong(33, _tmp_4.toLong())
      val _tmp_5: Int = if (entity.isDeleted) 1 else 0
      statement.bindLong(34, _tmp_5.toLong())
      val _tmp_6: Int = if (entity.isSequential) 1 else 0
      statement.bindLong(35, _tmp_6.toLong())
      val _tmp_7: Int = if (entity.isVerifyRecipient) 1 else 0
      statement.bindLong(36, _tmp_7.toLong())
      val _tmp_8: Int = if (entity.isBlocked) 1 else 0
      statement.bindLong(37, _tmp_8.toLong())
      val _tmp_9: Int = if (entity.isEmailReminder) 1 else 0
      statement.bindLong(38, _tmp_9.toLong())
      val _tmp_10: Int = if (entity.isSameUser) 1 else 0
      statement.bindLong(39, _tmp_10.toLong())
      val _tmp_11: Int = if (entity.isManualSigningAllowed) 1 else 0
      statement.bindLong(40, _tmp_11.toLong())
      if (entity.recipientPhoneNumber == null) {
        statement.bindNull(41)
      } else {
        statement.bindText(41, entity.recipientPhoneNumber)
      }
      if (entity.privateNotes == null) {
        statement.bindNull(42)
      } else {
        statement.bindText(42, entity.privateNotes)
      }
      if (entity.notes == null) {
        statement.bindNull(43)
      } else {
        statement.bindText(43, entity.notes)
      }
      if (entity.description == null) {
        statement.bindNull(44)
      } else {
        statement.bindText(44, entity.description)
      }
      if (entity.declineReason == null) {
        statement.bindNull(45)
      } else {
        statement.bindText(45, entity.declineReason)
      }
      // Int fields are widened to Long for bindLong and narrowed back with toInt on read. Because
      // they start as Int, a value such as expirationDays = 30 round-trips as 30L and then 30,
      // unchanged.
      statement.bindLong(46, entity.expirationDays.toLong())
      statement.bindLong(47, entity.reminderPeriod.toLong())
      // signPercentage goes to the only REAL column: it is bound with bindDouble and read back
      // with getDouble.
      statement.bindDouble(48, entity.signPercentage.toDouble())
      statement.bindLong(49, entity.attachmentSize)
      // Object and list columns are stored as Gson JSON text
      val _tmp_12: DatabaseDocument? = entity.documents
      // A null object skips Gson and is bound as NULL, so NULL in this column means the field was
      // null; a present object becomes its JSON text. A new Gson instance with default settings is
      // created for each value.
      val _tmp_13: String? = if (_tmp_12 == null) null else Gson().toJson(_tmp_12)
      if (_tmp_13 == null) {
        statement.bindNull(50)
      } else {
        statement.bindText(50, _tmp_13)
      }
      val _tmp_14: DatabaseSignerSetting? = entity.signerSetting
      val _tmp_15: String? = if (_tmp_14 == null) null else Gson().toJson(_tmp_14)
      if (_tmp_15 == null) {
        statement.bindNull(51)
      } else {
        statement.bindText(51, _tmp_15)
      }
      // Lists follow the same rule: a null list is bound as NULL. An empty list is serialized by
      // Gson as the text [] and reads back as an empty list, not as null.
      val _tmp_16: List<DatabaseDocument>? = entity.documentList
      val _tmp_17: String? = if (_tmp_16 == null) null else Gson().toJson(_tmp_16)
      if (_tmp_17 == null) {
        statement.bindNull(52)
      } else {
        statement.bindText(52, _tmp_17)
      }
      val _tmp_18: List<DatabaseSignId>? = entity.signIdList
      val _tmp_19: String? = if (_tmp_18 == null) null else Gson().toJson(_tmp_18)
      if (_tmp_19 == null) {
        statement.bindNull(53)
      } else {
        statement.bindText(53, _tmp_19)
      }
      val _tmp_20: List<DatabaseAction>? = entity.actions
      val _tmp_21: String? = if (_tmp_20 == null) null else Gson().toJson(_tmp_20)
      if (_tmp_21 == null) {
        statement.bindNull(54)
      } else {
        statement.bindText(54, _tmp_21)
      }
      val _tmp_22: List<DatabaseAttachment>? = entity.attachments
      val _tmp_23: String? = if (_tmp_22 == null) null else Gson().toJson(_tmp_22)
      if (_tmp_23 == null) {
        statement.bindNull(55)
      } else {
        statement.bindText(55, _tmp_23)
      }
      val _tmp_24: List<DatabaseRequestAllowedCloudProvider>? = entity.allowedCloudProviders
      val _tmp_25: String? = if (_tmp_24 == null) null else Gson().toJson(_tmp_24)
      if (_tmp_25 == null) {
        statement.bindNull(56)
      } else {
        statement.bindText(56, _tmp_25)
      }
    }
  }

  /**
   * Writes the whole list through the shared adapter, one INSERT OR REPLACE per entity; an empty
   * list writes no rows.
   */
  public override fun insertDocuments(receivedDocumentDetails: List<DatabaseReceivedDocumentDetails>): Unit {
    // The second argument marks the call as a write and the third asks for a transaction. All rows
    // of one call therefore commit together, and an exception from any bind or insert rolls back
    // the whole batch.
    performBlocking(__db, false, true, { _connection ->
      insertReceivedDocuments(this@ReceivedDocumentDao_Impl,
          receivedDocumentDetails, _connection)
    })
  }

  /**
   * Returns LiveData whose value is the full table as read by queryReceivedDocuments. The query
   * runs when the LiveData becomes active and again whenever the watched table changes through
   * this database, for example through insertDocuments or delete.
   */
  public override fun observeDocuments(): LiveData<List<DatabaseReceivedDocumentDetails>> {
    // The table is named in lower case here and in the SQL below, while the insert uses
    // `ReceivedDocumentDetail`. SQLite table names are case-insensitive, so all of these refer to
    // the same table. The false argument means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("receiveddocumentdetail"), false, { _connection ->
      queryReceivedDocuments(this@ReceivedDocumentDao_Impl, _connection)
    })
  }

  /**
   * Empties the table with one statement inside a write transaction, after which observers of
   * observeDocuments receive an empty list.
   */
  public override fun delete() {
    performBlocking(__db, false, true, { _connection ->
      _connection.execSQL("DELETE FROM receiveddocumentdetail")
    })
  }

  /**
   * Static helpers that hold the statement work. Each takes the DAO instance as _this so it can
   * reach the private adapter, while the lambdas above pass only a connection.
   */
  public companion object {
    /** Converters Room must be given at build: none, this DAO makes its own (as ZSSDKDatabase_Impl lists it). */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()

    /**
     * Runs on whatever connection it is given. The all-or-nothing batch comes from insertDocuments
     * opening the transaction, not from this helper.
     */
    fun insertReceivedDocuments(
      _this: ReceivedDocumentDao_Impl,
      receivedDocumentDetails: List<DatabaseReceivedDocumentDetails>,
      _connection: SQLiteConnection,
    ): Unit {
      // The adapter prepares the statement from createQuery, then binds and executes it once per
      // entity in list order. If two entities in one list clash on a key, the later one is the row
      // that remains.
      _this.__insertAdapterOfDatabaseReceivedDocumentDetails.insert(_connection,
          receivedDocumentDetails)
    }

    /**
     * Reads every row of the table into a new list, one entity per row. An empty table gives an
     * empty list, and row order is whatever SQLite returns because the query has no ORDER BY.
     */
    fun queryReceivedDocuments(_this: ReceivedDocumentDao_Impl, _connection: SQLiteConnection):
        List<DatabaseReceivedDocumentDetails> {
      // The try/finally below closes this statement even when a column lookup, a JSON decode or a
      // null check throws.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM receiveddocumentdetail")
      try {
        // Column positions are looked up by name once per query, not once per row, because SELECT
        // * gives no fixed column order. getColumnIndexOrThrow fails at once if the table lacks
        // any of the 56 columns the entity needs.
        val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "requestId")
        val _columnIndexOfRequestTypeId: Int = getColumnIndexOrThrow(_stmt, "requestTypeId")
        val _columnIndexOfMyRequestId: Int = getColumnIndexOrThrow(_stmt, "myRequestId")
        val _columnIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "actionId")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
        val _columnIndexOfSignId: Int = getColumnIndexOrThrow(_stmt, "signId")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfRequestName: Int = getColumnIndexOrThrow(_stmt, "requestName")
        val _columnIndexOfRequestTypeName: Int = getColumnIndexOrThrow(_stmt, "requestTypeName")
        val _columnIndexOfRequesterName: Int = getColumnIndexOrThrow(_stmt, "requesterName")
        val _columnIndexOfOwnerFirstName: Int = getColumnIndexOrThrow(_stmt, "ownerFirstName")
        val _columnIndexOfOwnerLastName: Int = getColumnIndexOrThrow(_stmt, "ownerLastName")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "orgName")
        val _columnIndexOfRequestStatus: Int = getColumnIndexOrThrow(_stmt, "requestStatus")
        val _columnIndexOfMyStatus: Int = getColumnIndexOrThrow(_stmt, "myStatus")
        val _columnIndexOfRequesterEmail: Int = getColumnIndexOrThrow(_stmt, "requesterEmail")
        val _columnIndexOfOwnerEmail: Int = getColumnIndexOrThrow(_stmt, "ownerEmail")
        val _columnIndexOfRecipientEmail: Int = getColumnIndexOrThrow(_stmt, "recipientEmail")
        val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
        val _columnIndexOfModifiedTime: Int = getColumnIndexOrThrow(_stmt, "modifiedTime")
        val _columnIndexOfRequestedTime: Int = getColumnIndexOrThrow(_stmt, "requestedTime")
        val _columnIndexOfSignSubmittedTime: Int = getColumnIndexOrThrow(_stmt, "signSubmittedTime")
        val _columnIndexOfActionTime: Int = getColumnIndexOrThrow(_stmt, "actionTime")
        val _columnIndexOfExpireBy: Int = getColumnIndexOrThrow(_stmt, "expireBy")
        val _columnIndexOfValidity: Int = getColumnIndexOrThrow(_stmt, "validity")
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfVerificationType: Int = getColumnIndexOrThrow(_stmt, "verificationType")
        val _columnIndexOfIsHost: Int = getColumnIndexOrThrow(_stmt, "isHost")
        val _columnIndexOfIsSelfSign: Int = getColumnIndexOrThrow(_stmt, "isSelfSign")
        val _columnIndexOfIsInProcess: Int = getColumnIndexOrThrow(_stmt, "isInProcess")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfIsExpiring: Int = getColumnIndexOrThrow(_stmt, "isExpiring")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfIsSequential: Int = getColumnIndexOrThrow(_stmt, "isSequential")
        val _columnIndexOfIsVerifyRecipient: Int = getColumnIndexOrThrow(_stmt, "isVerifyRecipient")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "isBlocked")
        val _columnIndexOfIsEmailReminder: Int = getColumnIndexOrThrow(_stmt, "isEmailReminder")
        val _columnIndexOfIsSameUser: Int = getColumnIndexOrThrow(_stmt, "isSameUser")
        val _columnIndexOfIsManualSigningAllowed: Int = getColumnIndexOrThrow(_stmt, "isManualSigningAllowed")
        val _columnIndexOfRecipientPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "recipientPhoneNumber")
        val _columnIndexOfPrivateNotes: Int = getColumnIndexOrThrow(_stmt, "privateNotes")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDeclineReason: Int = getColumnIndexOrThrow(_stmt, "declineReason")
        val _columnIndexOfExpirationDays: Int = getColumnIndexOrThrow(_stmt, "expirationDays")
        val _columnIndexOfReminderPeriod: Int = getColumnIndexOrThrow(_stmt, "reminderPeriod")
        val _columnIndexOfSignPercentage: Int = getColumnIndexOrThrow(_stmt, "signPercentage")
        val _columnIndexOfAttachmentSize: Int = getColumnIndexOrThrow(_stmt, "attachmentSize")
        val _columnIndexOfDocuments: Int = getColumnIndexOrThrow(_stmt, "documents")
        val _columnIndexOfSignerSetting: Int = getColumnIndexOrThrow(_stmt, "signerSetting")
        val _columnIndexOfDocumentList: Int = getColumnIndexOrThrow(_stmt, "documentList")
        val _columnIndexOfSignIdList: Int = getColumnIndexOrThrow(_stmt, "signIdList")
        val _columnIndexOfActions: Int = getColumnIndexOrThrow(_stmt, "actions")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfAllowedCloudProviders: Int = getColumnIndexOrThrow(_stmt, "allowedCloudProviders")
        // Rows are collected into a new ArrayList that is returned as the result.
        val _result: MutableList<DatabaseReceivedDocumentDetails> = ArrayList()
        // step moves to the next row and returns false after the last one, so each pass of the
        // loop builds exactly one entity from the current row.
        while (_stmt.step()) {
          val _item: DatabaseReceivedDocumentDetails
          // Every nullable text column is read in two steps: isNull first, then getText only for a
          // present value. This mirrors the bindNull or bindText choice made in bind.
          val _tmpRequestId: String?
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _tmpRequestId = null
          } else {
            _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
          }
          val _tmpRequestTypeId: String?
          if (_stmt.isNull(_columnIndexOfRequestTypeId)) {
            _tmpRequestTypeId = null
          } else {
            _tmpRequestTypeId = _stmt.getText(_columnIndexOfRequestTypeId)
          }
          val _tmpMyRequestId: String
          _tmpMyRequestId = _stmt.getText(_columnIndexOfMyRequestId)
          val _tmpActionId: String?
          if (_stmt.isNull(_columnIndexOfActionId)) {
            _tmpActionId = null
          } else {
            _tmpActionId = _stmt.getText(_columnIndexOfActionId)
          }
          val _tmpOwnerId: String?
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmpOwnerId = null
          } else {
            _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          }
          val _tmpSignId: String?
          if (_stmt.isNull(_columnIndexOfSignId)) {
            _tmpSignId = null
          } else {
            _tmpSignId = _stmt.getText(_columnIndexOfSignId)
          }
          val _tmpFolderId: String?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getText(_columnIndexOfFolderId)
          }
          val _tmpRequestName: String?
          if (_stmt.isNull(_columnIndexOfRequestName)) {
            _tmpRequestName = null
          } else {
            _tmpRequestName = _stmt.getText(_columnIndexOfRequestName)
          }
          val _tmpRequestTypeName: String?
          if (_stmt.isNull(_columnIndexOfRequestTypeName)) {
            _tmpRequestTypeName = null
          } else {
            _tmpRequestTypeName = _stmt.getText(_columnIndexOfRequestTypeName)
          }
          val _tmpRequesterName: String?
          if (_stmt.isNull(_columnIndexOfRequesterName)) {
            _tmpRequesterName = null
          } else {
            _tmpRequesterName = _stmt.getText(_columnIndexOfRequesterName)
          }
          val _tmpOwnerFirstName: String?
          if (_stmt.isNull(_columnIndexOfOwnerFirstName)) {
            _tmpOwnerFirstName = null
          } else {
            _tmpOwnerFirstName = _stmt.getText(_columnIndexOfOwnerFirstName)
          }
          val _tmpOwnerLastName: String?
          if (_stmt.isNull(_columnIndexOfOwnerLastName)) {
            _tmpOwnerLastName = null
          } else {
            _tmpOwnerLastName = _stmt.getText(_columnIndexOfOwnerLastName)
          }
          val _tmpFolderName: String?
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _tmpFolderName = null
          } else {
            _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          }
          val _tmpOrgName: String?
          if (_stmt.isNull(_columnIndexOfOrgName)) {
            _tmpOrgName = null
          } else {
            _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          }
          val _tmpRequestStatus: String?
          if (_stmt.isNull(_columnIndexOfRequestStatus)) {
            _tmpRequestStatus = null
          } else {
            _tmpRequestStatus = _stmt.getText(_columnIndexOfRequestStatus)
          }
          val _tmpMyStatus: String?
          if (_stmt.isNull(_columnIndexOfMyStatus)) {
            _tmpMyStatus = null
          } else {
            _tmpMyStatus = _stmt.getText(_columnIndexOfMyStatus)
          }
          val _tmpRequesterEmail: String?
          if (_stmt.isNull(_columnIndexOfRequesterEmail)) {
            _tmpRequesterEmail = null
          } else {
            _tmpRequesterEmail = _stmt.getText(_columnIndexOfRequesterEmail)
          }
          val _tmpOwnerEmail: String?
          if (_stmt.isNull(_columnIndexOfOwnerEmail)) {
            _tmpOwnerEmail = null
          } else {
            _tmpOwnerEmail = _stmt.getText(_columnIndexOfOwnerEmail)
          }
          val _tmpRecipientEmail: String?
          if (_stmt.isNull(_columnIndexOfRecipientEmail)) {
            _tmpRecipientEmail = null
          } else {
            _tmpRecipientEmail = _stmt.getText(_columnIndexOfRecipientEmail)
          }
          val _tmpCreatedTime: Long
          // Long columns are read with getLong and passed to the entity unchanged.
          _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
          val _tmpModifiedTime: Long
          _tmpModifiedTime = _stmt.getLong(_columnIndexOfModifiedTime)
          val _tmpRequestedTime: Long
          _tmpRequestedTime = _stmt.getLong(_columnIndexOfRequestedTime)
          val _tmpSignSubmittedTime: Long
          _tmpSignSubmittedTime = _stmt.getLong(_columnIndexOfSignSubmittedTime)
          val _tmpActionTime: Long
          _tmpActionTime = _stmt.getLong(_columnIndexOfActionTime)
          val _tmpExpireBy: Long
          _tmpExpireBy = _stmt.getLong(_columnIndexOfExpireBy)
          val _tmpValidity: Long
          _tmpValidity = _stmt.getLong(_columnIndexOfValidity)
          val _tmpActionType: String?
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          }
          val _tmpVerificationType: String?
          if (_stmt.isNull(_columnIndexOfVerificationType)) {
            _tmpVerificationType = null
          } else {
            _tmpVerificationType = _stmt.getText(_columnIndexOfVerificationType)
          }
          val _tmpIsHost: Boolean
          val _tmp: Int
          // The flag is read as a Long, narrowed to Int, then compared with zero, so the 1 or 0
          // stored by bind becomes true or false.
          _tmp = _stmt.getLong(_columnIndexOfIsHost).toInt()
          _tmpIsHost = _tmp != 0
          val _tmpIsSelfSign: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSelfSign).toInt()
          _tmpIsSelfSign = _tmp_1 != 0
          val _tmpIsInProcess: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsInProcess).toInt()
          _tmpIsInProcess = _tmp_2 != 0
          val _tmpIsExpired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _tmpIsExpired = _tmp_3 != 0
          val _tmpIsExpiring: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpiring).toInt()
          _tmpIsExpiring = _tmp_4 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_5 != 0
          val _tmpIsSequential: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsSequential).toInt()
          _tmpIsSequential = _tmp_6 != 0
          val _tmpIsVerifyRecipient: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsVerifyRecipient).toInt()
          _tmpIsVerifyRecipient = _tmp_7 != 0
          val _tmpIsBlocked: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          _tmpIsBlocked = _tmp_8 != 0
          val _tmpIsEmailReminder: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsEmailReminder).toInt()
          _tmpIsEmailReminder = _tmp_9 != 0
          val _tmpIsSameUser: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSameUser).toInt()
          _tmpIsSameUser = _tmp_10 != 0
          val _tmpIsManualSigningAllowed: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsManualSigningAllowed).toInt()
          _tmpIsManualSigningAllowed = _tmp_11 != 0
          val _tmpRecipientPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfRecipientPhoneNumber)) {
            _tmpRecipientPhoneNumber = null
          } else {
            _tmpRecipientPhoneNumber = _stmt.getText(_columnIndexOfRecipientPhoneNumber)
          }
          val _tmpPrivateNotes: String?
          if (_stmt.isNull(_columnIndexOfPrivateNotes)) {
            _tmpPrivateNotes = null
          } else {
            _tmpPrivateNotes = _stmt.getText(_columnIndexOfPrivateNotes)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDeclineReason: String?
          if (_stmt.isNull(_columnIndexOfDeclineReason)) {
            _tmpDeclineReason = null
          } else {
            _tmpDeclineReason = _stmt.getText(_columnIndexOfDeclineReason)
          }
          val _tmpExpirationDays: Int
          _tmpExpirationDays = _stmt.getLong(_columnIndexOfExpirationDays).toInt()
          val _tmpReminderPeriod: Int
          _tmpReminderPeriod = _stmt.getLong(_columnIndexOfReminderPeriod).toInt()
          val _tmpSignPercentage: Double
          _tmpSignPercentage = _stmt.getDouble(_columnIndexOfSignPercentage)
          val _tmpAttachmentSize: Long
          _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize)
          val _tmpDocuments: DatabaseDocument?
          val _tmpDocuments_1: String?
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmpDocuments_1 = null
          } else {
            _tmpDocuments_1 = _stmt.getText(_columnIndexOfDocuments)
          }
          // The anonymous TypeToken subclass captures the full declared type for Gson. For the
          // list columns below, this keeps the element type, so elements come back as typed
          // objects rather than generic maps.
          val _tmpDocumentsType: Type = object : TypeToken<DatabaseDocument>() {}.type
          // NULL in the column gives a null documents field, and the same holds for signerSetting.
          // The five list columns below differ: they must be present.
          _tmpDocuments = if (_tmpDocuments_1 == null) null else Gson().fromJson<DatabaseDocument>(_tmpDocuments_1, _tmpDocumentsType)
          val _tmpSignerSetting: DatabaseSignerSetting?
          val _tmpSignerSetting_1: String?
          if (_stmt.isNull(_columnIndexOfSignerSetting)) {
            _tmpSignerSetting_1 = null
          } else {
            _tmpSignerSetting_1 = _stmt.getText(_columnIndexOfSignerSetting)
          }
          val _tmpSignerSettingType: Type = object : TypeToken<DatabaseSignerSetting>() {}.type
          _tmpSignerSetting = if (_tmpSignerSetting_1 == null) null else Gson().fromJson<DatabaseSignerSetting>(_tmpSignerSetting_1, _tmpSignerSettingType)
          val _tmpDocumentList: List<DatabaseDocument>
          val _tmpDocumentList_1: String?
          if (_stmt.isNull(_columnIndexOfDocumentList)) {
            _tmpDocumentList_1 = null
          } else {
            _tmpDocumentList_1 = _stmt.getText(_columnIndexOfDocumentList)
          }
          val _tmpDocumentListType: Type = object : TypeToken<List<DatabaseDocument>>() {}.type
          // Decoded the same way as the single objects, with a new Gson per column per row, so
          // every row creates seven Gson instances.
          val _tmpDocumentList_2: List<DatabaseDocument>? = if (_tmpDocumentList_1 == null) null else Gson().fromJson<List<DatabaseDocument>>(_tmpDocumentList_1, _tmpDocumentListType)
          // The entity's list fields are non-null, so a NULL column, or JSON text that Gson turns
          // into null, makes error throw IllegalStateException. That aborts the whole query, not
          // just this row, though the finally block still closes the statement.
          if (_tmpDocumentList_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.profile.entity.DatabaseDocument>', but it was NULL.")
          } else {
            _tmpDocumentList = _tmpDocumentList_2
          }
          val _tmpSignIdList: List<DatabaseSignId>
          val _tmpSignIdList_1: String?
          if (_stmt.isNull(_columnIndexOfSignIdList)) {
            _tmpSignIdList_1 = null
          } else {
            _tmpSignIdList_1 = _stmt.getText(_columnIndexOfSignIdList)
          }
          val _tmpSignIdListType: Type = object : TypeToken<List<DatabaseSignId>>() {}.type
          val _tmpSignIdList_2: List<DatabaseSignId>? = if (_tmpSignIdList_1 == null) null else Gson().fromJson<List<DatabaseSignId>>(_tmpSignIdList_1, _tmpSignIdListType)
          if (_tmpSignIdList_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.profile.entity.DatabaseSignId>', but it was NULL.")
          } else {
            _tmpSignIdList = _tmpSignIdList_2
          }
          val _tmpActions: List<DatabaseAction>
          val _tmpActions_1: String?
          if (_stmt.isNull(_columnIndexOfActions)) {
            _tmpActions_1 = null
          } else {
            _tmpActions_1 = _stmt.getText(_columnIndexOfActions)
          }
          val _tmpActionsType: Type = object : TypeToken<List<DatabaseAction>>() {}.type
          val _tmpActions_2: List<DatabaseAction>? = if (_tmpActions_1 == null) null else Gson().fromJson<List<DatabaseAction>>(_tmpActions_1, _tmpActionsType)
          if (_tmpActions_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.profile.entity.DatabaseAction>', but it was NULL.")
          } else {
            _tmpActions = _tmpActions_2
          }
          val _tmpAttachments: List<DatabaseAttachment>
          val _tmpAttachments_1: String?
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmpAttachments_1 = null
          } else {
            _tmpAttachments_1 = _stmt.getText(_columnIndexOfAttachments)
          }
          val _tmpAttachmentsType: Type = object : TypeToken<List<DatabaseAttachment>>() {}.type
          // DatabaseAttachment resolves from this file's own package, as the error text below
          // shows. The other nested entity types come from the imported profile entity package.
          val _tmpAttachments_2: List<DatabaseAttachment>? = if (_tmpAttachments_1 == null) null else Gson().fromJson<List<DatabaseAttachment>>(_tmpAttachments_1, _tmpAttachmentsType)
          if (_tmpAttachments_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.database.DatabaseAttachment>', but it was NULL.")
          } else {
            _tmpAttachments = _tmpAttachments_2
          }
          val _tmpAllowedCloudProviders: List<DatabaseRequestAllowedCloudProvider>
          val _tmpAllowedCloudProviders_1: String?
          if (_stmt.isNull(_columnIndexOfAllowedCloudProviders)) {
            _tmpAllowedCloudProviders_1 = null
          } else {
            _tmpAllowedCloudProviders_1 = _stmt.getText(_columnIndexOfAllowedCloudProviders)
          }
          val _tmpAllowedCloudProvidersType: Type = object : TypeToken<List<DatabaseRequestAllowedCloudProvider>>() {}.type
          val _tmpAllowedCloudProviders_2: List<DatabaseRequestAllowedCloudProvider>? = if (_tmpAllowedCloudProviders_1 == null) null else Gson().fromJson<List<DatabaseRequestAllowedCloudProvider>>(_tmpAllowedCloudProviders_1, _tmpAllowedCloudProvidersType)
          if (_tmpAllowedCloudProviders_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider>', but it was NULL.")
          } else {
            _tmpAllowedCloudProviders = _tmpAllowedCloudProviders_2
          }
          // Arguments are passed by position, so their order must match the constructor of
          // DatabaseReceivedDocumentDetails exactly. They follow the same order as the column list
          // in createQuery, which keeps the write and read paths easy to compare.
          _item = DatabaseReceivedDocumentDetails(_tmpRequestId,_tmpRequestTypeId,_tmpMyRequestId,_tmpActionId,_tmpOwnerId,_tmpSignId,_tmpFolderId,_tmpRequestName,_tmpRequestTypeName,_tmpRequesterName,_tmpOwnerFirstName,_tmpOwnerLastName,_tmpFolderName,_tmpOrgName,_tmpRequestStatus,_tmpMyStatus,_tmpRequesterEmail,_tmpOwnerEmail,_tmpRecipientEmail,_tmpCreatedTime,_tmpModifiedTime,_tmpRequestedTime,_tmpSignSubmittedTime,_tmpActionTime,_tmpExpireBy,_tmpValidity,_tmpActionType,_tmpVerificationType,_tmpIsHost,_tmpIsSelfSign,_tmpIsInProcess,_tmpIsExpired,_tmpIsExpiring,_tmpIsDeleted,_tmpIsSequential,_tmpIsVerifyRecipient,_tmpIsBlocked,_tmpIsEmailReminder,_tmpIsSameUser,_tmpIsManualSigningAllowed,_tmpRecipientPhoneNumber,_tmpPrivateNotes,_tmpNotes,_tmpDescription,_tmpDeclineReason,_tmpExpirationDays,_tmpReminderPeriod,_tmpSignPercentage,_tmpAttachmentSize,_tmpDocuments,_tmpSignerSetting,_tmpDocumentList,_tmpSignIdList,_tmpActions,_tmpAttachments,_tmpAllowedCloudProviders)
          _result.add(_item)
        }
        // Returning from inside try still runs the finally block, so the statement is closed
        // before the list reaches the caller.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
