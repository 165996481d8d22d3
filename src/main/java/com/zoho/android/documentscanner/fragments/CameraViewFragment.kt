package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.FragmentCameraViewBinding
import com.zoho.android.documentscanner.interfaces.CameraAnimationListener
import com.zoho.android.documentscanner.utils.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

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

    /** The hosting activity's exit animation, when it has one. */
    var animationListener: CameraAnimationListener? = null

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
    var isFromEditClick = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        animationListener = context as? CameraAnimationListener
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
        isFromEditClick = args.getBoolean("IS_FROM_EDIT_CLICK", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentCameraViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSettingsMenu()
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
        updateQrMode(appPreferences.getQrModePreference())
    }

    /** QR mode shows its chip; its close button turns the mode off through the switch. */
    fun updateQrMode(enabled: Boolean) {
        mBinding.qrModeChip.visibility = if (enabled) View.VISIBLE else View.GONE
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

    companion object {
        @JvmStatic
        fun binding(fragment: CameraViewFragment): FragmentCameraViewBinding = fragment.mBinding

        /** Pages are being added to a document that is itself still being saved as new. */
        @JvmStatic
        fun isNewDoc(fragment: CameraViewFragment): Boolean = fragment.isExistingNewDocumentSavingProgress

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
            fragment.lifecycleScope.launch(Dispatchers.IO) { deleteAllPages(fragment, flag) }
        }
    }
}

/** Runs on the main thread once the tray pages are discarded. */
fun finishDeleteAlert(fragment: CameraViewFragment, finishActivity: Boolean) {
    CameraViewFragmentDeleteAlertAction(fragment, finishActivity).run()
}
