/*
 * Receives files shared into the app, sorts the shared URIs into JPEG/PNG images and PDFs, and
 * turns them into scanner documents. onCreate passes every URI through parseUri, which resolves a
 * file path only to reject app-private sources and to guess a MIME type, then stores the original
 * URI in one of two lists. createDocuments then chooses one import path. Images become one
 * document whose pages are copied into per-page folders and registered for sync, while PDFs are
 * imported one at a time through ImportPDFUtil behind a shared progress dialog. Each path ends by
 * finishing the activity, after a toast and, for PDFs and the edit screen, a local
 * IMPORT_COMPLETED broadcast.
 */
package com.zoho.android.documentscanner.activities

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import com.zoho.android.documentscanner.services.migration.ProgressIndicator
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.FileUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity with no layout of its own; it only holds the parsed URI lists and the progress state
 * for the import started from onCreate.
 */
class DataArrivals : BaseActivity() {

    /**
     * Lazily built, so the template resolver exists only once a document name is actually needed.
     */
    private val templateName by lazy {
        TemplateModel(this)
    }

    private val userPref by lazy {
        LocalPrefs(this)
    }
    /**
     * Shared by every PDF in a batch: it is created for the first PDF and reset to zero for each
     * one after, so the user sees one dialog for the whole sequence.
     */
    private var migrationIndicator: ProgressIndicator? = null
    /**
     * Holds the importer that is currently running, so the dialog's cancel listener, created only
     * once, cancels the active PDF rather than the first one.
     */
    private var currentImportPDFUtil: ImportPDFUtil? = null

    internal fun getMigrationIndicator(): ProgressIndicator? = migrationIndicator

    // A list of images/pdf which was filtered in parseUris
    private val imageUri = mutableListOf<Uri>()
    /**
     * Both lists keep the original URIs, not resolved paths, because the import steps later read
     * the content again through copyUriToCache.
     */
    private val pdfUri =
        mutableListOf<Uri>() // A list of images/pdf which was filtered in parseUris

    /**
     * Stamps a new page with a fresh unique name, its position and one shared Date for created,
     * modified and upload version. For example, index 2 gives orderIndex 2.0. The auto-upload
     * version is set only when auto upload is on, and both image flags mark the original and
     * preview as needing an update.
     */
    private fun initPage(page: Page, finalPageIndex: Int) {
        page.unique_name = StorageUtils.generateUniqueId()

        val date = Date()
        page.modifiedDate = date
        page.createdDate = date
        if (userPref.isAutoUpload()) {
            page.autoUploadLocalVersion = date.time
        }
        page.orderIndex = finalPageIndex.toDouble()
        page.uploadPageLocalVer = page.modifiedDate

        page.updateOriginalImage = true
        page.updatePreviewImage = true
    }

    /**
     * Resolves the user's name template and, if a document with exactly that name exists, appends
     * one more than the largest number found in any existing document name.
     */
    private fun buildDocumentName(): String {
        var documentName = templateName.resolvePlaceholders(userPref.getNameTemplate()!!)

        // extract the doc number from doc name
        val number = mutableListOf<Long>()
        val docs = documentHelper.getAllDocuments()
        var isDocAlreadyExists = false
        if (docs?.isNotEmpty()!!) {
            for (item in docs) {
                // Each maximal run of digits counts as one number; a run too long for a Long fails
                // toLongOrNull and is skipped.
                val m = Pattern.compile("\\d+").matcher(item.documentName)
                if (item.documentName == documentName)
                    isDocAlreadyExists = true
                while (m.find()) {
                    if (!TextUtils.isEmpty(m.group())) {
                        val n = m.group().toLongOrNull()
                        if (n != null) number.add(n)
                    }
                }
            }
        }
        // Worked example: the template resolves to "Scan", and existing names "Scan", "Scan 3" and
        // "Bill 12" give the numbers 3 and 12, so the result is "Scan13" with no separator. If no
        // name holds digits it becomes "Scan1", and a name not yet taken is returned unchanged.
        if (isDocAlreadyExists) {
            if (number.size > 0) {
                number.sort()
                // After the ascending sort the last element is the maximum, so duplicates and
                // order of the documents do not matter.
                val newNumber = number[number.size - 1] + 1
                documentName += newNumber
            } else documentName += "1"
        }
        return documentName
    }

