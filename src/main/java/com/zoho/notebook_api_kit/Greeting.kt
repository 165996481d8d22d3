package com.zoho.notebook_api_kit

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class Greeting {
    private val platform: Platform = AndroidPlatform()
    private val httpClient: HttpClient

    init {
        // Client configuration, applied inside the engine's configuration block
        val config: (Any?) -> Unit = {}
        // Each Greeting instance builds its own client.
        httpClient = HttpClient(OkHttp) { config(this) }
    }
}
