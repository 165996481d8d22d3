/*
 * Gives lazy access to two members of one work-drive client service through its static accessors:
 * code 0 yields the base domain, and any other code yields the local preferences object.
 */
package com.zoho.android.documentscanner.services.zworkdrive;

import kotlin.jvm.functions.Function0;

public final class ZohoWorkDriveClientSupplier implements Function0 {
    public final int type;
    public final ZohoWorkDriveClientService service;

    public ZohoWorkDriveClientSupplier(ZohoWorkDriveClientService zohoWorkDriveClientService, int i) {
        this.type = i;
        this.service = zohoWorkDriveClientService;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ZohoWorkDriveClientService.getBaseDomain(this.service);
            default:
                return ZohoWorkDriveClientService.createLocalPrefs(this.service);
        }
    }
}
