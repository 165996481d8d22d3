/*
 * Lets the user move documents, passed as ids in the launching intent, into a folder picked from a
 * list, and also create or rename folders from that list. onCreate loads the folder rows and the
 * Document objects from the database by blocking, then gives the folder list to
 * ChooseFolderAdapter together with a listener whose callbacks write on an IO coroutine. Each
 * write updates the database row, registers a sync record with the SyncHandler, then switches to
 * the main thread to update the adapter or return a result. folderList is the same list object
 * passed to the adapter's constructor, and each addition to it here is followed by an adapter
 * notification.
 */
package com.zoho.android.documentscanner.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.crypto.tink.shaded.protobuf.ScannerHelpers
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.ChooseFolderAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.databinding.ActivityChooseFolderBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.sync.SyncHandler
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import transitions.ActivityTransitionHelper
import java.util.Date

class ChooseFolderActivity : BaseActivity() {

    /**
     * Parent folder id from the "FolderID" extra. -1 means no parent was given, which selects the
     * top-level folder list and moves the insert position for new folders to 0.
     */
    private var folderId : Long = -1
    private lateinit var mBinding: ActivityChooseFolderBinding
    private lateinit var chooseFolderAdapter : ChooseFolderAdapter
    /**
     * Holds Folder rows and, when a parent is given, a leading String label; the click handler
     * branches on the element's type.
     */
    private lateinit var folderList : MutableList<Any>
    private lateinit var toolBarBinding: AppToolBarBinding
    /**
     * Ids read from the "documentIdList" long-array extra; an absent extra gives an empty list, so
     * nothing is moved.
     */
    private lateinit var docIdList: List<Long>
    /**
     * Document objects loaded for docIdList, in the same order; these same instances are changed
     * and saved when a target is picked.
     */
    private lateinit var docList : MutableList<Document>
    /**
     * Plays the exit animation after finishing: the helper on Android 14 and later, otherwise the
     * slide pending transition that reverses the one used in onCreate.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.exitTransition(this)
        } else {
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }
    /**
     * Hides the soft keyboard first when the adapter reports it as shown, then does the normal
     * back handling.
     */
    override fun onBackPressed() {
        if(chooseFolderAdapter.isKeyboardShown){
            KeyBoardUtil.hideKeyboard(this)
        }
        super.onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition and the app theme are set before super.onCreate and before the
        // layout is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.enterTransition(this)
        } else {
            this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityChooseFolderBinding.inflate(layoutInflater)
        mBinding.apply {
            setContentView(root)
            toolBarBinding = chooseFolderToolBar
            setSupportActionBar(chooseFolderToolBar.toolBar)

        }

        // Always true: applies the theme colours when the screen is created
        if ("themeChanged" == "themeChanged") {
            mBinding.apply {
                root.background = ColorUtils.getThemeBackgroundDrawable(this@ChooseFolderActivity)
                val color = ColorUtils.resolveThemeAttr(this@ChooseFolderActivity, R.attr.app_text_color, R.color.black)
                chooseFolderToolBar.toolBar.overflowIcon?.setTint(color)
                chooseFolderToolBar.toolBar.navigationIcon?.setTint(color)
                chooseFolderToolBar.titleTextView.setTextColor(
                    ColorUtils.resolveThemeAttr(this@ChooseFolderActivity, R.attr.app_text_color, R.color.black))
                chooseFolderToolBar.toolBar.background = ColorUtils.getThemeColorDrawable(this@ChooseFolderActivity)
            }
        }

        // A missing FolderID extra falls back to -1, the same value as the field's initial value.
        docIdList = intent.getLongArrayExtra("documentIdList")?.toList() ?: emptyList()
        folderId = intent.getLongExtra("FolderID",-1L)
        folderList = mutableListOf()
        docList = mutableListOf()
        CustomToolbar(this, toolBarBinding.toolBar, resources.getString(R.string.move_to_folders))
        toolBarBinding.titleTextView?.text = resources.getString(R.string.move_to_folders)
        toolBarBinding.titleTextView?.background = null
        // With a parent folder, only its child folders are listed and the all-documents label is
        // inserted at index 0; without one, all active folders are listed with no label.
        // runBlocking holds the calling thread until each query returns, so folderList is filled
        // before the adapter is built below.
        if (folderId != -1L){
            runBlocking(Dispatchers.IO) {
                folderList = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getChildFolders(folderId) as MutableList<Any>
                folderList.add(0, resources.getString(R.string.all_documents))
            }
        }else {
            runBlocking(Dispatchers.IO) {
                folderList = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getActiveFolders() as MutableList<Any>
            }
        }
        // Loads each document by id, blocking once per id; the !! means every id in the extra must
        // match an existing document, or an exception is thrown and onCreate stops here.
        get@for (i in docIdList.indices){
            val document : Document = runBlocking(Dispatchers.IO) { getDocumentHelper().getDocumentById(docIdList[i])!! }
            docList.add(document)
        }
        val listener : FolderDocumentFuntionalListener<List<Any>> = object : FolderDocumentFuntionalListener<List<Any>>(){
            // A tapped Folder moves every loaded document into that folder; the tapped String
            // label moves them out of any folder. Both paths finish with RESULT_OK, putting
            // isDocMoved and the target FolderID (0 for the label) into the launching intent.
            override fun onItemImageClicked(items: Any?, vdd: View, position: Int, imageView: View) {
                val item = items as List<*>
                if(item[position] is Folder){
                    val folder : Folder = item[position] as Folder
                    getIoCoroutineScope().launch {

                        // For each document: set the folder id, pass it to
                        // ScannerHelpers.markModified, copy its modifiedDate into
                        // uploadDocLocalVer, register a DOCUMENT sync record with code 1004, then
                        // save. The sync record is created before updateDocument runs.
                        get@for ( i in docList.indices){
                            docList[i].folderId = folder._id
                            ScannerHelpers.markModified(docList[i])
                            docList[i].uploadDocLocalVer = docList[i].modifiedDate
                            val syncHandler: SyncHandler? = DocScanApplication.getSyncHandler()
                            syncHandler?.createOrUpdateSyncRecord("DOCUMENT", docList[i]._id, 1004)
                            getDocumentHelper().updateDocument(docList[i])
                        }
                        // The result is set and the screen closed only after the loop has saved
                        // every document.
                        withContext(Dispatchers.Main)
                        {
                            intent.putExtra("isDocMoved", true)
                            intent.putExtra("FolderID", folder._id)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }else if(item[position] is String){
                    getIoCoroutineScope().launch {
                        get@for ( i in docList.indices){
                            // A null folderId leaves the document outside any folder.
                            docList[i].folderId = null
                            ScannerHelpers.markModified(docList[i])
                            docList[i].uploadDocLocalVer = docList[i].modifiedDate
                            val syncHandler: SyncHandler? = DocScanApplication.getSyncHandler()
                            syncHandler?.createOrUpdateSyncRecord("DOCUMENT", docList[i]._id, 1004)
                            getDocumentHelper().updateDocument(docList[i])
                        }
                        withContext(Dispatchers.Main)
                        {
                            intent.putExtra("isDocMoved", true)
                            intent.putExtra("FolderID", 0L)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }

            // The rename goes ahead only when position is in range, the folder id is nonzero, the
            // name differs from the current one and is not empty, and getFoldersByName returns no
            // rows. Both the in-memory Folder and a freshly loaded copy get the new name; the copy
            // also gets a new modified date, a matching upload version and a FOLDER sync record
            // with code 1001 before it is saved.
            override fun onFolderNameChanged(folder: Folder, name:String, position:Int) {
                if (position < folderList.size) {

                    val folder: Folder = folderList[position] as Folder

                    getIoCoroutineScope().launch {
                        var folderNameExist = false

                        if (folder._id != 0L && folder.folderName != name) {
                            if (!TextUtils.isEmpty(name)){

                                val folderList = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getFoldersByName(name)
                                folderNameExist = folderList != null && folderList.size != 0
                                if (!folderNameExist) {
                                    folder.folderName = name
                                    val folderObj: Folder? =
                                        getFolderHelper().getFolderById(folder._id)
                                    if (folderObj != null) {
                                        folderObj.modifiedDate = Date()
                                        folderObj.folderName = name
                                        folderObj.uploadFolderLocalVer = folderObj.modifiedDate
                                        val syncHandler: SyncHandler? = DocScanApplication.getSyncHandler()
                                        syncHandler?.createOrUpdateSyncRecord("FOLDER",
                                            folderObj._id, 1001)
                                        getFolderHelper().updateFolder(folderObj)
                                    }

                                }
                            }
                        }
                        // Back on the main thread, a name that already exists shows a dialog that
                        // cannot be dismissed by tapping outside; its OK button refreshes that
                        // row. For example, renaming to "Bills" while a folder "Bills" exists
                        // shows the dialog and restores the row. Any other outcome, including a
                        // skipped rename of an empty or unchanged name, calls
                        // notifyFolderInserted(-1).
                        withContext(Dispatchers.Main) {
                            if(folderNameExist){
                                val message: String? = resources.getString(R.string.folder_already_exist, name)
                                val alertDialogBuilder = AlertDialog.Builder(this@ChooseFolderActivity, 0)
                                alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton(resources.getString(R.string.ok_text)) { dialog: DialogInterface, _: Int ->
                                    dialog.cancel()
                                    chooseFolderAdapter.notifyFolderChanged(position)
                                }
                                val alertDialog = alertDialogBuilder.create()
                                alertDialog.show()
                            }else{
                                chooseFolderAdapter.notifyFolderInserted(-1)
                            }
                        }
                    }
                }
                // The base implementation runs right after the coroutine is launched, so it does
                // not wait for the database work to finish.
                super.onFolderNameChanged(folder, name, position)
            }

            // Page clicks and plain view clicks do nothing on this screen.
            override fun onPageItemClicked(
                itemList: Any?,
                v: View,
                position: Int,
                item: Page
            ) {
            }

            override fun onViewClicked(view: View, position: Int) {
            }

        }
        // The adapter is built only after folderList and docList are filled by the blocking loads
        // above.
        chooseFolderAdapter = ChooseFolderAdapter(folderList,listener)
        mBinding.apply {
            folderListView.layoutManager = LinearLayoutManager(this@ChooseFolderActivity)
            folderListView.setHasFixedSize(true)
            folderListView.adapter = chooseFolderAdapter
            val firebaseDivider = DividerItemDecoration(
                this@ChooseFolderActivity,
                DividerItemDecoration.VERTICAL
            )
            // The divider drawable is required; getDrawable returning null would throw at the !!.
            val dividerDrawable = this@ChooseFolderActivity.getDrawable(R.drawable.divider)!!
            firebaseDivider.setDrawable(dividerDrawable)
            folderListView.addItemDecoration(firebaseDivider)
            // With a parent folder the label always makes the list non-empty, so the empty-state
            // layout is shown only for an empty top-level list.
            if (folderList.size > 0) {
                noFoldersLayout.visibility = View.GONE
            } else {
                noFoldersLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_choic_folder, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The add action creates an untitled folder on an IO coroutine, subject to the
        // subscription's folder limit.
        if (itemId == R.id.choose_folder_add_folder) {
            getIoCoroutineScope().launch {
                var newFolder: Folder? = null
                var newFolderId:  Long = 0
                val allFolder: MutableList<Folder>? = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getAll()?.toMutableList()
                val subscriptionManger: SubscriptionManager = SubscriptionManager.getInstance(this@ChooseFolderActivity)
                val createFeature = subscriptionManger.getCreateFolderFeature()
                // A negative limit means folder creation is unlimited
                val serviceLimit = if (createFeature != null) createFeature.service_limit else -1

                // Creation is allowed when the folder count is below service_limit, when the limit
                // is negative, or when no folder list could be read. For example, a limit of 5
                // allows creation with 4 folders and blocks it with 5.
                if (allFolder == null || serviceLimit < 0 || allFolder.size < serviceLimit) {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_MORE.CREATE_NEW_FOLDER)
                    newFolder = FolderHelper.createNewFolder()
                    newFolder.uploadFolderLocalVer = Date()
                    // The new name is produced by generateUniqueFolderName from the folders whose
                    // names match the untitled-folder string, so it does not repeat an existing
                    // untitled name. A nonzero saved id registers a FOLDER sync record with code
                    // 1000.
                    val folderName: List<Folder>? = getFolderHelper().searchFoldersByName( resources.getString(R.string.untitled_folder))
                    newFolder.folderName = getFolderHelper().generateUniqueFolderName(this@ChooseFolderActivity,folderName)
                    newFolderId= FolderHelper.saveFolder(newFolder)
                    if (newFolderId != 0L) {
                        val syncHandler: SyncHandler? = DocScanApplication.getSyncHandler()
                        syncHandler?.createOrUpdateSyncRecord(
                            "FOLDER", newFolderId,
                            1000
                        )
                    }
                }
                // The empty-state layout is hidden in every case. On success the folder is
                // inserted into both folderList and the adapter at the same position, and
                // RESULT_OK is set with no intent data.
                withContext(Dispatchers.Main) {
                    mBinding.apply {
                        noFoldersLayout.visibility = View.GONE
                        if (newFolderId > 0 && newFolder != null) {
                            // Inside a parent folder, index 0 holds the all-documents entry
                            val position: Int = if (folderId != -1L) {
                                1
                            } else {
                                0
                            }
                            folderList.add(position, newFolder)
                            chooseFolderAdapter.notifyFolderInserted(position)
                            setResult(Activity.RESULT_OK)
                        } else {
                            // This toast also appears when the limit allowed creation but
                            // saveFolder returned 0.
                            Toast.makeText(this@ChooseFolderActivity, "Oops!. your limit for creating folders are exceeded.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        // The base result is returned for every item, including the add action.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        mBinding.apply {
            setToolBarTheme(chooseFolderToolBar.toolBar)
        }
    }
}
