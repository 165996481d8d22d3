package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ActionClickListener
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.CameraTooltipHelper
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.sign.sdk.fragment.ZSSDKCreateOrganizationDialogFragment
import app.dispatch3.ModeDispatcher
import java.text.SimpleDateFormat
import java.util.Locale

class PageEditFragment : BaseFragment(), DocImagePagerAdapter.PagerListener,
    View.OnClickListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {
    /**
     * The host activity must be a NewDocumentEditActivity, or the first access throws
     * ClassCastException.
     */
    private val docEditActivity: NewDocumentEditActivity by lazy { requireActivity() as NewDocumentEditActivity }

    private var mDocumentId: Long = 0
    private var mFolderId: Long = 0
    private var docReminder: Reminder? = null
    private var isNewDocument = false
    private var isExistingNewDocument = false
    private lateinit var document: Document
    private var tooltipHelper: CameraTooltipHelper? = null
    private val tooltipHandler = Handler(Looper.getMainLooper())
    private var bottomOptionsTooltipRunnable: Runnable? = null
    /**
     * -1 means no page limit is enforced when adding pages.
     */
    private var totalNumOfImagesPerDoc = -1
    private val storageViewModel: NewStorageViewModel by activityViewModels()
    /**
     * 1-based page number, as opposed to the 0-based currentPagePosition.
     */
    private var currentPage = 1
    private lateinit var documentImageAdapter: DocImagePagerAdapter

    override fun onAttachFragment(childFragment: Fragment) {
        // Runs again when a dialog is re-attached after recreation, so the listener is set again
        // each time.
        if (childFragment is ZSSDKCreateOrganizationDialogFragment) {
            childFragment.setListener(OrganizationCreatedListener(this))
        }
        super.onAttachFragment(childFragment)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_add_doc_page -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_ADD.pageAdd)
                // Server storage is full: offer an upgrade instead of adding a page
                if(storageViewModel.isStorageLimitReached.value!!) {
                    val builder = AlertDialog.Builder(
                        requireContext(),
                        R.style.AlertDialogTheme
                    )
                    builder.setMessage(resources.getString(R.string.server_out_of_storage_message_live_photo))
                        .setCancelable(false)
                        .setPositiveButton(
                            resources.getString(R.string.upgrade_now),
                            PageEditDialogClickListener(0, this)
                        )
                        .setNegativeButton(
                            resources.getString(R.string.cancel),
                            CancelDialogClickListener(0)
                        )
                    val alert = builder.create()
                    alert.show()
                    return
                }
                // If we have more pages than permissible - show toast
                if (totalNumOfImagesPerDoc >= 0 && docImageList.size >= totalNumOfImagesPerDoc) {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(
                            R.string.msg_max_page_crossed,
                            totalNumOfImagesPerDoc.toString()
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Signed documents are not modified here. Adding a page shows the warning and
                    // stops instead.
                    if(document.isSigned){
                        showSignedDocumentWarning()
                        return
                    }
                    // Passed on so the camera screen knows this document is still being saved as
                    // new. The plain new-document flag is always false from here.
                    val isExistingNewDocumentSavingInProgress =
                        (isNewDocument || isExistingNewDocument)
                    val intent = Intent(mActivity, CameraViewActivity::class.java)
                    intent.putExtra("DocumentID", mDocumentId)
                    intent.putExtra("FolderID", mFolderId)
                    intent.putExtra("page_orientation", document.documentResizeOrientation)
                    intent.putExtra("page_size", document.documentResizePaperSize)
                    intent.putExtra("isCalledFromFolder", docEditActivity.isCalledFromFolder())
                    intent.putExtra("isCalledFromWidget", docEditActivity.isFromWidget())
                    intent.putExtra("isNewDocumentSavingProgress", false)
                    intent.putExtra(
                        "isExistingNewDocumentSavingProgress",
                        isExistingNewDocumentSavingInProgress
                    )
                    intent.putExtra("PreviewImageListSize", docImageList.size)
                    intent.putExtra("AddNewPageToExisting", true)
                    startActivity(intent)
                }
            }

            R.id.iv_markup -> {
                for (page in docImageList) {
                    // An empty originalPath marks a page that is still being processed. A single
                    // such page blocks markup for the whole document.
                    if (page.originalPath.isEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.pages_still_processing),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                if(document.isSigned){
                    showSignedDocumentWarning()
                    return
                }
                // Check if we have valid pages before attempting to open markup view
                if (documentImageAdapter.itemCount == 0 || currentPagePosition >= documentImageAdapter.itemCount) {
                    Log.logError("PageEditFragment","Cannot open markup view - no pages loaded")
                    return
                }
                
                // This local shadows the currentPage field. It holds the adapter page at
                // currentPagePosition, not the 1-based counter.
                val currentPage = documentImageAdapter.getPage(currentPagePosition)
                if (currentPage == null) {
                    Log.logError("PageEditFragment","Cannot open markup view - current page is null")
                    return
                }
                
                // Returns without any message if the preview file is missing on disk.
                if (!FileUtils.fileExists(currentPage.previewPath)) return
                val intent = Intent(mActivity, EditFromPreviewActivity::class.java)
                intent.putExtra("selectedPagePosition", currentPagePosition)
                intent.putExtra("DocumentID", document._id)
                // The result comes back tagged with request code 402, so the code that handles it
                // must use the same number.
                startActivityForResult(intent, 402)
                // Called straight after starting the activity so the slide animation replaces the
                // default transition.
                mActivity?.overridePendingTransition(
                    R.anim.anim_slide_left_enter,
                    R.anim.anim_slide_left_exit
                )
            }

            R.id.new_layout_re_crop_doc_signature -> {
                if (ZLoginHelper.isSignedIn(requireContext())) {
                    // The sign feature may be null before subscription data loads, and null is
                    // treated like disabled.
                    if (subscriptionManager.signDocumentsFeature != null && subscriptionManager.signDocumentsFeature!!.featureEnabled) {
                        Analytics.trackEvent(ZAEvents.E_SIGN.documentSign)
                        startSignDocument()
                        return
                    } else {
                        openSubscriptionActivity(1, "action_sign")
                        return
                    }

                } else {
                    launchLogin()
                    return
                }
            }

            R.id.new_layout_re_crop_doc_ocr -> {
                if(ZLoginHelper.isSignedIn(requireContext())){
                    val docActivity = activity as? NewDocumentEditActivity
                    docActivity?.showOcrTab()
                }
                else{
                    launchLogin()
                }
            }
            R.id.new_layout_re_crop_share -> {
                // Cancels any pending tooltip and marks it as shown, so it does not appear over
                // the share sheet or come back later.
                bottomOptionsTooltipRunnable?.let { tooltipHandler.removeCallbacks(it) }
                bottomOptionsTooltipRunnable = null
                if (tooltipHelper?.isShowing() == true) {
                    tooltipHelper?.dismiss(true)
                }
                appPref.setBottomOptionsTooltipShown()

                val newShareBottomSheet = NewShareBottomSheet()
                val bundle = Bundle()
                bundle.putString("DocumentName", document.documentName)
                bundle.putLong("DocumentID", document._id)
                bundle.putBoolean("isPageShared", false)
                bundle.putString("FILE_SIZE", document.sizeOfFiles)
                newShareBottomSheet.arguments = bundle
                newShareBottomSheet.show(parentFragmentManager, "newShareBottomSheet")
            }

            R.id.iv_back -> {
                mActivity?.onBackPressed()
            }

            R.id.cyour_more_option_menu -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.moreAction)
                val popup = PopupMenu(requireContext(), view)
                val documentOptionsPopUpMenu = popup.menuInflater
                val  menu = popup.menu
                documentOptionsPopUpMenu.inflate(R.menu.preview_page_overflow_menu, menu)
                val deletePageMenuId = menu.findItem(R.id.deletePageMenuId)
                // Delete is offered only when there are at least two pages, so this menu can never
                // remove the last one.
                deletePageMenuId?.setVisible(docImageList.size > 1)
                // On tablets, sign and insert are also placed in the overflow menu.
                if (DisplayUtils.isTablet(requireContext())) {
                    menu.findItem(R.id.new_layout_re_crop_doc_signature).setVisible(true)
                    menu.findItem(R.id.insertPageMenuID).setVisible(true)
                }
                val protectFileMenu = menu.findItem(R.id.protectFileMenu)
                if (document.locked) protectFileMenu.setTitle(getString(R.string.unprotect_file)) else protectFileMenu.setTitle(
                    getString(R.string.protect_file)
                )
                val setReminderOption = menu.findItem(R.id.setReminderMenuID)
                val scheduledTime: String = if (docReminder != null) {
                    // A reminder without a reminder_time throws here.
                    val date = docReminder!!.reminder_time!!
                    val pattern = "dd-MMM-yyyy hh:mm a"
                    // 12-hour format with an AM/PM marker, using the device locale for month
                    // names.
                    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                    simpleDateFormat.format(date)
                } else {
                    getString(R.string.no_reminder_added)
                }
                setReminderOption.title = scheduledTime
                val clearLocalName = menu.findItem(R.id.clearLocalCopyId)
                var spannableString: SpannableString
                if (appPref.isLocalCopyCleared()) {
                    spannableString = SpannableString(getString(R.string.make_available_offline))
                } else {
                    spannableString = SpannableString(getString(R.string.remove_local_copies))
                }
                // Colours the whole title red. The flags value of 0 applies no special span
                // behaviour.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    spannableString.length,
                    0
                )
                clearLocalName.setTitle(spannableString)
                clearLocalName.icon?.setTint(Color.RED)
                popup.setOnMenuItemClickListener(FragmentMenuCallback(this, 0))
                popup.setOnDismissListener(ModeDispatcher(20))
                popup.show()
                return
            }
            R.id.ocr_options_layout -> {

                // currentPage counts from 1 while the adapter list counts from 0, so page 1 reads
                // pages[0]. A currentPage of 0 or above the page count would throw here.
                val prevOcrPageType =
                    documentImageAdapter.pages[currentPage - 1].ocrPageType

                val items = arrayOf(
                    getString(R.string.document),
                    getString(R.string.table),
                    getString(R.string.hand_written),
                    getString(R.string.receipt),
                    getString(R.string.business_card),
                    getString(R.string.form),
                    getString(R.string.id_card),
                    getString(R.string.others)
                )

                // Must stay in the same order as items, since the chosen index is used for both
                // arrays. "handwriting" is at index 2, matching hand_written.
                val ocr_value = arrayOf(
                    "document",
                    "table",
                    "handwriting",
                    "receipt",
                    "business_card",
                    "form",
                    "id_card",
                    "other"
                )

                // indexOf gives -1 when the stored type is null or not in the list, and -1 makes
                // the dialog open with no item checked.
                var checkedItem = ocr_value.indexOf(prevOcrPageType)

                val mBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                mBuilder.setTitle(getString(R.string.text_recognition_type))
                mBuilder.setSingleChoiceItems(
                    items,
                    checkedItem,
                    ActionClickListener(checkedItem, this)
                )

                mBuilder.setNegativeButton(android.R.string.cancel, null)

                val mDialog = mBuilder.create()
                mDialog.show()

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any existing items first so the menu ends up with only page_edit_menu's items.
        menu.clear()
        inflater.inflate(R.menu.page_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

}
