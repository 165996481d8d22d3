package com.zoho.android.documentscanner.utils.share

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import h.a_2
import h.b_2
import kotlinx.coroutines.launch

/**
 * Reloads the work flow list once the work flow screen returns with an OK result.
 */
class WorkFlowResultListener(
    val sheet: NewShareBottomSheet
) : b_2<a_2> {
    override fun g(result: a_2) {
        // Any other result code, including a cancel, leaves the current list unchanged.
        if (result.a == Activity.RESULT_OK) {
            // Tied to the sheet's lifecycle, so the reload is dropped if the sheet is destroyed
            // first.
            sheet.lifecycleScope.launch {
                sheet.setWorkFlowRecyclerView()
            }
        }
    }
}
