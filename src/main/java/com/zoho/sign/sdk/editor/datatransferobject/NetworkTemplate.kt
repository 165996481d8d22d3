/*
 * Describes the JSON shape of one signing template as Gson reads it: each property is bound to a
 * snake_case key, and the nested lists hold document and action objects. Every parameter has a
 * default, so Kotlin also generates a no-argument constructor, and any key missing from the JSON
 * keeps the default shown here.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * documentFields and actions share the NetworkAction element type, so
 * NetworkTemplateDetailsResponse.asDomainModel converts both lists with the same code. folderName
 * is the only field whose default is "None" rather than an empty string, zero, false or an empty
 * list.
 */
data class NetworkTemplate(
    @SerializedName("owner_email")
    val ownerEmail: String = "",
    @SerializedName("created_time")
    val createdTime: Long = 0L,
    @SerializedName("email_reminders")
    val emailReminders: Boolean = false,
    @SerializedName("notes")
    val notes: String = "",
    @SerializedName("reminder_period")
    val reminderPeriod: Int = 0,
    @SerializedName("owner_id")
    val ownerId: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("template_name")
    val templateName: String = "",
    @SerializedName("modified_time")
    val modifiedTime: Long = 0L,
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
    @SerializedName("expiration_days")
    val expirationDays: Int = 0,
    @SerializedName("is_sequential")
    val isSequential: Boolean = false,
    @SerializedName("template_id")
    val templateId: String = "",
    @SerializedName("request_type_name")
    val requestTypeName: String = "",
    @SerializedName("folder_name")
    val folderName: String = "None",
    @SerializedName("owner_first_name")
    val ownerFirstName: String = "",
    @SerializedName("request_type_id")
    val requestTypeId: String = "",
    @SerializedName("owner_last_name")
    val ownerLastName: String = "",
    @SerializedName("document_ids")
    val documentList : List<NetworkDocument> = emptyList(),
    @SerializedName("document_fields")
    val documentFields: List<NetworkAction> = emptyList(),
    @SerializedName("actions")
    val actions: List<NetworkAction> = emptyList()
)
