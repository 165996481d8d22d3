/*
 * Builds the settings screen in Compose: SettingsView collects the view model's ui state, mirrors
 * its loader flag to the progress dialog and draws AppSettings inside SettingsTheme. AppSettings
 * reads preferences, subscription data and two database-backed values, and lays out one
 * SettingsItem row per option. Most rows report a tap only through
 * settingsViewModel.onSettingsClick; the business card row starts its activity directly instead.
 * SettingsView watches settingsUiState.settingsClickListener, clears it, and passes it to
 * handleSettingsClick, which opens a purchase flow, navigates to a screen or starts e-signing.
 * SettingsItem, SettingsItemWithSwitch and SettingsSectionHeader are the shared row and header
 * layouts used by the sections.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BusinessCardLanguageListActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.NavScreens
import com.zoho.android.documentscanner.compose.ui.theme.SettingsTheme
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.compose.ui.theme.getIconColor
import com.zoho.android.documentscanner.compose.views.createPurchaseIntent
import com.zoho.android.documentscanner.database.utils.BusinessCardLanguageHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsAction
import com.zoho.android.documentscanner.viewmodels.SettingsClickListener
import com.zoho.android.documentscanner.viewmodels.SettingsUiState
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the main list of settings rows from the ui state plus values read here from preferences,
 * the subscription manager and the database; subtitles that are still null render as title-only
 * rows.
 */
