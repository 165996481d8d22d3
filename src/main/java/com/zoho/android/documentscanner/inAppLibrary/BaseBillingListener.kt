/*
 * Empty marker interface declaring no members; BillingListener implements it.
 */
package com.zoho.android.documentscanner.inAppLibrary

interface BaseBillingListener {


}
