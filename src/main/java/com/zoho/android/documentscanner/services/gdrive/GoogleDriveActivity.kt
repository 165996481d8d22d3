/*
 * Lets the user browse Google Drive folders after signing in, then upload the files passed in the
 * launching intent into the folder on screen, create a folder there, or return the chosen folder's
 * ID and path to the caller when NEED_FOLDER is set. A Stack of ServiceFolder entries holds the
 * path, with the folder on screen on top. Picking a folder pushes an entry and going back pops
 * one, and each step asks GoogleClientService to load the top folder. Results come back through
 * the callback methods: onFilesLoaded lists only folders and undoes a failed navigation, while the
 * upload callbacks count finished files and close the screen.
 */
package com.zoho.android.documentscanner.services.gdrive

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.cloudservices.ServiceFolder
import com.zoho.android.documentscanner.utils.ColorUtils
import java.util.Stack

/**
 * For GDrive Service
 */
class GoogleDriveActivity : CloudBaseServiceActivity(), GoogleClientService.GoogleServiceCallback {

    companion object {
        const val TAG = "GoogleDriveActivity"
        const val REQUEST_CODE_SIGN_IN = 0

        val tag get() = TAG

        val requestCodeSignIn get() = REQUEST_CODE_SIGN_IN
    }

    private val mBinding: CloudFileExploreBinding by lazy {
        CloudFileExploreBinding.inflate(layoutInflater)
    }

    /**
     * A result with the Drive folder MIME type comes from createFolder, so the list is reloaded to
     * show the new folder; any other result counts as one uploaded file.
     */
    override fun onFileUploaded(file: File?) {
        if (file?.mimeType == "application/vnd.google-apps.folder") {
            toast(getString(R.string.folder_created))
            loadCurrentFolder()
        } else {
            fileCount++
            if ((cloudUploadFiles?.size ?: 1) == fileCount) {
                toast(getString(R.string.upload_success))
            }
            finish()
        }
    }

    /**
     * Created on first use, with this activity as both the context and the receiver of the
     * GoogleServiceCallback methods.
     */
    override val googleClientService by lazy { GoogleClientService(this, this, true) }

    /**
     * True only when the intent carries NEED_FOLDER, which switches onCreateOptionsMenu to the
     * folder-selection menu.
     */
    private var needFolder = false

    /**
     * Assigned in setupViews; touching it before that throws.
     */
    private lateinit var filesAdapter: FilesGDriveAdapter

    private val prefs by lazy { LocalPrefs(this) }

    private var backupFolderItem : ServiceFolder? = null //  last folder left by going back, restored if that fails

    private var openingFolder = false // set while a folder picked in the list is loading

    override fun getBinding() = mBinding

    override fun getToolbarTitle() = "Google Drive"

    override fun setupViews() {
        if (intent?.extras != null) {
            needFolder = intent?.extras?.getBoolean("NEED_FOLDER") ?: false
        }
        setDisableTempAppLockStatusForNow(true) //  When working with this activity, temporary lock disabled.
        // Sign-in comes first, because the stack stays empty, and loadCurrentFolder does nothing,
        // until loginSuccess pushes the root entry.
        googleClientService.signInIfNeeded()
        val listener = object : FilesGDriveAdapter.Callback {
            override fun onFolderSelected(folderItem: File) {
                if (isOnline) {
                    setToolbarTitle(folderItem.name)
                    // The entry is pushed before loading so that loadCurrentFolder fetches this
                    // folder's ID, and openingFolder lets onFilesLoaded pop it again if the load
                    // fails. Taps while offline are ignored.
                    parentList.push(ServiceFolder(folderItem.id, folderItem.name))
                    openingFolder = true
                    loadCurrentFolder()
                }
            }

            override fun onFileSelected(file: File) {
            }
        }

        filesAdapter = FilesGDriveAdapter(listener)
        mBinding.fileRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.fileRecycler.adapter = filesAdapter
        mBinding.swipeContainer.setColorSchemeResources(R.color.colorPrimary)
        mBinding.swipeContainer.setOnRefreshListener {
            loadCurrentFolder()
        }
    }

    override fun loginSuccess() {
        setDisableTempAppLockStatusForNow(false)
        // This entry is the bottom of the stack; onBackPressed finishes the activity rather than
        // pop it.
        parentList.push(ServiceFolder("", getString(R.string.zo_doc_scanner)))
        loadCurrentFolder()
    }

    override fun onFilesLoaded(isInitialLoad: Boolean, files: ArrayList<File>?) {
        if (files != null) {
            // Only folders are listed, so a result of two files and no folders shows the empty
            // view and gives the adapter an empty list.
            mBinding.emptyFolder.visibility =
                if (files.any { it.mimeType == "application/vnd.google-apps.folder" }) View.GONE else View.VISIBLE
            val folderArray = ArrayList<File>()
            files.forEach {
                if (it.mimeType == "application/vnd.google-apps.folder") {
                    folderArray.add(it)
                }
            }
            filesAdapter.setFiles(folderArray)
        } else {
            if (isInitialLoad)
                // A failed load with isInitialLoad set comes from onBackPressed, which already
                // popped the folder it left, so that folder is pushed back. A failed load after
                // onFolderSelected pops the top entry, which is the folder that just failed
                // to open.
                parentList.push(backupFolderItem)
            else if (openingFolder) parentList.pop()
        }
        // Cleared after every result, so a later failed refresh, which is not a navigation, leaves
        // the stack as it is.
        openingFolder = false

        // After an undone push or a back step, the top entry is the folder now shown, so the title
        // follows it.
        if (parentList.isNotEmpty()) setToolbarTitle(parentList.peek().folderName)
        mBinding.swipeContainer.isRefreshing = false
    }

