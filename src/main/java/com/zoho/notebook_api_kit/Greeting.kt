package com.zoho.notebook_api_kit

import mc.c_2
import mc.g_2
import rc.a_2

class Greeting {
    private val platform: Platform = AndroidPlatform()
    private val httpClient: c_2

    init {
        // Client configuration, applied inside the engine's configuration block
        val config: (Any?) -> Unit = {}
        // Each Greeting instance builds its own client.
        httpClient = g_2.a(a_2.a) { config(it) }
    }
}
