/*
 * Applies one of several fixed operations, chosen by the integer given at construction, to
 * whatever receiver the caller passes to invoke, always using the same stored string. Cases 0–12
 * build multipart request bodies with a single JSONString field: each body case creates a second
 * instance with the same string and a form-filling index, and runs it inside Ktor's formData
 * block. Cases 13–21 pass the string, with a semantics receiver or a ScanFlow.State, to UI and
 * scan helpers and return their results. From case 22 on, the receiver is an open
 * SQLiteConnection: the string is bound as the only query parameter, and each prepared statement
 * is closed in a finally block. Those cases return a row list, one row, or Unit for deletes.
 */
package com.zoho.notebook_api_kit.network

import androidx.room.util.getColumnIndexOrThrow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import com.zoho.scanner.engine.ui.flow.ScanFlow
import com.zoho.scanner.engine.ui.camera.renderCameraScreen
import com.zoho.scanner.engine.ui.camera.renderCameraPreview
import com.zoho.scanner.engine.ui.review.setAccessibilityLabel
import com.zoho.scanner.engine.ui.tray.applyPageContentDescription
import com.zoho.scanner.engine.ui.tray.applySemanticsLabel
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel

/**
 * Request, form-data, UI and database blocks bound to a single string [argument],
 * selected by [caseIndex].
 */
