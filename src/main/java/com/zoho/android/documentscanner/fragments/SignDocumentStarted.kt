/*
 * Shows the fragment's progress dialog with a fixed string resource message.
 */
package com.zoho.android.documentscanner.fragments

internal fun PageEditFragment.showSigningStarted() {
    this.showProgressDialog(getString(2131952745))
}
