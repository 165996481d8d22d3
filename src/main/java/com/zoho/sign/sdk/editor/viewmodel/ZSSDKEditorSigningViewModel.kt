/*
 * Runs the signing step of the document editor: it sends sign, approve, payment, OTP and profile
 * requests through the SDK repository, and it evaluates the formula and visibility rules of the
 * document's fields. Every request reads its inputs from the parent editor view model, dataHolder.
 * Each request reports on the single LiveData signingNetworkState, and each loading, success or
 * error state is tagged with an API name so observers can tell the requests apart. Public actions
 * check connectivity and set the loading state on the calling thread, then launch the work;
 * results are posted back from the coroutine. The rule engine changes DomainField objects in
 * place, uses per-pass maps so that each formula and visibility rule is evaluated once, and
 * collects the position IDs of fields whose text or visibility changed.
 */
package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.repository.ZSSDKRepository
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.util.ConditionOperatorType
import com.zoho.sign.sdk.editor.util.VisibilityAction
import com.zoho.sign.sdk.editor.util.VisibilityConditionType
import com.zoho.sign.sdk.editor.util.getFirstNonEmptyValue
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.domainmodel.DateFormulaField
import com.zoho.sign.sdk.network.domainmodel.DomainBinaryExpression
import com.zoho.sign.sdk.network.domainmodel.DomainCallExpression
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainFormulaRules
import com.zoho.sign.sdk.network.domainmodel.DomainIdentifier
import com.zoho.sign.sdk.network.domainmodel.DomainLiteral
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Holds no signing data of its own. Each request reads the request, action, fields and bitmaps
 * from dataHolder inside its coroutine, so changes made there before the coroutine runs are the
 * ones sent.
 */
class ZSSDKEditorSigningViewModel(internal val dataHolder: ZSSDKEditorViewModel) : ViewModel() {

    /**
     * Builds one self-sign request from the field values, signature images, signing options and
     * note held by dataHolder. It starts its own coroutine in viewModelScope, so callers need not
     * be in one. On either outcome it stores the action result in dataHolder first and then posts
     * the state tagged with apiName.
     */
    private fun selfSignDocument(nameFormatList: List<String>,
                                 cloudProviderId: Int,
                                 otp: String?,
                                 transactionId: String?,
                                 apiName : String){
        viewModelScope.launch {
            // The first signature and initial arguments are the chosen ones, alternate or regular.
            // The regular bitmaps are also sent again later, after the alternate-selected flag, so
            // the repository receives both sets whenever the alternate set is in use.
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
                        dataHolder.pagePositionModelList,
                    )) {
                is Failure -> {
                    // The action result is stored before the state is posted, so an observer
                    // reacting to this error already finds the failed result in dataHolder.
                    dataHolder.setActionResult(false)
                    signingNetworkState.postValue(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            apiName))
                }

