package com.zoho.android.documentscanner.fragments

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TabFragmentListener
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.gestures.transition.ViewsTransitionAnimator
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.widgets.ProgressDialogFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Fragment that shows a document's pages and its name bar, and handles renaming, paged preview,
 * selection mode and the exit, discard and progress dialogs.
 */
class PageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener,
    DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private var viewPager2: ViewPager2? = null
    private var listAnimator: ViewsTransitionAnimator<Int>? = null
    private lateinit var document: Document
    private lateinit var mBinding: FragmentPageEditBinding
    private var isInSelectionMode = false
    private var isFromShortcut = false
    private var isFromCamera = false
    private var isExistingPageSave = false
    private var isDocumentModified = false
    private var isPageJointed = false
    private var isExistingNewDocument = false
    private var shouldReturnToCamera = false
    private var openInMarkupMode = false
    private var isTable = false
    private var mProgressDialog: ProgressDialogFragment? = null
    private var toolBar: Toolbar? = null
    private var isNewDocument = false
    private var savedTitle: String? = null

    private var pageModified = false
    private var pageLanguage = ""
    private var ocrPageText = ""


    private var isIncompleteImageAlertShown = false

    private var ocrPaidPopup = false
    private var title = ""
    private var tabFragmentListener: TabFragmentListener? = null
    private var reorderedChangedItem: String? = null

    private val docEditActivity: NewDocumentEditActivity by lazy { activity as NewDocumentEditActivity }

    private val nameTemplateModel: TemplateModel by lazy { TemplateModel() }

    private val storageUtils: StorageUtils by lazy { StorageUtils(requireContext()) }
    /**
     * Bound to the main looper, so posted tooltip runnables run on the UI thread.
     */
    private val tooltipHandler: Handler = Handler(Looper.getMainLooper())
    private var bottomOptionsTooltipRunnable: Runnable? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            isTable = arguments?.getBoolean("only_table", false) ?: false
            isFromCamera = requireArguments().getBoolean("IsFromCamera", false)
            isFromShortcut = requireArguments().getBoolean("isFromShortcut",false)
            isExistingPageSave = requireArguments().getBoolean("IsExistingPageSave", false)
            isNewDocument = requireArguments().getBoolean("isNewDocumentSavingProgress", false)
            isExistingNewDocument = requireArguments().getBoolean("isExistingNewDocumentSavingProgress", false)
            openInMarkupMode = requireArguments().getBoolean("OpenInMarkupMode", false)
            // Returning to the camera applies only when the page was opened in markup mode
            // straight from the camera.
            shouldReturnToCamera = openInMarkupMode && isFromCamera
            // Saving an existing page marks both the document and the page as modified. The page
            // counts as jointed only when neither new-document saving flag is set.
            if (isExistingPageSave) {
                isDocumentModified = true
                pageModified = true
                if (!isNewDocument && !isExistingNewDocument) isPageJointed = true

            }
            ocrPaidPopup = requireArguments().getBoolean("ocrPaidPopup", false)
            if (ocrPaidPopup) {
                // Both strings are required when ocrPaidPopup is set. A missing one throws here.
                pageLanguage = requireArguments().getString("PageLanguage")!!
                ocrPageText = requireArguments().getString("ocrPageText")!!
            }
        }
        toolBar = docEditActivity.getToolbar()
        mBinding.root.background = ColorUtils.getThemeBackgroundDrawable(requireContext())
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        CoroutineScope(Dispatchers.IO).launch {
            loadDocumentPages(this)
        }

        // Translation languages load only for non-paid users, and only when the popup flag and
        // both OCR strings are present.
        if (!preferences.isPaidUser && ocrPaidPopup && pageLanguage.isNotEmpty() && ocrPageText.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                loadTranslationLanguage(this)
            }
        }

        mBinding.closeBtn.setOnClickListener(this)
        mBinding.documentMenu.setOnClickListener(this)
        mBinding.type.setOnClickListener(this)

        mBinding.actionShareDoc.setOnClickListener(this)
        mBinding.actionOcr.setOnClickListener(this)
        mBinding.actionEdit.setOnClickListener(this)
        mBinding.actionESign.setOnClickListener(this)
        mBinding.actionAddNewDoc.setOnClickListener(this)
        val documentId = (activity as NewDocumentEditActivity).getCurrentDocumentId()
        // An id of 0 means the document has no stored record yet. The name comes from the naming
        // template, and `document` is left unassigned on this path.
        if (documentId == 0L) {
            //Set initial document name with template
            mBinding.documentName.text =
                nameTemplateModel.resolvePlaceholders(LocalPrefs(requireContext()).nameTemplate!!)
            mBinding.documentNameEditText.setText(title)
            savedTitle = title
        } else {
            // Blocks until the document is loaded, so `document` is set before the fields below
            // read it.
            document = runBlocking(Dispatchers.IO) {
                loadDocument(documentId)
            }
            if (document.isSigned) {
                mBinding.eSignIcon?.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.color_80))
                val pdfPath = document.signedDocPdfPath
                val isPdfPresentLocally = (pdfPath != null && File(pdfPath).exists())
                // The signed PDF is downloaded only when no local path is stored or the file is
                // gone. Both signing ids must then be non-null.
                if (!isPdfPresentLocally) downloadSignDocument(
                    document.signedRequestId!!,
                    document.signedDocumentId!!
                )
            }
            mBinding.documentNameEditText.setText(document.documentName)

            mBinding.documentName.text = document.documentName
            savedTitle = document.documentName
        }

        mBinding.documentName.setOnClickListener { toggleEditName(true) }

        // Caps the typed name at the platform file-name character limit.
        mBinding.documentNameEditText.filters =
            arrayOf(NameLengthFilter(FileUtils.getFileNameCharLimit(), this@PageEditFragment))

        mBinding.documentNameEditText.setOnImeBack(object : OnImeBack {
            override fun onImeBack() {
                toggleEditName(false)
            }
        })

        // Fires on either a hardware Enter key event or the IME Done action.
        mBinding.documentNameEditText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER))
                || (actionId == EditorInfo.IME_ACTION_DONE)
            ) {
                toggleEditName(false)
                mBinding.documentNameEditText.apply {
                    text = text
                    setSelection(text.length)
                }
                val name = mBinding.documentNameEditText.text.toString()
                val isNameValid = validateDocumentName(name)
                // Both validations must pass. Any failure falls through to the invalid-name toast,
                // and returning true consumes the action.
                if (DocumentName.validate(name).isValid()) {
                    if (isNameValid) {
                        // With no stored document there is nothing to rename, so the edit stays
                        // local.
                        if (documentId == 0L) return@setOnEditorActionListener false
                        // The drawer stays disabled until the first rename state arrives, and
                        // every state re-enables it.
                        disableMenuDrawer()
                        saveNameChange(name).notifyUI(documentId) { state ->
                            enableMenuDrawer()
                            when (state) {
                                is Loading -> {
                                    // A Loading state with an empty message means loading ended,
                                    // so the dialog is hidden.
                                    if (state.message.isNotEmpty()) {
                                        showProgressDialog(state.message)
                                    } else hideProgressDialog()
                                }

                                is Success -> {
                                    mBinding.documentName.text =
                                        mBinding.documentNameEditText.text
                                    // savedTitle is updated only after a successful save, so a
                                    // failed rename keeps the previous saved name.
                                    savedTitle = mBinding.documentNameEditText.text.toString()
                                    updateReorderedPresentName(name)
                                    logTrialNBackupEvent("Document renamed")
                                }

                                is Failure -> showToast(
                                    state.message
                                        ?: getString(R.string.saver_error_rename_document)
                                )
                            }
                        }
                        toggleEditName(false)
                        return@setOnEditorActionListener false
                    }
                }
                showToast(getString(R.string.error_document_name_invalid))
                return@setOnEditorActionListener true
            }
            false
        }

        if (isAdded && context != null) {
            // The tooltip appears once per install, and only while the bottom options are visible.
            if (!getAppPref().isBottomOptionsTooltipShown) {
                if (mBinding.previewPageMainBottomOptions.visibility == View.VISIBLE) {
                    // Any pending tooltip runnable is removed first, so at most one is ever
                    // queued.
                    bottomOptionsTooltipRunnable?.let {
                        tooltipHandler.removeCallbacks(it)
                    }
                    bottomOptionsTooltipRunnable = PageEditDownloadRunnable(1,this)
                    tooltipHandler.postDelayed(bottomOptionsTooltipRunnable!!, 3000)
                }
            }
        }
        // The base implementation runs last, after listeners and state are set up.
        super.onViewCreated(view, savedInstanceState)
    }


    fun setReorderedChangedItem(reorderedChangedItem: String?) {
        this.reorderedChangedItem = reorderedChangedItem
    }

    fun setSavedTitle(title: String?) {
        this.savedTitle = title
    }

    /**
     * Takes the activity but stores it as a TabFragmentListener.
     */
    fun setTabFragmentListener(tabFragmentListener: NewDocumentEditActivity) {
        this.tabFragmentListener = tabFragmentListener
    }


    var translationLanguageCode: String = ""

    var translationLanguage = ""

    /**
     * Not cancelable, so the user must pick one of the two buttons.
     */
    fun showExitDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
        builder.setMessage(resources.getString(R.string.ocr_editor_alert))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.action_done_caps), PageEditDialogClickListener(8,this))
            .setNegativeButton(resources.getString(R.string.popup_button_cancel), CancelDialogClickListener(9))
        val exitAlert = builder.create()
        exitAlert.show()
    }

    fun showIncompleteImageAlert() {
        // Set before showing, so callers can tell the alert was raised even while it is still
        // open.
        isIncompleteImageAlertShown = true
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
        builder.setMessage("The required image is not synced across the device or may not be available. Please do contact the support for further assistance...")
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.popup_button_ok), CancelDialogClickListener(7))
        val exitAlert = builder.create()
        exitAlert.show()
    }

    fun showDiscardDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
        builder.setMessage(requireContext().getString(R.string.popup_button_cancel_page_edit))
            .setCancelable(false)
            .setPositiveButton(
                R.string.popup_button_cancel_page_edit_positive,
                PageEditDialogClickListener(1,this)
            )
            .setNegativeButton(R.string.action_cancel, CancelDialogClickListener(2))
        val discardAlert = builder.create()
        discardAlert.show()
    }


    override fun onItemClick(position: Int) {
        val event = ZAEvents.DOCUMENT_PREVIEW_GRID.pageSelectAction
        Analytics.trackEvent(event)
        // In selection mode a tap toggles the page's selection. Otherwise it opens the page
        // through the animator, which must already be set.
        if (isInSelectionMode) {
            val page = getDocImageList()[position]
            toggleSelectedPage(position, page)
        } else {
            listAnimator!!.open(position, true)
        }
    }

    fun showProgressDialog(message: String) {
        // Shows at most one progress dialog at a time and does nothing once the fragment is
        // detached.
        if (isAdded && (mProgressDialog == null || !mProgressDialog!!.isAdded)) {
            val dialogFragment = ProgressDialogFragment()
            val arguments = Bundle()
            arguments.putString("arg_message", message)
            dialogFragment.arguments = arguments
            mProgressDialog = dialogFragment
            mProgressDialog!!.show(parentFragmentManager, "progress_dialog")
        }
    }

    override fun onPreviewDisplayed(position: Int) {
        val page = getDocImageList()[position] as Page
        // The preview file is overwritten with the original before the delayed removal runs 300 ms
        // later on the main thread.
        storageUtils.copyFile(page.originalPath, page.previewPath)
        Handler(Looper.getMainLooper()).postDelayed(
            PageRemoveRunnable(
                this@PageEditFragment,
                position,
                0
            ),
            300L
        )
    }


}
