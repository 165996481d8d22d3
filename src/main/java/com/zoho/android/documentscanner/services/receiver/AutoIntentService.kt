/*
 * Uploads scanned pages, or PDFs built from them, to the configured cloud service while running as
 * a foreground IntentService. onHandleIntent loads the cloud settings, checks connectivity and
 * fills fileList with FileDetail entries. With the FROM_RECEIVER extra set, entries come from
 * every active document; otherwise they come from the pages of document_id. It then calls
 * startUpload, which posts a progress notification and asks the selected client service to log in,
 * and loginSuccess passes a copy of the queue to that service's uploadFile. The completion
 * callbacks remove entries from the head of fileList, store each entry's version on its page or
 * document row, and end the notifications once the queue is empty.
 */
package com.zoho.android.documentscanner.services.receiver

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.api.services.drive.model.File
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
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.utils.Log

import com.dropbox.core.v2.files.ListFolderResult
import com.onedrive.sdk.extensions.Item
import com.dropbox.core.v2.files.Metadata
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every client service below is constructed with this instance as its callback, so all their
 * results come back here. onItemCreated, onFileUploaded, onItemReady, onNotebookCreated and
 * onUploadSuccess count as a success. onTaskFailure, onPrivateSpaceIdError and onError route to
 * onOperationFailed. The listing, login-failure and logout callbacks have empty bodies.
 */
