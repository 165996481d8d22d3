/*
 * Observes subscription SKU details for as long as this activity's lifecycle lasts.
 */
package com.zoho.android.documentscanner.activities

fun DocumentListActivity.loadSubscriptionDetails() {
    billingViewModel
        .subsSkuDetailsListLiveData
        .observe(this, LogChangeObserver(1))
}//end
