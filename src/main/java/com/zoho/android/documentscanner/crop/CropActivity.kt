/*
 * Runs the page editing screen. It loads a stored page by id on a background thread, then hands
 * the page's image, saved crop points and rotation to an XCropper view, and shows a filtered
 * preview through XImageFilter instances. The bottom navigation switches between the crop view and
 * the preview card, and the card's visibility decides what reset, back and Done do. Actions tapped
 * before the cropper finishes loading are stored in actionType and replayed once the image has
 * loaded. Saving crops through the cropper, writes crop points, rotation, filter and preview path
 * into the page, persists it, restarts text recognition when that feature is enabled, and returns
 * the page to the caller.
 */
package com.zoho.android.documentscanner.crop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.handdraw.ScalingSketchSize
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import android.util.Log
import com.zoho.android.documentscanner.utils.MarkUpUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZHandwritingUtils
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.scanner.cropview.crop.CroppedImageInfo
import com.zoho.scanner.cropview.crop.XCropper
import com.zoho.scanner.cropview.crop.ZImageCropProgressListener
import com.zoho.scanner.cropview.filter.XImageFilter
import com.zoho.android.documentscanner.apptics.ZAEvents
import georegression.struct.point.Point2D_F32
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.doAsyncResult

/**
 * State lives in fields shared by UI callbacks, doAsync blocks and cropper listeners. page is
 * lateinit and is only assigned inside the background block in onCreate, so any member that reads
 * page before init() has run throws.
 */
class CropActivity : BaseActivity() {

    /**
     * Holds the navigation action tapped while the loading spinner was still visible.
     * imageLoadedSuccess reads it to replay filter or rotate, and any other value falls through to
     * showCropView.
     */
    private var actionType: Int = 0
    /**
     * Filter id used for the preview. It starts from page.imageFilterType, changes on selection,
     * is restored from the page on reset and is written back into the page on save.
     */
    internal var currentFilterType: Int = 0
    internal lateinit var page: Page
    /**
     * isImageChanges covers edits made while the preview card is shown, and isCropImageChanges
     * covers moved crop points. Both are changed through the setters below so that the reset menu
     * item is re-evaluated.
     */
    private var isImageChanges: Boolean = false
    private var isCropImageChanges: Boolean = false
    private var rotatedDegrees: Int = 0
    private var saveChangeAlertDialog: AlertDialog? = null
    private var ocrAlert: AlertDialog? = null
    /**
     * Becomes true once the filter view or the crop-to-preview path is used. On save, true makes
     * the preview file be regenerated with markup from the crop info, and false writes
     * currentPreviewBitmap as it is. Reset sets it back to false.
     */
    private var isDisabledPreviewInstance: Boolean = false
    /**
     * Both paths come from intent extras and are null when absent. originalPath is the cropper's
     * source, and savingFilepath is decoded for the preview, the thumbnails and reset.
     */
    var originalPath: String? = null
    private var savingFilepath: String? = null
    var customProgressBar: ProgressDialog? = null
    /**
     * Rotated preview kept only while the filter view is unused. It is recycled after being
     * written in saveImage(cropInfo) and again in onDestroy unless already recycled.
     */
    internal var currentPreviewBitmap: Bitmap? = null
    private val dynamicModuleManager by lazy {
        DynamicModuleManager(this)
    }
    /**
     * The same Gson reads crop points in initSavingDirectory and writes them in
     * saveImage(cropInfo), so the JSON shape stays symmetric.
     */
    private val cropPointGson by lazy { createCropPointGson() }
    private fun createCropPointGson(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }
    /**
     * Codes compared against actionType. actionAutoDetectPoints is never tested directly; it only
     * has to differ from the other two.
     */
    private val actionRotate = 1
    private val actionFilter = 2
    private val actionAutoDetectPoints = 3
    val markupUtils by lazy { MarkUpUtils(this) }
    /**
     * The cropper view is attached to cropLayout in onCreate, so its first access there constructs
     * it.
     */
    val zCropper: XCropper by lazy {
        XCropper(this).apply {
            setCropPointsMovable(false)
        }
    }
    /**
     * Built once by setFilterItem; later calls only refresh each entry's thumbnail.
     */
    val filter: ArrayList<FilterComponents> by lazy { ArrayList<FilterComponents>() }
    /**
     * filterImgPreview holds the full-size preview bitmap. filterListPreview holds the 200x200
     * thumbnail that every filter entry's thumbnail is rendered from.
     */
    internal val filterImgPreview: XImageFilter by lazy { XImageFilter() }
    private val filterListPreview: XImageFilter by lazy { XImageFilter() }


    /**
     * Main-looper handler used for the delayed reload in useOriginal.
     */
    private val resetHandler by lazy { createResetHandler() }
    private var filterAdapter: FilterHolder? = null
    private var thumbnail: Bitmap? = null

