/*
 * Wraps the list of the user's CRM organizations that an organizations reply carries.
 */
package com.zoho.android.documentscanner.services.crm.response;

import java.util.List;

public class CrmOrgResponse {
    private List<Organization> organizations;

    public List<Organization> getOrganizations() {
        return organizations;
    }
}
