package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper

/**
 * Saves the given paid plan into local storage.
 *
 * Calls the paid-plan DAO first, then updates via [PaidPlanDetailsHelper].
 */
suspend fun savePremiumPlanForZohoUser(paidPlanDetailsEntity: PaidPlanDetails) {
    val paidPlanDetailsHelper = PaidPlanDetailsHelper
    DocScannerDatabase.getOrCreateInstance()?.getPaidPlanDetailsDao()?.getAllPlanDetails()
    // This runs whether or not the DAO lookup above found a database instance.
    paidPlanDetailsHelper.updatePaidPlanDetails(paidPlanDetailsEntity)
}
