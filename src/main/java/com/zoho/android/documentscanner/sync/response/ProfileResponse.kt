package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * The private fields have no accessors here, so nothing outside this class can read them.
 */
class ProfileResponse : BaseResponse() {

    /**
     * Every field is nullable, so an absent value stays null rather than getting a default.
     */
    @c_2("user_preference")
    var userPreference: UserPrefResponse? = null

    @c_2("zsoid")
    var zsoid: String? = null

    @c_2("zuid")
    var zuid: String? = null

    @c_2("created_time")
    private var created_time: Long? = null

    @c_2("feature_availability")
    private var featureAvailability: FeatureAvailabilityResponse? = null

    @c_2("name")
    private var name: String? = null

    @c_2("user_status")
    private var user_status: String? = null

}
