package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.getGson
import java.io.IOException
import okhttp3.ResponseBody

/**
 * Builds the SDK's failure exception from what a call failed with: a thrown exception, or the
 * server's error body (JSON with code, message and status).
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
}