    private fun getSubscriptionManager(): SubscriptionManager {
        return SubscriptionManager.getInstance(this)
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the reset item follows the
     * flag.
     */
    private fun setImageChanges(value: Boolean) {
        isImageChanges = value
        invalidateOptionsMenu()
    }

    private fun setCropImageChanges(value: Boolean) {
        isCropImageChanges = value
        invalidateOptionsMenu()
    }


    /**
     * The theme is set before super.onCreate so that it applies to inflated views. The cropper is
     * configured and attached before the page is loaded. Navigation is wired only after init,
     * because its handlers read page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        ThemeUtils.setTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cropimage)
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.crop_bottom_navigation)
        animateView(bottomNavigationView)
        CustomToolbar(this, findViewById(R.id.crop_toolbar), resources.getString(R.string.edit))
        customProgressBar = ProgressDialog(this)

        // Both keys come from the companion object. A missing extra leaves the path null.
        originalPath = intent?.extras?.getString(EDIT_TO_CROP, null)
        savingFilepath = intent?.extras?.getString(SAVE_EDIT_TO_CROP, null)

        // The scale ratio is 2.0 only when the hard-coded model string contains Build.MODEL,
        // ignoring case. Because containment is tested in that direction, a model equal to just
        // part of that string also matches. setPreviewImageInstance repeats the same test to halve
        // the preview.
        zCropper.setScaleRatio(if ("vivo 1892".contains(Build.MODEL, true)) 2.0f else 1.0f)
        zCropper.setCropLineBorderColor(ColorUtils.getThemeAccentColor(baseContext))
        zCropper.setCropEdgeColor(ColorUtils.getThemeAccentColor(baseContext))

        findViewById<FrameLayout>(R.id.cropLayout).addView(zCropper)



        // getLong yields 0 for a missing key. The value is null only when there are no extras, and
        // the !! below then throws.
        val pageId = intent?.extras?.getLong("PageId")
        // The page is read off the main thread. onComplete then runs init and the listener setup
        // on the main thread, once the fields below are filled.
        doAsync{
            page = pageHelper.getPageById(pageId!!)!!
            rotatedDegrees = page.rotateDegrees
            currentFilterType = page.imageFilterType
            onComplete {
                init()
                setNavigationSelectListener()
            }
        }
    }

    /**
     * Posting delays the transition until the view is laid out. Setting VISIBLE inside
     * beginDelayedTransition makes the view slide up from the bottom over 300 ms within
     * transitions_container.
     */
    private fun animateView(view: View) {
        view.post {
            Slide(Gravity.BOTTOM).apply {
                duration = 300
                addTarget(view.id)
            }.let { animator ->
                TransitionSet().apply {
                    ordering = TransitionSet.ORDERING_TOGETHER
                    addTransition(animator)
                }
            }.also { set ->
                TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.transitions_container), set)
                view.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Each item first checks the loading spinner. While it is visible, the item shows the progress
     * dialog and records the action, which imageLoadedSuccess replays later. The listener always
     * returns true, so the tapped item becomes selected.
     */
    internal fun setNavigationSelectListener() {
        disableShiftMode()
        findViewById<BottomNavigationView>(R.id.crop_bottom_navigation)
            .setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.action_crop -> {
                        if (findViewById<ProgressBar>(R.id.loading).visibility == View.VISIBLE) {
                            customProgressBar?.show()
                            actionType = actionAutoDetectPoints
                            return@setOnNavigationItemSelectedListener true
                        }
                        // Auto-detection runs only for pages with no saved crop points, so saved
                        // points are not overwritten.
                        if (page.cropPointsJsonString == null) {
                            zCropper.setAutoDetectionPoint()
                        }
                        Analytics.trackEvent(ZAEvents.EDIT_CROP.CROP)
                        showCropView()
                    }
                    R.id.action_filter -> {
                        if (findViewById<ProgressBar>(R.id.loading).visibility == View.VISIBLE) {
                            customProgressBar?.show()
                            actionType = actionFilter
                            return@setOnNavigationItemSelectedListener true
                        }
                        // Marks that the preview must be rebuilt with markup when saved.
                        isDisabledPreviewInstance = true
                        Analytics.trackEvent(ZAEvents.EDIT_FILTER.SELECT)
                        editFilter(true)
                    }
                    R.id.action_rotate -> {

                        if (findViewById<ProgressBar>(R.id.loading).visibility == View.VISIBLE) {
                            customProgressBar?.show()
                            actionType = actionRotate
                            return@setOnNavigationItemSelectedListener true
                        }
                        Analytics.trackEvent(ZAEvents.EDIT_ROTATE.ROTATE_ACTION)
                        rotateImage()

                    }
                }
                return@setOnNavigationItemSelectedListener true
            }
    }

