/*
 * Marks a language list view model as loaded when an API result arrives, choosing which view model
 * type by an integer fixed at construction.
 */
package com.zoho.android.documentscanner.viewmodels

import androidx.lifecycle.ViewModel
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.sync.ApiResultCallBack

class LoadedStateCallback(owner: ViewModel, disambiguate: Int): (ApiResultCallBack) -> Unit
{
    // A kind of 0 casts owner to LanguageListViewModel and any other value to
    // OcrLanguageListViewModel, so a mismatched owner throws ClassCastException.
    private val kind = disambiguate
    private val owner = owner
    // The ApiResultCallBack argument is never read; only the call itself matters.
    override fun invoke(apiResultCallBack: ApiResultCallBack) {
        // Based on the kind, determine which view model instance to use
        if (kind == 0) {
            (owner as LanguageListViewModel).uiState.value = UIState.LOADED
        } else {
            (owner as OcrLanguageListViewModel).uiState.value = UIState.LOADED
        }
    }
}
