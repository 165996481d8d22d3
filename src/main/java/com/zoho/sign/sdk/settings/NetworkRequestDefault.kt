package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Network model for request defaults.
 *
 * @property sendMailFrom Source for email sending configuration.
 * @property authenticationOffline Whether offline authentication is enabled.
 * @property sendCompletedDocumentTo Recipients for completed documents.
 * @property authenticationMandatory Whether authentication is mandatory.
 * @property embedDocumentId Whether to embed document ID.
 * @property expirationDays Expiration period in days.
 * @property authenticationEmail Whether email authentication is enabled.
 * @property isSequential Whether signing order is sequential.
 * @property sendCompletedDocumentAs Format for completed documents.
 * @property embedDocumentIdPageConfig Page configuration for document ID embedding.
 * @property authenticationSms Whether SMS authentication is enabled.
 * @property embedDocumentIdPositionConfig Position configuration for document ID embedding.
 * @property addInBlockChain Whether the document is added to the blockchain.
 * @property sendCompletionCertificateTo Recipients for completion certificates.
 * @property allowedDeliveryTypes Allowed signer delivery types.
 */
data class NetworkRequestDefault(
    @Expose
    @SerializedName("send_mail_from")
    val sendMailFrom: Int = 2,

    @Expose
    @SerializedName("authentication_offline")
    val authenticationOffline: Boolean = false,

    @Expose
    @SerializedName("send_completed_document_to")
    val sendCompletedDocumentTo: Int = 0,

    @Expose
    @SerializedName("authentication_mandatory")
    val authenticationMandatory: Boolean = false,

    @Expose
    @SerializedName("embed_document_id")
    val embedDocumentId: Boolean = false,

    @Expose
    @SerializedName("expiration_days")
    val expirationDays: Int = 0,

    @Expose
    @SerializedName("authentication_email")
    val authenticationEmail: Boolean = false,

    @Expose
    @SerializedName("is_sequential")
    val isSequential: Boolean = false,

    @Expose
    @SerializedName("send_completed_document_as")
    val sendCompletedDocumentAs: Int = 0,

    @Expose
    @SerializedName("embed_document_id_page_config")
    val embedDocumentIdPageConfig: Int = 0,

    @Expose
    @SerializedName("authentication_sms")
    val authenticationSms: Boolean = false,

    @Expose
    @SerializedName("embed_document_id_position_config")
    val embedDocumentIdPositionConfig: Int = 0,

    @Expose
    @SerializedName("add_in_blockchain")
    val addInBlockChain: Boolean = false,

    @Expose
    @SerializedName("send_completion_certificate_to")
    val sendCompletionCertificateTo: Int = 0,

    @Expose
    @SerializedName("allowed_delivery_types")
    val allowedDeliveryTypes: NetworkAllowedDeliveryTypes? = null,
)
