package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getVerificationTypeOrNone
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the JSON body for creating or updating a sign request for other recipients. There are two
 * parallel builders, one for SignSDKRecipientModel actions and one for RecipientDetails actions. In
 * both, document_order is the document's index in the given list (0, 1, 2, ...). Deleted actions
 * without a usable id are dropped, and if none remain, deleted_actions is sent as null rather than
 * an empty list.
 */
object CreateOrUpdateOthersSignRequestPostParamProvider {

    /**
     * Used only to look up the message text for validation failures.
     */
    private val signSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Constructs a JSON string for both creating and updating others sign requests.
     *
     * @param uploadedDocument The list of uploaded documents.
     * @param requestName The name of the request.
     * @param expirationDays The number of days until the request expires.
     * @param reminderPeriod The period for sending reminders.
     * @param isEmailReminderEnabled Indicates if email reminders are enabled.
     * @param requestTypeId The ID of the request type.
     * @param folderId The ID of the folder.
     * @param selectedDate The selected date for the request validity.
     * @param description Description of the request.
     * @param isSequential Indicates if the request is sequential.
     * @param notes Notes for the request.
     * @param actions The list of recipient actions.
     * @param deletedActions The list of deleted actions.
     * @return A JSON string representing the request details.
     */
    private fun constructCreateOrUpdateDocumentParams(
        uploadedDocument: List<DomainUploadedDocument>, requestName: String? = null,
        expirationDays: String, reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): String {

        //Constructing the actions parameters
        val actionsParam = actions.map { action ->
            mutableMapOf<String, Any?>(
                "action_type" to action.actionType,
                "action_id" to if (action.actionId.isNullOrEmpty()) {
                    // An empty action id is sent as null rather than "".
                    null
                } else {
                    action.actionId // Reusing the existing action ID
                },
                "recipient_name" to action.recipientName, // Setting recipient name
                "recipient_email" to action.recipientEmail, // Setting recipient email
                "ishost" to if (action.actionType == ActionType.WITNESSSIGN.type || action.actionType == ActionType.MANAGE.type) {
                    // Witness-sign and manage actions send ishost as null and carry their
                    // recipients in sub_actions instead. The same pair of types is tested again
                    // for sub_actions below.
                    null
                } else action.isHost,
                "in_person_name" to if (action.isHost) action.inPersonName else null, // Setting in-person name for in-person action
                "in_person_email" to if (action.isHost) action.inPersonEmail else null, // Setting in-person email for in-person action
                "private_notes" to if (action.privateNotes.isNullOrEmpty()) {
                    null
                } else {
                    action.privateNotes // Setting private notes when present
                },
                "signing_order" to if(isSequential) action.signingOrder else -1,
                "verification_type" to if (action.verificationType.equals(VerificationType.NONE.type)) {
                    null
                } else {
                    action.verificationType // Setting verification type to null if verification type is NONE
                },
                "verify_recipient" to (action.verificationType.getVerificationTypeOrNone() != VerificationType.NONE.type),
                "verification_code" to if (action.verificationType == VerificationType.OFFLINE.type) {
                    // The verification code is sent only for OFFLINE verification. Any code held
                    // for other types is dropped.
                    action.verificationCode // Setting verification code for offline verification
                } else {
                    null
                },
                "recipient_countrycode_iso" to action.recipientCountryCodeISO, // Setting recipient's country code ISO
                "recipient_countrycode" to action.recipientCountryCode, // Setting recipient's country code
                "recipient_phonenumber" to action.recipientPhoneNumber, // Setting recipient's phone number
                "language" to action.language, // Setting recipient's language preference
                "delivery_mode" to action.deliveryMode,
                "sub_actions" to if (action.actionType == ActionType.WITNESSSIGN.type || action.actionType == ActionType.MANAGE.type) {
                    // A null subActions list sends sub_actions as null, and an empty list sends an
                    // empty array. role is kept only when the parent is a MANAGE action and the
                    // role is non-empty.
                    action.subActions?.map { subAction ->
                        mutableMapOf<String, Any?>(
                            "role" to if(action.actionType == ActionType.MANAGE.type && !subAction.role.isNullOrEmpty()) subAction.role else null,
                            "action_id" to if (subAction.actionId.isNullOrEmpty()) {
                                // Sub-action ids follow the same rule as parent action ids: empty
                                // becomes null.
                                null
                            } else {
                                subAction.actionId // Reusing the existing action ID for the subaction
                            },
                            "recipient_name" to subAction.recipientName,
                            "recipient_email" to subAction.recipientEmail,
                            "signing_order" to if(isSequential) subAction.signingOrder else -1,
                            "recipient_countrycode_iso" to subAction.recipientCountryCodeISO,
                            "recipient_phonenumber" to subAction.recipientPhoneNumber,
                            "action_type" to subAction.actionType,
                            "language" to subAction.language,
                            "delivery_mode" to subAction.deliveryMode,
                            "verification_type" to if (subAction.verificationType.equals(VerificationType.NONE.type)) {
                                null
                            } else {
                                subAction.verificationType // Setting verification type to null if verification type is NONE
                            },
                            "verify_recipient" to (subAction.verificationType.getVerificationTypeOrNone() != VerificationType.NONE.type),
                            "private_notes" to if (subAction.privateNotes.isNullOrEmpty()) {
                                null
                            } else {
                                subAction.privateNotes // Setting private notes for subaction
                            },
                            "is_subaction" to true, // Marking action as a subaction
                            "recipient_specified" to (!subAction.recipientName.isNullOrEmpty() && !subAction.recipientEmail.isNullOrEmpty())
                        )
                    }
                } else {
                    // Other action types never send sub_actions, even when subActions is set.
                    null
                }
            )
        }

        //Constructing the deleted actions ids
        val deletedActionIds =
            deletedActions.filter { !it.actionId.isNullOrEmpty() }.takeIf { it.isNotEmpty() }
                ?.map { it.actionId }

        //Constructing the uploaded document ids
        val documentParams = uploadedDocument.mapIndexed { index, document ->
            mutableMapOf(
                "document_id" to document.documentId,
                "document_order" to index
            )
        }

        //Constructed parameter
        val params = mutableMapOf(
            "requests" to mutableMapOf(
                "request_name" to requestName,
                "document_ids" to documentParams,
                "expiration_days" to expirationDays.toInt(),
                "email_reminders" to isEmailReminderEnabled,
                "reminder_period" to if (isEmailReminderEnabled) {
                    reminderPeriod // Reminder period is sent only when email reminders are enabled
                } else null,
                "request_type_id" to if (requestTypeId != null) {
                    requestTypeId.nullIfBlank()
                } else null,
                "folder_id" to if (folderId != null) {
                    folderId.nullIfBlank()
                } else null,
                "validity" to if (!selectedDate.isNullOrEmpty()) {
                    // A new formatter is made on each call because SimpleDateFormat is not
                    // thread-safe. Day-first parsing uses the default locale and time zone, so
                    // validity is the epoch millis of local midnight on that day.
                    val inputDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // SimpleDateFormat is lenient by default, so an out-of-range day or month
                    // rolls over into the next month or year. Text with no parsable dd/MM/yyyy
                    // prefix throws ParseException out of this builder.
                    val date = inputDateFormat.parse(selectedDate)
                    // parse returns a value or throws, so the safe call only satisfies the
                    // nullable type. An empty or null selectedDate sends -1 instead.
                    date?.time
                } else -1L,
                "description" to if (description != null) {
                    description.nullIfBlank()
                } else null,
                "notes" to if (notes != null) {
                    notes.nullIfBlank()
                } else null,
                "is_sequential" to isSequential,
                "actions" to actionsParam,
                "deleted_actions" to deletedActionIds
            )
        )

        // Converting the params map to JSON string
        return gson.toJson(params)
    }

