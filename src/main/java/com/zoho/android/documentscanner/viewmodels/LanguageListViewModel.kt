/*
 * Drives a language picker. On creation it loads translation languages on the IO dispatcher and
 * moves uiState from NOT_STARTED through LOADING to LOADED. When no language was already selected,
 * it first fetches server preferences through the sync handler before reaching LOADED.
 * languageList re-queries the language DAO each time searchText changes. updateSelectedLanguage
 * stores the choice, records it for sync and marks user preferences as changed.
 */
package com.zoho.android.documentscanner.viewmodels

import com.zoho.android.documentscanner.utils.AppPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageListViewModel : ViewModel() {

    private val languageHelper: LanguageHelper by lazy { LanguageHelper() }

    val uiState: MutableStateFlow<UIState> =
        MutableStateFlow(UIState.NOT_STARTED)

    private val mLanguageList : MutableStateFlow<ArrayList<Language>> =
        MutableStateFlow(arrayListOf())

    val searchText = MutableStateFlow("")

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // This is read before loading starts, so the listener below knows whether a stored
                // selection existed beforehand.
                val isSelectedLangPresent = !(languageHelper.getSelectedLanguages().isNullOrEmpty())
                uiState.value = UIState.LOADING

                languageHelper.loadTranslateLanguages(object :
                    LanguageHelper.TranslateLangListener {
                    override fun onLanguageLoaded(list: List<Language>?) {
                        Log.logDebug("TranslationLanguage", "language list size : ${list?.size ?: 0}")

                        uiState.value = UIState.LOADED
                        if(isSelectedLangPresent) {
                            uiState.value = UIState.LOADED
                        } else {
                            // With no stored selection, LOADED waits for the server preference
                            // fetch when a sync handler exists; otherwise it is set at once.
                            val syncHandler = DocScanApplication.getSyncHandler()
                            if (syncHandler != null) {
                                syncHandler.getUserPrefsFromServer {
                                    uiState.value = UIState.LOADED
                                }
                            } else {
                                uiState.value = UIState.LOADED
                            }
                        }
                    }

                    // Neither fetched nor stored: the list ends loading, empty.
                    override fun onLanguageLoadingFailed(error: String?) {
                        uiState.value = UIState.LOADED
                    }
                })
            }
        }
    }

    fun clearSearchText() {
        // Resetting the query makes languageList fall back to observing every language.
        setSearchText("")
    }

    fun setSearchText(historySearchText: String) {
        searchText.value = historySearchText
    }

    /**
     * flatMapLatest drops the previous query's flow on each new searchText value, so only the
     * latest search emits. An empty query observes everything; otherwise the text is wrapped in %
     * wildcards, e.g. "en" becomes "%en%".
     */
    val languageList = searchText.flatMapLatest { searchQuery ->
        val dao = DocScannerDatabase.getOrCreateInstance()!!.getLanguageDao()

        if(searchQuery.isEmpty()) {
            dao.observeAll()
        } else {
            dao.observeByCode("%$searchQuery%")
        }

    }

    fun updateSelectedLanguage(language: Language) {
        // This runs in viewModelScope, so the remaining steps are cancelled if the ViewModel is
        // cleared, e.g. during the 300 ms delay.
        viewModelScope.launch {
            languageHelper.saveSelectedLanguage(language.languageCode)
            // The settings screen shows the chosen language by this stored name.
            AppPreferences(DocScanApplication.getContext()).translationLanguageName = language.languageName ?: ""
            delay(300)
            val context = DocScanApplication.getContext()
            val userPreferences = UserPreferences(context)
            val syncHandler = DocScanApplication.getSyncHandler()

            // Without a sync handler, only the local changed flag and the rating score are
            // updated.
            if (syncHandler != null) {
                syncHandler.createOrUpdateSyncRecord("USER_PREFERENCE", SyncUserPrefTypes.TRANSLATE_LANGUAGE.value,
                    1001)
            }
            // These run on every selection, including reselecting the same language, so each pick
            // adds 2 to the rating score.
            userPreferences.setUserPrefChanged(true)
            userPreferences.addRatingScore(2)
        }
    }
}
