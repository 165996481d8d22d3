/*
 * Serializes a user's profile fields to JSON, nested under profile_details through
 * ProfileDataRequestBody and ProfileDetailsRequestBody.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

object ProfileDataPostParamProvider {
    fun getProfileDataRequestBody(
        company: String?,
        jobTitle: String?,
        timeZone: String?,
        dateFormat: String?,
    ): String {
        // Null arguments become null properties; whether they appear in the JSON depends on the
        // shared gson setup.
        return gson.toJson(
            ProfileDataRequestBody(
                ProfileDetailsRequestBody(
                    company = company,
                    jobTitle = jobTitle,
                    timeZone = timeZone,
                    dateFormat = dateFormat,
                ),
            ),
        )
    }
}
