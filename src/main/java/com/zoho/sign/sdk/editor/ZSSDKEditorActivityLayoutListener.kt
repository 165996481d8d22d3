/*
 * Runs one-time setup once the editor layout has been measured. It unregisters itself, selects the
 * first page's document, builds the page adapter from a cache folder chosen by how the editor was
 * opened, shows the document status message and may open the document summary sheet. The listener
 * is held in a Ref so it can remove itself, and that Ref must be filled before the first layout
 * pass.
 */
package com.zoho.sign.sdk.editor

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.sign.sdk.editor.fragment.ZSSDKDocumentSummaryBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getCacheFolderPath
import com.zoho.sign.sdk.extension.getStringOrDefault
import java.io.File
import kotlin.jvm.internal.Ref

class ZSSDKEditorActivityLayoutListener(
    val layout: ConstraintLayout,
    val ref: Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>,
    val viewModel: ZSSDKEditorViewModel,
    val activity: ZSSDKEditorActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first keeps the setup to a single layout pass; a null Ref throws
        // rather than leaving the listener registered.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(
            ref.element
                ?: throw UninitializedPropertyAccessException("lateinit property layoutListener has not been initialized")
        )
        // Page 0 takes its document id from the page position list when that list has entries,
        // else from the pages list, which must then hold at least one page.
        if (viewModel.pagePositionModelList.isNotEmpty()) {
            activity.updatePageDocument(0, viewModel.pagePositionModelList[0].documentId)
        } else {
            activity.updatePageDocument(0, viewModel.pages[0].documentId)
        }
        // The page view's size reaches the view model with the first page's image, before the
        // pages are laid out at that size.
        activity.showImageForField(0, viewModel.pages[0].documentId)
        val model = activity.editorViewModel
        if (model.isFromTemplate) {
            val cacheFolderPath =
                getCacheFolderPath(
                    activity,
                    getStringOrDefault(
                        model.templateId,
                        ""
                    )
                ) + File.separator
            activity.updatePagerAdapter(cacheFolderPath)
        } else if (model.isForReviewAndAccept) {
            val cacheFolderPath = getCacheFolderPath(
                activity,
                getStringOrDefault(model.requestId, ""),
            )
            activity.updatePagerAdapter(
                cacheFolderPath + File.separator +
                    getStringOrDefault(model.signerVersionId, "") + File.separator
            )
        } else{
            activity.updatePagerAdapter(
                getCacheFolderPath(
                    activity,
                    getStringOrDefault(model.requestId, "")
                ) + File.separator
            )
        }
        activity.fieldManager.showDocumentStatusMessage()

        if (viewModel.hasToSign &&
            !viewModel.isOfflineSigned &&
            !viewModel.isDocumentInfoOpenedAlready) {
            val requestStatus = activity.editorViewModel.documentDetails?.requestStatus
            if (requestStatus == RequestStatus.IN_PROGRESS.status || requestStatus == RequestStatus.MY_PENDING.status) {
                val fm = activity.supportFragmentManager
                // The tag check stops a second summary sheet from opening while one is already
                // shown.
                if (fm.findFragmentByTag("document_summary") == null) {
                    ZSSDKDocumentSummaryBottomSheetDialogFragment().show(fm, "document_summary")
                }
            }
        }
    }
}
