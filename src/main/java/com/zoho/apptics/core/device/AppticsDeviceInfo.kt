/*
 * Holds one device's collected details plus the ids the server assigns to them, and builds the two
 * JSON payloads for them. toDetailsJson sends the raw descriptive values and needs no server ids.
 * applyResponse copies the ids from a server response and marks the record valid. toJson builds
 * the id-based payload and stays null until those ids are set.
 */
package com.zoho.apptics.core.device

import org.json.JSONObject

data class AppticsDeviceInfo(
    val uuid: String,
    val model: String,
    val deviceType: String,
    val appVersionName: String,
    val appVersionCode: String,
    val serviceProvider: String,
    val timeZone: String,
    val ram: String,
    val rom: String,
    val osVersion: String,
    val screenWidth: String,
    val screenHeight: String,
    val appticsAppVersionId: String,
    val appticsAppReleaseVersionId: String,
    val appticsPlatformId: String,
    val appticsFrameworkId: String,
    val appticsAaid: String,
    val appticsApid: String,
    val appticsMapId: String,
    val appticsRsaKey: String
) {
    /**
     * Properties declared in the class body are left out of the data class's equals, hashCode,
     * toString and copy, so two records with the same constructor values compare equal even if
     * their ids or flags differ.
     */
    var rowId: Int = 0

    var isDirty: Boolean = true

    var isAnonDirty: Boolean = true

    /**
     * The -1 default means no id has been assigned yet, and toJson returns null while this,
     * timeZoneId or modelId still holds -1.
     */
    var deviceTypeId: Long = -1L

    var timeZoneId: Long = -1L

    var modelId: Long = -1L

    var deviceId: String = ""

    var anonymousId: String = ""

    var osVersionId: Long = -1L

    var os = "android"

    var flagTime = 0L

    var isValid = false

    fun applyResponse (responseData: JSONObject, isAnonymousEnabled: Boolean) {
        // Keys missing from the response leave -1 or an empty string, yet isValid still becomes
        // true.
        deviceId = responseData.optString("deviceid") ?: ""
        osVersionId = responseData.optLong("osversionid", -1L)
        timeZoneId = responseData.optLong("timezoneid", -1L)
        modelId = responseData.optLong("modelid", -1L)
        deviceTypeId = responseData.optLong("devicetypeid", -1L)
        isValid = true
        if (isAnonymousEnabled) {
            // When anonymity is disabled, anonymousId keeps whatever value it already had.
            anonymousId = responseData.optString("anonymousid") ?: ""
        }
    }

    fun toJson() : JSONObject? {
        return JSONObject().apply {
            put("platformid", appticsPlatformId)
            put("devicetypeid", deviceTypeId)
            put("apid", appticsApid)
            put("aaid", appticsAaid)
            put("appversionid", appticsAppVersionId)
            put("appreleaseversionid", appticsAppReleaseVersionId)
            put("osversionid", osVersionId)
            put("modelid", modelId)
            put("frameworkid", appticsFrameworkId)
            put("timezoneid", timeZoneId)


            //if the payload is too large or any of the required fields are missing, return null
            if (this.toString().length > DEVICE_INFO_MAX_SIZE || deviceTypeId == -1L || timeZoneId == -1L || modelId == -1L || deviceId.isEmpty() || osVersion.isEmpty()) {
                return null
            }
            return this // this returns json object
        }
    }

    fun toDetailsJson() : JSONObject {
        return JSONObject().apply {
            put("appversionid",appticsAppVersionId)
            put("platformid", appticsPlatformId)
            put("aaid", appticsAaid)
            put("apid", appticsApid)
            put("frameworkid", appticsFrameworkId)
            put("devicetype", deviceType)
            put("model", model)
            put("osversion", osVersion)
            put("serviceprovider", serviceProvider)
            put("timezone", timeZone)
            put("ram", ram)
            put("rom", rom)
            put("screenwidth", screenWidth)
            put("screenheight", screenHeight)
        }
    }

    companion object {
        /**
         * This limit counts the characters of the serialized payload, so a 10001-character string
         * makes toJson return null.
         */
        const val DEVICE_INFO_MAX_SIZE = 10000
    }
}
