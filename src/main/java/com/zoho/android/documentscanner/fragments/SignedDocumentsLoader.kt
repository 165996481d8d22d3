/*
 * Reads the signed documents into the fragment on the calling dispatcher. Then, on the main
 * thread, a non-empty list starts background tag and page lookups and schedules a lock refresh.
 * Finally, the empty-state layout is shown or hidden.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SignedDocumentsFragment.loadSignedDocuments() {
    val mDB = DocScannerDatabase.getOrCreateInstance()
    val signedDocumentList = mDB?.getDocumentDao()?.getSignedDocuments()
    // A null database, DAO or result fails this not-null assertion and throws.
    this.signedDocumentList = signedDocumentList!!

    withContext(Dispatchers.Main) {
        if (this@loadSignedDocuments.signedDocumentList.isNotEmpty()) {
            val docTagList = arrayListOf<Serializable?>()
            // These IO launches are not awaited, so this function can return before the tag and
            // page lists are filled.
            CoroutineScope(Dispatchers.IO).launch {
                this@loadSignedDocuments.getTagWithDocId(docTagList)
            }

            scheduleLockRefresh()


            val signedPageList = arrayListOf<Serializable?>()
            CoroutineScope(Dispatchers.IO).launch {
                this@loadSignedDocuments.getPageWithDocId(signedPageList)
            }

        }
    }
    withContext(Dispatchers.Main) {
        // Zero documents shows the empty layout, and one or more hides it.
        if (this@loadSignedDocuments.signedDocumentList.size > 0) {
            mBinding.emptySignedDocLayout.visibility = View.GONE
        } else {
            mBinding.emptySignedDocLayout.visibility = View.VISIBLE
        }
    }
}
