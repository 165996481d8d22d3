package com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers

import okhttp3.ResponseBody

/**
 * A failed call: the HTTP status (or a Status code for transport failures) and the error body the
 * server sent, if any. The body can be read once.
 */
class CatalystError @JvmOverloads constructor(
    val code: Int,
    val responseBody: ResponseBody? = null
) : Exception("Request failed with code $code")
