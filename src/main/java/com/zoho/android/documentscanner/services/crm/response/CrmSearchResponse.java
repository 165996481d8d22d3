/*
 * Wraps a CRM search reply, whose results sit per module under zohocrm.
 */
package com.zoho.android.documentscanner.services.crm.response;

public class CrmSearchResponse {
    private Zohocrm zohocrm;

    public Zohocrm getZohocrm() {
        return zohocrm;
    }
}
