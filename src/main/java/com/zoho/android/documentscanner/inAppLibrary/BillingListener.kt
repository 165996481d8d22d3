/*
 * Billing callbacks with empty default bodies, so subclasses override only the events they handle.
 */
package com.zoho.android.documentscanner.inAppLibrary

import com.android.billingclient.api.Purchase

abstract class BillingListener : BaseBillingListener {

    open fun onQueryPurchasesFinished(responseMsg: String?) {}

    open fun onProductPurchased(purchase: Purchase) {}

    open fun onConsumeProduct(purchase: Purchase?) {}


}