class AutoIntentService :
    IntentService("AutoIntentService"),
    DropBoxClientService.DropBoxServiceCallback,
    OneDriveClientService.OneDriveServiceCallback,
    GoogleClientService.GoogleServiceCallback,
    NotebookClientService.NoteBookServiceCallback,
    ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback,
    ZohoExpenseClientService.ZohoExpenseCallback {

    companion object {
        const val AUTO_UPLOAD_TAG = "AutoUpload"
    }

    /**
     * Loaded once per intent in onHandleIntent. appID picks the client service, fileFormat picks
     * image or PDF handling, and folderLocationID gives the target folder. When it is null, no
     * upload work is done.
     */
    private var cloudItems: CloudItems? = null

    private val logTag by lazy {
        AutoIntentService::class.java.simpleName
    }

    /**
     * Set for each intent from the FROM_RECEIVER extra. It chooses between collecting from all
     * documents and the single-document path, and in updatePageRemoteVersion it chooses which PDF
     * version writer runs.
     */
    private var isFromReceiver = false

    /**
     * The upload queue, with one FileDetail per pending upload. Success and failure callbacks
     * always remove index 0, so the code assumes uploads finish in the order they were queued. The
     * callbacks and loginSuccess take the fileList lock before touching it.
     */
    private val fileList by lazy {
        ArrayList<FileDetail>()
    }

    private val cloudServiceHelper by lazy {
        CloudServiceHelper
    }

    private val pageHelper by lazy {
        PageHelper
    }

    private val documentHelper by lazy {
        DocumentHelper
    }

    /**
     * Builds PDFs from lists of image paths. Its path property is also read directly to rebuild
     * the output file location in the receiver PDF branch.
     */
    private val pdfGenerator by lazy {
        PdfGenerator(this)
    }

    /**
     * Read by loginSuccess: a selected service uploads only when its stored account or ID value
     * here is non-null.
     */
    private val localPrefs by lazy {
        LocalPrefs(this)
    }

    /**
     * document_name, document_id and document_local_version are assigned only in onHandleIntent,
     * from intent extras, when FROM_RECEIVER is true. A missing DOCUMENT_NAME becomes "Un_Titled".
     */
    private var document_name: String = ""
    private var document_id: Long = 0
    /**
     * A plain AppCompatActivity instance, passed as the first constructor argument to every client
     * service below.
     */
    private val activity by lazy {
        AppCompatActivity()
    }

    private var document_local_version: Long = 0

    /**
     * The client services are lazy, so a run constructs only the one whose appID branch
     * startUpload and loginSuccess actually reach.
     */
    private val googleClientService by lazy {
        GoogleClientService(activity,this )
    }

    private val dropBoxClientService by lazy {
        DropBoxClientService(activity,this, false)
    }

    private val oneDriveClientService by lazy {
        OneDriveClientService(activity,this, false)
    }

    private val zohoExpenseClientService by lazy {
        ZohoExpenseClientService(activity,this)
    }

    private val notebookClientService by lazy {
        NotebookClientService(activity,this )
    }

    private val zohoWorkDriveClientService by lazy {
        ZohoWorkDriveClientService(activity,this )
    }

    /**
     * Nothing in the upload flow acts on folder listings, so this callback has an empty body.
     */
    override fun onFolderListed(entry: ListFolderResult?, fromBack: Boolean) {}

    @Synchronized
    override fun onItemCreated(boxItem: Metadata) {
        Log.logDebug("AutoUpload", "File Uploaded : " + boxItem.name)
        updatePageRemoteVersion()
    }

    override fun onFileUploaded(file: File?) {
        Log.logDebug("AutoUpload", "FileUploaded : " + file?.name)
        updatePageRemoteVersion()
    }


    /**
     * Each successful upload pops the head of fileList and records its version, so queue order
     * must match upload completion order. Once the queue is empty, the progress and foreground
     * notifications end.
     */
    private fun updatePageRemoteVersion() {
        // Each call launches its own coroutine on the IO dispatcher, so the database writes run
        // off the callback's thread. When several completions arrive together, only the fileList
        // lock orders them.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(fileList) {
            // A callback that arrives after the queue is already empty removes nothing and only
            // reaches the stop-notification check below.
            if (!fileList.isNullOrEmpty()) {
                // PDF uploads write their version to a document row; anything else writes to the
                // page whose unique name is in fileID. equals on a null fileFormat returns false,
                // so a null format takes the page branch.
                if (cloudItems?.fileFormat.equals("application/pdf")) {
                    //Pdf Version
                    if (isFromReceiver) {
                        // The receiver PDF path records the version from the queued entry, which
                        // carries the uploaded document's unique name and PDF version.
                        updatePdfLocalVersionByName(
                            fileList[0].fileID!!, fileList[0].version
                        )
                        fileList.removeAt(0)
                    } else {
                        // The single-document PDF path queues one entry without a fileID, so the
                        // version is written to the document found by document_id.
                        updatePdfLocalVersion(document_id, fileList[0].version)
                        fileList.removeAt(0)
                    }
                } else {
                    // fileID is the page's unique_name and version is its autoUploadLocalVersion.
                    // For example, a page queued with local version 5 gets autoUploadRemoteVersion
                    // 5 after upload.
                    updatePageRemoteVersion(
                        fileList[0].version, fileList[0].fileID!!
                    )
                    fileList.removeAt(0)
                }
            }
            // This check is separate from the removal, so both the final success and a call on an
            // already-empty queue end the notifications.
            if (fileList.isNullOrEmpty()) {
                stopNotification()
            }
            }
        }
    }

    /**
     * Whatever its name says, lastModifiedTime receives the queued FileDetail.version. If the
     * database is unavailable or no page has that unique name, nothing is written.
     */
    private fun updatePageRemoteVersion(lastModifiedTime: Long, id: String) {
        val database = DocScannerDatabase.getOrCreateInstance()
        if (database != null) {
            database.getPageDao().getPageByUniqueName(id)?.let {
                it.autoUploadRemoteVersion = lastModifiedTime
                database.getPageDao().updatePage(it)
            }
        }
    }


    override fun onItemReady(item: ZohoWorkDriveItem?) {
        Log.logDebug("AutoUpload", "File Uploaded : " + item?.folderName)
        updatePageRemoteVersion()
    }

    override fun onTaskFailure() {
        onOperationFailed()
    }


    override fun onNotebookCreated(item: NoteBookItem) {
        Log.logDebug("AutoUpload", "File Uploaded : " + item.noteBookName)
        updatePageRemoteVersion()
    }

    override fun onUploadSuccess() {
        Log.logDebug("AutoUpload", "File Uploaded")
        updatePageRemoteVersion()
    }

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {}

    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {}

    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<ZohoWorkDriveItem>?) {}

    /**
     * Finds the document by its row id and stores the uploaded PDF version. A missing document or
     * an unavailable database leaves everything unchanged.
     */
    private fun updatePdfLocalVersion(doc_id: Long, doc_version: Long) {
        val database = DocScannerDatabase.getOrCreateInstance()
        if (database != null) {
            database.getDocumentDao().queryDocumentById(doc_id)?.let {
                it.autoUploadPDfRemoteVersion = doc_version
                database.getDocumentDao().updateDocument(it)
            }
        }
    }

    /**
     * Scans all non-removed documents for the first uniqueName that matches. If several documents
     * share a name, only the first is updated, and the cost grows with the number of documents.
     */
    private fun updatePdfLocalVersionByName(docName: String, version: Long) {
        val database = DocScannerDatabase.getOrCreateInstance()
        if (database != null) {
            database.getDocumentDao().getNotRemovedDocuments().firstOrNull { it.uniqueName == docName }?.let {
                it.autoUploadPDfRemoteVersion = version
                database.getDocumentDao().updateDocument(it)
            }
        }
    }

    /**
     * cancel(0) removes the progress notification that startUpload posts with id 0.
     * stopForeground(true) removes the foreground notification posted with id 1 in onCreate. These
     * ids must stay in step with those calls.
     */
    private fun stopNotification() {
        if (notificationManager != null) {
            notificationManager!!.cancel(0)
        }
        stopForeground(true)
    }

    /**
     * Removes the queue head without writing any version, so that item's stored remote version is
     * left unchanged. Unlike the success path, this runs on the calling thread rather than in a
     * coroutine.
     */
    @Synchronized
    override fun onOperationFailed() {
        synchronized(fileList) {
        if (!fileList.isNullOrEmpty()) {
            Log.logDebug("AutoUpload", "FileUpload Failed")
            fileList.removeAt(0)
        }
        if (fileList.isNullOrEmpty()) {
            stopNotification()
        }
        }
    }

    override fun onLogoutDone() {}

    override fun logFailed() {}

    override fun onLogoutSuccess() {}

    override fun logoutSuccess() {}

    override fun onUploadComplete() {}

    /**
     * The fileList parameter shadows the queue field, and the body ignores both.
     */
    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {}

    override fun onPrivateSpaceIdError() {
        onOperationFailed()
    }

    override fun onError() {
        onOperationFailed()
    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {}

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?) {}

    /**
     * The folder path is folderLocationID only when it is non-empty; otherwise it is null. For
     * example, an empty "" becomes null and the service receives null as its folder.
     */
    override fun loginSuccess() {
        val cloudFolderPath =
            if (cloudItems?.folderLocationID != null && cloudItems?.folderLocationID?.length!! > 0 && cloudItems != null) cloudItems?.folderLocationID else null
        // The queue is copied under the lock, so the upload loops iterate a fixed list while
        // callbacks remove entries from fileList.
        val queued = synchronized(fileList) { ArrayList(fileList) }
        // Each appID selects one client service together with the stored prefs value that must be
        // non-null. When that value is null, or the appID matches no branch, nothing is uploaded
        // and fileList is left as it is.
        when (cloudItems?.appID) {
            111 -> {
                if (localPrefs.getGDriveUser(false) != null) {
                    for (detail in queued) {
                        googleClientService.uploadFile(detail, cloudFolderPath)
                    }
                }
            }

            222 -> {
                if (localPrefs.getDropBoxUser(false) != null) {
                    for (detail in queued) {
                        dropBoxClientService.uploadFile(detail, cloudFolderPath)
                    }
                }
            }

            777 -> {
                if (localPrefs.getOneDriveUser(false) != null) {
                    for (detail in queued) {
                        oneDriveClientService.uploadFile(detail, cloudFolderPath)
                    }
                }
            }

            1000 -> {
                if (localPrefs.zohoAccountId != null) {
                    for (detail in queued) {
                        notebookClientService.uploadFile(detail, cloudFolderPath)
                    }
                }
            }

            1001 -> {
                if (localPrefs.zohoPrivateSpaceId != null) {
                    for (detail in queued) {
                        zohoWorkDriveClientService.uploadFile(
                            detail,
                            cloudFolderPath ?: localPrefs.zohoPrivateSpaceId!!
                        )
                    }
                }
            }

            1007 -> {
                if (localPrefs.zohoExpenseOrgId != null) {
                    for (detail in queued) {
                        zohoExpenseClientService.uploadFile(
                            detail,
                            cloudFolderPath
                        )
                    }
                }
            }

            else -> {}
        }
    }

    // Shows the progress notification and signs in to the configured cloud service; loginSuccess() then uploads the queued files
    private fun startUpload() {
    // The progress notification is posted only when something is queued. The login below is still
    // attempted when the queue is empty.
    if (fileList.isNotEmpty()) {
        notificationManager?.notify(0, notification)
    }
    Log.logDebug("AutoUpload", "" + fileList.size)
    val appId = cloudItems?.appID
    Log.logDebug("AutoUpload", "logInService")
    when (appId) {
        111 -> googleClientService.signInIfNeeded()
        222 -> dropBoxClientService.login(true)
        777 -> oneDriveClientService.oneDriveLoginOrLogout(false)
        1000 -> notebookClientService.login()
        1001 -> zohoWorkDriveClientService.ensureLoggedIn()
        1007 -> zohoExpenseClientService.login()
        else -> {}
    }
}

