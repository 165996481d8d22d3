/*
 * Holds the editable state of a recipient-manager screen: the working recipient list, recipients
 * taken out of it, the chosen action and verification settings, and locally cached contacts.
 * Callers set public fields such as actionType, recipientRole and the verification flags first.
 * They then call constructRecipientData to turn form input into a SignSDKRecipientModel, which is
 * appended, inserted or written over the entry at modifyPosition. updateSigningOrder renumbers
 * recipients from their list positions, and isAddRecipientAllowed caps the list size. A coroutine
 * scope on the main dispatcher is tied to a Job that onCleared cancels.
 */
package com.zoho.sign.sdk.creator.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.creator.domainmodel.CountryCode
import com.zoho.sign.sdk.creator.domainmodel.CountryCodePicker
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class SignSDKCreatorRecipientManagerViewModel : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()

    val networkState: LiveData<NetworkState>
        get() = _networkState

    private val viewModelJob = Job()
    /**
     * As a member, this property wins over the androidx viewModelScope extension inside this
     * class, so launches here run on the main dispatcher and stop only when viewModelJob is
     * cancelled.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private val signSDKRepository = SignSDK.instance.signSdkRepository
    private val signSDKUtil = SignSDKUtil.instance
    private val signSDKPreference = SignSDKPreference.getInstance()

    var actionType: String? = null
    var actionId: String? = null
    var recipientRole: String? = null
    var isSendInOrderEnabled: Boolean = false
    var isVerificationEnabled: Boolean = false
    var verificationType: String? = null
    var verificationCode: String? = null
    var isDataSelected: Boolean = false
    var isAuthenticationMandatory: Boolean = false
    var isDisableAction: Boolean = false
    var isShowDisabledRoleField: Boolean = false
    var isModify: Boolean = false
    var selectedActionPosition: Int = 0
    var isFromTemplateQuickSend: Boolean = false
    var isFromTemplate: Boolean = false
    /**
     * Only isAddRecipientAllowed writes this, so it holds the list size from the last such call,
     * not the live size.
     */
    private var totalRecipientCount = 0
    var countryCode: CountryCode? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var countryCodePicker: CountryCodePicker

    var recipientList: MutableList<SignSDKRecipientModel> = mutableListOf()
    val deletedRecipientList: MutableList<SignSDKRecipientModel> = mutableListOf()
    /**
     * -1 means no entry is chosen; updateRecipient with -1 or any other out-of-range value throws
     * IndexOutOfBoundsException, so set a valid index before calling it.
     */
    var modifyPosition: Int = -1

    fun addDeletedRecipient(deletedRecipient: SignSDKRecipientModel) {
        deletedRecipientList.add(deletedRecipient)
    }

    fun addRecipient(recipient: SignSDKRecipientModel) {
        recipientList.add(recipient)
    }

    fun addRecipient(position: Int, recipient: SignSDKRecipientModel) {
        recipientList.add(position, recipient)
    }

    /**
     * Throws on an out-of-range position; the removed model is returned so the caller can keep it,
     * for instance through addDeletedRecipient.
     */
    fun removeRecipient(position: Int): SignSDKRecipientModel {
        return recipientList.removeAt(position)
    }

    fun removeDeletedRecipient(recipient: SignSDKRecipientModel) {
        // Removes the first element equal to the argument and does nothing if none matches.
        deletedRecipientList.remove(recipient)
    }

    fun updateRecipient(recipient: SignSDKRecipientModel) {
        recipientList[modifyPosition] = recipient
    }

    /**
     * This counts `totalRecipientCount`, taken from `recipientList.size`. It returns false once the count
     * reaches 25.
     */
    fun isAddRecipientAllowed(): Boolean {
        totalRecipientCount = recipientList.size
        return totalRecipientCount < RECIPIENT_MAX_COUNT
    }

    /**
     * Read once at construction; getActionList removes entries by the values at fixed indexes of
     * this array.
     */
    private val allActions = signSDKUtil.getStringArray(R.array.signSdkRecipientActions)

    /**
     * Returned by reference from getActionList, so changes a caller makes to that list change this
     * one too.
     */
    private var actionList: MutableList<String> = allActions.toMutableList()

    // Drops the approver and in-person signing actions when those features are disabled
    fun getActionList(): MutableList<String> {
        // Entries are removed by value, taken from the original array at index 3 and 2, so a
        // repeated call drops nothing more. Each call removes from the shared list itself.
        if ((!signSDKPreference.approverEnabled) && (allActions.size > 3)) {
            actionList.remove(allActions[3])
        }
        if ((!signSDKPreference.inPersonSigningEnabled) && (allActions.size > 2)) {
            actionList.remove(allActions[2])
        }
        return actionList
    }

    /**
     * isHost is true only when actionType equals the INPERSONSIGN type. With verification off,
     * verificationType becomes "NONE" and verificationCode null. The phone and country fields are
     * kept only when verification is on or deliveryMode is "EMAIL_SMS", and only if their source
     * is non-null. For example, verification off with "EMAIL" drops a typed phone number.
     * privateMessage is trimmed before getEmptyToNull, so whitespace-only text reaches it as an
     * empty string.
     */
    fun constructRecipientData(recipientEmail: String?, recipientName: String?, hostEmail: String?, hostName: String?, privateMessage: String?, phoneNumber: String?, language: String,signingOrder: Int = -1, deliveryMode: String? = "EMAIL"): SignSDKRecipientModel {
        return SignSDKRecipientModel(
            isHost =actionType == ActionType.INPERSONSIGN.type, role =recipientRole,
                verifyRecipient =isVerificationEnabled, verificationType =if (isVerificationEnabled) verificationType?.getEmptyToNull() else "NONE",
            verificationCode =if(isVerificationEnabled) verificationCode?.getEmptyToNull() else null, null, false, actionId =actionId, null, null, false, actionType =actionType,
            privateNotes =privateMessage?.trim()?.getEmptyToNull(), recipientEmail =recipientEmail, signingOrder =signingOrder,
            recipientName =recipientName, true, null,
            recipientPhoneNumber =if ((isVerificationEnabled.not() && deliveryMode != "EMAIL_SMS") || phoneNumber == null) null else phoneNumber.getEmptyToNull(),
            recipientCountryCode =if ((isVerificationEnabled.not() && deliveryMode != "EMAIL_SMS") || countryCode?.dialCode == null) null else countryCode?.dialCode?.getEmptyToNull(),
            recipientCountryCodeISO =if ((isVerificationEnabled.not() && deliveryMode != "EMAIL_SMS") || countryCode?.code == null) null else countryCode?.code?.getEmptyToNull(),
            inPersonName =hostName, inPersonEmail =hostEmail, false, false, null,
            language =language,
            deliveryMode = deliveryMode
        )
    }

    /**
     * With send-in-order on and two recipients listed, signingOrder is 3, the next position;
     * otherwise it is -1. The language is fixed to "en" and actionId is null.
     */
    fun constructAddMeRecipientData(userName: String?,userEmail: String?): SignSDKRecipientModel {
        return SignSDKRecipientModel(
                false, null, false,
                verificationType = "NONE",
                null, null, false,
                actionId = null,
                null, null, false,
                actionType =ActionType.SIGN.type,
                null,
                recipientEmail = userEmail,
                signingOrder = if (isSendInOrderEnabled) recipientList.size+1 else -1,
                recipientName= userName,
                true, null, null, null, null, null, null, false, false, null,
                language = "en")
    }

    /**
     * Has no email, and signingOrder stays -1 whatever isSendInOrderEnabled is; recordName goes
     * through getEmptyToNull.
     */
    fun constructAddRecordRecipientData(recordName:String): SignSDKRecipientModel {
        return SignSDKRecipientModel(
                false, null, false,
                verificationType = "NONE",
                null, null, false, null, null, null, false,
                actionType = ActionType.SIGN.type,
                null, null,
                signingOrder = -1,
                recipientName = recordName.getEmptyToNull(),
                true, null, null, null, null, null, null, false, false, null
        )
    }

    val localContactList: MutableList<DomainUserContact> = mutableListOf()

    /**
     * Appends without de-duplication, so adding the same contacts twice doubles them.
     */
    fun addAllLocalContactList(contactList: List<DomainUserContact>) {
        localContactList.addAll(contactList)
    }

    /**
     * constructRecipientData reads its own deliveryMode parameter, not this field, so the caller
     * must pass this value in.
     */
    var deliveryMode: String? = "EMAIL"

    fun updateSigningOrder(){
        if(recipientList.isEmpty()){
            return
        }
        // Numbers from 1 in list order, so after a removal or insertion this closes gaps; three
        // recipients get 1, 2 and 3.
        recipientList.forEachIndexed { index, signSDKRecipientModel ->
            signSDKRecipientModel.signingOrder = index+1
        }
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, so the !! throws unless the view
     * model is created on a looper thread such as the main thread.
     */
    val handler = Handler(Looper.myLooper()!!)

    override fun onCleared() {
        super.onCleared()
        // This cancels coroutines started in viewModelScope; callbacks posted to handler are not
        // removed here.
        viewModelJob.cancel()
    }

    companion object{
        private const val RECIPIENT_MAX_COUNT = 25
        const val DEFAULT_COUNTRY_CODE = "+1"
        const val UNDO = "Undo"

        /**
         * Gives outside code the private limit of 25 without making the constant public.
         */
        fun getRECIPIENT_MAX_COUNT(): Int {
            return RECIPIENT_MAX_COUNT
        }
    }
}
