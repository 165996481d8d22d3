package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.compose.elements.SearchBar
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel

/**
 * Top bar of the OCR language list. Back hands the selected language to navigateBack (or leaves
 * the screen when none is selected); the search icon, shown once the list is loaded, swaps the bar
 * for a search field that filters the list through the view model.
 */
@Composable
fun SettingsContent(
    context: Context,
    navigateBack: (OcrLanguage) -> Unit,
    languageList: List<OcrLanguage?>,
    uiState: UIState,
    showSearch: MutableState<Boolean>,
    viewModel: OcrLanguageListViewModel,
    searchText: String
) {
    if (showSearch.value) {
        SearchBar(
            searchText = searchText,
            searchHint = stringResource(R.string.hint_ocr_language_to_search),
            onSearchTextChanged = { viewModel.setSearchText(it) },
            onCloseClicked = {
                viewModel.clearSearchText()
                showSearch.value = false
            }
        )
    } else {
        SettingsTopBar(
            title = stringResource(R.string.ocr),
            content = {
                if (uiState == UIState.LOADED) {
                    IconButton(onClick = { showSearch.value = true }) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = stringResource(R.string.action_search))
                    }
                }
            },
            onBackPressed = {
                val selected = languageList.firstOrNull { it?.isSelected == true }
                if (selected != null) {
                    navigateBack(selected)
                } else {
                    (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        )
    }
}
