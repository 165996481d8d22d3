package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.launch

/**
 * Starts the signing requests for the self, guest and in-person flows and reports each outcome
 * through signingNetworkState, tagged with an API name.
 */
class ZSSDKEditorSigningViewModel() {

    /**
     * Self-signs the current request with the given OTP and transaction id. A missing request id
     * or request name becomes an empty string, and a missing user date format falls back to the
     * ZSSDKEditorUtil default. When the alternate signature is selected, the alternate bitmaps
     * fill the signature and initial slots, and the regular bitmaps are still sent in the last two
     * arguments along with the selection flag.
     */
    private fun selfSignDocument(nameFormatList: List<String>,
                                 cloudProviderId: Int,
                                 otp: String,
                                 transactionId: String,
                                 apiName : String){
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            when (
                val downloadAsZipNetworkResponse =
                    repository.selfSignDocument(
                        dataHolder.getRequestId().getStringOrDefault(""),
                        dataHolder.getDocumentDetails()?.requestName.getStringOrDefault(""),
                        dataHolder.isPrimarySigningOptionEnabled(),
                        ZSSDKEditorUtil.getDateFormatOrDefault(dataHolder.getCurrentUser()?.userProfile?.dateFormat),
                        dataHolder.getFieldList(),
                        dataHolder.getFieldValueMap(),
                        dataHolder.getFieldDataList(),
                        // The alternate signature and initial replace the regular ones when selected
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateSignatureBitmap() else dataHolder.getSignatureBitmap(),
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateInitialBitmap() else dataHolder.getInitialBitmap(),
                        dataHolder.getStampBitmap(),
                        dataHolder.isSecondarySigningOptionEnabled(),
                        nameFormatList,
                        cloudProviderId,
                        otp,
                        transactionId,
                        dataHolder.getSigningNote(),
                        dataHolder.isAdditionalSigningOptionEnabled(),
                        dataHolder.isAlternateSignatureSelected(),
                        dataHolder.getSignatureBitmap(),
                        dataHolder.getInitialBitmap(),
                    )) {
                is Failure -> {
                    // On failure, the error and apiName are reported so the observer can tell
                    // which signing call failed.
                    signingNetworkState.m(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            apiName))
                }

                is Success -> {
                    // On success, only the message is forwarded; the response data is not.
                    signingNetworkState.m(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, apiName)
                    )
                }
            }
        }
    }

    /**
     * Runs the same self-sign request without an OTP or transaction id, passing null for both.
     * Unlike selfSignDocument, it forwards the response data on success as well as the message.
     */
    private fun selfSignViaEmudhraOrAadhaar(nameFormatList: List<String>,
                                            cloudProviderId: Int,
                                            apiName: String){
        viewModelScope.launch {
            when (
                val downloadAsZipNetworkResponse =
                    repository.selfSignDocument(
                        dataHolder.getRequestId().getStringOrDefault(""),
                        dataHolder.getDocumentDetails()?.requestName.getStringOrDefault(""),
                        dataHolder.isPrimarySigningOptionEnabled(),
                        ZSSDKEditorUtil.getDateFormatOrDefault(dataHolder.getCurrentUser()?.userProfile?.dateFormat),
                        dataHolder.getFieldList(),
                        dataHolder.getFieldValueMap(),
                        dataHolder.getFieldDataList(),
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateSignatureBitmap() else dataHolder.getSignatureBitmap(),
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateInitialBitmap() else dataHolder.getInitialBitmap(),
                        dataHolder.getStampBitmap(),
                        dataHolder.isSecondarySigningOptionEnabled(),
                        nameFormatList,
                        cloudProviderId,
                        null,
                        null,
                        dataHolder.getSigningNote(),
                        dataHolder.isAdditionalSigningOptionEnabled(),
                        dataHolder.isAlternateSignatureSelected(),
                        dataHolder.getSignatureBitmap(),
                        dataHolder.getInitialBitmap(),
                    )) {
                is Failure -> {
                    signingNetworkState.m(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            apiName))
                }

                is Success -> {
                    // The response data is passed on here so the caller gets the repository's
                    // payload for this flow, not just the message.
                    signingNetworkState.m(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, apiName, downloadAsZipNetworkResponse.data)
                    )
                }
            }
        }
    }

    /**
     * Signs as a guest signer. A missing request or action id becomes an empty string. Only the
     * chosen signature and initial bitmaps are sent, with no separate regular copies.
     */
    private fun signGuestDocument(cloudProviderId : Int, otp: String, transactionId: String, apiName : String){
        viewModelScope.launch {
            when (
                val downloadAsZipNetworkResponse =
                    repository.guestDocumentSigning(dataHolder.getRequestId().getStringOrDefault(""),
                        dataHolder.getActionId().getStringOrDefault(""),
                        dataHolder.getFieldList(),
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateSignatureBitmap() else dataHolder.getSignatureBitmap(),
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateInitialBitmap() else dataHolder.getInitialBitmap(),
                        dataHolder.getStampBitmap(),
                        cloudProviderId,
                        otp,
                        transactionId
                    )) {
                is Failure -> {
                    signingNetworkState.m(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            apiName))
                }

                is Success -> {
                    signingNetworkState.m(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, apiName)
                    )
                }
            }
        }
    }

    /**
     * Signs on behalf of an in-person signer. A missing signer info becomes an empty string. The
     * API name is fixed, so observers must match "in_person_signing_document" exactly.
     */
    private fun signInPersonDocument(){
        viewModelScope.launch {
            when (
                val downloadAsZipNetworkResponse =
                    repository.inPersonDocumentSigning(dataHolder.getRequestId().getStringOrDefault(""),
                        dataHolder.getActionId().getStringOrDefault(""),
                        dataHolder.getFieldList(),
                        dataHolder.getInPersonSignerInfo().getStringOrDefault(""),
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateSignatureBitmap() else dataHolder.getSignatureBitmap(),
                        if(dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateInitialBitmap() else dataHolder.getInitialBitmap(),
                        dataHolder.getStampBitmap(),
                    )) {
                is Failure -> {
                    signingNetworkState.m(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            "in_person_signing_document"))
                }

                is Success -> {
                    signingNetworkState.m(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, "in_person_signing_document")
                    )
                }
            }
        }
    }
}
