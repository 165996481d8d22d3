/*
 * Renders one workflow action as a card with a header, a divider and an editor chosen by
 * workFlowItem.appID. The header shows the service icon and name from listItem and a remove
 * button. The class itself is a composable ColumnScope lambda, so an instance can go where Column
 * content is expected, and its ColumnScope argument is never used. The card keeps no state: it
 * draws what workFlowItem and emailList hold at each recomposition, and every edit leaves through
 * the callback fields.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.services.ListItem

/**
 * The enabled flag controls the remove button and is passed to the email and normal editors, but
 * not to the name-template editor.
 */
class WorkFlowItemCard(
    val workFlowItem: WorkFlowItems,
    val onFolderNameChange: (String) -> Unit,
    val emailList: List<String>,
    val enabled: Boolean,
    val onEmailsChange: (List<String>) -> Unit,
    val onEmailSubjectChange: (String) -> Unit,
    val onFileFormatChange: (String) -> Unit,
    val onSubjectChange: (String) -> Unit,
    val onDeleteClick: () -> Unit,
    val onRemoveClick: () -> Unit,
    val listItem: ListItem


) : @Composable (ColumnScope.() -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Column(modifier = Modifier.padding(bottom = 10.dp)) {
            // The Box places the title row at the start and the remove button at the end of one
            // full-width line, so no spacer is needed between them.
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = listItem.drawableId),
                        contentDescription = "Service Icon",
                        modifier = Modifier.size(30.dp)
                    )
                    Text(
                        listItem.application,
                        modifier = Modifier.padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.getContentColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The header button calls onRemoveClick, which is a different callback from the
                // onDeleteClick given to NormalWfActionView. The button cannot be clicked while
                // enabled is false.
                IconButton(
                    onClick = {
                        onRemoveClick()
                    },
                    modifier = Modifier.align(Alignment.CenterEnd),
                    enabled = enabled
                ) {
                    // The same enabled flag is passed to the icon content as well as to the
                    // button.
                    ServiceDeleteIconContent(enabled)
                }
            }

            Divider(
                modifier = Modifier,
                color = MaterialTheme.colorScheme.getDividerColor()
            )

            // Only appIDs 1008 and 1002 have their own editors, and any other value, including an
            // unknown one, falls through to NormalWfActionView.
            when (workFlowItem.appID) {
                1008 -> {
                    // Only folderName and its callback are passed, so this editor ignores
                    // emailList, enabled and fileFormat.
                    NameTemplateWFActionView(
                        workFlowItem.folderName,
                        onFolderNameChange
                    )
                }

                1002 -> {
                    // Only this branch receives emailList and both subject callbacks.
                    // onEmailsChange is passed directly, while onFileFormatChange is wrapped in a
                    // lambda.
                    emailWfActionView(
                        emailList,
                        enabled,
                        workFlowItem.fileFormat,
                        onEmailsChange,
                        onEmailSubjectChange,
                        { onFileFormatChange(it) },
                        onSubjectChange
                    )
                }

                else -> {
                    // This branch gets the whole workFlowItem rather than single fields, and its
                    // delete callback is wrapped in a lambda.
                    NormalWfActionView(
                        workFlowItem,
                        enabled,
                        { onDeleteClick() },
                        { onFileFormatChange(it) }
                    )
                }
            }
        }
    }
}
