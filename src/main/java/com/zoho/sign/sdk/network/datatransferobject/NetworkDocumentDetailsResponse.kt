/*
 * Turns the parsed request-details response into the domain model and turns parsed documents into
 * upload-document database rows. The main mapper walks the request top-down: scalar request
 * values, the main document and signer settings, document and sign-id lists, actions with their
 * fields and sub-actions, attachments, cloud providers, visible-signature settings and
 * document-level actions. Null or empty lists mostly become new empty ArrayLists, while absent
 * nested objects stay null. Main-action fields, sub-action fields and document-level fields each
 * follow their own rule for strings and extras. Two private helpers work out, per main-action
 * field, whether its value is text or a date and whether a checkbox is ticked.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.editor.model.DomainVisibleSignatureSettings
import com.zoho.sign.sdk.editor.util.ConditionOperatorType
import com.zoho.sign.sdk.editor.util.VisibilityAction
import com.zoho.sign.sdk.editor.util.VisibilityConditionType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getStringOrEmpty
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAllowedImageFieldModes
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.network.domainmodel.DomainCondition
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRedirectPages
import com.zoho.sign.sdk.network.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainResumeSigning
import com.zoho.sign.sdk.network.domainmodel.DomainResumeSigningData
import com.zoho.sign.sdk.network.domainmodel.DomainSignId
import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup
import com.zoho.sign.sdk.network.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.network.domainmodel.DomainSubAction
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria
import com.zoho.sign.sdk.network.domainmodel.toDomain
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair

@Keep

data class NetworkDocumentDetailsResponse(
    @Expose
    @SerializedName("requests")
    val documentDetails: NetworkDocumentDetails? = null
): NetworkSignSDKApiResponse()

/**
 * documentDetails must be non-null: the !! on the first read throws NullPointerException
 * otherwise, and later reads rely on it through smart casting. Scalar request values pass through
 * unchanged. The single document and signerSetting stay null when absent, while redirect pages
 * default their URLs to empty strings and both append flags to false when allowedParams is
 * missing. visibleSignatureSetting is always built, even with no settings object, each flag read
 * through booleanOrFalse and predefinedReason left null then. documentFields is mapped with no
 * null check.
 */
