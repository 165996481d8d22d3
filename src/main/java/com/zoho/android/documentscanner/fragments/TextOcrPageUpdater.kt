/*
 * Runnable that toggles the reading page or the bottom navigation of a TextOcrServiceFragment,
 * chosen by kind.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View

class TextOcrPageUpdater(
    private val fragment: TextOcrServiceFragment,
    private val kind: Int
) : Runnable {

    /**
     * Kind 0 hides the bottom navigation. Kinds 1, 2, 3 and 5 only hide the
     * reading page. Kind 4 and any other value show it and move forward one page.
     */
    override fun run() {
        when (kind) {
            // Only kind 0 uses mBinding; every other kind works on tscBinding.
            0 -> fragment.mBinding.ocrDocBottomNavigation.visibility = View.GONE
            1 -> fragment.tscBinding.readingPage.visibility = View.GONE
            2 -> fragment.tscBinding.readingPage.visibility = View.GONE
            3 -> fragment.tscBinding.readingPage.visibility = View.GONE
            4 -> {
                fragment.tscBinding.readingPage.visibility = View.VISIBLE
                val pageIndication = fragment.tscBinding.pageIndication
                // The counter is incremented before it is displayed, so a currentReadingPage of 2
                // becomes 3 and the label reads "Page 3". No upper bound is checked.
                fragment.currentReadingPage = fragment.currentReadingPage + 1
                pageIndication.text = "Page " + fragment.currentReadingPage
            }
            5 -> fragment.tscBinding.readingPage.visibility = View.GONE
            else -> {
                // Same steps as kind 4, so an unknown kind also advances the page counter.
                fragment.tscBinding.readingPage.visibility = View.VISIBLE
                val pageIndication = fragment.tscBinding.pageIndication
                fragment.currentReadingPage = fragment.currentReadingPage + 1
                pageIndication.text = "Page " + fragment.currentReadingPage
            }
        }
    }
}
