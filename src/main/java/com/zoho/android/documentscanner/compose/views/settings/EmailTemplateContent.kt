/*
 * The template text lives in the caller's emailTemplate state and is read only when save runs. A
 * signed-in user's text is saved and the screen pops at once. A guest sees a sign-in dialog, and
 * the same save-and-pop happens only in the login success callback. Each save goes through
 * saveEmailTemplate: the text is written locally, user preferences are marked changed, a sync
 * record is queued and the rating score is raised.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.ui.theme.containerColor
import com.zoho.android.documentscanner.compose.ui.theme.textColor
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences

/**
 * The email template editor: a top bar with save, over a text field a quarter of the screen high.
 * Saving needs a signed-in user; a guest is asked to sign in first and the template is saved once
 * sign-in succeeds.
 */
@Composable
fun SettingsContent(
    context: Context,
    appPreferences: AppPreferences,
    popBack: () -> Unit,
    activity2: SettingsActivityV2,
    emailTemplate: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    configuration: Configuration
) {
    Scaffold(
        topBar = {
            SettingsTopBar(
                title = stringResource(R.string.email_template),
                content = {
                    TextButton(onClick = {
                        if (ZLoginHelper.isSignedIn(context)) {
                            // The text is read at click time, so whatever is in the field now is
                            // what gets stored.
                            saveEmailTemplate(context, appPreferences, emailTemplate.value.text)
                            popBack()
                        } else {
                            // The dialog only starts login; nothing is saved until the login
                            // listener reports success.
                            showSignInRequiredDialog(
                                context,
                                "Please sign in to change email template.",
                                context.getString(R.string.sign_in),
                                context.getString(R.string.cancel),
                                confirmationCallBack = {
                                    ZLoginHelper.login(activity2, object : ZLoginHelper.LoginListener {
                                        override fun onLoginSuccess(token: String, baseDomain: String) {
                                            // The text is read when login finishes, not when the
                                            // dialog opened, so it matches the field's current
                                            // state.
                                            saveEmailTemplate(context, appPreferences, emailTemplate.value.text)
                                            popBack()
                                        }

                                        // After a failed login nothing is saved and the screen
                                        // stays open, with the typed text still in emailTemplate.
                                        override fun onLoginFailure(errMsg: String) {
                                        }
                                    })
                                }
                            )
                        }
                    }) {
                        Text(text = stringResource(R.string.save))
                    }
                },
                onBackPressed = popBack
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(paddingValues)
            ) {
                // The field is controlled by emailTemplate, and focusRequester comes from the
                // caller so the caller can move focus into it.
                BasicTextField(
                    value = emailTemplate.value,
                    onValueChange = { emailTemplate.value = it },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .height((configuration.screenHeightDp * 0.25f).dp)
                        .background(MaterialTheme.colorScheme.containerColor)
                        .padding(15.dp),
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.textColor, fontSize = 16.sp)
                )
            }
        }
    )
}

/** Stores the template and queues the user-preference sync that carries it to the server. */
private fun saveEmailTemplate(context: Context, appPreferences: AppPreferences, text: String) {
    // The local preference is written first, so the new template takes effect even before any sync
    // runs.
    appPreferences.setEmailTemplate(text)
    val preferences = UserPreferences(context)
    // The changed flag is set before the sync record is queued, so the flag is already set when
    // that record is handled.
    preferences.setUserPrefChanged(true)
    // The record type is USER_PREFERENCE, keyed by the email-template preference type; the code
    // 1001 is the same one used for the folder record. If no sync handler exists, nothing is
    // queued, but the local save still stands.
    DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
        "USER_PREFERENCE",
        SyncUserPrefTypes.EMAIL_TEMPLATE.value,
        1001
    )
    // Every save adds 2 to the rating score, so repeated saves add up.
    preferences.addRatingScore(2)
}
