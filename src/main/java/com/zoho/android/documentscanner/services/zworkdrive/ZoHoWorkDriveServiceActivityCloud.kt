/*
 * Lets the user browse Zoho WorkDrive folders after login. From the folder shown it either uploads
 * the files passed in the launching intent or, when NEED_FOLDER is set, returns that folder as the
 * activity result. A stack of WorkDriveService entries holds the navigation path, with the account
 * root at the bottom, and its depth decides which ZohoWorkDriveClientService request
 * loadFolderItems makes. The service answers through the callback methods here, which fill
 * FilesZohoWorkDriveAdapter, refresh title and menu, and stop the refresh spinner. Navigation
 * pushes an entry before loading, and onFolderItemsLoaded undoes or restores that change when the
 * load returns no list.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.KeyBoardUtil.hideSoftKeyBoard
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.settings.cloudservices.WorkDriveService
import com.zoho.android.documentscanner.utils.ColorUtils
import java.util.Stack

class ZoHoWorkDriveServiceActivityCloud : CloudBaseServiceActivity(), ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback {
    /**
     * Created on first use, which is the ensureLoggedIn call at the end of setupViews.
     */
    override val zohoWorkDriveClientService: ZohoWorkDriveClientService by lazy {
        ZohoWorkDriveClientService(
            this,
            this,
            true
        )
    }

    val mBinding: CloudFileExploreBinding by lazy {
        CloudFileExploreBinding.inflate(layoutInflater)
    }

    private val prefs: LocalPrefs by lazy { LocalPrefs(this) }
    private var filesAdapter: FilesZohoWorkDriveAdapter? = null
    /**
     * Cache of the depth-1 listing: the teams, or the single private space entry. Once filled,
     * returning to depth 1 reuses it without a request.
     */
    private val availableTeamsAndFolder: ArrayList<ZohoWorkDriveItem> by lazy { arrayListOf() }
    /**
     * Navigation path from the account root at the bottom to the shown folder on top. Its size is
     * the depth that loadFolderItems switches on, and the done action joins it into a path string.
     */
    val parentList: Stack<WorkDriveService> by lazy { Stack<WorkDriveService>() }
    private var workDriveAccountDialog: AlertDialog? = null
    /**
     * Entry popped by the last back press, kept so a failed reload can push it back. Swipe refresh
     * sets it to null, so a failed refresh restores nothing.
     */
    private var backupFolderItem: WorkDriveService? = null
    /**
     * Set from the NEED_FOLDER extra. It switches the menu from upload and create folder to a
     * single done action that returns the folder.
     */
    private var needFolder = false

    /**
     * A folder result means a create-folder request finished, so the new folder is added to the
     * list in place. Any other result counts as one finished upload.
     */
    override fun onItemReady(item: ZohoWorkDriveItem?) {
        if (item?.isFolder == true) {
            val successMsg = getString(R.string.operation_success)
            toast(successMsg)
            filesAdapter?.addItem(item)
            mBinding.emptyFolder.visibility = View.GONE
        } else {
            // fileCount is shared with onOperationFailed, so successes and failures together are
            // compared with the number of requested files. With no upload list the total is 1, so
            // the first result shows the message. The activity finishes after this result either
            // way.
            fileCount++
            val totalReq = cloudUploadList?.size ?: 1
            if (totalReq == fileCount) {
                val successMsg = getString(R.string.all_file_uploaded)
                toast(successMsg)
            }
            finish()
        }
    }

    /**
     * A null list means the load failed. With refresh set (back press or swipe), the backed-up
     * entry is pushed again; otherwise the entry pushed by onFolderClick is popped, so the stack
     * matches what is on screen.
     */
    override fun onFolderItemsLoaded(refresh: Boolean, list: ArrayList<ZohoWorkDriveItem>?) {
        if (list == null)
            if (refresh)
                backupFolderItem?.let { parentList.push(it) }
            else
                parentList.pop()
        else {
            // In a team at depth 2 the private space entry is added, so the empty-folder view stays
            // hidden there unless that lookup fails.
            mBinding.emptyFolder.visibility =
                if ((list.any { it.isFolder || it.isTeam }) || (parentList.size == 2 && parentList.peek().isTeam)) View.GONE else View.VISIBLE
            // Only folders and teams are listed; plain files in the result are dropped.
            val folderOnly = ArrayList(list.filter { it.isFolder || it.isTeam })
            // In a team (depth 2) the team's private space id is fetched and that entry is put first
            // in the list. It carries isFolder, canUpload and canCreate but not isTeam, so opening it
            // takes the non-team branch at depth 3.
            if (parentList.size == 2 && parentList.peek().isTeam) zohoWorkDriveClientService.getPrivateSpaceId(
                parentList.peek().folderID,
                object : ZohoWorkDriveClientService.PrivateSpaceIdServiceCallback {
                    override fun onSuccess(privateSpaceTeamId: String) {
                        filesAdapter?.setFolderItems(
                            folderOnly.also {
                                // Positional flags follow the constructor order used in
                                // onTeamListLoaded, so this entry also has hasChildFolder true and
                                // isLocked false.
                                it.add(
                                    0, ZohoWorkDriveItem(
                                        privateSpaceTeamId,
                                        getString(R.string.private_space_team_item_name),
                                        true, false, true, true, true, false
                                    )
                                )
                            }, list.isNotEmpty()
                        )
                    }

                    // Without the private space entry only the team's folders are listed.
                    override fun onError() {
                        mBinding.emptyFolder.visibility = if (folderOnly.isEmpty()) View.VISIBLE else View.GONE
                        filesAdapter?.setFolderItems(folderOnly, false)
                    }
                }
            ) else filesAdapter?.setFolderItems(folderOnly, false)
        }
        // Runs for success and failure alike, so title, menu and spinner follow whichever entry is
        // now on top.
        setToolbarTitle(parentList.peek()?.folderName ?: "Work Drive")
        invalidateOptionsMenu()
        mBinding.swipeContainer.isRefreshing = false
    }

    /**
     * Counts a failed request into the same fileCount as onItemReady, so the failure message shows
     * only when the count reaches the requested total. The activity finishes after this call.
     */
    override fun onOperationFailed() {
        fileCount++
        val totalReq = cloudUploadList?.size ?: 1
        if (totalReq == fileCount) {
            val errorMsg = getString(R.string.all_operation_failed)
            toast(errorMsg)
        }
        finish()
    }

    override fun onPrivateSpaceIdError() {
        // The dialog is built once and reused, so repeated errors show the same dialog instead of
        // creating new ones.
        if (workDriveAccountDialog == null) {
            val dialogBody = TextView(this)
            val hzPadding = (resources?.getDimension(R.dimen.m) ?: 0f).toInt()
            val vrPadding = (resources?.getDimension(R.dimen.l) ?: 0f).toInt()
            dialogBody.setPadding(hzPadding, vrPadding, hzPadding, 0)
            val dialogText = SpannableString(getString(R.string.service_provider_login_error))
            Linkify.addLinks(dialogText, Linkify.ALL)
            dialogBody.setTextColor(
                ColorUtils.resolveThemeAttr(
                    this,
                    R.attr.appTextColorPrimary,
                    R.color.colorPrimary
                )
            )
            dialogBody.text = dialogText
            // Needed for the links that Linkify marked in the message to respond to taps inside
            // the TextView.
            dialogBody.movementMethod = LinkMovementMethod.getInstance()
            // setCancelable(false) leaves the OK button as the only way out, and that button
            // closes the activity.
            workDriveAccountDialog = AlertDialog.Builder(this).setCancelable(false)
                .setTitle(getString(R.string.information)).setView(dialogBody).setPositiveButton(
                    R.string.ok
                ) { _: DialogInterface?, _: Int ->
                    // Close the activity
                    val errorMsg = getString(R.string.operation_failed)
                    toast(errorMsg)
                    finish()
                }.create()
        }
        workDriveAccountDialog?.show()
    }

    override fun onLogoutDone() {}

    /**
     * Clears the temporary app-lock flag set in setupViews before closing.
     */
    override fun logFailed() {
        setDisableTempAppLockStatusForNow(false)
        finish()
    }

    /**
     * Creates a folder inside the folder on top of the stack, using the typed name; a created
     * folder is added through onItemReady.
     */
    private fun createFolder() {
        zohoWorkDriveClientService.createWorkDriveFolder(parentList.peek().folderID, createFolderBinding.inputTextName.text.toString())
        hideSoftKeyBoard(this, createFolderBinding.root)
        // hide keeps the dialog object, so the create_folder action can show it again without
        // rebuilding it.
        dialog?.hide()
    }
    override fun getBinding(): CloudFileExploreBinding {
        return mBinding
    }

    override fun getToolbarTitle(): String {
        return "Work Drive"
    }

    override fun setupViews() {
        // A missing extra or intent gives false, which selects the upload menu.
        needFolder = intent?.extras?.getBoolean("NEED_FOLDER") ?: false
        // Set to true here and back to false in loginSuccess and logFailed, so it brackets the
        // login flow.
        setDisableTempAppLockStatusForNow(true)
        filesAdapter = FilesZohoWorkDriveAdapter( object : FilesZohoWorkDriveAdapter.Callback {
            override fun onFolderClick(folder: ZohoWorkDriveItem) {
                if (isOnline()) {
                    // canBeAccessed is true only when the folder allows both upload and create,
                    // and that flag drives menu visibility. The push comes before the load so
                    // loadFolderItems picks the request by the new depth. When offline, nothing is
                    // pushed.
                    parentList.push(folder.run {
                        WorkDriveService(
                            folderId,
                            folderName,
                            (canUpload && canCreate),
                            isTeam
                        )
                    })
                    loadFolderItems(false)
                }
            }

            override fun onFileClick(file: ZohoWorkDriveItem) {
            }

        })
        mBinding.fileRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.fileRecycler.adapter = filesAdapter
        mBinding.swipeContainer.apply {
            setColorSchemeResources(R.color.colorAccent)
            // Reloads the current depth. At depth 1 with the cache filled, no request is made and
            // the cached list is shown again.
            setOnRefreshListener {
                backupFolderItem = null
                loadFolderItems(true)
            }
        }
        // The login result arrives through loginSuccess or logFailed; nothing is pushed onto the
        // stack before that.
        zohoWorkDriveClientService.ensureLoggedIn()
    }

    override fun loginSuccess() {
        setDisableTempAppLockStatusForNow(false)
        // Without a stored private space id, the login check runs again. With one, the stack
        // starts from the account id as root, and canBeAccessed false hides upload, create and
        // done there.
        if (prefs.zohoPrivateSpaceId == null)
            zohoWorkDriveClientService.ensureLoggedIn()
        else {
            parentList.push(
                WorkDriveService(
                    prefs.zohoAccountId!!,
                    "Work Drive",
                    false,
                    true
                )
            )
            loadFolderItems(true)
        }
    }

    /**
     * Read from the intent on each access; null when the CLOUD_UPLOAD extra is absent.
     */
    val cloudUploadList: ArrayList<FileDetail>?
        get() = intent?.extras?.getParcelableArrayList("CLOUD_UPLOAD")

    /**
     * At the root, or with an empty stack, back closes the activity. Otherwise the top entry is
     * saved in backupFolderItem before popping and the parent is reloaded. If that load fails,
     * onFolderItemsLoaded pushes the saved entry back.
     */
    override fun onBackPressed() {
        if (parentList.isEmpty() || parentList.size == 1)
            finish()
        else {
            backupFolderItem = parentList.peek()
            parentList.pop()
            loadFolderItems(true)
        }
    }

    /**
     * Rebuilt after each load through invalidateOptionsMenu, so item visibility follows the folder
     * now on top. Before login the stack is empty and no menu is inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (parentList.isNotEmpty())
            if (!needFolder) {
                menuInflater.inflate(R.menu.cloud_action_menu, menu)
                menu.findItem(R.id.folder_upload)?.isVisible = parentList.peek().canBeAccessed
                menu.findItem(R.id.create_folder)?.isVisible = parentList.peek().canBeAccessed
            } else {
                menuInflater.inflate(R.menu.update_folder_menu, menu)
                menu.findItem(R.id.done)?.isVisible = parentList.peek().canBeAccessed
            }
        // Every item's icon and title are tinted with the theme's primary text color, with
        // Color.BLACK passed as the fallback.
        val iconTint = ColorUtils.resolveThemeAttr(
            this,
            R.attr.appTextColorPrimary, Color.BLACK
        )
        for (index in 0 until menu.size()) {
            val menuItem: MenuItem = menu.getItem(index)

            // Set icon tint
            val icon: Drawable? = menuItem.icon
            icon?.setTint(iconTint)

            // Set title color
            val title = menuItem.title
            // The span covers the whole title so its text matches the icon tint; null or empty
            // titles are left as they are.
            if (title != null && title.isNotEmpty()) {
                val spannableTitle = SpannableString(title)
                spannableTitle.setSpan(
                    ForegroundColorSpan(iconTint),
                    0,
                    spannableTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                menuItem.title = spannableTitle
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Uploads the CLOUD_UPLOAD files into the folder on top; each finished request lands
            // in onItemReady or onOperationFailed.
            R.id.folder_upload -> enqueueFileUpload(1001, parentList.peek().folderID, cloudUploadList)
            R.id.create_folder -> {
                // The create-folder dialog, its font and its click listener are set up once; later
                // taps only show it again.
                if (dialog == null) {
                    builder.setView(createFolderBinding.root)
                    val ptSans =
                        Typeface.createFromAsset(assets, "fonts/" + resources.getString(R.string.roboto_light))
                    createFolderBinding.apply {
                        createFolder.typeface = ptSans
                        inputTextName.typeface = ptSans
                        createFolder.setOnClickListener { this@ZoHoWorkDriveServiceActivityCloud.createFolder() }
                    }
                    dialog = builder.create()
                }
                dialog?.show()
            }
            R.id.done-> {
                val intent = Intent()
                intent.putExtra("DESTINATION_FOLDER_ID", parentList.peek().folderID)
                // Joins folder names from the stack bottom to the top. For example, a stack of
                // Work Drive, Team, Docs gives /Work Drive/Team/Docs.
                val fullPath = StringBuffer()
                parentList.forEach {
                    fullPath.append("/${it.folderName}")
                }
                intent.putExtra("DESTINATION_FOLDER_DIRECTORY", fullPath.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Every item, handled or not, is also passed on to the base class.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Chooses the request by depth. Depth 1 is the account root listing teams, and depth 2 is a
     * team or the private space. Depth 3 depends on the team flag and on the stored edition, and
     * deeper levels use getZohoWorkDriveMyFolderItems. Example: opening the private space from the
     * root gives depth 2 with isTeam false, so getZohoWorkDriveRootMyFolderItems is called. A
     * folder inside it, at depth 3 in an edition containing personal, uses
     * getZohoWorkDriveMyFolderItems. Results return through onTeamListLoaded or
     * onFolderItemsLoaded.
     */
    fun loadFolderItems(fromStart: Boolean) {
        when (parentList.size) {
            1 -> {
                // A cached depth-1 list needs no request, so title, menu and spinner are updated
                // here the way the callbacks would do it.
                if (availableTeamsAndFolder.isNotEmpty()) {
                    setToolbarTitle(parentList.peek().folderName)
                    filesAdapter?.setFolderItems(availableTeamsAndFolder, false)
                    invalidateOptionsMenu()
                    mBinding.swipeContainer.isRefreshing = false
                } else
                    zohoWorkDriveClientService.getZohoWorkDriveTeamList(
                        parentList.peek().folderID,
                        fromStart
                    )
            }

            2 -> {
                if (parentList.peek().isTeam)
                    zohoWorkDriveClientService.getZohoWorkDriveTeamFolder(
                        parentList.peek().folderID,
                        fromStart
                    )
                else zohoWorkDriveClientService.getZohoWorkDriveRootMyFolderItems(
                    parentList.peek().folderID,
                    fromStart
                )
            }

            3 -> {
                if (parentList.peek().isTeam) {
                    zohoWorkDriveClientService.getZohoWorkDriveTeamFolderChildList(
                        parentList.peek().folderID,
                        fromStart
                    )
                } else if (prefs.zohoWorkDriveEdition?.contains("personal") == true)
                    zohoWorkDriveClientService.getZohoWorkDriveMyFolderItems(parentList.peek().folderID, fromStart)
                else
                    zohoWorkDriveClientService.getZohoWorkDriveRootMyFolderItems(parentList.peek().folderID, fromStart)
            }

            else -> zohoWorkDriveClientService.getZohoWorkDriveMyFolderItems(
                parentList.peek().folderID,
                fromStart
            )
        }
    }

    /**
     * Copies each team into the depth-1 cache. A null or empty result adds one private space entry
     * built from the stored id instead, so the cache is never left empty after this call.
     */
    override fun onTeamListLoaded(list: ArrayList<ZohoWorkDriveItem>?) {
        if (!list.isNullOrEmpty())
            for (team in list) {
                availableTeamsAndFolder.add(team.run {
                    ZohoWorkDriveItem(
                        folderId,
                        folderName,
                        hasChildFolder,
                        isLocked,
                        isFolder,
                        canUpload,
                        canCreate,
                        isTeam
                    )
                })
            }
        else availableTeamsAndFolder.add(
            ZohoWorkDriveItem(
                prefs.zohoPrivateSpaceId!!,
                getString(R.string.private_space_team_item_name),
                true,
                false,
                true,
                true,
                true,
                false
            )
        )
        // Shows the cache, then updates title, menu and spinner, as onFolderItemsLoaded does for
        // deeper levels.
        filesAdapter?.setFolderItems(availableTeamsAndFolder, false)
        setToolbarTitle(parentList.peek().folderName)
        invalidateOptionsMenu()
        mBinding.swipeContainer.isRefreshing = false
    }
}
