/*
 * When the dialog button is clicked, builds a feedback email intent and opens the system chooser
 * for it. The body joins the user's text with device info, app version and purchased plans.
 * Attachments come from the optional log file, exposed through a FileProvider, plus the view
 * model's non-hint attachment URIs. The attachment count decides between the single and multiple
 * send actions, and onSent runs once the chooser has been started.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel
import androidx.core.content.FileProvider
import java.io.File

internal class FeedbackSendListener(
    val context: Context,
    val feedbackText: String,
    val viewModel: AppFeedbackViewModel,
    val onSent: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        // The parts after the blank lines are appended with no separator between them. A null or
        // empty plan value becomes "Free Plan".
        var finalFeedback = StringBuffer()
            .append(feedbackText).append("\n\n\n")
            .append(AppFeedbackViewModel.deviceInfo).append(viewModel.appVersionText)
            .append(
                SubscriptionManager.getInstance(DocScanApplication.context).userPurchasedPlans
                    ?.takeIf { it.isNotEmpty() } ?: "Free Plan"
            )
        val uris = arrayListOf<Uri>()
        if (viewModel.uiState.value.attachLogs) {
            // The authority must match a provider declared for the app, and getUriForFile throws
            // if the file lies outside that provider's configured paths. A null mLogUri or path
            // also throws here.
            uris.add(
                FileProvider.getUriForFile(
                    context,
                    "com.zoho.android.documentscanner.provider",
                    File(viewModel.mLogUri!!.path!!)
                )
            )
        }
        for (attachment in viewModel.feedbackAttachments) {
            if (attachment.isHint) continue
            attachment.imageUri?.let { uris.add(it) }
        }
        // Two or more URIs need ACTION_SEND_MULTIPLE, while zero or one uses ACTION_SEND.
        val intent = if (uris.size > 1) {
            Intent(Intent.ACTION_SEND_MULTIPLE)
        } else {
            Intent(Intent.ACTION_SEND)
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, "Translate-Android Feedback")
        intent.putExtra(Intent.EXTRA_TEXT, finalFeedback.toString())
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
        intent.setType("message/rfc822")
        // Lets the chosen app read the content URIs attached below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (uris.size > 0) {
            if (uris.size == 1) {
                intent.putExtra(Intent.EXTRA_STREAM, uris[0])
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, uris)
            }
        }
        context.startActivity(Intent.createChooser(intent, "Send to "))
        // Runs as soon as the chooser opens, not after a message is actually sent.
        onSent()
    }

}
