package com.zoho.sign.sdk.editor.datatransferobject.postparam

import com.zoho.sign.sdk.network.getGson

/**
 * <p>
 * Provides the post params for cloud provider data
 * </p>
 */
object CloudProviderDataPostParamProvider {

    /**
     * Null otp or transactionId values are left out of the JSON unless getGson() serializes nulls.
     */
    fun getPostParams(cloudProviderId: Int, otp: String? = null,transactionId: String?=null): String {
        return getGson().toJson(
            CloudProviderDataRequestBody(
                cloudProviderId,
                otp,
                transactionId
            )
        )
    }
}
