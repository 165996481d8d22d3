/*
 * Builds the page editor's helpers and runs its deferred actions through one zero-argument
 * function, so an instance can serve as a lazy initializer or a callback. Helpers are created from
 * the fragment's activity or context at call time.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

/**
 * Supplies the page editor's lazily created helpers and deferred actions, chosen by [selector].
 */
class PageEditProvider(
    private val selector: Int,
    private val fragment: PageEditFragment
) : Function0<Any> {
    /**
     * Selectors 0 and 9 and the fallback only cause side effects and return Unit; 1 to 8 return an
     * object, with 2 returning the activity itself.
     */
    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                fragment.handlePageAction()
                Unit
            }
            // The !! throws if the fragment has no activity when this runs.
            1 -> PdfGenerator(fragment.mActivity!!)
            2 -> fragment.mActivity as NewDocumentEditActivity
            3 -> WaterMarkGenerator(fragment.mActivity!!)
            4 -> LocalPrefs(fragment.mActivity!!)
            5 -> AppPreferences(fragment.mActivity!!)
            6 -> TemplateModel(fragment.requireContext())
            7 -> SyncExecutor(fragment.requireContext())
            8 -> StorageUtils(fragment.mActivity!!)
            9 -> {
                fragment.appPref.markPageEditBottomTooltipsShown()
                Unit
            }
            else -> {
                fragment.mActivity?.finish()
                Unit
            }
        }
    }
}
