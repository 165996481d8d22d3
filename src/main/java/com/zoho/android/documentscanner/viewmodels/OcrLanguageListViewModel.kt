/*
 * Backs a screen that lists and picks OCR languages. The search text flow decides which DAO query
 * feeds languageList. Meanwhile, uiState goes from NOT_STARTED to LOADING, and then to LOADED once
 * the fetch started in init reports back. Choosing a language saves it, stores its name and queues
 * a sync record for the OCR language preference.
 */
package com.zoho.android.documentscanner.viewmodels

import com.zoho.android.documentscanner.utils.AppPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OcrLanguageListViewModel : ViewModel() {

    val ocrLanguageHelper: OcrLanguageHelper by lazy { OcrLanguageHelper() }

    val uiState = MutableStateFlow(UIState.NOT_STARTED)

    /**
     * The getter is renamed because a property getter and the getSearchText() method below would
     * otherwise share one JVM signature.
     */
    @get:JvmName("searchTextProperty")
    val searchText = MutableStateFlow("")
    /**
     * Each new search value drops the previous DAO flow and subscribes to a fresh one; an empty
     * string shows the whole list.
     */
    val languageList = searchText.flatMapLatest { s ->
        val ocrLanguageDao = DocScannerDatabase.getOrCreateInstance()!!.getOcrLanguageDao()
        if (s.isEmpty()) {
            ocrLanguageDao.observeOcrLanguages()
        } else {
            // wrapped in wildcards for a substring LIKE match
            ocrLanguageDao.searchOcrLanguages("%$s%")
        }
    }

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // if there is already a selected language from OCR, we just fetch latest list and show the UI
                val isSelectedLanguagePresent = !OcrLanguageHelper.getSelectedLanguages().isNullOrEmpty()

                uiState.value = UIState.LOADING

                ocrLanguageHelper.fetchLanguages(object : OcrLanguageHelper.LanguageLoaderListener {
                    override fun onLanguageLoaded(languageList: List<OcrLanguage>?) {
                        // The flag was read before the fetch began, so it reflects whether a
                        // selection existed beforehand; in that case the server preferences are
                        // not requested.
                        if (isSelectedLanguagePresent) {
                            uiState.value = UIState.LOADED
                            return
                        }

                        val callback: (Any?) -> Unit = {
                            uiState.value = UIState.LOADED
                        }

                        // With no sync handler the elvis branch sets LOADED at once, rather than
                        // waiting for a callback.
                        DocScanApplication.getSyncHandler()?.getUserPrefsFromServer(callback) ?: run {
                            uiState.value = UIState.LOADED
                        }
                    }
                })
            }
        }
    }

    /**
     * Runs in this order on IO: save the selection, store its name (empty when null), wait 300 ms,
     * queue the sync record, mark preferences changed, then add 2 to the rating score.
     */
    fun updateSelectedLanguage(language: OcrLanguage) {
        viewModelScope.launch(Dispatchers.IO) {
            ocrLanguageHelper.updateSelectedLanguage(language)
            // The settings screen shows the chosen language by this stored name.
            AppPreferences(DocScanApplication.getContext()).ocrLanguageName = language.languageName ?: ""
            delay(300)
            val userPreferences = UserPreferences(DocScanApplication.getContext())
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                "USER_PREFERENCE",
                SyncUserPrefTypes.OCR_LANGUAGE.value,
                1001
            )
            userPreferences.setUserPrefChanged(true)
            userPreferences.addRatingScore(2)
        }
    }

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getSearchText(): MutableStateFlow<String> {
        return searchText
    }

    fun setSearchText(historySearchText:String) {
        searchText.value = historySearchText
    }

    fun clearSearchText() {
        searchText.value = ""
    }
}
