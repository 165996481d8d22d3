/*
 * Holds the editing state for one signing field: selected spinner positions and texts, font size
 * and colour, page and image dimensions, and counters for new field and dropdown-value ids. The
 * editing screen writes the user's choices into these properties, then calls
 * constructValidationType and constructFieldsFormatJSON to turn them into domain objects. Those
 * calls throw or scale values based on what was set earlier, so viewPagerWidth and
 * setActualImageWidth must be set before the format is built. Profile details are loaded on a
 * private coroutine scope on the Main dispatcher, with progress reported through networkState, and
 * onCleared cancels that scope's job.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.isValidRegex
import com.zoho.sign.sdk.extension.isValidString
import com.zoho.sign.sdk.extension.serverFontSizeFromDevice
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignSDKFieldsEditViewModel : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> get() = _networkState
    /**
     * A dedicated Job lets onCleared cancel any fetch still running; the Main dispatcher lets
     * coroutines assign LiveData values directly.
     */
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private var signSDKRepository :SignSDKRepository = SignSDK.instance.signSdkRepository
    private var signSDKUtil: SignSDKUtil = SignSDKUtil.instance
    var recipientFieldInfo :RecipientFieldInfo? = null
    @set:JvmName("setIsSelfSign")
    var isSelfSign = false
    @set:JvmName("setIsPreFillByYou")
    var isPreFillByYou = false

    //To resize fields dimension and position on any device
    var viewPagerWidth = 0
    var viewPagerHeight = 0
    /**
     * Width of the page image in its own units, set only through setActualImageWidth; paired with
     * viewPagerWidth when converting font size in constructFieldsFormatJSON.
     */
    var imagePointWidth = 0
        private set
    var imagePointHeight = 0
        private set

    var radioXValue = 0F
    var radioYValue = 0F

    var maxFontSize = 66F
    val minFontSize = 12F

    fun setActualImageWidth(imageWidth:Int){
        imagePointWidth = imageWidth
    }

    fun setActualImageHeight(imageHeight:Int){
        imagePointHeight = imageHeight
    }


    //DateField
    var validationSpinnerText = MutableLiveData<String>()
    var regexText = MutableLiveData<String>()
    var customErrorMessage = MutableLiveData<String>()
    var selectedValidationSpinnerPosition = 0 //Default Validation Spinner position
    var dateFormatSpinnerText = MutableLiveData<String>()
    /**
     * -1 is also what getDateFormatPosition returns for a format that is not in the options array.
     */
    var selectedDateFormatSpinnerPosition = -1 //Default Date Format Spinner position
    //NameField
    var nameFormatSpinnerText = MutableLiveData<String>()
    var selectedNameFormatSpinnerPosition = -1 //Default Name Format Spinner position

    //TextField
    var selectedFontStyleSpinnerPosition = 0 //Default TextField Font Style Spinner position
    var fontStyleSpinnerText = MutableLiveData<String>()
    var currentFontSize = 12F
    var recentColorCode = -1
    private var _selectedColorPosition = MutableLiveData<Int>()
    val selectedColorPosition: LiveData<Int> get() = _selectedColorPosition

    //Dropdown
    private var dropDownListId = 1000
    /**
     * Post-increment, so the first call returns 1000, the next 1001, and so on; the counter lives
     * in this view model only.
     */
    fun dropDownListId(): Int {
        return dropDownListId++
    }

    var userFirstName = ""
    var userLastName = ""
    private var hexColorCode = "#000000"
    /**
     * Filled by addValueInDropdownDeletedList.
     */
    var dropdownDeletedList = arrayListOf<DomainDropDownValue>()

    @get:JvmName("fieldIdCount")
    var fieldIdCount = 0
    /**
     * Returns the current count and then increments it, so the first call returns 0.
     */
    fun incrementFieldIdCount(): Int {
        return fieldIdCount++
    }

    init {
        // Copied once at construction from the shared SignSDKUtil instance.
        recipientFieldInfo = signSDKUtil.recipientFieldInfo
    }

    fun setHexColorCode(hexColorCode: String) {
        this.hexColorCode = hexColorCode
    }

    fun addValueInDropdownDeletedList(dropDownValue: DomainDropDownValue) {
        // Values whose dropdownValueId is null or empty are ignored and never enter the deleted
        // list.
        if (dropDownValue.dropdownValueId.isNullOrEmpty().not()){
            dropdownDeletedList.add(dropDownValue)
        }
    }


    /**
     * Compares a resolved colour int against the black, red and blue resources (resolved with a
     * null theme) and returns their slot 0, 1 or 2; any other colour returns 3.
     */
    fun getColorPosition(colorCode: Int, resources: Resources):Int {
        return when (colorCode) {
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_black,
                null
            ) ->
                0
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_red,
                null
            ) ->
                1
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_blue,
                null
            ) ->
                2
            else -> 3
        }
    }

    fun setSelectedColorPosition(colorPosition: Int) {
        _selectedColorPosition.value = colorPosition
    }

    /**
     * Exposes the profile as the repository provides it; fetchUserProfileDetails reports only
     * request status through networkState, not the profile itself.
     */
    fun loadUserProfileDetails(): LiveData<DomainUser?> = signSDKRepository.loadUserProfileDetails()


    fun fetchUserProfileDetails(){
        // LOADING is posted synchronously, before the coroutine starts.
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val domainWrapper = signSDKRepository.getUserProfileDetails()
                _networkState.value = NetworkState.success(domainWrapper!!.message,"profile_details")

            } catch (exception: SignSDKException) {
                // A SignSDKException gives an error state tagged "profile_details", the same tag
                // as success, so observers can tell which request finished.
                _networkState.value = NetworkState.error(exception,"profile_details")
            }
        }
    }

    private fun getValidationTypeList(resources: Resources): List<String> {
        return resources.getStringArray(R.array.signSdkValidationType).toList()
    }

    /**
     * Indexes the signSdkValidationType array by selectedValidationSpinnerPosition, so the spinner
     * must be filled from that same array.
     */
    fun getValidationType(resources: Resources):String{
        val validationTypes = getValidationTypeList(resources)
        return validationTypes[selectedValidationSpinnerPosition]
    }

    /**
     * Returns -1 when the style is not among the signSdkFontFamilyOptions entries.
     */
    fun getFontStylePosition(resources: Resources,fontStyle:String):Int{
        return  getFontStyleList(resources).indexOf(fontStyle)
    }

    private fun getFontStyleList(resources: Resources): List<String> {
         return resources.getStringArray(R.array.signSdkFontFamilyOptions).toList()
    }

    fun getDateFormatPosition(resources: Resources,dateFormat:String):Int {
        return getDateFormatList(resources).indexOf(dateFormat)
    }

    private fun getDateFormatList(resources: Resources): List<String> {
        return resources.getStringArray(R.array.signSdkDateFormatOptions).toList()
    }

    fun validateDefaultValue(defaultValue:String):Boolean {

        // Position 1 is the custom validation, which uses the user-entered regex
        return if (selectedValidationSpinnerPosition == 1){
            isValidString(defaultValue,regexText.value.getStringValue())
           }else{
            // Other positions index TextValidationType directly, so the enum order must match the
            // spinner entries; position 0 uses values()[0].regex.
            isValidString(
                defaultValue,
                TextValidationType.values()[selectedValidationSpinnerPosition].regex
            )
        }

    }

    @Throws(SignSDKException::class)
    fun constructValidationType(validationType:String): DomainValidation? {

        return when(validationType){
            "CUSTOM" ->{
                if(regexText.value.isNullOrEmpty()){
                    throw SignSDKException(
                        errorCode = 19,
                        errorMessage =  signSDKUtil.getString(R.string.zsign_sdk_field_empty_message)
                    )
                }else if(regexText.value!!.isValidRegex().not()){
                    throw SignSDKException(
                        errorCode = 20,
                        errorMessage = signSDKUtil.getString(R.string.zsign_sdk_fields_edit_activity_regex_error_message)
                    )
                }
                DomainValidation(validationType,regexText.value,customErrorMessage.value)

            }else ->{
                DomainValidation(validationType,null,null)
            }
        }
    }

    /**
     * Checkboxes get only the read-only flag; every other field type also gets font, size, colour,
     * bold, italic and fixed-size flags.
     */
    fun constructFieldsFormatJSON(resources: Resources,fieldType: String?,isBold:Boolean,isItalic:Boolean,isReadOnly:Boolean,isFixedWidth:Boolean,isFixedHeight:Boolean): DomainTextFieldProperty {

        val fieldsFormatJSON = DomainTextFieldProperty()

        if (fieldType != "Checkbox") {
            fieldsFormatJSON.font = (fontStyleSpinnerText.value)
            // Converts the on-screen size to the server scale using the pager width and the image
            // width, so both must be set before this call.
            fieldsFormatJSON.fontSize = (resources.serverFontSizeFromDevice(
                currentFontSize.toDouble(), viewPagerWidth, imagePointWidth
            ).toFloat())
            // Drops the leading character, so the default "#000000" becomes "000000"; this expects
            // the stored code to start with '#'.
            fieldsFormatJSON.fontColor = (hexColorCode.substring(1))
            fieldsFormatJSON.isBold = (isBold)
            fieldsFormatJSON.isItalic = (isItalic)
            fieldsFormatJSON.isFixedWidth = (isFixedWidth)
            fieldsFormatJSON.isFixedHeight = (isFixedHeight)

        }
        fieldsFormatJSON.isReadOnly = isReadOnly

        return fieldsFormatJSON
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched on viewModelScope so none update LiveData after the
        // view model is cleared.
        viewModelJob.cancel()
    }

    companion object{
        const val TRUE = "true"
        const val NONE = "None"

    }
}