                is Success -> {
                    dataHolder.setActionResult(true)
                    // This success state carries only the message, with no response data.
                    signingNetworkState.postValue(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, apiName)
                    )
                }
            }
        }
    }

    /**
     * Sends the same request as the private selfSignDocument, but always with a null OTP and a
     * null transaction ID. Unlike that path, the success state also carries the response data
     * returned by the repository.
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
                        dataHolder.pagePositionModelList,
                    )) {
                is Failure -> {
                    dataHolder.setActionResult(false)
                    signingNetworkState.postValue(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            apiName))
                }

                is Success -> {
                    dataHolder.setActionResult(true)
                    signingNetworkState.postValue(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, apiName, downloadAsZipNetworkResponse.data)
                    )
                }
            }
        }
    }

    /**
     * Signs as a guest for the current request and action, sending the field list, the chosen
     * signature and initial, and the stamp. A missing OTP or transaction ID is sent as an empty
     * string, not as null. The action result is stored before the state is posted under apiName.
     */
    private fun signGuestDocument(cloudProviderId : Int, otp: String?, transactionId: String?, apiName : String){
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
                        otp.orEmpty(),
                        transactionId.orEmpty()
                    )) {
                is Failure -> {
                    dataHolder.setActionResult(false)
                    signingNetworkState.postValue(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            apiName))
                }

                is Success -> {
                    dataHolder.setActionResult(true)
                    signingNetworkState.postValue(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, apiName)
                    )
                }
            }
        }
    }

    /**
     * Signs in person. It works like guest signing, but it also sends the in-person signer's info
     * (an empty string when that is absent) and sends no provider or OTP data. Both outcomes use
     * the fixed tag "in_person_signing_document", which is the same tag the public overload uses
     * for its loading state.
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
                    dataHolder.setActionResult(false)
                    signingNetworkState.postValue(
                        NetworkState.error(
                            downloadAsZipNetworkResponse.e,
                            "in_person_signing_document"))
                }

                is Success -> {
                    dataHolder.setActionResult(true)
                    signingNetworkState.postValue(
                        NetworkState.success(
                            downloadAsZipNetworkResponse.message, "in_person_signing_document")
                    )
                }
            }
        }
    }

    /**
     * Taken from the SDK's default instance once, when the view model is built; every request in
     * this class goes through it.
     */
    internal val repository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    /**
     * The single channel for every request here. Each state carries an API name, so an observer
     * must check that name before acting on a state. Because the channel is shared, a later
     * request's state replaces an earlier one. LiveData delivers only the latest of several values
     * posted before the main thread handles them.
     */
    val signingNetworkState = MutableLiveData<NetworkState>()

    /**
     * Sends only the profile parts flagged for update. With every flag false, company and job
     * title are still sent from the stored profile, and the three images are sent as null. Unlike
     * the signing actions, this method posts no loading state and does not check connectivity
     * first. Its result appears on signingNetworkState under "profileUpdate".
     */
    fun updateUserProfile(
        updateCompany: Boolean = false,
        updateJobTitle: Boolean = false,
        updateSignature: Boolean = false,
        updateInitial: Boolean = false,
        updateStamp: Boolean = false
    ) {
        // All values below are chosen inside the coroutine, so dataHolder is read when the
        // coroutine runs, not when the method is called.
        viewModelScope.launch {
            // Values not being updated fall back to the user's current profile (company, job title) or are left out
            val company =
                if (updateCompany){
                    dataHolder.company
                } else
                    dataHolder.userDetail?.userProfile?.company
            val jobTitle =
                if (updateJobTitle){
                    dataHolder.job
                } else
                    dataHolder.userDetail?.userProfile?.jobTitle
            val signature =
                if (updateSignature)
                    // With visible signing, the visible signature image is sent instead of the
                    // drawn one; the same rule picks the initial below.
                    if (dataHolder.shouldUseVisibleSign)
                        dataHolder.visibleSignSignatureBitmap
                    else
                        dataHolder.signatureImageBitmap
                else
                    null
            val initial =
                if (updateInitial)
                    if (dataHolder.shouldUseVisibleSign)
                        dataHolder.visibleSignInitialBitmap
                    else
                        dataHolder.initialImageBitmap
                else
                    null
            val stamp =
                if (updateStamp) {
                    dataHolder.stampImageBitmap
                } else
                    null
            // The two arguments after job title are always null in this call; only company, job
            // title and the three images vary with the flags.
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

    /**
     * Used here only to read the auth token, which decides whether a profile edit is also sent to
     * the server.
     */
    private val zssdkUtil = ZSSDKUtil.getInstance()

    // region Settings

    fun updateJobTitle(inputFieldValue: String) {
        // The editor's job value always changes. For a non-host signer, the cached user profile is
        // also edited and written back to dataHolder. The server update runs only when an auth
        // token exists; without a token the change stays local. A host only changes
        // dataHolder.job.
        dataHolder.job = inputFieldValue
        if (!dataHolder.isHost) {
            val userDetail = dataHolder.userDetail
            userDetail?.userProfile?.jobTitle = inputFieldValue
            dataHolder.userDetail = userDetail
            if (zssdkUtil.getAuthToken().isNotEmpty()) {
                updateUserProfile(updateJobTitle = true)
            }
        }
    }

    /**
     * Follows the same flow as updateJobTitle, for the company name: a host only changes
     * dataHolder.company, while any other signer also updates the cached profile and, when a token
     * exists, the server.
     */
    fun updateCompany(inputFieldValue: String) {
        dataHolder.company = inputFieldValue
        if (!dataHolder.isHost) {
            val userDetail = dataHolder.userDetail
            userDetail?.userProfile?.company = inputFieldValue
            dataHolder.userDetail = userDetail
            if (zssdkUtil.getAuthToken().isNotEmpty()) {
                updateUserProfile(updateCompany = true)
            }
        }
    }
    // endregion

    // region Formula and visibility evaluation
    /**
     * Rounds a numeric value to at most 2 decimal places and strips trailing zeros (e.g. 1.50 → "1.5").
     * @param value The Double to format; null yields "0".
     * @return The formatted plain string.
     */

    private fun formatNumber(value: Double?): String {
        if (value == null) return "0"
        // value.toString() gives the shortest decimal form, so the BigDecimal holds exactly what
        // was printed. For example, 2.345 rounds half up to "2.35", and 1.50 becomes "1.5". 10.0
        // becomes 10.00, strips to 1E+1, and toPlainString then prints "10" instead of the
        // exponent form.
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    /**
     * Parses a string as an integer, falling back to the integer part of a decimal number.
     */

    private fun parseInteger(value: String?): Int? {
        // Integer text is taken as it is, and decimal text is cut toward zero: "7" gives 7, "7.9"
        // gives 7 and "-2.7" gives -2. Values outside the Int range are clamped, so "3000000000"
        // gives 2147483647. Null or non-numeric text gives null, which the date functions read as
        // 0.
        if (value != null) {
            value.toIntOrNull()?.let { return it }
            value.toDoubleOrNull()?.let { return it.toInt() }
        }
        return null
    }

    /**
     * Updates the formula field and propagates the change to all fields that depend on it, then updates the triggered fields.
     * 1. If the formula field is already calculated, return.
     * 2. If the field has a formula rule, evaluate it, update the field's text and add it to the changed set if the text changed.
     * 3. Store the field's formula value.
     * 4. Update the dependent formula fields.
     * 5. Update the triggered fields.
     */

    private fun updateFormulaField(
        field: DomainField,
        executedVisibilityCriteria: MutableMap<String, Any?>,
        formulaValues: MutableMap<String, Any?>,
        changedFields: LinkedHashSet<String>,
        fieldList: List<DomainField?>
    ) {
        // If the formula field is already calculated, return.
        if (formulaValues[field.fieldId] != null) {
            return
        }
        val formulaRules = field.formulaRules
        // A field without formula rules stores this 0, which is non-null, so later calls in the
        // same pass skip it at once. A rule that evaluates to null is stored as null, so the field
        // is evaluated again the next time it is reached in the pass.
        var resultingValue: Any? = 0
        if (formulaRules != null) {
            val previousText = field.textValue
            val formulaRuleValues = mutableMapOf<String, Any?>()
            // Before the rule is evaluated, each associated field (found by label, first match)
            // has its visibility rules applied. If it is a formula, its own value is computed as
            // well. This order matters because evaluateRule reads those fields' current hidden
            // state and stored text. Labels with no matching field are skipped.
            field.associatedFields.forEach { fieldLabel ->
                fieldList.find { it?.fieldLabel == fieldLabel }?.let { associatedField ->
                    applyVisibilityCriteria(associatedField, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
                    // A hidden or disabled input is recorded as 0 here. evaluateRule reads the
                    // same field as an empty string, which its arithmetic also treats as 0.
                    if (associatedField.isHiddenOrDisabled()) {
                        formulaRuleValues[fieldLabel] = 0
                        return@forEach
                    }
                    val value = if (associatedField.fieldTypeName == "Formula") {
                        // Recursively update the associated formula field
                        updateFormulaField(associatedField, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
                        formulaValues[associatedField.fieldId]
                    } else {
                        associatedField.textValue
                    }
                    formulaRuleValues[fieldLabel] = value ?: 0
                }
            }
            // Evaluate the formula rules.
            resultingValue = evaluateRule(formulaRules, fieldList)
            // A date result is formatted in the device locale with its own pattern, or with "dd
            // MMMM yyyy" when it has none. The date and pattern are also kept on the field, so
            // formulas that reference this field get a date back instead of text. A date result
            // that holds no date leaves the text unchanged.
            when (resultingValue) {
                is DateFormulaField -> {
                    val dateValue = resultingValue.dateValue
                    val dateFormat = resultingValue.dateFormat ?: "dd MMMM yyyy"
                    if (dateValue != null) {
                        val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
                        field.textValue = dateFormatter.format(dateValue)
                        field.dateFormat = dateFormat
                        field.formulaDateValue = dateValue
                    }
                }

                is String -> {
                    field.textValue = resultingValue
                }

                else -> {
                    // Booleans from and/or, literal values and any other result are shown through
                    // toString; a null result becomes empty text.
                    field.textValue = resultingValue?.toString().orEmpty()
                }
            }
            // If the text value has changed, the field must be re-rendered.
            if (previousText != field.textValue) {
                // Position IDs, not field IDs, are collected, because computeChangedFields returns
                // them for re-rendering.
                changedFields.add(field.fieldPosId.toString())
            }
        }
        // Store the resulting value in case another field should use it.
        formulaValues[field.fieldId] = resultingValue

        // Update fields that depend on the formula field.
        updateDependentFormulas(field, executedVisibilityCriteria, formulaValues, changedFields, fieldList)

        // Update the triggered fields.
        updateTriggeredFields(field, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
    }

    /**
     * Updates the dependent formula fields.
     * 1. Find the formula fields of the same document that use the passed field as an associated field.
     * 2. Update the formula field for each dependent formula field.
     */

    fun updateDependentFormulas( field: DomainField, executedVisibilityCriteria: MutableMap<String, Any?>, formulaValues: MutableMap<String, Any?>, changedFields: LinkedHashSet<String>, fieldList: List<DomainField?>) {
        // Store the document ID and label of the field.
        val formulaFieldId = field.documentId
        val formulaFieldLabel = field.fieldLabel

        // Find other formula fields that use the current field as associated field.
        val dependentFormulaFields = fieldList.filter {
            it != null &&
            it.documentId == formulaFieldId &&
            it.fieldTypeName == "Formula" &&
            it.associatedFields.contains(formulaFieldLabel)
        }

        // Update the formula field for each dependent formula field.
        dependentFormulaFields.forEach {
            if (it != null) {
                // Update the dependent formula field.
                updateFormulaField(it, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
            }
        }
    }

    /**
     * Evaluates a formula rule against the given field list.
     */

    fun evaluateRule( rule: DomainFormulaRules, fieldList: List<DomainField?>): Any? {
        // Exit when rule is an identifier
        if (rule is DomainIdentifier) {
            // Find the field in the field list, if none, return an empty string
            val field = fieldList.find { it?.fieldLabel == rule.name } ?: return ""
            // Check if the field is hidden or disabled, if so return an empty string
            if (field.isHiddenOrDisabled()) return ""
            // Return the relevant value
            return when (field.fieldTypeName) {
                "Date", "CustomDate" -> {
                    // Use dateValue if available, otherwise parse textValue
                    val dateString = field.dateValue ?: field.textValue
                    // When neither a date value nor text is present, the result is an empty
                    // string. The Add and Diff functions then treat this as a missing date and
                    // return "".
                    if (dateString.isNullOrEmpty()) {
                        ""
                    } else {
                        // The parse pattern is the field's own format, or else the user's profile
                        // format through getDateFormatOrDefault. The same pattern travels with the
                        // result, so the date functions format their output the same way.
                        val dateFormatSettings = field.dateFormat ?: ZSSDKEditorUtil.getDateFormatOrDefault(dataHolder.userDetail?.userProfile?.dateFormat)
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // The constructor pattern is always replaced here. The field's own format
                        // is used, and the user profile's format, or the default, is the fallback.
                        sdf.applyPattern(dateFormatSettings)
                        // Text that does not match the pattern makes parse throw. runCatching
                        // turns that error, like a null parse, into an empty result.
                        val date = runCatching { sdf.parse(dateString) }.getOrNull() ?: return ""
                        DateFormulaField(date, dateFormatSettings)
                    }
                }
                "Formula" -> {
                    // A formula that last produced a date is returned as a date, so date formulas
                    // can be chained; otherwise its stored text is used. These values are written
                    // by updateFormulaField, which is why associated formula fields are computed
                    // before the rule is evaluated.
                    val savedDateValue = field.formulaDateValue
                    val savedDateFormat = field.dateFormat
                    if (savedDateValue != null && savedDateFormat != null) {
                        DateFormulaField(savedDateValue, savedDateFormat)
                    } else {
                        field.textValue ?: ""
                    }
                }
                "Checkbox" -> {
                    // The checkbox state becomes the text "true" or "false". The == and != checks
                    // in isRuleSatisfied compare these as strings, since neither parses as a
                    // number.
                    val isTicked = field.isCheckboxTicked
                    if (isTicked) "true" else "false"
                }
                "Radiogroup" -> {
                    // The raw field value is returned as stored. The arithmetic and comparisons
                    // below can use it only when it is a String.
                    field.fieldValue
                }
                else -> {
                    // For other field types (e.g., text or numbers), return textValue as string.
                    field.textValue ?: ""
                }
            }
        }
        // Exit when rule is a literal
        if (rule is DomainLiteral) {
            // The literal's value is returned unchanged. Callers use it only when it is a String,
            // such as "5".
            return rule.value
        }

        // Handle function calls
        if (rule is DomainCallExpression) {
            // Get the function name and arguments
            val functionName = rule.callee.name
            val arguments = rule.arguments
            when (functionName) {
                "AddDays", "AddYears", "AddMonths" -> {
                    // Both arguments are evaluated first: the first must give a date, and the
                    // second a number as text. A non-numeric count adds 0, so the date comes back
                    // unchanged in its own format. A missing date gives "". Calendar.add keeps the
                    // result valid, so adding one month to the 31st lands on the last day of a
                    // shorter month.
                    val dateField = evaluateRule(arguments[0], fieldList) as? DateFormulaField
                    val numericString = evaluateRule(arguments[1], fieldList) as? String
                    val dateValue = dateField?.dateValue
                    val dateFormat = dateField?.dateFormat
                    if (dateValue != null && dateFormat != null) {
                        val number = parseInteger(numericString) ?: 0
                        val calendar = Calendar.getInstance().apply { time = dateValue }
                        when (functionName) {
                            "AddDays" -> calendar.add(Calendar.DAY_OF_YEAR, number)
                            "AddYears" -> calendar.add(Calendar.YEAR, number)
                            "AddMonths" -> calendar.add(Calendar.MONTH, number)
                        }
                        return DateFormulaField(calendar.time, dateFormat)
                    }
                    return ""
                }
                "DayDiff", "MonthDiff", "YearDiff" -> {
                    // Both dates are turned into local dates in the device's time zone. MonthDiff
                    // counts whole months, so a gap of 1 year, 2 months and 20 days gives 14.
                    // YearDiff counts whole years, so 1 year and 11 months gives 1. Both results
                    // are negative when the end comes before the start, and a missing date on
                    // either side gives "".
                    val startDateField = evaluateRule(arguments[0], fieldList) as? DateFormulaField
                    val endDateField = evaluateRule(arguments[1], fieldList) as? DateFormulaField
                    val startDate = startDateField?.dateValue
                    val endDate = endDateField?.dateValue
                    if (startDate == null || endDate == null) {
                        return ""
                    }
                    val start = startDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    val end = endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    when (functionName) {
                        "MonthDiff" -> {
                            val period = Period.between(start, end)
                            val totalMonths = period.years * 12 + period.months
                            return totalMonths.toString()
                        }
                        "DayDiff" -> {
                            // Both times are moved to local midnight, so the time of day on either
                            // date does not change the day count.
                            val startCal = Calendar.getInstance().apply {
                                time = startDate
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }
                            val endCal = Calendar.getInstance().apply {
                                time = endDate
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }
                            // For example, a one-day span that crosses a one-hour clock change
                            // lasts 23 hours; 23/24 is about 0.96, which rounds to 1.
                            val diffInMillis = endCal.timeInMillis - startCal.timeInMillis
                            // Rounded so that days shortened or lengthened by daylight saving time still count as whole days.
                            val diffInDays = Math.round(diffInMillis / (1000.0 * 60 * 60 * 24)).toInt()
                            return diffInDays.toString()
                        }
                        "YearDiff" -> {
                            val period = Period.between(start, end)
                            return period.years.toString()
                        }
                    }
                }
                "Max", "Min" -> {
                    // Every argument counts. One that is not numeric text, such as a date or a
                    // Boolean, counts as 0, so Max("3", "x") is "3" and Min("3", "x") is "0". With
                    // no arguments there is no extreme, and formatNumber returns "0".
                    val values = arguments.map { arg ->
                        val evaluated = evaluateRule(arg, fieldList) as? String
                        evaluated?.toDoubleOrNull() ?: 0.0
                    }
                    val resultValue = if (functionName == "Max") values.maxOrNull() else values.minOrNull()
                    return formatNumber(resultValue)
                }
                "Round", "RoundUp", "RoundDown" -> {
                    // Only the first argument is used. Round uses roundToInt, which rounds halves
                    // upward: 2.5 gives 3 and -2.5 gives -2. RoundUp and RoundDown use ceil and
                    // floor, so 2.1 gives 3 and -2.1 gives -3. Results are whole numbers without
                    // decimals, and non-numeric input gives "0".
                    val numericString = evaluateRule(arguments[0], fieldList) as? String
                    val numericValue = numericString?.toDoubleOrNull()
                    val resultValue = when (functionName) {
                        "Round" -> numericValue?.roundToInt()
                        "RoundUp" -> numericValue?.let { ceil(it) }?.toLong()
                        "RoundDown" -> numericValue?.let { floor(it) }?.toLong()
                        else -> null
                    }
                    return resultValue?.toString() ?: "0"
                }
                "Abs", "abs" -> {
                    // Abs("-3.456") gives "3.46" after formatNumber; non-numeric input gives "0".
                    val numericString = evaluateRule(arguments[0], fieldList) as? String
                    val numericValue = numericString?.toDoubleOrNull()
                    return formatNumber(numericValue?.let { abs(it) })
                }
                "if" -> {
                    // Fewer than three arguments give "0". Only the chosen branch is evaluated,
                    // and its result keeps its type, so an if can return a date. "and" and "or"
                    // return Booleans, which the arithmetic here reads as 0.
                    if (arguments.size < 3) return "0"
                    return if (isRuleSatisfied(arguments[0], fieldList)) {
                        evaluateRule(arguments[1], fieldList)
                    } else {
                        evaluateRule(arguments[2], fieldList)
                    }
                }
                "and" -> return arguments.all { isRuleSatisfied(it, fieldList) }
                "or" -> return arguments.any { isRuleSatisfied(it, fieldList) }
                "Now" -> return DateFormulaField(Date(), "dd MMMM yyyy")
                else -> return "0"
            }
        }

        // Handle binary operations
        if (rule is DomainBinaryExpression) {
            // Any operand that is not numeric text counts as 0.0; this includes dates, Booleans
            // and the empty string of a hidden field. "7" / "2" gives "3.5" and "1" / "3" gives
            // "0.33". Division by zero or an unknown operator gives "0". Comparison operators are
            // handled only in isRuleSatisfied.
            val leftValue = evaluateRule(rule.left, fieldList) as? String
            val rightValue = evaluateRule(rule.right, fieldList) as? String
            val left = leftValue?.toDoubleOrNull() ?: 0.0
            val right = rightValue?.toDoubleOrNull() ?: 0.0
            val result = when (rule.operator) {
                "+" -> left + right
                "-" -> left - right
                "*" -> left * right
                "/" -> if (right != 0.0) left / right else "0"
                else -> "0"
            }
            return if (result is Double) formatNumber(result) else result.toString()
        }
        // Any other rule type evaluates to null.
        return null
    }

    /**
     * Checks whether a condition rule is satisfied.
     */

    private fun isRuleSatisfied( rules: DomainFormulaRules, fieldList: List<DomainField?>): Boolean {
        // Only binary comparisons and and/or calls can be satisfied. Any other rule, such as a
        // bare identifier or literal used as an if condition, gives false.
        if (rules is DomainBinaryExpression) {
            // Values that are not strings are compared as empty strings
            val leftValue = evaluateRule(rules.left, fieldList) as? String ?: ""
            val rightValue = evaluateRule(rules.right, fieldList) as? String ?: ""
            when (rules.operator) {
                "==" -> {
                    // Numbers are compared when both sides parse, so "1.0" == "1" holds. Otherwise
                    // the text is compared exactly, so "Yes" and "yes" differ; != is the exact
                    // opposite.
                    val leftNum = leftValue.toDoubleOrNull()
                    val rightNum = rightValue.toDoubleOrNull()
                    return if (leftNum != null && rightNum != null) {
                        leftNum == rightNum
                    } else {
                        leftValue == rightValue
                    }
                }
                "!=" -> {
                    val leftNum = leftValue.toDoubleOrNull()
                    val rightNum = rightValue.toDoubleOrNull()
                    return if (leftNum != null && rightNum != null) {
                        leftNum != rightNum
                    } else {
                        leftValue != rightValue
                    }
                }
                // For >, <, >= or <=, convert both arguments to numbers (returns false if null)
                ">" -> {
                    // The ordering operators need two numbers. "10" > "9" is true by value, while
                    // "b" > "a" is false because neither side is a number.
                    val leftNum = leftValue.toDoubleOrNull()
                    val rightNum = rightValue.toDoubleOrNull()
                    return leftNum != null && rightNum != null && leftNum > rightNum
                }
                "<" -> {
                    val leftNum = leftValue.toDoubleOrNull()
                    val rightNum = rightValue.toDoubleOrNull()
                    return leftNum != null && rightNum != null && leftNum < rightNum
                }
                ">=" -> {
                    val leftNum = leftValue.toDoubleOrNull()
                    val rightNum = rightValue.toDoubleOrNull()
                    return leftNum != null && rightNum != null && leftNum >= rightNum
                }
                "<=" -> {
                    val leftNum = leftValue.toDoubleOrNull()
                    val rightNum = rightValue.toDoubleOrNull()
                    return leftNum != null && rightNum != null && leftNum <= rightNum
                }
                else -> return false
            }
        }
        // and/or recurse into each argument and stop early as Kotlin's all and any do. An and with
        // no arguments is true, and an or with no arguments is false.
        if (rules is DomainCallExpression) {
            val functionName = rules.callee.name
            return when (functionName) {
                "and" -> rules.arguments.all { isRuleSatisfied(it, fieldList) }
                "or" -> rules.arguments.any { isRuleSatisfied(it, fieldList) }
                else -> false
            }
        }
        return false
    }

    /**
     * Applies visibility criteria for a given field.
     */

    private fun applyVisibilityCriteria(
        targetField: DomainField,
        executedVisibilityCriteria: MutableMap<String, Any?>,
        formulaValues: MutableMap<String, Any?>,
        changedFields: LinkedHashSet<String>,
        fieldList: List<DomainField?>
    ) {
        // A field without criteria is left as it is and sets off no further updates from here.
        val visibilityCriteria = targetField.visibilityCriteria ?: return

        // If the target field has already been evaluated, return immediately.
        if (executedVisibilityCriteria[targetField.fieldId] == true) {
            return
        }
        // The field is marked before its conditions run, so a chain of conditions that leads back
        // to it returns at once instead of recursing forever. Each field is therefore evaluated at
        // most once per pass.
        executedVisibilityCriteria[targetField.fieldId] = true

        // Record the original state before evaluating the conditions.
        val originalHidden = visibilityCriteria.isHidden
        val originalDisabled = visibilityCriteria.isDisabled

        // Initialize overall condition result.
        var overallConditionResult = true

        // Loop through each condition.
        for (condition in visibilityCriteria.conditions) {
            // Each condition starts as unmet. With no conditions the loop never runs and the
            // overall result stays true, so SHOW shows the field and HIDE hides it.
            var result = false
            // Condition fields are found by label, first match. A label with no field leaves this
            // condition false.
            val conditionField = fieldList.firstOrNull { it?.fieldLabel == condition.fieldLabel }
            if (conditionField != null) {
                // Recursively evaluate the visibility criteria in the referenced field if not already done.
                applyVisibilityCriteria(
                    conditionField,
                    executedVisibilityCriteria,
                    formulaValues,
                    changedFields,
                    fieldList
                )
                // A condition field that is hidden or disabled after its own rules ran counts as
                // empty. Its value becomes "", and the filled and checked tests see it as neither
                // filled nor checked.
                val isStaleField = conditionField.visibilityCriteria?.isHidden == true ||
                        conditionField.visibilityCriteria?.isDisabled == true

                // Get the condition field value if the condition field is not hidden or disabled.
                val conditionFieldValue: Any? = if (!isStaleField) {
                    // Handle each field type appropriately.
                    when (conditionField.fieldTypeName) {
                        "Dropdown",
                        "Date",
                        "CustomDate",
                        "Textfield" -> {
                            // These types use the first non-empty value that getFirstNonEmptyValue
                            // finds on the field.
                            getFirstNonEmptyValue(conditionField, null)
                        }
                        "Formula" -> {
                            // Ensure the formula is updated and cached.
                            updateFormulaField(conditionField, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
                            // Retrieve the calculated value from the formulaValues store.
                            formulaValues[conditionField.fieldId]
                        }
                        "Checkbox" -> {
                            val checkboxValue = conditionField.isCheckboxTicked
                            if (checkboxValue) "true" else "false"
                        }
                        "Radiogroup" -> {
                            // For radio groups, get the selected subfield's name.
                            val selectedValue = getFirstNonEmptyValue(conditionField, null)
                            // The selected value may be stored as a subfield ID or as its name;
                            // either way the name is what gets compared. No match gives "".
                            val foundSubField = conditionField.subFields.firstOrNull {
                                it.subFieldId == selectedValue || it.subFieldName == selectedValue
                            }
                            getStringOrDefault(foundSubField?.subFieldName, "")
                        }
                        else -> ""
                    }
                } else {
                    ""
                }

                // Evaluate the condition based on the condition operator.
                result = when (condition.operator) {
                    ConditionOperatorType.EQUALTO -> {
                        // For example, a field value "5.0" and a condition value "5" both parse
                        // and are equal. "N/A" and "n/a" do not parse, are compared as text, and
                        // differ.
                        val fieldValue = conditionFieldValue?.toString() ?: ""
                        val conditionValue = condition.value
                        // Try converting both values to Doubles.
                        val fieldValueNum = fieldValue.toDoubleOrNull()
                        val conditionValueNum = conditionValue.toDoubleOrNull()
                        if (fieldValueNum != null && conditionValueNum != null) {
                            fieldValueNum == conditionValueNum
                        } else {
                            // If conversion fails, compare as strings.
                            fieldValue == conditionValue
                        }
                    }

                    ConditionOperatorType.NOTEQUALTO -> {
                        val fieldValue = conditionFieldValue?.toString() ?: ""
                        val conditionValue = condition.value
                        // Try converting both values to Doubles.
                        val fieldValueNum = fieldValue.toDoubleOrNull()
                        val conditionValueNum = conditionValue.toDoubleOrNull()
                        if (fieldValueNum != null && conditionValueNum != null) {
                            fieldValueNum != conditionValueNum
                        } else {
                            fieldValue != conditionValue
                        }
                    }

                    // Greater-than and less-than need both sides to be numeric. Any text,
                    // including the empty value of an unfilled or hidden field, makes the
                    // condition false.
                    ConditionOperatorType.GREATERTHAN -> {
                        val fieldValue = conditionFieldValue?.toString() ?: ""
                        val conditionValue = condition.value
                        val fieldValueNum = fieldValue.toDoubleOrNull()
                        val conditionValueNum = conditionValue.toDoubleOrNull()
                        if (fieldValueNum != null && conditionValueNum != null) {
                            fieldValueNum > conditionValueNum
                        } else {
                            false
                        }
                    }

                    ConditionOperatorType.LESSTHAN -> {
                        val fieldValue = conditionFieldValue?.toString() ?: ""
                        val conditionValue = condition.value
                        val fieldValueNum = fieldValue.toDoubleOrNull()
                        val conditionValueNum = conditionValue.toDoubleOrNull()
                        if (fieldValueNum != null && conditionValueNum != null) {
                            fieldValueNum < conditionValueNum
                        } else {
                            false
                        }
                    }

                    ConditionOperatorType.IN -> {
                        val fieldValue = conditionFieldValue?.toString() ?: ""
                        val conditionValue = condition.value
                        // The condition value is a comma-separated list, trimmed item by item: "a,
                        // b ,c" gives a, b and c, and a field value of "b" matches. Matching is
                        // exact and case-sensitive, and the field value itself is not trimmed.
                        val parts = conditionValue.split(",").map { it.trim() }
                        parts.contains(fieldValue)
                    }

                    // These four tests read the field's completed and ticked flags instead of its
                    // value. The NOT forms are exact negations, so a hidden field counts as not
                    // filled and not checked.
                    ConditionOperatorType.ISFILLED -> {
                        // Check if field is not stale and is completed.
                        !isStaleField && conditionField.isCompleted
                    }

                    ConditionOperatorType.ISNOTFILLED -> {
                        !(!isStaleField && conditionField.isCompleted)
                    }

                    ConditionOperatorType.ISCHECKED -> {
                        !isStaleField && conditionField.isCheckboxTicked
                    }

                    ConditionOperatorType.ISNOTCHECKED -> {
                        !(!isStaleField && conditionField.isCheckboxTicked)
                    }

                    // This is a case-sensitive substring test on the text form of the value.
                    ConditionOperatorType.CONTAINS -> {
                        val fieldValue = conditionFieldValue?.toString() ?: ""
                        fieldValue.contains(condition.value)
                    }

                    else -> {
                        // If the operator is not recognized, default to false.
                        false
                    }
                }
            }

            // Combine the condition result into overallConditionResult based on the condition type.
            overallConditionResult = if (visibilityCriteria.conditionType == VisibilityConditionType.ANY) {
                result
            } else {
                // Default is "all".
                result
            }
            // Exit the loop if the visibility criteria is all and the overall condition result is false,
            // or if the visibility criteria is any and the overall condition result is true.
            if ((visibilityCriteria.conditionType == VisibilityConditionType.ANY && overallConditionResult) ||
                (visibilityCriteria.conditionType != VisibilityConditionType.ANY && !overallConditionResult)
            ) {
                // For example, ALL with results true then false stops at the second condition with
                // false, and ANY with false then true stops at the second with true. The overall
                // result is always the result of the last condition evaluated.
                break
            }
        }

        // Update the target field's state based on the overall result and on the visibility criteria's action.
        // For example, SHOW means visibilityCriteria.isHidden = !overallConditionResult,
        // HIDE means visibilityCriteria.isHidden = overallConditionResult, etc.
        when (visibilityCriteria.action) {
            VisibilityAction.SHOW -> {
                targetField.visibilityCriteria?.isHidden = !overallConditionResult
            }

            VisibilityAction.HIDE -> {
                targetField.visibilityCriteria?.isHidden = overallConditionResult
            }

            // Enable and disable leave the hidden flag as it was, just as show and hide leave the
            // disabled flag; each action writes one flag only.
            VisibilityAction.ENABLE -> {
                targetField.visibilityCriteria?.isDisabled = !overallConditionResult
            }

            VisibilityAction.DISABLE -> {
                targetField.visibilityCriteria?.isDisabled = overallConditionResult
            }

            // An unknown action always hides the field, whatever the conditions gave.
            VisibilityAction.UNKNOWN -> {
                targetField.visibilityCriteria?.isHidden = true
            }
        }

        // Compare with the previously recorded original state.
        // If changed, mark this field as updated.
        if (originalHidden != targetField.visibilityCriteria?.isHidden ||
            originalDisabled != targetField.visibilityCriteria?.isDisabled
        ) {
            // The field is added once however often it is reached, since changedFields is a set.
            // Its insertion order records when the field first changed.
            changedFields.add(targetField.fieldPosId.toString())
        }

        // Update visibility recursively for fields triggered by this field.
        updateTriggeredFields(targetField, executedVisibilityCriteria, formulaValues, changedFields, fieldList)

        // Update dependent formula fields to reflect this field's visibility change.
        updateDependentFormulas(targetField, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
    }

    /**
     * Updates the triggered fields for a given field
     */

    fun updateTriggeredFields(field: DomainField, executedVisibilityCriteria: MutableMap<String, Any?>, formulaValues: MutableMap<String, Any?>, changedFields: LinkedHashSet<String>, fieldList: List<DomainField?>) {
        // Triggered fields are looked up by field ID, while formulas and conditions use labels.
        // IDs with no field are skipped. A field already evaluated in this pass returns at once
        // inside applyVisibilityCriteria.
        val triggeredFieldIds = field.triggeredFieldIds
        triggeredFieldIds.forEach { triggeredFieldId ->
            val triggeredField = fieldList.find { it?.fieldId == triggeredFieldId }
            triggeredField?.let {
                applyVisibilityCriteria(it, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
            }
        }
    }

    /**
     * Evaluates the visibility criteria and formulas of all fields and returns the position IDs of the changed fields.
     */

    fun computeChangedFields(fieldList: List<DomainField?>): Set<String> {
        // An empty list returns at once; null entries in a non-empty list are skipped below.
        if (fieldList.isEmpty()) return emptySet()

        // Initialize the cache objects.
        val executedVisibilityCriteria = mutableMapOf<String, Any?>("" to true)
        // Both caches are made fresh on each call. Every rule is evaluated again on each pass but
        // at most once within it, apart from formulas whose result is null.
        val formulaValues = mutableMapOf<String, Any?>("" to "")

        // Initialize set to track fields that changed during the updates.
        val changedFields = LinkedHashSet<String>()

        // Update the triggered fields and dependent formulas of every field.
        fieldList.forEach { currentField ->
            if (currentField != null) {
                // Every field is treated as a possible trigger and formula input, so each rule is
                // reached through the fields that feed it. A field's own visibility rules run only
                // when it is listed in another field's triggered IDs or used in a condition or
                // formula.
                updateTriggeredFields(currentField, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
                updateDependentFormulas(currentField, executedVisibilityCriteria, formulaValues, changedFields, fieldList)
            }
        }

        // The set keeps insertion order, so callers get fields in the order they first changed.
        return changedFields
    }
    // endregion

    // region Self-Sign

    fun agreeTermsAndConditions() {
        // With no network, only NO_INTERNET is set and no request is made. LiveData's setValue
        // must run on the main thread, so this and the other public actions are meant to be called
        // from it. Unlike most actions, this one shows no loading state.
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            // The task runs on an IO thread, which is why it reports through postValue.
            viewModelScope.launch(Dispatchers.IO) {
                agreeTermsAndConditionsTask()
            }
        }
    }

    /**
     * The loading state is set at once, then the work is handed to the private overload; the
     * five-argument call resolves to that overload by its parameter types. That overload launches
     * its own coroutine in viewModelScope, so the IO launch here only schedules it.
     */
    fun selfSignDocument(loadingMessage: String, apiName: String, nameFormatList: List<String>, timeDelay: Int = -1, archiveId: String? = null, actionId: String? = null) {
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, apiName)
            viewModelScope.launch(Dispatchers.IO) {
                selfSignDocument(nameFormatList, timeDelay, archiveId, actionId, apiName)
            }
        }
    }

    /**
     * Follows the same pattern as selfSignDocument. The private overload launches its own
     * coroutine, and its success state includes the response data.
     */
    fun selfSignViaEmudhraOrAadhaar(loadingMessage: String, timeDelay: Int, apiName: String, nameFormatList: List<String>) {
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, apiName)
            viewModelScope.launch(Dispatchers.IO) {
                selfSignViaEmudhraOrAadhaar(nameFormatList, timeDelay, apiName)
            }
        }
    }

    /**
     * Only the API name goes into this loading state, with no message.
     */
    fun fetchSelfSignUanatacaOrInfocertOTP(timeDelay: Int, apiName: String) {
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(apiName = apiName)
            viewModelScope.launch(Dispatchers.IO) {
                fetchSelfSignUanatacaOrInfocertOTPTask(timeDelay, apiName)
            }
        }
    }
    // endregion

    // region Guest-Sign

    fun guestSignViaEmudhraOrAadhaar(timeDelay: Int, loadingMessage: String, apiName: String) {
        // Sets the loading state and runs the guest two-step sign task on an IO thread. The task
        // stores the action result and posts the state under apiName.
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, apiName)
            viewModelScope.launch(Dispatchers.IO) {
                guestSignViaEmudhraOrAadhaarTask(timeDelay, apiName)
            }
        }
    }

    /**
     * The default tag "guest_signing_document" is used for both the loading state and the result
     * unless another tag is given. The call inside resolves to the private four-argument overload.
     */
    fun signGuestDocument(timeDelay: Int = -1, loadingMessage: String, archiveId: String? = null, actionId: String? = null, apiName: String = "guest_signing_document") {
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, apiName)
            viewModelScope.launch(Dispatchers.IO) {
                signGuestDocument(timeDelay, archiveId, actionId, apiName)
            }
        }
    }

    /**
     * This is the guest form of fetchSelfSignUanatacaOrInfocertOTP. It has the same connectivity
     * and loading handling, but its request also sends the action ID.
     */
    fun fetchGuestSignUanatacaOrInfocertOTP(timeDelay: Int, apiName: String) {
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(apiName = apiName)
            viewModelScope.launch(Dispatchers.IO) {
                fetchGuestSignUanatacaOrInfocertOTPTask(timeDelay, apiName)
            }
        }
    }
    // endregion

    // region In-Person-Sign

    fun signInPersonDocument(loadingMessage: String) {
        // The call inside the coroutine takes no arguments, so it resolves to the private overload
        // and not back to this method.
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, "in_person_signing_document")
            viewModelScope.launch(Dispatchers.IO) {
                signInPersonDocument()
            }
        }
    }
    // endregion

    // region Other

    fun getCloudProviderSettings(cloudProviderId: Int, loadingMessage: String, apiName: String = "api_cloud_provider_otp") {
        // Fetches the settings of one cloud provider. The result, with its data, is posted under
        // apiName, which defaults to "api_cloud_provider_otp".
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, apiName)
            viewModelScope.launch(Dispatchers.IO) {
                getCloudProviderSettingsTask(cloudProviderId, apiName)
            }
        }
    }

    /**
     * The payment field's ID is read from dataHolder when the task runs, not when this method is
     * called.
     */
    fun initiatePayment(loadingMessage: String, apiName: String = "api_initiate_payment") {
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, apiName)
            viewModelScope.launch(Dispatchers.IO) {
                initiatePaymentTask(apiName)
            }
        }
    }

    // endregion

    // region Approve

    fun approvePrintAndSign(loadingMessage: String) {
        // The approval result uses the fixed tag "approve_print_and_sign" and, as signing does,
        // stores the action result in dataHolder.
        if (!isNetworkAvailable()) {
            signingNetworkState.value = NetworkState.NO_INTERNET
        } else {
            signingNetworkState.value = NetworkState.loading(loadingMessage, "approve_print_and_sign")
            viewModelScope.launch(Dispatchers.IO) {
                approvePrintAndSignTask()
            }
        }
    }
    // endregion

    // region Requests run by the actions above

    private suspend fun agreeTermsAndConditionsTask() {
        // Accepting the terms does not change the action result in dataHolder; only the state is
        // posted.
        when (val result = repository.agreeTermsAndConditions(
            dataHolder.getRequestId().getStringOrDefault(""), dataHolder.getActionId().getStringOrDefault(""))) {
            is Success -> signingNetworkState.postValue(NetworkState.success(result.message, "agree_terms_and_conditions"))
            is Failure -> signingNetworkState.postValue(NetworkState.error(result.e, "agree_terms_and_conditions"))
        }
    }

    /** The self signer's OTP for a Uanataca or Infocert certificate, from the signed-in API. */
    private suspend fun fetchSelfSignUanatacaOrInfocertOTPTask(cloudProviderId: Int, apiName: String) {
        // Only the request ID and provider are sent; the success state carries the response data.
        when (val result = repository.generateCloudSignOtp(dataHolder.getRequestId().getStringOrDefault(""), cloudProviderId)) {
            is Success -> signingNetworkState.postValue(NetworkState.success(result.message, apiName, result.data))
            is Failure -> signingNetworkState.postValue(NetworkState.error(result.e, apiName))
        }
    }

    /** The guest signer's OTP for a Uanataca or Infocert certificate, from the guest API. */
    private suspend fun fetchGuestSignUanatacaOrInfocertOTPTask(cloudProviderId: Int, apiName: String) {
        when (val result = repository.fetchUanatacaOrInfocertOtp(
            dataHolder.getRequestId().getStringOrDefault(""), dataHolder.getActionId().getStringOrDefault(""), cloudProviderId)) {
            is Success -> signingNetworkState.postValue(NetworkState.success(result.message, apiName, result.data))
            is Failure -> signingNetworkState.postValue(NetworkState.error(result.e, apiName))
        }
    }

    /** Guest signing through eMudhra or Aadhaar: the result carries the page the signer finishes on. */
    private suspend fun guestSignViaEmudhraOrAadhaarTask(cloudProviderId: Int, apiName: String) {
        // Sends the recipients together with the chosen signature, initial and stamp. The action
        // result is stored before the state is posted.
        when (val result = repository.guestTwoStepSign(
            dataHolder.getRequestId().getStringOrDefault(""),
            dataHolder.getActionId().getStringOrDefault(""),
            dataHolder.getRecipients(),
            cloudProviderId,
            if (dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateSignatureBitmap() else dataHolder.getSignatureBitmap(),
            if (dataHolder.isAlternateSignatureSelected()) dataHolder.getAlternateInitialBitmap() else dataHolder.getInitialBitmap(),
            dataHolder.getStampBitmap())) {
            is Success -> {
                dataHolder.setActionResult(true)
                signingNetworkState.postValue(NetworkState.success(result.message, apiName, result.data))
            }
            is Failure -> {
                dataHolder.setActionResult(false)
                signingNetworkState.postValue(NetworkState.error(result.e, apiName))
            }
        }
    }

    private suspend fun getCloudProviderSettingsTask(cloudProviderId: Int, apiName: String) {
        // Only the provider ID is sent; the success state carries the settings data.
        when (val result = repository.getCloudProviderSettings(cloudProviderId)) {
            is Success -> signingNetworkState.postValue(NetworkState.success(result.message, apiName, result.data))
            is Failure -> signingNetworkState.postValue(NetworkState.error(result.e, apiName))
        }
    }

    /** Starts paying the request's payment field; the result carries the payment page. */
    private suspend fun initiatePaymentTask(apiName: String) {
        // Sends the request ID, the action ID and the payment field's ID read from dataHolder.
        when (val result = repository.initiatePayment(
            dataHolder.getRequestId().getStringOrDefault(""), dataHolder.getActionId().getStringOrDefault(""),
            dataHolder.getPaymentFieldDetails().fieldId)) {
            is Success -> signingNetworkState.postValue(NetworkState.success(result.message, apiName, result.data))
            is Failure -> signingNetworkState.postValue(NetworkState.error(result.e, apiName))
        }
    }

    private suspend fun approvePrintAndSignTask() {
        when (val result = repository.approvePrintAndSign(
            dataHolder.getRequestId().getStringOrDefault(""), dataHolder.getActionId().getStringOrDefault(""))) {
            is Success -> {
                dataHolder.setActionResult(true)
                signingNetworkState.postValue(NetworkState.success(result.message, "approve_print_and_sign"))
            }
            is Failure -> {
                dataHolder.setActionResult(false)
                signingNetworkState.postValue(NetworkState.error(result.e, "approve_print_and_sign"))
            }
        }
    }
    // endregion

    /**
     * Factory to create the [ZSSDKEditorSigningViewModel].
     * @param dataHolder The parent view model.
     */

    class Factory(internal val dataHolder: ZSSDKEditorViewModel) : ViewModelProvider.Factory {
        /**
         * The cast holds because the isAssignableFrom check allows only types that this class can
         * be assigned to.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ZSSDKEditorSigningViewModel::class.java)) {
                // Each call builds a new instance that shares the same dataHolder.
                return ZSSDKEditorSigningViewModel(dataHolder) as T
            }
            // Any other view model class is refused with an SDK failure carrying a localized
            // message.
            throw ZSSDKFailureException(11, ZSSDKUtil.getInstance().getStringResource(R.string.zsign_sdk_error_msg_unknown_viewmodel))
        }
    }
}
