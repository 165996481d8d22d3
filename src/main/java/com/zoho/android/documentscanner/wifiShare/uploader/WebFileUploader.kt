/*
 * Imports a list of files into the document database on a background coroutine and reports the
 * outcome to a listener on the UI thread. uploadWebFile first checks the folder id and the file
 * list. It then either imports the first file as a PDF through ImportPDFUtil, or builds a new
 * Document with one Page per file, copying each file to its page's preview and original paths.
 * Each path ends by generating the document's PDF. The private helpers stamp creation dates and
 * auto-upload versions from LocalPrefs, and derive the new document's display name from the user's
 * name template and the names already stored.
 */
package com.zoho.android.documentscanner.wifiShare.uploader

import android.content.Context
import android.text.TextUtils
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.runOnUiThread

/**
 * Holds no per-upload state, so one instance can serve repeated uploads; each call starts its own
 * coroutine.
 */
class WebFileUploader(private val context: Context) {

    /**
     * Read for the auto-upload flag when stamping new pages and documents, and for the name
     * template.
     */
    private val userPref: LocalPrefs by lazy {
        LocalPrefs(context)
    }

    private val folderHelper: FolderHelper by lazy {
        FolderHelper
    }

    private val pageHelper: PageHelper by lazy {
        PageHelper
    }

    private val documentHelper: DocumentHelper by lazy {
        DocumentHelper
    }

    /**
     * Used only to resolve placeholders in the user's name template into a base document name.
     */
    private val templateName: TemplateModel by lazy {
        TemplateModel(context)
    }

    /**
     * Imports the given files as a new document in the user's scanned area.
     * param listOfImgFiles the files to import
     * param mimeType "application/pdf" imports the first file as a PDF, any other type imports the files as page images
     * */
    fun uploadWebFile(listOfImgFiles: List<File>?, mimeType: String, listener: WebUploadListener?, folderId: Long=0L) {
        //run the upload on a background coroutine
        CoroutineScope(Dispatchers.IO).launch {
            // check if folder id is valid
            if (folderId != 0L && !createFolderIfExist(folderId)){
                // Failure callbacks are posted to the UI thread. Returning here ends the coroutine
                // before any document or file is created.
                context.runOnUiThread {
                    listener?.onWebFileUploadFailed("Invalid folder id")
                }
                return@launch
            }

            // A null list and an empty list are rejected the same way.
            if (listOfImgFiles.isNullOrEmpty()) {
                context.runOnUiThread {
                    listener?.onWebFileUploadFailed("files size empty")
                }
                return@launch
            }
            
            // Each branch of the when below either assigns this or returns from the coroutine, so
            // it is always set before the success callback reads it.
            lateinit var result: Document
            when (mimeType) {
                "application/pdf" -> {
                    result = withContext(Dispatchers.IO) {
                        val importPDFUtil = ImportPDFUtil(null)
                        // Only the first file is imported for a PDF; any further files are
                        // ignored.
                        // A file the PDF reader can't open gives no document.
                        val doc = runCatching { importPDFUtil.importPdf(listOfImgFiles[0].absolutePath, listOfImgFiles[0].name, folderId) }.getOrNull()
                        if (doc != null) {
                            PdfGenerator(context).generatePDF(doc)
                        }
                        doc
                    } ?: run {
                        context.runOnUiThread { listener?.onWebFileUploadFailed("Invalid pdf") }
                        return@launch
                    }
                }
                else -> {
                    result = withContext(Dispatchers.IO) {
                        //create document for given file
                        val doc = Document()
                        // The name is worked out before the new document is saved, so the new
                        // document is not counted among the existing names.
                        val uniqueDocName = getUniqueDocumentName()
                        createNewDocument(doc, uniqueDocName, folderId)
                        // save document
                        documentHelper.saveDocument(doc)

                        //create/finalize pages for given file and populate it inside newly created document
                        for ((index, file) in listOfImgFiles.withIndex()) {
                            val newPage = Page()
                            createNewPage(newPage, index)
                            // A page is only filled in, copied and saved while it has no _id; any
                            // page with an _id is skipped.
                            if (newPage._id == null) {
                                // Creates a folder named after the page's unique name inside the
                                // document's folder on the target drive, so both copies below have
                                // a place to go.
                                StorageUtils.getInstance().createFolder(
                                        StorageUtils.getTargetDrive() + File.separator + doc.uniqueName,
                                        newPage.unique_name
                                )
                                // Set after the document has been saved, so the page points at the
                                // stored document.
                                newPage.documentId = doc._id
                                // The layout is
                                // drive/docUniqueName/pageUniqueName/pageUniqueName_PREVIEW plus
                                // the source file's own extension. For example, a source "a.png"
                                // gives a preview ending "_PREVIEW" plus the extension that
                                // getExtension returns for it.
                                newPage.previewPath = (StorageUtils.getTargetDrive()
                                        + File.separator + doc.uniqueName
                                        + File.separator + newPage.unique_name
                                        + File.separator + newPage.unique_name + "_PREVIEW" + StorageUtils.getExtension(file.absolutePath))
                                newPage.originalPath = (StorageUtils.getTargetDrive()
                                        + File.separator + doc.uniqueName
                                        + File.separator + newPage.unique_name
                                        + File.separator + newPage.unique_name + "_ORIGINAL" + StorageUtils.getExtension(file.absolutePath))


                                // Both copies come from the same source file, so preview and
                                // original start out identical.
                                StorageUtils.getInstance().copyFile(file.absolutePath, newPage.previewPath)
                                StorageUtils.getInstance().copyFile(file.absolutePath, newPage.originalPath)

                                // The type is set to "image/jpg" whatever the source file's
                                // extension is.
                                newPage.type = "image/jpg"
                                /*Sync to drive not applicable for this page. */newPage.noNeedToDriveSync =
                                        true

                                pageHelper.savePage(newPage)
                            }
                        }
                        // After finalizing page and populates into document, now generate pdf and populate inside document
                        PdfGenerator(context).generatePDF(doc)
                        doc
                    }
                }
            }

            // Reached only when neither failure path returned, so each call reports success or
            // failure at most once.
            context.runOnUiThread {
                listener?.onWebFileUploadSuccess(result)
            }

        }
    }

