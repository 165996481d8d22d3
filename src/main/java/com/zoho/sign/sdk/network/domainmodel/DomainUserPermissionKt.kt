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
