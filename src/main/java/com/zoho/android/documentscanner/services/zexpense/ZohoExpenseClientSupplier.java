/*
 * Lazily supplies one of three members of a single expense client service through its static
 * accessors: code 0 gives the SDK, code 1 the callback, and any other code the progress dialog.
 */
package com.zoho.android.documentscanner.services.zexpense;

import kotlin.jvm.functions.Function0;

public final class ZohoExpenseClientSupplier implements Function0 {
    public final int type;
    public final ZohoExpenseClientService service;

    public ZohoExpenseClientSupplier(ZohoExpenseClientService zohoExpenseClientService, int i) {
        this.type = i;
        this.service = zohoExpenseClientService;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ZohoExpenseClientService.createSdk(this.service);
            case 1:
                return ZohoExpenseClientService.getCallback(this.service);
            default:
                return ZohoExpenseClientService.createProgressDialog(this.service);
        }
    }
}
