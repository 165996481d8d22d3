/*
 * Tells the page adapter its whole data set changed, so it must run on the main thread.
 */
package com.zoho.android.documentscanner.fragments

internal class ActivityResultUpdatePagesUi(private val fragment: PageEditFragment) {
    suspend operator fun invoke() {
        fragment.documentImageAdapter.notifyDataSetChanged()
    }
}
