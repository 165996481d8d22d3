/*
 * Builds a one-entry JSON object holding the payment field ID under key payment_fieldId,
 * serialized with the shared gson.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

internal object InitiatePaymentDataPostParamProvider {
    fun getPostParams(paymentFieldId: String): String {
        val paramsMap: MutableMap<String, String> = mutableMapOf()
        paramsMap["payment_fieldId"] = paymentFieldId
        return gson.toJson(paramsMap)
    }
}
