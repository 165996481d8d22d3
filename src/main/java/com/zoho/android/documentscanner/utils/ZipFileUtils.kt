/*
 * Exports scanned documents from the local database as one zip archive, and checks selections for
 * locked items. Callers pass folder or document ids, either directly or through the name dialog's
 * click listener. createZipForSelectedItems turns folders into their documents and builds a list
 * of existing page images for each document. Each document then goes either to a JPG subfolder of
 * the staging folder or through PdfGenerator into it. A counter for each output kind tracks
 * finished documents, and when it equals the number of unique documents, zipDirectory archives the
 * folder and reports the path through ZipFileListener. The lock checks read folders and documents
 * with blocking IO calls.
 */
package com.zoho.android.documentscanner.utils

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Log
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.databinding.ZipNameAndPathAlertBinding
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.localfolder.StorageFileWriter
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Builds a zip of the selected documents. Each document's pages go into a staging folder as JPGs
 * or PDFs, the folder is zipped next to itself, and then it is deleted. The completion counters
 * are shared by all documents in one run and reset after a successful zip or a failed copy.
 */
class ZipFileUtils(var mContext: Activity) : StorageFileWriter.StorageListener {
    /**
     * Created on first use and kept for the life of this instance, so every run shows and
     * dismisses the same dialog.
     */
    private val progressBar: ProgressDialog by lazy { createProgressDialog() }
    /**
     * This instance is passed as the writer's listener, but its onSuccess and onError do nothing.
     * The writer is used here for the export base path and for page compression.
     */
    private val storageFileWriter: StorageFileWriter by lazy { createStorageFileWriter() }
    private lateinit var dialog: Any
    /**
     * Appended to the staging folder path to name the archive, so folder .../Scan gives
     * .../Scan.zip.
     */
    private val zipExtn = ".zip"
    private var folderHelper: FolderHelper? = null
    private var documentHelper: DocumentHelper? = null
    private var pageHelper: PageHelper? = null
    /**
     * Number of PDFs copied into the staging folder in the current run. It is compared with the
     * run's unique document count and set back to 0 after the zip is made or a copy fails. As a
     * field, it is shared by every run started on this instance.
     */
    private var completedCount = 0
    /**
     * Number of documents whose JPGs have been copied in the current run. It does for the image
     * path what completedCount does for PDFs, and is reset on the same terms.
     */
    private var jpgCounter = 0
    private fun createStorageFileWriter(): StorageFileWriter {
        return StorageFileWriter(mContext, this)
    }

    private fun createProgressDialog(): ProgressDialog {
        return ProgressDialog(mContext)
    }

    /**
     * Copies one document's page images into its own subfolder of the staging folder zipPath, then
     * counts that document toward totalJpgCount, which is the number of documents in the run.
     */
    private fun copyToJpgFolder(
        listOfFiles: ArrayList<FileDetail>, docName: String, zipPath: String,
        totalJpgCount: Int, zipFileListener: ZipFileListener
    ) {
        try {
            // Create the JPG folder
            val jpgFolderPath = "$zipPath${File.separator}$docName"
            var jpgFolderFile = File(jpgFolderPath)
            var suffix = 1
            // The suffix is added to the base path each time, not chained. If Scan and Scan(1)
            // already exist, the loop tries Scan(1), then Scan(2), and uses Scan(2).
            while (jpgFolderFile.exists()) {
                jpgFolderFile = File("$jpgFolderPath($suffix)")
                suffix++
            }

            if (!jpgFolderFile.exists()) {
                jpgFolderFile.mkdirs()
            }

            // Copy files to the JPG folder
            for (file in listOfFiles) {
                val destinationFile = File(jpgFolderFile.absolutePath + "${File.separator}${file.fileName}")
                val sourceFile = File(file.filepath)
                if (sourceFile.exists()) {
                    // copyTo without overwrite throws when the destination exists. That, or any IO
                    // error, ends up in the catch below. A missing source file is skipped without
                    // a report.
                    sourceFile.copyTo(destinationFile)
                }
            }

            // After copying, check if we should zip the directory
            jpgCounter++
            if (jpgCounter == totalJpgCount) {
                // Only the call that brings the count to the run size zips. With 3 documents, the
                // third call sees jpgCounter == 3, and the reset lets the next run start from 0.
                zipDirectory(zipPath, zipFileListener)
                jpgCounter = 0
            }
        } catch (e: Exception) {
            Log.e("ZipFileUtils", "Error creating JPG folder: ${e.message}", e)
            jpgCounter = 0
            // This method runs inside withContext(Dispatchers.IO), so the dialog and the listener
            // are reached through the UI thread.
            mContext.runOnUiThread {
                progressBar.dismiss()
                zipFileListener.onFailure()
            }
        }
    }

