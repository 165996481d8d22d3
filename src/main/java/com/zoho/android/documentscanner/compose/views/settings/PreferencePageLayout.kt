package com.zoho.android.documentscanner.compose.views.settings

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.ui.theme.getCardColor
import com.zoho.android.documentscanner.viewmodels.SettingsUiState
import kotlinx.coroutines.flow.StateFlow

/** Background of a preference card: the theme's card colour. */
val PreferenceContainer: Color
    @Composable get() = MaterialTheme.colorScheme.getCardColor()

/**
 * A settings page: the top bar with [title], whose back arrow goes back, over the page's
 * [content]. [uiState] is the settings state the page is drawn from.
 */
@Composable
fun SettingsPageMain(
    modifier: Modifier,
    title: String,
    uiState: StateFlow<SettingsUiState>,
    content: @Composable ColumnScope.() -> Unit
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(modifier) {
        SettingsTopBar(title = title, onBackPressed = { backDispatcher?.onBackPressed() })
        Column(Modifier.padding(horizontal = 16.dp), content = content)
    }
}

/**
 * One preference as a card: the [tag] above its [childView]. The preference acts through its child
 * view (a switch, a swatch grid); [onClickCallback], the caller's handler for the same preference,
 * takes the new value and is not called by the card itself, which does not know it.
 */
@Composable
fun PreferenceComposableLayout(
    tag: String,
    shape: Shape,
    containerColor: Color,
    childView: @Composable () -> Unit,
    onClickCallback: (Boolean) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(text = tag, style = MaterialTheme.typography.bodyLarge)
            childView()
        }
    }
}

/** The switch of a theme preference, showing [isToggleOn] and reporting each change to [onToggle]. */
@Composable
fun NightModeToggle(onToggle: (Boolean) -> Unit, isToggleOn: MutableState<Boolean>) {
    Switch(checked = isToggleOn.value, onCheckedChange = onToggle)
}
