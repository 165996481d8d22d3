package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.CrmModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Called after the user picks a CRM module for an organization.
 * Saves the org id and module api name on the contact when it has no CRM integration yet,
 * then continues on the main thread.
 */
internal suspend fun BusinessCardDetailsActivity.uploadWithCrmModuleAsync(
  orgId: String, module: CrmModule
) {
  val contact = getContact()
  if (contact != null) {
    // Only a contact with no CRM integration id gets the org and module; a contact that already
    // has one is left as is.
    if (contact.crmIntegrationId.isNullOrBlank()) {
      val updated = contact.copy(crmOrganizationId = orgId, crmModuleApiName = module.apiName)
      contactHelper.removeContact(updated)
      setContact(updated)
    }
  }
  // Runs even when there is no contact or nothing changed, so the view always refreshes.
  withContext(Dispatchers.Main) {
    refreshContactView()
  }
}
