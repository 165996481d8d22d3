/*
 * Runs the document camera screen: it hosts a camera view manager, takes a picture when the
 * capture button is tapped and hands the result to a view model shared across the activity.
 * onCreate fetches the SignSDK singleton and the view model, onViewCreated builds and attaches the
 * camera view and wires the capture, flash and touch-to-focus controls, and onStart and onStop
 * start and stop the camera. A capture reports back through onImageCaptured, which saves the
 * uncropped bitmap, appends a CapturedImageDetails entry, leaves the screen and notifies the
 * listener. While an auto-detected frame is processed, the whole window ignores touches until a
 * capture succeeds or fails.
 */
package com.zoho.sign.sdk.documentScanner.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.scanner.ZCameraViewManager
import com.zoho.scanner.listeners.ZCameraCallback
import com.zoho.scanner.model.ImageBitmapModel
import com.zoho.scanner.zocr.ZohoOCRPreference
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.databinding.FragmentSignSdkCaptureBinding
import com.zoho.sign.sdk.documentScanner.model.CapturedImageDetails
import com.zoho.sign.sdk.documentScanner.viewmodel.SignSDKDocScannerViewModel
import com.zoho.sign.sdk.extension.clearBitmap
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.extension.saveToCacheStorage
import java.io.File

class SignSDKCaptureFragment : Fragment(), ZCameraCallback.CameraImageCallback {

    private lateinit var binding: FragmentSignSdkCaptureBinding
    private lateinit var signSDK: SignSDK
    private lateinit var viewModel: SignSDKDocScannerViewModel
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart and onStop use
     * it.
     */
    private lateinit var zCameraView: ZCameraViewManager

    /**
     * Asks the camera manager to take a picture; the outcome arrives in onImageCaptured or
     * onImageFailed.
     */
    private fun startCameraPreview() {
        zCameraView.captureImage()
    }

    private fun showLookingForEdgesMessage() {
        zCameraView.setCaptionTitle(
            getString(
                R.string.zsign_sdk_doc_scanner_activity_looking_for_edges_message
            )
        )
        // Lifts the FLAG_NOT_TOUCHABLE set by showProcessingMessage so the user can tap again.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Must be set through setActionClickListener before a capture completes, or saveCapturedImage
     * throws when it reads this lateinit field.
     */
    private lateinit var listener: SignSDKScannerActionClickListener

    fun setActionClickListener(listener: SignSDKScannerActionClickListener) {
        this.listener = listener
    }

    private fun setupViews() {
        setupCameraViewManager()
        setupClickListeners()
    }

    /**
     * Example: with pageIndex 0 it becomes 1, the paths crop_1.jpg and filter_1.jpg are built in
     * the cache directory for logTag, and the uncropped bitmap is saved there. The path
     * saveToCacheStorage returns becomes lastImagePath, and the new entry starts with filter type
     * 0. The crop and filter paths are only named here; this method writes neither file.
     */
    private fun saveCapturedImage(model: ImageBitmapModel) {
        viewModel.pageIndex += 1
        val activity = requireActivity()
        val tempDocPath: String = activity.getCacheDirectory(viewModel.logTag)
        val cropImageFile: File = File(tempDocPath, "crop_" + viewModel.pageIndex + ".jpg")
        val filterImageFile = File(tempDocPath, "filter_" + viewModel.pageIndex + ".jpg")
        val cropBitmap = model.unCroppedBitmap
        viewModel.lastImagePath = saveToCacheStorage(cropBitmap, tempDocPath, viewModel.pageIndex)
        viewModel.capturedImages.add(CapturedImageDetails(viewModel.lastImagePath, cropImageFile.absolutePath, filterImageFile.absolutePath, 0, null))
        // After the first capture pageIndex is 1 and pageCount 0, so pageCount stays one below
        // pageIndex.
        viewModel.pageCount = viewModel.pageIndex - 1
        viewModel.capturing = false
        // The back press is dispatched before onScanCompleted, so the listener runs after this
        // screen has been asked to close.
        requireActivity().onBackPressed()
        listener.onScanCompleted()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCameraViewManager() {
        zCameraView = ZCameraViewManager(requireContext())
        signSDK.startScanEngine()
        zCameraView.setImagePreviewAnimate(true, object : ArrayList<Int>() {
            init {
                add(2)
                add(1)
            }
        })
        zCameraView.setCaptionTitle(getString(R.string.zsign_sdk_doc_scanner_activity_looking_for_edges_message))
        zCameraView.setImageCaptureCallback(this)
        zCameraView.setCaptionLayoutVisible(true)
        // Auto capture is off; captures start from the capture button through startCameraPreview.
        zCameraView.setAutoCapture(false)
        zCameraView.setCameraMode(2)
        val cameraLayout = binding.cameraContainer
        cameraLayout.addView(zCameraView)
        // Only ACTION_DOWN is consumed, focusing the camera at the raw touch point; every other
        // action returns false.
        binding.cameraContainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                zCameraView.focusOnTouch(event, event.rawX, event.rawY)
                true
            } else false
        }
        // The window stays untouchable from here until showLookingForEdgesMessage runs after a
        // capture or in onImageFailed.
        zCameraView.setAutoFrameListener { showProcessingMessage() }
    }

    private fun setupClickListeners() {
        binding.captureButton.setOnClickListener{ startCameraPreview() }
        // The stored mode picks the icon for the opposite state, then the mode is flipped. For
        // example, with flash on, the flash-off icon is shown and the flash is disabled.
        binding.flashButton.setOnClickListener {
            val flashEnable = ZohoOCRPreference().getCameraFlashMode(requireContext())
            binding.flashButton.setImageDrawable(ResourcesCompat.getDrawable(it.resources, if(flashEnable) R.drawable.sign_sdk_ic_flash_off else R.drawable.sign_sdk_ic_flash_on, null))

            zCameraView.setFlashEnable(!flashEnable)
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so the captured pages and counters outlive this fragment. Any
        // fragment that asks the same activity's provider gets this instance.
        viewModel = ViewModelProvider(requireActivity())[SignSDKDocScannerViewModel::class.java]
    }

    private fun showProcessingMessage() {
        zCameraView.setCaptionTitle(
            getString(
                R.string.zsign_sdk_doc_scanner_activity_processing_message
            )
        )
        // Blocks touches on the whole window, capture and flash buttons included.
        requireActivity().window
            .setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
    }

    fun canGoBack(): Boolean {
        return true
    }

    /**
     * signSDK and viewModel must be ready here, before onViewCreated starts the scan engine and
     * before a capture writes to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signSDK = SignSDK.getInstance()
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignSdkCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        zCameraView.start()
    }

    override fun onStop() {
        super.onStop()
        zCameraView.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * To do all the operation with captured image
     *
     * @param imageBitmapModel CaptureImageBitmap
     */
    override fun onImageCaptured(imageBitmapModel: ImageBitmapModel) {
        // Caption and touch are restored before saving, because saveCapturedImage then leaves this
        // screen.
        showLookingForEdgesMessage()
        saveCapturedImage(imageBitmapModel)
    }

    /**
     * Recycles the bitmaps captured from the camera
     */
    override fun onPreviewImageCaptured(imageBitmapModel: ImageBitmapModel) {
        clearBitmap(imageBitmapModel.croppedBitmap)
        clearBitmap(imageBitmapModel.unCroppedBitmap)
    }

    /**
     * Shows the looking-for-edges caption again
     */
    override fun onImageFailed(path: String?) {
        // This also lifts the touch block from showProcessingMessage, so the user can try again.
        showLookingForEdgesMessage()
    }

    companion object

}
