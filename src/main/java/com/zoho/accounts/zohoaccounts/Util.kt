package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.io.IOException

/**
 * Small helpers of the sign-in SDK: token checks, error-code mapping, stored preferences and the
 * app's version.
 */
object Util {

    @JvmStatic
    fun isSuccess(token: IAMToken?): Boolean = token != null && token.status == IAMErrorCodes.OK

    @JvmStatic
    fun isSuccessful(token: IAMToken?): Boolean = isSuccess(token)

    @JvmStatic
    fun isValid(token: IAMToken?): Boolean = isSuccess(token) && !token!!.token.isNullOrEmpty()

    @JvmStatic
    fun isTokenValid(token: IAMToken?): Boolean = isValid(token)

    /**
     * The error code named by a server or header message; an unknown name is general_error.
     */
    @JvmStatic
    fun getErrorCode(name: String?): IAMErrorCodes =
        IAMErrorCodes.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: IAMErrorCodes.general_error

    @JvmStatic
    fun toErrorCode(message: String?): IAMErrorCodes = getErrorCode(message)

    /**
     * A failed connection is a network error; anything else a general error. The exception is kept
     * as the trace.
     */
    @JvmStatic
    fun getIAMErrorCode(e: Exception?): IAMErrorCodes {
        val code = if (e is IOException) IAMErrorCodes.NETWORK_ERROR else IAMErrorCodes.general_error
        code.trace = e
        return code
    }

    @JvmStatic
    fun logError(message: String?) {
        if (IAMOAuth2SDKImpl.isDebugMode) Log.e("IAMOAuth2SDK", message ?: "")
    }

    @JvmStatic
    fun getAppVersion(context: Context?): String = try {
        val info = context!!.packageManager.getPackageInfo(context.packageName, 0)
        info.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun getFromStoredPref(context: Context?, key: String): String? = PreferenceHelper.getString(context, key)

    /**
     * Splits "key=value&key2=value2" into a map; null or empty text gives an empty map.
     */
    @JvmStatic
    fun getParamMap(params: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (params.isNullOrEmpty()) return map
        for (pair in params.split("&")) {
            val index = pair.indexOf('=')
            if (index > 0) map[pair.substring(0, index)] = pair.substring(index + 1)
        }
        return map
    }

    @JvmStatic
    fun isInternetAvailable(): Boolean {
        val context = IAMOAuth2SDKImpl.appContextOrNull() ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Records the result of the last device-details update of the token's account: 0 when it went
     * through, another status when it failed.
     */
    @JvmStatic
    fun updateDeviceDetailsStatus(context: Context?, iamToken: IAMToken?, status: Int) {
        PreferenceHelper.getStoredPref(context).edit().putInt("device_details_status", status).apply()
    }
}
