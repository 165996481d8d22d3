/*
 * Presents a bottom sheet that shares scanned pages as JPG images, a single PDF or an Excel sheet,
 * through cloud service screens, the system share chooser, email, the Downloads collection or
 * stored workflows. Its inputs come from the fragment arguments: the page list under IMAGE_LIST,
 * the document name, and optional XLS_PATH and KEY_PDF_PATH entries. shareMimeType starts from the
 * constructor's fileType and is switched between JPG and PDF by the two toggle buttons. A tap on a
 * local row runs onClick, then optional compression and watermarking, then
 * launchSharedWithOtherApps; a cloud row runs launchSharedWithCloudsApps and launchCloudApp; a
 * workflow row runs startWorkFlowAction, doWorkFlowProcess, launchWorkFlow, workFlowSharePdf and
 * executeWorkFlowItems. jpgFileList, pdfFileDetail and xlsFileDetail carry files between these
 * steps and into the later folder-picker results.
 */
package com.zoho.android.documentscanner.services.share

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.databinding.BottomShareSheetBinding
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.email.SendEmailIntent
import com.zoho.android.documentscanner.services.localfolder.StorageFileWriter
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.settings.workflow.WorkFlowExecution
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fileType is the starting share format, and a value equal to TYPE_PDF also sets needPdfCreation.
 * needTableCreation marks a table scan: in that mode ready-made files named by XLS_PATH and
 * KEY_PDF_PATH are used instead of building a PDF from the page images, and watermarking is
 * skipped.
 */
class ShareBottomSheet(private val fileType: String = "", private val needTableCreation: Boolean = false) : BottomSheetDialogFragment(), View.OnClickListener, StorageFileWriter.StorageListener {
    private lateinit var mBinding: BottomShareSheetBinding
    /**
     * Captured in onCreateView and only when the fragment is added. Every lazy helper below reads
     * it with !!, so touching any of them before onCreateView has run throws.
     */
    var currentActivity: FragmentActivity? = null
        private set
    /**
     * Set to true when a cloud service is chosen; only clearClickedOnCloud sets it back to false.
     */
    private var isClickedOnCloud = false
    private var isEmailIntentLaunched = false
    private var needPdfCreation = false

    /**
     * Files handed to a workflow run or a folder copy. This is the compressed or watermarked page
     * list set by doWorkFlowProcess, or, for a PDF workflow on a table scan, a one-item list
     * holding that PDF.
     */
    var jpgFileList: ArrayList<FileDetail>? = null
    private var fileSheetListener: ChildShareSheetListener? = null
    /**
     * Set by startWorkFlowAction. When it is null, executeWorkFlowItems skips WorkFlowExecution
     * but still dismisses the sheet.
     */
    var selectedWorkFlow: WorkFlow? = null

    /**
     * Holds TYPE_JPG, TYPE_PDF, TYPE_XLS or whatever fileType the constructor received;
     * launchSharedWithCloudsApps and launchSharedWithOtherApps branch on it.
     */
    var shareMimeType: String? = null
        private set

    /**
     * Built from XLS_PATH during a local XLS or table share. onSaveFolderResult copies it only
     * when pdfFileDetail is null.
     */
    private var xlsFileDetail: FileDetail? = null

    /**
     * Lazy, so it is created on first workflow execution and needs currentActivity to be set by
     * then.
     */
    val workFlowServiceExec by lazy { WorkFlowExecution(currentActivity!!) }
    private var workFlowShareAdapter: WorkFlowShareAdapter? = null
    val storageFileWriter: StorageFileWriter by lazy { StorageFileWriter(currentActivity!!, null) }
    val appPref by lazy { AppPreferences(currentActivity!!) }
    /**
     * Written by checkFileLimit only when a limit check comes back true, so after a check that
     * passes it still holds the previous message.
     */
    var description: String? = null
        private set
    private val shareEmailIntent by lazy { SendEmailIntent(currentActivity!!, 1019) }
    /**
     * Filled from the cloud screen's cancelled result. onDismiss passes its negation to the parent
     * listener, so the default false reports true.
     */
    private var showFileQualitySheet = false

