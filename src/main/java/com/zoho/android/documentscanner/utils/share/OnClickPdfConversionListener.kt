package com.zoho.android.documentscanner.utils.share

import android.view.View
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager

/**
 * Callback fired after a PDF has been generated from a click in the share
 * sheet. Records the file name and quality in [ShareCacheManager], then
 * shares the generated file.
 *
 * @param fileName The document/page name used by the cache.
 * @param quality  The picture quality the PDF was generated with.
 * @param sheet    The host [NewShareBottomSheet]; called to start the share.
 * @param view     The clicked view forwarded to the share flow.
 */
class OnClickPdfConversionListener(
    private val fileName: String,
    private val quality: Int,
    private val sheet: NewShareBottomSheet,
    private val view: View,
) : PdfGenerator.PdfConversionListener {

    override fun onPdfGenerated(path: String?, name: String) {
        // The cache entry is recorded even when no path was produced.
        ShareCacheManager.putEntry(quality, "$fileName")
        // A null path ends the flow without sharing or any message.
        path?.let { sheet.shareSinglePdf(view, it) }
    }
}
