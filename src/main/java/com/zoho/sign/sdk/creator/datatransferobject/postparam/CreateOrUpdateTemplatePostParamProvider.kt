/*
 * Builds the JSON request body used to create or update a template. getPostParams first checks the
 * expiration days and the reminder settings and throws SignSDKException with code 22 or 23 when
 * they are missing. It then passes everything to constructCreateOrUpdateTemplateParams. That
 * method turns recipients, deleted recipients and documents into maps, nests them under a
 * "templates" key and serializes the result with getGson. The only shared state is the SignSDKUtil
 * instance, which is used to look up the error message text.
 */
package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.util.SignSDKUtil

internal object CreateOrUpdateTemplatePostParamProvider {
    /**
     * Used here only to fetch the localized message for the exceptions thrown by getPostParams.
     */
    private val signSDKUtil = SignSDKUtil.getInstance()
    @Throws(SignSDKException::class)
    @JvmSynthetic
    fun getPostParams(
            uploadedDocument : List<DomainUploadedDocument>,
            requestName : String?= null ,
            expirationDays: String?,
            reminderPeriod: Int,
            isEmailReminderEnabled: Boolean,
            requestTypeId: String?,
            description: String?,
            isSequential: Boolean,
            notes: String?,
            actions: List<SignSDKRecipientModel>,
            deletedActions: List<SignSDKRecipientModel>
    ): String {
        // Only null or "" are rejected here. A non-numeric value such as "abc" passes this check
        // and then throws NumberFormatException later, when it is parsed with toInt.
        if (expirationDays.isNullOrEmpty()){
           throw  SignSDKException(22, signSDKUtil.getString(R.string.zsign_sdk_field_empty_message))
        }
           // A reminderPeriod of -1 is treated as unset, and that is an error only while reminders
           // are enabled. With reminders off, -1 is accepted and reminder_period is sent as null.
           if (reminderPeriod==-1 && isEmailReminderEnabled) {
               throw SignSDKException(23,signSDKUtil.getString(R.string.zsign_sdk_field_empty_message))
            }
        // After the check above, expirationDays is smart-cast to a non-null String, which the
        // private builder requires.
        return constructCreateOrUpdateTemplateParams(uploadedDocument,requestName,expirationDays,
            reminderPeriod, isEmailReminderEnabled, requestTypeId, description, isSequential, notes, actions, deletedActions)
    }

    private fun constructCreateOrUpdateTemplateParams(
        uploadedDocument : List<DomainUploadedDocument>,
        templateName : String?,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActionList: List<SignSDKRecipientModel>
    ): String {
        // When the template is not sequential, every recipient's signing order is sent as -1. A
        // verification type of "NONE" is sent as null with verify_recipient false. The code is
        // sent only for OFFLINE, and the phone fields only for SMS verification or EMAIL_SMS delivery.
        val actionsList = actions.mapIndexed { _, it ->
            mutableMapOf(
                "role" to it.role,
                "action_type" to it.actionType,
                "action_id" to if (it.actionId.isNullOrEmpty()) null else it.actionId,
                "recipient_name" to it.recipientName,
                "recipient_email" to if (it.recipientEmail.isNullOrEmpty()) null else it.recipientEmail,
                "ishost" to it.isHost,
                "in_person_name" to if (it.isHost) it.inPersonName else null,
                "in_person_email" to if (it.isHost) it.inPersonEmail else null,
                "private_notes" to if (it.privateNotes.isNullOrEmpty()) null else it.privateNotes,
                "signing_order" to if (isSequential) it.signingOrder else -1,
                "verification_type" to it.verificationType.takeIf { it != "NONE" },
                "verify_recipient" to (it.verificationType != "NONE"),
                "verification_code" to if (it.verificationType == "OFFLINE") it.verificationCode else null,
                "recipient_countrycode_iso" to if (it.verificationType == "SMS" || it.deliveryMode == "EMAIL_SMS") it.recipientCountryCodeISO else null ,
                "recipient_countrycode" to if (it.verificationType == "SMS" || it.deliveryMode == "EMAIL_SMS")  it.recipientCountryCode else null,
                "recipient_phonenumber" to if (it.verificationType == "SMS" || it.deliveryMode == "EMAIL_SMS")  it.recipientPhoneNumber else null,
                "language" to it.language
            )
        }
        // Recipients with a null actionId are dropped. If none remain, the field becomes null
        // instead of an empty list. For example, deleted ids ["a", null] give ["a"], and [null]
        // gives null.
        val deletedActions = deletedActionList.filter { it.actionId!=null }.let {
            if (it.isEmpty()) null else it.map { it.actionId }
        }
        // document_order is the position in the given list, counted from 0, so three documents get
        // orders 0, 1 and 2.
        val documentIds = uploadedDocument.mapIndexed{index, it ->
            mutableMapOf<String, Any?>(
                "document_id" to it.documentId,
                "document_order" to index
            )
        }

        // reminder_period is included only when email reminders are on. The three optional text
        // fields go through getEmptyToNull when they are non-null.
        val templateMap = mutableMapOf<String, Any?>(
            "template_name" to templateName,
            "document_ids" to documentIds,
            "expiration_days" to expirationDays.toInt(),
            "email_reminders" to isEmailReminderEnabled,
            "reminder_period" to if(isEmailReminderEnabled) reminderPeriod else null,
            "request_type_id" to requestTypeId?.getEmptyToNull(),
            "description" to description?.getEmptyToNull(),
            "notes" to notes?.getEmptyToNull(),
            "is_sequential" to isSequential,
            "actions" to actionsList,
            "deleted_actions" to deletedActions
        )
        // Whether the null values end up in the JSON depends on how the Gson from getGson is
        // configured.
        return getGson().toJson(mutableMapOf("templates" to templateMap))
    }
}