class DbQueryAction(
    val argument: String,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Each case first casts arg to the receiver type it needs, so a null or wrongly typed receiver
     * throws before any work is done. The result is Unit for the form, body and delete cases, and
     * the helper's or query's result otherwise.
     */
    override fun invoke(arg: Any?): Any? {
        // caseIndex is never range-checked. Indices 0–27 have their own branches, and every other
        // value, including 28 and negatives, takes the else branch.
        when (caseIndex) {
            0 -> {
                // Case 1 runs this case as its formData block, and there Ktor supplies the
                // FormBuilder as receiver. Calling it directly with an HttpRequestBuilder fails
                // the cast.
                val form = arg as FormBuilder
                // The argument is stored as the value unchanged, under the fixed field name
                // JSONString.
                form.append("JSONString", argument)
                return Unit
            }

            1 -> {
                val builder = arg as HttpRequestBuilder
                // A new instance with the same argument and index 0 fills the FormBuilder that
                // formData supplies. The resulting one-part list is wrapped as multipart/form-data
                // content.
                val body = MultiPartFormDataContent(formData { DbQueryAction(argument, 0).invoke(this) })
                // Assigns the multipart content as the request body, replacing any body set
                // earlier on this builder.
                builder.setBody(body)
                return Unit
            }

            2 -> {
                val builder = arg as HttpRequestBuilder
                // Same shape as case 1, but StringArgumentAction with index 29 fills the form, so
                // the fields in this body are decided by that class and not by any case here.
                val body = MultiPartFormDataContent(formData { StringArgumentAction(argument, 29).invoke(this) })
                builder.setBody(body)
                return Unit
            }

            3 -> {
                // Cases 0, 3, 6, 8, 9 and 12 are identical form fillers. Each serves one body
                // case: 0 for 1, 3 for 5, 6 for 4, 9 for 7, 12 for 10 and 8 for 11.
                val form = arg as FormBuilder
                form.append("JSONString", argument)
                return Unit
            }

            4 -> {
                val builder = arg as HttpRequestBuilder
                // The nested index must name a form-filling case. A body case such as 4 itself
                // would cast the FormBuilder to HttpRequestBuilder and throw inside formData.
                val body = MultiPartFormDataContent(formData { DbQueryAction(argument, 6).invoke(this) })
                builder.setBody(body)
                return Unit
            }

            5 -> {
                val builder = arg as HttpRequestBuilder
                // Case 3 fills the form, giving the same single JSONString part as cases 1, 4, 10
                // and 11.
                val body = MultiPartFormDataContent(formData { DbQueryAction(argument, 3).invoke(this) })
                builder.setBody(body)
                return Unit
            }

            6 -> {
                val form = arg as FormBuilder
                form.append("JSONString", argument)
                return Unit
            }

            7 -> {
                val builder = arg as HttpRequestBuilder
                builder.parameter("action", null)
                // Apart from the parameter call above, this matches the other body cases, with
                // case 9 as its form filler.
                val body = MultiPartFormDataContent(formData { DbQueryAction(argument, 9).invoke(this) })
                builder.setBody(body)
                return Unit
            }

            8 -> {
                val form = arg as FormBuilder
                form.append("JSONString", argument)
                return Unit
            }

            9 -> {
                val form = arg as FormBuilder
                form.append("JSONString", argument)
                return Unit
            }

            10 -> {
                val builder = arg as HttpRequestBuilder
                // Case 12 fills the form. The multipart content is built anew on every invoke, so
                // each builder gets its own body object.
                val body = MultiPartFormDataContent(formData { DbQueryAction(argument, 12).invoke(this) })
                builder.setBody(body)
                return Unit
            }

            11 -> {
                val builder = arg as HttpRequestBuilder
                // Case 8 fills the form; the body again holds only the JSONString part.
                val body = MultiPartFormDataContent(formData { DbQueryAction(argument, 8).invoke(this) })
                builder.setBody(body)
                return Unit
            }

            12 -> {
                val form = arg as FormBuilder
                form.append("JSONString", argument)
                return Unit
            }

            13 -> {
                // Passes the argument and the receiver to renderCameraScreen and returns its
                // result as given. Cases 13, 14 and 19–21 need a SemanticsPropertyReceiver, the
                // receiver Compose hands to a semantics block.
                return renderCameraScreen(argument, arg as SemanticsPropertyReceiver)
            }

            14 -> {
                // Same forwarding as case 13, to renderCameraPreview.
                return renderCameraPreview(argument, arg as SemanticsPropertyReceiver)
            }

            15 -> {
                // Cases 15–18 pass the argument first and a ScanFlow.State second to a ScanFlow
                // function, and return its result unchanged. This class holds only its two
                // constructor values, so each call works on the state handed in.
                return ScanFlow.retakeState(argument, arg as ScanFlow.State)
            }

            16 -> {
                return ScanFlow.openCropState(argument, arg as ScanFlow.State)
            }

            17 -> {
                return ScanFlow.openReviewState(argument, arg as ScanFlow.State)
            }

            18 -> {
                // Same forwarding as cases 15–17, to ScanFlow.deleteState.
                return ScanFlow.deleteState(argument, arg as ScanFlow.State)
            }

            19 -> {
                // Cases 19–21 forward to three separate labelling helpers, in the same
                // argument-then-receiver order.
                return setAccessibilityLabel(argument, arg as SemanticsPropertyReceiver)
            }

            20 -> {
                return applySemanticsLabel(argument, arg as SemanticsPropertyReceiver)
            }

            21 -> {
                return applyPageContentDescription(argument, arg as SemanticsPropertyReceiver)
            }

            22 -> {
                    // The connection is used but never closed here, so it stays owned by the
                    // caller.
                    val connection = arg as SQLiteConnection
                    // Rows whose status equals the argument are left out. Under SQL comparison
                    // rules a NULL status also fails the != test, so such rows are never returned.
                    // Results come in ascending documentOrder, with ties in no defined order.
                    val _sql = "SELECT * FROM uploaddocument WHERE status != ? ORDER BY documentOrder"
                    // prepare runs before the try block, so if it throws there is no statement to
                    // close.
                    val _stmt = connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        // Parameter indices start at 1, and the argument fills the single ?
                        // placeholder.
                        _stmt.bindText(_argIndex, argument)
                        // Each lookup throws if the named column is absent from the result, which
                        // stops the read before any row is stepped; the finally block still closes
                        // the statement.
                        val _columnIndexOfLocalId = getColumnIndexOrThrow(_stmt, "localId")
                        val _columnIndexOfDocumentId = getColumnIndexOrThrow(_stmt, "documentId")
                        val _columnIndexOfDocumentName = getColumnIndexOrThrow(_stmt, "documentName")
                        val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                        val _columnIndexOfDocumentSize = getColumnIndexOrThrow(_stmt, "documentSize")
                        val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                        val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
                        val _columnIndexOfUriString = getColumnIndexOrThrow(_stmt, "uriString")
                        val _columnIndexOfDocumentOrder =
                            getColumnIndexOrThrow(_stmt, "documentOrder")
                        val _columnIndexOfPassword = getColumnIndexOrThrow(_stmt, "password")
                        val _columnIndexOfTotalPages = getColumnIndexOrThrow(_stmt, "totalPages")
                        val _columnIndexOfReplacingDocumentId =
                            getColumnIndexOrThrow(_stmt, "replacingDocumentId")
                        val _columnIndexOfIsReplacingDocument =
                            getColumnIndexOrThrow(_stmt, "isReplacingDocument")
                        val _columnIndexOfDeleteAndReplace =
                            getColumnIndexOrThrow(_stmt, "deleteAndReplace")
                        val _columnIndexOfErrorMessage = getColumnIndexOrThrow(_stmt, "errorMessage")
                        // If no row matches, the list stays empty; it is never null.
                        val _result = ArrayList<DatabaseUploadDocumentModel>()
                        // step moves to the next row and returns false after the last one, so
                        // every matching row becomes one model in query order.
                        while (_stmt.step()) {
                            // Only thumbnail, uriString and password are checked for NULL and
                            // become null; the other text columns are read directly. Integer
                            // columns are read as Long and narrowed with toInt, which keeps the
                            // low 32 bits: 4294967297 becomes 1. For the two flag columns, 0 gives
                            // false and 1 or 2 give true.
                            val _item: DatabaseUploadDocumentModel = DatabaseUploadDocumentModel(
                                localId = _stmt.getText(_columnIndexOfLocalId),
                                documentId = _stmt.getText(_columnIndexOfDocumentId),
                                documentName = _stmt.getText(_columnIndexOfDocumentName),
                                thumbnail = if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getText(
                                    _columnIndexOfThumbnail
                                ),
                                documentSize = _stmt.getLong(_columnIndexOfDocumentSize),
                                progress = _stmt.getLong(_columnIndexOfProgress).toInt(),
                                status = _stmt.getText(_columnIndexOfStatus),
                                fileType = _stmt.getText(_columnIndexOfFileType),
                                uriString = if (_stmt.isNull(_columnIndexOfUriString)) null else _stmt.getText(
                                    _columnIndexOfUriString
                                ),
                                documentOrder = _stmt.getLong(_columnIndexOfDocumentOrder)
                                    .toInt(),
                                password = if (_stmt.isNull(_columnIndexOfPassword)) null else _stmt.getText(
                                    _columnIndexOfPassword
                                ),
                                totalPages = _stmt.getLong(_columnIndexOfTotalPages)
                                    .toInt(),
                                replacingDocumentId = _stmt.getText(_columnIndexOfReplacingDocumentId),
                                isReplacingDocument = _stmt.getLong(_columnIndexOfIsReplacingDocument)
                                    .toInt() != 0,
                                deleteAndReplace = _stmt.getLong(_columnIndexOfDeleteAndReplace)
                                    .toInt() != 0,
                                errorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                            )
                            _result.add(_item)
                        }
                        // Returning inside try still runs the finally block, so the statement is
                        // closed before the list reaches the caller.
                        return _result
                    } finally {
                        // Runs on every exit path, including a throwing column lookup or a failing
                        // step.
                        _stmt.close()
                    }
                }

            23 -> {
                    val connection = arg as SQLiteConnection
                    // Removes every row whose localId equals the argument. If none matches, the
                    // statement still completes, and the case returns Unit without reporting how
                    // many rows were removed.
                    val _sql = "DELETE FROM uploaddocument WHERE localId = ?"
                    val _stmt = connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, argument)
                        // A single step executes the DELETE completely, since it produces no rows.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                    return Unit
                }

            24 -> {
                    val connection = arg as SQLiteConnection
                    // Uses the same column mapping as case 22, but reads only the first row; any
                    // further rows with this localId are ignored.
                    val _sql = "SELECT * FROM uploaddocument WHERE localId = ?"
                    val _stmt = connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, argument)
                        val _columnIndexOfLocalId = getColumnIndexOrThrow(_stmt, "localId")
                        val _columnIndexOfDocumentId = getColumnIndexOrThrow(_stmt, "documentId")
                        val _columnIndexOfDocumentName = getColumnIndexOrThrow(_stmt, "documentName")
                        val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                        val _columnIndexOfDocumentSize = getColumnIndexOrThrow(_stmt, "documentSize")
                        val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                        val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
                        val _columnIndexOfUriString = getColumnIndexOrThrow(_stmt, "uriString")
                        val _columnIndexOfDocumentOrder =
                            getColumnIndexOrThrow(_stmt, "documentOrder")
                        val _columnIndexOfPassword = getColumnIndexOrThrow(_stmt, "password")
                        val _columnIndexOfTotalPages = getColumnIndexOrThrow(_stmt, "totalPages")
                        val _columnIndexOfReplacingDocumentId =
                            getColumnIndexOrThrow(_stmt, "replacingDocumentId")
                        val _columnIndexOfIsReplacingDocument =
                            getColumnIndexOrThrow(_stmt, "isReplacingDocument")
                        val _columnIndexOfDeleteAndReplace =
                            getColumnIndexOrThrow(_stmt, "deleteAndReplace")
                        val _columnIndexOfErrorMessage = getColumnIndexOrThrow(_stmt, "errorMessage")
                        // This is nullable because null is the answer when no row matches, whereas
                        // case 26 throws instead.
                        val _result: DatabaseUploadDocumentModel?
                        if (_stmt.step()) {
                            val _tmpLocalId: String
                            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                            val _tmpDocumentId: String
                            _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
                            val _tmpDocumentName: String
                            _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
                            val _tmpThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                            }
                            val _tmpDocumentSize: Long
                            _tmpDocumentSize = _stmt.getLong(_columnIndexOfDocumentSize)
                            val _tmpProgress: Int
                            _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                            val _tmpStatus: String
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                            val _tmpFileType: String
                            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                            val _tmpUriString: String?
                            if (_stmt.isNull(_columnIndexOfUriString)) {
                                _tmpUriString = null
                            } else {
                                _tmpUriString = _stmt.getText(_columnIndexOfUriString)
                            }
                            val _tmpDocumentOrder: Int
                            _tmpDocumentOrder = _stmt.getLong(_columnIndexOfDocumentOrder).toInt()
                            val _tmpPassword: String?
                            if (_stmt.isNull(_columnIndexOfPassword)) {
                                _tmpPassword = null
                            } else {
                                _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                            }
                            val _tmpTotalPages: Int
                            _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
                            val _tmpReplacingDocumentId: String
                            _tmpReplacingDocumentId = _stmt.getText(_columnIndexOfReplacingDocumentId)
                            val _tmpIsReplacingDocument: Boolean
                            val _tmp: Int
                            // Raw flag value before conversion: 0 becomes false and 1 becomes
                            // true, as in case 22.
                            _tmp = _stmt.getLong(_columnIndexOfIsReplacingDocument).toInt()
                            _tmpIsReplacingDocument = _tmp != 0
                            val _tmpDeleteAndReplace: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_columnIndexOfDeleteAndReplace).toInt()
                            _tmpDeleteAndReplace = _tmp_1 != 0
                            val _tmpErrorMessage: String
                            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                            // Arguments are passed by position, so their order must match the
                            // DatabaseUploadDocumentModel constructor. Case 22 passes the same
                            // values by name.
                            _result = DatabaseUploadDocumentModel(
                                _tmpLocalId,
                                _tmpDocumentId,
                                _tmpDocumentName,
                                _tmpThumbnail,
                                _tmpDocumentSize,
                                _tmpProgress,
                                _tmpStatus,
                                _tmpFileType,
                                _tmpUriString,
                                _tmpDocumentOrder,
                                _tmpPassword,
                                _tmpTotalPages,
                                _tmpReplacingDocumentId,
                                _tmpIsReplacingDocument,
                                _tmpDeleteAndReplace,
                                _tmpErrorMessage
                            )
                        } else {
                            // No row has this localId.
                            _result = null
                        }
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }

            25 -> {
                    val connection = arg as SQLiteConnection
                    // Deletes every row with this documentId, however many match, and returns Unit
                    // without reporting a count.
                    val _sql = "DELETE FROM uploaddocument WHERE documentId = ?"
                    val _stmt = connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, argument)
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                    return Unit
                }

            26 -> {
                    val connection = arg as SQLiteConnection
                    // Lookup by documentId that requires a row; only the first match is mapped.
                    val _sql = "SELECT * FROM uploaddocument WHERE documentId = ?"
                    val _stmt = connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, argument)
                        val _columnIndexOfLocalId = getColumnIndexOrThrow(_stmt, "localId")
                        val _columnIndexOfDocumentId = getColumnIndexOrThrow(_stmt, "documentId")
                        val _columnIndexOfDocumentName = getColumnIndexOrThrow(_stmt, "documentName")
                        val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                        val _columnIndexOfDocumentSize = getColumnIndexOrThrow(_stmt, "documentSize")
                        val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                        val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
                        val _columnIndexOfUriString = getColumnIndexOrThrow(_stmt, "uriString")
                        val _columnIndexOfDocumentOrder =
                            getColumnIndexOrThrow(_stmt, "documentOrder")
                        val _columnIndexOfPassword = getColumnIndexOrThrow(_stmt, "password")
                        val _columnIndexOfTotalPages = getColumnIndexOrThrow(_stmt, "totalPages")
                        val _columnIndexOfReplacingDocumentId =
                            getColumnIndexOrThrow(_stmt, "replacingDocumentId")
                        val _columnIndexOfIsReplacingDocument =
                            getColumnIndexOrThrow(_stmt, "isReplacingDocument")
                        val _columnIndexOfDeleteAndReplace =
                            getColumnIndexOrThrow(_stmt, "deleteAndReplace")
                        val _columnIndexOfErrorMessage = getColumnIndexOrThrow(_stmt, "errorMessage")
                        // This is non-null because the else branch throws instead of assigning, so
                        // every path that reaches the return has set a value.
                        val _result: DatabaseUploadDocumentModel
                        if (_stmt.step()) {
                            val _tmpLocalId: String
                            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                            val _tmpDocumentId: String
                            _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
                            val _tmpDocumentName: String
                            _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
                            val _tmpThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                            }
                            val _tmpDocumentSize: Long
                            _tmpDocumentSize = _stmt.getLong(_columnIndexOfDocumentSize)
                            val _tmpProgress: Int
                            _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                            val _tmpStatus: String
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                            val _tmpFileType: String
                            _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                            val _tmpUriString: String?
                            if (_stmt.isNull(_columnIndexOfUriString)) {
                                _tmpUriString = null
                            } else {
                                _tmpUriString = _stmt.getText(_columnIndexOfUriString)
                            }
                            val _tmpDocumentOrder: Int
                            _tmpDocumentOrder = _stmt.getLong(_columnIndexOfDocumentOrder).toInt()
                            val _tmpPassword: String?
                            if (_stmt.isNull(_columnIndexOfPassword)) {
                                _tmpPassword = null
                            } else {
                                _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                            }
                            val _tmpTotalPages: Int
                            _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
                            val _tmpReplacingDocumentId: String
                            _tmpReplacingDocumentId = _stmt.getText(_columnIndexOfReplacingDocumentId)
                            val _tmpIsReplacingDocument: Boolean
                            val _tmp: Int
                            _tmp = _stmt.getLong(_columnIndexOfIsReplacingDocument).toInt()
                            _tmpIsReplacingDocument = _tmp != 0
                            val _tmpDeleteAndReplace: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_columnIndexOfDeleteAndReplace).toInt()
                            _tmpDeleteAndReplace = _tmp_1 != 0
                            val _tmpErrorMessage: String
                            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                            _result = DatabaseUploadDocumentModel(
                                _tmpLocalId,
                                _tmpDocumentId,
                                _tmpDocumentName,
                                _tmpThumbnail,
                                _tmpDocumentSize,
                                _tmpProgress,
                                _tmpStatus,
                                _tmpFileType,
                                _tmpUriString,
                                _tmpDocumentOrder,
                                _tmpPassword,
                                _tmpTotalPages,
                                _tmpReplacingDocumentId,
                                _tmpIsReplacingDocument,
                                _tmpDeleteAndReplace,
                                _tmpErrorMessage
                            )
                        } else {
                            // error throws IllegalStateException with this message. The finally
                            // block below still closes the statement before the exception leaves
                            // invoke.
                            error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.zoho.sign.sdk.database.DatabaseUploadDocumentModel'.")
                        }
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }

            27 -> {
                val connection = arg as SQLiteConnection
                // Targets the user table instead of uploaddocument, and removes every row whose
                // ZUID equals the argument.
                val _sql = "DELETE FROM user WHERE ZUID = ?"
                val _stmt = connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    // One step executes the delete; the number of removed rows is not read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit

            }

            else -> {
                // Reached for caseIndex 28 and every unlisted index. With an SQLiteConnection it
                // deletes rows; any other receiver fails the cast.
                val connection = arg as SQLiteConnection
                // Removes every zsSDKAttachment row whose attachmentId equals the argument.
                val _sql = "DELETE FROM zsSDKAttachment WHERE attachmentId = ?"
                val _stmt = connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns Unit whether or not any row was deleted.
                return Unit
            }
        }
    }
}
