/*
 * Runs a suspending API call on a given dispatcher and turns its outcome into a NetworkResponse,
 * so callers branch on Success, GenericError or NetworkError instead of catching exceptions. An
 * HTTP error body is parsed as JSON, and the first entry of its errors array supplies the id and
 * title kept in ErrorList. When that body can't be read or parsed, a fixed message paired with the
 * HTTP status is used instead. An IOException becomes NetworkError, and any other throwable
 * becomes a GenericError with no code or error.
 */
package com.zoho.workdrive.webservice.api

import retrofit2.HttpException
import kotlinx.coroutines.CoroutineDispatcher
import com.zoho.workdrive.webservice.data.ErrorList
import kotlinx.coroutines.withContext
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class ModelHandler<T>() {
    private var sModelHandler: ModelHandler<T>? = null
    private val TAG = ModelHandler::class.java.simpleName
    /**
     * Fixed user-facing texts used as ErrorList messages when the server's own error can't be
     * read.
     */
    interface ErrorMessage {
        companion object {
            fun getTimeOutMessage(): String {
                return TIME_OUT
            }

            fun getUnknownErrorMessage() : String {
                return UNKNOWN_ERROR
            }

            private const val JSON_PARSING = "Unable to send data to our server. Contact our support center."

            // Time out messages
            private const val TIME_OUT = "Unable to connect to our server. Make sure you are having a stable internet connection."

            private const val SERVER_CONNECTION_FAILED = "Unable to connect to our server. Make sure you are having a stable internet connection."

            private const val UNKNOWN_ERROR = "Internal error occurred. Try again later"

            private const val SERVER_ERROR_OCCURRED = "Server could not respond for this action"
        }
    }

    suspend fun enqueueTask(
        ioDispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): NetworkResponse<T> {
        // Throwable also covers coroutine CancellationException, which is neither IOException nor
        // HttpException and so ends in the else branch as an empty GenericError.
        return withContext(ioDispatcher) {
            try {
                NetworkResponse.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                when(throwable) {
                    is IOException -> NetworkResponse.NetworkError
                    is HttpException -> {
                        var responseMessage: ErrorList? = null
                        val response = throwable.response()
                        var jsonObj: JSONObject? = null
                        try {
                            // Reading the body with string() can throw IOException, which is
                            // reported with the timeout message.
                            val jsonBody = response?.errorBody()!!.string()
                            jsonObj = JSONObject(jsonBody)
                            // Expects a body shaped like {"errors":[{"id":…,"title":…}]}; a
                            // non-JSON body, a missing key or an empty array throws JSONException.
                            val errorMessageObj = jsonObj.getJSONArray("errors")[0] as JSONObject
                            val errorCode = errorMessageObj.getString("id")
                            val errorMsg = errorMessageObj.getString("title")
                            responseMessage = ErrorList(errorCode, errorMsg)
                        }
                        catch (e : IOException){
                            // A null response makes the code the literal string "null", since
                            // toString is called on a null Int?.
                            responseMessage =
                                ErrorList(
                                    response?.raw()?.code.toString(),
                                    ErrorMessage.getTimeOutMessage()
                                )
                        }
                        catch (e : JSONException){
                            // Retry reading the error entry from the already parsed body
                            if (jsonObj != null) {
                                try {
                                    val errorMessageObj = jsonObj.getJSONArray("errors")[0] as JSONObject
                                    val errorCode = errorMessageObj.getString("id")
                                    val errorMsg = errorMessageObj.getString("title")
                                    responseMessage = ErrorList(errorCode, errorMsg)
                                } catch (ex: JSONException) {
                                    ex.printStackTrace()
                                }
                            }
                            // For example, a 500 response with an HTML body ends here as
                            // ErrorList("500", UNKNOWN_ERROR).
                            if (responseMessage == null){
                                responseMessage =
                                    ErrorList(
                                        response?.raw()?.code.toString(),
                                        ErrorMessage.getUnknownErrorMessage()
                                    )
                            }
                        }
                        catch (e : Exception) {
                            // Catches the NullPointerException from errorBody()!! when there is no
                            // response or body, and a ClassCastException when the first errors
                            // entry isn't an object.
                            responseMessage = ErrorList(
                                response?.raw()?.code.toString(),
                                ErrorMessage.getUnknownErrorMessage())
                        }
                        // The numeric status comes from the exception itself, while ErrorList's
                        // code is either the server's id or the string form of the raw status.
                        NetworkResponse.GenericError(throwable.code(), responseMessage)
                    }
                    else -> NetworkResponse.GenericError()
                }
            }
        }
    }

    /**
     * Lazily creates a ModelHandler, caches it in this instance's sModelHandler field and returns
     * that same object on later calls to this instance.
     */
    fun getInstance(): ModelHandler<T> {
        if (sModelHandler == null) {
            sModelHandler = ModelHandler()
        }
        return sModelHandler!!
    }

    /**
     * Result type of enqueueTask. GenericError and NetworkError extend NetworkResponse<Nothing>,
     * so with out T they fit any NetworkResponse<T>.
     */
    sealed class NetworkResponse<out T> {

        data class Success<out T>(val value: T) : NetworkResponse<T>()

        data class GenericError(val code: Int? = null,  val error: ErrorList? = null) :
            NetworkResponse<Nothing>()

        object NetworkError : NetworkResponse<Nothing>()
    }
}
