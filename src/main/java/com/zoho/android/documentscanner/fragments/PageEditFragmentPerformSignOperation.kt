/*
 * Suspending wrapper that passes this fragment to PageEditFragment.signDocument.
 */
package com.zoho.android.documentscanner.fragments

internal suspend fun PageEditFragment.performSignOperation() {
    PageEditFragment.signDocument(this)
}