    /**
     * Gives each page a fresh unique name and timestamps from a single Date, so created, modified
     * and upload-version dates are equal. orderIndex follows the file's position in the list: the
     * first file gets 0.0, the third 2.0.
     */
    private fun createNewPage(newPage: Page, index: Int): Page {
        newPage.unique_name = StorageUtils.getFileName()
        val currentDate = Date()
        newPage.modifiedDate = currentDate
        newPage.createdDate = currentDate
        // Stored as epoch milliseconds, and only when auto upload is on; otherwise the field keeps
        // the Page default.
        if (userPref.isAutoUpload()) {
            newPage.autoUploadLocalVersion = currentDate.time
        }
        newPage.orderIndex = index.toDouble()
        newPage.uploadPageLocalVer = newPage.modifiedDate
        newPage.updateOriginalImage = true
        newPage.updatePreviewImage = true
        return newPage
    }

    private fun createNewDocument(newDocument: Document, docDisplayName: String, parentFolderID: Long): Document {
        val generatedName = StorageUtils.getFileName()
        newDocument.uniqueName = generatedName
        val currentDate = Date()
        newDocument.modifiedDate = currentDate
        newDocument.createdDate = currentDate
        newDocument.uploadDocLocalVer = currentDate
        if (userPref.isAutoUpload()) {
            newDocument.autoUploadPdfLocalVersion = currentDate.time
        }
        newDocument.documentName = docDisplayName
        // A folder id of 0 leaves folderId at the Document default rather than writing 0.
        if (parentFolderID != 0L) {
            newDocument.folderId = parentFolderID
        }
        return newDocument
    }

    /**
     * Adds a number to the template name only when an existing document has exactly that name. The
     * number is one more than the largest digit run found in any stored name. Example: the
     * template resolves to "Scan" and the stored names are "Scan", "Invoice 12" and "Scan3"; the
     * numbers collected are 12 and 3, so the result is "Scan13". With no exact "Scan", it stays
     * "Scan"; with an exact match but no digits anywhere, it becomes "Scan1".
     */
    private fun getUniqueDocumentName(): String {
        var emptyDocName = templateName.resolvePlaceholders(userPref.getNameTemplate()!!)
        var unMatchedName = false

        //logic for file name
        val allDocs = documentHelper.allDocuments
        val number: MutableList<Long> = ArrayList()
        if (allDocs?.isNotEmpty()!!) {
            for (doc in allDocs) {
                val pattern: Pattern = Pattern.compile("\\d+")
                val m: Matcher = pattern.matcher(doc.documentName)
                // Only an exact, case-sensitive match triggers the suffix.
                if (doc.documentName == emptyDocName) {
                    unMatchedName = true
                }

                //add the number string to arraylist
                while (m.find()) {
                    if (!TextUtils.isEmpty(m.group())) {
                        // Every run of digits in every name counts, not only in names matching the
                        // template. A run too long for a Long is skipped.
                        m.group().toLongOrNull()?.let { number.add(it) }
                    }
                }
            }
        }
        if (unMatchedName) {
            if (number.size > 0) {
                // After sorting, the last element is the largest number collected.
                number.sort()
                emptyDocName += (number[number.size - 1] + 1)
            } else {
                emptyDocName += 1
            }
        }
        return emptyDocName
    }

    /**
     * Only looks up the folder and creates nothing. It returns true when the lookup finds a folder
     * for the id.
     */
    private fun createFolderIfExist(folderId: Long): Boolean {
        val folder = folderHelper.getFolderForId(folderId)
        return folder != null
    }

    /**
     * Both callbacks are invoked on the UI thread.
     */
    interface WebUploadListener {
        fun onWebFileUploadSuccess(doc: Document)
        fun onWebFileUploadFailed(error: String)
    }
}
