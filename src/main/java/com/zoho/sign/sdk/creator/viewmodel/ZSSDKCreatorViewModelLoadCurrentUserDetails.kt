package com.zoho.sign.sdk.creator.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Load current user details, then load the user settings.
 */
suspend fun ZSSDKCreatorViewModel.loadCurrentUserDetails() {
    val response =
        signSDKRepository.getCurrentUserDetails(getZssdkUtil().getClientCallback().getRedirectUri())
    // Settings load on both outcomes, so a failed profile request never blocks sending options;
    // the launch returns without awaiting it.
    when (response) {
        is Success -> {
            setUserProfileDetails(response.data)
            viewModelScope.launch(Dispatchers.IO) {
                loadUserSettings()
            }
        }
        is Failure -> {
            viewModelScope.launch(Dispatchers.IO) {
                loadUserSettings()
            }
        }
    }
}
