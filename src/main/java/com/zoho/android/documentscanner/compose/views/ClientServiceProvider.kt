/*
 * Builds one cloud-account client service on demand, chosen by the integer kind given at
 * construction. Each call to invoke creates a new service bound to the same context, view model
 * and two Compose states, so sign-in results and busy changes reach the screen through the
 * callback object. Kinds 0 to 4 pair each service with a WorkFlowActionListView2 callback, while
 * kinds 5 to 8 and every other value use a WorkFlowActionListView callback. The result is typed
 * Any, so callers must cast it to the service type that matches the kind they passed.
 */
package com.zoho.android.documentscanner.compose.views

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$googleClientService$2$1$1`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$notebookClientService$2$1$1`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$oneDriveClientService$2$1$1`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$zohoExpenseClientService$2$1$1`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$zohoWorkDriveClientService$2$1$1`
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel

/**
 * As a () -> Any it can be handed wherever a no-argument factory is expected, but context must be
 * an Activity: every branch casts it, and a plain Context fails with ClassCastException only when
 * invoke runs.
 */
class ClientServiceProvider(
    private val context: Context,
    private val viewModel: WorkFlowActionViewModel,
    private val loginState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Any {

    /**
     * Example: kind 4 and kind 5 both yield a GoogleClientService and differ only in which
     * callback class receives its events.
     */
    override fun invoke(): Any = when (kind) {
        // Account switching is turned on for every service built here.
        0 -> OneDriveClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListView2Kt$WorkFlowActionListView2$oneDriveClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
        1 -> NotebookClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListView2Kt$WorkFlowActionListView2$notebookClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
        2 -> ZohoWorkDriveClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListView2Kt$WorkFlowActionListView2$zohoWorkDriveClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
        3 -> ZohoExpenseClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListView2Kt$WorkFlowActionListView2$zohoExpenseClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
        // GoogleClientService takes its callback and switch flag under different parameter names
        // than the other services.
        4 -> GoogleClientService(
            context = context as Activity,
            callback = `WorkFlowActionListView2Kt$WorkFlowActionListView2$googleClientService$2$1$1`(viewModel, loginState, busyState),
            switchAccounts = true
        )
        5 -> GoogleClientService(
            context = context as Activity,
            callback = `WorkFlowActionListViewKt$WorkFlowActionListView$googleClientService$2$1$1`(viewModel, loginState, busyState),
            switchAccounts = true
        )
        6 -> OneDriveClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListViewKt$WorkFlowActionListView$oneDriveClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
        7 -> NotebookClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListViewKt$WorkFlowActionListView$notebookClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
        // Kind 8 is the last explicit case; any other value, negative ones included, falls to the
        // else branch and builds a ZohoExpenseClientService.
        8 -> ZohoWorkDriveClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListViewKt$WorkFlowActionListView$zohoWorkDriveClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
        else -> ZohoExpenseClientService(
            context = context as Activity,
            clientCallback = `WorkFlowActionListViewKt$WorkFlowActionListView$zohoExpenseClientService$2$1$1`(viewModel, loginState, busyState),
            allowSwitchAccount = true
        )
    }
}
