package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TextOcrServiceActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.ProgressDialogFragment
import app.dispatch3.ModeDispatcher
import listeners.PageMenuItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {
    private lateinit var mBinding: FragmentPageEditBinding
    private var savedTitle: String? = null
    private var mDocumentId: Long = 0
    private lateinit var document: Document
    lateinit var docImageList: ArrayList<Page>
    private lateinit var documentImageAdapter: DocImagePagerAdapter
    private var mTagsBottomSheet: TagsInfoBottomSheet? = null

    var pageModified = false
        private set
    private var tagList: List<Tag?>? = null
    private var viewPager2: ViewPager2? = null
    var currentPage: Int = 1
    private var totalPage = 1
    val languageHelper: LanguageHelper by lazy {
        docEditActivity.languageHelper
    }
    private var translationLanguage: String = ""
    var ocrPageText: String = ""
        private set
    private var pageLanguage: String = ""
    var ocrPaidPopup: Boolean = false
        private set
    private var translationLanguageCode: String = ""
    private var isFromCamera: Boolean = false
    /**
     * The first access needs the fragment attached to a NewDocumentEditActivity, or the cast
     * throws. The instance is then cached.
     */
    private val docEditActivity: NewDocumentEditActivity by lazy {
        requireActivity() as NewDocumentEditActivity
    }
    var documentDeletedItemId: Long? = null
        private set
    val appPref: AppPreferences by lazy {
        docEditActivity.appPreferences
    }
    /**
     * A separate instance from appPref, which comes from the activity.
     */
    val appPreferences: AppPreferences = AppPreferences()
    var lastSelectedPositionForOCR: Int = 0
    private var docReminder: Reminder? = null
    private var mProgressDialog: ProgressDialogFragment? = null

    /**
     * Throws if the pager has not been set yet.
     */
    val currentPagePosition: Int
        get() = viewPager2!!.currentItem

    fun hideTitleEditor() {
        mBinding.documentNameEditText.clearFocus()
        mBinding.documentName.text = this.savedTitle
        mBinding.documentNameEditText.visibility = View.GONE
        mBinding.documentName.visibility = View.VISIBLE
        val manager =
         requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(mBinding.documentNameEditText.windowToken, 0)
    }

    /**
     * Flips the page's selection, then removes and reinserts it at the same index, so the list
     * size and order stay the same. `id` must be a valid index or removeAt throws. A non-Page
     * argument is ignored.
     */
    fun toggleSelectedPage(id: Int, position: Any?) {
        if (position is Page) {
            val page: Page = position
            page.isSelected = !page.isSelected
            docImageList.removeAt(id)
            docImageList.add(id, position)
        }
    }

    fun onSyncUpdate(sync: Sync) {
        when (sync.syncModel) {
            "PAGE_IMAGE", "PAGE" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    refreshPageData(sync)
                }
            }

            "REMINDER" -> {
                if (docReminder != null) {
                    // With a reminder already loaded, only syncs for that reminder id are applied.
                    // Without one, any reminder sync whose parent is this document loads it.
                    if (docReminder!!.reminderId == sync.modelId) CoroutineScope(Dispatchers.IO).launch {
                        updateReminder(sync.modelId)
                    }
                } else if (document._id == sync.parentId) {
                    CoroutineScope(Dispatchers.IO).launch {
                        updateReminder(sync.modelId)
                    }
                }
            }

            "TAG" -> {
                Log.logDebug("Sync", "TAG_TYPE : " + mTagsBottomSheet?.isVisible + " isPresent : " + mTagsBottomSheet?.isTagSelected(sync.modelId))
                // Tag edits are applied only while the sheet is showing, and only for tags it has
                // selected.
                if (mTagsBottomSheet != null && mTagsBottomSheet!!.isVisible) {
                    if (mTagsBottomSheet?.isTagSelected(sync.modelId) == true) {
                        mTagsBottomSheet?.syncTags(sync)
                    }
                 }
            }

            "TAG_ASSOCIATE", "TAG_DEASSOCIATE" -> {
                // Association changes apply only when they belong to this document.
                if (sync.parentId == document._id) {
                    if (mTagsBottomSheet != null && mTagsBottomSheet!!.isVisible) {
                        mTagsBottomSheet?.syncTags(sync)
                    }
                }
            }
        }
    }

    fun requestReminderWithPermission(openForEdit: Boolean) {
        // On Android 13 and later, opening the reminder is routed through the notification
        // permission check. Older versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkForNotificationPermission(true) {
                openReminder(openForEdit)
            }
        } else {
            openReminder(openForEdit)
        }
    }

    fun updateDataForSync(syncModel: String) {
        // Until the pager adapter exists, sync updates are dropped rather than queued.
        if (this::documentImageAdapter.isInitialized) {
            when (syncModel) {
                "TAG_ASSOCIATE", "TAG_DEASSOCIATE", "TAG" -> {
                    if (mTagsBottomSheet != null && mTagsBottomSheet!!.isVisible) {
                        mTagsBottomSheet?.refreshTags()
                    }
                }

                else -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        updateData()
                    }
                }
            }
        }
    }

    fun deleteDocument() {
        // An id of 0 means the document was never stored, so there is nothing to trash. The
        // activity just finishes with RESULT_OK.
        if (mDocumentId != 0L) {
            document.trashed = true
            W_2.w(document)
            // Copied from modifiedDate only after the trashed flag and the W_2.w call, so it holds
            // whatever modifiedDate is at that point.
            document.uploadDocLocalVer = document.modifiedDate
            CoroutineScope(Dispatchers.IO).launch {
                deleteDocument(1002)
            }
        } else {
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }
    }

    private fun updateUI(clickImgPosition: Int?) {
        Log.logDebug("DocScanSync", "updateUI : clickImgPosition : " + clickImgPosition)
        documentImageAdapter.setDocument(document.documentName, docImageList)
        // Kept equal to the list just handed to the adapter.
        totalPage = docImageList.size
        // Always posted to the main looper, whatever thread calls updateUI. The grid flag resets
        // 300 ms after the adapter receives the new list.
        Handler(Looper.getMainLooper()).postDelayed({
            resetGridFlag()
        }, 300)
    }

    fun dismissProgressDialog() {
        // Allowing state loss keeps this from throwing after the fragment's state is saved.
        // Nulling the field makes repeat calls no-ops.
        mProgressDialog?.dismissAllowingStateLoss()
        mProgressDialog = null
    }

    override fun onPageMenuClicked(pageNumber: Int, bView: ImageView) {
        val wrapper: Context = requireContext()
        val popup = PopupMenu(wrapper, bView)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.document_page_popup_menu, popup.menu)
        val menu = popup.menu
        val summaryMenuItem = menu.findItem(R.id.menu_summary)
        // Shown only when the user is signed in and the summary preference is on. This reads the
        // locally created appPreferences, not appPref.
        summaryMenuItem?.isVisible =
            ZLoginHelper.isSignedIn(requireContext()) && appPreferences.isDocumentSummary
        val menuItem = menu.findItem(R.id.menu_remove_page)
        val spannableString = SpannableString(getString(R.string.remove_page_overflow))
        // The span covers the whole title and the icon gets the same tint. The icon may be null,
        // in which case only the text turns red.
        spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, spannableString.length, 0)
        menuItem.title = spannableString
        menuItem.icon?.setTint(Color.RED)
        popup.setOnMenuItemClickListener(PageMenuItemClickListener(this@PageEditFragment, pageNumber))
        popup.setOnDismissListener(ModeDispatcher(20))
        popup.show()
    }

    fun downloadSignDocument(fileUrl: String, fileName: String) {
        val listener = DownloadSignDocumentListener()
        CoroutineScope(Dispatchers.IO).launch {
            downloadSignDocument(fileUrl, fileName, listener)
        }
    }

    private suspend fun downloadSignDocument(
        fileUrl: String,
        fileName: String,
        listener: DownloadSignDocumentListener
    ) {
        val fileLoc = downloadSignDocumentFile(fileUrl, fileName)
        // A null location means the file was not obtained, so the loading dialog is closed and
        // nothing is exported.
        if (fileLoc != null) {
            documentUtils.exportDocumentDownload(this, document, listener = listener)
        } else {
            dismissLoadingDialog()
        }
    }

    companion object {
        fun confirmDeleteDocument(
            dialog: DialogInterface,
            documentPageDeleteFragment: PageEditFragment,
        ) {
            // The dialog is cancelled first on both paths. A stored document goes to
            // deleteDocumentPermanent here, not deleteDocument.
            dialog.cancel()
            if (documentPageDeleteFragment.mDocumentId != 0L) {
                documentPageDeleteFragment.document.trashed = true
                W_2.w(documentPageDeleteFragment.document)
                documentPageDeleteFragment.document.uploadDocLocalVer =
                    documentPageDeleteFragment.document.modifiedDate

                CoroutineScope(Dispatchers.IO).launch {
                    documentPageDeleteFragment.deleteDocumentPermanent()
                }

            } else {
                documentPageDeleteFragment.mActivity?.setResult(Activity.RESULT_OK)
                documentPageDeleteFragment.mActivity?.finish()
            }
        }

        fun setTagList(documentPageDeleteFragment: PageEditFragment, tagList: List<Tag?>?) {
            documentPageDeleteFragment.tagList = tagList
        }

        fun startTextOcr(
            dialog: DialogInterface,
            pageDeleteFragment: PageEditFragment,
        ) {
            val intent = Intent(pageDeleteFragment.mActivity, TextOcrServiceActivity::class.java)
            intent.putExtra(
                "isFolderOrDocLocked",
                pageDeleteFragment.document.locked
            )
            intent.putExtra("isInFolder", (pageDeleteFragment.docEditActivity).isCalledFromFolder())
            intent.putExtra("DocumentID", pageDeleteFragment.document._id)
            intent.putExtra("document_language_code", pageDeleteFragment.document.languageCode)
            intent.putExtra("TranslatePagePosition", pageDeleteFragment.currentPage)
            intent.putExtra("DocumentName", pageDeleteFragment.document.documentName)
            // Pages from the camera are not yet saved, so the list travels in the intent and the
            // screen is started for a result. Otherwise a plain start is enough.
            if (pageDeleteFragment.isFromCamera) {
                intent.putExtra("unSavedList", pageDeleteFragment.docImageList)
                // OCR text and translation fields are sent only when ocrPaidPopup is set.
                if (pageDeleteFragment.ocrPaidPopup) {
                    intent.putExtra("ocrPageText", pageDeleteFragment.ocrPageText)
                    intent.putExtra("translationLanguage", pageDeleteFragment.translationLanguage)
                    intent.putExtra(
                        "translationLanguageCode",
                        pageDeleteFragment.translationLanguageCode
                    )
                }
                pageDeleteFragment.startActivityForResult(intent, 14)
            } else {
                pageDeleteFragment.startActivity(intent)
            }
            // Tracked on both branches, after the screen is started.
            Analytics.trackEvent(ZAEvents.OCR_PAID.getPopupTranslate())
            dialog.cancel()

        }

        fun setTotalPage(totalPage: Int, pageEditFragment: PageEditFragment) {
            pageEditFragment.totalPage = totalPage
        }

        fun handleReminderSelection(itemId: Int, pageEditFragment: PageEditFragment) {
            // 0 edits the date. 1 removes an existing reminder, or creates a new one (openForEdit
            // false) when none is loaded.
            when (itemId) {
                0 -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.getChangeDate())
                    pageEditFragment.requestReminderWithPermission(true)
                }

                1 -> {
                    if (pageEditFragment.docReminder != null) {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.getRemoveReminder())
                        CoroutineScope(Dispatchers.IO).launch {
                            pageEditFragment.performReminderOnClick()
                        }
                    } else {
                        pageEditFragment.requestReminderWithPermission(false)
                    }
                }
            }
        }

        fun showTranslatePrompt(pageEditFragment: PageEditFragment) {
            val message =
             "This document is in " + pageEditFragment.pageLanguage + ". Would you like to translate the document in " + pageEditFragment.translationLanguage + "?"
            val builder = AlertDialog.Builder(pageEditFragment.requireContext(), R.style.ScannerAlertDialog)
            // Not cancelable, so the dialog closes only through Translate or Cancel.
            builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    pageEditFragment.resources.getString(R.string.translate),
                    PageEditDialogClickListener(2, pageEditFragment)
                )
                .setNegativeButton(
                    pageEditFragment.resources.getString(R.string.cancel),
                    PageEditDialogClickListener(6, pageEditFragment)
                )
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }
}
