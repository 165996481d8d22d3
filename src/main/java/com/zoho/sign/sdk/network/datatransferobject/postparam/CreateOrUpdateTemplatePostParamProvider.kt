/*
 * Builds the JSON request body for creating or updating a template. getPostParams first checks the
 * expiration days and the reminder period, then hands every argument to
 * constructCreateOrUpdateTemplateParams. That builder turns the recipients, deleted recipients and
 * uploaded documents into nested maps under a single "templates" key and serializes the whole map
 * with the shared Gson instance. Witness-sign and manage recipients also carry a nested list of
 * sub-action maps. Any action id that begins with "Local_" is treated as unknown to the server, so
 * it is sent as null or dropped.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.ZSSDKUtil

internal object CreateOrUpdateTemplatePostParamProvider {
    /**
     * Used only to look up the error message shown when validation in getPostParams fails.
     */
    private val signSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Expects expirationDays to be a non-empty integer string, because it calls toInt on it
     * without checking. Only getPostParams calls this builder, and it checks first for null or
     * empty.
     */
    private fun constructCreateOrUpdateTemplateParams(
        uploadedDocument: List<DomainUploadDocumentModel>,
        templateName: String?,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>,
        deletedActionList: List<RecipientDetails>
    ): String {

        // Action ids starting with "Local_" are not sent as action ids
        val preparedActions = actions.mapNotNull { action ->
            mutableMapOf(
                "role" to if (!action.role.isNullOrEmpty()) action.role else null,
                "action_type" to action.actionType,
                "action_id" to if (!action.actionId.isNullOrEmpty()
                    && getStringOrDefault(action.actionId, "").startsWith("Local_").not())
                    action.actionId else null,
                "ishost" to if (action.actionType.type != ActionType.WITNESSSIGN.type && action.actionType.type != ActionType.MANAGE.type)
                    action.isHost else null,
                "in_person_name" to if (action.isHost) action.recipientName else null,
                "in_person_email" to if (action.isHost) action.recipientEmail else null,
                "private_notes" to if (!action.privateNotes.isNullOrEmpty()) action.privateNotes else null,
                "signing_order" to if (isSequential) action.signingOrder else -1,
                "verification_type" to if (action.verificationType.type != VerificationType.NONE)
                    action.verificationType.type else null,
                "verify_recipient" to (action.verificationType.type != VerificationType.NONE),
                "verification_code" to if (action.verificationType.type == VerificationType.OFFLINE) action.verificationType.offlineCode else null,
                "recipient_countrycode_iso" to action.recipientCountryCodeISO,
                "recipient_countrycode" to action.recipientCountryCode,
                "recipient_phonenumber" to action.recipientPhoneNumber,
                "delivery_mode" to action.deliveryMode,
                "language" to action.language,
                "sub_actions" to if (action.actionType.type == ActionType.WITNESSSIGN.type || action.actionType.type == ActionType.MANAGE.type) {
                    // Sub-actions are built only for WITNESSSIGN and MANAGE actions. If such an
                    // action has a null subActions list, "sub_actions" is sent as null. A
                    // sub-action sends its name and email only when recipientSpecified is true.
                    action.subActions?.mapNotNull { subAction ->
                        mutableMapOf(
                            "role" to subAction.role,
                            "action_type" to subAction.actionType,
                            "action_id" to if (!subAction.actionId.isNullOrEmpty()
                                && getStringOrDefault(subAction.actionId, "").startsWith("Local_").not())
                                subAction.actionId else null,
                            "recipient_name" to if(subAction.recipientSpecified) subAction.recipientName else null,
                            "recipient_email" to if(subAction.recipientSpecified) subAction.recipientEmail else null,
                            "private_notes" to if (!subAction.privateNotes.isNullOrEmpty()) subAction.privateNotes else null,
                            "signing_order" to if (isSequential) subAction.signingOrder else -1,
                            "verification_type" to if (subAction.verificationType.type != VerificationType.NONE)
                                subAction.verificationType.type else null,
                            "verify_recipient" to (subAction.verificationType.type != VerificationType.NONE),
                            "verification_code" to if (subAction.verificationType.type == VerificationType.OFFLINE)
                                subAction.verificationType.offlineCode else null,
                            "recipient_countrycode_iso" to
                                if ((subAction.deliveryMode == DeliveryModeType.EMAIL_SMS ||
                                            subAction.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP) &&
                                    !subAction.recipientPhoneNumber.isNullOrEmpty()) {
                                    // The three phone fields of a sub-action are filled only when
                                    // its delivery mode is EMAIL_SMS or EMAIL_WHATSAPP and it has
                                    // a phone number. For example, EMAIL_SMS with an empty number
                                    // sends null for the ISO code, the country code and the
                                    // number.
                                    subAction.recipientCountryCodeISO
                                } else null,
                            "recipient_countrycode"
                                    to if ((subAction.deliveryMode == DeliveryModeType.EMAIL_SMS ||
                                            subAction.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP) &&
                                    !subAction.recipientPhoneNumber.isNullOrEmpty()) {
                                subAction.recipientCountryCode
                            } else null,
                            "recipient_phonenumber"
                                    to if ((subAction.deliveryMode == DeliveryModeType.EMAIL_SMS ||
                                            subAction.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP) &&
                                    !subAction.recipientPhoneNumber.isNullOrEmpty()) {
                                subAction.recipientPhoneNumber
                            } else null,
                            "language" to subAction.language,
                            "delivery_mode" to subAction.deliveryMode,
                            "recipient_specified" to subAction.recipientSpecified,
                            "is_subaction" to true
                        )
                    }
                } else {
                    // Every other action type sends null for "sub_actions".
                    null
                }
            ).also {
                // These keys are added after the map is built. A non-group recipient gets
                // recipient_name and recipient_email; for a host these take inPersonName and
                // inPersonEmail, while in_person_name and in_person_email above take recipientName
                // and recipientEmail. A signing group sends its group id and flag instead, and no
                // name or email.
                if (!action.isSigningGroup) {
                    it["recipient_name"] = if (action.isHost) action.inPersonName else action.recipientName
                    it["recipient_email"] = if (action.isHost) action.inPersonEmail else action.recipientEmail
                }else{
                    it["signing_group_id"] = action.signingGroup?.signingGroupId
                    it["is_signing_group"] = action.isSigningGroup
                }
            }
        }

        // Keeps only ids the server already knows, meaning non-empty ids that do not start with
        // "Local_". For example, ["Local_1", "42"] becomes ["42"]. If no ids remain, as with
        // ["Local_1"], the value is null rather than an empty list.
        val deletedActions = deletedActionList.filter {
            !it.actionId.isNullOrEmpty() && it.actionId?.startsWith("Local_") == false
        }.let {
            if (it.isEmpty()){
                null
            } else {
                it.map { details ->
                    details.actionId
                }
            }
        }

        // document_order is the position in the list, counting from 0. The first uploaded document
        // gets 0 and the second gets 1.
        val uploadedDocuments = uploadedDocument.mapIndexed { index, uploadedDocumentModel ->
            mutableMapOf(
                "document_id" to uploadedDocumentModel.documentId,
                "document_order" to index
            )
        }


        // A non-numeric expirationDays makes toInt throw NumberFormatException here.
        // reminder_period is sent only when reminders are enabled, and is null otherwise. A
        // folderId of "none" or null means no folder.
        val uploadedDocumentConfig = mutableMapOf<String, Any?>("templates" to mutableMapOf(
            "template_name" to templateName,
            "document_ids" to uploadedDocuments,
            "expiration_days" to expirationDays.toInt(),
            "email_reminders" to isEmailReminderEnabled,
            "reminder_period" to if (isEmailReminderEnabled) reminderPeriod else null,
            "request_type_id" to requestTypeId?.nullIfBlank(),
            "folder_id" to if (folderId == "none" || folderId == null) null else folderId.nullIfBlank(),
            "description" to description?.nullIfBlank(),
            "notes" to notes?.nullIfBlank(),
            "is_sequential" to isSequential,
            "actions" to preparedActions,
            "deleted_actions" to deletedActions
        ))

        return getGson().toJson(uploadedDocumentConfig)
    }

    /**
     * The public entry point. Its requestName becomes "template_name" in the body. The checks
     * below must run before the builder is called, because the builder needs a non-null
     * expirationDays.
     */
    fun getPostParams(
        uploadedDocument: List<DomainUploadDocumentModel>,
        requestName:String? = null,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>,
        deletedActions: List<RecipientDetails>
    ): String{
        // A null or empty expiration value fails with code 22.
        if (expirationDays.isNullOrEmpty()){
            throw ZSSDKFailureException(22, signSDKUtil.getStringResource(R.string.zsign_sdk_field_empty_message))
        }
        // The reminder period must be at least 1 only when email reminders are on. For example, a
        // period of 0 with reminders off passes this check, and the body then sends
        // reminder_period as null. A failure here uses code 23.
        if (reminderPeriod < 1 && isEmailReminderEnabled){
            throw ZSSDKFailureException(23, signSDKUtil.getStringResource(R.string.zsign_sdk_field_empty_message))
        }

        // After the null check above, expirationDays is smart-cast to String, so it can be passed
        // to the builder's non-null parameter.
        return constructCreateOrUpdateTemplateParams(
            uploadedDocument,
            requestName,
            expirationDays,
            reminderPeriod,
            isEmailReminderEnabled,
            requestTypeId,
            folderId,
            description,
            isSequential,
            notes,
            actions,
            deletedActions
        )
    }

}
