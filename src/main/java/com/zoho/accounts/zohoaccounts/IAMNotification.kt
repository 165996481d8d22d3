/*
 * Holds a push notification payload whose fields are bound to snake_case JSON keys by Gson's
 * SerializedName annotations. Only five fields have getters: zuid, session token, push message,
 * push type and random numbers. equals, hashCode and toString all cover the same fifteen fields,
 * so two instances are equal only when every field matches. This keeps equal notifications hashing
 * alike in sets and map keys.
 */
package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

class IAMNotification {
    @SerializedName("session_token")
    private var sessionToken: String? = null

    @SerializedName("push_msg")
    private var pushMessage: String? = null

    @SerializedName("watch_title")
    private var title: String? = null

    @SerializedName("decline_msg")
    private var declineMsg: String? = null

    @SerializedName("random_numbers")
    private var randomNumbers: String? = null

    @SerializedName("push_type")
    private var pushType: String? = null

    @SerializedName("category")
    private var category: String? = null

    @SerializedName("device")
    private var device: String? = null

    @SerializedName("browser")
    private var browser: String? = null

    @SerializedName("time")
    private var time: Long? = null

    @SerializedName("country")
    private var country: String? = null

    @SerializedName("city")
    private var city: String? = null

    @SerializedName("ip")
    private var ip: String? = null

    /**
     * This is the only non-nullable field and defaults to 0. It therefore enters hashCode directly
     * instead of through a null check.
     */
    @SerializedName("unique_id")
    private var uniqueId = 0

    @SerializedName("zuid")
    private var zuid: String? = null
   public fun getZuid(): String? {
        return zuid
    }

    fun getSessionToken(): String? {
        return sessionToken
    }

    fun getPushMessage(): String? {
        return pushMessage
    }

    fun getPushType(): String? {
        return pushType
    }

    fun getRandomNumbers(): String? {
        return randomNumbers
    }


    /**
     * The is-check also rejects null and smart-casts other. Nullable fields, including the Long
     * time, are compared by value with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IAMNotification) return false


        val that = other

        if (sessionToken != that.sessionToken) return false
        if (pushMessage != that.pushMessage)
            return false
        if (title != that.title) return false
        if (declineMsg != that.declineMsg) return false
        if (randomNumbers != that.randomNumbers) return false
        if (pushType != that.pushType) return false
        if (category != that.category) return false
        if (device != that.device) return false
        if (browser != that.browser) return false
        if (time != that.time) return false
        if (country != that.country) return false
        if (city != that.city) return false
        if (ip != that.ip) return false
        if (uniqueId != that.uniqueId) return false
        return zuid == that.zuid
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0. For
     * example, with only uniqueId set to 1, the first thirteen steps stay 0, uniqueId gives 1, and
     * a null zuid gives 31*1+0 = 31. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = if (sessionToken != null) sessionToken.hashCode() else 0
        result = 31 * result + (if (pushMessage != null) pushMessage.hashCode() else 0)
        result = 31 * result + (if (title != null) title.hashCode() else 0)
        result = 31 * result + (if (declineMsg != null) declineMsg.hashCode() else 0)
        result = 31 * result + (if (randomNumbers != null) randomNumbers.hashCode() else 0)
        result = 31 * result + (if (pushType != null) pushType.hashCode() else 0)
        result = 31 * result + (if (category != null) category.hashCode() else 0)
        result = 31 * result + (if (device != null) device.hashCode() else 0)
        result = 31 * result + (if (browser != null) browser.hashCode() else 0)
        result = 31 * result + (if (time != null) time.hashCode() else 0)
        result = 31 * result + (if (country != null) country.hashCode() else 0)
        result = 31 * result + (if (city != null) city.hashCode() else 0)
        result = 31 * result + (if (ip != null) ip.hashCode() else 0)
        result = 31 * result + uniqueId
        result = 31 * result + (zuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IAMNotification(sessionToken=$sessionToken, pushMessage=$pushMessage, title=$title, declineMsg=$declineMsg, randomNumbers=$randomNumbers, pushType=$pushType, category=$category, device=$device, browser=$browser, time=$time, country=$country, city=$city, ip=$ip, uniqueId=$uniqueId, zuid=$zuid)"
    }
}
