/*
 * Builds the feedback screen, where the user writes feedback, attaches picked images and sends the
 * feedback. The screen reads the UI state from AppFeedbackViewModel and the current plan from
 * SettingsViewModel, and it adds picked attachments directly to the model's attachment list. Image
 * picking runs in two steps: a permission request runs first, and the content picker opens only
 * after the permission is granted. When the user sends, the feedback goes to the model's API call
 * together with the user's plan. A failed send offers a mail fallback through a dialog, and each
 * attachment appears as a row with a thumbnail, its name, its size and a delete icon.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.FullScreenLoader
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel
import com.zoho.android.documentscanner.viewmodels.FeedbackAttachment
import com.zoho.android.documentscanner.viewmodels.FeedbackUiState
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * composable - AppFeedbackView
 *
 * @param model AppFeedbackViewModel
 * @param navigateBack Function0<Unit>
 */
@Composable
internal fun appFeedbackView(
    navigateBack: () -> Unit, model: AppFeedbackViewModel = viewModel(), settingsViewModel: SettingsViewModel
) {
    val context = LocalContext.current
    // The State holder is passed down as it is, not unwrapped, so click handlers read the state's
    // value at click time and get the latest email and comment.
    val feedbackStateHolder = model.uiState.collectAsState()
    val feedbackState by feedbackStateHolder
    val currentPlanState = settingsViewModel.currentPlan.collectAsState()
    // This list belongs to the model and is shared with the screen content, so adding to it here
    // is visible to everything that reads model.feedbackAttachments.
    val imageUris = model.feedbackAttachments
    var totalSize = 0L
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // This is true once five or more attachments exist, and the picker callback below then ignores
    // the picked image, so the list stops at five.
    val canAddMore = (imageUris.size >= 5)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && !canAddMore) {
            // The size comes from the file descriptor's stat size and is null when the resolver
            // returns no descriptor; the use block closes the descriptor after the read.
            val fileSize = context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize }
            totalSize += fileSize ?: 0L
            imageUris.add(FeedbackAttachment(imageUri = uri, file = null, fileSize = fileSize))
        }
    }
    // On a grant, this opens the picker filtered to any image MIME type; on a denial, it shows a
    // short toast and opens nothing.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            launcher.launch("image/*")
        } else {
            Toast.makeText(context, R.string.permission_denied, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * content of this view
     * @param padding PaddingValues
     */
    Scaffold(topBar = {
        FeedbackTopBar(
            navigateBack,
            context,
            model,
            focusManager,
            feedbackStateHolder
        )
    }, content = { padding ->
        FeedbackScreenContent(
            scrollState,
            model,
            feedbackStateHolder,
            context,
            settingsViewModel,
            currentPlanState,
            launcher,
            permissionLauncher,
            imageUris
        )(padding)
    })
    // The loader is emitted after the Scaffold, so it draws over the whole screen while the model
    // reports that it is sending.
    if (feedbackState.showLoader) FullScreenLoader()
}

/**
 * The feedback page's top bar: back leaves the screen, send posts the feedback with the user's
 * plan. When the post fails the user is offered to send the same text by mail instead.
 */
@Composable
internal fun FeedbackTopBar(
    navigateBack: () -> Unit,
    context: Context,
    model: AppFeedbackViewModel,
    focusManager: FocusManager,
    feedbackState: State<FeedbackUiState>
) {
    // The plan falls back to "Free Plan" when the purchased plans are null or empty.
    // setSending(true) comes before the API call, and the completion callback clears it before it
    // handles the result, so the loader covers the whole request.
    SettingsTopBar(
        title = stringResource(R.string.feedback),
        content = {
            TextButton(onClick = {
                focusManager.clearFocus()
                val userPlan = SubscriptionManager.getInstance(context).userPurchasedPlans
                    ?.takeIf { it.isNotEmpty() } ?: "Free Plan"
                model.setSending(true)
                model.sendFeedbackViaApi(feedbackState.value.email, feedbackState.value.comment, userPlan) { isSuccessful ->
                    model.setSending(false)
                    onFeedbackSubmitted(isSuccessful, model, navigateBack, context, feedbackState)
                }
            }) {
                // This text label is the only content of the send button.
                Text(text = stringResource(R.string.send))
            }
        },
        onBackPressed = navigateBack
    )
}

/**
 * The state is reset before branching, so both paths start from cleared state. A sent feedback
 * shows a toast and leaves; a failed one shows a toast and asks whether to send the comment, read
 * once here, by mail.
 */
private fun onFeedbackSubmitted(
    isSuccessful: Boolean,
    model: AppFeedbackViewModel,
    onFeedbackReset: () -> Unit,
    context: Context,
    feedbackState: State<FeedbackUiState>
) {
    model.resetState()
    if (isSuccessful) {
        // Handler(Looper.getMainLooper()).post runs the toast task on the main thread whatever
        // thread the callback came from; code 0 is used on success and code 1 on failure.
        Handler(Looper.getMainLooper()).post(AppTaskRunnable(context, 0))
        // The given callback leaves the screen only on success; on failure the user stays here
        // until the dialog is answered.
        onFeedbackReset()
    } else {
        Handler(Looper.getMainLooper()).post(AppTaskRunnable(context, 1))
        val commentEt = feedbackState.value.comment
        val dialog = AlertDialog.Builder(context)
            .setMessage(R.string.feedback_confirm_content)
            .setTitle(R.string.feedback_confirm_title)
            .setPositiveButton(R.string.yes, FeedbackSendListener(context, commentEt, model, onFeedbackReset))
            .setNegativeButton(R.string.no, null)
            .create()
        // The show listener must be set before show() so the colour listener runs once the
        // dialog's buttons exist.
        dialog.setOnShowListener(DialogColorListener(dialog, context, 1))
        dialog.show()
    }
}

/**
 * Shows one attachment as a row with a thumbnail, a name and size column and a delete icon,
 * followed by a divider. The delete lambda is supplied by the caller, which decides how the
 * attachment is removed.
 */
@Composable
internal fun FeedbackAttachmentItem(
    feedbackAttachment: FeedbackAttachment, deleteAttachment: (() -> Unit)
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.padding_small))
    ) {
        // The three references name the thumbnail, the text column and the delete icon, and they
        // link the views together horizontally.
        val (image, details, delete) = createRefs()
        Card(
            modifier = Modifier.constrainAs(image) {
                start.linkTo(parent.start)
            },
            shape = RoundedCornerShape(0),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            elevation = CardDefaults.cardElevation()
        ) {
            AsyncImage(
                model = feedbackAttachment.imageUri,
                contentDescription = "FeedbackAttachment Image",
                modifier = Modifier.size(dimensionResource(R.dimen.attachment_thumbnail_size))
            )
        }
        Column(
            modifier = Modifier
                .constrainAs(details) {
                    // The column stretches between the thumbnail and the delete icon, so a long
                    // file name is cut with an ellipsis rather than pushing the icon off the row.
                    start.linkTo(image.end)
                    end.linkTo(delete.start)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = dimensionResource(R.dimen.padding_small)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))
        ) {
            // imageUri must be non-null here, because the !! throws otherwise; attachments added
            // by the picker always set it.
            Text(
                text = StorageUtils.getInstance().getFileName(feedbackAttachment.imageUri!!).toString(),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.getContentColor(),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // size in MB, rounded up to two decimals
            val size = feedbackAttachment.fileSize?.toDouble()?.div(1048576)
            // The size is shown in mebibytes rounded upward. For example, 1,500,000 bytes /
            // 1048576 = 1.4305..., which CEILING rounds to "1.44 MB". A null fileSize becomes 0.0
            // and shows as "0 MB".
            val formatter = DecimalFormat("#.##")
            formatter.roundingMode = RoundingMode.CEILING
            Text(
                text = formatter.format(size ?: 0.0) + " MB",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.getContentColor(),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize
            )
        }
        Image(
            imageVector = Icons.Default.Delete,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(delete) {
                    // Linking both the top and the bottom to the parent centres the icon
                    // vertically beside the taller thumbnail.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable { deleteAttachment() },
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getContentColor())
        )
    }
    // The divider is emitted after the ConstraintLayout into the caller's layout, so it separates
    // this row from the next one.
    HorizontalDivider()
}

/**
 * Shows a label and value pair, with the title box taking one third of the row width and the bold
 * value taking two thirds.
 */
@Composable
fun detailRow(title: String, value: String) {
    Row {
        Box(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                color = MaterialTheme.colorScheme.getContentColor(),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                overflow = TextOverflow.Ellipsis
            )
            // The separator is aligned to the end of the title box, so separators line up in one
            // column across stacked rows regardless of title length.
            Text(
                text = stringResource(R.string.label_separator),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = dimensionResource(R.dimen.padding_small)),
                color = MaterialTheme.colorScheme.getContentColor(),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize
            )
        }
        Text(
            text = value,
            modifier = Modifier.weight(2f),
            color = MaterialTheme.colorScheme.getContentColor(),
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis
        )
    }
}
