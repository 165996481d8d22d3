/*
 * Groups optional document and template permissions, each null unless supplied.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainPermissions (
    val documentsPermission: DomainDocumentPermission? = null,
    val templatesPermission: DomainTemplatePermission? = null)
