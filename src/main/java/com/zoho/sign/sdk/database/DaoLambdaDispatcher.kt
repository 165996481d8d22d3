package com.zoho.sign.sdk.database

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.database.dao.RoomQueryDispatcher
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import okhttp3.OkHttpClient

/**
 * Runs one of several single-argument callbacks, chosen by [type]. Of the lambdas merged into this
 * class only those the tree constructs stand here: the folder upsert (0), the id query (1), the
 * editor's menu-ready observer (9) and the client builder (any other type).
 *
 * @property type Selects the callback to run.
 * @property receiver First captured value.
 * @property argument Second captured value.
 */
class DaoLambdaDispatcher(
    private val type: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : (Any?) -> Any?, Observer<Any?> {

    /** As an observer (the editor's menu-ready LiveData), the value is handed to [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }


    /**
     * All casts are unchecked against the constructor values. A type paired with the wrong
     * receiver or argument throws ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 -> RequestFolderDao_Impl.upsertOnConnection(
                receiver as RequestFolderDao_Impl,
                argument as List<DatabaseRequestFolder>,
                p1 as SQLiteConnection,
            )
            1 -> {
                val ids = argument as List<*>
                // Placeholders in receiver's SQL are bound from index 1 in list order. The count
                // of ids must equal the count of ? marks, and each id must be a String.
                val statement = (p1 as SQLiteConnection).prepare(receiver as String)
                try {
                    var index = 1
                    for (id in ids) {
                        statement.bindText(index, id as String)
                        index++
                    }
                    val result = ArrayList<Long>()
                    // Collects column 0 of every result row as a Long. A query with no rows
                    // returns an empty list.
                    while (statement.step()) {
                        result.add(statement.getLong(0))
                    }
                    result
                } finally {
                    // Closed in finally, so a failed bind or step still releases the statement.
                    statement.close()
                }
            }
            9 -> {
                val isUserAccountAvailable = p1 as Boolean
                // Acts only when p1 is true and receiver is a null Bundle. Otherwise it returns
                // Unit without loading anything.
                if (isUserAccountAvailable && (receiver as Bundle?) == null) {
                    (argument as ZSSDKEditorActivity).run {
                        if (editorViewModel.isDataLoaded()) {
                            loadSupportViewData()
                        } else {
                            editorViewModel.loadData()
                        }
                    }
                }
                Unit
            }
            else ->  {
                // Every other type lands here, and then p1 must be an OkHttpClient.Builder.
                val builder = p1 as OkHttpClient.Builder
                (receiver as Function1<OkHttpClient.Builder, Unit>).invoke(builder)
                (argument as RoomQueryDispatcher).invoke(builder)
                Unit
            }
        }
}
