/*
 * Converts a received-document-details network response into two parallel shapes: entities for
 * local storage and domain objects for the rest of the SDK. Both functions walk
 * documentDetailsList entry by entry and build a fresh nested object for each one, descending
 * through the single document, its pages, signer settings, sign ids, actions with their fields,
 * attachments and allowed cloud providers. Neither function keeps state or needs to be called in
 * any order. They differ in how missing values are defaulted, which strings are parsed into enum
 * types and which extra properties are carried, so a new network property must be added to both
 * builders to reach both layers.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseAttachment
import com.zoho.sign.sdk.database.DatabaseAttachmentPage
import com.zoho.sign.sdk.database.DatabaseManualSign
import com.zoho.sign.sdk.editor.datatransferobject.NetworkReceivedDocumentDetailsResponse
import com.zoho.sign.sdk.editor.util.ConditionOperatorType
import com.zoho.sign.sdk.editor.util.VisibilityAction
import com.zoho.sign.sdk.editor.util.VisibilityConditionType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.network.domainmodel.DomainCondition
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainFormulaRules
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainSignId
import com.zoho.sign.sdk.network.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria
import com.zoho.sign.sdk.network.domainmodel.toDatabase
import com.zoho.sign.sdk.network.domainmodel.toDomain
import com.zoho.sign.sdk.profile.entity.DatabaseAction
import com.zoho.sign.sdk.profile.entity.DatabaseCondition
import com.zoho.sign.sdk.profile.entity.DatabaseDocument
import com.zoho.sign.sdk.profile.entity.DatabaseDocumentPage
import com.zoho.sign.sdk.profile.entity.DatabaseDropDownValue
import com.zoho.sign.sdk.profile.entity.DatabaseField
import com.zoho.sign.sdk.profile.entity.DatabaseFormulaRules
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider
import com.zoho.sign.sdk.profile.entity.DatabaseSignId
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting
import com.zoho.sign.sdk.profile.entity.DatabaseSubField
import com.zoho.sign.sdk.profile.entity.DatabaseTextFieldProperty
import com.zoho.sign.sdk.profile.entity.DatabaseValidation
import com.zoho.sign.sdk.profile.entity.DatabaseVisibilityCriteria

/**
 * Builds the storage form of every received document entry. Strings are mostly copied as they
 * arrive, so nullable values stay nullable. Visibility action, condition type and operator are
 * kept as raw strings rather than parsed. Formula rules go through the toDatabase extension
 * imported from the domain model package. The sign-id builder here sets no myRequestHostId, the
 * text field property builder sets no maxFieldLength, and the cloud provider builder sets no
 * iconUrl. Those three values therefore never reach the stored rows. They can only be read from
 * the result of asDomainModel.
 */
