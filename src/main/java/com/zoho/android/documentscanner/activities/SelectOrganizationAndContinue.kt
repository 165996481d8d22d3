/*
 * Passes the chosen organization's CRM id to the activity's module selection.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.CrmOrganization

internal class SelectOrganizationAndContinue(
    private val activity: BusinessCardDetailsActivity,
    private val organization: CrmOrganization
) {
    fun run() {
        // A null id becomes an empty string, so selection still runs.
        val orgId = organization.crmOrgId ?: ""
        activity.selectCrmModuleForOrganization(orgId)
    }
}
