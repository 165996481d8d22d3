package com.zoho.android.billing

/** This class represents the purchase details*/
data class TransactionDetail(
        var orderId: String?,
        var purchaseToken: String,
        var purchaseTime: Long,
        var packageName: String,
        var payload: String,
        private var quantity: Int,
        var signature: String,
        var purchaseState: Int,
        var productIds: List<String>,
        var isAutoRenewal: Boolean
)
