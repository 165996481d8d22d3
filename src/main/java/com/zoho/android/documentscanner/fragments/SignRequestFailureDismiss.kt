/*
 * Dismisses the page editor's progress dialog after a failed sign request.
 */
package com.zoho.android.documentscanner.fragments

class SignRequestFailureDismiss(
    private val fragment: PageEditFragment
) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