@Composable
fun AppSettings(
    settingsUiState: SettingsUiState,
    settingsViewModel: SettingsViewModel,
    isGuestUser: Boolean,
    activity: AppCompatActivity
) {
    val mContext = LocalContext.current
    val subscriptionManager = SubscriptionManager.getInstance(mContext)
    // Preferences are read directly during composition, not observed, so the storage, filter and
    // sign-count subtitles only change when something else makes this composable recompose.
    val appPreferences = AppPreferences(mContext)
    // Observe the state for selected cloud services
    val selectedCloudServices by settingsViewModel.getSelectedCloudServices()
        .collectAsState(initial = null)

    // Both start as null, so their rows show no subtitle until the effects below fill them in.
    var eSignTotalLimit by remember { mutableStateOf<String?>(null) }
    var selectedBusinessCardLanguage by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so it runs once when the composable enters composition; the metadata lookup
    // is moved to the IO dispatcher, and a missing feature leaves the limit null and hides the
    // sign subtitle.
    LaunchedEffect(Unit) {
        val feature = withContext(Dispatchers.IO) {
            FeatureMetaDataHelper.getFeatureMetaData("com.zoho.scanner.document.sign")
        }
        eSignTotalLimit = feature?.totalLimit
    }
    // Default languages are populated before the selected one is queried, in that order on the IO
    // dispatcher; a null database or no selection leaves the subtitle null. It is not re-run while
    // this stays composed, so a selection changed in the language activity shows only after
    // re-entering composition.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            BusinessCardLanguageHelper.populateDefaultLanguages(mContext)
            val database = DocScannerDatabase.getOrCreateInstance()
            val dao = database?.getBusinessCardLanguageDao()
            val language = dao?.getSelectedLanguage()
            selectedBusinessCardLanguage = language?.languageName
        }
    }

    val ocrLanguageToDisplay = settingsUiState.ocrLanguage
    val ocrLanguageStringToDisplay = ocrLanguageToDisplay?.languageName
    val translateLanguage = settingsUiState.translateLanguage
    val translateLanguageToDisplay = translateLanguage?.languageName
    // Combines the stored signed count with the loaded limit, e.g. count 3 and limit "10" give
    // "Sign Limit: 3/10"; no limit means no subtitle.
    val signLimitSubtitle = if (eSignTotalLimit != null) {
        "Sign Limit: ${appPreferences.getSignedDocumentsCount()}/$eSignTotalLimit"
    } else null

    // A missing feature counts as disabled, which makes the e-sign row show the premium badge; the
    // row's click re-reads the feature at tap time rather than using this value.
    val signDocumentFeature = subscriptionManager.getSignDocumentsFeature()
    val isSignFeatureEnabled = signDocumentFeature?.featureEnabled ?: false

    // The switch preference false selects the file management title, true selects the app storage
    // label.
    val storageText = if (!appPreferences.getSwitchExternalStorage()) {
        stringResource(id = R.string.saf_file_management_title)
    } else {
        stringResource(id = R.string.label_app_storage)
    }

    // Maps the stored filter code to its label; codes 9 and 11 share the magic color label, and
    // any other code gives an empty string, which is non-null and so still renders an empty
    // subtitle line.
    val defaultFilterSubtitle = when (appPreferences.getDefaultImageFilter()) {
        1 -> stringResource(id = R.string.label_filter_original)
        2 -> stringResource(id = R.string.label_filter_gray)
        3 -> stringResource(id = R.string.label_filter_black_and_white_binary)
        14 -> stringResource(id = R.string.label_filter_whiteboard)
        24 -> stringResource(id = R.string.label_filter_color)
        9, 11 -> stringResource(id = R.string.label_filter_magic_color)
        10 -> stringResource(id = R.string.label_filter_squeeze_light)
        12 -> stringResource(id = R.string.label_filter_lighten)
        else -> ""
    }

    // OCR Language Section
    SettingsItem(
        title = stringResource(id = R.string.label_settings_text_recognition),
        subtitle = ocrLanguageStringToDisplay,
        iconRes = R.drawable.ic_script,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.TEXT_RECOGNITION)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    // Unlike the other rows, this one skips the view model and its click handling entirely, so no
    // purchase check or loader applies to it.
    SettingsItem(
        title = stringResource(id = R.string.file_scanner_pack_label_business_card),
        subtitle = selectedBusinessCardLanguage,
        iconRes = R.drawable.ic_business_card,
        onClick = {
            mContext.startActivity(Intent(mContext, BusinessCardLanguageListActivity::class.java))
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )
    SettingsItem(
        title = stringResource(id = R.string.text_translate_langauage_select),
        subtitle = translateLanguageToDisplay,
        iconRes = R.drawable.ic_language,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.TRANSLATE)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    // Cloud Service Section
    SettingsItem(
        title = stringResource(id = R.string.label_settings_title_cloud),
        subtitle = selectedCloudServices,
        iconRes = R.drawable.ic_cloud_service,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.CLOUD_SERVICES)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )
    SettingsItem(
        title = stringResource(id = R.string.nav_drawer_workflow),
        iconRes = R.drawable.ic_workflow_settings,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.WORKFLOW)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    SettingsItem(
        title = stringResource(id = R.string.text_share_options),
        iconRes = R.drawable.ic_share_settings_icon,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.SHARE_OPTIONS)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    SettingsItem(
        title = stringResource(id = R.string.label_privacy_security),
        iconRes = R.drawable.ic_privacy_settings,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.PRIVACY_SECURITY)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    // Sign Document Feature Section
    SettingsItem(
        title = stringResource(id = R.string.text_esignature_title),
        subtitle = signLimitSubtitle,
        iconRes = R.drawable.ic_esign_settings_icon,
        onClick = {
            settingsViewModel.onSettingsClick(
                SettingsAction.E_SIGN,
                subscriptionManager.getSignDocumentsFeature()?.featureEnabled ?: false
            )
        },
        enabled = isSignFeatureEnabled,
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    SettingsItem(
        title = stringResource(id = R.string.title_storage),
        subtitle = storageText,
        iconRes = R.drawable.ic_outline_storage,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.STORAGE)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    SettingsItem(
        title = stringResource(id = R.string.title_default_filter),
        subtitle = defaultFilterSubtitle,
        iconRes = R.drawable.ic_filters,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.DEFAULT_FILTER)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    SettingsItem(
        title = stringResource(id = R.string.name_template),
        iconRes = R.drawable.ic_more_file_rename,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.NAME_TEMPLATE)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )

    SettingsItem(
        title = stringResource(id = R.string.email_template),
        iconRes = R.drawable.ic_actionmail,
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.EMAIL_TEMPLATE)
        },
        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
    )
    // Closes the main group before the support rows.
    HorizontalDivider(color = MaterialTheme.colorScheme.getDividerColor())

    SupportSection(settingsViewModel)
}

