/*
 * Imports a PDF file as a new scanned document: it checks and opens the file, picks a name that
 * does not clash with stored documents, inserts the document record, then renders each page to an
 * image and stores it as a page with its own set of files. Progress and failure are reported
 * through the optional listener while the import runs on the caller's thread. A cancel request is
 * checked before each page is rendered. Once pages exist, a file-size calculation is queued with
 * WorkManager.
 */
package com.zoho.android.documentscanner.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.size.FileSizeCalculationManager
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Each instance keeps its own cancel flag, so cancel must be called on the same instance that is
 * running importPdf.
 */
class ImportPDFUtil(private val importPDFListener: ImportPDFListener?) {
    
    /**
     * Created only when the name has to come from the user's naming template.
     */
    private val templateName by lazy {
        TemplateModel(DocScanApplication.context)
    }
    private val documentHelper = DocumentHelper
    private val userPref by lazy { LocalPrefs(DocScanApplication.context) }
    private val pageHelper by lazy { PageHelper }

    fun cancel() {
        isCancelled = true
    }

    /**
     * onOpenFailed is followed by importPdf returning null. On success, onPageCountKnown fires
     * once, then onProgress(0), then onProgress(n) before page n is rendered, so the last call
     * carries the page count.
     */
    interface ImportPDFListener {
        fun onPageCountKnown(count: Int)
        fun onProgress(progress: Int)
        fun onOpenFailed()
    }


    /**
     * Reset to false both when the loop stops on it and after the loop, so a later import on the
     * same instance starts uncancelled.
     */
    private var isCancelled = false

    /** Returns the new document, or null when the PDF could not be opened. */
    fun importPdf(path: String, name: String?, collectionId: Long): Document? {
        val pdf = File(path)
        
        Log.logDebug("ZDoc", "Starting PDF import: $path")
        Log.logDebug("ZDoc", "PDF file exists: ${pdf.exists()}")
        if (pdf.exists()) {
            // Integer division, so a file of 1.9 MB logs as 1MB and anything under 1 MB logs as
            // 0MB.
            val fileSizeMB = pdf.length() / (1024L * 1024L)
            Log.logDebug("ZDoc", "PDF file size: ${fileSizeMB}MB")
        }
        
        if (!pdf.exists()) {
            importPDFListener?.onOpenFailed()
            return null
        }

        // A missing file and PdfRenderer's refusals, a SecurityException for
        // password-protected files and an IOException for a damaged one, are reported through
        // onOpenFailed.
        val fileDescriptor: ParcelFileDescriptor =
            ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)
        // On either failure the renderer never took the descriptor, so it is closed here.
        val renderer: PdfRenderer = try {
            PdfRenderer(fileDescriptor)
        } catch (e: SecurityException) {
            Log.logException(e)
            fileDescriptor.close()
            importPDFListener?.onOpenFailed()
            return null
        } catch (e: IOException) {
            Log.logException(e)
            fileDescriptor.close()
            importPDFListener?.onOpenFailed()
            return null
        }
        var m: Matcher
        // A given name is cut at its first dot, so "scan.v2.pdf" becomes "scan"; with no name the
        // template from preferences is filled in.
        var docName = if (!name.isNullOrEmpty()) {
            if (name.contains(".")) name.substring(0, name.indexOf(".")) else name
        } else templateName.resolvePlaceholders(userPref.getNameTemplate()!!)

        if (!name.isNullOrEmpty()) {
            // The name is escaped so dots or parentheses in it match literally, and the pattern
            // matches every stored name that begins with it.
            val matchExp = "^${Regex.escape(docName)}"
            val regMatch: Regex = matchExp.toRegex()
            var isSameNameExists = false
            var docCount = 0
            val documents: List<Document>? = documentHelper.getAllDocuments()
            if (documents!!.isNotEmpty()) {
                for (doc in documents) {
                    if (doc.documentName == docName) {
                        isSameNameExists = true
                    }
                    if (regMatch.containsMatchIn(doc.documentName)) {
                        docCount += 1
                    }
                }
            }
            // The suffix counts every document whose name starts with the new name, the exact
            // match included: with "Report" and "Report(1)" stored, importing "Report" gives
            // "Report(2)".
            if (isSameNameExists) {
                if (docCount > 0) {
                    docName += "($docCount)"
                }
            }
        } else {
            // With a template name, every run of digits in every document name is collected. A run
            // longer than 19 digits is skipped.
            var isSameNameExists = false
            var maxDocNameNumber: Long
            val docNameNumberList: MutableList<Long> = ArrayList<Long>()
            val documents: List<Document>? = documentHelper.getAllDocuments()
            if (documents!!.isNotEmpty()) {
                for (doc in documents) {
                    val p = Pattern.compile("\\d+")
                    m = p.matcher(doc.documentName)
                    if (doc.documentName == docName) {
                        isSameNameExists = true
                    }
                    while (m.find()) {
                        if (!TextUtils.isEmpty(m.group())) {
                            m.group().toLongOrNull()?.let { docNameNumberList.add(it) }
                        }
                    }
                }
            }
            // One more than the largest number found in any document name is appended: with "Doc"
            // and "Page 7" stored, "Doc" becomes "Doc8"; with no digits anywhere it becomes
            // "Doc1".
            if (isSameNameExists) {
                if (docNameNumberList.size > 0) {
                    docNameNumberList.sort()
                    maxDocNameNumber = docNameNumberList[docNameNumberList.size - 1]
                    docName += ++maxDocNameNumber
                } else {
                    docName += 1
                }
            }
        }

