package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.model.Sync
import kotlinx.coroutines.launch

/**
 * Filters the OCR page list for the pages that belong to the given sync model.
 */
internal fun TextOcrServiceFragment.updateDataCoroutine(model: Sync) {
    // Cancelled with the fragment's lifecycle, so the work stops once the fragment is destroyed.
    lifecycleScope.launch {
        val filteredList = ocrPageList.filter {
            it._id == model.modelId

        }
        filteredList.isEmpty()
    }
}
