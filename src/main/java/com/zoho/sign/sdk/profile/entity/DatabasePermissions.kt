/*
 * Pairs two optional permission objects; either can be left out and defaults to null.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabasePermissions(
    val documentsPermission: DatabaseDocumentPermission? = null,
    val templatesPermission: DatabaseTemplatePermission? = null
)
