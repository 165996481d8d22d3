package com.zoho.android.documentscanner.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.ChooseFolderActivity
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.FolderContentActivity
import com.zoho.android.documentscanner.activities.ReorderActivity
import com.zoho.android.documentscanner.activities.SketchActivity
import com.zoho.android.documentscanner.activities.TagsActivity
import com.zoho.android.documentscanner.activities.TextOcrSearchActivity
import com.zoho.android.documentscanner.activities.TextOcrServiceActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImageRecyclerAdapter
import com.zoho.android.documentscanner.adapters.ItemTouchHelperAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.crop.CropActivity
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.alexvasilkov.gestures.transition.GestureTransitions
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator
import com.alexvasilkov.gestures.transition.tracker.FromTracker
import com.alexvasilkov.gestures.transition.tracker.IntoTracker
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker
import com.zoho.android.documentscanner.helpers.DragAndDropHelper
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM.RegisterClient
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.DocumentDetailsBottomSheetListener
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.reminder.ReminderActivity
import com.zoho.android.documentscanner.reminder.ZReminderBottomSheetDialogFragment
import com.zoho.android.documentscanner.reminder.ZReminderBottomSheetListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.receiver.AutoUploadWorkManger
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.size.FileSizeCalculationManager
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.MarkUpUtils
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.PrinterUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZHandwritingUtils
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import com.zoho.scanner.edgev2.detector.EdgeDetector
import com.zoho.android.documentscanner.apptics.ZAEvents
import georegression.struct.point.Point2D_F64
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Future
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

/**
 * Receives page taps from both adapters: onPagerSingleTapClick and onPagerLongClick come from the
 * pager, and onItemClick, onItemLongClick and onItemsSwapped come from the grid. onClick from
 * View.OnClickListener has an empty body.
 */
class OldPageEditFragment : BaseFragment(), View.OnClickListener, DocImageRecyclerAdapter.ViewHolderClickListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {
    /**
     * Decides which text recognition engine handles the document's language, both in
     * startOcrServiceFromExistingDocument and in navigationOcrActivity.
     */
    private val ocrLanguageUtils by lazy { OcrLanguageUtils() }

    /**
     * Zero stands for a document with no stored record yet. deleteImage, deleteDocument,
     * onListReordered, refreshImagesLayout and getFileSize touch the database or recount only when
     * it is non-zero, and initializeData chooses between getDocument and updateUI by it.
     */
    var mDocumentId: Long = 0
    /**
     * Holds the visibility and label state for the details bottom sheet. onPrepareOptionsMenu
     * fills it in, and getDocumentDetailsBottomSheet hands it to the sheet each time the sheet is
     * fetched.
     */
    private var mDocumentActions: DocumentActions = DocumentActions()
    /**
     * True from a long press on a grid page until removeGridSelection resets it. While it is set,
     * a grid tap toggles selection instead of opening the page, and the grid delete, share, print
     * and select items can appear in the menu.
     */
    var isInSelectionMode = false
    /**
     * Filter type the page had before CropActivity opened. The crop result compares it with the
     * returned page's filter to decide whether to offer the same filter for the other pages.
     */
    private var currentPageFilter = 0
    var isPageJointed = false

    private var hideChangeDate = false
    private var isExistingNewDocument = false
    /**
     * Pages as read from the database with getUnsyncedPages, in stored order. docImageList is what
     * the adapters show, and updatePage maps between the two by preview path.
     */
    lateinit var arrPages: List<Page>
    /**
     * Copy of arrPages taken by refreshImagesLayout just before the edited page replaces its
     * entry, so applyFilteronAllPage walks the pages as they were. It stays unset until
     * refreshImagesLayout first runs.
     */
    lateinit var arrPagesFilters: MutableList<Page>
    lateinit var document: Document
    lateinit var folder: Folder
    lateinit var tagList: MutableList<Tag>

    /**
     * The single list both adapters were given in onCreateView. Most code edits it in place with
     * clear, add, swap and remove, so the adapters keep reading the same list, and then notifies
     * them.
     */
    lateinit var docImageList: ArrayList<Page>
    var docReminder: Reminder? = null
    /**
     * Indices into the R.array.page_options dialog list in onPagerLongClick, together with
     * sharePage = 0: choice 0 shares the page, 1 prints it and 2 deletes it.
     */
    private val printPage = 1
    private val deletePage = 2
    lateinit var parentView: View
    lateinit var viewPager2: ViewPager2
    lateinit var pageDisplayView: CustomTextView
    lateinit var documentImageAdapter: DocImageRecyclerAdapter
    /**
     * The host is cast on first use, and the cast fails unless the fragment sits in a
     * DocumentEditActivity.
     */
    private val docEditActivity by lazy { mActivity as DocumentEditActivity }


    /**
     * Set after pages are deleted or cropped; generateModifiedPdf then runs getFileSize to recount
     * the stored size.
     */
    var isCalculateSize = false
    /**
     * bottomSheetHeight and toolbarHeight keep the bars' heights as measured when full screen is
     * entered, so disableFullScreen can grow the bars back to the same size.
     */
    private var bottomSheetHeight: Int = 0
    private var docLanguageCode: Int = 0

    private var toolbarHeight = 0

    private var title: String = ""
    private var pageLanguage: String = ""

    private var translationLanguageCode = ""
    private var translationLanguage = ""
    var ocrPageText: String = ""

    /**
     * Resolves the placeholders of the saved name template into the title that setToolBar gives a
     * new document.
     */
    private val nameTemplateModel by lazy { TemplateModel(mActivity?.baseContext!!) }
    private val waterMarkGenerator by lazy { WaterMarkGenerator(mActivity!!) }
    private val dynamicModuleManager by lazy { DynamicModuleManager(mActivity!!) }

    private val prefs: LocalPrefs by lazy { LocalPrefs(mActivity!!) }


