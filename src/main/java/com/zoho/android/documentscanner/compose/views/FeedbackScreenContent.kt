/*
 * Builds the app feedback form inside a padded, vertically scrolling column. The form has a
 * comment field, an attach-logs switch with a link that opens the log, an email field, a block of
 * device, version and plan details, and a row that adds image attachments, which are listed
 * beneath it. Everything shown is read from the feedback State, and edits go back through
 * AppFeedbackInputHandler to view-model setters, so the view model owns the form state and the
 * screen only re-reads it when it recomposes. Attachments live in a SnapshotStateList owned by the
 * caller: the add button goes through a permission check to one of two launchers, and each item's
 * remove action edits that list directly. The instance is built with the launchers and state
 * already created, then invoked with the scaffold's padding.
 */
package com.zoho.android.documentscanner.compose.views

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.elements.SourceTextField2
import com.zoho.android.documentscanner.compose.ui.theme.dividerColor
import com.zoho.android.documentscanner.compose.ui.theme.textColor
import com.zoho.android.documentscanner.compose.views.settings.SettingsItem
import com.zoho.android.documentscanner.compose.views.settings.SettingsSectionHeader
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel
import com.zoho.android.documentscanner.viewmodels.FeedbackAttachment
import com.zoho.android.documentscanner.viewmodels.FeedbackUiState
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import java.io.File

/**
 * Scaffold content of the app feedback screen ([mode] 0). The settings-screen feedback section of
 * another version (mode 1) is not built: this version's settings list has no feedback section.
 */
