/*
 * Shows a full-screen dialog with an error message taken from its arguments and a logout button.
 * newInstance puts the message in the argument bundle, and init reads it back once the view
 * exists. Tapping logout shows a progress dialog, then asks the parent callback to force a logout.
 * Dismissing the dialog finishes the hosting task.
 */
package com.zoho.sign.sdk.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkNoEntryPageBinding
import com.zoho.sign.sdk.util.SignSDKUtil

class SignSDKNoEntryPageDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "noEntryPageTag"
        const val ERROR_MESSAGE = "errorMessage"

        /**
         * Fragment arguments survive recreation, so the message is still there after rotation or
         * process restore.
         */
        fun newInstance(errorMessage : String): SignSDKNoEntryPageDialogFragment {
            return SignSDKNoEntryPageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ERROR_MESSAGE, errorMessage)
                }
            }
        }
    }

    private lateinit var binding: FragmentSignSdkNoEntryPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentSignSdkNoEntryPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run after onCreateView has set the binding; calling it earlier would throw,
        // because the lateinit binding is still unset.
        init()
    }

    private fun init() {
        // If the key is missing, this falls back to an empty string, which leaves the text blank.
        val errorMessage = requireArguments().getString(ERROR_MESSAGE, "")
        binding.noAppEntryErrorText.text = errorMessage
        setupEventClickListener()
    }

    private fun setupEventClickListener() {
        binding.noAppEntryLogout.setOnClickListener {
            // The progress dialog is added through childFragmentManager, so it belongs to this
            // dialog.
            SignSDKUtil.getInstance().showProgressDialogFragment(childFragmentManager, getString(R.string.zsign_sdk_logout_progress_message))
            SignSDKUtil.getInstance().getParentCallback().forceLogout("", -1)
        }
    }

    /**
     * Dismissing this page outside a configuration change finishes the hosting activity and
     * removes its task.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!requireActivity().isChangingConfigurations) requireActivity().finishAndRemoveTask()
        super.onDismiss(dialog)
    }
}
