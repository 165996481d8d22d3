/*
 * Carries a template's owner, timing, reminder and expiry settings, name and request type, and its
 * documents and actions, as an immutable value whose properties all have defaults.
 */
package com.zoho.sign.sdk.editor.domainmodel

/**
 * Every property is a val, so changed details need copy(); folderName alone starts as "None", and
 * documentFields holds the same DomainAction type as actions.
 */
data class DomainTemplateDetails(
    val ownerEmail: String = "",
    val createdTime: Long = 0L,
    val emailReminders: Boolean = false,
    val notes: String = "",
    val reminderPeriod: Int = 0,
    val ownerId: String = "",
    val description: String = "",
    val templateName: String = "",
    val modifiedTime: Long = 0L,
    val isDeleted: Boolean = false,
    val expirationDays: Int = 0,
    val isSequential: Boolean = false,
    val templateId: String = "",
    val requestTypeName: String = "",
    val folderName: String = "None",
    val ownerFirstName: String = "",
    val requestTypeId: String = "",
    val ownerLastName: String = "",
    val documentList: List<DomainDocument> = listOf(),
    val documentFields: List<DomainAction> = listOf(),
    val actions: List<DomainAction> = listOf(),

)
