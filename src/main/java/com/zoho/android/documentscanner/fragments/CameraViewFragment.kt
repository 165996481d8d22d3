package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BusinessCardExtractionActivity
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.EditBusinessCardDetailsActivity
import com.zoho.android.documentscanner.adapters.DocumentPreviewListAdapter
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.databinding.FragmentCameraViewBinding
import com.zoho.android.documentscanner.edit.editFromCamera.EditFromCameraActivity
import com.zoho.android.documentscanner.interfaces.CameraAnimationListener
import com.zoho.android.documentscanner.scanengine.CapturedImage
import com.zoho.android.documentscanner.scanengine.EngineCameraView
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.PersonName
import com.zoho.android.documentscanner.sync.response.PhoneNumber
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.widgets.ProgressDialogFragment
import com.zoho.scanner.model.BarcodeDataModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.io.Serializable
import java.util.Date

private const val BUSINESS_CARD_LONG_SIDE = 2400

/**
 * 10 seconds.
 */
private const val CAPTURE_SAVE_TIMEOUT_MS = 10_000L

/**
 * The scan screen: the camera preview, its capture controls and settings menu, and the tray of the
 * pages taken so far. Its arguments are CameraViewActivity's extras (folder, document, business
 * card and shortcut flags). Its listeners, callbacks and coroutine steps are the CameraView* and
 * CameraViewFragment* helpers of this package.
 */
class CameraViewFragment : BaseFragment() {
    lateinit var mBinding: FragmentCameraViewBinding

    val appPreferences: AppPreferences get() = preferences

    /** Pages taken in this session, in tray order. */
    val documentPreviewList: ArrayList<Page> = ArrayList()
    lateinit var documentPreviewListAdapter: DocumentPreviewListAdapter

    /** The hosting activity's exit animation; without one the activity just finishes. */
    var animationListener: CameraAnimationListener? = null

    val bitmapUtils: BitmapUtils by lazy { BitmapUtils(mActivity!!) }

    /** The engine camera in the preview frame, between onViewCreated and onDestroyView. */
    internal var engineCameraView: EngineCameraView? = null
    internal val cameraView: EngineCameraView? get() = engineCameraView
    /** The engine camera whose captured page may still be flying to the tray. */
    internal val pendingStandIn: EngineCameraView? get() = engineCameraView

    val mDelayedHandler = Handler(Looper.getMainLooper())
    val delayedHandler: Handler get() = mDelayedHandler

    var folderId: Long = 0L
    var documentId: Long = 0L
    var isCalledFromFolder = false
    var isFromShortcut = false
    var isScanFromShortcut = false
    var isFromWidget = false
    var isNewDocumentSavingProgress = false
    var isExistingNewDocumentSavingProgress = false
    var isDocumentSegmentSelected = false
    var pageOrientation: String? = null
    var pageSize: String? = null
    /** Pages the document has already when this screen adds pages to it. */
    var existingPageListSize = 0
    var isExistingPageEdit = false
    var isBackCard = false
    var businessCardFrontImagePath: String? = null
    var businessCardFrontDetails: Serializable? = null
    var isFromEditClick = false

    /** Pages are added to a document that existed when this screen opened. */
    var isExistingPageSave = false

    /** 0: table scan, 1: document scan, 2: handwriting; this screen scans documents. */
    var savePageType = 1
    var tableDocumentId: Long = 0L
    var tablePage: Page? = null
    var tablePath: String? = null
    var scanTableData: String? = null

    /** Index of the scan type under the selector: 0 document, 1 business card. */
    var cameraMode = 0
    @set:JvmName("setScanTypeProp")
    var scanType = SCAN_TYPE_DOCUMENT
    var isTouchBlocked = false
    var isInProgress = false
    var isBackPressed = false
    @set:JvmName("setPageInTrayProp")
    var isPageInTray = false
    @set:JvmName("setLaunchingActivityProp")
    var isLaunchingActivity = false
    var clickImagePosition = 0
    var clickedPageId: String? = null
    private var selectedItemPosition = -1
    private var isFlashOn = false

    /** QR mode: a contact read from a card's QR code, applied to the card photo taken next. */
    var pendingQrBusinessCardDetails: BusinessCardDetails? = null
    val isQrModeEnabled: Boolean get() = appPreferences.getQrModePreference()
    val isManualCaptureMode: Boolean get() = !appPreferences.isCameraAutoModeEnabled()
    private val isHiSpeedScan: Boolean get() = appPreferences.captureMode() == 1

    /** Page saves still writing files; the tray and the editor wait for them. */
    private val pendingCaptureSaves = ArrayList<Deferred<Boolean>>()
    /** Page files are rendered one page at a time. */
    val saveMutex = Mutex()
    val TAG: String = LOG_TAG
    val logTag: String = LOG_TAG
    private var mProgressDialog: ProgressDialogFragment? = null

    /** The account's server storage; a full storage stops new pages as the page screen does. */
    private val storageViewModel by viewModels<NewStorageViewModel>(FragmentOwnerProducer(this))

