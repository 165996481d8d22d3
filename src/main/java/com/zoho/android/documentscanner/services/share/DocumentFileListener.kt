/*
 * Collects the page files produced for one document into a list shared by all requested documents.
 * For the "text/pdf" type the pages are first merged into one PDF through the utils. The shared
 * list goes to the outer listener only when it holds one entry per document. Other types just have
 * their files appended.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.services.FileDetail

class DocumentFileListener(
    private val mimeType: String,
    private val utils: MultipleShareDocUtils,
    private val document: Document,
    private val documentId: Long,
    private val list: java.util.ArrayList<FileDetail>,
    private val documentList: List<Long>,
    private val listener: MultipleShareDocUtils.MultipleDocFileListener
) : MultipleShareDocUtils.MultipleDocFileListener {

    override fun onCreationSuccess(fileDetailList: java.util.ArrayList<FileDetail>) {
        if (mimeType == "text/pdf") {
            utils.createPdfForDocument(
                fileDetailList,  document.documentName, documentId,object : MultipleShareDocUtils.PdfCreationListener{
                    override fun onPdfCreated(pdfFile: FileDetail) {
                        list.add(pdfFile)
                        // Example: with three document IDs, the PDF that brings the list size to 3
                        // delivers it.
                        if (list.size == documentList.size) {
                            listener.onCreationSuccess(list)
                        }
                    }

                })
        } else {
            list.addAll(fileDetailList)
        }
    }

    override fun onError() {
        listener.onError()
    }
}
