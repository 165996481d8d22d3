package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName
import java.io.Serializable

/**
 * Java serialization needs Address, PersonName, PhoneNumber and SocialMedia to be Serializable
 * too, or it fails.
 */
data class BusinessCardDetails(

    @JsonFieldName("address") val address: Address? = null,

    @JsonFieldName("all_keywords") val allKeywords: String? = null,

    @JsonFieldName("business_card_keywords") val businessCardKeywords: List<String>? = null,

    @JsonFieldName("company_name") val companyName: List<String>? = null,

    @JsonFieldName("email_id") val emailId: List<String>? = null,

    @JsonFieldName("full_address") val fullAddress: String? = null,

    @JsonFieldName("job_title") val jobTitle: List<String>? = null,

    @JsonFieldName("person_name") val personName: PersonName? = null,

    @JsonFieldName("phone_number") val phoneNumber: List<PhoneNumber>? = null,

    @JsonFieldName("social_media") val socialMedia: List<SocialMedia>? = null,

    @JsonFieldName("website") val website: List<String>? = null

) : Serializable