    /**
     * Builds the callback PdfGenerator calls when one document's PDF is ready. It copies the PDF
     * into zipPath and counts it toward size, the number of documents in the run.
     */
    private fun newPdfListener(
        zipPath: String,
        size: Int,
        zipFileListener: ZipFileListener
    ): PdfGenerator.PdfConversionListener {
        return object : PdfGenerator.PdfConversionListener {
            override fun onPdfGenerated(filepath: String?, name: String) {
                val pdfFIleDetail = FileDetail()
                // A null path from the generator throws here instead of being reported through the
                // listener.
                pdfFIleDetail.filepath = filepath!!
                pdfFIleDetail.fileName = name
                pdfFIleDetail.fileType = "application/pdf"

                // The copy goes through StorageFileWriter's static helper with its own listener,
                // not through this instance's empty callbacks.
                StorageFileWriter.copyPdfToFolder(
                    pdfFIleDetail,
                    zipPath,
                    object : StorageFileWriter.StorageListener {
                        override fun onSuccess() {
                            // Zip the directory once all expected PDFs have been copied
                            completedCount++
                            if (completedCount == size) {
                                zipDirectory(zipPath, zipFileListener)
                                completedCount = 0
                            }
                        }

                        // This hides the progress, resets the shared count so this run never
                        // reaches zipDirectory, and reports the failure to the listener.
                        override fun onError() {
                            progressBar.dismiss()
                            completedCount = 0
                            zipFileListener.onFailure()
                        }

                    })
            }
        }
    }


    /**
     * Starts PDF generation for one document's page list, named pdfName, with newPdfListener
     * handling the copy and the count. A null pdfName throws at the !!.
     */
    private fun createPdfForPages(
        listOfFiles: ArrayList<FileDetail>,
        pdfName: String?,
        zipPath: String,
        size: Int,
        totalPageCount: Int,
        fileListener: ZipFileListener
    ) {
        val pdfGenerator = PdfGenerator(mContext)
        pdfGenerator.generatePdfFile(
            listOfFiles,
            true,
            pdfName!!,
            newPdfListener(zipPath, size, fileListener),
            true
        )
    }

    /**
     * Same as createPdfForPages, but for pages already watermarked. It is called from
     * WaterMarkedFileListener.onFilesMarked.
     */
    private fun createPdfForWaterMarkedPages(
        listofFiles: ArrayList<FileDetail>,
        pdfName: String?,
        zipPath: String,
        size: Int,
        fileListener: ZipFileListener
    ) {
        val pdfGenerator = PdfGenerator(mContext)
        pdfGenerator.generatePdfFile(
            listofFiles,
            true,
            pdfName!!,
            newPdfListener(zipPath, size, fileListener),
            true
        )

    }

    /**
     * Stores the DocumentHelper object in the field on the first call and returns it afterwards.
     * The field is only ever assigned here, so the !! cannot fail.
     */
    private fun getDocumentHelper(): DocumentHelper {
        if (documentHelper == null) {
            documentHelper = DocumentHelper
        }
        return documentHelper!!
    }

    private fun getFolderHelper(): FolderHelper {
        if (folderHelper == null) {
            folderHelper = FolderHelper
        }
        return folderHelper!!
    }

    private fun getPageHelper(): PageHelper {
        if (pageHelper == null) {
            pageHelper = PageHelper
        }
        return pageHelper!!
    }