    private val pickMultipleMedia =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            UriListCallback(this, 0).onActivityResult(uris)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        animationListener = context as? CameraAnimationListener ?: object : CameraAnimationListener {
            override fun onAnimationEnd() {
                mActivity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        folderId = args.getLong("FolderID", 0L)
        documentId = args.getLong("DocumentID", 0L)
        isCalledFromFolder = args.getBoolean("isCalledFromFolder", false)
        isFromShortcut = args.getBoolean("isFromShortcut", false)
        isScanFromShortcut = args.getBoolean("isScanFromShortcut", false)
        isFromWidget = args.getBoolean("isCalledFromWidget", false)
        isNewDocumentSavingProgress = args.getBoolean("isNewDocumentSavingProgress", false)
        isExistingNewDocumentSavingProgress = args.getBoolean("isExistingNewDocumentSavingProgress", false)
        isDocumentSegmentSelected = args.getBoolean("isDocumentSegmentSelected", false)
        pageOrientation = args.getString("page_orientation")
        pageSize = args.getString("page_size")
        existingPageListSize = args.getInt("PreviewImageListSize", 0)
        isExistingPageEdit = args.getBoolean("AddNewPageToExisting", false)
        isBackCard = args.getBoolean("IS_BACK_CARD", false)
        businessCardFrontImagePath = args.getString("BUSINESS_CARD_FRONT_IMAGE_PATH")
        businessCardFrontDetails = args.getSerializable("BUSINESS_CARD_FRONT_DETAILS")
        isFromEditClick = args.getBoolean("IS_FROM_EDIT_CLICK", false)
        isExistingPageSave = documentId > 0
        // The back of a card is taken as a business card.
        if (isBackCard) {
            scanType = SCAN_TYPE_BUSINESS_CARD
            cameraMode = 1
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentCameraViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpCamera()
        setUpSettingsMenu()
        setAdapter()
        mBinding.centerSelectorView.setItems(scanType, SCAN_TYPES)
        mBinding.centerSelectorView.onItemSelected = { CameraScanCallback(this, 0).invoke(it) }
        mBinding.camPreview.setOnTouchListener(CameraViewFragmentTouchListener(this, requireActivity()))
        mBinding.picture.setOnClickListener(CameraViewClickListener(this, 1))
        mBinding.doneTxt.setOnClickListener(CameraViewClickListener(this, 2))
        mBinding.qrModeChipClose.setOnClickListener(CameraViewClickListener(this, 3))
        mBinding.hiSpeedScanBtn.setOnClickListener(CameraViewClickListener(this, 4))
        mBinding.cameraSettings.setOnClickListener(CameraViewClickListener(this, 5))
        mBinding.languageBtn.setOnClickListener(CameraViewClickListener(this, 0))
        mBinding.galleryBtn.setOnClickListener {
            if (!showStorageLimitDialogIfFull()) checkStoragePermission(CameraViewFragmentOnClick4(this))
        }
        mBinding.closeCam.setOnClickListener { handleBackPress() }
        mBinding.flash.setOnClickListener { setFlash(!isFlashOn) }
        mBinding.tvDeleteAll.setOnClickListener { showDeleteAlert(false) }
        mBinding.documentMenuLayout.editLayout.setOnClickListener {
            hideDocumentItemSettings()
            runAfterPendingSaves(CameraPreviewAction(selectedItemPosition, 0, this))
        }
        mBinding.documentMenuLayout.deleteLayout.setOnClickListener { deleteSelectedPage() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CameraViewFragmentOnViewCreatedCallback(this))
        updateCaptureModeViews()
        hideDocumentList()
        // Pages left in the temp table by an earlier session come back into the tray.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { onViewCreated1() }
    }

    private fun setUpCamera() {
        val camera = EngineCameraView(requireActivity() as CameraViewActivity)
        mBinding.camPreview.addView(camera, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        engineCameraView = camera
        camera.bind(viewLifecycleOwner)
        camera.setImageCaptureCallback(object : EngineCameraView.ImageCallback {
            override fun onImageCaptured(image: CapturedImage) {
                this@CameraViewFragment.onImageCaptured(image)
            }

            override fun onImageFailed(message: String?) {
                this@CameraViewFragment.onImageFailed(message)
            }
        })
        camera.setCaptureStateListener { showProgressBar() }
        camera.setBarcodeResultCallback { CameraScanCallback(this, 1).invoke(it) }
        camera.setDeviceStabilityListener { CameraScanCallback(this, 2).invoke(it) }
        // Hi-speed scan stops detecting after a page until that page leaves the frame.
        camera.setDocumentChangeListener(object : EngineCameraView.DocumentChangeListener {
            override fun onDocumentLeft() {
                camera.enableEdgeDetection()
                mBinding.infoText.visibility = View.GONE
            }

            override fun onDocumentUnchanged() {
            }
        })
        isFlashOn = appPreferences.flash()
        camera.setFlashEnable(isFlashOn)
        updateCameraScanMode()
    }

    /**
     * The settings switches show the stored values; each is set before its listener is attached,
     * so loading a value does not write it back.
     */
    private fun setUpSettingsMenu() {
        val menu = mBinding.cameraSettingsMenu
        menu.autoCaptureSwitch.isChecked = appPreferences.isCameraAutoModeEnabled()
        menu.autoCaptureSwitch.setOnCheckedChangeListener(CameraCheckedListener(this, 0))
        menu.editPageAfterScanSwitch.isChecked = appPreferences.isCropAfterScan()
        menu.editPageAfterScanSwitch.setOnCheckedChangeListener(CameraCheckedListener(this, 1))
        menu.openAppWithCameraSwitch.isChecked = appPreferences.isCameraLaunchPreference()
        menu.openAppWithCameraSwitch.setOnCheckedChangeListener(CameraCheckedListener(this, 2))
        menu.qrModeSwitch.isChecked = appPreferences.getQrModePreference()
        menu.qrModeSwitch.setOnCheckedChangeListener(CameraCheckedListener(this, 3))
        menu.saveToPhotosSwitch.isChecked = appPreferences.getSaveToGalleryPreference()
        menu.saveToPhotosSwitch.setOnCheckedChangeListener(CameraCheckedListener(this, 4))
        mBinding.cameraSettingsLayout.visibility = View.GONE
        menu.root.visibility = View.GONE
        updateQrMode(appPreferences.getQrModePreference())
    }

    private fun setAdapter() {
        documentPreviewListAdapter = DocumentPreviewListAdapter(
            requireActivity() as AppCompatActivity,
            documentPreviewList,
            mBinding.documentListLayout,
            CameraViewFragmentSetAdapter1(this)
        )
        mBinding.documentListLayout.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.documentListLayout.adapter = documentPreviewListAdapter
    }

    override fun onResume() {
        super.onResume()
        engineCameraView?.resume()
        // The auto-capture switch writes only the preference; the camera follows it here and when
        // the settings menu closes.
        updateAutoCaptureState()
    }

    override fun onPause() {
        engineCameraView?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        mDelayedHandler.removeCallbacksAndMessages(null)
        engineCameraView?.release()
        engineCameraView = null
        dismissProgressDialog()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor (request 16) changed, retook or removed temp pages: the tray follows them.
        if (requestCode == EDIT_FROM_CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                syncLatestTempPagesIntoPreviewPages()
                storePagesAndRefresh(null)
            }
        }
    }

    // region capture

    /** The shutter: one capture at a time. */
    fun onCaptureOptionClicked() {
        if (isInProgress || showStorageLimitDialogIfFull()) return
        isInProgress = true
        mBinding.picture.isEnabled = false
        showProgressBar()
        val camera = engineCameraView
        if (camera == null) onImageFailed("Camera not ready") else camera.capture()
    }

    /** True when the server storage is full; the upgrade dialog is then shown instead. */
    fun showStorageLimitDialogIfFull(): Boolean {
        if (!storageViewModel.isStorageLimitReached.value) return false
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.server_out_of_storage_message_live_photo)
            .setCancelable(false)
            .setPositiveButton(R.string.upgrade_now, CameraViewDialogListener(this, 0))
            .setNegativeButton(R.string.cancel, CameraViewDialogListener(this, 1))
            .show()
        return true
    }

    fun onImageCaptured(image: CapturedImage) {
        if (!isAdded) {
            image.deleteStillFile()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (scanType == SCAN_TYPE_BUSINESS_CARD) {
                onImageCaptured1(businessCardImagePath(), image)
            } else if (isHiSpeedScan) {
                processHiSpeedImage(image)
            } else {
                startDocumentFlow(this@CameraViewFragment, image)
            }
        }
    }

    fun onImageFailed(message: String?) {
        Log.logError(TAG, "Capture failed: $message")
        onImageFailed1()
    }

    private fun businessCardImagePath(): String =
        requireContext().filesDir.absolutePath + File.separator + "business_card_" + System.currentTimeMillis() + ".jpg"

    fun showProgressBar() {
        mBinding.photoProgress.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        mBinding.photoProgress.visibility = View.GONE
    }

    fun clearInProgress() {
        isInProgress = false
    }

    /** Barcode mode while QR mode is on, otherwise edge detection for documents and cards. */
    fun updateCameraScanMode() {
        val camera = engineCameraView ?: return
        camera.setBusinessCardMode(scanType == SCAN_TYPE_BUSINESS_CARD)
        if (isQrModeEnabled && pendingQrBusinessCardDetails == null) {
            camera.setCameraMode(EngineCameraView.ScanMode.BARCODE)
        } else {
            camera.setCameraMode(EngineCameraView.ScanMode.EDGE)
            camera.enableEdgeDetection()
        }
        updateAutoCaptureState()
    }

    /** Auto capture follows its switch; hi-speed scan waits for a new page between captures. */
    fun updateAutoCaptureState() {
        val camera = engineCameraView ?: return
        camera.setAutoCapture(appPreferences.isCameraAutoModeEnabled())
        camera.setDocumentChangeGateEnabled(isHiSpeedScan)
    }

    fun setScanType(type: String) {
        scanType = type
        cameraMode = SCAN_TYPES.indexOf(type).coerceAtLeast(0)
        updateCameraScanMode()
    }

    /** Swipes on the preview move the scan-type selector. */
    fun animateCameraModeTabs(mode: Int) {
        if (mode !in SCAN_TYPES.indices) return
        cameraMode = mode
        mBinding.centerSelectorView.setItems(SCAN_TYPES[mode], SCAN_TYPES)
        CameraScanCallback(this, 0).invoke(SCAN_TYPES[mode])
    }

    fun setFlash(on: Boolean) {
        isFlashOn = on
        appPreferences.setFlash(on)
        engineCameraView?.setFlashEnable(on)
    }

    /** Hi-speed scan (capture mode 1) takes page after page without stopping. */
    fun updateCaptureModeViews() {
        mBinding.hiSpeedScanChip.visibility = if (isHiSpeedScan) View.VISIBLE else View.GONE
        updateAutoCaptureState()
    }

    /** QR mode shows its chip and reads barcodes until a contact is found. */
    fun updateQrMode(enabled: Boolean) {
        mBinding.qrModeChip.visibility = if (enabled) View.VISIBLE else View.GONE
        if (!enabled) pendingQrBusinessCardDetails = null
        updateCameraScanMode()
    }

    fun clearPendingQrBusinessCardDetails() {
        pendingQrBusinessCardDetails = null
        updateCameraScanMode()
    }

    // endregion

    // region captured pages

    /**
     * The page's files are named after one timestamp in the app's files folder, as gallery imports
     * are; the temp page mirrors the page so the editor can open it.
     */
    internal fun initCapturedPage(captureMode: Int, page: Page, tempPage: TempPage, image: CapturedImage) {
        val dir = requireContext().filesDir.absolutePath + File.separator
        val time = image.imageID
        page.originalPath = dir + "ori_doc_" + time + ".jpg"
        page.previewPath = dir + "pre_doc_" + time + ".jpg"
        page.originalCroppedImagePath = dir + "ori_cropped_doc_" + time + ".jpg"
        page.markupPath = dir + "markup_doc_" + time + ".png"
        page.cleanupInCroppedPath = dir + "cleanup_cropped_doc_" + time + ".png"
        page.cleanupInOriginalPath = dir + "cleanup_original_doc_" + time + ".png"
        page.originalCroppedMarkupPath = dir + "original_cropped_markup_doc_" + time + ".png"
        page.tempId = time
        page.cropPointsJsonString = image.pointList?.let { points ->
            Gson().toJson(points.map { point ->
                CropPoints().also {
                    it.setXCoordinate(point.x.toDouble())
                    it.setYCoordinate(point.y.toDouble())
                    it.setXFloatCoordinate(point.x)
                    it.setYFloatCoordinate(point.y)
                }
            })
        }
        pageSize?.let { page.pageResizePaperSize = it }
        pageOrientation?.let { page.pageResizeOrientation = it }
        tempPage.tempId = page.tempId
        tempPage.originalPath = page.originalPath
        tempPage.previewPath = page.previewPath
        tempPage.originalCroppedImagePath = page.originalCroppedImagePath
        tempPage.markupPath = page.markupPath
        tempPage.cleanupInCroppedPath = page.cleanupInCroppedPath
        tempPage.cleanupInOriginalPath = page.cleanupInOriginalPath
        tempPage.originalCroppedMarkupPath = page.originalCroppedMarkupPath
        tempPage.cropPointsJsonString = page.cropPointsJsonString
        tempPage.imageFilterType = page.imageFilterType
        tempPage.pageResizePaperSize = page.pageResizePaperSize
        tempPage.pageResizeOrientation = page.pageResizeOrientation
    }

    /** Starts writing the page's files; the save is pending until it completes. */
    internal fun startPageSave(page: Page, tempPage: TempPage, image: CapturedImage): Deferred<Boolean> {
        val save = lifecycleScope.async(Dispatchers.IO) {
            saveCapturedPage(tempPage, image, page.imageFilterType, page)
        }
        pendingCaptureSaves.add(save)
        save.invokeOnCompletion { mDelayedHandler.post { removePendingCaptureSave(this, save) } }
        return save
    }

    /** False when the save failed or took longer than CAPTURE_SAVE_TIMEOUT_MS. */
    suspend fun awaitPageSave(save: Deferred<Boolean>): Boolean =
        withTimeoutOrNull(CAPTURE_SAVE_TIMEOUT_MS) { save.await() } ?: false

    suspend fun awaitPendingCaptureSaves() {
        for (save in ArrayList(pendingCaptureSaves)) awaitPageSave(save)
    }

    /** Runs [action] on the main thread once every pending page save has finished. */
    fun runAfterPendingSaves(action: () -> Any?) {
        viewLifecycleOwner.lifecycleScope.launch {
            awaitPendingCaptureSaves()
            action()
        }
    }

    fun updatePageCounter() {
        mBinding.doneTxt.text = getString(R.string.camera_done_count, documentPreviewList.size)
    }

    /** The editor opens on the new pages when "edit page after scan" is on. */
    fun openEditorAfterScan() {
        if (!appPreferences.isCropAfterScan() || isHiSpeedScan) return
        runAfterPendingSaves {
            val intent = Intent(requireContext(), EditFromCameraActivity::class.java)
            intent.putExtra("isFromCameraOrGallery", true)
            val options = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.activity_enter_from_left, R.anim.activity_exit_to_right)
            startActivityForResult(intent, EDIT_FROM_CAMERA_REQUEST, options.toBundle())
        }
    }

