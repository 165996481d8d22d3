package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.data_classes.OcrResourceRequest
import com.zoho.notebook_api_kit.data_classes.ResourceRequest
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.util.NetworkUtil
import ee.d_2

class ResourceNetworkImpl {

    suspend fun createResource() {
        try {
            d_2.d.b(ResourceRequest.serializer(), null)
            // A missing base URL is thrown as IllegalArgumentException so the catch below routes
            // it through NetworkUtil.handleException like any other failure.
            getDomainUrl(DomainType.BASE, "api/v1/")
                ?: throw IllegalArgumentException("Base URL cannot be null")
            FileReference(null, false)
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, null)
        }
    }

    suspend fun createOcrResource() {
        try {
            d_2.d.b(OcrResourceRequest.serializer(), null)
            getDomainUrl(DomainType.BASE, "api/v1/")
                ?: throw IllegalArgumentException("Base URL cannot be null")
            FileReference(null, false)
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, null)
        }
    }

}
