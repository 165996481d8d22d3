package com.zoho.sign.sdk.profile.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the SignSDK profile screen, holding the profile details
 * and the signature, initial and stamp state
 */
internal class SignSDKProfileViewModel : ViewModel() {

    /**Constant values used by the profile screen*/
    val SCROLL_THRESHOLD_PERCENTAGE_TO_SHOW_TOOLBAR_TITLE = 0.9f
    val SCROLL_THRESHOLD_PERCENTAGE_TO_HIDE_APPBAR_TITLE = 0.2f
    val ALPHA_ANIMATION_MILLIS_DURATION = 500L
    val IMAGE_FIELD_HEIGHT = 36
    val STAMP_FIELD_HEIGHT = 72
    val MAX_SIGN_INITIAL_IMAGE_SIZE = 450
    val MAX_STAMP_IMAGE_SIZE = 1000

    /**
     * Starts at the signature and initial height of 36; the stamp height of 72 is twice that.
     */
    var fieldFixedHeight: Int = IMAGE_FIELD_HEIGHT

    /**[isToolbarTitleShown], [isAppbarMetaShown] are used for showing and hiding toolbar title
     *  and meta information of the user at appbar */
    var isToolbarTitleShown: Boolean = false
    var isAppbarMetaShown: Boolean = true

    /**[file] used for storing the picked file*/
    var file: File? = null

    /**[viewId] used for storing the current view id*/
    var viewId: Int = 0

    var documentQuotaCount: Int = -1

    /**[category] used for storing the current category like signature, initial or stamp*/
    var category: String = "signature"

    /**
     * Represents the network state of SignSDK
     */
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * Represents the flag value to show hide of signature/signature capture UI
     */
    private val _isSignatureShown = MutableLiveData<Boolean>()
    val isSignatureShown: LiveData<Boolean>
        get() = _isSignatureShown

    /**
     * Represents the flag value to show hide of initial/initial capture UI
     */
    private val _isInitialShown = MutableLiveData<Boolean>()
    val isInitialShown: LiveData<Boolean>
        get() = _isInitialShown

    /**
     * Represents the flag value to show hide of stamp/stamp capture UI
     */
    private val _isStampShown = MutableLiveData<Boolean>()
    val isStampShown: LiveData<Boolean>
        get() = _isStampShown

    /**
     * Represents the flag value to show hide of signature/signature Empty hint UI
     */
    private val _isSignatureHintShown = MutableLiveData<Boolean>()
    val isSignatureHintShown: LiveData<Boolean>
        get() = _isSignatureHintShown

    /**
     * Represents the flag value to show hide of initial/initial Empty hint UI
     */
    private val _isInitialHintShown = MutableLiveData<Boolean>()
    val isInitialHintShown: LiveData<Boolean>
        get() = _isInitialHintShown

    /**
     * Represents the flag value to show hide of stamp/stamp Empty hint UI
     */
    private val _isStampHintShown = MutableLiveData<Boolean>()
    val isStampHintShown: LiveData<Boolean>
        get() = _isStampHintShown

    /**
     * Represents the holding signature bitmap value of the user
     */
    private val _userSignature = MutableLiveData<Bitmap?>()
    val userSignature: LiveData<Bitmap?>
        get() = _userSignature

    /**
     * Represents the holding initial bitmap value of the user
     */
    private val _userInitial = MutableLiveData<Bitmap?>()
    val userInitial: LiveData<Bitmap?>
        get() = _userInitial

    /**
     * Represents the holding stamp bitmap value of the user
     */
    private val _userStamp = MutableLiveData<Bitmap?>()
    val userStamp: LiveData<Bitmap?>
        get() = _userStamp

    /**
     * Represents whether the profile is editable
     */
    private val _isEditable = MutableLiveData<Boolean>()
    val isEditable: LiveData<Boolean>
        get() = _isEditable

    //Meta information - company, job title, date format
    private val profileDetailMediator = MediatorLiveData<DomainUser?>()
    val company = MutableLiveData<String?>()
    val jobTitle = MutableLiveData<String?>()
    val dateFormat = MutableLiveData<String?>()

    /**
     * SignSDK Profile Setters methods
     */
    fun setIsSignatureShown(isSignatureShown : Boolean) {
        _isSignatureShown.value = isSignatureShown
    }
    fun setIsInitialShown(isInitialShown : Boolean) {
        _isInitialShown.value = isInitialShown
    }
    fun setIsStampShown(isStampShown : Boolean) {
        _isStampShown.value = isStampShown
    }

    fun setIsSignatureHintShown(isSignatureHintShown : Boolean) {
        _isSignatureHintShown.value = isSignatureHintShown
    }
    fun setIsInitialHintShown(isInitialHintShown : Boolean) {
        _isInitialHintShown.value = isInitialHintShown
    }
    fun setIsStampHintShown(isStampHintShown : Boolean) {
        _isStampHintShown.value = isStampHintShown
    }

    fun setUserSignature(userSignature : Bitmap) {
        _userSignature.value = userSignature
    }
    fun setUserInitial(userInitial : Bitmap) {
        _userInitial.value = userInitial
    }
    /**
     * Unlike signature and initial, the stamp accepts null, so it can be cleared.
     */
    fun setUserStamp(userStamp : Bitmap?) {
        _userStamp.value = userStamp
    }

