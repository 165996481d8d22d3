/*
 * Shows the email template editor. It loads the saved template into remembered text state, with
 * the cursor placed after the last character. It passes that state and a focus requester to
 * SettingsContent inside SettingsTheme. It then requests focus once, so the field is ready for
 * typing when the screen opens.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.ui.theme.SettingsTheme
import com.zoho.android.documentscanner.utils.AppPreferences

@Composable
fun EmailTemplateView(
    navigateBack: () -> Unit,
    activityV2: SettingsActivityV2
) {
    val context = LocalContext.current
    // A new AppPreferences is built on every recomposition, but remember keeps only the template
    // read during the first composition.
    val appPreferences = AppPreferences(context)
    val configuration = LocalConfiguration.current

    val emailTemplate = remember {
        mutableStateOf(
            appPreferences.getEmailTemplate().let {
                // TextRange(it.length) is a collapsed selection at the end of the text; for a
                // 12-character template the cursor sits at offset 12.
                TextFieldValue(
                    text = it,
                    selection = TextRange(it.length)
                )
            }
        )
    }

    val focusRequester = remember { FocusRequester() }

    SettingsTheme {
        SettingsContent(
            context = context,
            appPreferences = appPreferences,
            popBack = navigateBack,
            activity2 = activityV2,
            emailTemplate = emailTemplate,
            focusRequester = focusRequester,
            configuration = configuration)
    }

    // Because the key is constant, this effect runs once each time the view enters composition,
    // after SettingsContent has been composed.
    LaunchedEffect("Get Focus on Open") {
        focusRequester.requestFocus()
    }

}