    // Function to add directories recursively to the zip file
    private fun addDirectoryToZip(
        folder: File,
        zos: ZipOutputStream,
        relativePath: String,
        buffer: ByteArray
    ) {
        // A null listing, such as an unreadable folder, adds nothing. Empty subfolders get no
        // entry, because entries are created only for files.
        folder.listFiles()?.forEach { file ->
            val zipEntryName = "$relativePath${File.separator}${file.name}"
            if (file.isDirectory) {
                // Recursively add subdirectories
                addDirectoryToZip(file, zos, zipEntryName, buffer)
            } else {
                // Add file to zip
                BufferedInputStream(FileInputStream(file)).use { bis ->
                    val entry = ZipEntry(zipEntryName)
                    // putNextEntry closes the previous entry, so no explicit closeEntry is needed
                    // between files.
                    zos.putNextEntry(entry)
                    var count: Int
                    // read returns the number of bytes filled, or -1 at the end, and only that
                    // many bytes are written. A 20000-byte file goes out as 8192, 8192 and 3616.
                    while (bis.read(buffer).also { count = it } != -1) {
                        zos.write(buffer, 0, count)
                    }
                }
            }
        }
    }

    /**
     * Callbacks from the StorageFileWriter built in createStorageFileWriter are ignored.
     */
    override fun onSuccess() {
    }

    override fun onError() {
    }

    /**
     * Reports an empty or missing selection and returns false. Returns true when the folders hold
     * documents, so the caller goes on to export them.
     */
    private fun checkFoldersNotEmpty(
        folderAndDocumentList: ArrayList<Long>,
        zipFileListener: ZipFileListener
    ): Boolean {
        // The database is only queried when ids were given. An empty list goes straight to
        // onFailure with no message.
        if (folderAndDocumentList.size > 0) {
            val allDocuments = collectDocumentsFromFolders(folderAndDocumentList)
            if (allDocuments.isEmpty()) {
                progressBar.dismiss()
                zipFileListener.onError(mContext.getString(R.string.all_selected_folders_are_empty))
            }
            return allDocuments.isNotEmpty()
        } else {
            progressBar.dismiss()
            zipFileListener.onFailure()
        }
        return false
    }

