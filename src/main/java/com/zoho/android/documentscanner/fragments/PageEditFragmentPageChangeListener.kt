package com.zoho.android.documentscanner.fragments

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Page change callback of [PageEditFragment]: keeps the page counter in step and shows the OCR page type
 * of the selected page, requesting the type and the AI summary where enabled.
 */
class PageEditFragmentPageChangeListener internal constructor(private val fragment: PageEditFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ViewPager2 calls this many times during a drag with the index of the leftmost visible
        // page. The counter is 1-based, so position 0 shows page 1.
        setCurrentPage(position + 1, fragment)
    }

    override fun onPageSelected(position: Int) {
        // Selection sets the counter again with the final position, in case no scroll callback
        // followed the last change.
        setCurrentPage(position + 1, fragment)
        // The position is stored before the async lookup, so OCR code sees the new page even while
        // the type is still loading.
        fragment.setLastSelectedPositionForOCR(position)
        // Only signed-in users get stored types, type detection and summaries. Signed-out users
        // always see Document.
        if (ZLoginHelper.isSignedIn(fragment.requireContext())){
            // The page list is read on IO. Everything that touches views or observers runs inside
            // withContext(Main) below.
            CoroutineScope(Dispatchers.IO).launch {
                val pages = fragment.pageHelper.getUnsyncedPages(fragment.mDocumentId)
                // getOrNull yields null when there are no unsynced pages or the list is shorter
                // than the pager. Every branch below then falls back to the Document label.
                val pageListDB = pages?.getOrNull(position)

                // LiveData.observe and view updates must happen on the main thread, hence the
                // switch back before any UI work.
                withContext(Dispatchers.Main) {
                    if (fragment.appPreferences.isAutoDetectPageType) {
                        // Unclassified pages hold the text "null" as their type, not a Kotlin
                        // null, so a missing page (pageListDB == null) never enters this branch.
                        if (pageListDB != null && pageListDB.ocrPageType.equals("null")){
                            fragment.aiViewModel.requestDocumentType(pageListDB.originalPath, fragment.syncExecutor)

                            // A new observer is attached on every selection, tied to the view
                            // lifecycle. It removes itself after Success or Error, but stays
                            // attached through Loading.
                            fragment.aiViewModel.documentTypeLiveData.observe(fragment.viewLifecycleOwner, object: Observer<ResultCallback>{
                                override fun onChanged(value: ResultCallback) {
                                    try {
                                        when (value) {
                                            is ResultCallback.Success<*> -> {
                                                // Success is generic (Success<*>), so the result is
                                                // untyped and must be type-checked before
                                                // documentType can be read.
                                                val result = value.result
                                                if (result is DocumentResult.DocumentTypeResult){
                                                    CoroutineScope(Dispatchers.IO).launch {
                                                        fragment.pageHelper.updateOcrType(pageListDB.clientPageId, pageListDB.ocrPageType)
                                                        // With no syncHandler, the type change stays local
                                                        // and no "PAGE" sync record is created.
                                                        DocScanApplication.syncHandler?.let { handler ->
                                                            handler.createOrUpdateSyncRecord(
                                                                "PAGE",
                                                                listOf(pageListDB),
                                                                1001
                                                            )
                                                        }
                                                    }
                                                    fragment.mBinding.loader?.visibility = View.GONE
                                                    fragment.mBinding.typeLayout?.visibility = View.VISIBLE
                                                    // This maps the db value to its UI label. Any value
                                                    // that matches no PageType, including null, shows as
                                                    // Document.
                                                    if (result.documentType.equals(PageType.Document().dbValue)) {
                                                        fragment.mBinding.type.text =
                                                            PageType.Document().uiValue
                                                    } else if (result.documentType.equals(
                                                            PageType.Table().dbValue
                                                        )
                                                    ) {
                                                        fragment.mBinding.type.text =
                                                            PageType.Table().uiValue
                                                    } else if (result.documentType.equals(
                                                            PageType.Receipt().dbValue
                                                        )
                                                    ) {
                                                        fragment.mBinding.type.text =
                                                            PageType.Receipt().uiValue
                                                    } else if (result.documentType.equals(
                                                            PageType.Handwritten().dbValue
                                                        )
                                                    ) {
                                                        fragment.mBinding.type.text =
                                                            PageType.Handwritten().uiValue
                                                    } else if (result.documentType.equals(
                                                            PageType.BusinessCard().dbValue
                                                        )
                                                    ) {
                                                        fragment.mBinding.type.text =
                                                            PageType.BusinessCard().uiValue
                                                    } else if (result.documentType.equals(
                                                            PageType.Form().dbValue
                                                        )
                                                    ) {
                                                        fragment.mBinding.type.text =
                                                            PageType.Form().uiValue
                                                    } else if (result.documentType.equals(
                                                            PageType.IDCard().dbValue
                                                        )
                                                    ) {
                                                        fragment.mBinding.type.text =
                                                            PageType.IDCard().uiValue
                                                    } else if (result.documentType.equals(
                                                            PageType.Others().dbValue
                                                        )
                                                    ) {
                                                        fragment.mBinding.type.text =
                                                            PageType.Others().uiValue
                                                    } else {
                                                        fragment.mBinding.type.text =
                                                            PageType.Document().uiValue
                                                    }
                                                } else {
                                                    // A Success carrying any other result type is
                                                    // treated as Document for display only. Nothing is
                                                    // written to the DB here.
                                                    fragment.mBinding.loader?.visibility = View.GONE
                                                    fragment.mBinding.typeLayout?.visibility = View.VISIBLE
                                                    fragment.mBinding.type.text = PageType.Document().uiValue
                                                }

                                                // Removing the observer after a terminal result
                                                // stops the same callback from handling a later
                                                // result meant for another selection.
                                                fragment.aiViewModel.documentTypeLiveData.removeObserver(this)
                                            }
                                            is ResultCallback.Error -> {
                                                fragment.mBinding.loader?.visibility = View.GONE
                                                fragment.mBinding.typeLayout?.visibility = View.VISIBLE
                                                // On error the label comes from the type already
                                                // stored for the page. This branch only runs for
                                                // pages stored as "null", and those reach the
                                                // Document fallback unless a PageType db value
                                                // equals that text.
                                                if (pageListDB.ocrPageType.equals(PageType.Document().dbValue)){
                                                    fragment.mBinding.type.text = PageType.Document().uiValue
                                                } else if (pageListDB.ocrPageType.equals(PageType.Table().dbValue)){
                                                    fragment.mBinding.type.text = PageType.Table().uiValue
                                                } else if (pageListDB.ocrPageType.equals(PageType.Receipt().dbValue)){
                                                    fragment.mBinding.type.text = PageType.Receipt().uiValue
                                                } else if (pageListDB.ocrPageType.equals(PageType.Handwritten().dbValue)){
                                                    fragment.mBinding.type.text = PageType.Handwritten().uiValue
                                                } else if (pageListDB.ocrPageType.equals(PageType.BusinessCard().dbValue)){
                                                    fragment.mBinding.type.text = PageType.BusinessCard().uiValue
                                                } else if (pageListDB.ocrPageType.equals(PageType.Form().dbValue)){
                                                    fragment.mBinding.type.text = PageType.Form().uiValue
                                                } else if (pageListDB.ocrPageType.equals(PageType.IDCard().dbValue)){
                                                    fragment.mBinding.type.text = PageType.IDCard().uiValue
                                                } else if (pageListDB.ocrPageType.equals(PageType.Others().dbValue)){
                                                    fragment.mBinding.type.text = PageType.Others().uiValue
                                                } else {
                                                    fragment.mBinding.type.text = PageType.Document().uiValue
                                                }
                                                fragment.aiViewModel.documentTypeLiveData.removeObserver(this)
                                            }
                                            is ResultCallback.Loading -> {
                                                // While the request runs, the loader replaces the
                                                // type row. Success and Error swap them back.
                                                fragment.mBinding.loader?.visibility = View.VISIBLE
                                                fragment.mBinding.typeLayout?.visibility = View.GONE
                                            }
                                        }
                                    } catch (exp: Exception) {

                                    }
                                }
                            })
                        } else {
                            // This path is taken when the page is missing or already classified.
                            // The stored type is shown and no request is made.
                            fragment.mBinding.loader?.visibility = View.GONE
                            fragment.mBinding.typeLayout?.visibility = View.VISIBLE

                            // With pageListDB null, `null.equals(x)` is false for each non-null db
                            // value, so the chain ends in the Document label instead of throwing.
                            if (pageListDB?.ocrPageType.equals(PageType.Document().dbValue)){
                                fragment.mBinding.type.text = PageType.Document().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Table().dbValue)){
                                fragment.mBinding.type.text = PageType.Table().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Receipt().dbValue)){
                                fragment.mBinding.type.text = PageType.Receipt().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Handwritten().dbValue)){
                                fragment.mBinding.type.text = PageType.Handwritten().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.BusinessCard().dbValue)){
                                fragment.mBinding.type.text = PageType.BusinessCard().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Form().dbValue)){
                                fragment.mBinding.type.text = PageType.Form().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.IDCard().dbValue)){
                                fragment.mBinding.type.text = PageType.IDCard().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Others().dbValue)){
                                fragment.mBinding.type.text = PageType.Others().uiValue
                            } else {
                                fragment.mBinding.type.text = PageType.Document().uiValue
                            }
                        }
                    } else {
                        // With auto-detect off, an unclassified page is fixed as Document, stored,
                        // and queued for sync, so it is not treated as unclassified again on a
                        // later visit.
                        if (pageListDB != null && pageListDB.ocrPageType.equals("null")){
                            // The in-memory page is changed before the IO launch, so the launched
                            // DB write and the sync record below both carry the Document value.
                            pageListDB.ocrPageType = PageType.Document().dbValue
                            CoroutineScope(Dispatchers.IO).launch {
                                fragment.pageHelper.updateOcrType(pageListDB.clientPageId, pageListDB.ocrPageType)
                            }
                            // This runs on the main thread straight away and does not wait for the
                            // IO write above. If syncHandler is null, no sync record is made.
                            DocScanApplication.syncHandler?.let { handler ->
                                handler.createOrUpdateSyncRecord(
                                    "PAGE",
                                    listOf(pageListDB),
                                    1001
                                )
                            }
                            fragment.mBinding.loader?.visibility = View.GONE
                            fragment.mBinding.typeLayout?.visibility = View.VISIBLE
                            fragment.mBinding.type.text = PageType.Document().uiValue
                        } else {
                            // This is the same display-only mapping as with auto-detect on. An
                            // already-stored type is never overwritten here.
                            fragment.mBinding.loader?.visibility = View.GONE
                            fragment.mBinding.typeLayout?.visibility = View.VISIBLE

                            if (pageListDB?.ocrPageType.equals(PageType.Document().dbValue)){
                                fragment.mBinding.type.text = PageType.Document().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Table().dbValue)){
                                fragment.mBinding.type.text = PageType.Table().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Receipt().dbValue)){
                                fragment.mBinding.type.text = PageType.Receipt().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Handwritten().dbValue)){
                                fragment.mBinding.type.text = PageType.Handwritten().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.BusinessCard().dbValue)){
                                fragment.mBinding.type.text = PageType.BusinessCard().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Form().dbValue)){
                                fragment.mBinding.type.text = PageType.Form().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.IDCard().dbValue)){
                                fragment.mBinding.type.text = PageType.IDCard().uiValue
                            } else if (pageListDB?.ocrPageType.equals(PageType.Others().dbValue)){
                                fragment.mBinding.type.text = PageType.Others().uiValue
                            } else {
                                fragment.mBinding.type.text = PageType.Document().uiValue
                            }
                        }
                    }

                    // The summary request is independent of the auto-detect setting and of the
                    // page-type result above. Both may be in flight for the same page.
                    if (fragment.appPreferences.isAiSummaryEnabled) {
                        // Only a null pageSummary triggers a request. A page whose summary is an
                        // empty string is not requested again.
                        if (pageListDB?.pageSummary == null) {
                            fragment.aiViewModel.requestDocumentSummary(pageListDB?.originalPath, fragment.syncExecutor)
                            fragment.aiViewModel.documentSummaryLiveData.observe(fragment.viewLifecycleOwner, object: Observer<ResultCallback>{
                                override fun onChanged(value: ResultCallback) {
                                    try {
                                        when (value) {
                                            is ResultCallback.Success<*> -> {
                                                val result = value.result
                                                if (result is DocumentResult.DocumentSummaryResult){

                                                    CoroutineScope(Dispatchers.IO).launch {
                                                        fragment.pageHelper.mergeRemotePageIds(pageListDB!!)
                                                    }
                                                    DocScanApplication.syncHandler?.let { handler ->
                                                        handler.createOrUpdateSyncRecord(
                                                            "PAGE",
                                                            listOf(pageListDB!!),
                                                            1001
                                                        )
                                                    }
                                                } else {
                                                    // A Success without a summary result reports failure
                                                    // to the user. The observer is still removed below.
                                                    Toast.makeText(fragment.activity, "Failed to get summary!", Toast.LENGTH_SHORT).show()
                                                }

                                                // Removal happens after both Success outcomes, so a
                                                // later emission for another page does not reach
                                                // this page's callback.
                                                fragment.aiViewModel.documentSummaryLiveData.removeObserver(this)
                                            }
                                            is ResultCallback.Error -> {
                                                CoroutineScope(Dispatchers.IO).launch {
                                                    // On error, an empty summary is written through
                                                    // updateOcrSummary and the page is still queued for
                                                    // sync.
                                                    fragment.pageHelper.updateOcrSummary(pageListDB!!.clientPageId, "")
                                                    DocScanApplication.syncHandler?.let { handler ->
                                                        handler.createOrUpdateSyncRecord(
                                                            "PAGE",
                                                            listOf(pageListDB!!),
                                                            1001
                                                        )
                                                    }
                                                }
                                                fragment.aiViewModel.documentSummaryLiveData.removeObserver(this)
                                            }
                                            is ResultCallback.Loading -> {

                                            }
                                        }
                                    } catch (exp: Exception) {

                                    }
                                }
                            })
                        }
                    }
                }
            }
        } else {
            // The signed-out path never reads the DB, so the label is Document whatever the page's
            // stored type is.
            fragment.mBinding.loader?.visibility = View.GONE
            fragment.mBinding.typeLayout?.visibility = View.VISIBLE
            fragment.mBinding.type.text = PageType.Document().uiValue
        }
    }
}
