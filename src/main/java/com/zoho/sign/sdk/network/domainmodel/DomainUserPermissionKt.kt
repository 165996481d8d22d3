@file:JvmName("DomainUserPermissionKt")

package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.util.ZSSDKConstants

/**
 * Whether the user's profile lets them save a draft of a document owned by ownerId. Without
 * profile permissions nothing is restricted; "NONE" never allows it, "ALL" always does, and any
 * other scope only for the user's own documents.
 */
fun isDocumentDraftAllowed(user: DomainUser, ownerId: String): Boolean {
    val draft = user.profile?.permissions?.documentsPermission?.draft
    return when {
        draft.isNullOrBlank() -> true
        draft.equals(ZSSDKConstants.NONE, true) -> false
        draft.equals("ALL", true) -> true
        else -> ownerId == user.userId
    }
}

@JvmName("isDocumentDraftAllowedBy")
fun DomainUser.isDocumentDraftAllowed(ownerId: String?): Boolean = isDocumentDraftAllowed(this, ownerId.orEmpty())

/** Whether the user's profile lets them send a document owned by ownerId; scoped as drafts are. */
fun isDocumentSendAllowed(user: DomainUser, ownerId: String): Boolean {
    val send = user.profile?.permissions?.documentsPermission?.send
    return when {
        send.isNullOrBlank() -> true
        send.equals(ZSSDKConstants.NONE, true) -> false
        send.equals("ALL", true) -> true
        else -> ownerId == user.userId
    }
}

@JvmName("isDocumentSendAllowedBy")
fun DomainUser.isDocumentSendAllowed(ownerId: String?): Boolean = isDocumentSendAllowed(this, ownerId.orEmpty())

/** Whether the user's profile lets them edit a template owned by ownerId; scoped as drafts are. */
fun isTemplateEditAllowed(user: DomainUser, ownerId: String): Boolean {
    val modify = user.profile?.permissions?.templatesPermission?.modify
    return when {
        modify.isNullOrBlank() -> true
        modify.equals(ZSSDKConstants.NONE, true) -> false
        modify.equals("ALL", true) -> true
        else -> ownerId == user.userId
    }
}

@JvmName("isTemplateEditAllowedBy")
fun DomainUser.isTemplateEditAllowed(ownerId: String?): Boolean = isTemplateEditAllowed(this, ownerId.orEmpty())
