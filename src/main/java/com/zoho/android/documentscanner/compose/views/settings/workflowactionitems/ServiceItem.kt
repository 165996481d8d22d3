/*
 * Wraps one workflow action in a Material 3 card with slightly rounded corners, elevation and the
 * theme's card color, and hands every argument on to WorkFlowItemCard for the content.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.compose.ui.theme.getCardColor
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.services.ListItem

/**
 * Adds no logic of its own, so what each callback does depends on how WorkFlowItemCard uses it.
 */
@Composable
fun ServiceItem(
    listItem: WorkFlowItems,
    serviceItem: ListItem,
    enable: Boolean,
    userEmailList: List<String>?,
    addEmailToList: (String) -> Unit,
    onDeleteClicked: () -> Unit,
    onActionSelectFolder: () -> Unit,
    removeEmailFromList: (String) -> Unit,
    onFormatChanged: (String) -> Unit,
    onNameTemplateChanged: (String) -> Unit,
    drivePickerAction: ((String) -> Unit)?
) {
    // Arguments are passed by position in a different order from this function's parameters, so
    // they must follow WorkFlowItemCard's parameter order; several are (String) -> Unit, so a swap
    // would still compile.
    Card(
        modifier = Modifier.padding(top = 10.dp, bottom = 5.dp),
        shape = RoundedCornerShape(2.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.getCardColor()
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        ),
        content = {
            WorkFlowItemCard(
                listItem,
                onNameTemplateChanged,
                userEmailList,
                enable,
                addEmailToList,
                removeEmailFromList,
                onFormatChanged,
                drivePickerAction,
                onActionSelectFolder,
                onDeleteClicked,
                serviceItem
            )
        })
}
