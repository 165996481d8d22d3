/*
 * Lets a user crop an image for a stamp, signature or initial and returns the cropped bitmap to
 * the host. The source Uri and the crop mode come from the fragment arguments. startCrop writes a
 * PNG target in the cache and hosts a uCrop UCropFragment as a child. The Done button makes that
 * child save the crop, and onCropFinish receives the output file. It decodes and rotates the file
 * on the IO dispatcher, optionally masks it to a circle, scales it, and hands it to the host
 * listener on the main thread.
 */
package com.zoho.sign.sdk.profile.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkCredentialCropBinding
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.getFileNameFromUri
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.scaleBitmapToMax
import com.zoho.sign.sdk.profile.interfaces.ZSSDKCropResultListener

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZSSDKCredentialCropFragment : Fragment(), UCropFragmentCallback {
    /**
     * Set only when the host context implements ZSSDKCropResultListener; otherwise finished crops
     * are decoded but delivered nowhere.
     */
    private var resultListener: ZSSDKCropResultListener? = null
    private lateinit var sourceUri: Uri
    private lateinit var cropFor: CropFor
    private lateinit var binding: FragmentSignSdkCredentialCropBinding
    /**
     * Assigned by the child attach listener, so pressing Done before a UCropFragment has attached
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var uCropFragment: UCropFragment

    /**
     * Enumeration defining the different contexts for image cropping.
     *
     * [STAMP]: Square aspect ratio (1:1).
     * [SIGNATURE]: Wide aspect ratio (10:3).
     * [INITIAL]: Wide aspect ratio (10:3), typically for initials.
     *
     * @property aspectX Width ratio for the crop frame.
     * @property aspectY Height ratio for the crop frame.
     * @property maxSize The maximum resulting resolution for the cropped image.
     */
    enum class CropFor(val aspectX: Float, val aspectY: Float, val maxSize: Int) {
        /**
         * maxSize is passed unchanged to scaleBitmapToMax in onCropFinish.
         */
        STAMP(1f, 1f,999),
        SIGNATURE(10f, 3f, 449),
        INITIAL(10f, 3f,449)
    }

    override fun loadingProgress(showLoader: Boolean) {
    }

    private fun triggerCrop() {
        // The saved result comes back through onCropFinish, which this fragment receives as the
        // UCropFragmentCallback.
        uCropFragment.cropAndSaveImage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ZSSDKCropResultListener) {
            resultListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because a UCropFragment restored by the child manager
        // during super.onCreate must also be captured into uCropFragment.
        childFragmentManager.addFragmentOnAttachListener { fragmentManager, f ->
            onUCropFragmentAttached(fragmentManager, f)
        }
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // Throws if ARG_SOURCE_URI is absent, so instances should come from the companion
            // factories.
            sourceUri = getString(ARG_SOURCE_URI)!!.let(Uri::parse)
            // API 33 and above use the typed getter; on any API, a missing or mistyped value falls
            // back to STAMP.
            cropFor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(ARG_CROP_FOR, CropFor::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_CROP_FOR) as? CropFor
            } ?: CropFor.STAMP
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_sign_sdk_credential_crop, container, false)
        binding = FragmentSignSdkCredentialCropBinding.bind(rootView)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view may never have been created, so the toggle state is only saved when the binding
        // exists.
        if (::binding.isInitialized) {
            outState.putBoolean(
                SAVED_STATE_IS_CIRCLE_FRAME_CHECKED,
                binding.cropFrameToggle.checkedButtonId == binding.circleFrame.id
            )
        }
    }

    /**
     * Called when [UCropFragment] has finished the image processing.
     * Extracts the resulting [Uri] from the [result] extras, applies transformations
     * (like Exif rotation or circular masking) in an IO coroutine, and delivers
     * the final [Bitmap] to the [resultListener].
     */
    override fun onCropFinish(result: UCropFragment.UCropResult) {
        // -1 equals Activity.RESULT_OK; any other result code is ignored silently.
        if (result.mResultCode == -1) {
            // If the extra is missing or is not a Uri, the launched coroutine does nothing.
            val resultUri = result.mResultData.extras?.get(UCrop.EXTRA_OUTPUT_URI) as? Uri
            val context = requireContext()
            // EXIF rotation and decoding stay off the main thread, and only the delivery switches
            // back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                resultUri?.let {
                    var bitmap = BitmapFactory.decodeFile(
                        rotateImageByExif(context, it.toFile()).absolutePath
                    )
                    // Circle masking follows the toggle state, not the option that was passed to
                    // startCrop.
                    if (binding.cropFrameToggle.checkedButtonId == binding.circleFrame.id) {
                        val width = bitmap.width
                        val height = bitmap.height
                        val cropDiameter: Int
                        // The largest centered square is cut first; for example, 800x600 gives a
                        // diameter of 600 and an x offset of 400 - 300 = 100.
                        val raw: Bitmap = if (width > height) {
                            cropDiameter = height
                            Bitmap.createBitmap(bitmap, width / 2 - height / 2, 0, cropDiameter, cropDiameter)
                        } else {
                            cropDiameter = width
                            Bitmap.createBitmap(bitmap, 0, height / 2 - width / 2, cropDiameter, cropDiameter)
                        }
                        val shader = BitmapShader(raw, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        val paint = Paint().apply {
                            isAntiAlias = true
                            this.shader = shader
                            this.alpha = 254
                        }
                        val output = Bitmap.createBitmap(cropDiameter, cropDiameter, Bitmap.Config.ARGB_8888)
                        // The circle is centered at d/2 with radius d/2. Pixels outside it stay
                        // transparent in the ARGB_8888 output, which is why PNG-friendly alpha
                        // matters here.
                        Canvas(output).drawCircle((cropDiameter / 2).toFloat(), (cropDiameter / 2).toFloat(), (cropDiameter / 2).toFloat(), paint)
                        bitmap = output
                    }
                    withContext(Dispatchers.Main) {
                        // Scaling uses the per-mode limit from CropFor, applied after any circular
                        // mask.
                        resultListener?.onCropResult(scaleBitmapToMax(bitmap, cropFor.maxSize))
                    }
                }
            }
        }
    }

    /**
     * Each attached UCropFragment overwrites the reference, so the latest one started by startCrop
     * is the one triggered.
     */
    private fun onUCropFragmentAttached(fragmentManager: FragmentManager, f: Fragment) {
        if (f is UCropFragment) {
            uCropFragment = f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets(requireActivity().window)
        binding.cropFrameToggle.apply {
            // Only stamps can choose a frame shape; signatures and initials always use the square
            // frame.
            isVisible = cropFor == CropFor.STAMP
            // Restores the shape saved in onSaveInstanceState and defaults to square.
            check(if (savedInstanceState?.getBoolean(SAVED_STATE_IS_CIRCLE_FRAME_CHECKED) == true) binding.circleFrame.id else binding.squareFrame.id)
        }
        binding.squareFrame.setOnClickListener { startCrop(false) }
        binding.circleFrame.setOnClickListener { startCrop(true) }
        // After a restore, the child manager already holds the previous UCropFragment, so starting
        // again would needlessly replace it.
        if (savedInstanceState == null) {
            startCrop(false)
        }
        binding.doneBtn.setOnClickListener { triggerCrop() }
        // Back is dispatched to the activity, so the host decides what leaving without a crop
        // does.
        binding.toolBar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Initializes and starts the [UCropFragment] within the [R.id.cropContainer].
     * Configures the [UCrop] library for PNG output, the aspect ratio of [cropFor],
     * and a maximum output resolution of 500x500.
     */
    fun startCrop(circleDimLayer: Boolean) {
        val context = requireContext()
        // Each call creates a new, uniquely named temp PNG under cacheDir/cropped, so switching
        // frames repeatedly leaves several files there.
        val baseFileName = getFileNameFromUri(context.contentResolver, sourceUri)
        val cropDir = File(context.cacheDir, "cropped").apply { mkdirs() }
        val destFile = File.createTempFile("${baseFileName}_cropped", ".png", cropDir)
        val uCrop = UCrop.of(sourceUri, destFile.toUri())
            .withOptions(UCrop.Options().apply {
                setCompressionFormat(Bitmap.CompressFormat.PNG)
                setCompressionQuality(100)
                setHideBottomControls(false)
                // Only stamps keep the frame locked to the aspect ratio; the 10:3 modes can be
                // resized freely.
                setFreeStyleCropEnabled(cropFor != CropFor.STAMP)
                setShowCropFrame(true)
                // The circular dim layer is only a visual guide; the real circular mask is applied
                // later in onCropFinish.
                setCircleDimmedLayer(circleDimLayer)
            })
            .withAspectRatio(cropFor.aspectX, cropFor.aspectY)
            .withMaxResultSize(500, 500)
        // UCropFragment reads its configuration from the extras of the intent that uCrop builds.
        val fragment = UCropFragment.newInstance(uCrop.getIntent(requireContext()).extras)
        childFragmentManager.commit {
            // Replace swaps out any earlier crop session, and its attachment updates uCropFragment
            // through the listener.
            replace(binding.cropContainer.id, fragment, "UCropFragment")
        }
    }

    companion object {
        private const val ARG_SOURCE_URI = "arg_source_uri"
        private const val ARG_CROP_FOR = "arg_crop_for"
        private const val SAVED_STATE_IS_CIRCLE_FRAME_CHECKED = "saved_state_is_circle_frame_checked"

        /** Tag used for fragment identification during lookups. */
        const val TAG = "sign_sdk_credential_crop_fragment"

        /**
         * Creates a new instance specifically for initials cropping (10:3 aspect).
         */
        fun newInitialInstance(sourceImageUri: Uri): ZSSDKCredentialCropFragment =
            ZSSDKCredentialCropFragment().apply {
                // The enum is stored as a Serializable and read back in onCreate; the Uri is
                // stored as a String.
                arguments = bundleOf(
                    ARG_SOURCE_URI to sourceImageUri.toString(),
                    ARG_CROP_FOR to CropFor.INITIAL
                )
            }

        /**
         * Creates a new instance specifically for signature cropping (10:3 aspect).
         */
        fun newSignatureInstance(sourceImageUri: Uri): ZSSDKCredentialCropFragment =
            ZSSDKCredentialCropFragment().apply {
                // Same argument layout as the other factories, with SIGNATURE selecting the 10:3
                // frame.
                arguments = bundleOf(
                    ARG_SOURCE_URI to sourceImageUri.toString(),
                    ARG_CROP_FOR to CropFor.SIGNATURE
                )
            }

        /**
         * Creates a new instance for stamp cropping (1:1 aspect).
         */
        fun newStampInstance(sourceImageUri: Uri): ZSSDKCredentialCropFragment =
            ZSSDKCredentialCropFragment().apply {
                // STAMP makes the square/circle toggle visible and locks the 1:1 frame.
                arguments = bundleOf(
                    ARG_SOURCE_URI to sourceImageUri.toString(),
                    ARG_CROP_FOR to CropFor.STAMP
                )
            }
    }
}
