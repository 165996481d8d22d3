/*
 * Lets the user browse notebooks on the cloud service after login, create a notebook, return the
 * current folder as a destination, or upload shared files into it. parentList is the navigation
 * stack: loginSuccess pushes a root entry, and its top is always the folder whose ID goes to
 * getNotebookItems. Results come back through the NoteBookServiceCallback methods. fileCount
 * counts upload completions and failures together, so the toast appears only once the count
 * reaches the number of items.
 */
package com.zoho.android.documentscanner.services.notebook

import android.content.Intent
import android.graphics.Typeface
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.settings.cloudservices.ServiceFolder
import com.zoho.android.documentscanner.utils.ThemeUtils
import java.util.Stack

class NoteBookCloudServiceActivity : CloudBaseServiceActivity(), NotebookClientService.NoteBookServiceCallback {
    /**
     * Read from the intent extras on each access; it is null when there are no extras or no
     * "CLOUD_UPLOAD" list.
     */
    val uploadItems : ArrayList<FileDetail>?
        get() {
            val bundle = intent?.extras
            if (bundle != null) {
                val toUpload: ArrayList<FileDetail>? = bundle.getParcelableArrayList("CLOUD_UPLOAD");
                return toUpload
            }
            return null
        }
    /**
     * The root sits at the bottom, and onFolderClick only pushes while the stack holds just the
     * root, so at most one notebook sits above it.
     */
    private val parentList: Stack<ServiceFolder?> by lazy {
        Stack<ServiceFolder?>()
    }
    /**
     * Taken from the "NEED_FOLDER" extra; it picks which options menu is inflated.
     */
    private var needFolder: Boolean = false
    /**
     * Holds the folder that onBackPressed popped, so it can be pushed back if the parent's load
     * returns null.
     */
    private var backupFolderItem : ServiceFolder? = null

    private val mBinding by lazy {
        CloudFileExploreBinding.inflate(layoutInflater)
    }

    override val notebookClientService by lazy {
        NotebookClientService(this, this, true)
    }

    private var filesAdapter : FileNotebookAdapter? = null

    override fun getBinding(): CloudFileExploreBinding = mBinding

    override fun getToolbarTitle(): String {
        return "Notebook"
    }

    override fun onNotebookCreated(item: NoteBookItem) {
        if (item.isNotebook) {
            toast(getString(R.string.notebook_created_on_cloud))
            loadCurrentFolder()
        } else {
            // Any non-notebook result counts as one finished upload; with 3 upload items the toast
            // shows on the third, and with none the count is compared with 1.
            fileCount++
            if (uploadItems?.size ?: 1 == fileCount) {
                toast(getString(R.string.file_saved_to_cloud))
            }
            finish()
        }
    }

    override fun onNotebookItemsLoaded(isSubFolder: Boolean, items: java.util.ArrayList<NoteBookItem>?) {
        if (items != null) {
            // Only notebooks reach the adapter, so the empty view shows whenever the result has no
            // notebook, even if it has files.
            mBinding.emptyFolder.visibility = if (items.any { it.isNotebook }) View.GONE else View.VISIBLE
            filesAdapter?.updateFiles(items.filter { it.isNotebook })
        } else if (isSubFolder) {
            parentList.push(backupFolderItem)
        } else if (parentList.size > 1) {
            parentList.pop()
        }
        // The refresh spinner stops whatever the outcome.
        mBinding.swipeContainer.isRefreshing = false
    }

    override fun onOperationFailed() {
        // Failures count toward the same total as successes, so the failure toast is tied to the
        // last result.
        fileCount++
        if (uploadItems?.size ?: 1 == fileCount) {
            toast(getString(R.string.file_save_failed))
        }
        finish()
    }

    override fun onLogoutDone() {

    }

