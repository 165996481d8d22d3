/*
 * Imports scanned JPEG pages from a user-chosen document tree into the app's database as a
 * WorkManager job. doWork finds or creates the target folder and locates the .images directory
 * with its .originals directory inside. It then merges the .jpg files of both directories by name
 * into a map of ImportingFile entries. Each entry whose base name matches no existing document or
 * page becomes one Document holding one Page; its original is copied and rotated by EXIF, and its
 * preview is copied as is, into per-page folders under the target drive. Progress and the final
 * folder id travel through one shared Data.Builder, and sync records are requested for each new
 * folder, document and page.
 */
package com.zoho.android.documentscanner.services.migration

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import androidx.core.app.NotificationCompat
import java.io.File
import java.io.InputStream
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Reads the tree URI from input key "uri" and reports progress with setProgressAsync. It returns
 * failure when either image directory is missing or no .jpg file is found, and success otherwise.
 */
class CsImportManager(private val context: Context, private val workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val storageUtils: StorageUtils = StorageUtils.getInstance()

    private val displayUtils: DisplayUtils by lazy { DisplayUtils() }

    private val csManagerNotifyId = "CsChannelId"

    /**
     * Resolves the naming template's placeholders for generateDocumentName, where a local val of
     * the same name shadows this field.
     */
    val templateName = TemplateModel(context)
    private var notification: NotificationCompat.Builder? = null
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE)
    }

    private val lPref by lazy { LocalPrefs(context) }
    private val folderHelper by lazy { FolderHelper }
    private val pageHelper by lazy { PageHelper }
    private val documentHelper by lazy { DocumentHelper }
    /**
     * Every document, loaded once before the import loop and appended to as documents are
     * inserted. Both the duplicate check and generateDocumentName therefore also see documents
     * created earlier in the same run.
     */
    private var documentList: MutableList<Document>? = ArrayList()
    private val camScannerStorageUtils by lazy { CamScannerStorageUtils(context) }
    /**
     * One builder reused for every progress update and for the result. Keys put earlier stay set,
     * so the success output also carries "max" and the last "progress".
     */
    private val data by lazy { Data.Builder() }
    var isFolderCreated = false

    override fun doWork(): Result {

        val workerContext = context

        val uriString = inputData.getString("uri")
        val parentDirectory = DocumentFile.fromTreeUri(workerContext, Uri.parse(uriString))
        // If the database instance or folder DAO is null, the safe-call chain yields null and a
        // new folder is created, just as when no folder has that name.
        val docScannerDatabase = DocScannerDatabase.getOrCreateInstance()

        // Get Existing RoodFolder / or create New
        val folderId: Long = docScannerDatabase?.getFolderDao()?.findByFolderName("Cam Scanner")?.let {
            it._id
        } ?: let {
            // The value returned by saveFolder becomes folderId, which is later stored on every
            // imported document.
            val camscannerFolder = Folder()
            isFolderCreated = true
            camscannerFolder.name = csUniqueName
            camscannerFolder.folderName = "Cam Scanner"
            camscannerFolder.createdDate = Date()
            camscannerFolder.modifiedDate = Date()
            camscannerFolder.uploadFolderLocalVer = camscannerFolder.modifiedDate
            folderHelper.saveFolder(camscannerFolder)
        }
        // A sync record is requested only for a newly created folder. The flag is cleared
        // afterwards so it does not stay set on this instance.
        if(isFolderCreated) {
            isFolderCreated = false
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord("FOLDER", folderId, 1000);
        }

        /*
   Find "images" directory
    */
        var imgesdir: DocumentFile? = null
        // findFileContaining matches by substring and returns the first hit in listing order, so a
        // sibling whose name merely contains ".images" can be chosen.
        imgesdir = findFileContaining(parentDirectory!!, CS_IMAGE_DIRECTORY)
        if (imgesdir == null) {
            Log.logDebug(csUniqueWorkName, " images folder not found ")
            return Result.failure()
        }

        //List all Image File from Preview Directory
        val mProcessableFiles: MutableList<DocumentFile> = listJpgFiles(imgesdir)

        /*
   Find ".Originals" directory
    */
        var originaldir: DocumentFile? = null
        // Looks for the originals inside the images directory, the same .images/.originals layout
        // that getOriginalsDirectoryFor builds. A missing originals directory fails the whole run
        // even when previews exist.
        originaldir = findFileContaining(DocumentFile.fromTreeUri(workerContext, imgesdir.uri)!!, CS_ORIGINAL_DIRECTORY)
        if (originaldir == null) {
            Log.logDebug(csUniqueWorkName, " original folder not found ")
            return Result.failure()
        }

        //List all Files from Original Directory
        val mOriginalFiles: MutableList<DocumentFile> = listJpgFiles(originaldir)

        // Generate Files Map
        val fileMap = hashMapOf<String, ImportingFile>()

        if (mOriginalFiles.isEmpty()) {
            Log.logDebug(csUniqueWorkName, "Original DIR empty")
        } else {
            // Both lists feed one map keyed by file name. An IMG_1.jpg present in both folders
            // ends up as one ImportingFile with both fields set. Files whose name is null are
            // dropped.
            mOriginalFiles.forEach { rawFile ->
                rawFile.name?.let {
                    (
                            if (fileMap.containsKey(it)) fileMap[it]
                            else ImportingFile().apply { fileName = it })
                        ?.apply {
                            originalFile = rawFile
                        }?.also { file ->
                            fileMap[it] = file
                        }
                }
            }

            Log.logDebug(csUniqueWorkName, "filemap : " + fileMap.size)
        }

        if (mProcessableFiles.isEmpty()) {
            Log.logDebug(csUniqueWorkName, "Preview DIR empty")
        } else {
            // A name found only among previews creates an entry whose originalFile stays null.
            mProcessableFiles.forEach { rawFile ->
                rawFile.name?.let {
                    (
                            if (fileMap.containsKey(it)) fileMap[it]
                            else ImportingFile().apply { fileName = it })
                        ?.apply {
                            previewFile = rawFile
                        }?.also { file ->
                            fileMap[it] = file
                        }
                }
            }

            Log.logDebug(csUniqueWorkName, "filemap : " + fileMap.size)
        }

        // The map now holds the DocumentFile references, so the lists are no longer needed and
        // only the map drives the import.
        mOriginalFiles.clear()
        mProcessableFiles.clear()

        // Empty only when neither directory held a .jpg file.
        if (fileMap.isEmpty()) {
            Log.logDebug(csUniqueWorkName, "Processable File List empty")
            return Result.failure()
        }

        // Set Max Count to check Progress revers
        data.putInt("max", fileMap.size)
        // The total is reported first so observers can relate each later "progress" value to
        // "max".
        setProgressAsync(data.build())


        // Storing list to reduce DB call for getting all document in importing time
        documentList = documentHelper.allDocuments

        // index counts every map entry, including skipped ones, so reported progress can jump.
        // HashMap order is unspecified, so files are not processed in name order.
        var index = -1;
      for ((key, value) in fileMap){
          index += 1
           // Document and page share this name: "IMG_1.jpg" gives "IMG_1", and "a.b.jpg" gives
           // "a.b".
           val uniqueName = key.substringBeforeLast('.')
          //Checking file already added
          if (documentList?.any { it.uniqueName == uniqueName } == true) {
              // Entries whose name already belongs to a document are skipped without any progress
              // update.
              continue
          }
              try {
                  //Giving progress
                  data.putInt("progress", index + 1)
                  setProgressAsync(data.build())
                  // Second guard: a page row with this file name means the image was imported
                  // before, even when no document matched.
                  var page: Page? =
                      DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPageByFileName(uniqueName)

                  if (page != null) {
                      //Existing page. Already imported, so it is skipped
                      Log.logDebug(
                          csUniqueWorkName,
                          "type:// " + (index + 1) + ". Original images " + key + "- Already imported ,So we skip this"
                      )
                  } else {
                      //New page. Need to add
                      /**new document Insert Step 1**/
                      // Creating Document
                      val document = Document()
                      // Creating Document Name
                      val docName: String = generateDocumentName()
                      document.uniqueName = uniqueName
                      // One Date feeds the created, modified and upload-version fields, so all
                      // three are equal.
                      val time = Date()
                      document.createdDate = time
                      document.modifiedDate = time
                      document.uploadDocLocalVer = time
                      // With auto upload on, the same instant in milliseconds marks the PDF for
                      // upload.
                      if (lPref.isAutoUpload()) {
                          document.autoUploadPdfLocalVersion = time.time
                      }
                      document.documentName = docName
                      document.folderId = folderId
                      // insertDocument must fill document._id, which the sync record and
                      // page.documentId read next.
                      documentHelper.insertDocument(document)
                      DocScanApplication.syncHandler?.createOrUpdateSyncRecord("DOCUMENT", document._id, 1000);
                      // Added to the cached list so a later entry with the same name is skipped
                      // and generateDocumentName counts this name.
                      documentList?.add(document)


                      /**new Page insert Step**/
                      // Creating page
                      page = Page()
                      page.unique_name = uniqueName
                      val pTime = Date()
                      page.modifiedDate = pTime
                      page.createdDate = pTime
                      if (lPref.isAutoUpload()) {
                          page.autoUploadLocalVersion = pTime.time
                      }
                      page.uploadPageLocalVer = page.modifiedDate
                      page.updateOriginalImage = true
                      page.updatePreviewImage = true
                      // Each imported document gets exactly one page, so the order index is a
                      // fixed 1.0.
                      page.orderIndex = 1.0

                      if (page._id == null) {
                          val separator: String = File.separator
                          val previewCacher = StringBuilder()
                          previewCacher.append(StorageUtils.getTargetDrive())
                              .append(separator)
                              .append(document.uniqueName)

                          //Creating the page folder inside the document folder
                          storageUtils.createFolder(
                            previewCacher.toString(),
                            page.unique_name
                          )
                          page.documentId = document._id

                          //Retrive File extension
                          val mExtension: String = key.substringAfterLast('.')
                          //Build the preview and original image paths
                          val PreviewPath = StorageUtils.getTargetDrive() + separator + document.uniqueName +
                                  separator + page.unique_name + separator + page.unique_name +
                                  "_PREVIEW." + mExtension
                          // Key "IMG_1.jpg" gives <drive>/IMG_1/IMG_1/IMG_1_ORIGINAL.jpg here and
                          // the matching _PREVIEW.jpg above. The extension keeps the case it had
                          // in the file name.
                          val originalPath: String =
                              StorageUtils.getTargetDrive() + separator + document.uniqueName + separator + page.unique_name + separator + page.unique_name + "_ORIGINAL." + key.substringAfterLast('.')

                          // An entry without an original copies nothing here, but originalPath is
                          // still stored on the page below.
                          value.originalFile?.let {

                              val inputStream: InputStream? = workerContext.contentResolver?.openInputStream(it.uri)
                              if (inputStream != null) {
                                  Log.logDebug(csUniqueWorkName,"original file stream is not null")
                                  storageUtils.copyStreamToFile(inputStream, originalPath)
                                  // Normalize orientation using the EXIF rotation
                                  val rotation: Int = DisplayUtils.getExifRotation(originalPath)
                                  DisplayUtils.rotateImageFile(File(originalPath), rotation)
                              }
                              else Log.logDebug(csUniqueWorkName,"original file stream is null")
                          }

                          value.previewFile?.let {
                              val inputStream: InputStream? = workerContext.contentResolver?.openInputStream(it.uri)
                              if (inputStream != null){
                                  Log.logDebug(csUniqueWorkName,"Preview file stream is not null")
                                  storageUtils.copyStreamToFile(inputStream, PreviewPath)
                              }else Log.logDebug(csUniqueWorkName,"Preview file stream is null")
                          }

                          //Set Path to Page
                          page.previewPath = PreviewPath
                          page.originalPath = originalPath
                          page.type = "image/jpg"
                          page.noNeedToDriveSync = true
                          // savePage must set page._id, because the !! in the next call throws
                          // otherwise; that exception is caught and logged below.
                          pageHelper.savePage(page)
                          DocScanApplication.syncHandler?.createOrUpdateSyncRecord("PAGE", page._id!!, 1000);

                      }
                  }
              } catch (e: Exception) {
                  // A failure in one entry is logged and the loop moves on. A document inserted
                  // before the failure stays in the database and in documentList.
                  val errorMessage = e.message ?: "Exception found on CamScanner integration"
                  Log.logDebug(csUniqueWorkName, errorMessage)
              }
      }


        // Observers read this under KEY_CS_FOLDER_ID, whose value equals this literal.
        data.putLong("csFolderId", folderId)
        return Result.success(data.build())
    }



    /**
     * Builds the name from the naming template. If any cached document has exactly that name, it
     * appends one more than the largest digit run found in any document name. Example: template
     * "Scan" with existing names "Scan", "Scan 3" and "Doc 7" gives runs 3 and 7, so the result is
     * "Scan8". With "Scan" present but no digits anywhere the result is "Scan1", and with no exact
     * match the template comes back unchanged.
     */
    private fun generateDocumentName(): String {
        val templateName: String = templateName.resolvePlaceholders(lPref.nameTemplate!!)

        var lastNotSubString: String = templateName
        var isExist = false
        val docList = ArrayList<Long>()

        if (documentList?.isNotEmpty()!!) {
            for (document in documentList!!) {
                val pattern: Pattern = Pattern.compile("\\d+")
                val matcher: Matcher = pattern.matcher(document.documentName)
                if (document.documentName == lastNotSubString) {
                    isExist = true
                }
                // Every digit run counts, including runs from names unrelated to the template,
                // such as a number inside another document's name.
                while (matcher.find()) {
                    if (!TextUtils.isEmpty(matcher.group())) {
                        // A digit run longer than a Long can hold is skipped.
                        matcher.group().toLongOrNull()?.let { docList.add(it) }
                    }
                }
            }
        }


        if (isExist) {
            if (docList.size > 0) {
                docList.sort()
                // The Long sum is computed first and then appended as text: 7 + 1 appends "8".
                lastNotSubString += docList.get(docList.size - 1) + 1
            } else {
                lastNotSubString += "1"
            }
        }
        return lastNotSubString
    }

    /**
     * Lists the jpg files of the given directory.
     */
    private fun listJpgFiles(rootFile: DocumentFile): ArrayList<DocumentFile>{
        // The extension match is exact and case-sensitive, so "PAGE.JPG" is left out. A file named
        // just "jpg" passes, because substringAfterLast returns the whole name when there is no
        // dot. Subfolders are not searched.
        val pageList = ArrayList<DocumentFile>()
        val listFiles: Array<DocumentFile> = rootFile.listFiles()
        for (file in listFiles) {
            val extenstionStr : String? = file.name?.let { it.substringAfterLast('.') } //Getting Extension of a file
            if(extenstionStr =="jpg"){ //If Extension is jpg we use it
                pageList.add(file) //Adding file to the pagelist
            }
        }
        return pageList
    }

    private fun findFileContaining(
        rootFile: DocumentFile,
        mSubString: String
    ): DocumentFile? {
        val listFiles: Array<DocumentFile> =
            rootFile.listFiles()
        // Returns the first child in listing order whose name contains the substring, or null when
        // none does.
        for (file in listFiles) {
            if (file.name!!.contains(mSubString)) {
                return file
            }
        }
        return null
    }


    /**
     * One import candidate per file name; either file may be null when the name appears in only
     * one directory.
     */
    class ImportingFile {
        var fileName: String? = null
        var originalFile: DocumentFile? = null
        var previewFile: DocumentFile? = null
    }

    /**
     * Builds fixed java.io.File paths into another app's external data directory and into shared
     * external storage. doWork reads through DocumentFile instead.
     */
    class CamScannerStorageUtils(private val context: Context) {
        fun getAppCamScannerDir(): File {
            return File(
                "${StorageUtils.getSdCardPath(context)}${File.separator}Android${File.separator}data${File.separator}com.pelrofen.camscanner${File.separator}files${File.separator}CamScanner"
            )
        }

        fun getAppImagesDir(): File {
            return File(
                "${StorageUtils.getSdCardPath(context)}${File.separator}Android${File.separator}data${File.separator}com.pelrofen.camscanner${File.separator}files${File.separator}CamScanner${File.separator}${CS_IMAGE_DIRECTORY}"
            )
        }

        /**
         * True only when the base directory exists and holds .images/.originals; mDir is the same
         * path as getAppCamScannerDir().
         */
        fun hasCamScannerData(): Boolean {
            val mDir = File(getAppCamScannerDir().absolutePath)
            return if (getAppCamScannerDir().exists()) {
                getOriginalsDirectoryFor(mDir.absolutePath).exists()
            } else false
        }

        companion object {
            fun getCamScannerRootDir(): File { //This will return camscanner Directory of Local Storage
                return File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "CamScanner")
            }

            fun getCsImagesDir(): File { // This will return .Images folder path in CamScanner from Storage
                return File(Environment.getExternalStorageDirectory().absolutePath + File.separator + CS_PARENT_DIRECTORY + File.separator + CS_IMAGE_DIRECTORY)

            }

            /**
             * Appends only .originals to the given path, so the caller passes the images directory
             * itself.
             */
            fun getOriginalsDirFor(parentDirectory: String): File { // Returns the .originals folder inside the given directory
                return File(parentDirectory + File.separator + CS_ORIGINAL_DIRECTORY)
            }
            /**
             * Expects the parent of .images and appends both levels.
             */
            fun getOriginalsDirectoryFor(csDir : String) : File{ // Returns the .images/.originals folder inside the given CamScanner directory
                return File(csDir+ File.separator +CS_IMAGE_DIRECTORY+File.separator+ CS_ORIGINAL_DIRECTORY)
            }
        }
    }

    companion object {
        const val csUniqueWorkName = "csWorkManger"
        /**
         * These key constants hold the same strings doWork writes as literals, so observers
         * reading progress or output can use them.
         */
        const val KEY_CS_PROGRESS_FILE = "progress"
        const val KEY_CS_MAX_FILE = "max"
        const val KEY_CS_FOLDER_ID = "csFolderId"
        const val csUniqueName = "9380983"
        const val CS_ORIGINAL_DIRECTORY = ".originals"
        const val CS_IMAGE_DIRECTORY = ".images"
        const val CS_PARENT_DIRECTORY = "CamScanner"
    }
}
