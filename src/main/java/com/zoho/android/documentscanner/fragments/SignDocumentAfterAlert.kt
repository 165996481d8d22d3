/*
 * Continues signing after the alert by handing off straight to handleSignedDocument.
 */
package com.zoho.android.documentscanner.fragments

internal fun PageEditFragment.signDocumentAfterAlert() {
    handleSignedDocument()
}
