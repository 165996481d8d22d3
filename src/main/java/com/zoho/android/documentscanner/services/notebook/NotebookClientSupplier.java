/*
 * Supplies objects from static factory methods on NotebookClientService, chosen by kind: 0 gives
 * the API service, 1 gives LocalPrefs, and any other value gives the session manager. The stored
 * service is passed to each factory on every call.
 */
package com.zoho.android.documentscanner.services.notebook;

import kotlin.jvm.functions.Function0;

public final class NotebookClientSupplier implements Function0 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final NotebookClientService service;

    public NotebookClientSupplier(NotebookClientService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        // A kind of 2 or above, or a negative one, returns the session manager.
        switch (kind) {
            case 0:
                return NotebookClientService.createApiService(service);
            case 1:
                return NotebookClientService.createLocalPrefs(service);
            default:
                return NotebookClientService.createSessionManager(service);
        }
    }
}
