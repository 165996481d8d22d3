/*
 * Lays out a settings column with a clickable header row, a divider, two switches bound to the
 * caller's toggle states, a plain text line and two clickable link rows. Strings and dimensions
 * are looked up by numeric resource IDs. Every click and toggle change is handed to onHeaderClick,
 * saveFirstToggle, saveSecondToggle, openFirstLink or openSecondLink, together with the states,
 * preferences, context or activity passed in. The column itself keeps no state.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.compose.elements.SwitchContainer
import com.zoho.android.documentscanner.compose.ui.theme.getTagBackgroundColor
import com.zoho.android.documentscanner.utils.UserPreferences
import k.o_2

@Composable
fun SettingsContent2(
    paddingValues: PaddingValues,
    headerState: Boolean,
    context: Context,
    firstToggleState: MutableState<Boolean>,
    secondToggleState: MutableState<Boolean>,
    activity: o_2,
    userPreferences: UserPreferences
) {
    // The background comes before padding(paddingValues), so it fills the whole area, including
    // the inset, while the content is pushed inward.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(paddingValues)
    ) {
        // Clickable header row
        Box(
            modifier = Modifier
                .clickable { onHeaderClick(headerState, context, activity) }
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131166284),
                    vertical = dimensionResource(2131166233)
                )
        ) {
            // The clickable sits first on the Box modifier, ahead of fillMaxWidth and padding, so
            // the whole full-width padded row responds to a tap, not just this text.
            Text(
                text = context.getString(2131952713),
                modifier = Modifier.align(Alignment.CenterStart),
                color = MaterialTheme.colorScheme.getTagBackgroundColor(),
                fontSize = 16.sp
            )
        }
        HorizontalDivider()
        // The switch shows firstToggleState.value, so it only moves if that state changes;
        // updating it is left to saveFirstToggle.
        SwitchContainer(
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131166425))
                .padding(vertical = dimensionResource(2131166232)),
            checked = firstToggleState.value,
            title = context.getString(2131952956),
            onCheckedChange = { checked -> saveFirstToggle(userPreferences, firstToggleState, checked) }
        )
        // This switch uses bottom padding only, while the first uses vertical padding, so the gap
        // between the two switches is not doubled.
        SwitchContainer(
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131166425))
                .padding(bottom = dimensionResource(2131166232)),
            checked = secondToggleState.value,
            title = context.getString(2131952954),
            onCheckedChange = { checked -> saveSecondToggle(userPreferences, secondToggleState, checked) }
        )
        // Unlike the clickable rows, this text is not clickable and takes its color from a fixed
        // color resource rather than the theme scheme.
        Text(
            text = context.getString(2131951934),
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131166425))
                .padding(bottom = dimensionResource(2131166232)),
            color = colorResource(2131099950),
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
        // As with the header, clickable comes before fillMaxWidth and padding, so the full-width
        // padded row is the tap target.
        Text(
            text = context.getString(2131952072),
            modifier = Modifier
                .clickable { openFirstLink(context) }
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131166425),
                    vertical = dimensionResource(2131166232)
                ),
            color = MaterialTheme.colorScheme.getTagBackgroundColor()
        )
        // This row has the same layout as the one above; only the string and the handler,
        // openSecondLink, differ.
        Text(
            text = context.getString(2131952750),
            modifier = Modifier
                .clickable { openSecondLink(context) }
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131166425),
                    vertical = dimensionResource(2131166232)
                ),
            color = MaterialTheme.colorScheme.getTagBackgroundColor()
        )
    }
}
