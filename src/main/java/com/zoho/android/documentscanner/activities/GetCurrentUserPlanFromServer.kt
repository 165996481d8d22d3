package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils

fun DocumentListActivity.getCurrentUserPlanFromServer() {
    val syncHelper = SyncHelper
    val sync: Sync? =
        syncHelper.findSync(1023, "PAYMENT", 0L)

    // Only fetch from the server when no payment sync is pending
    if (null == sync) {
        // Passes this activity as context and a callback that falls back to the stored plan on
        // failure.
        PaidUtils().getCurrentUserPlan(true, false, this, PaidPlanFetchCallback(this))
    }
}
