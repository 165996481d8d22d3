/*
 * Lets the user re-crop one scanned page. It loads the page's original image into an
 * EngineCropView at the page's saved crop points and rotation. When the user confirms a changed
 * quad, it renders the new crop and re-crops any markup and cleanup layers to the same size. It
 * then reapplies the page's filter and brightness/contrast, overlays those layers and writes the
 * preview file. The work runs on Dispatchers.Default inside lifecycleScope behind a progress
 * indicator, and the updated Page is returned through setResult. selectedPage must be read in
 * onCreate before either button can trigger onClick.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.ActivityPreviewNewCropBinding
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.android.documentscanner.scanengine.EditFilters
import com.zoho.android.documentscanner.scanengine.EngineCropView
import com.zoho.android.documentscanner.scanengine.PageFiles
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.FilterImage
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.MarkUpUtils
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Acts as its own click listener for the close and done buttons, which are both registered at the
 * end of onCreate.
 */
class PreviewNewCropActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPreviewNewCropBinding

    /**
     * Built on first access, which happens in onCreate when the view is added to the container,
     * and built with this activity as its context.
     */
    private val cropView: EngineCropView by lazy {
        EngineCropView(this)
    }
    /**
     * All code in this class reads the crop view through this accessor instead of the property.
     */
    internal fun getCropView(): EngineCropView {
        return cropView
    }

    /**
     * Assigned in onCreate from the "selectedPage" intent extra. The save path changes its crop
     * points in memory before sending it back.
     */
    private lateinit var selectedPage: Page

    private companion object {
        /**
         * Quality option given crop image
         * */
        @Deprecated("")
        const val CROPPED_JPEG_QUALITY: Int = 100
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_btn -> {
                Analytics.trackEvent(ZAEvents.EDIT_CROP.CANCEL)
                // Goes through the dispatcher, so the callback registered in onCreate finishes the
                // activity.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.crop_done_btn -> {
                // An untouched crop is handled like a cancel (see the else branch), so no files
                // are rewritten.
                if (getCropView().hasChanges()) {
                    Analytics.trackEvent(ZAEvents.EDIT_CROP.CROP)
                    // With no quad it returns before the progress indicator appears, so nothing
                    // happens on screen.
                    val modelPoints = getCropView().quad ?: return
                    ProgressIndicator.showProgress(this, getString(R.string.saving_msg))
                    lifecycleScope.launch {
                        // The crop and the preview are rendered off the main thread
                        val success = withContext(Dispatchers.Default) {
                            // runCatching turns any exception from rendering or writing into a
                            // logged failure and a false result. Files already written before the
                            // failure stay on disk.
                            runCatching {
                                val cropBitmap = EditCrop.renderCroppedBitmap(
                                    originalPath = selectedPage.originalPath,
                                    quad = modelPoints,
                                    rotation = selectedPage.rotateDegrees,
                                )
                                // The cropped image is written before the points are serialized,
                                // so a failed write leaves cropPointsJsonString unchanged.
                                PageFiles.writeBitmap(cropBitmap, File(selectedPage.originalCroppedImagePath))
                                selectedPage.cropPointsJsonString =
                                    EditCrop.serializeCropPoints(modelPoints)

                                // Crop the markup layer with the new points
                                if(File(selectedPage.markupPath).exists()) {
                                    // The overlay is rendered at exactly cropBitmap's width and
                                    // height, so it lines up pixel for pixel with the new crop.
                                    val markup = EditCrop.renderOverlayBitmap(
                                        overlayPath = selectedPage.markupPath,
                                        quad = modelPoints,
                                        rotation = selectedPage.rotateDegrees,
                                        outWidth = cropBitmap.width,
                                        outHeight = cropBitmap.height,
                                    )

                                    // A null overlay skips the write, so any existing file at
                                    // originalCroppedMarkupPath is left as it was.
                                    markup?.let {
                                        BitmapUtils(this@PreviewNewCropActivity).writeTransparentBitmapToFile(markup, selectedPage.originalCroppedMarkupPath)
                                    }
                                }

                                // Crop the cleanup layer with the new points
                                if(File(selectedPage.cleanupInOriginalPath).exists()) {
                                    val cleanup = EditCrop.renderOverlayBitmap(
                                        overlayPath = selectedPage.cleanupInOriginalPath,
                                        quad = modelPoints,
                                        rotation = selectedPage.rotateDegrees,
                                        outWidth = cropBitmap.width,
                                        outHeight = cropBitmap.height,
                                    )

                                    // Same handling as markup: the cleanup layer is written only
                                    // when rendering gives a bitmap.
                                    cleanup?.let {
                                        BitmapUtils(this@PreviewNewCropActivity).writeTransparentBitmapToFile(cleanup, selectedPage.cleanupInCroppedPath)
                                    }
                                }

                                // Apply filter
                                val filteredCrop = EditFilters.applyLegacyFilter(
                                    cropBitmap, selectedPage.imageFilterType
                                )

                                // Apply brightness and contrast
                                val filteredBrightnessContrast =
                                    FilterImage.getInstance().adjustBrightnessContrast(
                                        filteredCrop,
                                        selectedPage.pageBrightness,
                                        selectedPage.pageContrast
                                    )

                                // Markup
                                var previewBitmap : Bitmap? = filteredBrightnessContrast
                                // The presence of each source layer decides whether its cropped
                                // copy is decoded and composited. Markup is applied first, then
                                // cleanup.
                                if(File(selectedPage.markupPath).exists()) {
                                    val markup =
                                        BitmapFactory.decodeFile(selectedPage.originalCroppedMarkupPath)
                                    previewBitmap = MarkUpUtils.overlayBitmaps(markup, previewBitmap)
                                }

                                // Cleanup
                                if(File(selectedPage.cleanupInOriginalPath).exists()) {
                                    val cleanup =
                                        BitmapFactory.decodeFile(selectedPage.cleanupInCroppedPath)
                                    previewBitmap = MarkUpUtils.overlayBitmaps(cleanup, previewBitmap)
                                }
                                // The preview is the filtered, adjusted crop with the overlays
                                // applied; the plain crop was already saved separately.
                                BitmapUtils(this@PreviewNewCropActivity).writeBitmapToFile(previewBitmap, selectedPage.previewPath)
                            }.onFailure { throwable ->
                                Log.logErrorWithThrowable(
                                    "CropActivity",
                                    "Could not save the crop",
                                    throwable
                                )
                            }.isSuccess
                        }
                        // Dismissed before the lifecycle check, so the indicator is cleared on
                        // success, on failure and when the activity is closing.
                        ProgressIndicator.dismiss()

                        // Skips setResult and the Toast when the activity is already finishing or
                        // destroyed during the background work.
                        if (isFinishing || isDestroyed) return@launch
                        if (success) {
                            val intent = Intent()
                            // Returns the same Page object with its updated cropPointsJsonString
                            // for the caller to persist.
                            intent.putExtra("selectedPage",selectedPage)
                            setResult(RESULT_OK,intent)

                            finish()
                            // The exit animation is set right after finish so the screen slides
                            // down on close.
                            overridePendingTransition(R.anim.neutral, R.anim.slide_down)
                        } else {
                            Toast.makeText(this@PreviewNewCropActivity, "Failed to save crop!", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Analytics.trackEvent(ZAEvents.EDIT_CROP.CANCEL)
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreviewNewCropBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        // Replaces the default back handling with a plain finish, which both the close button and
        // an unchanged done route through.
        onBackPressedDispatcher.addCallback(this){
            finish()
        }

        // The cast throws if the extra is missing or is not a Page.
        selectedPage = intent.getSerializableExtra("selectedPage") as Page

        // With no usable original image the activity finishes at once, but the click listeners
        // below are still attached.
        if (selectedPage.originalPath.isNullOrEmpty() || !File(selectedPage.originalPath).exists()) {
            finish()
        } else {
            // The crop view is attached only when the original file exists.
            binding.cropContainer.addView(getCropView())

            // Reopen from the saved crop points.
            getCropView().open(
                lifecycleScope,
                selectedPage.originalPath,
                EditCrop.parsePoints(selectedPage.cropPointsJsonString),
                selectedPage.rotateDegrees,
            ) {
                // The trailing lambda closes the activity whenever open invokes it.
                finish()
            }
        }

        // Both buttons share onClick, which tells them apart by view id.
        binding.closeBtn.setOnClickListener(this)
        binding.cropDoneBtn.setOnClickListener(this)
    }
}