/**
 * Upgrade row with no icon and a divider beneath; the caller decides what the tap does.
 */
@Composable
fun SettingsButtonItem(
    onClick:()->Unit
) {
    SettingsItem(
        title = stringResource(id = R.string.title_upgrade_to_pro),
        onClick = onClick
    )
    HorizontalDivider(color = MaterialTheme.colorScheme.getDividerColor())
}

/**
 * Shared row layout: an optional icon at the start, the title and subtitle column padded past it,
 * and a premium badge at the end when enabled is false. enabled only controls the badge; the row
 * stays clickable either way, so locked features still reach onClick.
 */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String? = null,
    iconRes: Int? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconColorFilter: ColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor()),
    startPadding: Dp? = null
) {
    // clickable comes before padding, so the touch area and ripple include the vertical padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = dimensionResource(id = R.dimen.settings_item_vertical_padding))
    ) {
        // Without an icon nothing is drawn here, but the text column still uses the same start
        // padding, keeping titles aligned with rows that have icons.
        if (iconRes != null) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        start = dimensionResource(id = R.dimen.settings_icon_start_padding),
                        top = 3.dp
                    )
                    .size(dimensionResource(id = R.dimen.settings_icon_size)),
                colorFilter = iconColorFilter
            )
        }

        // Title/Subtitle
        Column(
            modifier = Modifier
                .padding(start = startPadding ?: dimensionResource(id = R.dimen.settings_item_start_padding))
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center
        ) {
            // Title is unbounded in lines, unlike the subtitle below it.
            Text(
                text = title,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.getContentColor(),
                fontSize = 16.sp
            )

            // A null subtitle drops the second line entirely; a non-null one is cut to a single
            // line with an ellipsis.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier,
                    color = colorResource(id = R.color.settings_subtitle_text),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // Premium badge while the feature is not unlocked
        if (!enabled) {
            // Drawn at the end edge over the same Box, so a long subtitle can run under it.
            Image(
                painter = painterResource(id = R.drawable.ic_premium),
                contentDescription = "Premium icon",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.CenterEnd)
            )
        }
    }
    // A 1dp gap follows every row, outside its clickable area.
    Spacer(modifier = Modifier.height(1.dp))
}

/**
 * Row with a trailing switch; checkedState is supplied by the caller and the switch only calls
 * onCheckedChanged, so it shows a new position only once the caller passes the new state back.
 * enabled affects only the switch, not the texts.
 */
@Composable
fun SettingsItemWithSwitch(
    title: String,
    subtitle: String?,
    enabled: Boolean = true,
    checkedState: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(id = R.dimen.settings_item_start_padding))
            .padding(vertical = dimensionResource(id = R.dimen.settings_switch_vertical_padding))
    ) {
        // subtitleRef is created even when no subtitle is drawn; an unused reference has no effect
        // on layout.
        val (titleRef, subtitleRef, switch) = createRefs()

        Switch(
            checked = checkedState,
            onCheckedChange = { onCheckedChanged(it) },
            modifier = Modifier
                .constrainAs(switch) {
                    // The switch is constrained only horizontally, so vertically it sits at the
                    // top of the layout and the title is centred against it.
                    end.linkTo(parent.end)
                }
                .padding(end = 10.dp),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.primary,
                checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                uncheckedThumbColor = colorResource(id = R.color.switch_unchecked_color),
                uncheckedTrackColor = colorResource(id = R.color.switch_unchecked_color).copy(alpha = 0.3f),
                uncheckedBorderColor = Color.Transparent
            )
        )

        // Title fills the space left of the switch
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                // Ending at the switch's start keeps the title from running under the switch.
                end.linkTo(switch.start)
                top.linkTo(switch.top)
                bottom.linkTo(switch.bottom)
                // Lets the title take exactly the width between the parent start and the switch,
                // so long titles wrap instead of overlapping.
                width = Dimension.fillToConstraints
            },
            color = MaterialTheme.colorScheme.getContentColor(),
            fontSize = 16.sp
        )

        // Subtitle sits below the title, in the space left of the switch
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(subtitleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(switch.start)
                    // Anchored under the title rather than the switch, so a wrapped title pushes
                    // the subtitle down.
                    top.linkTo(titleRef.bottom)
                    width = Dimension.fillToConstraints
                },
                color = colorResource(id = R.color.settings_subtitle_text),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Section title in the primary color with a top gap; the default start padding matches the rows'
 * text padding so the header lines up with row titles.
 */
