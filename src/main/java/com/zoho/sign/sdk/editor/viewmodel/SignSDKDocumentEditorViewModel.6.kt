package com.zoho.sign.sdk.editor.viewmodel

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the editor's network calls and the placement maths for new radio button groups. Layout
 * state (page size, margins, recipient) is kept here between calls.
 */
class SignSDKDocumentEditorViewModel : ViewModel() {
    private lateinit var signSDKRepository : SignSDKRepository
    private lateinit var signSDKUtil: SignSDKUtil
    private val _networkState = SingleLiveEvent<NetworkState>()
    private var signatureImageBitmap:Bitmap ?= null
    private var initialImageBitmap:Bitmap ?= null
    private var stampImageBitmap:Bitmap ?= null
    var userProfileDetails:DomainUserProfile ?= null
        private set
    private var signatureAspectRatio : Float = 0F
    private var initialAspectRatio : Float = 0F
    private var stampAspectRatio : Float = 0F
    private var viewPagerWidth = 0
    private var viewPagerHeight = 0
    private var diffHeight = 0
    private var diffWidth = 0
    private var indexIncrementer = 0
    private var selectedRecipientPosition = 0
    private var currentXYCor = arrayOfNulls<Float>(2)
    /**
     * Must be assigned before any of the network calls run, or they throw
     * UninitializedPropertyAccessException. The same applies to signSDKRepository and signSDKUtil.
     */
    private lateinit var viewModelScope : CoroutineScope

