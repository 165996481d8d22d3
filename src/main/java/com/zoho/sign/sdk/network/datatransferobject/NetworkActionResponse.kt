/*
 * Holds the Gson shape of one action in a signing request and turns it into the app's domain
 * model. Gson fills NetworkActionResponse from the JSON key "actions", and NetworkAction carries
 * the recipient, status, verification and field details. The asDomainModel extension then copies
 * that tree into DomainAction, DomainField and DomainSubAction objects. Two parallel blocks map
 * the fields, one for the top-level action and one for each sub-action, and both build DomainField
 * the same way, so a change to field mapping must be made in both. The mapping only reads its
 * input, keeps no state and needs no particular order of calls.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.NetworkResumeSigning
import com.zoho.sign.sdk.editor.util.ConditionOperatorType
import com.zoho.sign.sdk.editor.util.VisibilityAction
import com.zoho.sign.sdk.editor.util.VisibilityConditionType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainCondition
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainSubAction
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria
import com.zoho.sign.sdk.network.domainmodel.toDomain

@Keep

data class NetworkActionResponse(
    @SerializedName("actions")
    val action: NetworkAction? = null
)
: NetworkSignSDKApiResponse() {
    /**
     * One recipient action as the server sends it. Every constructor parameter has a default, so
     * Kotlin also emits a no-argument constructor, and Gson can use it; keys absent from the JSON
     * then keep these defaults of false, 0, null or an empty list. A key that is present with an
     * explicit JSON null is still written reflectively, so even the non-null fields list may hold
     * null at runtime. The fields and subActions lists are what asDomainModel walks to build
     * DomainField and DomainSubAction.
     */
    @Keep
    data class NetworkAction(

        /**
         * Specifies whether the recipient identity verification is enabled for the document request.
         */
        @SerializedName("verify_recipient")
        val verifyRecipient: Boolean = false,

        /**
         * Specifies the type of action applicable for the document.
         */
        @SerializedName("action_type")
        val actionType: String? = null,

        /**
         * Specifies the action E-mail address of the recipient.
         */
        @SerializedName("recipient_email")
        val recipientEmail: String? = null,

        /**
         * Specifies the status of action requested for the document.
         */
        @SerializedName("request_status")
        val requestStatus: String? = null,

        /**
         * Specifies if the purpose of action is to send a copy of the completed document to a given E-mail address when the document request is completed/signed.
         */
        @SerializedName("send_completed_document")
        val sendCompletedDocument: Boolean = false,

        /**
         * Specifies if the recipient is authorized to sign the document.
         */
        @SerializedName("allow_signing")
        val allowSigning: Boolean = false,

        /**
         * Specifies recipient phone number.
         */
        @SerializedName("recipient_phonenumber")
        val recipientPhoneNumber: String? = null,

        /**
         * Specifies whether the document request is a bulk send request.
         */
        @SerializedName("is_bulk")
        val isBulk: Boolean = false,

        /**
         * Specifies the ID of the action that is to be performed by an authorized signatory of the document.
         */
        @SerializedName("action_id")
        val actionId: String? = null,

        /**
         * Specifies the request ID.
         */
        @SerializedName("request_id")
        val requestId: String? = null,

        /**
         * Specifies if the current request is blocked.
         */
        @SerializedName("is_blocked")
        val isBlocked: Boolean = false,

        /**
         * Specifies if the signing request for the document is revoked.
         */
        @SerializedName("is_revoked")
        val isRevoked: Boolean = false,

        /**
         * Specifies if the action is embedded.
         */
        @SerializedName("is_embedded")
        val isEmbedded: Boolean = false,

        /**
         * Specifies the order in which the recipient can access and perform actions on the document.
         */
        @SerializedName("signing_order")
        val signingOrder: Int = 0,

        /**
         * Specifies the name of the recipient to whom the document request is directed.
         */
        @SerializedName("recipient_name")
        val recipientName: String? = null,

        /**
         * Specifies the status of the action performed on the document.
         */
        @SerializedName("action_status")
        val actionStatus: String? = null,

        /**
         * Specifies whether it’s a signing group action.
         */
        @SerializedName("is_signing_group")
        val isSigningGroup: Boolean = false,

        /**
         * Specifies recipient's country code.
         */
        @SerializedName("recipient_countrycode")
        val recipientCountryCode: String? = null,

        /**
         * Specifies recipient's country code ISO.
         */
        @SerializedName("recipient_countrycodeiso")
        val recipientCountryCodeISO: String? = null,

        /**
         * Specifies the notes added to the action requested.
         */
        @SerializedName("private_notes")
        val privateNotes: String? = null,

        /**
         * The private message added to the action that is given.
         */
        @SerializedName("private_message")
        val privateMessage: String? = null,

        /**
         * It is the verification type used to verify the action recipient.
         */
        @SerializedName("verification_type")
        val verificationType: String? = null,

        /**
         * It is the verification code used to verify the action recipient.
         */
        @SerializedName("verification_code")
        val verificationCode: String? = null,

        /**
         * The name of the in-person signer.
         */
        @SerializedName("in_person_name")
        val inPersonName: String? = null,

        /**
         * The in-person signer's email.
         */
        @SerializedName("in_person_email")
        val inPersonEmail: String? = null,

        /**
         * Specifies whether the user is a host signer.
         */
        @SerializedName("is_host")
        val isHost: Boolean = false,

        /**
         * The signer's role within the signing group.
         */
        @SerializedName("role")
        val role: String? = null,

        /**
         * Specifies whether the failed attempts are reset for this recipient.
         */
        @SerializedName("reset_failed_attempts")
        val resetFailedAttempts: Boolean = false,

        /**
         * Specifies whether the action is marked by the creator as signed.
         */
        @SerializedName("is_agreed")
        val isAgreed: Boolean = false,

        /**
         * Specifies all the possible actions applicable to the document to perform.
         */
        @SerializedName("fields")
        val fields: ArrayList<NetworkField> = arrayListOf(),

        /**
         * Specifies the mode to send the document requests to the signers.
         */
        @SerializedName("delivery_mode")
        val deliveryMode: String? = null,

        /**
         * Defines the recipient language.
         */
        @SerializedName("language")
        val language: String? = null,

        /**
         * Specifies whether the recipient has corrected the document.
         */
        @SerializedName("is_doc_corrected")
        val isDocCorrected: Boolean = false,

        /**
         * Specifies the aggregated data for fields associated with Signing Groups.
         */
        @SerializedName("sub_actions")
        val subActions: List<NetworkSubAction>? = null,

        /**
         * Details of the manual signing.
         */
        @SerializedName("manual_sign")
        val manualSign: NetworkManualSign? = null,

        /**
         * Specifies the recipient firstname which is set at the time of document upload.
         */
        @SerializedName("owner_firstname")
        val ownerFirstName: String? = null,

        /**
         * The signing group the action is sent to.
         */
        @SerializedName("signing_group")
        val signingGroup: NetworkSigningGroup? = null,

        /**
         * Specifies whether the action has a payment field.
         */
        @SerializedName("has_payment")
        val hasPayment: Boolean = false,

        /**
         * The cloud signing provider chosen for the action.
         */
        @SerializedName("cloud_provider_name")
        val cloudProviderName: String? = null,

        @SerializedName("cloud_provider_id")
        val cloudProviderId: String? = null,

        /**
         * The state of a cloud signing that is to be resumed.
         */
        @SerializedName("resume_signing")
        val resumeSigning: NetworkResumeSigning? = null
    )
}