    /**
     * Archives the staging folder at directoryPath into a sibling file with the .zip suffix,
     * deletes the folder, and reports the archive path.
     */
    private fun zipDirectory(directoryPath: String, zipFileListener: ZipFileListener) {
        val directory = File(directoryPath + File.separator)
        val filesForSignedJpg: Array<File>? = if (directory.isDirectory) directory.listFiles() else null

        if (filesForSignedJpg != null) {
            // For staging folder .../Exports/Scan, the archive is .../Exports/Scan.zip, placed
            // beside the folder rather than inside it.
            val zipFilePath = "$directoryPath$zipExtn"
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFilePath))).use { zos ->
                val buffer = ByteArray(8192) // 8 KB buffer
                // This is to resolve folders separately
                filesForSignedJpg.forEach { file ->
                    if (file.isDirectory) {
                        // Every entry is prefixed with the staging folder's name. A page of
                        // document Doc1 is stored as Scan/Doc1/Doc1_page(1).jpg.
                        addDirectoryToZip(file, zos, "${File(directoryPath).name}${File.separator}${file.name}", buffer)
                    } else {
                        BufferedInputStream(FileInputStream(file)).use { bis ->
                            val entry = ZipEntry(
                                "${File(directoryPath).name}${File.separator}${
                                    File(
                                        file.absolutePath
                                    ).name
                                }"
                            )
                            zos.putNextEntry(entry)
                            var count: Int
                            while (bis.read(buffer).also { count = it } != -1) {
                                zos.write(buffer, 0, count)
                            }
                        }
                    }
                }
            }

            // Deletion comes after the use block has closed the stream. The zip is therefore
            // complete on disk before its source files go.
            val docPagesFolder = File(directoryPath)
            if (docPagesFolder.exists()) {
                if (docPagesFolder.isDirectory) {
                    docPagesFolder.deleteRecursively()
                }
            }
            // Called from IO or PDF callbacks, so the dialog and listener are touched on the UI
            // thread.
            mContext.runOnUiThread {
                progressBar.dismiss()
                zipFileListener.onZipCreated("$directoryPath$zipExtn")
            }
        } else {
            mContext.runOnUiThread { zipFileListener.onFailure() }
        }
    }


    /**
     * Exports the given document ids as JPG images. The archive name is chosen first, then the ids
     * are passed on as documents, not folders.
     */
    fun prepareZipFile(
        folderDocumentList: ArrayList<Long>,
        zipFileListener: ZipFileListener
    ) {
        progressBar.show()
        // Initialize the name of the zip file
        val FILE_NAME = if (folderDocumentList.size == 1) {
            (runBlocking(Dispatchers.IO) {
                // With exactly one id, that document's name, read by a blocking IO call, names the
                // archive. A null documentName gives an empty name.
                getDocumentHelper().getDocumentById(folderDocumentList[0])
            } as Document).documentName ?: ""
        } else {
            // With several ids, the name comes from the user's name template. getNameTemplate must
            // not return null.
            TemplateModel(mContext).resolvePlaceholders(LocalPrefs(mContext).getNameTemplate()!!)
        }
        val zipName = "$FILE_NAME$zipExtn"
        val fullPath = "${storageFileWriter.getZipFilePath()}${File.separator}$zipName"
        // The pages go in as they are, at full quality, into the archive at fullPath.
        createZipForSelectedItems(ArrayList(), folderDocumentList, "image/*", 100, zipFileListener, FILE_NAME)
    }

    fun createZipForSelectedItems(
        folderIds: ArrayList<Long>,
        documentIds: ArrayList<Long>,
        fileType: String,
        totalPageCount: Int,
        zipFileListener: ZipFileListener,
        name: String? = null
    ) {
        progressBar.show()
        // Initialize the name of the zip file
        var FILE_NAME = ""
        // A given name is used as is. Without one, the name template is resolved as in
        // prepareZipFile.
        FILE_NAME = name ?:
            TemplateModel(mContext).resolvePlaceholders(LocalPrefs(mContext).getNameTemplate()!!)

        val zipName = "$FILE_NAME"
        // This path names the staging folder, not the archive. zipDirectory later adds the .zip
        // suffix.
        val fullPath = "${storageFileWriter.getZipFilePath()}${File.separator}$zipName"

        val allDocuments = collectDocumentsFromFolders(folderIds)
        allDocuments.addAll(documentIds)
        // Duplicates are removed so the counters match the number of outputs. For folder 7 holding
        // documents 3 and 4, plus documentIds [4, 5], the result is [3, 4, 5] and the zip is made
        // after the third document.
        val uniqueDocuments = ArrayList(allDocuments.distinct())
        if (uniqueDocuments.isNotEmpty()) {
            // Documents are handled one after another, with database reads, compression and
            // copying moved to IO.
            CoroutineScope(Dispatchers.Main).launch {
                if (uniqueDocuments.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        // Each iteration waits for its IO steps before the next document starts.
                        // The PDF path still finishes later, through the generator's callback.
                        for (docId in uniqueDocuments) {
                            val doc = withContext(Dispatchers.IO) {
                                    getDocumentHelper().getDocumentById(docId)
                            }

                            doc?.let {
                                val fileDetailListForDoc = ArrayList<FileDetail>()
                                val filesDeferred = async(Dispatchers.IO) {
                                    // Only pages whose image file exists are kept. The signed
                                    // image path is used when it is non-empty, otherwise the
                                    // preview path.
                                    val pages = getPageHelper().getUnsyncedPages(docId)
                                    pages?.let {
                                        it.filter { page ->
                                            val imagePath =
                                                if (!TextUtils.isEmpty(page.signedPageImgPath)) page.signedPageImgPath!! else page.previewPath
                                            FileUtils.fileExists(imagePath)
                                        }.forEachIndexed { index, page ->
                                            val fileDetail = FileDetail()
                                            // The existence check here uses the signed path again,
                                            // so a signed path pointing to a missing file falls
                                            // back to the preview.
                                            fileDetail.filepath =
                                                if (FileUtils.fileExists(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                                            // Numbering follows the filtered list, so it has no
                                            // gaps. If only pages 1 and 3 exist, they become
                                            // _page(1) and _page(2).
                                            fileDetail.fileID = (index + 1).toString()
                                            fileDetail.fileName =
                                                "${doc.documentName}_page(${index + 1}).jpg".trimEnd()
                                            fileDetail.fileType = "image/jpg"
                                            fileDetailListForDoc.add(fileDetail)
                                        }
                                    }
                                    fileDetailListForDoc
                                }
                                val fileListForDocument = filesDeferred.await()
                                withContext(Dispatchers.IO) {
                                    // Receives totalPageCount as its first argument, which is 100
                                    // from both callers in this class.
                                    storageFileWriter.compressFiles(totalPageCount, fileListForDocument)
                                }
                                // Any fileType other than these two strings leaves the document
                                // uncounted, and no zip is made.
                                if (fileType == "text/pdf")
                                    this@ZipFileUtils.createPdfForPages(
                                        filesDeferred.await(),
                                        doc.documentName,
                                        zipPath = fullPath,
                                        uniqueDocuments.size,
                                        totalPageCount,
                                        zipFileListener
                                    )
                                else if (fileType == "image/*") {
                                    withContext(Dispatchers.IO) {
                                        this@ZipFileUtils.copyToJpgFolder(
                                            fileListForDocument,
                                            doc.documentName,
                                            fullPath,
                                            uniqueDocuments.size, zipFileListener
                                        )
                                    }
                                }
                            } ?: run {
                                // A document id with no database row reports failure, but the loop
                                // carries on with the remaining ids.
                                progressBar.dismiss()
                                zipFileListener.onFailure()
                            }
                        }
                    }
                } else {
                    progressBar.dismiss()
                    zipFileListener.onFailure()
                }
            }

        } else {
            // Reached when the folders hold no documents and no document ids were given.
            progressBar.dismiss()
            zipFileListener.onError(mContext.getString(R.string.all_selected_folders_are_empty))
        }
    }

    /**
     * Returns the ids of all documents in the given folders, with one blocking IO query per folder
     * on the calling thread. Folders with no result add nothing, and an empty input gives an empty
     * list.
     */
    private fun collectDocumentsFromFolders(folderAndDocumentList: ArrayList<Long>): ArrayList<Long> {
        val documentList = ArrayList<Long>()

        folderAndDocumentList.forEach { id ->
                val documents =
                    runBlocking(Dispatchers.IO) { getDocumentHelper().getDocumentsInFolder(id) }
                documents?.forEach { document ->
                    documentList.add(document._id)
                }
        }
        return documentList
    }

    /**
     * With ishub, the ids are read as folders and checked through hasLockedFolderSelection.
     * Otherwise they are documents, and each counts as locked if it, or its parent folder, is
     * locked. An empty list gives false.
     */
    fun isAnyLockedInList(
        ishub: Boolean,
        folderDocumentList: ArrayList<Long>
    ): Boolean {
        if (folderDocumentList.size > 0) {
            if (ishub) {
                return hasLockedFolderSelection(folderDocumentList)
            }
            // The forEach is inline, so return true leaves isAnyLockedInList at once, at the first
            // locked item.
            folderDocumentList.forEach { id ->
                val document = runBlocking(Dispatchers.IO) { getDocumentHelper().getDocumentById(id) }
                document?.let {
                    if (it.locked) {
                        return true
                    }
                    // A null or non-positive folderId means the document has no parent folder to
                    // check.
                    if (it.folderId != null && it.folderId!! > 0) {
                        val folder =
                            runBlocking(Dispatchers.IO) { getFolderHelper().getFolderById(it.folderId!!) }
                        folder?.let { folderItem ->
                            if (folderItem.locked) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
        return false
    }

    /**
     * Folders are checked first, then each document and its parent folder. The first lock found
     * returns true.
     */
    fun hasLockedSelection(
        folderIds: ArrayList<Long>,
        documentIds: ArrayList<Long>
    ): Boolean {
        if (folderIds.isNotEmpty() && hasLockedFolderSelection(folderIds)) {
            return true
        }

        if (documentIds.isNotEmpty()) {
            for (docId in documentIds) {
                val document =
                    runBlocking(Dispatchers.IO) { getDocumentHelper().getDocumentById(docId) }
                document?.let {
                    if (it.locked) {
                        return true
                    }
                    if (it.folderId != null && it.folderId!! > 0) {
                        val folder =
                            runBlocking(Dispatchers.IO) { getFolderHelper().getFolderById(it.folderId!!) }
                        folder?.let { folderItem ->
                            if (folderItem.locked) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
        return false
    }

    /**
     * A folder counts as locked when it is locked itself or holds a locked document. Ids with no
     * folder row are skipped, together with their documents.
     */
    private fun hasLockedFolderSelection(folderList: ArrayList<Long>): Boolean {
        for (folderId in folderList) {
            val folder =
                runBlocking(Dispatchers.IO) { getFolderHelper().getFolderById(folderId) }
            folder?.let {
                if (it.locked) {
                    return true
                }

                val documents =
                    runBlocking(Dispatchers.IO) { getDocumentHelper().getDocumentsInFolder(folderId) }
                documents?.let { docList ->
                    for (document in docList) {
                        if (document.locked) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Click handler for the name dialog. folderDocumentList holds folder ids when isFolder is true
     * and document ids otherwise.
     */
    inner class ZipNameClickListener(
        private val folderDocumentList: ArrayList<Long>,
        private val isFolder: Boolean,
        private val mbinding: ZipNameAndPathAlertBinding,
        private val zipFileListener: ZipFileListener
    ) :
        DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface?, which: Int) {
            val inputTextName = mbinding.inputTextName!!
            // An empty name sets an error on the field and returns without starting an export or
            // clearing the text.
            if (TextUtils.isEmpty(inputTextName.text)) {
                inputTextName.error = mContext.getString(R.string.alert_name)
                return
            } else {
                progressBar.show()
                val zipName =
                    inputTextName.text.toString().trim()
                // The pages go into the zip as they are, at full quality, under the entered name.
                if (!isFolder || checkFoldersNotEmpty(folderDocumentList, zipFileListener)) {
                    // For folders, checkFoldersNotEmpty has already reported an empty selection.
                    // For documents, createZipForSelectedItems does its own empty check.
                    if (isFolder) createZipForSelectedItems(folderDocumentList, ArrayList(), "image/*", 100, zipFileListener, zipName)
                    else createZipForSelectedItems(ArrayList(), folderDocumentList, "image/*", 100, zipFileListener, zipName)
                }
                // The field is cleared and the dialog dismissed whether or not an export started.
                val te = inputTextName.text
                te!!.clear()
                di?.dismiss()
            }
        }
    }

    /**
     * Passes watermarked pages on to PDF creation. The PDFs are counted against size, the run's
     * document count, the same way as unmarked ones.
     */
    inner class WaterMarkedFileListener(
        private val pdfName: String?,
        private val size: Int,
        private val zipFileListener: ZipFileListener,
        private val zipPath: String
    ) : WaterMarkGenerator.AnnotateListener {

        /**
         * Path results are ignored. Only the FileDetail form from onFilesMarked leads to a PDF.
         */
        override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
        }

        override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {
            createPdfForWaterMarkedPages(
                waterMarkedList,
                pdfName,
                zipPath,
                size,
                zipFileListener
            )
        }

        /**
         * This is logged, the progress is hidden and the listener is told of the failure.
         */
        override fun onError(error: String) {
            Log.e("ZipFileUtils ", error)
            progressBar.dismiss()
            zipFileListener.onFailure()
        }
    }

    /**
     * Closes the name dialog without starting an export.
     */
    inner class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, which: Int) {
            di?.dismiss()
        }
    }

    /**
     * Export outcome callbacks. onFailure carries no message, onError carries a user-facing
     * string, and onZipCreated gives the archive path.
     */
    interface ZipFileListener {
        fun onFailure()

        fun onError(msg: String)

        fun onZipCreated(file: String)
    }

}
