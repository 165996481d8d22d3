/*
 * Dismisses the page editor's progress dialog after a successful sign request.
 */
package com.zoho.android.documentscanner.fragments

class SignRequestSuccessDismiss(
    private val fragment: PageEditFragment
) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
