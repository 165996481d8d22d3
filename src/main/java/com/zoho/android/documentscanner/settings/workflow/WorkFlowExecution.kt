/*
 * Drives a workflow as a step-by-step loop over the shared files. setWorkFlowData loads the items
 * and resets their flags, execute shows the progress dialog and starts the first item, and each
 * item sends its files to one upload service. The services answer through the callback overrides,
 * and all of these call onFileDone, which counts down the item's pending files and passes the
 * outcome to complete. complete then redraws the row and moves on to the next item. The fields
 * current, pending, failed and retrying hold the state of this loop, so setWorkFlowData must run
 * before execute, and only one item runs at a time.
 */
package com.zoho.android.documentscanner.settings.workflow

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dropbox.core.v2.files.ListFolderResult
import com.dropbox.core.v2.files.Metadata
import com.google.api.services.drive.model.File
import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.databinding.LayoutWorkFlowBottomSheetBinding
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.email.SendEmailIntent
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Runs the items of a workflow, one after another, over the files being shared: a cloud item
 * uploads the PDF (for a PDF item) or the page images into its folder, an e-mail item opens the
 * mail app with them addressed to its contacts. A dialog lists the items as they run (saving,
 * success, failed); tapping a failed item runs it again. The folder (888) and rename (1008) items
 * are carried out by the share sheet itself and are not listed here.
 */
