/*
 * Supplies objects on demand from static factory methods on GoogleClientService: kind 0 gives the
 * sign-in client, 1 the Drive service, and any other value the LocalPrefs. Each invoke calls the
 * factory again, so whether an instance is reused depends on that factory.
 */
package com.zoho.android.documentscanner.services.gdrive;

import kotlin.jvm.functions.Function0;

public final class GoogleClientSupplier implements Function0 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final GoogleClientService service;

    public GoogleClientSupplier(GoogleClientService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GoogleClientService.createSignInClient(service);
            case 1:
                return GoogleClientService.createDriveService(service);
            default:
                return GoogleClientService.createLocalPrefs(service);
        }
    }
}
