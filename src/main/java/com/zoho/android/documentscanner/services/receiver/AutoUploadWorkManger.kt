/*
 * Runs as a WorkManager job that uploads scans not yet synced to the single cloud service stored
 * in the settings. doWork checks the network rule and stamps never-uploaded documents or pages
 * with a local version taken from the clock. It then fills list with page images or one generated
 * PDF per document and calls logInService for the service's appID. Uploads start in loginSuccess.
 * Each success callback copies the head item's version into the database as its remote version and
 * drops it, while a failure drops it unrecorded, so the head of list is taken to be the file the
 * callback reports on.
 */
package com.zoho.android.documentscanner.services.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zsheet.ZohoSheetClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.utils.Log
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.ListFolderResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations

/**
 * Implements each client service's callback interface so whichever service is in use can report
 * back to this worker; callbacks the upload flow has no use for are left empty.
 */
class AutoUploadWorkManger(private val mContext: Context, workerParams: WorkerParameters) :
    Worker(mContext, workerParams), DropBoxClientService.DropBoxServiceCallback,
    OneDriveClientService.OneDriveServiceCallback, GoogleClientService.GoogleServiceCallback,
    NotebookClientService.NoteBookServiceCallback,
    ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback,
    ZohoExpenseClientService.ZohoExpenseCallback,
    ZohoSheetClientService.ZohoSheetCallback {
    /**
     * Upload queue of FileDetail entries, filled by doWork's coroutine and by PDF callbacks, then
     * consumed from index 0 by the success and failure callbacks; loginSuccess uploads a snapshot
     * copy of it.
     */
    val list by lazy { ArrayList<FileDetail>() }
    private val cloudServiceHelper by lazy { CloudServiceHelper }
    // The worker's context is the application's: OneDrive signs in over the home screen the app
    // keeps for its services, and without one (none started in this process) the sign-in fails.
    private val activity by lazy { (applicationContext as DocScanApplication).getServiceActivityContext() as? AppCompatActivity }
    private val pageHelper by lazy { PageHelper }
    private val documentHelper by lazy { DocumentHelper }
    /**
     * Its path property is the output folder used to rebuild each generated PDF's file path in
     * onPdfGenerated.
     */
    private val pdfGenerator by lazy { PdfGenerator(mContext) }
    val prefs by lazy { LocalPrefs(mContext) }
    /**
     * The clients are lazy and receive this worker as their callback, so only those reached
     * through logInService and loginSuccess for the configured appID are ever constructed.
     */
    private val zohoWorkDriveClientService by lazy { ZohoWorkDriveClientService(mContext, this) }
    private val googleClientService by lazy { GoogleClientService(mContext, this) }
    private val dropBoxClientService by lazy { DropBoxClientService(mContext, this, false) }
    /**
     * activity may be null, and it is passed to OneDriveClientService as it is.
     */
    private val oneDriveClientService by lazy { OneDriveClientService(activity, this, false) }
    private val zohoExpenseClientService by lazy { ZohoExpenseClientService(mContext, this) }
    private val notebookClientService by lazy { NotebookClientService(mContext, this) }
    /**
     * document_id, document_local_version and document_name are only filled when the input data
     * carries FROM_RECEIVER as true; otherwise they keep 0 and the empty string.
     */
    private var document_id: Long = 0
    /**
     * Set together with notification the first time showUploadNotification runs; until then
     * cancelNotification does nothing.
     */
    private var notificationManager: NotificationManager? = null
    private var notification: Notification? = null
    /**
     * Read once at the start of doWork; if it is null, doWork does no upload work and still
     * returns success.
     */
    private var cloudItems: CloudItems? = null
    private var document_local_version: Long = 0
    private var document_name: String = ""
    private var isFromReceiver: Boolean = false

    companion object {
        const val AUTO_UPLOAD_TAG = "AutoUpload"
    }

    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<ZohoWorkDriveItem>?) {
        /*AUTO Upload does'nt Support*/
    }

    override fun onFolderListed(data: ListFolderResult?, isFolderExists: Boolean) {
    }

    /**
     * The returned Result depends only on the network check: failure when the required connection
     * is missing, otherwise success, returned right after the coroutine is launched and before any
     * upload begins.
     */
    override fun doWork(): Result {
        Log.logDebug(AUTO_UPLOAD_TAG, "AutoUpload WorkManager dowork Called")
        isFromReceiver = inputData.getBoolean("FROM_RECEIVER", false)
        if (isFromReceiver) {
            document_id = inputData.getLong("DOCUMENT_ID", 0)
            document_local_version = inputData.getLong("DOCUMENT_LOCAL_VERSION", 0)
            // A missing DOCUMENT_NAME falls back to "Un_Titled".
            document_name = inputData.getString("DOCUMENT_NAME") ?: "Un_Titled"
        }
        cloudItems = cloudServiceHelper.getCloudService()
        cloudItems?.let {

            // With UploadOnWifi set, only Wi-Fi will do; without it, any connection passes. On
            // failure nothing is stamped or queued.
            if (it.UploadOnWifi && !InternetStateReceiver.isWifiConnected(mContext)) {
                return Result.failure()
            } else if (!it.UploadOnWifi && !InternetStateReceiver.isInternetConnected(applicationContext)) {
                return Result.failure()
            }


            // The outer coroutine first stamps versions, then launches the upload coroutine, so
            // the pages and documents read for the queue already carry the new local versions.
            CoroutineScope(Dispatchers.IO).launch {
                // PDF mode versions whole documents; any other format versions individual pages.
                if (cloudItems?.fileFormat == "application/pdf") {
                    val documents = documentHelper.activeDocuments
                    documents?.let {
                        for (document in it) {
                            val pages = pageHelper.getUnsyncedPages(document._id)
                            // True when some unsynced page already has its own local version, so a
                            // document partly queued in image mode is not also stamped for PDF
                            // upload.
                            var isAnyChildPage = false
                            pages?.let { page ->
                                for (pg in pages) {
                                    if (pg.autoUploadLocalVersion != 0L) isAnyChildPage = true
                                }
                            }
                            // Local equal to remote and local zero means both are 0, i.e. never
                            // uploaded. Such a document gets the current time in milliseconds as
                            // its local version. A document whose versions already match a
                            // non-zero stamp is left alone.
                            if (document.autoUploadPdfLocalVersion == document.autoUploadPDfRemoteVersion) {
                                if (document.autoUploadPdfLocalVersion == 0L && !isAnyChildPage) {
                                    document.autoUploadPdfLocalVersion = Date().time
                                    documentHelper.updateDocument(document)
                                }
                            }

                        }
                    }

                } else {
                    val documents = documentHelper.activeDocuments
                    documents?.let {
                        for (document in it) {
                            // Documents already stamped for PDF upload are skipped, so a document
                            // carries either a document-level or page-level version, not both.
                            if (document.autoUploadPdfLocalVersion != 0L) continue
                            pageHelper.getUnsyncedPages(document._id)
                                ?.let { pages ->
                                    for (page in pages) {/* Item was created but not yet synced to remote ? */
                                        // Same rule as for documents: only a page whose local and
                                        // remote versions are both 0 is stamped, and the stamped
                                        // page is then handed to mergeRemotePageIds.
                                        if (page.autoUploadLocalVersion == page.autoUploadRemoteVersion) {
                                            if (page.autoUploadLocalVersion == 0L) {
                                                page.autoUploadLocalVersion = Date().time
                                                pageHelper.mergeRemotePageIds(page)
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
                CoroutineScope(Dispatchers.IO).launch {
                    Log.logDebug(
                        AUTO_UPLOAD_TAG,
                        "AutoUpload On StartUp Started : FileFormat - ${cloudItems?.fileFormat} and cloudService : ${cloudItems?.appName}"
                    )
                    // Exactly "image/jpg" queues one file per page; every other format takes the
                    // PDF branch below.
                    if (cloudItems?.fileFormat == "image/jpg") {
                        val documents = documentHelper.activeDocuments
                        // With no active documents the coroutine ends before any notification or
                        // login.
                        if (documents.isNullOrEmpty()) return@launch
                        Log.logDebug(
                            AUTO_UPLOAD_TAG,
                            "Documents Available for upload : ${documents.size}"
                        )
                        documents.let { docs ->
                            for (document in docs) {
                                // Only pages not yet uploaded (local version differs from the
                                // remote one) with a preview or signed image on disk are queued;
                                // pages whose files are gone are dropped.
                                val pages = pageHelper.getUnsyncedPages(document._id)?.filter {
                                    it.autoUploadLocalVersion != it.autoUploadRemoteVersion &&
                                    ((FileUtils.fileExists(it.previewPath)) || FileUtils.fileExists(
                                        it.signedPageImgPath ?: ""
                                    ))
                                }
                                Log.logDebug(
                                    AUTO_UPLOAD_TAG,
                                    "Pages Available for upload in ${document.documentName} : ${pages?.size}"
                                )
                                pages?.let { pgs ->
                                    if (pgs.isEmpty()) return@let
                                    // Repeated calls reuse the notification built on the first
                                    // call and just post it again under id 1.
                                    showUploadNotification()
                                    // Numbering restarts for each document and counts only
                                    // filtered pages: a document "Receipt" with three queued pages
                                    // yields Receipt_page(1).jpg, Receipt_page(2).jpg and
                                    // Receipt_page(3).jpg.
                                    var index = 0
                                    for (page in pgs) {
                                        index += 1
                                        val pdfGen = FileDetail()
                                        pdfGen.filepath =
                                            if (FileUtils.fileExists(page.signedPageImgPath ?: "")) {
                                                page.signedPageImgPath!!
                                            } else {
                                                page.previewPath
                                            }
                                        pdfGen.fileType = page.type
                                        // unique_name and the version below are what
                                        // updatedPageRemoteVersion hands to the page DAO to record
                                        // this page's remote version.
                                        pdfGen.fileID = page.unique_name
                                        pdfGen.fileName =
                                            "${document.documentName}_page(${index}).jpg"
                                        pdfGen.version = page.autoUploadLocalVersion
                                        list.add(pdfGen)
                                    }
                                }

                                // Login is triggered once, after the last document has been
                                // scanned for pages, even when that document or every document
                                // queued nothing; loginSuccess then uploads an empty snapshot.
                                if (document._id == docs.last()._id) {
                                    val appId = cloudItems?.appID
                                    logInService(appId)
                                }
                            }
                        }
                    } else {
                        val documentImages =
                            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getActiveDocuments()
                        if (documentImages.isNullOrEmpty()) return@launch
                        // Shown before it is known whether any document has usable pages.
                        showUploadNotification()
                        // Counts documents whose unsynced pages include at least one existing
                        // preview or signed image, the same test the filter below uses, so it
                        // equals the number of generatePDF calls. Example: three active documents,
                        // one with all files gone, gives 2, and login fires on the second
                        // onPdfGenerated.
                        val usableDocumentCount = documentImages.count { doc ->
                            pageHelper.getUnsyncedPages(doc._id)?.any { pg ->
                                FileUtils.fileExists(pg.previewPath) || FileUtils.fileExists(pg.signedPageImgPath ?: "")
                            } == true
                        }
                        for (document in documentImages) {
                            val documentName = document.documentName
                            Log.logDebug(
                                AUTO_UPLOAD_TAG,
                                "Documents Available for upload : ${documentImages.size}"
                            )
                            // Unlike the image branch, this filter ignores page versions and keeps
                            // every unsynced page with a file on disk.
                            val pages = pageHelper.getUnsyncedPages(document._id)?.filter {
                                (FileUtils.fileExists(it.previewPath)) || FileUtils.fileExists(
                                    it.signedPageImgPath
                                        ?: ""
                                )
                            }
                            Log.logDebug(
                                AUTO_UPLOAD_TAG,
                                "Pages Available for upload in ${document.documentName} : ${pages?.size}"
                            )
                            // One path per page in page order, preferring the signed image, so the
                            // PDF pages follow the same order.
                            var filePaths = ArrayList<String>()
                            pages?.let { pgs ->
                                for (page in pgs) {
                                    filePaths.add(
                                        if (FileUtils.fileExists(page.signedPageImgPath ?: "")) {
                                            page.signedPageImgPath!!
                                        } else {
                                            page.previewPath
                                        }
                                    )
                                }
                                if (filePaths.isEmpty()) return@let
                                // A document whose filtered pages are all missing returns above
                                // without calling generatePDF and so is not part of
                                // usableDocumentCount either.
                                pdfGenerator.generatePDF(
                                    filePaths,
                                    documentName,
                                    object : PdfGenerator.PdfConversionListener {
                                        override fun onPdfGenerated(pdfPath: String?, name: String) {
                                            val pdfGen = FileDetail()
                                            // Rebuilt from the generator's output folder and
                                            // documentName, e.g. a document "Invoice" gives
                                            // <folder>/Invoice.pdf.
                                            pdfGen.filepath =
                                                pdfGenerator.path.path + java.io.File.separator + "$documentName.pdf"
                                            pdfGen.fileType = "application/pdf"
                                            pdfGen.fileName = "$documentName.pdf"
                                            // uniqueName and autoUploadPdfLocalVersion are what
                                            // updateRemoteVersionByName receives when this PDF's
                                            // upload succeeds.
                                            pdfGen.fileID = document.uniqueName
                                            pdfGen.version = document.autoUploadPdfLocalVersion
                                            list.add(pdfGen)
                                            Log.logDebug(AUTO_UPLOAD_TAG, "PDF loaded for $documentName")
                                            Log.logDebug(
                                                AUTO_UPLOAD_TAG,
                                                "it._id  ${document._id}"
                                            )
                                            Log.logDebug(
                                                AUTO_UPLOAD_TAG,
                                                "list.size ${list.size} documentsSize : ${documentImages.size}"
                                            )
                                            // Login waits until list holds one PDF per active
                                            // document with usable pages; each onPdfGenerated
                                            // adds exactly one entry.
                                            if (list.size == usableDocumentCount) {
                                                val appId = cloudItems?.appID
                                                logInService(appId)
                                            }
                                        }
                                    },
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
        return Result.success()
    }

    /**
     * Maps the stored appID to that service's sign-in; a null or unlisted id does nothing, and the
     * queue then stays untouched because uploads only begin in loginSuccess.
     */
    private fun logInService(appId: Int?) {
        Log.logDebug(AUTO_UPLOAD_TAG, "logInService")
        when (appId) {
            111 -> googleClientService.signInIfNeeded()
            222 -> dropBoxClientService.login(true)
            777 -> oneDriveClientService.oneDriveLoginOrLogout(false)
            1000 -> notebookClientService.login()
            1001 -> zohoWorkDriveClientService.ensureLoggedIn()
            1007 -> zohoExpenseClientService.login()
        }
       }

    /**
     * Reported when an upload to the service keyed 1001 finishes; treated like every other success
     * callback.
     */
    override fun onItemReady(item: ZohoWorkDriveItem?) {
        Log.logDebug(AUTO_UPLOAD_TAG, "File Uploaded : ${item?.folderName}")
        updatedPageRemoteVersion()
    }

    /**
     * Called by the signed-in service; it dispatches the whole queue snapshot to the one service
     * matching appID.
     */
    override fun loginSuccess() {
        val mFolderId = cloudItems?.appID
        // An empty folderLocationID is passed to the services as null rather than as an empty
        // string.
        val folderId = if (cloudItems?.folderLocationID?.isNotEmpty() == true) cloudItems?.folderLocationID else null
        // A copy, so upload callbacks removing entries from list cannot break the loops below.
        val list = synchronized(this) { ArrayList(this@AutoUploadWorkManger.list) }
        when (mFolderId) {
            111 -> {
                // Each branch first checks that the service's account is stored in prefs; if it is
                // missing nothing is uploaded and the queue keeps its entries.
                if (prefs.getGDriveUser(false) != null) {
                    for (file in list) googleClientService.uploadFile(file, folderId)
                }
            }
            222 -> {
                if (prefs.getDropBoxUser(false) != null) {
                    for (file in list) dropBoxClientService.uploadFile(file, folderId)
                }
            }
            777 -> {
                if (prefs.getOneDriveUser(false) != null) {
                    for (file in list) oneDriveClientService.uploadFile(file, folderId)
                }
            }
            1001 -> {
                if (prefs.getZohoPrivateSpaceId() != null) {
                    // Without a chosen folder, the private space id from prefs is used as the
                    // target, which the check above guarantees is non-null.
                    for (file in list) zohoWorkDriveClientService.uploadFile(file, folderId ?: prefs.getZohoPrivateSpaceId()!!)
                }
            }
            1000 -> {
                if (prefs.getZohoAccountId() != null) {
                    for (file in list) notebookClientService.uploadFile(file, folderId)
                }
            }
            1007 -> {
                if(prefs.zohoExpenseOrgId != null){
                    for (file in list) zohoExpenseClientService.uploadFile(file, folderId)
                }
            }
        }
    }

    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {
        /* AutoUpload Does'nt share Notebooks from System*/
    }

    override fun onLogoutDone() {

    }

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveItem>?) {

    }

    override fun logoutSuccess() {

    }

    override fun onLogoutSuccess() {

    }

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {

    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {

    }

    /**
     * All failure callbacks share the worker's monitor with updatedPageRemoteVersion and the
     * snapshot in loginSuccess, so removals from list never interleave.
     */
    @Synchronized
    override fun onTaskFailure() {
        onOperationFailed()
    }

    @Synchronized
    override fun onError() {
        onOperationFailed()
    }

    @Synchronized
    override fun onPrivateSpaceIdError() {
        onOperationFailed()
    }

    @Synchronized
    override fun onOperationFailed() {
        cancelNotification()
        if (list.isNotEmpty()) {
            Log.logDebug(AUTO_UPLOAD_TAG, "FileUpload Failed ${list[0].fileName}")
            list.removeAt(0)
        } else {
            cancelNotification()

        }
    }

    override fun logFailed() {

    }

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {

    }

    /**
     * Every success callback below, whichever service sends it, funnels into
     * updatedPageRemoteVersion, which records and removes exactly one queued item.
     */
    override fun onFileUploaded(uploadFile: File?) {
        Log.logDebug(AUTO_UPLOAD_TAG, "File Uploaded : ${uploadFile?.name}")
        updatedPageRemoteVersion()
    }

    override fun onItemCreated(boxItem: Metadata) {
        Log.logDebug(AUTO_UPLOAD_TAG, "File Uploaded : ${(boxItem as FileMetadata).name}")
        updatedPageRemoteVersion()
    }

    override fun onNotebookCreated(item: NoteBookItem) {
        Log.logDebug(AUTO_UPLOAD_TAG, "File Uploaded : ${item.noteBookName}")
        updatedPageRemoteVersion()
    }

    override fun onUploadSuccess() {
        Log.logDebug(AUTO_UPLOAD_TAG, "File Uploaded")
        updatedPageRemoteVersion()
    }

    override fun onUploadComplete() {
        Log.logDebug(AUTO_UPLOAD_TAG, "File Uploaded")
        updatedPageRemoteVersion()
    }


    /*Common Notification for all*/
    private fun showUploadNotification() {
        if (notification == null) {
            val intent = Intent(mContext, DocumentListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // From Android 12 (API level 31) a PendingIntent must declare its mutability, hence
            // FLAG_IMMUTABLE there.
            val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                    mContext,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
             else PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT)

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The channel id must match the one created below or the notification is not shown on
            // devices that use channels.
            val mBuilder = NotificationCompat.Builder(mContext, "NotifyChannel")
            mBuilder.setSmallIcon(R.drawable.ic_cloud_upload)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(mContext.getString(R.string.uploading))
                .setProgress(0, 0, true).setOngoing(true)
            mBuilder.setSound(soundUri)
            mBuilder.setContentIntent(contentIntent)
            notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                NotificationChannel("NotifyChannel", "Auto Upload", importance)
            // Creating a channel whose id already exists is allowed, so running this each time a
            // new notification is built is harmless.
            notificationManager?.createNotificationChannel(notificationChannel)
            notification = mBuilder.build()
        }
        notificationManager?.notify(1, notification)
    }

    /**
     * Uses the same id 1 that showUploadNotification posts under.
     */
    fun cancelNotification() {
        notificationManager?.cancel(1)
    }

    fun updatedPageRemoteVersion(){
        // The notification is removed on the first success callback, even when more items remain
        // queued.
        cancelNotification()
        // Runs on an IO coroutine but locks the worker instance, the monitor the @Synchronized
        // failure callbacks and loginSuccess's snapshot also use.
        CoroutineScope(Dispatchers.IO).launch { synchronized(this@AutoUploadWorkManger) {
            if (list.isNotEmpty()){
                if(cloudItems?.fileFormat == "application/pdf"){/*IF Sync is PDF WE update with another Version*/
                    // For a receiver-started run the versions come from the input data, not the
                    // queued item: document_id gets document_local_version as its remote version.
                    if(isFromReceiver){
                        list.removeAt(0)
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateRemoteVersion(document_id, document_local_version)
                    }else{
                        // Otherwise the head item's version and fileID (the document's uniqueName)
                        // identify which document row gets its remote version updated.
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateRemoteVersionByName(list[0].version, list[0].fileID)
                        list.removeAt(0)
                    }
                }else{/*IF Sync Format is Image*/
                    // Image mode records the page version by the page's unique_name, so the filter
                    // in doWork no longer sees a version mismatch and the page is not queued
                    // again.
                    DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateRemoteVersion(list[0].version, list[0].fileID)
                    list.removeAt(0)
                }
            }else{
                // A success arriving after the queue is empty only clears the notification.
                cancelNotification()
            }
        } }
    }
}