        val document: Document
        // Both branches build the same record; only a nonzero collection id also sets the folder.
        if (collectionId != 0L) {
            document = Document()
            document.uniqueName = StorageUtils.getStringValue()
            val date = Date()
            document.modifiedDate = date
            document.createdDate = date
            document.uploadDocLocalVer = date
            if (userPref.isAutoUpload()) {
                document.autoUploadPdfLocalVersion = date.time
            }
            document.documentName = docName
            if (collectionId != 0L) {
                document.folderId = collectionId
            }
        } else {
            document = Document()
            document.uniqueName = StorageUtils.getStringValue()
            val date = Date()
            document.modifiedDate = date
            document.createdDate = date
            document.uploadDocLocalVer = date
            if (userPref.isAutoUpload()) {
                document.autoUploadPdfLocalVersion = date.time
            }
            document.documentName = docName
        }

        // The count is taken from the PDF before any page is rendered.
        document.count = renderer.pageCount
        // The record is inserted before the loop because each page takes document._id as its
        // parent id.
        documentHelper.insertDocument(document)
        
        Log.logDebug("ZDoc", "Document imported: ${document.documentName}, File size: ${pdf.length() / (1024L * 1024L)}MB")

        DocScanApplication.getSyncHandler()
            ?.queueSyncRecordWithoutInit("DOCUMENT", document._id, 1000)


        importPDFListener?.onPageCountKnown(renderer.pageCount)
        importPDFListener?.onProgress(0)


        for (i in 0 until renderer.pageCount) {
            if (isCancelled) {
                isCancelled = false
                break
            }

            importPDFListener?.onProgress(i + 1)

            // The page is closed by use once the bitmap is drawn; PdfRenderer allows only one open
            // page at a time.
            val pageOfPdf = renderer.openPage(i)
            val docPageWidth =
                DisplayUtils.getUsableWidth(DocScanApplication.context) // document preview width
            val mutableBitmap = pageOfPdf.use { page ->
                val docPageHeight =
                    (1.0f * docPageWidth / page.width * page.height).toInt() // document preview height
                val bitmap =
                    Bitmap.createBitmap(docPageWidth, docPageHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Filling with white first gives pages without a painted background a white base
                // in the image.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            }

            // Every page is written to the same cache file, which is overwritten on each pass and
            // then copied into the page's own folder.
            val imgPath =
                DocScanApplication.context.cacheDir.absolutePath + File.separator + "importtemp.jpg"
            StorageUtils.getInstance().saveBitmap(mutableBitmap, File(imgPath))
            // The bitmap is recycled right after saving so only one page's pixels are held at a
            // time.
            mutableBitmap.recycle()

            var page = Page()
            page.unique_name = StorageUtils.getStringValue()
            val date = Date()
            page.modifiedDate = date
            page.createdDate = date
            if (userPref.isAutoUpload()) {
                page.autoUploadLocalVersion = date.time
            }
            // Overwritten with i + 1 before saving, so the stored order is 1-based: the first page
            // is saved as 1.0.
            page.orderIndex = i.toDouble()
            page.uploadPageLocalVer = page.modifiedDate
            page.updateOriginalImage = true
            page.updatePreviewImage = true
            if(page._id != null) continue
            // The folder is named by the page's unique name inside a folder named by the
            // document's unique name; all paths below point into it.
            StorageUtils.getInstance().createFolder(StorageUtils.targetDrive + File.separator + document.uniqueName, page.unique_name)
            page.documentId = document._id


            // The three image paths take the extension of the temporary file and are the only ones
            // copied below.
            page.previewPath = StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name + "_PREVIEW" + StorageUtils.getFileExtension(imgPath)
            page.originalPath = StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name + "_ORIGINAL" + StorageUtils.getFileExtension(imgPath)
            page.originalCroppedImagePath = StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name + "_ORIGINAL_CROPPED" + StorageUtils.getFileExtension(imgPath)

            // These markup and cleanup paths are only assigned here; no file is written to them
            // during import.
            page.markupPath = StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name + "_MARKUPpng"
            page.originalCroppedMarkupPath =
                StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name + "_ORIGINAL_CROPPED_MARKUPpng"
            page.cleanupInCroppedPath =
                StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name + "_CLEANUP_CROPPEDpng"
            page.cleanupInOriginalPath =
                StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name + "_CLEANUP_ORIGINALpng"

            StorageUtils.getInstance().copyFile(imgPath, page.previewPath)
            StorageUtils.getInstance().copyFile(imgPath, page.originalPath)
            StorageUtils.getInstance().copyFile(imgPath, page.originalCroppedImagePath)

            page.type = "image/jpg"
            page.noNeedToDriveSync = true
            page.orderIndex = (i.toDouble() + 1)
            pageHelper.savePage(page)

            // Sync records are queued only when saving gave the page an id; the preview record is
            // passed whether the page has no remote file id yet.
            if (page._id != null) {
                DocScanApplication.getSyncHandler()?.queueSyncRecordWithoutInit("PAGE", page._id!!, 1000)
                DocScanApplication.getSyncHandler()?.createOrUpdatePreviewSyncRecord(
                    page._id!!,
                    1000,
                    page.remotePageFileId == null,
                    0
                )
            }


        }
        isCancelled = false
        // Unique work named "pdf" with APPEND chains each import's size calculation after any
        // earlier one still queued under that name.
        if (renderer.pageCount > 0 && document._id != 0L) {
            
            val builder =
                OneTimeWorkRequest.Builder(FileSizeCalculationManager::class.java)
            val requestData = Data.Builder().putLong("documentID", document._id).build()
            builder.setInputData(requestData)
            val request = builder.build()
            val requestManager = WorkManager.getInstance(DocScanApplication.context)
            requestManager.enqueueUniqueWork("pdf", ExistingWorkPolicy.APPEND, request)
        }
        // Closing the renderer also closes the file descriptor it owns.
        renderer.close()
        // A cancelled import still returns the document with the pages rendered so far.
        return document
    }
}