class WorkFlowExecution(private val activity: FragmentActivity) :
    GoogleClientService.GoogleServiceCallback, DropBoxClientService.DropBoxServiceCallback,
    OneDriveClientService.OneDriveServiceCallback, NotebookClientService.NoteBookServiceCallback,
    ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback, ZohoExpenseClientService.ZohoExpenseCallback,
    WorkFlowExecuteAdapter.Listener {

    private var pdfFile: FileDetail? = null
    private var files = ArrayList<FileDetail>()
    private var workFlow: WorkFlow? = null
    private val items = ArrayList<WorkFlowItems>()
    /**
     * Index of the running item; -1 before the first item, so the increment in runNext lands on 0.
     */
    private var current = -1
    /**
     * Number of files of the current item still waiting for a service callback.
     */
    private var pending = 0
    /**
     * Set when any file of the current item fails, and cleared each time an item starts.
     */
    private var failed = false
    /** True while a single failed item is run again; the run then stops after that item. */
    private var retrying = false

    /**
     * Each service is built only when an item first needs it, in workflow mode, with this object
     * as its callback.
     */
    private val googleService by lazy { GoogleClientService(activity, this, false).apply { enableWorkFlow() } }
    private val dropBoxService by lazy { DropBoxClientService(activity, this, false).apply { setWorkFlow() } }
    private val oneDriveService by lazy { OneDriveClientService(activity, this, false).apply { setWorkFlow() } }
    private val notebookService by lazy { NotebookClientService(activity, this, false).apply { enableWorkFlow() } }
    private val workDriveService by lazy { ZohoWorkDriveClientService(activity, this, false).apply { setWorkFlow() } }
    private val expenseService by lazy { ZohoExpenseClientService(activity, this, false).apply { enableWorkFlow() } }
    private val emailIntent by lazy { SendEmailIntent(activity, 1019) }

    private val binding by lazy { LayoutWorkFlowBottomSheetBinding.inflate(activity.layoutInflater) }
    private val adapter by lazy { WorkFlowExecuteAdapter(activity, items, this) }
    /**
     * The dialog is built once from the bound layout; execute shows it and runNext dismisses it.
     */
    val alertDialogBuilder: AlertDialog.Builder by lazy { AlertDialog.Builder(activity).setView(binding.root).setCancelable(true) }
    val alertView: AlertDialog by lazy { alertDialogBuilder.create() }

    /**
     * Must be called before execute: it replaces the files and items and resets the run position.
     */
    fun setWorkFlowData(pdf: FileDetail?, images: ArrayList<FileDetail>, wf: WorkFlow) {
        pdfFile = pdf
        files = images
        workFlow = wf
        items.clear()
        // Room refuses the main thread, which runs the workflow: the read blocks it as the view models do.
        runBlocking(Dispatchers.IO) { WorkFlowItemHelper.getWorkFlowItemsByParentId(wf.workFlowID.toString()) }
            ?.filter { !it.removed && it.appID != FileUtils.appFileDirectory && it.appID != FileUtils.appRenameDocument }
            ?.sortedBy { it.orderIndex }
            ?.forEach {
                // Stored items may carry flags from an earlier run, and the adapter draws its rows
                // from them, so every item starts cleared.
                it.isLoading = false
                it.isCompleted = false
                it.isSuccess = false
                items.add(it)
            }
        current = -1
    }

    fun execute() {
        binding.workflowName.text = workFlow?.workFlowName
        binding.workFlowRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.workFlowRecyclerView.adapter = adapter
        alertView.show()
        // A fresh run is never a retry, so the whole list runs from the first item.
        retrying = false
        // With no items, all() is true on the empty list, so runNext dismisses the dialog right
        // after it is shown.
        runNext()
    }

    private fun runNext() {
        current++
        if (current >= items.size) {
            // Every item has run; the dialog closes unless an item failed and can be retried.
            if (items.all { it.isSuccess }) alertView.dismiss()
            return
        }
        run(items[current])
    }

    private fun run(item: WorkFlowItems) {
        item.isLoading = true
        item.isCompleted = false
        adapter.notifyItemChanged(current)
        val pdf = pdfFile
        // A PDF item sends the single PDF when one exists; otherwise the page images go, so three
        // images give pending 3.
        val toSend = if (item.fileFormat == "application/pdf" && pdf != null) arrayListOf(pdf) else files
        pending = toSend.size
        failed = false
        // An item with nothing to send is marked failed at once.
        if (toSend.isEmpty()) {
            complete(false)
            return
        }
        val folder = item.folderID
        when (item.appID) {
            FileUtils.appGoogleDrive -> toSend.forEach { googleService.uploadFile(it, folder) }
            FileUtils.appDropBox -> toSend.forEach { dropBoxService.uploadFile(it, folder) }
            FileUtils.appOneDrive -> toSend.forEach { oneDriveService.uploadFile(it, folder) }
            FileUtils.appZohoNoteBook -> toSend.forEach { notebookService.uploadFile(it, folder) }
            FileUtils.appZohoWorkDrive -> toSend.forEach { workDriveService.uploadFile(it, folder) }
            FileUtils.appZohoExpense -> toSend.forEach { expenseService.uploadFile(it, folder) }
            FileUtils.appEmail -> {
                // The identity check with the PDF tells which of the two files chosen above is
                // being sent.
                if (pdf != null && toSend[0] === pdf) emailIntent.sendPdfFile(pdf, item.emailContactList)
                else emailIntent.sendImages(toSend, item.emailContactList)
                // The mail app gives no callback, so the item counts as a success once the intent
                // is sent.
                complete(true)
            }
            else -> complete(false)
        }
    }

    /** One file of the running item finished; the item completes once all its files have. */
    private fun onFileDone(success: Boolean) {
        // Callbacks that arrive while no item is loading, such as late ones after complete, are
        // dropped so they cannot change the count.
        if (current !in items.indices || !items[current].isLoading) return
        if (!success) failed = true
        // With three files where the second fails, pending goes 2, 1, 0 and complete receives
        // false.
        pending--
        if (pending <= 0) complete(!failed)
    }

    private fun complete(success: Boolean) {
        val item = items[current]
        item.isLoading = false
        item.isCompleted = true
        item.isSuccess = success
        // Moving to the UI thread keeps the adapter update and the next run there, whichever
        // thread the service called back on.
        activity.runOnUiThread {
            adapter.notifyItemChanged(current)
            if (retrying) {
                retrying = false
                // Pointing at the last index makes runNext step past the end, so a retry runs only
                // its own item and then checks again whether the dialog can close.
                current = items.size - 1
            }
            runNext()
        }
    }

    override fun onWorkflowItemClick(item: WorkFlowItems, position: Int) {
        // Only a failed item is run again, and only when nothing else is running.
        if (item.isCompleted && !item.isSuccess && items.none { it.isLoading }) {
            retrying = true
            // run and complete both work on current, so it must point at the tapped row first.
            current = position
            run(item)
        }
    }

    /**
     * Upload results from the services all go through onFileDone; this mapping decides which
     * callback counts as success or failure.
     */
    override fun onFileUploaded(file: File?) = onFileDone(true)
    override fun onUploadComplete() = onFileDone(false)
    override fun onItemCreated(item: Metadata) = onFileDone(true)
    override fun onNotebookCreated(item: NoteBookItem) = onFileDone(true)
    override fun onItemReady(workDriveItem: ZohoWorkDriveItem?) = onFileDone(workDriveItem != null)
    override fun onUploadSuccess() = onFileDone(true)
    override fun onOperationFailed() = onFileDone(false)
    override fun logFailed() = onFileDone(false)
    override fun onPrivateSpaceIdError() = onFileDone(false)
    override fun onTaskFailure() = onFileDone(false)
    override fun onError() = onFileDone(false)

    /**
     * Login, logout and browsing callbacks do nothing while a workflow runs.
     */
    override fun loginSuccess() {}
    override fun logoutSuccess() {}
    override fun onLogoutDone() {}
    override fun onLogoutSuccess() {}
    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {}
    override fun onFolderListed(entry: ListFolderResult?, fromBack: Boolean) {}
    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {}
    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {}
    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<ZohoWorkDriveItem>?) {}
    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?) {}
    override fun onOrganizationsFetched(data: List<Organizations>?) {}
}
