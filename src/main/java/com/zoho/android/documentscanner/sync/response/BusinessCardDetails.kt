/*
 * Contact details taken from a business card, holding a nested Address, PersonName, PhoneNumber
 * list and SocialMedia list. Most fields are lists because one card can carry several companies,
 * emails, job titles, phone numbers or websites, while allKeywords and fullAddress are single
 * strings.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object reaches its non-null nested values, so it throws if any of
 * them, such as a PersonName, is not Serializable.
 */
data class BusinessCardDetails(

    @SerializedName("address") val address: Address? = null,

    @SerializedName("all_keywords") val allKeywords: String? = null,

    @SerializedName("business_card_keywords") val businessCardKeywords: List<String>? = null,

    @SerializedName("company_name") val companyName: List<String>? = null,

    @SerializedName("email_id") val emailId: List<String>? = null,

    @SerializedName("full_address") val fullAddress: String? = null,

    @SerializedName("job_title") val jobTitle: List<String>? = null,

    @SerializedName("person_name") val personName: PersonName? = null,

    @SerializedName("phone_number") val phoneNumber: List<PhoneNumber>? = null,

    @SerializedName("social_media") val socialMedia: List<SocialMedia>? = null,

    @SerializedName("website") val website: List<String>? = null

) : Serializable