    /**
     * Constructs a JSON string for both creating and updating requests.
     *
     * @param uploadedDocument The list of uploaded documents.
     * @param requestName The name of the request.
     * @param expirationDays The number of days until the request expires.
     * @param reminderPeriod The period for sending reminders.
     * @param isEmailReminderEnabled Indicates if email reminders are enabled.
     * @param requestTypeId The ID of the request type.
     * @param folderId The ID of the folder.
     * @param selectedDate The selected date for the request validity.
     * @param description Description of the request.
     * @param isSequential Indicates if the request is sequential.
     * @param notes Notes for the request.
     * @param actions The list of recipient actions.
     * @param deletedActionList The list of deleted actions.
     * @return A JSON string representing the request details.
     */
    private fun constructCreateOrUpdateRequestParams(
        uploadedDocument: List<DomainUploadDocumentModel>, requestName: String? = null,
        expirationDays: String, reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>?, deletedActionList: List<RecipientDetails>?
    ): String {

        //Constructing the actions parameter
        val actionsParam = actions?.map { action ->
            val actionMap = mutableMapOf<String, Any?>(
                "action_type" to action.actionType,
                "action_id" to if (action.actionId.isNullOrEmpty() || action.actionId.getStringOrDefault("")
                        .startsWith("Local_")
                ) {
                    // Ids starting with "Local_" are sent as null, the same as empty ids. The
                    // deleted_actions filter below drops the same prefix, so the two checks must
                    // keep the same rule.
                    null // Using null if action ID is empty or a local ID
                } else {
                    action.actionId // Reusing the existing action ID
                },
                "ishost" to if (action.actionType.type == ActionType.WITNESSSIGN.type || action.actionType.type == ActionType.MANAGE.type) {
                    // Same rule as the other builder: witness-sign and manage actions carry no
                    // ishost flag.
                    null
                } else action.isHost,
                "in_person_name" to if (action.isHost) action.recipientName else null, // Setting in-person name for in-person action
                "in_person_email" to if (action.isHost) action.recipientEmail else null, // Setting in-person email for in-person action
                "private_notes" to if (action.privateNotes.isNullOrEmpty()) {
                    null
                } else {
                    action.privateNotes // Setting private notes when present
                },
                "signing_order" to if (isSequential) action.signingOrder else -1,
                "is_signing_group" to action.isSigningGroup,
                "verification_type" to if (action.verificationType.type.equals(VerificationType.NONE)) {
                    // Here the verification type is compared with the VerificationType value
                    // itself, not with its type string as in the other builder.
                    null
                } else {
                    action.verificationType.type // Setting verification type to null if verification type is NONE
                },
                "verify_recipient" to (action.verificationType.type != VerificationType.NONE),
                "verification_code" to if (action.verificationType.type == VerificationType.OFFLINE) {
                    // offlineCode is read only for OFFLINE verification; for all other types
                    // verification_code is null.
                    action.verificationType.offlineCode // Setting verification code for offline verification
                } else {
                    null
                },
                "recipient_countrycode_iso" to if ((action.verificationType.type == VerificationType.SMS || action.verificationType.type == VerificationType.WHATSAPP ||
                            action.deliveryMode == DeliveryModeType.EMAIL_SMS || action.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP)
                ) {
                    // Country code ISO, country code and phone number are sent only for SMS or
                    // WhatsApp verification, or for an EMAIL_SMS or EMAIL_WHATSAPP delivery mode.
                    // Otherwise they are null even when the action holds values. The three
                    // conditions are copies and must change together.
                    action.recipientCountryCodeISO
                } else null,
                "recipient_countrycode" to if ((action.verificationType.type == VerificationType.SMS || action.verificationType.type == VerificationType.WHATSAPP ||
                            action.deliveryMode == DeliveryModeType.EMAIL_SMS || action.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP)
                ) {
                    action.recipientCountryCode // Setting recipient's country code
                } else null,
                "recipient_phonenumber" to if ((action.verificationType.type == VerificationType.SMS || action.verificationType.type == VerificationType.WHATSAPP ||
                            action.deliveryMode == DeliveryModeType.EMAIL_SMS || action.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP)
                ) {
                    action.recipientPhoneNumber // Setting recipient's phone number
                } else null,
                "language" to action.language, // Setting recipient's language preference
                "delivery_mode" to action.deliveryMode,
                "sub_actions" to if (action.actionType.type == ActionType.WITNESSSIGN.type || action.actionType.type == ActionType.MANAGE.type) {
                    // Sub-action name and email are sent only when recipientSpecified is true, and
                    // that flag is passed through as is. The other builder instead derives
                    // recipient_specified from both name and email being non-empty.
                    action.subActions?.map { subAction ->
                        mutableMapOf<String, Any?>(
                            "role" to if(action.actionType.type == ActionType.MANAGE.type && !subAction.role.isNullOrEmpty()) subAction.role else null,
                            "action_type" to subAction.actionType,
                            "action_id" to if (subAction.actionId.isNullOrEmpty() || subAction.actionId.getStringOrDefault("")
                                    .startsWith("Local_")
                            ) {
                                // Sub-action ids with the "Local_" prefix are nulled the same way
                                // as parent ids.
                                null // Using null if action ID is empty or a local ID
                            } else {
                                subAction.actionId // Reusing the existing action ID for the subaction
                            },
                            "recipient_name" to if (subAction.recipientSpecified) subAction.recipientName else null,
                            "recipient_email" to if (subAction.recipientSpecified) subAction.recipientEmail else null,
                            "private_notes" to if (subAction.privateNotes.isNullOrEmpty()) {
                                null
                            } else {
                                subAction.privateNotes // Setting private notes for subaction
                            },
                            "signing_order" to if (isSequential) subAction.signingOrder else -1,
                            "verification_type" to if (subAction.verificationType.type.equals(VerificationType.NONE)) {
                                null
                            } else {
                                subAction.verificationType.type // Setting verification type to null if verification type is NONE
                            },
                            "verify_recipient" to (subAction.verificationType.type != VerificationType.NONE),
                            "verification_code" to if (subAction.verificationType.type == VerificationType.OFFLINE) {
                                subAction.verificationType.offlineCode // Setting verification code for offline verification
                            } else {
                                null
                            },
                            "recipient_countrycode_iso" to if ((subAction.verificationType.type == VerificationType.SMS || subAction.verificationType.type == VerificationType.WHATSAPP ||
                                        subAction.deliveryMode == DeliveryModeType.EMAIL_SMS || subAction.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP) && !subAction.recipientPhoneNumber.isNullOrEmpty()
                            ) {
                                // Unlike the parent action, a sub-action also needs a non-empty
                                // phone number before any of its three phone fields is sent.
                                subAction.recipientCountryCodeISO
                            } else null,
                            "recipient_countrycode" to if ((subAction.verificationType.type == VerificationType.SMS || subAction.verificationType.type == VerificationType.WHATSAPP ||
                                        subAction.deliveryMode == DeliveryModeType.EMAIL_SMS || subAction.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP) && !subAction.recipientPhoneNumber.isNullOrEmpty()
                            ) {
                                subAction.recipientCountryCode
                            } else null,
                            "recipient_phonenumber" to if ((subAction.verificationType.type == VerificationType.SMS || subAction.verificationType.type == VerificationType.WHATSAPP ||
                                        subAction.deliveryMode == DeliveryModeType.EMAIL_SMS || subAction.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP) && !subAction.recipientPhoneNumber.isNullOrEmpty()
                            ) {
                                subAction.recipientPhoneNumber
                            } else null,
                            "language" to subAction.language,
                            "delivery_mode" to subAction.deliveryMode,
                            "recipient_specified" to subAction.recipientSpecified,
                            "is_subaction" to true, // Marking action as a subaction
                        )
                    }
                } else {
                    null
                }
            )

            // Signing-group actions get signing_group_id and no recipient_name or recipient_email;
            // individual actions get the reverse. These keys are added after the map is built so
            // that each action carries only one of the two sets.
            if (!action.isSigningGroup) {
                // In this path a host action's recipient_name and recipient_email come from
                // inPersonName and inPersonEmail, while in_person_name and in_person_email above
                // take recipientName and recipientEmail; the other builder reads each field from
                // its own property.
                actionMap["recipient_name"] = if (action.isHost) action.inPersonName else action.recipientName
                actionMap["recipient_email"] = if (action.isHost) action.inPersonEmail else action.recipientEmail
            } else {
                // A signing-group action whose signingGroup is null is still sent, with
                // signing_group_id null.
                actionMap["signing_group_id"] = action.signingGroup?.signingGroupId
            }

            // The finished map is returned as this action's entry in actions. A null actions list
            // sends actions as null.
            actionMap
        }

        //Constructing the deleted actions ids
        val deletedActionIds =
            deletedActionList?.filter { !it.actionId.isNullOrEmpty() && !it.actionId!!.startsWith("Local_") }
                ?.takeIf { it.isNotEmpty() }
                ?.map { it.actionId }

        //Constructing the uploaded document ids
        val documentParams = uploadedDocument.mapIndexed { index, document ->
            mutableMapOf(
                "document_id" to document.documentId,
                "document_order" to index
            )
        }

        //Constructed parameter
        val params = mutableMapOf(
            "requests" to mutableMapOf(
                "request_name" to requestName,
                "document_ids" to documentParams,
                "expiration_days" to expirationDays.toInt(),
                "email_reminders" to isEmailReminderEnabled,
                "reminder_period" to if (isEmailReminderEnabled) {
                    reminderPeriod // Reminder period is sent only when email reminders are enabled
                } else null,
                "request_type_id" to if (requestTypeId != null) {
                    requestTypeId.nullIfBlank()
                } else null,
                "folder_id" to if (folderId == "none" || folderId == null) {
                    // The literal folderId "none" is treated like null here. The other builder has
                    // no such check and would send "none" as the folder id.
                    null
                } else folderId.nullIfBlank(),
                "validity" to if (!selectedDate.isNullOrEmpty()) {
                    val inputDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    val date = inputDateFormat.parse(selectedDate)
                    date?.time
                } else -1L,
                "description" to if (description != null) {
                    description.nullIfBlank()
                } else null,
                "notes" to if (notes != null) {
                    notes.nullIfBlank()
                } else null,
                "is_sequential" to isSequential,
                "actions" to actionsParam,
                "deleted_actions" to deletedActionIds
            )
        )

        // Converting the params map to JSON string
        return gson.toJson(params)
    }

