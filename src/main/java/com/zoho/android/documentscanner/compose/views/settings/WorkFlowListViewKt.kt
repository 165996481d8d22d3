/*
 * Lists the stored work flows as rows in a scrolling column. Each row shows its name and, when
 * selected, a tinted icon. Selection lives in the view model: selectedWorkFlowMap marks which rows
 * are checked, and isInSelectionMode drives the top bar. While in selection mode, tapping a row
 * toggles it; otherwise the tap opens that work flow's action list through a bundle. A long press
 * always toggles selection. In selection mode the top bar swaps back for close, which clears the
 * selection, and shows a delete action for the selected work flows.
 */
@file:JvmName("WorkFlowListViewKt")

package com.zoho.android.documentscanner.compose.views.settings

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.android.documentscanner.compose.ui.theme.getTextColor
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel

/**
 * One 48dp row that sends a long press and a plain click to separate callbacks. The caller decides
 * what each one does.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WorkFlowItem(
    workFlow: WorkFlow,
    isSelected: Boolean,
    onLongClicked: () -> Unit,
    onClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .combinedClickable(
                onLongClick = { onLongClicked() },
                onClick = { onClicked() }
            )
            .fillMaxWidth()
            .height(48.dp)
            .padding(start = dimensionResource(id = 2131166425)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only for selected rows. The text then gets a 10dp start gap so it
        // doesn't touch the icon; unselected names sit at the row's own start padding.
        if (isSelected) {
            Icon(
                painter = painterResource(id = 2131231300),
                contentDescription = "workflowSelectedIcon",
                tint = colorResource(id = 2131099788)
            )
        }

        Text(
            text = workFlow.workFlowName.toString(),
            modifier = Modifier.padding(start = if (isSelected) 10.dp else 0.dp),
            color = MaterialTheme.colorScheme.getTextColor(),
            fontSize = 16.sp,
        )
    }
}

/**
 * Screen that shows the work flow list. The view model defaults to the one scoped by viewModel(),
 * so the caller can leave it out and still get a shared instance.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun WorkFlowListView(
    settingsViewModel: SettingsViewModel,
    navigateBack: () -> Unit,
    navigateToWorkFlowActionList: (Bundle) -> Unit,
    workFlowViewModel: WorkFlowViewModel = viewModel(),
    subscriptionManager: SubscriptionManager,
    navigateToPaymentScreen: () -> Unit
) {

    val context = LocalContext.current
    // allWorkFlowList may be null, which makes workFlowList null too. The list below then treats
    // it as empty rather than failing.
    val workFlowList = workFlowViewModel.allWorkFlowList?.collectAsState(emptyList())
    // Keyed by workFlowID. Each row checks membership here to decide whether it is drawn as
    // selected.
    val selectedWorkFlowMap by workFlowViewModel.selectedWorkFlowMap.collectAsState()
    val editWorkFlowFeatureEnabled = subscriptionManager.workFlowFeature?.featureEnabled ?: false

    // While work flows are selected, back clears the selection instead of leaving the screen
    BackHandler(enabled = selectedWorkFlowMap.isNotEmpty()) {
        // The system back gesture is active only while the map is non-empty. Once the selection is
        // cleared, back leaves the screen as usual.
        workFlowViewModel.clearSelection()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "WorkFlow") },
                navigationIcon = {
                    IconButton(onClick = {
                        if (workFlowViewModel.isInSelectionMode) workFlowViewModel.clearSelection() else {
                            // This is reached only outside selection mode. In selection mode the
                            // same button clears the selection instead.
                            navigateBack()
                        }
                    }) {
                        // The icon follows the same flag as the click, so Close always means
                        // "clear selection" and ArrowBack always means "leave".
                        Icon(
                            imageVector = if (workFlowViewModel.isInSelectionMode) Icons.Default.Close else Icons.Default.ArrowBack,
                            contentDescription = "BackButton"
                        )
                    }
                },
                actions = {
                    if (workFlowViewModel.isInSelectionMode){
                        // Shown only in selection mode, so delete acts only on work flows the user
                        // has picked.
                        IconButton(onClick = {
                            workFlowViewModel.deleteSelectedWorkFlows()
                        }) {
                            Icon(imageVector = Icons.Default.Delete, contentDescription = "Delete")
                        }
                    }
                }
            )
        }
    ) { it ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        ) {
            // A null or empty list gives an empty column with no placeholder.
            LazyColumn {
                // Rows are keyed by the work flow's ID string. A row keeps its identity when the
                // list reorders or an item is deleted, so two work flows with the same ID would
                // clash.
                items(workFlowList?.value ?: emptyList(), key = {it.workFlowID.toString()}) { workFlow ->
                    WorkFlowItem(
                        workFlow = workFlow,
                        isSelected = selectedWorkFlowMap.containsKey(workFlow.workFlowID),
                        onLongClicked = remember(workFlowViewModel, workFlow) {
                            // Remembered per view model and work flow, so recomposition reuses the
                            // same handler object instead of building a new one for each row.
                            WorkFlowSelectAction(workFlowViewModel, workFlow)
                        },
                        onClicked = remember(workFlowViewModel, workFlow, navigateToWorkFlowActionList) {
                            // navigateToWorkFlowActionList is also a key: if the caller passes a
                            // new lambda instance, a fresh handler is built that uses it.
                            WorkFlowOpenAction(
                                workFlowViewModel,
                                workFlow,
                                navigateToWorkFlowActionList
                            )
                        }
                    )
                }
            }
        }

    }

}
