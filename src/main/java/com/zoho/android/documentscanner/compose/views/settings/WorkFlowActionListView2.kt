package com.zoho.android.documentscanner.compose.views.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.views.WorkFlowResultHandler
import com.zoho.android.documentscanner.compose.views.createPurchaseIntent
import com.zoho.android.documentscanner.compose.views.settings.workflowactionitems.EmailInputActions
import com.zoho.android.documentscanner.compose.views.settings.workflowactionitems.NameTemplateWFActionView
import com.zoho.android.documentscanner.compose.views.settings.workflowactionitems.addServiceItem
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import com.zoho.notebook.sdk.ui.NotebookSDK_UI

/**
 * The actions of one workflow, opened from the workflow activity's fragment. navigateBack gets
 * true once the actions are saved and false when the page is left without saving. A notebook
 * chosen in the notebook list reloads the stored actions.
 */
@Composable
fun WorkFlowActionListView2(
    bundle: Bundle,
    setNoteBookSelectionListener: (SettingsActivityV2.NoteBookSelectionListener) -> Unit,
    navigateBack: (Boolean) -> Unit,
    workFlowActionViewModel: WorkFlowActionViewModel = viewModel()
) {
    LaunchedEffect(workFlowActionViewModel) {
        setNoteBookSelectionListener(object : SettingsActivityV2.NoteBookSelectionListener {
            override fun onSelected() = workFlowActionViewModel.refreshWorkFlow()
        })
    }
    WorkFlowActionPage(bundle, workFlowActionViewModel, navigateBack)
}

/**
 * The same page as the settings route shows it: navigateBack gets whether the actions were saved.
 */
@Composable
fun WorkFlowActionListView(
    bundle: Bundle,
    navigateBack: (Any?) -> Unit,
    navigateTo: (String) -> Unit,
    workFlowActionViewModel: WorkFlowActionViewModel = viewModel()
) {
    WorkFlowActionPage(bundle, workFlowActionViewModel) { saved -> navigateBack(saved) }
}

/**
 * Loads the workflow named by the bundle ("WORK_FLOW_PARENT", new when "WORK_FLOW_PARENT_NEW"),
 * then shows its title and actions. Adding or removing an action needs the workflow plan, as on
 * the view-based page: without an unlimited plan only a workflow being created may change, and
 * any other change opens the plans instead.
 */
