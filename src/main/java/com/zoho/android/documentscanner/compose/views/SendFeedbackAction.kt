/*
 * Handles a feedback send request. With no connectivity it shows a short toast and stops.
 * Otherwise it calls enableLogs, calls b(8, true, true) on the navigator, checks the email held in
 * the feedback UI state, and passes a flag and message to a SettingsScreenContent built from the
 * same view models and states.
 */
package com.zoho.android.documentscanner.compose.views

import N0.k0_2
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsScreenContent
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel
import com.zoho.android.documentscanner.viewmodels.FeedbackUiState
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

class SendFeedbackAction(
    private val context: Context,
    private val feedbackViewModel: AppFeedbackViewModel,
    private val navigator: i1.m,
    private val feedbackState: k0_2,
    private val isSending: k0_2,
    private val settingsViewModel: SettingsViewModel,
    private val onSent: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val context = context

        // Returning here means neither enableLogs nor the navigator call runs while offline.
        if (!InternetStateReceiver.isConnected(context)) {
            Toast.makeText(
                context,
                R.string.internet_connectivity_error_message,
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        // These two calls come before the email check, so they run even when the email is then
        // rejected.
        feedbackViewModel.enableLogs()
        (navigator as i1.s_2).b(8, true, true)

        val emailId = (feedbackState.value as FeedbackUiState).email
        val feedbackContentValidator = SettingsScreenContent(
            feedbackViewModel,
            context,
            settingsViewModel,
            feedbackState,
            isSending,
            onSent
        )

        when {
            // TextUtils.isEmpty is true for null and for an empty string, so the matcher never
            // receives null. A value of three spaces is not empty, so it falls through to the
            // pattern check and gets the invalid-email message.
            TextUtils.isEmpty(emailId) ->
            {
                feedbackContentValidator.invoke(false, context.getString(R.string.feedback_email_id_error))
            }
            !Patterns.EMAIL_ADDRESS.matcher(emailId).matches() ->
            {
                feedbackContentValidator.invoke(false, context.getString(R.string.feedback_invalid_email_id_error))
            }
            else -> feedbackContentValidator.invoke(true, "")
        }
    }
}
