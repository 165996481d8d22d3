/*
 * Loads the stored contact for a document and parses its JSON into the front details. It takes the
 * front image path from the first sorted page, and the back path and back details from intent
 * extras. It then starts the merge on the main dispatcher.
 */
package com.zoho.android.documentscanner.activities

import com.google.gson.Gson
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditBusinessCardDetailsActivity.getDataFromLocalDbAndSetInFields(
    documentId: Long,
) {
    val businessCardEntity = contactHelper.getContact(documentId)
    profileImagePath = businessCardEntity?.profileImagePath

    val result = Gson().fromJson(
        businessCardEntity?.contactDetailsJson,
        BusinessCardDetails::class.java,
    )
    businessCardFrontDetails = result

    val pages = getSortedBusinessCardPages(documentId)
    // The first page in sorted order is the front image; if there are no pages, the path is an
    // empty string.
    businessCardFrontPath = pages.getOrNull(0)?.originalPath.orEmpty()
    businessCardBackPath = "${intent.getStringExtra("BUSINESS_CARD_BACK_IMAGE_PATH")}"
    businessCardBackDetails = intent.getSerializableExtra("BUSINESS_CARD_BACK_DETAILS") as BusinessCardDetails

    withContext(Dispatchers.Main) {
        consolidateAndSetBusinessCardDetailsInFields()
    }
}
