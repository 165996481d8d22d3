/*
 * Runs a cleanup screen where the user brushes over a page image to paint out marks, and saves the
 * result. onCreate reads the file paths and crop, scale and rotation values from the launching
 * Intent. It loads the image into the drawing view, then wires the fill-mode radios, the brush
 * seek bar and the buttons, whose clicks onClick dispatches. Saving runs off the main thread and
 * writes three bitmaps: the painted image, the transparent cleanup layer, and a transparent bitmap
 * built from the original image with the layer, crop and rotation. It then returns the three paths
 * as the activity result. Back and close share confirmExit, which asks before leaving only when
 * the drawing view reports undo history.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.ActivityCleanupBinding
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.MarkUpUtils
import com.zoho.android.documentscanner.views.CleanupDrawingView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One listener instance serves all six buttons registered at the end of onCreate, so onClick tells
 * them apart by view id.
 */
class CleanupActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityCleanupBinding
    /**
     * The first path is both the image loaded for editing and the file overwritten on save. The
     * next two are write targets for the transparent layers, and originalPath is only read,
     * decoded again at save time.
     */
    private var cleanUpImgPath = ""
    private var cleanUpCroppedPath = ""
    private var cleanUpOriginalPath = ""
    private var originalPath = ""
    /**
     * These three are passed unchanged to MarkUpUtils when the merged bitmap is built. Without
     * extras they stay null, 1f and 0.
     */
    private var cropPointsJsonString: String? = null
    private var cropScaleRatio = 1f
    private var rotateDegrees = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCleanupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Routing back presses through confirmExit keeps a gesture from silently dropping strokes
        // that have not been saved.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmExit()
                }
            }
        )

        cleanUpImgPath = intent.getStringExtra("cleanUpImagePath").orEmpty()
        cleanUpCroppedPath = intent.getStringExtra("cleanupCroppedPath").orEmpty()
        cleanUpOriginalPath = intent.getStringExtra("cleanupOriginalPath").orEmpty()
        originalPath = intent.getStringExtra("originalPath").orEmpty()
        cropPointsJsonString = intent.getStringExtra("pageCropPoints")
        // The key is read exactly as spelled. If the extra is absent, the ratio falls back to 1f.
        cropScaleRatio = intent.getFloatExtra("pageScaleRation", 1f)
        rotateDegrees = intent.getIntExtra("pageRotateDegrees",0)

        // finish() does not return from onCreate, so the listener setup below still runs on the
        // closing activity after an empty path.
        if (cleanUpImgPath.isNotEmpty()) {
            binding.drawingView.setBitmap(BitmapFactory.decodeFile(cleanUpImgPath))
        } else {
            Toast.makeText(this, "Invalid image path", Toast.LENGTH_SHORT).show()
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        // Starts in surrounding-colour mode with the picker hidden, matching the radio that is
        // checked here.
        binding.drawingView.fillMode = CleanupDrawingView.FillMode.SURROUNDING_COLOR
        binding.surroundingColorRadio.isChecked = true
        binding.colorPickerContainer.visibility = View.GONE

        // Switching back to surrounding colour also leaves eyedropper mode, so a pick that is
        // still pending does not stay active.
        binding.surroundingColorRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Analytics.trackEvent(ZAEvents.EDIT_CLEANUP.FILL_WITH_SURROUNDING_COLOR)
                binding.drawingView.fillMode = CleanupDrawingView.FillMode.SURROUNDING_COLOR
                binding.colorPickerContainer.visibility = View.GONE
                binding.drawingView.exitEyedropperMode()
            }
        }

        // This only reveals the picker. Sampling a colour starts separately through the eyedropper
        // button.
        binding.selectedColorRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Analytics.trackEvent(ZAEvents.EDIT_CLEANUP.FILL_WITH_SELECTED_COLOR)
                binding.drawingView.fillMode = CleanupDrawingView.FillMode.CUSTOM_COLOR
                binding.colorPickerContainer.visibility = View.VISIBLE
            }
        }

        // The view reports each picked colour, and the preview swatch is tinted to match.
        binding.drawingView.onColorPicked = { color ->
            binding.colorPreview.backgroundTintList = ColorStateList.valueOf(color)
        }

        // The confirm/cancel bar follows whatever eyedropper state the view reports, including
        // exits it starts itself.
        binding.drawingView.onEyedropperStateChanged = { active ->
            binding.eyedropperConfirmContainer.visibility =
                if (active) View.VISIBLE else View.GONE
        }

        binding.brushSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress 0..100 to a brush size of 10..100
                val brushSize = 10f + (progress / 100f) * 90f
                // Example: progress 50 gives 10 + 0.5 × 90 = 55. The label shows the raw progress
                // of 50, not the brush size.
                binding.drawingView.brushSize = brushSize
                binding.brushSizeValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Tracked once when the drag ends, not on every progress step.
                Analytics.trackEvent(ZAEvents.EDIT_CLEANUP.BRUSH_SIZE_ADJUST)
            }
        })

        // The listener fires only on changes, so the starting progress from the layout is turned
        // into a size with the same formula.
        val initialBrushSize = 10f + (binding.brushSizeSeekBar.progress / 100f) * 90f
        binding.drawingView.brushSize = initialBrushSize

        binding.closeBtn.setOnClickListener(this)
        binding.doneBtn.setOnClickListener(this)
        binding.undoBtn.setOnClickListener(this)
        binding.eyedropperBtn.setOnClickListener(this)
        binding.confirmColorBtn.setOnClickListener(this)
        binding.cancelPickerBtn.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.done_btn -> {
                // Files are written only when there is undo history. With no strokes the screen
                // closes without writing files or setting a result.
                if (binding.drawingView.hasUndoHistory()) {
                    Analytics.trackEvent(ZAEvents.EDIT_CLEANUP.CLEANUP_SAVE)
                    lifecycleScope.launch {
                        // Shown before the background work. The outer finally dismisses it even if
                        // writing throws.
                        ProgressIndicator.showProgress(this@CleanupActivity, getString(R.string.processing_text))
                        try {
                            withContext(Dispatchers.Default) {
                                val bitmapUtils = BitmapUtils(this@CleanupActivity)
                                val cleanUpBitmap = binding.drawingView.getResultBitmap()
                                val cleanupTransparentBitmap = binding.drawingView.getCleanupLayer()
                                val drawingView = binding.drawingView
                                val originalImagePath = originalPath
                                val rawCropPoints = cropPointsJsonString
                                val rawCropScaleRatio = cropScaleRatio
                                val rawRotateDegrees = rotateDegrees
                                // The result is null when the view has no cleanup layer or the
                                // original file cannot be decoded. Both the decoded source and the
                                // mask are recycled in the inner finally, whether or not the merge
                                // throws.
                                val mergedTransparentBitmap = drawingView.getCleanupLayer()?.let { cleanupMask ->
                                    BitmapFactory.decodeFile(originalImagePath)?.let { sourceBitmap ->
                                        try {
                                            MarkUpUtils(drawingView.context).createTransparentMarkupBitmap(
                                                sourceBitmap,
                                                cleanupMask,
                                                rawCropPoints,
                                                rawCropScaleRatio,
                                                rawRotateDegrees
                                            )
                                        } finally {
                                            if (!sourceBitmap.isRecycled) {
                                                sourceBitmap.recycle()
                                            }
                                            if (!cleanupMask.isRecycled) {
                                                cleanupMask.recycle()
                                            }
                                        }
                                    }
                                }
                                // The painted result overwrites the file it was loaded from. The
                                // cleanup layer goes to the cropped path and the merged bitmap to
                                // the original path.
                                bitmapUtils.writeBitmapToFile(cleanUpBitmap, cleanUpImgPath)
                                bitmapUtils.writeTransparentBitmapToFile(
                                    cleanupTransparentBitmap,
                                    cleanUpCroppedPath
                                )
                                bitmapUtils.writeTransparentBitmapToFile(
                                    mergedTransparentBitmap,
                                    cleanUpOriginalPath
                                )
                            }

                            // Setting the result and finishing happen back on the main thread. The
                            // result extras reuse the same keys the activity read at start.
                            withContext(Dispatchers.Main) {
                                val resultIntent = Intent().apply {
                                    putExtra("cleanUpImagePath", cleanUpImgPath)
                                    putExtra("cleanupCroppedPath", cleanUpCroppedPath)
                                    putExtra("cleanupOriginalPath", cleanUpOriginalPath)
                                }
                                setResult(RESULT_OK, resultIntent)
                                finish()
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                            }
                        } finally {
                            ProgressIndicator.dismiss()
                        }
                    }
                } else {
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
            R.id.undo_btn -> {
                Analytics.trackEvent(ZAEvents.EDIT_CLEANUP.CLEANUP_UNDO)
                // Removes the latest stroke from the view. Once no history is left, done and exit
                // close without prompting.
                binding.drawingView.undo()
            }
            R.id.eyedropper_btn -> {
                Toast.makeText(this, getString(R.string.eyedropper_message), Toast.LENGTH_SHORT).show()
                // Turns the mode on directly and shows the confirm bar at once, without waiting
                // for the view's state callback.
                binding.drawingView.isEyedropperMode = true
                binding.eyedropperConfirmContainer.visibility = View.VISIBLE
            }
            R.id.confirm_color_btn -> {
                binding.drawingView.confirmEyedropperColor()
            }
            R.id.cancel_picker_btn -> {
                binding.drawingView.exitEyedropperMode()
            }
            R.id.close_btn -> {
                Analytics.trackEvent(ZAEvents.EDIT_CLEANUP.CLEANUP_CANCEL)
                confirmExit()
            }
        }
    }

    /**
     * Called from both the back callback and the close button. With unsaved strokes, the dialog's
     * cancel action does nothing and its exit action finishes without calling setResult, so the
     * caller gets Android's default cancelled result.
     */
    fun confirmExit() {
        if (binding.drawingView.hasUndoHistory()) {
            AlertIndicator.showAlert(
                this,
                getString(R.string.cleanup_dialog_title),
                getString(R.string.cleanup_dialog_message),
                getString(R.string.cancel_button),
                getString(R.string.exit_button),
                {},
                {
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            )
        } else {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

}
