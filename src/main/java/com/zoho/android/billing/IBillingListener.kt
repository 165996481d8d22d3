/*
 * Adds empty purchase failure and success callbacks to the SKU listener, to be overridden as
 * needed.
 */
package com.zoho.android.billing

open class IBillingListener : ISkuDetailListener() {
    open fun onTransactionFailed(responseCode : ResponseType,debugMessage : String){

    }
    open fun onTransactionSuccess(transactionDetails : List<TransactionDetail>){

    }
}
