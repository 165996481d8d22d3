/*
 * Asks the fragment to close its progress dialog.
 */
package com.zoho.android.documentscanner.fragments

internal fun dismissSignProgress(fragment: PageEditFragment) {
    fragment.dismissProgressDialog()
}