fun NetworkReceivedDocumentDetailsResponse.asDatabaseModel() : List<DatabaseReceivedDocumentDetails>{
    // The map keeps order and length, so result index i always describes documentDetailsList index
    // i. An empty documentDetailsList gives an empty list, not an error. Each call allocates new
    // entity objects and never reuses instances from an earlier call. Any property dropped from
    // the constructor call below is lost for storage, even if the network object carries it. Keep
    // this builder in step with asDomainModel when adding properties.
    return this.documentDetailsList.map {
        // Only myRequestId and each action's language pass through getStringOrDefault with an
        // empty-string default; every other scalar is copied unchanged. A null documentList,
        // signIdList, actions, fields, attachments or allowedCloudProviders becomes a new empty
        // ArrayList, and a null conditions list becomes emptyList(), so readers of these rows can
        // iterate without null checks. By contrast documents, signerSetting, textFieldProperty,
        // validation, visibilityCriteria and manualSign stay null when absent. isHidden and
        // isDisabled come from the field itself, not from its criteria, and are stored only when
        // visibilityCriteria exists. Example: a field with null criteria keeps null criteria, and
        // its hidden flag is not stored.
        DatabaseReceivedDocumentDetails(
            requestId = it.requestId,
            requestTypeId = it.requestTypeId,
            myRequestId = it.myRequestId.getStringOrDefault(""),
            actionId = it.actionId,
            ownerId = it.ownerId,
            signId = it.signId,
            folderId = it.folderId,
            requestName = it.requestName,
            requestTypeName = it.requestTypeName,
            requesterName = it.requesterName,
            ownerFirstName = it.ownerFirstName,
            ownerLastName = it.ownerLastName,
            folderName = it.folderName,
            orgName = it.orgName,
            requestStatus = it.requestStatus,
            myStatus = it.myStatus,
            requesterEmail = it.requesterEmail,
            ownerEmail = it.ownerEmail,
            recipientEmail = it.recipientEmail,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            requestedTime = it.requestedTime,
            signSubmittedTime = it.signSubmittedTime,
            actionTime = it.actionTime,
            actionType = it.actionType,
            verificationType = it.verificationType,
            isHost = it.isHost,
            isSelfSign = it.isSelfSign,
            isInProcess = it.isInProcess,
            isExpired = it.isExpired,
            isExpiring = it.isExpiring,
            isDeleted = it.isDeleted,
            isSequential = it.isSequential,
            verifyRecipient = it.verifyRecipient,
            isBlocked = it.isBlocked,
            emailReminders = it.emailReminders,
            isSameUser = it.isSameUser,
            isManualSigningAllowed = it.isManualSigningAllowed,
            recipientPhoneNumber = it.recipientPhoneNumber,
            privateNotes = it.privateNotes,
            notes = it.notes,
            description = it.description,
            declineReason = it.declineReason,
            expirationDays = it.expirationDays,
            expireBy = it.expireBy,
            reminderPeriod = it.reminderPeriod,
            validity = it.validity,
            signPercentage = it.signPercentage,
            attachmentSize = it.attachmentSize,
            documents = it.documents?.let { document ->
                DatabaseDocument(
                    documentImage = document.imageString,
                    documentName = document.documentName,
                    documentSize = document.documentSize,
                    documentOrder = document.documentOrder,
                    totalPages = document.totalPages,
                    documentId = document.documentId,
                    pages = document.pages.map { page ->
                        DatabaseDocumentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            },
            signerSettings = it.signerSetting?.let { signerSetting ->
                DatabaseSignerSetting(
                    isRedirectionAllowed = signerSetting.isRedirectionAllowed,
                    isDownloadPdfDisabled = signerSetting.isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = signerSetting.isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = signerSetting.isSignLaterDisabled,
                    isForwardDisabled = signerSetting.isForwardDisabled,
                    isSendEmailDisabled = signerSetting.isSendEmailDisabled,
                )
            },
            documentList = it.documentList?.map { document ->
                DatabaseDocument(
                    documentImage = document.imageString,
                    documentName = document.documentName,
                    documentSize = document.documentSize,
                    documentOrder = document.documentOrder,
                    totalPages = document.totalPages,
                    documentId = document.documentId,
                    pages = document.pages.map { page ->
                        DatabaseDocumentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            } ?: arrayListOf(),
            signIdList = it.signIdList?.map { signId ->
                DatabaseSignId(
                    signId = signId.signId,
                    inPersonEmail = signId.inPersonEmail,
                    inPersonName = signId.inPersonName,
                    myHostSignStatus = signId.myHostSignStatus,
                    privateNotes = signId.privateNotes,
                )
            } ?: arrayListOf(),
            actions = it.actions?.map { action ->
                DatabaseAction(
                    verifyRecipient = action.verifyRecipient,
                    actionType = action.actionType,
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
                    recipientName = action.recipientName,
                    actionStatus = action.actionStatus,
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
                    resetFailedAttempts = action.resetFailedAttempts,
                    fields = action.fields?.map { field ->
                        DatabaseField(
                            fieldId = field.fieldId,
                            fieldTypeId = field.fieldTypeId,
                            fieldName = field.fieldName,
                            fieldTypeName = field.fieldTypeName,
                            fieldCategory = field.fieldCategory,
                            fieldLabel = field.fieldLabel,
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
                            defaultValue = field.defaultValue,
                            isReadOnly = field.isReadOnly,
                            fieldValue = field.fieldValue,
                            dateFormat = field.dateFormat,
                            nameFormat = field.nameFormat,
                            isDraggable = field.isDraggable,
                            isResizable = field.isResizable,
                            textFieldProperties = field.textFieldProperty?.let { field ->
                                DatabaseTextFieldProperty(
                                    isItalic = field.isItalic,
                                    fontColor = field.fontColor,
                                    fontSize = field.fontSize,
                                    isReadOnly = field.isReadOnly,
                                    isBold = field.isBold,
                                    font = field.font,
                                    isFixedWidth = field.isFixedWidth,
                                    isFixedHeight = field.isFixedHeight,
                                )
                            },
                            dropdownValues = field.dropdownValues.map { dropdown ->
                                DatabaseDropDownValue(
                                    id = dropdown.id,
                                    dropdownValueId  = dropdown.dropdownValueId,
                                    dropdownOrder = dropdown.dropdownOrder,
                                    dropdownValue = dropdown.dropdownValue,
                                    isDeleted = dropdown.isDeleted,
                                )
                            },
                            subFields = field.subFields.map { subField ->
                                DatabaseSubField(
                                    xValue = subField.xValue,
                                    yValue = subField.yValue,
                                    width = subField.width,
                                    height = subField.height,
                                    pageNo = subField.pageNo,
                                    isDeleted = subField.isDeleted,
                                    defaultValue = subField.defaultValue,
                                    subFieldName = subField.subFieldName,
                                    subFieldId = subField.subFieldId,
                                    id = subField.id
                                )
                            },
                            validation = field.validation?.let { validation ->
                                DatabaseValidation(
                                    validationType = validation.validationType,
                                    validationRegex = validation.validationRegex,
                                    validationErrorMessage = validation.validationErrorMessage
                                )
                            },
                            reason = field.reason,
                            visibilityCriteria = field.visibilityCriteria?.let { visibilityCriteria ->
                                DatabaseVisibilityCriteria(
                                    action = visibilityCriteria.action,
                                    conditionType = visibilityCriteria.conditionType,
                                    conditions = visibilityCriteria.conditions?.map { condition ->
                                        DatabaseCondition(
                                            fieldLabel = condition.fieldLabel,
                                            value = condition.value,
                                            conditionId = condition.conditionId,
                                            operator = condition.operator
                                        )
                                    } ?: emptyList(),
                                    isHidden = field.isHidden,
                                    isDisabled = field.isDisabled
                                )
                            },
                            triggeredFieldIds = field.triggeredFieldIds,
                            associatedFields = field.associatedFields,
                            formulaRules = field.formulaRules?.toDatabase(),
                        )
                    } ?: arrayListOf(),
                    manualSignDetails = action.manualSign?.let { manualSign ->
                        DatabaseManualSign(
                            approverEmail = manualSign.approverEmail,
                            approverName = manualSign.approverName,
                            uploaderEmail = manualSign.uploadedBy,
                            signerVersionId = manualSign.signerVersionId
                        )
                    },
                    deliveryMode = action.deliveryMode,
                    language = action.language.getStringOrDefault(""),
                    isAgreed = action.isAgreed
                )
            } ?: arrayListOf(),
            attachments = it.attachments?.map { attachment ->
                DatabaseAttachment(
                    attachmentId = attachment.attachmentId,
                    fieldId = attachment.fieldId,
                    attachmentName = attachment.attachmentName,
                    totalPages = attachment.totalPages,
                    attachmentSize = attachment.attachmentSize,
                    pages = attachment.pages.map { page ->
                        DatabaseAttachmentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            } ?: arrayListOf(),
            allowedCloudProviders = it.allowedCloudProviders?.map { cloudProvider ->
                DatabaseRequestAllowedCloudProvider(
                    certType = cloudProvider.certType,
                    allowRemoteSigners = cloudProvider.allowRemoteSigners,
                    cloudProviderName = cloudProvider.cloudProviderName,
                    cloudProviderId = cloudProvider.cloudProviderId,
                    allowOrgUsers = cloudProvider.allowOrgUsers,
                )
            } ?: arrayListOf()
        )
    }
}

fun NetworkReceivedDocumentDetailsResponse.asDomainModel() : List<DomainDocumentDetails>{
    // As in asDatabaseModel, the output has one entry per input entry in the same order. An empty
    // documentDetailsList gives an empty list. Unlike the storage builder, myRequestId is passed
    // through unchanged here rather than defaulted, so it may be null. Callers mixing both results
    // should not assume the two lists hold identical values for that property. Every object built
    // below is newly created on each call.
    return this.documentDetailsList.map {
        // Action strings use the elvis operator, so a null actionType, recipientName or
        // actionStatus becomes "". Field id, name, type name, label, default value, field value,
        // date format and each dropdown value, plus the action language, go through
        // getStringOrDefault with "". Dropdown values and subfields are copied into new ArrayList
        // instances, giving the domain field mutable lists separate from the mapped ones. Null
        // child lists become new empty lists, and null conditions become emptyList(). Visibility
        // action, condition type and each condition operator are resolved with findByName, so
        // their results come from those lookups. Example: a field with visibilityCriteria null
        // keeps null criteria, and isHidden and isDisabled are not carried.
        DomainDocumentDetails(
            requestId = it.requestId,
            requestTypeId = it.requestTypeId,
            myRequestId = it.myRequestId,
            actionId = it.actionId,
            ownerId = it.ownerId,
            signId = it.signId,
            folderId = it.folderId,
            requestName = it.requestName,
            requestTypeName = it.requestTypeName,
            requesterName = it.requesterName,
            ownerFirstName = it.ownerFirstName,
            ownerLastName = it.ownerLastName,
            folderName = it.folderName,
            orgName = it.orgName,
            requestStatus = it.requestStatus,
            myStatus = it.myStatus,
            requesterEmail = it.requesterEmail,
            ownerEmail = it.ownerEmail,
            recipientEmail = it.recipientEmail,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            requestedTime = it.requestedTime,
            signSubmittedTime = it.signSubmittedTime,
            actionTime = it.actionTime,
            actionType = it.actionType,
            verificationType = it.verificationType,
            isHost = it.isHost,
            isSelfSign = it.isSelfSign,
            isInProcess = it.isInProcess,
            isExpired = it.isExpired,
            isExpiring = it.isExpiring,
            isDeleted = it.isDeleted,
            isSequential = it.isSequential,
            verifyRecipient = it.verifyRecipient,
            isBlocked = it.isBlocked,
            emailReminders = it.emailReminders,
            isSameUser = it.isSameUser,
            isManualSigningAllowed = it.isManualSigningAllowed,
            recipientPhoneNumber = it.recipientPhoneNumber,
            privateNotes = it.privateNotes,
            notes = it.notes,
            description = it.description,
            declineReason = it.declineReason,
            expirationDays = it.expirationDays,
            expireBy = it.expireBy,
            reminderPeriod = it.reminderPeriod,
            validity = it.validity,
            signPercentage = it.signPercentage,
            attachmentSize = it.attachmentSize,
            documents = it.documents?.let { document ->
                DomainDocument(
                    documentImage = document.imageString,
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
            signerSettings = it.signerSetting?.let { signerSetting ->
                DomainSignerSetting(
                    isRedirectionAllowed = signerSetting.isRedirectionAllowed,
                    isDownloadPdfDisabled = signerSetting.isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = signerSetting.isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = signerSetting.isSignLaterDisabled,
                    isForwardDisabled = signerSetting.isForwardDisabled,
                    isSendEmailDisabled = signerSetting.isSendEmailDisabled,
                )
            },
            documentList = it.documentList?.map { document ->
                DomainDocument(
                    documentImage = document.imageString,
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
            } ?: arrayListOf(),
            signIdList = it.signIdList?.map { signId ->
                DomainSignId(
                    signId = signId.signId,
                    inPersonEmail = signId.inPersonEmail,
                    inPersonName = signId.inPersonName,
                    myHostSignStatus = signId.myHostSignStatus,
                    myRequestHostId = signId.myRequestHostId,
                    privateNotes = signId.privateNotes,
                )
            } ?: arrayListOf(),
            actions = it.actions?.map { action ->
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
                    resetFailedAttempts = action.resetFailedAttempts,
                    fields = action.fields?.map { field ->
                        DomainField(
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
                            isDraggable = field.isDraggable,
                            isResizable = field.isResizable,
                            textFieldProperties = field.textFieldProperty?.let { textField ->
                                DomainTextFieldProperty(
                                    isItalic = textField.isItalic,
                                    fontColor = textField.fontColor,
                                    fontSize = textField.fontSize,
                                    isReadOnly = textField.isReadOnly,
                                    isBold = textField.isBold,
                                    font = textField.font,
                                    isFixedWidth = textField.isFixedWidth,
                                    isFixedHeight = textField.isFixedHeight,
                                    maxFieldLength = textField.maxFieldLength,
                                )
                            },
                            dropdownValues = ArrayList(field.dropdownValues.map { dropdown ->
                                DomainDropDownValue(
                                    id = dropdown.id,
                                    dropdownValueId = dropdown.dropdownValueId,
                                    dropdownOrder = dropdown.dropdownOrder,
                                    dropdownValue = dropdown.dropdownValue.getStringOrDefault(""),
                                    isDeleted = dropdown.isDeleted,
                                )
                            }),
                            subFields = ArrayList(field.subFields.map { subField ->
                                DomainSubField(
                                    xValue = subField.xValue,
                                    yValue = subField.yValue,
                                    width = subField.width,
                                    height = subField.height,
                                    pageNo = subField.pageNo,
                                    isDeleted = subField.isDeleted,
                                    defaultValue = subField.defaultValue,
                                    subFieldName = subField.subFieldName,
                                    subFieldId = subField.subFieldId,
                                    id = subField.id
                                )
                            }),
                            validation = field.validation?.let { validation ->
                                DomainValidation(
                                    validationType = validation.validationType,
                                    validationRegex = validation.validationRegex,
                                    validationErrorMessage = validation.validationErrorMessage
                                )
                            },
                            reason = field.reason,
                            visibilityCriteria = field.visibilityCriteria?.let { visibilityCriteria ->
                                DomainVisibilityCriteria(
                                    action = VisibilityAction.findByName(visibilityCriteria.action),
                                    conditionType = VisibilityConditionType.findByName(
                                        visibilityCriteria.conditionType
                                    ),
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
                            triggeredFieldIds = field.triggeredFieldIds,
                            associatedFields = field.associatedFields,
                            formulaRules = field.formulaRules?.toDomain(),
                        )
                    } ?: arrayListOf(),
                    manualSignDetails = action.manualSign?.let { manualSign ->
                        DomainManualSigning(
                            approverEmail = manualSign.approverEmail,
                            approverName = manualSign.approverName,
                            uploaderEmail = manualSign.uploadedBy,
                            signerVersionId = manualSign.signerVersionId
                        )
                    },
                    deliveryMode = action.deliveryMode,
                    language = action.language.getStringOrDefault(""),
                    isAgreed = action.isAgreed
                )
            } ?: arrayListOf(),
            attachments = it.attachments?.map { attachment ->
                DomainAttachment(
                    attachmentId = attachment.attachmentId,
                    fieldId = attachment.fieldId,
                    attachmentName = attachment.attachmentName,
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
            } ?: arrayListOf(),
            allowedCloudProviders = it.allowedCloudProviders?.map { cloudProvider ->
                DomainRequestAllowedCloudProvider(
                    certType = cloudProvider.certType,
                    allowRemoteSigners = cloudProvider.allowRemoteSigners,
                    cloudProviderName = cloudProvider.cloudProviderName,
                    cloudProviderId = cloudProvider.cloudProviderId,
                    allowOrgUsers = cloudProvider.allowOrgUsers,
                    iconUrl = cloudProvider.iconUrl,
                )
            } ?: arrayListOf()
        )
    }
}
