package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SignSDKDocumentEditorViewModel : ViewModel() {

    /**
     * This must be assigned before any method here reads it. An unset list throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recipientList : List<RecipientInfo>
    private var hasFields : Boolean = false

    private var isOwnerSignEnabled : Boolean = false

    /**
     * Tries to place the next radio button 5 units above the one at previousItemIndex and writes x
     * and y into currentXYCor. Returns false when that spot hits an earlier button.
     */
    private fun addTop(radioGroup : ArrayList<DomainSubField>,
                       previousItemIndex  : Int,
                       height : Float,
                       width : Float,
                       maxTop : Float,
                       maxLeft : Float,
                       isAddedFromFrame : Boolean) : Boolean {
        val previousSubField = radioGroup[previousItemIndex] // Get previous field
        val previousRadioButtonXPercentage = previousSubField.xValue
        val previousRadioButtonX = getWidthFromPercentage(previousRadioButtonXPercentage)
        val previousRadioButtonYPercentage = previousSubField.yValue
        val previousRadioButtonY = getHeightFromPercentage(previousRadioButtonYPercentage)
        val diffY = 5f
        val currentTop = previousRadioButtonY-height-diffY

        // This falls back to placing on the left when, after this button, there is no room above
        // it for one more button of the same height. Example: previous y 100, height 20 and gap 5
        // give currentTop 75. Then 75 - 25 = 50, so a maxTop of 60 sends placement to addLeft.
        if((currentTop-height-diffY) < maxTop){
            return addLeft(radioGroup,previousItemIndex, width, height,maxLeft, isAddedFromFrame)
        }
        else{
            // The first button's coordinates go through getSubFieldXValue/getSubFieldYValue, so
            // frame-added values are used as they stand rather than read as percentages.
            if(previousItemIndex == 0) {
                val previousRadioButtonX = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
                val previousRadioButtonY =
                    getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
                currentXYCor[0] = previousRadioButtonX
                currentXYCor[1] = previousRadioButtonY-height-diffY
                return true
            }
            // Every earlier sub field is checked against the proposed point. Any hit returns false
            // and leaves currentXYCor untouched.
            for(i in (previousItemIndex-1) downTo 0){
                if(isOverLapping(radioGroup[i], previousRadioButtonX, currentTop, isAddedFromFrame, false)){
                    return false
                }
            }

            // Get the field and calculate the position from its percentages
            val currentField = radioGroup[previousItemIndex]
            val xPercentage = currentField.xValue
            val x = getWidthFromPercentage(xPercentage)

            val yPercentage = currentField.yValue
            val y = getHeightFromPercentage(yPercentage)

            currentXYCor[0] = x
            currentXYCor[1] = y-height-diffY

            return true
        }
    }

    /**
     * Tries to place the next radio button 5 units left of the one at previousItemIndex and writes
     * x and y into currentXYCor. Returns false when that spot hits an earlier button.
     */
    private fun addLeft(radioGroup : ArrayList<DomainSubField>,
                        previousItemIndex  : Int,
                        width : Float,
                        height : Float,
                        maxLeft : Float,
                        isAddedFromFrame : Boolean) : Boolean {
        val previousSubField = radioGroup[previousItemIndex] // Get previous field
        val previousRadioButtonXPercentage = previousSubField.xValue
        val previousRadioButtonX = getWidthFromPercentage(previousRadioButtonXPercentage)
        val previousRadioButtonYPercentage = previousSubField.yValue
        val previousRadioButtonY = getHeightFromPercentage(previousRadioButtonYPercentage)
        val buttonDis = 5f
        val currentLeft = previousRadioButtonX-width-buttonDis

        // This is the same room check, done horizontally. When it fails, placement falls back to
        // addBottom. Example: previous x 200, width 40 and gap 5 give currentLeft 155. Then 155 -
        // 45 = 110, so a maxLeft of 120 moves on to addBottom.
        if((currentLeft-width-buttonDis) < maxLeft){
            return addBottom(radioGroup,previousItemIndex, height, isAddedFromFrame)
        }
        else{
            if(previousItemIndex == 0) {
                val previousRadioButtonX = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
                val previousRadioButtonY =
                    getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
                currentXYCor[0] = previousRadioButtonX-width-buttonDis
                currentXYCor[1] = previousRadioButtonY
                return true
            }

            for(i in (previousItemIndex-1) downTo 0){
                if(isOverLapping(radioGroup[i], currentLeft, previousRadioButtonY, isAddedFromFrame, false)){
                    return false
                }
            }

            val currentField = radioGroup[previousItemIndex]
            val xPercentage = currentField.xValue
            val x = getWidthFromPercentage(xPercentage)

            val yPercentage = currentField.yValue
            val y = getHeightFromPercentage(yPercentage)

            currentXYCor[0] = x-width-buttonDis
            currentXYCor[1] = y

            return true
        }
    }

    private fun isOverLapping(previousSubField : DomainSubField, currentX : Float, currentY : Float, isAddedFromFrame: Boolean, isBottomOrRight : Boolean = true) : Boolean {
        val previousSubFieldX = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
        val previousSubFieldY = getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
        val previousSubFieldRight = previousSubFieldX + getSubFieldXValue(isAddedFromFrame, previousSubField.width)
        val previousSubFieldBottom = previousSubFieldY  + getSubFieldYValue(isAddedFromFrame, previousSubField.height)
        // With isBottomOrRight set, a hit is a point left of and above the field's right and
        // bottom edges. Otherwise a hit is a point right of and below them. Only the far edges are
        // compared, never the field's left or top.
        if (isBottomOrRight) {
            if (currentX < previousSubFieldRight && currentY < previousSubFieldBottom) {
                return true
            }
        } else {
            if (currentX > previousSubFieldRight && currentY > previousSubFieldBottom) {
                return true
            }
        }
        return false
    }

    /**
     * Frame-added values are already absolute. All others are percentages and go through
     * getWidthFromPercentage.
     */
    private fun getSubFieldXValue(isAddedFromFrame: Boolean, xValue : Float) : Float {
        return if (!isAddedFromFrame) getWidthFromPercentage(xValue) else xValue
    }

    private fun getSubFieldYValue(isAddedFromFrame: Boolean, yValue : Float) : Float {
        return if (!isAddedFromFrame) getHeightFromPercentage(yValue) else yValue
    }

    fun checkIsOwnerSignEnabled() {
        // This is reset first so a result from an earlier recipient list does not linger.
        isOwnerSignEnabled = false
        for (recipientInfo in recipientList) {
            // With signingOrder -1, the user's entry counts wherever it sits in the list.
            // Otherwise only signingOrder 1 counts. View-only and in-person sign entries never
            // enable it.
            if (recipientInfo.signingOrder == -1) {
                if (recipientInfo.email == SignSDKPreference.getInstance().userLoginEmail && recipientInfo.actionType != ActionType.VIEW.type && recipientInfo.actionType != ActionType.INPERSONSIGN.type) {
                    this.isOwnerSignEnabled = true
                }
            } else if (recipientInfo.signingOrder == 1 && recipientInfo.email == SignSDKPreference.getInstance().userLoginEmail && recipientInfo.actionType != ActionType.VIEW.type && recipientInfo.actionType != ActionType.INPERSONSIGN.type) {
                this.isOwnerSignEnabled = true
            }
        }
    }

    fun fetchFieldRowCount(): ArrayList<FieldRowCount> {

        // This starts true. Any role 0 or 2 recipient who still has to act but holds no live
        // fields clears it. Role 3 never clears it.
        hasFields = true

        var recipientName : String?
        var recipientEmailId : String?
        var recipientInPersonName : String?
        var actionStatus: String
        val fieldRowCountList : ArrayList<FieldRowCount> = arrayListOf()
        recipientList.forEach {
            recipientName = it.recipientName
            recipientEmailId = it.email
            recipientInPersonName = it.inPersonName
            actionStatus = getActionStatus(it.role)
            // Only roles 0, 2 and 3 carry fields
            if (it.role == 0 || it.role == 2 || it.role == 3) {
                var fieldCount = 0
                // Only fields whose isDeleted is exactly false are counted. A null value or a null
                // flag is skipped.
                it.fields.filter { it.value?.isDeleted == false }.forEach { fieldCount++ }

                if (fieldCount == 0 && it.role != 3 && it.status != ActionStatus.SIGNED.action && it.status != ActionStatus.FORWARDED.action && it.status != RequestStatus.APPROVED.status && it.status != ActionStatus.MANUALLY_SIGNED.action) {
                    hasFields = false
                }

                // Recipients who already signed, forwarded, approved or signed manually get no
                // row.
                if (it.status != ActionStatus.SIGNED.action && it.status != ActionStatus.FORWARDED.action && it.status != RequestStatus.APPROVED.status &&  it.status != ActionStatus.MANUALLY_SIGNED.action) {
                    if (it.role == 0 || it.role == 3) {
                        fieldRowCountList.add(
                            FieldRowCount(
                                recipientName.getStringValue(),
                                recipientEmailId.getStringValue(),
                                actionStatus,
                                fieldCount
                            )
                        )
                    } else {
                        // Role 2 rows show the in-person name instead of the recipient name.
                        fieldRowCountList.add(
                            FieldRowCount(
                                recipientInPersonName.getStringValue(),
                                recipientEmailId.getStringValue(),
                                actionStatus,
                                fieldCount
                            )
                        )
                    }
                }
            }
        }
        return fieldRowCountList
    }

    fun fetchFieldRecipientName(fieldRowCountArray: ArrayList<FieldRowCount>): String? {

        // Returns the names of zero-count non-approver rows joined by commas with no space, for
        // example "Ann,Bob". Returns null when there are none.
        var fieldRecipientName : String? = null
        fieldRowCountArray.forEach {
            if (it.actionType != ActionType.APPROVER.type) {
                val fieldCount = it.count
                val recipientName = it.recipientName
                if (fieldCount == 0) {
                    if (fieldRecipientName == null) {
                        fieldRecipientName = recipientName
                    } else {
                        fieldRecipientName += ",$recipientName"
                    }
                }
            }
        }
        return fieldRecipientName
    }

    private fun getActionStatus(role : Int) : String {
        return when (role) {
            0 -> {
                ActionStatus.SIGN.action
            }

            2 -> {
                ActionStatus.IN_PERSON_SIGN.action
            }

            1 -> {
                ActionStatus.VIEW.action
            }

            else -> {
                ActionStatus.APPROVER.action
            }
        }
    }

    private var requestId: String? = null
    /**
     * Index 0 holds x and index 1 holds y of the last spot accepted by addTop or addLeft.
     */
    private var currentXYCor = arrayOfNulls<Float>(2)
    private var isSelfSign = false
    private var pagePositionModelList : ArrayList<PagePositionModel>? = null
    private var isSendButtonClicked = false

    private val fieldTypesMap = LinkedHashMap<String, String>()

    private var requestName : String? = null
    private var email : String? = null

    /**
     * This must be assigned before saveRequest or sendRequest runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _networkState : SingleLiveEvent<NetworkState>

    val networkState : LiveData<NetworkState>
        get() = _networkState

    private lateinit var _saveRequest : MutableLiveData<DomainDocumentDetails>
    val saveRequest : LiveData<DomainDocumentDetails>
        get() = _saveRequest

    private lateinit var _sendRequest : MutableLiveData<DomainDocumentDetails>
    val sendRequest : LiveData<DomainDocumentDetails>
        get() = _sendRequest

    private lateinit var viewModelScope : CoroutineScope

    private lateinit var signSDKRepository : SignSDKRepository

    private var attachmentList = arrayListOf<DomainAttachment>()

    fun saveRequest(loadingMessage : String, nameFormatList: List<String>) {
        _networkState.value = NetworkState.loading(loadingMessage, API_SAVE)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.saveRequest(requestId.getStringValue(), requestName,isSelfSign,dateFormat,recipientList,fieldTypesMap, pagePositionModelList,isSendButtonClicked, nameFormatList)
                // The data is set before the success state, so observers reacting to success find
                // saveRequest already filled.
                _saveRequest.value = response!!.data as DomainDocumentDetails
                _networkState.value = NetworkState.success(response.message, API_SAVE)
            }catch (e : SignSDKException) {
                _networkState.value = NetworkState.error(e, API_SAVE)
            }

        }
    }

    fun fetchAttachmentsOnCompletion() {
        // Gathers the attachments of every field of every recipient, in list order.
        recipientList.forEach { recipientData ->
            val fields = recipientData.fields
            fields.keys.forEach { key ->
                fields[key]?.attachmentList?.forEach { attachment ->
                    attachmentList.add(attachment)
                }
            }
        }
    }

    fun sendRequest(loadingMessage: String, nameFormatList: List<String>) {
        _networkState.value = NetworkState.loading(loadingMessage, API_SEND)
        viewModelScope.launch {
            try {
                val response =  signSDKRepository.sendRequest(requestId.getStringValue(), requestName,isSelfSign,dateFormat,recipientList,fieldTypesMap,pagePositionModelList,isSendButtonClicked, nameFormatList)
                _sendRequest.value = response!!.data as DomainDocumentDetails
                _networkState.value = NetworkState.success(response.message, API_SEND)
            } catch (e: SignSDKException) {
                // The error is tagged API_SEND so the shared networkState stream tells it apart
                // from a save failure.
                _networkState.value = NetworkState.error(e, API_SEND)
            }
        }

    }

    /**
     * These tags travel with each NetworkState so one networkState stream can carry both save and
     * send progress.
     */
    companion object {
        const val API_SAVE = "save_request"
        const val API_SEND = "send_request"
    }

}
