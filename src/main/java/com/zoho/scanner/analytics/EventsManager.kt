package com.zoho.scanner.analytics

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import com.zoho.scanner.analytics.model.AnalyticsEventDetail
import com.zoho.scanner.analytics.model.AnalyticsPayload
import com.zoho.scanner.analytics.retrofit.AnalyticsApiClient
import com.zoho.scanner.utils.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [EventsManager] is a utility class for logging analytics events and sending them to a remote server
 * using a Retrofit API endpoint.
 *
 * Events are serialized to JSON and sent asynchronously via coroutines.
 *
 */
@Keep
object EventsManager {

    private const val PRODUCT = "Scanner SDK"
    private const val PLATFORM = "Android"
    private const val PROD_BASE_URL = "https://scanner.example/api/v1/"
    private const val LOCAL_BASE_URL = "https://scanner.local.example/api/v1/"
    private const val TAG = "ScanTracker"

    private val gson = Gson()

    /**
     * Logs an analytics event and sends it to the remote server asynchronously.
     *
     * @param context The context used to resolve the integrated product.
     * @param group The group of the event.
     * @param event The specific event being logged.
     * @param properties Optional key-value properties associated with the event.
     * @param isLocal Whether to post to the local test endpoint or production.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(
        context: Context,
        group: String,
        event: String,
        properties: Map<String, Any>? = null,
        isLocal: Boolean = false
    ) {
        val appContext = context.applicationContext
        val timestamp = System.currentTimeMillis()
        val eventId = UUID.randomUUID().toString()
        val integratedProduct = resolveIntegratedProduct(appContext)
        // Null and empty properties both yield "{}", so eventDetails is always a JSON object
        // string.
        val eventDetails = if (properties != null && properties.isNotEmpty()) gson.toJson(properties) else "{}"

        val eventDetail = AnalyticsEventDetail(
            eventId = eventId,
            eventTime = timestamp,
            group = group,
            event = event,
            properties = eventDetails
        )

        // Each call sends exactly one event in the payload.
        val payload = AnalyticsPayload(
            product = PRODUCT,
            integratedProduct = integratedProduct,
            platform = PLATFORM,
            sdkVersion = "2_2_1",
            eventDetails = listOf(eventDetail)
        )

        // Serialized on the caller's thread; the coroutine only sends this prebuilt string.
        val jsonString = gson.toJson(payload)
        val baseUrl = if (isLocal) LOCAL_BASE_URL else PROD_BASE_URL

        Log.d(TAG, "Analytics event queued, group=$group, event=$event, eventId=$eventId, isLocal=$isLocal")

        // Each call starts its own unscoped coroutine on the IO pool, so logEvent returns before
        // the post and nothing cancels or awaits it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A new API interface is created on every call for the chosen base URL.
                val apiInterface = AnalyticsApiClient.createApiInterface(baseUrl)
                val response = apiInterface.postSdkEvents(jsonString)

                if (response.isSuccessful) {
                    Log.d(TAG, "Analytics event posted, eventId=$eventId, code=${response.code()}")
                } else {
                    // Uses the first non-empty of error body and status message, else text such as
                    // "Request failed with code 500".
                    val errorMessage = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                        ?: response.message().takeIf { it.isNotEmpty() }
                        ?: "Request failed with code ${response.code()}"

                    Log.e(TAG, "Analytics event failed, eventId=$eventId, code=${response.code()}, error=$errorMessage")
                }
            } catch (e: Exception) {
                // Any Exception thrown while posting is logged here and never reaches the caller.
                Log.e(TAG, "Analytics event exception, eventId=$eventId, type=${e.javaClass.simpleName}, error=${e.message}")
                Log.e(TAG, android.util.Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Resolves the integrated product name from the application context.
     * Attempts to retrieve the app's label, falling back to the package name if unavailable.
     *
     * @param context Application context.
     * @return The app label or package name as [String].
     */
    private fun resolveIntegratedProduct(context: Context): String {
        // Returns the package name whenever the label lookup throws, so callers always get a
        // string.
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to resolve integrated_product: ${e.message}")
            context.packageName
        }
    }

}
