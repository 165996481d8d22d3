/*
 * A Runnable that either hides the reading-page indicator of the text OCR screen or steps it to
 * the next page, depending on kind.
 */
package com.zoho.android.documentscanner.activities

import android.view.View

class SpeechPlayButtonReset(val activity: TextOcrServiceActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.tscBinding.readingPage.visibility = View.GONE
            1 -> activity.tscBinding.readingPage.visibility = View.GONE
            3 -> activity.tscBinding.readingPage.visibility = View.GONE
            4 -> activity.tscBinding.readingPage.visibility = View.GONE
            else -> showNextPage()
        }
    }

    // advances the page counter, then shows the new page number
    private fun showNextPage() {
        activity.tscBinding.readingPage.visibility = View.VISIBLE
        val pageIndication = activity.tscBinding.pageIndication
        activity.currentReadingPage = activity.currentReadingPage + 1
        pageIndication.text = "Page ${activity.currentReadingPage}"
    }
}
