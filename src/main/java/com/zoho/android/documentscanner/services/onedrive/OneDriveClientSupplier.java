/*
 * Supplies, on demand, either the auth client for kind 0 or the LocalPrefs for any other kind.
 * Both come from static factory methods on OneDriveClientService, which are given the stored
 * service on every call, so no instance is held here.
 */
package com.zoho.android.documentscanner.services.onedrive;

import kotlin.jvm.functions.Function0;

public final class OneDriveClientSupplier implements Function0 {
        // The field "kind" indicates the lambda function kind
        public final int kind;

        public final OneDriveClientService service;

        public OneDriveClientSupplier(OneDriveClientService service, int kind) {
            this.kind = kind;
            this.service = service;
        }

    @Override
    public final Object invoke() {
            switch (kind) {
                case 0:
                    return OneDriveClientService.createAuthClient(service);
                default:
                    return OneDriveClientService.createLocalPrefs(service);
            }
        }
}
