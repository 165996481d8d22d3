/*
 * Defines the shape Gson reads a single Sign template into: owner details, timestamps, reminder
 * and expiry settings, folder and request-type identifiers, plus its documents and recipient
 * actions. Each property carries its JSON key, and every one has a default, so a payload missing
 * keys still yields a complete object.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, and absent keys keep these defaults. folderName falls back to "None" rather than empty, and
 * folderId is the only nullable field. The "document_ids" key holds full NetworkDocument objects,
 * not bare ids. documentFields and actions share the NetworkAction type.
 */
@Keep
data class NetworkTemplate(
    @Expose
    @SerializedName("owner_email")
    val ownerEmail: String = "",
    @Expose
    @SerializedName("created_time")
    val createdTime: Long = 0L,
    @Expose
    @SerializedName("email_reminders")
    val emailReminders: Boolean = false,
    @Expose
    @SerializedName("notes")
    val notes: String = "",
    @Expose
    @SerializedName("reminder_period")
    val reminderPeriod: Int = 0,
    @Expose
    @SerializedName("owner_id")
    val ownerId: String = "",
    @Expose
    @SerializedName("description")
    val description: String = "",
    @Expose
    @SerializedName("template_name")
    val templateName: String = "",
    @Expose
    @SerializedName("modified_time")
    val modifiedTime: Long = 0L,
    @Expose
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
    @Expose
    @SerializedName("expiration_days")
    val expirationDays: Int = 0,
    @Expose
    @SerializedName("is_sequential")
    val isSequential: Boolean = false,
    @Expose
    @SerializedName("template_id")
    val templateId: String = "",
    @Expose
    @SerializedName("request_type_name")
    val requestTypeName: String = "",
    @Expose
    @SerializedName("folder_name")
    val folderName: String = "None",
    @Expose
    @SerializedName("owner_first_name")
    val ownerFirstName: String = "",
    @Expose
    @SerializedName("folder_id")
    val folderId: String? = null,
    @Expose
    @SerializedName("request_type_id")
    val requestTypeId: String = "",
    @Expose
    @SerializedName("owner_last_name")
    val ownerLastName: String = "",
    @Expose
    @SerializedName("document_ids")
    val documentList: List<NetworkDocument> = emptyList(),
    @Expose
    @SerializedName("document_fields")
    val documentFields: List<NetworkAction> = emptyList(),
    @Expose
    @SerializedName("actions")
    val actions: List<NetworkAction> = emptyList(),
)
