/*
 * Holds a request's default settings as a Gson-mapped data object. Each constructor parameter
 * becomes a backing field with @Expose and a snake_case @SerializedName, so Gson reads and writes
 * it under that JSON key. Because every parameter has a default, Kotlin also emits a no-argument
 * constructor that Gson can use, so keys missing from the JSON keep the values given here, for
 * example sendMailFrom stays 2. Only allowCustomReason is a var; the other fields are fixed once
 * built, and copy() is the way to change them.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkRequestDefault(

	@field:Expose
	@field:SerializedName("send_mail_from")
	val sendMailFrom: Int = 2,

	@field:Expose
	@field:SerializedName("authentication_offline")
	val authenticationOffline: Boolean = false,

	@field:Expose
	@field:SerializedName("send_completed_document_to")
	val sendCompletedDocumentTo: Int = 0,

	@field:Expose
	@field:SerializedName("authentication_mandatory")
	val authenticationMandatory: Boolean = false,

	@field:Expose
	@field:SerializedName("embed_document_id")
	val embedDocumentId: Boolean = false,

	@field:Expose
	@field:SerializedName("expiration_days")
	val expirationDays: Int = 0,

	@field:Expose
	@field:SerializedName("authentication_email")
	val authenticationEmail: Boolean = false,

	@field:Expose
	@field:SerializedName("is_sequential")
	val isSequential: Boolean = false,

	@field:Expose
	@field:SerializedName("send_completed_document_as")
	val sendCompletedDocumentAs: Int = 0,

	@field:Expose
	@field:SerializedName("embed_document_id_page_config")
	val embedDocumentIdPageConfig: Int = 0,

	@field:Expose
	@field:SerializedName("authentication_sms")
	val authenticationSms: Boolean = false,

	@field:Expose
	@field:SerializedName("embed_document_id_position_config")
	val embedDocumentIdPositionConfig: Int = 0,

	@field:Expose
	@field:SerializedName("add_in_blockchain")
	val addInBlockChain: Boolean = false,

	@field:Expose
	@field:SerializedName("send_completion_certificate_to")
	val sendCompletionCertificateTo: Int = 0,

    @field:Expose
    @field:SerializedName("allowed_delivery_types")
    val allowedDeliveryTypes: NetworkAllowedDeliveryTypes? = null,

    @field:Expose
    @field:SerializedName("allow_reason_visible_sign")
    val allowVisibleSignReason: Boolean = false,

    @field:Expose
    @field:SerializedName("allow_custom_signer_reason_visible_sign")
    var allowCustomReason: Boolean = false,

    @field:Expose
    @field:SerializedName("visible_sign")
    val visibleSignEnabled: Boolean = false,

    @field:Expose
    @field:SerializedName("allow_predefined_reason_visible_sign")
    val allowPredefinedReason: Boolean = false,

    @field:Expose
    @field:SerializedName("predefined_reasons_visible_sign")
    val predefinedReasons: List<String>? = emptyList()
)