    fun getCloudProviderSettings(cloudProviderId:Int, loadingMessage:String)
    {
        // Each state carries an api key so an observer sharing this one stream can tell which
        // request it belongs to.
        _networkState.value = NetworkState.loading(loadingMessage,"api_cloud_provider_settings")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getCloudProviderSettings(cloudProviderId)
                _networkState.value = NetworkState.success(response?.message.getStringValue(),"api_cloud_provider_settings", response?.data)
            } catch (e : SignSDKException){
                _networkState.value = NetworkState.error(errorException = e,api = "api_cloud_provider_settings")
            }
        }
    }
    fun fetchUserProfileDetails()
    {
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getUserProfileDetails()
                _networkState.value = NetworkState.success(response!!.message,"profile_details")
            } catch (e : SignSDKException){
                _networkState.value = NetworkState.error(errorException = e,api = "profile_details")
            }
        }
    }

    fun getAllowedCloudProviders()
    {
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getAllowedCloudProviders()
                _networkState.value = NetworkState.success(response!!.message,"api_get_allowed_cloud_providers",response.data)
            } catch (e : SignSDKException){
                _networkState.value = NetworkState.error(errorException = e,api = "api_get_allowed_cloud_providers")
            }
        }
    }

    fun loadUserProfileDetails() : LiveData<DomainUser>
    {
        return signSDKRepository.loadUserProfileDetails()
    }

    fun updateUserProfileDetails(domainUserProfile : DomainUserProfile)
    {
        userProfileDetails = domainUserProfile
        signatureImageBitmap = signSDKUtil.getUserSignatureBitmap()
        if(signatureImageBitmap != null)
            // height.toFloat() forces float division, so 300x100 gives 3.0, not an integer. When a
            // bitmap is null its ratio keeps its previous value, which starts at 0.
            signatureAspectRatio = signatureImageBitmap!!.width / signatureImageBitmap!!.height.toFloat()

        initialImageBitmap = signSDKUtil.getUserInitialBitmap()
        if(initialImageBitmap != null)
            initialAspectRatio = initialImageBitmap!!.width / initialImageBitmap!!.height.toFloat()

        stampImageBitmap = signSDKUtil.getUserStampBitmap()
        if(stampImageBitmap != null)
            stampAspectRatio = stampImageBitmap!!.width / stampImageBitmap!!.height.toFloat()
    }
    fun getDropDownValue(dropDownList : ArrayList<DomainDropDownValue>?) : ArrayList<String>
    {
        val finalDropDownValue = ArrayList<String>()
        if(dropDownList != null && dropDownList.isNotEmpty())
        {
            for(index in dropDownList.indices)
            {
                finalDropDownValue.add(dropDownList[index].dropdownValue.getStringValue())
            }
        }
        return finalDropDownValue
    }
    fun getDateFormat():String
    {
        val dateFormat = "MMM dd yyyy HH:mm:ss"
        // Falls back to the default pattern when there is no profile or its format is empty.
        return if(userProfileDetails?.dateFormat != null && userProfileDetails?.dateFormat!!.isNotEmpty())
        {
            userProfileDetails?.dateFormat!!
        }else
            dateFormat
    }

    fun createRadioButtonGroup(xCoordinate : Float, yCoordinate : Float, currentItem : Int, resources : Resources): ArrayList<DomainSubField> {
        var fieldXValue = xCoordinate
        var fieldYValue = yCoordinate
        val fieldWidth = 48F
        val fieldHeight = 48F

        val finalCoOrdinatesArray = checkBoundsForFirstRadioButton(fieldWidth, fieldHeight, fieldXValue, fieldYValue)
        fieldXValue = finalCoOrdinatesArray[0]!!
        fieldYValue = finalCoOrdinatesArray[1]!!

        val subFieldArray= ArrayList<DomainSubField>()
        var index = 0
        while (index < 2)
        {
            // indexIncrementer is never reset, so ids stay distinct across groups made for the
            // same recipient and page.
            indexIncrementer +=1
            val fieldName = String.format(resources.getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name),index)
            val fieldObj = DomainSubField(fieldXValue, fieldYValue, fieldWidth, fieldHeight,currentItem,fieldName,null,false, false,-1)
            // Example: recipient position 0, incrementer 1, page 0 gives (1*1000+1)*1 = 1001.
            fieldObj.id = ((selectedRecipientPosition+1)*1000+indexIncrementer)*(currentItem+1)
            subFieldArray.add(fieldObj)
            if(index == 0)
            {
                // Only the first button needs a search. The second button takes the slot found
                // here, and the loop ends after it.
                val finalCoOrdinatesArray = checkBoundsForNextRadioButton(fieldWidth,fieldHeight,subFieldArray, true)
                if(finalCoOrdinatesArray.isNotEmpty())
                {
                    fieldXValue = finalCoOrdinatesArray[0]!!
                    fieldYValue = finalCoOrdinatesArray[1]!!
                }
            }
            ++index
        }
        return subFieldArray
    }

    private fun checkBoundsForFirstRadioButton(width: Float, height: Float, dropX: Float, dropY: Float): Array<Float?> {
        // The bound is the page edge plus half the surrounding margin. Example: width 1000 and
        // diffWidth 80 give 1040. A drop at x 1020 with width 48 moves to 1020 - 28 = 992.
        val boundXValue = (viewPagerWidth + (diffWidth / 2))
        val boundYValue = (viewPagerHeight + (diffHeight / 2))
        var xValue = dropX
        var yValue = dropY
        if (dropX + width > boundXValue)
            xValue = dropX - (dropX + width - boundXValue)

        if (dropY + height > boundYValue)
            // y is pulled back so the button's bottom meets the bound, then moved down by 16dp.
            yValue = dropY - (dropY + height - boundYValue) + 16.dpToPx()


        return arrayOf(xValue, yValue)
    }

    fun checkBoundsForNextRadioButton(width: Float, height: Float, subFieldArray : ArrayList<DomainSubField>, isAddedFromFrame : Boolean = false): Array<Float?> {
        return addRow( subFieldArray, width, height, isAddedFromFrame)
    }

    // Walks back through the group looking for a free slot below or to the right of an existing button.
    private fun addRow(radioGroup : ArrayList<DomainSubField>, width: Float, height: Float, isAddedFromFrame : Boolean): Array<Float?> {
        val minLeft = (diffWidth / 2).toFloat()
        val maxRight = minLeft + viewPagerWidth
        val minTop = (diffHeight / 2).toFloat()
        val maxTop = minTop + viewPagerHeight
        // Walks from the newest button toward the first and stops at the first one that has a free
        // neighbouring slot.
        for (index in radioGroup.size-1 downTo 0){
            val subFieldYValue = getSubFieldYValue(isAddedFromFrame, radioGroup[index].yValue)
            // 5 is the gap between buttons. If the slot below would run past the page height, only
            // the right side is tried.
            if(subFieldYValue + 60 + height + 5 > maxTop - minTop){
                if(addRight(radioGroup,index,width,height,maxRight,diffWidth / 2,minTop,minLeft, isAddedFromFrame))
                    break
            }else{
                if(addBottom(radioGroup,index,height, isAddedFromFrame)) {
                    break
                }else{
                    if(addRight(radioGroup,index,width,height,maxRight,diffWidth / 2,minTop,minLeft, isAddedFromFrame))
                        break
                }
            }
            if(index==0)
                break
        }
        // currentXYCor is shared state. If no slot is found, it still holds whatever an earlier
        // search wrote.
        return currentXYCor
    }

    private fun addBottom(
        radioGroup: ArrayList<DomainSubField>,
        previousItemIndex: Int,
        height: Float,
        isAddedFromFrame : Boolean
    ): Boolean {

        var canAdd = false
        val previousSubField = radioGroup[previousItemIndex]
        val previousField_XValue = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
        val previousField_YValue = getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
        // The first button has no earlier buttons to collide with, so the slot below it is always
        // taken.
        if(previousItemIndex == 0)
        {
            currentXYCor[0] = previousField_XValue
            currentXYCor[1] = previousField_YValue + height + 5
            canAdd = true
        }else
        {
            // Any earlier button overlapping the slot below rejects it.
            var overlapCount = 0
            var index = 0
            while (index < previousItemIndex)
            {
                val isOverLapping = isOverLapping(radioGroup[index],previousField_XValue,(previousField_YValue + height + 5), isAddedFromFrame)
                if(isOverLapping)
                    ++overlapCount
                ++index
            }
            if(overlapCount == 0)
            {
                currentXYCor[0] = previousField_XValue
                currentXYCor[1] = previousField_YValue + height + 5
                canAdd = true
            }
        }
        return canAdd
    }

    private fun addRight(
        radioGroup: ArrayList<DomainSubField>,
        previousItemIndex: Int,
        width: Float,
        height: Float,
        maxRight: Float,
        diffWidth: Int,
        maxTop: Float,
        maxLeft: Float,
        isAddedFromFrame : Boolean
    ): Boolean {
        val previousSubField = radioGroup[previousItemIndex]
        // These converted values feed only the right-edge check and the later slots. They use the
        // percentage conversion whatever isAddedFromFrame is.
        val previousField_XValue = getWidthFromPercentage(previousSubField.xValue)
        val previousField_YValue = getHeightFromPercentage(previousSubField.yValue)
        val previousField_XValue_Plus_Width_Plus_5 = previousField_XValue + width + 5
        // Needs room for two more widths plus gaps before maxRight plus the margin. Otherwise it
        // falls back to addTop.
        if (previousField_XValue_Plus_Width_Plus_5 + width + 5 > (maxRight + diffWidth)) {
            // maxTop and maxLeft here carry the page's top and left edges (minTop and minLeft at
            // the call site).
            return addTop( radioGroup, previousItemIndex, height, width, maxTop, maxLeft, isAddedFromFrame)
        } else {
            if(previousItemIndex == 0)
            {
                val previousField_XValue_Plus_Width_Plus_5 = getSubFieldXValue(isAddedFromFrame, radioGroup[previousItemIndex].xValue)
                val previousField_YValue_Plus_Width_Plus_5 = getSubFieldYValue(isAddedFromFrame, radioGroup[previousItemIndex].yValue)
                currentXYCor[0] = previousField_XValue_Plus_Width_Plus_5 + width+ 5
                currentXYCor[1] = previousField_YValue_Plus_Width_Plus_5
                return true
            }
            // Any earlier button overlapping the slot to the right makes this return false, so
            // addRow moves on to an older button.
            for (i in previousItemIndex - 1 downTo 0) {
                val isOverLapping = isOverLapping(radioGroup[i],previousField_XValue_Plus_Width_Plus_5,previousField_YValue, isAddedFromFrame)
                if(isOverLapping)
                    return false
                if (i==0) {
                    break
                }
            }
            currentXYCor[0] = previousField_XValue_Plus_Width_Plus_5
            currentXYCor[1] = previousField_YValue
            return true
        }
    }
}
