/*
 * Holds the auth token for one mapped device id, with its fetch time and an anonymous flag.
 * Equality and hashing use only the four constructor values.
 */
package com.zoho.apptics.core.jwt

class AppticsJwtInfo(
    val mappedDeviceId: String,
    var authToken: String,
    var isAnonymous: Boolean,
    var fetchedTimeInMillis: Long
) {
    /**
     * These mutable extras are left out of equals, hashCode and toString, so two instances that
     * differ only here compare equal.
     */
    var mappedUserIds = ArrayList<String>()
    var mappedIdForRefresh = ""
    var anonymousIdTime = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppticsJwtInfo) return false

        if (mappedDeviceId != other.mappedDeviceId) return false
        if (authToken != other.authToken) return false
        if (fetchedTimeInMillis != other.fetchedTimeInMillis) return false
        return isAnonymous == other.isAnonymous
    }

    /**
     * Hashes the same four fields that equals compares, combining them with the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = mappedDeviceId.hashCode()
        result = 31 * result + authToken.hashCode()
        result = 31 * result + fetchedTimeInMillis.hashCode()
        // The flag contributes 1 or 0 to the hash.
        result = 31 * result + if (isAnonymous) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AppticsJwtInfo(mappedDeviceId=$mappedDeviceId, authToken=$authToken, fetchedTimeInMillis=$fetchedTimeInMillis, isAnonymous=$isAnonymous)"
    }
}
