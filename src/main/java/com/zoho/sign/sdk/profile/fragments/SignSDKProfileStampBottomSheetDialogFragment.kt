/*
 * Shows a bottom sheet with capture and upload options for a stamp or an image, using a title that
 * depends on whether an image upload is in progress. newInstance stores three flags in the
 * arguments; init reads them, hides any option whose flag is false, outlines the two option
 * layouts and wires both containers to onClick. A tap passes the view to the listener and then
 * dismisses the sheet, while cancelling the dialog reports onCancelItemClicked instead. The
 * listener must be set through setListener before either event, because the field is lateinit.
 */
package com.zoho.sign.sdk.profile.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkProfileStampBinding
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.setStrokeColor
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

/**
 * To display a bottom sheet dialog fragment
 */
class SignSDKProfileStampBottomSheetDialogFragment : SignSDKBaseBottomSheetDialogFragment(),
    View.OnClickListener {

    companion object {

        /**
         * Create new instance of [SignSDKProfileStampBottomSheetDialogFragment] with sent parameters
         *
         */
        fun newInstance(
            isImageUpload: Boolean = false,
            isUploadModeEnabled: Boolean = true,
            isCaptureModeEnabled: Boolean = true
        ): SignSDKProfileStampBottomSheetDialogFragment {
            val fragment = SignSDKProfileStampBottomSheetDialogFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(IS_IMAGE_UPLOAD_EXTRA, isImageUpload)
                putBoolean(IS_UPLOAD_MODE_ENABLED, isUploadModeEnabled)
                putBoolean(IS_CAPTURE_MODE_ENABLED, isCaptureModeEnabled)
            }
            return fragment
        }

        /**
         * To get tag
         */
        const val TAG = "zssdkProfileStampBottomSheet"

        /**
         * To get extra to check
         */
        const val IS_IMAGE_UPLOAD_EXTRA: String = "is_image_upload_extra"

        /**
         * To get extra to check
         */
        const val IS_UPLOAD_MODE_ENABLED: String = "is_upload_mode_enabled"

        /**
         * To get extra to check
         */
        const val IS_CAPTURE_MODE_ENABLED: String = "is_capture_mode_enabled"
    }

    private lateinit var binding: BottomSheetSignSdkProfileStampBinding
    private lateinit var onMenuItemListener: OnZSSdkStampMenuClickListener
    /**
     * These start as true and are overwritten in init from the arguments, so their initial values
     * matter only until then.
     */
    private var isUploadModeEnabled = true
    private var isCaptureModeEnabled = true

    /**
     * To set listener
     */
    fun setListener(listener: OnZSSdkStampMenuClickListener) {
        onMenuItemListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSignSdkProfileStampBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // A missing image flag falls back to false, which selects the stamp title; missing mode
        // flags fall back to true, which shows the option.
        setupTitle(requireArguments().getBoolean(IS_IMAGE_UPLOAD_EXTRA, false))
        isUploadModeEnabled = requireArguments().getBoolean(IS_UPLOAD_MODE_ENABLED, true)
        isCaptureModeEnabled = requireArguments().getBoolean(IS_CAPTURE_MODE_ENABLED, true)
        // Visibility must be applied after the flags are read, because enableDisableView uses
        // these fields rather than the arguments.
        enableDisableView()
        setCircleColor()
        setupClickEventListener()
    }

    private fun enableDisableView() {
        // GONE hides the container and also removes it from the layout, so a disabled option takes
        // up no space.
        binding.sdkStampCaptureContainer.visibility =
            if (isCaptureModeEnabled) View.VISIBLE else View.GONE
        binding.sdkStampUploadContainer.visibility =
            if (isUploadModeEnabled) View.VISIBLE else View.GONE

    }

    private fun setupTitle(isImageUploading: Boolean) {
        if (isImageUploading){
            binding.stampOptionTitle.text = getString(R.string.zsign_sdk_profile_activity_option_image_title_message)
        } else {
            binding.stampOptionTitle.text = getString(R.string.zsign_sdk_profile_activity_option_stamp_title_message)
        }
    }

    private fun setCircleColor() {
        // Strokes are drawn on the inner layouts, while the clicks are set on the containers.
        binding.sdkStampCaptureLayout.setStrokeColor(
            ContextCompat.getColor(requireContext(), R.color.sign_sdk_default_recipient_icon_color),
            1.dpToPx().toInt()
        )
        binding.sdkStampUploadLayout.setStrokeColor(
            ContextCompat.getColor(requireContext(), R.color.sign_sdk_default_recipient_icon_color),
            1.dpToPx().toInt()
        )
    }

    private fun setupClickEventListener() {
        // Because the listeners are on the containers, the view passed to
        // onProfileStampItemClicked is a container, and the receiver can match it by id.
        binding.sdkStampUploadContainer.setOnClickListener(this)
        binding.sdkStampCaptureContainer.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // The listener is notified before dismiss(); dismissing this way does not trigger
        // onCancel, so a tapped option never also reports a cancel.
        onMenuItemListener.onProfileStampItemClicked(view)
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs when the dialog is cancelled, for example by a back press or a touch outside it,
        // and passes that to the listener as a cancel.
        super.onCancel(dialog)
        onMenuItemListener.onCancelItemClicked()
    }
}
