/*
 * Runs the page editor opened from a document preview: a ViewPager2 shows changedPagesList, and
 * each tool button either toggles a panel (filter, adjust, go-to-page) or starts a sub-activity
 * (crop, markup, cleanup, resize) whose result is written into the selected page and its entry in
 * changedPagesList. selectedPosition and selectedPage follow the pager and are read by every tool,
 * while originalPagesList is the baseline used to decide whether anything changed. Slow work runs
 * on background dispatchers; rotateLock serializes rotations and adjustMutex serializes adjustment
 * passes, and adapters are notified afterwards. Done saves only when pages differ, and cancel or
 * back asks before discarding and deleting this session's markup and cleanup files.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.CleanupActivity
import com.zoho.android.documentscanner.activities.SketchActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.normalizedForComparison
import com.zoho.android.documentscanner.databinding.ActivityEditFromPreviewBinding
import com.zoho.android.documentscanner.edit.editFromPreview.adapter.PreviewGotoPagesAdapter
import com.zoho.android.documentscanner.edit.editFromPreview.adapter.PreviewPagesViewPagerAdapter
import com.zoho.android.documentscanner.edit.resize.PreviewNewResizeActivity
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for every tool view and for cancel/done, dispatching on the view id
 * in onClick.
 */
class EditFromPreviewActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityEditFromPreviewBinding
    lateinit var pagesViewPagerAdapter: PreviewPagesViewPagerAdapter
    /**
     * Working copy that the tools mutate in place; onPageSelected indexes into it, so it must be
     * filled before the pager reports a page.
     */
    lateinit var changedPagesList: MutableList<Page>
    /**
     * Baseline compared against changedPagesList on done, cancel and back, and the source of file
     * paths that discardEdits must keep.
     */
    lateinit var originalPagesList: List<Page>
    /**
     * Index of the page shown in the pager, used for adapter notifications and as the fallback
     * lookup in findSelectedChangedPage.
     */
    private var selectedPosition: Int = 0
    /**
     * Page the tools act on; result handlers re-point it at the matching changedPagesList instance
     * so edits reach the list.
     */
    lateinit var selectedPage: Page
    /**
     * Markup and cleanup set these flags, which make arePagesUnchanged report a change even when
     * the normalized pages compare equal.
     */
    private var isCleanupChanged: Boolean = false
    private var isMarkupChanged: Boolean = false
    var documentId: Long = 0L
    var currentFilterType: Int = 0
    /**
     * Pending debounced adjustment; each seek bar change cancels it and starts a new one.
     */
    private var adjustJob: Job? = null

    /**
     * Read by applyAdjustment and cleared by toggleAdjustPanel on the main thread; Volatile makes
     * writes from other threads visible to those reads.
     */
    @Volatile
    var tempBitmapForAdjust: Bitmap? = null
    /**
     * Keeps rotations one at a time, so a fast second tap waits until the first rotation has
     * updated rotateDegrees.
     */
    private val rotateLock = Mutex()
    /**
     * Held while applyAdjustment runs, so a newer debounced job cannot start before the previous
     * pass has written its result.
     */
    val adjustMutex = Mutex()

    // Delay in milliseconds before a seek bar change is applied to the page
    private val ADJUST_DEBOUNCE_DELAY = 80L

    /**
     * Compares the lists position by position through normalizedForComparison, so the same pages
     * in a different order count as changed. A size mismatch returns false at once, and a markup
     * or cleanup edit returns false even when every normalized page matches.
     */
    fun arePagesUnchanged(
        list1: List<Page>,
        list2: List<Page>
    ): Boolean {

        if (list1.size != list2.size) return false

        val originalNormalized = list1.map { it.normalizedForComparison() }
        val currentNormalized = list2.map { it.normalizedForComparison() }

        return originalNormalized == currentNormalized && !isMarkupChanged && !isCleanupChanged
    }

    /**
     * Lookup order is the page in changedPagesList with the same _id, then the page at
     * selectedPosition, then selectedPage itself. Returning the list's own instance means later
     * in-place edits land in the list.
     */
    private fun findSelectedChangedPage(): Page {
        return changedPagesList.find { it._id == selectedPage._id }
            ?: changedPagesList.getOrNull(selectedPosition)
            ?: selectedPage
    }

    /**
     * Crop result handler; open panels are closed first whatever the result code.
     */
    private val cropActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        hideOpenPanels()
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing extra, or one that is not a Page, ends the handler with nothing changed.
            val croppedPage = data?.getSerializableExtra("selectedPage") as? Page ?: run {
                return@registerForActivityResult
            }
            selectedPage = croppedPage

            // The cropped page gets the same "0,0" resize ratio that rotation writes.
            selectedPage.pageResizeRatioJsonString = "0,0"

            // The result is read back from the Intent, so the crop fields are copied into the
            // matching list entry one by one.
            for (page in changedPagesList) {
                if (page._id == selectedPage._id) {
                    page.previewPath = selectedPage.previewPath
                    page.originalCroppedImagePath = selectedPage.originalCroppedImagePath
                    page.cleanupInCroppedPath = selectedPage.cleanupInCroppedPath
                    page.cropPointsJsonString = selectedPage.cropPointsJsonString
                    page.pageResizeRatioJsonString = "0,0"
                }
            }

            // Re-points selectedPage at the list instance, so the next tool edits the entry that
            // gets saved.
            selectedPage = findSelectedChangedPage()

            // Refreshes the large page, its thumbnail and the filter previews for the edited
            // position.
            pagesViewPagerAdapter.notifyItemChanged(selectedPosition)
            gotoPagesAdapter.notifyItemChanged(selectedPosition)
            updateFilterListAdapter()
        }
    }

    /**
     * Markup result handler; it stores the new markup paths on the selected page and its list
     * entry.
     */
    private val markupActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        hideOpenPanels()
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Missing extras become empty strings rather than null.
            val markupImagePath = data?.getStringExtra("markupImagePath") ?: ""
            val originalCroppedMarkupPath = data?.getStringExtra("originalCroppedMarkupPath") ?: ""

            // Set before the paths are stored; arePagesUnchanged reads it on done and back.
            isMarkupChanged = true
            selectedPage.markupPath = markupImagePath
            selectedPage.originalCroppedMarkupPath = originalCroppedMarkupPath

            for (page in changedPagesList) {
                if (page._id == selectedPage._id) {
                    page.markupPath = selectedPage.markupPath
                    page.originalCroppedMarkupPath = selectedPage.originalCroppedMarkupPath
                }
            }

            pagesViewPagerAdapter.notifyItemChanged(selectedPosition)
            gotoPagesAdapter.notifyItemChanged(selectedPosition)
            updateFilterListAdapter()

        }
    }

    /**
     * Cleanup result handler; the cleaned image replaces previewPath, so the pager shows it after
     * the notify calls.
     */
    private val cleanupActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        hideOpenPanels()
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val cleanUpImagePath = data?.getStringExtra("cleanUpImagePath") ?: ""
            val cleanupCroppedPath = data?.getStringExtra("cleanupCroppedPath") ?: ""
            val cleanupOriginalPath = data?.getStringExtra("cleanupOriginalPath") ?: ""

            // Set so a cleanup counts as a change even if the normalized page comparison matches.
            isCleanupChanged = true
            selectedPage.previewPath = cleanUpImagePath
            selectedPage.cleanupInCroppedPath = cleanupCroppedPath
            selectedPage.cleanupInOriginalPath = cleanupOriginalPath

            for (page in changedPagesList) {
                if (page._id == selectedPage._id) {
                    page.previewPath = selectedPage.previewPath
                    page.cleanupInCroppedPath = selectedPage.cleanupInCroppedPath
                    page.cleanupInOriginalPath = selectedPage.cleanupInOriginalPath
                }
            }

            pagesViewPagerAdapter.notifyItemChanged(selectedPosition)
            gotoPagesAdapter.notifyItemChanged(selectedPosition)
            updateFilterListAdapter()

        }
    }

    /**
     * Closes each open panel through its toggle, so icon tints reset and closing the adjust panel
     * drops tempBitmapForAdjust.
     */
    private fun hideOpenPanels() {
        if (binding.filterListLayout.isVisible) toggleFilterPanel()
        if (binding.adjustSeekBarLayout.isVisible) toggleAdjustPanel()
        if (binding.pagesRVForGoToPage.isVisible) toggleGotoPagesPanel()
    }

    /**
     * Starts loadFilterComponents on a new IO-dispatcher scope and returns at once, without
     * waiting for the filter list to load.
     */
    fun updateFilterListAdapter() {
        CoroutineScope(Dispatchers.IO).launch {
            loadFilterComponents()
        }
    }

    /**
     * Deletes the markup and cleanup files made in this session that the original pages do not
     * reference, then returns RESULT_CANCELED so the caller keeps its pages.
     */
    private fun discardEdits() {
        // Collects every path the original pages still use. For example, if an original page has
        // markup a.png and its edited copy has b.png, b.png is deleted and a.png is kept.
        val keptPaths = originalPagesList.flatMap {
            listOf(it.markupPath, it.originalCroppedMarkupPath, it.cleanupInCroppedPath, it.cleanupInOriginalPath)
        }.toSet()
        changedPagesList.flatMap {
            listOf(it.markupPath, it.originalCroppedMarkupPath, it.cleanupInCroppedPath, it.cleanupInOriginalPath)
        }.filter { it !in keptPaths }.forEach { path ->
            val f = File(path)
            // Paths whose file is already gone are skipped.
            if (f.exists()) f.delete()
        }
        // RESULT_CANCELED is set before finish so the caller receives it.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
        overridePendingTransition(
            R.anim.fade_out_partial,
            R.anim.scale_fade_out
        )
        Toast.makeText(this, getString(R.string.dialog_confirm_reset), Toast.LENGTH_SHORT).show()
    }

    /**
     * Resize result handler; the new resize ratio goes only to the matching page.
     */
    private val resizeActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        hideOpenPanels()
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            selectedPage = data?.getSerializableExtra("selectedPage") as Page
            for (page in changedPagesList) {
                if (page._id == selectedPage._id) {
                    page.pageResizeRatioJsonString = selectedPage.pageResizeRatioJsonString
                }
                // These two assignments sit outside the id check, so every page in
                // changedPagesList takes the selected page's paper size and orientation.
                page.pageResizePaperSize = selectedPage.pageResizePaperSize
                page.pageResizeOrientation = selectedPage.pageResizeOrientation
            }
            // The adapters are rebuilt instead of notifying one item, because the loop may have
            // changed every page.
            selectedPage = findSelectedChangedPage()
            setupPagesAdapters()
        }
    }

    /**
     * Builds fresh adapters over the same changedPagesList and restores the pager to
     * selectedPosition. Choosing a thumbnail only moves the pager, and onPageSelected then updates
     * the selection.
     */
    fun setupPagesAdapters() {
        pagesViewPagerAdapter = PreviewPagesViewPagerAdapter(changedPagesList)
        binding.pagesViewPager.adapter = pagesViewPagerAdapter
        binding.pagesViewPager.currentItem = selectedPosition

        gotoPagesAdapter = PreviewGotoPagesAdapter(
            changedPagesList, selectedPosition
        ) { toPosition ->
            binding.pagesViewPager.currentItem = toPosition
        }
        binding.pagesRVForGoToPage.adapter = gotoPagesAdapter
    }

    /**
     * Starts TempBitmapLoader on a new IO-dispatcher scope; until it finishes, applyAdjustment
     * finds no bitmap and does nothing.
     */
    fun loadTempBitmapForAdjust() {
        CoroutineScope(Dispatchers.IO).launch {
            TempBitmapLoader(this@EditFromPreviewActivity).load()
        }
    }

    /**
     * Each seek bar change cancels the previous job. If three changes arrive within 80 ms, the
     * first two are cancelled during delay and only the last applies. Cancelling also stops a job
     * that is still waiting for adjustMutex.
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
     * Captures the page and position before suspending, so a swipe during the IO work still
     * notifies the page that was adjusted. It returns early when the adjust bitmap is not loaded
     * or was cleared on closing.
     */
    private suspend fun applyAdjustment() {
        val page = selectedPage
        val position = selectedPosition
        val bitmap = tempBitmapForAdjust ?: return

        // applyAdjustmentBlock runs on the IO dispatcher, and the notify calls after it run back
        // on the caller's context.
        withContext(Dispatchers.IO) {
            applyAdjustmentBlock(bitmap, page, this@EditFromPreviewActivity)
        }

        pagesViewPagerAdapter.notifyItemChanged(position)
        gotoPagesAdapter.notifyItemChanged(position)
        updateFilterListAdapter()
    }

    /**
     * Captures the page and position before switching to Dispatchers.Default, so the result lands
     * on the page the filter was started for. A null preview path leaves the page unchanged, and
     * the progress indicator is dismissed in both cases.
     */
    internal suspend fun applyFilter(filterType: Int) {
        val page = selectedPage
        val position = selectedPosition
        val previewPath = withContext(Dispatchers.Default) {
            applyFilterPreviewPathBlock(page, filterType, this@EditFromPreviewActivity)
        }
        if (previewPath != null) {
            page.imageFilterType = filterType
            page.previewPath = previewPath
            pagesViewPagerAdapter.notifyItemChanged(position)
        }
        ProgressIndicator.dismiss()
    }

    /**
     * With unsaved differences, the confirm action runs discardEdits and the cancel action does
     * nothing, so the user stays on this screen. Without differences the screen closes with
     * RESULT_CANCELED and no alert.
     */
    private fun handleBackNavigation() {
        if (!arePagesUnchanged(changedPagesList, originalPagesList)) {
            AlertIndicator.showAlert(
                this,
                getString(R.string.confirmation),
                getString(R.string.discard_changes),
                getString(R.string.continue_text),
                getString(R.string.cancel),
                { discardEdits() },
                {}
            )
            return
        }

        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
        overridePendingTransition(
            R.anim.fade_out_partial,
            R.anim.scale_fade_out
        )

    }

    /**
     * Once the user accepts the alert, it is not shown again for any page while this activity
     * lives.
     */
    var isSyncDataLossAlertShown: Boolean = false

    /**
     * Shown before crop, filter or adjust on a page whose pixelEdited flag is set; continuing
     * replays the click on the given layout.
     */
    private fun showSyncDataLossAlert(layout: LinearLayout) {
        AlertIndicator.showAlert(
            this,
            "Confirmation",
            "Markup and Cleanup changes will not be preserved on Cropping, Filtering and Adjusting the synced pages.\n\nDo you want to continue?",
            "Continue",
            "Cancel",
            { onSyncAlertContinue(layout) },
            {})
    }

    /**
     * The flag is set before performClick, so the replayed click reaches the tool branch instead
     * of showing the alert again.
     */
    private fun onSyncAlertContinue(layout: LinearLayout) {
        isSyncDataLossAlertShown = true
        layout.performClick()
    }

    /**
     * Branches on the clicked view's id; ids that match no branch do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_CANCEL)
                handleBackNavigation()
            }

            R.id.done -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_SAVE)
                // When pages differ, saveEdit runs on a new IO-dispatcher scope behind a progress
                // indicator; otherwise the screen closes with RESULT_OK without saving.
                if (!arePagesUnchanged(changedPagesList, originalPagesList)) {
                    ProgressIndicator.showProgress(this, getString(R.string.progressbar_saving_subtext))
                    CoroutineScope(Dispatchers.IO).launch {
                        saveEdit(this@EditFromPreviewActivity)
                    }
                } else {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                    overridePendingTransition(
                        R.anim.fade_out_partial,
                        R.anim.scale_fade_out
                    )

                }
            }

            // The remaining branches compare against the binding's view ids.
            binding.pageCountLayout.id -> {
                toggleGotoPagesPanel()
            }

            binding.filterLayout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_FILTER)
                // Filter and adjust go through the alert only for pixelEdited pages until it has
                // been accepted once.
                if (selectedPage.pixelEdited && !isSyncDataLossAlertShown) {
                    showSyncDataLossAlert(binding.filterLayout)
                } else toggleFilterPanel()
            }

            binding.adjustLayout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_ADJUST)
                if (selectedPage.pixelEdited && !isSyncDataLossAlertShown) {
                    showSyncDataLossAlert(binding.adjustLayout)
                } else toggleAdjustPanel()
            }

            binding.rotateLayout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_ROTATE)

                // Target page and position are captured before the coroutine, so a swipe during
                // rotation cannot redirect the result to another page.
                val targetPage = findSelectedChangedPage()
                val targetPosition = selectedPosition
                lifecycleScope.launch {
                    rotateLock.withLock {
                        val success = withContext(Dispatchers.Default) { rotateTurnedPage(targetPage) }
                        // State is updated only if rotateTurnedPage succeeded and the activity is
                        // not finishing or destroyed.
                        if (success && !isFinishing && !isDestroyed) {
                            // Each rotation turns the page a further 90 degrees counter-clockwise
                            val next = when (targetPage.rotateDegrees) {
                                // Trace: 0 → -90 → -180 → -270 → -360, which is stored as 0; any
                                // value outside the first three cases also steps to -360 and
                                // resets to 0.
                                0 -> -90
                                -90 -> -180
                                -180 -> -270
                                else -> -360
                            }
                            targetPage.rotateDegrees = if (next == -360) 0 else next
                            // The resize ratio is reset to "0,0" after each turn.
                            targetPage.pageResizeRatioJsonString = "0,0"

                            // Compared by identity, so selectedPage and the filter previews change
                            // only if the user is still on the rotated page.
                            if (findSelectedChangedPage() === targetPage) {
                                selectedPage = targetPage
                                this@EditFromPreviewActivity.updateFilterListAdapter()
                            }
                            // The rotated position is refreshed even when the user has swiped
                            // away.
                            pagesViewPagerAdapter.notifyItemChanged(targetPosition)
                            gotoPagesAdapter.notifyItemChanged(targetPosition)
                        }
                    }
                }
            }

            binding.cropLayout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_CROP)
                // Crop also passes through the alert for pixelEdited pages.
                if (selectedPage.pixelEdited && !isSyncDataLossAlertShown) {
                    showSyncDataLossAlert(binding.cropLayout)
                } else {
                    // The whole selected page is sent; the crop result handler reads a Page back
                    // under the same key.
                    val intent = Intent(this, PreviewNewCropActivity::class.java)
                    intent.putExtra("selectedPage", selectedPage)
                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.slide_in_right,
                        R.anim.fade_out_partial
                    )
                    cropActivityLauncher.launch(intent, options)
                }
            }

            binding.markupLayout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_MARKUP)
                // Sends the page's image paths and geometry so the markup screen can work on
                // either the cropped or the original image.
                val intent = Intent(this, SketchActivity::class.java)
                intent.putExtra("originalPath", selectedPage.originalPath)
                intent.putExtra("originalCroppedPath", selectedPage.originalCroppedImagePath)
                intent.putExtra("sketchImagePath", selectedPage.previewPath)
                intent.putExtra("markupImagePath", selectedPage.markupPath)
                intent.putExtra("originalCroppedMarkupPath", selectedPage.originalCroppedMarkupPath)
                intent.putExtra("pageCropPoints", selectedPage.cropPointsJsonString)
                intent.putExtra("pageRotateDegrees", selectedPage.rotateDegrees)
                intent.putExtra("pageScaleRation", selectedPage.cropScaleRatio)

                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    R.anim.slide_in_right,
                    R.anim.fade_out_partial
                )
                markupActivityLauncher.launch(intent, options)
            }

            binding.cleanUpLayout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_CLEANUP)
                // Sends the current preview image and existing cleanup paths; the result handler
                // reads back the same three path keys.
                val intent = Intent(this@EditFromPreviewActivity, CleanupActivity::class.java)
                intent.putExtra(
                    "cleanUpImagePath",
                    selectedPage.previewPath
                )
                intent.putExtra(
                    "originalPath",
                    selectedPage.originalPath
                )
                intent.putExtra("cleanupCroppedPath", selectedPage.cleanupInCroppedPath)
                intent.putExtra("cleanupOriginalPath", selectedPage.cleanupInOriginalPath)
                intent.putExtra("pageCropPoints", selectedPage.cropPointsJsonString)
                intent.putExtra("pageRotateDegrees", selectedPage.rotateDegrees)
                intent.putExtra("pageScaleRation", selectedPage.cropScaleRatio)

                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    R.anim.slide_in_right,
                    R.anim.fade_out_partial
                )
                cleanupActivityLauncher.launch(intent, options)

            }

            binding.resizeLayout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_TOOLS.EDIT_RESIZE)
                // Resize receives the whole page and returns it under "selectedPage", which the
                // resize handler reads.
                val intent = Intent(this@EditFromPreviewActivity, PreviewNewResizeActivity::class.java)
                intent.putExtra("selectedPage", selectedPage)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.slide_in_right, R.anim.fade_out_partial
                )
                resizeActivityLauncher.launch(intent, options)

            }

        }
    }

    /**
     * Only checking the switch acts, applying currentFilterType as read at that moment to all
     * pages on a new IO-dispatcher scope; unchecking does nothing.
     */
    private fun onCheckChangedListener(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_APPLY_TO_ALL)
            ProgressIndicator.showProgress(this@EditFromPreviewActivity, getString(R.string.wait))
            val filterType = currentFilterType
            CoroutineScope(Dispatchers.IO).launch {
                applyFilterToAllPagesBlock(this@EditFromPreviewActivity, filterType)
            }
        }
    }

    /**
     * Assigned in setupPagesAdapters; onPageSelected and the result handlers use it and need that
     * to have run first.
     */
    lateinit var gotoPagesAdapter: PreviewGotoPagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditFromPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing DocumentID gives 0, and a missing position opens the first page.
        documentId = intent.getLongExtra("DocumentID", 0L)
        selectedPosition = intent.getIntExtra("selectedPagePosition", 0)

        // Back closes one panel at a time in the order filter, adjust, go-to-page, and asks about
        // leaving only when none is open.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.filterListLayout.isVisible) {
                toggleFilterPanel()
            } else if (binding.adjustSeekBarLayout.isVisible) {
                toggleAdjustPanel()
            } else if (binding.pagesRVForGoToPage.isVisible) {
                toggleGotoPagesPanel()
            } else {
                handleBackNavigation()
            }
        }

        // Loads the pages on a new IO-dispatcher scope, passing that coroutine's scope to the
        // loader.
        CoroutineScope(Dispatchers.IO).launch {
            PagesListLoader(this@EditFromPreviewActivity).load(this)
        }

        binding.pagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPosition = position
                // Indexes changedPagesList directly, so the list must match what the pager shows.
                selectedPage = changedPagesList[selectedPosition]
                // The adjust bitmap belongs to the previous page, so the panel is closed.
                if (binding.adjustSeekBarLayout.isVisible) toggleAdjustPanel()

                updateFilterListAdapter()

                // Keeps the go-to-page thumbnail highlight in step with swipes and thumbnail
                // jumps.
                gotoPagesAdapter.setSelectedPosition(position)

            }
        })
        binding.pageCountLayout.setOnClickListener(this)
        binding.cropLayout.setOnClickListener(this)
        binding.filterLayout.setOnClickListener(this)
        binding.rotateLayout.setOnClickListener(this)
        binding.markupLayout.setOnClickListener(this)
        binding.cleanUpLayout.setOnClickListener(this)
        binding.adjustLayout.setOnClickListener(this)
        binding.resizeLayout.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        binding.done.setOnClickListener(this)

        // The seek bar listeners and the apply-to-all switch are wired only after the page load
        // has started.
        setSeekBarListeners()
        binding.applyToAllPagesSwitch.setOnCheckedChangeListener(::onCheckChangedListener)

    }

    /**
     * Both bars trigger the same debounced pass, and fromUser is ignored, so changes made from
     * code also apply an adjustment.
     */
    private fun setSeekBarListeners() {
        binding.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                debounceApplyAdjustment()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.contrastSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                debounceApplyAdjustment()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Opening the adjust panel closes the filter panel and starts loading the adjust bitmap;
     * closing it clears the bitmap, so pending adjustments find nothing to apply.
     */
    private fun toggleAdjustPanel() {
        if (binding.adjustSeekBarLayout.isVisible) {
            binding.adjustSeekBarLayout.visibility = View.GONE
            binding.adjustIcon.imageTintList =
                ColorStateList.valueOf(ColorUtils.resolveThemeAttr(this, R.attr.textPrimary, R.color.grey_90))
            binding.adjustText.setTextColor(
                ColorUtils.resolveThemeAttr(
                    this,
                    R.attr.textPrimary,
                    R.color.grey_90
                )
            )
            tempBitmapForAdjust = null
        } else {
            binding.filterListLayout.visibility = View.GONE
            binding.filterIcon.imageTintList =
                ColorStateList.valueOf(ColorUtils.resolveThemeAttr(this, R.attr.textPrimary, R.color.grey_90))
            binding.filterText.setTextColor(ColorUtils.resolveThemeAttr(this, R.attr.textPrimary, R.color.grey_90))

            binding.adjustSeekBarLayout.visibility = View.VISIBLE
            binding.adjustIcon.imageTintList = this.getColorStateList(R.color.md_blue_800)
            binding.adjustText.setTextColor(this.getColorStateList(R.color.md_blue_800))
            loadTempBitmapForAdjust()
        }
    }

    /**
     * Opens the filter panel only if it is closed, so repeated calls do not toggle it shut.
     */
    internal fun showFilterPanel() {
        if (!binding.filterListLayout.isVisible) {
            toggleFilterPanel()
        }
    }

    /**
     * Opening the filter panel hides the adjust panel and resets its tint, so at most one of the
     * two is open at a time.
     */
    private fun toggleFilterPanel() {
        if (binding.filterListLayout.isVisible) {
            binding.filterListLayout.visibility = View.GONE
            binding.filterIcon.imageTintList =
                ColorStateList.valueOf(ColorUtils.resolveThemeAttr(this, R.attr.textPrimary, R.color.grey_90))
            binding.filterText.setTextColor(ColorUtils.resolveThemeAttr(this, R.attr.textPrimary, R.color.grey_90))
        } else {
            binding.adjustSeekBarLayout.visibility = View.GONE
            binding.adjustIcon.imageTintList =
                ColorStateList.valueOf(ColorUtils.resolveThemeAttr(this, R.attr.textPrimary, R.color.grey_90))
            binding.adjustText.setTextColor(ColorUtils.resolveThemeAttr(this, R.attr.textPrimary, R.color.grey_90))
            binding.filterListLayout.visibility = View.VISIBLE
            binding.filterIcon.imageTintList = this.getColorStateList(R.color.md_blue_800)
            binding.filterText.setTextColor(this.getColorStateList(R.color.md_blue_800))
        }
    }

    /**
     * Opening scrolls the thumbnail list to the current page and flips the arrow to point up.
     */
    private fun toggleGotoPagesPanel() {
        if (binding.pagesRVForGoToPage.isVisible) {
            binding.pagesRVForGoToPage.visibility = View.GONE
            binding.arrow.setImageResource(R.drawable.vec_arrow_down)
        } else {
            binding.pagesRVForGoToPage.visibility = View.VISIBLE
            binding.arrow.setImageResource(R.drawable.vec_arrow_up)
            binding.pagesRVForGoToPage.scrollToPosition(selectedPosition)
        }
    }

}
