package com.zoho.sign.sdk.editor.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutSignSdkOtpReaderBinding
import com.zoho.sign.sdk.util.EditTextMaskTransformationMethod

/**
 * Asks for the one-time code a cloud signing provider sent to the signer and hands it to the
 * listener. Provider 50 sends eight-digit codes, every other provider six.
 */
class ZSSDKOTPReaderDialogFragment : DialogFragment() {

    private lateinit var binding: LayoutSignSdkOtpReaderBinding
    private var cloudProviderId: Int = -1
    private var transactionId: String? = null
    private var listener: ZSSDKOTPRequestListener? = null

    companion object {
        const val CLOUD_PROVIDER_ID = "cloud_provider_id"
        const val TRANSACTION_ID = "transaction_id"

        fun newInstance(cloudProviderId: Int, transactionId: String): ZSSDKOTPReaderDialogFragment {
            return ZSSDKOTPReaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(CLOUD_PROVIDER_ID, cloudProviderId)
                    putString(TRANSACTION_ID, transactionId)
                }
            }
        }

        /** Hands the trimmed code to the listener, then closes the dialog. */
        @JvmStatic
        fun submitOtp(fragment: ZSSDKOTPReaderDialogFragment) {
            with(fragment) {
                listener?.onOtpSubmitted(cloudProviderId, binding.otpReaderETxt.text?.trim().toString(), transactionId)
                dismiss()
            }
        }

        /** The submit button is enabled only while the code is not blank. */
        @JvmStatic
        fun updatePositiveButtonState(fragment: ZSSDKOTPReaderDialogFragment) {
            with(fragment.binding) {
                otpReaderPositiveBtn.isEnabled = otpReaderETxt.text?.trim().isNullOrEmpty().not()
            }
        }
    }

    fun setListener(listener: ZSSDKOTPRequestListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        cloudProviderId = requireArguments().getInt(CLOUD_PROVIDER_ID)
        transactionId = requireArguments().getString(TRANSACTION_ID)
        binding = LayoutSignSdkOtpReaderBinding.inflate(layoutInflater)
        val providerName = getString(
            if (cloudProviderId == 40) R.string.zsign_sdk_third_party_uanataca_title_name
            else R.string.zsign_sdk_third_party_infocert_title_name
        )
        binding.otpReaderTitle.text = String.format(getString(R.string.zsign_sdk_sign_via_third_party_title_text), providerName)
        setupView()
        return MaterialAlertDialogBuilder(requireContext()).setView(binding.root).create().apply {
            setCanceledOnTouchOutside(false)
            setOnShowListener(OtpReaderShowListener(this@ZSSDKOTPReaderDialogFragment))
            // The back key is consumed, so the dialog closes only through its buttons.
            setOnKeyListener(DialogBackKeyListener(0))
            window?.attributes?.windowAnimations = R.style.SignSdkDialogAnimation
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun setupView() {
        val maxLength = if (cloudProviderId == 50) 8 else 6
        binding.otpReaderEmptyTextView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.otpReaderETxt.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.otpReaderETxt.transformationMethod = EditTextMaskTransformationMethod()
        binding.otpReaderPositiveBtn.setOnClickListener(OtpReaderClickListener(this, 0))
        binding.otpReaderNegativeBtn.setOnClickListener(OtpReaderClickListener(this, 1))
        binding.otpReaderETxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updatePositiveButtonState(this@ZSSDKOTPReaderDialogFragment)
            }
        })
    }
}
