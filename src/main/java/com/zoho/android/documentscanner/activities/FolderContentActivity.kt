/*
 * Shows one folder: its documents and sub-folders, a title that can be renamed in place, and an
 * overflow popup for layout, sorting, PDF import, locking, a home-screen shortcut and deletion.
 * onCreate loads the folder before anything reads it, fills the toolbar title and adds a
 * DocumentListFragment for the folder id. Title editing swaps a text view for an edit field, and
 * isTitleEditing and isFolderDeleted decide what back does. The companion's static functions take
 * the activity and reach its private state, so code outside the class can drive the screen. Sync
 * updates arrive only between onResume and onPause, and the passcode setup and PDF picker answer
 * through onActivityResult.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.databinding.ActivityFolderContentBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.LayoutFolderContentMenuBinding
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import com.zoho.android.documentscanner.services.migration.ProgressIndicator
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListener
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ListSettingsBottomSheet
import com.zoho.android.documentscanner.utils.ShortcutUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * A folder's screen: its documents and sub-folders in a DocumentListFragment, the folder name as
 * an editable title, and an overflow menu for view mode, sorting, PDF import, lock, shortcut and
 * delete. The work behind these is in the helpers of this package that take the activity.
 */
class FolderContentActivity : BaseActivity() {

    /**
     * Read in onCreate right after loadFolderForFileCount runs, and later by the overflow menu and
     * the lock and delete steps; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var folder: Folder
    /**
     * Asks getFolderHelper() again on every read. The JVM getter is renamed because the default
     * name would have the same signature as that method.
     */
    val folderHelper: FolderHelper
        @JvmName("folderHelperProp") get() = getFolderHelper()

    /** The name shown in the title; an edit is compared with it before it is saved. */
    var savedTitle: String = ""

    /**
     * The progress dialog of a PDF import. It is null until onActivityResult builds one, and it is
     * replaced by each new import.
     */
    @get:JvmName("migrationIndicatorValue")
    internal var migrationIndicator: ProgressIndicator? = null

    internal fun getMigrationIndicator(): ProgressIndicator? = migrationIndicator

    /** Sync models whose changes this screen follows. */
    val syncModules: List<String> = listOf("FOLDER", "USER_PASSWORD")

    /** Result of the passcode screen shown when the folder was locked on another device. */
    lateinit var syncLockResults: ActivityResultLauncher<Intent>

    private lateinit var mBinding: ActivityFolderContentBinding
    /**
     * Held after onCreate finds the fragment in the container. The type check there leaves it null
     * if the container holds another fragment, so every use is null-safe.
     */
    private var documentListFragment: DocumentListFragment? = null
    /**
     * Kept so a second tap on the more button, and each popup action, can dismiss the open popup.
     */
    private var overflowPopup: PopupWindow? = null
    /**
     * Set by enterTitleEdit and cleared by exitTitleEdit; while set and the folder is not deleted,
     * back asks before dropping the typed name.
     */
    private var isTitleEditing = false
    /**
     * Once set through markFolderDeleted, back skips the discard dialog and finishes with
     * RESULT_OK.
     */
    private var isFolderDeleted = false

