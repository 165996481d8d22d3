// Stand-in for the ML Kit document scanner (play-services-mlkit-document-scanner), which no
// registry serves: the result the scanning screen returns in its activity result.
package com.google.mlkit.vision.documentscanner

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/** The scanned pages as images and/or the scan as one PDF, as the options asked for. */
class GmsDocumentScanningResult(val pages: List<Page>?, val pdf: Pdf?) {

    class Page(val imageUri: Uri)

    class Pdf(val uri: Uri, val pageCount: Int)

    companion object {
        private const val EXTRA_PAGES = "extra_scanning_result_pages"
        private const val EXTRA_PDF = "extra_scanning_result_pdf"
        private const val EXTRA_PDF_PAGE_COUNT = "extra_scanning_result_pdf_page_count"

        /** The result carried by [intent], or null when it carries none. */
        @JvmStatic
        fun fromActivityResultIntent(intent: Intent?): GmsDocumentScanningResult? {
            intent ?: return null
            val pages = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_PAGES, Uri::class.java)?.map { Page(it) }
            val pdf = IntentCompat.getParcelableExtra(intent, EXTRA_PDF, Uri::class.java)
                ?.let { Pdf(it, intent.getIntExtra(EXTRA_PDF_PAGE_COUNT, 0)) }
            return if (pages == null && pdf == null) null else GmsDocumentScanningResult(pages, pdf)
        }
    }
}
