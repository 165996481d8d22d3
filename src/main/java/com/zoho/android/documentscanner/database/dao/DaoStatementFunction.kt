/*
 * Runs one of several actions chosen by caseIndex: three SQLite statements against a connection,
 * or the setup of an outgoing request. Cases 0 and 1 delete workflow rows, and case 2 reads one
 * AugmentedSkuDetails row by sku. Request cases either add a parameter directly, or set a LazyBody
 * input whose body comes from another DaoStatementFunction or RequestBodyConfigurer built with the
 * same argument. The nested form cases then add that argument as a JSONString part. p1 must be of
 * the type the chosen case casts to, or the cast throws ClassCastException.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import com.bumptech.glide.c_2
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetailsDao_Impl
import com.zoho.notebook_api_kit.network.RequestBodyConfigurer
import net.syvevex.FormBuilder
import net.syvevex.LazyBody
import request.RequestBuilder
import requestutil.addParameter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Each instance keeps one string and one case number fixed from construction, so repeated invoke
 * calls repeat the same action on whatever p1 is passed.
 */
class DaoStatementFunction(argument: String,
                           val caseIndex:Int): Function1<Any,Any?> {
    /**
     * The one input string for every case: the bound SQL value in cases 0 to 2, a request
     * parameter value in cases 8, 10, 21 and 22, and the JSONString part value in the form cases.
     */
    val argument = argument
    /**
     * Returns Unit for every case except 2, which returns an AugmentedSkuDetails or null. Any
     * caseIndex outside 0 to 28, including negative ones, falls to the else branch.
     */
    override fun invoke(p1: Any): Any? {
        // caseIndex selects the database statement or request configuration applied to p1
        when(caseIndex){
            0->{
                val _connection = p1 as SQLiteConnection
                WorkFlowServiceDao_Impl.Companion
                // Deletes the WorkFlow rows whose workFlowID equals argument. When no row matches,
                // nothing is removed and Unit is still returned.
                val _sql: String = "DELETE FROM WorkFlow WHERE workFlowID =?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // SQLite parameter positions start at 1, so the single ? is index 1.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // One step runs the DELETE to completion, and no result row is read.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    _stmt.close()
                }
                return Unit
            }
            1->{
                val _connection = p1 as SQLiteConnection
                WorkFlowServiceItemDao_Impl.Companion
                // Follows the same pattern as case 0, but clears WorkFlowItems by parent id, so
                // all child items of one workflow go in a single statement.
                val _sql: String = "DELETE FROM WorkFlowItems WHERE workParentFlowID =?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            2->{
                val _connection = p1 as SQLiteConnection
                AugmentedSkuDetailsDao_Impl.Companion
                val _sql: String = "SELECT * FROM AugmentedSkuDetails WHERE sku = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    // Column positions are looked up by name before stepping. The query throws at
                    // once if the result lacks any of these seven columns.
                    val _columnIndexOfCanPurchase: Int = getColumnIndexOrThrow(_stmt, "canPurchase")
                    val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
                    val _result: AugmentedSkuDetails?
                    if (_stmt.step()) {
                        val _tmpCanPurchase: Boolean
                        // canPurchase is stored as an integer. 1 gives true and 0 gives false, and
                        // any other non-zero value also gives true.
                        _tmpCanPurchase = _stmt.getLong(_columnIndexOfCanPurchase).toInt() != 0
                        val _tmpSku: String
                        // sku is read without a null check. The five columns that follow map SQL
                        // NULL to Kotlin null.
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
                        val _tmpPrice: String?
                        if (_stmt.isNull(_columnIndexOfPrice)) {
                            _tmpPrice = null
                        } else {
                            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpOriginalJson: String?
                        if (_stmt.isNull(_columnIndexOfOriginalJson)) {
                            _tmpOriginalJson = null
                        } else {
                            _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
                        }
                        _result = AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpType, _tmpPrice,
                            _tmpTitle, _tmpDescription, _tmpOriginalJson)
                    } else {
                        _result = null
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed after the result is built.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // request cases attach a body built lazily from the matching form-data case
            3-> {
                val _stmt = p1 as RequestBuilder
                // Builds a nested instance with the same argument and case 12, which adds the
                // argument as a JSONString part. That instance is passed to c_2.a, and the result
                // becomes the builder's LazyBody input before applyInput is called.
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 12)))
                _stmt.applyInput(null)
                return Unit
            }
            4-> {
                val _stmt = p1 as RequestBuilder
                // Works like case 3 but nests case 16. Cases 5, 6, 7, 9, 19, 20 and 25 and the
                // else branch differ only in this number (17, 18, 11, 15, 14, 13, 23 and 24).
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 16)))
                _stmt.applyInput(null)
                return Unit
            }
            5-> {
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 17)))
                _stmt.applyInput(null)
                return Unit
            }
            6-> {
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 18)))
                _stmt.applyInput(null)
                return Unit
            }
            7-> {
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 11)))
                _stmt.applyInput(null)
                return Unit
            }
            8-> {
                val _stmt = p1 as RequestBuilder
                // Adds argument as the ids parameter and sets no body. Case 21 does exactly the
                // same.
                addParameter(_stmt, "ids", argument)
                return Unit
            }
            9-> {
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 15)))
                _stmt.applyInput(null)
                return Unit
            }
            10->{
                val _stmt = p1 as RequestBuilder
                // Adds argument under email_ids with no body. Case 22 is identical.
                addParameter(_stmt, "email_ids", argument)
                return Unit
            }
            11->{
                val _stmt = p1 as FormBuilder
                // Form cases 11 to 18, 23 and 24 all add argument as a default part named
                // JSONString. Each is the nested case of exactly one request case; for example, 11
                // is used by case 7 and 24 by the else branch.
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            12->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            13->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            14->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            15->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            16->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            17->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            18->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            19->{
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 14)))
                _stmt.applyInput(null)
                return Unit
            }
            20->{
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 13)))
                _stmt.applyInput(null)
                return Unit
            }
            21->{
                val _stmt = p1 as RequestBuilder
                addParameter(_stmt, "ids", argument)
                return Unit
            }
            22->{
                val _stmt = p1 as RequestBuilder
                addParameter(_stmt, "email_ids", argument)
                return Unit
            }
            23->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            24->{
                val _stmt = p1 as FormBuilder
                _stmt.addDefaultPart("JSONString",argument)
                return Unit
            }
            25->{
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 23)))
                _stmt.applyInput(null)
                return Unit
            }
            26 ->{
                val _stmt = p1 as RequestBuilder
                // Here the body source is a RequestBodyConfigurer built with the same argument and
                // second value 1, not a nested DaoStatementFunction. Cases 27 and 28 pass 0 and 2.
                _stmt.input = LazyBody(body = c_2.a(RequestBodyConfigurer(argument, 1)))
                _stmt.applyInput(null)
                return Unit
            }
            27 -> {
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(RequestBodyConfigurer(argument, 0)))
                _stmt.applyInput(null)
                return Unit
            }
            28 -> {
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(RequestBodyConfigurer(argument, 2)))
                _stmt.applyInput(null)
                return Unit
            }
            else-> {
                // Reached for any caseIndex other than 0 to 28. It treats p1 as a RequestBuilder
                // and takes its body from form case 24.
                val _stmt = p1 as RequestBuilder
                _stmt.input = LazyBody(body = c_2.a(DaoStatementFunction(argument, caseIndex = 24)))
                _stmt.applyInput(null)
                return Unit
            }
       }



    }
}
