package com.zoho.android.documentscanner.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.M
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import kotlinx.coroutines.launch

class SignProfileViewModel:ViewModel() {
    var signatureBitmap:M<Bitmap>
    var initialBitmap:M<Bitmap>
    var stampBitmap:M<Bitmap>
    val userProfile:M<Any?>
    fun getSignatureBitmap() = signatureBitmap
    fun getInitialBitmap() = initialBitmap

    fun getStampBitmap() = stampBitmap
    fun getIsEdited()= isEdited
    val isEdited:M<Boolean>

    fun getUserProfile(): M<Any?> {
        return userProfile
    }
/**
 * The request is started before the fields below are assigned. userProfile is only written from
 * the callback, once a response arrives.
 */
init {
    viewModelScope.launch {
        val sdkClient = DocScanApplication.docScanApplication.signSDK
        // Nothing is requested when the SDK client or its signSdk is null, so userProfile keeps no
        // value.
        sdkClient?.signSdk?.getCurrentUserDetail(
            object : ZSSDKResponseCallback<DomainUser> {
                override fun onLoadingMessage(loadingMessage: String) {
                }

                override fun onResponse(responseElement: DomainUser?, message: String) {
                    // A null response hands on null rather than leaving the old value in place.
                    userProfile.m(responseElement?.userProfile)
                }

                override fun onFailure(exception: ZSSDKFailureException) {
                }

            },
            LocalPrefs(DocScanApplication.context).getOrgid())
    }
    signatureBitmap = M()
    initialBitmap = M()
    stampBitmap = M()
    userProfile = M()
    // Starts as false, so the state begins as unedited.
    isEdited = M(false)
}
}
