/*
 * Holds the workspace, department and transform URL used for screen recording, and converts them
 * to and from a JSON string. fromJson and toJson use the same three keys, so toJson output parses
 * back. singleAppRecordingState is not in the JSON or in data-class equality.
 */
package com.zoho.apptics.core.quartz

import org.json.JSONObject

data class ZAQData(
    private val workspaceName: String,
    private val deptName: String,
    private val transformUrl: String
) {
    private var singleAppRecordingState: Boolean = true

    fun setSingleAppRecordingState(singleAppRecordingState: Boolean) {
        this.singleAppRecordingState = singleAppRecordingState
    }

    companion object {
        fun fromJson(jsonString: String): ZAQData? {
            // A missing key or malformed input throws inside runCatching, so the caller gets null
            // instead of an exception.
            return runCatching {
                val jsonObject = JSONObject(jsonString)
                ZAQData(
                    jsonObject.getString("workspaceName"),
                    jsonObject.getString("deptName"),
                    jsonObject.getString("transformUrl")
                )
            }.getOrNull()
        }
    }

    fun toJson(): String {
        val json = JSONObject().apply {
            put("workspaceName", workspaceName)
            put("deptName", deptName)
            put("transformUrl", transformUrl)
        }
        return json.toString()
    }
}
