/*
 * A bottom sheet that offers ways to send one zip file, whose path is read from the fragment
 * arguments: another app through the system share sheet, email, a saved copy in a folder the user
 * picks, or a cloud service from a horizontal list. onCreateView stores the host activity in
 * currentActivity, and the lazily built helpers and most click handlers dereference it with !!, so
 * they only work after the view has been created. Every route describes the zip through
 * getZipFileDetail, a fresh FileDetail with MIME type application/zip. Most actions log an
 * analytics event first and dismiss the sheet when they finish.
 */
package com.zoho.android.documentscanner.services.share

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.ZipShareBottomSheetBinding
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud
import com.zoho.android.documentscanner.services.email.SendEmailIntent
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.localfolder.StorageFileWriter
import com.zoho.android.documentscanner.services.notebook.NoteBookUIServiceActivity
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.activities.BaseActivity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Both the empty default path and the StorageListener callbacks (onSuccess, onError) come with
 * this declaration.
 */
class ZipShareBottomSheet(zipPath: String = "") : BottomSheetDialogFragment(), StorageFileWriter.StorageListener {

    // The path is kept in the arguments, which the framework hands back to the sheet it recreates
    // with the empty constructor (on a rotation or restore).
    init { arguments = Bundle().apply { putString("ZIP_PATH", zipPath) } }
    private val zipPath: String get() = requireArguments().getString("ZIP_PATH", "")

    private lateinit var mBinding: ZipShareBottomSheetBinding

    /**
     * Assigned in onCreateView and stays null until then. Only this class can set it; other
     * classes can only read it.
     */
    var currentActivity: FragmentActivity? = null
        private set


    private val shareEmailIntent: SendEmailIntent by lazy {
        createSendEmailIntent()
    }
    /**
     * Holds the last share builder, and shareZipViaIntent replaces it on every call.
     */
    private var shareZipIntentBuilder: ShareCompat.IntentBuilder? = null

    private val storageFileWriter: StorageFileWriter by lazy {
        createStorageFileWriter()
    }

    private val appPref: AppPreferences by lazy {
        createAppPreferences()
    }


    private val builder: AlertDialog.Builder by lazy {
        createAlertBuilder()
    }

    /**
     * A new object is built from zipPath on each call, so later changes to the returned detail do
     * not reach other callers. The ID is always "1" and the name is the last path segment.
     */
    fun getZipFileDetail(): FileDetail {
        val file = File(zipPath)
        val zipFileDetail = FileDetail()
        zipFileDetail.filepath = file.absolutePath
        zipFileDetail.fileID = "1"
        zipFileDetail.fileName = file.name
        zipFileDetail.fileType = "application/zip"
        return zipFileDetail
    }

    /**
     * Opens the system document creator so the user picks where to save, with fileName as the
     * suggested title. It does nothing if currentActivity is null.
     */
    fun launchCreateDocument(fileName: String?) {
        val saveIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        saveIntent.apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/zip" // Set the MIME type
            putExtra(Intent.EXTRA_TITLE, fileName)
        }