    /**
     * Only onSyncUpdated does work. It hands each Sync record to SyncUpdateData on
     * ioCoroutineScope, so nothing of that runs on the main thread.
     */
    private val syncListener = object : SyncUpdateListener {
        override fun onSyncModel(syncModel: String) {}

        override fun onUpdate(remoteId: Long, localId: String?) {}

        override fun onSyncUpdated(sync: Sync) {
            ioCoroutineScope.launch { SyncUpdateData(this@FolderContentActivity, sync).run() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the window and the views inflated below
        // use it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        mBinding = ActivityFolderContentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val toolBarBinding = mBinding.appToolBar
        setSupportActionBar(toolBarBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolBarBinding.toolBar.setNavigationOnClickListener { onBackPressed() }
        setToolBarTheme(toolBarBinding.toolBar)

        // Registered in onCreate because an activity-result launcher must be registered before the
        // activity reaches STARTED.
        syncLockResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The folder stays closed unless the passcode was entered.
            if (result.resultCode != Activity.RESULT_OK) finish()
        }

        // A missing extra gives 0, and the folder is then looked up with id 0.
        val folderId = intent.getLongExtra("FolderID", 0L)
        // runBlocking holds the main thread until the load on IO finishes, because the next line
        // reads folder.
        runBlocking(Dispatchers.IO) { loadFolderForFileCount(this@FolderContentActivity, folderId) }
        // A name passed in the launch intent is preferred; the stored folder name is used only
        // when the extra is absent.
        savedTitle = intent.getStringExtra("FolderName") ?: folder.folderName
        toolBarBinding.titleTextView.text = savedTitle
        toolBarBinding.titleEditText.setText(savedTitle)
        toolBarBinding.titleEditText.visibility = View.GONE
        toolBarBinding.titleTextView.setOnClickListener(FolderContentClickListener(this, 3))
        toolBarBinding.titleEditText.setOnEditorActionListener(EditorActionRouter(this, 0))

        // After recreation the fragment manager restores the old fragment itself, so one is added
        // only on a first start; adding it again would stack a second list.
        if (savedInstanceState == null) {
            val fragment = DocumentListFragment()
            fragment.arguments = Bundle().apply {
                putLong("folderId", folderId)
                putBoolean("isFromShortcut", intent.getBooleanExtra("isFromShortcut", false))
            }
            // commitNow makes the fragment attach at once, so the lookup just below finds it in
            // the same onCreate.
            supportFragmentManager.beginTransaction()
                .replace(mBinding.folderContentContainer.id, fragment)
                .commitNow()
        }
        documentListFragment = supportFragmentManager
            .findFragmentById(mBinding.folderContentContainer.id) as? DocumentListFragment
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so sync updates reach this screen only while it is in front.
        registerSyncListener(syncListener)
    }

    override fun onPause() {
        unregisterSyncListener(syncListener)
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both items are always shown as icons; the more item opens the custom popup below, not a
        // system overflow.
        menu.add(Menu.NONE, R.id.folder_action_search, 0, R.string.search)
            .setIcon(android.R.drawable.ic_menu_search)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, R.id.folder_action_more, 1, R.string.more_options)
            .setIcon(R.drawable.ic_more_vert)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.folder_action_search -> FolderContentClickListener(this, 2).onClick(null)
            R.id.folder_action_more -> showOverflowMenu()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The overflow popup; a second tap on the button closes it.
     */
    private fun showOverflowMenu() {
        // A tap while the popup is open only closes it, so the button toggles.
        if (overflowPopup?.isShowing == true) {
            overflowPopup?.dismiss()
            return
        }
        val menuBinding = LayoutFolderContentMenuBinding.inflate(layoutInflater)
        // The stored grid preference decides which of the two layout rows starts out selected.
        val isGrid = appPreferences.getGridPreference()
        menuBinding.gridLayout.isSelected = isGrid
        menuBinding.listLayout.isSelected = !isGrid
        menuBinding.gridLayout.setOnClickListener(
            FolderLayoutClickListener(this, menuBinding.gridLayout, menuBinding.listLayout, 0)
        )
        menuBinding.listLayout.setOnClickListener(
            FolderLayoutClickListener(this, menuBinding.gridLayout, menuBinding.listLayout, 1)
        )
        menuBinding.sortLayout.setOnClickListener(FolderContentClickListener(this, 1))
        menuBinding.importPdfLayout.setOnClickListener(FolderContentClickListener(this, 4))
        menuBinding.trashLayout.setOnClickListener(FolderContentClickListener(this, 5))
        menuBinding.lockText.setText(if (folder.locked) R.string.unlock else R.string.lock)
        // The row always asks for the opposite of the folder's current state, the same state that
        // chose the row's text above.
        menuBinding.lockLayout.setOnClickListener(FolderRefreshClickListener(this, !folder.locked))
        menuBinding.addShortcutLayout.setOnClickListener {
            overflowPopup?.dismiss()
            AlertDialog.Builder(this)
                .setMessage(R.string.add_folder_shortcut_message)
                .setPositiveButton(R.string.add, FolderContentDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // 230 dp in pixels. For example, at density 2.0 the popup is 460 px wide.
        val width = (resources.displayMetrics.density * 230.0f).toInt()
        // -2 is WRAP_CONTENT for the height. Passing true makes the popup focusable, so it takes
        // touches and back closes it.
        val popup = PopupWindow(menuBinding.root, width, -2, true)
        popup.isOutsideTouchable = true
        popup.elevation = resources.displayMetrics.density * 8.0f
        popup.setOnDismissListener(ActivityDismissListener(this, 1))
        // Stored before it shows so every action can dismiss it through overflowPopup.
        overflowPopup = popup
        val anchor = mBinding.appToolBar.toolBar
        // Dropped below the toolbar and aligned to its end edge, under the more button.
        popup.showAsDropDown(anchor, 0, 0, GravityCompat.END)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The passcode setup has returned. The second toggleFolderLock call locks the folder only
        // if a passcode now exists; otherwise it opens the setup again.
        if (requestCode == REQUEST_LOCK_FOLDER && resultCode == RESULT_OK) {
            toggleFolderLock(this, true)
        }
        // A PDF picked from the overflow menu is imported into this folder on IO.
        if (requestCode == REQUEST_IMPORT_PDF && resultCode == RESULT_OK) {
            // The import stops quietly if the picker gave no uri or no file path can be made from
            // it.
            val uri = data?.data ?: return
            val name = StorageUtils.getInstance().getFileName(uri)
            val path = StorageUtils.getInstance().getFileFromUri(uri) ?: return
            // runOnUiThread runs at once on the main thread and posts otherwise, so the listener's
            // callbacks touch the indicator only on the main thread.
            val importer = ImportPDFUtil(object : ImportPDFUtil.ImportPDFListener {
                override fun onPageCountKnown(count: Int) {
                    runOnUiThread(FolderProgressRunnable(this@FolderContentActivity, count, 0))
                }

                override fun onProgress(progress: Int) {
                    runOnUiThread(FolderProgressRunnable(this@FolderContentActivity, progress, 1))
                }

                override fun onOpenFailed() {
                    runOnUiThread { dismissMigrationIndicator(this@FolderContentActivity) }
                }
            })
            // Cancelling the progress dialog cancels the importer. The indicator must exist before
            // showMigrationIndicator shows it.
            migrationIndicator = ProgressIndicator(this, object : ProgressIndicator.CancelListener {
                override fun onCancel() {
                    importer.cancel()
                }
            })
            showMigrationIndicator(this)
            // After importPdf returns, the indicator is dismissed and the list reloaded on Main.
            // The dismiss runs even when onOpenFailed has already dismissed it.
            ioCoroutineScope.launch {
                importer.importPdf(path, name, folder._id)
                withContext(Dispatchers.Main) {
                    dismissMigrationIndicator(this@FolderContentActivity)
                    documentListFragment?.refreshList()
                }
            }
        }
    }

    fun getDocumentListFragment(): DocumentListFragment? = documentListFragment

    /** Adds a sub-folder; the work runs on IO. */
    fun createFolder() {
        ioCoroutineScope.launch { runCreateFolder(this@FolderContentActivity) }
    }

    fun markFolderDeleted() {
        isFolderDeleted = true
    }

    /**
     * How many folders lie above this one: 0 for a folder at the top level.
     */
    fun getFolderDepth(folder: Folder): Int {
        var depth = 0
        var parentId = folder.parentFolderId
        while (parentId != null && parentId > 0L) {
            val parent = folderHelper.getFolderById(parentId) ?: break
            depth++
            parentId = parent.parentFolderId
        }
        return depth
    }

    /**
     * Both views are reset to savedTitle, so typed text that was not saved is dropped.
     */
    fun exitTitleEdit() {
        isTitleEditing = false
        val toolBarBinding = mBinding.appToolBar
        KeyBoardUtil.hideKeyboard(this, toolBarBinding.titleEditText)
        toolBarBinding.titleEditText.visibility = View.GONE
        toolBarBinding.titleTextView.visibility = View.VISIBLE
        toolBarBinding.titleTextView.text = savedTitle
        toolBarBinding.titleEditText.setText(savedTitle)
    }

    @JvmOverloads
    fun showAlertDialogForSyncOperation(
        title: String = getString(R.string.app_name),
        message: String,
        onPositiveClick: AlertDialogClickListener
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, DialogButtonClickListener(onPositiveClick, 1))
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the title is being edited, back asks first and stays on the screen.
        if (isTitleEditing && !isFolderDeleted) {
            showExitDialog(this)
            return
        }
        // The result is set before super.onBackPressed finishes the activity, so the caller learns
        // the folder was deleted.
        if (isFolderDeleted) setResult(RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        /**
         * The two request codes tell the PDF picker's result apart from the passcode setup's in
         * onActivityResult.
         */
        private const val REQUEST_IMPORT_PDF = 1042
        private const val REQUEST_LOCK_FOLDER = 1006

        /**
         * The companion's accessors expose private views and fields to helpers that take the
         * activity as a parameter.
         */
        @JvmStatic
        fun getAppToolBarBinding(activity: FolderContentActivity): AppToolBarBinding = activity.mBinding.appToolBar

        @JvmStatic
        fun getSavedTitle(activity: FolderContentActivity): String = activity.savedTitle

        @JvmStatic
        fun setSavedTitle(activity: FolderContentActivity, title: String) {
            activity.savedTitle = title
        }

        @JvmStatic
        @JvmName("getMigrationIndicator") internal fun getMigrationIndicator(activity: FolderContentActivity): ProgressIndicator? = activity.migrationIndicator

        @JvmStatic
        fun clearOverflowPopup(activity: FolderContentActivity) {
            activity.overflowPopup = null
        }

        /**
         * Leaves title editing and restores the saved name in both title views.
         */
        @JvmStatic
        fun resetToolbar(activity: FolderContentActivity) {
            activity.exitTitleEdit()
        }

        /** The title becomes an edit field holding the current name. */
        @JvmStatic
        fun enterTitleEdit(activity: FolderContentActivity) {
            activity.isTitleEditing = true
            val toolBarBinding = activity.mBinding.appToolBar
            toolBarBinding.titleTextView.visibility = View.GONE
            toolBarBinding.titleEditText.visibility = View.VISIBLE
            toolBarBinding.titleEditText.setText(activity.savedTitle)
            // Puts the cursor at the end of the name. For example, for a name of five letters, the
            // cursor goes to 5.
            toolBarBinding.titleEditText.setSelection(activity.savedTitle.length)
            toolBarBinding.titleEditText.requestFocus()
            KeyBoardUtil.showKeyboard(activity, toolBarBinding.titleEditText)
        }

        /** Done on the keyboard saves the typed name, unless it is empty or unchanged. */
        @JvmStatic
        fun onTitleEditorAction(activity: FolderContentActivity, actionId: Int, event: KeyEvent?): Boolean {
            // Reacts to the Done action, or to the release of Enter. Checking only ACTION_UP keeps
            // one key press from saving twice.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            ) {
                val name = activity.mBinding.appToolBar.titleEditText.text.toString().trim()
                // The holder starts false and goes to SetToolBarNameCheck, which runs on
                // ioCoroutineScope, so the check can record its outcome in it.
                val isFolderNameExists = Ref.BooleanRef()
                activity.ioCoroutineScope.launch { SetToolBarNameCheck(activity, name, isFolderNameExists).run() }
                // Returning true consumes the action, so the keyboard's default handling does not
                // run.
                return true
            }
            return false
        }

        /** Leaving the title edit asks whether to drop the typed name. */
        @JvmStatic
        fun showExitDialog(activity: FolderContentActivity) {
            // Discard drops the typed name through exitTitleEdit. Keep editing has no listener, so
            // it only closes the dialog.
            AlertDialog.Builder(activity)
                .setTitle(R.string.discard_dialog_title)
                .setPositiveButton(R.string.discard) { _, _ -> activity.exitTitleEdit() }
                .setNegativeButton(R.string.keep_editing, null)
                .show()
        }

        @JvmStatic
        fun showListSettings(activity: FolderContentActivity) {
            // Closes the overflow popup first, then opens the sheet with the stored sort field and
            // order.
            activity.overflowPopup?.dismiss()
            ListSettingsBottomSheet.newInstance(
                activity.appPreferences.getSortDocsByPreference(),
                activity.appPreferences.getSortDocsOrderPreference(),
                false
            ).show(activity.supportFragmentManager, "ListSettingsBottomSheet")
        }

        @JvmStatic
        fun selectGridView(activity: FolderContentActivity, gridLayout: LinearLayout, listLayout: LinearLayout) {
            applyViewMode(activity, true, gridLayout, listLayout)
        }

        @JvmStatic
        fun selectListView(activity: FolderContentActivity, gridLayout: LinearLayout, listLayout: LinearLayout) {
            applyViewMode(activity, false, gridLayout, listLayout)
        }

        /**
         * Row selection and the popup dismissal always happen. The preference is written and the
         * adapter rebuilt only when the mode actually changes.
         */
        private fun applyViewMode(activity: FolderContentActivity, grid: Boolean, gridLayout: LinearLayout, listLayout: LinearLayout) {
            gridLayout.isSelected = grid
            listLayout.isSelected = !grid
            activity.overflowPopup?.dismiss()
            if (activity.appPreferences.getGridPreference() == grid) return
            activity.appPreferences.setGridPreference(grid)
            activity.documentListFragment?.let {
                it.isGrid = grid
                it.setupAdapter()
            }
        }

        @JvmStatic
        fun importPdf(activity: FolderContentActivity) {
            activity.overflowPopup?.dismiss()
            // The chooser offers any app that returns PDF content. Its pick comes back to
            // onActivityResult under REQUEST_IMPORT_PDF.
            val pdfIntent = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
            activity.startActivityForResult(
                Intent.createChooser(pdfIntent, activity.getString(R.string.import_pdf)),
                REQUEST_IMPORT_PDF
            )
        }

        /**
         * Locking needs the app's passcode: without one, the passcode setup opens instead.
         */
        @JvmStatic
        fun toggleFolderLock(activity: FolderContentActivity, lock: Boolean) {
            activity.overflowPopup?.dismiss()
            // Unlocking never needs the passcode; only locking without a passcode set goes to
            // setup first.
            if (lock && !AppLockPreferences.getInstance(activity).isPassCodeLock) {
                // The lock is applied when the passcode setup returns (onActivityResult).
                activity.startActivityForResult(
                    Intent(activity, AppLockActivity::class.java)
                        .putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true),
                    REQUEST_LOCK_FOLDER
                )
                return
            }
            val folder = activity.folder
            // The in-memory folder changes on the main thread, so the menu text follows at once.
            // Storing it and recording the sync change then run on ioCoroutineScope, and the sync
            // step is skipped when there is no sync handler.
            folder.locked = lock
            activity.ioCoroutineScope.launch {
                activity.folderHelper.updateFolder(folder)
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("FOLDER", folder._id, 1001)
            }
        }

        @JvmStatic
        fun confirmDeleteFolder(activity: FolderContentActivity) {
            activity.overflowPopup?.dismiss()
            // Nothing is deleted here. The positive button hands on to
            // FolderContentDialogClickListener, and cancel only closes the dialog.
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.delete_folder_message, activity.folder.folderName))
                .setPositiveButton(R.string.delete, FolderContentDialogClickListener(activity, 0))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        /** Moves the folder to the trash and leaves the screen. */
        @JvmStatic
        fun deleteFolder(activity: FolderContentActivity) {
            // deleteFolderAndLeave runs on ioCoroutineScope, not on the main thread.
            activity.ioCoroutineScope.launch { deleteFolderAndLeave(activity) }
        }

        @JvmStatic
        fun addShortcutConfirmed(activity: FolderContentActivity, dialog: DialogInterface) {
            // The confirm dialog is closed before the system shortcut request starts.
            dialog.dismiss()
            ShortcutUtils.pinFolderShortcut(activity, activity.folder)
        }
    }
}
