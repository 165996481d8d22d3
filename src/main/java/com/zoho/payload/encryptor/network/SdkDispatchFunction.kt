/*
 * Bundles many small routines behind one Function1, so a single class can stand in for many
 * different lambdas: the selector fixed at construction picks the branch that invoke runs, and
 * that branch casts the one argument to the type it needs. The branches cover configuration blocks
 * for the Ktor HTTP client and its JSON settings, forwarding calls to ScanFlow state handlers,
 * SQLite reads and whole-table deletions over an androidx.sqlite connection, and mappings from
 * stored settings or received-document entities to domain models. Selector 1 builds further
 * instances with selectors 2, 3 and 4 and hands them to Ktor as plugin configuration blocks. The
 * only state an instance holds is its selector, so one instance can be invoked repeatedly; each
 * database branch prepares, steps and closes its own statement.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zoho.payload.encryptor.network

import androidx.room.util.getColumnIndexOrThrow

import com.zoho.payload.encryptor.ZIAMCryptLib
import com.zoho.scanner.engine.ui.flow.ScanFlow
import com.zoho.sign.sdk.database.DatabaseRequestFolder
import com.zoho.sign.sdk.database.DatabaseRequestType
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.database.asDomainSendingOptions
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
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainFormulaRules
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainSignId
import com.zoho.sign.sdk.network.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.toDomainFormulaRules

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared function object; [selector] picks which of the bundled functions [invoke] runs.
 */
class SdkDispatchFunction(val selector: Int) : Function1<Any?, Any?> {

