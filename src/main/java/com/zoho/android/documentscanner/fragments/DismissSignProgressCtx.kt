/*
 * Same as dismissSignProgress: asks the fragment to close its progress dialog.
 */
package com.zoho.android.documentscanner.fragments

internal fun dismissSignProgressCtx(fragment: PageEditFragment) {
    fragment.dismissProgressDialog()
}