    // Activity Result Launchers
    private var pickFolderResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Folder-picker results are routed to onPickFolderResult, which copies the current
        // workflow files into the chosen tree.
        onPickFolderResult(it)
    }

    private val workHelper: WorkFlowHelper by lazy { WorkFlowHelper }

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment is created. launchCloudApp uses it, and its results go to
     * onFileQualityResult.
     */
    private val resultIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFileQualityResult(it)
    }

    /**
     * The show listener runs once the dialog is on screen, when design_bottom_sheet exists, and
     * forces STATE_EXPANDED so the sheet opens at full height instead of its peek height.
     * ADJUST_RESIZE lets the window shrink when the keyboard opens, and a tap outside cancels the
     * sheet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Must run before any lazy helper is touched, because this is where currentActivity is
     * captured. It also sets the initial format: with fileType TYPE_PDF, shareMimeType starts as
     * TYPE_PDF and needPdfCreation becomes true.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = BottomShareSheetBinding.inflate(inflater)
        if (isAdded && activity != null) currentActivity = activity
        if (fileType == TYPE_PDF) {
            needPdfCreation = true
        }
        shareMimeType = fileType
        updateUserPreferences()
        return mBinding.root
    }

    /**
     * Reports to the parent after the sheet closes. The parent receives false only when a
     * cancelled cloud screen returned showQualitySheet set to true.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        fileSheetListener?.onDismissRequested(!showFileQualitySheet)
    }

    /**
     * Only logs. No sheet state is written to the bundle, so after recreation every field here
     * starts from its default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.logDebug("Checking", "onSaveInstanceState")
    }

    /**
     * A single lazy builder shared by all confirmation dialogs. Each showMessageDialog call
     * overwrites its message and buttons before creating a fresh dialog.
     */
    private val builder: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireContext(), R.style.ZCRM_ErrorBG_AlertDialogTheme).apply {
            setTitle(currentActivity?.resources?.getString(R.string.string_confirm))
        }
    }

    /**
     * IMAGE_LIST is required here, and a missing list throws at the !!. Clicks on the email,
     * gallery and other-apps rows all go to onClick, and the sheet itself is the listener for
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.pdfBtn.setOnClickListener {
            selectPdfType()
        }
        mBinding.jpgBtn.setOnClickListener {
            selectJpgType()
        }
        mBinding.cloudShareList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.cloudShareList.itemAnimator = DefaultItemAnimator()
        mBinding.workFlowListView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.workFlowListView.itemAnimator = DefaultItemAnimator()
        mBinding.llEmailImage.setOnClickListener(this)
        mBinding.llSaveToGallery.setOnClickListener(this)
        mBinding.llShareViaOtherIcon.setOnClickListener(this)
        val files = arguments?.getParcelableArrayList<FileDetail>("IMAGE_LIST")!!

        val cloudShareList: MutableList<ListItems>
        // Sheet-specific cloud items are offered only for a table scan whose list holds at least
        // one application/vnd.ms-excel entry. Every other case gets the standard cloud item list.
        if (needTableCreation && files.any { it.fileType == "application/vnd.ms-excel" }) {
            val ss =
                FileUtils(currentActivity!!).buildSheetCloudItems(LocalPrefs(DocScanApplication.getAppContext()).isZohoZillumUser())
            cloudShareList = ss
        } else {
            cloudShareList = FileUtils(currentActivity!!).buildCloudItems(LocalPrefs(currentActivity!!).isZohoZillumUser())
        }

        val adapter = CloudShareItemAdapter(currentActivity!!, cloudShareList,
            object : CloudShareItemAdapter.AdapterListener {
                override fun onServiceSelected(selectedService: Any) {
                    // The list captured here is the original IMAGE_LIST. Cloud shares therefore
                    // skip the compression and watermarking that onClick applies.
                    launchSharedWithCloudsApps(selectedService as ListItems, files)
                }
            }
        )
        mBinding.cloudShareList.adapter = adapter
        // Workflows are offered for every format except XLS. For XLS the list and its separator
        // are hidden, so startWorkFlowAction cannot be reached from an Excel share.
        if (fileType != TYPE_XLS) {
            // The database read runs on IO. The adapter is created and attached on Main because it
            // touches the RecyclerView; a null result becomes an empty list.
            CoroutineScope(Dispatchers.IO).launch {
                val workFlows = workHelper.getAllWorkFlows()
                withContext(Dispatchers.Main) {
                    workFlowShareAdapter = WorkFlowShareAdapter(ArrayList(workFlows.orEmpty()), currentActivity!!, object : ShareItemClickListener<Any> {
                        override fun onItemClick(item: Any) = startWorkFlowAction(item as WorkFlow)
                    })
                    mBinding.workFlowListView.adapter = workFlowShareAdapter
                }
            }
        } else {
            mBinding.workFlowListView.visibility = View.GONE
            mBinding.separator2.visibility = View.GONE
        }
    }

    /**
     * Returns the second element of the FileUtils size pair, which callers treat as "over the
     * limit" and answer with the confirmation dialog. Only appIDs 1007, 1000 and 1001 are checked,
     * against the small, medium and large helpers. For example, for 1000 the message is formatted
     * with the service name, 30 and the pair's first element. Any other appID returns false and
     * leaves description untouched.
     */
    fun checkFileLimit(serviceItem: ListItems, filePath: String?): Boolean {
        if (serviceItem.appID == 1007) {
            val isValidFileSize = FileUtils.checkSmallFileLimit(filePath!!)
            if (isValidFileSize.second) {
                description = String.format(
                    resources.getString(R.string.stream_file_limit), serviceItem.application, 7, isValidFileSize.first
                )
            }
            return isValidFileSize.second
        } else if (serviceItem.appID == 1000) {
            val isValidFileSize = FileUtils.checkMediumFileLimit(filePath!!)
            if (isValidFileSize.second) {
                description = String.format(
                    resources.getString(R.string.stream_file_limit), serviceItem.application, 30, isValidFileSize.first
                )
            }
            return isValidFileSize.second
        } else if (serviceItem.appID == 1001) {
            val isValidFileSize = FileUtils.checkLargeFileLimit(filePath!!)
            if (isValidFileSize.second) {
                description = String.format(
                    resources.getString(R.string.stream_file_limit), serviceItem.application, 250, isValidFileSize.first
                )
            }
            return isValidFileSize.second
        }
        return false
    }

    /**
     * The positive button hands control to listener.onConfirm. The negative button only closes the
     * dialog, so the pending share or workflow is dropped.
     */
    fun showMessageDialog(description: String, listener: FileExceedListener) {
        var alertDialogCheck: Dialog? = null
        builder.setMessage(description)
        // Setting buttons on the shared builder replaces the ones from any earlier call.
        builder.setPositiveButton(R.string.change) { _, _ ->
            listener.onConfirm()
        }
        // The lambda reads alertDialogCheck when the button is clicked, and by then create has
        // already assigned it.
        builder.setNegativeButton(R.string.string_cancel) { _, _ ->
            alertDialogCheck?.dismiss()
        }
        alertDialogCheck = builder.create()
        alertDialogCheck.show()
    }

    /**
     * Chooses which file goes to the selected cloud service according to shareMimeType. JPG sends
     * the pages as they are. XLS sends either the passed list or the file at XLS_PATH, after a
     * size check. PDF sends the table scan's stored PDF or a PDF generated from the pages. Any
     * other shareMimeType value matches no branch and launches nothing.
     */
    fun launchSharedWithCloudsApps(serviceItem: ListItems, fileJpgList: ArrayList<FileDetail>) {
        isClickedOnCloud = true
        when (shareMimeType) {
            TYPE_JPG -> {
                launchCloudApp(serviceItem, fileJpgList)
                return
            }

            TYPE_XLS -> {
                // For appID 112 the size check uses the first entry of the passed list and the
                // whole list is sent. Every other service is sent a one-item list built from
                // XLS_PATH.
                if (serviceItem.appID == 112) {
                    val isValidFileSize = checkFileLimit(serviceItem, fileJpgList[0].filepath)
                    if (isValidFileSize) {
                        showMessageDialog(
                            description!!,
                            object : FileExceedListener {
                                override fun onConfirm() {
                                    launchCloudApp(serviceItem, fileJpgList)
                                }
                            }
                        )
                        // Returning here leaves the launch to the dialog's confirm button. Without
                        // the return, the file would be sent even when the user cancels.
                        return
                    }
                    launchCloudApp(serviceItem, fileJpgList)
                } else {
                    // Use the original Excel file path
                    val fileDetails = requireArguments().get("XLS_PATH").toString()
                    val isValidFileSize = checkFileLimit(serviceItem, fileDetails)
                    if (isValidFileSize) {
                        showMessageDialog(
                            description!!,
                            object : FileExceedListener {
                                override fun onConfirm() {
                                    launchCloudApp(serviceItem, arrayListOf(createXlsFileDetail(fileDetails)))
                                }
                            }
                        )
                    } else {
                        launchCloudApp(serviceItem, arrayListOf(createXlsFileDetail(fileDetails)))
                    }
                }
            }

            TYPE_PDF -> {
                // A table scan already has its PDF under KEY_PDF_PATH. It is sent only when the
                // first page file still exists on disk; otherwise the tap does nothing.
                if (needTableCreation) {
                    val xslPdfPath = arguments?.getString("KEY_PDF_PATH") as String
                    val xslPdfList = arrayListOf(createPdfFileDetail(xslPdfPath))
                    val xslImagePath = fileJpgList[0].filepath
                    val xslImageFile = File(xslImagePath)
                    if (xslImageFile.exists()) {
                        launchCloudApp(serviceItem, xslPdfList)
                    }
                } else {
                    // The PDF is regenerated when no cache matches the current picture quality for
                    // this name, or when isDocumentNameAvailable returns true. For example, a
                    // valid cache with an unavailable name gives false || false, so
                    // generatePdfFile is told not to regenerate.
                    val fileName = arguments?.getString(DocScannerConstants.FILE_NAME)!!
                    val selectedQuality = appPref.pictureQuality

                    val pdfGenerator = PdfGenerator(currentActivity!!)
                    pdfGenerator.pictureQuality = selectedQuality

                    val isCacheValid = ShareCacheManager.isCachedWithQuality(selectedQuality, fileName)
                    val shouldGeneratePDF = !isCacheValid || pdfGenerator.isDocumentNameAvailable(fileName)

                    pdfGenerator.generatePdfFile(fileJpgList, shouldGeneratePDF, fileName,
                        object : PdfGenerator.PdfConversionListener {
                            // A null path means no PDF was produced, and no cloud screen is
                            // opened.
                            override fun onPdfGenerated(pdfFilePath: String?, fileName: String) {
                                if (pdfFilePath != null) {
                                    // Use the generated PDF file path for the specific cloud app
                                    val pdfFileList = arrayListOf(createPdfFileDetail(pdfFilePath))
                                    launchCloudApp(serviceItem, pdfFileList)
                                }
                            }
                        }, false
                    )
                }
            }
        }
    }

    /**
     * Opens the service screen named by serviceItem.activities with the files under CLOUD_UPLOAD
     * and the document name when one is present. The result returns through resultIntent to
     * onFileQualityResult.
     */
    fun launchCloudApp(serviceItem: ListItems, fileList: ArrayList<FileDetail>) {
        val cloudShareIntent = Intent(requireActivity(), serviceItem.activities)
        cloudShareIntent.putParcelableArrayListExtra("CLOUD_UPLOAD", fileList)
        arguments?.getString(DocScannerConstants.FILE_NAME)?.let {
            cloudShareIntent.putExtra(DocScannerConstants.FILE_NAME, it)
        }
        resultIntent.launch(cloudShareIntent, null)
    }

    /**
     * v identifies the tapped row: ll_share_via_other_icon opens the system chooser,
     * ll_email_image sends email, and any other id, including null, saves to Downloads. Each path
     * dismisses the sheet after it starts.
     */
    fun launchSharedWithOtherApps(v: View?, fileJpgList: ArrayList<FileDetail>) {
        if (shareMimeType == TYPE_PDF) {
            // In table mode the first list entry's path is passed on as the PDF when that file
            // exists. Nothing happens if the file is gone.
            if (needTableCreation) {
                val filePath = fileJpgList[0].filepath
                val fileObj = File(filePath)
                if (fileObj.exists()) {
                    saveOrShareSinglePdf(v, fileJpgList[0].filepath)
                }
                return
            }
            val documentName = if (fileJpgList.size > 0) {
                arguments?.getString(DocScannerConstants.FILE_NAME)!!
            } else {
                fileJpgList[0].fileName
            }
            val selectedQuality = appPref.pictureQuality

            val pdfGenerator = PdfGenerator(currentActivity!!)
            pdfGenerator.pictureQuality = selectedQuality

            val isCacheValid = ShareCacheManager.isCachedWithQuality(selectedQuality, documentName)
            val shouldGeneratePDF = !isCacheValid || pdfGenerator.isDocumentNameAvailable(documentName)

            pdfGenerator.generatePdfFile(fileJpgList, shouldGeneratePDF, documentName,
                object : PdfGenerator.PdfConversionListener {
                    override fun onPdfGenerated(pdfFilePath: String?, fileName: String) {
                        saveOrShareSinglePdf(v, pdfFilePath)
                    }
                }, false
            )
        } else if (shareMimeType == TYPE_XLS) {
            // XLS_PATH is read again on every tap, so xlsFileDetail always reflects the current
            // arguments.
            xlsFileDetail = createXlsFileDetail(requireArguments().get("XLS_PATH").toString())
            when (v?.id) {
                R.id.ll_share_via_other_icon -> {
                    // The file is exposed through FileProvider so the receiving app reads it via a
                    // content URI under the read grant added below, not a raw file path.
                    val excelUri: Uri = FileProvider.getUriForFile(currentActivity?.baseContext!!, "com.zoho.android.documentscanner.provider", File(xlsFileDetail?.filepath ?: ""))
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareOtherApps)
                    val builder = ShareCompat.IntentBuilder(currentActivity!!)
                    builder.setType("application/vnd.ms-excel")
                    builder.setStream(excelUri)
                    val sendIntent: Intent = builder.intent.setAction(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The chooser makes the user pick a target each time rather than reuse a
                    // default app.
                    currentActivity?.startActivity(Intent.createChooser(sendIntent, "Send to "))
                    dismiss()
                }
                R.id.ll_email_image -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.emailAction)
                    shareEmailIntent.sendExcelFile(xlsFileDetail!!)
                    dismiss()
                }
                else -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.saveToGallery)
                    val path = requireArguments().get("XLS_PATH").toString()
                    xlsFileDetail = createXlsFileDetail(path)
                    saveFileToDownloads(currentActivity!!, path, "application/vnd.ms-excel", xlsFileDetail?.fileName!!, null)
                    Toast.makeText(currentActivity, "Saved to Downloads", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        } else {
            when (v?.id) {
                R.id.ll_share_via_other_icon -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareOtherApps)
                    val builder = ShareCompat.IntentBuilder(currentActivity!!)
                    // Each page becomes its own stream. The action then depends on the count: 3
                    // pages give ACTION_SEND_MULTIPLE, and 1 page gives ACTION_SEND.
                    builder.setType("image/jpg")
                    fileJpgList.forEach {
                        val imageUri: Uri = FileProvider.getUriForFile(currentActivity?.baseContext!!, "com.zoho.android.documentscanner.provider", File(it.filepath))
                        builder.addStream(imageUri)
                    }
                    val intent: Intent = builder.intent.setAction(if (fileJpgList.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    currentActivity?.startActivity(Intent.createChooser(intent, "Send to "))
                    dismiss()
                }

                R.id.ll_email_image -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.emailAction)
                    shareEmailIntent.sendImages(fileJpgList, null)
                    dismiss()
                }

                else -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.saveToGallery)
                    // Images go into Downloads under a subfolder named after the document, or
                    // "DocScanner" when no name was passed. A table scan saves only its Excel
                    // file, straight into Downloads.
                    val folderName = arguments?.getString(DocScannerConstants.FILE_NAME) ?: "DocScanner"
                    if (needTableCreation) {
                        val excelPath = requireArguments().get("XLS_PATH").toString()
                        xlsFileDetail = createXlsFileDetail(excelPath)
                        saveFileToDownloads(currentActivity!!, excelPath, "application/vnd.ms-excel", xlsFileDetail?.fileName!!, null)
                    } else {
                        // Save all images to Downloads folder with original names
                        fileJpgList.forEach { fileDetail ->
                            saveFileToDownloads(currentActivity!!, fileDetail.filepath, "image/jpg", fileDetail.fileName, folderName)
                        }
                    }
                    Toast.makeText(currentActivity, "Saved to Downloads", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }
    }

    /**
     * The display name is the FILE_NAME argument plus ".pdf", so "Receipt" becomes "Receipt.pdf".
     * The path is stored as given.
     */
    fun createPdfFileDetail(path: String): FileDetail {
        val fileObj = FileDetail()
        fileObj.filepath = path
        val _arg = arguments?.getString(DocScannerConstants.FILE_NAME)
        fileObj.fileName = "$_arg.pdf"
        fileObj.fileType = "application/pdf"
        return fileObj
    }

    /**
     * Same pattern as the PDF helper, with ".xls" and the Excel MIME type: "Receipt" becomes
     * "Receipt.xls".
     */
    fun createXlsFileDetail(path: String): FileDetail {
        val fileObj = FileDetail()
        fileObj.filepath = path
        val _arg = arguments?.getString(DocScannerConstants.FILE_NAME)
        fileObj.fileName = "$_arg.xls"
        fileObj.fileType = "application/vnd.ms-excel"
        return fileObj
    }

    /**
     * The entry point for the three local rows. It marks share status, compresses the pages for
     * JPG shares, watermarks them when the feature is on and the scan is not a table, and then
     * hands the resulting list to launchSharedWithOtherApps. An empty IMAGE_LIST shares nothing.
     */
    override fun onClick(v: View?) {
        updateUserPreferences()
        val fileJpgList = arguments?.getParcelableArrayList<FileDetail>("IMAGE_LIST")!!

        if (shareMimeType == TYPE_JPG) {
            storageFileWriter.compressFiles(appPref.pictureQuality, fileJpgList)
        }

        if (isWatermarkEnabled() and (fileJpgList.size > 0) and !needTableCreation) {
            // Share the watermarked images once they are generated
            val watermark = WaterMarkGenerator(currentActivity!!)
            watermark.fixMark(fileJpgList, object : WaterMarkGenerator.AnnotateListener {
                // Only onFilesMarked continues the share. An error or a paths-only result launches
                // nothing for this tap.
                override fun onError(message: String) {}
                override fun onPathsMarked(images: ArrayList<String>) {}
                override fun onFilesMarked(files: ArrayList<FileDetail>) {
                    launchSharedWithOtherApps(v, files)
                }
            })
        } else if (fileJpgList.size > 0) {
            launchSharedWithOtherApps(v, fileJpgList)
            return
        }
    }

    /**
     * Reads the subscription's watermark feature. When no feature object exists the method returns
     * true, so watermarking is on by default; a present feature decides by its featureEnabled
     * flag.
     */
    fun isWatermarkEnabled(): Boolean {
        if (SubscriptionManager.getInstance(currentActivity!!).getWatermarkFeature() != null) {
            return SubscriptionManager.getInstance(currentActivity!!).getWatermarkFeature()!!.featureEnabled
        }
        return true
    }

    /**
     * Copies a local file into the shared Downloads collection through MediaStore, whose Downloads
     * table and RELATIVE_PATH column exist from API 29. The row is inserted first and the bytes
     * are then streamed into it. When insert or openOutputStream yields null, no bytes are copied
     * and no error is raised.
     */
    fun saveFileToDownloads(context: Context, path: String, fileType: String, fileName: String, documentName: String?) {
        val contentResolver = context.contentResolver
        val sourceFile = File(path)

        // Insert into Downloads using MediaStore
        val contentValues = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, fileType)

            // PDF and Excel files go to Downloads, images to a folder named after the document
            if (fileType == "application/pdf" || fileType == "application/vnd.ms-excel") {
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            } else {
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + (documentName ?: "DocScanner"))
            }
        }

        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            contentResolver.openOutputStream(it)?.use { outputStream ->
                FileInputStream(sourceFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }
    }

    /**
     * Copies the current workflow files into the picked folder tree on IO: each page in
     * jpgFileList, then pdfFileDetail if set. A result without a URI does nothing.
     */
    private fun onPickFolderResult(result: ActivityResult) {
        val uri = result.data?.data
        if (uri != null) {
            Log.logInfo("ShareBottomSheet", "Uri up: $uri")
            val storageUtils = StorageUtils(currentActivity!!)
            CoroutineScope(Dispatchers.IO).launch {
                jpgFileList?.forEach { detail ->
                    storageUtils.copyFileToFolder(uri, StorageUtils.fromFile(File(detail.filepath)))
                }
                pdfFileDetail?.let {
                    storageUtils.copyFileToFolder(uri, StorageUtils.fromFile(File(it.filepath)))
                }
            }
        }
    }

    /**
     * Only a cancelled cloud screen is acted on. Its showQualitySheet extra, defaulting to false,
     * decides what onDismiss reports. dismissAllowingStateLoss is used because a plain dismiss
     * after state has been saved throws.
     */
    private fun onFileQualityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            showFileQualitySheet = result.data?.getBooleanExtra("showQualitySheet", false) ?: false
            dismissAllowingStateLoss()
        }
    }

    /**
     * Prepares files for a workflow the same way onClick does, then stores them in jpgFileList for
     * the later steps. Unlike onClick, there is no empty-list check before watermarking.
     */
    private fun doWorkFlowProcess(serviceItems: ArrayList<WorkFlowItems>) {
        val fileJpgList = arguments?.getParcelableArrayList<FileDetail>("IMAGE_LIST")!!
        if (shareMimeType == TYPE_JPG) {
            storageFileWriter.compressFiles(appPref.pictureQuality, fileJpgList)
        }
        if (isWatermarkEnabled() and !needTableCreation) {
            // Run the workflow on the watermarked images
            val watermark = WaterMarkGenerator(currentActivity!!)
            watermark.fixMark(fileJpgList, object : WaterMarkGenerator.AnnotateListener {
                override fun onError(message: String) {}
                override fun onPathsMarked(images: ArrayList<String>) {}
                override fun onFilesMarked(files: ArrayList<FileDetail>) {
                    jpgFileList = files
                    launchWorkFlow(serviceItems)
                }
            })
        } else {
            // No watermark needed, proceed directly
            jpgFileList = fileJpgList
            launchWorkFlow(serviceItems)
        }
    }

    /**
     * If any workflow item wants application/pdf, the PDF is obtained first and execution
     * continues from its callback. The return inside forEach exits launchWorkFlow itself, so only
     * the first PDF item triggers this and the direct call at the end is skipped. An empty list,
     * or one with no PDF item, runs executeWorkFlowItems right away.
     */
    fun launchWorkFlow(serviceItems: ArrayList<WorkFlowItems>) {
        if (serviceItems.size > 0) {
            // A PDF workflow item needs the PDF before the workflow runs
            serviceItems.forEach { item ->
                if (item.fileFormat == "application/pdf") {
                    if (needTableCreation) {
                        // A table scan reuses the stored PDF at KEY_PDF_PATH. jpgFileList is
                        // replaced by that PDF, so the page images are not part of this run.
                        val pdfPath = arguments?.getString("KEY_PDF_PATH") as String
                        jpgFileList = arrayListOf(createPdfFileDetail(pdfPath))
                        workFlowSharePdf(pdfPath, serviceItems)
                    } else {
                        jpgFileList?.let { images ->
                            val fileName = arguments?.getString(DocScannerConstants.FILE_NAME)!!
                            val selectedQuality = appPref.pictureQuality

                            val pdfGenerator = PdfGenerator(currentActivity!!)
                            pdfGenerator.pictureQuality = selectedQuality

                            val isCacheValid = ShareCacheManager.isCachedWithQuality(selectedQuality, fileName)
                            val shouldGeneratePDF = !isCacheValid || pdfGenerator.isDocumentNameAvailable(fileName)

                            pdfGenerator.generatePdfFile(images, shouldGeneratePDF, fileName,
                                object : PdfGenerator.PdfConversionListener {
                                    // With a generated PDF, the run continues through the size
                                    // check. Without one, the workflow still runs, with whatever
                                    // pdfFileDetail already holds.
                                    override fun onPdfGenerated(pdfFilePath: String?, fileName: String) {
                                        if (pdfFilePath != null) {
                                            workFlowSharePdf(pdfFilePath, serviceItems)
                                        } else {
                                            executeWorkFlowItems(serviceItems)
                                        }
                                    }
                                }, true
                            )
                        }
                    }
                    return
                }
            }
        }
        executeWorkFlowItems(serviceItems)
    }

    /**
     * Checks the PDF against a single limit chosen by the first matching appID in the order 1007,
     * 1000, 1001. For example, items with 1000 and 1001 get only the medium check. pdfFileDetail
     * is set just before execution, and cancelling the dialog leaves the workflow unrun.
     */
    fun workFlowSharePdf(path: String?, serviceItems: ArrayList<WorkFlowItems>) {
        val exceedFileSize = when {
            serviceItems.any { it.appID == 1007 } -> FileUtils.checkSmallFileLimit(path!!).second
            serviceItems.any { it.appID == 1000 } -> FileUtils.checkMediumFileLimit(path!!).second
            serviceItems.any { it.appID == 1001 } -> FileUtils.checkLargeFileLimit(path!!).second
            else -> false
        }
        if (exceedFileSize) {
            showMessageDialog(
                currentActivity!!.resources.getString(R.string.stream_file_limit),
                object : FileExceedListener {
                    override fun onConfirm() {
                        pdfFileDetail = createPdfFileDetail(path!!)
                        executeWorkFlowItems(serviceItems)
                    }
                }
            )
        } else {
            pdfFileDetail = createPdfFileDetail(path!!)
            executeWorkFlowItems(serviceItems)
        }
    }

    /**
     * An item with appID 888 switches to a local copy loop that walks the items in list order and
     * returns without dismissing or using WorkFlowExecution. Otherwise the stored files and
     * selectedWorkFlow go to WorkFlowExecution and the sheet closes.
     */
    fun executeWorkFlowItems(serviceItems: ArrayList<WorkFlowItems>) {
        if (serviceItems.any { it.appID == 888 }) {
            var workFlowName: String? = null
            var isTemplateCreated = false

            for (item in serviceItems) {
                // An item with appID 1008 supplies the naming template, and it must come before an
                // 888 item to affect it. For example, if the template resolves to "Scan", two
                // pages become "Scan(1).jpg" and "Scan(2).jpg" and the PDF becomes "Scan.pdf".
                if (item.appID == 1008) {
                    val folderName = item.folderName
                    if (folderName != null) {
                        workFlowName = TemplateModel(currentActivity!!).resolvePlaceholders(folderName)
                    }
                    isTemplateCreated = true
                } else if (item.appID == 888) {
                    if (isTemplateCreated) {
                        jpgFileList?.forEachIndexed { index, detail ->
                            detail.fileName = "$workFlowName(${index + 1}).jpg"
                        }
                        pdfFileDetail?.fileName = "$workFlowName.pdf"
                    }

                    // folderID is treated as a file-system path and turned into a file URI. Every
                    // page and the PDF, if any, are copied into it.
                    val path = item.folderID
                    val downloadUri = Uri.fromFile(File(path))
                    Log.logInfo("ShareBottomSheet", "Uri down: $downloadUri")
                    val storageUtils = StorageUtils(currentActivity!!)
                    jpgFileList?.forEach { detail ->
                        storageUtils.copyFileToFolder(downloadUri, StorageUtils.fromFile(File(detail.filepath)))
                    }
                    pdfFileDetail?.let {
                        storageUtils.copyFileToFolder(downloadUri, StorageUtils.fromFile(File(it.filepath)))
                    }
                }
            }
            return
        }

        jpgFileList?.let {
            val execution = workFlowServiceExec
            // With no selected workflow nothing is executed, but the sheet is still dismissed
            // below.
            selectedWorkFlow?.let { workFlow ->
                execution.setWorkFlowData(pdfFileDetail, it, workFlow)
                execution.execute()
            }
        }
        dismiss()
    }

    /**
     * Greys out the PDF button and tints the JPG button with the theme's colorPrimary, falling
     * back to red when the attribute is missing. Later taps then share images.
     */
    fun selectJpgType() {
        mBinding.pdfBtn.setTextColor(currentActivity!!.getColor(R.color.zcrm_300))
        mBinding.jpgBtn.setTextColor(ColorUtils.getColorFromAttr(currentActivity!!, R.attr.colorPrimary, Color.RED))
        shareMimeType = TYPE_JPG
    }

    /**
     * Mirror of selectJpgType: the PDF button takes the primary color and later taps build or send
     * a PDF.
     */
    fun selectPdfType() {
        mBinding.jpgBtn.setTextColor(currentActivity!!.getColor(R.color.zcrm_300))
        mBinding.pdfBtn.setTextColor(ColorUtils.getColorFromAttr(currentActivity!!, R.attr.colorPrimary, Color.RED))
        shareMimeType = TYPE_PDF
    }

    /**
     * Called when the view is created and on every local-row tap; it writes the share status flag
     * through UserPreferences.
     */
    fun updateUserPreferences() {
        userPreferences.setShareStatus(1)
    }

    /**
     * Loads the workflow's items and the subscription flag on IO, then continues on Main. A
     * missing workflow feature counts as allowed; a disabled one opens the subscriptions screen
     * instead of running the workflow.
     */
    private fun startWorkFlowAction(workFlow: WorkFlow) {
        selectedWorkFlow = workFlow
        CoroutineScope(Dispatchers.IO).launch {
            val workFlowItems = ArrayList(WorkFlowItemHelper.getWorkFlowItemsByParentId(workFlow.workFlowID.toString()).orEmpty())
            val isWorkFlowAllowed = SubscriptionManager.getInstance(currentActivity!!).workFlowFeature?.featureEnabled ?: true
            withContext(Dispatchers.Main) {
                if (isWorkFlowAllowed) {
                    doWorkFlowProcess(workFlowItems)
                } else {
                    openSubscriptionsActivity()
                }
            }
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing subscriptions activity forward instead of stacking a new
     * one. The extras tell that screen which plan and purchase action to show.
     */
    private fun openSubscriptionsActivity() {
        val j = Intent(currentActivity!!, InAppSubscriptionsActivity::class.java)
        j.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        j.putExtra("planToShow", 1)
        j.putExtra("purchaseAction", "action_workflow")
        startActivityForResult(j, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
    }

    /**
     * Lazy, so its place below the methods that use it does not matter; its first use needs
     * currentActivity.
     */
    private val userPreferences: UserPreferences by lazy { UserPreferences(currentActivity!!) }

    /**
     * StorageListener callbacks are left empty, so the writer's success and failure are not
     * reported from here.
     */
    override fun onSuccess() {}

    override fun onError() {}

    /**
     * Copies to the folder the user picked, checking pdfFileDetail first, then xlsFileDetail, then
     * the page list. Only RESULT_OK is handled. Several pages go through copyFilesToDocumentTree;
     * a single page is copied directly.
     */
    fun onSaveFolderResult(result: Int, intent: Intent?) {
        if (result == Activity.RESULT_OK) {
            val storageUtils = StorageUtils(currentActivity!!)
            if (pdfFileDetail != null) {
                val pdfFilePath = intent?.data
                storageUtils.copyFileToFolder(pdfFilePath!!, StorageUtils.fromFile(File(pdfFileDetail?.filepath ?: "")))
                Log.logDebug("Save folder", "it is pdf file:")
            } else if (xlsFileDetail != null) {
                val xlsFilePath = intent?.data
                storageUtils.copyFileToFolder(xlsFilePath!!, StorageUtils.fromFile(File(xlsFileDetail?.filepath ?: "")))
            } else {
                if (jpgFileList?.isNotEmpty() == true) {
                    if (jpgFileList?.size!! > 1) {
                        val fileName = storageUtils.getFolderName(intent?.data!!)
                        Log.logDebug("Save folder", "it is jpg files:$fileName")
                        // An empty or unreadable folder name only shows a toast, and the copy
                        // below still runs.
                        if (null == fileName || fileName.isEmpty()) {
                            val sdDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            val folder = sdDir.absolutePath
                            Log.logDebug("Save folder", "it is jpg files:" + R.string.folder_has_incompatible_content)
                            Toast.makeText(currentActivity, R.string.folder_has_incompatible_content, Toast.LENGTH_LONG).show()
                        }
                        storageFileWriter.copyFilesToDocumentTree(jpgFileList!!, intent!!.data!!)
                    } else {
                        Log.logDebug("Save folder", "it is single jpg file")
                        jpgFileList?.forEach { detail ->
                            storageUtils.copyFileToFolder(intent?.data!!, StorageUtils.fromFile(File(detail.filepath)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by workFlowSharePdf and by the save-to-Downloads path of saveOrShareSinglePdf; no method
     * in this class resets it. Workflow copies, folder-picker copies and onSaveFolderResult all
     * read it.
     */
    var pdfFileDetail: FileDetail? = null

    fun clearClickedOnCloud() {
        isClickedOnCloud = false
    }

    /**
     * The listener is stored as a ChildShareSheetListener and called from onDismiss.
     */
    fun setFileSheetListener(listener: FileQualityShareSheet) {
        this.fileSheetListener = listener
    }

    /**
     * Shares or saves one PDF according to the tapped row, with the same row ids as
     * launchSharedWithOtherApps. The content URI is built before branching, so pdfFilePath must be
     * non-null on every path. It is called from PDF-generation callbacks, which is why the
     * state-loss-tolerant dismiss is used.
     */
    fun saveOrShareSinglePdf(v: View?, pdfFilePath: String?) {
        val excelUri: Uri = FileProvider.getUriForFile(currentActivity?.baseContext!!, "com.zoho.android.documentscanner.provider", File(pdfFilePath!!))
        when (v?.id) {
            R.id.ll_share_via_other_icon -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareOtherApps)
                val builder = ShareCompat.IntentBuilder(currentActivity!!)
                builder.setType("application/pdf")
                builder.setStream(excelUri)
                val sendIntent: Intent = builder.intent.setAction(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                currentActivity?.startActivity(Intent.createChooser(sendIntent, "Send to "))
                dismissAllowingStateLoss()
            }
            R.id.ll_email_image -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.emailAction)
                shareEmailIntent.sendPdfFile(createPdfFileDetail(pdfFilePath), null)
                dismissAllowingStateLoss()
            }
            else -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.saveToGallery)
                // pdfFileDetail is kept so later folder copies and onSaveFolderResult pick up this
                // PDF. The Downloads name comes from createPdfFileDetail, for example
                // "Receipt.pdf".
                pdfFileDetail = createPdfFileDetail(pdfFilePath)
                val documentName = arguments?.getString(DocScannerConstants.FILE_NAME) ?: "document"
                saveFileToDownloads(currentActivity!!, pdfFilePath, "application/pdf", pdfFileDetail?.fileName ?: "$documentName.pdf", null)
                Toast.makeText(currentActivity, "Saved to Downloads", Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Confirm callback for the over-limit dialog; it runs the share or workflow the user chose to
     * continue.
     */
    interface FileExceedListener {
        fun onConfirm()
    }

    /**
     * Internal format markers compared against shareMimeType, not the MIME types put on intents.
     * The intents themselves use application/pdf, image/jpg and application/vnd.ms-excel.
     */
    companion object {
        const val TYPE_JPG = "image/*"
        const val TYPE_PDF = "text/pdf"
        const val TYPE_XLS = "xls"
    }
}
