/*
 * Maps a user profile reply on top of BaseResponse. User preferences and the zsoid and zuid
 * identifiers are public, while creation time, feature availability, name and user status are kept
 * private.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class ProfileResponse : BaseResponse() {

    @SerializedName("user_preference")
    var userPreference: UserPrefResponse? = null

    @SerializedName("zsoid")
    var zsoid: String? = null

    @SerializedName("zuid")
    var zuid: String? = null

    @SerializedName("created_time")
    private var createdTime: Long? = null

    @SerializedName("feature_availability")
    private var featureAvailability: FeatureAvailabilityResponse? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("user_status")
    private var userStatus: String? = null

}