    /**
     * Acts only while the preview card is visible. The card is set to INVISIBLE rather than GONE
     * because showPreviewForFilter tests for INVISIBLE to detect a return from the crop view.
     */
    private fun showCropView() {
        if (findViewById<CardView>(R.id.card_preview).visibility == View.VISIBLE) {
            if (findViewById<RecyclerView>(R.id.filter_recycler).visibility == View.VISIBLE) {
                findViewById<RecyclerView>(R.id.filter_recycler).visibility = View.GONE
                seekBarVisibility()
            }
            findViewById<CardView>(R.id.card_preview).visibility = View.INVISIBLE
            findViewById<BottomNavigationView>(R.id.crop_bottom_navigation).visibility = View.GONE
            // The cropper relayouts now that it is no longer covered by the card.
            zCropper.onLayoutChanged()
            invalidateOptionsMenu()
        }
    }


    override fun onResume() {
        super.onResume()

        setToolBarTheme(findViewById(R.id.crop_toolbar))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crop_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * With the preview card shown, the reset item follows isImageChanges; otherwise it follows
     * isCropImageChanges.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.action_reset)
        menuItem?.isVisible = if (findViewById<CardView>(R.id.card_preview).visibility == View.VISIBLE) {
            this.isImageChanges
        } else {
            this.isCropImageChanges
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Parses the page's crop-point JSON into Point2D_F32 values. A null string or an empty list
     * gives null. For example, "[]" written by a save with no points leads to null here. Any entry
     * with a null coordinate throws through !!.
     */
    private fun initSavingDirectory(path: String?) {
        val type = object : TypeToken<ArrayList<CropPoints>>() {
        }.type
        val savedCropPoints =
            if (page.cropPointsJsonString != null) cropPointGson.fromJson<ArrayList<CropPoints>>(
                page.cropPointsJsonString,
                type
            ) else ArrayList()
        val points = if (savedCropPoints.size > 0) {
            ArrayList<Point2D_F32>().apply {
                for (cropPoints in savedCropPoints) {
                    add(Point2D_F32().apply {
                        x = cropPoints.xFloatCoordinate!!
                        y = cropPoints.yFloatCoordinate!!
                    })
                }
            }
        } else {
            null
        }
        // Logs whether the source file exists; a null path logs "null".
        Log.d("org_file_edit_crop_act", path?.let { File(it).exists() }.toString())
        // The preview instance is filled before the cropper load starts, so it is ready when a
        // replayed action runs.
        setPreviewImageInstance()
        // The final argument is true exactly when no saved points exist.
        zCropper.setImageToCrop(path, savingFilepath, points, rotatedDegrees, 0, page.thickness,
                object : ZImageCropProgressListener.ImageLoadedListener {
                    // Uses runOnUiThread so the view work happens on the main thread whatever
                    // thread the cropper calls back on. Replay happens only if the progress dialog
                    // is showing, which means an action was tapped during loading.
                    override fun imageLoadedSuccess() {
                        Log.d("Zdoc", "imageLoadedSuccess")
                        runOnUiThread {
                            findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
                            if (customProgressBar?.isShowing == true) {
                                if (actionType == actionFilter) {
                                    editFilter(true)
                                } else if (actionType == actionRotate) {
                                    rotateImage()
                                } else {
                                    showCropView();
                                }
                                customProgressBar?.dismiss()
                            }
                        }
                    }

                    // On failure the screen closes with RESULT_CANCELED, still carrying the page.
                    override fun imageLoadedFailed(p0: String?) {
                        Log.d("Zdoc", "imageLoadedFailed")
                        findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
                        customProgressBar?.dismiss()
                        setResultBack(RESULT_CANCELED)
                    }
                }, points == null)
        // On every ACTION_UP the flag is refreshed from the cropper's own change state. Returning
        // false leaves the event to the cropper.
        zCropper.setOnTouchListener { _, event ->
            if (event!!.action == MotionEvent.ACTION_UP) setCropImageChanges(zCropper.isCroppedPointChanged)
            false
        }
    }

    /**
     * On the matching model the decoded image is halved with rounding, for example 3001x2000
     * becomes 1501x1000, and the full-size bitmap is recycled. The shown bitmap is the unfiltered
     * one; setCurrentFiler only records the filter id afterwards.
     */
    private fun setPreviewImageInstance() {
        if ("vivo 1892".contains(Build.MODEL, true)) {
            val image = BitmapFactory.decodeFile(savingFilepath)
            val scaled = Bitmap.createScaledBitmap(image, (image.width / 2.0f).roundToInt(), (image.height / 2.0f).roundToInt(),
                false)
            image.recycle()
            filterImgPreview.setBitmap(scaled)
        } else {
            filterImgPreview.setBitmap(BitmapFactory.decodeFile(savingFilepath))
        }
        findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(filterImgPreview.getmBitmap())
        filterImgPreview.setCurrentFiler(currentFilterType)
    }

    fun getFilterAdapter(): FilterHolder? {
        return filterAdapter
    }

    fun setFilterAdapter(filterAdapter: FilterHolder?) {
        this.filterAdapter = filterAdapter
    }

    fun getThumbnail(): Bitmap? {
        return thumbnail
    }

    fun setThumbnail(thumbnail: Bitmap?) {
        this.thumbnail = thumbnail
    }


    /**
     * Done goes to saveImage and reset to useOriginal. The super result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_crop_save -> {
                Analytics.trackEvent(ZAEvents.EDIT_DONE.DONE)
                saveImage()
            }
            R.id.action_reset -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESET.RESET)
                useOriginal()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs once the page has loaded. It prepares the cropper and preview, then builds a 200x200
     * thumbnail from savingFilepath, rotated by the page's degrees, as the source for the filter
     * entries.
     */
    internal fun init(){
        initSavingDirectory(originalPath)
        val imageBitmap = BitmapFactory.decodeFile(savingFilepath)
        thumbnail = ThumbnailUtils.extractThumbnail(imageBitmap,
                200, 200)
        filterListPreview.setBitmap(thumbnail)
        filterListPreview.rotateFilterImage(rotatedDegrees)
        // The first setFilterItem call builds the list. Selecting an entry marks the preview as
        // changed and applies that filter.
        filterAdapter = FilterHolder(this, setFilterItem(), object : FilterHolder.AdapterListener {
            override fun onFilterSelected(type: Int) {
                setImageChanges(true)
                applyFilter(type)
            }
        })
        findViewById<RecyclerView>(R.id.filter_recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.filter_recycler).adapter = filterAdapter
        findViewById<AppCompatImageView>(R.id.decrement_brightness).setOnClickListener {
            // Thickness moves in steps of 3 within 1..10, and only when the result differs from
            // the preview's current value. For example, 4 goes down to 1, but 1 would become -2
            // and is rejected; 7 goes up to 10, but 8 would become 11 and is rejected.
            var thickness = page.thickness - 3
            val update = filterImgPreview.textThickness != thickness && thickness >= 1
            if (update) {
                page.thickness = thickness
                setImageChanges(true)
                applyTextSize()
            }
        }
        findViewById<AppCompatImageView>(R.id.increment_brightness).setOnClickListener {
            var thickness = page.thickness + 3
            val update = filterImgPreview.textThickness != thickness && thickness <= 10
            if (update) {
                page.thickness = thickness
                setImageChanges(true)
                applyTextSize()
            }
        }
        // Applies the stored thickness to the preview so the first conversion uses it.
        filterImgPreview.setTextThickness(page.thickness)
    }

    /**
     * The conversion runs on the IO dispatcher while the progress dialog is shown. The result is
     * awaited on Main, set on the preview and then the dialog is dismissed. The synchronized block
     * only covers starting the coroutine, not its work.
     */
    private fun applyTextSize() {
        synchronized(this) {
            customProgressBar?.show()
            CoroutineScope(Dispatchers.Main).launch {
                val loadEditedImage = async(Dispatchers.IO) {
                    filterImgPreview.setTextThickness(page.thickness)
                    filterImgPreview.setConvertImage(currentFilterType)
                }
                findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(loadEditedImage.await());
                customProgressBar?.dismiss()
            }
        }
    }

    /**
     * The seek row is shown only for filter ids 9 and above, which are 9 and 10 in the built list,
     * and only while the filter list is visible.
     */
    private fun seekBarVisibility() {
        if (currentFilterType >= 9 && findViewById<RecyclerView>(R.id.filter_recycler).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.seek_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.seek_layout).visibility = View.GONE
        }
    }