/**
 * Creates the "NotifyChannel" channel and starts the service in the foreground before any intent
 * is handled. The notification shows an indeterminate progress bar and cannot be swiped away, and
 * tapping it opens DocumentListActivity.
 */
override fun onCreate() {
    super.onCreate()
    val notificationIntent = Intent(this, DocumentListActivity::class.java)
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    // From Android 12 (API 31) a PendingIntent must declare whether it is mutable, so
    // FLAG_IMMUTABLE is added only on those versions.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    else
    PendingIntent.FLAG_ONE_SHOT

    val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags)

    val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val mBuilder =
    NotificationCompat.Builder(this, "NotifyChannel").apply {
        setSmallIcon(R.drawable.ic_stat_onesignal_default)
        setContentTitle(getString(R.string.zdcs_app_name))
        setContentText(getString(R.string.zdcs_preview_format_pdf_indicator))
        setProgress(0, 0, true)
        setOngoing(true)
        setSound(sound)
        setContentIntent(pendingIntent)
    }
    notificationManager =
    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    // The channel id must equal the id given to the builder, because on API 26 and later a
    // notification posted to an unknown channel is not shown.
    val mChannel = NotificationChannel("NotifyChannel", "Auto Upload", importance)
    if (notificationManager != null) {
        notificationManager!!.createNotificationChannel(mChannel)
    }
    notification = mBuilder.build()
    // The foreground notification uses id 1, while startUpload later posts the same Notification
    // object under id 0. stopNotification removes both.
    startForeground(1, notification)
}

