package com.zoho.android.documentscanner.database.dao

import android.content.Context
import android.graphics.Bitmap
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelperLogoutCallback
import com.zoho.android.documentscanner.sync.ApiResultCallBack
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.utils.Log
import com.zoho.scanner.engine.core.android.writeJpeg
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.sign.sdk.database.ReceivedDocumentDao_Impl
import com.zoho.sign.sdk.database.RecentColorsDao_Impl
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.sync.SendMailListener
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails

// Shared single-argument callback; caseIndex selects which captured pair (receiver, argument) is used.
class DaoActionDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each case casts receiver, argument and input to the exact types its call needs. A caseIndex
     * paired with the wrong objects fails with ClassCastException only when invoked, not when
     * constructed. Any index not listed, including negatives, falls through to the recent-colors
     * insert. The DAO cases that stood here before 17 now stand written out in their DAO
     * implementations.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {

        17 -> {
            // getValue throws NoSuchElementException when no image was rendered for this filter.
            // Quality 100 is the maximum JPEG quality.
            val rgb = (receiver as Map<Filter, RgbImage>).getValue(argument as Filter)
            rgb.writeJpeg(input as File, 100)
            Unit
        }

        // Encodes the bitmap into the temporary file; the message names the target file.
        18 -> {
            // use closes the stream even when check throws. A false result from compress becomes
            // IllegalStateException, and nothing here deletes the file already opened for writing.
            FileOutputStream(input as File).use { out ->
                val ok = (receiver as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out)
                check(ok) { "JPEG encode failed: $argument" }
            }
        }

        // The callback receives the chosen WorkFlow before argument is dismissed; swapping the two
        // lines changes which runs first.
        19 -> {
            (receiver as ((WorkFlow) -> Unit)).invoke(input as WorkFlow)
            (argument as com.google.android.material.bottomsheet.BottomSheetDialogFragment).dismiss()
        }

        20 -> {
            val result = input as ApiResultCallBack
            // Only UnRegisterSuccess leads to sign-out; every other result is ignored and yields
            // Unit.
            if (result is ApiResultCallBack.UnRegisterSuccess) {
                val context = receiver as Context
                val sdk = IAMOAuth2SDK.getInstance(context)
                sdk.signOut(ZLoginHelperLogoutCallback(context, argument as ZLoginHelper.LogoutListener))
            }
            Unit
        }

        21 -> {
            // A null subscription sends nothing, and the listener is never called.
            val sub = input as APISubscription?
            if (sub != null) {
                // One request id is shared by the log line, the callback adapter and the send
                // call, so all three can be matched up.
                val rev_id = UUID.randomUUID().toString()
                Log.logDebug("DocScanSync", "API CALL : sendEmail, REQUEST ID : $rev_id")
                val sender2 = SyncExecutor(DocScanApplication.getContext())
                val si = SendMailListener(argument as ApiCallListener, rev_id)
                sender2.sendSubscriptionEmail(sub, receiver as UserDetails, si, rev_id)
            }
            Unit
        }

        28 -> ReceivedDocumentDao_Impl.insertReceivedDocuments(receiver as ReceivedDocumentDao_Impl, argument as List<DatabaseReceivedDocumentDetails>, input as SQLiteConnection)

        else -> RecentColorsDao_Impl.insertOnConnection(receiver as RecentColorsDao_Impl, argument as DatabaseRecentColors, input as SQLiteConnection)
    }
}