    /**
     * Converts on the calling thread, shows the result and then logs an analytics event for the
     * id.
     */
    private fun applyFilter(filterPosition: Int) {
        currentFilterType = filterPosition
        seekBarVisibility()
        val bitmap = filterImgPreview.setConvertImage(filterPosition)
        findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(bitmap)
        getFilterType(filterPosition)
    }

    /**
     * Ids 4, 5 and 6 have events but are not offered in the built list. Any other unlisted id, for
     * example 7, logs the original-filter event.
     */
    private fun getFilterType(filterPosition: Int) {
        when (filterPosition) {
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
     * The first call adds five entries in this order: 1, 9, 10, 2, 3. Only id 3 depends on the
     * subscription flag, and the last argument marks the entry equal to currentFilterType. The
     * first call leaves thumbnails null; later calls render each filter from filterListPreview
     * into a copied bitmap.
     */
    private fun setFilterItem(): ArrayList<FilterComponents> {
        if (filter.isEmpty()) {
            val filterFeature = SubscriptionManager.getInstance(this).getFilterFeature()
            // This is false when the subscription returns no filter feature.
            var isFilterEnabled = filterFeature != null && SubscriptionManager.getInstance(this).getFilterFeature()!!.featureEnabled
            filter.add(FilterComponents(null, getString(R.string.img_filter_original), 1, true, currentFilterType == 1))
            filter.add(FilterComponents(null, getString(R.string.img_filter_magic), 9, true, currentFilterType == 9))
            filter.add(FilterComponents(null, getString(R.string.img_filter_text_enhancer), 10, true, currentFilterType == 10))
            filter.add(FilterComponents(null, getString(R.string.img_filter_gray), 2, true, currentFilterType == 2))
            filter.add(FilterComponents(null, getString(R.string.img_filter_bw), 3, isFilterEnabled, currentFilterType == 3))
        } else {
            for (filterComponents in filter) {
                filterComponents.bitmapThumbnail = Bitmap.createBitmap(filterListPreview.setConvertImage(filterComponents.filterType))
            }
        }
        return filter
    }

    /**
     * Frees the preview bitmap, both filter images and the adapter thumbnails before the base
     * teardown.
     */
    override fun onDestroy() {
        val previewBitmap = currentPreviewBitmap
        if (previewBitmap != null && !previewBitmap.isRecycled) {
            previewBitmap.recycle()
        }
        filterListPreview.clearImage()
        filterImgPreview.clearImage()
        if (filterAdapter != null)
            filterAdapter!!.clearThumnail()
        super.onDestroy()
    }

    /**
     * With the preview card shown, Done returns RESULT_CANCELED when nothing changed. It asks for
     * confirmation first when the page has edited OCR text, because saving resets OCR in
     * refreshOcr. In the crop view, Done does not save; it only moves to the marked-up preview.
     * Any exception closes the screen as cancelled.
     */
    private fun saveImage() {
        try {
            if (findViewById<CardView>(R.id.card_preview).visibility == View.VISIBLE) {
                if (!isImageChanges) {
                    setResultBack(RESULT_CANCELED)
                } else {
                    if (page.isOcrEdited) {
                        showOcrAlert(object : OcrAlertListener {
                            override fun onSaveOk() {
                                saveCroppedImage()
                            }
                        })
                    } else {
                        saveCroppedImage()
                    }
                }
            } else {
                isDisabledPreviewInstance = true
                editFilter(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setResultBack(RESULT_CANCELED)
        }
    }

    /**
     * The filter and thickness are set on the cropper before saveCrop. Success continues in
     * saveImage(cropInfo), and failure closes the screen as cancelled.
     */
    private fun saveCroppedImage() {
        customProgressBar?.show()
        zCropper.setFilter(currentFilterType, page.thickness)
        zCropper.saveCrop(object : ZImageCropProgressListener.ImageCroppedListener {
            override fun imageCroppedSuccess(cropInfo: CroppedImageInfo?) {
                saveImage(cropInfo)
            }

            override fun imageCroppedFailed() {
                customProgressBar?.dismiss()
                setResultBack(RESULT_CANCELED)
            }
        })
    }

    /**
     * Crop points are serialised on the calling thread. With no points, Gson writes "[]", which
     * initSavingDirectory later reads back as null and so auto-detects again. The remaining page
     * fields are set and stored off the main thread.
     */
    private fun saveImage(cropInfo: CroppedImageInfo?) {
        val croppedPoint = ArrayList<CropPoints>()
        if (cropInfo != null && cropInfo.cropPoints != null) {
            for (point in cropInfo.cropPoints!!) {
                croppedPoint.add(CropPoints().apply {
                    xFloatCoordinate = point.x.toFloat()
                    yFloatCoordinate = point.y.toFloat()
                })
            }
        }
        page.cropPointsJsonString = cropPointGson.toJson(croppedPoint)
        doAsync {
            page.apply {
                rotateDegrees = cropInfo?.rotatedDegree!!
                modifiedDate = Date()
                // The local upload version is set to the same timestamp as modifiedDate.
                uploadPageLocalVer = page.modifiedDate
                updatePreviewImage = true
                if (isDisabledPreviewInstance) {
                    // The marked-up preview is sized to the page's original image dimensions,
                    // which are found by decoding that file.
                    previewPath = markupUtils.getCroppedPreviewImageWithMarkup(cropInfo, page._id, ScalingSketchSize().apply {
                        val imageBitmap = BitmapFactory.decodeFile(page.originalPath)
                        setRequiredHeight(imageBitmap.height)
                        setRequiredWidth(imageBitmap.width)
                    })
                } else {
                    // Overwrites the existing previewPath with the rotated preview as a JPEG at
                    // quality 100 and then recycles it. When no preview bitmap exists, the preview
                    // file is left untouched.
                    if (currentPreviewBitmap != null) {
                        val fileOutPutStream = FileOutputStream(previewPath!!)
                        val outStream = BufferedOutputStream(fileOutPutStream)
                        currentPreviewBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                        outStream.close()
                        currentPreviewBitmap?.recycle()
                    }
                }
                imageFilterType = currentFilterType
            }
            // The page is stored before onComplete, so the result returned to the caller reflects
            // the saved state.
            pageHelper.updatePage(page)
            onComplete {
                customProgressBar?.dismiss()
                refreshOcr()
                setResultBack()
            }
        }
    }

    /**
     * The page is attached as a Serializable extra for every result code, including cancel, and
     * the activity then finishes.
     */
    fun setResultBack(resultCode: Int = RESULT_OK) {
        setResult(resultCode, Intent().putExtra(GET_SAVED_PATH, page as Serializable))
        finish()
    }

    /**
     * Each call turns everything 90 degrees anticlockwise, so four calls return to the start. With
     * the preview shown, the filter instance rotates in the background and the view is updated
     * only if its filter still equals currentFilterType. In the crop view, a rotated marked-up
     * image is shown instead. The cropper always rotates too.
     */
    private fun rotateImage() {
        setImageChanges(true)
        if (findViewById<CardView>(R.id.card_preview).visibility == View.VISIBLE) {
            customProgressBar?.show()
            doAsync {
                filterImgPreview.rotateFilterImage(-90)
                if (currentFilterType == filterImgPreview.currentFiler) {
                    if (isDisabledPreviewInstance) {
                        uiThread {
                            findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(filterImgPreview.setConvertImage(currentFilterType))
                        }
                    } else {
                        if (currentPreviewBitmap == null) currentPreviewBitmap = filterImgPreview.getmBitmap()
                        // rotate returns a new bitmap, and the field is replaced with it.
                        currentPreviewBitmap = if (currentPreviewBitmap == null) null else rotate(currentPreviewBitmap!!, -90)
                        uiThread {
                            findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(currentPreviewBitmap)
                        }
                    }
                }
                onComplete {
                    customProgressBar?.dismiss()
                }
            }
        } else {
            findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(markupUtils.getRotatedMarkupImage(filterImgPreview.setConvertImage(currentFilterType), zCropper.cropAttr, page._id))
        }
        findViewById<RecyclerView>(R.id.filter_recycler).visibility = View.GONE
        seekBarVisibility()
        zCropper.rotate90AntiClockwise()
    }

    /**
     * Rotates the whole bitmap with a matrix and bilinear filtering. For example, 400x300 rotated
     * by -90 gives 300x400.
     */
    fun rotate(bitmap: Bitmap, degree: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val mtx = Matrix()
        mtx.postRotate(degree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
    }

    /**
     * In preview mode, the image is reset, and after 500 ms savingFilepath is decoded again, the
     * page's stored filter is restored and markup-based preview regeneration is turned off. In
     * crop mode, only the crop points are reset.
     */
    private fun useOriginal() {
        if (findViewById<CardView>(R.id.card_preview).visibility == View.VISIBLE) {
            customProgressBar?.show()
            setImageChanges(false)
            findViewById<RecyclerView>(R.id.filter_recycler).visibility = View.GONE
            seekBarVisibility()
            zCropper.resetImage()
            resetHandler.postDelayed({
                isDisabledPreviewInstance = false
                findViewById<PhotoView>(R.id.img_editor_preview).visibility = View.VISIBLE
                filterImgPreview.setBitmap(BitmapFactory.decodeFile(savingFilepath))
                currentPreviewBitmap = filterImgPreview.getmBitmap()
                findViewById<PhotoView>(R.id.img_editor_preview).setImageBitmap(currentPreviewBitmap)
                currentFilterType = page.imageFilterType
                customProgressBar?.dismiss()
            }, 500)
        } else {
            setCropImageChanges(false)
            zCropper.resetPoints()
        }
    }

    private fun createResetHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * In preview mode, unsaved changes ask whether to discard, and otherwise the screen closes as
     * cancelled. In the crop view, changed points ask whether to discard, and otherwise the screen
     * returns to the preview.
     */
    override fun onBackPressed() {
        if (findViewById<CardView>(R.id.card_preview).visibility == View.VISIBLE) {
            if (isImageChanges) {
                if (saveChangeAlertDialog == null) {
                    buildAlertDialog()
                }
                saveChangeAlertDialog?.show()
            } else {
                setResultBack(RESULT_CANCELED)
            }
        } else {
            if (isCropImageChanges) {
                if (saveChangeAlertDialog == null) {
                    buildAlertDialog()
                }
                saveChangeAlertDialog?.show()
            } else {
                showPreview()
            }
        }
    }

    private fun showPreview() {
        findViewById<CardView>(R.id.card_preview).visibility = View.VISIBLE
        findViewById<BottomNavigationView>(R.id.crop_bottom_navigation).visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    /**
     * Built once and reused. Discard in the crop view resets the points and returns to the
     * preview; discard in preview mode closes the screen as cancelled.
     */
    private fun buildAlertDialog() {
        saveChangeAlertDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(R.string.discard_dialog_title)
                .setPositiveButton(R.string.discard) { _, _ ->
                    Analytics.trackEvent(ZAEvents.EDIT_CROP.CANCEL)
                    saveChangeAlertDialog?.dismiss()
                    if (findViewById<CardView>(R.id.card_preview).visibility != View.VISIBLE) {
                        useOriginal()
                        showPreview()
                    } else {
                        setResultBack(RESULT_CANCELED)
                    }
                }
                .setNegativeButton(R.string.keep_editing) { _, _ -> saveChangeAlertDialog?.dismiss() }
                .create()
    }

    /**
     * With isEdit true, which is the filter tab, the plain filtered image is shown and thumbnails
     * are rebuilt from the cropper's current bitmap. With false, which is Done from crop, the
     * image is composed with markup at the cropper's rotated bitmap size. If markup returns null,
     * the plain filtered image is used.
     */
    private fun showPreviewForFilter(isEdit: Boolean) {
        val previewImage = if (isEdit) {
            filterImgPreview.setConvertImage(currentFilterType)
        } else {
            markupUtils.getMarkupImage(filterImgPreview.setConvertImage(currentFilterType), zCropper.cropAttr, page._id, 0,
                    ScalingSketchSize().apply {
                        setRequiredHeight(zCropper.rotateBitmap.bitmapHeight)
                        setRequiredWidth(zCropper.rotateBitmap.bitmapWidth)
                    })
        }
        ImageCacheUtils.loadGlideBlur(previewImage
                ?: filterImgPreview.setConvertImage(currentFilterType), findViewById<PhotoView>(R.id.img_editor_preview))
        if (isEdit) {
            thumbnail = ThumbnailUtils.extractThumbnail(zCropper.rotateBitmap.bitmap,
                    200, 200)
            filterListPreview.setBitmap(thumbnail)
            setFilterItem()
            // resetHolderSelection returns the position of the selected entry. The !! throws if no
            // adapter exists yet.
            findViewById<RecyclerView>(R.id.filter_recycler).scrollToPosition(filterAdapter?.resetHolderSelection(currentFilterType)!!)
            filterAdapter?.notifyItemRangeChanged(0, filter.size)
            findViewById<RecyclerView>(R.id.filter_recycler).visibility = View.VISIBLE
            seekBarVisibility()
        } else {
            findViewById<LinearLayout>(R.id.seek_layout).visibility = View.GONE
        }
        // An INVISIBLE card means showCropView hid it, so coming back counts as an image change.
        if (findViewById<CardView>(R.id.card_preview).visibility == View.INVISIBLE) {
            setImageChanges(true)
            showPreview()
        }
        customProgressBar?.dismiss()
    }

    /**
     * Acts as a toggle. If the filter list is visible, it is hidden. Otherwise, when crop points
     * moved, the current crop is fetched asynchronously into filterImgPreview before the preview
     * is built; without moved points the existing preview bitmap is used.
     */
    private fun editFilter(isEdit: Boolean) {
        if (findViewById<RecyclerView>(R.id.filter_recycler).visibility != View.VISIBLE) {
            customProgressBar?.show()
            if (isCropImageChanges) {
                zCropper.getCurrentImagePart(object : ZImageCropProgressListener.ImageCurrentCroppingPart {
                    override fun imageCroppedPartSuccess(bitmap: Bitmap?) {
                        filterImgPreview.setBitmap(bitmap)
                        showPreviewForFilter(isEdit)
                    }

                    override fun imageCroppedPartFailed() {
                        customProgressBar?.dismiss()
                    }

                })
            } else {
                showPreviewForFilter(isEdit)
            }
        } else {
            findViewById<RecyclerView>(R.id.filter_recycler).visibility = View.GONE
            seekBarVisibility()
            zCropper.onLayoutChanged()
        }
    }

    /**
     * Uses reflection to clear a private shifting flag on the menu view and marks every item as
     * non-shifting. Only a missing field or an IllegalStateException is caught. The asset font is
     * then set on both labels of each item, which requires child 1 of each item to be a
     * BaselineLayout holding two TextViews.
     */
    @SuppressLint("RestrictedApi")
    private fun disableShiftMode() {
        (findViewById<BottomNavigationView>(R.id.crop_bottom_navigation).getChildAt(0) as BottomNavigationMenuView).let { menuView ->
            try {
                val shiftingMode = menuView.javaClass.getDeclaredField("mShiftingMode")
                shiftingMode.isAccessible = true
                shiftingMode.setBoolean(menuView, false)
                shiftingMode.isAccessible = false
                for (i in 0..menuView.childCount - 1) {
                    val item = menuView.getChildAt(i) as BottomNavigationItemView
                    item.setShifting(false)
                    item.setChecked(item.itemData!!.isChecked)
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }
        val font = Typeface.createFromAsset(assets, "fonts/" + resources.getString(R.string.docscanner_default_font))
        val bottomNavigationMenuView = findViewById<BottomNavigationView>(R.id.crop_bottom_navigation).getChildAt(0) as ViewGroup

        for (i in 0..bottomNavigationMenuView.childCount - 1) {
            val iconView = (bottomNavigationMenuView.getChildAt(i) as BottomNavigationItemView).getChildAt(1) as BaselineLayout
            (iconView.get(0) as TextView).setTypeface(font)
            (iconView.get(1) as TextView).setTypeface(font)
        }
    }

    /**
     * Only an OK purchase result carrying "action_filters" unlocks every filter entry, and only
     * when the themes feature flag is enabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == DocScannerConstants.REQUEST_CODE_IS_PURCHASED && intent != null) {
            val result = intent.getStringExtra("purchaseAction")
            when (result) {
                "action_filters" -> {
                    if (SubscriptionManager.getInstance(this).getThemesFeature()?.featureEnabled == true) {
                        for (filterComponents in filter) {
                            filterComponents.isPurchased = true
                        }
                        filterAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The dialog and its listener are created on the first call only; later calls show the same
     * dialog with the listener from that first call. Cancel does nothing.
     */
    private fun showOcrAlert(listener: OcrAlertListener) {
        if (ocrAlert == null) {
            ocrAlert = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
                    .setTitle(getString(R.string.ocr_data_loss_alert))
                    .setMessage(getString(R.string.ocr_data_loss_des))
                    .setPositiveButton(R.string.ok) { _, _ ->
                        listener.onSaveOk()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> }.create()
        }
        ocrAlert?.show()
    }

    interface OcrAlertListener {
        fun onSaveOk()
    }

    /**
     * The exit transition is disabled to match the zero transition in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Runs only with the OCR export feature enabled. It blocks the calling thread until the page's
     * OCR is reset and the document is loaded. A non-zero language code picks the engine for that
     * language; otherwise default detection applies. Handwriting documents are processed only when
     * online. The last branch starts a service by class name, but only if the dynamic module is
     * installed.
     */
    internal fun refreshOcr() {
        if (getSubscriptionManager().getOcrExportFeature()?.featureEnabled == true) {
            // A single-entry list pairs the page's unique name with its preview file, which is the
            // input every engine receives.
            val previewList = arrayListOf(FileDetail().apply {
                fileID = page.unique_name
                filepath = page.previewPath
            })
            doAsyncResult {
                DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.resetOcr(page.unique_name!!, Date())
            }.get()
            val document = doAsyncResult {
                documentHelper.getDocumentById(page.documentId!!)
            }.get()
            if (document != null && document.languageCode != 0) {
                if (document.documentType == "handwriting") {
                    if (isOnline()) {
                        ZHandwritingUtils(applicationContext).extractTextForPages(previewList)
                    }
                } else if (ocrLanguageUtils.isMlKitLanguage(document.languageCode ?: 0) && isOnline()) {
                    GMlKitOcrDetection(applicationContext, previewList, null).startRecognize()
                } else if (ocrLanguageUtils.isZlabsLanguage(document.languageCode ?: 0)) {
                    if (isOnline()) {
                        ZlabsOcrUtils(this@CropActivity).extractTextForPages(previewList, null, document.languageCode)
                    }
                } else {
                    if (dynamicModuleManager.isModuleAlreadyInstalled("ocr_detection")) {
                        Intent().apply {
                            setClassName(packageName!!, "com.zoho.android.documentscanner.ocr.OcrDetection")
                            putParcelableArrayListExtra("ocrPreviewList", previewList)
                            startService(this)
                        }
                    }
                }
            } else {
                if (document?.documentType == "handwriting") {
                    if (isOnline()) {
                        ZHandwritingUtils(applicationContext).extractTextForPages(previewList)
                    }
                } else if (ocrLanguageUtils.mlKitHasLanguage() && isOnline()) {
                    GMlKitOcrDetection(applicationContext, previewList, null).startRecognize()
                } else if (OcrLanguageUtils.isZlabsLanguage()) {
                    if (isOnline()) {
                        ZlabsOcrUtils(this@CropActivity).extractTextForPages(previewList, null, null)
                    }
                } else {
                    if (dynamicModuleManager.isModuleAlreadyInstalled("ocr_detection")) {
                        Intent().apply {
                            setClassName(packageName!!, "com.zoho.android.documentscanner.ocr.OcrDetection")
                            putParcelableArrayListExtra("ocrPreviewList", previewList)
                            startService(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * The string keys shared with the caller for the source path, the save path and the returned
     * page.
     */
    companion object {
        val TAG = "CropActivity"
        val EDIT_TO_CROP = "ImageCrop"
        val SAVE_EDIT_TO_CROP = "ImageSaveCrop"
        val GET_SAVED_PATH = "SavedImageCrop"
    }
}
