/*
 * Maps an integer kind to one of thirty behaviours behind a single one-argument function. Kinds 0
 * to 4 pass an EvalRecord to EvalSummary metrics, and kinds 5 and 6 resolve a KClass. Kinds 7 to
 * 22 handle maps, c_2 values, a shared callback list and plain type checks, and kinds 23 and up
 * run SQL against BusinessCardLanguage or CloudItems through a K3.a_2. Every branch casts arg to
 * the type it expects, so a mismatched argument throws. The instance keeps no state beyond kind;
 * only kind 11 touches shared state, the list m.i under the lock m.c.
 */
package app.database.mapping

import K3.c_2
import Zd.d_2
import a1.e_2
import b1.k_2
import b1.m
import b4.Entry
import com.zoho.android.documentscanner.database.model.BusinessCardLanguage
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.scanner.engine.detect.eval.EvalRecord
import com.zoho.scanner.engine.detect.eval.EvalSummary
import de.e0_2
import h.Action
import api.responsemeta.y_2
import api.jsonfactory.p5_2
import V3.Event2
import kotlin.reflect.KClass

/** One function object whose behaviour is chosen by [kind]. */
class StatementDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Picks the branch by kind on every call; any kind above 28, or any negative kind, falls to
     * the else branch.
     */
    override fun invoke(
        arg: Any?,
    ): Any? = when (kind) {
// Kinds 0 to 4 hand the record straight to EvalSummary and return whatever it returns.
0 -> EvalSummary.isFalseDetection(arg as EvalRecord)
1 -> EvalSummary.cornerError(arg as EvalRecord)
2 -> EvalSummary.cornerErrorOrNull(arg as EvalRecord)
3 -> EvalSummary.deskLeakage(arg as EvalRecord)
4 -> EvalSummary.contentLoss(arg as EvalRecord)
5 -> run { 
        val one = arg as KClass<*>
        // The p5_2.c result wins when it is non-null; only when it is null is e0_2.c consulted,
        // and d_2 is built only if that returns true, otherwise the branch yields null.
        p5_2.c(one) ?: if (e0_2.c(one)) d_2(one) else null
    } 
// Same lookup as kind 5, but a non-null result is passed to ae.a_2.c; a null lookup stays null
// without calling it.
6 -> run { 
        val one = arg as KClass<*>
        (p5_2.c(one) ?: if (e0_2.c(one)) d_2(one) else null)?.let { ae.a_2.c(it) }
    } 
// The map is cast without checking its key and value types, so a wrongly typed entry only fails
// later, where it is used.
7 -> e_2(arg as Map<Any?, Any?>)
// Identity: returns arg unchanged, including null.
8 -> arg 
9 -> run { 
        val one = arg as c_2
        one.F0()
    } 
// Loops while F0 returns true, adding g0(0) as an Int on each pass; because the result is a set,
// repeated values collapse, so 3, 3, 5 gives {3, 5}, kept in first-seen order.
10 -> run { 
        val one = arg as c_2
        buildSet {
            while (one.F0()) {
                add(one.g0(0).toInt())
            }
        }
    } 
11 -> synchronized<Unit>(m.c) { 
        val list = m.i
        for (i in 0 until list.size) { 
            list[i].invoke(arg)
        }
    } 
// Kinds 12 and 14 to 22 only check the argument's type and return Unit; a wrong type or a null
// makes the cast throw.
12 -> { 
        arg as k_2
        Unit
    } 
// Returns arg itself, typed as Entry.
13 -> arg as Entry 
14 -> { 
        arg as be.a_2
        Unit
    } 
15 -> { 
        arg as Event2
        Unit
    } 
16 -> { 
        arg as Event2
        Unit
    } 
17 -> { 
        arg as Boolean
        Unit
    } 
18 -> { 
        arg as Boolean
        Unit
    } 
19 -> { 
        arg as Action
        Unit
    } 
20 -> { 
        arg as Boolean
        Unit
    } 
21 -> { 
        arg as Boolean
        Unit
    } 
22 -> { 
        arg as Boolean
        Unit
    } 
23 -> (arg as K3.a_2).run { 
        // Reads every row of the table; an empty table yields an empty list.
        val sqlStatement = I0("SELECT * FROM BusinessCardLanguage")
        try {
            // The three y_2.c lookups by column name run once, before the row loop, and their
            // results are reused for every row.
            val languageCodeIndex: Int = y_2.c(sqlStatement, "languageCode")
            val languageNameIndex: Int = y_2.c(sqlStatement, "languageName")
            val isSelectedIndex: Int = y_2.c(sqlStatement, "isSelected")
            val languages: MutableList<BusinessCardLanguage> = mutableListOf<BusinessCardLanguage>()
            while (sqlStatement.F0()) {
                val languageCode: Int = sqlStatement.g0(languageCodeIndex).toInt()
                val languageName: String = sqlStatement.getText(languageNameIndex)
                // Any non-zero value counts as selected, so 2 maps to true just like 1.
                val isSelected: Boolean = sqlStatement.g0(isSelectedIndex).toInt() != 0
                languages.add(BusinessCardLanguage(languageCode, languageName, isSelected))
            }
            languages
        } finally {
            sqlStatement.close()
        }
    } 
24 -> (arg as K3.a_2).run { 
        // LIMIT 1 caps the result at one row; when F0 returns false on its first call, the branch
        // yields null.
        val sqlStatement = I0("SELECT * FROM BusinessCardLanguage WHERE isSelected = 1 LIMIT 1")
        try {
            val languageCodeIndex: Int = y_2.c(sqlStatement, "languageCode")
            val languageNameIndex: Int = y_2.c(sqlStatement, "languageName")
            val isSelectedIndex: Int = y_2.c(sqlStatement, "isSelected")
            if (sqlStatement.F0()) {
                val languageCode: Int = sqlStatement.g0(languageCodeIndex).toInt()
                val languageName: String = sqlStatement.getText(languageNameIndex)
                val isSelected: Boolean = sqlStatement.g0(isSelectedIndex).toInt() != 0
                BusinessCardLanguage(languageCode, languageName, isSelected)
            } else {
                null
            }
        } finally {
            sqlStatement.close()
        }
    } 
25 -> { 
        val one = arg as K3.a_2
        // Sets isSelected to 0 on every row; the result of F0 is discarded and the branch returns
        // Unit.
        val sqlStatement = one.I0("UPDATE BusinessCardLanguage SET isSelected = 0")
        try {
            sqlStatement.F0()
        } finally {
            sqlStatement.close()
        }
        Unit
    } 
26 -> { 
        val one = arg as K3.a_2
        // f is called with position 1 and 0L for the single ? placeholder, so the update targets
        // isDefault on every CloudItems row.
        val sqlStatement = one.I0("UPDATE CloudItems SET isDefault =?")
        try {
            sqlStatement.f(1, 0L)
            sqlStatement.F0()
        } finally {
            sqlStatement.close()
        }
        Unit
    } 
27 -> (arg as K3.a_2).run { 
        // Selects the same rows as kind 28, but the 1 is passed through f for the ? placeholder
        // rather than written into the SQL text.
        val sqlStatement = I0("SELECT * FROM CloudItems WHERE isDefault =?")
        try {
            sqlStatement.f(1, 1L)
            val idIndex: Int = y_2.c(sqlStatement, "_id")
            val appNameIndex: Int = y_2.c(sqlStatement, "appName")
            val folderLocationIdIndex: Int = y_2.c(sqlStatement, "folderLocationID")
            val folderNameIndex: Int = y_2.c(sqlStatement, "folderName")
            val isDefaultIndex: Int = y_2.c(sqlStatement, "isDefault")
            val uploadOnWifiIndex: Int = y_2.c(sqlStatement, "UploadOnWifi")
            val fileFormatIndex: Int = y_2.c(sqlStatement, "fileFormat")
            val appIdIndex: Int = y_2.c(sqlStatement, "appID")
            // Only the first row is mapped, even if several rows have isDefault set; when no row
            // matches, the branch yields null.
            if (sqlStatement.F0()) {
                val cloudItems: CloudItems = CloudItems()
                cloudItems.set_id(sqlStatement.g0(idIndex).toInt())
                // appName, folderLocationID, folderName and appID are tested with C and set to
                // null when it returns true; _id, isDefault, UploadOnWifi and fileFormat are read
                // without that test.
                if (sqlStatement.C(appNameIndex)) {
                    cloudItems.setAppName(null)
                } else {
                    cloudItems.setAppName(sqlStatement.getText(appNameIndex))
                }
                if (sqlStatement.C(folderLocationIdIndex)) {
                    cloudItems.setFolderLocationID(null)
                } else {
                    cloudItems.setFolderLocationID(sqlStatement.getText(folderLocationIdIndex))
                }
                if (sqlStatement.C(folderNameIndex)) {
                    cloudItems.setFolderName(null)
                } else {
                    cloudItems.setFolderName(sqlStatement.getText(folderNameIndex))
                }
                // isDefault and UploadOnWifi become true for any non-zero value.
                cloudItems.setDefault(sqlStatement.g0(isDefaultIndex).toInt() != 0)
                cloudItems.setUploadOnWifi(sqlStatement.g0(uploadOnWifiIndex).toInt() != 0)
                cloudItems.setFileFormat(sqlStatement.getText(fileFormatIndex))
                if (sqlStatement.C(appIdIndex)) {
                    cloudItems.setAppID(null)
                } else {
                    cloudItems.setAppID(sqlStatement.g0(appIdIndex).toInt())
                }
                cloudItems
            } else {
                null
            }
        } finally {
            sqlStatement.close()
        }
    } 
28 -> (arg as K3.a_2).run { 
        // Maps rows exactly as kind 27 does, with the isDefault value written into the SQL text.
        val sqlStatement = I0("SELECT * FROM CloudItems WHERE isDefault = 1")
        try {
            val idIndex: Int = y_2.c(sqlStatement, "_id")
            val appNameIndex: Int = y_2.c(sqlStatement, "appName")
            val folderLocationIdIndex: Int = y_2.c(sqlStatement, "folderLocationID")
            val folderNameIndex: Int = y_2.c(sqlStatement, "folderName")
            val isDefaultIndex: Int = y_2.c(sqlStatement, "isDefault")
            val uploadOnWifiIndex: Int = y_2.c(sqlStatement, "UploadOnWifi")
            val fileFormatIndex: Int = y_2.c(sqlStatement, "fileFormat")
            val appIdIndex: Int = y_2.c(sqlStatement, "appID")
            // When several default rows exist, which one comes first depends on the database,
            // since the query has no ORDER BY.
            if (sqlStatement.F0()) {
                val cloudItems: CloudItems = CloudItems()
                cloudItems.set_id(sqlStatement.g0(idIndex).toInt())
                if (sqlStatement.C(appNameIndex)) {
                    cloudItems.setAppName(null)
                } else {
                    cloudItems.setAppName(sqlStatement.getText(appNameIndex))
                }
                if (sqlStatement.C(folderLocationIdIndex)) {
                    cloudItems.setFolderLocationID(null)
                } else {
                    cloudItems.setFolderLocationID(sqlStatement.getText(folderLocationIdIndex))
                }
                if (sqlStatement.C(folderNameIndex)) {
                    cloudItems.setFolderName(null)
                } else {
                    cloudItems.setFolderName(sqlStatement.getText(folderNameIndex))
                }
                cloudItems.setDefault(sqlStatement.g0(isDefaultIndex).toInt() != 0)
                cloudItems.setUploadOnWifi(sqlStatement.g0(uploadOnWifiIndex).toInt() != 0)
                cloudItems.setFileFormat(sqlStatement.getText(fileFormatIndex))
                if (sqlStatement.C(appIdIndex)) {
                    cloudItems.setAppID(null)
                } else {
                    cloudItems.setAppID(sqlStatement.g0(appIdIndex).toInt())
                }
                cloudItems
            } else {
                null
            }
        } finally {
            sqlStatement.close()
        }
    } 
else -> (arg as K3.a_2).run { 
        // Reached by every kind not matched above; runs the same query and mapping as kind 28 and
        // returns a CloudItems or null.
        val sqlStatement = I0("SELECT * FROM CloudItems WHERE isDefault = 1")
        try {
            val idIndex: Int = y_2.c(sqlStatement, "_id")
            val appNameIndex: Int = y_2.c(sqlStatement, "appName")
            val folderLocationIdIndex: Int = y_2.c(sqlStatement, "folderLocationID")
            val folderNameIndex: Int = y_2.c(sqlStatement, "folderName")
            val isDefaultIndex: Int = y_2.c(sqlStatement, "isDefault")
            val uploadOnWifiIndex: Int = y_2.c(sqlStatement, "UploadOnWifi")
            val fileFormatIndex: Int = y_2.c(sqlStatement, "fileFormat")
            val appIdIndex: Int = y_2.c(sqlStatement, "appID")
            if (sqlStatement.F0()) {
                val cloudItems: CloudItems = CloudItems()
                cloudItems.set_id(sqlStatement.g0(idIndex).toInt())
                if (sqlStatement.C(appNameIndex)) {
                    cloudItems.setAppName(null)
                } else {
                    cloudItems.setAppName(sqlStatement.getText(appNameIndex))
                }
                if (sqlStatement.C(folderLocationIdIndex)) {
                    cloudItems.setFolderLocationID(null)
                } else {
                    cloudItems.setFolderLocationID(sqlStatement.getText(folderLocationIdIndex))
                }
                if (sqlStatement.C(folderNameIndex)) {
                    cloudItems.setFolderName(null)
                } else {
                    cloudItems.setFolderName(sqlStatement.getText(folderNameIndex))
                }
                cloudItems.setDefault(sqlStatement.g0(isDefaultIndex).toInt() != 0)
                cloudItems.setUploadOnWifi(sqlStatement.g0(uploadOnWifiIndex).toInt() != 0)
                cloudItems.setFileFormat(sqlStatement.getText(fileFormatIndex))
                if (sqlStatement.C(appIdIndex)) {
                    cloudItems.setAppID(null)
                } else {
                    cloudItems.setAppID(sqlStatement.g0(appIdIndex).toInt())
                }
                cloudItems
            } else {
                null
            }
        } finally {
            // Closing in finally releases the statement even when a read throws partway through a
            // row.
            sqlStatement.close()
        }
    } 
}
}