/**
 * Built once in onCreate and reused by startUpload's notify call.
 */
private var notification: Notification? = null

/**
 * Null until onCreate assigns it, which is why every use is null-checked.
 */
private var notificationManager: NotificationManager? = null
/**
 * IntentService delivers intents to this method one at a time on its worker thread. The method
 * returns once collection finishes and startUpload has requested a login; the uploads themselves
 * finish later through the callbacks.
 */
override fun onHandleIntent(intent: Intent?) {
    // getBoolean returns false for a missing key, so only an explicit true extra selects the
    // all-documents path.
    isFromReceiver = intent != null && intent.extras != null && intent.extras!!.getBoolean("FROM_RECEIVER")
    if (isFromReceiver) {
        // getLong already returns 0 for a missing key; the 0L fallback only covers null extras.
        document_id = intent?.extras?.getLong("DOCUMENT_ID") ?: 0L
        document_local_version = intent?.extras?.getLong("DOCUMENT_LOCAL_VERSION") ?: 0L
        document_name =
        intent?.extras?.getString("DOCUMENT_NAME") ?: "Un_Titled"
    }
    // The cloud settings are read on the IO dispatcher, and the worker thread blocks until they
    // are available.
    cloudItems = runBlocking(Dispatchers.IO) { cloudServiceHelper.getCloudService() }
    if (cloudItems != null) {
        // With UploadOnWifi set, a non-Wi-Fi connection ends the run. Without it, any available
        // network is enough, and no network ends the run.
        if (cloudItems!!.UploadOnWifi) {
            if (!InternetStateReceiver.isWifiConnected(applicationContext)) {
                if (cloudItems?.UploadOnWifi!!) {
                    stopSelf()
                    return
                }
                if (!InternetStateReceiver.isNetworkAvailable(applicationContext)) {
                    stopSelf()
                    return
                }
            }
        } else {
            if (cloudItems?.UploadOnWifi!!) {
                stopSelf()
                return
            }
            if (!InternetStateReceiver.isNetworkAvailable(applicationContext)) {
                stopSelf()
                return
            }
        }
        if (isFromReceiver) {
            // Collection runs on IO and blocks the worker thread until the queue is built and the
            // upload is started.
            runBlocking(Dispatchers.IO) {
                    Log.logDebug(
                        "AutoUpload",
                        "AutoUpload On StartUp Started : FileFormat - " + cloudItems?.fileFormat + " and cloudService : " + cloudItems?.appName // No I18N
                    )
                    // In image mode, each active document's pages become separate entries. Each
                    // one is named after its document and its position among pages that have a
                    // file on disk; for example, the third such page of "Bill" becomes
                    // "Bill_page(3).jpg".
                    if (cloudItems?.fileFormat.equals("image/jpg")) {
                        val documents = documentHelper.activeDocuments
                        if (!documents.isNullOrEmpty()) {
                            Log.logDebug("AutoUpload", "Documents Available for upload : " + documents.size)
                            for (document in documents) {
                                // Pages with neither a preview nor a signed image on disk are
                                // dropped. FileUtils.fileExists is given "" when there is no
                                // signed path.
                                val pages = pageHelper.getPageIdsByFolder(document._id)?.filter {
                                    FileUtils.fileExists(it.previewPath) || FileUtils.fileExists(it.signedPageImgPath ?: "")
                                }
                                Log.logDebug("AutoUpload", "Pages Available for upload in ${document.documentName} : " + pages?.size)
                                if (!pages.isNullOrEmpty()) {
                                    var count = 0
                                    for (page in pages) {
                                        count++
                                        val filePath =
                                            if (FileUtils.fileExists(page.signedPageImgPath
                                                        ?: "")
                                            ) page.signedPageImgPath!! else page.previewPath
                                        val fileDetail = FileDetail()
                                        fileDetail.filepath = filePath
                                        fileDetail.fileType = page.type
                                        fileDetail.fileID = page.unique_name
                                        fileDetail.fileName =
                                            document.documentName + "_page(" + count + ").jpg"
                                        fileDetail.version =
                                            page.autoUploadLocalVersion
                                        fileList.add(fileDetail)
                                    }
                                }
                                // This runs whether or not the document had pages, so startUpload
                                // is called exactly once, after the last document in the list.
                                if (document._id == documents.last()._id) {
                                    startUpload()
                                }
                            }
                        }
                    } else {
                        // Every non-jpg format produces one PDF per active document, built only
                        // from that document's unsynced pages.
                        val documents = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getActiveDocuments()
                        if (!documents.isNullOrEmpty()) {
                            for (document in documents) {
                                val documentName = document.documentName
                                Log.logDebug("AutoUpload", "Documents Available for upload : " + documents.size)
                                val pages = pageHelper.getUnsyncedPages(document._id)?.filter {
                                    FileUtils.fileExists(it.previewPath) || FileUtils.fileExists(it.signedPageImgPath ?: "")
                                }
                                Log.logDebug("AutoUpload", "Pages Available for upload in ${document.documentName} : " + pages?.size)
                                var list = ArrayList<String>()
                                if (!pages.isNullOrEmpty()) {
                                    for (page in pages) {
                                        list.add(if (FileUtils.fileExists(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath)
                                    }
                                    // The generator reports completion through the listener rather
                                    // than a return value, so queueing and the upload start happen
                                    // inside onPdfGenerated.
                                    pdfGenerator.generatePDF(
                                        list, documentName,
                                        object : PdfGenerator.PdfConversionListener {
                                            override fun onPdfGenerated(path: String?, name: String) {
                                                val fileDetail = FileDetail()
                                                // The callback's path argument is ignored. The
                                                // location is rebuilt from the generator's output
                                                // directory plus documentName, so a directory "/x"
                                                // and the name "Bill" give "/x/Bill.pdf".
                                                fileDetail.filepath =
                                                    pdfGenerator.path.path + java.io.File.separator + documentName + ".pdf"
                                                fileDetail.fileType = "application/pdf" // No I18N
                                                fileDetail.fileName = documentName + ".pdf"
                                                // uniqueName is the key updatePdfLocalVersionByName
                                                // uses later to find this document again.
                                                fileDetail.fileID = document.uniqueName
                                                fileDetail.version = document.autoUploadPdfLocalVersion
                                                fileList.add(fileDetail)
                                                Log.logDebug("AutoUpload", "PDF loaded for $documentName")
                                                // The upload starts from whichever path handles the
                                                // last document: this callback when it has unsynced
                                                // pages, otherwise the else-if branch below.
                                                if (document._id == documents.last()._id) {
                                                    startUpload()
                                                }
                                            }
                                        }, true
                                    )
                                } else if (document._id == documents.last()._id) {
                                    startUpload()
                                }
                            }
                        }
                    }
                }
        } else {
            runBlocking(Dispatchers.IO) {
                    Log.logDebug(
                        "AutoUpload",
                        "AutoUpload autoUploadInOnlineMode : FileFormat - " + cloudItems?.fileFormat + " and cloudService : " + cloudItems?.appName // No I18N
                    )
                    // The single-document path reads the pages of document_id, using the same
                    // on-disk filter as the receiver path.
                    val pages = pageHelper.getPageIdsByFolder(document_id)?.filter {
                        FileUtils.fileExists(it.previewPath) || FileUtils.fileExists(it.signedPageImgPath ?: "")
                    }
                    Log.logDebug("AutoUpload", "AutoUpload pages to be uploaded : " + pages?.size)
                    // When the document has no usable pages, startUpload is never called, so no
                    // progress notification is posted and no login is attempted.
                    if (pages != null && pages.isNotEmpty()) {
                        var count = 0
                        for (page in pages) {
                            count++
                            val fileDetail = FileDetail()
                            val filePath =
                                if (FileUtils.fileExists(page.signedPageImgPath
                                            ?: "")
                                ) page.signedPageImgPath!! else page.previewPath
                            fileDetail.filepath = filePath
                            fileDetail.fileType = page.type
                            fileDetail.fileID = page.unique_name
                            // Entries are numbered from 1 in page order, for example
                            // "Receipt_page(1).jpg" and "Receipt_page(2).jpg" for a two-page
                            // document named Receipt.
                            fileDetail.fileName = document_name + "_page(" + count + ").jpg"
                            fileDetail.version = page.autoUploadLocalVersion
                            fileList.add(fileDetail)
                        }
                        if (cloudItems?.fileFormat.equals("application/pdf")) {
                            // In PDF mode the page entries queued above are only the input to
                            // generatePdfFile. They are replaced by the single PDF entry once it
                            // is generated.
                            pdfGenerator.generatePdfFile(
                                fileList, pdfGenerator.isDocumentNameAvailable(document_name),
                                document_name, object : PdfGenerator.PdfConversionListener {
                                    override fun onPdfGenerated(path: String?, name: String) {
                                        val fileDetail = FileDetail()
                                        fileDetail.filepath = path!!
                                        fileDetail.fileType = "application/pdf" // No I18N
                                        fileDetail.fileName = document_name + ".pdf"
                                        fileDetail.version = document_local_version
                                        // Clearing first leaves exactly one queued entry, so a
                                        // single success callback drains the queue. No fileID is
                                        // set, so the version is written using document_id.
                                        fileList.clear()
                                        fileList.add(fileDetail)
                                        Log.logDebug("AutoUpload", "AutoUpload pdf generated : $document_name")
                                        startUpload()
                                    }
                                }, true
                            )
                        } else {
                            // In image mode, the page entries stay in the queue and each one is
                            // uploaded separately.
                            startUpload()
                        }
                    }
                }
        }
    }
}
}
