/*
 * Draws one name template as a rounded label with black text on the app's document background
 * color. The text sits inside a column that adds horizontal spacing, so neighbouring chips stay
 * apart.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R

@Composable
fun NameTemplateChip(
    templateModelName: String
) {
    val backgroundColor = colorResource(id = R.color.singleDocumentBackgroundColor)

    // Padding comes before clickable, so the 5dp margin on each side lies outside the touch area,
    // and two chips in a row sit 10dp apart.
    Column(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .clickable {

            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background is applied before the inner padding, so the 10dp rounded shape covers the
        // text plus 8dp horizontally and 5dp vertically on each side; reversing the order would
        // color only the text bounds.
        Text(
        text = templateModelName,
        modifier = Modifier
            .background(backgroundColor, shape = RoundedCornerShape(10.dp))
            .padding(horizontal = 8.dp, vertical = 5.dp),
        color = Color.Black

    )
    }


}
