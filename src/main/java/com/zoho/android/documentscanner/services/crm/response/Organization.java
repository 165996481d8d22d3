package com.zoho.android.documentscanner.services.crm.response;

import com.google.gson.annotations.SerializedName;

/** A CRM organization of the user; default is "true" for the user's default organization. */
public class Organization {
    @SerializedName("org_id")
    private String organizationId;
    @SerializedName("org_name")
    private String organizationName;
    @SerializedName("default")
    private String isDefault;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getDefault() {
        return isDefault;
    }

    @Override
    public String toString() {
        return organizationName + "(" + organizationId + ")";
    }
}