@Composable
fun SettingsSectionHeader(
    title: String,
    startPadding: Dp = dimensionResource(id = R.dimen.settings_item_start_padding)
) {
    Column(
        modifier = Modifier.padding(start = startPadding)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp
        )
    }
}

/**
 * Entry composable for the settings screen: collects state, wires the purchase launcher and click
 * handling, and draws the content inside SettingsTheme.
 */
@Composable
fun SettingsView(
    settingsViewModel: SettingsViewModel,
    appPreferences: AppPreferences,
    toggleProgressDialog: (Boolean) -> Unit,
    navigateTo: (NavScreens) -> Unit,
    activity: AppCompatActivity
) {
    val mContext = LocalContext.current
    val subscriptionManager = SubscriptionManager.getInstance(mContext)

    // Collected as Compose state, so any new ui state recomposes this screen and re-runs the keyed
    // effects below when their keys change.
    val settingsUiState by settingsViewModel.settingsUiState.collectAsState()
    val isGuest = appPreferences.isGuestUser()

    // Keyed on the flag, so the dialog is toggled on first composition and on each change of
    // showLoader.
    LaunchedEffect(settingsUiState.showLoader) {
        toggleProgressDialog(settingsUiState.showLoader)
    }

    // The launcher ignores the returned result; any return from the purchase screen, including a
    // cancel, asks the view model to re-check purchases through the subscription manager.
    val purchaseResultContract = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        settingsViewModel.onPurchaseResult(subscriptionManager)
    }

    // The click is cleared once handled, so coming back to settings does not handle it again.
    LaunchedEffect(settingsUiState.settingsClickListener) {
        // Clearing happens before handling, so the state update that follows carries a null
        // listener, which the effect skips.
        settingsUiState.settingsClickListener?.let {
            settingsViewModel.updateSettingsClickListener(null)
            handleSettingsClick(purchaseResultContract, mContext, navigateTo, settingsViewModel, it)
        }
    }

    // The theme takes the view model and wraps all settings content.
    SettingsTheme(settingsViewModel = settingsViewModel) {
        AppSettings(settingsUiState, settingsViewModel, isGuest, activity)
    }

}

/**
 * Turns a pending click into one action. Branches are checked in order and the first match wins:
 * an action that has a purchaseAction and whose feature is unavailable always goes to the purchase
 * screen, never to its own destination. Actions that match no branch do nothing.
 */
