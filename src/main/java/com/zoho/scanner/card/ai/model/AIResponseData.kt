package com.zoho.scanner.card.ai.model

import json.JsonFieldName

/**
 * Fields that can hold several values are lists, but allKeywords is one String. The fullAddress
 * string sits beside the structured address, and neither is built from the other here.
 */
data class AIResponseData(
    @JsonFieldName("address")
    var address: AIAddress? = null,
    @JsonFieldName("all_keywords")
    var allKeywords: String? = null,
    @JsonFieldName("business_card_keywords")
    var businessCardKeywords: List<String>? = null,
    @JsonFieldName("company_name")
    var companyName: List<String>? = null,
    @JsonFieldName("email_id")
    var emailId: List<String>? = null,
    @JsonFieldName("full_address")
    var fullAddress: String? = null,
    @JsonFieldName("job_title")
    var jobTitle: List<String>? = null,
    @JsonFieldName("person_name")
    var personName: PersonName? = null,
    @JsonFieldName("phone_number")
    var phoneNumber: List<PhoneNumber>? = null,
    @JsonFieldName("social_media")
    var socialMedia: List<SocialMedia>? = null,
    @JsonFieldName("website")
    var website: List<String>? = null
)
