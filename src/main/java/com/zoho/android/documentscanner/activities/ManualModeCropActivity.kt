/*
 * Hosts the crop-and-filter screen for one page. onCreate reads the page and its flags from the
 * launching intent, loads the image into an XCropper view, and builds a strip of 200x200 filter
 * thumbnails whose taps call applyFilter on the cropper. Save or done goes through scanNext to
 * saveCrop, and the crop result is written back onto newPage as JSON crop points, rotation, filter
 * type and scale. The page is then either returned to the caller through cameraPageSetResult, or
 * persisted on background threads by createDocumentAndPage and savePage. In table mode (camera
 * mode 0) the new document and page stay in memory until onActivityResult stores them and opens
 * TableEditActivity.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.crop.FilterComponents
import com.zoho.android.documentscanner.crop.FilterHolder
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.ocrPaidPopup.OcrPaidPopupApi
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.size.FileSizeCalculationManager
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.scanTable.SheetIntegrationUtil
import com.zoho.android.documentscanner.utils.scanTable.SheetProgressListener
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.scanner.cropview.crop.CroppedImageInfo
import com.zoho.scanner.cropview.crop.LifecycleListener
import com.zoho.scanner.cropview.crop.XCropper
import com.zoho.scanner.cropview.crop.ZImageCropProgressListener
import com.zoho.scanner.cropview.filter.XImageFilter
import com.zoho.android.documentscanner.apptics.ZAEvents

import georegression.struct.point.Point2D_F32

import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.regex.Pattern

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete

/**
 * ManualModeCropActivity : Crop and filter screen for a page captured with the camera, imported from another app or the gallery, or opened from an existing document.
 * DocClick : when an existing page is opened for cropping
 * fromDataArrivals : when the image comes from another app
 */
class ManualModeCropActivity : BaseActivity(), View.OnClickListener {
    /**
     * Comes from the "cameraModeForSavingDocument" extra and defaults to 1. A value of 0 turns on
     * table mode, and a value of 2 marks newly created documents with the "handwriting" type.
     */
    private var mCurrentCameraMode = 1
    /**
     * True when an existing page is reopened. It restores the page's saved rotation and filter,
     * shows the done button instead of scan-next, and makes back finish without the delete dialog.
     */
    private var docClick = false
    /**
     * The page being edited. Its crop points, rotation, filter and thickness are read when the
     * image loads and overwritten in saveCropImage.
     */
    var newPage: Page? = null
    /**
     * Holds the pages passed in the "DocumentImagePathList" extra. It is assigned only when that
     * extra is present, and createDocumentAndPage and savePage iterate it.
     */
    lateinit var pageList: MutableList<Page>
    /**
     * Set only by save/done for a new camera page. It makes saveCropImage persist a document
     * instead of returning the page, and it makes the original-image observer call saveCrop again.
     */
    private var isSaveClicked = false
    /**
     * Null until saveCrop sets it to true. Once it is true, retakeBtnVisibility disables the
     * scan-next button; the same value is also passed to zCropper.saveCrop.
     */
    private var btn_tick_click: Boolean? = null
    var progressDialog: ProgressDialog? = null
    private var fromDataArrivals = false
    /**
     * Starts at 0 and takes the page's stored rotation only for a reopened page. Because
     * initSavingDirectory runs before init, the restored value also reaches the preview thumbnail
     * rotation.
     */
    private var rotatedDegrees = 0
    private var img_show_filters_click = false
    /**
     * Starts from the default-filter preference. Values of 9 and above show the thickness seek
     * layout. applyFilter updates it only when the cropper reports success, and saveCropImage
     * stores it on the page.
     */
    private var currentFilterType = 0
    var addingPageToExistingDocument = false//Adding a scanned page to an existing document
    private var isFromGallery = false//Importing an image from gallery
    /**
     * Re-read from preferences in every saveCropImage call, and checked again in onActivityResult
     * before the table page is copied to the gallery.
     */
    private var saveImageInGallery = false
    /**
     * The JvmName annotations rename the generated property accessors so they do not clash with
     * the explicit getter and setter functions below, which have the same JVM signatures.
     */
    @get:JvmName("getDocumentIdProp") @set:JvmName("setDocumentIdProp")
    var documentId: Long = 0
    @get:JvmName("isExistingNewDocumentProp") @set:JvmName("setExistingNewDocumentProp")
    var isExistingNewDocument = false
    @get:JvmName("getFolderIdProp") @set:JvmName("setFolderIdProp")
    var folderId: Long = 0
    @get:JvmName("isCalledFromFolderProp") @set:JvmName("setCalledFromFolderProp")
    var isCalledFromFolder = false

    internal val ocrApi by lazy {
        OcrPaidPopupApi(this)
    }

    val preferences by lazy {
        AppPreferences(this)
    }

    private val localPreferences by lazy {
        LocalPrefs(this)
    }

    fun getFolderId(): Long {
        return folderId
    }

    fun setFolderId(folderId: Long) {
        this.folderId = folderId
    }

    fun getDocumentId(): Long {
        return documentId
    }

    fun setDocumentId(documentId: Long) {
        this.documentId = documentId
    }

    fun isCalledFromFolder(): Boolean {
        return isCalledFromFolder
    }

    fun setCalledFromFolder(calledFromFolder: Boolean) {
        isCalledFromFolder = calledFromFolder
    }

    fun isExistingNewDocument(): Boolean {
        return isExistingNewDocument
    }

    fun setExistingNewDocument(existingNewDocument: Boolean) {
        isExistingNewDocument = existingNewDocument
    }