fun handleSettingsClick(
    purchaseResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    navigateTo: (NavScreens) -> Unit,
    model: SettingsViewModel,
    settingsClickListener: SettingsClickListener
) {
    when (settingsClickListener) {
        is SettingsClickListener.OnClick -> {
            when {
                // Both conditions are needed: an action without a purchaseAction, or with its
                // feature available, falls through to its normal branch below.
                settingsClickListener.action.purchaseAction != null && !settingsClickListener.isFeatureAvailable -> {
                    val purchaseIntent = createPurchaseIntent(
                        context,
                        settingsClickListener.action.purchaseAction
                    )
                    // Started through the launcher registered in SettingsView, so its return runs
                    // onPurchaseResult.
                    purchaseResultLauncher.launch(purchaseIntent)
                }

                settingsClickListener.action == SettingsAction.TEXT_RECOGNITION -> {
                    navigateTo(NavScreens.OcrLanguageListView)
                }

                settingsClickListener.action == SettingsAction.TRANSLATE -> {
                    navigateTo(NavScreens.TranslateLanguageListView)
                }

                settingsClickListener.action == SettingsAction.CLOUD_SERVICES -> {
                    navigateTo(NavScreens.CloudServiceView)
                }

                settingsClickListener.action == SettingsAction.WORKFLOW -> {
                    navigateTo(NavScreens.WorkFlowView)
                }

                settingsClickListener.action == SettingsAction.SHARE_OPTIONS -> {
                    navigateTo(NavScreens.ShareOptionsView)
                }

                settingsClickListener.action == SettingsAction.PRIVACY_SECURITY -> {
                    navigateTo(NavScreens.PrivacySettingsView)
                }

                settingsClickListener.action == SettingsAction.E_SIGN -> {
                    // The event is tracked on every e-sign tap, before the limit check decides
                    // whether anything opens.
                    Analytics.trackEvent(ZAEvents.E_SIGN.SIGN_SETTINGS)

                    // The e-signature screen is opened only from inside this callback, so whether
                    // and when it appears depends on checkESignLimit calling it.
                    model.checkESignLimit {
                        model.showESignatureActivity(context)
                    }
                }

                settingsClickListener.action == SettingsAction.STORAGE -> {
                    navigateTo(NavScreens.StorageView)
                }

                settingsClickListener.action == SettingsAction.NAME_TEMPLATE -> {
                    navigateTo(NavScreens.NameTemplateView)
                }

                settingsClickListener.action == SettingsAction.EMAIL_TEMPLATE -> {
                    navigateTo(NavScreens.EmailTemplateView)
                }

                settingsClickListener.action == SettingsAction.ABOUT -> {
                    navigateTo(NavScreens.AboutView)
                }

                settingsClickListener.action == SettingsAction.THEME -> {
                }

                settingsClickListener.action == SettingsAction.MANAGE_ACCOUNT -> {
                    navigateTo(NavScreens.ManageAccount)
                }

                settingsClickListener.action == SettingsAction.DEFAULT_FILTER -> {
                    navigateTo(NavScreens.DefaultFilterView)
                }
            }
        }
    }

}

/**
 * Support group: a header and two icon-less rows that go through the view model like the main
 * rows, closed by a divider.
 */
@Composable
fun SupportSection(
    settingsViewModel: SettingsViewModel
) {
    SettingsSectionHeader(
        title = stringResource(id = R.string.label_product_Support_requirement)
    )

    SettingsItem(
        title = stringResource(id = R.string.label_about),
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.ABOUT)
        }
    )
    SettingsItem(
        title = stringResource(id = R.string.label_manage_account),
        onClick = {
            settingsViewModel.onSettingsClick(SettingsAction.MANAGE_ACCOUNT)
        }
    )
    HorizontalDivider(color = MaterialTheme.colorScheme.getDividerColor())
}

/**
 * Theme switches: both rows send changes to the view model and show the ui state's values, so the
 * switches move only when that state changes.
 */
@Composable
fun SettingsToggleSection(
    settingsUiState: SettingsUiState,
    settingsViewModel: SettingsViewModel,
    isGuestUser: Boolean
) {
    val context = LocalContext.current
    val subscriptionManager = SubscriptionManager.getInstance(context)

    val themeOptions = LocalResources.current.getIntArray(R.array.theme_options).toList()

    SettingsSectionHeader(
        title = stringResource(id = R.string.text_theme_section)
    )
    SettingsItemWithSwitch(
        title = stringResource(id = R.string.label_system_default_theme_title),
        subtitle = stringResource(id = R.string.label_system_default_theme_msg),
        checkedState = settingsUiState.isSystemTheme,
        onCheckedChanged = { enabled ->
           settingsViewModel.updateSystemTheme(enabled)
        }
    )
    // Disabled while the system theme switch is on, so dark mode can be changed only after
    // following the system is turned off.
    SettingsItemWithSwitch(
        title = stringResource(id = R.string.label_dark_theme_title),
        subtitle = stringResource(id = R.string.label_dark_theme_msg),
        enabled = !settingsUiState.isSystemTheme,
        checkedState = settingsUiState.isDarkMode,
        onCheckedChanged = { newState ->
           settingsViewModel.updateDarkMode(newState)
        }
    )
    // Section spacing goes before the divider, leaving the gap under the switches rather than
    // under the divider.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.settings_section_spacing)))
    HorizontalDivider(color = MaterialTheme.colorScheme.getDividerColor())
}
