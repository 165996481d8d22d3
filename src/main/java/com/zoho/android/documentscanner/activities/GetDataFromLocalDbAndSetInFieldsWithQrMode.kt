/*
 * Loads a stored contact whose JSON is treated as the already consolidated record and is also used
 * as the front details. It sets the QR flag and the front and back image paths from the sorted
 * pages. It then reruns the merge directly on the main dispatcher.
 */
package com.zoho.android.documentscanner.activities

import com.google.gson.Gson
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditBusinessCardDetailsActivity.getDataFromLocalDbAndSetInFieldsWithQrMode(
    documentId: Long,
) {
    val businessCardEntity = contactHelper.getContact(documentId)
    // The QR flag is true if either the stored contact or the intent extra says so; a missing
    // contact counts as false.
    isFromQrMode = businessCardEntity?.isFromQrMode == true || intent.getBooleanExtra("IS_FROM_QR_MODE", false)
    profileImagePath = businessCardEntity?.profileImagePath

    val result = Gson().fromJson(
        businessCardEntity?.contactDetailsJson,
        BusinessCardDetails::class.java,
    )
    businessCardConsolidatedDetails = result

    val pages = getSortedBusinessCardPages(documentId)
    if (pages.size < 2) {
        businessCardFrontDetails = businessCardConsolidatedDetails
    }

    businessCardFrontPath = pages.getOrNull(0)?.originalPath.orEmpty()
    // The second sorted page is the back image; with fewer than two pages, the path is an empty
    // string.
    businessCardBackPath = pages.getOrNull(1)?.originalPath.orEmpty()
    businessCardFrontDetails = businessCardConsolidatedDetails

    withContext(Dispatchers.Main) {
        // businessCardBackDetails is not assigned here, so the merge compares against whatever
        // back details the activity already holds.
        updateFieldsFromConsolidatedDetails()
    }
}