    /**
     * Read from the intent on every access; null when the CLOUD_UPLOAD extra is absent.
     */
    val cloudUploadFiles: ArrayList<FileDetail>?
        get() = intent?.extras?.getParcelableArrayList("CLOUD_UPLOAD")

    /**
     * Uses the same count as onFileUploaded, comparing fileCount with the CLOUD_UPLOAD size, or 1
     * without it.
     */
    override fun onUploadComplete() {
        fileCount++
        if ((cloudUploadFiles?.size ?: 1) == fileCount) {
            toast(getString(R.string.upload_complete))
        }
        finish()
    }

    fun onDriveError() {
    }

    /**
     * A failed sign-in lifts the temporary lock bypass set in setupViews before closing.
     */
    override fun logFailed() {
        setDisableTempAppLockStatusForNow(false)
        finish()
    }

    override fun logoutSuccess() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled sign-in goes through onBackPressed, which finishes the activity because the
        // stack is still empty.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                // Sign-in successful, hand the result to the client
                googleClientService.handleSignInResult(data!!)
            } else {
                // Sign-in failed, handle the error
                onBackPressed()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With a stack of root, A and B, B is kept in backupFolderItem, the stack becomes root and A,
     * and A is loaded with isInitialLoad set. If that load fails, onFilesLoaded pushes B back.
     */
    override fun onBackPressed() {
        if (parentList.isNullOrEmpty() || parentList.size == 1) {
            finish()
        } else {
            backupFolderItem = parentList.peek()
            parentList.pop()
            googleClientService.loadFiles(
                parentList.peek().folderID,
                true
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Upload mode shows the upload and create-folder actions; folder mode inflates the menu
        // that holds select_folder.
        if (!needFolder) {
            this.menuInflater.inflate(R.menu.menu_choose_in_google, menu)
            menu.findItem(R.id.upload)?.isVisible = true
            menu.findItem(R.id.create_folder)?.isVisible = true
        } else {
            this.menuInflater.inflate(R.menu.menu_choose_folder, menu)
        }

        // The theme's colorContent is used, with black when the attribute cannot be resolved.
        val contentColor = ColorUtils.resolveThemeAttr(
            this,
            R.attr.colorContent,
            Color.BLACK
        )

        // Loop through menu items and change their colors
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)

            // Change Icon color
            item.icon?.apply { setTint(contentColor) }

            // Change Title color
            item.title?.let { title ->
                if (title.isNotEmpty()) {
                    // The span covers the whole title so that all of its text is drawn in the
                    // content colour.
                    val spannable = SpannableString(title)
                    spannable.setSpan(
                        ForegroundColorSpan(contentColor),
                        0, spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    item.title = spannable
                }
            }
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        setDisableTempAppLockStatusForNow(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.create_folder -> {
                // The dialog is built once and then reused, so its listener and typefaces are set
                // only on the first tap.
                if (dialog == null) {
                    builder.setView(createFolderBinding.root)
                    val typeface =
                        Typeface.createFromAsset(
                            assets,
                            "fonts/" + resources.getString(R.string.font_bold1)
                        )
                    createFolderBinding.createFolder.typeface = typeface
                    createFolderBinding.inputTextName.typeface = typeface

                    createFolderBinding.createFolder.setOnClickListener {
                        if (!parentList.empty()) {
                            // The folder is created inside the folder on top of the stack, and
                            // onFileUploaded then reloads the list.
                            googleClientService.createFolder(createFolderBinding.inputTextName.text.toString(), parentList.peek().folderID)
                        }
                        dialog?.hide()
                    }
                    dialog = builder.create()
                }
                dialog?.show()
            }
            R.id.upload -> {
                if (!parentList.empty()) {
                    // Uploads the CLOUD_UPLOAD files into the folder on top of the stack.
                    enqueueFileUpload(
                        111,
                        parentList.peek().folderID,
                        cloudUploadFiles
                    )
                }
            }
            R.id.select_folder -> if (!parentList.empty()) {
                val data = Intent()
                data.putExtra("DESTINATION_FOLDER_ID", parentList.peek().folderID)
                val folderPositions = StringBuffer()
                // Stack iterates from bottom to top, so root followed by Reports yields "/" plus
                // the app name, then "/Reports".
                for (folder in parentList) {
                    folderPositions.append("/" + folder.folderName)
                }
                data.putExtra(
                    "DESTINATION_FOLDER_DIRECTORY",
                    folderPositions.toString()
                )
                setResult(RESULT_OK, data)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The bottom entry is the root pushed by loginSuccess, and the top is the folder on screen.
     */
    private val parentList by lazy { Stack<ServiceFolder>() }

    private fun loadCurrentFolder() {
        if (parentList.isEmpty()) return
        // isInitialLoad is false here, so a failed load only pops an entry when openingFolder
        // marks a folder pick in progress.
        googleClientService.loadFiles(parentList.peek().folderID, false)
    }

    /**
     * Forwards the flag to AppLockPreferences. It is set while signing in and browsing, and
     * cleared on login success, login failure and destroy.
     */
    override fun setDisableTempAppLockStatusForNow(disableApplockTemporarily: Boolean) {
        if (disableApplockTemporarily) {
            AppLockPreferences.setDisableAppLockForWhile(true)
        } else AppLockPreferences.setDisableAppLockForWhile(false)
    }

}