    /**
     * Reads the UserSettings table into one DatabaseUserSettings, or returns null when the table
     * has no rows. Only the first row the statement yields is used. The query has no ORDER BY and
     * no LIMIT, so any further rows are silently ignored, which means the table is expected to
     * hold a single settings row. The receiver is typed Any? because selectors 20 and 21 pass
     * their invoke argument straight through without casting it first.
     */
    @Suppress("UNCHECKED_CAST")
    private fun readUserSettings(receiver: Any?): DatabaseUserSettings? {
        // The cast throws ClassCastException when the caller passes anything other than an
        // androidx.sqlite connection. No statement has been prepared at that point, so there is
        // nothing to close when it fails.
        val _connection = receiver as androidx.sqlite.SQLiteConnection
        val _sql: String = "SELECT * FROM UserSettings"
        // The statement is prepared before the try block, so a failing prepare propagates directly
        // without reaching the finally clause. Once prepare has succeeded, the finally clause
        // below closes the statement on every path out.
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // Every column index is resolved before the first step, so a column missing from the
            // table makes getColumnIndexOrThrow fail before any row is read, rather than partway
            // through building the settings. SELECT * returns columns in table order, so each
            // index is looked up by name instead of being assumed from its position.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTimeToCompleteInDays: Int =
                getColumnIndexOrThrow(_stmt, "timeToCompleteInDays")
            val _columnIndexOfAutomaticReminderInDays: Int =
                getColumnIndexOrThrow(_stmt, "automaticReminderInDays")
            val _columnIndexOfIsAutomaticReminderEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isAutomaticReminderEnabled")
            val _columnIndexOfEnforceAuthentication: Int =
                getColumnIndexOrThrow(_stmt, "enforceAuthentication")
            val _columnIndexOfIsSmsAuthenticationEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isSmsAuthenticationEnabled")
            val _columnIndexOfIsEmailAuthenticationEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isEmailAuthenticationEnabled")
            val _columnIndexOfIsOfflineAuthenticationEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isOfflineAuthenticationEnabled")
            val _columnIndexOfIsWhatsAppAuthenticationEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isWhatsAppAuthenticationEnabled")
            val _columnIndexOfIsKBAAuthenticationEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isKBAAuthenticationEnabled")
            val _columnIndexOfDocumentIdAdditionEnabled: Int =
                getColumnIndexOrThrow(_stmt, "documentIdAdditionEnabled")
            val _columnIndexOfDocumentIdPageConfig: Int =
                getColumnIndexOrThrow(_stmt, "documentIdPageConfig")
            val _columnIndexOfDocumentIdPositionConfig: Int =
                getColumnIndexOrThrow(_stmt, "documentIdPositionConfig")
            val _columnIndexOfSendCompletedDocumentToConfig: Int =
                getColumnIndexOrThrow(_stmt, "sendCompletedDocumentToConfig")
            val _columnIndexOfSendCompletedDocumentAsConfig: Int =
                getColumnIndexOrThrow(_stmt, "sendCompletedDocumentAsConfig")
            val _columnIndexOfSendCompletionCertificateToConfig: Int =
                getColumnIndexOrThrow(_stmt, "sendCompletionCertificateToConfig")
            val _columnIndexOfIsAssignToSomeOneElseEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isAssignToSomeOneElseEnabled")
            val _columnIndexOfIsSkipSigningEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isSkipSigningEnabled")
            val _columnIndexOfIsDownloadDocumentEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isDownloadDocumentEnabled")
            val _columnIndexOfIsEmailDocumentEnabled: Int =
                getColumnIndexOrThrow(_stmt, "isEmailDocumentEnabled")
            val _columnIndexOfRecipientAttachmentVisibilityConfig: Int =
                getColumnIndexOrThrow(_stmt, "recipientAttachmentVisibilityConfig")
            val _columnIndexOfIsRedirectionAllowed: Int =
                getColumnIndexOrThrow(_stmt, "isRedirectionAllowed")
            val _columnIndexOfSigningDocumentRedirectionUrl: Int =
                getColumnIndexOrThrow(_stmt, "signingDocumentRedirectionUrl")
            val _columnIndexOfDecliningDocumentRedirectionUrl: Int =
                getColumnIndexOrThrow(_stmt, "decliningDocumentRedirectionUrl")
            val _columnIndexOfSkippingDocumentRedirectionUrl: Int =
                getColumnIndexOrThrow(_stmt, "skippingDocumentRedirectionUrl")
            val _columnIndexOfIsFreeLicense: Int = getColumnIndexOrThrow(_stmt, "isFreeLicense")
            val _columnIndexOfAppendRequestId: Int = getColumnIndexOrThrow(_stmt, "appendRequestId")
            val _columnIndexOfAppendActionId: Int = getColumnIndexOrThrow(_stmt, "appendActionId")
            val _columnIndexOfEmailSms: Int = getColumnIndexOrThrow(_stmt, "emailSms")
            val _columnIndexOfSms: Int = getColumnIndexOrThrow(_stmt, "sms")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfEmailWhatsApp: Int = getColumnIndexOrThrow(_stmt, "emailWhatsApp")
            val _columnIndexOfIsSequential: Int = getColumnIndexOrThrow(_stmt, "isSequential")
            val _columnIndexOfAllowVisibleSignReason: Int =
                getColumnIndexOrThrow(_stmt, "allowVisibleSignReason")
            val _columnIndexOfVisibleSignEnabled: Int =
                getColumnIndexOrThrow(_stmt, "visibleSignEnabled")
            val _columnIndexOfAllowCustomReason: Int =
                getColumnIndexOrThrow(_stmt, "allowCustomReason")
            val _columnIndexOfAllowPredefinedVisibleSignReason: Int =
                getColumnIndexOrThrow(_stmt, "allowPredefinedVisibleSignReason")
            val _columnIndexOfPredefinedReasons: Int =
                getColumnIndexOrThrow(_stmt, "predefinedReasons")
            val _result: DatabaseUserSettings?
            if (_stmt.step()) {
                // This block runs only when step reported a row. Integer columns are read as Long
                // and narrowed with toInt, which keeps the low 32 bits: a stored 30 stays 30, but
                // a stored 4294967297 would become 1.
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpTimeToCompleteInDays: Int
                _tmpTimeToCompleteInDays = _stmt.getLong(_columnIndexOfTimeToCompleteInDays).toInt()
                val _tmpAutomaticReminderInDays: Int
                _tmpAutomaticReminderInDays =
                    _stmt.getLong(_columnIndexOfAutomaticReminderInDays).toInt()
                val _tmpIsAutomaticReminderEnabled: Boolean
                val _tmp: Int
                // Boolean settings are stored as integers, and any non-zero value counts as true:
                // 1 and 2 both read as true, and only 0 reads as false. The value is narrowed
                // before the comparison, so a stored 4294967296 narrows to 0 and reads as false.
                // Every flag below follows the same pattern.
                _tmp = _stmt.getLong(_columnIndexOfIsAutomaticReminderEnabled).toInt()
                _tmpIsAutomaticReminderEnabled = _tmp != 0
                val _tmpEnforceAuthentication: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfEnforceAuthentication).toInt()
                _tmpEnforceAuthentication = _tmp_1 != 0
                val _tmpIsSmsAuthenticationEnabled: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsSmsAuthenticationEnabled).toInt()
                _tmpIsSmsAuthenticationEnabled = _tmp_2 != 0
                val _tmpIsEmailAuthenticationEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsEmailAuthenticationEnabled).toInt()
                _tmpIsEmailAuthenticationEnabled = _tmp_3 != 0
                val _tmpIsOfflineAuthenticationEnabled: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsOfflineAuthenticationEnabled).toInt()
                _tmpIsOfflineAuthenticationEnabled = _tmp_4 != 0
                val _tmpIsWhatsAppAuthenticationEnabled: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsWhatsAppAuthenticationEnabled).toInt()
                _tmpIsWhatsAppAuthenticationEnabled = _tmp_5 != 0
                val _tmpIsKBAAuthenticationEnabled: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsKBAAuthenticationEnabled).toInt()
                _tmpIsKBAAuthenticationEnabled = _tmp_6 != 0
                val _tmpDocumentIdAdditionEnabled: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfDocumentIdAdditionEnabled).toInt()
                _tmpDocumentIdAdditionEnabled = _tmp_7 != 0
                val _tmpDocumentIdPageConfig: Int
                // Page, position, send and visibility configuration values are kept as plain
                // integers with no range check. Whatever number the table holds is handed to
                // DatabaseUserSettings unchanged.
                _tmpDocumentIdPageConfig = _stmt.getLong(_columnIndexOfDocumentIdPageConfig).toInt()
                val _tmpDocumentIdPositionConfig: Int
                _tmpDocumentIdPositionConfig =
                    _stmt.getLong(_columnIndexOfDocumentIdPositionConfig).toInt()
                val _tmpSendCompletedDocumentToConfig: Int
                _tmpSendCompletedDocumentToConfig =
                    _stmt.getLong(_columnIndexOfSendCompletedDocumentToConfig).toInt()
                val _tmpSendCompletedDocumentAsConfig: Int
                _tmpSendCompletedDocumentAsConfig =
                    _stmt.getLong(_columnIndexOfSendCompletedDocumentAsConfig).toInt()
                val _tmpSendCompletionCertificateToConfig: Int
                _tmpSendCompletionCertificateToConfig =
                    _stmt.getLong(_columnIndexOfSendCompletionCertificateToConfig).toInt()
                val _tmpIsAssignToSomeOneElseEnabled: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsAssignToSomeOneElseEnabled).toInt()
                _tmpIsAssignToSomeOneElseEnabled = _tmp_8 != 0
                val _tmpIsSkipSigningEnabled: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsSkipSigningEnabled).toInt()
                _tmpIsSkipSigningEnabled = _tmp_9 != 0
                val _tmpIsDownloadDocumentEnabled: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsDownloadDocumentEnabled).toInt()
                _tmpIsDownloadDocumentEnabled = _tmp_10 != 0
                val _tmpIsEmailDocumentEnabled: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsEmailDocumentEnabled).toInt()
                _tmpIsEmailDocumentEnabled = _tmp_11 != 0
                val _tmpRecipientAttachmentVisibilityConfig: Int
                _tmpRecipientAttachmentVisibilityConfig =
                    _stmt.getLong(_columnIndexOfRecipientAttachmentVisibilityConfig).toInt()
                val _tmpIsRedirectionAllowed: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfIsRedirectionAllowed).toInt()
                _tmpIsRedirectionAllowed = _tmp_12 != 0
                val _tmpSigningDocumentRedirectionUrl: String
                // The three redirection URLs, and predefinedReasons further down, are read with
                // getText and no isNull check. The folder, type and upload branches do check
                // isNull before reading their nullable columns. These columns are therefore read
                // as always holding text, and they are assigned to non-null String locals.
                _tmpSigningDocumentRedirectionUrl =
                    _stmt.getText(_columnIndexOfSigningDocumentRedirectionUrl)
                val _tmpDecliningDocumentRedirectionUrl: String
                _tmpDecliningDocumentRedirectionUrl =
                    _stmt.getText(_columnIndexOfDecliningDocumentRedirectionUrl)
                val _tmpSkippingDocumentRedirectionUrl: String
                _tmpSkippingDocumentRedirectionUrl =
                    _stmt.getText(_columnIndexOfSkippingDocumentRedirectionUrl)
                val _tmpIsFreeLicense: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsFreeLicense).toInt()
                _tmpIsFreeLicense = _tmp_13 != 0
                val _tmpAppendRequestId: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfAppendRequestId).toInt()
                _tmpAppendRequestId = _tmp_14 != 0
                val _tmpAppendActionId: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfAppendActionId).toInt()
                _tmpAppendActionId = _tmp_15 != 0
                val _tmpEmailSms: Boolean
                val _tmp_16: Int
                _tmp_16 = _stmt.getLong(_columnIndexOfEmailSms).toInt()
                _tmpEmailSms = _tmp_16 != 0
                val _tmpSms: Boolean
                val _tmp_17: Int
                _tmp_17 = _stmt.getLong(_columnIndexOfSms).toInt()
                _tmpSms = _tmp_17 != 0
                val _tmpEmail: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfEmail).toInt()
                _tmpEmail = _tmp_18 != 0
                val _tmpEmailWhatsApp: Boolean
                val _tmp_19: Int
                _tmp_19 = _stmt.getLong(_columnIndexOfEmailWhatsApp).toInt()
                _tmpEmailWhatsApp = _tmp_19 != 0
                val _tmpIsSequential: Boolean
                val _tmp_20: Int
                _tmp_20 = _stmt.getLong(_columnIndexOfIsSequential).toInt()
                _tmpIsSequential = _tmp_20 != 0
                val _tmpAllowVisibleSignReason: Boolean
                val _tmp_21: Int
                _tmp_21 = _stmt.getLong(_columnIndexOfAllowVisibleSignReason).toInt()
                _tmpAllowVisibleSignReason = _tmp_21 != 0
                val _tmpVisibleSignEnabled: Boolean
                val _tmp_22: Int
                _tmp_22 = _stmt.getLong(_columnIndexOfVisibleSignEnabled).toInt()
                _tmpVisibleSignEnabled = _tmp_22 != 0
                val _tmpAllowCustomReason: Boolean
                val _tmp_23: Int
                _tmp_23 = _stmt.getLong(_columnIndexOfAllowCustomReason).toInt()
                _tmpAllowCustomReason = _tmp_23 != 0
                val _tmpAllowPredefinedVisibleSignReason: Boolean
                val _tmp_24: Int
                _tmp_24 = _stmt.getLong(_columnIndexOfAllowPredefinedVisibleSignReason).toInt()
                _tmpAllowPredefinedVisibleSignReason = _tmp_24 != 0
                val _tmpPredefinedReasons: String
                _tmpPredefinedReasons = _stmt.getText(_columnIndexOfPredefinedReasons)
                // The arguments are passed by name, so reordering the constructor's parameters
                // cannot misassign values. Adding a column takes three matching changes: an index
                // lookup above, a read inside this block, and a named argument here.
                _result = DatabaseUserSettings(
                    id = _tmpId,
                    timeToCompleteInDays = _tmpTimeToCompleteInDays,
                    automaticReminderInDays = _tmpAutomaticReminderInDays,
                    isAutomaticReminderEnabled = _tmpIsAutomaticReminderEnabled,
                    enforceAuthentication = _tmpEnforceAuthentication,
                    isSmsAuthenticationEnabled = _tmpIsSmsAuthenticationEnabled,
                    isEmailAuthenticationEnabled = _tmpIsEmailAuthenticationEnabled,
                    isOfflineAuthenticationEnabled = _tmpIsOfflineAuthenticationEnabled,
                    isWhatsAppAuthenticationEnabled = _tmpIsWhatsAppAuthenticationEnabled,
                    isKBAAuthenticationEnabled = _tmpIsKBAAuthenticationEnabled,
                    documentIdAdditionEnabled = _tmpDocumentIdAdditionEnabled,
                    documentIdPageConfig = _tmpDocumentIdPageConfig,
                    documentIdPositionConfig = _tmpDocumentIdPositionConfig,
                    sendCompletedDocumentToConfig = _tmpSendCompletedDocumentToConfig,
                    sendCompletedDocumentAsConfig = _tmpSendCompletedDocumentAsConfig,
                    sendCompletionCertificateToConfig = _tmpSendCompletionCertificateToConfig,
                    isAssignToSomeOneElseEnabled = _tmpIsAssignToSomeOneElseEnabled,
                    isSkipSigningEnabled = _tmpIsSkipSigningEnabled,
                    isDownloadDocumentEnabled = _tmpIsDownloadDocumentEnabled,
                    isEmailDocumentEnabled = _tmpIsEmailDocumentEnabled,
                    recipientAttachmentVisibilityConfig = _tmpRecipientAttachmentVisibilityConfig,
                    isRedirectionAllowed = _tmpIsRedirectionAllowed,
                    signingDocumentRedirectionUrl = _tmpSigningDocumentRedirectionUrl,
                    decliningDocumentRedirectionUrl = _tmpDecliningDocumentRedirectionUrl,
                    skippingDocumentRedirectionUrl = _tmpSkippingDocumentRedirectionUrl,
                    isFreeLicense = _tmpIsFreeLicense,
                    appendRequestId = _tmpAppendRequestId,
                    appendActionId = _tmpAppendActionId,
                    emailSms = _tmpEmailSms,
                    sms = _tmpSms,
                    email = _tmpEmail,
                    emailWhatsApp = _tmpEmailWhatsApp,
                    isSequential = _tmpIsSequential,
                    allowVisibleSignReason = _tmpAllowVisibleSignReason,
                    visibleSignEnabled = _tmpVisibleSignEnabled,
                    allowCustomReason = _tmpAllowCustomReason,
                    allowPredefinedVisibleSignReason = _tmpAllowPredefinedVisibleSignReason,
                    predefinedReasons = _tmpPredefinedReasons,
                )
            } else {
                // An empty table yields null instead of a settings object. Selector 28 returns a
                // default DomainRecipientExperience for a null argument. The else branch casts to
                // the non-null DatabaseUserSettings type and throws on null.
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement on every path: when a settings object is
            // returned, when null is returned, or when a column lookup throws.
            _stmt.close()
        }
    }

    /**
     * Maps each received-document entity to a DomainDocumentDetails, keeping input order and
     * producing exactly one output per input; an empty input gives an empty list. Nested objects
     * are rebuilt as new domain objects level by level: the single document with its pages, the
     * signer setting, the document list, sign ids, actions with their fields, attachments with
     * their pages, and allowed cloud providers. A null nested object stays null. An empty nested
     * list is replaced by a fresh empty mutable list.
     */
    @Suppress("LocalVariableName")
    private fun toDomainDocumentDetails(list: List<DatabaseReceivedDocumentDetails>): List<DomainDocumentDetails> {
        val sourceList = list
        // Capacity is set to the input size, because the loop adds exactly one element for each
        // input item and the list never needs to grow.
        val detailsList = ArrayList<DomainDocumentDetails>(
            sourceList.size
        )
        // Scalar properties such as ids, names, times, statuses and flags are copied unchanged.
        // Only the nested objects and lists further down need conversion.
        for (item in sourceList) {
            val requestId = item.requestId
            val requestTypeId = item.requestTypeId
            val myRequestId = item.myRequestId
            val actionId = item.actionId
            val ownerId = item.ownerId
            val signId = item.signId
            val folderId = item.folderId
            val requestName = item.requestName
            val requestTypeName = item.requestTypeName
            val requesterName = item.requesterName
            val ownerFirstName = item.ownerFirstName
            val ownerLastName = item.ownerLastName
            val folderName = item.folderName
            val orgName = item.orgName
            val requestStatus = item.requestStatus
            val myStatus = item.myStatus
            val requesterEmail = item.requesterEmail
            val ownerEmail = item.ownerEmail
            val recipientEmail = item.recipientEmail
            val createdTime = item.createdTime
            val modifiedTime = item.modifiedTime
            val requestedTime = item.requestedTime
            val signSubmittedTime = item.signSubmittedTime
            val actionTime = item.actionTime
            val actionType = item.actionType
            val verificationType = item.verificationType
            val isHost = item.isHost
            val isSelfSign = item.isSelfSign
            val isInProcess = item.isInProcess
            val isExpired = item.isExpired
            val isExpiring = item.isExpiring
            val isDeleted = item.isDeleted
            val isSequential = item.isSequential
            val isVerifyRecipient = item.isVerifyRecipient
            val isBlocked = item.isBlocked
            val isEmailReminder = item.isEmailReminder
            val isSameUser = item.isSameUser
            val isManualSigningAllowed = item.isManualSigningAllowed
            val recipientPhoneNumber = item.recipientPhoneNumber
            val privateNotes = item.privateNotes
            val notes = item.notes
            val description = item.description
            val declineReason = item.declineReason
            val expirationDays = item.expirationDays
            val expireBy = item.expireBy
            val reminderPeriod = item.reminderPeriod
            val validity = item.validity
            val signPercentage = item.signPercentage
            val attachmentSize = item.attachmentSize
            val documents = item.documents
            val tmpDocument: DomainDocument?
            if (documents != null) {
                val imageString = documents.imageString
                val documentName = documents.documentName
                val documentSize = documents.documentSize
                val documentOrder = documents.documentOrder
                val totalPages = documents.totalPages
                val documentId = documents.documentId
                val pages = documents.pages
                // A null page list stays null, while an empty page list becomes an empty
                // ArrayList. DomainDocument.pages can therefore still tell a document with no page
                // data from one whose page list is empty.
                val pageList: List<DomainDocumentPage>?
                if (pages != null) {
                    val pages2 = pages
                    val pageSource = pages2
                    val pageItems =
                        ArrayList<DomainDocumentPage>(pageSource.size)
                    // Each page keeps its imageString, page number and thumbnail flag, and the
                    // pages stay in source order.
                    for (item_1 in pageSource) {
                        val imageString2 = item_1.imageString
                        val page = item_1.page
                        val isThumbnail = item_1.isThumbnail
                        pageItems.add(
                            DomainDocumentPage(
                                imageString = imageString2,
                                page = page,
                                isThumbnail = isThumbnail,
                            ),
                        )
                    }
                    pageList = pageItems
                } else {
                    pageList = null
                }
                tmpDocument = DomainDocument(
                    imageString = imageString,
                    documentName = documentName,
                    documentSize = documentSize,
                    documentOrder = documentOrder,
                    totalPages = totalPages,
                    documentId = documentId,
                    pages = pageList,
                )
            } else {
                tmpDocument = null
            }
            val signerSetting = item.signerSetting
            // Signer setting flags are copied one to one into a new DomainSignerSetting. A null
            // setting yields null.
            val tmpSignerSetting: DomainSignerSetting?
            if (signerSetting != null) {
                val isRedirectionAllowed = signerSetting.isRedirectionAllowed
                val isDownloadPdfDisabled = signerSetting.isDownloadPdfDisabled
                val isGuestSuggestionTooltipAllowed = signerSetting.isGuestSuggestionTooltipAllowed
                val isSignLaterDisabled = signerSetting.isSignLaterDisabled
                val isForwardDisabled = signerSetting.isForwardDisabled
                val isSendEmailDisabled = signerSetting.isSendEmailDisabled
                tmpSignerSetting = DomainSignerSetting(
                    isRedirectionAllowed = isRedirectionAllowed,
                    isDownloadPdfDisabled = isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = isSignLaterDisabled,
                    isForwardDisabled = isForwardDisabled,
                    isSendEmailDisabled = isSendEmailDisabled,
                )
            } else {
                tmpSignerSetting = null
            }
            val tmpDocumentList: MutableList<DomainDocument>
            // An empty documentList gets a new empty mutable list instead of the entity's own
            // list. Later changes to the result's list therefore do not reach the entity.
            if (item.documentList.isEmpty()) {
                tmpDocumentList = mutableListOf()
            } else {
                val documentSource = item.documentList
                val documentItems = ArrayList<DomainDocument>(
                    documentSource.size
                )
                // Each element is converted the same way as the single document above, including
                // keeping null and empty page lists apart. The document order follows the source
                // list.
                for (item_2 in documentSource) {
                    val imageString3 = item_2.imageString
                    val documentName2 = item_2.documentName
                    val documentSize2 = item_2.documentSize
                    val documentOrder2 = item_2.documentOrder
                    val totalPages2 = item_2.totalPages
                    val documentId2 = item_2.documentId
                    val pages2 = item_2.pages
                    val pageList2: List<DomainDocumentPage>?
                    if (pages2 != null) {
                        val pages3 = pages2
                        val pageSource2 = pages3
                        val pageItems2 =
                            ArrayList<DomainDocumentPage>(pageSource2.size)
                        for (item_3 in pageSource2) {
                            val imageString4 = item_3.imageString
                            val page2 = item_3.page
                            val isThumbnail2 = item_3.isThumbnail
                            pageItems2.add(
                                DomainDocumentPage(
                                    imageString = imageString4,
                                    page = page2,
                                    isThumbnail = isThumbnail2,
                                ),
                            )
                        }
                        pageList2 = pageItems2
                    } else {
                        pageList2 = null
                    }
                    val tmpItem = DomainDocument(
                        imageString = imageString3,
                        documentName = documentName2,
                        documentSize = documentSize2,
                        documentOrder = documentOrder2,
                        totalPages = totalPages2,
                        documentId = documentId2,
                        pages = pageList2,
                    )
                    documentItems.add(tmpItem)
                }
                tmpDocumentList = documentItems
            }
            val tmpSignIdList: MutableList<DomainSignId>
            // Sign ids are copied field by field into one DomainSignId per entry, in source order.
            // An empty source again gives a fresh empty mutable list.
            if (item.signIdList.isEmpty()) {
                tmpSignIdList = mutableListOf()
            } else {
                val signIdSource = item.signIdList
                val signIdItems = ArrayList<DomainSignId>(
                    signIdSource.size
                )
                for (item_4 in signIdSource) {
                    val signId2 = item_4.signId
                    val inPersonName = item_4.inPersonName
                    val inPersonEmail = item_4.inPersonEmail
                    val myHostSignStatus = item_4.myHostSignStatus
                    val myRequestHostId = item_4.myRequestHostId
                    val privateNotes2 = item_4.privateNotes
                    val tmpItem_1 = DomainSignId(
                        signId = signId2,
                        inPersonName = inPersonName,
                        inPersonEmail = inPersonEmail,
                        myHostSignStatus = myHostSignStatus,
                        myRequestHostId = myRequestHostId,
                        privateNotes = privateNotes2,
                    )
                    signIdItems.add(tmpItem_1)
                }
                tmpSignIdList = signIdItems
            }
            val tmpActionList: MutableList<DomainAction>
            // Actions are the deepest part of the mapping. Each action carries its own field list,
            // optional manual signing data and scalar properties, and the whole structure is
            // rebuilt per action.
            if (item.actions.isEmpty()) {
                tmpActionList = mutableListOf()
            } else {
                val actionSource = item.actions
                val actionItems = ArrayList<DomainAction>(
                    actionSource.size
                )
                for (item_5 in actionSource) {
                    val verifyRecipient = item_5.verifyRecipient
                    // actionType, recipientName and actionStatus fall back to an empty string when
                    // null, so the values passed to DomainAction are never null. For example, a
                    // null actionStatus reaches the domain as "". Other nullable action properties
                    // pass through as they are.
                    val actionTypeText = item_5.actionType ?: ""
                    val recipientEmail2 = item_5.recipientEmail
                    val requestStatus2 = item_5.requestStatus
                    val sendCompletedDocument = item_5.sendCompletedDocument
                    val allowSigning = item_5.allowSigning
                    val recipientPhoneNumber2 = item_5.recipientPhoneNumber
                    val isBulk = item_5.isBulk
                    val actionId2 = item_5.actionId
                    val isBlocked2 = item_5.isBlocked
                    val isRevoked = item_5.isRevoked
                    val isEmbedded = item_5.isEmbedded
                    val signingOrder = item_5.signingOrder
                    val recipientNameText = item_5.recipientName ?: ""
                    val actionStatusText = item_5.actionStatus ?: ""
                    val isSigningGroup = item_5.isSigningGroup
                    val recipientCountryCode = item_5.recipientCountryCode
                    val recipientCountryCodeISO = item_5.recipientCountryCodeISO
                    val privateNotes3 = item_5.privateNotes
                    val privateMessage = item_5.privateMessage
                    val verificationType2 = item_5.verificationType
                    val verificationCode = item_5.verificationCode
                    val inPersonName2 = item_5.inPersonName
                    val inPersonEmail2 = item_5.inPersonEmail
                    val isHost2 = item_5.isHost
                    val role = item_5.role
                    val resetFailedAttempts = item_5.resetFailedAttempts
                    val fields = item_5.fields
                    // Each action's fields are converted into DomainField objects. An empty field
                    // list becomes a fresh empty mutable list, as the outer lists do.
                    val tmpFields: MutableList<DomainField>
                    if (fields.isEmpty()) {
                        tmpFields = mutableListOf()
                    } else {
                        val fieldSource = fields
                        val fieldItems = ArrayList<DomainField>(
                            fieldSource.size
                        )
                        for (item_6 in fieldSource) {
                            // Ids, names, labels, default values, field values and date formats go
                            // through getStringOrDefault with "" as the default. Type ids,
                            // categories, page numbers, coordinates, sizes and flags are copied
                            // unchanged.
                            val fieldId = item_6.fieldId.getStringOrDefault("")
                            val fieldTypeId = item_6.fieldTypeId
                            val fieldName = item_6.fieldName.getStringOrDefault("")
                            val fieldTypeName = item_6.fieldTypeName.getStringOrDefault("")
                            val fieldCategory = item_6.fieldCategory
                            val fieldLabel = item_6.fieldLabel.getStringOrDefault("")
                            val documentId3 = item_6.documentId
                            val actionId3 = item_6.actionId
                            val isMandatory = item_6.isMandatory
                            val pageNumber = item_6.pageNumber
                            val xValue = item_6.xValue
                            val yValue = item_6.yValue
                            val xCoordinate = item_6.xCoordinate
                            val yCoordinate = item_6.yCoordinate
                            val width2 = item_6.width
                            val height2 = item_6.height
                            val absoluteWidth = item_6.absoluteWidth
                            val absoluteHeight = item_6.absoluteHeight
                            val descriptionToolTip = item_6.descriptionToolTip
                            val defaultValueText = item_6.defaultValue.getStringOrDefault("")
                            val isReadOnly = item_6.isReadOnly
                            val fieldValueText = item_6.fieldValue.getStringOrDefault("")
                            val dateFormatText = item_6.dateFormat.getStringOrDefault("")
                            val nameFormat = item_6.nameFormat
                            val isDraggable = item_6.isDraggable
                            val isResizable = item_6.isResizable
                            val textFieldProperty = item_6.textFieldProperty
                            // Text styling is rebuilt only when the field has a textFieldProperty.
                            // Fields without one get null, not a property object with default
                            // values.
                            val tmpTextFieldProperty: DomainTextFieldProperty?
                            if (textFieldProperty != null) {
                                val isItalic = textFieldProperty.isItalic
                                val fontColor = textFieldProperty.fontColor
                                val fontSize = textFieldProperty.fontSize
                                val isReadOnly2 = textFieldProperty.isReadOnly
                                val isBold = textFieldProperty.isBold
                                val font = textFieldProperty.font
                                val isFixedWidth = textFieldProperty.isFixedWidth
                                val isFixedHeight = textFieldProperty.isFixedHeight
                                val maxFieldLength = textFieldProperty.maxFieldLength
                                tmpTextFieldProperty = DomainTextFieldProperty(
                                    isItalic = isItalic,
                                    fontColor = fontColor,
                                    fontSize = fontSize,
                                    isReadOnly = isReadOnly2,
                                    isBold = isBold,
                                    font = font,
                                    isFixedWidth = isFixedWidth,
                                    isFixedHeight = isFixedHeight,
                                    maxFieldLength = maxFieldLength,
                                )
                            } else {
                                tmpTextFieldProperty = null
                            }
                            // Dropdown values are converted for every field, with no empty check;
                            // an empty source simply yields an empty list. Each value's text goes
                            // through getStringOrDefault with "" as the default, while ids, order
                            // and deletion flag are copied.
                            val dropdownValues = item_6.dropdownValues
                            val tmpDropdownValues = ArrayList<DomainDropDownValue>(
                                dropdownValues.size
                            )
                            for (item_7 in dropdownValues) {
                                val id = item_7.id
                                val dropdownValueId = item_7.dropdownValueId
                                val dropdownOrder = item_7.dropdownOrder
                                val dropdownValueText = item_7.dropdownValue.getStringOrDefault("")
                                val isDeleted2 = item_7.isDeleted
                                tmpDropdownValues.add(
                                    DomainDropDownValue(
                                        id = id,
                                        dropdownValueId = dropdownValueId,
                                        dropdownOrder = dropdownOrder,
                                        dropdownValue = dropdownValueText,
                                        isDeleted = isDeleted2,
                                    ),
                                )
                            }
                            // The converted list is copied into another new ArrayList before
                            // DomainField receives it. The field therefore holds a list instance
                            // separate from the one built in the loop.
                            val tmpDropdownValues2 =
                                ArrayList<DomainDropDownValue>(tmpDropdownValues)
                            // Sub-fields keep their position, size, page number, name, id,
                            // deletion flag and default value. Like dropdown values, they are
                            // converted even when the source is empty, and the result is copied
                            // into a new list before use.
                            val subFields = item_6.subFields
                            val tmpSubFields =
                                ArrayList<DomainSubField>(
                                    subFields.size
                                )
                            for (item_8 in subFields) {
                                val xValue2 = item_8.xValue
                                val yValue2 = item_8.yValue
                                val width3 = item_8.width
                                val height3 = item_8.height
                                val pageNo = item_8.pageNo
                                val subFieldName = item_8.subFieldName
                                val subFieldId = item_8.subFieldId
                                val isDeleted3 = item_8.isDeleted
                                val defaultValue = item_8.defaultValue
                                val id2 = item_8.id
                                tmpSubFields.add(
                                    DomainSubField(
                                        xValue = xValue2,
                                        yValue = yValue2,
                                        width = width3,
                                        height = height3,
                                        pageNo = pageNo,
                                        subFieldName = subFieldName,
                                        subFieldId = subFieldId,
                                        isDeleted = isDeleted3,
                                        defaultValue = defaultValue,
                                        id = id2,
                                    ),
                                )
                            }
                            val tmpSubFields2 = ArrayList(tmpSubFields)
                            val validation = item_6.validation
                            // Validation type, regex and error message are copied as they are into
                            // a new DomainValidation. A field without validation gets null.
                            val tmpValidation: DomainValidation?
                            if (validation != null) {
                                val validationType = validation.validationType
                                val validationRegex = validation.validationRegex
                                val validationErrorMessage = validation.validationErrorMessage
                                tmpValidation = DomainValidation(
                                    validationType = validationType,
                                    validationRegex = validationRegex,
                                    validationErrorMessage = validationErrorMessage,
                                )
                            } else {
                                tmpValidation = null
                            }
                            // The reason is passed through unchanged, without an empty-string
                            // fallback.
                            val reason = item_6.reason
                            val visibilityCriteria = item_6.visibilityCriteria
                            // The entity stores the visibility action, the condition type and each
                            // condition's operator as names. These are resolved with findByName on
                            // VisibilityAction, VisibilityConditionType and ConditionOperatorType.
                            // isHidden and isDisabled are read straight from the criteria when the
                            // domain object is built. A field without criteria gets null.
                            val tmpVisibilityCriteria: DomainVisibilityCriteria?
                            if (visibilityCriteria != null) {
                                val action = VisibilityAction.findByName(visibilityCriteria.action)
                                val conditionType =
                                    VisibilityConditionType.findByName(visibilityCriteria.conditionType)
                                val conditions = visibilityCriteria.conditions
                                val tmpConditions =
                                    ArrayList<DomainCondition>(
                                        conditions.size
                                    )
                                // Conditions are converted in order. Each keeps its field label,
                                // value and id, and only its operator goes through a name lookup.
                                for (item_9 in conditions) {
                                    val fieldLabel2 = item_9.fieldLabel
                                    val value = item_9.value
                                    val conditionId = item_9.conditionId
                                    val operator =
                                        ConditionOperatorType.findByName(item_9.operator)
                                    tmpConditions.add(
                                        DomainCondition(
                                            fieldLabel = fieldLabel2,
                                            value = value,
                                            conditionId = conditionId,
                                            operator = operator,
                                        ),
                                    )
                                }
                                tmpVisibilityCriteria = DomainVisibilityCriteria(
                                    action = action,
                                    conditionType = conditionType,
                                    conditions = tmpConditions,
                                    isHidden = visibilityCriteria.isHidden,
                                    isDisabled = visibilityCriteria.isDisabled,
                                )
                            } else {
                                tmpVisibilityCriteria = null
                            }
                            // triggeredFieldIds and associatedFields are not converted, so the
                            // domain field receives the entity's own collections. These are the
                            // only nested lists in this mapping that are not rebuilt.
                            val triggeredFieldIds = item_6.triggeredFieldIds
                            val associatedFields = item_6.associatedFields
                            val formulaRules = item_6.formulaRules
                            val tmpFormulaRules: DomainFormulaRules?
                            if (formulaRules != null) {
                                tmpFormulaRules = formulaRules.toDomainFormulaRules()
                            } else {
                                tmpFormulaRules = null
                            }
                            // Named arguments tie each value to the right DomainField parameter.
                            // The texts that went through getStringOrDefault are passed in place
                            // of the raw entity values, for example fieldValueText instead of
                            // item_6.fieldValue.
                            val tmpItem_2 = DomainField(
                                fieldId = fieldId,
                                fieldTypeId = fieldTypeId,
                                documentId = documentId3,
                                actionId = actionId3,
                                fieldName = fieldName,
                                fieldTypeName = fieldTypeName,
                                fieldCategory = fieldCategory,
                                fieldLabel = fieldLabel,
                                fieldValue = fieldValueText,
                                defaultValue = defaultValueText,
                                dateFormat = dateFormatText,
                                nameFormat = nameFormat,
                                xValue = xValue,
                                yValue = yValue,
                                xCoordinate = xCoordinate,
                                yCoordinate = yCoordinate,
                                width = width2,
                                height = height2,
                                pageNumber = pageNumber,
                                absoluteWidth = absoluteWidth,
                                absoluteHeight = absoluteHeight,
                                descriptionToolTip = descriptionToolTip,
                                isMandatory = isMandatory,
                                isReadOnly = isReadOnly,
                                isDraggable = isDraggable,
                                isResizable = isResizable,
                                textFieldProperty = tmpTextFieldProperty,
                                validation = tmpValidation,
                                visibilityCriteria = tmpVisibilityCriteria,
                                formulaRules = tmpFormulaRules,
                                dropdownValues = tmpDropdownValues2,
                                subFields = tmpSubFields2,
                                triggeredFieldIds = triggeredFieldIds,
                                associatedFields = associatedFields,
                                reason = reason,
                            )
                            fieldItems.add(tmpItem_2)
                        }
                        tmpFields = fieldItems
                    }
                    val manualSign = item_5.manualSign
                    // The entity's manualSign becomes the domain's manualSigning. Its approver,
                    // uploader and signer version are copied unchanged. A null manualSign stays
                    // null.
                    val tmpManualSign: DomainManualSigning?
                    if (manualSign != null) {
                        val approverEmail = manualSign.approverEmail
                        val approverName = manualSign.approverName
                        val uploadedBy = manualSign.uploadedBy
                        val signerVersionId = manualSign.signerVersionId
                        tmpManualSign = DomainManualSigning(
                            approverEmail = approverEmail,
                            approverName = approverName,
                            uploadedBy = uploadedBy,
                            signerVersionId = signerVersionId,
                        )
                    } else {
                        tmpManualSign = null
                    }
                    val deliveryMode = item_5.deliveryMode
                    // language goes through getStringOrDefault with "" as the default.
                    // deliveryMode and isAgreed are copied unchanged.
                    val language = item_5.language.getStringOrDefault("")
                    val agreed = item_5.isAgreed
                    // The converted fields and manual signing replace the entity's own values.
                    // Every other argument is either a copied property or one of the empty-string
                    // fallbacks above.
                    val tmpItem_3 = DomainAction(
                        verifyRecipient = verifyRecipient,
                        actionType = actionTypeText,
                        recipientEmail = recipientEmail2,
                        requestStatus = requestStatus2,
                        sendCompletedDocument = sendCompletedDocument,
                        allowSigning = allowSigning,
                        recipientPhoneNumber = recipientPhoneNumber2,
                        isBulk = isBulk,
                        actionId = actionId2,
                        isBlocked = isBlocked2,
                        isRevoked = isRevoked,
                        isEmbedded = isEmbedded,
                        signingOrder = signingOrder,
                        recipientName = recipientNameText,
                        actionStatus = actionStatusText,
                        isSigningGroup = isSigningGroup,
                        recipientCountryCode = recipientCountryCode,
                        recipientCountryCodeISO = recipientCountryCodeISO,
                        privateNotes = privateNotes3,
                        privateMessage = privateMessage,
                        verificationType = verificationType2,
                        verificationCode = verificationCode,
                        inPersonName = inPersonName2,
                        inPersonEmail = inPersonEmail2,
                        isHost = isHost2,
                        role = role,
                        fields = tmpFields,
                        manualSigning = tmpManualSign,
                        deliveryMode = deliveryMode,
                        language = language,
                        resetFailedAttempts = resetFailedAttempts,
                        isAgreed = agreed,
                    )
                    actionItems.add(tmpItem_3)
                }
                tmpActionList = actionItems
            }
            val tmpAttachmentList: MutableList<DomainAttachment>
            // Attachment pages are converted with no null or empty check, unlike document pages.
            // Each DomainAttachment therefore always receives a new list, which is empty when the
            // source has no pages.
            if (item.attachments.isEmpty()) {
                tmpAttachmentList = mutableListOf()
            } else {
                val attachmentSource = item.attachments
                val attachmentItems = ArrayList<DomainAttachment>(
                    attachmentSource.size
                )
                for (item_10 in attachmentSource) {
                    val fieldId2 = item_10.fieldId
                    val attachmentName = item_10.attachmentName
                    val attachmentId = item_10.attachmentId
                    val totalPages3 = item_10.totalPages
                    val attachmentSize2 = item_10.attachmentSize
                    val pages4 = item_10.pages
                    val attachmentPageSource = pages4
                    val attachmentPageItems =
                        ArrayList<DomainAttachmentPage>(attachmentPageSource.size)
                    for (item_11 in attachmentPageSource) {
                        val imageString5 = item_11.imageString
                        val page3 = item_11.page
                        val isThumbnail3 = item_11.isThumbnail
                        attachmentPageItems.add(
                            DomainAttachmentPage(
                                imageString = imageString5,
                                page = page3,
                                isThumbnail = isThumbnail3,
                            ),
                        )
                    }
                    val tmpItem_4 = DomainAttachment(
                        attachmentId = attachmentId,
                        attachmentName = attachmentName,
                        fieldId = fieldId2,
                        totalPages = totalPages3,
                        attachmentSize = attachmentSize2,
                        pages = attachmentPageItems,
                    )
                    attachmentItems.add(tmpItem_4)
                }
                tmpAttachmentList = attachmentItems
            }
            val tmpCloudProviderList: MutableList<DomainRequestAllowedCloudProvider>
            // Cloud provider entries are copied property by property into new
            // DomainRequestAllowedCloudProvider objects in source order. An empty source gives a
            // fresh empty mutable list.
            if (item.allowedCloudProviders.isEmpty()) {
                tmpCloudProviderList = mutableListOf()
            } else {
                val cloudProviderSource = item.allowedCloudProviders
                val cloudProviderItems =
                    ArrayList<DomainRequestAllowedCloudProvider>(cloudProviderSource.size)
                for (item_12 in cloudProviderSource) {
                    val tmpItem_5 = DomainRequestAllowedCloudProvider(
                        certType = item_12.certType,
                        allowRemoteSigners = item_12.allowRemoteSigners,
                        cloudProviderName = item_12.cloudProviderName,
                        cloudProviderId = item_12.cloudProviderId,
                        allowOrgUsers = item_12.allowOrgUsers,
                        iconUrl = item_12.iconUrl,
                    )
                    cloudProviderItems.add(tmpItem_5)
                }
                tmpCloudProviderList = cloudProviderItems
            }
            // A few entity names differ from the domain names they feed. isVerifyRecipient becomes
            // verifyRecipient, isEmailReminder becomes emailReminders, and the single documents
            // object becomes document. All other arguments keep the same name on both sides.
            val domainDocumentDetails = DomainDocumentDetails(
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
                expireBy = expireBy,
                validity = validity,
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
                isManualSigningAllowed = isManualSigningAllowed,
                recipientPhoneNumber = recipientPhoneNumber,
                privateNotes = privateNotes,
                notes = notes,
                description = description,
                declineReason = declineReason,
                expirationDays = expirationDays,
                reminderPeriod = reminderPeriod,
                signPercentage = signPercentage,
                attachmentSize = attachmentSize,
                document = tmpDocument,
                signerSetting = tmpSignerSetting,
                documentList = tmpDocumentList,
                signIdList = tmpSignIdList,
                actions = tmpActionList,
                attachments = tmpAttachmentList,
                allowedCloudProviders = tmpCloudProviderList,
            )
            detailsList.add(domainDocumentDetails)
        }
        // The returned list has the same length and order as the input, so callers can pair
        // results with inputs by index.
        return detailsList
    }

    /**
     * Dispatches on the selector fixed at construction. Each branch casts p to the type it needs,
     * so passing a value of another type throws ClassCastException at that cast. Branches with no
     * natural result end with Unit, so invoke always yields a value. Query branches return their
     * list, count or object. Selector 28 can return early from invoke itself.
     */
    override fun invoke(p: Any?): Any? {
        return when (selector) {
            // Configures a kotlinx.serialization JsonBuilder. Unknown keys in the input are
            // skipped. Lenient parsing accepts relaxed JSON such as unquoted strings.
            // coerceInputValues replaces a null for a non-null property, or an unknown enum value,
            // with the property's default value when one exists.
            0 -> {
                (p as JsonBuilder).ignoreUnknownKeys = true
                p.isLenient = true
                p.coerceInputValues = true
                Unit
            }

            1 -> {
                // Builds the HTTP client configuration by installing plugins. Each plugin gets a
                // new instance of this class whose selector routes the plugin's configuration
                // object to the matching branch below.
                p as HttpClientConfig<*>
                // Logging is installed only when ZIAMCryptLib.canShowLogs is true at the moment
                // this block runs. A client built while the flag is false has no logging, even if
                // the flag changes later.
                if (ZIAMCryptLib.canShowLogs) {
                    // At runtime a lambda with receiver such as LoggingConfig.() -> Unit is a
                    // one-argument function, so an instance taking Any? can be passed once it is
                    // cast. The plugin then calls invoke with its configuration object as p. The
                    // cast is unchecked, so the branch chosen by the selector must cast p to the
                    // same configuration type.
                    p.install(Logging, SdkDispatchFunction(2) as LoggingConfig.() -> Unit)
                }
                // Content negotiation is installed on every client, unlike logging. Its setup is
                // delegated to selector 3.
                p.install(ContentNegotiation, SdkDispatchFunction(3) as ContentNegotiationConfig.() -> Unit)
                // Every client also gets the timeout plugin, configured by selector 4.
                p.install(HttpTimeout, SdkDispatchFunction(4) as HttpTimeoutConfig.() -> Unit)
                Unit
            }

            2 -> {
                // Sends client logs to Logcat at level ALL, which includes request and response
                // bodies and headers.
                p as LoggingConfig
                // Logs go to Logcat, at level ALL.
                p.logger = Logger.ANDROID
                p.level = LogLevel.ALL
                Unit
            }

            3 -> {
                p as ContentNegotiationConfig
                // Delegates JSON registration to KtorClient.installJson and returns whatever that
                // call returns, not Unit.
                KtorClient.installJson(p)
            }

            4 -> {
                p as HttpTimeoutConfig
                // Sets only the whole-request timeout of 30,000 ms, which is 30 seconds. A request
                // that runs longer fails with the timeout plugin's exception. Connect and socket
                // timeouts are not set here.
                p.requestTimeoutMillis = 30_000L
                Unit
            }

            5 -> {
                // Selectors 5 to 8 each cast p to ScanFlow.State and forward it to one ScanFlow
                // handler: cancelState, openTrayState, openCameraState or doneState. Each returns
                // whatever that handler returns.
                p as ScanFlow.State
                ScanFlow.cancelState(p)
            }

            6 -> {
                p as ScanFlow.State
                ScanFlow.openTrayState(p)
            }

            7 -> {
                p as ScanFlow.State
                ScanFlow.openCameraState(p)
            }

            8 -> {
                p as ScanFlow.State
                ScanFlow.doneState(p)
            }

            9 -> {
                // Selector 9 empties receiveddocumentdetail. The DELETE has no WHERE clause, so
                // every row is removed.
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "DELETE FROM receiveddocumentdetail"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    // A single step executes the DELETE. The statement produces no rows, so the
                    // result of step is not used.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            10 -> {
                val _connection = p as androidx.sqlite.SQLiteConnection
                // COUNT(folderId) counts only rows whose folderId is not null, and it always
                // produces exactly one row. An empty folder table therefore returns 0 from
                // getLong(0).
                val _sql: String = "SELECT COUNT(folderId) from folder"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _result: Int
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        // This fallback returns 0 if step reports no row, so the branch always
                        // returns an Int.
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            11 -> {
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "DELETE FROM folder"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            // Selector 12 reads every folder row into a DatabaseRequestFolder. There is no ORDER
            // BY, so callers cannot rely on the order of the list. An empty table gives an empty
            // list.
            12 -> {
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "SELECT * FROM folder"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
                    val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
                    val _result = ArrayList<DatabaseRequestFolder>()
                    while (_stmt.step()) {
                        // folderName is nullable and checked with isNull before reading. folderId
                        // is read with getText and no check, and it is assigned to a non-null
                        // String.
                        val _tmpFolderName: String? =
                            if (_stmt.isNull(_columnIndexOfFolderName)) null else _stmt.getText(_columnIndexOfFolderName)
                        val _tmpFolderId: String = _stmt.getText(_columnIndexOfFolderId)
                        _result.add(DatabaseRequestFolder(_tmpFolderName, _tmpFolderId))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 13 runs the same query and mapping as selector 12 and returns an equal
            // list.
            13 -> {
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "SELECT * FROM folder"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
                    val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
                    val _result = ArrayList<DatabaseRequestFolder>()
                    while (_stmt.step()) {
                        val _tmpFolderName: String? =
                            if (_stmt.isNull(_columnIndexOfFolderName)) null else _stmt.getText(_columnIndexOfFolderName)
                        val _tmpFolderId: String = _stmt.getText(_columnIndexOfFolderId)
                        _result.add(DatabaseRequestFolder(_tmpFolderName, _tmpFolderId))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            14 -> {
                // Selector 14 reads every request type. typeDescription and typeName may be null;
                // typeId is read without a null check. The constructor arguments are positional,
                // so their order must match DatabaseRequestType's parameter order.
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "SELECT * FROM type"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "typeDescription")
                    val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "typeName")
                    val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
                    val _result = ArrayList<DatabaseRequestType>()
                    while (_stmt.step()) {
                        val _tmpTypeDescription: String? =
                            if (_stmt.isNull(_columnIndexOfTypeDescription)) null else _stmt.getText(_columnIndexOfTypeDescription)
                        val _tmpTypeName: String? =
                            if (_stmt.isNull(_columnIndexOfTypeName)) null else _stmt.getText(_columnIndexOfTypeName)
                        val _tmpTypeId: String = _stmt.getText(_columnIndexOfTypeId)
                        _result.add(DatabaseRequestType(_tmpTypeDescription, _tmpTypeName, _tmpTypeId))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            15 -> {
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "DELETE FROM type"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            16 -> {
                // Selector 16 runs the same query and mapping as selector 14 and returns an equal
                // list.
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "SELECT * FROM type"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "typeDescription")
                    val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "typeName")
                    val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
                    val _result = ArrayList<DatabaseRequestType>()
                    while (_stmt.step()) {
                        val _tmpTypeDescription: String? =
                            if (_stmt.isNull(_columnIndexOfTypeDescription)) null else _stmt.getText(_columnIndexOfTypeDescription)
                        val _tmpTypeName: String? =
                            if (_stmt.isNull(_columnIndexOfTypeName)) null else _stmt.getText(_columnIndexOfTypeName)
                        val _tmpTypeId: String = _stmt.getText(_columnIndexOfTypeId)
                        _result.add(DatabaseRequestType(_tmpTypeDescription, _tmpTypeName, _tmpTypeId))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            17 -> {
                // Selector 17 deletes every row from uploaddocument.
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "DELETE FROM uploaddocument"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            18 -> {
                val _connection = p as androidx.sqlite.SQLiteConnection
                // Uploaded documents are returned sorted by documentOrder in ascending order, so
                // list position follows the stored order. An empty table gives an empty list.
                val _sql: String = "SELECT * FROM uploaddocument ORDER BY documentOrder"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    // All sixteen column indices are resolved before stepping, so a missing column
                    // fails before any row is mapped.
                    val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
                    val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
                    val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
                    val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfDocumentSize: Int = getColumnIndexOrThrow(_stmt, "documentSize")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                    val _columnIndexOfUriString: Int = getColumnIndexOrThrow(_stmt, "uriString")
                    val _columnIndexOfDocumentOrder: Int = getColumnIndexOrThrow(_stmt, "documentOrder")
                    val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
                    val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
                    val _columnIndexOfReplacingDocumentId: Int =
                        getColumnIndexOrThrow(_stmt, "replacingDocumentId")
                    val _columnIndexOfIsReplacingDocument: Int =
                        getColumnIndexOrThrow(_stmt, "isReplacingDocument")
                    val _columnIndexOfDeleteAndReplace: Int = getColumnIndexOrThrow(_stmt, "deleteAndReplace")
                    val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
                    val _result = ArrayList<DatabaseUploadDocumentModel>()
                    while (_stmt.step()) {
                        val _tmpLocalId: String = _stmt.getText(_columnIndexOfLocalId)
                        val _tmpDocumentId: String = _stmt.getText(_columnIndexOfDocumentId)
                        val _tmpDocumentName: String = _stmt.getText(_columnIndexOfDocumentName)
                        // Only thumbnail, uriString and password are checked with isNull and may
                        // be null. The other text columns are read directly into non-null String
                        // values.
                        val _tmpThumbnail: String? =
                            if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getText(_columnIndexOfThumbnail)
                        val _tmpDocumentSize: Long = _stmt.getLong(_columnIndexOfDocumentSize)
                        val _tmpProgress: Int = _stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
                        val _tmpFileType: String = _stmt.getText(_columnIndexOfFileType)
                        val _tmpUriString: String? =
                            if (_stmt.isNull(_columnIndexOfUriString)) null else _stmt.getText(_columnIndexOfUriString)
                        val _tmpDocumentOrder: Int = _stmt.getLong(_columnIndexOfDocumentOrder).toInt()
                        val _tmpPassword: String? =
                            if (_stmt.isNull(_columnIndexOfPassword)) null else _stmt.getText(_columnIndexOfPassword)
                        val _tmpTotalPages: Int = _stmt.getLong(_columnIndexOfTotalPages).toInt()
                        val _tmpReplacingDocumentId: String = _stmt.getText(_columnIndexOfReplacingDocumentId)
                        // Both flags are stored as integers, and any non-zero value, narrowed to
                        // Int first, reads as true.
                        val _tmpIsReplacingDocument: Boolean =
                            _stmt.getLong(_columnIndexOfIsReplacingDocument).toInt() != 0
                        val _tmpDeleteAndReplace: Boolean =
                            _stmt.getLong(_columnIndexOfDeleteAndReplace).toInt() != 0
                        val _tmpErrorMessage: String = _stmt.getText(_columnIndexOfErrorMessage)
                        // The arguments are positional. Their order must match
                        // DatabaseUploadDocumentModel's constructor exactly, because adjacent
                        // values of the same type, such as documentId and documentName, would be
                        // swapped silently.
                        _result.add(
                            DatabaseUploadDocumentModel(
                                _tmpLocalId,
                                _tmpDocumentId,
                                _tmpDocumentName,
                                _tmpThumbnail,
                                _tmpDocumentSize,
                                _tmpProgress,
                                _tmpStatus,
                                _tmpFileType,
                                _tmpUriString,
                                _tmpDocumentOrder,
                                _tmpPassword,
                                _tmpTotalPages,
                                _tmpReplacingDocumentId,
                                _tmpIsReplacingDocument,
                                _tmpDeleteAndReplace,
                                _tmpErrorMessage,
                            ),
                        )
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            19 -> {
                // Selector 19 deletes every row from usercontact.
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "DELETE FROM usercontact"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            // Selectors 20 and 21 both read the settings row through readUserSettings and return a
            // DatabaseUserSettings or null.
            20 -> readUserSettings(p)

            21 -> readUserSettings(p)

            22 -> {
                // Selector 22 deletes every row from zsSDKAttachment.
                val _connection = p as androidx.sqlite.SQLiteConnection
                val _sql: String = "DELETE FROM zsSDKAttachment"
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            23 -> {
                // Returns the sub-field's defaultValue unchanged, and it may be null.
                p as DomainSubField
                p.defaultValue
            }

            24 -> {
                // The comparison with "Checkout" is case-sensitive and exact: "checkout" or
                // "Checkout " gives false.
                p as DomainFieldType
                p.fieldTypeName == "Checkout"
            }

            25 -> {
                // Selector 25 performs the same "Checkout" check as selector 24.
                p as DomainFieldType
                p.fieldTypeName == "Checkout"
            }

            26 -> {
                // Turns a Unicode code point into a String. Java's Character.toChars gives one
                // char for 65, producing "A", and a surrogate pair of two chars for 0x1F600. An
                // invalid code point, such as a negative number, throws IllegalArgumentException.
                p as Int
                String(Character.toChars(p))
            }

            27 -> toDomainDocumentDetails(list = p as List<DatabaseReceivedDocumentDetails>)
            28 -> {
                // A null argument makes return exit invoke at once with a
                // DomainRecipientExperience built from its defaults. For example, passing null
                // from selector 20 yields that default object.
                val settings = p as DatabaseUserSettings? ?: return DomainRecipientExperience()
                // Only the recipient-facing subset of the settings is copied. The three
                // redirection URLs go through getStringOrDefault with "" as the default, while
                // every other value is passed as stored.
                DomainRecipientExperience(
                    isAssignToSomeOneElseEnabled = settings.isAssignToSomeOneElseEnabled,
                    isSkipSigningEnabled = settings.isSkipSigningEnabled,
                    isDownloadDocumentEnabled = settings.isDownloadDocumentEnabled,
                    isEmailDocumentEnabled = settings.isEmailDocumentEnabled,
                    recipientAttachmentVisibilityConfig = settings.recipientAttachmentVisibilityConfig,
                    isRedirectionAllowed = settings.isRedirectionAllowed,
                    signingDocumentRedirectionUrl = settings.signingDocumentRedirectionUrl.getStringOrDefault(
                        "",
                    ),
                    decliningDocumentRedirectionUrl = settings.decliningDocumentRedirectionUrl.getStringOrDefault(
                        "",
                    ),
                    skippingDocumentRedirectionUrl = settings.skippingDocumentRedirectionUrl.getStringOrDefault(
                        "",
                    ),
                    isFreeLicense = settings.isFreeLicense,
                    appendRequestId = settings.appendRequestId,
                    appendActionId = settings.appendActionId,
                )
            }

            else -> {
                // Any selector not listed above, including negative values and values above 28,
                // ends here. p must then be a non-null DatabaseUserSettings, which is converted
                // with asDomainSendingOptions. Any other argument makes the cast throw.
                p as DatabaseUserSettings
                p.asDomainSendingOptions()
            }
        }
    }
}
