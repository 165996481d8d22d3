package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.database.DatabaseAttachment
import com.zoho.sign.sdk.database.DatabaseAttachmentPage
import com.zoho.sign.sdk.database.DatabaseManualSign
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainSignId
import com.zoho.sign.sdk.network.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.profile.entity.DatabaseAction
import com.zoho.sign.sdk.profile.entity.DatabaseDocument
import com.zoho.sign.sdk.profile.entity.DatabaseDocumentPage
import com.zoho.sign.sdk.profile.entity.DatabaseDropDownValue
import com.zoho.sign.sdk.profile.entity.DatabaseField
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider
import com.zoho.sign.sdk.profile.entity.DatabaseSignId
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting
import com.zoho.sign.sdk.profile.entity.DatabaseSubField
import com.zoho.sign.sdk.profile.entity.DatabaseTextFieldProperty
import com.zoho.sign.sdk.profile.entity.DatabaseValidation

/*
 * The received documents ZSSDKRepository stores, read back as the network domain models the
 * ZSSDK screens take, field by field (the rows were written from the same server reply).
 */

internal fun List<DatabaseReceivedDocumentDetails>.asNetworkDomainModel(): List<DomainDocumentDetails> = map { it.asNetworkDomainModel() }

internal fun DatabaseReceivedDocumentDetails.asNetworkDomainModel(): DomainDocumentDetails = DomainDocumentDetails(
        requestId = requestId,
        requestTypeId = requestTypeId,
        myRequestId = myRequestId,
        actionId = actionId,
        ownerId = ownerId,
        signId = signId,
        folderId = folderId,
        requestName = requestName,
        requestTypeName = requestTypeName,
        requesterName = requesterName,
        ownerFirstName = ownerFirstName,
        ownerLastName = ownerLastName,
        folderName = folderName,
        orgName = orgName,
        requestStatus = requestStatus,
        myStatus = myStatus,
        requesterEmail = requesterEmail,
        ownerEmail = ownerEmail,
        recipientEmail = recipientEmail,
        createdTime = createdTime,
        modifiedTime = modifiedTime,
        requestedTime = requestedTime,
        signSubmittedTime = signSubmittedTime,
        actionTime = actionTime,
        actionType = actionType,
        verificationType = verificationType,
        isHost = isHost,
        isSelfSign = isSelfSign,
        isInProcess = isInProcess,
        isExpired = isExpired,
        isExpiring = isExpiring,
        isDeleted = isDeleted,
        isSequential = isSequential,
        verifyRecipient = isVerifyRecipient,
        isBlocked = isBlocked,
        emailReminders = isEmailReminder,
        isSameUser = isSameUser,
        recipientPhoneNumber = recipientPhoneNumber,
        isManualSigningAllowed = isManualSigningAllowed,
        privateNotes = privateNotes,
        notes = notes,
        description = description,
        declineReason = declineReason,
        expirationDays = expirationDays,
        expireBy = expireBy,
        reminderPeriod = reminderPeriod,
        validity = validity,
        signPercentage = signPercentage,
        attachmentSize = attachmentSize,
        document = documents?.asNetworkDomainModel(),
        signerSetting = signerSetting?.asNetworkDomainModel(),
        documentList = documentList.map { it.asNetworkDomainModel() },
        signIdList = signIdList.map { it.asNetworkDomainModel() },
        actions = actions.map { it.asNetworkDomainModel() },
        attachments = attachments.map { it.asNetworkDomainModel() },
        allowedCloudProviders = allowedCloudProviders.map { it.asNetworkDomainModel() }
)

internal fun DatabaseDocument.asNetworkDomainModel(): DomainDocument = DomainDocument(
        imageString = imageString,
        documentName = documentName,
        documentSize = documentSize,
        documentOrder = documentOrder,
        totalPages = totalPages,
        documentId = documentId,
        pages = pages?.map { it.asNetworkDomainModel() }
)

internal fun DatabaseSignerSetting.asNetworkDomainModel(): DomainSignerSetting = DomainSignerSetting(
        isRedirectionAllowed = isRedirectionAllowed,
        isDownloadPdfDisabled = isDownloadPdfDisabled,
        isGuestSuggestionTooltipAllowed = isGuestSuggestionTooltipAllowed,
        isSignLaterDisabled = isSignLaterDisabled,
        isForwardDisabled = isForwardDisabled,
        isSendEmailDisabled = isSendEmailDisabled
)

internal fun DatabaseSignId.asNetworkDomainModel(): DomainSignId = DomainSignId(
        signId = signId,
        inPersonName = inPersonName,
        inPersonEmail = inPersonEmail,
        myHostSignStatus = myHostSignStatus,
        myRequestHostId = myRequestHostId
)

