package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.asSendingOptionsDomainModel

/**
 * Load user sending options/settings.
 */
suspend fun ZSSDKCreatorViewModel.loadUserSettings() {
    val response = signSDKRepository.fetchAccountSettings()
    // On failure the current sending options stay as they were and nothing reaches networkState.
    when (response) {
        is Success -> {
            setUserSendingOptions(asSendingOptionsDomainModel(response.data))
        }
        is Failure -> {
            // Failures are ignored
        }
    }
}
