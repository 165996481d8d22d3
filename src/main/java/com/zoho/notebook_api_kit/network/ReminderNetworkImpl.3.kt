package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecryptedJson
import com.zoho.notebook_api_kit.response.ReminderListModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import encoding.JsonEncoder
import jsonfactory.JsonFactory
import kotlin.reflect.typeOf
import responsemeta.ResponseInfoMapper
import typeinfo.TypeInfo

/**
 * Both calls run the same steps: encode, send, time, parse into ReminderListModel, wrap in
 * SuccessResponse, then hand it to onSuccess.
 */
class ReminderNetworkImpl{

    /**
     * Nothing propagates to the caller as an Exception. Any failure, including in onSuccess
     * itself, goes to NetworkUtil.handleException.
     */
    suspend fun createReminderForSharedSmart(
         onSuccess: (suspend (SuccessResponse<ReminderListModel>)-> Unit)? = null) {
            try {

                // 1. Encode request data
                val requestData = null
                val encodedData = JsonEncoder.Default.encodeToString(ReminderListModel.serializer(), requestData)


                // 2. Send request
                val url = "share/notecards/null/smartcontents/null/reminders"
                val headers = null
                val queryParams = null
                val properties = JsonStringFormConfigurer(encodedData, 5)

                val response = BaseApiHelper.sendRequest(
                    this,
                    methodUrl = url,
                    headers = headers,
                    queries = queryParams,
                    requestConfigurator = properties
                )

                // 3. Extract response metadata
                val latency = response.responseTime().timestamp - response.requestTime().timestamp

                // 4. Parse response data
                val parsedResponseData = when (response) {
                    is DecryptedHttpResponse -> {
                        try {
                            val decodedJson = JsonFactory.createJson(getBodyDecryptedJson)

                            decodedJson.decodeFromString(ReminderListModel.serializer(), "")
                        } catch (e: Exception) {
                            // This keeps the cause and names the target type. It is still caught
                            // by the outer catch and passed to handleException.
                            throw IllegalArgumentException(
                                "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                                e
                            )
                        }
                    }

                    else -> {
                        // The type is optional; fall back to null when it cannot be resolved
                        val type = try {
                            typeOf<ReminderListModel>()
                        } catch (e: Throwable) {
                            null
                        }
                        // A body that is not a ReminderListModel fails this cast with
                        // ClassCastException, which the outer catch handles.
                        response.call().body(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
                    }
                }

                // 5. Build success response
                val successResponse = SuccessResponse(
                    parsedData = parsedResponseData,
                    placeHolder = response.status().value,
                    responseHeaders = response.headers(),
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    responseTime = latency,
                    isZohoWeb = true,
                    100
                )

                // 6. Trigger success callback
                onSuccess!!.invoke(successResponse)
            } catch (e: Exception) {
                // Catching Exception inside a suspend function also catches CancellationException,
                // so cancellation reaches handleException too. Errors that are not Exceptions
                // still propagate.
                NetworkUtil.handleException(e, null)
            }
        }

    /**
     * This is the notebook-scoped variant of createReminderForSharedSmart and uses
     * RequestConfigurator. Parsing, timing and error routing are identical.
     */
    suspend fun createReminderForSmart(
         onSuccess: (suspend (SuccessResponse<ReminderListModel>)-> Unit)? = null) {
            try {

                // 1. Encode request data
                val requestData = null
                val encodedData = JsonEncoder.Default.encodeToString(ReminderListModel.serializer(), requestData)


                // 2. Send request
                val url = "notebooks/null/notecards/null/smartcontents/null/reminders"
                val headers = null
                val queryParams = null
                val properties = RequestConfigurator(encodedData, 5)

                val response = BaseApiHelper.sendRequest(
                    this,
                    methodUrl = url,
                    headers = headers,
                    queries = queryParams,
                    requestConfigurator = properties
                )

                // 3. Extract response metadata
                val latency = response.responseTime().timestamp - response.requestTime().timestamp

                // 4. Parse response data
                val parsedResponseData = when (response) {
                    is DecryptedHttpResponse -> {
                        try {
                            val decodedJson = JsonFactory.createJson(getBodyDecryptedJson)

                            decodedJson.decodeFromString(ReminderListModel.serializer(), "")
                        } catch (e: Exception) {
                            // This wraps the decode failure with the target type name. The outer
                            // catch below still routes it to handleException.
                            throw IllegalArgumentException(
                                "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                                e
                            )
                        }
                    }

                    else -> {
                        // The type is optional; fall back to null when it cannot be resolved
                        val type = try {
                            typeOf<ReminderListModel>()
                        } catch (e: Throwable) {
                            null
                        }
                        // A mismatched body type throws ClassCastException here, which the outer
                        // catch handles.
                        response.call().body(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
                    }
                }

                // 5. Build success response
                val successResponse = SuccessResponse(
                    parsedData = parsedResponseData,
                    placeHolder = response.status().value,
                    responseHeaders = response.headers(),
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    responseTime = latency,
                    isZohoWeb = true,
                    100
                )

                // 6. Trigger success callback
                onSuccess!!.invoke(successResponse)
            } catch (e: Exception) {
                // CancellationException is an Exception, so coroutine cancellation is routed to
                // handleException as well.
                NetworkUtil.handleException(e, null)
            }
        }

}
