/*
 * Reads a profile from JSON and converts it to the domain profile, rebuilding the nested document
 * and template permission sets. A missing permissions object gives null permissions, and each set
 * inside it is null on its own when absent, so callers check each level.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPermission
import com.zoho.sign.sdk.network.domainmodel.DomainPermissions
import com.zoho.sign.sdk.network.domainmodel.DomainProfile
import com.zoho.sign.sdk.network.domainmodel.DomainTemplatePermission

/**
 * Because every parameter has a default, Gson can build this through the no-argument constructor,
 * so an absent profile_id or profile_name becomes an empty string and an absent is_default becomes
 * false.
 */
@Keep
data class NetworkProfile(
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("is_default")
    val isDefault: Boolean = false,
    @Expose
    @SerializedName("profile_id")
    val profileId: String = "",
    @Expose
    @SerializedName("profile_name")
    val profileName: String = "",
    @Expose
    @SerializedName("permissions")
    val permissions: NetworkPermissions? = null
)

/** The profile with its document and template permissions, field for field. */
fun NetworkProfile.asDomainModel(): DomainProfile = DomainProfile(
    description = description,
    isDefault = isDefault,
    profileId = profileId,
    profileName = profileName,
    permissions = permissions?.let { permissions ->
        DomainPermissions(
            documentsPermission = permissions.documentsPermission?.let {
                DomainDocumentPermission(correct = it.correct, delete = it.delete, draft = it.draft, send = it.send)
            },
            templatesPermission = permissions.templatesPermission?.let {
                DomainTemplatePermission(
                    create = it.create, delete = it.delete, documentDraft = it.documentDraft,
                    documentSend = it.documentSend, modify = it.modify
                )
            }
        )
    }
)