    /**
     * Create Document based on media type
     *
     * Current support:
     *  - Images (jpg, jpeg, png)
     *  - Pdfs
     */
    fun createDocuments() {
        // PDFs take precedence: when both kinds are shared, only the PDFs are imported. With
        // neither kind, the activity closes without any message.
        if (pdfUri.isNotEmpty()) {
            Log.logDebug(
                "DataArrivals",
                "checkPermissionAndCreateDocument: Creating documents from ${pdfUri.size} PDF(s)"
            )
            createDocumentsFromPdfs(pdfUri)
        } else if (imageUri.isNotEmpty()) {
            Log.logDebug(
                "DataArrivals",
                "checkPermissionAndCreateDocument: Creating documents from ${imageUri.size} image(s)"
            )
            createDocumentsFromImages(imageUri)
        } else {
            Log.logDebug("DataArrivals", "createDocuments: No supported files, finishing")
            finish()
        }
    }

    /**
     * Create Pages for a single Document
     * Steps taken:
     *  1. Create a blank Document
     *  2. Save document to database
     *  3. Copy each Image into cache dir
     *  4. Build Page
     *  5. Save Page
     *
     *  @param imageUris List<Uri>
     */
    private fun createDocumentsFromImages(imageUris: List<Uri>) {
        Log.logDebug(
            "DataArrivals",
            "createDocumentsFromImages: Starting with ${imageUris.size} image(s)"
        )

        // The name lookup, database inserts and file copies all run on the IO scope; only the UI
        // steps switch back to Main.
        getIoCoroutineScope().launch {
            val document = Document()
            val docName = buildDocumentName()
            val date = Date()
            document.uniqueName = StorageUtils.generateUniqueId()
            document.modifiedDate = date
            document.createdDate = date
            document.uploadDocLocalVer = date
            if (userPref.isAutoUpload()) {
                document.autoUploadPdfLocalVersion = date.time
            }
            document.documentName = docName
            Log.logDebug(
                "DataArrivals",
                "createDocumentsFromImages: Created document: ${document.documentName}"
            )
            // Registers the document for sync with the value 1000, keyed by document._id as it
            // stands before the insert below.
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                "DOCUMENT",
                document._id,
                1000
            )

            // Save document to Database
            documentHelper.insertDocument(document)

            // A single image opens the editor on the new page; several images are saved as ordered
            // pages and the activity closes with a toast.
            if (imageUris.size == 1) {
                // single page, navigate to edit screen
                val uri = imageUri[0]
                // The shared content is first copied into the app cache, so the later copies work
                // from a plain file path.
                val copiedFile = StorageUtils.getInstance().copyUriToCache(uri)
                val page = Page()
                initPage(page, 0)
                var savedPage: Page? = null

                if (page._id == null) {
                    val separator = File.separator
                    StorageUtils.getInstance().createFolder(
                        StorageUtils.getDocumentsRootPath() + separator + document.uniqueName,
                        page.unique_name
                    )
                    page.documentId = document._id
                    page.previewPath = StorageUtils.getDocumentsRootPath() + separator + document.uniqueName +
                            separator + page.unique_name + separator + page.unique_name + "_PREVIEW.jpg"
                    page.originalPath = StorageUtils.getDocumentsRootPath() + separator + document.uniqueName +
                            separator + page.unique_name + separator + page.unique_name + "_ORIGINAL.jpg"
                    StorageUtils.getInstance().copyFile(copiedFile.absolutePath, page.previewPath)
                    StorageUtils.getInstance().copyFile(copiedFile.absolutePath, page.originalPath)
                    page.type = "image/jpg"
                    page.noNeedToDriveSync = true
                    // savedPage is set only after savePage, so the sync records and the editor
                    // target below depend on this block having run.
                    pageHelper.savePage(page)
                    savedPage = page
                }

                // Page and preview sync records are created only once the save has given the page
                // an id.
                if (savedPage != null && savedPage._id != null) {
                    // trigger sync for page and it's preview
                    savedPage._id?.let { pageId ->
                        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                            "PAGE",
                            pageId,
                            1000
                        )
                        DocScanApplication.getSyncHandler()?.createOrUpdatePreviewSyncRecord(
                            pageId,
                            1000,
                            true
                        )
                    }
                }
                val intent = Intent(this@DataArrivals, EditFromPreviewActivity::class.java)
                // Uses the saved page's documentId and falls back to the document's own id, so the
                // editor still gets a document when no page was saved.
                val docId = if (savedPage != null && savedPage.documentId != null) {
                    savedPage.documentId!!
                } else {
                    document._id
                }
                intent.putExtra(
                    "DocumentID",
                    docId
                )
                intent.putExtra(
                    "selectedPagePosition",
                    0
                )
                // Request code 16 is matched in onActivityResult, which broadcasts completion and
                // finishes once the editor closes.
                startActivityForResult(intent, 16)

            } else {
                // create document with N pages
                for (i in 0 until imageUris.size) {
                    val uri = imageUri[i]
                    val copiedFile = StorageUtils.getInstance().copyUriToCache(uri)
                    val page = Page()
                    // The order index follows the share order, so the first URI becomes page 0.0,
                    // the second 1.0, and so on.
                    initPage(page, i)

                    if (page._id == null) {
                        val separator = File.separator
                        StorageUtils.getInstance().createFolder(
                            StorageUtils.getDocumentsRootPath() + separator + document.uniqueName,
                            page.unique_name
                        )
                        page.documentId = document._id
                        // Unlike the single-image path, the suffix keeps the extension that
                        // StorageUtils.getFileExtension reports for the cached file.
                        page.previewPath = StorageUtils.getDocumentsRootPath() + separator + document.uniqueName +
                                separator + page.unique_name + separator + page.unique_name + "_PREVIEW" +
                                StorageUtils.getFileExtension(copiedFile.absolutePath)
                        page.originalPath = StorageUtils.getDocumentsRootPath() + separator + document.uniqueName +
                                separator + page.unique_name + separator + page.unique_name + "_ORIGINAL" +
                                StorageUtils.getFileExtension(copiedFile.absolutePath)
                        StorageUtils.getInstance().copyFile(copiedFile.absolutePath, page.previewPath)
                        StorageUtils.getInstance().copyFile(copiedFile.absolutePath, page.originalPath)
                        page.type = "image/jpg"
                        page.noNeedToDriveSync = true
                        // Only a page sync record is created here; there is no preview sync record
                        // as in the single-image case.
                        pageHelper.savePage(page)
                        // Trigger page sync
                        page._id?.let { pageId ->
                            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                                "PAGE",
                                pageId,
                                1000
                            )
                        }
                    }
                }