    /**
     * Takes the cropped stamp as the user's stamp. A circle stamp keeps only the circle inscribed in
     * the square crop (the rest turns transparent); it is sent with the next profile update.
     */
    fun uploadStamp(stamp : Bitmap, isStampShapeCircle : Boolean) {
        val stampBitmap = if (isStampShapeCircle) {
            val size = minOf(stamp.width, stamp.height)
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.shader = BitmapShader(stamp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                Canvas(it).drawCircle(size / 2f, size / 2f, size / 2f, paint)
            }
        } else stamp
        setIsStampHintShown(false)
        setIsStampShown(true)
        setUserStamp(stampBitmap)
    }

    fun setIsEditable(isEditable : Boolean) {
        _isEditable.value = isEditable
    }

    private val viewModelJob = Job()
    /**
     * Runs on the main thread, so the coroutines can use setValue. The scope is tied to
     * viewModelJob and ends in onCleared.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * Instances for SignSDK and Repository
     */
    private val signSdkRepository = SignSDK.getInstance().getSignSdkRepository()
    private val signSDKUtil = SignSDKUtil.getInstance()

    init {
        // The mediator re-emits every value the repository LiveData publishes, but only while the
        // mediator itself has an active observer.
        profileDetailMediator.addSource(signSdkRepository.loadUserProfileDetails(), profileDetailMediator::setValue)
        // The fetch starts at construction, so networkState is already loading before any observer
        // attaches; a late observer still receives the latest state.
        fetchUserProfileDetailsFromNetwork()

    }

    /** updating profile image bitmaps from the stored user images*/
    fun updateProfileBitmaps() {
        updateUserSignature(signSDKUtil.getUserSignatureBitmap())
        updateUserInitial(signSDKUtil.getUserInitialBitmap())
        updateUserStamp(signSDKUtil.getUserStampBitmap())
    }

    private fun updateUserSignature(signatureBitmap: Bitmap?){
        if(signatureBitmap != null) {
            // postValue lets this run off the main thread. Values are delivered later on the main
            // thread, and repeated posts to one LiveData before delivery keep only the last.
            _isSignatureHintShown.postValue(false)
            _isSignatureShown.postValue(true)
            _userSignature.postValue(signatureBitmap)
        }else{
            _isSignatureHintShown.postValue(true)
            _isSignatureShown.postValue(false)
        }
    }

    private fun updateUserInitial(initialBitmap: Bitmap?){
        if(initialBitmap != null) {
            _isInitialHintShown.postValue(false)
            _isInitialShown.postValue(true)
            _userInitial.postValue(initialBitmap)
        }else{
            _isInitialHintShown.postValue(true)
            _isInitialShown.postValue(false)
        }
    }

    private fun updateUserStamp(stampBitmap: Bitmap?){
        if(stampBitmap != null) {
            _isStampHintShown.postValue(false)
            _isStampShown.postValue(true)
            _userStamp.postValue(stampBitmap)
        }else{
            _isStampHintShown.postValue(true)
            _isStampShown.postValue(false)
        }
    }

    /**
     * Loading user profile details data from repository
     */
    fun loadUserProfileDetails(): LiveData<DomainUser?> {
        return profileDetailMediator
    }

    /**
     * fetching user profile details data from server
     */
    private fun fetchUserProfileDetailsFromNetwork() {
        // setValue must run on the main thread, so this view model has to be constructed there.
        // Loading is set before launching, so observers always see it before success or error.
        _networkState.value = NetworkState.loading("","profile_details")
        viewModelScope.launch {
            try {
                val serverResponseWrapper = signSdkRepository.getUserProfileDetails()
                _networkState.value = NetworkState.success(serverResponseWrapper!!.message,"profile_details")
            } catch (exception: SignSDKException) {
                _networkState.value = NetworkState.error(exception,"profile_details")
            }
        }
    }

    /**
     * updating user profile details data changes
     */
    fun updateUserProfile(loadingMessage : String, timeZone : String) {

        // The "profileUpdate" tag, unlike "profile_details", lets observers tell which request a
        // state belongs to.
        _networkState.value = NetworkState.loading(loadingMessage,"profileUpdate")

        viewModelScope.launch {
            try {
                // Sends whatever the LiveData hold when the coroutine runs; fields that were never
                // set are passed as null.
                val serverResponseWrapper = signSdkRepository.updateUserProfileDetails(  company.value, jobTitle.value, timeZone,
                    dateFormat.value, userSignature.value, userInitial.value, userStamp.value)
                _networkState.value = NetworkState.success(serverResponseWrapper!!.message,"profileUpdate")
            } catch (exception: SignSDKException) {
                _networkState.value = NetworkState.error(exception,"profileUpdate")
            }
        }
    }

    /**
     * Cancels the view model job and its children
     */
    override fun onCleared() {
        super.onCleared()
        // Cancels any running fetch or update, so no network state is set after the view model is
        // cleared.
        viewModelJob.cancel()
    }
}
