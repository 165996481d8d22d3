/*
 * Lets the user edit scanned pages one at a time before they are saved: crop, resize, markup and
 * cleanup open other screens, while filter, adjust and rotate run here in coroutines. The user
 * moves between pages with a view pager and a go-to list, and both adapters are built over
 * changedTempPagesList, so changing a page object and calling notifyItemChanged updates both
 * views. Results from the other screens come back through onActivityResult and are copied into
 * that list. On leaving, isUnchanged compares it with originalTempPagesList to choose between
 * saving, returning directly, or asking before the edits are discarded.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.app.ComponentCaller
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.CleanupActivity
import com.zoho.android.documentscanner.activities.SketchActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.model.normalizedForComparison
import com.zoho.android.documentscanner.databinding.ActivityEditFromCameraBinding
import com.zoho.android.documentscanner.edit.editFromCamera.adapter.CameraGotoPagesAdapter
import com.zoho.android.documentscanner.edit.editFromCamera.adapter.CameraPagesViewPagerAdapter
import com.zoho.android.documentscanner.edit.resize.NewResizeActivity
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.scanengine.EditFilters
import com.zoho.android.documentscanner.widgets.EditAfterScanBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Handles the tool bar clicks through onClick and the hardware back key through a dispatcher
 * callback. It starts the crop, resize, markup and cleanup screens with the request codes defined
 * in the companion.
 */
class EditFromCameraActivity : BaseActivity(), View.OnClickListener {
    /**
     * The pages as they were at the start, kept only for comparison in isUnchanged.
     */
    lateinit var originalTempPagesList: List<TempPage>
    /**
     * The working copy of the pages that every edit changes; both adapters and the save read from
     * it.
     */
    lateinit var changedTempPagesList: List<TempPage>
    /**
     * The page being edited. After results come back it is pointed at the matching entry in
     * changedTempPagesList, so later edits reach the shared object.
     */
    lateinit var selectedPage: TempPage
    /**
     * Index in changedTempPagesList of the shown page; it is used for adapter notifications and
     * for the go-to list scroll.
     */
    var selectedPosition: Int = 0
    lateinit var pagesViewPagerAdapter: CameraPagesViewPagerAdapter
    lateinit var gotoPagesAdapter: CameraGotoPagesAdapter
    /**
     * Set when a cleanup result is accepted; it makes isUnchanged report a change even when the
     * normalized pages are equal.
     */
    private var isCleanupChanged: Boolean = false
    /**
     * Set when a markup result is accepted, with the same effect on isUnchanged as
     * isCleanupChanged.
     */
    private var isMarkupChanged: Boolean = false
    /**
     * Read from the launching intent; it hides the page count and apply-to-all controls, and it
     * sends the back key to confirmExitEdits.
     */
    var isFromCameraOrGallery: Boolean = false
        private set
    /**
     * Read from the launching intent; when true, cancel and done are shown in place of retake and
     * keep scanning.
     */
    private var isFromPreviewTray: Boolean = false
    /**
     * Page the caller asked to open on; -1 means none, and setupPagesAdapters then opens the last
     * page.
     */
    private var clickedPreviewItemPosition: Int = -1

    /**
     * This is written on the main thread by loadTempBitmapForAdjust after its IO work, read on the
     * main thread in applyAdjustment, and cleared when the adjust panel closes.
     */
    @Volatile
    var tempBitmapForAdjust: Bitmap? = null
    /**
     * Pending debounced adjustment; each new seek bar change cancels it.
     */
    private var adjustJob: Job? = null
    /**
     * Background decode for the adjust panel; it is cancelled when another load starts or when the
     * panel closes.
     */
    private var loadAdjustJob: Job? = null
    /**
     * Serializes rotate taps, so each rotation starts from the degrees stored by the one before
     * it.
     */
    private val rotateLock = Mutex()
    /**
     * Held while an adjustment is applied, so two applications never run on the page at the same
     * time.
     */
    val adjustMutex = Mutex()

    /**
     * Filter chosen in the filter panel; apply-to-all reads it when the switch is turned on.
     */
    var currentFilterType: Int = 0

    // Delay before a seek bar change is applied to the page
    internal val ADJUST_DEBOUNCE_DELAY = 80L

    lateinit var binding : ActivityEditFromCameraBinding

