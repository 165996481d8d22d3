/*
 * Shows a list of OCR languages in a Scaffold whose top bar is SettingsContent and whose body
 * depends on the view model's UI state. The view model's language list, UI state and search text
 * are collected as Compose state, so each new emission recomposes the screen. Tapping a signed-in
 * user's language saves it in the view model and then calls navigateBack with it. For guest users
 * the same two steps run only after a sign-in dialog leads to a successful login. The remembered
 * showDialog flag is handed to the top bar as its search toggle.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel

/**
 * One row of the language list; the whole column is clickable and passes taps to
 * onLanguageSelected, so the caller decides what a selection does.
 */
@Composable
fun LanguageItem(language: OcrLanguage, onLanguageSelected: () -> Unit) {
    Column(
        modifier = Modifier.clickable { onLanguageSelected() }
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(10.dp)
        ) {
            Text(
                text = language.languageName.toString(),
                modifier = Modifier.padding(10.dp),
                color = MaterialTheme.colorScheme.getContentColor(),
                fontSize = 16.sp
            )

            // The check mark appears only when the language's isSelected flag is set; otherwise
            // the right end of the SpaceBetween row stays empty.
            if (language.isSelected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Selected",
                    tint = colorResource(id = 2131099788)
                )
            }
        }
    }
}

/**
 * ocrViewModel defaults to the viewModel() instance for the current owner, so callers usually pass
 * only the navigation callback, the activity and the guest flag; activityV2 is used only to host
 * the login flow.
 */
@Composable
fun OcrLanguageListView(
    navigateBack: (OcrLanguage) -> Unit,
    activityV2: SettingsActivityV2,
    isGuestUser: Boolean,
    ocrViewModel: OcrLanguageListViewModel = viewModel()
) {
    val mContext = LocalContext.current

    // Remembered so it survives recomposition; only the top bar reads and changes it, through its
    // showSearch parameter.
    val showDialog = remember { mutableStateOf(false) }
    // Starts as an empty list until the flow emits, so the first frame has no language rows.
    val languageList by ocrViewModel.languageList.collectAsState(initial = ArrayList())
    val uiState = ocrViewModel.uiState.collectAsState()
    val searchText = ocrViewModel.getSearchText().collectAsState()
    // Any UI state other than LOADING and LOADED leaves the content area empty while the top bar
    // is still shown.
    Scaffold(
        topBar = {
            SettingsContent(
                context = mContext,
                navigateBack = navigateBack,
                languageList = languageList,
                uiState = uiState.value,
                showSearch = showDialog,
                viewModel = ocrViewModel,
                searchText = searchText.value
            )
        },
        content = { paddingValues ->
            when (uiState.value) {
                // paddingValues from the Scaffold keeps the spinner clear of the top bar.
                UIState.LOADING -> {
                    CircularProgressIndicator(modifier = Modifier.padding(paddingValues))
                }

                UIState.LOADED -> {
                    LazyColumn(modifier = Modifier.padding(paddingValues)) {
                        // filterNotNull drops null entries before rendering, so each LanguageItem
                        // gets a non-null OcrLanguage; for example [English, null, French] shows
                        // two rows.
                        items(languageList.filterNotNull()) { language ->
                            LanguageItem(language) {
                                // Guest users have to sign in before an OCR language can be chosen
                                if (isGuestUser) {
                                    // The sign-in string serves as the confirm button label of the
                                    // dialog.
                                    val title = mContext.getString(R.string.zpcommon_sign_in)
                                    val message = "Please sign in to use OCR Language."
                                    showSignInRequiredDialog(
                                        context = mContext,
                                        message = message,
                                        confirmText = title,
                                        negativeText = mContext.getString(R.string.zscanner_cancel),
                                        confirmationCallBack = { isCancel ->
                                            ZLoginHelper.login(
                                                activityV2,
                                                object : ZLoginHelper.LoginListener {
                                                    // Runs the same two calls as the signed-in path, in
                                                    // the same order, so a guest's tap takes effect only
                                                    // once login succeeds.
                                                    override fun onLoginSuccess(token: String, baseDomain: String) {
                                                        ocrViewModel.updateSelectedLanguage(language)
                                                        navigateBack.invoke(language)
                                                    }

                                                    override fun onLoginFailure(errMsg: String) {
                                                    }
                                                },
                                            )
                                        },
                                        negativeCallBack = {
                                        }
                                    )
                                } else {
                                    // The selection is written to the view model before
                                    // navigateBack, so the saved choice is already in place when
                                    // the caller receives the language.
                                    ocrViewModel.updateSelectedLanguage(language)
                                    navigateBack.invoke(language)
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    )
}
