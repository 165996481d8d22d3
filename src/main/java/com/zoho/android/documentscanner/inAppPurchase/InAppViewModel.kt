/*
 * Holds the subscription screen's state: the store product details, also split into monthly and
 * yearly lists, the feature list, whether prices are shown, and the current paid plan. When it is
 * created, it collects paid-plan records from PaidPlanDetailsHelper in viewModelScope and copies
 * each one into currentPaidPlanData. setCurrentPaidPlanDetails can also overwrite that value
 * directly.
 */
package com.zoho.android.documentscanner.inAppPurchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.android.billingclient.api.ProductDetails
import com.zoho.android.billing.SkuDetail
import com.zoho.android.documentscanner.inAppPurchase.helper.DsSubscriptionPlans
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InAppViewModel : ViewModel() {
    val showPriceUI = MutableStateFlow(true)
    val productList = MutableLiveData<List<SkuDetail>>()
    val productLists = MutableLiveData<List<ProductDetails>>()
    val monthlyProductLists = MutableLiveData<List<ProductDetails>>()
    val yearlyProductLists = MutableLiveData<List<ProductDetails>>()
    val currentPaidPlanData = MutableStateFlow<PaidPlanDetails?>(null)
    val featureList = MutableLiveData<List<FeatureMetaData>>()


    /**
     * A null plan or a null id turns into the string "null" through toString, and that string is
     * then checked against DsSubscriptionPlans like any other id.
     */
    fun isSubscriptionAvailable(): Boolean =
        currentPaidPlanData.value?.scanner_plan_id.toString() in DsSubscriptionPlans


    fun setCurrentPaidPlanDetails(paidPlanDetails: PaidPlanDetails){
        currentPaidPlanData.value = paidPlanDetails
    }

    fun updateShowPriceUI(showPrice: Boolean = true) {
        showPriceUI.value = showPrice
    }

    /** The store's product details, also split by billing period (product ids naming monthly or yearly). */
    fun setProductDetails(details: List<ProductDetails>) {
        // postValue allows calls from a background billing callback. An id containing neither word
        // lands only in productLists, and an id containing both lands in both sublists.
        productLists.postValue(details)
        monthlyProductLists.postValue(details.filter { it.productId.contains("monthly") })
        yearlyProductLists.postValue(details.filter { it.productId.contains("yearly") })
    }

    fun setFeatureList(list: List<FeatureMetaData>){
        // setValue, unlike the postValue calls above, must run on the main thread.
        featureList.value = list
    }
    init {
        // The collection stops when the view model is cleared. If the helper returns null, nothing
        // is collected and the plan stays as it was.
        viewModelScope.launch {
            val paidPlanInfo = PaidPlanDetailsHelper.observePaidPlanDetails(Date().time)
            paidPlanInfo?.collectLatest {
                currentPaidPlanData.value = it
            }

        }

    }
}