internal class FeedbackScreenContent private constructor(
    private val mode: Int,
    private val scrollStateOrFirstDefault: Any?,
    private val context: Context,
    private val viewModelOrFirstText: Any?,
    private val settingsViewModelOrSecondText: Any?,
    private val cameraLauncherOrHost: Any?,
    private val fallbackExceptionLauncherOrSecondDefault: Any?,
    private val feedbackStateOrFirstValue: State<*>,
    private val attachmentsOrSharedState: Any?,
    private val premiumPlanOrSecondValue: State<*>,
) {
    /**
     * The only public way to build the content. It stores each argument in the matching loosely
     * typed field and fixes mode to 0, which is what lets invoke cast those fields back to their
     * concrete types.
     */
    constructor(
        scrollState: ScrollState,
        viewModel: AppFeedbackViewModel,
        feedbackState: State<*>,
        context: Context,
        settingsViewModel: SettingsViewModel,
        premiumPlan: State<*>,
        cameraLauncher: ActivityResultLauncher<*>,
        fallbackExceptionLauncher: ActivityResultLauncher<*>,
        attachments: SnapshotStateList<FeedbackAttachment>,
    ) : this(
        mode = 0,
        scrollStateOrFirstDefault = scrollState,
        context = context,
        viewModelOrFirstText = viewModel,
        settingsViewModelOrSecondText = settingsViewModel,
        cameraLauncherOrHost = cameraLauncher,
        fallbackExceptionLauncherOrSecondDefault = fallbackExceptionLauncher,
        feedbackStateOrFirstValue = feedbackState,
        attachmentsOrSharedState = attachments,
        premiumPlanOrSecondValue = premiumPlan,
    )

    /**
     * As an operator invoke, an instance can be called as content(paddingValues) wherever a
     * composable taking PaddingValues is expected. The suppression covers the generic casts of the
     * launchers and the list, which are erased at runtime and so are never checked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the app feedback constructor is left, so mode is always 0.
        when (mode) {
            0 -> {
                // Each cast throws ClassCastException if the field holds another type; the public
                // constructor fills every field with the type cast here.
                val scrollState = scrollStateOrFirstDefault as ScrollState
                val feedbackState = feedbackStateOrFirstValue
                val viewModel = viewModelOrFirstText as AppFeedbackViewModel
                val settingsViewModel = settingsViewModelOrSecondText as SettingsViewModel
                val cameraLauncher = cameraLauncherOrHost as ActivityResultLauncher<String>
                val fallbackExceptionLauncher = fallbackExceptionLauncherOrSecondDefault as ActivityResultLauncher<String>
                val attachments = attachmentsOrSharedState as SnapshotStateList<FeedbackAttachment>
                // The scaffold padding goes on an outer Box, so the scrolling column sits inside
                // the insets rather than scrolling under them.
                Box(modifier = Modifier.padding(paddingValues)) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(horizontal = dimensionResource(2131166364))
                    ) {
                        // Each read of feedbackState.value during composition subscribes this
                        // scope, so a new FeedbackUiState redraws the text, error flag and error
                        // message together. The handler is remembered per viewModel, so the same
                        // callback survives recompositions. It is typed (Any?) -> Unit and cast to
                        // (String) -> Unit, which passes because function types are erased; it
                        // works only because kind 0 casts its argument back to String.
                        SourceTextField2(
                            (feedbackState.value as FeedbackUiState).comment,
                            stringResource(R.string.describe_the_issue),
                            TextStyle(color = MaterialTheme.colorScheme.textColor, fontSize = 16.sp),
                            remember(viewModel) { AppFeedbackInputHandler(viewModel, 0) } as (String) -> Unit,
                            singleLine = true,
                            isError = (feedbackState.value as FeedbackUiState).hasError,
                            errorText = (feedbackState.value as FeedbackUiState).errorMessage,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(2131166364)),
                        )
                        HorizontalDivider()
                        Box(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(2131166364))
                        ) {
                            // The label and link stack at the start of the Box, while the switch
                            // is aligned to the end of the same Box.
                            Column(modifier = Modifier.align(Alignment.CenterStart)) {
                                Text(
                                    text = stringResource(2131952176),
                                    color = MaterialTheme.colorScheme.textColor,
                                    fontSize = 16f.sp,
                                    textAlign = TextAlign.Center,
                                )
                                // The click lambda is remembered under viewModel and context, so
                                // recomposition reuses it. It reads mLogUri only when tapped, so a
                                // log created after composition is still found.
                                val onLinkClick: () -> Unit = remember(viewModel, context) {
                                    { openFeedbackLog(viewModel, context) }
                                }
                                Text(
                                    text = stringResource(2131951620),
                                    modifier = Modifier.clickable(onClick = onLinkClick),
                                    color = colorResource(2131099788),
                                    fontSize = 14f.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                            // The checked value comes only from attachLogs in the state, not from
                            // the switch itself. Flipping the switch calls kind 1 of the handler,
                            // and the thumb follows whatever attachLogs the view model then
                            // publishes.
                            Switch(
                                checked = (feedbackState.value as FeedbackUiState).attachLogs,
                                onCheckedChange = remember(viewModel) {
                                    AppFeedbackInputHandler(viewModel, 1)
                                } as (Boolean) -> Unit,
                                modifier = Modifier.align(Alignment.CenterEnd),
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = MaterialTheme.colorScheme.tertiary,
                                    checkedTrackColor = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f),
                                    uncheckedThumbColor = colorResource(2131100938),
                                    uncheckedTrackColor = colorResource(2131100938).copy(alpha = 0.3f),
                                    uncheckedBorderColor = Color.Transparent,
                                ),
                            )
                        }
                        HorizontalDivider()
                        // The email field uses handler kind 2, which forwards the text to
                        // setEmail. Unlike the comment field, it passes no error flag or message.
                        SourceTextField2(
                            (feedbackState.value as FeedbackUiState).email,
                            stringResource(R.string.your_email),
                            TextStyle(color = MaterialTheme.colorScheme.textColor, fontSize = 16.sp),
                            remember(viewModel) { AppFeedbackInputHandler(viewModel, 2) } as (String) -> Unit,
                            minLines = 3,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(2131166364)),
                        )
                        HorizontalDivider()
                        Text(
                            text = stringResource(2131951630),
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = MaterialTheme.colorScheme.textColor,
                            fontSize = 16.sp,
                        )
                        // A read-only block: each detailRow call is given a label and an already
                        // formatted value string.
                        Column(modifier = Modifier.padding(vertical = dimensionResource(2131166364))) {
                            detailRow(stringResource(2131952006), AppFeedbackViewModel.deviceInfo)
                            detailRow(stringResource(R.string.network_app_version), viewModel.appVersionText)
                            // With no plan and isPremiumUser() false, the row shows the string
                            // resource. A non-null plan, or a premium user with a null plan, shows
                            // "Premium Plan". The plan state is read here, so a plan that arrives
                            // later changes the row on the next recomposition.
                            detailRow(
                                stringResource(2131952736),
                                if (premiumPlanOrSecondValue.value as PaidPlanDetails? == null &&
                                    !settingsViewModel.isPremiumUser()
                                ) {
                                    stringResource(2131952242)
                                } else {
                                    "Premium Plan"
                                },
                            )
                        }
                        HorizontalDivider()
                        Box(modifier = Modifier.fillMaxWidth()) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterStart)
                                    .padding(vertical = 16.dp),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = stringResource(2131951772),
                                    color = MaterialTheme.colorScheme.textColor,
                                    fontSize = 16.sp,
                                )
                                // The add action is remembered under its three inputs.
                                // cameraLauncher is passed in the picker role and
                                // fallbackExceptionLauncher in the permission role, so the caller
                                // must register each launcher for that role.
                                val onAddAttachment: () -> Unit = remember(context, cameraLauncher, fallbackExceptionLauncher) {
                                    { addFeedbackAttachment(context, cameraLauncher, fallbackExceptionLauncher) }
                                }
                                Image(
                                    painter = painterResource(2131231499),
                                    contentDescription = "",
                                    modifier = Modifier.clickable(onClick = onAddAttachment),
                                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.textColor),
                                )
                            }
                        }
                        Column {
                            // Iterating the SnapshotStateList inside composition subscribes to it,
                            // so adding or removing an attachment recomposes this column.
                            for (attachment in attachments) {
                                // The remove callback is remembered per list and attachment.
                                // remove drops the first element equal to attachment, so if two
                                // equal entries exist, one tap removes only one of them. The
                                // trailing Unit makes the lambda return Unit instead of remove's
                                // Boolean.
                                FeedbackAttachmentItem(
                                    attachment,
                                    remember(attachments, attachment) {
                                        { attachments.remove(attachment); Unit }
                                    },
                                )
                            }
                        }
                    }
                }
            }

        }
    }
}

/** The feedback form's input handlers: 0 the comment, 1 the attach-logs switch, 2 the email. */
internal class AppFeedbackInputHandler(private val viewModel: AppFeedbackViewModel, private val kind: Int) : (Any?) -> Unit {
    /**
     * The value is cast according to kind, so passing the wrong type for a kind fails with
     * ClassCastException. Any kind other than 0 or 1 is handled as the email.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Typing in the comment clears the error shown under it.
            0 -> viewModel.setDescription(value as String, false)
            // Switching on calls enableLogs and switching off calls resetState. The switch's
            // checked value then comes from whatever state the view model publishes after these
            // calls.
            1 -> if (value as Boolean) viewModel.enableLogs() else viewModel.resetState()
            else -> viewModel.setEmail(value as String)
        }
    }
}

/** Opens the diagnostics log that the logs switch attaches, through the app's file provider. */
private fun openFeedbackLog(viewModel: AppFeedbackViewModel, context: Context) {
    // Returns without doing anything when there is no log URI or the URI has no path, so tapping
    // the link before a log exists does nothing.
    val logPath = viewModel.mLogUri?.path ?: return
    // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
    // provider declares. The authority string must match the provider registered in the manifest.
    val uri = FileProvider.getUriForFile(context, "com.zoho.android.documentscanner.provider", File(logPath))
    // The read grant lets the receiving app open the content URI without holding a storage
    // permission. If no installed app handles text/plain, startActivity throws
    // ActivityNotFoundException.
    context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
}

/**
 * Opens the image picker when the app may read images; otherwise asks for the permission, whose
 * launcher opens the picker once it is granted.
 */
private fun addFeedbackAttachment(context: Context, pickerLauncher: ActivityResultLauncher<String>, permissionLauncher: ActivityResultLauncher<String>) {
    // From API 33 (TIRAMISU), Android grants image access through READ_MEDIA_IMAGES, so that
    // permission is checked there; below that level, READ_EXTERNAL_STORAGE covers reading images.
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        pickerLauncher.launch("image/*")
    } else {
        // The permission launcher is given the same permission name that was just checked, so the
        // request matches the check that failed.
        permissionLauncher.launch(permission)
    }
}
