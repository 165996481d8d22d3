/*
 * Lets the user browse Dropbox folders, then either upload files into the current folder or pick
 * it as a destination. A stack of ServiceFolder entries, rooted at an entry with an empty ID,
 * tracks the path. Folder clicks push an entry and reload, back pops one and lists the parent, and
 * onFolderListed undoes that change when a listing comes back null. Listing, folder creation and
 * uploads go through DropBoxClientService, whose results arrive in the DropBoxServiceCallback
 * methods here. The first listing waits for loginSuccess, because setupViews only starts the
 * login.
 */
package com.zoho.android.documentscanner.services.dropbox

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.cloudservices.ServiceFolder
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.ListFolderResult
import java.util.ArrayList
import java.util.Stack

class DropBoxServiceActivityCloud : CloudBaseServiceActivity(),
        DropBoxClientService.DropBoxServiceCallback {

    private val viewBinding: CloudFileExploreBinding by lazy {
        CloudFileExploreBinding.inflate(
                layoutInflater
        )
    }

    private val prefs by lazy { LocalPrefs(this) }

    private val dropBoxClientService: DropBoxClientService by lazy { DropBoxClientService(this, this, true) }

    lateinit var filesAdapter: FilesDropBoxAdapter

    /**
     * Set from the NEED_FOLDER extra. True shows the folder-picking menu with Done instead of the
     * upload and create-folder actions.
     */
    private var needFolder = false

    /**
     * True between a folder click's push and the listing that follows it, so a failed listing
     * knows to pop the pushed entry.
     */
    private var folderJustOpened = false

    /**
     * The bottom entry is the root and the top entry is the folder on screen. onBackPressed never
     * pops below one entry.
     */
    private val parentList: Stack<ServiceFolder> by lazy { Stack() }

    /**
     * Holds the entry popped by the last back press, pushed back if listing its parent fails. Only
     * that failure path reads it, after onBackPressed has set it.
     */
    private lateinit var backupFolderItem: ServiceFolder

    override fun getBinding(): CloudFileExploreBinding {
        return viewBinding
    }

    override fun setupViews() {

        // Must be read before the options menu is built, since onCreateOptionsMenu chooses the
        // menu from it.
        needFolder = intent?.extras?.getBoolean("NEED_FOLDER") ?: false
        parentList.push(ServiceFolder("", getString(R.string.dropbox)))

        disableTempAppLockStatusForNow = true

        // The first folder listing starts in loginSuccess, not here.
        dropBoxClientService.login(true)

        // Setup the recyclerView
        viewBinding.fileRecycler.run {
            setLayoutManager(LinearLayoutManager(context))
            filesAdapter = FilesDropBoxAdapter(object : FilesDropBoxAdapter.Callback {
                override fun onFolderClick(folder: FolderMetadata) {
                    if (isOnline()) {
                        val folderID = folder.name
                        setToolbarTitle(folderID)
                        // The stack entry takes the folder's lower-case path as its ID and its
                        // name as its name, and the toolbar shows the name.
                        parentList.push(ServiceFolder(folder.pathLower.toString(), folderID))
                        folderJustOpened = true
                        loadCurrentFolder()
                    }
                }

                override fun onFileClick(file: FileMetadata) {
                }
            }).also { adapter = it }
        }

        viewBinding.swipeContainer.run {
            setColorSchemeResources(R.color.refresh_progress_4);
            setOnRefreshListener {
                loadCurrentFolder()
            }
        }

    }

    /**
     * toBackFolder is true for listings started by onBackPressed and false for those from
     * loadCurrentFolder. The toolbar title is reset from the stack top after both success and
     * failure, so it follows any undo done here.
     */
    override fun onFolderListed(result: ListFolderResult?, toBackFolder: Boolean) {

        if (result != null) {

            val items: List<Metadata> = result.entries
            // Only FolderMetadata items count, the same ones handed to the adapter below, so a listing with
            // only other entries shows the empty view.
            viewBinding.emptyFolder.visibility = if (items.any { (it is FolderMetadata) }) View.GONE else View.VISIBLE

            val folders: MutableList<Metadata> = mutableListOf()
            for (item in items) {
                if (item is FolderMetadata) {
                    folders.add(item)
                }
            }
            filesAdapter.setFiles(folders)
        } else {
            // Listing failed: undo the folder change
            if (toBackFolder) {
                parentList.push(backupFolderItem)
            } else if (folderJustOpened) {
                parentList.pop()
            }
        }
        // A back listing leaves the flag alone; any other listing clears it, whether it succeeded
        // or not.
        if (!toBackFolder) folderJustOpened = false
        setToolbarTitle(parentList.peek().folderName)
        viewBinding.swipeContainer.isRefreshing = false
    }

    val uploadFiles: ArrayList<FileDetail>?
        get() = intent?.extras?.getParcelableArrayList("CLOUD_UPLOAD")

    override fun onBackPressed() {
        // Going back keeps the top entry in backupFolderItem before popping it, then lists the new
        // top with true as the second argument. With only the root left, back closes the activity.
        if (parentList.isNotEmpty() && parentList.size != 1) {

            backupFolderItem = parentList.peek()
            parentList.pop()
            val folder = parentList.peek()
            dropBoxClientService.listFiles(folder.folderID, true)
        } else finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        if (!needFolder) {
            menuInflater.inflate(R.menu.cloud_uploadable_menu, menu)
            menu?.findItem(R.id.upload_to_current)?.isVisible = true
            menu?.findItem(R.id.create_folder)?.isVisible = true
        } else
            menuInflater.inflate(R.menu.cloud_need_folder_menu, menu)

        // Icons and titles are tinted with the theme's PrimaryTextColor, or black when the
        // attribute does not resolve.
        val fontColor = ColorUtils.resolveThemeAttr(
                this, R.attr.PrimaryTextColor, Color.BLACK
        )
        val menuSize: Int = menu.size()
        var i = 0
        while (i < menuSize) {
            val item: MenuItem = menu.getItem(i)

            val drawable: Drawable? = item.icon
            if (drawable != null) {
                drawable.setTint(fontColor)
            }

            // Change text color of title
            var title: CharSequence? = item.title
            if (title != null && title.isNotEmpty()) {
                val newTitle: Spannable = SpannableString(title)
                newTitle.setSpan(
                        ForegroundColorSpan(fontColor), 0, newTitle.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                item.title = newTitle
            }
            i++
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Uploads the files from the CLOUD_UPLOAD extra into the folder on top of the stack.
            R.id.upload_to_current -> enqueueFileUpload(
                    222,
                    parentList.peek().folderID,
                    this.uploadFiles
            )
            R.id.create_folder -> {
                // The dialog is built once and then reused, so fonts and the click listener are
                // set up only on this first pass.
                if (dialog == null) {
                    builder.setView(createFolderBinding.root)
                    val typeFace =
                            Typeface.createFromAsset(assets, "fonts/" + resources.getString(R.string.primary_font))
                    createFolderBinding.createFolder.setTypeface(typeFace)
                    createFolderBinding.inputTextName.setTypeface(typeFace)
                    createFolderBinding.createFolder.setOnClickListener {
                            // The new folder comes back through onItemCreated, which reloads the list.
                            dropBoxClientService.createFolder(parentList.peek().folderID ?: "",
                                    createFolderBinding.inputTextName.getText().toString())
                            KeyBoardUtil.hideSoftKeyBoard(this@DropBoxServiceActivityCloud, createFolderBinding.root)
                            if (dialog != null) dialog!!.hide()
                    }
                    this.dialog = builder.create()
                }
                if (dialog != null) dialog!!.show()
            }
            R.id.done -> {
                val resultIntent = Intent()
                resultIntent.putExtra(
                        "DESTINATION_FOLDER_ID",
                        parentList.peek().folderID
                )
                // The directory joins every folderName from bottom to top, each with a leading
                // slash. A stack of the root, then Docs, then Scans gives "/" plus the root's name
                // plus "/Docs/Scans".
                var directory = ""
                val iterator: Iterator<ServiceFolder> = parentList.iterator()
                while (iterator.hasNext()) {
                    val folder = iterator.next()
                    directory += "/" + folder.folderName
                }
                resultIntent.putExtra(
                        "DESTINATION_FOLDER_DIRECTORY",
                        directory
                )
                this.setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Once login finishes, the folder on top of the stack is listed; right after setupViews that
     * is the root.
     */
    override fun loginSuccess() {
        disableTempAppLockStatusForNow = false
        loadCurrentFolder()
    }

    override fun logFailed() {
        disableTempAppLockStatusForNow = false
        // With only the root on the stack this finishes the activity; deeper down it goes up one
        // folder.
        onBackPressed()
    }

    /**
     * A folder result shows a toast and reloads the listing. Any other item counts as an uploaded
     * file: fileCount goes up, and the success toast shows only when it equals the number of files
     * in CLOUD_UPLOAD, or one if that extra is missing. The activity then finishes.
     */
    override fun onItemCreated(item: Metadata) {
        if (item is FolderMetadata) {
            toast(getString(R.string.folder_created))
            loadCurrentFolder()
        } else {
            fileCount++
            if (uploadFiles?.size ?: 1 == fileCount) {
                toast(getString(R.string.file_uploaded))
            }
            finish()
        }
    }

    override fun onLogoutDone() {
    }

    /**
     * Counts resumes so that onResume can skip the first one.
     */
    private var resumeEventHandling: Int = 0
    /**
     * Counts a failed upload the same way onItemCreated counts a success. The failure toast shows
     * only when the count matches the file total.
     */
    override fun onOperationFailed() {
        fileCount++
        if (uploadFiles?.size ?: 1 == fileCount) {
            toast(getString(R.string.upload_failed))
        }
        finish()
    }

    override fun getToolbarTitle(): String {
        return "Drop Box"
    }


    override fun onResume() {

        // Every resume after the first one logs in again
        if (resumeEventHandling == 1) {
            dropBoxClientService.login(false)
            resumeEventHandling = 0
        }
        resumeEventHandling++

        super.onResume()
    }

    /**
     * Passes false as the second argument, so onFolderListed treats this as a refresh or forward
     * step rather than a back step.
     */
    private fun loadCurrentFolder() {
        // A failed listing pops this top entry in onFolderListed only when a folder click just pushed it.
        dropBoxClientService.listFiles(parentList.peek()?.folderID ?: "", false)
    }
}
