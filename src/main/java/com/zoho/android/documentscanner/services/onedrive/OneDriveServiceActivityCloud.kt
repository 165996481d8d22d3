/*
 * Lets the user browse their OneDrive folders, then either uploads the files passed in the
 * launching intent to the folder shown or, when the intent asks for a folder, returns that
 * folder's id and path to the caller. A stack of ServiceFolder entries keeps the drive root at the
 * bottom and the folder on screen on top. Opening a folder, going back and refreshing each ask the
 * client service to list the top folder's id. Results come back through onFileItemsLoaded, which
 * lists only subfolders, repairs the stack when a listing fails and sets the title from the top
 * entry.
 */
package com.zoho.android.documentscanner.services.onedrive

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.migrations.ObjectFactory
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.settings.cloudservices.ServiceFolder
import com.zoho.android.documentscanner.utils.ColorUtils
import com.onedrive.sdk.extensions.Item
import ui.listeners2.ClickDispatcher
import java.util.Stack

class OneDriveServiceActivityCloud: CloudBaseServiceActivity(), OneDriveClientService.OneDriveServiceCallback {
    /**
     * The binding and the client service are built by OneDriveServiceFactory on first use, picked
     * by index and cast to their types.
     */
    private val mBinding by lazy { OneDriveServiceFactory(this, 0).invoke() as CloudFileExploreBinding }
    private val oneDriveClientService by lazy { OneDriveServiceFactory(this, 1).invoke() as OneDriveClientService }
    private var filesAdapter: FilesOneDriveAdapter? = null
    /**
     * Holds the folder last popped by a back press, so it can be pushed again if the parent
     * listing reports the folder not found.
     */
    private var backupFolderItem: ServiceFolder? = null
    /**
     * Set when a folder click pushes a new entry, so a failed listing of it can pop that entry; it
     * is cleared after every listing result.
     */
    private var folderJustOpened = false
    @Suppress("UNCHECKED_CAST")
    private val parentList by lazy { ObjectFactory(17).invoke() as Stack<ServiceFolder> }
    /**
     * True when the caller wants a destination folder back instead of an upload; it decides which
     * menu is inflated.
     */
    private var needFolder = false

    override fun getToolbarTitle(): String {
        return "One Drive"
    }

    override fun getBinding(): CloudFileExploreBinding {
        return viewBinding
    }

    override fun setupViews() {
        needFolder = intent?.extras?.getBoolean("NEED_FOLDER") ?: false
        // The drive's top folder is the bottom of the path, so the first listing has a title.
        parentStack.push(ServiceFolder("root", getToolbarTitle()))
        getOneDriveClient().oneDriveLoginOrLogout(false)
        filesAdapter = FilesOneDriveAdapter(object: FilesOneDriveAdapter.Callback {
            override fun onFolderClick(folder: Item) {
                // When offline, the click does nothing and the stack is left unchanged.
                if (isOnline()) {
                    parentStack.push(ServiceFolder(folder.id, folder.name))
                    folderJustOpened = true
                    reloadFolder()
                }
            }
            override fun onFileClick(file: Item) {}
        })
        viewBinding.fileRecycler.layoutManager = LinearLayoutManager(applicationContext)
        viewBinding.fileRecycler.adapter = filesAdapter
        viewBinding.swipeContainer.setColorSchemeResources(R.color.fab_bg_color)
        viewBinding.swipeContainer.setOnRefreshListener{ reloadFolder() }
    }

    fun getUploadFiles() : ArrayList<FileDetail>? {
        return intent?.extras?.getParcelableArrayList("CLOUD_UPLOAD")
    }

    val viewBinding: CloudFileExploreBinding
        get() = mBinding

    fun getOneDriveClient(): OneDriveClientService {
        return oneDriveClientService
    }

