/*
 * Builds a card that lists output actions. Each action is a clickable row with an icon and a
 * label, and tapping it reports a fixed integer id to one shared callback. WorkFlowActionItem
 * draws a single row. WorkFlowActionItems stacks eleven rows under a header, and a divider splits
 * them into groups of five and six.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.getCardColor
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor

/**
 * One action row. The click handler passes no data of its own, so the caller's lambda decides
 * which id is reported.
 */
@Composable
fun WorkFlowActionItem(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    onItemSelected: () -> Unit,
) {
    // clickable comes before both paddings, so the whole padded row is the tap target. The content
    // ends up inset by 20 dp horizontally (10 + 10) and 15 dp vertically (5 + 10).
    Row(
        modifier = Modifier
            .clickable { onItemSelected.invoke() }
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = icon), contentDescription = "Service Item icon")
        // fillMaxWidth makes the label take the rest of the row after the icon, starting 20 dp
        // from it.
        Text(text = stringResource(id = title),
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp),
            color = MaterialTheme.colorScheme.getContentColor())
    }
}

/**
 * The ids do not follow the display order. The rows report 1, 5, 6, 7, 8, then 9, 10, 11, 2, 3, 4,
 * and ids 1 to 11 each appear once. Callers must map by id, not by position.
 */
@Composable
fun WorkFlowActionItems(onItemSelected: (flowItemId: Int) -> Unit) {
    Column (modifier =  Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.getCardColor(), RoundedCornerShape(2.dp))){
        Text(text = stringResource(id = R.string.output_action), modifier = Modifier.fillMaxWidth().padding(10.dp), color = MaterialTheme.colorScheme.getContentColor(), fontSize = 16.sp)
        // This divider is 3 dp thick under the header. The lower divider uses the same color
        // resource at the default thickness.
        HorizontalDivider(thickness = 3.dp, color = colorResource(id = 2131099890))
        WorkFlowActionItem(icon = R.drawable.ic_edit, title = R.string.crop_rotate) {
            onItemSelected.invoke(1)
        }
        WorkFlowActionItem(icon = R.drawable.ic_sign, title = R.string.sign) {
            onItemSelected.invoke(5)
        }
        WorkFlowActionItem(icon = R.drawable.ic_write, title = R.string.write) {
            onItemSelected.invoke(6)
        }
        WorkFlowActionItem(icon = R.drawable.ic_smart_vault, title = R.string.smart_vault) {
            onItemSelected.invoke(7)
        }
        WorkFlowActionItem(icon = R.drawable.ic_share, title = R.string.share) {
            onItemSelected.invoke(8)
        }
        // The 10 dp bottom padding adds space between the two groups of actions.
        HorizontalDivider(modifier = Modifier.padding(bottom = 10.dp), color = colorResource(id = 2131099890))
        WorkFlowActionItem(icon = R.drawable.ic_openin, title = R.string.open_in) {
            onItemSelected.invoke(9)
        }
        WorkFlowActionItem(icon = R.drawable.ic_print, title = R.string.print) {
            onItemSelected.invoke(10)
        }
        WorkFlowActionItem(icon = R.drawable.ic_labs, title = R.string.labs) {
            onItemSelected.invoke(11)
        }
        WorkFlowActionItem(icon = R.drawable.ic_scannerdesk_new, title = R.string.scannerdesk) {
            onItemSelected.invoke(2)
        }
        WorkFlowActionItem(icon = R.drawable.ic_mailtomyself, title = R.string.mail_to_myself) {
            onItemSelected.invoke(3)
        }
        WorkFlowActionItem(icon = R.drawable.ic_savetodevice, title = R.string.saveToDevice) {
            onItemSelected.invoke(4)
        }
    }


}
