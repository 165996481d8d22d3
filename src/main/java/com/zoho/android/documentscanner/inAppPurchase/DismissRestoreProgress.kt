/*
 * Extension on NewInAppSubsFragment that closes its progress dialog through dismissProgressDialog.
 */
package com.zoho.android.documentscanner.inAppPurchase

fun NewInAppSubsFragment.dismissRestoreProgress(){
    dismissProgressDialog()
}