    /**
     * Generates a JSON string representing the API request body for creating or updating a request.
     *
     * @param uploadedDocument The list of uploaded documents.
     * @param requestName The name of the request.
     * @param expirationDays The number of days until the request expires.
     * @param reminderPeriod The period for sending reminders.
     * @param isEmailReminderEnabled Indicates if email reminders are enabled.
     * @param requestTypeId The ID of the request type.
     * @param folderId The ID of the folder.
     * @param selectedDate The selected date for the request validity.
     * @param description Description of the request.
     * @param isSequential Indicates if the request is sequential.
     * @param notes Notes for the request.
     * @param actions The list of recipient actions.
     * @param deletedActions The list of deleted actions.
     * @return A JSON string representing the request details.
     * @throws ZSSDKFailureException if the expiration days are not specified or if reminder period is missing when email reminders are enabled.
     */
    fun getPostParams(
        uploadedDocument: List<DomainUploadedDocument>, requestName: String? = null,
        expirationDays: String?, reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): String {
        // Check if expiration days are specified
        if (expirationDays.isNullOrEmpty()) {
            // Only null or empty is rejected, with code 22. A non-numeric value such as "7d"
            // passes this check and later throws NumberFormatException at expirationDays.toInt().
            throw ZSSDKFailureException(
                22,
                signSDKUtil.getStringResource(AppResources.string.zsign_sdk_field_empty_message)
            )
        }
        // Check if reminder period is specified when email reminders are enabled
        if (reminderPeriod == -1 && isEmailReminderEnabled) {
            // -1 is the unset marker for the reminder period, so only -1 is rejected, with code
            // 23; 0 or other negative values pass. When reminders are disabled the period is not
            // checked, and it is sent as null.
            throw ZSSDKFailureException(
                23,
                signSDKUtil.getStringResource(AppResources.string.zsign_sdk_field_empty_message)
            )
        }
        // The empty check above smart-casts expirationDays to a non-null String for this call.
        return constructCreateOrUpdateDocumentParams(
            uploadedDocument = uploadedDocument,
            requestName = requestName,
            expirationDays = expirationDays,
            reminderPeriod = reminderPeriod,
            isEmailReminderEnabled = isEmailReminderEnabled,
            requestTypeId = requestTypeId,
            folderId = folderId,
            selectedDate = selectedDate,
            description = description,
            isSequential = isSequential,
            notes = notes,
            actions = actions,
            deletedActions = deletedActions
        )
    }

