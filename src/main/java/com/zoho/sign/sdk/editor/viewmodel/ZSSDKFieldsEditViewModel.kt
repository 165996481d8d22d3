package com.zoho.sign.sdk.editor.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.convertDimension
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.matchesRegex
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class ZSSDKFieldsEditViewModel : ViewModel() {

    private val signSDKRepository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    private val zsSdkUtil = ZSSDKUtil.getInstance()

    @get:JvmName("isFromTemplateProp")
    var isFromTemplate = false
    fun isFromTemplate() = isFromTemplate
    @get:JvmName("isPreFillByYouProp")
    var isPreFillByYou = false
    fun isPreFillByYou() = isPreFillByYou
    @get:JvmName("isOwnerPreFillByYouProp")
    var isOwnerPreFillByYou = false
    fun isOwnerPreFillByYou() = isOwnerPreFillByYou
    var viewPagerWidth: Int = 0
    var viewPagerHeight: Int = 0
    var imagePointHeight: Int = 0
    var imagePointWidth: Int = 0
    var radioXValue: Float = 0f
    var radioYValue: Float = 0f
    @get:JvmName("selectedSignDateValueProp")
    var selectedSignDateValue: String? = null
    fun getSelectedSignDateValue(): String? = selectedSignDateValue
    @get:JvmName("isSelfSignProp")
    var isSelfSign: Boolean = false
    fun isSelfSign(): Boolean = isSelfSign
    @get:JvmName("maxFontSizeProp")
    var maxFontSize: Float = 66f
    fun getMaxFontSize(): Float = maxFontSize
    @get:JvmName("minFontSizeProp")
    val minFontSize: Float = 8f
    fun getMinFontSize(): Float = minFontSize

    val validationSpinnerText = MutableLiveData<String?>()
    val regexText = MutableLiveData<String?>()
    val customErrorMessage = MutableLiveData<String?>()
    @get:JvmName("dateFormatSpinnerTextProp")
    val dateFormatSpinnerText = MutableLiveData<String>()
    fun getDateFormatSpinnerText() = dateFormatSpinnerText
    @get:JvmName("nameFormatSpinnerTextProp")
    val nameFormatSpinnerText = MutableLiveData<String>()
    fun getNameFormatSpinnerText() = nameFormatSpinnerText
    @get:JvmName("fontStyleSpinnerTextProp")
    val fontStyleSpinnerText = MutableLiveData<String>()
    fun getFontStyleSpinnerText() = fontStyleSpinnerText
    val checkOutPaymentPageText = MutableLiveData<String>()

    @get:JvmName("checkboxGroupConditionTypeProp")
    val checkboxGroupConditionType = MutableLiveData<CheckboxGroupConditionType?>()
    fun getCheckboxGroupConditionType() = checkboxGroupConditionType
    val selectedColorPositionLiveData = MutableLiveData<Int?>()

    /** Getter setter for currently applied font size */
    internal var currentFontSize: Float = 8f

    @set:JvmName("currentDateFormatPropSet")
    var currentDateFormat: String? = null
    fun setCurrentDateFormat(value: String?) {
        currentDateFormat = value
    }
    @set:JvmName("selectedValidationSpinnerPositionPropSet")
    var selectedValidationSpinnerPosition = 0
    fun setSelectedValidationSpinnerPosition(value: Int) {
        selectedValidationSpinnerPosition = value
    }
    var selectedDateFormatSpinnerPosition = -1
    var selectedCustomDateFormatSpinnerPosition = -1
    var selectedNameFormatSpinnerPosition = -1
    var selectedCheckOutOrganizationSpinnerPosition = -1
    var selectedFormSpinnerPosition = -1
    @set:JvmName("selectedFontStyleSpinnerPositionPropSet")
    var selectedFontStyleSpinnerPosition: Int = 0
    fun setSelectedFontStyleSpinnerPosition(value: Int) {
        selectedFontStyleSpinnerPosition = value
    }

    /** Getter Setter for last assigned field id */
    @get:JvmName("fieldIdCountProp")
    var fieldIdCount = 0
    fun getFieldIdCount() = fieldIdCount

    /** Dropdown field id */
    private var dropDownListId = 1000

    @set:JvmName("userFirstNamePropSet")
    var userFirstName = ""
    fun setUserFirstName(value: String) {
        userFirstName = value
    }
    @set:JvmName("userLastNamePropSet")
    var userLastName = ""
    fun setUserLastName(value: String) {
        userLastName = value
    }

    /**
     * Getter setter for Hex color code
     * It holds the selected field's color as six-digit hex color code. Ex (#000000)
     */
    @set:JvmName("hexColorCodePropSet")
    var hexColorCode = "#000000"
    fun setHexColorCode(value: String) {
        hexColorCode = value
    }

    /** Stores deleted dropdown value */
    val dropDownDeletedList = ArrayList<DomainDropDownValue>()

    /** Default value of dropdown (which will be pre selected) */
    @set:JvmName("dropdownDefaultValuePropSet")
    var dropdownDefaultValue = ""
    fun setDropdownDefaultValue(value: String) {
        dropdownDefaultValue = value
    }

    /** default value selected position in the value spinner (dropdown) */
    @set:JvmName("selectedDefaultValuePositionPropSet")
    var selectedDefaultValuePosition = -1
    fun setSelectedDefaultValuePosition(value: Int) {
        selectedDefaultValuePosition = value
    }

    /** Holds all dropdown options */
    var dropdownValueList: List<DomainDropDownValue> = ArrayList()

    @get:JvmName("deletedSubFieldListProp")
    val deletedSubFieldList = ArrayList<DomainSubField>()
    fun getDeletedSubFieldList() = deletedSubFieldList

    /** Checkout organizations along with their forms */
    var checkOutFormDetails = ArrayList<DomainCheckoutOrganizations>()
        private set

    private val networkState = MutableLiveData<NetworkState>()

    @get:JvmName("recipientFieldInfoProp")
    val recipientFieldInfo: DomainField? = zsSdkUtil.getRecipientFieldInfo()
    fun getRecipientFieldInfo(): DomainField? = recipientFieldInfo

    init {
        // If no details are available, the list stays empty.
        zsSdkUtil.getCheckOutFormDetails()?.let { checkOutFormDetails = it }
    }

    fun getUserDateFormat(): String? {
        val userDateFormat = signSDKRepository.getCurrentUser()?.userProfile?.dateFormat
        return ZSSDKEditorUtil.getDateFormatOrDefault(userDateFormat)
    }

    fun isValueValid(context: ZSSDKFieldsEditActivity, defaultValue: String): Boolean {
        // Position 4 checks against the user's own regex from regexText rather than a built-in
        // type; an empty or null regex is passed on as an empty string.
        if (selectedValidationSpinnerPosition == 4) {
            return matchesRegex(defaultValue, getStringOrDefault(regexText.value, ""))
        }
        val selectedType = getStringOrDefault(validationSpinnerText.value, "")
        // The localized spinner label is mapped to an index into TextValidationType.entries, so
        // these numbers must follow that enum's order. A label that matches none of them falls
        // back to 0.
        val id = when (selectedType) {
            context.getString(R.string.zsign_sdk_text_validation_type_none) -> {
                0
            }
            context.getString(R.string.zsign_sdk_text_validation_type_custom) -> {
                1
            }
            context.getString(R.string.zsign_sdk_text_validation_type_numeric) -> {
                2
            }
            context.getString(R.string.zsign_sdk_text_validation_type_alphabet) -> {
                3
            }
            context.getString(R.string.zsign_sdk_text_validation_type_email) -> {
                4
            }
            else -> {
                0
            }
        }
        return matchesRegex(defaultValue, TextValidationType.entries[id].getRegex())
    }

    fun getCustomDateFormatOptions(resources: Resources): List<String> {
        val customDateFormatOptions = resources.getStringArray(R.array.signSdkCustomDateFormatOptions)
        return customDateFormatOptions.toList()
    }

    fun getRepositoryLiveData() = signSDKRepository.observeCurrentUser()

    fun getValidationTypeName(resources: Resources): String {
        val validationTypes =
            resources.getStringArray(R.array.signSdkValidationType)
        // The spinner position indexes signSdkValidationType directly, so the array must follow
        // the same order as the spinner.
        return validationTypes.toList()[selectedValidationSpinnerPosition]
    }

    /** Returns latest field id and increments the field id count by 1 */
    fun getNextFieldId() = fieldIdCount++

    fun addDeletedDropDownValue(dropDownValue: DomainDropDownValue) {
        val dropDownValueId = dropDownValue.dropdownValueId
        // Only values that carry a dropdown value id are recorded; values without an id are not
        // added to the list.
        if (!dropDownValueId.isNullOrEmpty())
            dropDownDeletedList.add(dropDownValue)
    }

    fun setCheckboxGroupConditionType(condition: CheckboxGroupConditionType) {
        // postValue can be called from any thread, but observers get the value later on the main
        // thread. setSelectedColorPosition sets its value at once and must be called on the main
        // thread.
        checkboxGroupConditionType.postValue(condition)
    }

    fun setSelectedColorPosition(position: Int) {
        selectedColorPositionLiveData.value = position
    }

    fun createTextFieldProperty(
        resources: Resources,
        fieldType: String?,
        isBold: Boolean,
        isItalic: Boolean,
        isReadOnly: Boolean,
        isFixedWidth: Boolean,
        isFixedHeight: Boolean,
        maxLength: Int
    ): DomainTextFieldProperty {
        val properties = DomainTextFieldProperty()

        // A checkbox gets only the read-only flag; font, size, colour, style, sizing and length
        // are left unset.
        if (fieldType != "Checkbox") {
            properties.font = fontStyleSpinnerText.value

            // The size is converted using the view pager width and the image point width, so both
            // must be set before this runs.
            val convertedFontSize = resources.convertDimension(currentFontSize.toDouble(), viewPagerWidth, imagePointWidth).toFloat()
            properties.fontSize = convertedFontSize

            // Drops the leading '#', so "#000000" is sent as "000000". This assumes hexColorCode
            // always starts with '#'.
            val fontColor = hexColorCode.substring(1)
            properties.fontColor = fontColor

            properties.isBold = isBold
            properties.isItalic = isItalic

            properties.isFixedWidth = isFixedWidth
            properties.isFixedHeight = isFixedHeight

            properties.maxFieldLength = maxLength
        }

        properties.isReadOnly = isReadOnly
        return properties
    }

    @Throws(ZSSDKFailureException::class)
    fun createValidation(validationType: String): DomainValidation {
        return if (validationType == "CUSTOM") {
            // Code 19 is thrown for an empty or null regex and code 20 for one that does not
            // compile. The compiled pattern is only a syntax check and is not kept.
            if (regexText.value.isNullOrEmpty())
                throw ZSSDKFailureException(
                    19,
                    zsSdkUtil.getStringResource(R.string.zsign_sdk_field_empty_message)
                )
            try {
                Pattern.compile(regexText.value)
            } catch (e: PatternSyntaxException) {
                throw ZSSDKFailureException(
                    20,
                    zsSdkUtil.getStringResource(R.string.zsign_sdk_fields_edit_activity_regex_error_message)
                )
            }
            DomainValidation(validationType, regexText.value, customErrorMessage.value)
        } else {
            // Types other than CUSTOM carry no regex and no custom error message.
            DomainValidation(validationType, null, null)
        }
    }

    fun setCurrentFontSize(newFontSize: Float) {
        // The size is cut to a whole number only for the comparison; the stored value keeps its
        // fraction. For example, 8.7 becomes 8, which is not above 8, so 8 is stored, while 9.2 is
        // stored as 9.2. Anything at or below the minimum becomes minFontSize.
        currentFontSize = if (newFontSize.toInt()
                .toFloat() > minFontSize
        ) newFontSize else minFontSize
    }

    fun getCurrentFontSize() = currentFontSize

    fun getNextDropDownListId(): Int {
        // Returns the current id and then increments it, so the first call returns 1000.
        return dropDownListId++
    }

    fun fetchUserProfileDetails() {
        // LOADING is posted before the request starts. Only ZSSDKFailureException is turned into
        // an error state, and the "profile_details" tag lets observers tell this result apart.
        networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getUserProfileDetails()
                networkState.value =
                    NetworkState.success(response!!.message, "profile_details")
            } catch (exception: ZSSDKFailureException) {
                networkState.value =
                    NetworkState.error(exception, "profile_details")
            }
        }
    }

    /** This method used to get Form titles */
    fun getCheckOutFormTitles(): ArrayList<String> {
        // selectedCheckOutOrganizationSpinnerPosition must be a valid index first; its default of
        // -1 is out of range. A null title becomes an empty string.
        val getTitles = ArrayList<String>()
        (checkOutFormDetails[selectedCheckOutOrganizationSpinnerPosition].forms)?.forEach {
            getTitles.add(getStringOrDefault(it.formTitle, ""))
        }
        return getTitles
    }

    /** This method is used to get organization name */
    fun getCheckOutOrganizationNames(): ArrayList<String> {
        val organizationName = ArrayList<String>()
        checkOutFormDetails.forEach {
            organizationName.add(getStringOrDefault(it.orgName, ""))
        }
        return organizationName
    }

    companion object {
        const val NONE = "None"
        const val TRUE = "true"
    }
}
