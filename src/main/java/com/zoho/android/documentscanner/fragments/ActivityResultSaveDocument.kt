/*
 * Writes the fragment's current document back to storage through documentHelper.
 */
package com.zoho.android.documentscanner.fragments

internal class ActivityResultSaveDocument(private val fragment: PageEditFragment) {
    suspend operator fun invoke() {
        fragment.documentHelper.updateDocument(fragment.document)
    }
}
