/*
 * Crop editor for one scanned page: it receives a TempPage through the intent, shows that page's
 * original image in an engine crop view, and on confirm rebuilds every derived image from the new
 * crop. onCreate checks the original file and opens the crop view with the saved points and
 * rotation. onClick either leaves like a back press or re-renders off the main thread in a fixed
 * order: crop, then the overlay layers, then filter and brightness/contrast, then compositing and
 * the preview. On success the updated page goes back to the caller under the same "selectedPage"
 * key.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.databinding.ActivityNewCropBinding
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.android.documentscanner.scanengine.EditFilters
import com.zoho.android.documentscanner.scanengine.PageFiles
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.FilterImage
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.MarkUpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.zoho.android.documentscanner.scanengine.EngineCropView

class NewCropActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityNewCropBinding
    /**
     * Set once from the intent in onCreate; its crop points are overwritten in memory during a
     * successful save and the same object is returned as the result.
     */
    private lateinit var selectedPage: TempPage
    /**
     * Built lazily by casting the callback's result, so it is first created when onCreate adds it
     * to the container, after setContentView.
     */
    val cropView by lazy { NewCropCallback(this, 0).invoke() as EngineCropView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewCropBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Every back press runs this callback, and so do the close button and a done press without
        // changes, because both call onBackPressed.
        onBackPressedDispatcher.addCallback(this) { NewCropCallback(this@NewCropActivity, 2).invoke() }

        val serializableExtra = intent.getSerializableExtra("selectedPage")
        // A missing extra makes this non-null cast throw, so the activity cannot start without a
        // page.
        selectedPage = serializableExtra as TempPage

        val originalPath = selectedPage.originalPath
        // With no original image there is nothing to crop; finish() does not return, so the click
        // listeners below are still set.
        if (originalPath.isNullOrEmpty()) {
            finish()
        } else {
            val isOriginalExists = File(selectedPage.originalPath).exists()
            if (!isOriginalExists) {
                finish()
            } else {
                binding.cropContainer.addView(cropView)
                val originalPath = selectedPage.originalPath
                // The stored crop points become the starting shape, so reopening a page shows its
                // previous crop rather than a fresh one.
                val quad = EditCrop.parsePoints(selectedPage.cropPointsJsonString)
                // Rotation is passed along with the points so the view shows the quad against the
                // image as it was last rotated.
                cropView.open(
                    lifecycleScope,
                    originalPath,
                    quad,
                    selectedPage.rotateDegrees,
                    { NewCropCallback(this, 1).invoke() },
                )
            }
        }

        binding.closeBtn.setOnClickListener(this)
        binding.cropDoneBtn.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null) {
            if (id == R.id.crop_done_btn) {
                // An untouched crop is logged as a cancel and exits without rewriting any files.
                if (!cropView.hasChanges()) {
                    Analytics.trackEvent(ZAEvents.EDIT_CROP.CANCEL)
                    onBackPressedDispatcher.onBackPressed()
                    return
                } else {
                    Analytics.trackEvent(ZAEvents.EDIT_CROP.CROP)
                    // With no quad from the view the press is ignored, and no progress indicator
                    // is shown.
                    val quad = cropView.quad ?: return

                    val croppingStr = getString(R.string.cropping)
                    // Shown before the coroutine starts and dismissed after either outcome, so a
                    // failed save does not leave it on screen.
                    ProgressIndicator.showProgress(this, croppingStr)

                    // Tied to the activity lifecycle, so a destroy during the save cancels the
                    // rest of the work.
                    lifecycleScope.launch {
                        val croppedPageDetails =
                            withContext(Dispatchers.Default) {
                                // The block yields true only if every step gets through; any
                                // Throwable, including decode or write failures, is logged and
                                // turns into false.
                                return@withContext try {
                                    // The crop is always taken from the untouched original, so
                                    // repeated crops do not compound earlier ones.
                                    val croppedBitmap =
                                        EditCrop.renderCroppedBitmap(
                                            selectedPage.originalPath,
                                            quad,
                                            selectedPage.rotateDegrees,
                                        )
                                    PageFiles.writeBitmap(
                                        croppedBitmap,
                                        File(selectedPage.originalCroppedImagePath),
                                    )
                                    // Saved only after the cropped image has been written, so the
                                    // points are not updated when rendering that image fails.
                                    selectedPage.cropPointsJsonString =
                                        EditCrop.serializeCropPoints(quad)
                                    // Existing markup was drawn on the original, so it is
                                    // re-projected through the same quad and rotation and sized to
                                    // the cropped bitmap so the layers line up pixel for pixel; a
                                    // null render writes nothing.
                                    if (File(selectedPage.markupPath).exists()) {
                                        val markupTransparentBmp =
                                            EditCrop.renderOverlayBitmap(
                                                selectedPage.markupPath,
                                                quad,
                                                selectedPage.rotateDegrees,
                                                croppedBitmap.width,
                                                croppedBitmap.height,
                                            )
                                        markupTransparentBmp?.let {
                                            BitmapUtils(this@NewCropActivity)
                                                .writeTransparentBitmapToFile(
                                                    it,
                                                    selectedPage.originalCroppedMarkupPath,
                                                )
                                        }
                                    }
                                    // The cleanup layer gets the same re-projection as the markup,
                                    // into its own cropped file.
                                    if (File(selectedPage.cleanupInOriginalPath).exists()) {
                                        val cleanUpInCroppedTransBmp =
                                            EditCrop.renderOverlayBitmap(
                                                selectedPage.cleanupInOriginalPath,
                                                quad,
                                                selectedPage.rotateDegrees,
                                                croppedBitmap.width,
                                                croppedBitmap.height,
                                            )
                                        cleanUpInCroppedTransBmp?.let {
                                            BitmapUtils(this@NewCropActivity)
                                                .writeTransparentBitmapToFile(
                                                    it,
                                                    selectedPage.cleanupInCroppedPath,
                                                )
                                        }
                                    }
                                    // The filter is applied first and brightness/contrast second,
                                    // both on the fresh crop, so the page's saved adjustments
                                    // carry over to the new crop.
                                    val filteredBmp =
                                        EditFilters.applyLegacyFilter(
                                            croppedBitmap,
                                            selectedPage.imageFilterType,
                                        )
                                    var sbmp: Bitmap? =
                                        FilterImage.getInstance()
                                            .adjustBrightnessContrast(
                                                filteredBmp,
                                                selectedPage.pageBrightness,
                                                selectedPage.pageContrast,
                                            )
                                    // Reads back from disk the cropped markup written above, which
                                    // is why the overlay files must be written before this step.
                                    if (File(selectedPage.markupPath).exists()) {
                                        val markupBmp =
                                            BitmapFactory.decodeFile(
                                                selectedPage.originalCroppedMarkupPath
                                            )
                                        sbmp = MarkUpUtils.overlayBitmaps(markupBmp, sbmp)
                                    }
                                    // The cleanup layer is combined after the markup, on the
                                    // already combined bitmap.
                                    if (File(selectedPage.cleanupInOriginalPath).exists()) {
                                        val markupBmp =
                                            BitmapFactory.decodeFile(
                                                selectedPage.cleanupInCroppedPath
                                            )
                                        sbmp = MarkUpUtils.overlayBitmaps(markupBmp, sbmp)
                                    }
                                    // The preview is written last and is the only file that holds
                                    // the filtered, adjusted and overlaid result.
                                    BitmapUtils(this@NewCropActivity)
                                        .writeBitmapToFile(
                                            sbmp,
                                            selectedPage.previewPath,
                                        )
                                    true
                                } catch (t: Throwable) {
                                    Log.logErrorWithThrowable(
                                        "CropActivity",
                                        "Could not save the crop",
                                        t,
                                    )
                                    false
                                }
                            }
                        // Dismissed on the main thread before the activity state check, so it is
                        // closed even if the activity is going away.
                        ProgressIndicator.dismiss()
                        val activity = this@NewCropActivity
                        // When the activity is finishing or destroyed, neither a result nor a
                        // toast is produced.
                        if (
                            !activity.isFinishing && !activity.isDestroyed
                        ) {
                            // On success the mutated page goes back under the same "selectedPage"
                            // key it arrived with, so the caller reads it the same way it sent it.
                            if (croppedPageDetails) {
                                val data = Intent()
                                data.putExtra("selectedPage", selectedPage)
                                setResult(RESULT_OK, data)
                                finish()
                                overridePendingTransition(R.anim.transient_no_motion, R.anim.push_down_out)
                            } else {
                                // On failure the activity stays open with the crop view unchanged,
                                // so the user can try again or cancel.
                                Toast.makeText(
                                        activity,
                                        "Failed to save crop!",
                                        Toast.LENGTH_SHORT,
                                    )
                                    .show()
                            }
                        }
                    }
                }
            } else {
                // Clicks from any view other than the close button are ignored.
                if (id != R.id.close_btn) return
                Analytics.trackEvent(ZAEvents.EDIT_CROP.CANCEL)
                onBackPressedDispatcher.onBackPressed()
                return
            }
        }
    }

    private companion object {
        @Deprecated("This was used while the flattening was done at the cropping stage.")
        const val CROPPED_JPEG_QUALITY = 100
    }
}
