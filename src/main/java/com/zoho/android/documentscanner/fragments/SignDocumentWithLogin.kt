/*
 * Resumes signing from the fragment's stored file name, password, URI and path fields.
 */
package com.zoho.android.documentscanner.fragments

internal suspend fun PageEditFragment.signDocumentWithLogin() {
    this.signDocument(
        this.signDocFileName,
        this.signDocPassword,
        this.signDocUri,
        this.signDocPath
    )
}
