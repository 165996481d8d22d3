package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.DateUtil
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocumentUtils
import com.zoho.android.documentscanner.utils.MarkUpUtils
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

class OldPageEditFragment: BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener,
    DocImageGridRecyclerAdapter.ViewHolderClickListener {

    companion object {
        private val TAG: String = OldPageEditFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(): PageEditFragment {
            return PageEditFragment()
        }

        /**
         * Returns this class's simple name.
         */
        fun getTAG(): String {
            return TAG
        }
    }

    class VerticalMarginItemDecoration(context: Context, verticalMarginInDp: Int) :
        RecyclerView.ItemDecoration() {

        /**
         * The argument is used as a dimen resource id. getDimension returns it already in pixels,
         * and toInt truncates any fraction.
         */
        private val verticalMarginInPx: Int =
            context.resources.getDimension(verticalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Both edges get the margin, so two neighbouring pages are separated by twice this
            // value.
            outRect.top = verticalMarginInPx
            outRect.bottom = verticalMarginInPx
        }
    }

    internal lateinit var parentView: View
    internal lateinit var arrPages: List<Page>
    internal var viewPager2: ViewPager2? = null
    internal lateinit var docImageList: ArrayList<Page>
    internal lateinit var tagList: List<Tag>
    internal lateinit var documentImageAdapter: DocImagePagerAdapter
    var isGridListVisible: Boolean = false
    internal lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    lateinit var pageLanguage: String
    lateinit var translationLanguageCode: String
    lateinit var translationLanguage: String
    lateinit var ocrPageText: String


    /**
     * This lazy value and those below need mActivity to be non-null the first time they are read.
     */
    private val ocrLanguageUtils: OcrLanguageUtils by lazy {
        OcrLanguageUtils(mActivity!!)
    }

    /**
     * Throws on first access if the host is absent or is not a DocumentEditActivity. After that
     * the cast result is cached.
     */
    val docEditActivity: DocumentEditActivity by lazy {
        (mActivity as DocumentEditActivity?)!!
    }
    private var grid: GridLayoutManager? = null
    private var toolBar: Toolbar? = null
    private var thumbWidthandHeight = 0
    internal var mDocumentId: Long = 0
    internal lateinit var document: Document
    var isNewDocument = false
    var isExistingNewDocument = false
    var isFromMerge = false
    var isDocumentMoved = false
    private var title = ""

    internal var previewGridRecyclerView: RecyclerView? = null
    val prefs: LocalPrefs by lazy {
        LocalPrefs(requireContext())
    }

    var ocrPaidPopup = false
    internal var toolBar_title: CustomEditText? = null
    internal var toolBar_title_textView: CustomTextView? = null
    private val nameTemplateModel: TemplateModel by lazy {
        TemplateModel()
    }

    var savedTitle: String? = null

    var docLanguageCode: Int = 0

    /**
     * Stays -1 when the subscription has no pages-per-document feature.
     */
    private var totalNumOfImagesPerDoc = -1

    //WaterMark
    private val waterMarkGenerator: WaterMarkGenerator by lazy {
        WaterMarkGenerator(mActivity!!, this)
    }
    val languageHelper: LanguageHelper by lazy {
        LanguageHelper(requireContext())
    }

    private val cropPointGson: Gson by lazy {
        Gson()
    }

    private val dynamicModuleManager: DynamicModuleManager by lazy {
        DynamicModuleManager(mActivity!!)
    }

    internal val markupUtils: MarkUpUtils by lazy { MarkUpUtils(mActivity!!) }

    /**
     * SubscriptionManager.getInstance is looked up again on every read.
     */
    private val subscriptionManager: SubscriptionManager
        get() = SubscriptionManager.getInstance(mActivity!!)

    /**
     * True when the app-lock session has expired.
     */
    private fun isNeedDocLock(): Boolean {
        return AppLockPreferences.getInstance(
            mActivity!!
        ).isLockSessionExpired
    }

    internal fun setNeedDocLock(needDocLock: Boolean) {
        AppLockPreferences.getInstance(
            mActivity!!
        ).isLockSessionExpired = needDocLock
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (previewGridRecyclerView != null) {
            // The layout manager is rebuilt because the column count depends on the current screen
            // size. The adapter is then set again on the recreated grid.
            previewGridRecyclerView?.layoutManager = GridLayoutManager(
                mActivity,
                DisplayUtils.getPreviewDocColumnCount(mActivity!!),
                RecyclerView.VERTICAL,
                false
            )
            previewGridRecyclerView?.itemAnimator = DefaultItemAnimator()
            previewGridRecyclerView?.adapter = previewDocumentGridImageAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        parentView = inflater.inflate(R.layout.page_edit_fragment_layout, container, false)
        // Lateinit fields start empty so adapters and later code can use them before any document
        // data is loaded.
        docImageList = ArrayList()
        tagList = ArrayList()
        document = Document()
        arrPages = ArrayList()

        val pagesPerDocitem: Feature? = subscriptionManager.pagesPerDocFeature
        if (pagesPerDocitem != null) {
            totalNumOfImagesPerDoc = pagesPerDocitem.service_limit
        }

        viewPager2 = parentView.findViewById(R.id.document_pager)
        // The pager and grid adapters share the same docImageList instance, so both work from one
        // list.
        documentImageAdapter = DocImagePagerAdapter(mActivity, docImageList, this)
        if (viewPager2 != null) {
            viewPager2!!.adapter = documentImageAdapter
        }
        // One page on each side stays laid out, so the neighbouring page shifted by the
        // transformer can be shown.
        viewPager2?.offscreenPageLimit = 1
        // The pager's content offset combines the peek size and the page margin. With 24px + 16px,
        // a page at position 1 is moved up 40px and one at -1 down 40px.
        val pageTransFormVerticalMargin =
            resources.getDimension(R.dimen.viewpager_next_item_visible) +
                    resources.getDimension(R.dimen.viewpager_current_page_vertical_margin)

        // Shifts each page vertically in proportion to its scroll position
        val pageTransFormer = ViewPager2.PageTransformer { page, position ->
            page.translationY = -pageTransFormVerticalMargin * position
        }

        viewPager2?.setPageTransformer(pageTransFormer)
        val verticalItemDecorator = VerticalMarginItemDecoration(
            requireContext(),
            R.dimen.cloud_services_icon_size
        )
        viewPager2?.addItemDecoration(verticalItemDecorator)
        previewGridRecyclerView = parentView.findViewById(R.id.document_preview_grid_pager)
        val gridLayoutManager = GridLayoutManager(
            mActivity,
            DisplayUtils.getPreviewDocColumnCount(mActivity!!),
            RecyclerView.VERTICAL,
            false
        )
        grid = gridLayoutManager
        previewGridRecyclerView?.layoutManager = gridLayoutManager
        previewGridRecyclerView?.itemAnimator = DefaultItemAnimator()
        previewDocumentGridImageAdapter =
            DocImageGridRecyclerAdapter(mActivity, docImageList, this)
        previewGridRecyclerView?.adapter = previewDocumentGridImageAdapter

        initializeData()
        thumbWidthandHeight = DisplayUtils().getDocumentWidthHeightWithoutMargin(mActivity!!)
        setHasOptionsMenu(true)
        return parentView
    }

    private fun setToolBar() {
        CustomToolbar(mActivity as AppCompatActivity, toolBar!!, "")
        setToolBarTheme(toolBar)
        // An id of 0 means no stored document. The title comes from the name template and becomes
        // the baseline `savedTitle`.
        if (mDocumentId == 0L) {
            title = nameTemplateModel.convertString(
                LocalPrefs((mActivity as DocumentEditActivity).baseContext).nameTemplate!!
            )
            if (toolBar_title_textView != null) {
                toolBar_title_textView!!.text = title
            }
            if (toolBar_title != null) {
                toolBar_title!!.setText(title)
            }
            savedTitle = title
        }
        if (toolBar_title_textView != null) {
            // Passing the current typeface keeps its family and only adds bold.
            toolBar_title_textView!!.setTypeface(toolBar_title_textView?.typeface, Typeface.BOLD)
        }
         // Tapping the title label moves editing into the edit field, with the whole text selected
         // and the keyboard shown.
         toolBar_title_textView?.setOnClickListener {
            if (toolBar_title != null) {
                toolBar_title!!.requestFocus()
                toolBar_title!!.setCustomSelectAllValue(true)
                // Sent before the keyboard opens. The editor listener below returns true for this
                // action, so it triggers no save.
                toolBar_title!!.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED)
                mActivity!!.showKeyBoard()
                toolBar_title!!.moveToEndPosition()
            }
        }
        toolBar?.setNavigationOnClickListener {
            handlePageEditBackPress()
        }
        if (toolBar_title != null) {
            toolBar_title!!.filters = arrayOf(
                object : InputFilter.LengthFilter(FileUtils.FILE_NAME_CHAR_LIMIT) {
                    override fun filter(
                        source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int
                    ): CharSequence {
                        var source: CharSequence? = source
                        // The whole insertion is rejected, not trimmed to fit, because this
                        // override never calls the LengthFilter logic. The check adds `end` to the
                        // current length: with a 40-char title and a 5-char paste at start 0, it
                        // compares 45 with FILE_NAME_CHAR_LIMIT.
                        if (dest!!.length + end > FileUtils.FILE_NAME_CHAR_LIMIT) {
                            val toast = Toast.makeText(
                                mActivity!!,
                                mActivity!!.getString(R.string.file_name_limit),
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                            // Returning an empty string drops the typed or pasted text and leaves
                            // the field unchanged. Returning `source` unchanged accepts it.
                            source = ""
                        }
                        return source!!
                    }
                }
            )
        }
        if (toolBar_title != null) {
            toolBar_title!!.setOnImeBack(object : EditTextImeBackListener {
                override fun onImeBack(vTextView: View) {
                    titleViewClearFocus()
                }
            })
        }
        if (toolBar_title != null) {
             toolBar_title?.setOnEditorActionListener(TextView.OnEditorActionListener { action, i, keyEvent ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // A name already in use is refused. The field keeps focus and the text stays
                    // unsaved until a free name is entered.
                    if (!DocumentUtils.isNameUsed(
                            toolBar_title!!.text.toString(),
                            mActivity!!
                        )
                    ) {
                        titleViewClearFocus()
                        // `savedTitle` and the document title are updated only after the
                        // uniqueness check passes.
                        savedTitle = toolBar_title!!.text.toString()
                        document.documentTitle = toolBar_title!!.text.toString()
                        document.modifiedTime = DateUtil.getCurrentTime()
                        // Only a BaseActivity host reloads the document after a rename. Other
                        // hosts just keep the new title on the in-memory document.
                        if (mActivity is BaseActivity) {
                            (mActivity as BaseActivity?)!!.isConsiderLock = false
                            (mActivity as BaseActivity?)!!.setDocumentLayoutHomeCategory()
                            (mActivity as BaseActivity?)!!.fetchDocumentById(
                                mDocumentId,
                                this@OldPageEditFragment,
                                false
                            )
                        }
                        return@OnEditorActionListener true
                    } else {
                        val toast = Toast.makeText(
                            mActivity,
                            getString(R.string.file_exists),
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                        return@OnEditorActionListener true
                    }
                } else if (i == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // Consumes the synthetic IME_ACTION_UNSPECIFIED that the title-tap handler
                    // sends, so it does nothing further.
                    return@OnEditorActionListener true
                }
                // Other actions fall through to the default editor handling.
                false
            })
        }
    }

}
