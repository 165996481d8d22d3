package com.zoho.android.documentscanner.inAppLibrary.localdb

import com.android.billingclient.api.Purchase

class PurchaseTypeConverter {

    companion object {

        /**
         * Uses the purchase's json and signature as its key
         * @param purchase The purchase we want to convert to string key
         * @return key
         */
        @JvmStatic
        fun toStoreKey(purchase: Purchase): String {
            // For example "x" and "y" give "x|y".
            return StringBuilder().append(purchase.originalJson).append("|").append(purchase.signature).toString()
        }
    }
}
