/*
 * Wraps up saving edited OCR pages: clears pending edits, hands the adapter and page counter a
 * fresh copy of the page list, then shows a short confirmation toast.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.CoroutineScope

class EditedPagesSaver(private val fragment: TextOcrServiceFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editablePageMap.clear()
        // Copying gives the adapter a new list instance holding the same pages.
        val mutableList : MutableList<Page?> = fragment.ocrPageList.toMutableList()
        fragment.ocrPageList = mutableList
        fragment.getTextOcrPageAdapter().updateList(fragment.ocrPageList)
        fragment.updatePageCount(fragment.currentPageNumber, fragment.ocrPageList.size)
        Toast.makeText(fragment.requireContext(),fragment.getString(R.string.pages_saved_text),Toast.LENGTH_SHORT).show()
    }
}
