/*
 * Bundles several click actions into one no-argument function whose kind field picks the branch
 * that invoke runs. Constructors store collaborators in untyped fields, and each branch casts them
 * back, so a wrongly typed argument only fails with a cast exception when the click fires. Kind 0
 * stores a dropdown choice and reports a MIME type. Kind 1 builds a folder Intent for a cloud
 * item, kind 2 saves an email template or shows a sign-in dialog, and any other kind creates a
 * workflow or calls a limit callback.
 */
package com.zoho.android.documentscanner.compose.elements

import N0.k0_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.ExitDialogCallback
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.views.settings.WorkFlowActionListViewKt
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel

class ActionClickHandler : () -> Unit {
    /**
     * Values 0, 1 and 2 have their own branches; any other value, including the 3 set by the
     * second constructor, runs the workflow branch.
     */
    val kind: Int

    val state: k0_2?

    val state1: Any?

    val target: Any?

    val source: Any?

    val callback: Any?

    constructor(
        state: k0_2,
        state1: k0_2,
        target: CloudServiceViewModel,
        source: Context,
        callback: e.m
    ) {
        // Kind 1: state holds the chosen CloudItems, state1 is set to true for appID 1000, and
        // callback receives the folder Intent.
        this.kind = 1
        this.state = state
        this.state1 = state1
        this.target = target
        this.source = source
        this.callback = callback
    }

    constructor(
        state: k0_2?,
        target: () -> Unit,
        source: WorkFlowViewModel,
        callback: L0.a_2,
        state1: k0_2
    ) {
        // Kind 3: target is the limit callback, source creates the workflow and callback takes the
        // Bundle; a null state counts as no selection.
        this.kind = 3
        this.state = state
        this.target = target
        this.source = source
        this.callback = callback
        this.state1 = state1
    }

    constructor(
        target: Any?,
        source: Any?,
        callback: Any?,
        state: k0_2,
        state1: Any?,
        kind: Int,
    ) {
        // The parameter order is target, source, callback, state, state1; ExposedDropdownItems
        // passes the item, the selection callback, the option list, the expanded holder and the
        // selected holder, with kind 0.
        this.kind = kind
        this.target = target
        this.source = source
        this.callback = callback
        this.state = state
        this.state1 = state1
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                state!!.value = false
                val selectedState = state1 as k0_2
                val item = target as String
                selectedState.value = item
                // indexOf returns the first match, so only an item first found at position 1 gives
                // image/jpg; position 0, any later position, or absence (-1) gives
                // application/pdf.
                val mimeType = if ((callback as List<*>).indexOf(item) == 1) "image/jpg" else "application/pdf"
                (source as (String) -> Unit).invoke(mimeType)
            }

            1 -> {
                val event = ZAEvents.CLOUD_SERVICE_FOLDER.FOLDER_SELECT
                Analytics.trackEvent(event)
                val cloudItemState = state!!
                val appId = (cloudItemState.value as CloudItems?)?.appID
                // appID 1000 sets state1 to true; a null appID enters this branch but stops at the
                // null check, and any other appID sends an Intent with NEED_FOLDER only when a
                // service class is found.
                if (appId == null || appId != 1000) {
                    val serviceAppId = (cloudItemState.value as CloudItems?)?.appID
                    if (serviceAppId != null) {
                        val serviceClass = (target as CloudServiceViewModel).getServiceClass(serviceAppId)
                        if (serviceClass != null) {
                            val intent = Intent(source as Context, serviceClass)
                            intent.putExtra("NEED_FOLDER", true)
                            (callback as e.m).a(intent, null)
                        }
                    }
                } else {
                    (state1 as k0_2).value = true
                }
            }

            2 -> {
                val context = target as Context
                // Check sign-in status
                val isSignedIn = ZLoginHelper.isSignedIn(context)
                val appPreferences = source as AppPreferences
                val onTemplateSaved = callback as () -> Unit
                val templateState = state!!
                if (isSignedIn) {
                    appPreferences.emailTemplate = (templateState.value as S1.t_2).a.b

                    // Trigger sync for email template change
                    val preferences = UserPreferences(context)
                    preferences.setUserPrefChanged(true)
                    val handler = DocScanApplication.getSyncHandler()
                    // Without a sync handler only the record is skipped; the rating score and
                    // onTemplateSaved still run.
                    if (handler != null) {
                        handler.createOrUpdateSyncRecord(
                            "USER_PREFERENCE",
                            SyncUserPrefTypes.EMAIL_TEMPLATE.value,
                            1001
                        )
                    }
                    preferences.addRatingScore(2)
                    onTemplateSaved()
                } else {
                    // Show sign-in required dialog
                    val title = context.getString(R.string.sign_in)
                    // This path passes the template holder and a possibly null SettingsActivityV2
                    // to the dialog callback and never calls onTemplateSaved itself.
                    WorkFlowActionListViewKt.showSignInRequiredDialog(
                        context,
                        "Please sign in to change email template.",
                        title,
                        context.getString(R.string.cancel),
                        ExitDialogCallback(
                            context,
                            appPreferences,
                            onTemplateSaved,
                            state1 as SettingsActivityV2?,
                            templateState
                        ),
                        Xb.a_2(20),
                        32
                    )
                }
            }

            else -> {
                val selectedWorkFlowsCount = (state?.value as List<*>?)?.size ?: 0
                // Two or more workflows without a paid plan go to the limit callback
                if (selectedWorkFlowsCount >= 2 && ((state1 as k0_2).value as PaidPlanDetails?) == null) {
                    (target as () -> Unit).invoke()
                } else {
                    // Reached with fewer than two selections or with a non-null plan; the new
                    // workflow's ID becomes WORK_FLOW_PARENT, with both flags set to true.
                    val data = (source as WorkFlowViewModel).createNewWorkFlow()
                    val bundle = Bundle()
                    bundle.putString("WORK_FLOW_PARENT", data.workFlowID)
                    bundle.putBoolean("WORK_FLOW_PARENT_NEW", true)
                    bundle.putBoolean("isInEditMode", true)
                    (callback as L0.a_2).invoke(bundle)
                }
            }
        }
    }
}