    override fun onBackPressed() {
        // At the root, or with an empty stack, back closes the screen instead of popping the root.
        if (parentStack.isEmpty() || parentStack.size == 1) {
            finish()
        } else {
            // The popped folder is kept so onFileItemsLoaded can push it back when the parent
            // listing reports folderNotFound.
            backupFolderItem = parentStack.peek()
            parentStack.pop()
            getOneDriveClient().getOneDriveFileItems(parentStack.peek().folderID!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if(!needFolder){
            menuInflater.inflate(R.menu.cloud_menu, menu)
            menu.findItem(R.id.action_choose)?.isVisible = true
            menu.findItem(R.id.ocr_create_folder)?.isVisible = true
        }else{
            menuInflater.inflate(R.menu.folder_menu, menu)
        }
        val allItemTextColor = ColorUtils.resolveThemeAttr(this, R.attr.isDarkAttr, Color.BLACK)

        var menuItem: MenuItem
        // Every item's icon and title are tinted with the theme colour, with black as the
        // fallback.
        for (i in 0 until menu.size()) {

            menuItem = menu.getItem(i)
            menuItem.icon?.setTint(allItemTextColor)
            val text = menuItem.title
            if (text != null && text.isNotEmpty()) {
                val spannableString = SpannableString(text)
                spannableString.setSpan(ForegroundColorSpan(allItemTextColor), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                menuItem.title = spannableString
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_choose) {
            // The upload goes to the folder on top of the stack.
            enqueueFileUpload(777, parentList.peek().folderID!!,
                    getUploadFiles()
            )
        }
        else if (id == R.id.ocr_create_folder) {
            // The create-folder dialog is built once and shown again on later taps.
            if (dialog == null) {
                builder.setView(createFolderBinding.root)
                val font = Typeface.createFromAsset(assets, "fonts/" + resources.getString(R.string.arial_bold))
                createFolderBinding.createFolder.setTypeface(font)
                createFolderBinding.inputTextName.setTypeface(font)
                createFolderBinding.createFolder.setOnClickListener(ClickDispatcher(this, 18))
                dialog = builder.create()
            }
            dialog?.show()
        }
        else if(id == R.id.icon_check){
            val i = Intent()
            i.putExtra("DESTINATION_FOLDER_ID", parentList.peek().folderID!!)
            val buffer = StringBuffer()
            // Java's Stack iterates from bottom to top, so a stack holding the root titled One
            // Drive and then a folder Docs gives /One Drive/Docs.
            for (fileName in parentList) buffer.append("/" + fileName.folderName)
            val dir = buffer.toString()
            i.putExtra("DESTINATION_FOLDER_DIRECTORY", dir)
            setResult(Activity.RESULT_OK, i)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun logFailed() {
        setDisableTempAppLockStatusForNow(false)
        finish()
    }

    override fun onOperationFailed() {
        fileCount++
        if ((getUploadFiles()?.size ?: 1) == fileCount) {
            toast(getString(R.string.no_service_account))
        }
        finish()
    }

    override fun onFileItemsLoaded(data: List<out Item?>?, folderNotFound: Boolean) {
        if (data != null) {
            // Only folders are listed, so the empty view shows when the folder holds none.
            val folders = data.filterNotNull().filter { it.folder != null }
            viewBinding.emptyFolder.setVisibility(if (folders.isEmpty()) View.VISIBLE else View.GONE)
            filesAdapter?.setFiles(folders)
        } else {
            if (folderNotFound) {
                // A back press whose parent listing reports the folder not found puts the popped
                // folder back on top.
                parentStack.push(backupFolderItem!!)
            } else {
                // Only a folder just opened is dropped; a failed login listing or refresh keeps
                // the folder shown, and so the root.
                if (folderJustOpened) parentStack.pop()
            }
        }
        folderJustOpened = false
        // The title follows the stack top after every result, success or failure.
        setToolbarTitle(parentStack.peek().folderName)
        viewBinding.swipeContainer.setRefreshing(false)
    }

    val parentStack: Stack<ServiceFolder>
        get() = parentList

    fun reloadFolder() {
        // Lists the folder on top of the stack; the result arrives in onFileItemsLoaded.
        getOneDriveClient().getOneDriveFileItems(parentStack.peek().folderID!!)
    }
}
