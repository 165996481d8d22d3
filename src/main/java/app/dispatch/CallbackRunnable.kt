/*
 * Runs one of several unrelated callbacks, chosen by kind, when posted as a Runnable. The
 * constructor stores target, index, argument and kind; run copies them into locals and casts
 * target and argument to the types that kind expects, so a mismatched pairing fails with a
 * ClassCastException when the task runs. Depending on the kind, index is an adapter position, a
 * request code or a flag value.
 */
package app.dispatch

import activity.JsonRequestBody

import androidx.camera.core.impl.m
import androidx.camera.core.impl.x_2

import android.content.Intent
import android.content.IntentSender

import com.zoho.android.documentscanner.applock.biometric.BiometricPrintHandler
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.documentList.ContactListAdapter
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.fragments.PageType

import contract.ConnectorViewSupplier

import forwarding.ResultForwarder

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.internal.Ref

import result.RequestBody4

import tables.PageTable

import events.PendingRequest
import events.UpdateEvent

class CallbackRunnable(
    val index: Int,
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Takes target before index; both constructors build the same object.
     */
    constructor(target: Any?, index: Int, argument: Any?, kind: Int) : this(index, target, argument, kind)

    override fun run() {
        val arg = argument
        val position = index
        val receiver = target
        when (kind) {
            0 -> BiometricPrintHandler.dispatchError(position, receiver as BiometricPrintHandler, arg as CharSequence)
            // Kind 1 passes the argument as the change payload and uses "profile_image" when the
            // argument is null.
            1 -> (receiver as ContactListAdapter).notifyItemChanged(
                position,
                (arg as String?) ?: "profile_image"
            )
            2 -> {
                // Kind 2 moves an adapter item from index to the number held in the reference. For
                // example, index 2 with element 5 moves the item at position 2 to position 5.
                val moveTarget = receiver as Ref.ObjectRef<*>
                if (position >= (moveTarget.element as Number).toInt()) {
                    (moveTarget.element as Number).toInt()
                }
                if (position < (moveTarget.element as Number).toInt()) {
                    (moveTarget.element as Number).toInt()
                }
                (arg as PageEditFragment).documentImageAdapter
                    .notifyItemMoved(position, (moveTarget.element as Number).toInt())
            }
            // Kind 3 refreshes the edited page. It flags the page and the document as modified,
            // redraws the item at index, shows the page's type label, and closes the progress
            // dialog last.
            3 -> (receiver as PageEditFragment).run {
                markPageModified()
                markDocumentModified()
                documentImageAdapter.notifyItemChanged(position)
                val page = arg as Page
                // The page's OCR type is compared, ignoring case, against each type's API value in
                // turn, and the first match picks the label; a value that matches none shows the
                // Document label.
                if (page.ocrPageType.equals(PageType.Document(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.Document(0).uiValue)
                } else if (page.ocrPageType.equals(PageType.Table(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.Table(0).uiValue)
                } else if (page.ocrPageType.equals(PageType.Receipt(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.Receipt(0).uiValue)
                } else if (page.ocrPageType.equals(PageType.Handwritten(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.Handwritten(0).uiValue)
                } else if (page.ocrPageType.equals(PageType.BusinessCard(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.BusinessCard(0).uiValue)
                } else if (page.ocrPageType.equals(PageType.Form(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.Form(0).uiValue)
                } else if (page.ocrPageType.equals(PageType.IDCard(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.IDCard(0).uiValue)
                } else if (page.ocrPageType.equals(PageType.Others(0).apiValue, ignoreCase = true)) {
                    mBinding.type.setText(PageType.Others(0).uiValue)
                } else {
                    mBinding.type.setText(PageType.Document(0).uiValue)
                }
                dismissProgressDialog()
            }
            4 -> {
                // Kind 4 delivers an activity result. Index is the request code, and a code with
                // no stored key is ignored.
                val result = arg as ConnectorViewSupplier?
                val registry: RequestBody4 = receiver as JsonRequestBody
                val key = registry.keysByRequestCode.get(position) as String?
                if (key != null) {
                    val entry = registry.callbacksByKey[key]
                    val callback = entry?.callback
                    // Once a key is found, the result must be non-null, because its payload is
                    // read without a check.
                    val value = result!!.payload
                    if (callback == null) {
                        // No callback registered yet: keep the result until one is.
                        registry.cachedResults.remove(key)
                        registry.pendingResults.put(key, value)
                    } else {
                        // A registered callback is called only if the key was still marked as
                        // launched. The removal clears that mark, so a second result for the same
                        // key is not delivered unless the key is marked again.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
            }
            // Kind 5 reports a failed IntentSender launch as result code 0 for request code index,
            // with the exception attached to the intent.
            5 -> (receiver as JsonRequestBody).dispatchResult(
                position, 0, Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        arg as IntentSender.SendIntentException?
                    )
            )
            6 -> (receiver as m).c(position, arg as PageTable?)
            7 -> (receiver as m).b(position, arg as x_2?)
            8 -> (receiver as ResultForwarder).listener.deliver(position, arg as Serializable?)
            else -> (receiver as CopyOnWriteArraySet<PendingRequest>).forEach { request: PendingRequest ->
                if (!request.released) {
                    // Every other kind walks a snapshot of the pending-request set and skips
                    // released requests. An index of -1 adds no flag, but the request is still
                    // marked pending and the update event still runs on its value.
                    if (position != -1) {
                        request.flags.add(position)
                    }
                    request.pending = true
                    (arg as UpdateEvent)(request.value)
                }
            }
        }
    }
}
