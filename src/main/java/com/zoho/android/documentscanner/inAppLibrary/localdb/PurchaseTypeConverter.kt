package com.zoho.android.documentscanner.inAppLibrary.localdb

import q5.m

class PurchaseTypeConverter {

    companion object {

        /**
         * Uses the purchase's json and signature as its key
         * @param purchase The purchase we want to convert to string key
         * @return key
         */
        @JvmStatic
        fun toStoreKey(purchase: m): String {
            // For example "x" and "y" give "x|y".
            return StringBuilder().append(purchase.a).append("|").append(purchase.b).toString()
        }
    }
}