    /**
     * One cropper view per activity, created on first access with a synchronized lazy delegate and
     * with setCropPointsMovable(false) applied. onCreate adds it to manual_cropLayout before
     * anything else uses it.
     */
    private val zCropper: XCropper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        XCropper(this).also { it.setCropPointsMovable(false) }
    }

    /**
     * Records the change flag and immediately refreshes the reset control and scan-next state
     * through retakeBtnVisibility.
     */
    private fun setImageChanges(isImageChanges: Boolean) {
        this.isImageChanges = isImageChanges
        retakeBtnVisibility()
    }

    private var isImageChanges = false

    /**
     * retakeBtnVisibility reads this flag instead of isImageChanges whenever manual_cropLayout is
     * not visible.
     */
    private fun setCropImageChanges(isCropImageChanges: Boolean) {
        this.isCropImageChanges = isCropImageChanges
        retakeBtnVisibility()
    }

    private var isCropImageChanges = false
    /**
     * One Gson instance serves both directions: it parses stored crop points in
     * initSavingDirectory and serializes new ones in saveCropImage.
     */
    private val cropPointGson: Gson by lazy {
        Gson()
    }

    /**
     * Shown around image loading, cropping and filtering. Each cropper callback dismisses it on
     * both success and failure.
     */
    val progressBar by lazy {
        ProgressDialog(this)
    }

    /**
     * Holds the small thumbnail and renders every filter variant for the strip. It is kept
     * separate from the full image inside the cropper.
     */
    private val filterListPreview by lazy {
        XImageFilter()
    }

    private var tableDocument: Document? = null
    private var tablePage: Page? = null
    /**
     * One list instance is reused. setFilterItem clears and refills it, and the adapter holds the
     * same reference, so a refill followed by a notify updates the strip.
     */
    val filter: ArrayList<FilterComponents> by lazy {
        ArrayList<FilterComponents>()
    }
    private var filterAdapter: FilterHolder? = null
    /**
     * Replaced by the cropped-region thumbnail in getCurrentPart, and recycled in onDestroy.
     */
    private var thumbnail: Bitmap? = null
    /**
     * Starts true. saveCrop does nothing beyond showing progress while it is false, and the
     * original-image observer sets it back to true.
     */
    private var isOriginalImageAvailable: Boolean = true
    fun getListener(): BroadcastReceiver? {
        return listener
    }
    fun setListener(listener: BroadcastReceiver?) {
        this.listener = listener
    }

    private var listener: BroadcastReceiver? = null
    fun getFromDataArrivals(): Boolean {
        return fromDataArrivals
    }
    fun setFromDataArrivals(fromDataArrivals: Boolean) {
        this.fromDataArrivals = fromDataArrivals
    }
    fun isFromGallery(): Boolean {
        return isFromGallery
    }
    fun setFromGallery(fromGallery: Boolean) {
        isFromGallery = fromGallery
    }


    /**
     * True for camera mode 0. It switches the bottom bar to a single full-width "next" button and
     * hides the filter toggle. It also keeps the new document and page out of the database until
     * onActivityResult, and routes saving through the sheet OCR flow.
     */
    internal var scanTable = false
    private var activityTheme:Int = 0
    private var dialog: Dialog? = null
    internal var userSubscription = false
    internal var docClickPosition = 0
    /**
     * In table mode saveNewPageDetails fills htmlPath and tablePath. htmlPath is passed back in
     * results and to TableEditActivity, while htmlTableData holds the "data" string returned to
     * onActivityResult.
     */
    private var htmlPath=""
    private var tablePath=""
    private var htmlTableData=""
    /**
     * The theme is applied before setContentView. Progress is shown before the image loads.
     * initSavingDirectory runs before init, so the restored rotation reaches the thumbnail, and
     * the original-image observer is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.setAppTheme(this)
        activityTheme = R.style.Theme_DocumentScanner
        setContentView(R.layout.activity_manual_mode_crop)
        currentFilterType = getAppPreferences().getDefaultFilter()
        mCurrentCameraMode = intent.getIntExtra("cameraModeForSavingDocument", 1)
        scanTable = mCurrentCameraMode == 0

        val intent = intent
        fromDataArrivals = intent.getBooleanExtra("FROM_DATA_ARRIVALS", false)
        isFromGallery = intent.getBooleanExtra("isImageFromGallery", false)
        progressBar.show()
        // The launch intent must carry a Page under "crop_page", because this non-null cast throws
        // when the extra is missing.
        newPage = intent.getSerializableExtra("crop_page") as Page
        docClick = intent.getBooleanExtra("doc_click", false)
        addingPageToExistingDocument = intent.getBooleanExtra("AddNewPageToExisting", false)
        documentId = intent.getLongExtra("DocumentID", 0)
        docClickPosition = intent.getIntExtra("doc_click_position", 0)
        isCalledFromFolder = intent.getBooleanExtra("isCalledFromFolder", false)
        folderId = intent.getLongExtra("FolderID", 0)
        isExistingNewDocument = intent.getBooleanExtra("isExistingNewDocumentSavingProgress", false)

        // Each element is cast to Page, so the extra must contain only pages.
        if (intent.getSerializableExtra("DocumentImagePathList") != null) {
            pageList = ArrayList()
            (intent.getSerializableExtra("DocumentImagePathList") as ArrayList<*>?)?.let {
                for (o in it) {
                    (pageList).add(o as Page)
                    Log.logDebug("Saving Page", "serialize crop " + o)
                }
            }
        }

        // The crop outline and its corner handles take the theme's accent color.
        zCropper.setCropLineBorderColor(ColorUtils.getThemeAccentColor(baseContext))
        zCropper.setCropEdgeColor(ColorUtils.getThemeAccentColor(baseContext))
        findViewById<FrameLayout>(R.id.manual_cropLayout).addView(zCropper)
        // Lets the cropper ask whether the screen is still usable; it reports alive until finish
        // has been called.
        zCropper.setLifeCycleListener(object : LifecycleListener {
            override fun isActivityAlive(): Boolean {
                return !isFinishing
            }

        })

        // For example, a default filter of 10 shows the seek layout, while a default of 2 hides
        // it. applyFilter repeats the same check after every filter change.
        if (currentFilterType >= 9) {
            findViewById<LinearLayout>(R.id.seek_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.seek_layout).visibility = View.GONE
        }

        // Images from other apps are loaded with a scale ratio of 2.0 and all others with 1.0.
        // saveCropImage stores whatever ratio the crop result reports.
        zCropper.setScaleRatio(if (fromDataArrivals) 2.0f else 1.0f)
        initSavingDirectory(newPage?.originalPath)
        init()
        initializeOriginalImageObserver()

    }

    /**
     * init : To initialize views for all actions
     */
    private fun init() {
        // The thumbnail is decoded from the original file at 200x200. If decoding yields null, the
        // filter adapter is never created and filterAdapter stays null.
        thumbnail = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(newPage?.originalPath), 200, 200)
        Log.logDebug("Zdoc", "thumbnail is null:" + (thumbnail == null))
        if (thumbnail != null) {
            filterListPreview.setBitmap(thumbnail)
            filterListPreview.rotateFilterImage(rotatedDegrees)
            setAdapter()
        }
        // There are three bottom-bar layouts. An external image gets a full-width save button
        // only. Table mode gets a full-width "next" button and no filter toggle. Otherwise a new
        // page shows scan-next and a reopened page shows done, with the retake row visible.
        if (fromDataArrivals) {
            findViewById<RelativeLayout>(R.id.rl_save).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_scan_next).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_retake).visibility = View.GONE
            val layoutParams = findViewById<RelativeLayout>(R.id.rl_save).layoutParams
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT

        } else if (scanTable) {
            findViewById<RelativeLayout>(R.id.rl_save).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_scan_next).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_retake).visibility = View.GONE
            val layoutParams = findViewById<RelativeLayout>(R.id.rl_save).layoutParams
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            findViewById<CustomTextView>(R.id.tv_save).text = getString(R.string.next)
            findViewById<AppCompatImageView>(R.id.img_show_filters).visibility = View.GONE
        } else {
            if (!docClick) findViewById<RelativeLayout>(R.id.rl_scan_next).visibility = View.VISIBLE else {
                findViewById<LinearLayout>(R.id.ll_bottom_tools_save).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_done).visibility = View.VISIBLE
                findViewById<CustomTextView>(R.id.tv_retake).visibility = View.INVISIBLE;
            }
            findViewById<LinearLayout>(R.id.ll_retake).visibility = View.VISIBLE
        }

        // Every control on the screen routes its clicks to onClick.
        findViewById<AppCompatImageView>(R.id.img_rotate_click).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_scan_next).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_save).setOnClickListener(this)
        findViewById<CustomTextView>(R.id.tv_reset).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_show_filters).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<CustomTextView>(R.id.tv_retake).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_done).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.decrement_brightness).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.increment_brightness).setOnClickListener(this)
    }

    /**
     * Converts dp to pixels by multiplying by the display density; for example, 16dp at density
     * 2.0 becomes 32px. It does nothing when the view's layout params carry no margins.
     */
    private fun setMarginsInDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val scale = view.context.resources.displayMetrics.density
            // convert the DP into pixel
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins((left * scale).toInt(), (top * scale).toInt(), (right * scale).toInt(), (bottom * scale).toInt())
            view.requestLayout()
        }
    }


    /**
     * Loads the page image into the cropper together with its saved crop points and rotation
     */
    private fun initSavingDirectory(SAMPLE_FILE: String?) {
        // Crop points stay null when no JSON is stored or the stored list is empty. That null also
        // sets the last argument of setImageToCrop and skips getCurrentPart after loading.
        var cropPoints: ArrayList<Point2D_F32>? = null
        if (newPage?.cropPointsJsonString != null) {
            val cropPointsListType = object : TypeToken<ArrayList<CropPoints>>() {}.type
            val cropPoint = cropPointGson.fromJson<Any>(newPage?.cropPointsJsonString, cropPointsListType) as ArrayList<CropPoints>
            if (cropPoint.size > 0) {
                val sqlCropPointToLibCropPoint = ArrayList<Point2D_F32>()
                for (cp in cropPoint) {
                    val tmpCropPt = Point2D_F32()
                    // Both coordinates of every stored point must be non-null, because the !!
                    // operator throws on a missing value.
                    tmpCropPt.x = cp.xFloatCoordinate!!
                    tmpCropPt.y = cp.yFloatCoordinate!!
                    sqlCropPointToLibCropPoint.add(tmpCropPt)
                }
                cropPoints = sqlCropPointToLibCropPoint
            }
        }
        // Only a reopened page restores its saved rotation, and the page must then have a non-null
        // rotateDegrees.
        if (docClick) rotatedDegrees = newPage?.rotateDegrees!!
        Log.logDebug("org_file_man_crop_act", if (SAMPLE_FILE != null) File(SAMPLE_FILE).exists().toString() else "null")
        Log.logDebug("ZCropView", newPage?.previewPath.toString())
        Log.logDebug("ZCropView", newPage?.originalPath.toString())

        // A page without a thickness is loaded with 1, which is the same fallback applyFilter
        // uses.
        zCropper.setImageToCrop(newPage?.originalPath, newPage?.previewPath, cropPoints, rotatedDegrees, 0, newPage?.thickness
                ?: 1, object : ZImageCropProgressListener.ImageLoadedListener {
            override fun imageLoadedFailed(failReason: String?) {
                Log.logDebug("Zdoc", "imageLoadedFailed " + failReason)
                progressBar.dismiss()
            }

            // A reopened page re-applies its stored filter. A new page applies the default filter
            // only when it is above 1, which is the type setFilterItem labels as the original.
            // When crop points exist, progress stays up until getCurrentPart finishes.
            override fun imageLoadedSuccess() {
                Log.logDebug("Zdoc", "imageLoadedSuccess")
                if (docClick) {
                    currentFilterType = newPage?.imageFilterType!!
                    applyFilter(currentFilterType)
                } else if (currentFilterType > 1) {
                    applyFilter(currentFilterType)
                }
                if (cropPoints == null || cropPoints.isEmpty()) {
                    progressBar.dismiss()
                } else {
                    getCurrentPart(cropPoints)
                }
                setFilterItem()
                // The strip is scrolled on the UI thread, and only when a preview bitmap exists;
                // filterAdapter must be non-null at this point.
                runOnUiThread {
                    if (filterListPreview.getmBitmap() != null) {
                        findViewById<RecyclerView>(R.id.filter_recycler).scrollToPosition(filterAdapter!!.resetHolderSelection(currentFilterType))
                    }
                }
            }
        }, cropPoints == null)

        // On ACTION_UP the change flag is copied from the cropper. Returning false leaves the
        // touch event for the cropper's own handling.
        zCropper.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                setImageChanges(zCropper.isCroppedPointChanged)
            }
            false
        }
    }

    /**
     * This function is responsible to save the cropped image
     */
    private fun saveCrop() {
        // The tick flag is set before the crop starts, so retakeBtnVisibility will disable
        // scan-next from now on.
        btn_tick_click = true
        progressBar.show()
        if (isOriginalImageAvailable) {
            zCropper.saveCrop(btn_tick_click, object : ZImageCropProgressListener.ImageCroppedListener {
                override fun imageCroppedSuccess(croppedImageInfo: CroppedImageInfo?) {
                    if (croppedImageInfo != null) saveCropImage(croppedImageInfo)
                }

                override fun imageCroppedFailed() {
                    progressBar.dismiss()
                    finish()
                }
            })
            // The options-menu refresh and the filter analytics run right after the crop is
            // requested, without waiting for its result.
            invalidateOptionsMenu()
            getFilterType(currentFilterType)
        }
    }

    /**
     * Stores the crop result on the page, then saves the document or returns the page to the caller
     *
     * @param cropInfo result of the crop
     */
    private fun saveCropImage(cropInfo: CroppedImageInfo) {
        // Converts the cropper's points back into the stored CropPoints form. A result with no
        // points serializes to an empty JSON list.
        val cropPoints = ArrayList<CropPoints>()
        cropInfo.cropPoints?.let {
            for (pt in it) {
                val cropPoint = CropPoints()
                cropPoint.xFloatCoordinate = pt.x.toFloat()
                cropPoint.yFloatCoordinate = pt.y.toFloat()
                cropPoints.add(cropPoint)
            }
        }
        newPage?.cropPointsJsonString = (cropPointGson.toJson(cropPoints))
        newPage?.rotateDegrees = (cropInfo.rotatedDegree)
        newPage?.imageFilterType = (currentFilterType)
        // A scale ratio of zero or below is stored as 1.0.
        newPage?.cropScaleRatio = (if (cropInfo.scaleRatio > 0) cropInfo.scaleRatio else 1.0f)
        // The inJustDecodeBounds option reads only the width and height of the saved crop for the
        // log line, without allocating pixels.
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(cropInfo.savedPath, opts)
        val imageWidth = opts.outWidth.toFloat()
        val imageHeight = opts.outHeight.toFloat()
        Log.logDebug("Zdoc", "preview cropped size " + imageWidth + " X " + imageHeight)
        progressBar.dismiss()
        saveImageInGallery = preferences.getSaveToGalleryPref()
        // On save, the page is persisted. When the gallery preference is on, the storage
        // permission result decides whether the images are also copied to the gallery. Otherwise
        // the page is returned to the caller unsaved.
        if (isSaveClicked) {
            if (saveImageInGallery) {
                checkStoragePermission(object : RequestPermissionListener {
                    override fun onPermissionResult(isGranted: Boolean) {
                        createDocumentAndPage(isGranted)
                    }

                })
            } else {
                createDocumentAndPage(false)
            }

        } else {
            cameraPageSetResult()

        }
    }

    /**
     * Gets the part of the image currently inside the crop area and uses it as the filter preview thumbnail
     */
    private fun getCurrentPart(cropPoints: ArrayList<Point2D_F32>) {
        // Replaces the thumbnail with the area inside the current crop points, so every filter
        // preview shows the cropped region. It then rebuilds, scrolls and refreshes the strip
        // before dismissing progress.
        zCropper.getCurrentImagePart(object : ZImageCropProgressListener.ImageCurrentCroppingPart {
            override fun imageCroppedPartSuccess(croppedBitmap: Bitmap?) {
                thumbnail = ThumbnailUtils.extractThumbnail(croppedBitmap, 200, 200)
                filterListPreview.setBitmap(thumbnail)
                setFilterItem()
                findViewById<RecyclerView>(R.id.filter_recycler).scrollToPosition(filterAdapter!!.resetHolderSelection(currentFilterType))
                filterAdapter?.notifyItemRangeChanged(0, filter.size)
                progressBar.dismiss()

            }

            override fun imageCroppedPartFailed() {
                progressBar.dismiss()
            }

        })
    }

    /**
     * Filter list preview part
     */
    private fun setAdapter() {
        // Selecting a thumbnail marks the image as changed and applies that filter to the full
        // image. The list scrolls horizontally.
        val context: Context = this
        filterAdapter = FilterHolder(context, setFilterItem(), object : FilterHolder.AdapterListener {
            override fun onFilterSelected(type: Int) {
                setImageChanges(true)
                Log.logDebug("filter", "type: " + type)
                applyFilter(type)
            }
        })
        findViewById<RecyclerView>(R.id.filter_recycler).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.filter_recycler).adapter = filterAdapter
    }

    /**
     * Filter list preview part! Will return list of filter items names, value
     */
    private fun setFilterItem(): ArrayList<FilterComponents> {
        // Rebuilds five entries into the shared list. Only entry type 3 depends on the
        // subscription filter feature, and it is false when that feature is absent. The last
        // argument marks the entry whose type equals currentFilterType.
        if (filter.isNotEmpty()) {
            filter.clear()
        }

        val filterFeatureEnabled = if (SubscriptionManager.getInstance(this).getFilterFeature() != null) SubscriptionManager.getInstance(this).getFilterFeature()!!.featureEnabled else false

        filter.add(FilterComponents(null, getString(R.string.img_filter_original), 1, true, currentFilterType == 1))
        filter.add(FilterComponents(null, getString(R.string.img_filter_magic), 9, true, currentFilterType == 9))
        filter.add(FilterComponents(null, getString(R.string.img_filter_text_enhancer), 10, true, currentFilterType == 10))
        filter.add(FilterComponents(null, getString(R.string.img_filter_gray), 2, true, currentFilterType == 2))
        filter.add(FilterComponents(null, getString(R.string.img_filter_bw), 3, filterFeatureEnabled, currentFilterType == 3))

        // Each entry gets a copy of its rendered preview. When rendering returns null, that entry
        // keeps no thumbnail.
        for (curfilter in filter) {
            val filterBitmap = filterListPreview.setConvertImage(curfilter.filterType)
            if (filterBitmap != null) {
                curfilter.bitmapThumbnail = Bitmap.createBitmap(filterBitmap)
            }
        }
        return filter
    }

    /**
     * Applies the selected filter to the image in the cropper
     *
     * @param type represents the filter type after selecting the item in filter items
     */
    private fun applyFilter(type: Int) {
        // Progress is posted to the UI thread because this method is also reached from cropper
        // callbacks. If the filter fails, currentFilterType keeps its previous value.
        runOnUiThread { progressBar.show() }
        zCropper.setConvert(type, newPage?.thickness ?: 1, object : ZImageCropProgressListener.ImageFilterListener {
            override fun imageFilterSuccess() {
                if (type >= 9) {
                    findViewById<LinearLayout>(R.id.seek_layout).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.seek_layout).visibility = View.GONE
                }
                currentFilterType = type
                progressBar.dismiss()
            }

            override fun imageFilterFailed() {
                progressBar.dismiss()
            }

        })
    }

    /**
     * Only records an analytics event. Types without a case, such as 7 or 8, are logged as the
     * original filter.
     */
    private fun getFilterType(filterType: Int) {
        when (filterType) {

            1 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_ORIGINAL)

            2 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_GRAYSCALE)

            3 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_BLACK_AND_WHITE)

            4 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_TEXT_SMOOTHER)

            5 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_MAGIC_COLOR)

            6 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_BRIGHTEN)

            9 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_OPENCV_MAGIC)

            10 -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_OPENCV_BW)

            else -> Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_ORIGINAL)
        }
    }

    /**
     * Reset is shown only when the relevant change flag is set: isImageChanges while the crop
     * layout is visible, otherwise isCropImageChanges.
     */
    private fun retakeBtnVisibility() {
        val reset = findViewById<CustomTextView>(R.id.tv_reset)
        reset.visibility = (if (if (findViewById<FrameLayout>(R.id.manual_cropLayout).visibility == View.VISIBLE) isImageChanges else isCropImageChanges) View.VISIBLE else View.GONE)
        if (btn_tick_click != null && btn_tick_click == true) {
            val scanNext = findViewById<RelativeLayout>(R.id.rl_scan_next)
            scanNext.isEnabled = false
        }
    }

    /**
     * Reuses the launching intent as the result, adding "delete_page" set to true.
     */
    private fun deleteImage() {
        val resultData = intent
        Log.logDebug("ZDoc", "Delete page clicked on MMCA")
        resultData.putExtra("delete_page", true)
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    /**
     * A new page asks before deleting. A reopened page simply finishes without setting a result.
     */
    override fun onBackPressed() {
        if (!docClick)
            createDialogDeleteImage()
        else
            finish()
    }

    /**
     * Asks whether the current page should be deleted
     */
    private fun createDialogDeleteImage() {
        Log.logDebug("ZDoc", "Delete dialog MMCA")

        // The dialog cannot be cancelled from outside. It is kept in a field so that onDestroy can
        // dismiss it.
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
        builder.setMessage(getString(R.string.delete_page_text)).setCancelable(false).setPositiveButton(getString(R.string.delete), DialogInterface.OnClickListener {
            d, id ->
            Log.logDebug("ZDoc", "Delete +ve MMCA")
            deleteImage()
            d.cancel()
        }).setNegativeButton(resources.getString(R.string.cancel)) { dialog, id ->
            dialog.cancel()
        }
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Dismisses any open dialogs and releases the preview bitmaps, recycling the thumbnail only if
     * it is not already recycled.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        if (progressBar != null) progressBar.dismiss()
        filterListPreview.clearImage()
        if (filterAdapter != null) filterAdapter!!.clearThumnail()
        if (thumbnail != null && !thumbnail!!.isRecycled) {
            thumbnail!!.recycle()
        }
    }

    override fun onClick(view: View?) {
      when (view?.id) {
            R.id.img_rotate_click -> {
                zCropper.rotate90AntiClockwise()
                setImageChanges(true)
                Analytics.trackEvent(ZAEvents.EDIT_ROTATE.ROTATE_ACTION)
            }
            // Restores the image and points, scrolls the strip to its start and selects type 1 in
            // the adapter. currentFilterType itself is left as it was.
            R.id.tv_reset -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESET.RESET)
                zCropper.resetImage()
                zCropper.resetPoints()
                findViewById<RecyclerView>(R.id.filter_recycler).smoothScrollToPosition(0)
                filterAdapter?.resetHolderSelection(1)
                setImageChanges(false)
            }

            // Thickness moves in steps of 3 within 1 to 10. Decreasing from 10 gives 7, 4, then 1,
            // after which 1 - 3 is refused. The page must carry a non-null thickness.
            R.id.decrement_brightness -> {
                val thickness: Int = newPage?.thickness!!
                if ((thickness - 3 >= 1)) {
                    newPage?.thickness = thickness - 3
                    applyFilter(currentFilterType)
                    setImageChanges(true);

                }
            }

            R.id.increment_brightness -> {
                val thickness: Int = newPage?.thickness!!
                // Increasing from 1 gives 4, 7, then 10, after which 10 + 3 is refused. Each
                // accepted step re-applies the current filter with the new thickness.
                if (thickness + 3 <= 10) {
                    newPage?.thickness = (thickness + 3)
                    applyFilter(currentFilterType)
                    setImageChanges(true);
                }
            }

            R.id.tv_retake -> {
                createDialogDeleteImage()
            }

            R.id.rl_scan_next -> {
                Analytics.trackEvent(ZAEvents.EDIT_DONE.DONE)
                scanNext()
            }

            // Only a new camera page is marked for saving. External images and reopened pages go
            // through the same crop but return the page to the caller.
            R.id.rl_save, R.id.rl_done -> {
                Analytics.trackEvent(ZAEvents.EDIT_DONE.DONE)
                if (!fromDataArrivals && !docClick) {
                    isSaveClicked = true
                }
                scanNext()
            }

            // Toggles the filter strip and the button's highlighted background together.
            R.id.img_show_filters -> {
                if (!img_show_filters_click) {
                    img_show_filters_click = true
                    findViewById<RecyclerView>(R.id.filter_recycler).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.img_show_filters).setBackgroundResource(R.drawable.alpha_black_circle)
                } else {
                    img_show_filters_click = false
                    findViewById<RecyclerView>(R.id.filter_recycler).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.img_show_filters).setBackgroundResource(0)
                }
            }

            // A reopened page returns the launching intent with "back_click" set, instead of
            // showing the delete dialog.
            R.id.iv_back -> {
                if (!docClick)
                    createDialogDeleteImage()
                else {
                    val resultData= intent
                    resultData.putExtra("back_click", true)
                    setResult(Activity.RESULT_OK, resultData);
                    finish()
                }
            }
        }
    }

    /**
     * Shows the crop preference popup when it is due, otherwise saves the crop
     */
    private fun scanNext() {
        // When the preference helper reports the crop-preference popup as due, the inline popup is
        // shown with its switch bound to the crop-after-scan setting. In that case the crop is
        // saved only when the popup's save button is tapped.
        val dialog: SwitchCompat
        val prefLyt: View
        val prefSaveBtn: Button
        if (getAppPreferences().consumeCropPreferencePopup()) {
            dialog = findViewById(R.id.switch_crop_scan)
            dialog.isChecked = getAppPreferences().getCropAfterScanPreference()
            dialog.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.CROP_AFTER_SCAN)
                setSwitchTint(dialog)
                getAppPreferences().setCropAfterScan(isChecked)
                userPreferences.setUserPrefChanged(true);
            }
            prefSaveBtn = findViewById(R.id.crop_pref_save_btn)
            prefLyt = findViewById(R.id.pref_lyt_pop_up)
            prefSaveBtn.setOnClickListener {
                saveCrop()
            }
            prefLyt.visibility = View.VISIBLE
        } else {
            saveCrop()
        }
    }

    /**
     * Creates, on first use, a non-cancelable dialog that is separate from progressBar, and
     * returns the same instance afterwards.
     */
    internal fun getProgressDialog(): ProgressDialog {
        if (progressDialog==null){
            progressDialog= ProgressDialog(this);
            progressDialog!!.setCancelable(false)
        }
        return progressDialog!!
    }

    private fun createDocumentAndPage(saveImgInGallery: Boolean) {
        try {
            // Removes any list entry with the same unique_name and then appends the edited page,
            // so it appears exactly once, at the end.
            pageList.removeAll { pageValue -> pageValue.unique_name == newPage?.unique_name }
            newPage?.let { pageList.add(it) }
            // With documentId 0 a new document is built. Its name comes from the name template and
            // is made unique, its folder is created, it is flagged as not needing drive sync and
            // it is typed by mode. It is saved right away unless in table mode. Otherwise the
            // document is loaded by id. Either way, savePage runs on the UI thread afterwards.
            doAsync {
                var document: Document?
                var documentName: String
                var templateModel: TemplateModel?
                if (documentId == 0L) {
                    templateModel = TemplateModel(this@ManualModeCropActivity)
                    val nameTemplate = LocalPrefs(this@ManualModeCropActivity).getNameTemplate();
                    documentName = templateModel.resolvePlaceholders(nameTemplate!!)
                    val documentList: List<Document>? = documentHelper.getDocumentWithName(documentName)
                    documentName = getUniqueDocumentName(documentList, documentName)
                    document = documentHelper.createDocument(this@ManualModeCropActivity, documentName, if (isCalledFromFolder) folderId else 0L)
                    StorageUtils.getInstance().createFolder(StorageUtils.getTargetDrive(), document.uniqueName)
                    document.noNeedToDriveSync = true
                    if (scanTable) {
                        document.documentType = "table"
                    } else if (mCurrentCameraMode == 2){
                        document.documentType = "handwriting"
                    }
                    if (!scanTable) {
                        documentHelper.saveDocument(document)
                    }else{
                        tableDocument=document
                    }
                    onComplete { savePage(document!!, true, saveImgInGallery) }
                } else {
                    document = documentHelper.getDocumentById(documentId)
                    onComplete { savePage(document!!, false, saveImgInGallery) }
                }
            }
        } catch (e: Exception) {
            Log.logInfo("msg", e.message.toString())
        }
    }

    /**
     * Names are returned unchanged unless one matches the template exactly. The number appended is
     * one more than the largest digit run in any returned name. For example, with template "Scan"
     * and names "Scan" and "Scan 12", 12 is the maximum and the result is "Scan13". If no name
     * contains digits, the result is "Scan1".
     */
    private fun getUniqueDocumentName(documentList: List<Document>?, templateName: String): String {
        val numbersList=ArrayList<Long>()
        var duplicateTitle=false
        var documentName=templateName
        documentList?.let {
            for (document in it) {
                val p = Pattern.compile("\\d+")
                val m = p.matcher(document.documentName)
                if (document.documentName.equals(templateName)) duplicateTitle =true
                while (m.find()) {
                    if (!TextUtils.isEmpty(m.group())) {
                        m.group().toLongOrNull()?.let { numbersList.add(it) }
                    }
                }
            }
        }
        if (duplicateTitle) {
            if (numbersList.size>0){
                numbersList.sort()
                val value = numbersList[numbersList.size-1]+1
                documentName+=value
            } else {
                documentName+="1"
            }
        }
        return documentName
    }

    /**
     * A new document numbers its pages 1 to n and sets its count to n, giving names like
     * "Doc_page(2)". An existing document with count 4 gets pages 5, 6 and so on. Pages that
     * already have an _id are skipped in saveNewPageDetails.
     */
    internal fun savePage(document: Document, isNewDocument: Boolean, saveImgInGallery: Boolean) {
        doAsync {
            var count = 0
            for (page in pageList!!) {
                count++
                if (isNewDocument) {
                    page.orderIndex=count.toDouble()
                    document.count = count
                    page.page_name = (document.documentName + "_page(" + page.orderIndex.toInt() + ")")
                    saveNewPageDetails(page, document)
                } else {
                    page.orderIndex=(document.count + 1).toDouble()
                    page.page_name = (document.documentName + "_page(" + page.orderIndex.toInt() + ")")
                    document.count = document.count + 1
                    saveNewPageDetails(page, document)
                }
                if (saveImgInGallery && !scanTable) {
                    StorageUtils.getStorageUtils()?.saveImageToGallery(page.previewPath, page.page_name + ".jpg")
                }
            }
            document.noNeedToDriveSync = (false)
            document.modifiedDate=(Date())
            document.uploadDocLocalVer=document.modifiedDate
            // doAsyncResult returns a Future, and get() blocks this background thread until the
            // selected languages arrive. The first of them becomes the document language.
            val ocrLanguageList=doAsyncResult {
                    OcrLanguageHelper.getSelectedLanguages().orEmpty()
                    }
            if (ocrLanguageList.get()!=null&&ocrLanguageList.get()!!.size>0)
                document.languageCode=ocrLanguageList.get()?.get(0)?.languageCode
            if (localPreferences.isAutoUpload()) document.autoUploadPdfLocalVersion = Date().time
            documentHelper.updateDocument(document)
            // In table mode the table OCR starts on the preview image. Otherwise the size worker
            // is queued and the page is returned to the caller.
            onComplete {
                if (scanTable) {
                    scanTable(BitmapFactory.decodeFile(newPage?.previewPath))
                } else {
                    getFileSize(document._id!!)
                    cameraPageSetResult()
                }
            }

        }
    }

    private fun saveNewPageDetails(page: Page, document: Document) {
        if (page._id != null) {
            return
        }
        StorageUtils.getInstance().createFolder(StorageUtils.getTargetDrive() + File.separator + document.uniqueName, page.unique_name)
        if (page.originalPath!!.isEmpty()) {
            page.originalPath = page.previewPath
        }
        page.documentId = document._id

        val pageDrivePath = StorageUtils.getTargetDrive() + File.separator + document.uniqueName + File.separator + page.unique_name + File.separator + page.unique_name
        val drivePath = pageDrivePath + "_PREVIEW" + StorageUtils.getExtension(page.previewPath)
        val originalDrivePath = pageDrivePath + "_ORIGINAL" + StorageUtils.getExtension(page.originalPath)
        if (scanTable){
            htmlPath=pageDrivePath + "_HTML.txt"
            tablePath=pageDrivePath + "_TABLE" + StorageUtils.getExtension(page.previewPath)
            page.htmlPath = htmlPath
            page.tablePath = tablePath
        }
        // The temporary files are copied before they are deleted, and only then are the page paths
        // pointed at the copies.
        StorageUtils.getInstance().copyFile(page.previewPath, drivePath)
        StorageUtils.getInstance().copyFile(page.originalPath, originalDrivePath)

        deleteTempImageFiles(page)

        page.previewPath = drivePath
        page.originalPath = originalDrivePath
        Log.logDebug("Zdoc", "destinationPath " + page.previewPath)
        Log.logDebug("Zdoc", "originalPath " + page.originalPath)

        page.type=("image/jpg")
        page.noNeedToDriveSync =(true)
        if (addingPageToExistingDocument)//Page added to an existing document
            page.noNeedToDriveSync =(false)

        // The last assignment leaves noNeedToDriveSync false in both branches. In table mode the
        // page is kept in tablePage and saved later in onActivityResult.
        page.uploadPageLocalVer=Date()
        page.updateOriginalImage =true
        page.updatePreviewImage =true
        page.modifiedDate=Date()
        page.noNeedToDriveSync =false
        page.uploadPageLocalVer=(page.modifiedDate)
        if (!scanTable){
            pageHelper.savePage(page)
        }else{
            tablePage=page
        }
    }

    /**
     * Returns the page under "table_page" in table mode and under "cropped_page" otherwise. It
     * also reports whether the image came from outside the camera, and for reopened pages returns
     * their list position.
     */
    private fun cameraPageSetResult(){
        val resultData = intent
        if (scanTable){
            resultData.putExtra("table_page", newPage as Serializable?)
            resultData.putExtra("key_html_path", htmlPath)
        }else{
            resultData.putExtra("cropped_page", newPage as Serializable?)
        }
        resultData.putExtra("isExternalImage", fromDataArrivals || isFromGallery)
        if (docClick) resultData.putExtra("doc_click_position", docClickPosition)
        setResult(Activity.RESULT_OK, resultData);
        finish()
    }

    /**
     * Runs the sheet OCR on the given bitmap. If no text is found, the page is returned with
     * "delete_page" set; a failure only shows a toast.
     */
    internal fun scanTable(bitmap: Bitmap) {
        Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.SHEET_UI_TABLE_EDIT)
        SheetIntegrationUtil(this as Activity, bitmap, object : SheetProgressListener {
            override fun onShowProgress() {
            }

            override fun onHideProgress() {
            }

            override fun onFailure() {
                Toast.makeText(this@ManualModeCropActivity, resources.getString(R.string.no_table_data), Toast.LENGTH_SHORT).show()
                Log.logDebug("cam", "onFailure")
            }

            override fun onSuccess() {
                Log.logDebug("cam", "success")
            }

            override fun noTextAvailable() {
                Toast.makeText(this@ManualModeCropActivity, resources.getString(R.string.no_table_data), Toast.LENGTH_SHORT).show()
                Log.logDebug("cam", "noTextAvailable")
                deleteImage()
            }
        }).getOCRValues()
    }

    /**
     * Removes the temporary preview, original and markup files once they have been copied into the
     * document folder.
     */
    private fun deleteTempImageFiles(page: Page) {
        BitmapUtils.deleteFile(page.previewPath)
        BitmapUtils.deleteFile(page.originalPath)
        BitmapUtils.deleteFile(page.markupPath)
    }

    /**
     * A document id of 0 is skipped. The queued worker receives the id as "documentID", and its
     * state is observed only while this activity is alive, just to log completion.
     */
    internal fun getFileSize(mDocumentId: Long) {
        if (mDocumentId != 0L) {
            val fileSizeCalculationWorkerRequest = OneTimeWorkRequest.Builder(FileSizeCalculationManager::class.java).setInputData(Data.Builder().run {
                putLong("documentID", mDocumentId)
                build()
            }).build()
            val instance = WorkManager.getInstance(applicationContext)
            instance.enqueue(fileSizeCalculationWorkerRequest)
            instance.getWorkInfoByIdLiveData(fileSizeCalculationWorkerRequest.id).observe(this, Observer<WorkInfo?> { t ->
                if (t?.state?.isFinished == true) {
                    Log.logDebug("FileSize", "Document file size calculated")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than 7897 finishes at once with "table_page" set to true.
        if (resultCode != 7897) {
            val resultData = intent
            resultData.putExtra("table_page", true)
            setResult(Activity.RESULT_OK, resultData);
            finish()
            return
        }
        // For request 6765 the held table document is saved, blocking on get() for its new id. The
        // size worker is then queued, the held page is saved and optionally copied to the gallery,
        // and TableEditActivity opens with the returned "data" text.
        if (requestCode==6765) {
            runOnUiThread {
                tableDocument?.let { table ->
                    documentId = doAsyncResult {
                        documentHelper.saveDocument(table)
                        table
                    }.get()?._id!!
                }
                getFileSize(documentId)
                tablePage?.let { doAsyncResult { pageHelper.savePage(it) } }
                if (saveImageInGallery && tablePage != null && tablePage!!.previewPath != null) {
                    StorageUtils.getStorageUtils()?.saveImageToGallery(tablePage!!.previewPath, tablePage!!.page_name + ".jpg")
                }

                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.CREATED)
                val intent = Intent(this@ManualModeCropActivity, TableEditActivity::class.java)
                htmlTableData= data?.getStringExtra("data").toString()
                intent.putExtra("DocumentID", documentId)
                intent.putExtra("new_table", true)
                intent.putExtra("scan_table", true)
                intent.putExtra("key_html_path", htmlPath)
                intent.putExtra("scan_table_data", htmlTableData)
                intent.putExtra("isCalledFromFolder", isCalledFromFolder())
                intent.putExtra("FolderID", if (isCalledFromFolder()) folderId else 0L )
                startActivity(intent)
                finish()
            }
        }


    }

    /**
     * When the original image for a page with the same tempId is delivered, its path replaces the
     * current one. If save was already tapped, the crop is saved again.
     */
    private fun initializeOriginalImageObserver() {
        val observer = DocScanApplication.getDocScanApplication().originalImageObserver
        observer?.originalImageData?.observe(this, Observer<Page> { page ->
            Log.logDebug("ZcropView","original image observer done. "+page.originalPath);
            if (newPage?.tempId == page.tempId){
                isOriginalImageAvailable = true
                newPage?.originalPath = page.originalPath
                if(isSaveClicked){
                    saveCrop()
                }
            }
        })
    }

    /**
     * Simply delegates to Activity.finish.
     */
    override fun finish() {
        super.finish()
    }
}
