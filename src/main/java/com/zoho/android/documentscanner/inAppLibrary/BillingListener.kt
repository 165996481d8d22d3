package com.zoho.android.documentscanner.inAppLibrary

import q5.m

/**
 * Every callback defaults to a no-op, so subclasses override only what they need.
 */
abstract class BillingListener : BaseBillingListener {

    open fun onQueryPurchasesFinished(responseMsg: String?) {}

    open fun onProductPurchased(purchase: m) {}

    open fun onConsumeProduct(purchase: m?) {}


}
