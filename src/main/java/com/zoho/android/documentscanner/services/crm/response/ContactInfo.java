package com.zoho.android.documentscanner.services.crm.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A lead or contact found by the CRM search. The search list also uses it for its section titles:
 * then crmId holds the module marker (CRM_LEAD / CRM_CONTACT) and firstName the caption.
 */
public class ContactInfo {
    @SerializedName("crm_id")
    private String crmId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private List<String> email;
    @SerializedName("company")
    private List<String> company;

    public ContactInfo(String crmId, String firstName) {
        this.crmId = crmId;
        this.firstName = firstName;
    }

    public String getCrmId() {
        return crmId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getCompany() {
        return company;
    }
}
