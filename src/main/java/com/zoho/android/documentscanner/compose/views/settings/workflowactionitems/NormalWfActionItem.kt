/*
 * Shows the folder and file-format settings of a workflow action. The folder text opens the
 * caller's folder chooser when tapped, and a dropdown maps the item's MIME-type fileFormat to a
 * display label and reports each choice through onFormatChanged. The view keeps no state of its
 * own and redraws from workFLowItem.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.DropDownText
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.compose.ui.theme.getOverlayColor
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.utils.Log

/**
 * enable gates both the folder tap and the dropdown, and the dropdown adds an appID check on top.
 */
@Composable
fun NormalWfActionView(
    workFLowItem: WorkFlowItems,
    enable: Boolean,
    onActionSelectFolder: () -> Unit,
    onFormatChanged: (String) -> Unit
) {
    // Runs on every recomposition, so it logs each redraw.
    Log.d("Bow", "NormalWFActionView : ${workFLowItem.folderName}")
    // mapOf keeps insertion order, so a MIME type's dropdown index is its position in the map:
    // "application/pdf" is 0, "image/jpg" is 1. A fileFormat outside the map, or null, gives
    // indexOf -1 and falls back to index 0, the PDF label. A null folderName shows the
    // select-directory string instead.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp), content = {
        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = stringResource(R.string.str_folder_name),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.getOverlayColor()
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .clickable(enabled = enable) { onActionSelectFolder.invoke() },
            text = workFLowItem.folderName ?: stringResource(id = R.string.str_select_directory),
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.getContentColor()
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = 5.dp),
            color = MaterialTheme.colorScheme.getDividerColor()
        )

        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            text = stringResource(R.string.str_workflow_format),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.getOverlayColor()
        )

        val list = mapOf(
            "application/pdf" to stringResource(id = R.string.str_pdf),
            "image/jpg" to stringResource(id = R.string.str_jpg_image)
        )
        val listSelect = list.keys.indexOf(workFLowItem.fileFormat)

        DropDownText(
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
            // The format stays fixed for app IDs 1005 and 1006
            enabled = enable && workFLowItem.appID != 1005 && workFLowItem.appID != 1006,
            selectedIndex = if (listSelect == -1) 0 else listSelect,
            options = list.values.toList(),
            { onFormatChanged(it) }
        )
    })
}
