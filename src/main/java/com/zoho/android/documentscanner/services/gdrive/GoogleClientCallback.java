/*
 * Adapts a one-argument callback to three static handlers on GoogleClientService, chosen by kind.
 * Kind 0 treats the argument as a GoogleSignInAccount, kind 1 as a fetched Drive File, and any
 * other kind as an uploaded Drive File. The handler's result is returned unchanged.
 */
package com.zoho.android.documentscanner.services.gdrive;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.model.File;

import kotlin.jvm.functions.Function1;

public final class GoogleClientCallback implements Function1 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final GoogleClientService service;

    public GoogleClientCallback(GoogleClientService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast without a check, so an object of the wrong type for the kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return GoogleClientService.onAccountSignedIn(service, (GoogleSignInAccount) p0);
            case 1:
                return GoogleClientService.onFileFetched(service, (File) p0);
            default:
                return GoogleClientService.onFileUploaded(service, (File) p0);
        }
    }
}
