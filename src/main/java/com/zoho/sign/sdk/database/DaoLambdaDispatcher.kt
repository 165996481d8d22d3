package com.zoho.sign.sdk.database

import android.os.Bundle
import backcallback.CallbackRegistration
import backcallback.CallbackWrapper
import backpress.HandleWrapper
import client.RequestBuilder
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.dao.RoomQueryDispatcher
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.fragment.ZSSDKForwardRequestBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKKBAAuthenticationFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKForwardRequestViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKKBAAuthenticationViewModel
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import connector.ConnectorViewSupplier
import content.HeaderSource
import headers.ApplierScope
import app.network.model.DispatchFunction
import app.network.model.HeaderBuilder
import jsbridge.RequestParams
import jsbridge.ScreenConfig
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import okhttp3.OkHttpClient
import okhttp3.internal.cache.DiskLruCache
import registry.CallbackRegistry
import sqlite.SqliteConnection
import java.io.IOException

/**
 * Runs one of several single-argument callbacks, chosen by [type].
 *
 * @property type Selects the callback to run.
 * @property receiver First captured value.
 * @property argument Second captured value.
 */
class DaoLambdaDispatcher(
    private val type: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : (Any?) -> Any? {

    /**
     * All casts are unchecked against the constructor values. A type paired with the wrong
     * receiver or argument throws ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 -> RequestFolderDao_Impl.upsertOnConnection(
                receiver as RequestFolderDao_Impl,
                argument as List<DatabaseRequestFolderModel>,
                p1 as SqliteConnection,
            )
            1 -> {
                val ids = argument as List<*>
                // Placeholders in receiver's SQL are bound from index 1 in list order. The count
                // of ids must equal the count of ? marks, and each id must be a String.
                val statement = (p1 as SqliteConnection).prepare(receiver as String)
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
            2 -> UploadDocumentDao_Impl.upsertInTransaction(
                receiver as UploadDocumentDao_Impl,
                argument as DatabaseUploadDocumentModel,
                p1 as SqliteConnection,
            )
            3 -> UploadDocumentDao_Impl.upsertAllInTransaction(
                receiver as UploadDocumentDao_Impl,
                argument as List<DatabaseUploadDocumentModel>,
                p1 as SqliteConnection,
            )
            4 -> UserDao_Impl.insertUserOnConnection(
                receiver as UserDao_Impl,
                argument as DatabaseUser,
                p1 as SqliteConnection,
            )
            5 -> UserSettingsDao_Impl.insertOnConnection(
                receiver as UserSettingsDao_Impl,
                argument as DatabaseUserSettings,
                p1 as SqliteConnection,
            )
            // Unlike the other DAO cases, receiver is the String key and argument is the DAO.
            6 -> ZSSDKAttachmentDao_Impl.findAttachmentByLocalId(
                receiver as String,
                argument as ZSSDKAttachmentDao_Impl,
                p1 as SqliteConnection,
            )
            7 -> ZSSDKAttachmentDao_Impl.upsertAllAttachments(
                receiver as ZSSDKAttachmentDao_Impl,
                argument as List<DatabaseAttachmentModel>,
                p1 as SqliteConnection,
            )
            8 -> ZSSDKAttachmentDao_Impl.upsertAttachment(
                receiver as ZSSDKAttachmentDao_Impl,
                argument as DatabaseAttachmentModel,
                p1 as SqliteConnection,
            )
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
            10 -> ZSSDKForwardRequestBottomSheetDialogFragment.handleNetworkState(
                receiver as ZSSDKForwardRequestBottomSheetDialogFragment,
                argument as ZSSDKForwardRequestViewModel,
                p1 as NetworkState,
            )

            11 -> ZSSDKKBAAuthenticationFragment.handleNetworkState(
                receiver as ZSSDKKBAAuthenticationFragment,
                argument as ZSSDKKBAAuthenticationViewModel,
                p1 as NetworkState,
            )

            12 -> ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.applyContactSuggestions(
                receiver as ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment,
                argument as ZSSDKAddRecipientViewModel,
                p1 as List<*>,
            )

            13 -> {
                val supplier = receiver as ConnectorViewSupplier
                val registry = supplier.api
                val registration = argument as CallbackRegistration
                // Prefers supplier.api. If api is null, legacy must be present, or this throws
                // IllegalStateException.
                if (registry != null) {
                    CallbackRegistry.add(registry, registration.handle)
                } else {
                    val owner = supplier.legacy ?: throw IllegalStateException("Unreachable")
                    val callback = registration.onBackPressedCallback
                    val handle = callback.register(HandleWrapper(null, callback))
                    CallbackRegistry.add(owner.registry, handle)
                }
                CallbackWrapper(0, supplier, registration)
            }

            14 -> `SequencesKt___SequencesKt$minus$1`.a(
                receiver as Ref.BooleanRef,
                argument,
                p1,
            )

            15 -> {
                val builder = p1 as RequestBuilder
                (receiver as Function1<RequestBuilder, Unit>).invoke(builder)
                (argument as RoomQueryDispatcher).invoke(builder)
                Unit
            }

            16 -> {
                val input = p1 as String
                val callbackId = (argument as RequestParams).callbackId
                // Gson encodes the input as a quoted, escaped JSON string, so for example He said
                // "hi" becomes "He said \"hi\"" and can be placed directly into the script.
                // callbackId is interpolated without encoding.
                val inputLiteral = Gson().toJson(input)
                (receiver as ScreenConfig).webView?.evaluateJavascript("window.kmpJsBridge.onCallback($callbackId, $inputLiteral)")
                Unit
            }
            17 -> DiskLruCache.Editor.a(receiver as DiskLruCache, argument as DiskLruCache.Editor, p1 as IOException)
            18 -> {
                val builder = p1 as HeaderBuilder
                (receiver as ApplierScope).forEachValue(DispatchFunction(builder, 2))
                (argument as HeaderSource).headers().forEachValue(DispatchFunction(builder, 2))
                Unit
            }
            else ->  {
                // Every type outside 0 to 18 lands here, and then p1 must be an
                // OkHttpClient.Builder.
                val builder = p1 as OkHttpClient.Builder
                (receiver as Function1<OkHttpClient.Builder, Unit>).invoke(builder)
                (argument as RoomQueryDispatcher).invoke(builder)
                Unit
            }
        }
}
