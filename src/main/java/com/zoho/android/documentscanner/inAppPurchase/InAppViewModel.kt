package com.zoho.android.documentscanner.inAppPurchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.inAppPurchase.helper.DsSubscriptionPlans
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InAppViewModel : ViewModel() {
    val showPriceUI = MutableStateFlow(true)
    val productList = MutableLiveData<List<AugmentedSkuDetails>>()
    val productLists = MutableLiveData<List<AugmentedSkuDetails>>()
    val currentPaidPlanData = MutableStateFlow<PaidPlanDetails?>(null)
    val featureList = MutableLiveData<List<FeatureMetaData>>()


    /**
     * With no plan, the chain yields the text "null", and that text is what gets looked up in
     * DsSubscriptionPlans.
     */
    fun isSubscriptionAvailable(): Boolean =
        currentPaidPlanData.value?.scanner_plan_id.toString() in DsSubscriptionPlans


    fun setCurrentPaidPlanDetails(paidPlanDetails: PaidPlanDetails){
        currentPaidPlanData.value = paidPlanDetails
    }

    fun updateShowPriceUI(showPrice: Boolean = true) {
        showPriceUI.value = showPrice
    }

    fun setFeatureList(list: List<FeatureMetaData>){
        featureList.value = list
    }
    init {
        viewModelScope.launch {
            // Observes plan details from the current time. If the flow is null,
            // currentPaidPlanData stays null until setCurrentPaidPlanDetails is called.
            val paidPlanInfo = PaidPlanDetailsHelper.observePaidPlanDetails(Date().time)
            // collectLatest drops unfinished work for an older value when a newer plan arrives.
            paidPlanInfo?.collectLatest {
                currentPaidPlanData.value = it
            }

        }

    }
}
