package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getVerificationType
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.util.SignSDKUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the JSON body for creating or updating a sign request sent to other recipients.
 * Everything is nested under "requests".
 */
internal object CreateOrUpdateOthersSignRequestPostParamProvider {

    private val signSDKUtil = SignSDKUtil.getInstance()

    /**
     * Validates before building. An empty expiration throws code 22. A missing reminder period
     * with reminders on throws code 23. An unparseable selectedDate throws ParseException.
     */
    @Suppress("LongParameterList")
    @Throws(SignSDKException::class, ParseException::class)
    fun getPostParams(
        uploadedDocument: List<DomainUploadedDocument>,
        requestName: String? = null,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>,
    ): String {

        if (expirationDays.isNullOrEmpty()) {
            throw SignSDKException(
                errorCode = 22,
                errorMessage = signSDKUtil.getString(R.string.zsign_sdk_field_empty_message)
            )
        }

        // -1 marks an unset reminder period. It is an error only when email reminders are enabled.
        if (reminderPeriod == -1 && isEmailReminderEnabled) {
            throw SignSDKException(
                errorCode = 23,
                errorMessage = signSDKUtil.getString(R.string.zsign_sdk_field_empty_message)
            )
        }

        return constructCreateOrUpdateDocumentParams(
            uploadedDocument,
            requestName,
            expirationDays,
            reminderPeriod,
            isEmailReminderEnabled,
            requestTypeId,
            folderId,
            selectedDate,
            description,
            isSequential,
            notes,
            actions,
            deletedActions,
        )
    }

    @Suppress("LongMethod", "LongParameterList")
    @Throws(ParseException::class)
    private fun constructCreateOrUpdateDocumentParams(
        uploadedDocument: List<DomainUploadedDocument>,
        requestName: String? = null,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActionList: List<SignSDKRecipientModel>,
    ): String {

        // One map per recipient. In-person name and email are sent only for the host.
        // signing_order becomes -1 unless the request is sequential. Country code and phone are
        // sent only for SMS verification or EMAIL_SMS delivery. An empty actionId or privateNotes
        // is sent as null.
        val actions = actions.map {
            mutableMapOf(
                "action_type" to it.actionType,
                "action_id" to if (it.actionId.isNullOrEmpty()) null else it.actionId,
                "recipient_name" to it.recipientName,
                "recipient_email" to it.recipientEmail,
                "ishost" to it.isHost,
                "in_person_name" to if (it.isHost) it.inPersonName else null,
                "in_person_email" to if (it.isHost) it.inPersonEmail else null,
                "private_notes" to if (it.privateNotes.isNullOrEmpty()) null else it.privateNotes,
                "signing_order" to if (isSequential) it.signingOrder else -1,
                "verification_type" to if (it.verificationType.equals("NONE")) null else it.verificationType,
                "verify_recipient" to (getVerificationType(it.verificationType) != "NONE"),
                "verification_code" to if (it.verificationType == "OFFLINE") it.verificationCode else null,
                "recipient_countrycode_iso" to if (it.verificationType != "SMS" && it.deliveryMode != "EMAIL_SMS") null else it.recipientCountryCodeISO,
                "recipient_countrycode" to if (it.verificationType != "SMS" && it.deliveryMode != "EMAIL_SMS") null else it.recipientCountryCode,
                "recipient_phonenumber" to if (it.verificationType != "SMS" && it.deliveryMode != "EMAIL_SMS") null else it.recipientPhoneNumber,
                "language" to it.language,
                "delivery_mode" to it.deliveryMode
            )
        }

        // Only recipients that already have an actionId are listed for deletion. With none, the
        // field is null rather than an empty list.
        val deletedActions = deletedActionList.filter { it.actionId != null }.let {
            if (it.isEmpty()) null else it.map { it.actionId }
        }

        // document_order follows list position, so the third document gets 2.
        val documentIds = uploadedDocument.mapIndexed { index, doc ->
            mutableMapOf(
                "document_id" to doc.documentId,
                "document_order" to index
            )
        }

        // validity is parsed as dd/MM/yyyy in the default locale and time zone. The result is
        // epoch milliseconds at local midnight.
        val pattern = "dd/MM/yyyy"
        val format = SimpleDateFormat(pattern, Locale.getDefault())

        // expirationDays is non-null because getPostParams checks it first. Non-numeric text
        // throws NumberFormatException. With no selected date, validity is -1. reminder_period is
        // null when reminders are off.
        val requestBody = mutableMapOf(
            "request_name" to requestName,
            "document_ids" to documentIds,
            "expiration_days" to expirationDays!!.toInt(),
            "email_reminders" to isEmailReminderEnabled,
            "reminder_period" to if (isEmailReminderEnabled) reminderPeriod else null,
            "request_type_id" to if (requestTypeId == null) null else requestTypeId.getEmptyToNull(),
            "folder_id" to if (folderId == null) null else folderId.getEmptyToNull(),
            "validity" to if (selectedDate.isNullOrEmpty()) -1L else format.parse(selectedDate)?.time,
            "description" to if (description == null) null else description.getEmptyToNull(),
            "notes" to if (notes == null) null else notes.getEmptyToNull(),
            "is_sequential" to isSequential,
            "actions" to actions,
            "deleted_actions" to deletedActions
        )

        val requestWrapper = mutableMapOf("requests" to requestBody)

        return getGson().toJson(requestWrapper)
    }
}
