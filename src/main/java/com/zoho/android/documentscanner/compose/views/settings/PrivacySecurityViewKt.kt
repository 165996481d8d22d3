/*
 * Builds the Privacy & Security settings screen and the logic behind its controls.
 * PrivacySettingsView reads the two report flags from UserPreferences into remembered state, then
 * hands them to a Scaffold whose top bar and body are the private helpers below. The app lock row
 * either opens AppLockActivity through launchAppLock or, when showBackArrow is true, asks for
 * sign-in first and lets PrivacySettingsLoginListener call launchAppLock after a successful login.
 * updateAppticsTracking turns the two stored flags into one Apptics tracking state.
 */
@file:JvmName("PrivacySecurityViewKt")

package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.UserPreferences

@Composable
fun PrivacySettingsView(
    navigateBack: () -> Unit,
    showBackArrow: Boolean,
    activity: AppCompatActivity,
) {
    val context = LocalContext.current
    // A new UserPreferences is made on each run, but the remembered states below read it only on
    // first composition, so the switches then follow their MutableStates.
    val userPreferences = UserPreferences(context)
    val subscriptionManager = com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager.getInstance(context)

    val usageTrackingState = remember { mutableStateOf(userPreferences.isUsageReportsEnabled) }
    // The key "crashReports" and the default true must match updateAppticsTracking, so a user who
    // never touched this switch sees it on and gets crash tracking.
    val crashReportsState = remember { mutableStateOf(userPreferences.getBoolean("crashReports", true)) }

    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    Scaffold(
        topBar = {
            PrivacySettingsTitle(
                context = context,
                navigateBack = navigateBack,
            )
        },
        content = { paddingValues ->
            PrivacySettingsContent(
                paddingValues = paddingValues,
                showBackArrow = showBackArrow,
                context = context,
                activity = activity,
                userPreferences = userPreferences,
                usageTrackingState = usageTrackingState,
                crashReportsState = crashReportsState
            )
        }
    )
}

@Composable
private fun PrivacySettingsTitle(context: Context, navigateBack: () -> Unit) {
    SettingsTopBar(title = context.getString(R.string.label_privacy_security), onBackPressed = navigateBack)
}

/**
 * The app lock row and the two report switches. A guest (showBackArrow, as the route passes the
 * guest flag) signs in before the app lock opens; each switch stores its value and re-applies the
 * Apptics tracking state through PrivacyToggleListener.
 */
@Composable
private fun PrivacySettingsContent(
    paddingValues: PaddingValues,
    showBackArrow: Boolean,
    context: Context,
    activity: AppCompatActivity,
    userPreferences: UserPreferences,
    usageTrackingState: MutableState<Boolean>,
    crashReportsState: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(paddingValues)) {
        SettingsItem(title = stringResource(R.string.applock), onClick = {
            if (showBackArrow) {
                // Confirming starts the login flow on the host activity; the listener opens the
                // app lock only in onLoginSuccess, so cancelling or a failed login leaves this
                // screen unchanged.
                showSignInRequiredDialog(
                    context = context,
                    message = "Please sign in to use App Lock.",
                    confirmText = context.getString(R.string.zpcommon_sign_in),
                    negativeText = context.getString(R.string.zscanner_cancel),
                    confirmationCallBack = { ZLoginHelper.login(activity, PrivacySettingsLoginListener(context)) }
                )
            } else {
                launchAppLock(context)
            }
        })
        // The row draws the state's current value, and PrivacyToggleListener gets that same
        // MutableState together with the preferences it stores into.
        SettingsItemWithSwitch(
            title = stringResource(R.string.send_usage_reports),
            subtitle = null,
            checkedState = usageTrackingState.value,
            onCheckedChanged = PrivacyToggleListener(userPreferences, usageTrackingState, 1)
        )
        SettingsItemWithSwitch(
            title = stringResource(R.string.apptics_settings_share_crash),
            subtitle = null,
            checkedState = crashReportsState.value,
            onCheckedChanged = PrivacyToggleListener(userPreferences, crashReportsState, 0)
        )
    }
}

/**
 * Reads both flags from UserPreferences, not from Compose state, so it uses whatever was last
 * stored; a crash flag that was never stored counts as on.
 */
fun updateAppticsTracking(userPreferences: UserPreferences) {
    val crashReports = userPreferences.getBoolean("crashReports", true)
    val usageReports = userPreferences.isUsageReportsEnabled

    // Each pair of flags picks one state; for example usage on and crash off gives
    // ONLY_USAGE_TRACKING_WITHOUT_PII, and both off gives NO_TRACKING.
    val trackingState = when {
        usageReports && crashReports -> com.zoho.apptics.common.AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
        usageReports && !crashReports -> com.zoho.apptics.common.AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
        !usageReports && crashReports -> com.zoho.apptics.common.AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
        else -> com.zoho.apptics.common.AppticsTrackingState.NO_TRACKING
    }
    // The choice goes to AppticsSettings, so it changes what the Apptics SDK collects, not
    // anything on this screen.
    com.zoho.apptics.common.AppticsSettings.setTrackingState(trackingState)
}

/**
 * Opens the app lock settings, bringing forward an existing instance instead of stacking a new one.
 */
fun launchAppLock(context: Context) {
    val applockIntent = android.content.Intent(
        context,
        com.zoho.android.documentscanner.applock.AppLockActivity::class.java
    )
    // SINGLE_TOP with CLEAR_TOP makes an AppLockActivity already in the task receive this intent
    // instead of a new copy, finishing the activities above it; NO_ANIMATION drops the transition.
    applockIntent.flags =
        (android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP or
                android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or
                android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION or
                android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    applockIntent.putExtra(
        com.zoho.android.documentscanner.applock.AppLockConstants.PREF_RESUME_CAMERA_ACTIVITY,
        true
    )
    // After the passcode, the lock settings show.
    applockIntent.putExtra(com.zoho.android.documentscanner.applock.AppLockConstants.KEY_COME_FROM_SETTING, true)
    context.startActivity(applockIntent)
}