    override fun setupViews() {
        ThemeUtils.setAppTheme(this)
        needFolder = intent?.extras?.getBoolean("NEED_FOLDER") ?: false
        // This is turned on before login and turned back off in both loginSuccess and logFailed.
        setDisableTempAppLockStatusForNow(true)
        notebookClientService.login()
        filesAdapter = FileNotebookAdapter(object : FileNotebookAdapter.Callback{
            override fun onFolderClick(folder: NoteBookItem) {
                // A push only happens when the stack holds just the root, and the list is then
                // cleared with an empty result instead of loading that notebook's contents.
                if (!parentList.isEmpty() && parentList.size < 2) {
                    parentList.push(ServiceFolder(folder.bookId, folder.noteBookName))
                    onNotebookItemsLoaded(false, arrayListOf())
                }
            }

            override fun onFileClick(file: NoteBookItem) {
            }

        })

        mBinding.fileRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.fileRecycler.adapter = filesAdapter

        mBinding.swipeContainer.apply {
            setColorSchemeResources(R.color.refresh_control_color)
            setOnRefreshListener {
                // A pull-to-refresh reloads whatever folder is on top of the stack.
                loadCurrentFolder()
            }
        }
    }

    override fun logFailed() {
        setDisableTempAppLockStatusForNow(false)
        onBackPressed()
    }

    override fun loginSuccess() {
        setDisableTempAppLockStatusForNow(false)
        // The root entry must be pushed before loadCurrentFolder, which reads the top of the
        // stack.
        parentList.push(ServiceFolder("", ""))
        loadCurrentFolder()
    }

    override fun onBackPressed() {
        // At the root, or before login, back leaves the activity; deeper than that, it steps up
        // one level.
        if (parentList.isEmpty() || parentList.size == 1){
            finish()
        }else{
            backupFolderItem = parentList.peek()
            parentList.pop()
            // After popping from a stack of at least 2, an entry always remains, so peek is
            // non-null; true marks this as a return to the parent.
            notebookClientService.getNotebookItems(parentList.peek()!!.folderID, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) : Boolean {
        if (!needFolder) {
            menuInflater.inflate(R.menu.cloud_drive_menu, menu)
        } else {
            menuInflater.inflate(R.menu.select_folder_menu, menu)
        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when (item.itemId) {
            R.id.create_folder -> {
                // The create dialog is built on first use and reused after that; the name is
                // trimmed before the notebook is created.
                if (dialog == null) {
                    builder.setView(createFolderBinding.root)
                    val myfont =
                        Typeface.createFromAsset(assets, "fonts/" + resources.getString(R.string.roboto_regular))
                    createFolderBinding.createFolder.typeface = myfont
                    createFolderBinding.inputTextName.typeface = myfont

                    createFolderBinding.createFolder.setOnClickListener {
                        if (createFolderBinding.inputTextName.text?.toString().isNullOrEmpty()) {
                            toast(getString(R.string.folder_name_empty))
                            return@setOnClickListener
                        }
                        notebookClientService.createNoteBook(createFolderBinding.inputTextName.text.toString().trim())
                        dialog?.dismiss()
                    }
                    dialog = builder.create()
                }

                dialog?.let {
                    it.show()
                }
            }
            R.id.select_curr_folder -> {
                val intent = Intent()
                intent.putExtra("DESTINATION_FOLDER_ID", parentList.peek()!!.folderID)
                val stringBuffer = StringBuffer()
                // Folder names are joined with "/"; for names "X" then "Y" the buffer becomes "/X"
                // and then "/X/Y".
                parentList.iterator().forEach {
                    stringBuffer.append(if (stringBuffer.endsWith("/")) it!!.folderName else "/" + it!!.folderName)
                }
                intent.putExtra("DESTINATION_FOLDER_DIRECTORY", stringBuffer.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.upload_here -> {
                if (parentList.isNotEmpty()) {
                    // Each shared file is uploaded to the top folder, and each result arrives
                    // through onNotebookCreated or onOperationFailed.
                    uploadItems?.iterator()?.forEach { file ->
                        notebookClientService.uploadFile(file, parentList.peek()!!.folderID)
                    }
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }

    fun loadCurrentFolder() {
        // This requires a non-empty stack, which holds only after loginSuccess.
        notebookClientService.getNotebookItems(parentList.peek()!!.folderID, false)
    }

}
