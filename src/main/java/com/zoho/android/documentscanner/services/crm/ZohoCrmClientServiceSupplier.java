/*
 * Defers three calls on a client service behind one zero-argument function, chosen by variant: 0
 * returns the service's domain, 1 builds its base URL, and any other value creates a progress
 * dialog. Each invoke calls the service's static helper again, so nothing is cached here.
 */
package com.zoho.android.documentscanner.services.crm;

import kotlin.jvm.functions.Function0;

public final class ZohoCrmClientServiceSupplier implements Function0 {
    public final int variant;

    public final ZohoCrmClientService service;

    public ZohoCrmClientServiceSupplier(ZohoCrmClientService zohoCrmClientService, int variant) {
        this.variant = variant;
        this.service = zohoCrmClientService;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ZohoCrmClientService zohoCrmClientService = this.service;
        switch (variant) {
            case 0:
                return ZohoCrmClientService.getZohoDomain(zohoCrmClientService);
            case 1:
                return ZohoCrmClientService.buildCrmBaseUrl(zohoCrmClientService);
            default:
                return ZohoCrmClientService.createProgressDialog(zohoCrmClientService);
        }
    }
}
