// Stand-in for com.yalantis.ucrop.UCropFragment (uCrop 2.2.6): the served uCrop 2.2.0 has only the
// crop activity. This fragment shows the library's own UCropView for the input uri of the
// UCrop bundle, applies the bundle's aspect ratio, result size and output format, and on
// cropAndSaveImage saves the crop to the output uri and reports it to its UCropFragmentCallback
// (the parent fragment or the host activity).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.UCropView

class UCropFragment : Fragment() {

    class UCropResult(@JvmField var mResultCode: Int, @JvmField var mResultData: Intent)

    private var callback: UCropFragmentCallback? = null
    private var uCropView: UCropView? = null

    fun setCallback(callback: UCropFragmentCallback) {
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? UCropFragmentCallback ?: context as? UCropFragmentCallback
            ?: throw IllegalArgumentException("$context must implement UCropFragmentCallback")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the bare crop view is shown, whereas uCrop's fragment inflates its photo box with
        // the aspect-ratio, rotate and scale controls, none of which appear here.
        val view = UCropView(requireContext(), null)
        uCropView = view
        val args = requireArguments()
        val cropImageView = view.cropImageView
        val overlayView = view.overlayView
        val ratioX = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        cropImageView.targetAspectRatio =
            if (ratioX > 0 && ratioY > 0) ratioX / ratioY else com.yalantis.ucrop.view.CropImageView.SOURCE_IMAGE_ASPECT_RATIO
        cropImageView.setCropBoundsChangeListener { overlayView.setTargetAspectRatio(it) }
        overlayView.setOverlayViewChangeListener { cropImageView.setCropRect(it) }
        // Of the bundle's display options only the circle layer, grid and frame switches are read.
        // Colours, stroke widths, grid rows and columns, free-style crop, gestures and the
        // aspect-ratio list are ignored, unlike uCrop's fragment, which applies them.
        overlayView.setCircleDimmedLayer(args.getBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false))
        overlayView.setShowCropGrid(args.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_GRID, true))
        overlayView.setShowCropFrame(args.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_FRAME, true))
        args.getInt(UCrop.EXTRA_MAX_SIZE_X, 0).takeIf { it > 0 }?.let { cropImageView.setMaxResultImageSizeX(it) }
        args.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0).takeIf { it > 0 }?.let { cropImageView.setMaxResultImageSizeY(it) }
        val inputUri = args.getParcelable<Uri>(UCrop.EXTRA_INPUT_URI)
        val outputUri = args.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI)
        try {
            cropImageView.setImageUri(inputUri, outputUri)
        } catch (e: Exception) {
            callback?.onCropFinish(errorResult(e))
        }
        return view
    }

    /** Crops the shown image to the frame and saves it to the output uri of the bundle. */
    fun cropAndSaveImage() {
        val args = requireArguments()
        val format = args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME)
            ?.let { runCatching { Bitmap.CompressFormat.valueOf(it) }.getOrNull() } ?: Bitmap.CompressFormat.JPEG
        val quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90)
        callback?.loadingProgress(true)
        uCropView!!.cropImageView.cropAndSaveImage(format, quality, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                callback?.onCropFinish(
                    UCropResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                            .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, uCropView!!.cropImageView.targetAspectRatio)
                            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                    )
                )
                callback?.loadingProgress(false)
            }

            override fun onCropFailure(t: Throwable) {
                callback?.onCropFinish(errorResult(t))
                callback?.loadingProgress(false)
            }
        })
    }

    private fun errorResult(t: Throwable) = UCropResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, t))

    companion object {
        const val TAG = "UCropFragment"

        @JvmStatic
        fun newInstance(uCrop: Bundle?): UCropFragment = UCropFragment().apply { arguments = uCrop }
    }
}
