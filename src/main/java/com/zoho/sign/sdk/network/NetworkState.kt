package com.zoho.sign.sdk.network

import androidx.annotation.Keep

import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * Represents the current state of a network request.
 *
 * @property status The current [NetworkStatus] of the request.
 * @property errorCode An error code (default is -1).
 * @property message A descriptive message for the current state.
 * @property signSDKException The [ZSSDKFailureException] encountered, if the request failed.
 * @property data An optional data object returned from the request.
 * @property apiName An optional name identifying the API that was called.
 */
@Keep
data  class NetworkState(
    val status: NetworkStatus,
    val errorCode: Int = -1,
    val message: String = "",
    val signSDKException: ZSSDKFailureException =  ZSSDKFailureException(),
    val data: Any? = null,
    val apiName: String = ""
)
{
    /**
     * These shared instances carry no message, data or API name; use the factory functions below
     * to tag a state with an apiName.
     */
    companion object {
        /**
         * Pre-defined state indicating a loading operation.
         */
        val LOADING = NetworkState(NetworkStatus.LOADING)

        /**
         * Pre-defined state indicating a successful operation.
         */
        val LOADED = NetworkState(NetworkStatus.SUCCESS)

        /**
         * Pre-defined state indicating no internet connection.
         */
        val NO_INTERNET = NetworkState(NetworkStatus.NO_INTERNET)
        /**
         * Pre-defined state with [NetworkStatus.NONE].
         */
        val NONE = NetworkState(NetworkStatus.NONE)

        /**
         * Creates a [NetworkState] representing an error or failed operation.
         *
         * @param signSDKException The exception detailing the error.
         * @param apiName An optional name of the API.
         * @param data Optional data returned from the failed response.
         * @return A [NetworkState] with [NetworkStatus.FAILED].
         */
        fun error(signSDKException: ZSSDKFailureException, apiName: String = "", data: Any? = null):NetworkState{
            // Only status, exception, data and apiName are set; errorCode stays -1 and message
            // stays empty, so failure details must be read from signSDKException.
            return NetworkState(status = NetworkStatus.FAILED, signSDKException = signSDKException, data = data, apiName = apiName)
        }

        /**
         * Creates a [NetworkState] representing a loading operation.
         *
         * @param message Optional loading message.
         * @param apiName Optional API name.
         * @return A [NetworkState] with [NetworkStatus.LOADING].
         */
        /** The failure of an older SignSDK call, carried as the SDK failure it stands for. */
        fun error(signSDKException: SignSDKException, apiName: String = ""): NetworkState = error(
            ZSSDKFailureException(
                signSDKException.errorCode, signSDKException.getErrorMessage(),
                signSDKException.haveToLogout, signSDKException.showAsToast
            ), apiName
        )

        fun loading(message: String = "", apiName: String = ""): NetworkState {
            // Same status as LOADING; it differs only when a message or apiName is given.
            return NetworkState(NetworkStatus.LOADING, message = message, apiName = apiName)
        }

        /**
         * Creates a [NetworkState] representing a successful network response.
         *
         * @param message Optional success message.
         * @param apiName Optional API name.
         * @param data Optional data payload.
         * @return A [NetworkState] with [NetworkStatus.SUCCESS].
         */
        fun success(message: String = "", apiName: String = "", data: Any? = null): NetworkState {
            // Shares NetworkStatus.SUCCESS with LOADED, so a status check cannot tell them apart;
            // errorCode stays -1 here too.
            return NetworkState(NetworkStatus.SUCCESS, message = message, data = data, apiName = apiName)
        }

        /**
         * Creates a [NetworkState] indicating no internet connection.
         *
         * @param apiName Optional API name.
         * @return A [NetworkState] with [NetworkStatus.NO_INTERNET].
         */
        fun noNetwork(apiName: String = ""): NetworkState {
            // Only apiName is kept; message, data and errorCode keep their defaults.
            return NetworkState(NetworkStatus.NO_INTERNET, apiName = apiName)
        }

    }
}
