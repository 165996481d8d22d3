package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.launch

internal class ZSSDKEditorSigningViewModel : ViewModel() {

    private val repository = ZSSDKRepository.getInstance()
    val signingNetworkState = MutableLiveData<NetworkState>()

    fun updateUserProfile(
        updateCompany: Boolean,
        updateJobTitle: Boolean,
        updateSignature: Boolean,
        updateInitial: Boolean,
        updateStamp: Boolean
    ) {
        // Runs in viewModelScope, so the request is cancelled and nothing is posted once this
        // ViewModel is cleared.
        viewModelScope.launch {
            // Values not being updated fall back to the user's current profile (company, job title) or are left out
            val company =
                if (updateCompany){
                    ZSSDKEditorDataHolder.company
                } else
                    ZSSDKEditorDataHolder.userDetails?.userProfile?.company
            val jobTitle =
                if (updateJobTitle){
                    ZSSDKEditorDataHolder.jobTitle
                } else
                    ZSSDKEditorDataHolder.userDetails?.userProfile?.jobTitle
            val signature =
                if (updateSignature)
                    // When isESignFunctionality is set, the new signature data is sent instead of
                    // the drawn one; the same rule picks the initial below.
                    if (ZSSDKEditorDataHolder.isESignFunctionality)
                        ZSSDKEditorDataHolder.newSignatureData
                    else
                        ZSSDKEditorDataHolder.drawnSignatureData
                else
                    null
            val initial =
                if (updateInitial)
                    if (ZSSDKEditorDataHolder.isESignFunctionality)
                        ZSSDKEditorDataHolder.newInitialData
                    else
                        ZSSDKEditorDataHolder.drawnInitialData
                else
                    null
            val stamp =
                if (updateStamp) {
                    // The stamp has no eSign variant and always comes from stampBitmap.
                    ZSSDKEditorDataHolder.stampBitmap
                } else
                    null
            // The two null arguments are always sent as null; only the values above vary.
            when (
                val networkResponse =
                    repository.updateUserProfile(
                        company,
                        jobTitle,
                        null,
                        null,
                        signature,
                        initial,
                        stamp
                    )
            ) {
                is Success -> {
                    // Both outcomes carry the "profileUpdate" tag, so observers of
                    // signingNetworkState can tell this result apart from other signing states.
                    signingNetworkState.postValue(
                        NetworkState.success(
                            networkResponse.message,
                            "profileUpdate"
                        )
                    )
                }
                is Failure -> {
                    val message = networkResponse.e
                    signingNetworkState.postValue(
                        NetworkState.error(
                            message,
                            "profileUpdate"
                        )
                    )
                }
            }
        }
    }
}
