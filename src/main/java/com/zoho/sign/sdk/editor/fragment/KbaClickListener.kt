/*
 * Dispatches clicks in the KBA authentication screen to fragment actions by the action code given
 * at construction. Codes 1 and 5 both submit personal details, and any code outside 0 to 6 opens
 * the info sheet.
 */
package com.zoho.sign.sdk.editor.fragment

import android.view.View
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showNoNetworkToast

internal class KbaClickListener(
    private val fragment: ZSSDKKBAAuthenticationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.closeFragment()
            1 -> fragment.submitPersonalDetails()
            2 -> fragment.moveToPreviousQuestion()
            3 -> fragment.moveToNextQuestion()
            4 -> {
                // Before answers are submitted, the session timer is cancelled, its paused time is
                // reset to 0 and the reference is cleared, so no earlier timer outlives the
                // submission. When offline, only a toast is shown.
                if (isNetworkAvailable()) {
                    fragment.viewModel.sessionTimer?.cancel()
                    fragment.viewModel.lastPausedMilliSecond = 0
                    fragment.viewModel.sessionTimer = null
                    fragment.viewModel.submitKBAAnswers(fragment.viewModel.isChallenge)
                } else {
                    fragment.requireContext().showNoNetworkToast()
                }
            }

            5 -> fragment.submitPersonalDetails()
            6 -> fragment.navigateBack()
            else -> fragment.showInfoBottomSheet()
        }
    }
}
