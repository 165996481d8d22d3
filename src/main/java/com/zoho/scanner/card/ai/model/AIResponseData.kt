/*
 * Holds the card fields taken from the reply's data object, with address given both as a
 * structured AIAddress and as one fullAddress string.
 */
package com.zoho.scanner.card.ai.model

import com.google.gson.annotations.SerializedName

/**
 * Several fields are lists, so one card can yield several emails, titles, websites or phone
 * entries; allKeywords is a single string, unlike the businessCardKeywords list.
 */
data class AIResponseData(
    @SerializedName("address")
    var address: AIAddress? = null,
    @SerializedName("all_keywords")
    var allKeywords: String? = null,
    @SerializedName("business_card_keywords")
    var businessCardKeywords: List<String>? = null,
    @SerializedName("company_name")
    var companyName: List<String>? = null,
    @SerializedName("email_id")
    var emailId: List<String>? = null,
    @SerializedName("full_address")
    var fullAddress: String? = null,
    @SerializedName("job_title")
    var jobTitle: List<String>? = null,
    @SerializedName("person_name")
    var personName: PersonName? = null,
    @SerializedName("phone_number")
    var phoneNumber: List<PhoneNumber>? = null,
    @SerializedName("social_media")
    var socialMedia: List<SocialMedia>? = null,
    @SerializedName("website")
    var website: List<String>? = null
)
