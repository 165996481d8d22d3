/*
 * Maps a small integer to one fixed SQL statement and runs it on a given SQLite connection, so one
 * function-typed object can stand for any of thirty database operations. Each branch follows the
 * same path: cast the argument to a connection, prepare its SQL, bind any constant parameter, look
 * up column positions by name, step through the rows to build model objects, and close the
 * statement in a finally block whether the branch returns or throws. Queries return one mapped
 * object or null when no row is produced, a fresh mutable list that is empty when nothing matches,
 * or a nullable Int count; statements that change rows return Unit. Integer flag columns become
 * Booleans by testing for nonzero, and nullable columns are checked with isNull before they are
 * read. No state is kept between calls other than the fixed index, and no transaction is opened
 * here, so the connection and any transaction around it belong to the caller.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.model.StorageData

/**
 * Runs one of the DAO statements, picked by [queryIndex], on the connection passed to [invoke].
 */
class DaoQueryRunner(
    val queryIndex: Int,
) : (Any?) -> Any? {
    /**
     * The result type depends on the index: one mapped row or null, a list, Unit for statements
     * that change rows, or a nullable Int for counts. The caller must cast the result to match the
     * index it built this with. p1 must be an SQLiteConnection; anything else, null included, throws
     * ClassCastException at the cast in each branch.
     */
    override fun invoke(p1: Any?): Any? {
        // The branch depends only on queryIndex, which is fixed at construction. Values 0 through
        // 28 each pick a specific statement, and every other value, negatives included, falls
        // through to the storagedata query in the else branch.
        when (queryIndex) {
            // Index 0 loads the default cloud item. This is a row whose isDefault column equals 1,
            // mapped into a CloudItems, or null when no row matches.
            0 -> {
                // The cast comes first in every branch, so a wrong argument fails before any SQL
                // is prepared.
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM CloudItems WHERE isDefault =?"
                // prepare sits outside the try. If it throws, there is no statement to close and
                // the finally block is never entered.
                val _stmt = _connection.prepare(_sql)
                try {
                    // SQLite parameter positions start at 1, so position 1 is the single ?
                    // placeholder in the query.
                    var _argIndex = 1
                    // The constant is bound as a Long because SQLite stores flags as integers.
                    // Rows holding 1 match, while a row holding another nonzero value such as 2
                    // does not match, even though the mapping below would read it as true.
                    val _tmp = 1L
                    _stmt.bindLong(_argIndex, _tmp)
                    // Column positions are looked up once by name before any stepping, so a column
                    // missing from the result throws before a row is read. Looking positions up
                    // also keeps the mapping independent of the table's column order under SELECT
                    // *.
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOf_appNameCol = getColumnIndexOrThrow(_stmt, "appName")
                    val _columnIndexOf_folderLocationIDCol = getColumnIndexOrThrow(_stmt,
                        "folderLocationID")
                    val _columnIndexOf_folderNameCol = getColumnIndexOrThrow(_stmt, "folderName")
                    val _columnIndexOf_isDefaultCol = getColumnIndexOrThrow(_stmt, "isDefault")
                    val _columnIndexOf_uploadOnWifiCol = getColumnIndexOrThrow(_stmt, "UploadOnWifi")
                    val _columnIndexOf_fileFormatCol = getColumnIndexOrThrow(_stmt, "fileFormat")
                    val _columnIndexOf_appIDCol = getColumnIndexOrThrow(_stmt, "appID")
                    // Declared without a value, so each side of the if below must assign it
                    // exactly once before it is returned.
                    val _result: CloudItems?
                    if (_stmt.step()) {
                        // Unlike the other entity branches, CloudItems is built with its
                        // no-argument constructor and its properties are then set inside apply.
                        _result = CloudItems().apply {
                            // The id is read as a Long and narrowed with toInt, which keeps the
                            // low 32 bits. For example, 42 stays 42, but 4294967297 (2^32 + 1)
                            // would become 1.
                            _id = _stmt.getLong(_columnIndexOf_idCol).toInt()
                            // Each nullable text column is tested with isNull first, so an SQL
                            // NULL becomes Kotlin null instead of being read as text.
                            appName = if (_stmt.isNull(_columnIndexOf_appNameCol)) null else _stmt.getText(_columnIndexOf_appNameCol)
                            folderLocationID = if (_stmt.isNull(_columnIndexOf_folderLocationIDCol)) null else _stmt.getText(_columnIndexOf_folderLocationIDCol)
                            folderName = if (_stmt.isNull(_columnIndexOf_folderNameCol)) null else _stmt.getText(_columnIndexOf_folderNameCol)
                            val _tmpIsDefault: Int
                            _tmpIsDefault = _stmt.getLong(_columnIndexOf_isDefaultCol).toInt()
                            // Any nonzero stored value counts as true: 1 or 7 give true, and 0
                            // gives false. This flag and UploadOnWifi are read without an isNull
                            // check.
                            isDefault = _tmpIsDefault != 0
                            val _tmpUploadOnWifi: Int
                            _tmpUploadOnWifi = _stmt.getLong(_columnIndexOf_uploadOnWifiCol).toInt()
                            UploadOnWifi = _tmpUploadOnWifi != 0
                            // fileFormat is read with getText and no isNull check, so the property
                            // is filled as a non-null text column.
                            fileFormat = _stmt.getText(_columnIndexOf_fileFormatCol)
                            // appID keeps a NULL as null; otherwise it narrows the stored Long to
                            // Int in the same way as the id.
                            appID = if (_stmt.isNull(_columnIndexOf_appIDCol)) null else _stmt.getLong(_columnIndexOf_appIDCol).toInt()
                        }
                    } else {
                        // No matching row gives null rather than an exception, so callers must
                        // handle the case where no default is stored.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the prepared statement on every path out of the
                    // try, including a failed column lookup or read.
                    _stmt.close()
                }
            }
            // Index 1 reads every Contact row in whatever order SQLite returns them, since the
            // query has no ORDER BY. An empty table yields an empty list, never null.
            1 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM Contact"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOf_documentIdCol = getColumnIndexOrThrow(_stmt, "documentId")
                    val _columnIndexOf_profileImagePathCol = getColumnIndexOrThrow(_stmt,
                        "profileImagePath")
                    val _columnIndexOf_contactDetailsJsonCol = getColumnIndexOrThrow(_stmt,
                        "contactDetailsJson")
                    val _columnIndexOf_crmOrgIdCol = getColumnIndexOrThrow(_stmt, "crmOrgId")
                    val _columnIndexOf_crmModuleNameCol = getColumnIndexOrThrow(_stmt, "crmModuleName")
                    val _columnIndexOf_lastSavedOrUpdatedTimeCol =
                        getColumnIndexOrThrow(_stmt, "lastSavedOrUpdatedTime")
                    val _columnIndexOf_crmIntegrationIdCol = getColumnIndexOrThrow(_stmt,
                        "crmIntegrationId")
                    val _columnIndexOf_isFromQrModeCol = getColumnIndexOrThrow(_stmt, "isFromQrMode")
                    // A new list is built on each call, so a caller can change the returned list
                    // without affecting the result of any other call.
                    val _result = mutableListOf<Contact>()
                    // Each step() moves to the next row. The loop ends when step() returns false
                    // after the last row, so an empty result skips the body entirely.
                    while (_stmt.step()) {
                        val _item: Contact
                        val _tmpId: Long
                        // The id is read without a null check and kept as a full Long, unlike the
                        // Int narrowing used for the CloudItems id.
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        // documentId and lastSavedOrUpdatedTime are nullable Longs, so a NULL
                        // stays null instead of turning into 0.
                        val _tmpDocumentId: Long?
                        if (_stmt.isNull(_columnIndexOf_documentIdCol)) {
                            _tmpDocumentId = null
                        } else {
                            _tmpDocumentId = _stmt.getLong(_columnIndexOf_documentIdCol)
                        }
                        val _tmpProfileImagePath: String?
                        if (_stmt.isNull(_columnIndexOf_profileImagePathCol)) {
                            _tmpProfileImagePath = null
                        } else {
                            _tmpProfileImagePath = _stmt.getText(_columnIndexOf_profileImagePathCol)
                        }
                        val _tmpContactDetailsJson: String?
                        if (_stmt.isNull(_columnIndexOf_contactDetailsJsonCol)) {
                            _tmpContactDetailsJson = null
                        } else {
                            _tmpContactDetailsJson = _stmt.getText(_columnIndexOf_contactDetailsJsonCol)
                        }
                        val _tmpCrmOrgId: String?
                        if (_stmt.isNull(_columnIndexOf_crmOrgIdCol)) {
                            _tmpCrmOrgId = null
                        } else {
                            _tmpCrmOrgId = _stmt.getText(_columnIndexOf_crmOrgIdCol)
                        }
                        val _tmpCrmModuleName: String?
                        if (_stmt.isNull(_columnIndexOf_crmModuleNameCol)) {
                            _tmpCrmModuleName = null
                        } else {
                            _tmpCrmModuleName = _stmt.getText(_columnIndexOf_crmModuleNameCol)
                        }
                        val _tmpLastSavedOrUpdatedTime: Long?
                        if (_stmt.isNull(_columnIndexOf_lastSavedOrUpdatedTimeCol)) {
                            _tmpLastSavedOrUpdatedTime = null
                        } else {
                            _tmpLastSavedOrUpdatedTime = _stmt.getLong(_columnIndexOf_lastSavedOrUpdatedTimeCol)
                        }
                        val _tmpCrmIntegrationId: String?
                        if (_stmt.isNull(_columnIndexOf_crmIntegrationIdCol)) {
                            _tmpCrmIntegrationId = null
                        } else {
                            _tmpCrmIntegrationId = _stmt.getText(_columnIndexOf_crmIntegrationIdCol)
                        }
                        val _tmpIsFromQrMode: Boolean
                        val _tmp: Int
                        // isFromQrMode is narrowed to Int and compared with 0, so 1 maps to true
                        // and 0 to false. It has no isNull check, unlike the columns before it.
                        _tmp = _stmt.getLong(_columnIndexOf_isFromQrModeCol).toInt()
                        _tmpIsFromQrMode = _tmp != 0
                        // Arguments are passed by position, so their order must match the Contact
                        // constructor's parameter order. Several of them are Strings, so swapping
                        // two of them would still compile but store the values in the wrong
                        // fields.
                        _item = Contact(_tmpId,_tmpDocumentId,_tmpProfileImagePath,_tmpContactDetailsJson,_tmpCrmOrgId,_tmpCrmModuleName,_tmpLastSavedOrUpdatedTime,_tmpCrmIntegrationId,_tmpIsFromQrMode)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 2 deletes all CrmModule rows. There is no WHERE clause, so no row is kept.
            2 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM CrmModule"
                val _stmt = _connection.prepare(_sql)
                try {
                    // A single step() runs the whole statement. Its Boolean result is ignored
                    // because a DELETE or UPDATE produces no result rows.
                    _stmt.step()
                    // Unit is returned so that write branches still give the caller a non-null
                    // value of a known type.
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 3 lists every CrmOrganization row, unordered. Each nullable column is mapped
            // with the same isNull pattern used for contacts.
            3 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM CrmOrganization"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOf_nameCol = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOf_userStatusCol = getColumnIndexOrThrow(_stmt, "userStatus")
                    val _columnIndexOf_typeCol = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOf_administratorCol = getColumnIndexOrThrow(_stmt, "administrator")
                    val _columnIndexOf_defaultOrganizationCol = getColumnIndexOrThrow(_stmt,
                        "defaultOrganization")
                    val _columnIndexOf_crmOrgIdCol = getColumnIndexOrThrow(_stmt, "crmOrgId")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result = mutableListOf<CrmOrganization>()
                    while (_stmt.step()) {
                        val _item: CrmOrganization
                        val _tmpId: Long
                        // The organization id is a non-null Long read directly, while every text
                        // column after it may be null.
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOf_nameCol)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOf_nameCol)
                        }
                        val _tmpUserStatus: String?
                        if (_stmt.isNull(_columnIndexOf_userStatusCol)) {
                            _tmpUserStatus = null
                        } else {
                            _tmpUserStatus = _stmt.getText(_columnIndexOf_userStatusCol)
                        }
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOf_typeCol)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOf_typeCol)
                        }
                        val _tmpAdministrator: String?
                        if (_stmt.isNull(_columnIndexOf_administratorCol)) {
                            _tmpAdministrator = null
                        } else {
                            _tmpAdministrator = _stmt.getText(_columnIndexOf_administratorCol)
                        }
                        val _tmpDefaultOrganization: String?
                        if (_stmt.isNull(_columnIndexOf_defaultOrganizationCol)) {
                            _tmpDefaultOrganization = null
                        } else {
                            _tmpDefaultOrganization = _stmt.getText(_columnIndexOf_defaultOrganizationCol)
                        }
                        val _tmpCrmOrgId: String?
                        if (_stmt.isNull(_columnIndexOf_crmOrgIdCol)) {
                            _tmpCrmOrgId = null
                        } else {
                            _tmpCrmOrgId = _stmt.getText(_columnIndexOf_crmOrgIdCol)
                        }
                        // isSelected is a non-null flag, and any nonzero value maps to true.
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp != 0
                        // The constructor arguments follow the order of the column lookups above,
                        // with the id first and the flag last.
                        _item = CrmOrganization(_tmpId,_tmpName,_tmpUserStatus,_tmpType,_tmpAdministrator,_tmpDefaultOrganization,_tmpCrmOrgId,_tmpIsSelected)
                        _result.add(_item)
                    }
                    // The list holds one organization per row; it is empty, not null, when the
                    // table has no rows.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 4 clears the selected flag on every organization row, whatever value it holds.
            // After this runs, index 5 returns null until some row is set back to 1.
            4 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE CrmOrganization SET isSelected = 0"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 5 returns an organization whose isSelected is exactly 1, or null if there is
            // none.
            5 -> {
                val _connection = p1 as SQLiteConnection
                // LIMIT 1 stops SQLite after one match. If several rows are marked selected, the
                // caller still gets only one of them, and no ORDER BY decides which.
                val _sql = "SELECT * FROM CrmOrganization WHERE isSelected = 1 LIMIT 1"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOf_nameCol = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOf_userStatusCol = getColumnIndexOrThrow(_stmt, "userStatus")
                    val _columnIndexOf_typeCol = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOf_administratorCol = getColumnIndexOrThrow(_stmt, "administrator")
                    val _columnIndexOf_defaultOrganizationCol = getColumnIndexOrThrow(_stmt,
                        "defaultOrganization")
                    val _columnIndexOf_crmOrgIdCol = getColumnIndexOrThrow(_stmt, "crmOrgId")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result: CrmOrganization?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOf_nameCol)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOf_nameCol)
                        }
                        val _tmpUserStatus: String?
                        if (_stmt.isNull(_columnIndexOf_userStatusCol)) {
                            _tmpUserStatus = null
                        } else {
                            _tmpUserStatus = _stmt.getText(_columnIndexOf_userStatusCol)
                        }
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOf_typeCol)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOf_typeCol)
                        }
                        val _tmpAdministrator: String?
                        if (_stmt.isNull(_columnIndexOf_administratorCol)) {
                            _tmpAdministrator = null
                        } else {
                            _tmpAdministrator = _stmt.getText(_columnIndexOf_administratorCol)
                        }
                        val _tmpDefaultOrganization: String?
                        if (_stmt.isNull(_columnIndexOf_defaultOrganizationCol)) {
                            _tmpDefaultOrganization = null
                        } else {
                            _tmpDefaultOrganization = _stmt.getText(_columnIndexOf_defaultOrganizationCol)
                        }
                        val _tmpCrmOrgId: String?
                        if (_stmt.isNull(_columnIndexOf_crmOrgIdCol)) {
                            _tmpCrmOrgId = null
                        } else {
                            _tmpCrmOrgId = _stmt.getText(_columnIndexOf_crmOrgIdCol)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp != 0
                        _result = CrmOrganization(_tmpId,_tmpName,_tmpUserStatus,_tmpType,_tmpAdministrator,_tmpDefaultOrganization,_tmpCrmOrgId,_tmpIsSelected)
                    } else {
                        // A null result means no organization row currently holds isSelected = 1.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 6 removes all CrmOrganization rows. Afterwards index 3 returns an empty list
            // and index 5 returns null.
            6 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM CrmOrganization"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 7 sets noNeedToDriveSync on every Document row. The value is bound as
            // parameter 1 rather than written into the SQL text.
            7 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE Document SET noNeedToDriveSync = ?"
                val _stmt = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    // The bound value is 0, so after this statement every document row holds 0 in
                    // that column.
                    val _tmp = 0L
                    _stmt.bindLong(_argIndex, _tmp)
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 8 counts documents whose uploadDocRemoteVer is greater than 0. Rows where it
            // is 0, negative or NULL are not counted, since a comparison with NULL is never true.
            8 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT count(*) FROM Document WHERE uploadDocRemoteVer > 0"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            // The count arrives as a Long and is narrowed to Int. A count above
                            // Int.MAX_VALUE would wrap to a negative number through toInt.
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 9 resets isNewlyCreated to 0 on every Document row, with no filter.
            9 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE Document SET isNewlyCreated = 0"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 10 deletes every FeatureMetaData row.
            10 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM FeatureMetaData"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 11 deletes every Folder row.
            11 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM Folder"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 12 resets isNewlyCreated to 0 on every Folder row, the folder counterpart of
            // index 9.
            12 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE Folder SET isNewlyCreated = 0"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 13 counts folders whose uploadFolderRemoteVer is above 0, following the same
            // single-row count pattern as index 8.
            13 -> {
                val _connection = p1 as SQLiteConnection
                // SQLite matches table names without regard to case, so FOLDER here names the same
                // table as Folder in indexes 11 and 12.
                val _sql = "SELECT count(*) FROM FOLDER WHERE uploadFolderRemoteVer > 0"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 14 deletes every Language row.
            14 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM Language"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 15 lists all Language rows sorted by languageName in ascending order. SQLite
            // sorts NULL before any text, so rows with no name come first.
            15 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM Language ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isStableCol = getColumnIndexOrThrow(_stmt, "isStable")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result = mutableListOf<Language>()
                    while (_stmt.step()) {
                        val _item: Language
                        val _tmpLanguageCode: String
                        // languageCode is read with no isNull check and held as a non-null String.
                        _tmpLanguageCode = _stmt.getText(_columnIndexOf_languageCodeCol)
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        // isStable has three states. A NULL stays null, 0 gives false, and any
                        // other number, for example 1 or 3, gives true, because let runs only when
                        // the Int is non-null.
                        val _tmpIsStable: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOf_isStableCol)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOf_isStableCol).toInt()
                        }
                        _tmpIsStable = _tmp?.let { it != 0 }
                        val _tmpIsSelected: Boolean
                        val _tmp_1: Int
                        // isSelected, unlike isStable, has no null check and always ends up as a
                        // plain Boolean.
                        _tmp_1 = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp_1 != 0
                        // The four values go to the Language constructor by position: code, name,
                        // stable flag, then selected flag.
                        _item = Language(_tmpLanguageCode,_tmpLanguageName,_tmpIsStable,_tmpIsSelected)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 16 sets isSelected to 0 only on rows where it is exactly 1. Rows holding other
            // nonzero values keep them and would still map to true in the list branches.
            16 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE Language SET isSelected = 0 WHERE isSelected = 1"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 17 runs the same SQL and mapping as index 15, so both return equal lists for
            // the same table contents.
            17 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM Language ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isStableCol = getColumnIndexOrThrow(_stmt, "isStable")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result = mutableListOf<Language>()
                    while (_stmt.step()) {
                        val _item: Language
                        val _tmpLanguageCode: String
                        _tmpLanguageCode = _stmt.getText(_columnIndexOf_languageCodeCol)
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsStable: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOf_isStableCol)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOf_isStableCol).toInt()
                        }
                        _tmpIsStable = _tmp?.let { it != 0 }
                        val _tmpIsSelected: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp_1 != 0
                        _item = Language(_tmpLanguageCode,_tmpLanguageName,_tmpIsStable,_tmpIsSelected)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 18 returns only languages whose isSelected is exactly 1, sorted by name. An
            // empty list means none are selected, which is what it returns right after index 16
            // runs.
            18 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM Language WHERE isSelected = 1 ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isStableCol = getColumnIndexOrThrow(_stmt, "isStable")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _result = mutableListOf<Language>()
                    while (_stmt.step()) {
                        val _item: Language
                        val _tmpLanguageCode: String
                        _tmpLanguageCode = _stmt.getText(_columnIndexOf_languageCodeCol)
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsStable: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOf_isStableCol)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOf_isStableCol).toInt()
                        }
                        _tmpIsStable = _tmp?.let { it != 0 }
                        val _tmpIsSelected: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp_1 != 0
                        _item = Language(_tmpLanguageCode,_tmpLanguageName,_tmpIsStable,_tmpIsSelected)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 19 lists all OcrLanguage rows sorted by languageName, with NULL names first.
            19 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM OcrLanguage ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _columnIndexOf_isZLabsLanguageCol = getColumnIndexOrThrow(_stmt,
                        "isZLabsLanguage")
                    val _columnIndexOf_zLabsCodeCol = getColumnIndexOrThrow(_stmt, "zLabsCode")
                    val _result = mutableListOf<OcrLanguage>()
                    while (_stmt.step()) {
                        val _item: OcrLanguage
                        val _tmpLanguageCode: Int
                        // Here languageCode is an integer column narrowed to Int, unlike the
                        // String code of Language. It has no isNull check.
                        _tmpLanguageCode = _stmt.getLong(_columnIndexOf_languageCodeCol).toInt()
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp != 0
                        // isZLabsLanguage is a nullable flag mapped the same way as isStable: NULL
                        // to null, 0 to false, and any other value to true.
                        val _tmpIsZLabsLanguage: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOf_isZLabsLanguageCol)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOf_isZLabsLanguageCol).toInt()
                        }
                        _tmpIsZLabsLanguage = _tmp_1?.let { it != 0 }
                        val _tmpZLabsCode: String?
                        if (_stmt.isNull(_columnIndexOf_zLabsCodeCol)) {
                            _tmpZLabsCode = null
                        } else {
                            _tmpZLabsCode = _stmt.getText(_columnIndexOf_zLabsCodeCol)
                        }
                        // Five values are passed by position, in the order of the OcrLanguage
                        // constructor.
                        _item =
                            OcrLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected,_tmpIsZLabsLanguage,_tmpZLabsCode)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 20 deletes every OcrLanguage row.
            20 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM OcrLanguage"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 21 returns only OcrLanguage rows whose isSelected equals 1, sorted by name. It
            // returns an empty list when none match.
            21 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM OcrLanguage WHERE isSelected = 1 ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _columnIndexOf_isZLabsLanguageCol = getColumnIndexOrThrow(_stmt,
                        "isZLabsLanguage")
                    val _columnIndexOf_zLabsCodeCol = getColumnIndexOrThrow(_stmt, "zLabsCode")
                    val _result = mutableListOf<OcrLanguage>()
                    while (_stmt.step()) {
                        val _item: OcrLanguage
                        val _tmpLanguageCode: Int
                        _tmpLanguageCode = _stmt.getLong(_columnIndexOf_languageCodeCol).toInt()
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp != 0
                        val _tmpIsZLabsLanguage: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOf_isZLabsLanguageCol)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOf_isZLabsLanguageCol).toInt()
                        }
                        _tmpIsZLabsLanguage = _tmp_1?.let { it != 0 }
                        val _tmpZLabsCode: String?
                        if (_stmt.isNull(_columnIndexOf_zLabsCodeCol)) {
                            _tmpZLabsCode = null
                        } else {
                            _tmpZLabsCode = _stmt.getText(_columnIndexOf_zLabsCodeCol)
                        }
                        _item =
                            OcrLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected,_tmpIsZLabsLanguage,_tmpZLabsCode)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 22 clears isSelected on OcrLanguage rows that hold exactly 1, doing for OCR
            // languages what index 16 does for Language.
            22 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE OcrLanguage SET isSelected = 0 WHERE isSelected = 1"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 23 repeats the query and mapping of index 19 and returns the full sorted
            // OcrLanguage list.
            23 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM OcrLanguage ORDER BY languageName"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_languageCodeCol = getColumnIndexOrThrow(_stmt,
                        "languageCode")
                    val _columnIndexOf_languageNameCol = getColumnIndexOrThrow(_stmt,
                        "languageName")
                    val _columnIndexOf_isSelectedCol = getColumnIndexOrThrow(_stmt, "isSelected")
                    val _columnIndexOf_isZLabsLanguageCol = getColumnIndexOrThrow(_stmt,
                        "isZLabsLanguage")
                    val _columnIndexOf_zLabsCodeCol = getColumnIndexOrThrow(_stmt, "zLabsCode")
                    val _result = mutableListOf<OcrLanguage>()
                    while (_stmt.step()) {
                        val _item: OcrLanguage
                        val _tmpLanguageCode: Int
                        _tmpLanguageCode = _stmt.getLong(_columnIndexOf_languageCodeCol).toInt()
                        val _tmpLanguageName: String?
                        if (_stmt.isNull(_columnIndexOf_languageNameCol)) {
                            _tmpLanguageName = null
                        } else {
                            _tmpLanguageName = _stmt.getText(_columnIndexOf_languageNameCol)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOf_isSelectedCol).toInt()
                        _tmpIsSelected = _tmp != 0
                        val _tmpIsZLabsLanguage: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOf_isZLabsLanguageCol)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOf_isZLabsLanguageCol).toInt()
                        }
                        _tmpIsZLabsLanguage = _tmp_1?.let { it != 0 }
                        val _tmpZLabsCode: String?
                        if (_stmt.isNull(_columnIndexOf_zLabsCodeCol)) {
                            _tmpZLabsCode = null
                        } else {
                            _tmpZLabsCode = _stmt.getText(_columnIndexOf_zLabsCodeCol)
                        }
                        _item =
                            OcrLanguage(_tmpLanguageCode,_tmpLanguageName,_tmpIsSelected,_tmpIsZLabsLanguage,_tmpZLabsCode)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 24 sets noNeedToDriveSync on every Page row to the bound value 0, as index 7
            // does for documents.
            24 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "UPDATE Page SET noNeedToDriveSync = ?"
                val _stmt = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    val _tmp = 0L
                    _stmt.bindLong(_argIndex, _tmp)
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 25 counts pages whose uploadPageRemoteVer is above 0. As with indexes 8 and
            // 13, count(*) gives one row even for an empty table, so the result there is 0 rather
            // than null.
            25 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT count(*) FROM Page WHERE uploadPageRemoteVer > 0"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                val _connection = p1 as SQLiteConnection
                // Index 26 deletes all PaidPlanDetails rows. SQL keywords are case-insensitive, so
                // the mixed-case spelling runs the same as the upper-case statements elsewhere.
                val _sql = "Delete from PaidPlanDetails"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Index 27 returns every PaidPlanDetails row as a list, in whatever order SQLite
            // returns them.
            27 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "Select * from PaidPlanDetails"
                val _stmt = _connection.prepare(_sql)
                try {
                    // These column names use underscores, unlike the camelCase names of the other
                    // tables. They must match the table exactly or the lookup throws.
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOf_zohoStorePlanIdCol = getColumnIndexOrThrow(_stmt,
                        "zoho_store_plan_id")
                    val _columnIndexOf_scannerPlanIdCol = getColumnIndexOrThrow(_stmt,
                        "scanner_plan_id")
                    val _columnIndexOf_paymentFrequencyCol = getColumnIndexOrThrow(_stmt,
                        "payment_frequency")
                    val _columnIndexOf_purchaseTimeCol = getColumnIndexOrThrow(_stmt,
                        "purchase_time")
                    val _columnIndexOf_expiryTimeCol = getColumnIndexOrThrow(_stmt, "expiry_time")
                    val _columnIndexOf_platformCol = getColumnIndexOrThrow(_stmt, "platform")
                    val _columnIndexOf_purchaseSourceCol = getColumnIndexOrThrow(_stmt,
                        "purchase_source")
                    val _columnIndexOf_planStatusCol = getColumnIndexOrThrow(_stmt, "plan_status")
                    val _columnIndexOf_sourceCol = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOf_planNameCol = getColumnIndexOrThrow(_stmt, "plan_name")
                    val _result = mutableListOf<PaidPlanDetails>()
                    while (_stmt.step()) {
                        val _item: PaidPlanDetails
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        // Integer columns such as the store plan id, payment frequency and plan
                        // status become Int? after a NULL check. Purchase and expiry times are
                        // kept as Long? without narrowing.
                        val _tmpZoho_store_plan_id: Int?
                        if (_stmt.isNull(_columnIndexOf_zohoStorePlanIdCol)) {
                            _tmpZoho_store_plan_id = null
                        } else {
                            _tmpZoho_store_plan_id = _stmt.getLong(_columnIndexOf_zohoStorePlanIdCol).toInt()
                        }
                        val _tmpScanner_plan_id: String?
                        if (_stmt.isNull(_columnIndexOf_scannerPlanIdCol)) {
                            _tmpScanner_plan_id = null
                        } else {
                            _tmpScanner_plan_id = _stmt.getText(_columnIndexOf_scannerPlanIdCol)
                        }
                        val _tmpPayment_frequency: Int?
                        if (_stmt.isNull(_columnIndexOf_paymentFrequencyCol)) {
                            _tmpPayment_frequency = null
                        } else {
                            _tmpPayment_frequency = _stmt.getLong(_columnIndexOf_paymentFrequencyCol).toInt()
                        }
                        val _tmpPurchase_time: Long?
                        if (_stmt.isNull(_columnIndexOf_purchaseTimeCol)) {
                            _tmpPurchase_time = null
                        } else {
                            _tmpPurchase_time = _stmt.getLong(_columnIndexOf_purchaseTimeCol)
                        }
                        val _tmpExpiry_time: Long?
                        if (_stmt.isNull(_columnIndexOf_expiryTimeCol)) {
                            _tmpExpiry_time = null
                        } else {
                            _tmpExpiry_time = _stmt.getLong(_columnIndexOf_expiryTimeCol)
                        }
                        val _tmpPlatform: String?
                        if (_stmt.isNull(_columnIndexOf_platformCol)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _stmt.getText(_columnIndexOf_platformCol)
                        }
                        val _tmpPurchase_source: String?
                        if (_stmt.isNull(_columnIndexOf_purchaseSourceCol)) {
                            _tmpPurchase_source = null
                        } else {
                            _tmpPurchase_source = _stmt.getText(_columnIndexOf_purchaseSourceCol)
                        }
                        val _tmpPlan_status: Int?
                        if (_stmt.isNull(_columnIndexOf_planStatusCol)) {
                            _tmpPlan_status = null
                        } else {
                            _tmpPlan_status = _stmt.getLong(_columnIndexOf_planStatusCol).toInt()
                        }
                        val _tmpSource: String?
                        if (_stmt.isNull(_columnIndexOf_sourceCol)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOf_sourceCol)
                        }
                        val _tmpPlan_name: String?
                        if (_stmt.isNull(_columnIndexOf_planNameCol)) {
                            _tmpPlan_name = null
                        } else {
                            _tmpPlan_name = _stmt.getText(_columnIndexOf_planNameCol)
                        }
                        // Eleven values go to the constructor by position, starting with the
                        // non-null id.
                        _item =
                            PaidPlanDetails(_tmpId,_tmpZoho_store_plan_id,_tmpScanner_plan_id,_tmpPayment_frequency,_tmpPurchase_time,_tmpExpiry_time,_tmpPlatform,_tmpPurchase_source,_tmpPlan_status,_tmpSource,_tmpPlan_name)
                        _result.add(_item)
                    }
                    // The list is empty, not null, when the table has no rows.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Index 28 runs the same SELECT as index 27 but maps only the first row. It returns
            // null for an empty table.
            28 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "Select * from PaidPlanDetails"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOf_zohoStorePlanIdCol = getColumnIndexOrThrow(_stmt,
                        "zoho_store_plan_id")
                    val _columnIndexOf_scannerPlanIdCol = getColumnIndexOrThrow(_stmt,
                        "scanner_plan_id")
                    val _columnIndexOf_paymentFrequencyCol = getColumnIndexOrThrow(_stmt,
                        "payment_frequency")
                    val _columnIndexOf_purchaseTimeCol = getColumnIndexOrThrow(_stmt,
                        "purchase_time")
                    val _columnIndexOf_expiryTimeCol = getColumnIndexOrThrow(_stmt, "expiry_time")
                    val _columnIndexOf_platformCol = getColumnIndexOrThrow(_stmt, "platform")
                    val _columnIndexOf_purchaseSourceCol = getColumnIndexOrThrow(_stmt,
                        "purchase_source")
                    val _columnIndexOf_planStatusCol = getColumnIndexOrThrow(_stmt, "plan_status")
                    val _columnIndexOf_sourceCol = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOf_planNameCol = getColumnIndexOrThrow(_stmt, "plan_name")
                    val _result: PaidPlanDetails?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        val _tmpZoho_store_plan_id: Int?
                        if (_stmt.isNull(_columnIndexOf_zohoStorePlanIdCol)) {
                            _tmpZoho_store_plan_id = null
                        } else {
                            _tmpZoho_store_plan_id = _stmt.getLong(_columnIndexOf_zohoStorePlanIdCol).toInt()
                        }
                        val _tmpScanner_plan_id: String?
                        if (_stmt.isNull(_columnIndexOf_scannerPlanIdCol)) {
                            _tmpScanner_plan_id = null
                        } else {
                            _tmpScanner_plan_id = _stmt.getText(_columnIndexOf_scannerPlanIdCol)
                        }
                        val _tmpPayment_frequency: Int?
                        if (_stmt.isNull(_columnIndexOf_paymentFrequencyCol)) {
                            _tmpPayment_frequency = null
                        } else {
                            _tmpPayment_frequency = _stmt.getLong(_columnIndexOf_paymentFrequencyCol).toInt()
                        }
                        val _tmpPurchase_time: Long?
                        if (_stmt.isNull(_columnIndexOf_purchaseTimeCol)) {
                            _tmpPurchase_time = null
                        } else {
                            _tmpPurchase_time = _stmt.getLong(_columnIndexOf_purchaseTimeCol)
                        }
                        val _tmpExpiry_time: Long?
                        if (_stmt.isNull(_columnIndexOf_expiryTimeCol)) {
                            _tmpExpiry_time = null
                        } else {
                            _tmpExpiry_time = _stmt.getLong(_columnIndexOf_expiryTimeCol)
                        }
                        val _tmpPlatform: String?
                        if (_stmt.isNull(_columnIndexOf_platformCol)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _stmt.getText(_columnIndexOf_platformCol)
                        }
                        val _tmpPurchase_source: String?
                        if (_stmt.isNull(_columnIndexOf_purchaseSourceCol)) {
                            _tmpPurchase_source = null
                        } else {
                            _tmpPurchase_source = _stmt.getText(_columnIndexOf_purchaseSourceCol)
                        }
                        val _tmpPlan_status: Int?
                        if (_stmt.isNull(_columnIndexOf_planStatusCol)) {
                            _tmpPlan_status = null
                        } else {
                            _tmpPlan_status = _stmt.getLong(_columnIndexOf_planStatusCol).toInt()
                        }
                        val _tmpSource: String?
                        if (_stmt.isNull(_columnIndexOf_sourceCol)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOf_sourceCol)
                        }
                        val _tmpPlan_name: String?
                        if (_stmt.isNull(_columnIndexOf_planNameCol)) {
                            _tmpPlan_name = null
                        } else {
                            _tmpPlan_name = _stmt.getText(_columnIndexOf_planNameCol)
                        }
                        _result =
                            PaidPlanDetails(_tmpId,_tmpZoho_store_plan_id,_tmpScanner_plan_id,_tmpPayment_frequency,_tmpPurchase_time,_tmpExpiry_time,_tmpPlatform,_tmpPurchase_source,_tmpPlan_status,_tmpSource,_tmpPlan_name)
                    } else {
                        // An empty PaidPlanDetails table gives null here, while index 27 gives an
                        // empty list for the same table.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // The fallback branch reads the first storagedata row as a StorageData, or null if
                // the table is empty. Any index outside 0 to 28, for example 29 or -1, lands here.
                val _connection = p1 as SQLiteConnection
                // SQLite compares table names case-insensitively, so this lower-case name would
                // match the table however its name is cased.
                val _sql = "SELECT * FROM storagedata"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOf_storageTypeCol = getColumnIndexOrThrow(_stmt, "storageType")
                    val _columnIndexOf_storageValueCol = getColumnIndexOrThrow(_stmt,
                        "storageValue")
                    val _columnIndexOf_premiumPlanValueCol = getColumnIndexOrThrow(_stmt,
                        "premiumPlanValue")
                    val _columnIndexOf_basicPlanValueCol = getColumnIndexOrThrow(_stmt,
                        "basicPlanValue")
                    val _result: StorageData?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        val _tmpStorageType: String
                        // storageType is read without an isNull check and held as a non-null
                        // String. The three value columns after it keep NULL as null.
                        _tmpStorageType = _stmt.getText(_columnIndexOf_storageTypeCol)
                        val _tmpStorageValue: String?
                        if (_stmt.isNull(_columnIndexOf_storageValueCol)) {
                            _tmpStorageValue = null
                        } else {
                            _tmpStorageValue = _stmt.getText(_columnIndexOf_storageValueCol)
                        }
                        val _tmpPremiumPlanValue: String?
                        if (_stmt.isNull(_columnIndexOf_premiumPlanValueCol)) {
                            _tmpPremiumPlanValue = null
                        } else {
                            _tmpPremiumPlanValue = _stmt.getText(_columnIndexOf_premiumPlanValueCol)
                        }
                        val _tmpBasicPlanValue: String?
                        if (_stmt.isNull(_columnIndexOf_basicPlanValueCol)) {
                            _tmpBasicPlanValue = null
                        } else {
                            _tmpBasicPlanValue = _stmt.getText(_columnIndexOf_basicPlanValueCol)
                        }
                        // Positional arguments follow the order of the column lookups above: id,
                        // type, value, then the premium and basic plan values.
                        _result =
                            StorageData(_tmpId,_tmpStorageType,_tmpStorageValue,_tmpPremiumPlanValue,_tmpBasicPlanValue)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // As in every branch, the statement is closed even when a read throws, so no
                    // statement from this call stays open on the connection.
                    _stmt.close()
                }
            }
        }
    }
}
