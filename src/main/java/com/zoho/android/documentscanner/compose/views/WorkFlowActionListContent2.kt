/*
 * Builds the workflow action screen as one Compose function driven by caller-owned MutableState
 * holders. A progress flag hands the whole screen to SheetHost. Otherwise the UIState ordinal
 * decides whether to load the workflow from the bundle, show a centered spinner, or show the
 * header row and list. The same state holders go into the click handlers and the LazyColumn
 * builder, so changes made there alter what this function renders on the next recomposition.
 * Nothing is remembered locally, so all lasting state lives in the parameters.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import api.jsonfactory.SheetHost
import sort.SortOrder

@Composable
private fun WorkFlowActionListContent2(
    paddingValues: PaddingValues,
    viewModel: WorkFlowActionViewModel,
    context: Context,
    activityBundle: Bundle,
    isProgressIndicatorRequired: MutableState<Boolean>,
    state: MutableState<UIState>,
    isNew: MutableState<Boolean?>,
    isRecyclerViewRequired: MutableState<Boolean>,
    isPatternFilterApplied: MutableState<Boolean>,
    items: MutableState<List<WorkFlowItems>>,
    filterList: FilterList,
    notebookSelectorResultLauncher: ActivityResultLauncher<Intent>,
    cipherAddResultLauncher: ActivityResultLauncher<Intent>,
    cipherFilterResultLauncher: (ActivityResult) -> Unit,
    showBottomSheet: MutableState<Boolean>,
    workFlowActionBottomSheetState: MutableState<WorkFlowActionBottomSheetState>
) {
    // Fills the screen with the theme background. The Box scope is what lets the spinner below use
    // align(Alignment.Center).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // While this flag is true, only SheetHost is composed, with a NotebookSelectedHandler
        // given the same flag. The state switch, spinner and list are skipped entirely.
        if (isProgressIndicatorRequired.value) {
            SheetHost(
                onStart = NotebookSelectedHandler(viewModel, context, isProgressIndicatorRequired, 0),
                sortOrder = SortOrder.TITLE_ASC
            )
        } else {
            // Switch on the position of the UI state; the second state shows the progress indicator
            when (state.value.ordinal) {
                // Ordinal 0 runs directly in composition, not inside an effect. It copies the
                // WORK_FLOW_PARENT_NEW flag into both isNew and the view model, then asks the view
                // model to load the parent from the database. It leaves isRecyclerViewRequired
                // untouched, so the branch below keeps whatever it showed before.
                0 -> {
                    val isNewParent = activityBundle.getBoolean("WORK_FLOW_PARENT_NEW", false)
                    Log.logDebug("DocScanSync", "WORK_FLOW_PARENT_NEW : $isNewParent")
                    isNew.value = isNewParent
                    viewModel.setNewWorkFlow(isNewParent)
                    // The string template turns a missing WORK_FLOW_PARENT entry into the text
                    // "null" rather than a null value, so fetchFromDB always receives a non-null
                    // String.
                    val workFlowParentId = "${activityBundle.getString("WORK_FLOW_PARENT")}"
                    viewModel.fetchFromDB(workFlowParentId)
                }

                1 -> {
                    isRecyclerViewRequired.value = true
                }

                else -> {
                    // Every ordinal past 1 clears the flag, which selects the header and list
                    // instead of the spinner.
                    isRecyclerViewRequired.value = false
                }
            }

            // A true value selects the spinner; false selects the header row and list.
            if (isRecyclerViewRequired.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = 2131099788)
                )
            } else {
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(start = 5.dp, end = 5.dp)
                    ) {
                        // The back icon is tinted with the content color. Its tap goes to
                        // WorkFlowBackClickHandler in mode 1, which is given the items list, the
                        // isNew flag and the view model alongside the result callback.
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_left_32),
                            contentDescription = "Back button",
                            modifier = Modifier
                                .height(50.dp)
                                .width(50.dp)
                                .padding(13.dp)
                                .clickable(
                                    onClick = WorkFlowBackClickHandler(
                                        cipherFilterResultLauncher,
                                        isNew,
                                        viewModel,
                                        items,
                                        context,
                                        1
                                    )
                                ),
                            colorFilter = ColorFilter.tint(getContentColor(colors = MaterialTheme.colorScheme))
                        )
                        Text(
                            text = stringResource(id = R.string.workflow_action_page_title),
                            modifier = Modifier.padding(start = 20.dp),
                            color = getContentColor(colors = MaterialTheme.colorScheme),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The weighted spacer takes all remaining row width, pushing the check
                        // button to the far end.
                        Spacer(modifier = Modifier.weight(1f))
                        // The confirm button exists only while at least one item is present, so an
                        // empty list offers no confirm action here.
                        if (items.value.isNotEmpty()) {
                            // WorkFlowActionButtonHandler in mode 0 is given showBottomSheet and
                            // isNew alongside the view model and the result callback.
                            IconButton(
                                onClick = WorkFlowActionButtonHandler(
                                    viewModel,
                                    cipherFilterResultLauncher,
                                    isNew,
                                    showBottomSheet,
                                    0
                                )
                            ) {
                                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                            }
                        }
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                    )
                    // The list body comes from WorkFlowActionListBuilder, which receives both
                    // launchers and every shared state holder, including the progress flag checked
                    // at the top. Setting that flag from an item action therefore switches the
                    // whole screen to SheetHost.
                    LazyColumn(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        content = WorkFlowActionListBuilder(
                            viewModel,
                            isPatternFilterApplied,
                            items,
                            filterList,
                            notebookSelectorResultLauncher,
                            context,
                            cipherAddResultLauncher,
                            isNew,
                            isProgressIndicatorRequired,
                            showBottomSheet,
                            workFlowActionBottomSheetState
                        )
                    )
                }
            }
        }
    }
}
