/*
 * Maps one integer code to one of thirty fixed operations, all sharing the same single text
 * argument. Two of them edit a preferences scope. The rest each run one parameterised SQL
 * statement on a connection passed in at call time. Every SQL branch takes the same path: prepare
 * the statement, bind the argument, find column positions, step once or loop, then build entity
 * objects from the current row. Each statement is closed by use when its block ends, even if
 * binding or reading throws. Both constructor values are read-only, so one instance always repeats
 * the same operation with the same argument.
 */
package app.database.queries

import api.responsemeta.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection as SqliteConnection
import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.PreferenceKeys
import app.preferences.writeNumber
import app.preferences.put
import app.preferences.writeString
import com.zoho.android.documentscanner.database.model.CrmModule
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.Sync

/**
 * Runs one of several preference or database operations, chosen by [operation],
 * with [argument] as its single parameter.
 */
class DaoQueryAction(
    @JvmField val argument: String?,
    @JvmField val operation: Int
) : (Any?) -> Any? {

    /**
     * The input is cast by operation. Operations 0 and 1 expect a MutablePreferences and every other
     * value expects a SqliteConnection. The wrong type throws ClassCastException before any work
     * is done. The result type also varies: Unit for writes, a single entity or null, a List, a
     * Long? or an Int.
     */
    override fun invoke(input: Any?): Any? {
        // The when is an expression, so the last value of each branch becomes the return value.
        // Codes 0 through 28 each have their own branch. Any other Int, including negatives and 29
        // or more, falls through to the final branch, which looks up a WorkFlow row.
        return when (operation) {
            0 -> {
                // argument goes to put exactly as it is, with no null check. Most SQL branches
                // below instead throw on a null argument through !!.
                val scope = input as MutablePreferences
                scope.put(PreferenceKeys.selectedFolder, argument)
                // Unit is written out so that the branch yields Unit and not the value of the
                // helper call above it.
                Unit
            }

            1 -> {
                val scope = input as MutablePreferences
                // Both helpers get the same scope, but their parameter order differs: the string
                // helper takes the value first and the scope second, while the number helper takes
                // the scope first. The string is written before the number.
                writeString(argument, scope)
                writeNumber(scope, 5)
                Unit
            }
            2 -> {
                // In this branch and every other branch that uses argument!!, a null argument
                // throws NullPointerException inside use, after prepare has succeeded. The
                // statement is still closed, and no SQL runs.
                val connection = input as SqliteConnection
                // The update changes every row with isDefault = 1, not just one. If no row
                // matches, nothing changes and the call still returns normally. A single step runs
                // a data-changing statement to completion.
                connection.prepare("UPDATE CloudItems SET fileFormat = ? WHERE isDefault = 1")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                // use returns the value of its lambda, which here is the Boolean from step.
                // Writing Unit keeps the result of this write branch as Unit.
                Unit
            }
            3 -> {
                val connection = input as SqliteConnection
                // Returns the selected module for one organisation. The query has LIMIT 1 and no
                // ORDER BY, so if several rows for the orgId have isSelected = 1, SQLite decides
                // which one comes back.
                connection.prepare("SELECT * FROM CrmModule WHERE orgId = ? AND isSelected = 1 LIMIT 1")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt = statement
                        // Column positions are looked up by name once, before the first step,
                        // because SELECT * returns columns in table-definition order. The same
                        // indices are then reused for every read below.
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                        val _columnIndexOfOrgId = getColumnIndexOrThrow(stmt, "orgId")
                        val _columnIndexOfApiName = getColumnIndexOrThrow(stmt, "apiName")
                        val _columnIndexOfModuleName = getColumnIndexOrThrow(stmt, "moduleName")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                        val _columnIndexOfAccessType = getColumnIndexOrThrow(stmt, "accessType")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        // _result is declared without a value and is set on exactly one path of
                        // the if, so it always has a value before it is returned.
                        val _result: CrmModule?
                        if (stmt.step()) {
                            // Each text field is checked with isNull first, so a SQL NULL becomes
                            // a Kotlin null. id and isSelected are read with getLong and no null
                            // check. isSelected becomes true for any non-zero value: 1 gives true
                            // and 0 gives false. toInt keeps only the low 32 bits of the Long
                            // before that test.
                            _result = CrmModule(
                                id = stmt.getLong(_columnIndexOfId),
                                orgId = if (stmt.isNull(_columnIndexOfOrgId)) null else stmt.getText(_columnIndexOfOrgId),
                                apiName = if (stmt.isNull(_columnIndexOfApiName)) null else stmt.getText(
                                    _columnIndexOfApiName
                                ),
                                moduleName = if (stmt.isNull(_columnIndexOfModuleName)) null else stmt.getText(
                                    _columnIndexOfModuleName
                                ),
                                status = if (stmt.isNull(_columnIndexOfStatus)) null else stmt.getText(
                                    _columnIndexOfStatus
                                ),
                                accessType = if (stmt.isNull(_columnIndexOfAccessType)) null else stmt.getText(
                                    _columnIndexOfAccessType
                                ),
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0,
                            )
                        } else {
                            _result = null
                        }
                        // The last expression of the lambda is returned by use and becomes the
                        // result of the branch.
                        _result
                    }
            }
            4 -> {
                val connection = input as SqliteConnection
                // Clears the selection flag on every module of one organisation. It sets no row to
                // selected, and rows of other organisations are left as they are.
                connection.prepare("UPDATE CrmModule SET isSelected = 0 WHERE orgId = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            5 -> {
                val connection = input as SqliteConnection
                // Returns all modules of one organisation, sorted by name. In SQLite ascending
                // order, rows whose moduleName is NULL sort first. An organisation with no rows
                // gives an empty list, never null.
                connection.prepare("SELECT * FROM CrmModule WHERE orgId = ? ORDER BY moduleName ASC")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt = statement
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                        val _columnIndexOfOrgId = getColumnIndexOrThrow(stmt, "orgId")
                        val _columnIndexOfApiName = getColumnIndexOrThrow(stmt, "apiName")
                        val _columnIndexOfModuleName = getColumnIndexOrThrow(stmt, "moduleName")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                        val _columnIndexOfAccessType = getColumnIndexOrThrow(stmt, "accessType")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        // A new list is built on every call, so the list handed back belongs only
                        // to this caller.
                        val _result = mutableListOf<CrmModule>()
                        // The loop steps until no rows remain. Each pass sees only the current
                        // row, so every field must be read before the next step moves the
                        // statement on.
                        while (stmt.step()) {
                            val _item: CrmModule
                            _item = CrmModule(
                                id = stmt.getLong(_columnIndexOfId),
                                orgId = if (stmt.isNull(_columnIndexOfOrgId)) null else stmt.getText(_columnIndexOfOrgId),
                                apiName = if (stmt.isNull(_columnIndexOfApiName)) null else stmt.getText(_columnIndexOfApiName),
                                moduleName = if (stmt.isNull(_columnIndexOfModuleName)) null else stmt.getText(_columnIndexOfModuleName),
                                status = if (stmt.isNull(_columnIndexOfStatus)) null else stmt.getText(_columnIndexOfStatus),
                                accessType = if (stmt.isNull(_columnIndexOfAccessType)) null else stmt.getText(_columnIndexOfAccessType),
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            )
                            _result.add(_item)
                        }
                        // If the loop never ran, this is an empty list.
                        _result
                    }
            }
            6 -> {
                val connection = input as SqliteConnection
                // Removes every module row of the organisation, whatever its isSelected value.
                connection.prepare("DELETE FROM CrmModule WHERE orgId = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            7 -> {
                val connection = input as SqliteConnection
                // Sets isSelected to 1 on the matching organisation rows only. Rows of other
                // organisations keep their current flag, so more than one can end up selected
                // unless some other update clears them.
                connection.prepare("UPDATE CrmOrganization SET isSelected = 1 WHERE crmOrgId = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            8 -> {
                val connection = input as SqliteConnection
                // Only _id is selected, so the value is read from column position 0 and not by
                // name.
                connection.prepare("SELECT _id FROM Document WHERE uniqueName = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt = statement
                        val _result: Long?
                        if (stmt.step()) {
                            // Two cases give null: no Document has this uniqueName, or the
                            // matching row's _id is NULL. A caller cannot tell these apart. When
                            // several rows match, only the first row stepped to is read.
                            val _tmp: Long?
                            if (stmt.isNull(0)) _tmp = null else _tmp = stmt.getLong(0)
                            _result = _tmp
                        } else {
                            _result = null
                        }
                        _result
                    }
            }
            9 -> {
                val connection = input as SqliteConnection
                // Deletes every Document row with this uniqueName. A name with no match changes
                // nothing.
                connection.prepare("DELETE FROM Document WHERE uniqueName = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            10 -> {
                val connection = input as SqliteConnection
                // Unlike most branches, a null argument is bound as SQL NULL instead of throwing.
                // The filter uses =, and NULL never compares equal, so a null argument deletes no
                // FeatureMetaData row at all, not even rows whose source is NULL.
                connection.prepare("DELETE FROM FeatureMetaData where source = ?")
                    .use { statement ->
                        if (argument == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, argument)
                        }
                        statement.step()
                    }
                Unit
            }
            11 -> {
                val connection = input as SqliteConnection
                // Null is handled the same way as in the delete above: with = in the filter, a
                // null argument matches no row and the result is null. Only the first matching row
                // is mapped.
                connection.prepare("SELECT * FROM FeatureMetaData where feature_id = ?")
                    .use { statement ->
                        if (argument == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, argument)
                        }
                        val stmt = statement
                        // Twelve column positions are found before the first step. feature_id is
                        // both the filter and one of the mapped fields.
                        val _columnIndexOfFeatureId = getColumnIndexOrThrow(stmt, "feature_id")
                        val _columnIndexOfFeatureName = getColumnIndexOrThrow(stmt, "feature_name")
                        val _columnIndexOfSource = getColumnIndexOrThrow(stmt, "source")
                        val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
                        val _columnIndexOfFeatureTitle = getColumnIndexOrThrow(stmt, "feature_title")
                        val _columnIndexOfTotalLimit = getColumnIndexOrThrow(stmt, "totalLimit")
                        val _columnIndexOfFeatureDescription = getColumnIndexOrThrow(stmt, "feature_description")
                        val _columnIndexOfFeatureEnabled = getColumnIndexOrThrow(stmt, "feature_enabled")
                        val _columnIndexOfStartDate = getColumnIndexOrThrow(stmt, "start_date")
                        val _columnIndexOfEndDate = getColumnIndexOrThrow(stmt, "end_date")
                        val _columnIndexOfFeatureLimit = getColumnIndexOrThrow(stmt, "feature_limit")
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "_id")
                        val _result: FeatureMetaData?
                        if (stmt.step()) {
                            // Mapping: feature_id, the name, type, title, description and
                            // totalLimit become nullable text. start_date and end_date become
                            // nullable Long. feature_enabled is true for any non-zero value.
                            // feature_limit is read with no null check and narrowed to Int.
                            _result = FeatureMetaData(
                                feature_id = if (stmt.isNull(_columnIndexOfFeatureId)) null else stmt.getText(_columnIndexOfFeatureId),
                                feature_name = if (stmt.isNull(_columnIndexOfFeatureName)) null else stmt.getText(_columnIndexOfFeatureName),
                                source = if (stmt.isNull(_columnIndexOfSource)) null else stmt.getText(_columnIndexOfSource),
                                type = if (stmt.isNull(_columnIndexOfType)) null else stmt.getText(_columnIndexOfType),
                                feature_title = if (stmt.isNull(_columnIndexOfFeatureTitle)) null else stmt.getText(_columnIndexOfFeatureTitle),
                                totalLimit = if (stmt.isNull(_columnIndexOfTotalLimit)) null else stmt.getText(_columnIndexOfTotalLimit),
                                feature_description = if (stmt.isNull(_columnIndexOfFeatureDescription)) null else stmt.getText(_columnIndexOfFeatureDescription),
                                feature_enabled = stmt.getLong(_columnIndexOfFeatureEnabled).toInt() != 0,
                                start_date = if (stmt.isNull(_columnIndexOfStartDate)) null else stmt.getLong(_columnIndexOfStartDate),
                                end_date = if (stmt.isNull(_columnIndexOfEndDate)) null else stmt.getLong(_columnIndexOfEndDate),
                                feature_limit = stmt.getLong(_columnIndexOfFeatureLimit).toInt(),
                            ).apply {
                                // _id is not passed to the constructor, so it is set afterwards
                                // inside apply. apply runs before any further statement call, so
                                // this read still sees the same row as the constructor arguments.
                                _id = stmt.getLong(_columnIndexOfId)
                            }
                        } else {
                            _result = null
                        }
                        _result
                    }
            }
            12 -> {
                val connection = input as SqliteConnection
                // Deletes every folder row with this exact name, not just one.
                connection.prepare("DELETE FROM Folder WHERE name = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            13 -> {
                val connection = input as SqliteConnection
                // SQLite table names ignore case, so FOLDER here is the same table as Folder
                // above. As in the Document lookup, a missing row and a NULL _id both give null.
                connection.prepare("SELECT _id FROM FOLDER WHERE name = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt = statement
                        val _result: Long?
                        if (stmt.step()) {
                            val _tmp: Long?
                            if (stmt.isNull(0)) _tmp = null else _tmp = stmt.getLong(0)
                            _result = _tmp
                        } else {
                            _result = null
                        }
                        _result
                    }
            }
            14 -> {
                val connection = input as SqliteConnection
                // argument is used as a LIKE pattern, so the caller supplies any wildcards. For
                // example, "%ger%" matches any name containing "ger", while "ger" alone matches
                // only that whole name. SQLite's default LIKE ignores case for ASCII letters.
                // Matches come back ordered by languageName, and no match gives an empty list.
                connection.prepare("SELECT * FROM Language where languageName like ? ORDER BY languageName")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsStable = getColumnIndexOrThrow(stmt, "isStable")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _result = mutableListOf<Language>()
                        while (stmt.step()) {
                            val _item: Language
                            val _tmpLanguageCode: String
                            // languageCode is read with no null check and stored as a non-null
                            // String.
                            _tmpLanguageCode = stmt.getText(_columnIndexOfLanguageCode)
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsStable: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsStable)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsStable).toInt()
                            }
                            // let runs only when _tmp is not null, so a NULL column stays null and
                            // is not turned into false.
                            _tmpIsStable = _tmp?.let { it != 0 }
                            _item = Language(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isStable = _tmpIsStable,
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            )
                            _result.add(_item)
                        }
                        _result
                    }
            }
            15 -> {
                val connection = input as SqliteConnection
                // IS works like = except that NULL equals NULL. So here a null argument, bound as
                // SQL NULL, matches rows whose languageCode is NULL instead of matching none. Only
                // the first row is mapped.
                connection.prepare("SELECT * FROM Language WHERE languageCode IS ?")
                    .use { statement ->
                        if (argument == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, argument)
                        }
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsStable = getColumnIndexOrThrow(stmt, "isStable")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _result: Language?
                        if (stmt.step()) {
                            // The row is mapped the same way as in the Language list query above:
                            // languageCode as non-null text, languageName nullable, isStable with
                            // three states, and isSelected as a plain Boolean.
                            val _tmpLanguageCode: String
                            _tmpLanguageCode = stmt.getText(_columnIndexOfLanguageCode)
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsStable: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsStable)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsStable).toInt()
                            }
                            _tmpIsStable = _tmp?.let { it != 0 }
                            _result = Language(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isStable = _tmpIsStable,
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            )
                        } else {
                            _result = null
                        }
                        _result
                    }
            }
            16 -> {
                val connection = input as SqliteConnection
                // Marks the languages with this code as selected. It does not clear isSelected on
                // any other row, so languages that were already selected stay selected.
                connection.prepare("UPDATE Language SET isSelected = 1 WHERE languageCode = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            17 -> {
                val connection = input as SqliteConnection
                // The same IS lookup as the code query, but on languageName, so a null argument
                // finds a row whose name is NULL. Nothing in this query requires names to be
                // unique; with several matches, only the first row stepped to is returned.
                connection.prepare("SELECT * FROM Language WHERE languageName IS ?")
                    .use { statement ->
                        if (argument == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, argument)
                        }
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsStable = getColumnIndexOrThrow(stmt, "isStable")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _result: Language?
                        if (stmt.step()) {
                            val _tmpLanguageCode: String
                            _tmpLanguageCode = stmt.getText(_columnIndexOfLanguageCode)
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsStable: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsStable)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsStable).toInt()
                            }
                            _tmpIsStable = _tmp?.let { it != 0 }
                            _result = Language(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isStable = _tmpIsStable,
                                isSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            )
                        } else {
                            _result = null
                        }
                        _result
                    }
            }
            18 -> {
                val connection = input as SqliteConnection
                // The two string pieces join into one statement, and the extra spaces before ORDER
                // BY change nothing. As in the Language search, argument is a LIKE pattern, and
                // results are sorted by languageName.
                connection.prepare("SELECT * FROM OcrLanguage where languageName like ? " +
                    "  ORDER BY languageName")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _columnIndexOfIsZLabsLanguage = getColumnIndexOrThrow(stmt, "isZLabsLanguage")
                        val _columnIndexOfZLabsCode = getColumnIndexOrThrow(stmt, "zLabsCode")
                        val _result = mutableListOf<OcrLanguage>()
                        while (stmt.step()) {
                            val _item: OcrLanguage
                            val _tmpLanguageCode: Int
                            // In this table languageCode is read as a number and narrowed to Int,
                            // unlike the text code of the Language table.
                            _tmpLanguageCode = stmt.getLong(_columnIndexOfLanguageCode).toInt()
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsSelected: Boolean
                            _tmpIsSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            val _tmpIsZLabsLanguage: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsZLabsLanguage)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsZLabsLanguage).toInt()
                            }
                            // The same three-state mapping as isStable: NULL gives null, 0 gives
                            // false, and any other value gives true.
                            _tmpIsZLabsLanguage = _tmp?.let { it != 0 }
                            val _tmpZLabsCode: String?
                            if (stmt.isNull(_columnIndexOfZLabsCode)) {
                                _tmpZLabsCode = null
                            } else {
                                _tmpZLabsCode = stmt.getText(_columnIndexOfZLabsCode)
                            }
                            _item = OcrLanguage(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isSelected = _tmpIsSelected,
                                isZLabsLanguage = _tmpIsZLabsLanguage,
                                zLabsCode = _tmpZLabsCode
                            )
                            _result.add(_item)
                        }
                        _result
                    }
            }
            19 -> {
                val connection = input as SqliteConnection
                // This uses IS like the Language name lookup, but the argument is forced non-null
                // with !!. A null argument therefore throws before binding, and the NULL-matching
                // behaviour of IS never comes into play here.
                connection.prepare("SELECT * FROM OcrLanguage WHERE languageName IS ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _columnIndexOfIsZLabsLanguage = getColumnIndexOrThrow(stmt, "isZLabsLanguage")
                        val _columnIndexOfZLabsCode = getColumnIndexOrThrow(stmt, "zLabsCode")
                        val _result: OcrLanguage?
                        if (stmt.step()) {
                            val _tmpLanguageCode: Int
                            _tmpLanguageCode = stmt.getLong(_columnIndexOfLanguageCode).toInt()
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsSelected: Boolean
                            _tmpIsSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            val _tmpIsZLabsLanguage: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsZLabsLanguage)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsZLabsLanguage).toInt()
                            }
                            _tmpIsZLabsLanguage = _tmp?.let { it != 0 }
                            val _tmpZLabsCode: String?
                            if (stmt.isNull(_columnIndexOfZLabsCode)) {
                                _tmpZLabsCode = null
                            } else {
                                _tmpZLabsCode = stmt.getText(_columnIndexOfZLabsCode)
                            }
                            _result = OcrLanguage(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isSelected = _tmpIsSelected,
                                isZLabsLanguage = _tmpIsZLabsLanguage,
                                zLabsCode = _tmpZLabsCode
                            )
                        } else {
                            _result = null
                        }
                        _result
                    }
            }
            20 -> {
                val connection = input as SqliteConnection
                // A null argument is bound as NULL, so IS matches rows whose languageCode is NULL.
                // Unlike the other single-key lookups, every matching row goes into a list, which
                // is empty when nothing matches.
                connection.prepare("SELECT * FROM OcrLanguage WHERE languageCode IS ?")
                    .use { statement ->
                        if (argument == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, argument)
                        }
                        val stmt = statement
                        val _columnIndexOfLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
                        val _columnIndexOfLanguageName = getColumnIndexOrThrow(stmt, "languageName")
                        val _columnIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
                        val _columnIndexOfIsZLabsLanguage = getColumnIndexOrThrow(stmt, "isZLabsLanguage")
                        val _columnIndexOfZLabsCode = getColumnIndexOrThrow(stmt, "zLabsCode")
                        val _result = mutableListOf<OcrLanguage>()
                        while (stmt.step()) {
                            val _item: OcrLanguage
                            val _tmpLanguageCode: Int
                            _tmpLanguageCode = stmt.getLong(_columnIndexOfLanguageCode).toInt()
                            val _tmpLanguageName: String?
                            if (stmt.isNull(_columnIndexOfLanguageName)) {
                                _tmpLanguageName = null
                            } else {
                                _tmpLanguageName = stmt.getText(_columnIndexOfLanguageName)
                            }
                            val _tmpIsSelected: Boolean
                            _tmpIsSelected = stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
                            val _tmpIsZLabsLanguage: Boolean?
                            val _tmp: Int?
                            if (stmt.isNull(_columnIndexOfIsZLabsLanguage)) {
                                _tmp = null
                            } else {
                                _tmp = stmt.getLong(_columnIndexOfIsZLabsLanguage).toInt()
                            }
                            _tmpIsZLabsLanguage = _tmp?.let { it != 0 }
                            val _tmpZLabsCode: String?
                            if (stmt.isNull(_columnIndexOfZLabsCode)) {
                                _tmpZLabsCode = null
                            } else {
                                _tmpZLabsCode = stmt.getText(_columnIndexOfZLabsCode)
                            }
                            _item = OcrLanguage(
                                languageCode = _tmpLanguageCode,
                                languageName = _tmpLanguageName,
                                isSelected = _tmpIsSelected,
                                isZLabsLanguage = _tmpIsZLabsLanguage,
                                zLabsCode = _tmpZLabsCode
                            )
                            _result.add(_item)
                        }
                        _result
                    }
            }
            21 -> {
                val connection = input as SqliteConnection
                // Deletes every Page row with this unique_name.
                connection.prepare("DELETE FROM Page WHERE unique_name = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            22 -> {
                val connection = input as SqliteConnection
                // This branch and the next two each reset one flag to 0 on the matching Page rows.
                // Each is a separate statement, so clearing all three flags takes three calls with
                // three operation codes.
                connection.prepare(
                    "UPDATE Page SET updateMarkupImage = 0 " +
                            "where unique_name = ?"
                )
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            23 -> {
                val connection = input as SqliteConnection
                // Clears only updateOriginalImage. The other two flags keep their values.
                connection.prepare(
                    "UPDATE Page SET updateOriginalImage = 0 " +
                            "where unique_name = ?"
                )
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            24 -> {
                val connection = input as SqliteConnection
                // Clears only updatePreviewImage, leaving the markup and original flags as they
                // are.
                connection.prepare(
                    "UPDATE Page SET updatePreviewImage = 0 " +
                            "where unique_name = ?"
                )
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.step()
                    }
                Unit
            }
            25 -> {
                val connection = input as SqliteConnection
                // The same pattern as the Document and Folder id lookups: no row and a NULL _id
                // both give null.
                connection.prepare("SELECT _id FROM Page WHERE unique_name = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt1 = statement
                        val _result: Long?
                        if (stmt1.step()) {
                            val _tmp: Long?
                            if (stmt1.isNull(0)) _tmp = null else _tmp = stmt1.getLong(0)
                            _result = _tmp
                        } else {
                            _result = null
                        }
                        _result
                    }
            }
            26 -> {
                val connection = input as SqliteConnection
                // Each Sync is built with its no-argument constructor and then filled field by
                // field. Its text columns are read with getText and no isNull check, so each one
                // is treated as non-null text.
                connection.prepare("SELECT * FROM Sync where syncModel = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt1 = statement
                        // Thirteen column positions are found by name before the loop starts.
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt1, "_id")
                        val _columnIndexOfSyncModel = getColumnIndexOrThrow(stmt1, "syncModel")
                        val _columnIndexOfModelId = getColumnIndexOrThrow(stmt1, "modelId")
                        val _columnIndexOfSyncType = getColumnIndexOrThrow(stmt1, "syncType")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt1, "status")
                        val _columnIndexOfImageType = getColumnIndexOrThrow(stmt1, "imageType")
                        val _columnIndexOfParentId = getColumnIndexOrThrow(stmt1, "parentId")
                        val _columnIndexOfPriority = getColumnIndexOrThrow(stmt1, "priority")
                        val _columnIndexOfRemoteId = getColumnIndexOrThrow(stmt1, "remoteId")
                        val _columnIndexOfWaitForParent = getColumnIndexOrThrow(stmt1, "waitForParent")
                        val _columnIndexOfNeedToGetChild = getColumnIndexOrThrow(stmt1, "needToGetChild")
                        val _columnIndexOfParentRemoteId = getColumnIndexOrThrow(stmt1, "parentRemoteId")
                        val _columnIndexOfLastExecutedTime = getColumnIndexOrThrow(stmt1, "lastExecutedTime")
                        // Every matching row becomes its own new Sync. A syncModel with no rows
                        // gives an empty list.
                        val _result = mutableListOf<Sync>()
                        while (stmt1.step()) {
                            val _item: Sync
                            _item = Sync()
                            _item._id = stmt1.getLong(_columnIndexOfId)
                            _item.syncModel = stmt1.getText(_columnIndexOfSyncModel)
                            _item.modelId = stmt1.getLong(_columnIndexOfModelId)
                            // syncType, status and priority are read as Long and narrowed to Int
                            // with toInt.
                            _item.syncType = stmt1.getLong(_columnIndexOfSyncType).toInt()
                            _item.status = stmt1.getLong(_columnIndexOfStatus).toInt()
                            _item.imageType = stmt1.getText(_columnIndexOfImageType)
                            _item.parentId = stmt1.getLong(_columnIndexOfParentId)
                            _item.priority = stmt1.getLong(_columnIndexOfPriority).toInt()
                            _item.remoteId = stmt1.getText(_columnIndexOfRemoteId)
                            val _tmpWaitForParent: Boolean
                            // waitForParent and needToGetChild are true for any non-zero value: 1
                            // gives true and 0 gives false.
                            _tmpWaitForParent = stmt1.getLong(_columnIndexOfWaitForParent).toInt() != 0
                            _item.waitForParent = _tmpWaitForParent
                            val _tmpNeedToGetChild: Boolean
                            _tmpNeedToGetChild = stmt1.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
                            _item.needToGetChild = _tmpNeedToGetChild
                            _item.parentRemoteId = stmt1.getText(_columnIndexOfParentRemoteId)
                            _item.lastExecutedTime = stmt1.getLong(_columnIndexOfLastExecutedTime)
                            _result.add(_item)
                        }
                        _result
                    }
            }
            27 -> {
                val connection = input as SqliteConnection
                // Placeholders are numbered in the order they appear in the SQL. Position 1 is
                // syncModel, which gets the fixed text "ALL_PAGE", and position 2 is
                // parentRemoteId, which gets argument.
                connection.prepare("SELECT * FROM Sync where syncModel = ? AND parentRemoteId = ?")
                    .use { statement ->
                        statement.bindText(1, "ALL_PAGE")
                        statement.bindText(2, argument!!)
                        val stmt2 = statement
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt2, "_id")
                        val _columnIndexOfSyncModel = getColumnIndexOrThrow(stmt2, "syncModel")
                        val _columnIndexOfModelId = getColumnIndexOrThrow(stmt2, "modelId")
                        val _columnIndexOfSyncType = getColumnIndexOrThrow(stmt2, "syncType")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt2, "status")
                        val _columnIndexOfImageType = getColumnIndexOrThrow(stmt2, "imageType")
                        val _columnIndexOfParentId = getColumnIndexOrThrow(stmt2, "parentId")
                        val _columnIndexOfPriority = getColumnIndexOrThrow(stmt2, "priority")
                        val _columnIndexOfRemoteId = getColumnIndexOrThrow(stmt2, "remoteId")
                        val _columnIndexOfWaitForParent = getColumnIndexOrThrow(stmt2, "waitForParent")
                        val _columnIndexOfNeedToGetChild = getColumnIndexOrThrow(stmt2, "needToGetChild")
                        val _columnIndexOfParentRemoteId = getColumnIndexOrThrow(stmt2, "parentRemoteId")
                        val _columnIndexOfLastExecutedTime = getColumnIndexOrThrow(stmt2, "lastExecutedTime")
                        val _result = mutableListOf<Sync>()
                        // Rows are mapped exactly as in the syncModel query above.
                        while (stmt2.step()) {
                            val _item: Sync
                            _item = Sync()
                            _item._id = stmt2.getLong(_columnIndexOfId)
                            _item.syncModel = stmt2.getText(_columnIndexOfSyncModel)
                            _item.modelId = stmt2.getLong(_columnIndexOfModelId)
                            _item.syncType = stmt2.getLong(_columnIndexOfSyncType).toInt()
                            _item.status = stmt2.getLong(_columnIndexOfStatus).toInt()
                            _item.imageType = stmt2.getText(_columnIndexOfImageType)
                            _item.parentId = stmt2.getLong(_columnIndexOfParentId)
                            _item.priority = stmt2.getLong(_columnIndexOfPriority).toInt()
                            _item.remoteId = stmt2.getText(_columnIndexOfRemoteId)
                            val _tmpWaitForParent: Boolean
                            _tmpWaitForParent = stmt2.getLong(_columnIndexOfWaitForParent).toInt() != 0
                            _item.waitForParent = _tmpWaitForParent
                            val _tmpNeedToGetChild: Boolean
                            _tmpNeedToGetChild = stmt2.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
                            _item.needToGetChild = _tmpNeedToGetChild
                            _item.parentRemoteId = stmt2.getText(_columnIndexOfParentRemoteId)
                            _item.lastExecutedTime = stmt2.getLong(_columnIndexOfLastExecutedTime)
                            _result.add(_item)
                        }
                        _result
                    }
            }
            28 -> {
                val connection = input as SqliteConnection
                // Here the placeholders come in the other order, parentRemoteId first and
                // syncModel second. The bind positions are therefore swapped compared with the
                // query above, but the values are the same. For the same argument, this update
                // changes the same rows that query returns, setting status to -1 and waitForParent
                // to 0 on each.
                connection.prepare("UPDATE Sync SET status = -1 , waitForParent = 0 where parentRemoteId = ? AND syncModel = ?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        statement.bindText(2, "ALL_PAGE")
                        statement.step()
                    }
                Unit
            }
            else -> {
                // Any code not listed above reaches this branch. It reads the first matching
                // WorkFlow _id and narrows it to Int with toInt, which keeps only the low 32 bits.
                val connection = input as SqliteConnection
                connection.prepare("SELECT _id FROM WorkFlow WHERE workFlowID =?")
                    .use { statement ->
                        statement.bindText(1, argument!!)
                        val stmt1 = statement
                        // When no row matches, the result is 0 rather than null, so a stored _id
                        // of 0 and a missing row look the same. The value of this if is what use
                        // returns.
                        if (stmt1.step()) {
                            stmt1.getLong(0).toInt()
                        } else {
                            0
                        }
                    }
            }
        }
    }
}
