package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.InAppResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

class NetworkImpl {

	suspend fun updateNotificationStatus(
		callback: suspend (SuccessResponse<InAppResponse>) -> Unit,
		errorCallback: suspend (ErrorResponse) -> Unit
	) {
		try {
			val response = BaseApiHelper.sendRequest(
				caller = this@NetworkImpl,
				endpoint = "notification/inapp",
				configurer = inAppListConfigurer()
			)
			val inAppResponse: InAppResponse = response.getBodyDecrypted()
			val startTime = response.requestTime.timestamp
			val endTime = response.responseTime.timestamp
			// Ktor records both times in milliseconds, so this is the client-side round trip, e.g.
			// 1200 minus 1000 gives 200.
			val timeTakenMs = endTime - startTime
			val meta = response.contentType()
			callback(
				SuccessResponse(
					data = inAppResponse,
					statusCode = response.status.value,
					headers = response.headers,
					meta = meta,
					timeTakenMs = timeTakenMs,
					isFromCache = true,
					cacheValidForMinutes = 100
				)
			)
		} catch (e: Exception) {
			// Failures in the request, in decryption or inside the success callback all end here
			// and go to errorCallback instead of propagating.
			return NetworkUtil.handleException(e, errorCallback)
		}
	}
}