                // The toast and finish are posted to the main thread because this coroutine runs
                // on IO.
                withContext(Dispatchers.Main) {
                    Log.logDebug(
                        "DataArrivals",
                        "createDocumentsFromImages: Successfully imported ${imageUris.size} images"
                    )
                    Toast.makeText(
                        this@DataArrivals,
                        R.string.notice_images_imported,
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

            }
        }
    }

    /**
     *
     * Calculate the no of PDF files and import them in sequence using
     * createDocumentsFromPdfs
     * @param pdfUris List<Uri>
     */
    private fun createDocumentsFromPdfs(pdfUris: MutableList<Uri>) {
        // Works head-first: one PDF per call, and after its import the URI is removed and the
        // method calls itself with the shorter list. Reaching the empty list sends
        // IMPORT_COMPLETED, dismisses the dialog, finishes and shows the success toast.
        if (pdfUris.isNotEmpty()) {
            val fileUri = pdfUris[0]
            Log.logDebug(
                "DataArrivals",
                "createDocumentsFromPdfs: Processing PDF: ${StorageUtils.getInstance().getDisplayName(fileUri)}"
            )

            val fileName = StorageUtils.getInstance().getDisplayName(fileUri)
            Log.logDebug(
                "DataArrivals",
                "parseAndCreateDocument: Parsing PDF: $fileName"
            )
            // Copying to the cache gives ImportPDFUtil a file path even when the source is only
            // reachable through a content URI.
            val tempFile = StorageUtils.getInstance().copyUriToCache(fileUri)
            val importPDFUtil = ImportPDFUtil(object : ImportPDFUtil.ImportPDFListener {
                // Listener callbacks hop to the UI thread because importPdf runs on the IO scope
                // while the indicator is a UI object.
                override fun onPageCountKnown(count: Int) {
                    runOnUiThread {
                        migrationIndicator?.setMax(count)
                    }
                }

                override fun onProgress(current: Int) {
                    runOnUiThread {
                        migrationIndicator?.setProgress(current)
                    }
                }

                override fun onOpenFailed() {
                    Log.logDebug(
                        "DataArrivals",
                        "parseAndCreateDocument: Security exception - password protected PDF"
                    )
                    // The import coroutine removes this URI and moves on to the next one.
                }
            })
            // Stored before the import starts, so a cancel tapped at any point reaches this
            // importer.
            currentImportPDFUtil = importPDFUtil
            // An existing dialog is reused with its progress reset to 0. A new one is built only
            // for the first PDF, with a cancel listener that reads currentImportPDFUtil at tap
            // time.
            migrationIndicator?.let {
                it.setProgress(0)
            }?: run{
                migrationIndicator = ProgressIndicator(this@DataArrivals, object : ProgressIndicator.CancelListener {
                    override fun onCancel() {
                        currentImportPDFUtil?.cancel()
                    }
                })
            }
            getIoCoroutineScope().launch {
                // show progress before importing
                withContext(Dispatchers.Main) {
                    migrationIndicator?.let {
                        it.setTitle(resources.getString(R.string.importing_pdf_title))
                        it.setCaption(resources.getString(R.string.importing_pdf_message))
                        it.show()
                        it
                    }
                }

                // The cached path, the display name and 0L go to the importer; the log and list
                // update below run only after importPdf returns.
                importPDFUtil.importPdf(tempFile?.absolutePath!!, fileName, 0L)
                Log.logDebug(
                    "DataArrivals",
                    "parseAndCreateDocument: PDF import completed for: $fileName"
                )

                // notify ui
                withContext(Dispatchers.Main) {
                    // call recursively until list is empty
                    if (pdfUris.isNotEmpty()) {
                        // Removing by value drops this URI; the recursive call then takes the next
                        // head or reaches the empty-list branch.
                        pdfUris.remove(fileUri)
                        createDocumentsFromPdfs(pdfUris)
                    } else {
                        Log.logDebug("DataArrivals", "parseAndCreateDocument: All PDFs processed")
                        migrationIndicator?.dismiss()
                        finish()
                    }
                }
            }

        } else {
            Log.logDebug("DataArrivals", "createDocumentsFromPdfs: All PDFs processed, finishing")
            val resultIntent = Intent("com.zoho.android.IMPORT_COMPLETED")
            LocalBroadcastManager.getInstance(this@DataArrivals).sendBroadcast(resultIntent)
            this@DataArrivals.migrationIndicator?.dismiss()
            this@DataArrivals.finish()
            Toast.makeText(
                this@DataArrivals,
                R.string.notice_pdfs_imported,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handles the return from the editor that was opened for a single image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 16) {
            // When the user returns from the edit screen, notify that the import completed
            Log.logDebug("DataArrivals", "onActivityResult: edit screen closed, import completed")
            val resultIntent = Intent("com.zoho.android.IMPORT_COMPLETED")
            LocalBroadcastManager.getInstance(this@DataArrivals).sendBroadcast(resultIntent)
            Toast.makeText(
                this@DataArrivals,
                R.string.notice_images_imported,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * Resolves a filesystem path for the URI only to check where it comes from and to guess its
     * type; the list entry keeps the URI itself. A null URI, or one with an empty path, is
     * ignored.
     */
    private fun parseUri(uri: Uri?) {
        if (uri == null || uri.path.isNullOrEmpty()) return
        val context = DocScanApplication.getContext()
        var retFilePath: String? = ""
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents" == uri.authority) {
                // External storage ids look like "primary:Documents/a.pdf", giving type "primary"
                // and path "/Documents/a.pdf". The path is tried under the external storage
                // directory first, then under the SECONDARY_STORAGE and EXTERNAL_STORAGE
                // environment roots.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                val path = "/" + split[1]
                if ("primary".equals(type, ignoreCase = true)
                    && com.zoho.android.documentscanner.services.utils.FileUtils.fileExists(Environment.getExternalStorageDirectory().toString() + path)
                ) {
                    retFilePath = Environment.getExternalStorageDirectory().toString() + path
                } else {
                    retFilePath = System.getenv("SECONDARY_STORAGE") + path
                    if (!com.zoho.android.documentscanner.services.utils.FileUtils.fileExists(retFilePath)) {
                        retFilePath = System.getenv("EXTERNAL_STORAGE") + path
                        File(retFilePath).exists()
                    }
                }
                if (retFilePath === "") {
                    retFilePath = null
                }
            } // DownloadsProvider
            else if ("com.android.providers.downloads.documents" == uri.authority) {
                // Downloads: the display name is first tried under the public Download folder, and
                // that path is kept as is only when the file exists there.
                var cursor: Cursor? = null
                var isFoundInDownloads = false
                try {
                    cursor = context.contentResolver.query(
                        uri,
                        arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                        null,
                        null,
                        null
                    )
                    if (cursor != null && cursor.moveToFirst()) {
                        val fileName = cursor.getString(0)
                        retFilePath = Environment.getExternalStorageDirectory()
                            .toString() + "/Download/" + fileName
                        isFoundInDownloads = File(retFilePath!!).exists()
                    }
                } finally {
                    cursor?.close()
                }
                // Otherwise the document id decides: a "raw:" id already holds the path, and a
                // numeric id is appended to a downloads content URI and resolved through
                // FileUtils.getFilePath.
                if (!isFoundInDownloads) {
                    val id = DocumentsContract.getDocumentId(uri)
                    if (!TextUtils.isEmpty(id)) {
                        // For example, "raw:/storage/emulated/0/Download/a.pdf" yields
                        // "/storage/emulated/0/Download/a.pdf".
                        if (id.startsWith("raw:")) {
                            retFilePath = id.replaceFirst("raw:".toRegex(), "")
                        } else {
                            var contentUriPrefixesToTry = arrayOf(
                                "content://downloads/public_downloads", "content://downloads/my_downloads"
                            );

                            for (contentUriPrefix in contentUriPrefixesToTry) {
                                try {
                                    // Long.valueOf throws NumberFormatException for a non-numeric
                                    // id, which sends control to the catch and its fallback that
                                    // strips the "/document/raw:" or "raw:" prefix from the URI
                                    // path.
                                    val contentUri = ContentUris.withAppendedId(
                                        Uri.parse(contentUriPrefix),
                                        java.lang.Long.valueOf(id)
                                    );

                                    retFilePath = FileUtils.getFilePath(context, contentUri, null, null)
                                    break;
                                } catch (e: NumberFormatException) {
                                    // The id is not a number
                                    retFilePath = uri.path!!.replaceFirst("^/document/raw:".toRegex(), "")
                                        .replaceFirst("^raw:".toRegex(), "")
                                    break;
                                }

                            }
                        }
                    } else {
                        retFilePath = null
                    }
                }
            } // MediaProvider
            else if ("com.android.providers.media.documents" == uri.authority) {
                // Media ids look like "image:42": the prefix picks the MediaStore collection and
                // the number becomes the _id selection argument, here the images collection with
                // _id=42.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                var contentUri: Uri? = null
                when (type) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                retFilePath = FileUtils.getFilePath(context, contentUri, selection, selectionArgs)
            }// Google Drive
            else if ("com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority) {
                // Google Drive document URIs go to a dedicated helper in FileUtils.
                retFilePath = FileUtils.getFilePathFromGoogleDrive(context, uri)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {// MediaStore (and general)
            // Google Photos content URIs use their last path segment as the path.
            if ("com.google.android.apps.photos.content" == uri.authority)
                retFilePath = uri.lastPathSegment
            else if ("com.google.android.apps.docs.storage" == uri.authority
                || "com.google.android.apps.docs.storage.legacy" == uri.authority
            ) {
                retFilePath = FileUtils.getFilePathFromGoogleDrive(context, uri)
            } else {
                // Errors from the general lookup are logged and swallowed, and an empty result
                // falls back to the URI's own path, so the checks below still have a value to
                // test.
                try {
                    retFilePath = FileUtils.getFilePath(context, uri, null, null)
                } catch (e: Exception) {
                    Log.logErrorWithThrowable("Scanner", "Scanner", e)
                }

                if (TextUtils.isEmpty(retFilePath)) {
                    retFilePath = uri.path
                }
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {// File
            retFilePath = uri.path
        }

        // Anything that resolves into this app's own storage is dropped before it is classified.
        if (retFilePath != null && !TextUtils.isEmpty(retFilePath) && isAppPrivateSource(uri, retFilePath!!)) {
            Log.logDebug("DataArrivals", "parseUris: Skipped URI pointing to app private storage")
            return
        }

        if (retFilePath != null && !TextUtils.isEmpty(retFilePath)) {
            val file = File(retFilePath!!)
            // resolve the MIME type of the file
            var type = DocScanApplication.getContext().contentResolver.getType(uri)

            if (type.isNullOrEmpty()) {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
                if (fileExtension != null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                }
            }
            if (!TextUtils.isEmpty(type)) {
                // Only these four types are kept; any other type, or no type at all, leaves the
                // URI out of both lists without a message.
                when (type) {
                    "image/jpeg",
                    "image/jpg",
                    "image/png" -> {
                        imageUri.add(uri)
                        Log.logDebug("DataArrivals", "parseUris: Added image URI: $retFilePath")
                    }

                    "application/pdf" -> {
                        pdfUri.add(uri)
                        Log.logDebug("DataArrivals", "parseUris: Added PDF URI: $retFilePath")
                    }
                }
            }

        }
    }

    /**
     * Returns true when the URI's provider belongs to this package, or when the canonical path
     * equals the app data directory or lies under it. Canonical paths resolve ".." and symlinks,
     * so "/data/user/0/pkg/../pkg/files/a.jpg" counts as inside. The added separator keeps a
     * sibling such as "/data/user/0/pkg2" from matching "/data/user/0/pkg".
     */
    private fun isAppPrivateSource(uri: Uri, path: String): Boolean {
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            val authority = uri.authority
            if (authority != null &&
                packageManager.resolveContentProvider(authority, 0)?.packageName == packageName
            ) {
                return true
            }
        }
        return try {
            val dataDir = File(applicationInfo.dataDir).canonicalPath
            val canonical = File(path).canonicalPath
            canonical == dataDir || canonical.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            true
        }
    }

    /**
     * Reads EXTRA_STREAM either as a list of URIs or as one value, parses each URI, and then hands
     * over to createDocuments, which decides when the activity finishes.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.logDebug("DataArrivals", "onCreate: Starting data arrival processing")

        if (intent != null && intent.extras != null) {
            if (intent.extras!!.get(Intent.EXTRA_STREAM) != null) {
                // A list extra is parsed URI by URI, while an empty list finishes at once.
                if (intent.extras!!.get(Intent.EXTRA_STREAM) is java.util.ArrayList<*>
                    && intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) != null
                ) {
                    val uriList: List<Uri>? =
                        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    if (uriList != null && uriList.isNotEmpty()) {
                        Log.logDebug(
                            "DataArrivals",
                            "processStream: Processing ${uriList.size} URIs"
                        )
                        for (uri in uriList) {
                            parseUri(uri)
                        }
                        createDocuments()
                        return
                    }
                    Log.logDebug("DataArrivals", "processStream: No URIs found, finishing")
                    finish()
                    return
                } else if (intent.extras!!.get(Intent.EXTRA_STREAM) != null) {
                    Log.logDebug("DataArrivals", "processStream: Processing single URI")
                    // A single extra may arrive as a String, parsed with Uri.parse unless it is
                    // empty, or as a Uri. Any other type becomes null, which parseUri ignores, so
                    // createDocuments then finds no files and finishes.
                    val uri = when (intent.extras?.get(Intent.EXTRA_STREAM)) {
                        is String -> {
                            if (TextUtils.isEmpty(intent.extras!!.get(Intent.EXTRA_STREAM) as String?)) null else Uri.parse(
                                intent.extras!!.get(Intent.EXTRA_STREAM) as String?
                            )
                        }
                        is Uri -> {
                            intent.extras!!.get(Intent.EXTRA_STREAM) as Uri
                        }
                        else -> {
                            null
                        }
                    }
                    parseUri(uri)
                    createDocuments()
                    return
                }
            } else {
                // Extras that carry no stream end the activity at once.
                Log.logDebug("DataArrivals", "processStream: No stream data, finishing")
                finish()
            }
        }
    }
}
