/*
 * Passes the document to documentHelper.addDocument and updates the rating score on a background
 * coroutine, then closes the activity on the main thread.
 */
package com.zoho.android.documentscanner.activities

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BusinessCardDetailsActivity.deleteDocumentPermanent(doc: Document) {
    lifecycleScope.launch(Dispatchers.Default) {
        documentHelper!!.addDocument(doc)
        putLowRatingScore()
        withContext(Dispatchers.Main) {
            finish()
        }
    }
}
