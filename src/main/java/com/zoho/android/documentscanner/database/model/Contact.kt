/*
 * Mutable contact record with an optional document id, contact details kept as a JSON string, and
 * CRM organisation, module and integration ids.
 */
package com.zoho.android.documentscanner.database.model

data class Contact(
    var id: Long = 0,
    var documentId: Long? = null,
    var profileImagePath: String? = null,
    var contactDetailsJson: String? = null,
    var crmOrgId: String? = null,
    var crmModuleName: String? = null,
    var lastSavedOrUpdatedTime: Long? = null,
    var crmIntegrationId: String? = null,
    var isFromQrMode: Boolean = false,
)
