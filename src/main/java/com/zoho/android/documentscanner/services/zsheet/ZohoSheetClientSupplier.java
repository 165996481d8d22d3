/*
 * Supplies members of one sheet client service through its static accessors: the SDK for code 0
 * and the progress dialog for every other code.
 */
package com.zoho.android.documentscanner.services.zsheet;

import kotlin.jvm.functions.Function0;

public final class ZohoSheetClientSupplier implements Function0 {
    public final int type;
    public final ZohoSheetClientService service;

    public ZohoSheetClientSupplier(ZohoSheetClientService zohoSheetClientService, int i) {
        this.type = i;
        this.service = zohoSheetClientService;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ZohoSheetClientService.createSdk(this.service);
            default:
                return ZohoSheetClientService.createProgressDialog(this.service);
        }
    }
}