        currentActivity?.let { activity ->
            val chooser =
                Intent.createChooser(saveIntent, "Choose directory")
            // The request is started on the activity, not the fragment, so the result with code
            // 1025 goes to that activity's onActivityResult. handleSaveResult is the method that
            // takes the result.
            @Suppress("DEPRECATION")
            activity.startActivityForResult(chooser, 1025)
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancel, are ignored. On RESULT_OK the whole zip is
     * read into memory as one byte array and then written to the chosen URI. If data or its URI is
     * null, the !! throws.
     */
    fun handleSaveResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Write the zip file bytes to the selected URI
            val storageUtils = StorageUtils(currentActivity!!)
            val uri = data?.data!!
            val byteArray = storageUtils.readFileBytes(File(getZipFileDetail().filepath))
            storageUtils.writeBytesToUri(uri, byteArray)
        }
    }

    /**
     * Sends the zip detail to the email helper with null as its second argument, then closes the
     * sheet.
     */
    private fun sendZipByEmail() {
        run {
            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareEmailAction)
            val list = getZipFileDetail()
            shareEmailIntent.sendPdfFile(list, null)
        }
        dismiss()
    }

    /**
     * Turns the file into a content URI through the FileProvider authority, so the receiving app
     * gets a URI with read permission rather than a raw file path. The activity must be present,
     * or the !! throws.
     */
    fun shareZipViaIntent() {
        val file = File(zipPath)
        Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareOtherApps)
        val uri =
            FileProvider.getUriForFile(
                currentActivity!!.baseContext,
                "com.zoho.android.documentscanner.provider",
                file
            )
        shareZipIntentBuilder =
            ShareCompat.IntentBuilder(this.requireActivity()).apply {
                intent.type = "application/zip"
                setStream(uri)
            }

        val shareIntent =
            shareZipIntentBuilder?.intent
                ?.setAction(Intent.ACTION_SEND)
                ?.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        currentActivity?.startActivity(Intent.createChooser(shareIntent, "Send to "))


        dismiss()
    }


    /**
     * A marker with no members. It is only passed into showFileExceedDialog.
     */
    interface FileExceedListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentActivity = activity
        mBinding = ZipShareBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Old guest users go straight to the system share sheet, which also dismisses this sheet.
        // The rest of the setup below still runs.
        if (appPref.isOldGuestUser) {
            shareZipViaIntent()
        }

        mBinding.cloudZipShareList.setLayoutManager(
            LinearLayoutManager(currentActivity, LinearLayoutManager.HORIZONTAL, false)
        )
        mBinding.cloudZipShareList.setItemAnimator(DefaultItemAnimator())
        mBinding.zipShareViaOtherIcon.setOnClickListener {
            shareZipViaIntent()
        }
        // The cast assumes the host is a BaseActivity, and any other host throws
        // ClassCastException. The save location is asked for only after storage permission is
        // granted.
        mBinding.zipSaveToGallery.setOnClickListener {
            (requireActivity() as BaseActivity).checkStoragePermission(object : RequestPermissionListener {
                override fun onPermissionResult(granted: Boolean) {
                    if (granted) {
                        launchCreateDocument(getZipFileDetail().fileName)
                    }
                }
            })
        }
        mBinding.zipEmailImage.setOnClickListener {
            sendZipByEmail()
        }
        // The LocalPrefs flag decides which cloud items are built. The filters below keep only
        // cloud services and drop appIDs 1007, 1000 and 1009 and the WDExternalShareActivity
        // entry.
        val list = FileUtils(currentActivity!!).buildCloudItems(
            LocalPrefs(currentActivity!!).isZohoZillumUser()
        )
        val itemAdapter = CloudShareItemAdapter(
            currentActivity!!,
            list.filter { it.isCloudService }.filter {
                !((it.appID == 1007) || (it.appID == 1000) || (it.activities == WDExternalShareActivity::class.java))
            }.filter {
                it.isCloudService && it.appID != 1009
            } as MutableList<ListItems>,
            object : CloudShareItemAdapter.AdapterListener {
                // The sheet is dismissed before the upload starts. An event is then logged that
                // matches the target activity class, and any unmatched class logs shareGdrive.
                override fun onServiceSelected(serviceItem: Any) {
                    dismiss()
                    val activityItem = serviceItem as ListItems
                    val intent =
                        Intent(currentActivity!!, activityItem.activities)

                    when (activityItem.activities) {
                        GoogleDriveActivity::class.java -> {
                            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareGdrive)
                        }

                        NoteBookUIServiceActivity::class.java -> {
                            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareNotebook)
                        }

                        DropBoxServiceActivityCloud::class.java -> {
                            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareDropbox)
                        }

                        OneDriveServiceActivityCloud::class.java -> {
                            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareOnedrive)
                        }

                        ZoHoWorkDriveServiceActivityCloud::class.java -> {
                            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareWorkdrive)
                        }

                        ZohoExpenseActivityCloud::class.java -> {
                            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareWorkdrive)
                        }

                        else -> {
                            Analytics.trackEvent(ZAEvents.ZIP_SHARE.shareGdrive)
                        }

                    }
                    try {
                        val files = getZipFileDetail()
                        var sizeExideedMessage: String? = null
                        // Picks a size check by appID. Each check returns a pair: its second value
                        // tells whether the limit is exceeded, and its first value fills the last
                        // placeholder of the message. For example, appID 1001 with a file over the
                        // check gives a message formatted with the application name, 250 and that
                        // first value, and the upload is skipped. Any appID not listed counts as
                        // not exceeded.
                        val isExceed = (activityItem.appID.let {
                            when (it) {
                                1000 -> {
                                    FileUtils.getSizeCheck30Mb(files.filepath!!).let {
                                        if (it.second) {
                                            sizeExideedMessage = String.format(
                                                resources.getString(R.string.zs_no_eligible_free_user_msg),
                                                activityItem.application, 30, it.first
                                            )
                                        }
                                        it.second
                                    }
                                }

                                1007 -> {
                                    FileUtils.getSizeCheck7Mb(files.filepath!!).let {
                                        if (it.second) {
                                            sizeExideedMessage = String.format(
                                                resources.getString(R.string.zs_no_eligible_free_user_msg),
                                                activityItem.application, 7, it.first
                                            )
                                        }
                                        it.second
                                    }
                                }

                                1001 -> {
                                    FileUtils.getSizeCheck250Mb(files.filepath!!).let {
                                        if (it.second) {
                                            sizeExideedMessage = String.format(
                                                resources.getString(R.string.zs_no_eligible_free_user_msg),
                                                activityItem.application, 250, it.first
                                            )
                                        }
                                        it.second
                                    }
                                }

                                else -> false
                            }
                        } ?: false)
                        // If the limit is exceeded, sizeExideedMessage was set in the same branch,
                        // so the !! holds.
                        if (isExceed) {
                            showFileExceedDialog(sizeExideedMessage!!, object : FileExceedListener{

                            })
                        } else {
                            // The target activity receives the single zip detail as a one-element
                            // parcelable list under the "CLOUD_UPLOAD" extra.
                            val allFiles = ArrayList<FileDetail>()
                            allFiles.add(files)
                            intent.putParcelableArrayListExtra(
                                "CLOUD_UPLOAD",
                                allFiles
                            )
                            // This local copy hides the field of the same name for the rest of the
                            // block.
                            val currentActivity = this@ZipShareBottomSheet.currentActivity
                            currentActivity!!.startActivity(intent)
                            this@ZipShareBottomSheet.dismiss()
                        }


                    } catch (e: IOException) {
                        e.printStackTrace()
                        this@ZipShareBottomSheet.dismiss()
                    }
                }
            })
        // The list has no adapter until this line, so items appear only after the whole setup has
        // run.
        mBinding.cloudZipShareList.setAdapter(itemAdapter)
    }

    /**
     * The lazily created builder is shared, so each call overwrites its message and both buttons
     * before a new dialog is created.
     */
    private fun showFileExceedDialog(sizeExideedMessage: String, listener: FileExceedListener) {
        builder.setMessage(sizeExideedMessage)
        // The button lambdas capture this variable and run only after show, so by then it already
        // holds the created dialog.
        var dialog : Dialog? = null
        builder.setPositiveButton(
            R.string.zs_signin_button
        ) { _: DialogInterface?, _: Int -> listener
            dialog?.let { it.dismiss() }
            // The positive button closes both the dialog and the sheet. The negative button closes
            // only the dialog.
            dismiss()
        }
        builder.setNegativeButton(
            R.string.ok
        ) { _: DialogInterface?, _: Int -> dialog?.let { it.dismiss() } }
        dialog = builder.create()
        dialog?.show()

    }

    private fun createAlertBuilder(): AlertDialog.Builder {
        // Needs an attached context because of requireContext. The title is set once, when the
        // builder is first used, and reused for every later dialog.
        val builder = AlertDialog.Builder(requireContext(),R.style.MyDialogTheme).apply {
            setTitle(currentActivity?.resources?.getString(R.string.error))
        }
        return builder
    }

    override fun onSuccess() {
        // Called by StorageFileWriter when a local save succeeds, and shows a short toast.
        Toast.makeText(currentActivity, getString(R.string.zr_save_local_success), Toast.LENGTH_SHORT).show()
    }

    override fun onError() {}

    private fun createStorageFileWriter(): StorageFileWriter {
        // This helper and the two below must first run after onCreateView, because each
        // dereferences currentActivity with !!.
        return StorageFileWriter(currentActivity!!, this)
    }

    private fun createAppPreferences(): AppPreferences {
        return AppPreferences(currentActivity!!.baseContext)
    }

    private fun createSendEmailIntent(): SendEmailIntent {
        // 1019 is passed through to SendEmailIntent unchanged.
        return SendEmailIntent(currentActivity!!, 1019)
    }
}
