/*
 * Outcome of an e-sign call: either the DomainUser on success or the SDK's failure exception.
 */
package com.zoho.android.documentscanner.viewmodels

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.domainmodel.DomainUser

sealed class ESignCallBack {
    data class OnSuccess(val domainUser: DomainUser): ESignCallBack()
    data class OnFailed(val exception: ZSSDKFailureException): ESignCallBack()
}