/**
 * Converts the parsed response into a DomainAction, or returns null when the response carried no
 * action. It maps the top-level fields into fieldsList first, then the sub-actions into
 * subActionList, and passes both to the final DomainAction. Nullable strings that the domain side
 * takes as non-null are normalised: actionType, recipientName and actionStatus fall back to ""
 * through the elvis operator, while field ids, names, labels, values, formats and language go
 * through getStringOrDefault(""). Other values, including actionId and requestId, pass through
 * unchanged and may stay null.
 */
@Keep

fun NetworkActionResponse.asDomainModel(): DomainAction? {
    // The let block runs only when action is non-null. Its last expression, the DomainAction,
    // becomes the return value, so a response without the "actions" key yields null rather than an
    // empty action.
    return this.action?.let { networkAction ->
        val fieldsList = ArrayList<DomainField>()
        // fields is declared non-null, but Gson assigns values reflectively and can leave it null
        // when the server sends an explicit null. isNullOrEmpty skips that case and the empty case
        // alike, leaving fieldsList empty. Either way DomainAction receives a list, never null.
        if (!networkAction.fields.isNullOrEmpty()) {
            networkAction.fields.forEach { field ->
                fieldsList.add(DomainField(
                    fieldId = field.fieldId.getStringOrDefault(""),
                    fieldTypeId = field.fieldTypeId,
                    fieldName = field.fieldName.getStringOrDefault(""),
                    fieldTypeName = field.fieldTypeName.getStringOrDefault(""),
                    fieldCategory = field.fieldCategory,
                    fieldLabel = field.fieldLabel.getStringOrDefault(""),
                    documentId = field.documentId,
                    actionId = field.actionId,
                    isMandatory = field.isMandatory,
                    pageNumber = field.pageNumber,
                    xValue = field.xValue,
                    yValue = field.yValue,
                    xCoordinate = field.xCoordinate,
                    yCoordinate = field.yCoordinate,
                    width = field.width,
                    height = field.height,
                    absoluteWidth = field.absoluteWidth,
                    absoluteHeight = field.absoluteHeight,
                    descriptionToolTip = field.descriptionToolTip,
                    defaultValue = field.defaultValue.getStringOrDefault(""),
                    isReadOnly = field.isReadOnly,
                    fieldValue = field.fieldValue.getStringOrDefault(""),
                    dateFormat = field.dateFormat.getStringOrDefault(""),
                    nameFormat = field.nameFormat,
                    textFieldProperty = field.textFieldProperty?.let { networkProperty ->
                        DomainTextFieldProperty(
                            isItalic = networkProperty.isItalic,
                            fontColor = networkProperty.fontColor,
                            fontSize = networkProperty.fontSize,
                            isReadOnly = networkProperty.isReadOnly,
                            isBold = networkProperty.isBold,
                            font = networkProperty.font,
                            maxFieldLength = networkProperty.maxFieldLength
                        )
                    },
                    validation = field.validation?.let { networValidation ->
                        DomainValidation(
                            validationType = networValidation.validationType,
                            validationRegex = networValidation.validationRegex,
                            validationErrorMessage = networValidation.validationErrorMessage
                        )
                    },
                    visibilityCriteria = field.visibilityCriteria?.let { criteria ->
                        val conditionList = criteria.conditions?.map { condition ->
                            DomainCondition(
                                fieldLabel = condition.fieldLabel,
                                value = condition.value,
                                conditionId = condition.conditionId,
                                operator = ConditionOperatorType.findByName(condition.operator)
                            )
                        } ?: emptyList()
                        // Built only when the field has visibilityCriteria. The action, the
                        // condition type and each condition's operator are resolved from their
                        // strings by the findByName lookups, and a null conditions list becomes an
                        // empty list. isHidden and isDisabled are taken from the field itself, not
                        // from the criteria, and they reach the domain model only through this
                        // object. For example, a field with isHidden = true and no
                        // visibilityCriteria gets visibilityCriteria = null, and its hidden flag
                        // is not passed anywhere else in this DomainField.
                        DomainVisibilityCriteria(
                            action = VisibilityAction.findByName(criteria.action),
                            conditionType = VisibilityConditionType.findByName(criteria.conditionType),
                            conditions = conditionList,
                            isHidden = field.isHidden,
                            isDisabled = field.isDisabled
                        )
                    },
                    formulaRules = field.formulaRules?.toDomain(),
                    associatedFields = field.associatedFields,
                    triggeredFieldIds = field.triggeredFieldIds,
                    reason = field.reason,
                    dropdownValues = ArrayList(field.dropdownValues.map { dropDownValue ->
                        DomainDropDownValue(
                            id = dropDownValue.id,
                            dropdownValueId = dropDownValue.dropdownValueId,
                            dropdownOrder = dropDownValue.dropdownOrder,
                            dropdownValue = dropDownValue.dropdownValue.getStringOrDefault(""),
                            isDeleted = dropDownValue.isDeleted
                        )
                    }),
                    subFields = ArrayList(field.subFields.map { subField ->
                        DomainSubField(
                            xValue = subField.xValue,
                            yValue = subField.yValue,
                            width = subField.width,
                            height = subField.height,
                            pageNo = subField.pageNo,
                            subFieldName = subField.subFieldName,
                            subFieldId = subField.subFieldId,
                            isDeleted = subField.isDeleted,
                            defaultValue = subField.defaultValue,
                            id = subField.id
                        )
                    }),
                ))
            }
        }
        // subActionList stays null when the JSON has no sub_actions key or an explicit null there,
        // and becomes a list when the key holds an array. For example, "sub_actions": [] yields an
        // empty list, while a missing key yields null. DomainAction receives that distinction
        // unchanged through subActions.
        var subActionList: ArrayList<DomainSubAction>? = null
        if (networkAction.subActions != null) {
            subActionList = ArrayList()
            // Each sub-action is converted in order and appended. Its own fields go into a fresh
            // actionFieldsList under the same rules as the top-level fields above, so the two
            // blocks must be kept in step whenever a DomainField parameter is added or changed.
            networkAction.subActions.forEach { subAction ->
                val actionFieldsList = ArrayList<DomainField>()
                // Same guard as for the top-level fields. A null or empty fields list on the
                // sub-action leaves actionFieldsList empty, and the DomainSubAction still receives
                // a non-null, empty list.
                if (!subAction.fields.isNullOrEmpty()){
                    // Mirrors the top-level DomainField construction parameter for parameter,
                    // including the getStringOrDefault("") defaults for text values and the
                    // optional nested property, validation, visibility and formula objects.
                    subAction.fields.forEach { actionField ->
                        actionFieldsList.add(
                            DomainField(
                            fieldId = actionField.fieldId.getStringOrDefault(""),
                            fieldTypeId = actionField.fieldTypeId,
                            fieldName = actionField.fieldName.getStringOrDefault(""),
                            fieldTypeName = actionField.fieldTypeName.getStringOrDefault(""),
                            fieldCategory = actionField.fieldCategory,
                            fieldLabel = actionField.fieldLabel.getStringOrDefault(""),
                            documentId = actionField.documentId,
                            actionId = actionField.actionId,
                            isMandatory = actionField.isMandatory,
                            pageNumber = actionField.pageNumber,
                            xValue = actionField.xValue,
                            yValue = actionField.yValue,
                            xCoordinate = actionField.xCoordinate,
                            yCoordinate = actionField.yCoordinate,
                            width = actionField.width,
                            height = actionField.height,
                            absoluteWidth = actionField.absoluteWidth,
                            absoluteHeight = actionField.absoluteHeight,
                            descriptionToolTip = actionField.descriptionToolTip,
                            defaultValue = actionField.defaultValue.getStringOrDefault(""),
                            isReadOnly = actionField.isReadOnly,
                            fieldValue = actionField.fieldValue.getStringOrDefault(""),
                            dateFormat = actionField.dateFormat.getStringOrDefault(""),
                            nameFormat = actionField.nameFormat,
                            textFieldProperty = actionField.textFieldProperty?.let { networkActionFieldProperty ->
                                DomainTextFieldProperty(
                                    isItalic = networkActionFieldProperty.isItalic,
                                    fontColor = networkActionFieldProperty.fontColor,
                                    fontSize = networkActionFieldProperty.fontSize,
                                    isReadOnly = networkActionFieldProperty.isReadOnly,
                                    isBold = networkActionFieldProperty.isBold,
                                    font =networkActionFieldProperty.font,
                                    maxFieldLength = networkActionFieldProperty.maxFieldLength
                                )
                            },
                            validation = actionField.validation?.let { networkActionFieldValidation ->
                                DomainValidation(
                                    validationType = networkActionFieldValidation.validationType,
                                    validationRegex = networkActionFieldValidation.validationRegex,
                                    validationErrorMessage = networkActionFieldValidation.validationErrorMessage
                                )
                            },
                            visibilityCriteria = actionField.visibilityCriteria?.let { networkActionFieldVisibilityCriteria ->
                                val conditionList = networkActionFieldVisibilityCriteria.conditions?.map { condition ->
                                    DomainCondition(
                                        fieldLabel = condition.fieldLabel,
                                        value = condition.value,
                                        conditionId = condition.conditionId,
                                        operator = ConditionOperatorType.findByName(condition.operator)
                                    )
                                } ?: emptyList()
                                // As for top-level fields, isHidden and isDisabled come from the
                                // sub-action's field rather than from its criteria, and a missing
                                // conditions list maps to an empty list.
                                DomainVisibilityCriteria(
                                    action = VisibilityAction.findByName(networkActionFieldVisibilityCriteria.action),
                                    conditionType = VisibilityConditionType.findByName(
                                        networkActionFieldVisibilityCriteria.conditionType
                                    ),
                                    conditions = conditionList,
                                    isHidden = actionField.isHidden,
                                    isDisabled = actionField.isDisabled
                                )
                            },
                            formulaRules = actionField.formulaRules?.toDomain(),
                            associatedFields = actionField.associatedFields,
                            triggeredFieldIds = actionField.triggeredFieldIds,
                            reason = actionField.reason,
                            dropdownValues = ArrayList(actionField.dropdownValues.map { dropDownValue ->
                                DomainDropDownValue(
                                    id = dropDownValue.id,
                                    dropdownValueId = dropDownValue.dropdownValueId,
                                    dropdownOrder = dropDownValue.dropdownOrder,
                                    dropdownValue = dropDownValue.dropdownValue.getStringOrDefault(""),
                                    isDeleted = dropDownValue.isDeleted
                                )
                            }),
                            subFields = ArrayList(actionField.subFields.map { subField ->
                                DomainSubField(
                                    xValue = subField.xValue,
                                    yValue = subField.yValue,
                                    width = subField.width,
                                    height = subField.height,
                                    pageNo = subField.pageNo,
                                    subFieldName = subField.subFieldName,
                                    subFieldId = subField.subFieldId,
                                    isDeleted = subField.isDeleted,
                                    defaultValue = subField.defaultValue,
                                    id = subField.id
                                )
                            }),
                        ))
                    }
                }
                // The sub-action is copied the way the parent action is: actionType, recipientName
                // and actionStatus fall back to "", and language goes through
                // getStringOrDefault(""). Unlike the top-level DomainAction, this call also passes
                // recipientSpecified and isSubAction from the sub-action. It passes neither
                // subActions nor isDocCorrected, so the mapping goes only one level deep.
                subActionList.add(
                    DomainSubAction(
                    verifyRecipient = subAction.verifyRecipient,
                    actionType = subAction.actionType ?: "",
                    recipientEmail = subAction.recipientEmail,
                    requestStatus = subAction.requestStatus,
                    sendCompletedDocument = subAction.sendCompletedDocument,
                    allowSigning = subAction.allowSigning,
                    recipientPhoneNumber = subAction.recipientPhoneNumber,
                    isBulk = subAction.isBulk,
                    actionId = subAction.actionId,
                    requestId = subAction.requestId,
                    isBlocked = subAction.isBlocked,
                    isRevoked = subAction.isRevoked,
                    isEmbedded = subAction.isEmbedded,
                    signingOrder = subAction.signingOrder,
                    recipientName = subAction.recipientName ?: "",
                    actionStatus = subAction.actionStatus ?: "",
                    isSigningGroup = subAction.isSigningGroup,
                    recipientCountryCode = subAction.recipientCountryCode,
                    recipientCountryCodeISO = subAction.recipientCountryCodeISO,
                    privateNotes = subAction.privateNotes,
                    privateMessage = subAction.privateMessage,
                    verificationType = subAction.verificationType,
                    verificationCode = subAction.verificationCode,
                    inPersonName = subAction.inPersonName,
                    inPersonEmail = subAction.inPersonEmail,
                    isHost = subAction.isHost,
                    role = subAction.role,
                    fields = actionFieldsList,
                    manualSigning = subAction.manualSign?.let {
                        // Manual-signing details are copied only when the sub-action has
                        // manual_sign; otherwise manualSigning is null. The approver email and
                        // name, the uploader and the signer version id are carried over.
                        DomainManualSigning(
                            approverEmail = it.approverEmail,
                            approverName = it.approverName,
                            uploadedBy = it.uploadedBy,
                            signerVersionId = it.signerVersionId
                        )
                    },
                    ownerFirstName = subAction.ownerFirstName,
                    deliveryMode = subAction.deliveryMode,
                    language = subAction.language.getStringOrDefault(""),
                    resetFailedAttempts = subAction.resetFailedAttempts,
                    isAgreed = subAction.isAgreed,
                    recipientSpecified = subAction.recipientSpecified,
                    isSubAction = subAction.isSubAction
                    )
                )
            }
        }
        // This is the final value of the let block and so the function's result. fields is always
        // a list, empty when the server sent none, while subActions is null or a list as set
        // above. The recipient, verification and status values follow the same rules as in the
        // sub-action mapping, and isDocCorrected is passed here only.
        DomainAction(
            verifyRecipient = networkAction.verifyRecipient,
            actionType = networkAction.actionType ?: "",
            recipientEmail = networkAction.recipientEmail,
            requestStatus = networkAction.requestStatus,
            sendCompletedDocument = networkAction.sendCompletedDocument,
            allowSigning = networkAction.allowSigning,
            recipientPhoneNumber = networkAction.recipientPhoneNumber,
            isBulk = networkAction.isBulk,
            actionId = networkAction.actionId,
            requestId = networkAction.requestId,
            isBlocked = networkAction.isBlocked,
            isRevoked = networkAction.isRevoked,
            isEmbedded = networkAction.isEmbedded,
            signingOrder = networkAction.signingOrder,
            recipientName = networkAction.recipientName ?: "",
            actionStatus = networkAction.actionStatus ?: "",
            isSigningGroup = networkAction.isSigningGroup,
            recipientCountryCode = networkAction.recipientCountryCode,
            recipientCountryCodeISO = networkAction.recipientCountryCodeISO,
            privateNotes = networkAction.privateNotes,
            privateMessage = networkAction.privateMessage,
            verificationType = networkAction.verificationType,
            verificationCode = networkAction.verificationCode,
            inPersonName = networkAction.inPersonName,
            inPersonEmail = networkAction.inPersonEmail,
            isHost = networkAction.isHost,
            role = networkAction.role,
            fields = fieldsList,
            manualSigning = networkAction.manualSign?.let {
                // Same manual-signing copy as for sub-actions: null when manual_sign is absent,
                // otherwise the approver, uploader and signer version values.
                DomainManualSigning(
                    approverEmail = it.approverEmail,
                    approverName = it.approverName,
                    uploadedBy = it.uploadedBy,
                    signerVersionId = it.signerVersionId
                )
            },
            ownerFirstName = networkAction.ownerFirstName,
            deliveryMode = networkAction.deliveryMode,
            language = networkAction.language.getStringOrDefault(""),
            resetFailedAttempts = networkAction.resetFailedAttempts,
            isAgreed = networkAction.isAgreed,
            subActions = subActionList,
            isDocCorrected = networkAction.isDocCorrected
        )
    }
}
