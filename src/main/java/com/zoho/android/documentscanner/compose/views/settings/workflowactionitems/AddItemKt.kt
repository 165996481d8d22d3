/*
 * Draws a full-width clickable row with a plus icon and the add-new-service caption, and calls
 * onItemClicked when it is tapped. The icon and the caption are tinted with the same color.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R

/**
 * The default tint is read from a color resource during composition, so callers that pass nothing
 * get the notice color on both the icon and the text.
 */
@Composable
fun addServiceItem(
    onItemClicked: () -> Unit,
    tint: Color = colorResource(id = R.color.colorResource_notice)
) {
    // Because clickable comes before padding in the chain, the 15 dp by 10 dp padding lies inside
    // the tappable area, and fillMaxWidth makes the full row width respond to taps.
    Box(
        modifier = Modifier
            .clickable { onItemClicked() }
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        // CenterStart keeps the icon and caption together at the left and centred vertically
        // inside the padded box.
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val painter: Painter = painterResource(id = R.drawable.iconwithplus)
            // The drawable is recolored with the same tint that the Text below uses, so overriding
            // tint changes both at once.
            Image(
                painter,
                contentDescription = "Add Service Item icon",
                colorFilter = ColorFilter.tint(tint)
            )
            val title = stringResource(R.string.addnewservice)
            Text(title, color = tint, modifier = Modifier.padding(start = 10.dp))
        }
    }
}
