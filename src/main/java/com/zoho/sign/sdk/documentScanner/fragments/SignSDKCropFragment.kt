/*
 * Shows one captured page from the activity-scoped scanner view model in a cropper, lets the user
 * rotate it, and on save writes the crop result and a filtered copy back into the model. onCreate
 * fetches the view model. Later, onViewCreated builds a fresh ZCropper, reads the page details,
 * wires the buttons and loads the image. A successful save updates the page entry, filters the
 * cropped file, republishes the list through LiveData and notifies the listener. The listener must
 * be set through setActionClickListener before save is pressed.
 */
package com.zoho.sign.sdk.documentScanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.scanner.edgev2.crop.CroppedImageInfo
import com.zoho.scanner.edgev2.crop.ZCropper
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener
import com.zoho.scanner.edgev2.filter.ImageSegmentation
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkCropBinding
import com.zoho.sign.sdk.documentScanner.model.CapturedImageDetails
import com.zoho.sign.sdk.documentScanner.viewmodel.SignSDKDocScannerViewModel
import com.zoho.sign.sdk.extension.getBitmapFromPath
import com.zoho.sign.sdk.extension.saveBitmapToPath
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.util.SignSDKUtil
import georegression.struct.point.Point2D_F32

/**
 * Crop screen for one captured page. The page is picked by viewModel.pageCount, and the result
 * is written back to that same slot.
 */
internal class SignSDKCropFragment : Fragment() {

    private lateinit var binding : FragmentSignSdkCropBinding
    private lateinit var zCropper: ZCropper
    /**
     * Assigned only by setActionClickListener and read only in the crop success callback.
     */
    private lateinit var listener: SignSDKScannerActionClickListener
    private lateinit var imageDetails: CapturedImageDetails
    private lateinit var viewModel: SignSDKDocScannerViewModel
    private lateinit var signSDKUtil :SignSDKUtil

    fun isCropEnabled() : Boolean = true

    private fun loadImageDetails() {
        // Destroys the cropper left from an earlier view creation before a new one replaces it.
        if (::zCropper.isInitialized) zCropper.onCropDestroy()
        zCropper = ZCropper(requireContext())
        signSDKUtil = SignSDKUtil.getInstance()
        val imageList = viewModel.capturedImages
        // pageCount must be a valid index into capturedImages, or this throws.
        imageDetails = imageList[viewModel.pageCount]
        setClickListeners()
        setupCropView()
    }

    private fun rotateCrop() {
        zCropper.rotate90AntiClockwise()
        // Makes the cropper lay out again after the quarter turn.
        zCropper.onLayoutChanged()
    }

    private fun applyFilter(croppedImageInfo: CroppedImageInfo) {
        val imageSegmentation = ImageSegmentation()
        // The filter runs on the cropped output file, not the original capture, using the page's
        // own filterType.
        imageSegmentation.setBitmap(getBitmapFromPath(croppedImageInfo.savedPath))
        val transformedBitmap = imageSegmentation.setConvertImage(imageDetails.filterType)
        saveBitmapToPath(transformedBitmap, imageDetails.filterImagePath)
        imageSegmentation.clearImage()
    }

    private fun setClickListeners() {
        binding.rotateButton.setOnClickListener { rotateCrop() }
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.saveButton.setOnClickListener {
            // Both crop callbacks dismiss this dialog, so it never outlives the save attempt.
            signSDKUtil.showProgressDialogFragment(childFragmentManager,getString(R.string.zsign_sdk_doc_scanner_activity_cropping_progress_message))
            zCropper.saveCrop(object : ZImageCropProgressListener.ImageCroppedListener {
                override fun imageCroppedFailed() {
                    signSDKUtil.dismissProgressDialogFragment()
                    // On failure, the entry at pageIndex - 1 is removed and a toast is shown; the
                    // listener is not called, so the screen stays open.
                    viewModel.capturedImages.removeAt(viewModel.pageIndex - 1)
                    showToast(requireContext(), getString(R.string.zsign_sdk_doc_scanner_activity_crop_error_message))
                }

                override fun imageCroppedSuccess(cropInfo: CroppedImageInfo) {
                    imageDetails.pointList = cropInfo.cropPoints
                    imageDetails.cropImagePath = cropInfo.savedPath
                    imageDetails.degreeRotated = cropInfo.rotatedDegree
                    viewModel.capturedImages[viewModel.pageCount] = imageDetails
                    applyFilter(cropInfo)
                    // Setting the same list again still makes LiveData dispatch to observers,
                    // since the list itself was changed in place.
                    viewModel.capturedImagesLiveData.value = viewModel.capturedImages
                    viewModel.capturing = true
                    signSDKUtil.dismissProgressDialogFragment()
                    // The listener is told last, after the list, the filter file and the dialog
                    // are all settled.
                    listener.onCropCompleted()
                }
            })
        }
    }

    private fun setupCropView() {
        binding.cropContainer.addView(zCropper)

        val points = arrayListOf<Point2D_F32>()
        // Earlier crop points, if any, become float points; an empty result is passed to
        // setImageToCrop as null.
        imageDetails.pointList?.forEach { points.add(Point2D_F32(it.x.toFloat(), it.y.toFloat())) }

        with(imageDetails) {
            zCropper.setImageToCrop(
                savedImagePath,
                cropImagePath,
                points.ifEmpty { null },
                degreeRotated,
                1,
                object : ZImageCropProgressListener.ImageLoadedListener {
                    override fun imageLoadedSuccess() {
                    }

                    override fun imageLoadedFailed(errorMessage: String?) {

                    }
                },
                false
            )
        }
    }

    private fun initViewModel() {
        // Activity scope lets this fragment share capturedImages and pageCount with the activity
        // and with any fragment that looks the model up the same way.
        viewModel = ViewModelProvider(requireActivity()).get(SignSDKDocScannerViewModel::class.java)
    }

    fun setActionClickListener(listener: SignSDKScannerActionClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here so it is ready when onViewCreated calls loadImageDetails.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignSdkCropBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        zCropper.onCropDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, because setupCropView adds the cropper into
        // binding.cropContainer.
        loadImageDetails()
    }

    companion object

}
