/*
 * Runs as a background WorkManager job that uploads a batch of scanned files to one cloud client,
 * chosen by the input data. doWork reads a temporary file that holds one JSON FileDetail per line
 * into list, starts the sign-in of the chosen client, deletes the temporary file and returns. The
 * worker is itself the callback for every client, so a successful sign-in arrives at loginSuccess,
 * which hands each item to an upload method. Each upload success or failure callback then reports
 * to onItemDone, which tracks the replies in fileCount and hasFailure and shows one toast when the
 * count equals the batch size.
 */
package com.zoho.android.documentscanner.services.receiver.work_manager

import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zsheet.ZohoSheetClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.utils.Log

import androidx.work.ListenableWorker.Result
import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations

import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.ListFolderResult

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.BufferedReader
import java.io.FileReader

class CloudWorkManager(val context: Context, workerParams : WorkerParameters) : Worker(context, workerParams), DropBoxClientService.DropBoxServiceCallback,
    OneDriveClientService.OneDriveServiceCallback, GoogleClientService.GoogleServiceCallback,
    NotebookClientService.NoteBookServiceCallback, ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback,
    ZohoExpenseClientService.ZohoExpenseCallback, ZohoSheetClientService.ZohoSheetCallback{

    private val WORK_MANAGER_NOTIFY_ID = "NotifyChannelId"
    /**
     * Number of item callbacks received so far. onItemDone compares it with list.size, so it
     * should only be incremented there.
     */
    private var fileCount = 0
    /**
     * Once any callback reports a failure, this stays true for the rest of the batch.
     */
    private var hasFailure = false
    /**
     * The clients are lazy, so only those reached by the appId branches are ever built, and each
     * one gets this worker as its callback.
     */
    private val googleClientService : GoogleClientService by lazy { GoogleClientService(context, this) }
    private val dropBoxClientService : DropBoxClientService by lazy { DropBoxClientService(context, this, false) }
    /**
     * The cast throws a ClassCastException if the application's service activity context is not an
     * AppCompatActivity.
     */
    private val oneDriveClientService : OneDriveClientService by lazy { OneDriveClientService((applicationContext as DocScanApplication).getServiceActivityContext() as AppCompatActivity, this, false) }
    private val zohoExpenseClientService : ZohoExpenseClientService by lazy { ZohoExpenseClientService(context, this) }
    private val notebookClientService : NotebookClientService by lazy { NotebookClientService(context, this) }
    private val zohoWorkDriveClientService : ZohoWorkDriveClientService by lazy { ZohoWorkDriveClientService(context, this) }
    private val zohoSheetClientService : ZohoSheetClientService by lazy { ZohoSheetClientService(context, this) }
    /**
     * A missing key yields 0, which matches no branch, so no client signs in and nothing is
     * uploaded.
     */
    private val appId : Int by lazy { inputData.getInt(WORK_APP_ID, 0) }
    /**
     * This may be null. Most uploads receive it as it is, and only branch 1001 supplies a
     * fallback.
     */
    private val parentID : String? by lazy { inputData.getString(WORK_PARENT_FOLDER_ID) }
    /**
     * doWork fills this before any sign-in starts, so loginSuccess and onItemDone see the whole
     * batch.
     */
    private val list: MutableList<FileDetail> = ArrayList()
    companion object{
        // Keys read from inputData. FILE_OBJ holds the path of the temporary batch file.
        const val FILE_OBJ = "FILE_OBJ"
        const val WORK_APP_ID = "CLOUD_APP_ID"
        const val WORK_PARENT_FOLDER_ID = "CLOUD_FOLDER_ID"
        const val cloudWorkTag = "cloudWorkManger"
    }

    /**
     * Returns Result.success as soon as the sign-in has been started, whatever the upload outcome.
     * Upload results reach the user only through the toast in onItemDone.
     */
    override fun doWork(): Result {
        // The !! throws if no FILE_OBJ path was supplied, which fails the work before anything
        // else runs.
        val filePath = inputData.getString(FILE_OBJ)!!
        val file = java.io.File(filePath)
        // The finally block closes the reader even if a read throws. Each line is also echoed to
        // standard output.
        val reader = BufferedReader(FileReader(file))
        val lines = ArrayList<String>()
        try {
            var line = reader.readLine()
            while (line != null) {
                println(line)
                lines.add(line)
                line = reader.readLine()
            }
        } finally {
            reader.close()
        }
        // Each line must be a complete JSON object for FileDetail. A malformed line makes Gson
        // throw, which stops the job before any sign-in.
        lines.forEach{
            list.add(Gson().fromJson(it, FileDetail::class.java))
        }
        Log.logDebug(cloudWorkTag,"cloudWorkManager login")
        // Each branch starts a sign-in and also yields a label string. Sign-in results come back
        // later through the callbacks below.
        val serviceName = when (appId) {
            111 -> {
                googleClientService.signInIfNeeded()
                applicationContext.getString(2131952262)
            }
            222 -> {
                dropBoxClientService.login(true)
                applicationContext.getString(2131952045)
            }
            777 -> {
                oneDriveClientService.oneDriveLoginOrLogout(false)
                applicationContext.getString(2131952678)
            }
            1007 -> {
                zohoExpenseClientService.login()
                applicationContext.getString(2131953197)
            }
            1000 -> {
                notebookClientService.login()
                applicationContext.getString(2131952648)
            }
            1001 -> {
                zohoWorkDriveClientService.ensureLoggedIn()
                applicationContext.getString(2131953163)
            }
            112 -> {
                zohoExpenseClientService.login()
                applicationContext.getString(2131953204)
            }
            else -> {
                // For an unknown appId, no client is touched, so no callbacks follow and no toast
                // is shown.
                applicationContext.getString(2131951869)
            }
        }
        // The batch is already held in list, so the file can be removed before any upload runs. It
        // is deleted for every appId.
        file.delete()
        return Result.success()
    }

    /**
     * Reached after a client signs in, and through onFileItemsLoaded for OneDrive. It queues one
     * upload per item on the client for appId, and each upload later answers through an upload
     * callback.
     */
    override fun loginSuccess() {
        when (appId) {
            111 -> {
                list.forEach { item ->
                    googleClientService.uploadFile(item, getParentId())
                }
            }
            222 -> {
                list.forEach { item ->
                    dropBoxClientService.uploadFile(item, getParentId())
                }
            }
            777 -> {
                list.forEach { item ->
                    oneDriveClientService.uploadFile(item, getParentId())
                }
            }
            1007 -> {
                list.forEach { item ->
                    zohoExpenseClientService.uploadFile(item, getParentId())
                }
            }
            1000 -> {
                list.forEach { item ->
                    notebookClientService.uploadFile(item, getParentId())
                }
            }
            // Without a parent folder, the upload goes to the private space id from LocalPrefs.
            // The !! throws if that id is also missing.
            1001 -> {
                list.forEach { item ->
                    zohoWorkDriveClientService.uploadFile(item, getParentId()?: LocalPrefs(applicationContext).getZohoPrivateSpaceId()!!)
                }
            }
            112 -> {
                list.forEach { item ->
                    zohoSheetClientService.uploadFile(item)
                }
            }
        }
    }

    /**
     * Listing, team, organization and logout callbacks are not needed for uploading, so they are
     * left empty.
     */
    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {

    }

    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<ZohoWorkDriveItem>?) {

    }

    /**
     * Counts as one finished item. A failure reported before any upload therefore still advances
     * fileCount.
     */
    override fun onOperationFailed() {
        onItemDone(false)
    }

    /**
     * OneDrive's sign-in ends by listing the drive's top folder: listed, it is signed in.
     */
    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {
        if (childItems != null) loginSuccess() else onOperationFailed()
    }

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveItem>?) {

    }

    override fun onPrivateSpaceIdError() {

    }

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {

    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {

    }

    override fun onUploadComplete() {
        onItemDone(false)
    }

    /**
     * Each error callback closes out one item as failed.
     */
    override fun onTaskFailure() {
        onItemDone(false)
    }

    override fun onError() {
        onItemDone(false)
    }

    override fun onFolderListed(entry: ListFolderResult?, success: Boolean) {

    }

    override fun logoutSuccess() {

    }

    override fun onLogoutSuccess() {

    }

    /**
     * Each success callback from the clients closes out one item.
     */
    override fun onItemReady(workDriveItem: ZohoWorkDriveItem?) {
        onItemDone(true)
    }

    override fun logFailed() {

    }

    override fun onLogoutDone() {

    }

    override fun onFileUploaded(file: File?) {
        onItemDone(true)
    }

    override fun onItemCreated(boxItem: Metadata) {
        onItemDone(true)
    }

    override fun onNotebookCreated(item: NoteBookItem) {
        onItemDone(true)
    }

    override fun onUploadSuccess() {
        onItemDone(true)
    }

    // Shows the result toast on the main thread once every file has reported back.
    fun onItemDone(isSuccess : Boolean){
        // Example with three files where the second one fails: fileCount goes 1, 2, 3, hasFailure
        // turns true at 2, and at 3 the failure toast is shown.
        fileCount++
        if(!isSuccess){
            hasFailure = true
        }
        // The toast fires when the count reaches the batch size. An empty list never matches,
        // because fileCount is at least 1 at this point.
        if(list.size == fileCount){
            // Copied to a local value so that the coroutine shows the outcome as it stood when the
            // last item reported.
            val allSucceeded = !hasFailure
            // The toast is posted on the main dispatcher, since onItemDone may be called off the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // The success text shows only when no callback reported a failure.
                if(allSucceeded){
                    Toast.makeText(context, context.getString(2131952197), Toast.LENGTH_SHORT).show()
                }
                else{
                    Toast.makeText(context, context.getString(2131952196), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Returns the parent folder id from the input data, passing null through unchanged.
     */
    fun getParentId(): String? {
        return parentID
    }
}
