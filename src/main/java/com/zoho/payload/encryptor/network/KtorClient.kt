/*
 * Holds one process-wide Ktor HTTP client on the OkHttp engine. The client sends its log output to
 * Logcat at debug level and converts JSON bodies through the shared JSON settings below.
 */
package com.zoho.payload.encryptor.network

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import io.ktor.client.engine.okhttp.OkHttp

internal object KtorClient {

    /**
     * With encodeDefaults, properties left at their default values are still written to JSON
     * rather than omitted.
     */
    private val serializeJson =
        Json { encodeDefaults = true }

    val httpClient = HttpClient(OkHttp) {
        install(Logging) {
            // Custom logger to redirect Ktor logs to the Android Logcat.
            logger = object : Logger {
                override fun log(message: String) {
                    Log.d("Logger_KTOR", message)
                }
            }
        }
        install(ContentNegotiation) {
            installJson(this)
        }
    }

    fun installJson(config: ContentNegotiationConfig) = config.json(serializeJson)

}
