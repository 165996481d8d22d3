/*
 * Shows a bottom sheet with draw, text and capture signature options, each outlined with a stroke
 * in the recipient icon color, under a title passed in through the arguments. The text option
 * group is made visible only when the stored preference scope name matches one specific value. A
 * click on any of the three layouts goes to onClick, which closes the sheet and hands the tapped
 * view to the listener given by setListener. The receiver therefore tells the options apart by
 * that view. setListener must be called before any tap, since the listener field is lateinit.
 */
package com.zoho.sign.sdk.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkProfileSignBinding
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.setStrokeColor
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.preferences.SignSDKPreference

/**
 * To display a bottom sheet dialog fragment
 */
class SignSDKProfileSignBottomSheetDialogFragment : SignSDKBaseBottomSheetDialogFragment(),
    View.OnClickListener {

    companion object {

        /**
         * Create new instance of [SignSDKProfileSignBottomSheetDialogFragment]with sent parameters
         *
         */
        fun newInstance(title: String): SignSDKProfileSignBottomSheetDialogFragment {
            val fragment = SignSDKProfileSignBottomSheetDialogFragment()
            fragment.arguments = Bundle().apply {
                // Stored as an argument and read back by setupToolbarTitle; if it is missing,
                // getString returns null and the title text shows empty.
                putString(TITLE, title)
            }
            return fragment
        }

        /**
         * To get tag
         */
        const val TAG = "sdkProfileSignSheet"

        const val TITLE = "title"
    }

    private lateinit var binding: BottomSheetSignSdkProfileSignBinding
    /**
     * Assigned only through setListener and read in onClick, so it must be set before the sheet
     * can be tapped.
     */
    private lateinit var onMenuItemClicked: SignSDKProfileSignMenuClickListener

    /**
     * To set listener
     */
    fun setListener(listener: SignSDKProfileSignMenuClickListener) {
        onMenuItemClicked = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSignSdkProfileSignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // This only ever shows the group; in every other case it keeps the visibility the layout
        // declares.
        if (SignSDKPreference.getInstance().scopeName == "SignSDK.ZohoSign") {
            binding.sdkSignTextGroup.visibility = View.VISIBLE
        }
        // The title, strokes and listeners all use the binding, so they must run after
        // onCreateView has inflated it.
        setupToolbarTitle()
        setCircleColor()
        setupClickEventListener()
    }

    /**
     * To set toolbar title
     */
    private fun setupToolbarTitle() {
        binding.signDrawOptionTitle.text = requireArguments().getString(TITLE)
    }

    /**
     * To change background color of views
     */
    private fun setCircleColor() {
        // The stroke width is 1.dpToPx() truncated to an Int, and the same color and width are
        // applied to all three layouts.
        binding.signSdkDrawLayout.setStrokeColor(
            ContextCompat.getColor(requireContext(), R.color.sign_sdk_default_recipient_icon_color),
            1.dpToPx().toInt()
        )
        binding.signSdkTextSelectLayout.setStrokeColor(
            ContextCompat.getColor(requireContext(), R.color.sign_sdk_default_recipient_icon_color),
            1.dpToPx().toInt()
        )
        binding.signSdkCaptureLayout.setStrokeColor(
            ContextCompat.getColor(requireContext(), R.color.sign_sdk_default_recipient_icon_color),
            1.dpToPx().toInt()
        )
    }

    /**
     * To set on clicked listener for views
     */
    private fun setupClickEventListener() {
        // All three layouts share this fragment as their handler, so onClick can distinguish them
        // only through the view it receives.
        binding.signSdkDrawLayout.setOnClickListener(this)
        binding.signSdkCaptureLayout.setOnClickListener(this)
        binding.signSdkTextSelectLayout.setOnClickListener(this)
    }

    /**
     * To pass the selected draw, type or image option to the listener
     */
    override fun onClick(view: View) {
        // The sheet is dismissed before the listener runs, and dismiss() does not go through
        // onCancel.
        dismiss()
        onMenuItemClicked.onProfileSignItemClicked(view)
    }

}
