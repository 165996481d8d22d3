/*
 * Shows a full-screen dialog with an error message taken from its arguments and a logout button.
 * Dismissal outside a configuration change ends the activity's task. The logout button closes the
 * task differently below and from API level 34.
 */
package com.zoho.sign.sdk.fragment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkNoEntryPageBinding
import com.zoho.sign.sdk.extension.applySystemBarInsets
import androidx.activity.enableEdgeToEdge

internal class ZSSDKNoEntryPageDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentSignSdkNoEntryPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignSdkNoEntryPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every dismissal outside a configuration change closes the activity and its task, so this
     * page never hands control back to the app.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!requireActivity().isChangingConfigurations) requireActivity().finishAndRemoveTask()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edge-to-edge drawing comes first, and the insets then pad the root so content stays
        // clear of the system bars.
        requireActivity().enableEdgeToEdge()
        binding.root.applySystemBarInsets(requireActivity().window)
        // A missing key leaves the message empty.
        val errorMessage = requireArguments().getString(ERROR_MESSAGE,"")
        binding.noAppEntryErrorText.text = errorMessage
        binding.noAppEntryLogout.setOnClickListener {
            // Below API 34 this finishes the activity and removes its task. From 34 up, it
            // finishes this activity and those beneath it that share its affinity.
            if (Build.VERSION.SDK_INT < 34) requireActivity().finishAndRemoveTask()
            else requireActivity().finishAffinity()
        }

    }

    companion object {
        const val TAG = "noEntryPageTag"
        const val ERROR_MESSAGE = "errorMessage"

    }

}
