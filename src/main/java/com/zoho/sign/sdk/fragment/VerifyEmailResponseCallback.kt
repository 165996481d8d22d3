package com.zoho.sign.sdk.fragment

import androidx.core.view.isVisible
import com.zoho.sign.sdk.databinding.FragmentZsSdkVerifyEmailBinding
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback

/**
 * A custom implementation of [ZSSDKResponseCallback] for handling API responses
 * during the email verification process.
 *
 * This callback is used to manage the UI state of the verification flow—such as
 * updating the progress bar, enabling or disabling the verify button, and
 * notifying the hosting fragment of success or failure events.
 *
 * On successful verification, the [dismiss] method of the host fragment is called.
 * On failure, the listener is notified.
 *
 * @param binding Binding reference to the email verification UI components.
 * @param fragment Reference to the hosting dialog fragment to dismiss/control.
 */
class VerifyEmailResponseCallback internal constructor
    (
    private val binding: FragmentZsSdkVerifyEmailBinding,
    private val fragment: ZSSDKVerifyMailDialogFragment
) : ZSSDKResponseCallback<String> {

    /**
     * Called while a response is being processed.
     *
     * Disables the verify button and shows a loading spinner to indicate
     * an ongoing process.
     *
     * @param loadingMessage A message describing the loading state (unused in UI).
     */
    override fun onLoadingMessage(loadingMessage: String) {
        // The button stays disabled until onFailure enables it again, so repeated taps can't start
        // a second request while one is pending.
        binding.verifyMailButton.isEnabled = false
        binding.progressBar.isVisible = true
    }

    /**
     * Called upon a successful response.
     *
     * Hides the loading indicator, notifies the `listener` and invokes the
     * fragment's `dismiss()` method to close the verification dialog.
     *
     * @param data Response data (unused).
     * @param message Response message (unused).
     */
    override fun onResponse(data: String?, message: String) {
        // The button isn't re-enabled on success because the dialog is dismissed right after.
        binding.progressBar.isVisible = false
        fragment.listener?.invoke(true)
        fragment.dismiss()
    }

    /**
     * Called when the response fails.
     *
     * Re-enables the verify button, hides the loading indicator,
     * notifies the `listener` and optionally triggers a user logout.
     *
     * @param exception The exception encapsulating error details and logout flag.
     */
    override fun onFailure(exception: ZSSDKFailureException) {
        binding.verifyMailButton.isEnabled = true
        binding.progressBar.isVisible = false
        fragment.listener?.invoke(false)
        // The UI is restored and the listener notified before any logout, so logout runs after the
        // failure is reported.
        if (exception.haveToLogout) {
            fragment.logoutUser()
            return
        }
    }
}
