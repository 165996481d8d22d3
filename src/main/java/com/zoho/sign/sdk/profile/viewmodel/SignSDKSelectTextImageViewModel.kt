/*
 * Holds the state of a screen that turns typed text into a signature or initial image. Plain
 * fields keep the host and guest flags, signature id, type, category, pixel size and rendered
 * bitmap, each with a get/set method. The typed text and the selected position are LiveData that
 * the UI can observe. Profile details come from the shared repository, and the coroutine job is
 * cancelled when the view model is cleared.
 */
package com.zoho.sign.sdk.profile.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * View model for selecting a text based signature or initial image,
 * all the reactive methods are listed here
 */
internal class SignSDKSelectTextImageViewModel : ViewModel() {

    /**Constant values used for the text image*/
    val MAX_SIGN_INITIAL_IMAGE_SIZE = 450
    val INITIAL_MAX_LENGTH = 4
    val SIGNATURE_MAX_LENGTH = 35

    @JvmField var isHost : Boolean = false
    @JvmField var isGuest : Boolean = false
    @JvmField var signatureId: Int = 0
    @JvmField var type: String? = null
    @JvmField var category: String? = null
    @JvmField var pixelSize: Int = 65
    @JvmField var bitmap: Bitmap? = null

    /**
     * Starts with no value, so it stays null until setSelectedPosition is first called.
     */
    private val _selectedPosition = MutableLiveData<Int>()
    @JvmField val imageText = MutableLiveData<String>()

    fun getSignatureId(): Int {
        return signatureId
    }

    fun setSignatureId(value: Int) {
        signatureId = value
    }

    fun getType(): String? {
        return type
    }

    fun setType(value: String?) {
        type = value
    }

    fun getCategory(): String? {
        return category
    }

    fun setCategory(value: String?) {
        category = value
    }

    fun isHost(): Boolean {
        return isHost
    }

    fun setHost(value: Boolean) {
        isHost = value
    }

    fun isGuest(): Boolean {
        return isGuest
    }

    fun setGuest(value: Boolean) {
        isGuest = value
    }

    fun getPixelSize(): Int {
        return pixelSize
    }

    fun setPixelSize(value: Int) {
        pixelSize = value
    }

    fun getImageText(): MutableLiveData<String> {
        return imageText
    }

    val selectedPosition: LiveData<Int>
        get() = _selectedPosition

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setBitmap(value: Bitmap?) {
        bitmap = value
    }

    fun setSelectedPosition(selectedPosition : Int) {
        _selectedPosition.value = selectedPosition
    }

    /**
     * Passes the possibly null current value through getIntValue, so callers get an Int even
     * before any position is set.
     */
    fun selectedPositionValue(): Int {
        return _selectedPosition.value.getIntValue()
    }

    private val viewModelJob = Job()
    /**
     * Coroutines launched here run on the main thread and are children of viewModelJob, which
     * onCleared cancels.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * Instances for SignSDK and Repository
     */
    private val signSdkRepository = SignSDK.getInstance().getSignSdkRepository()
    private val signSDKUtil = SignSDKUtil.getInstance()

    /**
     * The getter runs on every read, so each access asks the repository again instead of caching
     * one LiveData.
     */
    val userProfileDetails: LiveData<DomainUser?>
        get() = signSdkRepository.loadUserProfileDetails()

    /**
     * Cancels the view model job and its children
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
