/*
 * Keeps the page edit screen's 1-based page counter and page-type label in step with the
 * ViewPager2 position. Scrolling and selection both update the counter. For signed-in users,
 * selection also loads the unsynced pages on an IO coroutine and then switches to the main thread.
 * There it shows the stored type, asks the AI view model for a missing type or summary, or
 * defaults a missing type to Document and saves it. View model answers reach a one-shot observer
 * that skips the value already held when it attaches; signed-out users see the Document label.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.fragments.PageEditFragment.Companion.setCurrentPage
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
        // ViewPager2 calls this repeatedly while a drag is under way, with position being the
        // first visible page, so the counter follows the page currently sliding out (position 0
        // shows page 1).
        setCurrentPage(position + 1, fragment)
    }

    /**
     * Hands [handler] the first answer [answers] posts after now, then stops observing. The answer
     * an earlier page's request left is handed to a new observer while observe runs: it is not
     * this page's, so it is passed over.
     */
    private fun observeNextAnswer(answers: LiveData<String>, handler: (Any?) -> Unit) {
        var attached = false
        answers.observe(fragment.viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(value: String) {
                if (!attached) return
                // Removing the observer before calling the handler means each call hands over
                // exactly one answer; later posts for other pages go to their own observers.
                answers.removeObserver(this)
                handler(value)
            }
        })
        // Set only after observe returns, so any value delivered synchronously during registration
        // still sees false and is skipped.
        attached = true
    }

    override fun onPageSelected(position: Int) {
        setCurrentPage(position + 1, fragment)
        // Stores the zero-based index the fragment uses when it later runs OCR on the selected
        // page.
        fragment.setLastSelectedPositionForOCR(position)
        if (ZLoginHelper.isSignedIn(fragment.requireContext())){
            CoroutineScope(Dispatchers.IO).launch {
                // The list is indexed by pager position, so getOrNull yields null when the list is
                // null or shorter than the pager; every later branch tolerates that null.
                val pages = fragment.pageHelper.getUnsyncedPages(fragment.mDocumentId)
                val pageListDB = pages?.getOrNull(position)

                // The view updates and view model calls below need the main thread, while the
                // database read above stays on IO.
                withContext(Dispatchers.Main) {
                    if (fragment.appPreferences.isDocumentDetection()) {
                        // A stored type equal to the text "null" marks a page whose type has not
                        // been determined yet; only such pages trigger a detection request.
                        if (pageListDB != null && pageListDB.ocrPageType.equals("null")){
                            fragment.aiViewModel.requestDocumentType(pageListDB.originalPath, fragment.syncExecutor)

                            // While the request runs, the loader replaces the type row. The
                            // answer swaps them back.
                            fragment.mBinding.loader?.visibility = View.VISIBLE
                            fragment.mBinding.typeLayout?.visibility = View.GONE
                            // ResultCallback receives the detected type once the view model posts
                            // it; the loader stays visible until then.
                            observeNextAnswer(fragment.aiViewModel.documentTypeValue, ResultCallback(fragment, pageListDB, 0))
                        } else {
                            fragment.mBinding.loader?.visibility = View.GONE
                            fragment.mBinding.typeLayout?.visibility = View.VISIBLE

                            // When pageListDB is null, the safe call yields null and equals
                            // returns false for every branch. The chain therefore ends in the else
                            // and shows Document.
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
                        // With detection turned off, an undetermined page is given the Document
                        // type. The value is saved and queued for sync, so the page is not treated
                        // as undetermined again.
                        if (pageListDB != null && pageListDB.ocrPageType.equals("null")){
                            // The in-memory page is changed first so the save coroutine below
                            // writes the new type.
                            pageListDB.ocrPageType = PageType.Document().dbValue
                            CoroutineScope(Dispatchers.IO).launch {
                                // This save runs in a separate coroutine that nothing waits for.
                                // The label below is set without waiting for the write to finish.
                                fragment.pageHelper.updatePageType(pageListDB._id!!, pageListDB.ocrPageType)
                            }
                            // No sync record is created when syncHandler is null; the local update
                            // still stands.
                            DocScanApplication.syncHandler?.let { handler ->
                                handler.createOrUpdateSyncRecord(
                                    "PAGE",
                                    pageListDB._id!!,
                                    1001
                                )
                            }
                            fragment.mBinding.loader?.visibility = View.GONE
                            fragment.mBinding.typeLayout?.visibility = View.VISIBLE
                            fragment.mBinding.type.text = PageType.Document().uiValue
                        } else {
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

                    // The summary request is independent of detection, so it can run alongside a
                    // type request for the same page.
                    if (fragment.appPreferences.isDocumentSummary()) {
                        // Only pages with no stored summary are sent. A page whose earlier summary
                        // request has not yet been stored is requested again on each selection.
                        if (pageListDB != null && pageListDB.pageSummary == null) {
                            fragment.aiViewModel.requestDocumentSummary(pageListDB?.originalPath, fragment.syncExecutor)
                            // The (page, fragment) form of ResultCallback handles the summary
                            // answer, unlike the three-argument form used for the type.
                            observeNextAnswer(fragment.aiViewModel.documentSummaryValue, ResultCallback(pageListDB, fragment))
                        }
                    }
                }
            }
        } else {
            // Signed-out users get no database read or AI request; the label always falls back to
            // Document.
            fragment.mBinding.loader?.visibility = View.GONE
            fragment.mBinding.typeLayout?.visibility = View.VISIBLE
            fragment.mBinding.type.text = PageType.Document().uiValue
        }
    }
}