    /**
     * Request codes that onActivityResult uses to tell which editing screen returned.
     */
    companion object {
        const val EDIT_CROP_REQ_CODE = 17
        const val EDIT_MARKUP_REQ_CODE = 18
        const val EDIT_CLEANUP_REQ_CODE = 19
        const val EDIT_RESIZE_REQ_CODE = 20
    }

    /**
     * Builds both adapters over the same list. For example, with 5 pages and
     * clickedPreviewItemPosition of -1 the pager opens on index 4. The go-to list only moves the
     * pager; the page-change callback registered in onCreate handles what follows.
     */
    fun setupPagesAdapters() {
        pagesViewPagerAdapter = CameraPagesViewPagerAdapter(changedTempPagesList)
        binding.pagesViewPager.adapter = pagesViewPagerAdapter
        val targetPosition = if (clickedPreviewItemPosition == -1) {
            changedTempPagesList.size - 1
        } else {
            clickedPreviewItemPosition
        }
        binding.pagesViewPager.currentItem = targetPosition

        gotoPagesAdapter = CameraGotoPagesAdapter(
            changedTempPagesList, clickedPreviewItemPosition
        ) { position -> setCurrentPage(position) }
        binding.pagesRVForGoToPage.adapter = gotoPagesAdapter
    }

    /**
     * Prepares the base bitmap that adjustments are drawn from: the cropped original with the
     * page's filter applied again. If the file cannot be decoded the result is null, and
     * applyAdjustment then does nothing.
     */
    fun loadTempBitmapForAdjust() {
        loadAdjustJob?.cancel()
        // The previous page's bitmap is dropped so no adjustment uses it while this one loads.
        tempBitmapForAdjust = null
        // Not tied to the lifecycle; ensureActive below stops a cancelled load from storing its
        // bitmap after the panel has closed or another load has started.
        loadAdjustJob = CoroutineScope(Dispatchers.IO).launch {
            val bitmap = android.graphics.BitmapFactory.decodeFile(selectedPage.originalCroppedImagePath)
            val filtered = bitmap?.let { EditFilters.applyLegacyFilter(it, selectedPage.imageFilterType) }
            withContext(Dispatchers.Main) {
                ensureActive()
                tempBitmapForAdjust = filtered
            }
        }
    }

    /**
     * Each call cancels the one before it, so during a fast drag only a change followed by 80 ms
     * of quiet is applied.
     */
    fun debounceApplyAdjustment() {
        adjustJob?.cancel()
        adjustJob = lifecycleScope.launch {
            delay(ADJUST_DEBOUNCE_DELAY)
            adjustMutex.withLock {
                applyAdjustment()
            }
        }
    }

    /**
     * Captures the page and index before suspending, so a page switch during the IO work still
     * updates the page the change was made on. It returns without redrawing while no base bitmap
     * is loaded.
     */
    internal suspend fun applyAdjustment() {
        val page = selectedPage
        val position = selectedPosition
        val bitmap = tempBitmapForAdjust ?: return
        withContext(Dispatchers.IO) {
            applyAdjustmentBlock(bitmap, page)
        }
        pagesViewPagerAdapter.notifyItemChanged(position)
        gotoPagesAdapter.notifyItemChanged(position)
        // The adjusted page changes the previews in the filter list, so that list is rebuilt.
        updateFilterList()
    }

