package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.CameraTooltipHelper
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageEditFragment : BaseFragment(), DocImagePagerAdapter.PagerListener,
    View.OnClickListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private lateinit var mBinding: FragmentPageEditBinding
    var docImageList: ArrayList<Page> = ArrayList()
    private var arrPages: List<Page>? = ArrayList()
    private var tagList: List<Tag?> = ArrayList()
    private var isFromMerge = false
    private var mDocumentId: Long = 0L
    private var mFolderId: Long = 0L
    private var thumbWidthandHeight = 0
    private var documentImageAdapter: DocImagePagerAdapter? = null


    private var viewPager2: ViewPager2? = null
    private var grid: GridLayoutManager? = null
    private var toolBar_title: CustomEditText? = null
    private var document = Document()



    private val docEditActivity: NewDocumentEditActivity by lazy {
        // This throws if the fragment is hosted by any other activity.
        requireActivity() as NewDocumentEditActivity
    }
    private var signSdkClient: SignSDKClient? = null




    private var currentPage = 1
    private var totalNumOfImagesPerDoc = -1
    private var tooltipHelper: CameraTooltipHelper? = null
    private var bottomOptionsTooltipRunnable: Runnable? = null
    private val tooltipHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fields outlive the view, so each new view starts from empty lists and a blank Document.
        mBinding = FragmentPageEditBinding.inflate(inflater)
        docImageList = ArrayList()
        tagList = ArrayList()
        document = Document()
        arrPages = ArrayList()

        // totalNumOfImagesPerDoc stays -1 when there is no pages-per-document feature. A null
        // service_limit throws here.
        if (getSubscriptionManager().getPagesPerDocFeature() != null) {
            totalNumOfImagesPerDoc =
                (getSubscriptionManager().getPagesPerDocFeature()?.service_limit)!!
        }

        viewPager2 = mBinding.documentPager

        // The adapter holds this same list object, so later loads must clear and add to
        // docImageList, not assign a new list.
        documentImageAdapter = DocImagePagerAdapter(mActivity, docImageList, this)
        viewPager2?.setAdapter(documentImageAdapter)
        viewPager2?.offscreenPageLimit = 3
        // ViewPager2's first child is its internal RecyclerView. Turning off clipping lets
        // neighbouring pages draw into the padding instead of being cut at the edge.
        val recyclerView: RecyclerView = viewPager2?.getChildAt(0) as RecyclerView
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS

        signSdkClient = DocScanApplication.getInstance().signSDK
        if (signSdkClient == null) {
            // The application context is used so the client does not hold this activity.
            signSdkClient = SignSDKClient(requireContext().applicationContext)
        }

        val columnCount: Int = DisplayUtils.getDocPreviewColumnCount(mActivity!!)
        grid = GridLayoutManager(columnCount, 0)


        arguments?.let {
            mDocumentId = requireArguments().getLong("DocumentID", 0L)
            mFolderId = requireArguments().getLong("FolderID", 0L)
            isFromMerge = requireArguments().getBoolean("isFromDocumentMerge")
            // The list is cleared first so a recreated view does not duplicate pages. Each element
            // must be a Page or the cast throws.
            if (arguments?.getSerializable("DocumentImagePathList") != null) {
                if (docImageList.size > 0) {
                    docImageList.clear()
                }
                for (`object` in arguments?.getSerializable("DocumentImagePathList") as ArrayList<*>) {
                    docImageList.add(`object` as Page)
                }
            }

            // Inside this block arguments is non-null, so a missing key gives 0 here rather than
            // null.
            val clickImgPosition = arguments?.getInt("clickImgPosition")

            // An id of 0 means no stored document, so the passed pages are shown at once.
            if (mDocumentId != 0L) {
                val documentId: Long = mDocumentId
                val searchText = ""
                val position: Int = clickImgPosition ?: -1
                CoroutineScope(Dispatchers.IO).launch {
                    // Loads the stored document off the main thread, then shows the clicked page
                    val loadedDocument = DocScanApplication.getInstance().documentRepository
                        .getDocument(documentId, searchText)
                    withContext(Dispatchers.Main) {
                        // If the lookup returns null, the blank Document is kept, but updateUI
                        // still runs.
                        if (loadedDocument != null) {
                            document = loadedDocument
                        }
                        updateUI(position)
                    }
                }
            } else {
                updateUI(clickImgPosition ?: -1)
            }
            if (mFolderId != 0L) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Looks up the name of the folder the document belongs to
                    val folderName = DocScanApplication.getInstance().documentRepository
                        .getFolderName(mFolderId)
                    withContext(Dispatchers.Main) {
                        document.folderName = folderName
                    }
                }
            }
        }

        val screenWidth = DisplayUtils.getDisplayWidth(mActivity!!)
        val percentage =
            DocScanApplication.getContext().resources.getInteger(R.integer.thumbnail_percentage)
        // Integer division runs before the percentage is applied. For example, width 1080, 3
        // columns and 20 percent give 1080 / 3 = 360, then 360 * 20 / 100 = 72, so previewWidth is
        // 1008 and thumbWidth is 1008 / 3 = 336.
        val previewWidth = screenWidth - DisplayUtils.getDisplayWidth(
            mActivity!!
        ) / DisplayUtils.getColumnCount(mActivity!!) * percentage / 100
        val thumbWidth = previewWidth / DisplayUtils.getColumnCount(mActivity!!)
        thumbWidthandHeight = thumbWidth
        setHasOptionsMenu(true)
        return mBinding.root
    }


    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // The stored position is 0-based and currentPage is 1-based, so position 2 shows as
            // page 3.
            if (docEditActivity.isHwDoc) {
                val pdfPos = requireArguments().getInt("TranslatePagePosition", 0)
                currentPage = pdfPos + 1
                viewPager2?.setCurrentItem(pdfPos)
            }
        }
        super.onHiddenChanged(hidden)
    }



    override fun onDestroyView() {
        // A pending tooltip runnable is removed so it cannot fire after the view is gone.
        if (bottomOptionsTooltipRunnable != null) {
            tooltipHandler.removeCallbacks(bottomOptionsTooltipRunnable!!)
        }
        bottomOptionsTooltipRunnable = null
        if (tooltipHelper != null) {
            tooltipHelper?.dismiss(true)
        }
        tooltipHelper = null
        super.onDestroyView()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        toolBar_title?.clearFocus()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (toolBar_title != null && toolBar_title!!.isFocused) {
            // The short delay lets the resumed window take focus before the keyboard is requested.
            Handler().postDelayed({
                // Brings the keyboard back for the focused title field
                val inputMethodManager =
                    mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.showSoftInput(toolBar_title, InputMethodManager.SHOW_IMPLICIT)
            }, 50)
        }
    }
}
