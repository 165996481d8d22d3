package com.zoho.android.documentscanner.fragments

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.zanalytics.ZAEvents
import java.util.Locale

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class OldPageEditFragment : BaseFragment(), View.OnClickListener,
        DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private var scale_view: PhotoView? = null
    private var photo_view_parent: FrameLayout? = null
    internal var isFromCamera = false
    private var isFromShortcut = false
    private var isExistingPageSave = false
    internal var currentPage = 1

    private var toolBar: Toolbar? = null
    internal var toolBar_title_textView: CustomTextView? = null
    internal var toolBar_title: CustomEditText? = null
    lateinit var document: Document
    var tagList: List<Tag>? = null

    private var isDocumentModified: Boolean = false

    private var isPageJointed = false

    private var isExistingNewDocument = false

    private var isNewDocument = false

    internal lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter

    internal var viewPager2: ViewPager2? = null

    internal var mDocumentId: Long = 0

    private var savedTitle: String? = null

    internal var pageDisplayView: CustomTextView? = null

    private var isInSelectionMode: Boolean = false

    internal var folderName: String? = null


    private var pageModified: Boolean = false

    private lateinit var pageLanguage: String

    private lateinit var ocrPageText: String

    /** if true show only ocr Translation popup.*/
    var ocrPaidPopup: Boolean = false
    var translationLanguage: String? = null

    private fun setToolBar() {

        toolBar_title?.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                val title = toolBar_title?.text.toString().trim()
                // A blank title keeps the stored document name. savedTitle must be set before
                // titleViewClearFocus, which reads it with !!.
                if (TextUtils.isEmpty(title)) {
                    savedTitle = document.documentName
                    titleViewClearFocus()
                    return@OnEditorActionListener true
                }
                // A name that matches the validation pattern is rejected with a toast and the edit
                // field stays open.
                if (FileUtils.FILE_NAME_VALIDATE_REGEX.containsMatchIn(title)) {
                    mActivity?.let {
                        val toast = Toast.makeText(it, getString(R.string.file_name_valid_toast), Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    return@OnEditorActionListener true
                }

                // Set on the background thread and read in onComplete; a title over 70 characters
                // is never saved and the edit field stays open.
                var isTitleLongerThan70 = false
                doAsync {
                    if (title.length > 70) {
                        isTitleLongerThan70 = true
                    } else {

                        savedTitle = title
                        // Only id, time and name are filled in; the current time also becomes the
                        // document's recent date.
                        val obj = Document()
                        obj.documentId = mDocumentId
                        obj.setCreatedTime(System.currentTimeMillis())
                        obj.documentName = title
                        databaseService.updateRecentDate(mDocumentId, obj.createdTime)
                        databaseService.updateDocumentName(obj)


                    }
                    onComplete {

                        if (isTitleLongerThan70) {

                            Toast.makeText(context, resources.getString(R.string.doc_title_length_00), Toast.LENGTH_SHORT).show()

                        } else {
                            titleViewClearFocus()
                        }


                    }
                }
            }
            // The listener always returns false, so the IME action is reported as not consumed.
            false
        })

        toolBar_title_textView?.setOnClickListener {
            // The title cannot be edited while selection mode is on.
            if (!isInSelectionMode) {

                if (toolBar_title != null) {
                    toolBar_title?.setText(toolBar_title_textView?.getText())
                }

                if (toolBar_title_textView != null) {
                    toolBar_title_textView?.visibility = View.GONE
                }

                if (toolBar_title != null) {
                    toolBar_title?.visibility = View.VISIBLE
                    toolBar_title?.requestFocus()
                    toolBar_title?.selectAll()
                }

                openKeyboard()
            }
        }


        toolBar?.setNavigationOnClickListener {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_DETAIL.BACK)
            mActivity?.onBackPressed()
        }

    }

    internal fun titleViewClearFocus() {
        if (toolBar_title != null) {
            toolBar_title?.clearFocus()
        }

        if (toolBar_title_textView != null) {
            toolBar_title_textView?.text = savedTitle
        }

        // Throws if savedTitle is still null, so every caller sets it first.
        folderName = savedTitle!!

        if (toolBar_title != null) {
            toolBar_title?.visibility = View.GONE
        }

        if (toolBar_title_textView != null) {
            toolBar_title_textView?.visibility = View.VISIBLE
        }
        closeKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        pageDisplayView = view.findViewById(R.id.page_count)
        if (arguments != null) {
            isFromCamera = requireArguments().getBoolean("IsFromCamera", false)
            isFromShortcut = requireArguments().getBoolean("isFromShortcut", false)
            isExistingPageSave = requireArguments().getBoolean("IsExistingPageSave", false)
            isNewDocument = requireArguments().getBoolean("isNewDocumentSavingProgress", false)
            isExistingNewDocument = requireArguments().getBoolean("isExistingNewDocumentSavingProgress", false)
            val isIneditfragment = isExistingNewDocument
            // Saving into an existing page marks the document as modified. It counts as a page
            // join only when neither new-document flag is set, and only then is the activity's
            // from-camera flag cleared.
            if (isExistingPageSave) {
                isDocumentModified = true
                pageModified = true
                if (!isNewDocument) {
                    if (!isIneditfragment) {
                        isPageJointed = true
                        (mActivity as DocumentEditActivity).setFromCamera(false)
                    }
                }
            }
            ocrPaidPopup = requireArguments().getBoolean("ocrPaidPopup", false)
            // When this flag is passed, both PageLanguage and ocrPageText arguments are required;
            // the !! throws if either is missing. These lateinit fields are read only under the
            // same flag.
            if (ocrPaidPopup) {
                pageLanguage = requireArguments().getString("PageLanguage")!!
                ocrPageText = requireArguments().getString("ocrPageText")!!
            }

        }



        toolBar_title = view.findViewById(R.id.toolBar_title)
        toolBar_title_textView = view.findViewById(R.id.toolBar_title_textView)

        photo_view_parent = view.findViewById(R.id.photo_view_parent)
        scale_view = view.findViewById(R.id.scale_view)
        toolBar = view.findViewById(R.id.toolBar)
        setPageDisplayView()
        setToolBar()
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // currentPage is 1-based: position 0 shows as page 1.
                currentPage = position + 1
                setPageDisplayView()
            }

            override fun onPageSelected(position: Int) {
                currentPage = position + 1
                setPageDisplayView()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        disableShiftMode()

        val bottomNavigationView = requireView().findViewById(R.id.edit_doc_bottom_navigation) as BottomNavigationView?
        bottomNavigationView?.setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item ->
            performOnItemClick(item.itemId)
            true
        })

        doAsync {
            // tagList stays null until this background load finishes.
            tagList = docTagJoinHelper.getTagForDocument(mDocumentId)!!
        }
        // Zoom ranges from 0.9 to 10. Pinching below 0.95 or tapping outside the photo hides the
        // zoomable view.
        view.findViewById<PhotoView>(R.id.scale_view).maximumScale = 10f
        view.findViewById<PhotoView>(R.id.scale_view).minimumScale = 0.9f
        view.findViewById<PhotoView>(R.id.scale_view).setOnMatrixChangeListener {
            if (view.findViewById<PhotoView>(R.id.scale_view).scale < 0.95f) {
                setZoomableImageVisible(false)
            }
        }
        view.findViewById<PhotoView>(R.id.scale_view).setOnOutsidePhotoTapListener { setZoomableImageVisible(false) }

        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
            view.getWindowVisibleDisplayFrame(r)

            // Root height minus the visible frame height is the space the keyboard takes; with a
            // 2000 px root and a 1200 px visible frame the difference is 800, above 500, so the
            // keyboard counts as shown.
            val heightDiff = view.rootView.height - (r.bottom - r.top)
            if (heightDiff > 500) { // a large height difference means the keyboard is probably shown
                isKeyboardShown = true
            } else if (isKeyboardShown) {
                isKeyboardShown = false
                closeKeyboard()
            }
        }

        // The popup is skipped once the stored preference is set. Only Cancel sets it, so choosing
        // Translate lets it appear again later.
        if (!preferences.ocrPaidPopup) {
            if (ocrPaidPopup) {
                // An empty language or empty page text suppresses the popup.
                if (pageLanguage.isNotEmpty() && ocrPageText.isNotEmpty()) {
                    getTranslatioLanguage()
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }



    /** get Translation Language from the selected language or the device's default language.*/
    private fun getTranslatioLanguage() {
        doAsync {
            val modalList: List<Language>? = languageHelper.selectedLanguage
            // With no selected language the device locale is used; otherwise only the first
            // selected language is used.
            if (modalList.isNullOrEmpty()) {
                translationLanguage = Locale.getDefault().getDisplayLanguage()
                translationLanguageCode = Locale.getDefault().language
            } else {
                translationLanguage = modalList[0].languageName.toString()
                translationLanguageCode = modalList[0].languageCode.toString()
            }
            onComplete {
                showAlertDialog()

            }

        }
    }

    /** Show alert  dialog.*/
    internal fun showAlertDialog() {

        val message01: String = "This document is in $pageLanguage. Would you like to translate the document in $translationLanguage?"
        val builder: AlertDialog.Builder
        // Requires the fragment to be attached, because mActivity is read with !!.
        builder = AlertDialog.Builder(ContextThemeWrapper(mActivity!!, R.style.AlertDialogTheme))
        builder.setMessage(message01)
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.translate)) { dialog, _ ->
                    goToTextOcrServiceActiviy()
                    Analytics.logEvent(ZAEvents.OCR_PAID.OCR_PAID_POPUP_TRANSLATE)
                    dialog.cancel()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    preferences.ocrPaidPopup = true
                    Analytics.logEvent(ZAEvents.OCR_PAID.OCR_PAID_POPUP_CANCEL)
                    dialog.cancel()
                }
        builder.create().show()
    }

    fun checkForReorderedList() {
        previewDocumentGridImageAdapter.checkForListReordered()
    }

    companion object {

        fun newInstance(): PageEditFragment {
            return PageEditFragment()
        }

        val TAG: String = PageEditFragment::class.java.simpleName
    }

}
