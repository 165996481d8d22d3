/*
 * Holds the screen state for editing a signature or initial: its id, type, image flag, category,
 * the color palette and a map of recently used colors. Getter and setter pairs expose these
 * fields, and the selected palette position is published through LiveData. Recent colors are read
 * from and saved to the SDK repository, which is obtained once when the view model is built. Saves
 * run in a main-dispatcher coroutine scope that onCleared cancels.
 */
package com.zoho.sign.sdk.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.profile.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.repository.SignSDKRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignSDKDrawingPadViewModel: ViewModel() {

    @JvmField var signatureId = 0
    @JvmField var type: String? = null
    @JvmField var isImage = false
    @JvmField var category: String? = null
    val MAX_SIGN_INITIAL_IMAGE_SIZE = 450
    @JvmField var recentColorCode = -1
    @JvmField var colorsList = ArrayList<Int>()
    /**
     * Holds the Int-to-Int pairs that updateRecentColors saves as the payload of the recent-colors
     * record.
     */
    @JvmField var recentColorsMap: MutableMap<Int, Int> = mutableMapOf()


    fun getColorsList(): ArrayList<Int> {
        return colorsList
    }

    fun setColorsList(colorsList: ArrayList<Int>) {
        this.colorsList = colorsList
    }

    fun getSignatureId(): Int {
        return signatureId
    }

    fun setSignatureId(signatureId: Int) {
        this.signatureId = signatureId
    }


    fun getType(): String? {
        return type
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun isImage(): Boolean {
        return isImage
    }

    fun setImage(image: Boolean) {
        isImage = image
    }

    fun getCategory(): String? {
        return category
    }

    fun setCategory(category: String?) {
        this.category = category
    }

    fun getRecentColorCode(): Int {
        return recentColorCode
    }

    fun setRecentColorCode(recentColorCode: Int) {
        this.recentColorCode = recentColorCode
    }

    fun getRecentColorsMap(): MutableMap<Int, Int> {
        return recentColorsMap
    }

    fun setRecentColorsMap(recentColorsMap: MutableMap<Int, Int>) {
        this.recentColorsMap = recentColorsMap
    }


    /*
    Selected color position provided by user - inside the colors list inside the recyclerview
     */
    private val _selectedColorPosition = MutableLiveData<Int>().apply {
        // postValue delivers the initial 0 later on the main thread, so reading value right after
        // construction can still give null.
        postValue(0)
    }

    val selectedColorPosition: LiveData<Int>
        get() = _selectedColorPosition

    fun setSelectedColorPosition(selectedColorPosition: Int) {
        // Setting value directly requires the main thread and notifies observers at once, unlike
        // the initial postValue.
        this._selectedColorPosition.value = selectedColorPosition
    }



    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    /**
     * Read during construction, so SignSDK must be initialised before this view model is created.
     */
    private val signSdkRepository: SignSDKRepository = SignSDK.getInstance().getSignSdkRepository()

    init {
        fetchRecentColors()
    }

    /**
     * Returns the repository's LiveData without observing it, so callers must observe it to
     * receive the stored colors, which may be null.
     */
    fun fetchRecentColors(): LiveData<DomainRecentColors?> {
        return signSdkRepository.loadRecentColors()
    }

    fun updateRecentColors() {
        viewModelScope.launch {
            // Always uses id 1 and the current map.
            val databaseRecentColors = DatabaseRecentColors(1, getRecentColorsMap())
            signSdkRepository.updateRecentColors(databaseRecentColors)
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels any updateRecentColors coroutine that has not yet finished.
        viewModelJob.cancel()
    }
}
