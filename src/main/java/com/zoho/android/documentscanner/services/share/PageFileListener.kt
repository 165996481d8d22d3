/*
 * Turns each generated PDF path into a file entry tagged with the document ID and adds it to a
 * shared list. The outer listener is notified once the list holds one entry per document.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.FileDetail

class PageFileListener(
    private val list: java.util.ArrayList<FileDetail>,
    private val utils: MultipleShareDocUtils,
    private val documentId: Long,
    private val documentList: List<Long>,
    private val listener: MultipleShareDocUtils.MultipleDocFileListener
) : PdfGenerator.PdfConversionListener {

    override fun onPdfGenerated(path: String?, name: String) {
        list.add(utils.createFileDetail(path,documentId))
        if (list.size == documentList.size) {
            listener.onCreationSuccess(list)
        }
    }
}
