/*
 * Holds the three API mode names as constants read through the companion.
 */
package com.zoho.notebook.sdk

class ApiModeConstants {
    companion object {
        const val API_MODE_LOCAL = "LOCAL"
        const val API_MODE_PRE = "PRE"
        const val API_MODE_PRODUCTION = "PRODUCTION"
    }
}
