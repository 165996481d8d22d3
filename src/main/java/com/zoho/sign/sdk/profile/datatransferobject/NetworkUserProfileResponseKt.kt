/*
 * Converts a profile response into the database profile model by copying seven text fields and
 * dropping signature, initial and stamp. userProfile must be non-null, or the call throws
 * NullPointerException.
 */
@file:JvmName("NetworkUserProfileResponseKt")

package com.zoho.sign.sdk.profile.datatransferobject

import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile

fun NetworkUserProfileResponse.asDatabaseModel(): DatabaseUserProfile{
    return DatabaseUserProfile(
        email = userProfile!!.email,
        firstName = userProfile.firstName,
        lastName = userProfile.lastName,
        jobTitle = userProfile.jobTitle,
        company = userProfile.company,
        dateFormat = userProfile.dateFormat,
        timeZone = userProfile.timeZone
    )
}
