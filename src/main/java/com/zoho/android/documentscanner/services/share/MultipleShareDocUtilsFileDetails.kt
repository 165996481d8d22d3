/*
 * Turns a list of document ids into shareable files of one requested type and hands the gathered
 * list to the listener. The loop runs on the main dispatcher, loads each document and its pages on
 * the IO dispatcher, and awaits that work before moving to the next id. For "xls" each document's
 * page HTML is joined into one string and written to a single .xls file in a cache folder. Other
 * types collect page preview images, which may be watermarked, compressed and, for "text/pdf",
 * merged into a PDF. Table documents requested as PDF are rendered from HTML instead. The results
 * go into one shared list, and the listener is told the list is complete either when its size
 * matches the document count or when the last index reports.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.scanTable.ExcelGenerator
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Resolves file details (Excel targets built from the HTML pages for XLS, JPEG preview paths for
 * images) for each document and fans them out to the format-specific callbacks.
 */
internal suspend fun MultipleShareDocUtils.getFileDetails(
    documentList: List<Long>,
    mimeType: String,
    listener: MultipleShareDocUtils.MultipleDocFileListener
) {
    // This list is shared by every document and every callback below, and only this whole list is
    // passed to onFilesLoaded.
    val fileDetailList = ArrayList<FileDetail>()
    // An empty list ends the flow at once, so the listener gets onCancelled and never onFilesLoaded.
    if (documentList.isEmpty()) {
        listener.onCancelled()
        return
    }
    // Each document's page lookup is awaited before the next id is read, but compression, PDF and
    // Excel callbacks may still arrive later.
    withContext(Dispatchers.Main) {
        documentList.forEachIndexed { index, documentId ->
            val fileDetail = ArrayList<FileDetail>()
            var tableData = ""
            val doc: Document? = withContext(Dispatchers.IO) {
                loadDocument(documentId)
            }
            // This skips only the current document and the loop goes on, so the listener may get
            // onCancelled once per missing document.
            if (doc == null) {
                listener.onCancelled()
                return@forEachIndexed
            }
            // The "table" type turns off watermarking and compression, and for "text/pdf" it sends
            // the document down the HTML rendering path.
            val isTableDoc = doc.documentType == "table"
            // Because await is called at once, this async block runs in step with the loop; its
            // value is the same fileDetail list object.
            val result = async(Dispatchers.IO) {
                when {
                    mimeType == "xls" -> {
                        val pageList = loadPages(documentId)
                        if (pageList != null) {
                            // Pages whose HTML file is missing are dropped before indexing, so
                            // index1 counts only the kept pages.
                            pageList.filter {
                                FileUtils.fileExists(it.htmlPath)
                            }.forEachIndexed { index1, page ->
                                val htmlFile = File(page.htmlPath)
                                var htmlData = ""
                                // If reading fails, the error is logged, this page adds empty text
                                // and the other pages are still read.
                                try {
                                    if (htmlFile.exists()) {
                                        val fileReader = FileReader(htmlFile)
                                        htmlData = fileReader.readText()
                                        fileReader.close()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.logError("read_table_html_excep", e.message.toString())
                                }
                                // The HTML of every readable page is appended, so all of it
                                // reaches generateExcel.
                                tableData += htmlData
                                val directory =
                                    mContext?.cacheDir?.absolutePath + File.separator +
                                        mContext?.getString(R.string.export_excel)
                                // The folder and the .xls path are rebuilt for each page, but they
                                // always come out the same for one document.
                                if (!File(directory).exists()) {
                                    File(directory).mkdir()
                                }
                                val excelName = File(directory).absolutePath + File.separator +
                                    doc.documentName + ".xls"
                                // A leftover file with the same name is deleted so that
                                // generateExcel writes a fresh one.
                                if (File(excelName).exists()) {
                                    File(excelName).delete()
                                }
                                val file = FileDetail().apply {
                                    filepath = excelName
                                    fileID = (index1 + 1).toString()
                                    fileName = (doc.documentName +
                                        ".xls").trimEnd()
                                    fileType = "application/vnd.ms-excel"
                                }
                                // Only the first kept page adds an entry, so each document gives
                                // at most one .xls entry, with fileID "1". For example, three kept
                                // pages still give one entry.
                                if (fileDetail.isEmpty()) fileDetail.add(file)
                            }
                        }
                    }
                    // This matches every non-xls type except a table document asked for as
                    // "text/pdf", which leaves result empty and is rendered from HTML further
                    // down.
                    !isTableDoc || mimeType != "text/pdf" -> {
                        val pageList = loadPages(documentId)
                        if (pageList != null) {
                            pageList.filter {
                                FileUtils.fileExists(it.previewPath)
                            }.forEachIndexed { index1, page ->
                                val fileName =
                                    doc.documentName + "_page(" + (index1 + 1) +
                                    ").jpg"
                                val file = FileDetail().apply {
                                    filepath = page.previewPath
                                    this.fileID = (index1 + 1).toString()
                                    this.fileName = fileName.trimEnd()
                                    this.fileType = "image/jpg"
                                }
                                fileDetail.add(file)
                            }
                        }
                    }
                }
                return@async fileDetail
            }.await()

            // The plan's watermark goes on the page images before they are compressed or made
            // into a PDF.
            if (!isTableDoc && mimeType != "xls" && hasWatermarkAccess()) markWatermark(result)

            // Compression applies only to image-based documents and only when the requested type
            // is not "xls".
            if (!isTableDoc && isCompressionEnabled && mimeType != "xls") {
                compressFiles(result,
                    object : MultipleShareDoc.CompressCallback {
                        override fun getFilecallback(filelist: ArrayList<FileDetail>) {
                            // After compression, a PDF request merges the compressed images into
                            // one PDF, and any other type adds the compressed images as they are.
                            when (mimeType) {
                                "text/pdf" -> {
                                    createPdf(
                                        filelist, doc.documentName,
                                        documentId,
                                        object : MultipleShareDoc.TableCallback {
                                            override fun getFilecallback(filelist: ArrayList<FileDetail>) {
                                                fileDetailList.addAll(filelist)
                                                // This assumes each document adds exactly one PDF
                                                // entry. With three documents, onFilesLoaded fires
                                                // once the third PDF has been added.
                                                if (fileDetailList.size == documentList.size) {
                                                    listener.onFilesLoaded(fileDetailList)
                                                }
                                            }

                                            override fun onFailure(errorMessage: String?) {
                                                listener.onCancelled()
                                            }
                                        })
                                }
                                else -> {
                                    fileDetailList.addAll(filelist)
                                    // This fires when the document in hand is the last one in the
                                    // list, so it counts on earlier documents' callbacks having
                                    // already added their files.
                                    if (documentList.indexOf(documentId) == documentList.size - 1) {
                                        listener.onFilesLoaded(fileDetailList)
                                    }
                                }
                            }
                        }

                        override fun onFailure(errorMessage: String?) {
                            listener.onCancelled()
                        }
                    })
            } else {
                // This runs for table documents, for uncompressed image documents and for every
                // "xls" request.
                if (mimeType == "text/pdf") {
                    if (isTableDoc) {
                        // The pages are loaded on the IO dispatcher.
                        val pageList = withContext(Dispatchers.IO) {
                            loadPages(documentId)
                        }
                        if (pageList != null) {
                            // Each page is rendered into its own PDF and adds one entry. Two
                            // single-page table documents give two entries, which matches a
                            // document count of two and fires the listener once.
                            pageList.forEachIndexed { _, page ->
                                val storageUtils = StorageUtils(mContext!!)
                                val htmlData = storageUtils.readTextFile(page.htmlPath)
                                extractWebviewPdf(
                                    doc.documentName, htmlData,
                                    object : PdfGenerator.PdfConversionListener {
                                        override fun onPdfGenerated(path: String?, name: String) {
                                            fileDetailList.add(createFileDetail(path, documentId))
                                            if (fileDetailList.size == documentList.size) {
                                                listener.onFilesLoaded(fileDetailList)
                                            }
                                        }
                                    })
                            }
                        }
                    } else {
                        // Uncompressed preview images of one document are merged into a single PDF
                        // for it.
                        createPdf(result,
                            doc.documentName, documentId,
                            object : MultipleShareDoc.TableCallback {
                                override fun getFilecallback(filelist: ArrayList<FileDetail>) {
                                    fileDetailList.addAll(filelist)
                                    if (fileDetailList.size == documentList.size) {
                                        listener.onFilesLoaded(fileDetailList)
                                    }
                                }

                                override fun onFailure(errorMessage: String?) {
                                    listener.onCancelled()
                                }
                            })
                    }
                } else if (mimeType == "xls" && fileDetail.isNotEmpty()) {
                    val excelGenerator = ExcelGenerator()
                    // This uses the Excel path of the first filtered page. It runs only when at
                    // least one page has an existing HTML file.
                    excelGenerator.generateExcel(tableData, fileDetail[0].filepath,
                        object : MultipleShareDoc.ExcelCallback {
                            override fun getFilecallback(filelist: ArrayList<FileDetail>) {
                                // This adds result, the entry prepared above that points at the
                                // generated .xls path, and not the list passed to the callback.
                                fileDetailList.addAll(result)
                                // index is the position in documentList, so the listener fires
                                // once the last document's Excel callback arrives.
                                if (index == documentList.size - 1) {
                                    listener.onFilesLoaded(fileDetailList)
                                }
                            }

                            override fun onFailure(errorMessage: String?) {
                                listener.onCancelled()
                            }
                        })
                } else {
                    // This covers image types with compression off, and "xls" documents with no
                    // kept HTML page, for which result is empty. The list is still handed over
                    // when the last index is reached.
                    fileDetailList.addAll(result)
                    if (index == documentList.size - 1) {
                        listener.onFilesLoaded(fileDetailList)
                    }
                }
            }
        }
    }
}
