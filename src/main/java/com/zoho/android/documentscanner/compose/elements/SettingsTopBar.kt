/*
 * Draws a 56dp-high, full-width top bar on the theme background, with a tinted back icon button
 * and a bold title at its start. The icon button and title sit together in a Box, and a Row holds
 * the caller's content. Tapping the icon calls onBackPressed.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.titleColor

@Composable
fun SettingsTopBar(
    title: String,
    backNavigationIcon: Int = R.drawable.ic_previous,
    backNavigationIconBg: Color = MaterialTheme.colorScheme.tertiary,
    content: @Composable () -> Unit = {},
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(color = MaterialTheme.colorScheme.background)

    ) {
        // Both children fill the width and each is tied to only one parent edge (Box to start, Row
        // to top), so they overlap. The Row is declared later and is drawn above the Box.
        val (box, row) = createRefs()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(box) {
                    start.linkTo(parent.start)
                }
        ) {
            // The icon and the title both align to CenterStart, so they share the same left edge.
            // Only the title's start padding keeps it from being drawn under the icon.
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 6.dp)
            ) {
                // The drawable is tinted with backNavigationIconBg, which defaults to the theme's
                // tertiary colour.
                Image(
                    painter = painterResource(id = backNavigationIcon),
                    contentDescription = "BackButton",
                    colorFilter = ColorFilter.tint(backNavigationIconBg)
                )
            }
            // The title does not fill the width, so TextAlign.Center only centres its lines within
            // the title's own width. The title as a whole still sits at the start of the bar.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = dimensionResource(id = 2131166428), end = 10.dp),
                color = MaterialTheme.colorScheme.titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // With the default empty content lambda, this Row draws nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(row) {
                    top.linkTo(parent.top)
                }
        ) {
            content()
        }

    }
}
