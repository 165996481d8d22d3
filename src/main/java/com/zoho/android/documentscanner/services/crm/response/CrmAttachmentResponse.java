package com.zoho.android.documentscanner.services.crm.response;

/** The upload's reply; the caller decides success by the HTTP status alone. */
public class CrmAttachmentResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
