/*
 * Implements one Function1 callback whose behavior is chosen by code. For 0, it maps a returned
 * page-type string to a PageType, stores its dbValue on the page, shows its uiValue, saves the
 * type on an IO coroutine and records a "PAGE" sync entry. For 1, it stores the string as the page
 * summary and saves it on IO. Owner and data are cast according to code, so a mismatched pair
 * throws ClassCastException when invoked.
 */
package com.zoho.android.documentscanner.fragments

import android.text.TextUtils
import android.view.View
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// code selects the handler: 0 = OCR page type, 1 = page summary, other = CameraViewFragment callback
class ResultCallback(
    val owner: BaseFragment,
    val data: Any?,
    val code: Int
) : Function1<Any?, Unit> {

    /**
     * Builds the summary callback by fixing code 1 with the page as data.
     */
    constructor(page: Page?, fragment: PageEditFragment) : this(fragment, page, 1)

    override fun invoke(p1: Any?) {
        when (code) {
            0 -> {
                // TextUtils.isEmpty treats null and "" alike, so both go to the else branch, and
                // ocrRes!! below is only reached with text.
                val ocrRes = p1 as String?
                if (!TextUtils.isEmpty(ocrRes)) {
                    (owner as PageEditFragment).mBinding.loader?.visibility = View.GONE
                    (owner as PageEditFragment).mBinding.typeLayout?.visibility = View.VISIBLE
                    // Here data must be a non-null Page, or the cast throws.
                    val page = data as Page
                    // The responseValues are checked in order and the first contentEquals match
                    // wins. Text that matches none is stored and shown as Document.
                    when {
                        ocrRes!!.contentEquals(PageType.Document().responseValue) -> {
                            page.ocrPageType = PageType.Document().dbValue
                            // The earlier cast smart-casts the val owner to PageEditFragment, so
                            // mBinding here is that fragment's binding.
                            owner.mBinding.type.text =
                                PageType.Document().uiValue
                        }
                        ocrRes.contentEquals(PageType.Table().responseValue) -> {
                            page.ocrPageType = PageType.Table().dbValue
                            owner.mBinding.type.text = PageType.Table().uiValue
                        }
                        ocrRes.contentEquals(PageType.Receipt().responseValue) -> {
                            page.ocrPageType = PageType.Receipt().dbValue
                            owner.mBinding.type.text = PageType.Receipt().uiValue
                        }
                        ocrRes.contentEquals(PageType.Handwritten().responseValue) -> {
                            page.ocrPageType = PageType.Handwritten().dbValue
                            owner.mBinding.type.text = PageType.Handwritten().uiValue
                        }
                        ocrRes.contentEquals(PageType.BusinessCard().responseValue) -> {
                            page.ocrPageType = PageType.BusinessCard().dbValue
                            owner.mBinding.type.text = PageType.BusinessCard().uiValue
                        }
                        ocrRes.contentEquals(PageType.Form().responseValue) -> {
                            page.ocrPageType = PageType.Form().dbValue
                            owner.mBinding.type.text = PageType.Form().uiValue
                        }
                        ocrRes.contentEquals(PageType.IDCard().responseValue) -> {
                            page.ocrPageType = PageType.IDCard().dbValue
                            owner.mBinding.type.text = PageType.IDCard().uiValue
                        }
                        ocrRes.contentEquals(PageType.Others().responseValue) -> {
                            page.ocrPageType = PageType.Others().dbValue
                            owner.mBinding.type.text = PageType.Others().uiValue
                        }
                        else -> {
                            page.ocrPageType = PageType.Document().dbValue
                            owner.mBinding.type.text = PageType.Document().uiValue
                        }
                    }
                    // updatePageType runs on a new IO scope that the fragment does not own. The
                    // sync record below is created at once on the calling thread, possibly before
                    // the type is written.
                    CoroutineScope(Dispatchers.IO).launch {
                        // A null _id skips the database write and the sync record.
                        page._id?.let {
                            PageHelper.updatePageType(it, page.ocrPageType)
                        }
                    }
                    page._id?.let {
                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                            "PAGE",
                            it, 1001
                        )
                    }
                } else {
                    (owner as PageEditFragment).mBinding.loader?.visibility = View.GONE
                    (owner as PageEditFragment).mBinding.typeLayout?.visibility = View.VISIBLE
                    // With an empty result, only the label shows Document; page.ocrPageType is
                    // left unchanged and nothing is saved.
                    owner.mBinding.type.text =
                        PageType.Document().uiValue
                }
            }
            1 -> {
                // Only the exact text "No data available" is skipped. Any other value, including
                // null, replaces pageSummary and is saved.
                val ocrRes = p1 as String?
                if (ocrRes != "No data available") {
                    // A null page means nothing is stored or saved, because both uses are
                    // null-safe.
                    val page = data as Page?
                    page?.pageSummary = ocrRes
                    CoroutineScope(Dispatchers.IO).launch {
                        page?.let { PageHelper.updatePageSummary(it) }
                    }
                }
            }
            else -> {
                // Other codes require owner to be a CameraViewFragment and data its page save. The
                // work is posted to delayedHandler instead of running inline.
                p1 as Throwable?
                (owner as CameraViewFragment).delayedHandler.post { CameraViewFragment.removePendingCaptureSave(owner, data as Deferred<*>) }
            }
        }
    }
}
