/*
 * Resumes sign-request creation on the page editor by calling it with both arguments null.
 */
package com.zoho.android.documentscanner.fragments

class CreateSignRequestForDocContinuation(
    private val fragment: PageEditFragment
) {
    private var result: Any? = null
    suspend operator fun invoke(result: Any?) {
        this.result = result
        fragment.createSignRequestForDoc(null, null)
    }
}
