/*
 * Exports a set of scanned documents, given as the long IDs in the IMAGE_LIST argument, as PDF,
 * spreadsheet or JPG files. Every action calls docShareUtil.processDocuments, which turns the IDs
 * into FileDetail files and reports back through a MultipleDocFileListener. That callback then
 * opens a system share chooser, writes into the public Downloads collection, sends an email,
 * copies into a picked folder, or starts a cloud upload activity. When the view is created, the
 * files are processed once to fill the cloud service row. currentActivity must be set in
 * onCreateView or onViewCreated before any lazy helper is touched, because each helper is built
 * from it with a non-null assertion.
 */
package com.zoho.android.documentscanner.services.share

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.BottomShareSheetBinding
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.crm.CRMCloudServiceActivity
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
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * fileType defaults to empty so the framework can recreate the sheet with no arguments; the sheet
 * also receives StorageFileWriter results as its StorageListener.
 */
class MultipleDocumentShareSheet constructor(private val fileType: String = "") : BottomSheetDialogFragment(), StorageFileWriter.StorageListener{

    private lateinit var mBinding: BottomShareSheetBinding
    /**
     * Built on first use from currentActivity, with request code 1019 passed to SendEmailIntent.
     */
    private val shareEmailIntent by lazy { createSendEmailIntent()}
    private val appPref by lazy { createAppPreferences() }
    /**
     * Holds one of the TYPE_ tags, or the empty string when neither the argument nor the
     * constructor gives one; the click handlers fall back to TYPE_JPG only for null.
     */
    private var shareMimeType: String? = null
    /**
     * Kept as a field so that processing callbacks arriving after dismiss() still have an activity
     * to start intents from.
     */
    var currentActivity: FragmentActivity? = null
    /**
     * Told on every dismissal through onDismissRequested(true).
     */
    private var fileSheetListener: ChildShareSheetListener? = null
    /**
     * Shared by all actions; its progressBar is shown before processing and dismissed in each
     * listener callback.
     */
    val docShareUtil by lazy { createShareUtils() }
    /**
     * Read from the only_table argument in onViewCreated; when true and a processed file is a
     * spreadsheet, the cloud row offers the spreadsheet-specific items.
     */
    var onlyTableDocs = false

    companion object {
        /**
         * These are internal tags, not the MIME types sent out: shareFilesViaIntent maps TYPE_PDF
         * to application/pdf and TYPE_XLS to application/vnd.ms-excel, and anything else goes out
         * as image/jpg.
         */
        const val TYPE_PDF = "text/pdf"
        const val TYPE_JPG = "image/*"
        const val TYPE_XLS = "xls"
    }

    interface FileExceedListener {
    }

    /**
     * Built lazily with this sheet as its StorageListener, so copy results arrive in onSuccess and
     * onError.
     */
    val storageFileWriter by lazy { createStorageFileWriter() }
    private fun createStorageFileWriter(): StorageFileWriter =
        StorageFileWriter(currentActivity!!, this)


    private fun createSendEmailIntent(): SendEmailIntent = SendEmailIntent(currentActivity!!,
        1019)

    private fun createAppPreferences(): AppPreferences = AppPreferences(currentActivity!!)

    private fun createShareUtils(): MultipleShareDocUtils =
        MultipleShareDocUtils(currentActivity!!, appPref, storageFileWriter)


    /**
     * Takes a FileQualityShareSheet, which is stored as the ChildShareSheetListener told on
     * dismissal.
     */
    fun setFileSheetListener(listener: FileQualityShareSheet) {
        this.fileSheetListener = listener
    }


