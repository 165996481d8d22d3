/*
 * Renders a storage settings screen with one switch that controls whether external storage is
 * used, saved through AppPreferences. On every recomposition, StorageScreen checks whether
 * StorageUtils reports the SD card as mounted, and it disables the switch if not. Turning the
 * switch off saves false at once. Turning it on only opens StorageDialog, whose callback saves
 * true or false depending on the button chosen and then hides the dialog. After each write, the
 * switch state is read back from preferences, so the switch shows the stored value.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.os.Environment
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageScreen(
    navigateBack: () -> Unit
) {
    val context = LocalContext.current
    val preferences = AppPreferences(context)
    // This is recomputed on every recomposition. If getSdCardInfo returns null, the safe call
    // gives null, the comparison is false and the switch is disabled; any state other than
    // MEDIA_MOUNTED also counts as not set.
    val isExternalStorageSet = StorageUtils(context).getSdCardInfo()?.get("sdcard_state") == Environment.MEDIA_MOUNTED
    // Because of remember, the saved value is read only once; later writes update this state
    // explicitly by reading preferences back.
    val switchExternalStorage = remember { mutableStateOf(preferences.getSwitchExternalStorage()) }
    // Controls whether the confirmation dialog is composed; it starts hidden.
    val showDialog = remember { mutableStateOf(false) }

    // The dialog is in the composition only while showDialog is true, so setting it to false in
    // the callback removes it.
    if (showDialog.value) {
        // Only the Save button reports true; Cancel and dismissing the dialog report false, which
        // stores false and leaves the switch off.
        StorageDialog(
            onDismiss = { dialogOptionSelected ->
                if(dialogOptionSelected) preferences.setSwitchExternalStorage(true)
                else preferences.setSwitchExternalStorage(false)
                switchExternalStorage.value = preferences.getSwitchExternalStorage()
                showDialog.value = false
            }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                windowInsets = WindowInsets(0, 0, 0, 0),
                navigationIcon = {
                    Icon(
                        Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.clickable { navigateBack() })
                },
                title = {
                    Text(
                        context.getString(R.string.settings),
                        color = MaterialTheme.colorScheme.getContentColor(),
                        fontWeight = FontWeight.Bold
                    )
                },
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    .clip(shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize()
            ) {
                // Switch to external storage
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 8.dp)
                        .clickable {
                            // The row itself has no action; the switch handles changes
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = context.getString(R.string.switch_external_storage_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = MaterialTheme.colorScheme.getContentColor()
                    )
                    // The handler ignores the new checked value passed by the switch and looks at
                    // the current state instead, so each tap acts on what is shown.
                    Switch(
                        enabled = isExternalStorageSet,
                        checked = switchExternalStorage.value,
                        onCheckedChange = {
                            if(switchExternalStorage.value) {
                                // Turning the switch off needs no confirmation: false is saved and
                                // then read back into the state.
                                val storagePreferences = AppPreferences(context)
                                storagePreferences.setSwitchExternalStorage(false)
                                switchExternalStorage.value = storagePreferences.getSwitchExternalStorage()
                            }
                            else {
                                // Turning the switch on is deferred, so it stays off until the
                                // dialog reports Save.
                                showDialog.value = true
                            }
                        }
                    )
                }
                // When no mounted external storage is found, the error description is appended on
                // a new line below the usual description, next to the disabled switch.
                Text(
                    text = if(!isExternalStorageSet) context.getString(R.string.switch_external_storage_description).plus("\n").plus(context.getString(R.string.erro_no_external_storage_description)) else context.getString(R.string.switch_external_storage_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    color = MaterialTheme.colorScheme.getContentColor()
                )
            }
        }
    )
}

/**
 * Shows a message with Save and Cancel buttons and reports the choice to onDismiss as a Boolean,
 * with true only for Save.
 */
@Composable
fun StorageDialog(onDismiss: (Boolean) -> Unit) {
    val context = LocalContext.current
    // The first argument is onDismissRequest, which runs when the user taps outside the dialog or
    // presses back; it reports false, the same as Cancel.
    AlertDialog({ onDismiss(false) }, text = {
        Text(
            context.getString(R.string.switch_external_storage_dialog_description),
            color = MaterialTheme.colorScheme.getContentColor()
        )
    }, confirmButton = {
        TextButton(onClick = {
            onDismiss(true)
        }) {
            Text(
                context.getString(R.string.save),
                color = MaterialTheme.colorScheme.getContentColor()
            )
        }
    }, dismissButton = {
        TextButton(onClick = {
            onDismiss(false)
        }) {
            Text(
                context.getString(R.string.cancel),
                color = MaterialTheme.colorScheme.getContentColor()
            )
        }
    }
    )
}
