/*
 * Serializes a null UDsRequest with quotes stripped, creates a temporary file name, then
 * unconditionally throws NullPointerException.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.UDsRequest
import com.zoho.notebook_api_kit.util.CommonUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal suspend fun ResourceNetworkImpl.downloadResourceFromUDServer() {
    // The cast makes the serializer nullable so that null can be passed to encodeToString.
    @Suppress("UNCHECKED_CAST")
    val encodeStr =
        Json.encodeToString(UDsRequest.serializer() as KSerializer<UDsRequest?>, null).replace("\"", "")
    val tmpFileName = CommonUtil.createTempFileName()

    throw NullPointerException()
}
