/*
 * Observes one-time purchase SKU details for as long as this activity's lifecycle lasts.
 */
package com.zoho.android.documentscanner.activities

fun DocumentListActivity.loadOneTimeDetails() {
    billingViewModel
        .inappSkuDetailsListLiveData
        .observe(this, LogChangeObserver(0))
}//end
