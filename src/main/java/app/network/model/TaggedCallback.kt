/*
 * Packs a deferred action and its two captured values into one function object, and the integer
 * tag picks the action when the object is invoked. Each branch casts first and second to the types
 * that its tag expects, so a tag paired with values of other types fails with ClassCastException.
 * Some branches return a result, such as the path string for tag 0, true for tag 1 or a delegate's
 * return value. The others return Unit after side effects such as removing listeners, starting
 * activities or updating view models. Url uses tag 0 to compute its encoded path lazily.
 */
package app.network.model

import K0.G0_2
import K0.R1_2
import K0.w0_2
import N0.Q0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.FileProvider
import kotlinx.serialization.KSerializer
import androidx.fragment.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import com.zoho.android.documentscanner.activities.merge.DocumentMerger
import com.zoho.android.documentscanner.compose.NavigationSignInCallback
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.elements.GlobalLayoutListener
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.scanengine.EngineCropView
import com.zoho.android.documentscanner.scanengine.PageFiles
import com.zoho.android.documentscanner.scanengine.ScanEngineCallback
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel
import com.zoho.android.documentscanner.viewmodels.FeedbackAttachment
import com.zoho.android.documentscanner.viewmodels.LanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsAction
import com.zoho.android.documentscanner.viewmodels.SettingsClickListener
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.core.render.PaperModel
import com.zoho.scanner.engine.core.session.ScanSession
import com.zoho.scanner.engine.detect.StillPageFinder
import com.zoho.scanner.engine.ui.crop.CropState
import com.zoho.scanner.engine.ui.crop.applyCropChange
import com.zoho.scanner.engine.ui.review.selectFilter
import com.zoho.scanner.engine.ui.tray.openSession
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.hideSoftKeyboard
import java.io.File
import androidx.collection.ScatterSet

/**
 * first and second are read only inside invoke, and what each one holds depends entirely on tag.
 */
class TaggedCallback(val tag: Int, val first: Any?, val second: Any?) : () -> Any? {