    /**
     * Each callback logs its analytics event, then runs the action if the matching
     * SubscriptionManager feature exists and is enabled. Otherwise it opens the subscription
     * screen with an action name such as action_sign, which the REQUEST_CODE_IS_PURCHASED branch
     * of onActivityResult matches to rerun the action after purchase. Print, move, reorder and
     * delete skip the feature check.
     */
    var docDetailsBottomSheetListener: DocumentDetailsBottomSheetListener = object : DocumentDetailsBottomSheetListener {
        override fun onSignClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.E_SIGN)
            if (subscriptionManager.getSignDocumentsFeature() != null && subscriptionManager.getSignDocumentsFeature()!!.featureEnabled) {
                performSignOperation()
            } else {
                openSubscriptionActivity(2, "action_sign")
            }
        }

        override fun onReminderClick(isDeleted: Boolean) {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.REMINDER)
            if (subscriptionManager.getRemindersFeature() != null && subscriptionManager.getRemindersFeature()!!.featureEnabled) {
                performReminderOnClick(isDeleted)
            } else {
                openSubscriptionActivity(1, "action_reminder")
            }
        }

        override fun onTextRecognitionClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.TEXT_OCR)
            if (subscriptionManager.getOcrExportFeature() != null && subscriptionManager.getOcrExportFeature()!!.featureEnabled) {
                navigationOcrActivity()
            } else {
                openSubscriptionActivity(2, "action_ocr")
            }
        }

        override fun onTagsClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.TAGS)
            if (subscriptionManager.getTagFeature() != null && subscriptionManager.getTagFeature()!!.featureEnabled) {
                openTags()
            } else {
                openSubscriptionActivity(1, "action_TAGS")
            }
        }

        override fun onAnnotateClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.MARKUP_ACTION)
            if (subscriptionManager.annotateFeature != null && subscriptionManager.annotateFeature!!.featureEnabled) {
                openMarkUp()
            } else {
                openSubscriptionActivity(1, "action_annotation")
            }
        }

        override fun onPrintDocClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.PRINT)
            val arrImages = ArrayList<String>()
            // A page counts when its image file exists. The signed image is checked if a signed
            // path is set, and the preview is checked otherwise, so a page whose signed path
            // points to a missing file is left out even if its preview exists. The next step then
            // prefers the signed file whenever it exists.
            docImageList.filter {
                FileUtils.fileExists(if (!TextUtils.isEmpty(it.signedPageImgPath)) it.signedPageImgPath!! else it.previewPath)
            }.forEach {
                arrImages.add(if (FileUtils.fileExists(it.signedPageImgPath ?: "")) it.signedPageImgPath!! else it.previewPath)
            }
            if (arrImages.size == 0) {
                Toast.makeText(mActivity, getString(R.string.no_images_to_print), Toast.LENGTH_SHORT).show()
                return
            }

            // With the watermark feature on, the paths are marked first and
            // PrintDocWatermarkListener receives the result. Without the feature, the paths go
            // straight to launchPrintPdf.
            if (isWaterMarkFeatureEnabled()) {
                waterMarkGenerator.fixMarkImagePath(arrImages, PrintDocWatermarkListener(this@OldPageEditFragment))
            } else {
                launchPrintPdf(arrImages)
            }
        }

        override fun onMoveClick() {
            moveDocument()
        }

        override fun onReorderClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.REORDER)
            if (document.isSigned) {
                showDocumentSignedAlert(R.id.action_reorder)
            } else {
                reorderDocument()
            }
        }

        override fun onLockOrUnlockClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.LOCK)
            // Unlocking goes ahead without the lock feature. Only locking a document that is
            // currently unlocked needs the feature, so an existing lock can still be removed
            // without it.
            if (subscriptionManager.getLockFeature() == null || !subscriptionManager.getLockFeature()!!.featureEnabled) {
                if (!document.locked) {
                    openSubscriptionActivity(1, "action_lock")
                    return
                }
            }
            setSelectedDocumentsToPermanentLock(!document.locked)
        }

        override fun onDeleteClick() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.DELETE_DOCUMENT)
            showDeleteAlert()
        }
    }
    /**
     * Set from savedTitle when the title loses focus, and sent as FolderName by goToDocList.
     */
    lateinit var folderName: String
    /**
     * Both counters are 1-based. currentPage - 1 indexes docImageList and the adapter list in
     * editImage, deleteImage and getCurrentPositionPath, and setPageDisplayView prints the pair as
     * the page counter.
     */
    var totalPage = 1
    var currentPage = 1
    var mFolderId: Long = 0
    private lateinit var signDocUri: Uri
    /**
     * -1 means there is no page limit. onCreateView replaces it with the pages-per-document
     * service limit when that feature exists, and adding a page is refused once docImageList
     * reaches the limit.
     */
    private var totalNumOfImagesPerDoc = -1
    var isDocumentLocked: Boolean = false
    private var isNewDocument = false
    private lateinit var signDocPath: String
    private lateinit var signDocFileName: String
    private var signDocPassword: Nothing? = null
    var isExistingPageSave = false
    var isFromCamera = false
    private var signUserLicenseType: String? = null
    var isFromMerge: Boolean = false
    var savedTitle: String? = null
    var isFromShortcut = false
    private val cropPointGson by lazy { Gson() }

    /**
     * Debounces Save: action_save clears the flag, saves once and sets the flag again 300 ms
     * later, so a second tap inside that window does nothing.
     */
    private var saveButtonPressingThreshold = true

    private var mScrollItem = 0
    /**
     * Preview path of the page that is now first in the document. It is recorded whenever a
     * reorder, a signature reset or a reload changes the first page.
     */
    var reorderedChangedItem: String? = null


    /**
     * Both bottom sheets are created on first request and reused afterwards.
     */
    private var mDocumentDetailsBottomSheet: DocumentDetailsBottomSheet? = null
    private var mZReminderBottomSheetDialogFragment: ZReminderBottomSheetDialogFragment? = null
    private var mProgressDialog: ProgressDialog? = null

    var isTagChanges = false
    var isReminderChanges = false
    var isEdited = false
    var isDocumentModified = false
    var pageModified = false
    var isDocumentMoved = false
    /**
     * Set while the bars are collapsed by a pager tap. While it is true, showPager keeps the page
     * counter hidden during the grid transition.
     */
    private var isInFullScreen = false
    /**
     * Tracked by the global layout listener in onViewCreated, so the keyboard is closed once, at
     * the moment the visible frame grows back.
     */
    private var isKeyboardShown = false
    /**
     * Set by onItemsSwapped and consumed by checkForReorderedList, which saves the new order at
     * most once per drag.
     */
    private var isListReordered = false
    var ocrPaidPopup = false
    private var sharePage = 0
    private var thumbWidthandHeight: Int = 0

    var documentDeletedItemId: Long? = null
    /**
     * Overlay for a zoomed page. zoomableImageVisible shows and hides it, and the PhotoView inside
     * it is scale_view.
     */
    private var photo_view_parent: FrameLayout? = null

    private var scale_view: PhotoView? = null

    //Grid recycler view
    lateinit var previewGridRecyclerView: RecyclerView
    private var grid: GridLayoutManager? = null
    /**
     * initGridTransistions must run before enterIntoPagerItem, which reads this field with !!.
     */
    private var listAnimator: ViewsTransitionAnimator<Int>? = null

    private var toolBar: Toolbar? = null
    /**
     * toolBar_title is the editable title shown while renaming. toolBar_title_textView shows the
     * saved title, or the selected count in selection mode, and passes focus to the edit field
     * when tapped.
     */
    var toolBar_title: CustomEditText? = null
    var toolBar_title_textView: CustomTextView? = null

    /**
     * True once the grid transition has fully left the pager, as reported to showPager. While it
     * is true, getCurrentPagerView looks for the current page in the grid.
     */
    var isGridListVisible: Boolean = false
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter

    /**
     * A new sheet is made for each share. The field keeps the latest one so the
     * REQUEST_LOCAL_FOLDER result can be passed back to it.
     */
    var fileQualityShareSheet: FileQualityShareSheet? = null

    private val languageHelper by lazy { LanguageHelper() }
    val markupUtils by lazy { MarkUpUtils(mActivity!!) }
    val storageUtils by lazy { StorageUtils(mActivity!!) }
    /**
     * ReminderSheetListener is built with this fragment and is handed to the reminder sheet when
     * that sheet is first created.
     */
    private var zReminderBottomSheetListener: ZReminderBottomSheetListener = ReminderSheetListener(this)
    /**
     * Both callbacks are empty, so the tags sheet opened by openTags reports nothing back here.
     */
    private var mTagsInfoListener: TagsInfoView.TagsInfoListener? = object : TagsInfoView.TagsInfoListener {
        override fun onTagChooseRequested(position: Int) {}
        override fun onDismiss() {}
    }
    private val pdfGenerator by lazy { PdfGenerator(mActivity!!) }

    /**
     * The verticalMarginInDp argument is used as a dimension resource id: getDimension reads it
     * and returns pixels, which are truncated to an Int.
     */
    class VerticalMarginItemDecoration(context: Context, verticalMarginInDp: Int) :
        RecyclerView.ItemDecoration() {

        private val verticalMarginInPx: Int =
            context.resources.getDimension(verticalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Top and bottom both get the margin, so two neighbouring pages sit twice the margin
            // apart; a 24 px dimension gives a 48 px gap.
            outRect.top = verticalMarginInPx
            outRect.bottom = verticalMarginInPx
        }
    }

    /**
     * The instance is looked up again on each access rather than kept in a field.
     */
    private val subscriptionManager: SubscriptionManager
        get() = SubscriptionManager.getInstance(mActivity!!)

    /**
     * isNeedDocLock and setNeedDocLock read and write the session-expired flag on the shared
     * AppLockPreferences instance.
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

    /**
     * The grid's column count comes from DisplayUtils and can change with the configuration. The
     * grid therefore gets a new GridLayoutManager, and the same adapter is set again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (previewGridRecyclerView != null) {
            previewGridRecyclerView?.layoutManager = GridLayoutManager(
                mActivity,
                DisplayUtils.getDocPreviewColumnCount(mActivity!!),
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
        // Order matters here. The lists and an empty Document exist before the adapters take them,
        // and initializeData runs after both adapters exist because getDocument and updateUI push
        // data into them.
        parentView = inflater.inflate(R.layout.page_edit_fragment_layout, container, false)
        docImageList = ArrayList()
        tagList = ArrayList()
        document = Document()
        arrPages = ArrayList()

        // Without the pages-per-document feature, the limit stays at -1.
        val pagesPerDocitem: Feature? = subscriptionManager.pagesPerDocFeature
        if (pagesPerDocitem != null) {
            totalNumOfImagesPerDoc = pagesPerDocitem.service_limit
        }

        viewPager2 = parentView.findViewById(R.id.document_pager)
        documentImageAdapter = DocImageRecyclerAdapter(mActivity, docImageList, this)
        if (viewPager2 != null) {
            viewPager2!!.adapter = documentImageAdapter
        }
        // Keeps one page bound on each side of the current one, so the page transformer has
        // neighbours to shift.
        viewPager2?.offscreenPageLimit = 1
        // The shift per unit of position is the sum of two dimensions. With a sum of 60 px, a page
        // at position 1 moves by -60 px, a page halfway in at 0.5 moves by -30 px, and the current
        // page at 0 stays put.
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
            DisplayUtils.getDocPreviewColumnCount(mActivity!!),
            RecyclerView.VERTICAL,
            false
        )
        grid = gridLayoutManager
        previewGridRecyclerView?.layoutManager = gridLayoutManager
        previewGridRecyclerView?.itemAnimator = DefaultItemAnimator()
        previewDocumentGridImageAdapter =
            DocImageGridRecyclerAdapter(mActivity, docImageList, this, document.documentName)
        // Keys are grid positions, which toggleGridSelection adds and deletes. Many callers read
        // the set with !!, so it has to be assigned here before any selection happens.
        previewDocumentGridImageAdapter.mSelectedItemsIds = SparseBooleanArray()
        previewGridRecyclerView?.adapter = previewDocumentGridImageAdapter

        initializeData()
        thumbWidthandHeight = DisplayUtils.getPreviewItemWidth(mActivity!!)
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
        return parentView
    }

    /**
     * Builds the toolbar through CustomToolbar and wires the two title views. A new document
     * (mDocumentId 0) gets its title from the name template. That title also becomes savedTitle,
     * the value restored on cancel and used as the PDF name.
     */
    private fun setToolBar() {
        CustomToolbar(mActivity as AppCompatActivity, toolBar!!, "")
        (mActivity as BaseActivity).setToolBarTheme(toolBar!!)
        if (mDocumentId == 0L) {
            title = nameTemplateModel.resolvePlaceholders(
                LocalPrefs((mActivity as DocumentEditActivity).baseContext).getNameTemplate()!!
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
            toolBar_title_textView!!.setTypeface(toolBar_title_textView?.typeface, Typeface.BOLD)
        }
         // The tap hands editing to toolBar_title in a fixed order. It gets focus and has its text
         // selected, then an IME_ACTION_UNSPECIFIED action is sent that the editor listener below
         // swallows. The keyboard is shown, and finally the caret moves to the end, which replaces
         // the selection.
         toolBar_title_textView?.setOnClickListener {
            if (toolBar_title != null) {
                toolBar_title!!.requestFocus()
                toolBar_title!!.selectAll()
                toolBar_title!!.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED)
                KeyBoardUtil.showKeyboard(mActivity!!, toolBar_title)
                toolBar_title!!.setSelection(toolBar_title!!.length())
            }
        }
        toolBar?.setNavigationOnClickListener {
            mActivity?.onBackPressed()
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
                        // override never calls the LengthFilter logic. The check adds the inserted
                        // length to the current length minus the replaced range: with a 40-char
                        // title and a 5-char paste replacing nothing, it compares 45 with
                        // FILE_NAME_CHAR_LIMIT.
                        if (dest!!.length - (dend - dstart) + (end - start) > FileUtils.FILE_NAME_CHAR_LIMIT) {
                            val toast = Toast.makeText(
                                mActivity!!,
                                mActivity!!.getString(R.string.file_name_limit),
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                            source = ""
                        }
                        return source!!
                    }
                }
            )
        }
        if (toolBar_title != null) {
            // Pressing back while the keyboard is open ends renaming and puts savedTitle back in
            // place of what was typed.
            toolBar_title!!.setOnImeBack(object : EditTextImeBackListener {
                override fun onImeBackPressed(editText: CustomEditText) {
                    titleViewClearFocus()
                }
            })
        }
        if (toolBar_title != null) {
             toolBar_title?.setOnEditorActionListener(TextView.OnEditorActionListener { action, i, keyEvent ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // The rename runs off the main thread: a name already in use is refused with an
                    // alert, a free one is stored and becomes the title (UpdateDocumentNameTask).
                    val name = toolBar_title!!.text.toString()
                    doAsync { UpdateDocumentNameTask(name, this@OldPageEditFragment, Ref.BooleanRef()).invoke(this) }
                    // Done and the unspecified action are both consumed. Any other action returns
                    // false and keeps its default handling.
                    return@OnEditorActionListener true
                } else if (i == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    return@OnEditorActionListener true
                }
                false
            })
        }
    }

    /**
     * Cancels renaming. Focus leaves the edit field, the text view shows savedTitle again,
     * folderName takes that title, and the edit field hides in favour of the text view. savedTitle
     * must be set, since it is read with !!.
     */
    internal fun titleViewClearFocus() {
        if (toolBar_title != null) {
            toolBar_title?.clearFocus()
        }

        if (toolBar_title_textView != null) {
            toolBar_title_textView?.text = savedTitle
        }

        folderName = savedTitle!!

        if (toolBar_title != null) {
            toolBar_title?.visibility = View.GONE
        }

        if (toolBar_title_textView != null) {
            toolBar_title_textView?.visibility = View.VISIBLE
        }
        closeKeyboard()
    }

    /**
     * Reads the launch flags before any view setup. pageDisplayView and the toolbar views found
     * below must be set before setPageDisplayView and setToolBar use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        pageDisplayView = view.findViewById(R.id.page_count)
        if (arguments != null) {
            isFromCamera = requireArguments().getBoolean("IsFromCamera", false)
            isFromShortcut = requireArguments().getBoolean("isFromShortcut", false)
            isExistingPageSave = requireArguments().getBoolean("IsExistingPageSave", false)
            isNewDocument = requireArguments().getBoolean("isNewDocumentSavingProgress", false)
            isExistingNewDocument = requireArguments().getBoolean("isExistingNewDocumentSavingProgress", false)
            val isIneditfragment = isExistingNewDocument
            // Pages were added to an existing document, so the document counts as modified. When
            // neither new-document flag is set, isPageJointed turns true and the host stops
            // treating the flow as coming from the camera. For example, IsExistingPageSave true
            // with both saving-progress flags false gives isPageJointed true.
            if (isExistingPageSave) {
                isDocumentModified = true
                pageModified = true
                if (!isNewDocument) {
                    if (!isIneditfragment) {
                        isPageJointed = true
                        (mActivity as DocumentEditActivity).isFromCamera = false
                    }
                }
            }
            ocrPaidPopup = requireArguments().getBoolean("ocrPaidPopup", false)
            // With the popup flag on, PageLanguage and ocrPageText must both be present, since
            // both are read with !!.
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
        view.viewTreeObserver.addOnGlobalLayoutListener(GridLayoutListener(view, this))
        // Both callbacks set the counter. While dragging from page 3 towards page 4,
        // onPageScrolled reports position 2, so the counter reads 3 until onPageSelected reports
        // position 3.
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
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

        // Bottom navigation items go through performOnItemClick, the same dispatcher the options
        // menu uses.
        val bottomNavigationView = requireView().findViewById(R.id.edit_doc_bottom_navigation) as BottomNavigationView?
        bottomNavigationView?.setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item ->
            performOnItemClick(item.itemId, item)
            true
        })

        // Loads the document's tags off the main thread; for a new document the id is 0.
        doAsync {
            tagList = docTagJoinHelper.getTagJoinsByDocument(mDocumentId)!!.toMutableList()
        }
        // Zoom ranges from 0.9 to 10. Pinching below 0.95, for example to 0.92, or tapping outside
        // the photo hides the overlay and clears its image.
        view.findViewById<PhotoView>(R.id.scale_view).maximumScale = 10f
        view.findViewById<PhotoView>(R.id.scale_view).minimumScale = 0.9f
        view.findViewById<PhotoView>(R.id.scale_view).setOnMatrixChangeListener {
            if (view.findViewById<PhotoView>(R.id.scale_view).scale < 0.95f) {
                zoomableImageVisible = false
            }
        }
        view.findViewById<PhotoView>(R.id.scale_view).setOnOutsidePhotoTapListener { zoomableImageVisible = false }

        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
            view.getWindowVisibleDisplayFrame(r)

            // The gap is the root view's height minus the visible frame's height. With a root of
            // 2000 px and a visible frame of 1200 px the gap is 800, which is above 500, so the
            // keyboard counts as shown. The first time the gap drops back, closeKeyboard runs and
            // the flag resets.
            val heightDiff = view.rootView.height - (r.bottom - r.top)
            if (heightDiff > 500) { // a large height difference means the keyboard is probably shown
                isKeyboardShown = true
            } else if (isKeyboardShown) {
                isKeyboardShown = false
                closeKeyboard()
            }
        }

        // The translate popup is skipped once the user has cancelled it before, because Cancel
        // records that in preferences. It also needs both the page language and the OCR text from
        // the arguments.
        if (!preferences.isOcrPaidPopUp()) {
            if (ocrPaidPopup) {
                if (pageLanguage.isNotEmpty() && ocrPageText.isNotEmpty()) {
                    getTranslatioLanguage()
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }



    /** get Translation Language from the selected language or the device's default language.*/
    private fun getTranslatioLanguage() {
        // Uses the first selected OCR language if there is one. With none selected, it falls back
        // to the device locale's display name and language code. The dialog is shown from
        // onComplete, after both values are set.
        doAsync {
            val modalList: List<Language>? = languageHelper.selectedLanguage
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

        // Translate opens TextOcrServiceActivity, which receives the OCR text and translation
        // language only in the camera flow. Cancel marks the popup as seen, so onViewCreated skips
        // it next time.
        val message01: String = "This document is in $pageLanguage. Would you like to translate the document in $translationLanguage?"
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(ContextThemeWrapper(mActivity!!, R.style.AlertDialogTheme))
        builder.setMessage(message01)
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.translate)) { dialog, _ ->
                    goToTextOcrServiceActiviy()
                    Analytics.trackEvent(ZAEvents.OCR_PAID.OCR_PAID_POPUP_TRANSLATE)
                    dialog.cancel()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    preferences.markOcrPaidPopUp()
                    Analytics.trackEvent(ZAEvents.OCR_PAID.OCR_PAID_POPUP_CANCEL)
                    dialog.cancel()
                }
        builder.create().show()
    }

    /**
     * saveNewDocument calls this after writing the document, so a grid drag made before the save
     * is then stored by onListReordered.
     */
    fun checkForReorderedList() {
        if (isListReordered) {
            isListReordered = false
            onListReordered()
        }
    }

    /**
     * Shared dispatcher for the options menu and the bottom navigation; menuItem is read only by
     * the select-all branch.
     */
    fun performOnItemClick(itemId: Int, menuItem: MenuItem?) {
        when (itemId) {
            R.id.action_search_inside_doc -> {
                if (SubscriptionManager.getInstance(mActivity!!).searchThroughDocFeature != null && SubscriptionManager.getInstance(mActivity!!).searchThroughDocFeature!!.featureEnabled
                ) {
                        performOcrSearch()
                } else {
                    openSubscriptionActivity(1, "action_ocr_search")
                }
            }

            R.id.action_more -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.MORE_ACTION)
                getDocumentDetailsBottomSheet().show((mActivity as BaseActivity).supportFragmentManager, getDocumentDetailsBottomSheet().tag)
            }

            R.id.action_add_new_doc -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_ADD.PAGE_ADD)
                // With a limit of 5 and 5 pages, the limit toast shows and nothing else happens,
                // while -1 skips the check. A signed document must drop its signature before the
                // camera opens.
                if (totalNumOfImagesPerDoc >= 0 && docImageList.size >= totalNumOfImagesPerDoc) {
                    Toast.makeText(
                        requireContext(),
                        String.format(resources.getString(R.string.pages_per_doc_limit), totalNumOfImagesPerDoc.toString()),
                        Toast.LENGTH_SHORT
                    ).apply { show() }.show()
                    return
                }
                if (document.isSigned) {
                    showDocumentSignedAlert(R.id.action_add_new_doc)
                } else {
                    captureDocument()
                }
            }

            R.id.action_save -> {
                if (saveButtonPressingThreshold) {
                    saveButtonPressingThreshold = false
                    savePageAndDocument()
                    Handler().postDelayed({
                        saveButtonPressingThreshold = true
                    }, 300)
                }
            }

            R.id.action_edit_document -> {
                if (document.isSigned) {
                    showDocumentSignedAlert(R.id.action_edit_document)
                    return
                }
                editImage()
            }
            R.id.action_share_doc -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.SHARE_ACTION)
                fileQualityShareSheet = FileQualityShareSheet()
                val imageList = ArrayList<FileDetail>()
                // Only pages with an existing image file are shared, and they are numbered by
                // their place in that filtered list. With page 2's file missing, pages 1 and 3 go
                // out as _page(1) and _page(2).
                documentImageAdapter.getDocList().filter { FileUtils.fileExists(
                    if (!TextUtils.isEmpty(
                            it.signedPageImgPath
                        )
                    ) it.signedPageImgPath!! else it.previewPath
                ) }.forEachIndexed { index, page ->
                    val imageData = FileDetail()
                    imageData.filepath = if (FileUtils.fileExists(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                    imageData.fileID = (index + 1).toString()
                    imageData.fileName = (document.documentName + "_page(" + (index + 1) + ").jpg").trimEnd()
                    imageData.fileType = "image/jpg"
                    imageList.add(imageData)
                }

                val data = Bundle()
                data.putParcelableArrayList("IMAGE_LIST", imageList)
                // get() waits for the background read of the stored size before the bundle is
                // finished.
                data.putString("FILE_SIZE", doAsyncResult {
                    documentHelper.getDocumentById(document._id)?.sizeOfFiles
                }.get())
                data.putString(DocScannerConstants.KEY_TITLE, toolBar_title?.text?.trimEnd().toString())
                fileQualityShareSheet?.arguments = data
                showDialogFragment(fileQualityShareSheet!!, "ShareBottomSheet")
            }
            R.id.action_grid_select -> {
                // The menu title tells the two states apart. Select all clears the set first, so
                // toggling every index leaves every page selected: with 4 pages, 4 are selected
                // and the title switches to the deselect label.
                if (menuItem?.title == resources.getString(R.string.select_all)) {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_SELECT_ALL)
                    menuItem.title = resources.getString(R.string.deselect_all)
                    previewDocumentGridImageAdapter.mSelectedItemsIds!!.clear()
                    docImageList.forEachIndexed { i, page ->
                        docImageList[i].isSelected = true
                        toggleGridSelection(i)
                    }
                    if (mActivity == null) return
                    mActivity!!.invalidateOptionsMenu()
                } else {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_DESELECT_ALL)
                    menuItem?.title = resources.getString(R.string.select_all)
                    // Passing true keeps selection mode on, with a count of 0 in the title.
                    removeGridSelection(true)
                }
            }
            R.id.action_grid_delete -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.SELECTED_PAGE_DELETE_ACTION)
                // When every page is selected, the whole document goes to the trash instead of the
                // pages being deleted one by one.
                if (previewDocumentGridImageAdapter.mSelectedItemsIds!!.size() == docImageList.size) {
                    showDeleteAlert()
                } else {
                    showSelectedPagesDeleteAlert()
                }
            }
            R.id.action_grid_share -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.SELECTED_PAGE_SHARE_ACTION)
                shareSelectedGridPages()
            }
            R.id.action_grid_print -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.SELECTED_PAGE_PRINT_ACTION)
                printSelectedPages()
            }

        }
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the activity's state was saved, a
     * case where commit would throw.
     */
    private fun showDialogFragment(dialogFrag: Fragment, tag: String) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(dialogFrag, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Posted so the slide starts after the current layout pass. Slide(80) uses the value of
     * Gravity.BOTTOM and animates only the thumbnail_rv target, while the given view is simply
     * made visible.
     */
    private fun animateView(view: View) {
        view.post {
            val transitionsContainer = parentView.findViewById<CoordinatorLayout>(R.id.transitions_container) as ViewGroup
            val slide = Slide(80)
            slide.duration = 300
            slide.addTarget(R.id.thumbnail_rv)

            // Start recording changes to the layout in a TransitionManager.beginDelayedTransition() call.
            TransitionManager.beginDelayedTransition(transitionsContainer, slide)
            view.visibility = View.VISIBLE
        }
    }

    private fun isPassCodeEnabled(): Boolean = AppLockPreferences.getInstance(mActivity!!).isPassCodeLock

    /**
     * Without a passcode, both directions first open AppLockActivity to set one, and an OK result
     * there locks the document. With a passcode, locking is written at once, while unlocking asks
     * for the passcode and an OK result unlocks.
     */
    private fun setSelectedDocumentsToPermanentLock(enableLock: Boolean) {
        if (enableLock) Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.LOCK_ACTION) else Analytics.trackEvent(
            ZAEvents.DOCUMENT_PREVIEW_LOCK.UNLOCK_ACTION
        )
        if (!isPassCodeEnabled()) {
            val intent = Intent(mActivity, AppLockActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
            intent.putExtra("isCalledFromDocEditActivity", true)
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD)
        } else {
            if (enableLock) {
                setDocFolderLockDb(enableLock)
            } else {
                val intent = Intent(mActivity, AppLockActivity::class.java)
                intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, isPassCodeEnabled())
                startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_REMOVE_LOCK)
            }
        }

    }

    /**
     * Writes the flag off the main thread, then DocFolderLockHandler updates the screen on the UI
     * thread.
     */
    private fun setDocFolderLockDb(needLock: Boolean) {
        doAsync {
            documentHelper.setDocumentFlag(document._id, needLock)
            onComplete {
                DocFolderLockHandler(this@OldPageEditFragment, needLock).invoke(this@OldPageEditFragment)
            }
        }
    }



    /**
     * If a rename was in progress, the keyboard is reopened 50 ms after resume.
     */
    override fun onResume() {
        super.onResume()
        if (toolBar_title != null) {
            if (toolBar_title!!.isFocused && mActivity != null) {
                Handler().postDelayed({
                    KeyBoardUtil.showSoftKeyboard(
                        requireContext(),
                        toolBar_title!!
                    )
                }, 50)
            }
        }
    }

    /**
     * Applies the app font from assets/fonts to both labels of every bottom navigation item. It
     * relies on the material layout: child 0 is the menu view, and each item's child 1 is a
     * BaselineLayout holding two TextViews. Any other layout makes the casts throw.
     */
    fun disableShiftMode() {
        val navigation = requireView().findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
        val menuView = navigation?.getChildAt(0) as BottomNavigationMenuView
        val assetManager = mActivity!!.assets
        val font = Typeface.createFromAsset(
            assetManager,
            "fonts/" + mActivity!!.resources.getString(R.string.docscanner_default_font)
        )
        val view = requireView().findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).getChildAt(0) as ViewGroup
        for (i in 0 until view.childCount) {
            val item_view = view.getChildAt(i) as BottomNavigationItemView
            val largeLabel = item_view.getChildAt(1) as BaselineLayout
            val label = largeLabel[0] as TextView
            label.typeface = font
            val smallLabel = item_view.getChildAt(1) as BaselineLayout
            val smallLabel1 = smallLabel[1] as TextView
            smallLabel1.typeface = font
        }
    }

    /**
     * Returns the view of the current page from whichever list is showing; the pager's child 0 is
     * its internal RecyclerView. Either path gives null when that position has no bound holder.
     */
    fun getCurrentPagerView(): View? {
        return if (isGridListVisible && previewGridRecyclerView != null) {
            val holder = previewGridRecyclerView!!.findViewHolderForLayoutPosition(
                currentPage - 1
            )
            holder?.itemView
        } else if (this::documentImageAdapter.isInitialized) {
            val holder = (viewPager2[0] as RecyclerView).findViewHolderForAdapterPosition(currentPage - 1) as DocImageRecyclerAdapter.Holder?
            holder?.photoDraweeView
        } else {
            null
        }
    }

    fun getCurrentViewPos(): Int {
        return viewPager2!!.currentItem
    }

    /**
     * Shows the counter as current of total, for example 3 of 7.
     */
    fun setPageDisplayView() {
        if (pageDisplayView != null) pageDisplayView!!.text =
            currentPage.toString() + " of " + totalPage
    }

    private fun openKeyboard() {
        val imm = mActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(toolBar_title, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The grid tracker returns a grid item's image and the pager tracker returns the page's
     * layout, each only for bound holders. Every animation step calls showPager with a position
     * between 0 (grid) and 1 (pager).
     */
    fun initGridTransistions() {
        val fromTracker: FromTracker<Int> = object : SimpleTracker() {
            override fun getViewAt(position: Int): View? {
                // View at position must be visible.
                val holder = previewGridRecyclerView?.findViewHolderForLayoutPosition(position)
                return if (holder != null) (holder as DocImageGridRecyclerAdapter.Holder).photoDraweeView else null
            }
        }
        val intoTracker: IntoTracker<Int> = object : SimpleTracker() {
            override fun getViewAt(position: Int): View? {
                val viewHolder = viewPager2?.get(0) as RecyclerView
                val holder = viewHolder.findViewHolderForAdapterPosition(position)
                return if (holder != null) (holder as DocImageRecyclerAdapter.Holder).photoParentLayout else null
            }
        }
        listAnimator = GestureTransitions.from(previewGridRecyclerView as RecyclerView, fromTracker)
            .into(viewPager2!!, intoTracker)
        listAnimator!!.addPositionUpdateListener { position, isLeaving ->
            showPager(
                position,
                isLeaving
            )
        }
    }

    /**
     * At 0.25 the pager's alpha is 0.25, the grid's is 0.75 and the bottom bar's is 0.25. Reaching
     * 0 while leaving hides the counter and the bar and marks the grid as showing.
     */
    private fun showPager(pos: Float, isLeaving: Boolean) {
        viewPager2!!.alpha = pos
        if (previewGridRecyclerView != null) {
            previewGridRecyclerView!!.alpha = 1 - pos
        }
        viewPager2!!.visibility = if (pos == 0f) View.GONE else View.VISIBLE
        if (isLeaving && pos == 0f) {
            if (pageDisplayView != null) pageDisplayView!!.visibility = View.GONE
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).visibility = View.GONE
            isGridListVisible = true
        } else {
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).visibility = View.VISIBLE
            if (!isInFullScreen) {
                if (pageDisplayView != null) {
                    pageDisplayView!!.visibility = View.VISIBLE
                    pageDisplayView!!.alpha = pos
                }
            }
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).alpha = pos
            isGridListVisible = false
        }
    }

    /**
     * In the camera flow, search and the reminder, delete, move and lock entries are hidden.
     * Otherwise those entries show, Save hides, and search shows outside selection mode. Reorder
     * hides under 2 pages. The grid delete, share and print items need selection mode and at least
     * one selected page, and the select item reads deselect_all when every page is selected, such
     * as 3 of 3.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (isFromCamera) {
            menu.findItem(R.id.action_search_inside_doc).isVisible = false
            mDocumentActions.action_reminder_visibility = View.GONE
            mDocumentActions.action_delete_visibility = View.GONE
            mDocumentActions.action_move_visibility = View.GONE
            mDocumentActions.action_lock_visibility = View.GONE
        } else {
            mDocumentActions.action_lock_text =
                if (document.locked) getString(R.string.app_lock_title_unlock) else getString(R.string.lock)
            mDocumentActions.action_lock_visibility = View.VISIBLE
            menu.findItem(R.id.action_save).isVisible = false
            mDocumentActions.action_reminder_visibility = View.VISIBLE
            mDocumentActions.action_delete_visibility = View.VISIBLE
            mDocumentActions.action_move_visibility = View.VISIBLE
            mDocumentActions.action_reorder_visibility = View.VISIBLE
            menu.findItem(R.id.action_search_inside_doc).isVisible = !isInSelectionMode
        }
        if (docReminder != null) mDocumentActions.action_reminder_text =
            getReminderTime(docReminder!!.reminder_time!!) else mDocumentActions.action_reminder_text =
            null
        if (docImageList.size < 2) mDocumentActions.action_reorder_visibility =
            View.GONE
        menu.findItem(R.id.action_grid_delete)
            .isVisible = isInSelectionMode && previewDocumentGridImageAdapter.mSelectedItemsIds!!.size() > 0
        menu.findItem(R.id.action_grid_share)
            .isVisible = isInSelectionMode && previewDocumentGridImageAdapter.mSelectedItemsIds!!.size() > 0
        menu.findItem(R.id.action_grid_print)
            .isVisible = isInSelectionMode && previewDocumentGridImageAdapter.mSelectedItemsIds!!.size() > 0
        menu.findItem(R.id.action_grid_select).isVisible = isInSelectionMode
        menu.findItem(R.id.action_grid_select)
            .setTitle(resources.getString(if (previewDocumentGridImageAdapter.mSelectedItemsIds!!.size() == docImageList.size) R.string.deselect_all else R.string.select_all))
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Formats the reminder in the device locale as day, abbreviated month and year, followed by a
     * 12-hour time with an AM/PM marker.
     */
    private fun getReminderTime(mReminder: Date): String {
        val sdf = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())
        return sdf.format(mReminder)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_document_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Title focus is cleared first, so a rename in progress ends before the action runs; the zoom
     * overlay is closed afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        toolBar_title?.clearFocus()
        performOnItemClick(item.itemId, item)
        zoomableImageVisible = false
        return super.onOptionsItemSelected(item)
    }

    private fun savePageAndDocument() {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_EDIT.DOCUMENT_SAVE)
        // When pages are being added to an existing document, the camera flags are reset here and
        // on the host, and the pages are merged through addPagesToExistingDocument. A new document
        // recounts its size and saves, copying images to the gallery when the preference and
        // permission allow. It then rebuilds the PDF right away from the adapter's pages, while
        // the save itself runs in the background.
        val activity = mActivity as DocumentEditActivity?
        if (activity!!.isExistingPageSave) {
            isFromCamera = false
            isExistingPageSave = false
            isPageJointed = true
            activity.isFromCamera = false
            activity.isExistingPageSave = false
            addPagesToExistingDocument()
        } else {
            getFileSize()
            if (preferences.getSaveToGalleryPref()) {
                checkStoragePermission(object : RequestPermissionListener {
                    override fun onPermissionResult(isGranted: Boolean) {
                        saveNewDocument(isGranted)
                    }
                })
            } else {
                saveNewDocument(false)
            }
            pageModified = true
            generateModifiedPdf()
        }
        putLowRatingScore()
    }
    /**
     * An empty title keeps the document's current name.
     */
    private fun saveNewDocument(saveImageInGallery: Boolean) {
        val docName: String = toolBar_title?.text?.trimEnd().toString()

        if (docName.isNotEmpty()) {
                document.documentName = docName
        }

        doAsync {

            // Pages are numbered 1-based in arrPages order and named name_page(n).
            // updateOriginalImage and updatePreviewImage are set, noNeedToDriveSync is cleared,
            // and the local version stamp ends up equal to the modified date.
            arrPages.forEachIndexed { index, page ->
                page.orderIndex = (index + 1).toDouble()
                page.page_name = document.documentName + "_page(" + (index + 1) + ")"

                page.uploadPageLocalVer = Date()
                page.updateOriginalImage = true
                page.updatePreviewImage = true
                page.modifiedDate = Date()
                page.noNeedToDriveSync = false
                page.uploadPageLocalVer = page.modifiedDate
                pageHelper.updatePage(page)

                if (saveImageInGallery) {
                    storageUtils.saveImageToGallery(page.previewPath, page.page_name + ".jpg")
                }
            }

            document.uploadDocLocalVer = Date()
            document.noNeedToDriveSync = false
            document.modifiedDate = Date()
            document.uploadDocLocalVer = document.modifiedDate
            // The OCR language list is read on another background task and awaited here; the first
            // language becomes the document language.
            val languageList = doAsyncResult {
                SelectedLanguagesLoader.invoke(this)
            }
            // The first OCR language becomes the document's language
            if (languageList.get() != null && languageList.get()!!.size > 0) {
                val firstLanguage = languageList.get()!![0]
                document.languageCode = firstLanguage.languageCode
            }

            // With auto-upload on, the current time becomes the version that launchAutoUpload
            // later sends as DOCUMENT_LOCAL_VERSION.
            if (prefs!!.isAutoUpload()) {
                document.autoUploadPdfLocalVersion = Date().getTime()
            }

            documentHelper.updateDocument(document)

            checkForReorderedList()
            // The host is told only if it implements AdapterOptionsSelectListener; the as? cast
            // skips it otherwise.
            onComplete {
                (mActivity as? AdapterOptionsSelectListener)?.saveNewDocumentComplete(this@OldPageEditFragment)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Runs only with the auto-upload feature enabled. It queues one AutoUploadWorkManger job
     * carrying the document's id, name and auto-upload version, with FROM_RECEIVER set to false.
     */
    internal fun launchAutoUpload() {
        if (SubscriptionManager.getInstance(mActivity!!).getAutoUploadFeature() != null && SubscriptionManager.getInstance(mActivity!!).getAutoUploadFeature()!!.featureEnabled) {

            val uploadInputData = Data.Builder()
                    .putLong("DOCUMENT_ID", document._id)
                    .putString("DOCUMENT_NAME", document.documentName)
                    .putLong("DOCUMENT_LOCAL_VERSION", document.autoUploadPdfLocalVersion)
                    .putBoolean("FROM_RECEIVER", false)
                    .build()
            val uploadAutoWorkReq = OneTimeWorkRequest.Builder(AutoUploadWorkManger::class.java)
                    .setInputData(uploadInputData)
                    .build()
            val workManager = WorkManager.getInstance(mActivity!!)
            workManager.enqueue(uploadAutoWorkReq)

        }
    }

    /**
     * Delete sits on the negative button and Cancel on the positive one. Delete leads to
     * deleteImage, which removes the page at currentPage.
     */
    private fun showDeletePageAlert() {

        val builder = AlertDialog.Builder( ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.delete_page_alert))
                .setCancelable(false)
                .setNegativeButton(resources.getString(R.string.delete)) { dialog, _ ->
                    dialog.cancel()
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_PROCEED)
                    deleteImage()
                }
                .setPositiveButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_CANCEL)
                    dialog.cancel()
                }
        val alert = builder.create()
        alert.show()
    }


    private fun showSelectedPagesDeleteAlert() {
        val builder = AlertDialog.Builder( ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.delete_selected_page_alert))
                .setCancelable(false)
                .setNegativeButton(resources.getString(R.string.delete)) { dialog, _ ->
                    dialog.cancel()
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_PROCEED)
                    deleteSelectedPages()
                }
                .setPositiveButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PAGE_DELETE.DELETE_ACTION_CANCEL)
                    dialog.cancel()
                }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Offers share, print and delete for the long-pressed page. fileExist checks only the preview
     * file, and both share and print then use the signed image whenever its file exists.
     */
    override fun onPagerLongClick(pos: Int) {
        val page = documentImageAdapter.getDocList()[pos] as Page
        val fileExist: Boolean = FileUtils.fileExists(page.previewPath)
        val builder = AlertDialog.Builder( ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setItems(R.array.page_options) { _, which ->
            fileQualityShareSheet  =FileQualityShareSheet()
            if (which == sharePage) {
                if (fileExist) {
                    val shareFilesList = ArrayList<FileDetail>()
                    val fileDetail1 = FileDetail()
                    val isSignedFileExist= FileUtils.fileExists(page.signedPageImgPath ?: "")
                    val filePath:String = if(isSignedFileExist) page.signedPageImgPath!!  else page.previewPath

                    val index = pos + 1
                    fileDetail1.filepath = filePath
                    // The id is the 0-based position, while the name uses the 1-based index:
                    // position 2 gives id 2 and the name Title_page(3).jpg.
                    fileDetail1.fileID = pos.toString()
                    val title = toolBar_title?.text?.trim()
                    fileDetail1.fileName = "${title}_page($index).jpg"
                    fileDetail1.fileType = "image/jpg"
                    shareFilesList.add(fileDetail1)
                    val bundle = Bundle().apply {
                        putParcelableArrayList("IMAGE_LIST",shareFilesList)
                        putString(DocScannerConstants.KEY_TITLE, "${title}_page($index)")
                    }
                    fileQualityShareSheet!!.arguments = bundle
                    showDialogFragment(fileQualityShareSheet as Fragment, "ShareBottomSheet")
                }
                putLowRatingScore()
            } else if (which == printPage) {
                if (fileExist) {
                    val isSignedFileExist=FileUtils.fileExists(page.signedPageImgPath ?: "")
                    val filePath:String = if(isSignedFileExist) page.signedPageImgPath!!  else page.previewPath
                    // A watermarked copy is made when the feature is on, and the page number
                    // passed to it is currentPage.
                    val mFilePath= if(isWaterMarkFeatureEnabled()) waterMarkGenerator.addWatermark(filePath,currentPage) else filePath
                    val printer = PrinterUtils(
                            mActivity!!,
                            mFilePath,
                            null)
                    printer.printImage(document.documentName)
                }
                putLowRatingScore()
            } else if (which == deletePage) {
                showDeletePageAlert()
                putLowRatingScore()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    override fun onItemClick(position: Int) = onItemSingleTapClick(position)

    override fun onItemLongClick(position: Int) = onItemLongPress(position)

    /** The grid reports a finished drag once; the new order is stored by checkForReorderedList. */
    override fun onItemsSwapped(from: Int, to: Int) {
        onItemMoved(from, to)
        isListReordered = true
    }

    /**
     * In selection mode a tap toggles the page. Otherwise the grid opens that page in the pager
     * with the transition.
     */
    fun onItemSingleTapClick(pos: Int) {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_SELECT_ACTION)
        if (isInSelectionMode) {
            val selectedItem:Page = docImageList[pos]
            toggleItemSelection(selectedItem, pos)
        } else {
            enterIntoPagerItem(pos,true)
        }
    }

    /**
     * A long press turns selection mode on and toggles the page, so a long press on a page that is
     * already selected deselects it.
     */
    fun onItemLongPress(pos: Int) {
        isInSelectionMode = true
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_LONG_PRESS_SELECT)
        val selectedItem:Page = docImageList[pos]
        toggleItemSelection(selectedItem, pos)
    }

    /**
     * Shows the count, such as 2 selected, and rebuilds the menu so the grid actions match it.
     */
    fun toggleSelectionMode(selectedListSize: Int) {
        val selectedItemCount: String = selectedListSize.toString() + " " + resources.getString(R.string.selected)
        toolBar_title_textView?.text = selectedItemCount
        mActivity?.invalidateOptionsMenu()
        putLowRatingScore()
    }

    /**
     * Implemented by the host activity. Of these methods, this class calls only
     * saveNewDocumentComplete, and it does so through an as? cast.
     */
    interface AdapterOptionsSelectListener {
        fun onGallerySaveClick()
        fun addFile()
        fun saveNewDocumentComplete(fragment: BaseFragment)

        fun enterIntoPage()
        fun updateToolBarColor(color: Int, status: Boolean)

        // Multiple selection
        fun showDeleteAlert()
        fun showLoader()
        fun unlockRotation()

    }

    /** Selects or deselects the grid page at [position] and shows the selected count. */
    private fun toggleGridSelection(position: Int) {
        // Deleting a key instead of storing false keeps size() equal to the selected count, which
        // onPrepareOptionsMenu and the delete branch compare with the page count.
        val selectedIds = previewDocumentGridImageAdapter.mSelectedItemsIds!!
        if (selectedIds.get(position)) selectedIds.delete(position) else selectedIds.put(position, true)
        previewDocumentGridImageAdapter.notifyItemChanged(position)
        toggleSelectionMode(selectedIds.size())
    }

    /**
     * Flips the page's own flag and puts the page back at the same index, then updates the
     * position set, so the page flag and the grid's set change together.
     */
    private fun toggleItemSelection(selectedItem: Any?, position: Int) {
        if (selectedItem is Page) {
            selectedItem.isSelected = !selectedItem.isSelected
            docImageList.removeAt(position)
            docImageList.add(position, selectedItem)
        }
        toggleGridSelection(position)
    }


    /**
     * Moves one page by adjacent swaps. On A,B,C,D, moving index 1 to 3 swaps (1,2) then (2,3) and
     * gives A,C,D,B. Moving 3 to 1 swaps (3,2) then (2,1) and gives A,D,B,C.
     */
    fun onItemMoved(fromPos: Int, toPos: Int) {
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                Collections.swap(docImageList, i, i + 1)
            }
        }
        else{
            for (i in fromPos downTo toPos + 1) {
                // Swap adjacent elements in the reverse order
                Collections.swap(docImageList, i, i - 1)
            }
        }
        documentImageAdapter.setImageList(docImageList, document.documentName)
        // When the first page changes, its preview path is recorded and the document is marked as
        // modified.
        if(fromPos == 0 || toPos == 0) {
            reorderedChangedItem = docImageList[0].previewPath
            isDocumentModified = true
            putLowRatingScore()
        }
    }

    /**
     * Stores the new page order through updatePage off the main thread; a document with no stored
     * record keeps the order only in memory.
     */
    fun onListReordered() {
        doAsync {
            if (mDocumentId != 0L) {
                updatePage(docImageList)
            }
        }
    }


    fun enterIntoPagerItem(position: Int, withAnimation: Boolean) {
        listAnimator!!.enter(position, withAnimation)
    }

    /**
     * An app bar taller than 0 means the bars are showing, so the tap enters full screen: black
     * status bar and background, bar heights saved, and both bars animated to 0. Otherwise the
     * theme colours come back and the bars grow back to the saved heights.
     */
    override fun onPagerSingleTapClick(pos: Int) {
        if ((parentView.findViewById<AppBarLayout>(R.id.app_bar_layout))?.height!! > 0) {
            pageDisplayView?.visibility = GONE
            documentImageAdapter.setFullScreen(true)
            (mActivity as BaseActivity).setStatusBarColor(Color.BLACK)
            parentView.findViewById<CoordinatorLayout>(R.id.transitions_container).background =
                ColorDrawable(Color.BLACK)
            toolbarHeight = parentView.findViewById<AppBarLayout>(R.id.app_bar_layout).height
            bottomSheetHeight =
                view!!.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).height

            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DETAIL.ENTER_FULLSCREEN)
            isInFullScreen = true
            parentView.findViewById<AppBarLayout>(R.id.app_bar_layout).enableFullScreen()
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
                .enableFullScreen()
        } else {
            pageDisplayView?.visibility = VISIBLE
            documentImageAdapter.setFullScreen(false)
            parentView.findViewById<CoordinatorLayout>(R.id.transitions_container).background =
                ColorDrawable(
                    ColorUtils.getColorByThemeAttr(
                        mActivity!!,
                        R.attr.activity_background_color,
                        R.color.app_background
                    )
                )
            isInFullScreen = false
            (mActivity as BaseActivity).setStatusBarColor(ColorUtils.getDarkenedColor(Color.parseColor(ThemeUtils.getCurrentAppTheme(mActivity!!))))
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DETAIL.EXIT_FULLSCREEN)
            parentView.findViewById<AppBarLayout>(R.id.app_bar_layout)
                .disableFullScreen(toolbarHeight)
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
                .disableFullScreen(bottomSheetHeight)
        }
    }


    /**
     * Animates the view's layout height from its current value to 0 over 300 ms, setting the
     * height and requesting layout on every frame.
     */
    private fun View.enableFullScreen() {
        val heightAnimator = ValueAnimator.ofInt(this.height, 0)
        heightAnimator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            val layoutParams = this.layoutParams
            layoutParams.height = height
            this.requestLayout()
        }
        heightAnimator.duration = 300L
        heightAnimator.start()

        putLowRatingScore()
    }

    /**
     * Reverse of enableFullScreen: grows the layout height from 0 to the given height over 300 ms,
     * for example back to a 168 px toolbar.
     */
    private fun View.disableFullScreen(height: Int) {
        val heightAnimator = ValueAnimator.ofInt(0, height)
        heightAnimator.addUpdateListener { animation ->
            val leight = animation.animatedValue as Int
            val layoutParams = this.layoutParams
            layoutParams.height = leight
            this.requestLayout()
        }
        heightAnimator.duration = 300L
        heightAnimator.start()
    }


    /**
     * Reads and sets the zoom overlay's visibility; hiding the overlay also clears the PhotoView
     * image.
     */
    var zoomableImageVisible: Boolean
        get() {
            return photo_view_parent?.visibility == VISIBLE
        }
        set(show) {
            if (show) {
                photo_view_parent?.visibility = VISIBLE
            } else {
                photo_view_parent?.visibility = GONE
                scale_view?.setImageURI(null)
            }
        }

    /**
     * ReorderActivity gets the current adapter list and returns the new order under request code
     * 5.
     */
    private fun reorderDocument() {
        val intent = Intent(mActivity, ReorderActivity::class.java)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())
        intent.putExtra("DocumentImagePathList", documentImageAdapter.getDocList())
        startActivityForResult(intent, 5)
    }

    /**
     * Opens CropActivity for the page at currentPage only when both its preview and original files
     * exist.
     */
    private fun editImage() {
        val page: Page = docImageList[currentPage - 1]
        if (FileUtils.fileExists(page.previewPath) && FileUtils.fileExists(page.originalPath)) {
            // The bottom bar stays invisible until the 400 result brings it back, and the page's
            // current filter is kept for comparison with the edited page.
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).visibility = INVISIBLE
            currentPageFilter = docImageList[currentPage - 1].imageFilterType
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.EDIT)
            val cropIntent =
                Intent(mActivity, CropActivity::class.java)
            cropIntent.putExtra("isFolderOrDocLocked", document.locked)
            cropIntent.putExtra("isInFolder", isInFolder())
            cropIntent.putExtra("PageId", page._id)
            cropIntent.putExtra(CropActivity.EDIT_TO_CROP, page.originalPath)
            cropIntent.putExtra(CropActivity.SAVE_EDIT_TO_CROP, page.previewPath)
            startActivityForResult(cropIntent, 400)
        }
    }

    private fun showSignsCompletedAlert() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.signs_completed_msg))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.cancel()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * OK also closes the host activity.
     */
    private fun showRetrieveSignAlert(msg: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(msg).setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.cancel()
                mActivity?.finish()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Trash clears any grid selection first; deleteDocument then trashes the document and closes
     * the screen.
     */
    private fun showDeleteAlert() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.delete_doc_alert))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.trash)) { dialog, _ ->
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.DELETE_ACTION_PROCEED)
                dialog.cancel()
                if(isInSelectionMode){
                    removeGridSelection()
                }
                deleteDocument()
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.DELETE_ACTION_CANCEL)
                dialog.cancel()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Yes removes the signature. The signature ids and PDF path are emptied, docImageList is
     * rebuilt from arrPages with empty signed image paths, and the first page is recorded. The
     * document and pages are then saved off the main thread, and deleteImage follows only when
     * itemId equals deletePage.
     */
    private fun showDocumentSignedAlert(itemId:Int){
        val builder = AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.document_signed_alert_message))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
                    dialog.cancel()
                    document.isSigned = false
                    document.signedRequestId = ""
                    document.signedDocumentId = ""
                    document.signedDocPdfPath = ""
                    document.modifiedDate = Date()
                    document.uploadDocLocalVer = document.modifiedDate
                    with(docImageList){
                        clear()
                        for (i in 0 until arrPages.size) {
                            arrPages[i].signedPageImgPath = ""
                            add(arrPages[i])
                        }
                        reorderedChangedItem = first().previewPath
                    }
                    isDocumentModified = true
                    putMediumRatingScore()
                    doAsync {
                        documentHelper.updateDocument(document)
                        updatePage(docImageList)
                        onComplete {
                            if (itemId == deletePage) {
                                deleteImage()
                            }
                        }
                    }
                }
                .setNegativeButton(resources.getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    /**
     * A one-page document is deleted as a whole. Otherwise the page at currentPage is removed: for
     * a stored document the database changes first and the views update afterwards, while for an
     * unsaved one only the adapters change.
     */
    private fun deleteImage() {

        if (docImageList.size == 1) {
            deleteDocument()
        } else {

            val page = docImageList[currentPage - 1]
            if (mDocumentId != 0L) {
                if (docImageList.size > 0) {
                    doAsync {
                        val selectedImageRecord = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.findPageByPaths(page.originalPath, page.previewPath)!!
                        // A page that was never uploaded, so has no remote version, is deleted
                        // outright. An uploaded page is kept, marked removed and given a new local
                        // version.
                        if (selectedImageRecord.uploadPageRemoteVer == null) {
                            pageHelper.deletePage(selectedImageRecord.unique_name)
                        } else {
                            selectedImageRecord.removed = true
                            selectedImageRecord.modifiedDate = Date()
                            selectedImageRecord.uploadPageLocalVer = selectedImageRecord.modifiedDate
                            pageHelper.updatePage(selectedImageRecord)
                        }
                        isCalculateSize = true
                        isDocumentModified = true
                        putLowRatingScore()
                        pageModified = true
                        // arrPages is reloaded so that later reorders map against the remaining
                        // pages.
                        arrPages =  pageHelper.getUnsyncedPages(mDocumentId)!!
                        onComplete {
                            documentImageAdapter.removeImageView(page)
                            previewDocumentGridImageAdapter.notifyDataSetChanged()
                            totalPage = documentImageAdapter.itemCount
                            currentPage = getCurrentViewPos() + 1
                            setPageDisplayView()
                        }
                    }
                }
            }else {
                documentImageAdapter.removeImageView(page)
                previewDocumentGridImageAdapter.notifyDataSetChanged()
                totalPage = documentImageAdapter.itemCount
                // Wait for the pager to settle before reading the current position
                Handler().postDelayed({
                    currentPage = getCurrentViewPos() + 1
                    setPageDisplayView()
                }, 500)
            }
        }
    }

    private fun deleteSelectedPages(){
        if(previewDocumentGridImageAdapter.mSelectedItemsIds!!.size() > 0){
            val pageList = arrayListOf<Page>()
            // Keys come out of a SparseBooleanArray in ascending order, so walking backwards
            // removes the highest index first. With {1,3} on A,B,C,D this drops D and then B,
            // leaving A,C; removing B first would shift D to index 2 and leave index 3 out of
            // range.
            for(i in previewDocumentGridImageAdapter.mSelectedItemsIds!!.size() - 1 downTo 0){
                val key = previewDocumentGridImageAdapter.mSelectedItemsIds!!.keyAt(i)
                pageList.add(docImageList[key])
                docImageList.remove(docImageList[key])
            }
            // The selection is cleared before the database work, since the removals from the list
            // are already done.
            removeGridSelection()
            doAsync {
                for (page in pageList) {
                    val selectedImageRecord = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.findPageByPaths(page.originalPath, page.previewPath)!!
                    if (selectedImageRecord.uploadPageRemoteVer == null) {
                        pageHelper.deletePage(selectedImageRecord.unique_name)
                    } else {
                        selectedImageRecord.removed = true
                        selectedImageRecord.modifiedDate = Date()
                        selectedImageRecord.uploadPageLocalVer = selectedImageRecord.modifiedDate
                        pageHelper.updatePage(selectedImageRecord)
                    }
                }
                isCalculateSize = true
                isDocumentModified = true
                pageModified = true
                arrPages = pageHelper.getUnsyncedPages(mDocumentId)!!
                onComplete {
                    documentImageAdapter.notifyDataSetChanged()
                    previewDocumentGridImageAdapter.notifyDataSetChanged()
                    totalPage = documentImageAdapter.itemCount
                    currentPage = getCurrentViewPos() + 1
                    setPageDisplayView()
                }
            }
        }
    }

    /**
     * A stored document is marked trashed with a new version, and the host finishes with RESULT_OK
     * after the write. A document with no stored record finishes straight away.
     */
    private fun deleteDocument() {
        if (mDocumentId != 0L) {
            document.trashed = true
            document.modifiedDate = Date()
            document.uploadDocLocalVer = document.modifiedDate
            doAsync {
                // A single-page document straight from the camera is deleted from the database
                // instead of being trashed.
                if (isFromCamera && docImageList.size == 1) {
                    DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(document)
                }else {
                    documentHelper.updateDocument(document)
                }
                documentDeletedItemId = mDocumentId
                isDocumentModified = true
                putLowRatingScore()
                onComplete {
                    mActivity?.setResult(Activity.RESULT_OK)
                    mActivity?.finish()
                }
            }
        } else {
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }
    }

    /**
     * Opens the camera to add a page to this document. The existing-new-document extra is true
     * whenever isNewDocument is; otherwise it carries isExistingNewDocument.
     */
    private fun captureDocument() {
        val isNewDocumentSavingProgress = false
        val isExistingNewDocumentSavingProgress = if (!isNewDocument){
            isExistingNewDocument
        }else{
            isNewDocument
        }
        val intentCamera = Intent(mActivity, CameraViewActivity::class.java)
        with(intentCamera){
            putExtra("DocumentID", mDocumentId)
            putExtra("FolderID",mFolderId)
            //send in folder or not
            putExtra("isCalledFromFolder", isInFolder())
            putExtra("isCalledFromWidget", isFromWidget())
            //send new document or not
            putExtra("isNewDocumentSavingProgress", isNewDocumentSavingProgress)
            putExtra("isExistingNewDocumentSavingProgress", isExistingNewDocumentSavingProgress)
            //send camera mode param
            val doc = document
            if(doc.documentType != null){
                putExtra("cameraModeForSavingDocument", doc.documentType)
            }
            putExtra("PreviewImageListSize", docImageList.size)
            putExtra("AddNewPageToExisting",true)
        }
        val invisibleView = view!!.findViewById<View>(R.id.invisible_view)
        val invisibleLayout = view!!.findViewById<LinearLayout>(R.id.invisible_layout)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity!!,invisibleView,
                "transition")
        // The reveal centre comes from invisible_view: an x of 100 and a width of 40 give 120. The
        // y value uses invisible_layout's y plus half of invisible_view's height.
        val centerX = (invisibleView.x + invisibleView.width / 2).toInt()
        val centerY = (invisibleLayout.y + invisibleView.height / 2).toInt()
        intentCamera.putExtra("extraCircularRevealX", centerX)
        intentCamera.putExtra("extraCircularRevealY", centerY)
        ActivityCompat.startActivity(mActivity!!, intentCamera, options.toBundle())
    }

    /**
     * isInFolder and isFromWidget read flags from the host, cast to DocumentEditActivity.
     */
    private fun isInFolder() : Boolean{
        return (mActivity as DocumentEditActivity).isCalledFromFolder
    }

    private fun isFromWidget() : Boolean{
        return (mActivity as DocumentEditActivity).isFromWidget
    }

    /**
     * Result 13 reloads the tag list.
     */
    private fun tagDocument() {
        val tagIntent = Intent(mActivity, TagsActivity::class.java)
        tagIntent.putExtra("DocumentID", mDocumentId)
        tagIntent.putExtra("isInFolder",isInFolder())
        tagIntent.putExtra("isFolderOrDocLocked",document.locked)
        startActivityForResult(tagIntent, 13)
    }

    fun dismissProgressDialog(){
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * Keeps a single dialog and only changes its text on later calls.
     */
    fun showProgressDialog(progressText:String){
        if(mProgressDialog == null){
            mProgressDialog = ProgressDialog(mActivity!!, progressText)
        }else{
            mProgressDialog!!.setProgressText(progressText)
        }
        mProgressDialog!!.show()
    }

    /**
     * Requests the Firebase installation id; the completion listener runs later and logs only on
     * success.
     */
    private fun initiateFirebase() {
        FirebaseInstallations.getInstance().id
            .addOnCompleteListener { task ->
                // appDPU.sendIATCountDetailsToServer (another build's install-count client, with
                // cdhsHandler and appPrefs) is in no version of this tree, and nothing calls this
                // function, so the count is not sent.
                if(task.isSuccessful) {
                    Log.d("Firebase", "Installation id fetched")
                }
            }
    }
    // Registers the Firebase token with Catalyst once the token task finishes
    private fun onFirebaseTokenComplete(task: Task<String>) {
        // A failed task is logged with its exception and nothing is registered. A successful one
        // registers its token with Catalyst through RegisterClient.
        if (!task.isSuccessful) {
            Log.logErrorWithThrowable("Firebase", "getInstanceId failed", task.exception!!)
            return
        }
        val token = task.result
        val registerClient = RegisterClient().getRegisterClient(token!!)
        val listener = FirebaseRegisterListener(this)
        CatalystSyncManager(mActivity!!).registerClientToCatalyst(registerClient, listener)
        Toast.makeText(mActivity!!.baseContext, "Token : $token", Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the body through a ZipInputStream line by line and ends every line with a newline; an
     * IOException yields null instead of text.
     */
    private fun unzip(body: ResponseBody): String? {
        return try {
            val s = StringBuilder()
            val inputStream = ZipInputStream(body.byteStream())
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                val content = StringBuilder()
                var line = reader.readLine()
                while (line != null) {
                    content.append(line)
                    content.append("\n")
                    line = reader.readLine()
                }
                s.append(content.toString())
            }
            s.toString()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Copies the body into destFile in reads of up to 8192 bytes. emit pushes each chunk to the
     * file, read returns -1 at the end, and any exception is logged and swallowed.
     */
    private fun downloadPdfFromResponse(body: ResponseBody, destFile: File) {
        try {
            body.contentLength()
            val inputStream = body.source()
            val outputStream = destFile.sink().buffer()
            val bufferedSink = outputStream.buffer
            var end = inputStream.read(bufferedSink,8192)
            while (end != -1L) {
                outputStream.emit()
                end = inputStream.read(bufferedSink,8192)
            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            Log.e("pdf write error", "pdf write error $e")
            e.printStackTrace()
        }
    }

    /**
     * Loads the document, its lock flag, its reminder and its pages off the main thread. Pages
     * fill docImageList only when the arguments did not already supply some.
     */
    private fun getDocument(id: Long?, scrollPosItem: String?, clickImgPosition: Int?) {

            doAsync {
                var needToDownloadFiles = false
                document = getDocumentHelper().getDocumentById(id!!)!!
                isDocumentLocked = document.locked
                docReminder = getReminderHelper().getReminderById(document._id)
                arrPages = getPageHelper().getUnsyncedPages(id)!!
                if (docImageList!!.isEmpty()) {
                    for (pageIndex in 0 until arrPages!!.size) {
                        // For a signed document, the loop stops at the first page whose signed
                        // image path is empty or whose file is missing. With 4 pages and page 3
                        // missing, docImageList keeps pages 1 and 2, and updateUI is not called.
                        if (document.isSigned) {
                            if (TextUtils.isEmpty(arrPages!!.get(pageIndex).signedPageImgPath)) {
                                needToDownloadFiles = true
                                break
                            } else {
                                needToDownloadFiles =
                                    !File(arrPages!!.get(pageIndex).signedPageImgPath!!).exists()
                                if (needToDownloadFiles) {
                                    break
                                }
                            }
                        }
                        docImageList!!.add(arrPages!!.get(pageIndex))
                    }

                }
                onComplete {
                    if (needToDownloadFiles.not()) {
                        updateUI(scrollPosItem, clickImgPosition)
                    }
                }
            }
    }

    /**
     * Pushes docImageList to both adapters and selects the starting page.
     */
    fun updateUI(scrollPosItem: String?, clickImgPosition: Int?) {
        documentImageAdapter.setImageList(docImageList, document.documentName)
        previewDocumentGridImageAdapter.setImageList(docImageList)
        totalPage = docImageList!!.size

        // When no position was given, initializeData passes getInt's default of 0, so that case
        // opens the first page through this branch. In the other branch, results at or below 0 are
        // clamped to 0.
        if (clickImgPosition!! >= 0) {
            viewPager2?.setCurrentItem(clickImgPosition)
            currentPage = clickImgPosition + 1
        } else {
            mScrollItem = documentImageAdapter.getIndexOf(scrollPosItem.orEmpty())!!
            if (mScrollItem <= 0) {
                mScrollItem = 0
            }
            viewPager2?.setCurrentItem(mScrollItem)
            currentPage = mScrollItem + 1
        }
        // Drag-and-drop reordering is attached to the grid only when there are two or more pages.
        if (docImageList!!.size > 1) {
            val callback = DragAndDropHelper(previewDocumentGridImageAdapter as ItemTouchHelperAdapter)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(previewGridRecyclerView)
        }
        setPageDisplayView()
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Renames and renumbers the stored pages 1-based, in database order, under the current title,
     * and refreshes their versions. noNeedToDriveSync is cleared before the document is saved.
     */
    fun updatePageAndDocument() {
        var docTitle :String = toolBar_title?.text.toString().trimEnd().toString()
        if (docTitle.isNotEmpty()){
            document.documentName = docTitle
        }
        doAsync {
            val pageHelper = getPageHelper()
            var updatedPages = pageHelper.getUnsyncedPages(document._id)
            for (updatedPageIndex in 0 until updatedPages?.size!!) {
                updatedPages[updatedPageIndex].orderIndex = (updatedPageIndex + 1).toDouble()
                updatedPages[updatedPageIndex].page_name = document.documentName + "_page(" + (updatedPageIndex + 1) + ")"
                updatedPages[updatedPageIndex].modifiedDate = Date()
                updatedPages[updatedPageIndex].uploadPageLocalVer = updatedPages[updatedPageIndex].modifiedDate

                PageHelper.updatePage(updatedPages[updatedPageIndex])
            }

            document.modifiedDate = Date()
            document.uploadDocLocalVer = document.modifiedDate
            if (document.noNeedToDriveSync) document.noNeedToDriveSync = false
            getDocumentHelper().updateDocument(document)
          onComplete {
          }
        }
    }

    /**
     * Returns the page list and the ids to the activity that started the host, then closes it.
     */
    fun backToCamera() {
        val intent = Intent()
        intent.putExtra("DocumentImagePathList", docImageList as Serializable)
        intent.putExtra("DocumentID", mDocumentId)
        intent.putExtra("FolderID", mFolderId)
        mActivity?.setResult(Activity.RESULT_OK, intent)
        mActivity?.finish()
    }


    /**
     * Gives docImageList a value at construction, so it is set before onCreateView replaces it.
     */
    init {
        docImageList = ArrayList()
    }


    /**
     * Starts text recognition for pending pages before leaving. A document in a folder returns to
     * FolderContentActivity, which needs folder as loaded by getFolderName. Otherwise auto-upload
     * is queued and DocumentListActivity opens, and the whole task closes when the scan came from
     * a shortcut.
     */
    fun goToDocList() {
        startOcrServiceFromExistingDocument()
        if (mFolderId != 0.toLong()){
            val intent = Intent(mActivity, FolderContentActivity::class.java)
            intent.putExtra("FolderName", folderName)
            intent.putExtra("FolderID", mFolderId)
            intent.putExtra("isFolderAloneLocked", folder.locked)
            if (mDocumentId != 0.toLong()) {
                intent.putExtra("newlyCreatedDocumentInFolder", document)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            mActivity?.finish()
        } else {
            launchAutoUpload()
            val intent = Intent(mActivity, DocumentListActivity::class.java)
            if (mDocumentId != 0.toLong()) {
                intent.putExtra("newlyCreatedDocumentInFolder", document)
            }
            intent.putExtra("isFromShortcut", isFromShortcut)
            DocumentListFragment.NEED_TO_LAUNCH_CAMERA_VIEW = false
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)

            if ((mActivity as DocumentEditActivity).isScanFromShortcut) {
                mActivity?.finishAffinity()
            } else {
                mActivity?.finish()
            }
        }
    }
    /**
     * Leaves the camera flow: clears the flags here and on the host, reloads the stored pages, and
     * has the host swap in a page edit fragment for them.
     */
    fun goToPageEditFragment() {
        isFromCamera = false
        isExistingPageSave = false
        isPageJointed = true
        (mActivity as DocumentEditActivity).isFromCamera = false
        (mActivity as DocumentEditActivity).isExistingPageSave = false
        doAsync {
            val pageList = PageHelper.getUnsyncedPages(mDocumentId)

            onComplete {
                docImageList.clear()
                docImageList.addAll(pageList.orEmpty())
                (mActivity as DocumentEditActivity).replacePageEditFragment(
                    pageList.orEmpty(), mDocumentId, document)
            }
        }
    }

    /**
     * Runs the chosen page's filter on every other page of the arrPagesFilters snapshot, showing a
     * progress dialog first.
     */
    private fun applyFilteronAllPage(page: Page) {
        showProgressDialog("")
        val imageFilter = page.imageFilterType
        val edgeDetector = EdgeDetector()

        val otherPages = arrPagesFilters.filter { it._id != page._id }
        otherPages.forEach {
            if (it._id != page._id) {
                var lastId = 0L
                // lastId is the page's id only for the final page of the list and 0 for the rest;
                // ApplyFilterCropListener receives it.
                if (otherPages.last() == it) {
                    lastId = it._id!!
                }

                var ptsList: ArrayList<Point2D_F64>? = null

                // Stored crop corners become Point2D_F64 values; with no JSON, or an empty list,
                // ptsList stays null.
                if (it.cropPointsJsonString != null) {
                    val type = object : TypeToken<ArrayList<CropPoints>>() {}.type
                    val cropPointsList: ArrayList<CropPoints> = cropPointGson.fromJson(it.cropPointsJsonString, type)

                    if (cropPointsList.size > 0) {
                        ptsList = ArrayList()
                        for (points in cropPointsList) {
                            val p = Point2D_F64()
                            p.x = points.xFloatCoordinate!!.toDouble()
                            p.y = points.yFloatCoordinate!!.toDouble()
                            ptsList.add(p)
                        }
                    }
                }
                edgeDetector.startManualCropFromPath(
                    mActivity, imageFilter,
                    it.originalPath, it.previewPath, it.rotateDegrees, ptsList,
                    ApplyFilterCropListener(it, this, imageFilter, Ref.LongRef().apply { element = lastId }, page)
                )
            }
        }
    }

    /**
     * Yes applies the new filter to the other pages; No leaves them as they are.
     */
    private fun popSaveMulImageDialog(newcroppedPage : Page) {

        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                mActivity,
                R.style.AlertDialogTheme
            )
        )

        builder.setMessage(R.string.apply_filter_on_multiple_page_dialog_title)
        .setCancelable(false)
        .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
            dialog?.dismiss()
            applyFilteronAllPage(newcroppedPage)
            Analytics.trackEvent(ZAEvents.APPLY_FILTER.SET_FILTER_ON_MULTIPLE_PAGE)
        }
        .setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
            dialog?.dismiss()
            Analytics.trackEvent(ZAEvents.APPLY_FILTER.SET_FILTER_ON_SINGLE_PAGE)
        }

        builder.create().show()
    }

    /**
     * For a stored document, the snapshot of arrPages is taken before the edited page replaces
     * entry currentPage - 1 in both arrPages and docImageList. The pager list is then reset and
     * the grid refreshed.
     */
    fun refreshImagesLayout(newCroppedPage: Page) {
        if (mDocumentId != 0.toLong()) {
            isCalculateSize = true
            arrPagesFilters = arrPages.toMutableList()
            (arrPages as MutableList<Page>)[currentPage - 1] = newCroppedPage
            docImageList[currentPage - 1] = newCroppedPage
            documentImageAdapter.setImageList(docImageList, document.documentName)

            previewDocumentGridImageAdapter.notifyDataSetChanged()

            isDocumentModified = true
            putLowRatingScore()
            isEdited = true
        }
    }

    /**
     * Dispatches by request code; most branches return early to super when the extra they expect
     * is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        //bottom_navigation visibility
        if (requestCode == 400) {
            // The bottom bar hidden by editImage comes back on every crop result, including a
            // cancelled one.
            animateView(parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation))
        }

        //cancel the module install when the user declined it
        if (requestCode == DocScannerConstants.DYNAMIC_MODULE_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            dynamicModuleManager.cancelInstall()
        }
        //for crop function
        if (requestCode == 400) {

            // Without a returned Page the crop was abandoned, and nothing else in this branch
            // runs.
            var updatedPage: Page = data?.getSerializableExtra(CropActivity.GET_SAVED_PATH) as? Page
                ?: return super.onActivityResult(requestCode, resultCode, data)
            refreshImagesLayout(updatedPage)
            // The other pages are offered the new filter only when there is more than one page and
            // the filter changed, for example 4 pages going from filter 2 to filter 3.
            if (arrPagesFilters.size > 1
                && currentPageFilter != updatedPage.imageFilterType) {

                popSaveMulImageDialog(updatedPage)

            }
        }
        //for add extra pages
        else if (requestCode == 5) {
            // Reorder result: the returned list replaces docImageList, and its first page is
            // recorded.
            val unSavedList = data?.extras?.getSerializable("DocumentImagePathList") as? ArrayList<*>
                ?: return super.onActivityResult(requestCode, resultCode, data)
            this.docImageList.clear()
            var count = 0
            for (page in unSavedList) {
                this.docImageList.add(page as Page)
                if (count == 0) {
                    reorderedChangedItem = page.previewPath
                    isDocumentModified = true
                    putLowRatingScore()
                }
                count++

            }

            documentImageAdapter.notifyDataSetChanged()
            previewDocumentGridImageAdapter.notifyDataSetChanged()

            //save the pages
            doAsync {
                // Only a stored document saves the new order.
                if (mDocumentId != 0L) {
                    updatePage(docImageList)
                }
            }
        }
        //for add sign in pdf document
        else if (requestCode == 9) {
            // Signing result: the document is marked signed, and the write is awaited with get()
            // while the progress dialog shows.
            var progress: String = getString(R.string.processing_document)
            showProgressDialog(progress)

            document.isSigned = true
            document.modifiedDate = Date(System.currentTimeMillis())
            document.uploadDocLocalVer = document.modifiedDate

            doAsyncResult {
                documentHelper.updateDocument(document)
            }.get()

            Log.d(TAG, "Downloading Sign Document started")
        }

        //file create option
        else if (requestCode == 1004) {

            // Warns when the file to sign has no name, path or uri.
            if (TextUtils.isEmpty(signDocFileName) || TextUtils.isEmpty(signDocPath) || signDocUri == null) {
                Toast.makeText(mActivity, getString(R.string.file_empty_to_sign), Toast.LENGTH_SHORT).show()
            }
        }
        //on successfuly updated tags
        else if (requestCode == 13) {
            // Tags were edited, so the document counts as modified, and the reloaded join list
            // goes to TagListUpdater on the UI thread.
            isDocumentModified = true
            putLowRatingScore()
            isTagChanges = true


            doAsync {
                val mTagsJoinIds = docTagJoinHelper.getTagJoinsByDocument(mDocumentId)!!
                uiThread { TagListUpdater(this@OldPageEditFragment, mTagsJoinIds).invoke(this@OldPageEditFragment) }
            }
        }
        //on successfuly updated markupimg
        else if (requestCode == DocScannerConstants.SKETCH_IMAGE_REQUEST_CODE) {
            // Mark-up result: the new markup path is stored on the adapter's current page and the
            // write is awaited.
            var currentPage = documentImageAdapter.getCurrentPage(getCurrentViewPos())
            var markedPath = data?.extras?.getString("markupImagePath", null)
                ?: return super.onActivityResult(requestCode, resultCode, data)

            if (currentPage != null) {

                currentPage.modifiedDate = Date(System.currentTimeMillis())
                currentPage.uploadPageLocalVer = currentPage.modifiedDate
                currentPage.updatePreviewImage = true
                currentPage.updateMarkupImage = true
                currentPage.markupPath = markedPath!!

                doAsyncResult {
                    pageHelper.updatePage(currentPage)
                }.get()
                // The matching arrPages entry is checked at the same index first and is otherwise
                // found by unique_name.
                if (arrPages[getCurrentViewPos()].unique_name == currentPage.unique_name) {
                    arrPages[getCurrentViewPos()].markupPath = markedPath
                } else {
                    for (i in arrPages) {
                        if (i.unique_name == currentPage.unique_name) {
                            i.markupPath = markedPath
                        }
                    }
                }

            }
            // The document's new timestamp is saved in the background while the page view
            // refreshes.
            doAsync {
                document.modifiedDate = Date(System.currentTimeMillis())
                document.uploadDocLocalVer = document.modifiedDate
                documentHelper.updateDocument(document)

            }

            isDocumentModified = true
            putLowRatingScore()
            documentImageAdapter.refreshView(getCurrentViewPos())
            previewDocumentGridImageAdapter.notifyItemChanged(getCurrentViewPos())
        }
        //on successfully update image ocr
        else if (requestCode == 14) {
            // Text recognition result: docImageList is replaced by the returned pages. The OCR
            // text, flags and versions are copied into the arrPages entries that have the same
            // unique_name. docImageList is cleared first, so a missing list leaves it empty.
            docImageList.clear()
            docLanguageCode = data?.getIntExtra("document_language_code", 0) ?: 0
            val list = data?.extras?.getSerializable("unSavedList") as? ArrayList<*>
            if (list != null) {
                if (!list.isEmpty()) {
                    for (page in list) {
                        docImageList.add(page as Page)
                        for (i in arrPages) {
                            if (i.unique_name == page.unique_name) {
                                i.textOcr = page.textOcr
                                i.isOcrProcessed = page.isOcrProcessed
                                i.isOcrEdited = page.isOcrEdited
                                i.modifiedDate = page.modifiedDate
                                i.uploadPageLocalVer = page.uploadPageLocalVer
                            }
                        }


                    }

                }
            }

            documentImageAdapter.notifyDataSetChanged()
        } else if (requestCode == DocScannerConstants.REQUEST_CODE_OCR_QUERY_PAGE_POSITION) {
            // Search result: jumps to the matched page; 1 is used only when the result carries no
            // extras.
            currentPage = data?.extras?.getInt("clickImgPosition") ?: 1
            viewPager2?.setCurrentItem(currentPage - 1)
            setPageDisplayView()
        } else if (requestCode == 35) {
            val createdWorkFlow = data?.extras?.getParcelable<WorkFlow>("WORK_FLOW_PARENT")
                    ?: return

            notifyItemAdded(createdWorkFlow)
        } else if (requestCode == DocScannerConstants.REQUEST_LOCAL_FOLDER) {
            // The share sheet handles the chosen folder, then a saved toast is shown whatever the
            // result code.
            fileQualityShareSheet?.onSaveFolderResult(resultCode, data)
            mActivity?.let {
                val msg = getString(R.string.saved_success)
                val toast = Toast.makeText(it, msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        } else if (requestCode == GoogleDriveActivity.REQUEST_CODE_SIGN_IN) {
            // The share sheet of this version has no Drive sign-in step here: GoogleDriveActivity,
            // which it opens for a Drive share, takes its own REQUEST_CODE_SIGN_IN result.
        } else if (requestCode == 15) {

            //navigation from reminder dialoge while dated updated
            val selectedDate = data?.extras?.get("selectedDate")

            // Reminder result: an existing reminder gets the new time in memory, and the menu
            // label refreshes. A new reminder is loaded by the returned id, which must be above 0.
            isDocumentModified = true
            isReminderChanges = true

            //update old reminder
            if (docReminder != null) {

                selectedDate?.run {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.UPDATE_REMINDER)
                    docReminder?.reminder_time = selectedDate as Date
                }
                mActivity?.invalidateOptionsMenu()

                Toast.makeText(mActivity, getString(R.string.reminder_updated), Toast.LENGTH_SHORT).show()

            }
            //set new reminder
            else {
                val reminderId: Long? = data?.extras?.getLong("reminderId", 0)
                if (reminderId != null && reminderId > 0L) {

                    doAsync {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.SET_REMINDER)
                        docReminder = reminderHelper.getReminderByFolder(reminderId)
                        onComplete {
                            ReminderAddedHandler(this@OldPageEditFragment).invoke(this@OldPageEditFragment)
                        }
                    }
                }
            }

        } else if (requestCode == DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD) {
            // Request codes 1006 and 1008, when confirmed, set the lock flag to true and false.
            if (resultCode == Activity.RESULT_OK) setDocFolderLockDb(true)

        } else if (requestCode == DocScannerConstants.REQUEST_CODE_REMOVE_LOCK) {
            if (resultCode == Activity.RESULT_OK) setDocFolderLockDb(false)
        } else if (requestCode == DocScannerConstants.REQUEST_CODE_IS_PURCHASED) {

            //run the feature that was just purchased
            data?.let { intent ->

                when (intent.getStringExtra("purchaseAction")) {
                    "action_reminder" -> {
                        // The purchaseAction names match those passed to openSubscriptionActivity.
                        // Each one reruns its action when the purchased feature is now enabled.
                        subscriptionManager.getRemindersFeature()?.run {
                            if (featureEnabled) {
                                performReminderOnClick(false)
                            }
                        }
                    }

                    "action_ocr_search" -> {
                        subscriptionManager.searchThroughDocFeature?.run {
                            if (featureEnabled) {
                                performOcrSearch()
                            }
                        }
                    }
                    "action_annotation" -> {
                        subscriptionManager.annotateFeature?.run {
                            if (featureEnabled) {
                                openMarkUp()
                            }
                        }

                    }
                    "action_TAGS" -> {
                        subscriptionManager.getTagFeature()?.run {
                            if (featureEnabled) {
                                openTags()
                            }
                        }
                    }

                    "action_lock" -> {
                        // Lock toggles from the document's current state, as the details sheet
                        // does.
                        subscriptionManager.getLockFeature()?.run {
                            if (featureEnabled) {
                                setSelectedDocumentsToPermanentLock(!document.locked)
                            }
                        }
                    }
                    "action_sign" -> {
                        subscriptionManager.getSignDocumentsFeature()?.run {
                            if (featureEnabled) {
                                performSignOperation()
                            }
                        }
                    }

                    "action_ocr" -> {
                        subscriptionManager.getOcrExportFeature()?.run {
                            if (featureEnabled) {
                                navigationOcrActivity()
                            }
                        }
                    }
                }

            }

        } else if (requestCode == 10 && data != null) {
            // Move result: the target folder's name is read and awaited for the toast, falling
            // back to the all_documents string for an unknown id.
            isDocumentMoved = data.getBooleanExtra("isDocMoved", false)
            isDocumentModified = isDocumentMoved
            val selectedFolderID = data.getLongExtra("FolderID", 0)

            val newDocFolderName = doAsyncResult {
                folderHelper.getFolderForId(selectedFolderID)?.run { folderName } ?: resources.getString(R.string.all_documents)
            }.get()

            if (isDocumentMoved) {
                mActivity?.let {
                    val message = resources.getString(R.string.document_move, newDocFolderName)
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }

        }

        // super runs at the end for every code that did not return early.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Reads the stored pages and asks for storage permission when gallery saving is on;
     * AddPagesToDocumentAction then merges the pages on the UI thread.
     */
    private fun addPagesToExistingDocument() {
        doAsync {
            val pageForDocumentId = PageHelper.getUnsyncedPages(mDocumentId)
            if (preferences.getSaveToGalleryPref()) {
                checkStoragePermission(AddPagesPermissionListener(this@OldPageEditFragment))
            }
            onComplete { AddPagesToDocumentAction(this@OldPageEditFragment, pageForDocumentId!!).invoke(this@OldPageEditFragment) }
        }
    }


    fun startOcrServiceFromExistingDocument() {
        // get() waits for the query of pages still pending OCR, and each page is passed on by its
        // unique_name and preview path.
        val asyncTaskResult: Future<List<Page?>?> = doAsyncResult {
            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.queryPagesPendingOcr(document._id)
        }
        val documentImagePathList: List<Page?>? = asyncTaskResult.get()
        val ocrPreviewList = ArrayList<FileDetail>()
        if (documentImagePathList != null) {
            for (page in documentImagePathList) {
                val detail = FileDetail()
                detail.fileID = page!!.unique_name
                detail.filepath = page.previewPath
                ocrPreviewList.add(detail)
            }
        }
        if (ocrPreviewList.isNotEmpty()) {

            // OCR runs only when OCR export or search through documents is enabled
            val ocrExportFeature: Feature? = subscriptionManager.getOcrExportFeature()
            // Nothing runs unless OCR export or search through documents is enabled.
            if (ocrExportFeature?.featureEnabled != true) {
                val searchThroughDocFeature: Feature? = subscriptionManager.searchThroughDocFeature
                if (searchThroughDocFeature?.featureEnabled != true) return
            }

            val languageCode = document.languageCode
            // A null or non-zero language code means the document has its own language; for null,
            // the later checks use 0 through ?: 0. Handwriting and Zlabs extraction need a
            // connection, ML Kit is chosen for its own languages when online, and everything else
            // goes to the ocr_detection module service if it is installed.
            if (languageCode == null || languageCode != 0) {
                if (document.documentType
                    == "handwriting"
                ) {
                    if (isOnline) {
                        ZHandwritingUtils(mActivity!!)
                            .extractTextForPages(ocrPreviewList)
                    }
                } else {
                    if (ocrLanguageUtils.isMlKitLanguage(document.languageCode ?: 0) && isOnline) {
                        GMlKitOcrDetection(requireActivity(), ocrPreviewList, null).startRecognize()
                    } else {
                        if (ocrLanguageUtils.isZlabsLanguage(document.languageCode ?: 0)) {
                            if (isOnline) {
                                val zlabsOcrUtils = ZlabsOcrUtils(mActivity!!)
                                zlabsOcrUtils.extractTextForPages(
                                    ocrPreviewList,
                                    null,
                                    document.languageCode
                                )
                            }
                        } else {
                            if (dynamicModuleManager.isModuleAlreadyInstalled("ocr_detection")) {
                                val ocrServiceIntent = Intent()
                                ocrServiceIntent.setClassName(
                                    mActivity?.packageName!!,
                                    "com.zoho.android.documentscanner.ocr.OcrDetection"
                                )
                                ocrServiceIntent.putParcelableArrayListExtra(
                                    "ocrPreviewList",
                                    ocrPreviewList
                                )
                                mActivity?.startService(ocrServiceIntent)
                            }
                        }
                    }
                }
            } else {
                // Code 0 uses the defaults in order: handwriting when online, ML Kit if it has the
                // language even when offline, the Zlabs default when online, and otherwise the
                // installed module.
                if (document.documentType == "handwriting") {
                    if (isOnline) {
                        ZHandwritingUtils(mActivity!!).extractTextForPages(ocrPreviewList)
                    }
                } else {
                    if (ocrLanguageUtils.mlKitHasLanguage()) {
                        GMlKitOcrDetection(
                            requireActivity().applicationContext,
                            ocrPreviewList, null
                        ).startRecognize()
                    } else {
                        if (ocrLanguageUtils.isZlabsDefaultLanguage()) {
                            if (isOnline) {
                                ZlabsOcrUtils(mActivity!!).extractTextForPages(ocrPreviewList, null, null)
                            }
                        } else {
                            if (dynamicModuleManager.isModuleAlreadyInstalled("ocr_detection")) {
                                val ocrServiceIntent = Intent()
                                ocrServiceIntent.setClassName(
                                    mActivity?.packageName!!,
                                    "com.zoho.android.documentscanner.ocr.OcrDetection"
                                )
                                ocrServiceIntent.putParcelableArrayListExtra(
                                    "ocrPreviewList",
                                    ocrPreviewList
                                )
                                mActivity?.startService(ocrServiceIntent)
                            }
                        }
                    }
                }
            }
        }
    }

    // Reloads the document's pages from the database and marks the document as modified
    private fun resetAllPages() {
        // The list is replaced by the fresh query result, which must have at least one page for
        // first() to succeed.
        doAsync {
            val pageForDocumentId = PageHelper.getUnsyncedPages(mDocumentId)
            docImageList.clear()
            docImageList = pageForDocumentId as ArrayList<Page>
            reorderedChangedItem = docImageList.first().signedPageImgPath
            isDocumentModified = true
            putLowRatingScore()
            onComplete { ResetAllPagesHandler(this@OldPageEditFragment).invoke(this@OldPageEditFragment) }
        }
    }

    /**
     * Matches each stored page to its place in the given list by preview path, ignoring case, and
     * saves its 1-based order and name. With arrPages A,B,C and the list C,A,B, A gets 2, B gets 3
     * and C gets 1, and arrPages becomes C,A,B. Pages with no match keep their old slot in the
     * copy.
     */
    private fun updatePage(docImageList: ArrayList<Page>) {
        val tempArrayList = ArrayList<Page>()
        tempArrayList.addAll(arrPages)

        for (i in arrPages.indices) {
            val size = docImageList.size
            for (j in 0 until size) {
                val index = j + 1
                if (arrPages[i].previewPath.equals(docImageList[j].previewPath, ignoreCase = true)) {
                    arrPages[i].orderIndex = index.toDouble()
                    arrPages[i].page_name = document.documentName + "_page(" + index + ")"
                    tempArrayList.removeAt(j)
                    tempArrayList.add(j, arrPages[i])
                    arrPages[i].modifiedDate = Date()
                    arrPages[i].uploadPageLocalVer = arrPages[i].modifiedDate
                    pageHelper.updatePage(arrPages[i])
                }
            }
        }
        (arrPages as MutableList<Page>).clear()
        arrPages = tempArrayList.toMutableList()
    }

    /**
     * Reads the ids and the merge flag, and a page list in the arguments replaces docImageList. A
     * stored document then loads through getDocument, while a new one goes straight to updateUI
     * with an empty scroll path.
     */
    private fun initializeData() {
        arguments?.let {

            mDocumentId = it.getLong("DocumentID", 0L)
            mFolderId = it.getLong("FolderID", 0L)
            isFromMerge = it.getBoolean("isFromDocumentMerge")
            if (it.getSerializable("DocumentImagePathList") != null) {
                if (docImageList.size > 0) {
                    docImageList.clear()
                }
                val page = it
                    .getSerializable("DocumentImagePathList") as ArrayList<*>
                for (i in page) {
                    docImageList.add(i as Page)
                }
            }
            val clickImgPosition =
                it.getInt("clickImgPosition")
            if (mDocumentId != 0L) {
                getDocument(mDocumentId, "", clickImgPosition)
            } else {
                updateUI("", clickImgPosition)
            }
            if (mFolderId != 0L) {
                getFolderName()
            }
        }
    }

    /**
     * Loads the folder off the main thread; FolderNameCallback runs afterwards on the UI thread.
     */
    private fun getFolderName() {
        doAsync {
            folder = folderHelper.getFolderForId(mFolderId)!!
            onComplete { FolderNameCallback(this@OldPageEditFragment).invoke(this@OldPageEditFragment) }
        }
    }

    /**
     * Returns the adapter's page at the 1-based currentPage.
     */
    private fun getCurrentPositionPath(): Page {
        return documentImageAdapter.getDocList()[currentPage - 1]
    }


    private fun unDetectOcr() {
        val imageList = documentImageAdapter.getDocList()
        imageList.indexOf(getCurrentPositionPath())
    }


    private fun closeKeyboard() {
        val imm = mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(toolBar_title?.windowToken, 0)
    }
    /**
     * The activity, not the fragment, starts this screen, so the request-15 result goes to the
     * host's onActivityResult.
     */
    internal fun startReminderActivity(isUpdate: Boolean) {
        val intent = Intent(context, ReminderActivity::class.java)
        intent.putExtra("editorDatePicker", false)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())
        intent.putExtra("reminderUpdate", isUpdate)
        intent.putExtra("DocumentID", document._id)
        mActivity?.startActivityForResult(intent, 15)
        mActivity?.overridePendingTransition(-1, -1)
    }

    private fun notifyItemAdded(createdWorkFlow: WorkFlow?) {
        // The share sheet of this version reads the stored work flows each time it opens, so the
        // new one is listed from its next opening; it has no call to add one to an open sheet.
    }

    /**
     * A zero-height app bar means full screen; in that case this leaves full screen and returns
     * true. It returns false otherwise, including before the view exists.
     */
    fun isImageViewModeEnabled(): Boolean {
        if (::parentView.isInitialized) {
            val height =
                parentView.findViewById<AppBarLayout>(R.id.app_bar_layout)?.height
            // a collapsed app bar means the pager is in image view mode
            return if (height!! == 0) {
                onPagerSingleTapClick(-1)
                true
            } else false
        }
        return false
    }

    /**
     * The listener, the reminder status and hideChangeDate are fixed when the sheet is first
     * built.
     */
    private fun getZReminderBottomSheetDialogFragment(): ZReminderBottomSheetDialogFragment {
        if (mZReminderBottomSheetDialogFragment == null) {
            mZReminderBottomSheetDialogFragment = ZReminderBottomSheetDialogFragment()
            mZReminderBottomSheetDialogFragment!!.setListener(
                zReminderBottomSheetListener,
                docReminder?.status,
                hideChangeDate
            )
        }
        return mZReminderBottomSheetDialogFragment as ZReminderBottomSheetDialogFragment
    }

    /**
     * The sheet is built once, but the current actions are set again on every call, so it shows
     * the menu state from onPrepareOptionsMenu.
     */
    private fun getDocumentDetailsBottomSheet(): DocumentDetailsBottomSheet {
        if (mDocumentDetailsBottomSheet == null) {
            mDocumentDetailsBottomSheet = DocumentDetailsBottomSheet()
            mDocumentDetailsBottomSheet!!.setListener(docDetailsBottomSheetListener)
        }
        mDocumentDetailsBottomSheet!!.setDocumentActions(mDocumentActions)
        return mDocumentDetailsBottomSheet as DocumentDetailsBottomSheet
    }

    /**
     * A signed document must drop its signature first. Otherwise SketchActivity opens for the
     * current page, only if its preview file exists, and returns under SKETCH_IMAGE_REQUEST_CODE.
     */
    private fun openMarkUp() {
        if (document.isSigned) {
            showDocumentSignedAlert(R.id.action_mark_up)
        } else {
            val documentImage: Page =
                documentImageAdapter.getCurrentPage(getCurrentViewPos()) as Page
            if (FileUtils.fileExists(documentImage.previewPath)) {
                val intent = Intent(mActivity, SketchActivity::class.java)
                intent.putExtra("isFolderOrDocLocked", document.locked)
                intent.putExtra("isInFolder", isInFolder())
                intent.putExtra("sketchImagePath", documentImage.previewPath)
                intent.putExtra("markupImagePath", documentImage.markupPath)
                intent.putExtra("PageId", documentImage._id as Serializable?)
                startActivityForResult(intent, DocScannerConstants.SKETCH_IMAGE_REQUEST_CODE)
                mActivity?.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.stay
                )
            }
        }
    }

    private fun openTags() {
        val tagsInfoBottomSheet = TagsInfoBottomSheet()
        val bundle = Bundle()
        bundle.putLong("DocumentID", mDocumentId)
        tagsInfoBottomSheet.arguments = bundle
        tagsInfoBottomSheet.setTagsInfoListener(mTagsInfoListener!!)
        tagsInfoBottomSheet.show(mActivity!!.supportFragmentManager, tagsInfoBottomSheet.tag)
    }


    /**
     * The chooser gets the document id as a one-element list. FolderID is left out when the
     * document's folder id is 0, and request 10 shows the move result.
     */
    private fun moveDocument() {
        val intent = Intent(mActivity, ChooseFolderActivity::class.java)
        val docIds: MutableList<Long> = ArrayList()
        docIds.add(document._id)
        intent.putExtra("documentIdList", docIds as Serializable)
        if (document.folderId == null || document.folderId != 0L) {
            intent.putExtra("FolderID", document.folderId as Serializable?)
        }
        startActivityForResult(intent, 10)
    }

    /**
     * Prints the selected pages that still have an image file.
     */
    private fun printSelectedPages() {
        val arrImages = ArrayList<String>()

        val selectedDocs: List<Page> =
            documentImageAdapter.getDocList().filter {
                val thumbnailPath: String = if (!TextUtils.isEmpty(it.signedPageImgPath)) {
                    it.signedPageImgPath!!
                } else {
                    it.previewPath
                }
                FileUtils.fileExists(thumbnailPath)
            }

        for ((index, value) in selectedDocs.withIndex()) {
            // Selection keys are positions in the full adapter list, so each page's full index is
            // found by identity. After a missing page at index 1, the page at full index 2 is
            // checked at key 2, not at its filtered index 1.
            if (previewDocumentGridImageAdapter.mSelectedItemsIds!![documentImageAdapter.getDocList().indexOfFirst { it === value }]) {
                val imgPath = if (FileUtils.fileExists(value.signedPageImgPath ?: "")) {
                    value.signedPageImgPath!!
                } else {
                    value.previewPath
                }
                arrImages.add(imgPath)
            }
        }
        if (arrImages.size == 0) {
            Toast.makeText(mActivity, getString(R.string.no_images_to_print), Toast.LENGTH_SHORT)
                .show()
        } else {
            if (isWaterMarkFeatureEnabled()) {
                val waterMarkGenerator = waterMarkGenerator
                waterMarkGenerator.fixMarkImagePath(
                    arrImages,
                    object : WaterMarkGenerator.AnnotateListener {
                        override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {

                        }

                        override fun onError(error: String) {
                            Log.e("share bottom sheet", error)
                        }

                        override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
                            launchPrintPdf(waterMarkedList)
                        }
                    })
            } else {
                launchPrintPdf(arrImages)
            }
            // The selection is cleared as soon as printing starts.
            removeGridSelection()
        }
    }

    /**
     * Builds a PDF of the images under the document name and sends it to the printer once it is
     * generated.
     */
    fun launchPrintPdf(arrImages: ArrayList<String>) {
        val pdfGenerator = pdfGenerator
        pdfGenerator.generatePDF(
            arrImages,
            document.documentName,
            object : PdfGenerator.PdfConversionListener {
                override fun onPdfGenerated(filePath: String?, resourceName: String) {
                    val printUtil = PrinterUtils(mActivity!!, filePath, null)
                    printUtil.printPdf(document.documentName)
                }
            }, false)
    }

    /**
     * Only a signed document triggers anything here: the alert that removes the signature.
     */
    private fun performSignOperation() {
        if (document.isSigned) {
            showDocumentSignedAlert(R.id.action_add_signature)
        }
    }

    /**
     * With a reminder, isDeleted removes it and saves the document's new date, and otherwise the
     * change-date screen opens. Without a reminder, the screen opens to set a new one.
     */
    private fun performReminderOnClick(isDeleted: Boolean) {
        if (docReminder != null) {
            if (isDeleted) {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.REMOVE_REMINDER)
                if (docReminder != null) {
                    doAsync {
                        getReminderHelper().deleteReminder(docReminder!!)
                        document.modifiedDate = Date()
                        getDocumentHelper().updateDocument(document)
                        onComplete {
                            Snackbar.make(
                                parentView,
                                resources.getString(R.string.delete_reminder_message),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            } else {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.CHANGE_DATE)
                startReminderActivity(true)
            }
        } else {
            startReminderActivity(false)
        }
    }

    /**
     * The search screen returns the chosen page under REQUEST_CODE_OCR_QUERY_PAGE_POSITION.
     */
    private fun performOcrSearch() {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SEARCH.SEARCH_ACTION)
        val intent = Intent(mActivity, TextOcrSearchActivity::class.java)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())
        intent.putExtra("DocumentID", mDocumentId)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_OCR_QUERY_PAGE_POSITION)
    }

    /**
     * Handwriting and Zlabs default extraction need a connection and show an offline alert
     * otherwise. ML Kit opens the screen directly when it has the language; if not, the
     * ocr_detection module is installed first and the screen opens once installation completes.
     */
    private fun navigationOcrActivity() {
        // Check whether it is a handwriting document or not
        if (document.documentType == "handwriting") {
            if (isOnline) {
                goToTextOcrServiceActiviy();
            } else {
                showOfflineAlertForZHandwriting();
            }
        } else if (ocrLanguageUtils.isZlabsDefaultLanguage()) {
            // if network connected then allow extraction process otherwise show no networkAlertDialog
            if (isOnline) {
                goToTextOcrServiceActiviy();
            } else {
                showOfflineAlertForZlabsOcrExtraction();
            }
        } else { // go mlkit by default
            if (ocrLanguageUtils.mlKitHasLanguage()) {
                goToTextOcrServiceActiviy();
                putLowRatingScore();
            } else {
                val dynamicModuleManager = dynamicModuleManager
                dynamicModuleManager.installModule(
                    "ocr_detection",
                    object : DynamicModuleManager.ModuleInstallationListener {
                        override fun onError(msg: String) {
                            if (mActivity != null) {
                                val toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }

                        override fun onComplete() {
                            goToTextOcrServiceActiviy()
                            putLowRatingScore()
                        }
                    })
            }
        }
    }

    /**
     * In the camera flow the unsaved pages go along, the result returns under 14, and the
     * translate extras are added when the paid popup led here. For a stored document the screen
     * opens without a result.
     */
    private fun goToTextOcrServiceActiviy() {
        val intent = Intent(mActivity, TextOcrServiceActivity::class.java)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())

        intent.putExtra("DocumentID", document._id)
        intent.putExtra("document_language_code", document.languageCode)
        intent.putExtra("isHandwriting", document.documentType == "handwriting")
        intent.putExtra("TranslatePagePosition", currentPage)
        intent.putExtra("DocumentName", document.documentName)
        if (isFromCamera) {
            intent.putExtra("unSavedList", docImageList as Serializable)
            if (ocrPaidPopup) {
                intent.putExtra("ocrPageText", ocrPageText)
                intent.putExtra("translationLanguage", translationLanguage)
                intent.putExtra("translationLanguageCode", translationLanguageCode)
            }
            startActivityForResult(intent, 14)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Defaults to true when the plan has no watermark feature, so such a plan gets watermarks;
     * otherwise the feature's own flag decides.
     */
    private fun isWaterMarkFeatureEnabled(): Boolean {

        var isWaterMarkFeatEnabled = true
        if (SubscriptionManager.getInstance(mActivity!!).getWatermarkFeature() != null) {
            isWaterMarkFeatEnabled =
                SubscriptionManager.getInstance(mActivity!!).getWatermarkFeature()!!.featureEnabled

        }
        return isWaterMarkFeatEnabled
    }


    /*Function to remove selected images when exiting from selection mode*/
    fun removeGridSelection(selectionMode: Boolean = false) {
        // With true, the grid stays in selection mode and the title shows 0 selected. The default
        // false leaves selection mode and restores savedTitle.
        isInSelectionMode = selectionMode
        for (i in docImageList.indices) {
            docImageList[i].isSelected = false
        }
        previewDocumentGridImageAdapter.mSelectedItemsIds!!.clear()
        previewDocumentGridImageAdapter.notifyDataSetChanged()
        if (toolBar_title_textView != null) toolBar_title_textView!!.text =
            if (selectionMode) previewDocumentGridImageAdapter.mSelectedItemsIds!!.size().toString() + " " + resources.getString(
                R.string.selected
            ) else savedTitle
        mActivity?.invalidateOptionsMenu()
    }

    /**
     * Shares the selected pages that still have an image file.
     */
    private fun shareSelectedGridPages() {
        fileQualityShareSheet = FileQualityShareSheet()
        val selectedGridImages = ArrayList<FileDetail>()
        val previewListWithFilePath = documentImageAdapter.getDocList()
            .filter {
                val tmpFile = if (!TextUtils.isEmpty(it.signedPageImgPath)) {
                    it.signedPageImgPath!!
                } else {
                    it.previewPath
                }
                FileUtils.fileExists(tmpFile)
            }
        // Numbering counts every existing page, not just the selected ones: selecting pages 2 and
        // 4 of 4 shares _page(2) and _page(4). Selection is looked up at each page's index in the
        // full list.
        previewListWithFilePath.forEachIndexed { i, page ->
            val pageIndex = i + 1
            /*Grid Selected Pages */
            if (previewDocumentGridImageAdapter.mSelectedItemsIds!!.get(documentImageAdapter.getDocList().indexOfFirst { it === page })) {
                val fileDetail = FileDetail()
                fileDetail.filepath =
                    if (FileUtils.fileExists(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                fileDetail.fileID = "$pageIndex"
                fileDetail.fileName =
                    (document.documentName + "_page(" + pageIndex + ")" + ".jpg").trimEnd()
                fileDetail.fileType = "image/jpg"
                selectedGridImages.add(fileDetail)
            }
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("IMAGE_LIST", selectedGridImages)
        bundle.putString(
            DocScannerConstants.KEY_TITLE,
            toolBar_title?.text?.trimEnd().toString()
        )
        fileQualityShareSheet?.arguments = bundle
        showDialogFragment(
            fileQualityShareSheet!!,
            "ShareBottomSheet"
        )
        removeGridSelection()
    }

    /**
     * True when the pages or the document changed, or when PdfGenerator reports the saved title as
     * an available document name.
     */
    private fun needPdfCreation(): Boolean {
        return pageModified || isDocumentModified || pdfGenerator.isDocumentNameAvailable(savedTitle!!)
    }

    /* Regenerates the pdf when the pages or the document were modified*/
    fun generateModifiedPdf() {
        // The size is recounted first when pages were deleted or cropped.
        if (isCalculateSize) {
            getFileSize()
        }
        // Nothing is rebuilt unless the pages or the document changed. The PDF is named savedTitle
        // and is built in the background from the pages whose image file exists, using the signed
        // image first.
        if (pageModified || isDocumentModified) {
            val pageList = ArrayList<FileDetail>()
            val previewListWithFilePath = documentImageAdapter.getDocList().filter {
                val tmpFile = if (!TextUtils.isEmpty(it.signedPageImgPath)) {
                    it.signedPageImgPath!!
                } else {
                    it.previewPath
                }
                FileUtils.fileExists(tmpFile)
            }
            previewListWithFilePath.forEachIndexed { i, page ->
                val pageIndex = i + 1
                val fileDetail = FileDetail()
                fileDetail.filepath =
                    if (FileUtils.fileExists(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                fileDetail.fileID = "$pageIndex"
                fileDetail.fileName =
                    (document.documentName + "_page(" + pageIndex + ")" + ".jpg").trimEnd()
                fileDetail.fileType = "image/jpg"
                pageList.add(fileDetail)
            }
            if (pageList.isNotEmpty()) {
                // With watermarks on, the files are marked first and generation starts in
                // onFilesMarked.
                if (isWaterMarkFeatureEnabled()) {
                    waterMarkGenerator.fixMark(
                        pageList,
                        object : WaterMarkGenerator.AnnotateListener {
                            override fun onError(errorString: String) {

                            }

                            override fun onFilesMarked(filedetailList: ArrayList<FileDetail>) {
                                pdfGenerator.generatePdfFileBackgroundProcess(
                                    savedTitle!!,
                                    pageList
                                )
                            }

                            override fun onPathsMarked(filePathList: ArrayList<String>) {

                            }
                        })
                } else {
                    pdfGenerator.generatePdfFileBackgroundProcess(
                        savedTitle!!,
                        pageList
                    )
                }
            }
        }
    }

    /**
     * Can be called before onCreateView, because the isInitialized check then skips the refresh.
     */
    fun updateChanges() {
        if (this::documentImageAdapter.isInitialized) {
            documentImageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * For a stored document, queues a FileSizeCalculationManager job with the document's id and
     * watches it for the activity's lifetime, logging when the job finishes.
     */
    private fun getFileSize() {
        if (mDocumentId != 0L) {
            val builder = OneTimeWorkRequest.Builder(FileSizeCalculationManager::class.java)
            val data = Data.Builder()
            data.putLong("documentID", mDocumentId)
            val calculationWork = builder.setInputData(data.build()).build()
            val workManager = WorkManager.getInstance(requireContext().applicationContext)
            workManager.enqueue(calculationWork)
            workManager.getWorkInfoByIdLiveData(calculationWork.id)
                .observe(
                    requireActivity()
                ) { workInfo: WorkInfo? ->
                    if (workInfo!!.state.isFinished) {
                        Log.d("FileSize", "Document file size calculated")
                    }
                }
        }
    }


    private fun showOfflineAlertForZlabsOcrExtraction() {
        // Reads the OCR language list and waits for it, to name the first language in the message.
        // OK opens extraction only if a connection exists by then.
        val ocrLang = doAsyncResult { LoadOcrLanguagesTask.invoke(this) }.get()
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                mActivity,
                R.style.AlertDialogTheme
            )
        )
        builder.setMessage(
            resources.getString(
                R.string.zlabs_offline_ocr_alert_msg,
                ocrLang?.get(0)?.languageName
            )
        )
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                if (isOnline) {
                    goToTextOcrServiceActiviy()
                }
                dialog.cancel()
            }
        builder.create().show()
    }

    /**
     * OK opens extraction only if the device is online by then.
     */
    private fun showOfflineAlertForZHandwriting() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                mActivity!!,
                R.style.AlertDialogTheme
            )
        )
        builder.setMessage(resources.getString(R.string.zhandwriting_offline_alert_msg))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                if (isOnline) {
                    goToTextOcrServiceActiviy()
                }
                dialog.cancel()
            }
        builder.create().show()
    }

    override fun onClick(view: View) {

    }

    companion object {
        fun newInstance(): PageEditFragment {
            return PageEditFragment()
        }

        /**
         * JvmName renames the property's getter so it does not clash with the getTAG function
         * below on the JVM.
         */
        @get:JvmName("getTAGProp") val TAG = "Sign Document"
        fun getTAG(): String {
            return TAG
        }
    }
}
