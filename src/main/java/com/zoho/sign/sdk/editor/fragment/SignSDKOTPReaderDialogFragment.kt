/*
 * Shows a dialog that collects a masked one-time code for a signing transaction and hands it back
 * to the caller. newInstance packs the provider id and transaction id into the arguments, and
 * onCreateDialog reads them back, inflates the layout and builds the dialog. The provider id
 * decides both the title and the maximum code length. The positive button stays disabled until the
 * trimmed input is non-empty; a click passes the trimmed code, the transaction id and the provider
 * id to the listener, then dismisses. setListener must be called before the positive button is
 * pressed.
 */
package com.zoho.sign.sdk.editor.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutSignSdkOtpReaderBinding
import com.zoho.sign.sdk.util.EditTextMaskTransformationMethod

class SignSDKOTPReaderDialogFragment : DialogFragment() {

    private lateinit var binding: LayoutSignSdkOtpReaderBinding
    /**
     * Holds -1 only until onCreateDialog reads the argument; after that it is the value both
     * setupView and the positive click use.
     */
    private var cloudProviderId: Int = -1
    private var transactionId: String? = null
    /**
     * Set only through setListener; a positive click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OTPRequestListener

    companion object {
        const val CLOUD_PROVIDER_ID = "cloud_provider_id"
        const val TRANSACTION_ID = "transaction_id"
        const val TAG = "otpReader"
        /**
         * The ids go into the arguments bundle, which is why onCreateDialog reads them from there
         * rather than from constructor parameters.
         */
        fun newInstance(cloudProviderId: Int, transactionId: String):
                SignSDKOTPReaderDialogFragment {
            val dialogFragment = SignSDKOTPReaderDialogFragment()
            dialogFragment.arguments = Bundle().apply {
                putInt(CLOUD_PROVIDER_ID, cloudProviderId)
                putString(TRANSACTION_ID, transactionId)
            }
            return dialogFragment
        }

    }

    internal fun setListener(listener: OTPRequestListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt returns 0 when the key is absent, so a fragment built without newInstance gets
        // the 6-character limit and the second title.
        cloudProviderId = requireArguments().getInt(CLOUD_PROVIDER_ID)
        transactionId = requireArguments().getString(TRANSACTION_ID)
        binding = LayoutSignSdkOtpReaderBinding.inflate(layoutInflater)
        return createAlertDialog(cloudProviderId)
    }

    private fun createAlertDialog(cloudProviderId: Int): Dialog {
        // Only id 40 selects the first name resource for the title; every other id, including 50,
        // uses the second one.
        val title: String = if (cloudProviderId == 40) {
            String.format(
                getString(R.string.zsign_sdk_sign_via_third_party_title_text),
                getString(R.string.zsign_sdk_third_party_uanataca_title_name)
            )
        } else {
            String.format(
                getString(R.string.zsign_sdk_sign_via_third_party_title_text),
                getString(R.string.zsign_sdk_third_party_infocert_title_name)
            )
        }
        val build = MaterialAlertDialogBuilder(requireContext()).apply {
            setView(binding.root)
        }
        // The title and setupView are applied before create(), so the filters and listeners are
        // attached before the dialog first shows.
        binding.otpReaderTitle.text = title
        setupView()
        return build.create().apply {
            setCanceledOnTouchOutside(false)
            // Sets the initial button state once the dialog is shown, since the text watcher below
            // fires only on later edits.
            setOnShowListener {
                binding.otpReaderPositiveBtn.isEnabled =
                    !binding.otpReaderETxt.text?.trim().toString().isEmpty()
            }
            // Swallow the back key so the dialog is closed only through its buttons
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?):
                        Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true
                    }
                    return false
                }
            })
            window?.attributes?.windowAnimations = R.style.SignSdkDialogAnimation
            // Keeps the soft keyboard open so the code can be typed straight away.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun setupView() {
        // Id 50 allows up to 8 characters and any other id up to 6; the same limit is also put on
        // the empty-state text view.
        when (cloudProviderId) {
            50 -> {
                binding.otpReaderEmptyTextView.filters = arrayOf(InputFilter.LengthFilter(8))
                binding.otpReaderETxt.filters = arrayOf(InputFilter.LengthFilter(8))
            }

            else -> {
                binding.otpReaderEmptyTextView.filters = arrayOf(InputFilter.LengthFilter(6))
                binding.otpReaderETxt.filters = arrayOf(InputFilter.LengthFilter(6))
            }
        }
        // Masks only how the characters are drawn; the listener receives the actual text of the
        // field.
        binding.otpReaderETxt.transformationMethod = EditTextMaskTransformationMethod()
        binding.otpReaderPositiveBtn.setOnClickListener {
            // transactionId falls back to an empty string when the argument was missing.
            listener.otpReceived(binding.otpReaderETxt.text?.trim().toString(), transactionId.orEmpty(), cloudProviderId)
            dismiss()
        }
        binding.otpReaderNegativeBtn.setOnClickListener {
            dismiss()
        }
        binding.otpReaderETxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.otpReaderPositiveBtn.isEnabled = !s.toString().trim().isEmpty()
            }
        })
    }
}