internal fun NetworkDocumentDetailsResponse.asDomainModel(): DomainDocumentDetails {
    return DomainDocumentDetails(
        requestId = this.documentDetails!!.requestId,
        requestTypeId = this.documentDetails.requestTypeId,
        myRequestId = this.documentDetails.myRequestId,
        actionId = this.documentDetails.actionId,
        ownerId = this.documentDetails.ownerId,
        signId = this.documentDetails.signId,
        folderId = this.documentDetails.folderId,
        requestName = this.documentDetails.requestName,
        requestTypeName = this.documentDetails.requestTypeName,
        requesterName = this.documentDetails.requesterName,
        ownerFirstName = this.documentDetails.ownerFirstName,
        ownerLastName = this.documentDetails.ownerLastName,
        folderName = this.documentDetails.folderName,
        orgName = this.documentDetails.orgName,
        requestStatus = this.documentDetails.requestStatus,
        myStatus = this.documentDetails.myStatus,
        requesterEmail = this.documentDetails.requesterEmail,
        ownerEmail = this.documentDetails.ownerEmail,
        recipientEmail = this.documentDetails.recipientEmail,
        createdTime = this.documentDetails.createdTime,
        modifiedTime = this.documentDetails.modifiedTime,
        requestedTime = this.documentDetails.requestedTime,
        signSubmittedTime = this.documentDetails.signSubmittedTime,
        actionTime = this.documentDetails.actionTime,
        actionType = this.documentDetails.actionType,
        verificationType = this.documentDetails.verificationType,
        isHost = this.documentDetails.isHost,
        isSelfSign = this.documentDetails.isSelfSign,
        isInProcess = this.documentDetails.isInProcess,
        isExpired = this.documentDetails.isExpired,
        isExpiring = this.documentDetails.isExpiring,
        isDeleted = this.documentDetails.isDeleted,
        isSequential = this.documentDetails.isSequential,
        verifyRecipient = this.documentDetails.verifyRecipient,
        isBlocked = this.documentDetails.isBlocked,
        emailReminders = this.documentDetails.emailReminders,
        isSameUser = this.documentDetails.isSameUser,
        isManualSigningAllowed = this.documentDetails.isManualSigningAllowed,
        recipientPhoneNumber = this.documentDetails.recipientPhoneNumber,
        privateNotes = this.documentDetails.privateNotes,
        notes = this.documentDetails.notes,
        description = this.documentDetails.description,
        declineReason = this.documentDetails.declineReason,
        expirationDays = this.documentDetails.expirationDays,
        expireBy = this.documentDetails.expireBy,
        reminderPeriod = this.documentDetails.reminderPeriod,
        validity = this.documentDetails.validity,
        signPercentage = this.documentDetails.signPercentage,
        attachmentSize = this.documentDetails.attachmentSize,
        document = this.documentDetails.documents?.let { document ->
            DomainDocument(
                imageString = document.imageString,
                documentName = document.documentName,
                documentSize = document.documentSize,
                documentOrder = document.documentOrder,
                totalPages = document.totalPages,
                documentId = document.documentId,
                pages = document.pages.map { page ->
                    DomainDocumentPage(
                        imageString = page.imageString,
                        page = page.page,
                        isThumbnail = page.isThumbnail
                    )
                }
            )
        },
        signerSetting = this.documentDetails.signerSetting?.let { signerSetting ->
            DomainSignerSetting(
                isRedirectionAllowed = signerSetting.isRedirectionAllowed,
                isDownloadPdfDisabled = signerSetting.isDownloadPdfDisabled,
                isGuestSuggestionTooltipAllowed = signerSetting.isGuestSuggestionTooltipAllowed,
                isSignLaterDisabled = signerSetting.isSignLaterDisabled,
                isForwardDisabled = signerSetting.isForwardDisabled,
                isSendEmailDisabled = signerSetting.isSendEmailDisabled,
                redirectPages = signerSetting.redirectPages?.let { redirectPages ->
                    DomainRedirectPages(
                        signSuccess = redirectPages.signSuccess ?: "",
                        signLater = redirectPages.signLater ?: "",
                        signDecline = redirectPages.signDecline ?: "",
                        appendRequestId = redirectPages.allowedParams?.appendRequestId ?: false,
                        appendActionId = redirectPages.allowedParams?.appendActionId ?: false
                    )
                },
                allowedImageFieldModes = signerSetting.allowedImageFieldModes?.let { allowedImageFieldModes ->
                    DomainAllowedImageFieldModes(
                        upload = allowedImageFieldModes.upload,
                        capture = allowedImageFieldModes.capture
                    )
                }
            )
        },
        documentList = if (this.documentDetails.documentList.isNullOrEmpty()) {
            // A null or empty documentList becomes a new empty ArrayList, so the domain model
            // always gets a mutable list; the isNullOrEmpty check also lets the else branch read
            // the list as non-null without a further check.
            ArrayList()
        } else {
            // Each listed document is rebuilt exactly like the single document above, with name,
            // size, order, page count, id and every page's image, number and thumbnail flag,
            // keeping the server's order. pages is mapped without a null check, so each parsed
            // document must carry a non-null page list.
            ArrayList(this.documentDetails.documentList.map { document ->
                DomainDocument(
                    imageString = document.imageString,
                    documentName = document.documentName,
                    documentSize = document.documentSize,
                    documentOrder = document.documentOrder,
                    totalPages = document.totalPages,
                    documentId = document.documentId,
                    pages = document.pages.map { page ->
                        DomainDocumentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            })
        },
        signIdList = if (this.documentDetails.signIdList.isNullOrEmpty()) {
            // signIdList follows the same null-or-empty rule, giving a new empty ArrayList.
            ArrayList()
        } else {
            // Each sign id keeps its in-person name and email, host sign status, host request id
            // and private notes exactly as sent; unlike the actions below, no host-based swapping
            // of names or emails happens here.
            ArrayList(this.documentDetails.signIdList.map { signId ->
                DomainSignId(
                    signId = signId.signId,
                    inPersonName = signId.inPersonName,
                    inPersonEmail = signId.inPersonEmail,
                    myHostSignStatus = signId.myHostSignStatus,
                    myRequestHostId = signId.myRequestHostId,
                    privateNotes = signId.privateNotes
                )
            })
        },
        actions = if (this.documentDetails.actions.isNullOrEmpty()) {
            // Actions follow the null-or-empty rule, then each becomes a DomainAction in the
            // server's order. A signing group keeps its id, name and count; its recipients drop
            // null entries through filterNotNull before mapping, so a list of three with one null
            // yields two recipients, each keeping ISO country code, email, name, phone, id and
            // status. manualSign stays null when absent. A present resumeSigning always gets a
            // DomainResumeSigningData, whose transactionRef and redirectUrl are both null when the
            // nested data is missing, and its errorCode is passed on as code.
            ArrayList()
        } else {
            // Null actionType, actionStatus and recipientName become "". signing group recipients
            // and subActions stay null when absent, rather than becoming empty lists.
            ArrayList(this.documentDetails.actions.map { action ->
                DomainAction(
                    verifyRecipient = action.verifyRecipient,
                    actionType = action.actionType ?: "",
                    recipientEmail = if (action.isHost) {
                        // Host actions swap identities: the domain recipientEmail takes the JSON
                        // inPersonEmail, and further down inPersonEmail takes the JSON
                        // recipientEmail. Example: isHost true with recipientEmail A and
                        // inPersonEmail B gives recipientEmail B and inPersonEmail A. Any code
                        // reading these two values must therefore check isHost to know which
                        // person each one names.
                        action.inPersonEmail
                    } else {
                        // Non-host actions pass recipientEmail through unchanged; the in-person
                        // pair for them is cleared further down.
                        action.recipientEmail
                    },
                    requestStatus = action.requestStatus,
                    sendCompletedDocument = action.sendCompletedDocument,
                    allowSigning = action.allowSigning,
                    recipientPhoneNumber = action.recipientPhoneNumber,
                    isBulk = action.isBulk,
                    actionId = action.actionId,
                    signingGroup = action.signingGroup?.let { signingGroup ->
                        DomainSignerGroup(
                            signingGroupId = signingGroup.signingGroupId,
                            signingGroupName = signingGroup.signingGroupName,
                            signingGroupCount = signingGroup.signingGroupCount,
                            recipients = signingGroup.recipients?.let { recipients ->
                                ArrayList(recipients.filterNotNull().map { recipient ->
                                    DomainRecipientDetails(
                                        recipientCountryCodeIso = recipient.recipientCountryCodeISO,
                                        recipientEmail = recipient.recipientEmail,
                                        recipientName = recipient.recipientName,
                                        recipientPhoneNumber = recipient.recipientPhoneNumber,
                                        recipientId = recipient.recipientId,
                                        actionStatus = recipient.actionStatus
                                    )
                                })
                            }
                        )
                    },
                    requestId = action.requestId,
                    isBlocked = action.isBlocked,
                    isRevoked = action.isRevoked,
                    isEmbedded = action.isEmbedded,
                    signingOrder = action.signingOrder,
                    recipientName = (if (action.isHost) {
                        // The recipient name follows the same swap as the email, and the
                        // empty-string default applies after the swap. Example: a host action with
                        // recipientName A and no inPersonName gets recipientName "" here and
                        // inPersonName A below.
                        action.inPersonName
                    } else {
                        // Non-host actions use their own recipientName, turned into an empty
                        // string when null.
                        action.recipientName
                    }) ?: "",
                    actionStatus = action.actionStatus ?: "",
                    isSigningGroup = action.isSigningGroup,
                    recipientCountryCode = action.recipientCountryCode,
                    recipientCountryCodeISO = action.recipientCountryCodeISO,
                    privateNotes = action.privateNotes,
                    privateMessage = action.privateMessage,
                    verificationType = action.verificationType,
                    verificationCode = action.verificationCode,
                    inPersonName = if (action.isHost) {
                        // The host's own recipientName moves into inPersonName with no
                        // empty-string default applied, unlike the recipientName above.
                        action.recipientName
                    } else {
                        // Non-host actions always get a null inPersonName, even when the JSON
                        // carried one.
                        null
                    },
                    inPersonEmail = if (action.isHost) {
                        // Host actions put their own recipientEmail here, the other half of the
                        // email swap.
                        action.recipientEmail
                    } else {
                        // Non-host actions always get a null inPersonEmail.
                        null
                    },
                    isHost = action.isHost,
                    role = action.role,
                    resetFailedAttempts = action.resetFailedAttempts,
                    hasPayment = action.hasPayment,
                    fields = if (action.fields.isNullOrEmpty()) {
                        // An action whose fields list is null or empty gets a new empty ArrayList
                        // rather than null.
                        ArrayList()
                    } else {
                        // Main-action fields get the fullest mapping in this file. Strings go
                        // through getStringOrDefault with an empty default, textValue and
                        // dateValue come from getFieldValuePair, and isCheckboxTicked supplies the
                        // tick state. Draggable, resizable, paid, payment and attachment values
                        // are kept. Visibility criteria look up action, condition type and each
                        // operator with findByName, use an empty condition list when conditions is
                        // null, and take isHidden and isDisabled from the field itself.
                        // dropdownValues and subFields are mapped without a null check, so both
                        // must be non-null; fieldValues is copied into a new HashMap, so later
                        // changes do not reach the parsed field.
                        ArrayList(action.fields.map { field ->
                            val fieldValuePair = field.getFieldValuePair()
                            // textValue and dateValue come from one pair, so exactly
                            // one of them is non-null for every field. The raw fieldValue is still
                            // passed unchanged alongside them.
                            DomainField(
                                fieldId = field.fieldId.getStringOrDefault(""),
                                fieldTypeId = field.fieldTypeId,
                                documentId = field.documentId,
                                actionId = field.actionId,
                                orgId = field.orgId,
                                fieldName = field.fieldName.getStringOrDefault(""),
                                fieldTypeName = field.fieldTypeName.getStringOrDefault(""),
                                fieldCategory = field.fieldCategory,
                                fieldLabel = field.fieldLabel.getStringOrDefault(""),
                                fieldValue = field.fieldValue.getStringOrDefault(""),
                                textValue = fieldValuePair.first,
                                dateValue = fieldValuePair.second,
                                defaultValue = field.defaultValue.getStringOrDefault(""),
                                dateFormat = field.dateFormat.getStringOrDefault(""),
                                nameFormat = field.nameFormat,
                                xValue = field.xValue,
                                yValue = field.yValue,
                                xCoordinate = field.xCoordinate,
                                yCoordinate = field.yCoordinate,
                                width = field.width,
                                height = field.height,
                                pageNumber = field.pageNumber,
                                absoluteWidth = field.absoluteWidth,
                                absoluteHeight = field.absoluteHeight,
                                descriptionToolTip = field.descriptionToolTip,
                                isMandatory = field.isMandatory,
                                isReadOnly = field.isReadOnly,
                                isDraggable = field.isDraggable,
                                isResizable = field.isResizable,
                                isPaid = field.isPaid,
                                isCheckboxTicked = field.isCheckboxTicked(),
                                textFieldProperty = field.textFieldProperty?.let { textFieldProperty ->
                                    DomainTextFieldProperty(
                                        isItalic = textFieldProperty.isItalic,
                                        fontColor = textFieldProperty.fontColor,
                                        fontSize = textFieldProperty.fontSize,
                                        isReadOnly = textFieldProperty.isReadOnly,
                                        isBold = textFieldProperty.isBold,
                                        font = textFieldProperty.font,
                                        isFixedWidth = textFieldProperty.isFixedWidth,
                                        isFixedHeight = textFieldProperty.isFixedHeight,
                                        maxFieldLength = textFieldProperty.maxFieldLength
                                    )
                                },
                                validation = field.validation?.let { validation ->
                                    DomainValidation(
                                        validationType = validation.validationType,
                                        validationRegex = validation.validationRegex,
                                        validationErrorMessage = validation.validationErrorMessage
                                    )
                                },
                                visibilityCriteria = field.visibilityCriteria?.let { visibilityCriteria ->
                                    DomainVisibilityCriteria(
                                        action = VisibilityAction.findByName(visibilityCriteria.action),
                                        conditionType = VisibilityConditionType.findByName(visibilityCriteria.conditionType),
                                        conditions = visibilityCriteria.conditions?.map { condition ->
                                            DomainCondition(
                                                fieldLabel = condition.fieldLabel,
                                                value = condition.value,
                                                conditionId = condition.conditionId,
                                                operator = ConditionOperatorType.findByName(condition.operator)
                                            )
                                        } ?: emptyList(),
                                        isHidden = field.isHidden,
                                        isDisabled = field.isDisabled
                                    )
                                },
                                dropdownValues = ArrayList(field.dropdownValues.map { value ->
                                    DomainDropDownValue(
                                        id = value.id,
                                        dropdownValueId = value.dropdownValueId,
                                        dropdownOrder = value.dropdownOrder,
                                        dropdownValue = value.dropdownValue.getStringOrDefault(""),
                                        isDeleted = value.isDeleted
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
                                attachmentList = if (field.fieldTypeName == "Attachment") {
                                    // Only a field whose raw fieldTypeName equals Attachment, with
                                    // exact case, gets attachments, and it gets the whole
                                    // request's attachment list rather than just the entries
                                    // matching its fieldId. Example: with attachments for fields
                                    // F1 and F2 and two Attachment fields, each field receives
                                    // both attachments. The list is rebuilt separately for every
                                    // such field, so the fields share no list instance.
                                    val attachmentList =
                                        this.documentDetails.attachments
                                    // A request with no attachments, or an empty list, leaves the
                                    // field with an empty ArrayList.
                                    if (attachmentList.isNullOrEmpty()) {
                                        ArrayList()
                                    } else {
                                        // Each attachment keeps its id, name, fieldId, page count,
                                        // size and page images, mapped by the same rule as the
                                        // request-level attachments near the end.
                                        ArrayList(attachmentList.map { attachment ->
                                            DomainAttachment(
                                                attachmentId = attachment.attachmentId,
                                                attachmentName = attachment.attachmentName,
                                                fieldId = attachment.fieldId,
                                                totalPages = attachment.totalPages,
                                                attachmentSize = attachment.attachmentSize,
                                                pages = attachment.pages.map { page ->
                                                    DomainAttachmentPage(
                                                        imageString = page.imageString,
                                                        page = page.page,
                                                        isThumbnail = page.isThumbnail
                                                    )
                                                }
                                            )
                                        })
                                    }
                                } else {
                                    // Every other field type gets a new empty attachment list,
                                    // never null.
                                    ArrayList()
                                },
                                triggeredFieldIds = field.triggeredFieldIds,
                                associatedFields = field.associatedFields,
                                fieldValues = field.fieldValues?.let { HashMap(it) },
                                formulaRules = field.formulaRules?.toDomain(),
                                amount = field.amount,
                                currencyCode = field.currencyCode,
                                paymentOwnerId = field.paymentOwnerId,
                                paymentFormId = field.paymentFormId,
                                conditionType = field.conditionType,
                                minValue = field.minValue,
                                maxValue = field.maxValue,
                                reason = field.reason
                            )
                        })
                    },
                    manualSigning = action.manualSign?.let { manualSign ->
                        DomainManualSigning(
                            approverEmail = manualSign.approverEmail,
                            approverName = manualSign.approverName,
                            uploadedBy = manualSign.uploadedBy,
                            signerVersionId = manualSign.signerVersionId
                        )
                    },
                    cloudProviderName = action.cloudProviderName,
                    cloudProviderId = action.cloudProviderId,
                    resumeSigningData = action.resumeSigning?.let { resumeSigningData ->
                        DomainResumeSigning(
                            data = DomainResumeSigningData(
                                transactionRef = resumeSigningData.data?.transactionRef,
                                redirectUrl = resumeSigningData.data?.redirectUrl
                            ),
                            cloudProviderId = resumeSigningData.cloudProviderId,
                            code = resumeSigningData.errorCode,
                            status = resumeSigningData.status
                        )
                    },
                    subActions = action.subActions?.let { subActions ->
                        ArrayList(subActions.map { subAction ->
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
                                fields = if (subAction.fields.isNullOrEmpty()) {
                                    // A sub-action whose fields list is null or empty gets a new
                                    // empty ArrayList. Sub-actions copy recipientEmail,
                                    // recipientName, inPersonName and inPersonEmail as sent, with
                                    // no host swap, and leave out signing group, cloud provider,
                                    // resume-signing and payment values. Their
                                    // actionOfSubActionFor is set to the parent action's actionId.
                                    // Their text field property drops the fixed width and height
                                    // flags and their dropdown values use getStringOrEmpty, while
                                    // visibility conditions and sub-fields are mapped as for
                                    // main-action fields.
                                    ArrayList()
                                } else {
                                    // Sub-action fields read fieldValue and dateFormat with
                                    // getStringOrEmpty. They pass no textValue,
                                    // dateValue, checkbox state, draggable, resizable or
                                    // payment values, and no attachments.
                                    ArrayList(subAction.fields.map { field ->
                                        DomainField(
                                            fieldId = field.fieldId.getStringOrDefault(""),
                                            fieldTypeId = field.fieldTypeId,
                                            documentId = field.documentId,
                                            actionId = field.actionId,
                                            fieldName = field.fieldName.getStringOrDefault(""),
                                            fieldTypeName = field.fieldTypeName.getStringOrDefault(""),
                                            fieldCategory = field.fieldCategory,
                                            fieldLabel = field.fieldLabel.getStringOrDefault(""),
                                            fieldValue = field.fieldValue.getStringOrEmpty(),
                                            defaultValue = field.defaultValue.getStringOrDefault(""),
                                            dateFormat = field.dateFormat.getStringOrEmpty(),
                                            nameFormat = field.nameFormat,
                                            xValue = field.xValue,
                                            yValue = field.yValue,
                                            xCoordinate = field.xCoordinate,
                                            yCoordinate = field.yCoordinate,
                                            width = field.width,
                                            height = field.height,
                                            pageNumber = field.pageNumber,
                                            absoluteWidth = field.absoluteWidth,
                                            absoluteHeight = field.absoluteHeight,
                                            descriptionToolTip = field.descriptionToolTip,
                                            isMandatory = field.isMandatory,
                                            isReadOnly = field.isReadOnly,
                                            textFieldProperty = field.textFieldProperty?.let { textFieldProperty ->
                                                DomainTextFieldProperty(
                                                    isItalic = textFieldProperty.isItalic,
                                                    fontColor = textFieldProperty.fontColor,
                                                    fontSize = textFieldProperty.fontSize,
                                                    isReadOnly = textFieldProperty.isReadOnly,
                                                    isBold = textFieldProperty.isBold,
                                                    font = textFieldProperty.font,
                                                    maxFieldLength = textFieldProperty.maxFieldLength
                                                )
                                            },
                                            validation = field.validation?.let { validation ->
                                                DomainValidation(
                                                    validationType = validation.validationType,
                                                    validationRegex = validation.validationRegex,
                                                    validationErrorMessage = validation.validationErrorMessage
                                                )
                                            },
                                            visibilityCriteria = field.visibilityCriteria?.let { visibilityCriteria ->
                                                DomainVisibilityCriteria(
                                                    action = VisibilityAction.findByName(visibilityCriteria.action),
                                                    conditionType = VisibilityConditionType.findByName(visibilityCriteria.conditionType),
                                                    conditions = visibilityCriteria.conditions?.map { condition ->
                                                        DomainCondition(
                                                            fieldLabel = condition.fieldLabel,
                                                            value = condition.value,
                                                            conditionId = condition.conditionId,
                                                            operator = ConditionOperatorType.findByName(
                                                                condition.operator
                                                            )
                                                        )
                                                    } ?: emptyList(),
                                                    isHidden = field.isHidden,
                                                    isDisabled = field.isDisabled
                                                )
                                            },
                                            dropdownValues = ArrayList(field.dropdownValues.map { value ->
                                                DomainDropDownValue(
                                                    id = value.id,
                                                    dropdownValueId = value.dropdownValueId,
                                                    dropdownOrder = value.dropdownOrder,
                                                    dropdownValue = value.dropdownValue.getStringOrEmpty(),
                                                    isDeleted = value.isDeleted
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
                                            triggeredFieldIds = field.triggeredFieldIds,
                                            associatedFields = field.associatedFields,
                                            fieldValues = field.fieldValues?.let { HashMap(it) },
                                            formulaRules = field.formulaRules?.toDomain(),
                                            conditionType = field.conditionType,
                                            minValue = field.minValue,
                                            maxValue = field.maxValue,
                                            reason = field.reason
                                        )
                                    })
                                },
                                manualSigning = subAction.manualSign?.let { manualSign ->
                                    DomainManualSigning(
                                        approverEmail = manualSign.approverEmail,
                                        approverName = manualSign.approverName,
                                        uploadedBy = manualSign.uploadedBy,
                                        signerVersionId = manualSign.signerVersionId
                                    )
                                },
                                ownerFirstName = subAction.ownerFirstName,
                                deliveryMode = subAction.deliveryMode,
                                language = subAction.language.getStringOrEmpty(),
                                resetFailedAttempts = subAction.resetFailedAttempts,
                                isAgreed = subAction.isAgreed,
                                recipientSpecified = subAction.recipientSpecified,
                                isSubAction = subAction.isSubAction,
                                actionOfSubActionFor = action.actionId
                            )
                        })
                    },
                    deliveryMode = action.deliveryMode,
                    language = action.language.getStringOrEmpty(),
                    isAgreed = action.isAgreed
                )
            })
        },
        attachments = if (this.documentDetails.attachments.isNullOrEmpty()) {
            // Request-level attachments also follow the null-or-empty rule; this is the same
            // source list that every Attachment field above copies in full.
            ArrayList()
        } else {
            // Each attachment's pages are mapped without a null check, so every parsed attachment
            // must carry a non-null page list; each page keeps its image string, page number and
            // thumbnail flag.
            ArrayList(this.documentDetails.attachments.map { attachment ->
                DomainAttachment(
                    attachmentId = attachment.attachmentId,
                    attachmentName = attachment.attachmentName,
                    fieldId = attachment.fieldId,
                    totalPages = attachment.totalPages,
                    attachmentSize = attachment.attachmentSize,
                    pages = attachment.pages.map { page ->
                        DomainAttachmentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            })
        },
        allowedCloudProviders = if (this.documentDetails.allowedCloudProviders.isNullOrEmpty()) {
            // A null or empty allowedCloudProviders list gives a new empty ArrayList.
            ArrayList()
        } else {
            // Each provider keeps its certificate type, remote-signer and org-user permissions,
            // name, id and icon URL exactly as sent, with no defaults applied.
            ArrayList(this.documentDetails.allowedCloudProviders.map { provider ->
                DomainRequestAllowedCloudProvider(
                    certType = provider.certType,
                    allowRemoteSigners = provider.allowRemoteSigners,
                    cloudProviderName = provider.cloudProviderName,
                    cloudProviderId = provider.cloudProviderId,
                    allowOrgUsers = provider.allowOrgUsers,
                    iconUrl = provider.iconUrl
                )
            })
        },
        visibleSignatureSetting = this.documentDetails.visibleSignatureSettings.let { visibleSignatureSetting ->
            DomainVisibleSignatureSettings(
                visibleSignEnabled = visibleSignatureSetting?.visibleSignEnabled.booleanOrFalse(),
                allowVisibleSignReason = visibleSignatureSetting?.allowReason.booleanOrFalse(),
                allowCustomSignReason = visibleSignatureSetting?.allowCustomReason.booleanOrFalse(),
                allowPredefinedReason = visibleSignatureSetting?.allowPredefinedReason.booleanOrFalse(),
                predefinedReason = visibleSignatureSetting?.predefinedReasons
            )
        },
        documentFields = ArrayList(this.documentDetails.documentFields.map { action ->
            DomainAction(
                verifyRecipient = action.verifyRecipient,
                actionType = action.actionType ?: "",
                recipientEmail = action.recipientEmail,
                requestStatus = action.requestStatus,
                sendCompletedDocument = action.sendCompletedDocument,
                allowSigning = action.allowSigning,
                recipientPhoneNumber = action.recipientPhoneNumber,
                isBulk = action.isBulk,
                actionId = action.actionId,
                requestId = action.requestId,
                isBlocked = action.isBlocked,
                isRevoked = action.isRevoked,
                isEmbedded = action.isEmbedded,
                signingOrder = action.signingOrder,
                recipientName = action.recipientName ?: "",
                actionStatus = action.actionStatus ?: "",
                isSigningGroup = action.isSigningGroup,
                recipientCountryCode = action.recipientCountryCode,
                recipientCountryCodeISO = action.recipientCountryCodeISO,
                privateNotes = action.privateNotes,
                privateMessage = action.privateMessage,
                verificationType = action.verificationType,
                verificationCode = action.verificationCode,
                inPersonName = action.inPersonName,
                inPersonEmail = action.inPersonEmail,
                isHost = action.isHost,
                role = action.role,
                fields = if (action.fields.isNullOrEmpty()) {
                    // A document-level action with a null or empty fields list gets a new empty
                    // ArrayList. These actions are mapped with no host swap, so recipient and
                    // in-person values are copied as sent, and without signing group, sub-actions,
                    // cloud-provider, resume-signing, isAgreed or hasPayment values; only
                    // actionType, recipientName and actionStatus get empty-string defaults.
                    ArrayList()
                } else {
                    // Fields here read every string, fieldId included, through getStringOrEmpty,
                    // and carry no orgId, textValue, dateValue, checkbox tick, paid or payment
                    // values, or attachment list. Their text field property keeps the fixed width
                    // and height flags but drops maxFieldLength. Visibility criteria, dropdown
                    // values and sub-fields are mapped as for main-action fields, and fieldValues
                    // is again copied into a new HashMap.
                    ArrayList(action.fields.map { field ->
                        DomainField(
                            fieldId = field.fieldId.getStringOrEmpty(),
                            fieldTypeId = field.fieldTypeId,
                            documentId = field.documentId,
                            actionId = field.actionId,
                            fieldName = field.fieldName.getStringOrEmpty(),
                            fieldTypeName = field.fieldTypeName.getStringOrEmpty(),
                            fieldCategory = field.fieldCategory,
                            fieldLabel = field.fieldLabel.getStringOrEmpty(),
                            fieldValue = field.fieldValue.getStringOrEmpty(),
                            defaultValue = field.defaultValue.getStringOrEmpty(),
                            dateFormat = field.dateFormat.getStringOrEmpty(),
                            nameFormat = field.nameFormat,
                            xValue = field.xValue,
                            yValue = field.yValue,
                            xCoordinate = field.xCoordinate,
                            yCoordinate = field.yCoordinate,
                            width = field.width,
                            height = field.height,
                            pageNumber = field.pageNumber,
                            absoluteWidth = field.absoluteWidth,
                            absoluteHeight = field.absoluteHeight,
                            descriptionToolTip = field.descriptionToolTip,
                            isMandatory = field.isMandatory,
                            isReadOnly = field.isReadOnly,
                            isDraggable = field.isDraggable,
                            isResizable = field.isResizable,
                            textFieldProperty = field.textFieldProperty?.let { textFieldProperty ->
                                DomainTextFieldProperty(
                                    isItalic = textFieldProperty.isItalic,
                                    fontColor = textFieldProperty.fontColor,
                                    fontSize = textFieldProperty.fontSize,
                                    isReadOnly = textFieldProperty.isReadOnly,
                                    isBold = textFieldProperty.isBold,
                                    font = textFieldProperty.font,
                                    isFixedWidth = textFieldProperty.isFixedWidth,
                                    isFixedHeight = textFieldProperty.isFixedHeight
                                )
                            },
                            validation = field.validation?.let { validation ->
                                DomainValidation(
                                    validationType = validation.validationType,
                                    validationRegex = validation.validationRegex,
                                    validationErrorMessage = validation.validationErrorMessage
                                )
                            },
                            visibilityCriteria = field.visibilityCriteria?.let { visibilityCriteria ->
                                DomainVisibilityCriteria(
                                    action = VisibilityAction.findByName(visibilityCriteria.action),
                                    conditionType = VisibilityConditionType.findByName(visibilityCriteria.conditionType),
                                    conditions = visibilityCriteria.conditions?.map { condition ->
                                        DomainCondition(
                                            fieldLabel = condition.fieldLabel,
                                            value = condition.value,
                                            conditionId = condition.conditionId,
                                            operator = ConditionOperatorType.findByName(condition.operator)
                                        )
                                    } ?: emptyList(),
                                    isHidden = field.isHidden,
                                    isDisabled = field.isDisabled
                                )
                            },
                            dropdownValues = ArrayList(field.dropdownValues.map { value ->
                                DomainDropDownValue(
                                    id = value.id,
                                    dropdownValueId = value.dropdownValueId,
                                    dropdownOrder = value.dropdownOrder,
                                    dropdownValue = value.dropdownValue.getStringOrEmpty(),
                                    isDeleted = value.isDeleted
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
                            triggeredFieldIds = field.triggeredFieldIds,
                            associatedFields = field.associatedFields,
                            fieldValues = field.fieldValues?.let { HashMap(it) },
                            formulaRules = field.formulaRules?.toDomain(),
                            conditionType = field.conditionType,
                            minValue = field.minValue,
                            maxValue = field.maxValue,
                            reason = field.reason
                        )
                    })
                },
                manualSigning = action.manualSign?.let { manualSign ->
                    DomainManualSigning(
                        approverEmail = manualSign.approverEmail,
                        approverName = manualSign.approverName,
                        uploadedBy = manualSign.uploadedBy,
                        signerVersionId = manualSign.signerVersionId
                    )
                },
                deliveryMode = action.deliveryMode,
                language = action.language.getStringOrEmpty(),
                resetFailedAttempts = action.resetFailedAttempts
            )
        })
    )
}

/**
 * Converts the network documents to database models of uploaded documents
 */
internal fun List<NetworkDocument>?.asUploadDocumentDatabaseModel(): List<DatabaseUploadDocumentModel> {
    // The receiver itself may be null: a null or empty list returns an empty list, and otherwise
    // each document becomes one row in the same order.
    return if (!this.isNullOrEmpty()) {
        // Both localId and documentId take the server documentId through getStringOrDefault with
        // an empty default, so a new row's local and server ids start equal. documentOrder, a
        // string in the network model, becomes an Int through parseIntOrDefault; the thumbnail is
        // the document's imageString and may be null.
        this.map { nestedDocument ->
            DatabaseUploadDocumentModel(
                localId = nestedDocument.documentId.getStringOrDefault(""),
                documentId = nestedDocument.documentId.getStringOrDefault(""),
                documentName = nestedDocument.documentName.getStringOrDefault(""),
                thumbnail = nestedDocument.imageString,
                documentSize = nestedDocument.documentSize,
                documentOrder = nestedDocument.documentOrder.parseIntOrDefault(),
                totalPages = nestedDocument.totalPages
            )
        }
    } else {
        listOf()
    }
}

// Returns the field value as a plain value or as a date value, depending on the field's date format
private fun NetworkField.getFieldValuePair(): Pair<String?, String?> {
    // Only this read's result, taken through getStringOrDefault with an empty default, decides
    // whether a read-only field falls back to defaultValue below.
    var value = this.fieldValue.getStringOrDefault("")
    // Editable fields keep an empty value as it is. Example: isReadOnly true, fieldValue empty,
    // defaultValue 5 and a blank dateFormat give the pair (5, null).
    if (this.isReadOnly && value.isEmpty()) {
        // read-only fields without a value fall back to the default value
        value = this.defaultValue.getStringOrDefault("")
    }
    // A non-blank date format puts the value into the second slot instead of the first
    val isDateFormatted = this.dateFormat.getStringOrDefault("").isBlank().not()
    // Example: value 12/03/2020 with dateFormat dd/MM/yyyy gives (null, 12/03/2020), and the same
    // value with an empty or whitespace-only format gives (12/03/2020, null).
    return Pair(
        if (isDateFormatted.not()) value else null,
        if (isDateFormatted) value else null
    )
}

/**
 * Computes the tick state that only the main-action field mapping uses; sub-action and
 * document-level fields pass no isCheckboxTicked value.
 */
private fun NetworkField.isCheckboxTicked(): Boolean {
    //Return false for other types of fields.
    if(this.fieldTypeName.getStringOrDefault("").equals("Checkbox").not()){
        // The type check is an exact, case-sensitive match on Checkbox, so checkbox or CHECKBOX
        // also return false here.
        return false
    }

    // fieldValue is read with an empty default so the emptiness test below alone decides whether
    // defaultValue is used.
    val fieldValue = this.fieldValue.getStringOrDefault("")
    val defaultValue = this.defaultValue.getStringOrDefault("")
    // A non-empty fieldValue wins even when it says false; defaultValue is used only when
    // fieldValue is empty, and unlike getFieldValuePair this fallback does not depend on the field
    // being read-only.
    val value =
        if (fieldValue.isNotEmpty()) fieldValue else defaultValue
    // Only the word true in any letter case counts as ticked. Example: fieldValue empty with
    // defaultValue TRUE gives true, fieldValue false with defaultValue true gives false, and yes
    // or 1 give false.
    return value.equals(other = "true", ignoreCase = true)
}