    // `tag` selects which deferred action runs on the two captured values.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Tags outside 0 to 28, negative ones included, fall to the last branch, which returns the
        // descriptor of the serializer in first and does not read second.
        return when (tag) {
            0 -> {
                if (!(first as ArrayList<*>).isEmpty()) {
                    val url = second as Url
                    val start = url.urlString.indexOf('/', url.protocol.name.length + 3)
                    // A start of -1 means no '/' follows the authority, so the result falls back
                    // to an empty string.
                    if (start != -1) {
                        val s = url.urlString
                        val end = s.indexOfAny(charArrayOf('?', '#'), start)
                        if (end == -1) {
                            return s.substring(start)
                        }
                        return s.substring(start, end)
                    }
                }
                ""
            }
            // Runs the captured no-argument action, then returns true.
            1 -> {
                (first as () -> Unit).invoke()
                if ("PrimaryNotEditable" == "PrimaryEditable") {
                    (second as SoftwareKeyboardController?)?.hide()
                }
                true
            }
            2 -> {
                val holder = second as G0_2
                val current = holder.a
                val item = first as R1_2
                // The check uses equals, not identity, so an item equal to holder.a skips both the
                // removal and the call on c.
                if (item != current) {
                    holder.b.removeAll(w0_2(item, 2))
                    holder.c?.c()
                }
                Unit
            }
            3 -> {
                val listener = first as L0.m
                val manager = second as AccessibilityManager
                // The state change listener is always removed, and the touch exploration listener
                // only when it is present.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.b
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // Removing the services listener is guarded by API level 33 because that
                // AccessibilityManager method exists only from that level on.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.c
                    if (servicesListener != null) {
                        manager.removeAccessibilityServicesStateChangeListener(servicesListener)
                    }
                }
                Unit
            }
            4 -> {
                if (((first as uc.c_2).b as X0.a_2).get() == 0) {
                    (second as N0.G0_2).invoke()
                }
                Unit
            }
            5 -> {
                // Visit every element of the set.
                (first as ScatterSet<Any?>).forEach { element -> ((second as N0.z_2) as N0.s_2).z(element) }
                Unit
            }
            6 -> {
                // Find the group or slot holding `second`, then collect the path leading to it.
                var found: c1.n_2? = null
                // The reader opened here is closed in the finally block even if the search throws,
                // and a separate reader is opened later to build the path.
                val composer = (first as c1.i_2).a
                val table = composer.c
                val reader = table.U()
                var group = 0
                try {
                    // Groups are scanned in index order and the first match wins. A group's node
                    // is tested before its slots, and a match on the node records a null slot.
                    search@ while (group < table.e) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            // Matching is by identity, either directly or through a Q0_2 whose a()
                            // returns second.
                            if (node === second || (node as? Q0_2)?.a() === second) {
                                found = c1.n_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = Q0.j_2.b(group, groups)
                        val next = group + 1
                        // The slot count is the next group's slot start, read from offset 4 of its
                        // five-int record, minus this group's start. The last group uses reader.e
                        // instead of a next start. For example, a start of 10 and a next start of
                        // 14 give 4 slots, indices 0 to 3.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? Q0_2)?.a() === second) {
                                found = c1.n_2(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.c()
                }
                // When nothing matched, the path is empty. Otherwise the path to the found group
                // and slot is followed by composer.I(), and the result is paired with composer.C.
                val path = if (found != null) {
                    val foundGroup = found.a
                    val foundSlot = found.b
                    val pathReader = table.U()
                    val prefix = try {
                        c1.c_2.c(pathReader, foundGroup, foundSlot)
                    } finally {
                        pathReader.c()
                    }
                    prefix.plus(composer.I())
                } else {
                    emptyList()
                }
                c1.a_2(path, composer.C)
            }
            7 -> {
                val merger = first as DocumentMerger
                // Reports the merged document and the captured page list to the merger's listener.
                val listener = merger.mergeListener()
                val document = DocumentMerger.documentOf(merger)
                val pages = second as List<*>
                listener.onMergeComplete(document, pages)
                Unit
            }
            8 -> {
                val activity = first as SettingsActivityV2
                // prepareSignIn runs before sign-in starts, and the callback receives both the
                // activity and the settings view model.
                activity.prepareSignIn()
                val callback = NavigationSignInCallback(activity, second as SettingsViewModel)
                ZLoginHelper.signIn(activity, callback)
                Unit
            }
            9 -> {
                (first as ViewTreeObserver).removeOnGlobalLayoutListener(second as GlobalLayoutListener)
                Unit
            }
            10 -> {
                val uri = (first as AppFeedbackViewModel).feedbackLogUri()
                // Nothing happens when the log uri has no path or when no file exists at that
                // path.
                if (!TextUtils.isEmpty(uri.path)) {
                    if (File(uri.path!!).exists()) {
                        val file = File(uri.path!!)
                        val context = second as Context
                        // The file is shared through a content uri from FileProvider under this
                        // authority, then viewed as HTML through a chooser.
                        val contentUri = FileProvider.getUriForFile(context, "com.example.documentscanner.provider", file)
                        val intent = Intent("android.intent.action.VIEW")
                        intent.setDataAndType(contentUri, "text/html")
                        intent.addFlags(1)
                        context.startActivity(Intent.createChooser(intent, context.getString(2131953079)))
                    }
                }
                Unit
            }
            // Removes the first attachment equal to second, and an attachment that is not in the
            // list leaves it unchanged.
            11 -> {
                (first as MutableList<FeedbackAttachment>).remove(second as FeedbackAttachment)
                Unit
            }
            12 -> {
                val context = first as Context
                // Builds a package uri for this app so that the settings screen opens on its own
                // details page. second is called with true after the activity is started.
                val uri = Uri.fromParts("package", context.packageName, null)
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                intent.addFlags(268435456)
                intent.addFlags(67108864)
                context.startActivity(intent)
                (second as (Boolean) -> Any?).invoke(true)
                Unit
            }
            // Confirms the OCR language choice before the state flag is set to false, and tag 15
            // does the same for the other language list.
            13 -> {
                (first as OcrLanguageListViewModel).confirmSelection()
                (second as MutableState<Boolean>).value = false
                Unit
            }
            14 -> {
                val action = SettingsAction.E_SIGN
                // A missing sign feature counts as disabled, so the click is sent with false.
                val featureEnabled = (second as SubscriptionManager).getSignDocumentsFeature()?.featureEnabled ?: false
                val click = SettingsClickListener.OnClick(action, featureEnabled)
                (first as SettingsViewModel).handleClick(click)
                Unit
            }
            15 -> {
                (first as LanguageListViewModel).confirmSelection()
                (second as MutableState<Boolean>).value = false
                Unit
            }
            // Passes the captured string to the captured one-argument function.
            16 -> {
                (first as (String) -> Any?).invoke(second as String)
                Unit
            }
            // Tags 17, 18, 21, 22 to 25 and 28 return whatever their delegate returns, so their
            // results are not Unit as in the other branches.
            17 -> EditFromPreviewActivity.onPreviewLayout(first as EditFromPreviewActivity, second as LinearLayout)
            18 -> {
                val processor = second as CustomBillingProcessor
                CustomBillingProcessor.initBilling(first as Context, processor)
            }
            19 -> {
                val pageCallback = ScanEngineCallback(0, second as Map<*, *>)
                PageFiles.load(first as File, pageCallback)
                Unit
            }
            20 -> {
                (first as EngineCropView).cropState = second as CropState
                Unit
            }
            21 -> {
                val model = second as PaperModel
                PaperModel.process(first as RgbImage, model)
            }
            22 -> StillPageFinder.detect(first as StillPageFinder, second as RgbImage)
            23 -> applyCropChange(first as Function2<Any?, Any?, Any?>, second as CropState)
            24 -> selectFilter(first as Function1<Any?, Any?>, second as Filter)
            25 -> openSession(first as Function1<Any?, Any?>, second as ScanSession)
            26 -> {
                // Both steps are skipped for a null model. Otherwise the status is set to the
                // protected-file failure status before the view model is asked to update the
                // attachment.
                val model = first as DomainAttachmentModel?
                if (model != null) {
                    model.status = DocumentUploadStatus.PROTECTED_FILE_FAILURE.status
                }
                if (model != null) {
                    (second as ZSSDKAttachmentActivity).attachmentViewModel().updateAttachment(model)
                }
                Unit
            }
            27 -> {
                val activity = first as ZSSDKCreatorActivity
                // The keyboard is hidden before the date picker sheet opens. The sheet shows the
                // current date from the binding's validTill and uses the dd/MM/yyyy format.
                hideSoftKeyboard(activity)
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                ZSSDKDatePickerBottomSheet.show(
                    supportFragmentManager,
                    activity.getString(R.string.zsign_sdk_validity_title_text),
                    (second as ActivityCreatorBinding).validTill.selectedDate(),
                    null,
                    "dd/MM/yyyy"
                )
                Unit
            }
            28 -> {
                val intent = second as Intent
                ZSSDKEditorActivity.handleResult(first as ZSSDKEditorActivity, intent)
            }
            else -> {
                // The enum's descriptor, named by the serial name in second, one element per value.
                (first as KSerializer<*>).descriptor
            }
        }
    }
}
