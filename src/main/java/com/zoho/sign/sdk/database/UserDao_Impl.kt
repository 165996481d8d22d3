/*
 * Implements UserDao over a Room database for one `User` table that stores DatabaseUser rows, each
 * with an embedded DatabaseUserProfile and two converted objects. Writes go from a DatabaseUser
 * through the insert adapter's positional binding, or through UPDATE and DELETE statements that
 * change only named columns. Reads come back by looking up each column by name and rebuilding the
 * same objects. Profile and features are stored as text: ProfileConverter and FeaturesConverter
 * turn them into strings on write and back into objects on read. Blocking calls run through
 * performBlocking on the shared RoomDatabase, while observeUser and observeUsers return LiveData
 * that the invalidation tracker re-queries after the table changes. Lookups and deletes match rows
 * by ZUID, and the update methods match rows by accountId.
 */
package com.zoho.sign.sdk.database

import androidx.room.EntityInsertAdapter
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zoho.sign.sdk.database.typeconverter.FeaturesConverter
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures
import com.zoho.sign.sdk.profile.entity.DatabaseProfile
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile

@Suppress("UNCHECKED_CAST", "WRONG_NULLABILITY_FOR_JAVA_OVERRIDE", "NAME_SHADOWING")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Shared database handle. performBlocking gets connections from it for the blocking calls, and
   * its invalidationTracker builds the LiveData results, so both kinds of call see the same data.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertUser call. It pairs the INSERT text from
   * createQuery with the bind function that fills its 27 placeholders.
   */
  private val __insertAdapterOfDatabaseUser: EntityInsertAdapter<DatabaseUser>

  /**
   * One converter instance, owned by this DAO and used both when binding and when reading rows.
   * Because the same object writes and parses the text, the `profile` column keeps one format.
   */
  private val __profileConverter: ProfileConverter = ProfileConverter()

  /**
   * Used on both paths in the same way as the profile converter, for the `features` column.
   */
  private val __featuresConverter: FeaturesConverter = FeaturesConverter()
  init {
    this.__db = __db
    // The adapter is an anonymous subclass, so createQuery and bind can use this DAO's converter
    // fields directly.
    this.__insertAdapterOfDatabaseUser = object : EntityInsertAdapter<DatabaseUser>() {
      // The order of the column list sets the placeholder positions that bind must follow exactly.
      // For example, userEmail is ?1, ZUID is ?17, profile is ?19 and userProfile_timeZone is ?27.
      // With OR REPLACE, SQLite deletes an existing row that clashes on a uniqueness constraint
      // and writes the new one, instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `User` (`userEmail`,`paymentUrl`,`iamPhotoUrl`,`logoUrl`,`isOwner`,`licenseType`,`branding`,`lastName`,`language`,`zsoid`,`isAdmin`,`accountId`,`userId`,`documentsUsed`,`photoUrl`,`noOfDocuments`,`ZUID`,`firstName`,`profile`,`features`,`userProfile_email`,`userProfile_firstName`,`userProfile_lastName`,`userProfile_jobTitle`,`userProfile_company`,`userProfile_dateFormat`,`userProfile_timeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills positions 1 to 27 in column order. Each nullable text property binds either NULL or
      // its text. Booleans become 1 or 0, and Int counts are widened to Long. ZUID and the seven
      // userProfile fields are bound with bindText and no null check, so those properties must
      // hold non-null strings.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUser) {
        if (entity.userEmail == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.userEmail)
        }
        if (entity.paymentUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.paymentUrl)
        }
        if (entity.iamPhotoUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.iamPhotoUrl)
        }
        if (entity.logoUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.logoUrl)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read paths treat
        // any nonzero value as true.
        val _tmp: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        if (entity.licenseType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.licenseType)
        }
        if (entity.branding == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.branding)
        }
        if (entity.lastName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.lastName)
        }
        if (entity.language == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.language)
        }
        if (entity.zsoid == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.zsoid)
        }
        val _tmp_1: Int = if (entity.isAdmin) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        if (entity.accountId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.accountId)
        }
        if (entity.userId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.userId)
        }
        // Widened to Long only because bindLong takes a Long. The read side narrows it back with
        // toInt, so every Int value survives the round trip unchanged.
        statement.bindLong(14, entity.documentsUsed.toLong())
        if (entity.photoUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.photoUrl)
        }
        statement.bindLong(16, entity.noOfDocuments.toLong())
        // ZUID is the value that getUser, observeUser and deleteUser match on.
        statement.bindText(17, entity.ZUID)
        if (entity.firstName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.firstName)
        }
        // The profile object is stored as the converter's string. If the converter returns null,
        // the column gets SQL NULL, and on read that NULL is handed back to the converter's
        // stringToProfile.
        val _tmp_2: String? = __profileConverter.profileToString(entity.profile)
        if (_tmp_2 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_2)
        }
        // Same scheme as the profile at position 19, but for features at position 20.
        val _tmp_3: String? = __featuresConverter.featuresToString(entity.features)
        if (_tmp_3 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_3)
        }
        // The embedded profile is flattened into seven columns with a `userProfile_` prefix, at
        // positions 21 to 27. The read paths rebuild it from these prefixed names, and updateUser
        // and the single-field updates write them directly.
        val _tmp_4: DatabaseUserProfile = entity.userProfile
        statement.bindText(21, _tmp_4.email)
        statement.bindText(22, _tmp_4.firstName)
        statement.bindText(23, _tmp_4.lastName)
        statement.bindText(24, _tmp_4.jobTitle)
        statement.bindText(25, _tmp_4.company)
        statement.bindText(26, _tmp_4.dateFormat)
        statement.bindText(27, _tmp_4.timeZone)
      }
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction (isReadOnly = false,
   * inTransaction = true), so the row is committed as a whole or not at all. Because the `User`
   * table changes, the LiveData from observeUser and observeUsers re-run their queries.
   */
  public override fun insertUser(user: DatabaseUser) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseUser.insert(_connection, user)
    }
  }

  /**
   * Returns LiveData that runs the query when it becomes active and again whenever the
   * invalidation tracker reports a change to "user". Each run emits the first matching row, or
   * null if no row has this ZUID. The query does not run on the caller's thread.
   */
  public override fun observeUser(zuid: String): LiveData<DatabaseUser?> {
    // SQLite matches table names without regard to case, so `user` here refers to the `User` table
    // that the insert writes.
    val _sql: String = "SELECT * FROM user WHERE ZUID = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("user"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the single placeholder. The statement is prepared again on every re-run, so each
        // emission uses the current zuid binding.
        _stmt.bindText(_argIndex, zuid)
        // Column positions are resolved by name before stepping, so the physical column order in
        // the table does not matter. getColumnIndexOrThrow throws if a name is missing, so the
        // query fails before any row is read whenever the schema lacks one of these 27 columns.
        val _columnIndexOfUserEmail: Int = getColumnIndexOrThrow(_stmt, "userEmail")
        val _columnIndexOfPaymentUrl: Int = getColumnIndexOrThrow(_stmt, "paymentUrl")
        val _columnIndexOfIamPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "iamPhotoUrl")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "isOwner")
        val _columnIndexOfLicenseType: Int = getColumnIndexOrThrow(_stmt, "licenseType")
        val _columnIndexOfBranding: Int = getColumnIndexOrThrow(_stmt, "branding")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfZsoid: Int = getColumnIndexOrThrow(_stmt, "zsoid")
        val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDocumentsUsed: Int = getColumnIndexOrThrow(_stmt, "documentsUsed")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _columnIndexOfNoOfDocuments: Int = getColumnIndexOrThrow(_stmt, "noOfDocuments")
        val _columnIndexOfZUID: Int = getColumnIndexOrThrow(_stmt, "ZUID")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
        // The `userProfile_` names keep the embedded profile's firstName and lastName apart from
        // the top-level columns of the same name, which is why the later indexes carry a `_1`
        // suffix.
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "userProfile_email")
        val _columnIndexOfFirstName_1: Int = getColumnIndexOrThrow(_stmt, "userProfile_firstName")
        val _columnIndexOfLastName_1: Int = getColumnIndexOrThrow(_stmt, "userProfile_lastName")
        val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt, "userProfile_jobTitle")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "userProfile_company")
        val _columnIndexOfDateFormat: Int = getColumnIndexOrThrow(_stmt, "userProfile_dateFormat")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "userProfile_timeZone")
        // Only one step is taken. If several rows share the ZUID, the first one SQLite returns is
        // used and the rest are ignored. If there is no row, the result is null.
        val _result: DatabaseUser?
        if (_stmt.step()) {
          val _tmpUserEmail: String?
          if (_stmt.isNull(_columnIndexOfUserEmail)) {
            _tmpUserEmail = null
          } else {
            _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
          }
          val _tmpPaymentUrl: String?
          if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
            _tmpPaymentUrl = null
          } else {
            _tmpPaymentUrl = _stmt.getText(_columnIndexOfPaymentUrl)
          }
          val _tmpIamPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfIamPhotoUrl)) {
            _tmpIamPhotoUrl = null
          } else {
            _tmpIamPhotoUrl = _stmt.getText(_columnIndexOfIamPhotoUrl)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          // Read as a number, where any nonzero value means true. For example, 1 gives true and 0
          // gives false. A NULL value reads as 0 through getLong, which gives false.
          val _tmpIsOwner: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp != 0
          val _tmpLicenseType: String?
          if (_stmt.isNull(_columnIndexOfLicenseType)) {
            _tmpLicenseType = null
          } else {
            _tmpLicenseType = _stmt.getText(_columnIndexOfLicenseType)
          }
          val _tmpBranding: String?
          if (_stmt.isNull(_columnIndexOfBranding)) {
            _tmpBranding = null
          } else {
            _tmpBranding = _stmt.getText(_columnIndexOfBranding)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpZsoid: String?
          if (_stmt.isNull(_columnIndexOfZsoid)) {
            _tmpZsoid = null
          } else {
            _tmpZsoid = _stmt.getText(_columnIndexOfZsoid)
          }
          val _tmpIsAdmin: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
          _tmpIsAdmin = _tmp_1 != 0
          val _tmpAccountId: String?
          if (_stmt.isNull(_columnIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpDocumentsUsed: Int
          // The stored Long is narrowed to Int. Values written by bind fit exactly, but a value
          // outside the Int range would keep only its low 32 bits.
          _tmpDocumentsUsed = _stmt.getLong(_columnIndexOfDocumentsUsed).toInt()
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpNoOfDocuments: Int
          _tmpNoOfDocuments = _stmt.getLong(_columnIndexOfNoOfDocuments).toInt()
          val _tmpZUID: String
          // Read with no isNull check because the property is non-null. This matches the bind
          // side, which never writes NULL here.
          _tmpZUID = _stmt.getText(_columnIndexOfZUID)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          // A NULL column is passed to the converter as null, so what a missing profile becomes is
          // decided by stringToProfile.
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfProfile)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfProfile)
          }
          val _tmpProfile: DatabaseProfile? = __profileConverter.stringToProfile(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfFeatures)
          }
          val _tmpFeatures: DatabaseFeatures? = __featuresConverter.stringToFeatures(_tmp_3)
          // The seven profile fields are read without null checks because DatabaseUserProfile
          // takes non-null strings, matching the unconditional bindText calls at positions 21 to
          // 27.
          val _tmpUserProfileEmail: String
          _tmpUserProfileEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpUserProfileFirstName: String
          _tmpUserProfileFirstName = _stmt.getText(_columnIndexOfFirstName_1)
          val _tmpUserProfileLastName: String
          _tmpUserProfileLastName = _stmt.getText(_columnIndexOfLastName_1)
          val _tmpUserProfileJobTitle: String
          _tmpUserProfileJobTitle = _stmt.getText(_columnIndexOfJobTitle)
          val _tmpUserProfileCompany: String
          _tmpUserProfileCompany = _stmt.getText(_columnIndexOfCompany)
          val _tmpUserProfileDateFormat: String
          _tmpUserProfileDateFormat = _stmt.getText(_columnIndexOfDateFormat)
          val _tmpUserProfileTimeZone: String
          _tmpUserProfileTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          // The profile is built first because DatabaseUser takes it as a constructor argument.
          val _userProfile: DatabaseUserProfile = DatabaseUserProfile(_tmpUserProfileEmail,
              _tmpUserProfileFirstName, _tmpUserProfileLastName, _tmpUserProfileJobTitle,
              _tmpUserProfileCompany, _tmpUserProfileDateFormat, _tmpUserProfileTimeZone)
          // The constructor order differs from the column order. Here _userProfile comes before
          // _tmpFeatures, whereas features are column 20 and the profile columns start at 21.
          // Reordering either list means checking both.
          _result = DatabaseUser(_tmpUserEmail, _tmpPaymentUrl, _tmpIamPhotoUrl, _tmpLogoUrl,
              _tmpIsOwner, _tmpLicenseType, _tmpBranding, _tmpLastName, _tmpLanguage, _tmpZsoid,
              _tmpIsAdmin, _tmpAccountId, _tmpUserId, _tmpDocumentsUsed, _tmpPhotoUrl,
              _tmpNoOfDocuments, _tmpZUID, _tmpFirstName, _tmpProfile, _userProfile, _tmpFeatures)
        } else {
          _result = null
        }
        // This value is the lambda's result, so it becomes the LiveData's emitted value.
        _result
      } finally {
        // The statement is closed even if a column lookup or a converter throws, so each re-run
        // releases what it prepared.
        _stmt.close()
      }
    }
  }

  /**
   * Same query and row mapping as observeUser, but run once and returned directly. It blocks the
   * calling thread until the read finishes and returns null when no row has this ZUID.
   */
  public override fun getUser(zuid: String): DatabaseUser? {
    val _sql: String = "SELECT * FROM user WHERE ZUID = ?"
    // Runs on a read-only connection without a transaction (isReadOnly = true, inTransaction =
    // false), because it does a single SELECT.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, zuid)
        val _columnIndexOfUserEmail: Int = getColumnIndexOrThrow(_stmt, "userEmail")
        val _columnIndexOfPaymentUrl: Int = getColumnIndexOrThrow(_stmt, "paymentUrl")
        val _columnIndexOfIamPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "iamPhotoUrl")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "isOwner")
        val _columnIndexOfLicenseType: Int = getColumnIndexOrThrow(_stmt, "licenseType")
        val _columnIndexOfBranding: Int = getColumnIndexOrThrow(_stmt, "branding")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfZsoid: Int = getColumnIndexOrThrow(_stmt, "zsoid")
        val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDocumentsUsed: Int = getColumnIndexOrThrow(_stmt, "documentsUsed")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _columnIndexOfNoOfDocuments: Int = getColumnIndexOrThrow(_stmt, "noOfDocuments")
        val _columnIndexOfZUID: Int = getColumnIndexOrThrow(_stmt, "ZUID")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "userProfile_email")
        val _columnIndexOfFirstName_1: Int = getColumnIndexOrThrow(_stmt, "userProfile_firstName")
        val _columnIndexOfLastName_1: Int = getColumnIndexOrThrow(_stmt, "userProfile_lastName")
        val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt, "userProfile_jobTitle")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "userProfile_company")
        val _columnIndexOfDateFormat: Int = getColumnIndexOrThrow(_stmt, "userProfile_dateFormat")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "userProfile_timeZone")
        // As in observeUser, only the first matching row is turned into a DatabaseUser, and no row
        // yields null.
        val _result: DatabaseUser?
        if (_stmt.step()) {
          val _tmpUserEmail: String?
          if (_stmt.isNull(_columnIndexOfUserEmail)) {
            _tmpUserEmail = null
          } else {
            _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
          }
          val _tmpPaymentUrl: String?
          if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
            _tmpPaymentUrl = null
          } else {
            _tmpPaymentUrl = _stmt.getText(_columnIndexOfPaymentUrl)
          }
          val _tmpIamPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfIamPhotoUrl)) {
            _tmpIamPhotoUrl = null
          } else {
            _tmpIamPhotoUrl = _stmt.getText(_columnIndexOfIamPhotoUrl)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          // Stored 1 or 0 becomes true or false, and any nonzero value counts as true.
          val _tmpIsOwner: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp != 0
          val _tmpLicenseType: String?
          if (_stmt.isNull(_columnIndexOfLicenseType)) {
            _tmpLicenseType = null
          } else {
            _tmpLicenseType = _stmt.getText(_columnIndexOfLicenseType)
          }
          val _tmpBranding: String?
          if (_stmt.isNull(_columnIndexOfBranding)) {
            _tmpBranding = null
          } else {
            _tmpBranding = _stmt.getText(_columnIndexOfBranding)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpZsoid: String?
          if (_stmt.isNull(_columnIndexOfZsoid)) {
            _tmpZsoid = null
          } else {
            _tmpZsoid = _stmt.getText(_columnIndexOfZsoid)
          }
          val _tmpIsAdmin: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
          _tmpIsAdmin = _tmp_1 != 0
          val _tmpAccountId: String?
          if (_stmt.isNull(_columnIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpDocumentsUsed: Int
          _tmpDocumentsUsed = _stmt.getLong(_columnIndexOfDocumentsUsed).toInt()
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpNoOfDocuments: Int
          _tmpNoOfDocuments = _stmt.getLong(_columnIndexOfNoOfDocuments).toInt()
          val _tmpZUID: String
          _tmpZUID = _stmt.getText(_columnIndexOfZUID)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfProfile)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfProfile)
          }
          // The converters rebuild objects from the stored text, or receive null when the column
          // is NULL.
          val _tmpProfile: DatabaseProfile? = __profileConverter.stringToProfile(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfFeatures)
          }
          val _tmpFeatures: DatabaseFeatures? = __featuresConverter.stringToFeatures(_tmp_3)
          val _tmpUserProfileEmail: String
          _tmpUserProfileEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpUserProfileFirstName: String
          _tmpUserProfileFirstName = _stmt.getText(_columnIndexOfFirstName_1)
          val _tmpUserProfileLastName: String
          _tmpUserProfileLastName = _stmt.getText(_columnIndexOfLastName_1)
          val _tmpUserProfileJobTitle: String
          _tmpUserProfileJobTitle = _stmt.getText(_columnIndexOfJobTitle)
          val _tmpUserProfileCompany: String
          _tmpUserProfileCompany = _stmt.getText(_columnIndexOfCompany)
          val _tmpUserProfileDateFormat: String
          _tmpUserProfileDateFormat = _stmt.getText(_columnIndexOfDateFormat)
          val _tmpUserProfileTimeZone: String
          _tmpUserProfileTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          val _userProfile: DatabaseUserProfile = DatabaseUserProfile(_tmpUserProfileEmail,
              _tmpUserProfileFirstName, _tmpUserProfileLastName, _tmpUserProfileJobTitle,
              _tmpUserProfileCompany, _tmpUserProfileDateFormat, _tmpUserProfileTimeZone)
          // Argument order puts the profile before features, as in observeUser, and not in column
          // order.
          _result = DatabaseUser(_tmpUserEmail, _tmpPaymentUrl, _tmpIamPhotoUrl, _tmpLogoUrl,
              _tmpIsOwner, _tmpLicenseType, _tmpBranding, _tmpLastName, _tmpLanguage, _tmpZsoid,
              _tmpIsAdmin, _tmpAccountId, _tmpUserId, _tmpDocumentsUsed, _tmpPhotoUrl,
              _tmpNoOfDocuments, _tmpZUID, _tmpFirstName, _tmpProfile, _userProfile, _tmpFeatures)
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
   * Overwrites all seven `userProfile_` columns in every row whose accountId equals the argument.
   * Rows with a different accountId, and the top-level name and email columns, stay unchanged. If
   * no row matches, nothing happens and no error is raised.
   */
  public override fun updateUser(
    email: String,
    firstName: String,
    lastName: String,
    jobTitle: String,
    company: String,
    dateFormat: String,
    timeZone: String,
    accountId: String,
  ) {
    val _sql: String = "UPDATE user SET userProfile_email = ?, userProfile_firstName = ?, " +
        "userProfile_lastName = ?, userProfile_jobTitle = ?, userProfile_company = ?, " +
        "userProfile_dateFormat = ?, userProfile_timeZone = ? WHERE accountId = ?"
    // Runs in a write transaction, and the change re-triggers both LiveData observers.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Positions follow the order of the placeholders in the SQL: the seven profile values at 1
        // to 7, then accountId at 8 for the WHERE clause.
        _stmt.bindText(_argIndex, email)
        _argIndex = 2
        _stmt.bindText(_argIndex, firstName)
        _argIndex = 3
        _stmt.bindText(_argIndex, lastName)
        _argIndex = 4
        _stmt.bindText(_argIndex, jobTitle)
        _argIndex = 5
        _stmt.bindText(_argIndex, company)
        _argIndex = 6
        _stmt.bindText(_argIndex, dateFormat)
        _argIndex = 7
        _stmt.bindText(_argIndex, timeZone)
        _argIndex = 8
        _stmt.bindText(_argIndex, accountId)
        // A single step carries out the UPDATE. The number of changed rows is not read, so callers
        // cannot tell whether any row matched.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the top-level userEmail, firstName and lastName for rows with this accountId. A null
   * argument stores NULL and clears that column; it does not leave the column as it was. The
   * embedded `userProfile_` values are untouched.
   */
  public override fun updateUserDetails(
    userEmail: String?,
    firstName: String?,
    lastName: String?,
    accountId: String,
  ) {
    val _sql: String = "UPDATE user SET userEmail = ?, firstName = ?, " +
        "lastName = ? WHERE accountId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Nullable arguments take the bindNull branch, unlike updateUser, whose arguments are all
        // non-null.
        if (userEmail == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, userEmail)
        }
        _argIndex = 2
        if (firstName == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, firstName)
        }
        _argIndex = 3
        if (lastName == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, lastName)
        }
        _argIndex = 4
        // accountId is non-null and binds to the WHERE placeholder, so a NULL accountId column
        // never matches.
        _stmt.bindText(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with this ZUID, in a write transaction. After that, observeUser for the same
   * ZUID emits null and observeUsers emits a list without those rows.
   */
  public override fun deleteUser(zuid: String) {
    val _sql: String = "DELETE FROM user WHERE ZUID = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, zuid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the whole table as a list, built again each time "user" is invalidated. The SELECT has
   * no ORDER BY, so the list order is whatever SQLite returns. An empty table gives an empty list,
   * never null.
   */
  public override fun observeUsers(): LiveData<List<DatabaseUser>> {
    val _sql: String = "SELECT * FROM user"
    return __db.invalidationTracker.createLiveData(arrayOf("user"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUserEmail: Int = getColumnIndexOrThrow(_stmt, "userEmail")
        val _columnIndexOfPaymentUrl: Int = getColumnIndexOrThrow(_stmt, "paymentUrl")
        val _columnIndexOfIamPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "iamPhotoUrl")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "isOwner")
        val _columnIndexOfLicenseType: Int = getColumnIndexOrThrow(_stmt, "licenseType")
        val _columnIndexOfBranding: Int = getColumnIndexOrThrow(_stmt, "branding")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfZsoid: Int = getColumnIndexOrThrow(_stmt, "zsoid")
        val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDocumentsUsed: Int = getColumnIndexOrThrow(_stmt, "documentsUsed")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _columnIndexOfNoOfDocuments: Int = getColumnIndexOrThrow(_stmt, "noOfDocuments")
        val _columnIndexOfZUID: Int = getColumnIndexOrThrow(_stmt, "ZUID")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "userProfile_email")
        val _columnIndexOfFirstName_1: Int = getColumnIndexOrThrow(_stmt, "userProfile_firstName")
        val _columnIndexOfLastName_1: Int = getColumnIndexOrThrow(_stmt, "userProfile_lastName")
        val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt, "userProfile_jobTitle")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "userProfile_company")
        val _columnIndexOfDateFormat: Int = getColumnIndexOrThrow(_stmt, "userProfile_dateFormat")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "userProfile_timeZone")
        // A new list is created on every re-run, so earlier emissions are never changed.
        val _result: MutableList<DatabaseUser> = mutableListOf()
        // Loops until step returns false and maps each row exactly as the single-row reads do.
        while (_stmt.step()) {
          val _item: DatabaseUser
          val _tmpUserEmail: String?
          if (_stmt.isNull(_columnIndexOfUserEmail)) {
            _tmpUserEmail = null
          } else {
            _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
          }
          val _tmpPaymentUrl: String?
          if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
            _tmpPaymentUrl = null
          } else {
            _tmpPaymentUrl = _stmt.getText(_columnIndexOfPaymentUrl)
          }
          val _tmpIamPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfIamPhotoUrl)) {
            _tmpIamPhotoUrl = null
          } else {
            _tmpIamPhotoUrl = _stmt.getText(_columnIndexOfIamPhotoUrl)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          val _tmpIsOwner: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp != 0
          val _tmpLicenseType: String?
          if (_stmt.isNull(_columnIndexOfLicenseType)) {
            _tmpLicenseType = null
          } else {
            _tmpLicenseType = _stmt.getText(_columnIndexOfLicenseType)
          }
          val _tmpBranding: String?
          if (_stmt.isNull(_columnIndexOfBranding)) {
            _tmpBranding = null
          } else {
            _tmpBranding = _stmt.getText(_columnIndexOfBranding)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpZsoid: String?
          if (_stmt.isNull(_columnIndexOfZsoid)) {
            _tmpZsoid = null
          } else {
            _tmpZsoid = _stmt.getText(_columnIndexOfZsoid)
          }
          val _tmpIsAdmin: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
          _tmpIsAdmin = _tmp_1 != 0
          val _tmpAccountId: String?
          if (_stmt.isNull(_columnIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpDocumentsUsed: Int
          _tmpDocumentsUsed = _stmt.getLong(_columnIndexOfDocumentsUsed).toInt()
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpNoOfDocuments: Int
          _tmpNoOfDocuments = _stmt.getLong(_columnIndexOfNoOfDocuments).toInt()
          val _tmpZUID: String
          _tmpZUID = _stmt.getText(_columnIndexOfZUID)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfProfile)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfProfile)
          }
          val _tmpProfile: DatabaseProfile? = __profileConverter.stringToProfile(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfFeatures)
          }
          val _tmpFeatures: DatabaseFeatures? = __featuresConverter.stringToFeatures(_tmp_3)
          val _tmpUserProfileEmail: String
          _tmpUserProfileEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpUserProfileFirstName: String
          _tmpUserProfileFirstName = _stmt.getText(_columnIndexOfFirstName_1)
          val _tmpUserProfileLastName: String
          _tmpUserProfileLastName = _stmt.getText(_columnIndexOfLastName_1)
          val _tmpUserProfileJobTitle: String
          _tmpUserProfileJobTitle = _stmt.getText(_columnIndexOfJobTitle)
          val _tmpUserProfileCompany: String
          _tmpUserProfileCompany = _stmt.getText(_columnIndexOfCompany)
          val _tmpUserProfileDateFormat: String
          _tmpUserProfileDateFormat = _stmt.getText(_columnIndexOfDateFormat)
          val _tmpUserProfileTimeZone: String
          _tmpUserProfileTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          val _userProfile: DatabaseUserProfile = DatabaseUserProfile(_tmpUserProfileEmail,
              _tmpUserProfileFirstName, _tmpUserProfileLastName, _tmpUserProfileJobTitle,
              _tmpUserProfileCompany, _tmpUserProfileDateFormat, _tmpUserProfileTimeZone)
          // Same constructor argument order as the single-row reads, with the profile before
          // features.
          _item = DatabaseUser(_tmpUserEmail, _tmpPaymentUrl, _tmpIamPhotoUrl, _tmpLogoUrl,
              _tmpIsOwner, _tmpLicenseType, _tmpBranding, _tmpLastName, _tmpLanguage, _tmpZsoid,
              _tmpIsAdmin, _tmpAccountId, _tmpUserId, _tmpDocumentsUsed, _tmpPhotoUrl,
              _tmpNoOfDocuments, _tmpZUID, _tmpFirstName, _tmpProfile, _userProfile, _tmpFeatures)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single-column form of updateUser. It sets only userProfile_company for rows with this
   * accountId and leaves the other six profile columns as they were.
   */
  public override fun updateCompany(company: String, accountId: String) {
    val _sql: String = "UPDATE user SET userProfile_company = ? WHERE accountId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, company)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets only userProfile_dateFormat for rows with this accountId. As with the other updates, no
   * match means no change and no error.
   */
  public override fun updateDateFormat(dateFormat: String, accountId: String) {
    val _sql: String = "UPDATE user SET userProfile_dateFormat = ? WHERE accountId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, dateFormat)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets only userProfile_jobTitle for rows with this accountId. The write transaction also
   * re-triggers both observers.
   */
  public override fun updateJobTitle(jobTitle: String, accountId: String) {
    val _sql: String = "UPDATE user SET userProfile_jobTitle = ? WHERE accountId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, jobTitle)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /** Converters Room must be given at build: none, this DAO makes its own (as ZSSDKDatabase_Impl lists it). */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
