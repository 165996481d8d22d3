/*
 * Saves the edited email template only after a login succeeds. On success it writes the current
 * text to app preferences, marks user preferences as changed, queues a sync record for the
 * template preference, adds to the rating score and then calls navigateBack. On failure it does
 * nothing, so the edit is not saved and the screen stays open.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences

class EmailTemplateLoginListener(
    private val appPreferences: AppPreferences,
    private val mContext: Context,
    private val navigateBack: () -> Unit,
    private val emailTemplate: MutableState<TextFieldValue>
) : ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        // This reads the shared state when login finishes, so any edits typed while login was in
        // progress are included.
        appPreferences.emailTemplate = emailTemplate.value.text

        UserPreferences(mContext).apply {
            saveUserPreferencesChanged(true)
            // The ?. call skips the sync record when no sync handler is available; the other steps
            // still run.
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                "USER_PREFERENCE",
                SyncUserPrefTypes.EMAIL_TEMPLATE.value,
                1001
            )
            addRatingScore(2)
        }
        navigateBack()
    }

    override fun onLoginFailure(errMsg: String) {

    }

}
