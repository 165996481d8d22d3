/*
 * Holds the signing profile state for the UI: LiveData for the signature, initials and stamp
 * bitmaps, an edited flag, and the current user's profile. At creation it asks the Sign SDK for
 * the current user, with the org id from LocalPrefs, and posts that user's profile into
 * userProfile when the SDK responds. Loading messages and failures are ignored, so on failure
 * userProfile keeps no value.
 */
package com.zoho.android.documentscanner.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import kotlinx.coroutines.launch

class SignProfileViewModel:ViewModel() {
    /**
     * JvmName renames the generated getters so they do not clash on the JVM with the explicit
     * getSignatureBitmap-style functions below.
     */
    @get:JvmName("signatureBitmapData")
    var signatureBitmap:MutableLiveData<Bitmap>
    @get:JvmName("initialBitmapData")
    var initialBitmap:MutableLiveData<Bitmap>
    @get:JvmName("stampBitmapData")
    var stampBitmap:MutableLiveData<Bitmap>
    @get:JvmName("userProfileData")
    val userProfile:MutableLiveData<DomainUserProfile?>
    fun getSignatureBitmap() = signatureBitmap
    fun getInitialBitmap() = initialBitmap

    fun getStampBitmap() = stampBitmap
    fun getIsEdited()= isEdited
    val isEdited:MutableLiveData<Boolean>

    fun getUserProfile(): MutableLiveData<DomainUserProfile?> {
        return userProfile
    }
init {
    viewModelScope.launch {
        val sdkClient = DocScanApplication.docScanApplication.signSDK
        // If signSDK or signSdk is null, no request is made and userProfile keeps no value.
        sdkClient?.signSdk?.getCurrentUserDetail(
            object : ZSSDKResponseCallback<DomainUser> {
                override fun onLoadingMessage(loadingMessage: String) {
                }

                override fun onResponse(responseElement: DomainUser?, message: String) {
                    // postValue can be called from any thread, so this works whichever thread the
                    // SDK answers on; a null response posts null.
                    userProfile.postValue(responseElement?.userProfile)
                }

                override fun onFailure(exception: ZSSDKFailureException) {
                }

            },
            LocalPrefs(DocScanApplication.context).getOrgid())
    }
    signatureBitmap = MutableLiveData()
    initialBitmap = MutableLiveData()
    stampBitmap = MutableLiveData()
    userProfile = MutableLiveData()
    // isEdited starts as false, while the bitmaps and userProfile start with no value until
    // something sets them.
    isEdited = MutableLiveData(false)
}
}
