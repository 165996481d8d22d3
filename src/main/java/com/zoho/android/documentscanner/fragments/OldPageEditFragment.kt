package com.zoho.android.documentscanner.fragments

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.gestures.transition.ViewsTransitionAnimator
import com.zoho.android.documentscanner.interfaces.DocumentDetailsBottomSheetListener
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.reminder.ZReminderBottomSheetDialogFragment
import com.zoho.android.documentscanner.reminder.ZReminderBottomSheetListener
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.MarkUpUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import com.zoho.zanalytics.ZAEvents

class OldPageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private val ocrLanguageUtils by lazy { createOcrLanguageUtils() }

    var mDocumentId: Long = 0
    private var mDocumentActions: DocumentActions = DocumentActions()
    var isInSelectionMode = false
    private var currentPageFilter = 0
    private var isPageJointed = false

    private var hideChangeDate = false
    private var isExistingNewDocument = false
    lateinit var arrPages: List<Page>
    lateinit var arrPagesFilters: List<Page>
    lateinit var document: Document
    lateinit var folder: Folder
    lateinit var tagList: List<Tag>

    lateinit var docImageList: ArrayList<Page>
    var docReminder: Reminder? = null
    private val printPage = 1
    private val deletePage = 2
    lateinit var parentView: View
    lateinit var viewPager2: ViewPager2
    lateinit var pageDisplayView: CustomTextView
    lateinit var documentImageAdapter: DocImagePagerAdapter
    /**
     * The cast happens on first access and throws ClassCastException if the host activity is not a
     * DocumentEditActivity.
     */
    private val docEditActivity by lazy { mActivity as DocumentEditActivity }


    var isCalculateSize = false
    private var bottomSheetHeight: Int = 0
    private var docLanguageCode: Int = 0

    private var toolbarHeight = 0

    private var title: String = ""
    private var pageLanguage: String = ""

    private var translationLanguageCode = ""
    private var translationLanguage = ""
    private var ocrPageText: String = ""

    /**
     * These lazy helpers dereference mActivity with !!, so the first access must happen while the
     * fragment is attached or it throws a NullPointerException. After that the instance is cached
     * even if the activity changes.
     */
    private val nameTemplateModel by lazy { TemplateModel(mActivity?.baseContext!!) }
    private val waterMarkGenerator by lazy { WaterMarkGenerator(mActivity!!) }
    private val dynamicModuleManager by lazy { DynamicModuleManager(mActivity!!) }

    private val prefs: LocalPrefs by lazy { LocalPrefs(mActivity!!) }


    companion object {
        fun newInstance(): PageEditFragment {
            return PageEditFragment()
        }

        val TAG = "Sign Document"
    }

    /**
     * Every action logs its analytics event before checking the subscription, so clicks are
     * counted even when the user is sent to upgrade.
     */
    var docDetailsBottomSheetListener: DocumentDetailsBottomSheetListener = object : DocumentDetailsBottomSheetListener {
        override fun onSignClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.E_SIGN)
            // A missing feature entry counts as disabled and leads to the subscription screen, not
            // the action.
            if (subscriptionManager.signDocumentsFeature != null && subscriptionManager.signDocumentsFeature!!.featureEnabled) {
                performSignOperation()
            } else {
                openSubscriptionActivity(2, "action_sign")
            }
        }

        override fun onReminderClick(isDeleted: Boolean) {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.REMINDER)
            if (subscriptionManager.remindersFeature != null && subscriptionManager.remindersFeature!!.featureEnabled) {
                performReminderOnClick(isDeleted)
            } else {
                openSubscriptionActivity(1, "action_reminder")
            }
        }

        override fun onTextRecognitionClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.TEXT_OCR)
            if (subscriptionManager.ocrExportFeature != null && subscriptionManager.ocrExportFeature!!.featureEnabled) {
                navigationOcrActivity()
            } else {
                openSubscriptionActivity(2, "action_ocr")
            }
        }

        override fun onTagsClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.TAGS)
            if (subscriptionManager.tagFeature != null && subscriptionManager.tagFeature!!.featureEnabled) {
                openTags()
            } else {
                openSubscriptionActivity(1, "action_TAGS")
            }
        }

        override fun onAnnotateClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.MARKUP_ACTION)
            if (subscriptionManager.annotateFeature != null && subscriptionManager.annotateFeature!!.featureEnabled) {
                openMarkUp()
            } else {
                openSubscriptionActivity(1, "action_annotation")
            }
        }

        override fun onPrintDocClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.PRINT)
            val arrImages = ArrayList<String>()
            // A page whose signed image path is set but whose file is gone is dropped here, even
            // if its preview file exists. Pages with no signed path are kept only if their preview
            // file exists.
            docImageList.filter {
                FileUtils.isFileExist(if (!TextUtils.isEmpty(it.signedPageImgPath)) it.signedPageImgPath!! else it.previewPath)
            }.forEach {
                // Prefers the signed image when it exists on disk and otherwise falls back to the
                // preview path.
                arrImages.add(if (FileUtils.isFileExist(it.signedPageImgPath ?: "")) it.signedPageImgPath!! else it.previewPath)
            }
            // If no page has a printable file, the user gets a toast and neither the watermark
            // step nor printing runs.
            if (arrImages.size == 0) {
                Toast.makeText(mActivity, getString(R.string.no_images_to_print), Toast.LENGTH_SHORT).show()
                return
            }

            // With watermarking on, printing continues from the listener once the images are
            // marked, rather than synchronously here.
            if (isWaterMarkFeatureEnabled()) {
                waterMarkGenerator.fixMarkImagePath(arrImages, createPrintAnnotateListener(this@OldPageEditFragment))
            } else {
                launchPrintPdf(arrImages)
            }
        }

        override fun onMoveClick() {
            moveDocument()
        }

        override fun onReorderClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.REORDER)
            // Signed documents cannot be reordered. An alert is shown instead, keyed by the
            // reorder action id.
            if (document.isSigned) {
                showDocumentSignedAlert(R.id.action_reorder)
            } else {
                reorderDocument()
            }
        }

        override fun onLockOrUnlockClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.LOCK)
            // Without the lock feature only locking is gated; unlocking an already locked document
            // still goes through, so a document locked earlier is never stranded.
            if (subscriptionManager.lockFeature == null || !subscriptionManager.lockFeature!!.featureEnabled) {
                if (!document.locked) {
                    openSubscriptionActivity(1, "action_lock")
                    return
                }
            }
            // Toggles the lock to the opposite of the document's current state.
            setSelectedDocumentsToPermanentLock(!document.locked)
        }

        override fun onDeleteClick() {
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.DELETE_DOCUMENT)
            showDeleteAlert()
        }
    }
    lateinit var folderName: String
    var totalPage = 1
    var currentPage = 1
    var mFolderId: Long = 0
    private lateinit var signDocUri: Uri
    private var totalNumOfImagesPerDoc = -1
    var isDocumentLocked: Boolean = false
    private var isNewDocument = false
    private lateinit var signDocPath: String
    private lateinit var signDocFileName: String
    /**
     * Typed as Nothing?, so this can only ever hold null.
     */
    private var signDocPassword: Nothing? = null
    var isExistingPageSave = false
    var isFromCamera = false
    private var signUserLicenseType: String? = null
    private var isFromMerge: Boolean = false
    private var savedTitle: String? = null
    var isFromShortcut = false
    private val cropPointGson by lazy { createCropPointGson() }

    private var saveButtonPressingThreshold = true

    private var mScrollItem = 0
    var reorderedChangedItem: String? = null


    private var mDocumentDetailsBottomSheet: DocumentDetailsBottomSheet? = null
    private var mZReminderBottomSheetDialogFragment: ZReminderBottomSheetDialogFragment? = null
    private var mProgressDialog: ProgressDialog? = null

    var isTagChanges = false
    var isReminderChanges = false
    var isEdited = false
    var isDocumentModified = false
    var pageModified = false
    private var isDocumentMoved = false
    private var isInFullScreen = false
    private var ocrPaidPopup = false
    private var sharePage = 0
    private var thumbWidthandHeight: Int = 0

    var documentDeletedItemId: Long? = null
    private var photo_view_parent: FrameLayout? = null

    private var scale_view: PhotoView? = null

    //Grid recycler view
    lateinit var previewGridRecyclerView: RecyclerView
    private var grid: GridLayoutManager? = null
    private var listAnimator: ViewsTransitionAnimator<Int>? = null

    private var toolBar: Toolbar? = null
    var toolBar_title: CustomEditText? = null
    var toolBar_title_textView: CustomTextView? = null

    private var isGridListVisible: Boolean = false
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter

    var fileQualityShareSheet: FileQualityShareSheet? = null

    private val languageHelper by lazy { createLanguageHelper() }
    private val markupUtils by lazy { MarkUpUtils(mActivity!!) }
    private val storageUtils by lazy { StorageUtils(mActivity!!) }
    /**
     * Runs during construction, so this fragment is handed out before the initializers below it,
     * such as mTagsInfoListener and pdfGenerator, have run.
     */
    private var zReminderBottomSheetListener: ZReminderBottomSheetListener = createZReminderBottomSheetListener(this)
    private var mTagsInfoListener = createMTagsInfoListener()
    private val pdfGenerator by lazy { PdfGenerator(mActivity!!) }

}