   /**
    * Handles the result of a folder-picking activity. On RESULT_OK the returned tree URI is the
    * copy target; any other result code does nothing. Files already processed in this sheet are
    * copied directly; otherwise IMAGE_LIST is processed first and the result is cached in
    * filesList.
    */
   fun saveInFolder(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val storageUtils = StorageUtils(currentActivity!!)
            // Asserts that a data URI is present; a null intent or null data throws here.
            val treeUri = intent?.data!!
            val docPath = storageUtils.getDocumentPath(treeUri)
            // When the tree cannot be resolved to a path, the user sees save instructions, but the
            // copy below still runs against the tree URI.
            if (docPath.isNullOrEmpty()) {
                val defaultPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
                Toast.makeText(
                    DocScanApplication.context,
                    R.string.save_to_documents_instructions,
                    Toast.LENGTH_LONG
                ).show()
            }

            // Reuses files from an earlier processing pass, for example after Save to Downloads
            // stored them, so the documents are not rebuilt.
            if (filesList != null) {
                storageFileWriter.copyFilesToDocumentTree(filesList!!, intent?.data!!)
            } else {
                // Throws if the sheet has no arguments or no IMAGE_LIST entry.
                val imageList = arguments?.getLongArray("IMAGE_LIST")!!.asList()
                docShareUtil.processDocuments(
                    imageList,
                    shareMimeType ?: TYPE_JPG,
                    object : MultipleShareDocUtils.MultipleDocFileListener {
                        override fun onCancelled() {
                            docShareUtil.progressBar.dismiss()
                        }

                        override fun onFilesLoaded(
                            fileDetailList: ArrayList<FileDetail>,
                        ) {
                            docShareUtil.progressBar.dismiss()
                            // Cached so that a later saveInFolder call skips processing.
                            filesList = fileDetailList
                            storageFileWriter.copyFilesToDocumentTree(
                                filesList!!,
                                intent?.data!!
                            )

                        }
                    })
            }
        }
    }


    /**
     * Set by the Save to Downloads path and the folder-save path; non-null means the documents
     * have already been turned into files.
     */
    var filesList: ArrayList<FileDetail>? = null
    /**
     * Builds one share intent that carries a FileProvider content URI for every file. Example: two
     * files with shareMimeType TYPE_PDF give type application/pdf and ACTION_SEND_MULTIPLE, while
     * a single file gives ACTION_SEND. Does nothing when currentActivity is null.
     */
    fun shareFilesViaIntent(fileDetailList: ArrayList<FileDetail>) {
        if (currentActivity != null) {
            val shareIntentBuilder: ShareCompat.IntentBuilder
            if (shareMimeType == TYPE_PDF) {
                shareIntentBuilder = ShareCompat.IntentBuilder(currentActivity!!)
                shareIntentBuilder.setType("application/pdf")
            } else{
                shareIntentBuilder = ShareCompat.IntentBuilder(currentActivity!!)
                shareIntentBuilder.setType(if (shareMimeType == TYPE_XLS) "application/vnd.ms-excel" else "image/jpg")
            }
            for (file in fileDetailList) {
                // The authority must match the app's declared FileProvider, and each filepath must
                // lie in a directory that provider exposes, or getUriForFile throws.
                shareIntentBuilder.addStream(
                    FileProvider.getUriForFile(
                        currentActivity!!,
                        "com.zoho.android.documentscanner.provider",
                        File(file.filepath)
                    )
                )

            }
            val chooserIntent = shareIntentBuilder
                .intent
                .setAction(if (fileDetailList.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            currentActivity?.startActivity(
                Intent.createChooser(
                    chooserIntent,
                    "Send to "
                )
            )
            dismiss()
        }
    }

      override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
          // The activity is resolved only while the sheet is attached; otherwise onViewCreated
          // tries again.
          if (isAdded && activity != null) {
              currentActivity = requireActivity()
              if (requireActivity() is BaseActivity) {
                  currentActivity = requireActivity() as BaseActivity
              }
          }
          // Kept in the arguments, so the sheet the framework recreates with the default
          // constructor (on a rotation or restore) renders the same type.
          if (fileType.isNotEmpty()) arguments?.putString("FILE_TYPE", fileType)
          // Prefers the stored argument, so a recreated sheet with an empty fileType still gets
          // its tag; with neither source, the result is the empty string, not null.
          shareMimeType = arguments?.getString("FILE_TYPE") ?: fileType
        mBinding = BottomShareSheetBinding.inflate(inflater)

        return mBinding.root
    }

    /**
     * Runs on every dismissal, whichever action caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        fileSheetListener?.onDismissRequested(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fallback for the case where onCreateView ran before the sheet was attached.
        if (currentActivity == null) {
            if (isAdded && activity != null) {
                currentActivity = requireActivity()
            }
            if (currentActivity is BaseActivity) {
                currentActivity = currentActivity as BaseActivity
            }
        }

        mBinding.workFlowListView.visibility = View.GONE
        mBinding.separator3.visibility = View.GONE

        mBinding.cloudShareList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.cloudShareList.itemAnimator = DefaultItemAnimator()

        // Asserts that arguments exist; a missing only_table key reads as false.
        onlyTableDocs = arguments?.getBoolean("only_table", false)!!

        // These are the document IDs every action processes; a missing argument bundle or key
        // throws here.
        val imageList = arguments?.getLongArray("IMAGE_LIST")!!.asList()

        // The sheet dismisses right after processing starts; onFilesLoaded then opens the chooser
        // through the retained currentActivity.
        mBinding.llShareViaOtherIcon.setOnClickListener {
            docShareUtil.progressBar.show()
            docShareUtil.processDocuments(
                imageList,
                shareMimeType ?: TYPE_JPG,
                object : MultipleShareDocUtils.MultipleDocFileListener {
                    override fun onCancelled() {
                        docShareUtil.progressBar.dismiss()
                        dismiss()
                    }

                    override fun onFilesLoaded(
                        fileDetailList: ArrayList<FileDetail>,
                    ) {
                        docShareUtil.progressBar.dismiss()
                        shareFilesViaIntent(fileDetailList)
                    }
                })
            dismiss()
        }

        // Unlike the other actions, this one keeps the sheet open until every file has been
        // written, and dismisses it after the toast.
        mBinding.llSaveToGallery.setOnClickListener {
            docShareUtil.progressBar.show()
            Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.saveToDownloads)
            docShareUtil.processDocuments(
                imageList,
                shareMimeType ?: TYPE_JPG,
                object : MultipleShareDocUtils.MultipleDocFileListener {
                    override fun onCancelled() {
                        docShareUtil.progressBar.dismiss()
                    }

                    override fun onFilesLoaded(
                        fileDetailList: ArrayList<FileDetail>,
                    ) {
                        docShareUtil.progressBar.dismiss()
                        // Cached so that a later saveInFolder call can copy these files without
                        // reprocessing.
                        filesList = fileDetailList
                        // Copy each file into the public Downloads collection
                        for (file in fileDetailList) {
                            // Only the PDF and spreadsheet types keep their own MIME type; any
                            // other fileType is written as image/jpg.
                            val mimeType = when (file.fileType) {
                                "application/pdf" -> "application/pdf"
                                "application/vnd.ms-excel" -> "application/vnd.ms-excel"
                                else -> "image/jpg"
                            }
                            val context: Context = currentActivity!!
                            val folderName = if (mimeType == "image/jpg") "Scanner" else null
                            val resolver = context.contentResolver
                            val source = File(file.filepath)
                            val values = ContentValues()
                            // These literal keys are the MediaStore column names for display name,
                            // MIME type and relative path.
                            values.put("_display_name", file.fileName)
                            values.put("mime_type", mimeType)
                            // Images go into a subfolder and documents into the root. Example: an
                            // image file named page1.jpg lands in Download/Scanner, while a PDF
                            // lands directly in Download.
                            if (mimeType != "application/pdf" && mimeType != "application/vnd.ms-excel") {
                                values.put(
                                    "relative_path",
                                    Environment.DIRECTORY_DOWNLOADS + "/" + (folderName ?: "DocScanner")
                                )
                            } else {
                                values.put("relative_path", Environment.DIRECTORY_DOWNLOADS)
                            }
                            // Creates a new entry in the public Downloads collection; if insert
                            // returns a null URI, that file is skipped without notice.
                            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                            if (uri != null) {
                                // A null output stream also skips the file; use closes both
                                // streams even if copyTo throws.
                                resolver.openOutputStream(uri)?.use { output ->
                                    FileInputStream(source).use { input ->
                                        input.copyTo(output)
                                    }
                                }
                            }
                        }
                        // Shown after the loop however many files were actually written.
                        Toast.makeText(currentActivity, "Saved to Downloads", Toast.LENGTH_SHORT).show()
                        dismiss()
                    }
                })
        }


        // Dismisses at once, like the share-via-other path; sendImages gets the processed files
        // and null as its second argument.
        mBinding.llEmailImage.setOnClickListener {
            docShareUtil.progressBar.show()
            Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareEmail)
            docShareUtil.processDocuments(
                imageList,
                shareMimeType ?: TYPE_JPG,
                object : MultipleShareDocUtils.MultipleDocFileListener {
                    override fun onCancelled() {
                        docShareUtil.progressBar.dismiss()
                        dismiss()
                    }

                    override fun onFilesLoaded(
                        fileDetailList: ArrayList<FileDetail>,
                    ) {
                        docShareUtil.progressBar.dismiss()
                        shareEmailIntent.sendImages(fileDetailList, null)
                    }
                })
            dismiss()
        }

        // Fills the cloud service row once the documents are processed; every tapped service
        // receives the same fileDetailList from this single processing pass.
        val loadListener = object : MultipleShareDocUtils.MultipleDocFileListener {
            override fun onFilesLoaded(
                fileDetailList: ArrayList<FileDetail>,
            ) {
                val items: MutableList<ListItems>

                // The spreadsheet-specific list is used only when onlyTableDocs is set and at
                // least one file is application/vnd.ms-excel; every other case keeps just the
                // items flagged isCloudService.
                if (onlyTableDocs) {
                    items = if (fileDetailList.any { it.fileType == "application/vnd.ms-excel"}) {
                        FileUtils(currentActivity!!).buildSheetCloudItems(LocalPrefs(
                            DocScanApplication.context
                        ).isZohoZillumUser())
                    } else {
                        FileUtils(currentActivity!!)
                            .buildCloudItems(LocalPrefs(currentActivity!!).isZohoZillumUser())
                            .filter { it.isCloudService } as MutableList<ListItems>
                    }
                } else {
                    items = FileUtils(currentActivity!!)
                        .buildCloudItems(LocalPrefs(currentActivity!!).isZohoZillumUser())
                        .filter { it.isCloudService } as MutableList<ListItems>
                }



                val listener = object : CloudShareItemAdapter.AdapterListener {
                    // Runs on each tap: checks the files against the chosen service's size limit,
                    // records an analytics event for the target activity, then either shows the
                    // limit alert or starts the upload activity with the files.
                    override fun onServiceSelected(serviceItem: Any) {
                        docShareUtil.progressBar.show()
                        val listItem = serviceItem as ListItems
                        var sizeExceedCheck = false
                        var errMsg: String? = null

                        // Only appID 1000, 1001 and 1007 get a size check; any other ID skips it
                        // and never shows the alert.
                        when (listItem.appID) {
                            1000 -> {
                                for (file in fileDetailList) {
                                    file.filepath?.let {
                                        // A file with a null filepath is skipped by the check.
                                        val (msg, isExceed) = FileUtils.getSizeCheck30Mb(it)
                                        if (isExceed) {
                                            errMsg = resources.getString(R.string.err_msg_size_exceed)
                                                .format(listItem.application, 30, msg)
                                        }
                                        // sizeExceedCheck latches, staying true once any file
                                        // exceeds, while errMsg is overwritten by each exceeding
                                        // file. Example: for files A, B and C where B and C
                                        // exceed, the result is true with C's message.
                                        if (!sizeExceedCheck) {
                                            sizeExceedCheck = isExceed
                                        }
                                    }
                                }
                            }

                            1001 -> {
                                for (file in fileDetailList) {
                                    file.filepath?.let {
                                        val (msg, isExceed) = FileUtils.getSizeCheck250Mb(it)
                                        if (isExceed) {
                                            errMsg = resources.getString(R.string.err_msg_size_exceed)
                                                .format(listItem.application, 250, msg)
                                        }
                                        // Same latching as above, with 250 passed as the limit
                                        // into the message.
                                        if (!sizeExceedCheck) {
                                            sizeExceedCheck = isExceed
                                        }
                                    }
                                }
                            }

                            1007 -> {
                                for (file in fileDetailList) {
                                    file.filepath?.let {
                                        val (msg, isExceed) = FileUtils.getSizeCheck7Mb(it)
                                        if (isExceed) {
                                            errMsg = resources.getString(R.string.err_msg_size_exceed)
                                                .format(listItem.application, 7, msg)
                                        }
                                        // Same latching as above, with 7 passed as the limit into
                                        // the message.
                                        if (!sizeExceedCheck) {
                                            sizeExceedCheck = isExceed
                                        }
                                    }
                                }
                            }
                        }

                        // Dismissed before branching, because both the alert and the launch follow
                        // right after.
                        docShareUtil.progressBar.dismiss()
                        // The target is the activity class carried by the selected ListItems.
                        val startActivityForResult = Intent(currentActivity!!,
                            listItem.activities
                        )

                        // Events are keyed on the activity class; a class not listed here records
                        // nothing.
                        when (listItem.activities) {
                            GoogleDriveActivity::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareGdrive)
                            }
                            NoteBookUIServiceActivity::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareNotebook)
                            }
                            DropBoxServiceActivityCloud::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareDropbox)
                            }
                            OneDriveServiceActivityCloud::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareOnedrive)
                            }
                            ZoHoWorkDriveServiceActivityCloud::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareWorkdrive)
                            }
                            ZohoExpenseActivityCloud::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareWorkdrive)
                            }
                            CRMCloudServiceActivity::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareCrm)
                            }
                            WDExternalShareActivity::class.java -> {
                                Analytics.trackEvent(ZAEvents.MULTIPLE_DOC_SHARE.shareWorkdriveCollections)
                            }
                        }

                        // errMsg is non-null here because every branch that sets sizeExceedCheck
                        // to true also sets errMsg.
                        if (sizeExceedCheck) {
                            val listener = object : FileExceedListener {}
                            var alert: Dialog? = null
                            // builder is created once and reused, so each alert replaces the
                            // previous message and buttons before create().
                            val dialog2 = builder
                                .setMessage(errMsg!!)
                                .setPositiveButton(R.string.upgrade_to_pro) { _, _ -> }
                                .setNegativeButton(R.string.ok) { _, _ -> alert?.dismiss() }
                                .create()

                            // Assigned after create() so that the negative button's lambda, which
                            // reads alert only when clicked, dismisses this dialog.
                            alert = dialog2
                            dialog2.show()
                        } else {
                            try {
                                // The files travel as a parcelable list under the CLOUD_UPLOAD
                                // key.
                                startActivityForResult.putParcelableArrayListExtra(
                                    "CLOUD_UPLOAD",
                                    fileDetailList
                                )
                                currentActivity?.startActivity(startActivityForResult)
                                dismiss()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                dismiss()
                            }
                        }
                    }

                }
                // The row stays empty until processing finishes and this adapter is set.
                val adapter = CloudShareItemAdapter(currentActivity!!, items, listener)
                mBinding.cloudShareList.adapter = adapter
            }

            override fun onCancelled() {
                docShareUtil.progressBar.dismiss()
                dismiss()
            }

        }
        // shareMimeType is non-null here, since onCreateView always assigns it.
        // Cancelling this processing closes the sheet.
        docShareUtil.processDocuments(imageList, shareMimeType!!, loadListener)
    }

    /**
     * Copy results from storageFileWriter are not acted on here; the action paths handle dismissal
     * themselves.
     */
    override fun onSuccess() {
    }

    override fun onError() {
    }

    /**
     * Needs the sheet attached, since requireContext throws otherwise; the title is null when
     * currentActivity is null.
     */
    fun createAlertBuilder(): AlertDialog.Builder {
        val alertDialogBuilder =
            AlertDialog.Builder(this.requireContext(), R.style.Theme_AppCompat_DayNight_Dialog)
        alertDialogBuilder.setTitle(currentActivity?.resources?.getString(R.string.attention))
       return  alertDialogBuilder
    }
    /**
     * Built at the first alert and shared by every later one.
     */
    private val builder: AlertDialog.Builder by lazy {
        createAlertBuilder()
    }

}
