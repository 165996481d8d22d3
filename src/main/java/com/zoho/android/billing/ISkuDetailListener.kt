/*
 * Every callback defaults to doing nothing, so subclasses override only the billing or product
 * events they need.
 */
package com.zoho.android.billing

open class ISkuDetailListener {

    open fun onBillingUnavailable(responseCode : ResponseType,debugMessage : String){
    }

    open fun onReceive(skuDetailsList : List<SkuDetail>?){

    }

    open fun onReceiveProductDetails(productDetailList: List<ProductDetailUiState>){

    }
}
