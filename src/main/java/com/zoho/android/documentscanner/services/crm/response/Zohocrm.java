package com.zoho.android.documentscanner.services.crm.response;

import java.util.List;

/** Search results per CRM module, under the same names the upload's type uses. */
public class Zohocrm {
    private List<ContactInfo> crmlead;
    private List<ContactInfo> crmcontact;

    public List<ContactInfo> getCrmlead() {
        return crmlead;
    }

    public List<ContactInfo> getCrmcontact() {
        return crmcontact;
    }
}
