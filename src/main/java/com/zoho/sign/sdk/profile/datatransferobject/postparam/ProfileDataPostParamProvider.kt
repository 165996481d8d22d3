/*
 * Builds the JSON request body for a profile update: the four arguments go into a details object,
 * which is nested under one outer wrapper object and then serialized with the shared gson
 * instance.
 */
package com.zoho.sign.sdk.profile.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

object ProfileDataPostParamProvider {

    fun getProfileDataRequestBody(
        company: String?,
        jobTitle: String?,
        timeZone: String?,
        dateFormat: String?
    ): String {
        return gson.toJson(
            ProfileDataRequestBody(
                profileDetails = ProfileDetailsRequestBody(
                    company = company,
                    jobTitle = jobTitle,
                    timeZone = timeZone,
                    dateFormat = dateFormat
                )
            )
        )
    }
}