    fun showDocumentList() {
        mBinding.documentListLayout.visibility = View.VISIBLE
        mBinding.doneTxt.visibility = View.VISIBLE
        mBinding.tvDeleteAll.visibility = View.VISIBLE
        updatePageCounter()
    }

    fun hideDocumentList() {
        mBinding.documentListLayout.visibility = View.GONE
        mBinding.doneTxt.visibility = View.GONE
        mBinding.tvDeleteAll.visibility = View.GONE
        hideDocumentItemSettings()
    }

    fun setPageInTray(inTray: Boolean) {
        isPageInTray = inTray
        if (inTray) showDocumentList()
    }

    fun resetPageTray() {
        isPageInTray = false
    }

    /** Shows the document item hint once, the first time a page reaches the tray. */
    fun scheduleDocumentItemTooltip() {
        if (appPreferences.isDocumentItemTooltipShown()) return
        mDelayedHandler.postDelayed({
            if (isAdded) {
                Toast.makeText(requireContext(), R.string.camera_document_item_tooltip, Toast.LENGTH_LONG).show()
                appPreferences.markDocumentItemTooltipShown()
            }
        }, 500L)
    }

    fun setClickItemPosition(position: Int) {
        clickImagePosition = position
    }

    fun setClickItemPositionByPageId(pageId: String) {
        clickedPageId = pageId
    }

