/*
 * Adapts Ktor's Logger so each HTTP log message goes to znApiConfig.printLog under the "APIKIT"
 * tag.
 */
package com.zoho.notebook_api_kit.di

import com.zoho.notebook_api_kit.ZNApiConfig
import io.ktor.client.plugins.logging.Logger

class ZNApiConfigHttpLogger(
    private val znApiConfig: ZNApiConfig
): Logger {
    override fun log(message: String) {
        znApiConfig.printLog("APIKIT", message)
    }
}