internal fun DatabaseAction.asNetworkDomainModel(): DomainAction = DomainAction(
        verifyRecipient = verifyRecipient,
        actionType = actionType,
        recipientEmail = recipientEmail,
        requestStatus = requestStatus,
        sendCompletedDocument = sendCompletedDocument,
        allowSigning = allowSigning,
        recipientPhoneNumber = recipientPhoneNumber,
        isBulk = isBulk,
        actionId = actionId,
        requestId = requestId,
        isBlocked = isBlocked,
        isRevoked = isRevoked,
        isEmbedded = isEmbedded,
        signingOrder = signingOrder,
        recipientName = recipientName,
        actionStatus = actionStatus,
        recipientCountryCode = recipientCountryCode,
        recipientCountryCodeISO = recipientCountryCodeISO,
        privateNotes = privateNotes,
        privateMessage = privateMessage,
        verificationType = verificationType,
        verificationCode = verificationCode,
        inPersonName = inPersonName,
        inPersonEmail = inPersonEmail,
        isHost = isHost,
        role = role,
        hasPayment = hasPayment,
        fields = fields.map { it.asNetworkDomainModel() },
        manualSigning = manualSign?.asNetworkDomainModel(),
        ownerFirstName = ownerFirstName,
        cloudProviderName = cloudProviderName,
        cloudProviderId = cloudProviderId,
        deliveryMode = deliveryMode
)

internal fun DatabaseAttachment.asNetworkDomainModel(): DomainAttachment = DomainAttachment(
        attachmentId = attachmentId,
        attachmentName = attachmentName,
        fieldId = fieldId.orEmpty(),
        createdTime = createdTime,
        modifiedTime = modifiedTime,
        totalPages = totalPages,
        attachmentSize = attachmentSize,
        pages = pages.map { it.asNetworkDomainModel() }
)

internal fun DatabaseRequestAllowedCloudProvider.asNetworkDomainModel(): DomainRequestAllowedCloudProvider = DomainRequestAllowedCloudProvider(
        certType = certType,
        allowRemoteSigners = allowRemoteSigners,
        cloudProviderName = cloudProviderName,
        cloudProviderId = cloudProviderId,
        allowOrgUsers = allowOrgUsers
)

internal fun DatabaseDocumentPage.asNetworkDomainModel(): DomainDocumentPage = DomainDocumentPage(
        imageString = imageString,
        page = page,
        isThumbnail = isThumbnail
)

internal fun DatabaseField.asNetworkDomainModel(): DomainField = DomainField(
        fieldId = fieldId.orEmpty(),
        fieldTypeId = fieldTypeId,
        fieldName = fieldName.orEmpty(),
        fieldTypeName = fieldTypeName.orEmpty(),
        fieldCategory = fieldCategory,
        fieldLabel = fieldLabel,
        documentId = documentId,
        actionId = actionId,
        isMandatory = isMandatory,
        pageNumber = pageNumber,
        xValue = xValue,
        yValue = yValue,
        xCoordinate = xCoordinate,
        yCoordinate = yCoordinate,
        width = width,
        height = height,
        absoluteWidth = absoluteWidth,
        absoluteHeight = absoluteHeight,
        descriptionToolTip = descriptionToolTip,
        defaultValue = defaultValue,
        isReadOnly = isReadOnly,
        fieldValue = fieldValue,
        dateFormat = dateFormat,
        nameFormat = nameFormat,
        isDraggable = isDraggable,
        isResizable = isResizable,
        textFieldProperty = textFieldProperty?.asNetworkDomainModel(),
        dropdownValues = ArrayList(dropdownValues.map { it.asNetworkDomainModel() }),
        subFields = ArrayList(subFields.map { it.asNetworkDomainModel() }),
        validation = validation?.asNetworkDomainModel()
)

internal fun DatabaseManualSign.asNetworkDomainModel(): DomainManualSigning = DomainManualSigning(
        approverEmail = approverEmail,
        approverName = approverName,
        uploadedBy = uploadedBy,
        signerVersionId = signerVersionId
)

internal fun DatabaseAttachmentPage.asNetworkDomainModel(): DomainAttachmentPage = DomainAttachmentPage(
        imageString = imageString,
        page = page,
        isThumbnail = isThumbnail
)

internal fun DatabaseTextFieldProperty.asNetworkDomainModel(): DomainTextFieldProperty = DomainTextFieldProperty(
        isItalic = isItalic,
        fontColor = fontColor,
        fontSize = fontSize,
        isReadOnly = isReadOnly,
        isBold = isBold,
        font = font,
        fieldType = fieldType,
        fieldName = fieldName.orEmpty(),
        isFixedWidth = isFixedWidth,
        isFixedHeight = isFixedHeight
)

internal fun DatabaseDropDownValue.asNetworkDomainModel(): DomainDropDownValue = DomainDropDownValue(
        id = id,
        dropdownValueId = dropdownValueId,
        dropdownOrder = dropdownOrder,
        dropdownValue = dropdownValue,
        isDeleted = isDeleted
)

internal fun DatabaseSubField.asNetworkDomainModel(): DomainSubField = DomainSubField(
        xValue = xValue,
        yValue = yValue,
        width = width,
        height = height,
        pageNo = pageNo,
        subFieldName = subFieldName,
        subFieldId = subFieldId,
        isDeleted = isDeleted,
        defaultValue = defaultValue,
        id = id
)

internal fun DatabaseValidation.asNetworkDomainModel(): DomainValidation = DomainValidation(
        validationType = validationType,
        validationRegex = validationRegex,
        validationErrorMessage = validationErrorMessage
)
