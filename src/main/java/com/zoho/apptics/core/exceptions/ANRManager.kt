/*
 * Records one ANR's statistics JSON together with its timestamp.
 */
package com.zoho.apptics.core.exceptions

import org.json.JSONObject

internal interface ANRManager {
    fun recordANR(anrStatsJSONObject: JSONObject, timestamp: Long)
}