    fun showDocumentItemSettings(position: Int, page: Page) {
        selectedItemPosition = position
        clickedPageId = page.unique_name
        mBinding.documentItemSettingsLayout.visibility = View.VISIBLE
        mBinding.documentMenuLayout.root.visibility = View.VISIBLE
    }

    fun hideDocumentItemSettings() {
        mBinding.documentItemSettingsLayout.visibility = View.GONE
        mBinding.documentMenuLayout.root.visibility = View.GONE
    }

    /** The page chosen in the tray leaves it, with its files and its temp page. */
    private fun deleteSelectedPage() {
        hideDocumentItemSettings()
        val position = selectedItemPosition
        if (position !in documentPreviewList.indices) return
        val page = documentPreviewList.removeAt(position)
        documentPreviewListAdapter.notifyItemRemoved(position)
        updatePageCounter()
        if (documentPreviewList.isEmpty()) hideDocumentList()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            page.tempId?.let { TempPageHelper.deleteTempPage(it) }
            deletePageFiles(page)
        }
    }

    /** Removes the files of a page that was taken here and is being discarded. */
    fun deletePageFiles(page: Page) {
        for (path in listOf(
            page.originalPath, page.previewPath, page.originalCroppedImagePath, page.markupPath,
            page.originalCroppedMarkupPath, page.cleanupInCroppedPath, page.cleanupInOriginalPath
        )) {
            if (path.isNotEmpty()) File(path).delete()
        }
    }

    /**
     * The editor works on the temp pages: their paths, crop, filter and size come back to the
     * tray pages, and tray pages whose temp page the editor removed leave the tray.
     */
    suspend fun syncLatestTempPagesIntoPreviewPages() {
        val tempPages = TempPageHelper.getAllTempPages().associateBy { it.tempId }
        withContext(Dispatchers.Main) {
        val removed = ArrayList<Page>()
        for (page in documentPreviewList) {
            val id = page.tempId ?: continue
            val tempPage = tempPages[id]
            if (tempPage == null) {
                removed.add(page)
                continue
            }
            page.originalPath = tempPage.originalPath
            page.previewPath = tempPage.previewPath
            page.originalCroppedImagePath = tempPage.originalCroppedImagePath
            page.markupPath = tempPage.markupPath
            page.cleanupInCroppedPath = tempPage.cleanupInCroppedPath
            page.cleanupInOriginalPath = tempPage.cleanupInOriginalPath
            page.originalCroppedMarkupPath = tempPage.originalCroppedMarkupPath
            page.cropPointsJsonString = tempPage.cropPointsJsonString
            page.imageFilterType = tempPage.imageFilterType
            page.rotateDegrees = tempPage.rotateDegrees
            page.pageBrightness = tempPage.pageBrightness
            page.pageContrast = tempPage.pageContrast
            page.pageResizeRatioJsonString = tempPage.pageResizeRatioJsonString
            page.pageResizePaperSize = tempPage.pageResizePaperSize
            page.pageResizeOrientation = tempPage.pageResizeOrientation
        }
        if (removed.isNotEmpty()) {
            documentPreviewList.removeAll(removed.toSet())
        }
        }
    }

    // endregion

    // region gallery

    fun launchMediaPicker() {
        pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun handlePickedPhotos(uris: List<Uri>) {
        if (uris.isEmpty() || !isAdded) return
        showProgressDialog()
        // A business card comes from its first picked image and goes to recognition.
        if (scanType == SCAN_TYPE_BUSINESS_CARD) {
            val activity = requireActivity()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val path = activity.contentResolver.openInputStream(uris[0])?.let { CameraViewFragmentBusinessCardImagePath(it, this@CameraViewFragment).run() }
                dismissProgressDialog()
                if (path != null) withContext(Dispatchers.Main) { launchBusinessCardActivity(path) }
            }
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { onPhotoPickerResult1(uris) }
    }

    /**
     * One gallery image becomes a tray page with its temp page; a single image then opens the
     * editor when "edit page after scan" is on.
     */
    suspend fun proceedWithImageFilter(uri: Uri, isSingleImage: Boolean) {
        val activity = requireActivity()
        val input = activity.contentResolver.openInputStream(uri) ?: return
        val (page, _) = CameraViewFragmentSetResizedGalleryImageToDirectory2(this, activity, input).run()
        pageSize?.let { page.pageResizePaperSize = it }
        pageOrientation?.let { page.pageResizeOrientation = it }
        val tempPage = TempPage(
            tempId = page.tempId,
            originalPath = page.originalPath,
            previewPath = page.previewPath,
            originalCroppedImagePath = page.originalCroppedImagePath,
            markupPath = page.markupPath,
            cleanupInCroppedPath = page.cleanupInCroppedPath,
            cleanupInOriginalPath = page.cleanupInOriginalPath,
            originalCroppedMarkupPath = page.originalCroppedMarkupPath,
            pageResizePaperSize = page.pageResizePaperSize,
            pageResizeOrientation = page.pageResizeOrientation
        )
        withContext(Dispatchers.Main) {
            documentPreviewList.add(page)
            documentPreviewListAdapter.notifyItemInserted(documentPreviewList.size - 1)
            setPageInTray(true)
        }
        if (isSingleImage) {
            withContext(Dispatchers.Main) { CameraViewFragmentTempPageSaver(this@CameraViewFragment, TempPageHelper, tempPage).run() }
        } else {
            CameraViewFragmentTempPageBackgroundSaver(TempPageHelper, tempPage).run()
        }
    }

    fun showProgressDialog() {
        if (isAdded && (mProgressDialog == null || !mProgressDialog!!.isAdded)) {
            val dialogFragment = ProgressDialogFragment()
            val arguments = Bundle()
            arguments.putString("arg_message", getString(R.string.please_wait))
            dialogFragment.arguments = arguments
            mProgressDialog = dialogFragment
            dialogFragment.show(parentFragmentManager, "progress_dialog")
        }
    }

    /** Callable from any thread; the dialog is dismissed on the main thread. */
    fun dismissProgressDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mDelayedHandler.post { dismissProgressDialog() }
            return
        }
        mProgressDialog?.dismissAllowingStateLoss()
        mProgressDialog = null
    }

    // endregion

    // region business cards

    /** The card photo goes to recognition; the back of a card carries the front along. */
    fun launchBusinessCardActivity(imagePath: String) {
        if (!isAdded) return
        val intent = Intent(requireContext(), BusinessCardExtractionActivity::class.java)
        if (isBackCard) {
            intent.putExtra("IS_BACK_CARD", true)
            intent.putExtra("BUSINESS_CARD_BACK_IMAGE_PATH", imagePath)
            intent.putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", businessCardFrontImagePath)
            intent.putExtra("BUSINESS_CARD_FRONT_DETAILS", businessCardFrontDetails)
            intent.putExtra("IS_FROM_EDIT_CLICK", isFromEditClick)
            if (isFromEditClick) intent.putExtra("DocumentID", documentId)
        } else {
            intent.putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", imagePath)
        }
        if (folderId != 0L) {
            intent.putExtra("FolderID", folderId)
            intent.putExtra("isCalledFromFolder", isCalledFromFolder)
        }
        clearInProgress()
        hideProgressBar()
        mBinding.picture.isEnabled = true
        startActivity(intent)
    }

    /** A card whose details came from its QR code skips recognition. */
    fun openEditBusinessCardActivity(imagePath: String, details: BusinessCardDetails) {
        val intent = Intent(requireContext(), EditBusinessCardDetailsActivity::class.java)
        intent.putExtra("IS_FROM_QR_MODE", true)
        intent.putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", imagePath)
        intent.putExtra("BUSINESS_CARD_FRONT_DETAILS", details)
        if (folderId != 0L) {
            intent.putExtra("FolderID", folderId)
            intent.putExtra("isCalledFromFolder", isCalledFromFolder)
        }
        startActivity(intent)
    }

    /** Re-enables capture after the QR card editor has opened. */
    fun finishListenerSetup() {
        clearInProgress()
        hideProgressBar()
        if (isAdded) mBinding.picture.isEnabled = true
    }

    // endregion

    // region back and save

    /** Back closes an open menu first; with pages in the tray it asks before discarding them. */
    fun handleBackPress() {
        when {
            mBinding.documentItemSettingsLayout.visibility == View.VISIBLE -> hideDocumentItemSettings()
            mBinding.cameraSettingsLayout.visibility == View.VISIBLE -> onCameraSettingsClicked(this)
            documentPreviewList.isNotEmpty() -> showDeleteAlert(true)
            else -> {
                isBackPressed = true
                lifecycleScope.launch(Dispatchers.IO) { finishOnBackPressed() }
            }
        }
    }

    /** Discards every tray page; with [finishActivity] the screen closes afterwards. */
    fun showDeleteAlert(finishActivity: Boolean) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.discard_document_header)
            .setMessage(R.string.discard_document_desc)
            .setPositiveButton(R.string.discard_document_discard_cta_text, FragmentDialogListener(this, finishActivity))
            .setNegativeButton(R.string.discard_document_cancel_cta_text, null)
            .show()
    }

    /**
     * Done: the storage grant decides whether copies also go to the gallery; the tray pages then
     * become the pages of the document (a new one, or the one this screen adds pages to).
     */
    suspend fun handleCameraPermission(isGranted: Boolean) {
        if (documentPreviewList.isEmpty()) return
        withContext(Dispatchers.IO) {
            val existing = if (documentId > 0) documentHelper.getDocumentById(documentId) else null
            val document = existing ?: createDocument()
            savePagesToDocument(document, existing == null, isGranted && appPreferences.getSaveToGalleryPreference())
        }
    }

    private fun createDocument(): Document {
        val context = requireContext()
        val name = localPreferences.getNameTemplate()?.let { TemplateModel(context).resolvePlaceholders(it) }
            ?: getString(R.string.document)
        val document = DocumentHelper.createDocument(context, name, if (isCalledFromFolder) folderId else 0L)
        StorageUtils.getInstance().createFolder(StorageUtils.getTargetDrive(), document.uniqueName)
        documentHelper.insertDocument(document)
        return document
    }

    /** A tray page becomes a page of the document and is queued for sync. */
    fun attachPageToDocument(page: Page, document: Document) {
        page.documentId = document._id
        page.modifiedDate = Date()
        pageHelper.savePage(page)
        page._id?.let { createSyncRecord("PAGE", it, 1000) }
    }

    fun setLaunchingActivity(launching: Boolean) {
        isLaunchingActivity = launching
    }

    // endregion

    companion object {
        const val LOG_TAG = "CameraViewFragment"
        const val SCAN_TYPE_DOCUMENT = "Document"
        const val SCAN_TYPE_BUSINESS_CARD = "Business card"
        val SCAN_TYPES = listOf(SCAN_TYPE_DOCUMENT, SCAN_TYPE_BUSINESS_CARD)
        const val EDIT_FROM_CAMERA_REQUEST = 16

        @JvmStatic
        fun binding(fragment: CameraViewFragment): FragmentCameraViewBinding = fragment.mBinding

        @JvmStatic
        fun documentPreviewAdapter(fragment: CameraViewFragment): DocumentPreviewListAdapter = fragment.documentPreviewListAdapter

        @JvmStatic
        internal fun engineCameraView(fragment: CameraViewFragment): EngineCameraView? = fragment.engineCameraView

        /** Pages are being added to a document that is itself still being saved as new. */
        @JvmStatic
        fun isNewDoc(fragment: CameraViewFragment): Boolean = fragment.isExistingNewDocumentSavingProgress

        @JvmStatic
        internal fun fillPageDetails(captureMode: Int, page: Page, tempPage: TempPage, fragment: CameraViewFragment, image: CapturedImage) =
            fragment.initCapturedPage(captureMode, page, tempPage, image)

        @JvmStatic
        internal fun initCapturedPage(captureMode: Int, page: Page, tempPage: TempPage, fragment: CameraViewFragment, image: CapturedImage) =
            fragment.initCapturedPage(captureMode, page, tempPage, image)

        @JvmStatic
        internal fun savePageAsync(captureMode: Int, page: Page, tempPage: TempPage, fragment: CameraViewFragment, image: CapturedImage): Deferred<Boolean> =
            fragment.startPageSave(page, tempPage, image)

        @JvmStatic
        internal fun saveCapturedPage(captureMode: Int, page: Page, tempPage: TempPage, fragment: CameraViewFragment, image: CapturedImage): Deferred<Boolean> =
            fragment.startPageSave(page, tempPage, image)

        @JvmStatic
        suspend fun awaitSaveResult(fragment: CameraViewFragment, save: Deferred<Boolean>): Boolean = fragment.awaitPageSave(save)

        @JvmStatic
        fun removePendingCaptureSave(fragment: CameraViewFragment, save: Deferred<*>) {
            fragment.pendingCaptureSaves.remove(save)
        }

        /** A page reached the tray: the shutter is free again. */
        @JvmStatic
        fun onPageAdded(fragment: CameraViewFragment) {
            fragment.clearInProgress()
            fragment.hideProgressBar()
            fragment.setPageInTray(true)
        }

        @JvmStatic
        fun refreshDocumentPreview(fragment: CameraViewFragment) = fragment.updatePageCounter()

        @JvmStatic
        fun onDocumentFlowFinished(fragment: CameraViewFragment) = fragment.openEditorAfterScan()

        /** Edit page after scan: read when a capture is saved. */
        @JvmStatic
        fun onCameraSwitchChecked(fragment: CameraViewFragment, button: CompoundButton, checked: Boolean) {
            fragment.appPreferences.setCropAfterScan(checked)
        }

        /** QR mode: stored, and the screen switches to or from it at once. */
        @JvmStatic
        fun onCameraToggleChecked(fragment: CameraViewFragment, button: CompoundButton, checked: Boolean) {
            fragment.appPreferences.setQrModePreference(checked)
            fragment.updateQrMode(checked)
        }

        /**
         * The delete-all alert's confirm button: the tray pages are discarded; with flag the
         * screen then closes.
         */
        @JvmStatic
        fun onOptionDialogClicked(fragment: CameraViewFragment, flag: Boolean, dialog: DialogInterface) {
            dialog.dismiss()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                deleteAllPages(fragment, flag)
                // The discarded pages must not come back as a backup on the next scan.
                TempPageHelper.clearTempPages()
            }
        }

        /** Done: storage is asked for (gallery copies), then the pages are saved. */
        @JvmStatic
        fun onPreviewActionClicked(fragment: CameraViewFragment) {
            if (fragment.documentPreviewList.isEmpty() || fragment.isInProgress) return
            fragment.checkStoragePermission(PermissionResultListener(fragment))
        }

        /** The QR chip's close button turns QR mode off through its switch. */
        @JvmStatic
        fun onQrScannerClicked(fragment: CameraViewFragment) {
            fragment.mBinding.cameraSettingsMenu.qrModeSwitch.isChecked = false
        }

        /** Hi-speed scan on or off (capture mode 1 or 0). */
        @JvmStatic
        fun onCaptureModeClicked(fragment: CameraViewFragment) {
            fragment.appPreferences.setCaptureMode(if (fragment.isHiSpeedScan) 0 else 1)
            fragment.updateCaptureModeViews()
        }

        /** Opens or closes the settings menu; closing it applies the auto-capture switch. */
        @JvmStatic
        fun onCameraSettingsClicked(fragment: CameraViewFragment) {
            val layout = fragment.mBinding.cameraSettingsLayout
            val open = layout.visibility != View.VISIBLE
            layout.visibility = if (open) View.VISIBLE else View.GONE
            fragment.mBinding.cameraSettingsMenu.root.visibility = if (open) View.VISIBLE else View.GONE
            if (!open) fragment.updateAutoCaptureState()
        }

        /** The app's page in the system settings, as the camera permission dialog opens it. */
        @JvmStatic
        fun onOpenSettingsClicked(fragment: CameraViewFragment) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onStorageDialogDismissed(fragment: CameraViewFragment, dialog: DialogInterface) {
            dialog.dismiss()
        }

        @JvmStatic
        fun displayInfoText(fragment: CameraViewFragment, text: String) {
            if (!fragment.isAdded) return
            fragment.mBinding.infoText.visibility = View.VISIBLE
            fragment.mBinding.infoText.text = text
        }

        @JvmStatic
        fun updateInfoText(fragment: CameraViewFragment, text: String) = displayInfoText(fragment, text)

        /** The engine's stability hint: the text asks to hold still while the camera moves. */
        @JvmStatic
        fun updateInfoText(fragment: CameraViewFragment, isStable: Boolean) {
            if (!fragment.isAdded || fragment.isInProgress) return
            if (isStable) {
                fragment.mBinding.infoText.visibility = View.GONE
            } else {
                displayInfoText(fragment, fragment.getString(R.string.camera_hold_steady))
            }
        }

        /**
         * QR mode: a contact card's QR code fills the card details; the card photo is taken next.
         * Any other code is shown as it reads.
         */
        @JvmStatic
        fun handleBarcodeResult(fragment: CameraViewFragment, result: BarcodeDataModel) {
            if (!fragment.isAdded || !fragment.isQrModeEnabled) return
            val contact = result.barcodeContactInfoData
            if (contact == null) {
                displayInfoText(fragment, result.content ?: "")
                return
            }
            val name = contact.names?.firstOrNull()?.trim() ?: ""
            fragment.pendingQrBusinessCardDetails = BusinessCardDetails(
                companyName = contact.org?.let { listOf(it) },
                emailId = contact.email?.toList(),
                fullAddress = contact.address?.joinToString(", "),
                jobTitle = contact.title?.let { listOf(it) },
                personName = PersonName(firstName = name.substringBefore(' '), lastName = name.substringAfter(' ', "")),
                phoneNumber = contact.phoneNumber?.map { PhoneNumber(number = it) },
                website = contact.website?.toList()
            )
            fragment.scanType = SCAN_TYPE_BUSINESS_CARD
            fragment.mBinding.centerSelectorView.setItems(SCAN_TYPE_BUSINESS_CARD, SCAN_TYPES)
            fragment.updateCameraScanMode()
            displayInfoText(fragment, fragment.getString(R.string.camera_qr_card_found))
        }
    }
}

/** Runs on the main thread once the tray pages are discarded. */
fun finishDeleteAlert(fragment: CameraViewFragment, finishActivity: Boolean) {
    CameraViewFragmentDeleteAlertAction(fragment, finishActivity).run()
    if (fragment.isAdded) {
        fragment.documentPreviewListAdapter.notifyDataSetChanged()
        fragment.hideDocumentList()
    }
}
