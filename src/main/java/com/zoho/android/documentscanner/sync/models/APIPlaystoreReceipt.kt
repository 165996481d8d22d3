/*
 * Immutable receipt fields for a Play Store purchase. Each field is nullable and defaults to null,
 * so callers can supply any subset by name; with no SerializedName annotations, Gson would use the
 * property names as written.
 */
package com.zoho.android.documentscanner.sync.models

data class APIPlaystoreReceipt(
    /*orderId*/
    val orderId: String? = null,

    /*Application package name*/
    val packageName: String? = null,

    /*productId*/
    val productId: String? = null,

    /*purchaseTime*/
    val purchaseTime: Long? = null,

    /*purchaseState*/
    val purchaseState: Int? = null,

    /*developerPayload*/
    val developerPayload: String? = null,

    /*purchaseToken*/
    val purchaseToken: String? = null,

    /*autoRenewing*/
    val autoRenewing: Boolean? = null
    )
