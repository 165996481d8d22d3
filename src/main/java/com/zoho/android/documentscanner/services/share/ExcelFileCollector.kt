/*
 * When an Excel file is ready, appends this document's JPEG page files to the shared list. The
 * list is delivered only by the collector whose index is the last position in the document list.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.scanTable.ExcelGenerator

class ExcelFileCollector(
    private val list: java.util.ArrayList<FileDetail>,
    private val fileJpgList: java.util.ArrayList<FileDetail>,
    private val index: Int,
    private val documentList: List<Long>,
    private val listener: MultipleShareDocUtils.MultipleDocFileListener
) : ExcelGenerator.ExcelConversionListener {

    override fun onExcelGenerated(filePath: String?) {
        list.addAll( fileJpgList)
        if (index == documentList.size - 1) {
            listener.onCreationSuccess(list)
        }
    }
}
