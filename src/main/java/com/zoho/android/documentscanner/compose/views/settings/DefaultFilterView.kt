/*
 * Shows a settings screen listing five image filters and marks the one stored as the default. On a
 * tap it saves that filter's numeric type to AppPreferences and navigates back. DefaultFilterView
 * builds a snapshot list of FilterComponents from parallel name and value lists. FilterItem
 * renders each entry as a clickable row, with a check icon when the entry is selected. Each
 * entry's selected flag comes from comparing its value with the stored default, so the list has to
 * be rebuilt whenever that stored value changes.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.ui.theme.contentColor
import com.zoho.android.documentscanner.crop.FilterComponents
import com.zoho.android.documentscanner.utils.AppPreferences
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

@Composable
fun DefaultFilterView(
    appPreference: AppPreferences,
    navigateBack: () -> Unit,
) {
    // Read on every recomposition and compared against filterValues below, so a stored value that
    // is not in that list leaves no row checked.
    val defaultFilter = appPreference.getDefaultImageFilter()
    val filterNames = listOf(
        stringResource(R.string.Magic_filter),
        stringResource(R.string.B_amp_W_filter),
        stringResource(R.string.None_filter),
        stringResource(R.string.Grayscale_filter),
        stringResource(R.string.Auto_filter)
    )
    // These values pair with filterNames by position, as the editor's filter codes: 1 original,
    // 2 grey, 3 black and white, 11 auto colour, 24 clean page.
    val filterValues = listOf(11, 3, 1, 2, 24)

    // Keyed on defaultFilter, so the list survives recompositions but is rebuilt when the stored
    // default differs from the last one seen. For example, a stored 3 gives the second row (B&W)
    // isSelected = true and every other row false.
    val filterList = remember(defaultFilter) {
        SnapshotStateList<FilterComponents>().apply {
            clear()
            // filterValues is indexed by each name's position, so both lists must keep the same
            // length and order, or a row gets the wrong value or the index goes out of bounds.
            filterNames.forEachIndexed { index, name ->
                add(
                    FilterComponents(
                        null,
                        name,
                        filterValues[index],
                        true,
                        defaultFilter == filterValues[index]
                    )
                )
            }
        }
    }


    Scaffold(
        topBar = {
            SettingsTopBar(
                title = stringResource(R.string.OperationsFooter_Default_filter),
                onBackPressed = navigateBack
            )
        }
    ) { paddingValue ->
        Column(modifier = Modifier.padding(paddingValue)) {
            LazyColumn {
                items(filterList) { filter ->
                    FilterItem(filterName = filter.filterName, isSelected = filter.isSelected, {
                        // Each entry is replaced through copy rather than changed in place, so the
                        // SnapshotStateList records the change and the rows recompose; only the
                        // entry equal to the tapped one stays selected.
                        filterList.forEachIndexed { index, filterItem ->
                            val newSelected = filterItem == filter
                            filterList[index] = filterItem.copy(isSelected = newSelected)
                        }
                        // Stores the numeric filter type, not the displayed name, and that number
                        // is what getDefaultImageFilter returns on the next visit.
                        appPreference.setDefaultImageFilter(filter.filterType)
                        Log.d(
                            "DefaultFilterView",
                            "Selected filter: ${filter.filterName}"
                        )
                        // Leaves the screen right after saving, so the moved check mark may not be
                        // seen here.
                        navigateBack()
                    })
                }
            }
        }
    }
}


/**
 * A composable function that displays a single filter item in a row.
 *
 * @param filterName The name of the filter to display.
 * @param isSelected A boolean indicating whether the filter is currently selected.
 * @param onFilterSelected Called when the item is clicked.
 */
@Composable
fun FilterItem(filterName: String, isSelected: Boolean, onFilterSelected: () -> Unit) {

    // The clickable sits on the whole column, so tapping anywhere in the padded row, not just on
    // the text, selects the filter.
    Column(modifier = Modifier.clickable { onFilterSelected() }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp, 15.dp, 20.dp, 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = filterName,
                color = MaterialTheme.colorScheme.contentColor,
                fontSize = 16.sp
            )
            // Only the selected row draws the icon, and SpaceBetween keeps it at the right edge,
            // away from the name.
            if (isSelected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Selected",
                    tint = colorResource(R.color.DefaultColor),
                )
            }
        }
    }
}
