/*
 * Passes the converted PDF path to ensureLoginAndSignDocument, the step after PDF conversion.
 */
package com.zoho.android.documentscanner.fragments

internal suspend fun PageEditFragment.signDocumentAfterConversion(path: String?) {
    this.ensureLoginAndSignDocument(path)
}
