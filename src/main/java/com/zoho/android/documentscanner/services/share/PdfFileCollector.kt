/*
 * Gathers finished per-document PDFs into a shared list. The list is passed on once its size
 * equals the number of requested documents, for example on the second PDF of two.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.services.FileDetail

class PdfFileCollector(
    private val list: java.util.ArrayList<FileDetail>,
    private val documentList: List<Long>,
    private val listener: MultipleShareDocUtils.MultipleDocFileListener
) : MultipleShareDocUtils.PdfCreationListener {

    override fun onPdfCreated(pdfFile: FileDetail) {
        list.add(pdfFile)
        if (list.size == documentList.size) {
            listener.onCreationSuccess(list)
        }
    }
}
