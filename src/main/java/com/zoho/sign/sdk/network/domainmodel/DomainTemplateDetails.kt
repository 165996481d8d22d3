package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * A template as the template editor uses it. Every property has a default, so an instance can be
 * built with no arguments; folderName alone defaults to "None".
 */
@Keep
data class DomainTemplateDetails(
    var ownerEmail: String = "",
    var createdTime: Long = 0L,
    var emailReminders: Boolean = false,
    var notes: String = "",
    var reminderPeriod: Int = 0,
    var ownerId: String = "",
    var description: String = "",
    var templateName: String = "",
    var modifiedTime: Long = 0L,
    var isDeleted: Boolean = false,
    var expirationDays: Int = 0,
    var isSequential: Boolean = false,
    var templateId: String = "",
    var requestTypeName: String = "",
    var folderName: String = "None",
    var folderId: String? = null,
    var ownerFirstName: String = "",
    var requestTypeId: String = "",
    var ownerLastName: String = "",
    var documentList: List<DomainDocument> = listOf(),
    var documentFields: List<DomainAction> = listOf(),
    var actions: List<DomainAction> = listOf()
)
