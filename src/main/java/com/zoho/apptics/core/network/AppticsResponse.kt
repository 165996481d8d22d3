/*
 * Converts the raw response text into a success flag, a status code and a data object. The init
 * block parses the text as JSON. A result of success copies the data object, a result of failure
 * maps error_code onto StatusCodes, and anything else, including null text or unparsable text,
 * gives UNKNOWN_FAILURE. createSuccess and createFailure build responses without text, and callers
 * may overwrite the mutable fields later, as the network layer does for UNKNOWN_HOST.
 */
package com.zoho.apptics.core.network

import org.json.JSONObject

internal class AppticsResponse(private val rawResponse: String? = null) {
    /**
     * NONE is only the starting value, because every path through init replaces it.
     */
    var statusCode : StatusCodes = StatusCodes.NONE
    var dataJson : JSONObject = JSONObject()
    var isSuccess = false

    companion object {
        /**
         * Passing null first sets UNKNOWN_FAILURE in init, and apply then overwrites both fields.
         */
        fun createSuccess() = AppticsResponse(null).apply {
            isSuccess = true
            statusCode = StatusCodes.SUCCESS
        }
        fun createFailure() = AppticsResponse(null).apply {
            isSuccess = false
            statusCode = StatusCodes.UNKNOWN_FAILURE
        }
    }

    init {
        try {
            if (rawResponse!=null){
                val jsonObject = JSONObject(rawResponse)
                when (jsonObject.optString("result")){
                    "success"->{
                        isSuccess = true
                        statusCode = StatusCodes.SUCCESS
                        // A missing or non-object data field gives an empty object, so dataJson is
                        // never null.
                        dataJson = jsonObject.optJSONObject("data") ?: JSONObject()
                    }
                    "failure"->{
                        isSuccess = false
                        // For example, {"result":"failure","error_code":"INVALID_TOKEN"} maps to
                        // REFRESH_TOKEN_EXPIRED, and an unlisted or missing code maps to
                        // UNKNOWN_FAILURE.
                        statusCode = when(jsonObject.optString("error_code")){
                            "INVALID_DATA" -> StatusCodes.INVALID_DATA
                            "INVALID_UUID" -> StatusCodes.INVALID_UUID
                            "INVALID_TOKEN"->StatusCodes.REFRESH_TOKEN_EXPIRED
                            "URL_ROLLING_THROTTLES_LIMIT_EXCEEDED"->StatusCodes.URL_THROTTLING_ERROR
                            "INVALID_ATTEMPT" -> StatusCodes.INVALID_ATTEMPT
                            "SESSION_TOKEN_EXPIRED" -> StatusCodes.SESSION_TOKEN_EXPIRED
                            else -> StatusCodes.UNKNOWN_FAILURE
                        }
                    }else->{
                        isSuccess = false
                        statusCode = StatusCodes.UNKNOWN_FAILURE
                    }
                }
            }
            else {
                isSuccess = false
                statusCode = StatusCodes.UNKNOWN_FAILURE
            }
        } catch (e:Exception){
            // Reached when JSONObject rejects the text, such as an empty error body or a non-JSON
            // reply.
            isSuccess = false
            statusCode = StatusCodes.UNKNOWN_FAILURE
        }
    }
    enum class StatusCodes{
        NONE,SUCCESS,UNKNOWN_HOST,UNKNOWN_FAILURE,URL_THROTTLING_ERROR,SESSION_TOKEN_EXPIRED,REFRESH_TOKEN_EXPIRED,INVALID_UUID,INVALID_DATA,INVALID_ATTEMPT
    }
}
