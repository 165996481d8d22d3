/*
 * Lets the user pick a workflow action from a dialog list of services and adds the chosen one to
 * the workflow through WorkFlowActionViewModel. A pick that needs storage goes through
 * requestStoragePermission first. If access is already granted, or the device runs API 33 or
 * higher, saveToStorageDirectory runs at once. Otherwise the permission launcher asks, and its
 * result either runs the same save with the remembered service code or shows showNoticeDialog.
 * saveToStorageDirectory picks the folder and MIME type, adds the item and closes the dialog.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowAction
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel

@Composable
fun AddWorkFlowActionDialog(
    workFlowActionViewModel: WorkFlowActionViewModel,
    workFlow: WorkFlow?,
    dismissDialog: () -> Unit,
    insertCloudService: (WorkFlowAction) -> Unit

) {

    // The helpers below are built only when .value is first read. A service that never needs
    // storage or broadcasts therefore builds none of them, and the Lazy wrappers are passed on so
    // callees decide when to create them.
    val context = LocalContext.current
    val sDFCardProcessInitiated = lazy {
        StorageUtils(context)
    }
    val appPreferences = lazy {
        AppPreferences(context)
    }
    val localBroadcastManager = lazy {
        LocalBroadcastManager.getInstance(context)
    }

    // Service code of the last storage request, or -1 until one is made. The permission result
    // callback runs later and gets no code of its own, so it reads this value.
    val lastSyncID = remember {
        mutableStateOf(-1)
    }

    // Set when any permission is refused. While it is true the notice dialog is composed, and any
    // button or an outside tap hides it again, whatever flag it reports.
    val showNoticeDialogForExternalStorage = remember { mutableStateOf(false) }
    if (showNoticeDialogForExternalStorage.value) {
        showNoticeDialog { _ ->
            showNoticeDialogForExternalStorage.value = false
        }
    }

    // The save goes ahead only if every entry in the result map is true. One refusal shows the
    // notice instead.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissions ->
            if (permissions.values.all { it }) {
                saveToStorageDirectory(
                    context,
                    workFlowActionViewModel,
                    workFlow,
                    dismissDialog,
                    appPreferences,
                    sDFCardProcessInitiated,
                    lastSyncID.value
                )
            } else {
                showNoticeDialogForExternalStorage.value = true
            }
        }
    )

    Dialog(onDismissRequest = {
        dismissDialog()
    }) {

        // Handed to each list row. It stores the code before asking, so a result that arrives
        // later saves for the same service.
        val requestSdCardPermission: (Int) -> Unit = { serviceCode ->
            lastSyncID.value = serviceCode
            requestStoragePermission(
                context,
                onPermissionGranted = {
                    saveToStorageDirectory(
                        context,
                        workFlowActionViewModel,
                        workFlow,
                        dismissDialog,
                        appPreferences,
                        sDFCardProcessInitiated,
                        serviceCode
                    )
                },
                launchPermissionRequest = { permissionLauncher.launch(it) }
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(), state = rememberLazyListState()
        ) {
            // One row per entry of the factory's service list, each given the helpers and
            // callbacks built above.
            itemsIndexed(WorkFlowServiceListHandlerFactory().serviceList) { _, item ->

                HandleDialog(
                    item, sDFCardProcessInitiated, localBroadcastManager, insertCloudService, requestSdCardPermission
                )
            }
        }
    }
}

/**
 * Chooses the target folder and MIME type for a service code, adds the action to the workflow and
 * then closes the dialog.
 */
fun saveToStorageDirectory(
    context: Context,
    viewModel: WorkFlowActionViewModel,
    workFlow: WorkFlow?,
    dismissDialog: () -> Unit,
    appPreferences: Lazy<AppPreferences>,
    sDFCardProcessInitiated: Lazy<StorageUtils>,
    serviceCode: Int,

    ) {

    val directory: String
    val mimeType: String

    // One entry per storage volume the app can keep its own files on. More than one entry means a
    // second volume is present.
    val dirs = context.getExternalFilesDirs(null)

    // Service code 1006 is stored under Documents, all others under Pictures
    if (appPreferences.value.getSwitchExternalStorage() && dirs.size > 1) {
        directory = if (serviceCode == 1006) {
            sDFCardProcessInitiated.value.getExternalStorageModeBasedFilePathForDownloading(
                Environment.DIRECTORY_DOCUMENTS
            )
        } else {
            sDFCardProcessInitiated.value.getExternalStorageModeBasedFilePathForDownloading(
                Environment.DIRECTORY_PICTURES
            )
        }
    } else {
        // Without the external storage switch, or with only one volume, the public shared
        // Documents or Pictures folder is used.
        directory = if (serviceCode == 1006) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        }
    }

    // Only code 1005 gives image/jpg. Every other code, 1006 included, gives application/pdf, so
    // 1006 ends up as a PDF in a Documents folder.
    if (serviceCode == 1005) {
        mimeType = "image/jpg"
    } else {
        mimeType = "application/pdf"
    }

    viewModel.addServiceItem(serviceCode, workFlow, mimeType, directory)

    // The dialog is closed only after the item has been handed to the view model.
    dismissDialog()

}

/**
 * OK reports true. Cancel and an outside tap both report false.
 */
@Composable
fun showNoticeDialog(
    onDismiss: (Boolean) -> Unit

) {

    val context = LocalContext.current
    AlertDialog(confirmButton = {
        Button(modifier = Modifier.wrapContentWidth(),
            onClick = {
                onDismiss(true)
            }) {

            Text(
                text = context.getString(R.string.action_ok),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                fontSize = 12.sp
            )
        }
    }, dismissButton = {
        Button(modifier = Modifier.wrapContentWidth(),
            onClick = {
                onDismiss(false)
            }) {

            Text(
                text = context.getString(R.string.action_cancel),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                fontSize = 12.sp
            )
        }

    }, onDismissRequest = {
        onDismiss(false)
    }, text = {
        Text(
            text = context.getString(R.string.message_for_external_storage),
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(), fontSize = 14.sp
        )
    })

}

fun requestStoragePermission(
    context: Context,
    onPermissionGranted: () -> Unit,
    launchPermissionRequest: (Array<String>) -> Unit
) {
    // From API 33 (TIRAMISU) on, no permission is asked for and access is taken as given.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        onPermissionGranted()
        return
    }

    val permission = READ_EXTERNAL_STORAGE

    // Below API 33, READ_EXTERNAL_STORAGE is requested only when it is not already granted. Either
    // way exactly one of the two callbacks runs.
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        onPermissionGranted()
    } else {
        launchPermissionRequest(arrayOf(permission))
    }
}

fun isInternetAvailable(): Boolean {
    // Uses the application context, so callers need no context of their own.
    val context: Context = DocScanApplication.getContext()
    return InternetStateReceiver.isInternetAvailable(context)
}

fun setAppLockEnabled(enabled: Boolean) {
    // The flag is forwarded unchanged.
    AppLockPreferences.setDisableAppLockForWhile(enabled)
}
