/*
 * Builds ZSSDKAddRecipientViewModel with the application and the isGuest flag, which the inherited
 * AndroidViewModelFactory creation path cannot supply.
 */
package com.zoho.sign.sdk.creator.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ZSSDKAddRecipientViewModelFactory(private val application: Application, private val isGuest: Boolean): ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ZSSDKAddRecipientViewModel::class.java)) {
            return ZSSDKAddRecipientViewModel(
                application,
                isGuest) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
