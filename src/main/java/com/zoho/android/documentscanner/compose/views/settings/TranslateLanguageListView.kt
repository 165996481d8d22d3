/*
 * Shows a screen listing translation languages from LanguageListViewModel and lets the user pick
 * one. The view model's UI state decides the content: a centred spinner while loading, a
 * scrollable list once loaded, and an empty body for any other state. Tapping a row records the
 * language in the view model and hands it to navigateBack. Guest users first get a sign-in dialog,
 * and those same steps run only after a successful login. The back arrow passes null, so the
 * caller can tell leaving without a choice apart from a selection.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.viewmodels.LanguageListViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TranslateLanguageListView(
    navigateBack: (selectedLanguage: Language?) -> Unit,
    llViewmodel: LanguageListViewModel = viewModel(),
    activityV2: SettingsActivityV2,
    isGuestUser:Boolean
) {
    val mContext = LocalContext.current
    val isGuest = remember { mutableStateOf(false) }
    // The empty initial list means the first composition shows no rows until the flow emits.
    val languages = llViewmodel.languageList.collectAsState(initial = arrayListOf())
    // collectAsState without an initial value is only available on a StateFlow, so the current
    // state is available immediately.
    val uiState: State<UIState> = llViewmodel.uiState.collectAsState()
    val searchText = llViewmodel.searchText.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Translate Language") },
                navigationIcon = {
                    IconButton(onClick = { navigateBack(null) }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        content = { innerPadding ->
            when (uiState.value) {
                // The progress indicator fills the padded area and stays centred until the state
                // changes to LOADED.
                UIState.LOADING -> {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(innerPadding),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
                // Any state other than LOADING or LOADED falls through to the empty else branch
                // and shows only the top bar.
                UIState.LOADED -> {
                    LazyColumn(modifier = Modifier.padding(innerPadding)) {
                        // Null entries are dropped, so a list of [English, null, French] renders
                        // two rows. No key is given, so rows are tracked by position. The
                        // remembered handler is keyed on every value it captures, so it is rebuilt
                        // when any of them changes and never acts on a stale language or callback.
                        items(languages.value.filterNotNull()) { language ->
                            val onLanguageSelected: () -> Unit = remember(isGuestUser, mContext, activityV2, llViewmodel, language, navigateBack)
                            {
                                {
                                    // Guest users have to sign in before a translation language can be chosen
                                    if(isGuestUser){
                                        val message="Please sign in to use Translate Language."
                                        // The button labels come from string resources, while the
                                        // message above is a literal.
                                        val login=mContext.getString(R.string.login_btn_txt)
                                        val cancel=mContext.getString(R.string.settings_discard_text)
                                        // The confirm callback starts the login flow with the
                                        // activity. The negative callback does nothing, so
                                        // cancelling leaves the selection unchanged and keeps this
                                        // screen open.
                                        showSignInRequiredDialog(
                                            context=mContext,
                                            message = message,
                                            confirmText = login,
                                            negativeText = cancel,
                                            confirmationCallBack = {_ ->

                                                ZLoginHelper.login(activityV2, object : ZLoginHelper.LoginListener {
                                                    // After a successful login this repeats the
                                                    // non-guest path: track the event, store the
                                                    // selection, then return the language to the caller.
                                                    override fun onLoginSuccess(token: String, baseDomain: String) {
                                                        Analytics.trackEvent(ZAEvents.SETTINGS_TRANSLATION.TRANSLATION_LANGUAGE_SELECT)
                                                        llViewmodel.updateSelectedLanguage(language = language)
                                                        navigateBack.invoke(language)
                                                    }

                                                    override fun onLoginFailure(errMsg: String) {

                                                    }
                                                })
                                            },
                                            negativeCallBack={_ ->

                                            }
                                        )
                                    }else{
                                        // The selection is handed to the view model before
                                        // navigateBack runs, so the update is already requested
                                        // when the caller receives the language.
                                        Analytics.trackEvent(ZAEvents.SETTINGS_TRANSLATION.TRANSLATION_LANGUAGE_SELECT)
                                        llViewmodel.updateSelectedLanguage(language = language)
                                        navigateBack.invoke(language)

                                    }
                                }
                            }
                            // The row receives the remembered handler, so recomposing the row does
                            // not create a new click lambda unless one of its keys changed.
                            LanguageRow(
                                language = language,
                                onLanguageSelected = onLanguageSelected,

                                )
                        }
                    }
                }
                else -> {}
            }
        }
    )
}

@Composable
fun LanguageRow(
    language: Language,
    onLanguageSelected: () -> Unit

) {
    // The clickable modifier sits on the outer column, so a tap anywhere in the row, padding
    // included, selects the language.
    Column(
        modifier = Modifier.clickable(onClick = onLanguageSelected),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceEvenly spreads the name and the optional check mark across the full width.
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = language.languageName.toString(),
                modifier = Modifier.padding(10.dp),
                color =  MaterialTheme.colorScheme.getContentColor(),
                fontSize = 16.sp
            )
            // The check mark follows the isSelected flag carried by each Language in the list, not
            // any local state, so it updates only when the view model emits a changed list.
            if (language.isSelected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Selected",
                    tint = colorResource(R.color.title_text_color)
                )
            }
        }
    }
}