    /**
     * Builds the filtered preview off the main thread. The page's filter type and preview are
     * changed only when a path comes back; the progress indicator is dismissed in both cases.
     */
    internal suspend fun applyFilter(filterType: Int) {
        val page = selectedPage
        val position = selectedPosition
        val previewPath: String? = withContext(Dispatchers.Default) {
            applyFilterPreviewPath(page, filterType)
        }
        if (previewPath != null) {
            page.imageFilterType = filterType
            page.previewPath = previewPath
            pagesViewPagerAdapter.notifyItemChanged(position)
        }
        ProgressIndicator.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditFromCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back key first closes whichever panel or list is open, checked in this order, and
        // leaves the screen only when none of them is open.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.filterListLayout.visibility == View.VISIBLE) {
                toggleFilterPanel()
            } else if (binding.adjustSeekBarLayout.visibility == View.VISIBLE) {
                toggleAdjustPanel()
            } else if (binding.pagesRVForGoToPage.visibility == View.VISIBLE) {
                toggleGotoPagesList()
            } else if (isFromCameraOrGallery) {
                confirmExitEdits()
            } else {
                confirmDiscardEdits()
            }
        }

        isFromCameraOrGallery = intent.getBooleanExtra("isFromCameraOrGallery", false)
        isFromPreviewTray = intent.getBooleanExtra("isFromPreviewTray", false)

        if (isFromPreviewTray) {
            clickedPreviewItemPosition = intent.getIntExtra("clickedPreviewItemPosition", -1)
            binding.cancelDoneLayout.visibility = View.VISIBLE
            binding.retakeKeepScanningLayout.visibility = View.GONE
        }

        if (isFromCameraOrGallery) {
            binding.pageCountLayout.visibility = View.GONE
            // This runs before the switch listener is attached below, so unchecking here does not
            // start applyFilterToAllPages.
            binding.applyToAllPagesSwitch.isChecked = false
            binding.applyToAllPagesLayout.visibility = View.GONE
        }

        // Loads the page lists in the background; the lists and selectedPage are lateinit and are
        // read by the click handlers.
        CoroutineScope(Dispatchers.IO).launch {
            SetTempPagesList(this@EditFromCameraActivity)(this)
        }

        binding.pagesViewPager.registerOnPageChangeCallback(
            PageSelectionListener(this)
        )

        binding.pageCountLayout.setOnClickListener(this)
        binding.cropLayout.setOnClickListener(this)
        binding.filterLayout.setOnClickListener(this)
        binding.rotateLayout.setOnClickListener(this)
        binding.markupLayout.setOnClickListener(this)
        binding.cleanUpLayout.setOnClickListener(this)
        binding.adjustLayout.setOnClickListener(this)
        binding.resizeLayout.setOnClickListener(this)
        binding.retake.setOnClickListener(this)
        binding.keepScanning.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        binding.done.setOnClickListener(this)

        binding.brightnessSeekBar.setOnSeekBarChangeListener(BrightnessSeekBarListener(this))
        binding.contrastSeekBar.setOnSeekBarChangeListener(ContrastSeekBarListener(this))
        // Only a change to checked does anything; see onApplyToAllPagesChecked.
        binding.applyToAllPagesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onApplyToAllPagesChecked(
                buttonView, isChecked
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.adjustLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_ADJUST)
                toggleAdjustPanel()
            }

            R.id.pageCountLayout -> {
                toggleGotoPagesList()
            }

            R.id.cropLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_CROP)
                // The page goes out as a serialized extra, and the edited copy comes back under
                // the same key in onActivityResult.
                val intent = Intent(this, NewCropActivity::class.java)
                intent.putExtra("selectedPage", selectedPage)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.slide_in_right, R.anim.slide_out_right
                )
                startActivityForResult(
                    intent, EDIT_CROP_REQ_CODE, options.toBundle()
                )
            }

            R.id.resizeLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_RESIZE)
                val intent = Intent(this, NewResizeActivity::class.java)
                intent.putExtra("selectedPage", selectedPage)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.slide_in_right, R.anim.slide_out_right
                )
                startActivityForResult(
                    intent, EDIT_RESIZE_REQ_CODE, options.toBundle()
                )
            }

            R.id.filterLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_FILTER)
                toggleFilterPanel()
            }

            R.id.rotateLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_ROTATE)
                // The page and index are taken before launching, so a page switch while the
                // coroutine waits for the lock or works still rotates and redraws the page that
                // was tapped.
                val page = findSelectedChangedPage()
                val position = selectedPosition
                lifecycleScope.launch {
                    // The lock is taken before the try; unlock in finally releases it even when
                    // the rotation throws or the coroutine is cancelled after the lock is
                    // acquired.
                    rotateLock.lock()
                    try {
                        val success =
                            withContext(Dispatchers.Default) {
                                RotatePageCoroutine(page).run()
                            }
                        if (success) {
                            // The activity may have closed while the rotation ran in the
                            // background; the lock is still released in finally.
                            if (isFinishing || isDestroyed) return@launch
                            // Turn a further 90° counter-clockwise; a full turn wraps back to 0
                            page.rotateDegrees =
                                when (page.rotateDegrees) {
                                    // Example: -270 falls to else, becomes -360, and the let below
                                    // turns it into 0. Any value outside this cycle also resets to
                                    // 0.
                                    0 -> -90; -90 -> -180; -180 -> -270; else -> -360
                                }.let { if (it == -360) 0 else it }
                            // Rotating clears the page's resize ratio, as a crop result does.
                            page.pageResizeRatioJsonString = "0,0"
                            // Compares by identity, so the selection and filter list are refreshed
                            // only if the rotated page is still the one shown.
                            if (findSelectedChangedPage() === page) {
                                selectedPage = page
                                updateFilterList()
                            }
                            pagesViewPagerAdapter.notifyItemChanged(position)
                            gotoPagesAdapter.notifyItemChanged(position)
                        }
                    } finally {
                        rotateLock.unlock()
                    }
                }
            }

            R.id.markupLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_MARKUP)
                // The markup screen gets every path and crop parameter of the page; it sends back
                // the two markup paths read in onActivityResult.
                val intent = Intent(this, SketchActivity::class.java)
                intent.putExtra("originalPath", selectedPage.originalPath)
                intent.putExtra("originalCroppedPath", selectedPage.originalCroppedImagePath)
                intent.putExtra("sketchImagePath", selectedPage.previewPath)
                intent.putExtra("markupImagePath", selectedPage.markupPath)
                intent.putExtra("originalCroppedMarkupPath", selectedPage.originalCroppedMarkupPath)
                intent.putExtra("pageCropPoints", selectedPage.cropPointsJsonString)
                intent.putExtra("pageRotateDegrees", selectedPage.rotateDegrees)
                // The key spelling must match what the receiving screen reads.
                intent.putExtra("pageScaleRation", selectedPage.cropScaleRatio)

                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.slide_in_right, R.anim.slide_out_right
                )
                startActivityForResult(
                    intent, EDIT_MARKUP_REQ_CODE, options.toBundle()
                )
            }

            R.id.cleanUpLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_CLEANUP)
                // The cleanup screen gets the current preview to draw on; it sends back a new
                // preview and both cleanup paths.
                val intent = Intent(this, CleanupActivity::class.java)
                intent.putExtra("cleanUpImagePath", selectedPage.previewPath)
                intent.putExtra("originalPath", selectedPage.originalPath)
                intent.putExtra("cleanupCroppedPath", selectedPage.cleanupInCroppedPath)
                intent.putExtra("cleanupOriginalPath", selectedPage.cleanupInOriginalPath)
                intent.putExtra("pageCropPoints", selectedPage.cropPointsJsonString)
                intent.putExtra("pageRotateDegrees", selectedPage.rotateDegrees)
                intent.putExtra("pageScaleRation", selectedPage.cropScaleRatio)

                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.slide_in_right, R.anim.slide_out_right
                )
                startActivityForResult(
                    intent, EDIT_CLEANUP_REQ_CODE, options.toBundle()
                )
            }

            R.id.retake -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_RETAKE)
                confirmExitEdits()
            }

            R.id.keepScanning -> {
                // When this returns true the bottom sheet is shown first, and saving or exiting
                // waits until it is dismissed.
                if (AppPreferences(this).consumeCropPreferencePopup()) {
                    val bottomSheet = EditAfterScanBottomSheet()
                    bottomSheet.setOnDismissed {
                        saveOrExit()
                    }
                    bottomSheet.show(supportFragmentManager, "EditAfterScanBottomSheet")
                } else {
                    saveOrExit()
                }
            }

            R.id.cancel -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_CANCEL)
                confirmDiscardEdits()
            }

            // Saves when anything differs; otherwise it returns RESULT_OK at once, the same logic
            // as saveOrExit.
            R.id.done -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_SAVE)
                if (!isUnchanged(changedTempPagesList, originalTempPagesList)) {
                    saveEdit()
                } else {
                    setResult(RESULT_OK, Intent())
                    finish()
                    overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)
                }
            }
        }
    }

    /**
     * Saving shows progress and finishes later in the background; an unchanged session returns
     * RESULT_OK at once.
     */
    private fun saveOrExit() {
        if (!isUnchanged(changedTempPagesList, originalTempPagesList)) {
            saveEdit()
        } else {
            setResult(RESULT_OK, Intent())
            finish()
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)
        }
    }

    /**
     * Turning the switch off does nothing, and pages that were already filtered stay as they are.
     */
    private fun onApplyToAllPagesChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_APPLY_TO_ALL)
            val message = getString(R.string.applying_filter)
            ProgressIndicator.showProgress(this, message)
            // The filter type is read on the main thread before the background work starts, so a
            // later panel change does not affect this run.
            val filterType = currentFilterType
            CoroutineScope(Dispatchers.IO).launch {
                applyFilterToAllPages(filterType)
            }
        }
    }

    /**
     * The adjust and filter panels never show together: opening one hides the other and resets its
     * tint to tertiary, while the open tool is tinted primary.
     */
    fun toggleAdjustPanel() {
        if (binding.adjustSeekBarLayout.visibility == View.VISIBLE) {
            binding.adjustSeekBarLayout.visibility = View.GONE
            binding.adjustIcon.imageTintList = ColorStateList.valueOf(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )
            binding.adjustText.setTextColor(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )
            // Closing drops the base bitmap, so a debounced adjustment still pending returns early
            // in applyAdjustment.
            loadAdjustJob?.cancel()
            tempBitmapForAdjust = null
        } else {
            binding.filterListLayout.visibility = View.GONE
            binding.filterIcon.imageTintList = ColorStateList.valueOf(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )
            binding.filterText.setTextColor(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )

            binding.adjustSeekBarLayout.visibility = View.VISIBLE
            binding.adjustIcon.imageTintList = getColorStateList(R.color.Control_Button_Primary)
            binding.adjustText.setTextColor(getColorStateList(R.color.Control_Button_Primary))
            // Loading starts when the panel opens, so the first seek bar change may arrive before
            // the bitmap is ready and then has no effect.
            loadTempBitmapForAdjust()
        }
    }

    fun toggleFilterPanel() {
        if (binding.filterListLayout.visibility == View.VISIBLE) {
            binding.filterListLayout.visibility = View.GONE
            binding.filterIcon.imageTintList = ColorStateList.valueOf(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )
            binding.filterText.setTextColor(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )
        } else {
            binding.adjustSeekBarLayout.visibility = View.GONE
            binding.adjustIcon.imageTintList = ColorStateList.valueOf(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )
            binding.adjustText.setTextColor(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.smallIcons, R.color.Control_Button_Tertiary
                )
            )

            binding.filterListLayout.visibility = View.VISIBLE
            binding.filterIcon.imageTintList = getColorStateList(R.color.Control_Button_Primary)
            binding.filterText.setTextColor(getColorStateList(R.color.Control_Button_Primary))
        }
    }

    /**
     * Opens the filter panel without closing it when it is already open.
     */
    fun showFilterPanel() {
        if (binding.filterListLayout.visibility == View.VISIBLE) return
        toggleFilterPanel()
    }

    /**
     * Closes every open panel and the go-to list; each result handler calls it before it applies
     * its result.
     */
    fun hideOpenPanels() {
        if (binding.filterListLayout.visibility == View.VISIBLE) toggleFilterPanel()
        if (binding.adjustSeekBarLayout.visibility == View.VISIBLE) toggleAdjustPanel()
        if (binding.pagesRVForGoToPage.visibility == View.VISIBLE) toggleGotoPagesList()
    }

    fun toggleGotoPagesList() {
        if (binding.pagesRVForGoToPage.visibility == View.VISIBLE) {
            binding.pagesRVForGoToPage.visibility = View.GONE
            binding.arrow.setImageResource(R.drawable.RpgShpDwn_400)
        } else {
            binding.pagesRVForGoToPage.visibility = View.VISIBLE
            binding.arrow.setImageResource(R.drawable.RpgShpDwnSmall_400)
            // Scrolls so the current page can be seen in the list that has just opened.
            binding.pagesRVForGoToPage.scrollToPosition(selectedPosition)
        }
    }

    /**
     * Runs loadFilterList in the background without waiting for it and without a tie to the
     * lifecycle.
     */
    fun updateFilterList() {
        CoroutineScope(Dispatchers.IO).launch {
            loadFilterList()
        }
    }

    private fun setCurrentPage(position: Int) {
        binding.pagesViewPager.setCurrentItem(position)
    }

    /**
     * Lists of different length count as changed. Otherwise pages are compared in order after
     * normalizing, so equal pages in a different order also count as changed. Example: equal lists
     * with a markup result accepted still give false, because of isMarkupChanged.
     */
    fun isUnchanged(
        editedList: List<TempPage>, originalList: List<TempPage>
    ): Boolean {
        if (editedList.size != originalList.size) return false
        val normalizedEdited = editedList.map { it.normalizedForComparison() }
        val normalizedOriginal = originalList.map { it.normalizedForComparison() }
        return normalizedEdited == normalizedOriginal && !isMarkupChanged && !isCleanupChanged
    }

    /**
     * With changes, the user is asked, and only the discard button acts; cancel keeps the screen
     * open. Without changes the screen closes at once with RESULT_CANCELED.
     */
    fun confirmDiscardEdits() {
        if (!isUnchanged(changedTempPagesList, originalTempPagesList)) {
            AlertIndicator.showAlert(
                this,
                getString(R.string.discard_document_header),
                getString(R.string.discard_document_desc),
                getString(R.string.discard_document_discard_cta_text),
                getString(R.string.discard_document_cancel_cta_text),
                { discardEdits() },
                {},
            )
        } else {
            setResult(RESULT_CANCELED, Intent())
            finish()
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)
        }
    }

    /**
     * Always asks before leaving, with different text depending on whether edits exist; confirming
     * discards in both cases.
     */
    fun confirmExitEdits() {
        if (!isUnchanged(changedTempPagesList, originalTempPagesList)) {
            AlertIndicator.showAlert(
                this,
                getString(2131952808),
                getString(2131953183),
                getString(R.string.discard_document_discard_cta_text),
                getString(2131952012),
                { discardEdits() },
                {},
            )
        } else {
            AlertIndicator.showAlert(
                this,
                getString(2131952808),
                getString(2131952016),
                getString(R.string.discard_document_discard_cta_text),
                getString(2131953181),
                { discardEdits() },
                {},
            )
        }
    }

    /**
     * The progress indicator is shown here and the save runs in the background on
     * SaveEditCoroutine.
     */
    fun saveEdit() {
        val progressDialogMessage = getString(R.string.save_edits_text)
        ProgressIndicator.showProgress(this, progressDialogMessage)
        CoroutineScope(Dispatchers.IO).launch {
            SaveEditCoroutine(this@EditFromCameraActivity).run(this)
        }
    }

    /**
     * Deletes only the markup and cleanup files of the selected page, then closes with
     * RESULT_CANCELED.
     */
    private fun discardEdits() {
        if (File(selectedPage.markupPath).exists()) File(selectedPage.markupPath).delete()
        if (File(selectedPage.originalCroppedMarkupPath).exists()) File(selectedPage.originalCroppedMarkupPath).delete()
        if (File(selectedPage.cleanupInCroppedPath).exists()) File(selectedPage.cleanupInCroppedPath).delete()
        if (File(selectedPage.cleanupInOriginalPath).exists()) File(selectedPage.cleanupInOriginalPath).delete()

        setResult(RESULT_CANCELED, Intent())
        finish()
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)

        Toast.makeText(this, this.getString(R.string.document_discarded), Toast.LENGTH_SHORT).show()
    }

    /**
     * Results come back as deserialized copies, so the page is looked up by tempId to get the
     * list's own object. If no tempId matches it falls back to the entry at selectedPosition, and
     * then to selectedPage itself when that index is out of range.
     */
    fun findSelectedChangedPage(): TempPage {
        return changedTempPagesList.firstOrNull { it.tempId == selectedPage.tempId }
            ?: changedTempPagesList.getOrNull(selectedPosition)
            ?: selectedPage
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        caller: ComponentCaller
    ) {
        super.onActivityResult(requestCode, resultCode, data, caller)

        when (requestCode) {
            EDIT_CROP_REQ_CODE -> {
                hideOpenPanels()
                if (resultCode == RESULT_OK) {
                    // If the extra is missing or not a TempPage the handler returns and changes
                    // nothing.
                    selectedPage = data?.getSerializableExtra("selectedPage") as? TempPage ?: return
                    selectedPage.pageResizeRatioJsonString = "0,0"
                    // Copies the crop output into the list entry with the same tempId, then points
                    // selectedPage at that entry.
                    changedTempPagesList.forEach { page ->
                        if (page.tempId == selectedPage.tempId) {
                            page.previewPath = selectedPage.previewPath
                            page.originalCroppedImagePath = selectedPage.originalCroppedImagePath
                            page.cleanupInCroppedPath = selectedPage.cleanupInCroppedPath
                            page.cropPointsJsonString = selectedPage.cropPointsJsonString
                            page.pageResizeRatioJsonString = "0,0"
                        }
                    }
                    selectedPage = findSelectedChangedPage()
                    pagesViewPagerAdapter.notifyItemChanged(selectedPosition)
                    gotoPagesAdapter.notifyItemChanged(selectedPosition)
                    // A crop changes the image the filter previews are made from, so the list is
                    // rebuilt.
                    updateFilterList()
                }
            }

            EDIT_RESIZE_REQ_CODE -> {
                hideOpenPanels()
                if (resultCode == RESULT_OK) {
                    // Resize matches pages by _id rather than tempId.
                    selectedPage = (data?.getSerializableExtra("selectedPage")) as TempPage
                    // Paper size and orientation belong to the whole document (the save reads
                    // them from the first page), so they go to every page; the ratio is per page.
                    changedTempPagesList.forEach { page ->
                        if (page._id == selectedPage._id) page.pageResizeRatioJsonString =
                            selectedPage.pageResizeRatioJsonString
                        page.pageResizePaperSize = selectedPage.pageResizePaperSize
                        page.pageResizeOrientation = selectedPage.pageResizeOrientation
                    }
                    selectedPage = findSelectedChangedPage()
                    // The adapters are rebuilt because every page may have changed.
                    // setupPagesAdapters puts the pager on clickedPreviewItemPosition, or on the
                    // last page when that is -1.
                    setupPagesAdapters()
                }
            }

            EDIT_MARKUP_REQ_CODE -> {
                hideOpenPanels()
                if (resultCode == RESULT_OK) {
                    // Missing extras become empty strings and are stored that way.
                    val markupImagePath = data?.getStringExtra("markupImagePath") ?: ""
                    val originalCroppedMarkupPath = data?.getStringExtra("originalCroppedMarkupPath") ?: ""

                    // Markup paths may equal the old ones, so this flag is what makes isUnchanged
                    // treat the page as edited.
                    isMarkupChanged = true
                    selectedPage.markupPath = markupImagePath
                    selectedPage.originalCroppedMarkupPath = originalCroppedMarkupPath
                    // selectedPage may be a different object from the list entry, so the paths are
                    // mirrored to the entry with the same tempId.
                    changedTempPagesList.forEach { page ->
                        if (page.tempId == selectedPage.tempId) {
                            page.markupPath = selectedPage.markupPath
                            page.originalCroppedMarkupPath = selectedPage.originalCroppedMarkupPath
                        }
                    }

                    pagesViewPagerAdapter.notifyItemChanged(selectedPosition)
                    gotoPagesAdapter.notifyItemChanged(selectedPosition)
                    updateFilterList()
                }
            }

            EDIT_CLEANUP_REQ_CODE -> {
                hideOpenPanels()
                if (resultCode == RESULT_OK) {
                    // The cleaned image becomes the page's new preview; missing extras become
                    // empty strings.
                    val previewPath = data?.getStringExtra("cleanUpImagePath") ?: ""
                    val cleanupCroppedPath = data?.getStringExtra("cleanupCroppedPath") ?: ""
                    val cleanupInOriginalPath = data?.getStringExtra("cleanupOriginalPath") ?: ""

                    isCleanupChanged = true
                    selectedPage.previewPath = previewPath
                    selectedPage.cleanupInCroppedPath = cleanupCroppedPath
                    selectedPage.cleanupInOriginalPath = cleanupInOriginalPath
                    // As with markup, the new paths are mirrored to the list entry with the same
                    // tempId so the save and both adapters see them.
                    changedTempPagesList.forEach { page ->
                        if (page.tempId == selectedPage.tempId) {
                            page.previewPath = selectedPage.previewPath
                            page.cleanupInCroppedPath = selectedPage.cleanupInCroppedPath
                            page.cleanupInOriginalPath = selectedPage.cleanupInOriginalPath
                        }
                    }

                    pagesViewPagerAdapter.notifyItemChanged(selectedPosition)
                    gotoPagesAdapter.notifyItemChanged(selectedPosition)
                    updateFilterList()
                }
            }
        }
    }

}
