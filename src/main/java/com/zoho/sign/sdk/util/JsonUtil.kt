package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.R
import com.google.gson.JsonParseException
import com.zoho.sign.sdk.editor.domainmodel.DomainSignId
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.getGson
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the SDK's failure exception from what a call failed with: a thrown exception, or the
 * server's error body (JSON with code, message and status). Also reads and writes the request
 * details kept for offline signing (parser.txt) and the sign ids the host app hands over.
 */
internal class JsonUtil {

    companion object {
        @Volatile
        private var instance: JsonUtil? = null

        fun getInstance(): JsonUtil = instance ?: synchronized(this) {
            instance ?: JsonUtil().also { instance = it }
        }
    }

    /**
     * An SDK failure passes through as it is. An I/O failure means the server could not be
     * reached and carries the no-network message; anything else keeps its own message.
     */
    fun constructSignSDKException(exception: Throwable): ZSSDKFailureException = when (exception) {
        is ZSSDKFailureException -> exception
        is IOException -> ZSSDKFailureException(
            errorMessage = ZSSDKUtil.getInstance().getStringResource(R.string.zsign_sdk_no_network_message)
        )
        else -> ZSSDKFailureException(errorMessage = exception.message)
    }

    /**
     * The code and message of the error body win; [message] and [code] (the HTTP reason and
     * status) stand in when the body has none or cannot be read.
     */
    fun constructSignSDKException(errorBody: ResponseBody?, message: String? = null, code: Int = -1): ZSSDKFailureException {
        val body = try {
            errorBody?.string()?.let { getGson().fromJson(it, NetworkSignSDKApiResponse::class.java) }
        } catch (e: Exception) {
            null
        }
        return ZSSDKFailureException(
            errorCode = body?.errorCode?.takeIf { it != 0 } ?: code,
            errorMessage = body?.message?.takeIf { it.isNotBlank() } ?: message
        )
    }

    /** The request details as JSON, with the documents' page sizes in pagePointSize; null without details. */
    fun constructJsonFromDocumentDetails(documentDetails: DomainDocumentDetails?, pagePointSize: String): String? =
        documentDetails?.let { getGson().toJson(it.copy(pagePointSize = pagePointSize)) }

    /** The request details read back from [constructJsonFromDocumentDetails]'s JSON; null when it holds none. */
    fun parseDocumentDetailsFromJson(json: String): DomainDocumentDetails? = try {
        getGson().fromJson(json, DomainDocumentDetails::class.java)
    } catch (e: JsonParseException) {
        null
    }

    /** A JSON array of sign ids, each object keyed as the server's "sign_ids" entries are. */
    fun parseSignIds(signIdList: String): List<DomainSignId> {
        val array = JSONArray(signIdList)
        return (0 until array.length()).map { index ->
            val signId = array.getJSONObject(index)
            DomainSignId(
                signId = signId.optString("sign_id"),
                inPersonName = signId.optString("in_person_name"),
                inPersonEmail = signId.optString("in_person_email"),
                myHostSignStatus = signId.optString("my_host_sign_status"),
                myRequestHostId = signId.optString("received_request_host_id")
            )
        }
    }

    /**
     * What a signer's stored offline field data (the offline sign request body) holds: which of
     * the Signature, Initial and Stamp images it carries, and every field's value keyed by field id.
     */
    fun getImageInformation(offlineSignData: String): Pair<Map<String, Boolean>, String?> {
        val fieldData = JSONObject(offlineSignData).optJSONObject("field_data") ?: return Pair(emptyMap(), null)
        val imageInformation = fieldData.optJSONObject("field_image_data")?.optJSONObject("image_information")
        val images = listOf("Signature", "Initial", "Stamp").associateWith { imageInformation?.optBoolean(it) == true }
        val values = JSONObject()
        listOf("field_text_data", "field_date_data", "field_boolean_data", "field_radio_data", "field_checkout_data").forEach { group ->
            fieldData.optJSONObject(group)?.let { data -> data.keys().forEach { id -> values.put(id, data.get(id).toString()) } }
        }
        return Pair(images, values.toString())
    }
}
