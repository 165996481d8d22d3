/*
 * Opens a summarization bottom sheet in the fragment's activity. It passes the page summary under
 * the SUMMARIZED_TEXT key, or "No data available" when there is no summary.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.services.share.SummarizationBottomSheet

internal  fun showSummarySheet(page: Page?, fragment: PageEditFragment) {
    // The check is true both when page is null and when it has no summary, and the smart cast lets
    // the else branch read page.pageSummary directly.
    if(page?.pageSummary == null) {
        val summaryBottomSheet = SummarizationBottomSheet()
        val args = Bundle().apply {
            putString("SUMMARIZED_TEXT", "No data available")
        }
        summaryBottomSheet.arguments = args
        summaryBottomSheet.show(fragment.mActivity!!.supportFragmentManager, "SummarizationBottomSheet")
    }
    else {
        val summaryBottomSheet = SummarizationBottomSheet()
        val args = Bundle().apply {
            putString("SUMMARIZED_TEXT", page.pageSummary)
        }
        summaryBottomSheet.arguments = args
        summaryBottomSheet.show(fragment.mActivity!!.supportFragmentManager, "SummarizationBottomSheet")
    }
}
