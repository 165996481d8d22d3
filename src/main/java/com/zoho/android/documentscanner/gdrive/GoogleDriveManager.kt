package com.zoho.android.documentscanner.gdrive

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.gson.Gson
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.ByteArrayContent
import com.google.api.client.http.FileContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.reminder.ReminderManager
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.util.Collections
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * activity is only used as a Context, for preferences, the sign-in client and string resources.
 * driveRetrieveListener may be null, in which case restore progress is only logged.
 */
class GoogleDriveManager(
    private val activity: Context,
    private var driveRetrieveListener: GDriveRetrieveListener?
) {

    /**
     * Receives the running count of restored folder entries and page folders, against
     * totalFoldersCount + totalPagesCount from the files-count JSON; for example, 3 folders and 10
     * pages report totals of 13.
     */
    interface GDriveRetrieveListener {
        fun onFileDownloaded(filesDownloaded: Int, totalFiles: Int)
    }

    companion object {
        const val TAG = "DocScannerGDService"
        /**
         * Used both as the Drive space name in setSpaces and as the parent alias of the app-data
         * root in queries and in top-level creates, so every file this class writes stays in that
         * hidden space.
         */
        const val appDataParentFolder = "appDataFolder"
        /**
         * Exact name of the top-level JSON that holds entity totals; restore and backup both match
         * files by this string, so changing it would stop existing backups from being found or
         * updated.
         */
        const val filesCountTitle = "fliesCount"
        const val foldersListTitle = "folderList"
        const val prefListTitle = "prefList"
        /**
         * The three suffixes are appended to a page's unique name to name its image files, and
         * downloadAndSaveImage strips them again to find the page and which local path to fill.
         */
        const val strAppendToPageOriginalImgPath = "_page_original"
        const val strAppendToPagePreviewImgPath = "_page_preview"
        const val strAppendToPageMarkUpImgPath = "_page_mark_up"
        /**
         * Serves as the MIME type of every JSON file written here and as the filter in every JSON
         * query, so a JSON uploaded under another type would not be restored.
         */
        const val jsonExtension = "text/json"
        /**
         * Every image upload uses this type whatever the real file format, and restore counts a
         * page as downloaded only when its folder holds files of this type.
         */
        const val imageExtension = "image/jpeg"
        const val pngImageExtension = "image/png"
        /**
         * Each document and each page is stored as a Drive folder of this type; restore finds
         * document folders under the root and page folders inside them by this type.
         */
        const val driveFolderMimeType = "application/vnd.google-apps.folder"
        /**
         * Doubles as the suffix of document folder names and as the fileType key that makes
         * retrieveContentsFromFile parse a document JSON.
         */
        const val documentTitle = "_document"
        /**
         * Doubles as the suffix of page folder names and as the fileType key for page JSON
         * parsing.
         */
        const val pageTitle = "_Page"

        /**
         * Held in the companion object, so one listener is shared by every GoogleDriveManager
         * instance; whichever listener was set last receives login, upload, retrieve and error
         * callbacks.
         */
        private var serviceListener: GDriveServiceListener? = null
        fun setDriveListener(serviceListener: GDriveServiceListener?) {
            this.serviceListener = serviceListener
        }

        const val strPageJson = "page_json"

        /*
         * Scopes for Google Drive authentication.
         */
        private val SCOPES = mutableListOf(
            Scope("https://www.googleapis.com/auth/drive.file"),
            Scope("https://www.googleapis.com/auth/drive.appdata")
        )
    }

    /**
     * Null until initializeDriveClient runs; while null, every Drive chain below yields null, so
     * listings look empty, uploads return no file and no exception is raised.
     */
    private var mDriveService: Drive? = null
    private var signInAccount: GoogleSignInAccount? = null

    /**
     * Running counters for one restore, reset at the start of retrieveAllFiles. The total fields
     * are assigned only when a files-count JSON is read, so without one they keep values from an
     * earlier run or zero.
     */
    private var foldersCount: Int = 0
    private var totalFoldersCount: Int = 0
    private var documentsCount: Int = 0
    private var totalDocumentsCount: Int = 0
    private var pagesCount: Int = 0
    private var totalPagesCount: Int = 0
    private var filesDownloaded: Int = 0
    private var tagsCount: Int = 0
    private var totalTagsCount: Int = 0

    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val prefs: LocalPrefs by lazy {
        LocalPrefs(
            activity
        )
    }

    /**
     * Built on first use with default sign-in plus both Drive scopes and the email; the email is
     * what handleSignIn stores and what initializeDriveClient uses to pick the device account.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        for (scope in SCOPES) {
            builder.requestScopes(scope)
        }
        GoogleSignIn.getClient(
            activity,
            builder.requestEmail().build()
        )

    }

    /**
     * Cached collaborators, each filled on first use by the matching getter below and then reused
     * for the life of this manager.
     */
    private var appLockPref: AppLockPreferences? = null
    private var appPref: AppPreferences? = null
    private var userPreferences: UserPreferences? = null
    private var tagHelper: TagHelper? = null
    private var documentHelper: DocumentHelper? = null
    private var folderHelper: FolderHelper? = null
    private var pageHelper: PageHelper? = null
    private var documentTagJoinHelper: DocumentTagJoinHelper? = null
    private var reminderHelper: ReminderHelper? = null

    /**
     * Creates AppPreferences on the first call and returns the same instance afterwards; this is
     * the only public getter and is also used by callers for backup file IDs and flags.
     */
    fun getAppPreferences(): AppPreferences {
        if (appPref == null) {
            appPref = AppPreferences(activity)
        }
        return appPref!!
    }

    private fun getAppLockPreferences(): AppLockPreferences {
        if (appLockPref == null) {
            appLockPref = AppLockPreferences(activity)
        }
        return appLockPref!!
    }

    private fun getUserPreferences(): UserPreferences {
        if (userPreferences == null) {
            userPreferences = UserPreferences(activity)
        }
        return userPreferences!!
    }

    /**
     * TagHelper is referenced as an object rather than constructed, so the cache only holds that
     * single object; the document, folder, page, join and reminder getters below follow the same
     * pattern.
     */
    private fun getTagHelper(): TagHelper {
        if (tagHelper == null) {
            tagHelper = TagHelper
        }
        return tagHelper!!
    }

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

    private fun getDocTagJoinHelper(): DocumentTagJoinHelper {
        if (documentTagJoinHelper == null) {
            documentTagJoinHelper = DocumentTagJoinHelper
        }
        return documentTagJoinHelper!!
    }

    private fun getReminderHelper(): ReminderHelper {
        if (reminderHelper == null) {
            reminderHelper = ReminderHelper
        }
        return reminderHelper!!
    }

    /**
     * Signs out of the sign-in client and forgets the cached account; mDriveService is left as it
     * is, so a later initializeGDrive or sign-in is what replaces it.
     */
    fun logout() {
        googleSignInClient.signOut()
        signInAccount = null
    }

    /**
     * suspendCoroutine here runs the whole blocking restore on the calling thread and resumes once
     * at the end, so it has to be called off the main thread because each Drive execute() does
     * network I/O.
     */
    suspend fun retrieveAllFiles() = suspendCoroutine<Unit> { continuation ->

        foldersCount = 0
        documentsCount = 0
        pagesCount = 0
        tagsCount = 0
        filesDownloaded = 0
        Log.logDebug(TAG, " Retrieve Drive Contents Started")
        try {
            
            // Lists only JSON files sitting directly under the app-data root, which are the
            // files-count, folder-list and preference files; document and page JSONs live inside
            // folders and are read later by retrieveAllDocuments. A single result page is read
            // here.
            val fileList = mDriveService?.files()?.list()
                ?.setQ("'" + appDataParentFolder + "' in parents and mimeType = '" + jsonExtension + "'")
                ?.setSpaces(appDataParentFolder)
                ?.execute()
            
            // The block runs only when the listing exists and has at least one file; with no Drive
            // client or an empty backup it is skipped and restore moves straight to documents.
            if (fileList != null && fileList.size > 0 && fileList.files != null && fileList.files.size > 0) {
                for (file in fileList.files) {
                    val title = file.name
                    if (title != null) {
                        // Files are handled in the order Drive returns them; names other than the
                        // three known ones are ignored. Totals from the files-count file are in
                        // place for folder progress only if that file is processed before the
                        // folder list.
                        when (title) {
                            filesCountTitle -> {
                                // Storing each ID lets the next backup update the same Drive file
                                // instead of creating a second copy under the root.
                                getAppPreferences().setBackupFilesCountFileId(file.id)
                                retrieveContentsFromFile(file, filesCountTitle, null, null)
                            }
                            
                            foldersListTitle -> {
                                getAppPreferences().setBackupFoldersFileId(file.id)
                                retrieveContentsFromFile(file, foldersListTitle, null, null)
                            }
                            
                            prefListTitle -> {
                                getAppPreferences().setBackupPrefFileId(file.id)
                                retrieveContentsFromFile(file, prefListTitle, null, null)
                            }
                        }
                    }
                }
            }
            
            // Documents run after the folder list so that document JSONs can resolve their
            // folderUniqueName to a local folder ID that already exists.
            retrieveAllDocuments()
            
            Log.logDebug(TAG, " Retrieve Drive Contents Completed")
            
            // Sync time and the retrieve flags are only written when no exception reached the
            // catches below, so a failed restore leaves them unchanged.
            getUserPreferences().saveLong(Date().time, "driveLastSyncTime")
            getUserPreferences().saveBoolean("driveContentRetrieve", true)
            getUserPreferences().saveBoolean("driveContentRetrieveStarted", false)

        } catch (ex: UserRecoverableAuthIOException) {
            // Raised when Drive needs user consent again; the failure is reported to the shared
            // listener, while any other exception is only logged.
            serviceListener?.failed("Authentication Exception")

        } catch (ex: Exception) {
            Log.logDebug(TAG, "Retrieve GDrive Data Exception ")
            Log.logException(ex)
        }
        // Resumed after success and after both caught failure kinds, so the suspended caller
        // always continues once the body finishes without an uncaught Error.
        continuation.resume(Unit)
    }

    /**
     * wmStartTime is compared with GDriveWorkManager.workMangerStartedTime inside the document and
     * page loops; when a newer run has replaced that value, those loops stop and the remaining
     * steps still run. The upload flag stays true for the duration and is cleared at the end or on
     * failure.
     */
    suspend fun doCompleteBackUp(wmStartTime: Long) = suspendCoroutine<Unit> { continuation ->
        try {
            
            getAppPreferences().setUploadUnSyncedDataToGdrive(true)
            // Clearing the three stored IDs and then rediscovering them from Drive means a
            // top-level JSON that no longer exists remotely is created again rather than updated
            // through a stale ID.
            getAppPreferences().setBackupFoldersFileId(null)
            getAppPreferences().setBackupPrefFileId(null)
            getAppPreferences().setBackupFilesCountFileId(null)
            
            // Same root JSON query as retrieveAllFiles, but here only the IDs are recorded;
            // contents are not downloaded.
            val fileList = mDriveService?.files()?.list()?.setQ(
                "'" + appDataParentFolder + "' in parents and mimeType"
                        + " = '" + jsonExtension + "'"
            )?.setSpaces(appDataParentFolder)?.execute()
            
            if (fileList?.size != null && fileList.size > 0 && fileList.files != null && fileList.files.size > 0) {
                for (file in fileList.files) {
                    val title = file.name
                    if (title != null) {
                        when (title) {
                            filesCountTitle -> {
                                Log.logDebug(TAG, "Files count json exists while uploading ")
                                getAppPreferences().setBackupFilesCountFileId(file.id)
                            }
                            
                            foldersListTitle -> {
                                Log.logDebug(TAG, "Folder json exists while uploading ")
                                getAppPreferences().setBackupFoldersFileId(file.id)
                            }
                            
                            prefListTitle -> {
                                Log.logDebug(TAG, "Preference json exists while uploading ")
                                getAppPreferences().setBackupPrefFileId(file.id)
                            }
                        }
                    }
                }
            }
            
            // Deletions run before uploads. Removed folders are handled by rewriting the
            // folder-list JSON, after which their local rows are deleted.
            deleteAllRemovedDocuments()
            deleteAllRemovedFolders()
            deleteAllRemovedPages()
            
            // Documents are uploaded before pages because createPageFolder needs the parent
            // document's remoteDocFileId, which createDocumentFolder writes to the database; a
            // page whose document has no remote folder yet is skipped in this run.
            uploadAllPreferences()
            uploadAllUnSyncedFolders()
            uploadAllUnSyncedDocuments(wmStartTime)
            uploadAllUnSyncedPages(wmStartTime)
            // The files-count JSON is written last so its totals describe the database after this
            // backup's deletions and uploads.
            uploadAllFilesCount()
            getUserPreferences().saveLong(Date().time, "driveLastSyncTime")
            getAppPreferences().setUploadUnSyncedDataToGdrive(false)
            serviceListener?.onUploadCompleted()
        } catch (ex: Exception) {
            // On any exception the flag is cleared, onUploadCompleted is not called and
            // driveLastSyncTime keeps its previous value.
            getAppPreferences().setUploadUnSyncedDataToGdrive(false)
            Log.logDebug(TAG, "Upload data Exception ")
            Log.logException(ex)
            
        }
        continuation.resume(Unit)
    }
    
    /**
     * Copies each unsynced page row into a DrivePageModel. The version fields let
     * createOrUpdatePageJson decide whether the JSON needs uploading, and the three update flags
     * with their paths decide which images are sent.
     */
    private fun uploadAllUnSyncedPages(wmStartTime: Long) {
        val mArrAllPages = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getUnSyncedPages()
        if (mArrAllPages != null && mArrAllPages.size > 0) {
            for (i in mArrAllPages.indices) {
                // Checked before every page, so a newer worker run stops this loop between pages
                // but never in the middle of one page's uploads.
                if (wmStartTime != GDriveWorkManager.workMangerStartedTime) {
                    Log.logError(TAG, "Breaking Suspend Functions in Pages")
                    break
                }
                val localPage = mArrAllPages[i]
                val remotePage = DrivePageModel()
                remotePage.name = localPage.unique_name
                remotePage.createdDate = localPage.createdDate
                remotePage.modifiedDate = localPage.modifiedDate
                remotePage.orderIndex = localPage.orderIndex
                remotePage.documentId = localPage.documentId
                remotePage.pageName = localPage.page_name
                
                // Both version dates travel into the JSON as well; on restore they are not read
                // back, because the restored page takes both versions from its modifiedDate.
                remotePage.uploadPageLocalVer = localPage.uploadPageLocalVer
                remotePage.uploadPageRemoteVer = localPage.uploadPageRemoteVer
                remotePage.updateOriginalImage = localPage.updateOriginalImage
                remotePage.updatePreviewImage = localPage.updatePreviewImage
                remotePage.updateMarkupImage = localPage.updateMarkupImage
                
                remotePage.originalImageRemoteFileId = localPage.originalImageRemoteFileId
                remotePage.previewImageRemoteFileId = localPage.previewImageRemoteFileId
                remotePage.markUpImageRemoteFileId = localPage.markUpImageRemoteFileId
                
                remotePage.cropPointsJsonString = localPage.cropPointsJsonString
                
                remotePage.originalPath = localPage.originalPath
                remotePage.previewPath = localPage.previewPath
                remotePage.markupPath = localPage.markupPath
                
                remotePage.type = localPage.type
                remotePage.removed = localPage.removed
                remotePage.textOcr = localPage.textOcr
                remotePage.isOcrProcessed = localPage.isOcrProcessed
                remotePage.rotateDegrees = localPage.rotateDegrees
                remotePage.imageFilterType = localPage.imageFilterType
                remotePage.autoUploadLocalVersion = localPage.autoUploadLocalVersion
                remotePage.autoUploadRemoteVersion = localPage.autoUploadRemoteVersion
                // documentId must be set on every unsynced page; a null here throws, which ends
                // the backup through the catch in doCompleteBackUp.
                val remoteDoc = getDocumentHelper().getByIdSync(remotePage.documentId!!)
                // The document's unique name is stored because local row IDs differ between
                // devices; restore links the page back to its document by this name.
                remotePage.documentUniqueName = remoteDoc?.uniqueName
                createPageFolder(remotePage, remoteDoc)
            }
        }
    }


    /**
     * Uploads every document returned by getAllDocumentsPlain, not only changed ones, and each
     * document JSON is rewritten because createOrUpdateDocumentJson has no version check.
     */
    private fun uploadAllUnSyncedDocuments(wmStartTime: Long) {
        val listAllDocs = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getAllDocumentsPlain()
        if (listAllDocs != null && listAllDocs.size > 0) {
            for (i in listAllDocs.indices) {
                // Same cancellation check as the page loop, made before each document.
                if (wmStartTime != GDriveWorkManager.workMangerStartedTime) {
                    Log.logError(TAG, "Breaking Suspend Functions in Documents")
                    break
                }
                
                val localDoc = listAllDocs[i]
                val remoteDoc = DriveDocumentModel()
                remoteDoc.name = localDoc.uniqueName
                remoteDoc.createdDate = localDoc.createdDate
                remoteDoc.modifiedDate = localDoc.modifiedDate
                remoteDoc.documentName = localDoc.documentName
                remoteDoc.locked = localDoc.locked
                remoteDoc.count = localDoc.count
                
                // A folderId of null or 0 or less means the document sits at the root, so no
                // folder name is written and restore leaves it outside any folder.
                if (localDoc.folderId != null && localDoc.folderId!! > 0) {
                    val dbFolder = getFolderHelper().getByIdSync(localDoc.folderId!!)
                    remoteDoc.folderUniqueName = dbFolder?.name
                }
                remoteDoc.trashed = localDoc.trashed
                remoteDoc.removed = localDoc.removed
                // Local and remote versions get the same fresh timestamp;
                // createOrUpdateDocumentJson later stores this value as the previous local
                // version.
                remoteDoc.uploadDocLocalVer = Date()
                remoteDoc.uploadDocRemoteVer = remoteDoc.uploadDocLocalVer
                remoteDoc.remoteDocFileId = localDoc.remoteDocFileId
                remoteDoc.remoteDocJsonFileId = localDoc.remoteDocJsonFileId
                remoteDoc.isSigned = localDoc.isSigned
                remoteDoc.signedDocumentId = localDoc.signedDocumentId
                remoteDoc.signedRequestId = localDoc.signedRequestId
                // Tags and the reminder are embedded in the document JSON, and restore rebuilds
                // the tag joins and the reminder from it.
                remoteDoc.arrTags = DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagsForDocument(localDoc._id)
                remoteDoc.docReminder = getReminderHelper().getDocumentReminderSync(localDoc._id)
                createDocumentFolder(remoteDoc)
            }
        }
    }

    /**
     * All folders share one JSON file, so the whole list is rewritten only when at least one
     * folder is unsynced; passing null means no local rows are deleted afterwards.
     */
    private fun uploadAllUnSyncedFolders() {
        val folders = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getUnSyncedFolders()
        if (folders != null && folders.size > 0) {
            checkAndUploadAllFolders(null)
        }
    }

    /**
     * remotePageFileId is the page's Drive folder, so deleting it also removes the page JSON and
     * images created inside it.
     */
    private fun deleteAllRemovedPages() {
        val mArrAllPages = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getRemovedPages()
        if (mArrAllPages != null && mArrAllPages.size > 0) {
            for (i in mArrAllPages.indices) {
                val page = mArrAllPages[i]
                // Pages never given a remote folder are only marked processed, with no Drive call.
                if (!TextUtils.isEmpty(page.remotePageFileId)) {
                    try {
                        mDriveService?.files()?.delete(page.remotePageFileId)?.execute()
                        Log.logDebug(TAG, "Page Deleted")
                    } catch (ex: Exception) {
                        Log.logDebug(TAG, "Page Deleted Exception ")
                        Log.logException(ex)
                    }
                }
                // Runs whether the remote delete succeeded or threw, so a failed delete is not
                // retried on the next backup.
                getPageHelper().updateProcessedForDeletingPage(page.unique_name)
            }
        }
    }

    /**
     * Counts come from the DAOs and fall back to 0 when the database instance is unavailable;
     * restore reads these numbers as progress totals.
     */
    private fun uploadAllFilesCount() {
        
        val filesCount = DriveFilesCountModel()
        filesCount.foldersCount = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getFoldersCount() ?: 0
        filesCount.documentsCount = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getDocumentsCount() ?: 0
        filesCount.pagesCount = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPagesCount() ?: 0
        filesCount.tagsCount = DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagsCount() ?: 0
        Log.logDebug(TAG, "FoldersCount: " + filesCount.foldersCount)
        Log.logDebug(TAG, "DocumentsCount: " + filesCount.documentsCount)
        Log.logDebug(TAG, "PagesCount: " + filesCount.pagesCount)
        Log.logDebug(TAG, "TagsCount: " + filesCount.tagsCount)
        
        val backupFileId = getAppPreferences().getBackupFilesCountFileId()
        val fileMetadata = com.google.api.services.drive.model.File()
        fileMetadata.name = filesCountTitle
        fileMetadata.mimeType = jsonExtension
        val jsonContent = ByteArrayContent.fromString(
            jsonExtension,
            Gson().toJson(filesCount)
        )
        val file: com.google.api.services.drive.model.File?
        if (TextUtils.isEmpty(backupFileId)) {
            fileMetadata.parents = Collections.singletonList(appDataParentFolder)
            Log.logDebug(TAG, "FilesCount Json Created")
            // setFields("id") limits the response to the file ID, the only field read back.
            file = mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")
                ?.execute()
            
        } else {
            Log.logDebug(TAG, "FilesCount Json Updated")
            file = mDriveService?.files()?.update(backupFileId, fileMetadata, jsonContent)?.execute()
        }
        
        // The returned ID is stored so the next backup takes the update branch.
        if (file != null && !TextUtils.isEmpty(file.id)) {
            getAppPreferences().setBackupFilesCountFileId(file.id)
        }
    }

    /**
     * Uploads only when userPrefChanged is true, which is also the default when the flag was never
     * saved. The flag is cleared only after Drive returns an ID, so a failed upload is tried again
     * on the next backup.
     */
    private fun uploadAllPreferences() {
        
        if (getUserPreferences().getBoolean("userPrefChanged", true)) {

            val appLockPreferences = getAppLockPreferences()
            val userPreferenceModel = DrivePreferenceModel()
            userPreferenceModel.emailTemplate = getAppPreferences().emailTemplate
            userPreferenceModel.nameTemplate = LocalPrefs(activity).getNameTemplate()
            userPreferenceModel.currentTheme = getAppPreferences().themePreference
            userPreferenceModel.darkTheme = getUserPreferences().isDarkTheme
            userPreferenceModel.openWithCamera = getAppPreferences().isCameraLaunchPreference()
            // Translation and OCR language selections come from their helpers and are restored
            // through those helpers' fetch callbacks.
            userPreferenceModel.translateLanguage = LanguageHelper().listLanguagesPlain
            userPreferenceModel.ocrSelectedLangList = OcrLanguageHelper().selectedOcrList
            userPreferenceModel.lockUserSalt = getAppLockPreferences().lockUserSalt
            userPreferenceModel.lockHashPwd = getAppLockPreferences().lockHashPwd
            userPreferenceModel.appLock = getAppLockPreferences().isAppLock
            userPreferenceModel.passCodeLock = getAppLockPreferences().isPassCodeLock
            // isUseFingerPrint takes the context, unlike the other app-lock getters.
            userPreferenceModel.useFingerPrint = getAppLockPreferences().isUseFingerPrint(activity)
            userPreferenceModel.passwordHint = getAppLockPreferences().passwordHint
            userPreferenceModel.passwordType = getAppLockPreferences().passwordType
            userPreferenceModel.lockSessionExpired = getAppLockPreferences().isLockSessionExpired
            userPreferenceModel.fingerPrintAttemptExpired =
                getAppLockPreferences().isFingerPrintAttemptExpired
            userPreferenceModel.appLockCertainTime = getAppLockPreferences().isAppLockCertainTime
            userPreferenceModel.currentTimeForAppLock = getAppLockPreferences().currentTimeForAppLock
            userPreferenceModel.eligibleToStartSession =
                getAppLockPreferences().isEligibleToStartSession
            userPreferenceModel.cameraResume = getAppLockPreferences().isCameraResume
            userPreferenceModel.hintQuestion = getAppLockPreferences().hintQuestion
            userPreferenceModel.hintAnswer = getAppLockPreferences().hintAnswer
            userPreferenceModel.lockSessionInterval = getAppLockPreferences().lockSessionInterval
            userPreferenceModel.eventFromApp = appLockPreferences.isEventFromApp
            val backupFileId = getAppPreferences().getBackupPrefFileId()
            val fileMetadata = com.google.api.services.drive.model.File()
            fileMetadata.name = prefListTitle
            fileMetadata.mimeType = jsonExtension
            val jsonContent = ByteArrayContent.fromString(
                jsonExtension,
                Gson().toJson(userPreferenceModel)
            )
            val file: com.google.api.services.drive.model.File?
            if (TextUtils.isEmpty(backupFileId)) {
                fileMetadata.parents = Collections.singletonList(appDataParentFolder)
                Log.logDebug(TAG, "prefListJson Created")
                file = mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")
                    ?.execute()
            } else {
                Log.logDebug(TAG, "prefListJson Updated")
                file = mDriveService?.files()?.update(backupFileId, fileMetadata, jsonContent)
                    ?.execute()
            }
            if (file != null && !TextUtils.isEmpty(file.id)) {
                getAppPreferences().setBackupPrefFileId(file.id)
                getUserPreferences().setUserPrefChanged(false)
            }
        }
        
        
    }
    
    /**
     * Folders are not separate Drive files, so removing folders means rewriting the folder-list
     * JSON; the removed list is passed on so their local rows are deleted after the upload.
     */
    private fun deleteAllRemovedFolders() {
        
        val listRemovedFolders = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getRemovedFolders()
        if (listRemovedFolders != null && listRemovedFolders.size > 0) {
            checkAndUploadAllFolders(listRemovedFolders)
        }
    }

    /**
     * remoteDocFileId is the document's Drive folder, so this delete also removes the document
     * JSON and the page folders inside it.
     */
    private fun deleteAllRemovedDocuments() {

        val listRemovedDocuments = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getRemovedDocuments()
        if (listRemovedDocuments != null && listRemovedDocuments.size > 0) {
            for (i in listRemovedDocuments.indices) {
                val document = listRemovedDocuments[i]
                if (!TextUtils.isEmpty(document.remoteDocFileId)) {
                    try {
                        mDriveService?.files()?.delete(document.remoteDocFileId)?.execute()
                        Log.logDebug(TAG, "Document Deleted")
                    } catch (ex: Exception) {
                        Log.logDebug(TAG, "Document Deleted Exception ")
                        Log.logException(ex)
                    }
                }
                // Marked processed whether or not the remote delete succeeded, so it is not
                // attempted again.
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                    ?.processedForDeletingDocument(document.uniqueName)
            }
        }
    }


    /**
     * Serializes every local folder into one JSON list and uploads it through
     * createFoldersListJson. maxModifiedDate becomes the latest stored uploadFolderLocalVer, for
     * example 10:05 from folders at 10:00 and 10:05, and marks folders as synced up to that
     * version. Every folder must have uploadFolderLocalVer set, or the !! below throws.
     */
    private fun checkAndUploadAllFolders(arrDeletedFolders: List<Folder>?) {
        
        val backupFolderFileId = getAppPreferences().getBackupFoldersFileId()

        val listAllFolders = getFolderHelper().allFolders
        val arrFolders = ArrayList<DriveFolderModel?>()

        if (listAllFolders != null && listAllFolders.size > 0) {
        

            var maxModifiedDate: Date? = null
            for (i in listAllFolders.indices) {
                val remoteFolder = DriveFolderModel()
                val localFolder = listAllFolders[i]
                remoteFolder.name = localFolder.name
                remoteFolder.createdDate = localFolder.createdDate
                remoteFolder.modifiedDate = localFolder.modifiedDate
                remoteFolder.folderName = localFolder.folderName
                remoteFolder.locked = localFolder.locked
                remoteFolder.trashed = localFolder.trashed
                remoteFolder.removed = localFolder.removed
                remoteFolder.coverImagePath = localFolder.coverImagePath
                // The JSON carries the current time as both versions, while maxModifiedDate is
                // built from the stored local versions.
                remoteFolder.uploadFolderLocalVer = Date()
                remoteFolder.uploadFolderRemoteVer = remoteFolder.uploadFolderLocalVer
                if (maxModifiedDate != null) {
                    if (localFolder.uploadFolderLocalVer!!.after(maxModifiedDate)) {
                        maxModifiedDate = localFolder.uploadFolderLocalVer
                    }
                } else {
                    maxModifiedDate = localFolder.uploadFolderLocalVer
                }
                arrFolders.add(remoteFolder)
            }
            val jsonString = Gson().toJson(arrFolders)
            // The list is non-empty in this branch, so maxModifiedDate has been assigned by the
            // loop.
            createFoldersListJson(
                jsonString!!,
                maxModifiedDate!!,
                arrDeletedFolders,
                backupFolderFileId
            )
            } else {
            // With no folders left, the remote list is deleted when an ID is stored and trashed
            // rows are then cleared; if the delete throws, the trashed rows stay. The
            // deleted-folders list is not used on this path.
            if (!TextUtils.isEmpty(backupFolderFileId))  {
                try {
                    mDriveService?.files()?.delete(backupFolderFileId)?.execute()
                    DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.deleteAllTrashedFolders()
                    Log.logDebug(TAG, "Folder Json Deleted")
                } catch (ex: Exception) {
                    Log.logDebug(TAG, "Folder Json Deleted Exception ")
                    Log.logException(ex)
            }
            } else {
                DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.deleteAllTrashedFolders()
            }

        }

    }

    /**
     * Creates the folder-list JSON under the root or updates it by ID, stores the returned ID and
     * stamps local folders with that file ID and version date, then deletes the removed folders'
     * local rows by name.
     */
    private fun createFoldersListJson(
        jsonString: String,
        dateForUploadFolderLocalVer: Date,
        arrDeletedFolders: List<Folder>?,
        backupFolderFileId: String?
    ) {
        val fileMetadata = com.google.api.services.drive.model.File()
        fileMetadata.name = foldersListTitle
        fileMetadata.mimeType = jsonExtension
        
        val jsonContent = ByteArrayContent.fromString(
            jsonExtension,
            jsonString
        )
        val file: com.google.api.services.drive.model.File?
        if (TextUtils.isEmpty(backupFolderFileId)) {
            fileMetadata.parents = Collections.singletonList(appDataParentFolder)
            Log.logDebug(TAG, "folderListJson Created")
            file = mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")
                ?.execute()
        } else {
            Log.logDebug(TAG, "folderListJson Updated")
            file = mDriveService?.files()?.update(backupFolderFileId, fileMetadata, jsonContent)
                ?.execute()
        }
        // Only a returned ID counts as success; without one, the local folders keep their previous
        // sync stamp.
        if (file != null && !TextUtils.isEmpty(file.id)) {
            getAppPreferences().setBackupFoldersFileId(file.id)
            DocScannerDatabase.getOrCreateInstance()?.getFolderDao()
                ?.updateFolderFiles(file.id, dateForUploadFolderLocalVer)
        }
        // Runs whatever the upload returned, so removed folders disappear locally even when the
        // remote list was not rewritten.
        if (arrDeletedFolders != null && arrDeletedFolders.size > 0) {
            for (folder in arrDeletedFolders) {
                DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.deleteByFolderName(folder.name)
                Log.logDebug(TAG, "Folder deleted ")
            }
        }
    }

    /**
     * Each document becomes a Drive folder named uniqueName plus the document suffix, for example
     * "doc1" gives "doc1_document", under the root. The new ID is written to the database and to
     * the model before the JSON is written, because the JSON is created inside that folder; if no
     * ID comes back, no JSON is written.
     */
    private fun createDocumentFolder(remoteDocument: DriveDocumentModel) {
        
        if (TextUtils.isEmpty(remoteDocument.remoteDocFileId)) {
            val fileMetadata = com.google.api.services.drive.model.File()
            fileMetadata.name = remoteDocument.name + documentTitle
            fileMetadata.mimeType = driveFolderMimeType
            fileMetadata.parents = Collections.singletonList(appDataParentFolder)
            
            val file = mDriveService?.files()?.create(fileMetadata)?.setFields("id")?.execute()
            
            if (file != null && !TextUtils.isEmpty(file.id)) {
                Log.logDebug(TAG, "Document Folder Created")
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                    ?.updateRemoteDocFileId(file.id, remoteDocument.name!!)
                remoteDocument.remoteDocFileId = file.id
                createOrUpdateDocumentJson(remoteDocument)
            }
            
        } else {
            createOrUpdateDocumentJson(remoteDocument)
        }
        
        
    }

    /**
     * Handles three independent parts: the page JSON, sent only when its version says it changed,
     * then the original, preview and markup images, each sent when its update flag is set and its
     * local path is non-empty.
     */
    private fun createOrUpdatePageJson(remotePage: DrivePageModel) {

        var file: com.google.api.services.drive.model.File?
        val uploadPageLocalVer = remotePage.uploadPageLocalVer
        val uploadPageRemoteVer = remotePage.uploadPageRemoteVer

        // The page json is only uploaded when the local version is newer than the remote one
        if (uploadPageLocalVer == null || uploadPageRemoteVer == null || uploadPageLocalVer.after(uploadPageRemoteVer)) {

            val jsonContent = ByteArrayContent.fromString(
                jsonExtension,
                Gson().toJson(remotePage)
            )
            val fileMetadata = com.google.api.services.drive.model.File()
            // The JSON takes the bare unique name while the images get suffixes, so restore can
            // tell them apart inside the page folder.
            fileMetadata.name = remotePage.name
            // Created inside the page folder when no JSON ID is stored, with the new ID saved;
            // otherwise the existing JSON is overwritten and the update's result is not checked.
            if (TextUtils.isEmpty(remotePage.remotePageJsonFileId)) {
                fileMetadata.mimeType = jsonExtension
                fileMetadata.parents = Collections.singletonList(remotePage.remotePageFileId)
                file =
                    mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")?.execute()
                if (file != null && !TextUtils.isEmpty(file.id)) {
                    DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                        ?.updateRemoteJsonFile(file.id, remotePage.name)
                }
                Log.logDebug(TAG, "PageJson Created")
    
            } else {
                mDriveService?.files()
                    ?.update(remotePage.remotePageJsonFileId, fileMetadata, jsonContent)?.execute()
    
                Log.logDebug(TAG, "PageJson Updated")
    
            }
            Log.logDebug(TAG, "Page uploaded ")
            // Recording the local version as the remote one makes the next backup skip this JSON
            // until the page changes again.
            if (uploadPageLocalVer != null) {
                DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updatePreRemotePageVer(
                    remotePage.name,
                    uploadPageLocalVer
                )
            }
        }

        if (remotePage.updateOriginalImage && !TextUtils.isEmpty(remotePage.originalPath)) {
            val fileMetadata = com.google.api.services.drive.model.File()
            fileMetadata.name = remotePage.name + strAppendToPageOriginalImgPath
            // The image is read from its local path when the request executes and is labelled with
            // the JPEG type.
            val localFile = File(remotePage.originalPath)
            val jsonContent = FileContent(imageExtension, localFile)
            if (TextUtils.isEmpty(remotePage.originalImageRemoteFileId)) {
                fileMetadata.parents = Collections.singletonList(remotePage.remotePageFileId)
                file = mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")
                    ?.execute()
                if (file != null && !TextUtils.isEmpty(file.id)) {
                    DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                        ?.updateRemoteOriginalImgFile(file.id, remotePage.name)
                }
                Log.logDebug(TAG, "Original Image Created")
            } else {
                file = mDriveService?.files()?.update(
                    remotePage.originalImageRemoteFileId,
                    fileMetadata,
                    jsonContent
                )?.execute()
                Log.logDebug(TAG, "Original Image updated")
            }
            
            // Called after either branch, whatever file the create or update returned.
            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateOriginalImagePreRemoteVer(remotePage.name)
        }
        if (remotePage.updatePreviewImage && !TextUtils.isEmpty(remotePage.previewPath)) {
            val fileMetadata = com.google.api.services.drive.model.File()
            fileMetadata.name = remotePage.name + strAppendToPagePreviewImgPath
            val localFile = File(remotePage.previewPath)
            val jsonContent = FileContent(imageExtension, localFile)
            if (TextUtils.isEmpty(remotePage.previewImageRemoteFileId)) {
                fileMetadata.parents = Collections.singletonList(remotePage.remotePageFileId)
                file = mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")
                    ?.execute()
                if (file != null && !TextUtils.isEmpty(file.id)) {
                    DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                        ?.updateRemotePreviewImgFile(file.id, remotePage.name)
                }
                Log.logDebug(TAG, "Preview Image Created")
            } else {
                file = mDriveService?.files()?.update(
                    remotePage.previewImageRemoteFileId,
                    fileMetadata,
                    jsonContent
                )?.execute()
                Log.logDebug(TAG, "Preview Image updated")
            }
            
            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updatePreviewImagePreRemoteVer(remotePage.name)
        }
        if (remotePage.updateMarkupImage && !TextUtils.isEmpty(remotePage.markupPath)) {
            val fileMetadata = com.google.api.services.drive.model.File()
            fileMetadata.name = remotePage.name + strAppendToPageMarkUpImgPath
            val localFile = File(remotePage.markupPath)
            val jsonContent = FileContent(imageExtension, localFile)
            if (TextUtils.isEmpty(remotePage.markUpImageRemoteFileId)) {
                fileMetadata.parents = Collections.singletonList(remotePage.remotePageFileId)
                file = mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")
                    ?.execute()
                if (file != null && !TextUtils.isEmpty(file.id)) {
                    DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                        ?.updateRemoteMarkUpImageFile(file.id, remotePage.name)
                }
                Log.logDebug(TAG, "MarkUp Image Created")
            } else {
                file = mDriveService?.files()?.update(
                    remotePage.markUpImageRemoteFileId,
                    fileMetadata,
                    jsonContent
                )?.execute()
                Log.logDebug(TAG, "MarkUp Image updated")
            }
            
            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateMarkUpImagePreRemoteVer(remotePage.name)
            
        } else {
            Log.logDebug(TAG, "MarkUp Image Path is Empty")
        }


    }

    /**
     * A page folder is created only when its document already has a remote folder ID.
     * remotePageFileId is read from the database because the unsynced page copy does not carry it;
     * the folder is named uniqueName plus the page suffix inside the document folder.
     */
    private fun createPageFolder(remotePage: DrivePageModel, remoteDoc: Document?) {
        if (remoteDoc != null && !TextUtils.isEmpty(remoteDoc.remoteDocFileId)) {
            val dbPage = getPageHelper().getPage(remotePage.name)
            remotePage.remotePageFileId = dbPage?.remotePageFileId
            // Both branches end in createOrUpdatePageJson; the create branch first saves the new
            // folder ID so the JSON and images are created inside it.
            if (TextUtils.isEmpty(remotePage.remotePageFileId)) {
                val fileMetadata = com.google.api.services.drive.model.File()
                fileMetadata.name = remotePage.name + pageTitle
                fileMetadata.mimeType = driveFolderMimeType
                
                fileMetadata.parents = Collections.singletonList(remoteDoc.remoteDocFileId)
                val file = mDriveService?.files()?.create(fileMetadata)?.setFields("id")?.execute()
                
                if (file != null && !TextUtils.isEmpty(file.id)) {
                    Log.logDebug(TAG, "Page Folder Created")
                    DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                        ?.updateRemotePageFile(file.id, remotePage.name)
                    remotePage.remotePageFileId = file.id
                    createOrUpdatePageJson(remotePage)
                }
            } else {
                createOrUpdatePageJson(remotePage)
            }
        }
        
        
    }

    /**
     * Writes the full document model, including its tags and reminder, as JSON inside the document
     * folder, creating it when no JSON ID is stored and updating it otherwise. Afterwards the
     * document, tag and reminder versions are recorded as sent.
     */
    private fun createOrUpdateDocumentJson(remoteDocument: DriveDocumentModel) {
        val jsonContent = ByteArrayContent.fromString(
            jsonExtension,
            Gson().toJson(remoteDocument)
        )
        val fileMetadata = com.google.api.services.drive.model.File()
        fileMetadata.name = remoteDocument.name
        val file: com.google.api.services.drive.model.File?
        
        if (TextUtils.isEmpty(remoteDocument.remoteDocJsonFileId)) {
            fileMetadata.mimeType = jsonExtension
            fileMetadata.parents = Collections.singletonList(remoteDocument.remoteDocFileId)
            file = mDriveService?.files()?.create(fileMetadata, jsonContent)?.setFields("id")
                ?.execute()
            if (file != null && !TextUtils.isEmpty(file.id)) {
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                    ?.updateRemoteDocJsonFile(file.id, remoteDocument.name!!)
            }
            Log.logDebug(TAG, "DocumentJson Created")
        } else {
            file = mDriveService?.files()?.update(
                remoteDocument.remoteDocJsonFileId,
                fileMetadata, jsonContent
            )?.execute()
            
            Log.logDebug(TAG, "DocumentJson Updated")
            
        }
        
        // Runs after either branch regardless of the returned file; uploadDocLocalVer is always
        // set by uploadAllUnSyncedDocuments before this call.
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updatePreLocalReqId(
            remoteDocument.name,
            remoteDocument.uploadDocLocalVer!!
        )
        
        // Each embedded tag must have uploadTagLocalVer set, and the reminder must have
        // uploadRemLocalVer set, or the !! throws and ends the backup.
        if (remoteDocument.arrTags != null) {
            for (i in remoteDocument.arrTags!!.indices) {
                val remoteTag = remoteDocument.arrTags!![i]
                DocScannerDatabase.getOrCreateInstance()?.getTagDao()
                    ?.updatePreLocalReqIdInTag(remoteTag._id, remoteTag.uploadTagLocalVer!!)
            }
        }
        if (remoteDocument.docReminder != null) {
            DocScannerDatabase.getOrCreateInstance()?.getReminderDao()?.updatePreviousLocalVer(
                remoteDocument.docReminder!!.reminderId,
                remoteDocument.docReminder!!.uploadRemLocalVer!!
            )
        }
        
    }


    /**
     * Pages through the folders directly under the root, which are the document folders since page
     * folders sit inside them. For each one it restores the document JSON first and then the page
     * folders, so a page can find its document by unique name.
     */
    @Throws(IOException::class)
    private fun retrieveAllDocuments() {
        var pageToken: String? = null
        do {
            val result = mDriveService?.files()?.list()
                ?.setQ("'" + appDataParentFolder + "' in parents and mimeType = '" + driveFolderMimeType + "'")
                ?.setSpaces(appDataParentFolder)
                ?.setPageToken(pageToken)
                ?.execute()
            
            if (result != null && result.size > 0 && result.files != null && result.files.size > 0) {
                for (file in result.files) {
                    // The document JSON is the JSON child of its folder; the folder ID is passed
                    // along so the restored document keeps that remote folder ID.
                    val jsonQuery = "'" + file.id + "' in parents and mimeType = '" + jsonExtension + "'"
                    val resultQuery = mDriveService?.files()?.list()
                        ?.setQ(jsonQuery)
                        ?.setSpaces(appDataParentFolder)
                        ?.execute()
                    
                    if (resultQuery != null && resultQuery.size > 0 && resultQuery.files != null && resultQuery.files.size > 0) {
                        for (remoteFileInDocFolder in resultQuery.files) {
                            retrieveContentsFromFile(
                                remoteFileInDocFolder,
                                documentTitle,
                                file.id,
                                null
                            )
                        }
                    }
                    Log.logDebug(TAG, "Retrieve pages started")
                    retrieveAllPagesInsideDocument(file)
                }
            }
            // A null token ends the loop, including when there is no Drive client and result is
            // null.
            pageToken = result?.nextPageToken
        } while (pageToken != null)
        
        
    }

    /**
     * For each page folder the page JSON is restored first, creating the row that holds the local
     * image paths, then PNG and JPEG images are downloaded into those paths.
     */
    @Throws(IOException::class)
    private fun retrieveAllPagesInsideDocument(remoteDocument: com.google.api.services.drive.model.File) {
        var pageToken: String? = null
        do {
            val resultDocFolder = mDriveService?.files()?.list()
                ?.setQ("'" + remoteDocument.id + "' in parents and mimeType = '" + driveFolderMimeType + "'")
                ?.setSpaces(appDataParentFolder)
                ?.setPageToken(pageToken)
                ?.execute()
            
            if (resultDocFolder != null && resultDocFolder.size > 0 && resultDocFolder.files != null && resultDocFolder.files.size > 0) {
                for (remotePageFileInDoc in resultDocFolder.files) {
                    val resultQJson = mDriveService?.files()?.list()
                        ?.setQ("'" + remotePageFileInDoc.id + "' in parents and mimeType = '" + jsonExtension + "'")
                        ?.setSpaces(appDataParentFolder)
                        ?.execute()
        
                    if (resultQJson != null && resultQJson.size > 0 && resultQJson.files != null && resultQJson.files.size > 0) {
        
                        for (jsonFileInPage in resultQJson.files) {
                            retrieveContentsFromFile(
                                jsonFileInPage,
                                pageTitle,
                                null,
                                remotePageFileInDoc.id
                            )
                        }
                    }
                    // PNG files are downloaded but do not advance progress.
                    val resultQPngQuery = mDriveService?.files()
                        ?.list()?.setQ(
                            ("'" + remotePageFileInDoc.id
                                    + "' in parents and mimeType = '" + pngImageExtension + "'")
                        )?.setSpaces(appDataParentFolder)?.execute()
        
                    if (resultQPngQuery != null && resultQPngQuery.size > 0 && resultQPngQuery.files != null && resultQPngQuery.files.size > 0) {
                        for (imageFileInPage in resultQPngQuery.files) {
                            downloadAndSaveImage(imageFileInPage)
                            Log.logDebug(TAG, " PNG Image")
                        }
                    }
                    val resultQJpegQuery = mDriveService?.files()
                        ?.list()?.setQ(
                            ("'" + remotePageFileInDoc.id
                                    + "' in parents and mimeType = '" + imageExtension + "'")
                        )?.setSpaces(appDataParentFolder)?.execute()
        
        
                    // Progress advances once per page folder that has at least one JPEG, not once
                    // per image; a page with original and preview images adds 1 to
                    // filesDownloaded.
                    if (resultQJpegQuery != null && resultQJpegQuery.size > 0 && resultQJpegQuery.files != null && resultQJpegQuery.files.size > 0) {
                        for (imageFileInPage in resultQJpegQuery.files) {
                            downloadAndSaveImage(imageFileInPage)
                        }
                        pagesCount++
                        filesDownloaded++
                        Log.logDebug(
                            TAG,
                            "" + pagesCount + " of " + totalPagesCount + " Pages Downloaded"
                        )
                        driveRetrieveListener?.onFileDownloaded(
                            filesDownloaded,
                            totalFoldersCount + totalPagesCount
                        )
                        // Notifies the shared service listener so a UI can refresh while restore
                        // continues.
                        serviceListener?.onFolderOrDocumentRetrieved()
                    }
        
                }
            }
            pageToken = resultDocFolder?.nextPageToken
        } while (pageToken != null)
        
        
    }

    /**
     * The name suffix tells which image kind this is and which page it belongs to; for example
     * "p1_page_preview" gives page "p1" and its previewPath. The remote image ID is recorded on
     * the page, then the file is downloaded to the stored local path if nothing exists there yet.
     */
    @Throws(IOException::class)
    private fun downloadAndSaveImage(imageFileInPage: com.google.api.services.drive.model.File) {
        
        var fileUrl: String? = null
        if (imageFileInPage.name.endsWith(strAppendToPageOriginalImgPath)) {
            val pageName = imageFileInPage.name
                .removeSuffix(strAppendToPageOriginalImgPath)
            // The local path comes from the page row restored from the page JSON, so the image
            // goes back to the path recorded by the device that made the backup.
            fileUrl = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPageByName(pageName)?.originalPath
            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateRemoteOriginalImgFile(
                imageFileInPage.id,
                imageFileInPage.name.removeSuffix(strAppendToPageOriginalImgPath)
            )
            Log.logDebug(TAG, "Image Original Downloading started ")
        } else if (imageFileInPage.name.endsWith(strAppendToPagePreviewImgPath)) {
            val pageName = imageFileInPage.name
                .removeSuffix(strAppendToPagePreviewImgPath)
            fileUrl = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPageByName(pageName)?.previewPath
            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateRemotePreviewImgFile(
                imageFileInPage.id,
                imageFileInPage.name.removeSuffix(strAppendToPagePreviewImgPath)
            )
            Log.logDebug(TAG, "Image preview Downloading started ")
        } else if (imageFileInPage.name.endsWith(strAppendToPageMarkUpImgPath)) {
            val pageName = imageFileInPage.name
                .removeSuffix(strAppendToPageMarkUpImgPath)
            fileUrl = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPageByName(pageName)?.markupPath
            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateRemoteMarkUpImageFile(
                imageFileInPage.id,
                imageFileInPage.name.removeSuffix(strAppendToPageMarkUpImgPath)
            )
            Log.logDebug(TAG, "Image Markup Downloading started ")
        }
        // A name without any known suffix, or a page without a stored path, leaves fileUrl empty
        // and nothing is downloaded.
        if (!TextUtils.isEmpty(fileUrl)) {
            val targetFile = File(fileUrl!!)
            // An existing file counts as already downloaded; its size and content are not checked.
            if (!targetFile.exists()) {
                if (targetFile.parentFile != null && !targetFile.parentFile!!.exists()) {
                    targetFile.parentFile!!.mkdirs()
                }
                if (!targetFile.exists()) {
                    targetFile.createNewFile()
                }
                try {
                    val inputStream: InputStream? = mDriveService?.files()?.get(imageFileInPage.id)?.executeMediaAsInputStream()
                    copyInputStreamToFile(inputStream!!, targetFile)
                } catch (ex: Exception) {
                    targetFile.delete()
                    throw ex
                }
                Log.logDebug(TAG, "Image Downloaded")
                
            } else {
                Log.logDebug(TAG, "Image Already Downloaded")
            }
        } else {
            Log.logDebug(TAG, "Image Path Empty")
        }
        
    }

    /**
     * Copies with a 1024-byte buffer. Errors are logged and thrown again, and both streams are closed
     * afterwards, including the input stream this method did not open.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var fileLength: Int
            
            fileLength = inputStream.read(buffer)
            
            // read returns -1 at end of stream, which ends the loop; with a 1024-byte buffer it
            // does not return 0.
            while (fileLength > 0) {
                outputStream.write(buffer, 0, fileLength)
                fileLength = inputStream.read(buffer)
            }
            
        } catch (ex: Exception) {
            Log.logDebug(TAG, " Exception while Copying inputstream ")
            Log.logException(ex)
            ex.printStackTrace()
            throw ex
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close()
                }
                inputStream.close()
            } catch (ex: IOException) {
                Log.logDebug(TAG, " Exception while Copying inputstream ")
                Log.logException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Downloads the whole file, joins its lines without separators and parses it according to
     * fileType. parentFileId is the document folder ID used for document JSONs; parentFileIdPage
     * is the page folder ID used for page JSONs.
     */
    @Throws(IOException::class)
    private fun retrieveContentsFromFile(
        remoteFile: com.google.api.services.drive.model.File,
        fileType: String,
        parentFileId: String?,
        parentFileIdPage: String?
    ) {
        val inputStream = mDriveService?.files()?.get(remoteFile.id)?.executeMediaAsInputStream()
        // A null stream throws here; callers reach this only after a listing returned the file,
        // which needs a Drive client.
        val bufferedReader = BufferedReader(InputStreamReader(inputStream!!))
        val data = StringBuilder()
        var strContent: String? = ""
        bufferedReader.use { reader ->
            while (reader.readLine().also { strContent = it } != null) {
                data.append(strContent)
            }
        }
        // An empty file is skipped without error.
        if (!TextUtils.isEmpty(data.toString())) {
            when (fileType) {
                documentTitle -> {
                    // Maps the backup onto a new Document. Both version fields take modifiedDate,
                    // so the restored document counts as in sync; the folder and JSON IDs are kept
                    // so later backups update these same Drive files.
                    val savingRemoteDocument = Gson().fromJson(data.toString(), DriveDocumentModel::class.java) as DriveDocumentModel
                    
                    val docObj = Document()
                    docObj.uniqueName = savingRemoteDocument.name
                    docObj.createdDate = savingRemoteDocument.createdDate
                    docObj.modifiedDate = savingRemoteDocument.modifiedDate
                    docObj.documentName = savingRemoteDocument.documentName
                    docObj.locked = savingRemoteDocument.locked
                    docObj.count = savingRemoteDocument.count
                    docObj.trashed = savingRemoteDocument.trashed
                    docObj.removed = savingRemoteDocument.removed
                    docObj.uploadDocLocalVer = docObj.modifiedDate
                    docObj.uploadDocRemoteVer = docObj.modifiedDate
                    
                    docObj.signedRequestId = savingRemoteDocument.signedRequestId
                    docObj.signedDocumentId = savingRemoteDocument.signedDocumentId
                    docObj.isSigned = savingRemoteDocument.isSigned
                    docObj.autoUploadPdfLocalVersion = 0L
                    docObj.autoUploadPdfLocalVersion = 0L
                    docObj.remoteDocFileId = parentFileId
                    docObj.remoteDocJsonFileId = remoteFile.id
                    // The folder is matched by its unique name, which works because the folder
                    // list was restored earlier in retrieveAllFiles.
                    if (!TextUtils.isEmpty(savingRemoteDocument.folderUniqueName)) {
                        docObj.folderId = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()
                            ?.getIdByFolderUniqueName(savingRemoteDocument.folderUniqueName!!)
                    }
                    
                    // A document whose unique name already exists is not overwritten; its existing
                    // ID is still used for tags and the reminder below.
                    var idDocument: Long = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                        ?.getIdByDocumentName(docObj.uniqueName)!!
                    if (idDocument <= 0) {
                        // A folder lookup that returned 0 is stored as no folder before inserting.
                        if (docObj.folderId != null && docObj.folderId == 0L) {
                            docObj.folderId = null
                        }
                        getDocumentHelper().insertDocument(docObj)
                        // The new row ID is read back from docObj after the insert and used for
                        // the tag joins and reminder.
                        idDocument = docObj._id
                    }
                    
                    if (savingRemoteDocument.arrTags != null && savingRemoteDocument.arrTags!!.size > 0) {
                        for (i in savingRemoteDocument.arrTags!!.indices) {
                            val remoteTag = savingRemoteDocument.arrTags!![i]
                            
                            // Tags are matched by tagName. A missing tag is inserted only when its
                            // name is non-empty; otherwise idTag stays 0 and no join is added.
                            val dbTag = getTagHelper().getTag(remoteTag.tagName)
                            val idTag: Long
                            if (dbTag == null) {
                                val insertingTag = Tag()
                                insertingTag.name = remoteTag.name
                                insertingTag.tagName = remoteTag.tagName
                                insertingTag.removed = remoteTag.removed
                                insertingTag.createdDate = remoteTag.createdDate
                                insertingTag.modifiedDate = remoteTag.modifiedDate
                                insertingTag.uploadTagLocalVer = insertingTag.modifiedDate
                                insertingTag.uploadTagRemoteVer = insertingTag.modifiedDate
                                idTag = if (!TextUtils.isEmpty(remoteTag.name)) {
                                    getTagHelper().insertTagReturningId(insertingTag)!!
                                } else {
                                    0L
                                }
                            } else {
                                idTag = dbTag._id
                            }
                            
                            
                            val existedJoin = DocumentTagJoin.newInstance()
                            existedJoin.documentId = idDocument
                            existedJoin.tagId = idTag
                            
                            if (idTag > 0) {
                                getDocTagJoinHelper().addTagJoin(existedJoin)
                            }
                            
                        }
                    }
                    
                    

                    // The reminder is rebuilt and linked to the local document ID; it is inserted
                    // only when the document has none, and scheduled only when its time has not
                    // already passed.
                    if (savingRemoteDocument.docReminder != null) {
                        val reminder = Reminder()
                        reminder.type = savingRemoteDocument.docReminder!!.type
                        reminder.recurrence_value = savingRemoteDocument.docReminder!!.recurrence_value
                        reminder.reminder_time = savingRemoteDocument.docReminder!!.reminder_time
                        reminder.latitude = savingRemoteDocument.docReminder!!.latitude
                        reminder.longitude = savingRemoteDocument.docReminder!!.longitude
                        reminder.city = savingRemoteDocument.docReminder!!.city
                        reminder.removed = savingRemoteDocument.docReminder!!.removed
                        reminder.status = savingRemoteDocument.docReminder!!.status
                        reminder.created_date = savingRemoteDocument.docReminder!!.created_date
                        reminder.modified_date = savingRemoteDocument.docReminder!!.modified_date
                        reminder.modelType = savingRemoteDocument.docReminder!!.modelType
                        reminder.read = savingRemoteDocument.docReminder!!.read

                        
                        reminder.modelId = idDocument
                        reminder.uploadRemLocalVer = reminder.modified_date
                        reminder.uploadRemRemoteVer = reminder.modified_date

                        val isPrevExist = if (reminder.modelId != null) getReminderHelper().getDocumentReminderSync(reminder.modelId!!) else  null
                        if (isPrevExist == null) {
                            getReminderHelper().insertReminder(reminder)
                        
                            // Only reminders whose time has not passed yet are scheduled
                            if (reminder.reminder_time != null &&
                                !Date().after(reminder.reminder_time!!)
                            ) {
                                ReminderManager(DocScanApplication.getContext()).scheduleReminder(reminder)
                                Log.logDebug(
                                    TAG,
                                    "Reminder added to the document"
                                )
                            }
                        }
                    }
                    
                    // Documents are counted for the log only; they do not advance filesDownloaded
                    // or the listener totals.
                    documentsCount++
                    Log.logDebug(
                        TAG,
                        "$documentsCount of $totalDocumentsCount Documents Downloaded"
                    )
                    
                }

                pageTitle -> {
                    Log.logDebug(TAG, "Retrieve Page Json content started")
                    // Maps the backed-up page onto a new Page, taking both versions from
                    // modifiedDate; remote image IDs are not set here because downloadAndSaveImage
                    // records them as each image arrives.
                    val savingDrivePage = Gson().fromJson(data.toString(), DrivePageModel::class.java) as DrivePageModel
                    
                    val pageObj = Page()
                    pageObj.unique_name = savingDrivePage.name
                    pageObj.createdDate = savingDrivePage.createdDate
                    pageObj.modifiedDate = savingDrivePage.modifiedDate
                    pageObj.orderIndex = savingDrivePage.orderIndex
                    pageObj.originalPath = savingDrivePage.originalPath
                    pageObj.previewPath = savingDrivePage.previewPath
                    pageObj.markupPath = savingDrivePage.markupPath
                    pageObj.type = savingDrivePage.type
                    pageObj.removed = savingDrivePage.removed
                    pageObj.textOcr = savingDrivePage.textOcr
                    pageObj.uploadPageLocalVer = pageObj.modifiedDate
                    pageObj.uploadPageRemoteVer = pageObj.modifiedDate
                    
                    pageObj.remotePageFileId = parentFileIdPage
                    pageObj.remotePageJsonFileId = remoteFile.id
                    pageObj.cropPointsJsonString = savingDrivePage.cropPointsJsonString
                    pageObj.isOcrProcessed = savingDrivePage.isOcrProcessed
                    pageObj.rotateDegrees = savingDrivePage.rotateDegrees
                    pageObj.imageFilterType = savingDrivePage.imageFilterType
                    pageObj.page_name = savingDrivePage.pageName

                    // The document is looked up by unique name; its JSON was restored just before
                    // this page folder was walked.
                    if (!TextUtils.isEmpty(savingDrivePage.documentUniqueName)) {
                        val dbDocument = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                            ?.getIdByDocumentName(savingDrivePage.documentUniqueName!!)
                        pageObj.documentId = dbDocument
                    }

                    // The page is inserted only when no row with that unique name exists, so
                    // running a restore twice does not duplicate pages.
                    if (!TextUtils.isEmpty(pageObj.unique_name)) {
                        val pageId = DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                            ?.getIdByPageName(pageObj.unique_name!!)
                        if (pageId!! <= 0) {
                            getPageHelper().insertPage(pageObj)
                        }
                    }
                    Log.logDebug(TAG, "Page Json Downloaded ")
           
                }

                foldersListTitle -> {
                    
                    // The folder list is parsed as a JSON array of DriveFolderModel.
                    val arrDriveFolder = Gson().fromJson(data.toString(), object : TypeToken<ArrayList<DriveFolderModel>>() {}.type) as ArrayList<DriveFolderModel>
                    Log.logDebug(TAG, "Retrieve Folders Started")
                    for (savingDriveFolder in arrDriveFolder) {
                        
                        val folderObj = Folder()
                        folderObj.name = savingDriveFolder.name
                        folderObj.createdDate = savingDriveFolder.createdDate
                        folderObj.modifiedDate = savingDriveFolder.modifiedDate
                        folderObj.folderName = savingDriveFolder.folderName
                        folderObj.locked = savingDriveFolder.locked
                        folderObj.trashed = savingDriveFolder.trashed
                        folderObj.removed = savingDriveFolder.removed
                        folderObj.coverImagePath = savingDriveFolder.coverImagePath
                        
                        folderObj.uploadFolderLocalVer = folderObj.modifiedDate
                        folderObj.uploadFolderRemoteVer = folderObj.modifiedDate
                        
                        // Every folder records the same remote ID, that of the shared folder-list
                        // JSON.
                        folderObj.remoteFolderFileId = remoteFile.id
                        
                        val dbFolder = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()
                            ?.getIdByFolderUniqueName(folderObj.name)
                        // Folders already present by unique name are not saved again, but they
                        // still count toward progress below.
                        if (dbFolder!! <= 0) {
                            getFolderHelper().saveFolderWithFiles(folderObj)
                        }
                        
                        serviceListener?.onFolderOrDocumentRetrieved()

                        foldersCount++
                        filesDownloaded++
                        Log.logDebug(
                            TAG,
                            "$foldersCount of $totalFoldersCount Folders Downloaded"
                        )
                        driveRetrieveListener?.onFileDownloaded(
                            filesDownloaded, totalFoldersCount + totalPagesCount
                        )
                        
                    }
                    Log.logDebug(TAG, "Total Folders Downloaded: " + arrDriveFolder.size)
                    Log.logDebug(TAG, "Retrieve Folders Ended")
                    
                }

                // Sets the totals used as the denominator in the progress callbacks.
                filesCountTitle -> {
                    
                    Log.logDebug(TAG, "Retrieve File Count Started")
                    val filesCountModel = Gson().fromJson(data.toString(), object : TypeToken<DriveFilesCountModel>() {}.type) as DriveFilesCountModel
                    totalFoldersCount = filesCountModel.foldersCount
                    totalDocumentsCount = filesCountModel.documentsCount
                    totalPagesCount = filesCountModel.pagesCount
                    totalTagsCount = filesCountModel.tagsCount
                    Log.logDebug(
                        TAG, "Total Folders: " + totalFoldersCount
                       + " Total Documents: " + totalDocumentsCount
                       + " Total Pages: " + totalPagesCount
                       + " Total Tags: " + totalTagsCount
                    )
                }

                prefListTitle -> {
                    
                    Log.logDebug(TAG, "Retrieve Preferences Started")
                    
                    // Strings are applied only when non-empty, so blank backup values do not
                    // overwrite current settings, while the boolean app-lock flags are always
                    // applied.
                    val drivePrefModel = Gson().fromJson(data.toString(), object : TypeToken<DrivePreferenceModel>() {}.type) as DrivePreferenceModel
                    
                    getAppPreferences().setCameraLaunchPreference(drivePrefModel.openWithCamera)
                    getUserPreferences().setDarkTheme(drivePrefModel.darkTheme)
                    if (!TextUtils.isEmpty(drivePrefModel.emailTemplate)) {
                        getAppPreferences().setEmailTemplate(drivePrefModel.emailTemplate!!)
                    }
                    if (!TextUtils.isEmpty(drivePrefModel.nameTemplate)) {
                        LocalPrefs(activity).setNameTemplate(drivePrefModel.nameTemplate!!)
                    }
                    if (!TextUtils.isEmpty(drivePrefModel.currentTheme)) {
                        getAppPreferences().setThemePreference(drivePrefModel.currentTheme!!)
                    }
                    
                    // Languages are saved inside fetchLanguages' callback, so the saving runs when
                    // that callback fires rather than before this method returns.
                    if (drivePrefModel.translateLanguage != null && drivePrefModel.translateLanguage!!.size > 0) {
                        LanguageHelper().fetchLanguages {
                            // Restores the backed up translate languages once the languages are loaded
                            LanguageHelper().saveLanguages(drivePrefModel.translateLanguage!!)
                        }
                    }
                    if (drivePrefModel.ocrSelectedLangList != null && drivePrefModel.ocrSelectedLangList!!.size > 0) {
                        OcrLanguageHelper().fetchLanguages {
                            // Restores the backed up OCR language selection once the languages are loaded
                            OcrLanguageHelper().saveSelectedLanguages(drivePrefModel.ocrSelectedLangList!!)
                        }
                    }
                    
                    
                    getAppLockPreferences().setAppLock(drivePrefModel.appLock)
                    getAppLockPreferences().setEventFromApp(drivePrefModel.eventFromApp)
                    getAppLockPreferences().setCameraResume(drivePrefModel.cameraResume)
                    getAppLockPreferences().setPassCodeLock(drivePrefModel.passCodeLock)
                    getAppLockPreferences().setLockSessionInterval(drivePrefModel.lockSessionInterval)
                    getAppLockPreferences().setAppLockCertainTime(drivePrefModel.appLockCertainTime)
                    getAppLockPreferences().setLockSessionExpired(drivePrefModel.lockSessionExpired)
                    getAppLockPreferences().setEligibleToStartSession(drivePrefModel.eligibleToStartSession)
                    getAppLockPreferences().setFingerPrintAttemptExpired(drivePrefModel.fingerPrintAttemptExpired)
                    
                    
                    if (!TextUtils.isEmpty(drivePrefModel.lockUserSalt)) {
                        getAppLockPreferences().setLockUserSalt(drivePrefModel.lockUserSalt!!)
                    }
                    if (!TextUtils.isEmpty(drivePrefModel.lockHashPwd)) {
                        getAppLockPreferences().setLockHashPwd(drivePrefModel.lockHashPwd!!)
                    }
                    if (drivePrefModel.useFingerPrint != null) {
                        getAppLockPreferences().setUseFingerPrint(drivePrefModel.useFingerPrint!!)
                    }
                    if (!TextUtils.isEmpty(drivePrefModel.passwordHint)) {
                        getAppLockPreferences().setPasswordHint(drivePrefModel.passwordHint!!)
                    }
                    if (!TextUtils.isEmpty(drivePrefModel.passwordType)) {
                        getAppLockPreferences().setPasswordType(drivePrefModel.passwordType!!)
                    }
                    if (!TextUtils.isEmpty(drivePrefModel.currentTimeForAppLock)) {
                        getAppLockPreferences().setCurrentTimeForAppLock(drivePrefModel.currentTimeForAppLock!!)
                    }
                    // Clearing the changed flag stops the restored preferences from being uploaded
                    // again on the next backup.
                    getUserPreferences().setUserPrefChanged(false)
                    Log.logDebug(TAG, "Retrieve Preferences Ended")
                }
            }
        }
    }
    
    
    
    /**
     * Builds the Drive client only when an account is found and its granted scopes contain
     * every scope in SCOPES. Otherwise it returns false and leaves mDriveService as it was.
     */
    fun initializeGDrive(needLoggedInListener: Boolean): Boolean {
        signInAccount = GoogleSignIn.getLastSignedInAccount(activity)

        // Both Drive scopes must already be granted; an account signed in without them returns
        // false and has to go through signIn.
        return    if (signInAccount!=null && HashSet(signInAccount!!.grantedScopes).containsAll(SCOPES)) {
            initializeDriveClient(signInAccount!!,needLoggedInListener)
            true
        }else{
            false
        }

    }


    /*
     * Start signing in.
     */
    fun signIn(activity: AppCompatActivity) {
        // The result comes back to the host activity with REQUEST_CODE_DRIVE_SIGN_IN, and the
        // activity has to pass it to onActivityResult.
        activity.startActivityForResult(googleSignInClient.signInIntent, DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN)
    }


    /*
    * Handles the result of the sign-in activity.
    */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any result other than OK is reported as cancelled, whatever the request code; OK results
        // for other request codes are ignored.
        if (resultCode != Activity.RESULT_OK) {
            serviceListener?.cancelled()
        } else when (requestCode) {

            DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN -> if (data != null) {
                handleSignIn(data)
            } else {
                serviceListener?.cancelled()
            }
        }
    }




    /**
     * On success the account email is saved as the backup account and the Drive client is built
     * with the loggedIn callback; on failure the task's exception is wrapped under a
     * string-resource message and passed to handleError.
     */
    private fun handleSignIn(data: Intent) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (task.isSuccessful) {
            val googleAccount = task.result
            getAppPreferences().setDriveBackupAccount(googleAccount?.email)

            initializeDriveClient(task.result!!,true)
        } else serviceListener?.handleError(Exception(activity.getString(R.string.google_drive_handle_sign_in_error), task.exception))
    }


    /**
     * Builds an OAuth2 credential for both Drive scopes, selects the device account by the
     * signed-in email using the standard Google account type, and replaces mDriveService with a
     * new Drive client named after the app.
     */
    private fun initializeDriveClient(signInAccount: GoogleSignInAccount, needLoggedInListener: Boolean) {

        val driveFileScope = Scope("https://www.googleapis.com/auth/drive.file")
        val driveAppDataScope = Scope("https://www.googleapis.com/auth/drive.appdata")

        val credential = GoogleAccountCredential.usingOAuth2(activity, setOf(driveFileScope.scopeUri, driveAppDataScope.scopeUri))
        // No account is selected when the account has no email.
        credential.selectedAccount = signInAccount.email?.let { Account(it, "com.google") }

        mDriveService = Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            GsonFactory(),
            credential
        ).setApplicationName(activity.getString(R.string.app_name)).build()

        // loggedIn receives the display name, or an empty string when the account has none.
        if (needLoggedInListener){
            serviceListener?.loggedIn(signInAccount.displayName ?: "")
        }

      
    }

    /**
     * Makes one blocking list call; only UserRecoverableAuthIOException maps to false, other
     * exceptions reach the caller, and with no Drive client the call is skipped and true is
     * returned.
     */
    fun isDriveAuthenticationSuccess() : Boolean {

        return try {
            mDriveService?.files()?.list()?.execute()
            true
        }catch (ex: UserRecoverableAuthIOException) {
            false
        }

    }

}
