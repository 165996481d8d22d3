/*
 * Shared Compose building blocks for scanner screens: a top bar, an icon button, an accent confirm
 * button and a bottom action bar split evenly among its actions. Colours come from
 * ScanTheme.colors and text styles from ScanType. A disabled control differs from an enabled one
 * only in colour, and the bars pad themselves for the status and navigation bar insets so they can
 * sit at the screen edges.
 */
package com.zoho.scanner.engine.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ScanTopBar(
    leading: @Composable () -> Unit,
    title: String? = null,
    centerTitle: Boolean = false,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    // statusBarsPadding comes before height, so the 64dp is the content height below the status
    // bar inset. The total height is the inset plus 64dp, and the later padding only adds
    // horizontal space.
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().height(64.dp).padding(start = 4.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        // weight(1f) gives the title every bit of width that leading and trailing leave over. A
        // centred title is therefore centred in that leftover space, not in the full bar, when the
        // two sides differ in width.
        Box(
            Modifier.weight(1f),
            contentAlignment = if (centerTitle) Alignment.Center else Alignment.CenterStart,
        ) {
            // With a null title the weighted Box still renders empty, so trailing content stays
            // pushed to the end.
            if (title != null) {
                // The title is cut to one line with an ellipsis, and a centred title uses the
                // smaller titleSmall style.
                Text(
                    title,
                    color = ScanTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (centerTitle) ScanType.titleSmall else ScanType.title,
                )
            }
        }
        trailing()
    }
}

/**
 * The label becomes the icon's content description, and a disabled button switches its tint from
 * onSurface to outlineVariant.
 */
@Composable
fun ScanIconButton(icon: ImageVector, label: String, onClick: () -> Unit, enabled: Boolean = true) =
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(icon, label, tint = if (enabled) ScanTheme.colors.onSurface else ScanTheme.colors.outlineVariant)
    }

/**
 * The height defaults to 40dp. Start padding is 4dp smaller than end padding because the check
 * icon leads the text.
 */
@Composable
fun DoneButton(text: String, onClick: () -> Unit, enabled: Boolean = true, height: Dp = 40.dp) =
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.height(height),
        colors = ButtonDefaults.buttonColors(
            containerColor = ScanTheme.colors.accent,
            contentColor = ScanTheme.colors.onAccent,
            disabledContainerColor = ScanTheme.colors.surfaceContainerHigh,
            disabledContentColor = ScanTheme.colors.onSurfaceVariant,
        ),
        contentPadding = PaddingValues(start = 14.dp, end = 18.dp),
    ) {
        // The content description is null because the text beside the icon already names the
        // action.
        Icon(ScanIcons.Check, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(text, maxLines = 1, style = ScanType.label)
    }

/**
 * The background is applied before navigationBarsPadding, so the colour also fills the area behind
 * the navigation bar, and the 80dp height sits above that inset. An empty list gives an empty
 * coloured bar.
 */
@Composable
fun BottomActionBar(actions: List<BarAction>) =
    Row(
        Modifier
            .fillMaxWidth()
            .background(ScanTheme.colors.surfaceContainer)
            .navigationBarsPadding()
            .height(80.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each action gets an equal share of the width through weight(1f), so 4 actions on a 360dp
        // bar are 90dp each. Each column is 64dp tall and centred vertically in the 80dp row.
        actions.forEach { action ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(64.dp)
                    .clickable(
                        enabled = action.enabled,
                        onClickLabel = action.label,
                        role = Role.Button,
                        onClick = action.onClick,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon and the label share one tint, so a disabled action greys out as a
                // whole, and clickable with enabled false ignores taps.
                val tint = if (action.enabled) ScanTheme.colors.onSurface else ScanTheme.colors.outlineVariant
                // The icon has no description because the label below it is also used as the click
                // label.
                Icon(action.icon, null, tint = tint)
                Spacer(Modifier.height(4.dp))
                Text(
                    action.label,
                    color = tint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ScanType.caption,
                )
            }
        }
    }
