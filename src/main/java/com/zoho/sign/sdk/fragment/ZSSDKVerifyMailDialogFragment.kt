/*
 * Shows a full-screen, non-cancelable dialog that asks the current user to verify their email,
 * with buttons to dismiss it, start verification or sign out. Clicks go through
 * VerifyMailClickListener with action ids 0, 1 and 2, which call back into dismiss,
 * triggerVerification and logoutUser. The view binding is created in onCreateView and must exist
 * before onViewCreated and triggerVerification use it. Back presses are taken over to close the
 * whole task rather than just the dialog.
 */
package com.zoho.sign.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.DialogFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.databinding.FragmentZsSdkVerifyEmailBinding
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.boldText
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKLogoutListener
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKVerifyMailDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentZsSdkVerifyEmailBinding

    val listener : ((Boolean) -> Unit)? = null

    private val signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Fetched when the fragment is constructed, so the default ZSSDK instance must already be
     * available at that point.
     */
    private val repository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    /**
     * backpressed callback to handle back press
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Closes the host activity and removes its task from recents instead of only
            // dismissing this dialog.
            requireActivity().finishAndRemoveTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_zs_sdk_verify_email, container, false)
        binding = FragmentZsSdkVerifyEmailBinding.bind(view)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the back callback when the view is torn down; onStart registers it again with
        // addCallback.
        onBackPressedCallback.remove()
    }


    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Because the dialog cannot be cancelled, back presses reach only the callback
            // registered below.
            setCancelable(false)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        (dialog as ComponentDialog?)?.onBackPressedDispatcher?.addCallback(this,onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edge-to-edge is enabled on the host activity, and the binding's root then handles system
        // bar insets using that activity's window.
        requireActivity().enableEdgeToEdge()
        binding.root.applySystemBarInsets(requireActivity().window)
        dialog?.window?.attributes?.windowAnimations = R.style.SignSdkFullScreenDialogAnimation
        binding.alreadyVerifiedTextBtn.setOnClickListener(VerifyMailClickListener(this,0))
        binding.verifyMailButton.setOnClickListener(VerifyMailClickListener(this,1))
        binding.verifyEmailLogout.setOnClickListener(VerifyMailClickListener(this,2))
        // A null email becomes an empty string both for the bold part and for the description.
        binding.verifyEmailNote.text = getStringOrDefault(repository.getCurrentUser()?.userProfile?.email,"").boldText(getString(R.string.zsign_sdk_verify_email_fragment_description,getStringOrDefault(repository.getCurrentUser()?.userProfile?.email,"")))
    }



    internal fun logoutUser() {
        signSDKUtil.clientCallback.logoutUser("", -1, object : ZSSDKLogoutListener {

        },)
    }



    companion object {
        const val TAG = "verifyMailTag"
        internal fun triggerVerification(
            fragment: ZSSDKVerifyMailDialogFragment,
        ) {
            // Requires the view binding to be initialized
            fragment.binding.apply {
                // When signCallback is not set, the safe call skips verification without any
                // message.
                fragment.signSDKUtil.signCallback?.verifyEmail()
            }
        }
    }


}
