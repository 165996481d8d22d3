package com.zoho.android.documentscanner.fragments

/** Continue the deferred signDocument() once the organization is ready. */
internal class OrganizationCreatedSignDocument(private val fragment: PageEditFragment) {
    suspend operator fun invoke() {
        // Reuses the file name, password, URI and path stored on the fragment when signing was
        // deferred.
        fragment.signDocument(
            fragment.signDocFileName,
            fragment.signDocPassword,
            fragment.signDocUri,
            fragment.signDocPath
        )
    }
}