    /**
     * Generates a JSON string representing the API request body for creating or updating a request
     * from recipient details.
     *
     * @param uploadedDocument The list of uploaded documents.
     * @param requestName The name of the request.
     * @param expirationDays The number of days until the request expires.
     * @param reminderPeriod The period for sending reminders.
     * @param isEmailReminderEnabled Indicates if email reminders are enabled.
     * @param requestTypeId The ID of the request type.
     * @param folderId The ID of the folder.
     * @param selectedDate The selected date for the request validity.
     * @param description Description of the request.
     * @param isSequential Indicates if the request is sequential.
     * @param notes Notes for the request.
     * @param actions The list of recipient actions.
     * @param deletedActions The list of deleted actions.
     * @return A JSON string representing the request details.
     * @throws ZSSDKFailureException if the expiration days are not specified or if the reminder period is below 1 when email reminders are enabled.
     */
    fun getPostQueryParams(
        uploadedDocument: List<DomainUploadDocumentModel>, requestName: String? = null,
        expirationDays: String?, reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?, description: String?,
        isSequential: Boolean, notes: String?, actions: List<RecipientDetails>?,
        deletedActions: List<RecipientDetails>?
    ): String {
        // Check if expiration days are specified
        if (expirationDays.isNullOrEmpty()) {
            throw ZSSDKFailureException(
                22,
                signSDKUtil.getStringResource(AppResources.string.zsign_sdk_field_empty_message)
            )
        }
        // Check if reminder period is specified when email reminders are enabled
        if (reminderPeriod < 1 && isEmailReminderEnabled) {
            // Stricter than getPostParams: any reminder period below 1, including 0, is rejected
            // while reminders are enabled.
            throw ZSSDKFailureException(
                23,
                signSDKUtil.getStringResource(AppResources.string.zsign_sdk_field_empty_message)
            )
        }
        // expirationDays is non-null here because of the empty check above.
        return constructCreateOrUpdateRequestParams(
            uploadedDocument = uploadedDocument,
            requestName = requestName,
            expirationDays = expirationDays,
            reminderPeriod = reminderPeriod,
            isEmailReminderEnabled = isEmailReminderEnabled,
            requestTypeId = requestTypeId,
            folderId = folderId,
            selectedDate = selectedDate,
            description = description,
            isSequential = isSequential,
            notes = notes,
            actions = actions,
            deletedActionList = deletedActions
        )
    }
}