@Composable
private fun WorkFlowActionPage(
    bundle: Bundle,
    viewModel: WorkFlowActionViewModel,
    navigateBack: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val isNew = bundle.getBoolean("WORK_FLOW_PARENT_NEW", false)
    LaunchedEffect(bundle) {
        viewModel.setNewWorkFlow(isNew)
        // A missing id is passed on as the text "null", as the stored lookup expects a string.
        viewModel.fetchFromDB("${bundle.getString("WORK_FLOW_PARENT")}")
    }
    val uiState by viewModel.getUiStateValue().collectAsState()
    val title by viewModel.getParentWorkFlowNameState().collectAsState()
    val actions by viewModel.getWorkFlowItemsHashmapValue().collectAsState()
    val showServiceMenu = remember { mutableStateOf(false) }
    // Service screens answer with the chosen folder in their extras; a local directory comes back
    // as a tree URI.
    val serviceFolderLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WorkFlowResultHandler(context, viewModel, 0)
    )
    val directoryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WorkFlowResultHandler(context, viewModel, 1)
    )
    val canChangeActions = { canChangeWorkFlow(context, isNew) }

    Scaffold(
        topBar = {
            SettingsTopBar(
                title = stringResource(R.string.workflow_action_page_title),
                content = {
                    // Saving is offered only once there is at least one action, at the bar's end (the
                    // back button is at its start).
                    if (actions.isNotEmpty()) Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        IconButton(onClick = {
                            viewModel.saveWorkFlowItems()
                            navigateBack(true)
                        }) {
                            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                        }
                    }
                },
                onBackPressed = { navigateBack(false) }
            )
        }
    ) { paddingValues ->
        if (uiState == UIState.LOADING) {
            Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(modifier = Modifier.padding(paddingValues).padding(horizontal = 20.dp)) {
                item {
                    OutlinedTextField(
                        value = title,
                        onValueChange = { viewModel.setParentWorkFlowName(it) },
                        label = { Text(stringResource(R.string.Z1_Title)) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)
                    )
                }
                items(actions.values.sortedBy { it.orderIndex }) { workFlowItem ->
                    WorkFlowActionRow(
                        workFlowItem,
                        viewModel,
                        onRemove = { if (canChangeActions()) viewModel.removeWorkFlowItem(workFlowItem.appID!!) },
                        onSelectFolder = {
                            viewModel.setItemForFolderSelection(workFlowItem)
                            when (workFlowItem.appID) {
                                888 -> directoryLauncher.launch(
                                    Intent.createChooser(
                                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addCategory(Intent.CATEGORY_DEFAULT)
                                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
                                        "Choose directory"
                                    )
                                )
                                1000 -> NotebookSDK_UI.showNotebookList(context as Activity)
                                // The service screen is asked for a folder rather than a file.
                                else -> serviceFolderLauncher.launch(
                                    Intent(context, viewModel.getServiceClass(workFlowItem)).putExtra("NEED_FOLDER", true)
                                )
                            }
                        }
                    )
                }
                item {
                    Box {
                        addServiceItem(onItemClicked = { if (canChangeActions()) showServiceMenu.value = true })
                        // Services already in the workflow are not offered again.
                        DropdownMenu(expanded = showServiceMenu.value, onDismissRequest = { showServiceMenu.value = false }) {
                            viewModel.getItemServiceList().filter { service -> actions.values.none { it.appID == service.appID } }
                                .forEach { service ->
                                    DropdownMenuItem(text = { Text(service.application) }, onClick = {
                                        showServiceMenu.value = false
                                        viewModel.addServiceItem(service.appID, viewModel.getParentWorkFlowState().value, "application/pdf", null)
                                    })
                                }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One action: its service with a remove button, then what the service needs. 1008 edits the file
 * name template, 1002 the mail recipients, 1005 and 1006 need nothing more, and every other service
 * has a folder to pick. All but 1008 choose PDF or JPG, except 1005 and 1006 whose format is fixed.
 * The item is changed in place (its folder, its format), so the row is redrawn with the list.
 */
@NonSkippableComposable
@Composable
private fun WorkFlowActionRow(
    workFlowItem: WorkFlowItems,
    viewModel: WorkFlowActionViewModel,
    onRemove: () -> Unit,
    onSelectFolder: () -> Unit
) {
    val service = viewModel.getItemServiceList().firstOrNull { it.appID == workFlowItem.appID }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            service?.let {
                Image(painter = painterResource(it.drawableId), contentDescription = null, modifier = Modifier.size(30.dp))
            }
            Text(
                text = service?.application ?: workFlowItem.appName.orEmpty(),
                modifier = Modifier.weight(1f).padding(start = 10.dp),
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClick = onRemove) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        when (workFlowItem.appID) {
            1008 -> NameTemplateWFActionView(workFlowItem.folderName) { viewModel.setNameTemplate(it) }
            1002 -> EmailRecipients(viewModel)
            1005, 1006 -> Unit
            else -> {
                Text(text = stringResource(R.string.str_folder_name), style = MaterialTheme.typography.labelMedium)
                Text(
                    text = workFlowItem.folderName ?: stringResource(R.string.str_select_directory),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onSelectFolder).padding(vertical = 5.dp)
                )
            }
        }
        if (workFlowItem.appID != 1008) {
            Text(text = stringResource(R.string.str_workflow_format), style = MaterialTheme.typography.labelMedium)
            val fixedFormat = workFlowItem.appID == 1005 || workFlowItem.appID == 1006
            Row {
                listOf("application/pdf" to R.string.str_pdf, "image/jpg" to R.string.str_jpg_image).forEach { (format, label) ->
                    FilterChip(
                        selected = (workFlowItem.fileFormat ?: "application/pdf") == format,
                        onClick = { viewModel.updateFileFormat(workFlowItem.appID!!, format) },
                        label = { Text(stringResource(label)) },
                        enabled = !fixedFormat,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * The mail action's recipients: each can be removed. A typed address is added by the keyboard's
 * Done action or by a trailing space, through EmailInputActions.
 */
@Composable
private fun EmailRecipients(viewModel: WorkFlowActionViewModel) {
    val emailList = viewModel.getEmailList()
    val emailState = remember { mutableStateOf("") }
    val inputState = remember { mutableStateOf("") }
    val addEmail: (String) -> Unit = { emailList.add(it) }
    emailList.forEach { email ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = email, modifier = Modifier.weight(1f))
            IconButton(onClick = { emailList.remove(email) }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
    OutlinedTextField(
        value = inputState.value,
        onValueChange = { EmailInputActions(addEmail, emailState, inputState, 1)(TextFieldValue(it)) },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { EmailInputActions(addEmail, emailState, inputState, 0)(Unit) })
    )
}

/**
 * Unlimited workflow plans (service limit -1) may always change actions, and so may a workflow
 * being created. Any other change opens the plans and is refused.
 */
private fun canChangeWorkFlow(context: Context, isNew: Boolean): Boolean {
    if (SubscriptionManager.getInstance(context).workFlowFeature?.service_limit == -1) return true
    if (!isNew) {
        context.startActivity(createPurchaseIntent(context, "action_workflow"))
        return false
    }
    return true
}
