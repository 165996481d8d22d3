/*
 * Sends a failure exception to one of three static error handlers on GoogleClientService, chosen
 * by kind: 0 for sign-in, 1 for fetching, and any other value for uploading. The stored service
 * and the exception are passed on unchanged.
 */
package com.zoho.android.documentscanner.services.gdrive;

public final class GoogleFailureHandler implements p8.d_2 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final GoogleClientService service;

    public GoogleFailureHandler(GoogleClientService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onFailure(Exception p0) {
        // An unknown kind is not ignored; it reaches the upload-failure handler.
        switch (kind) {
            case 0:
                GoogleClientService.onSignInFailure(service, p0);
                break;
            case 1:
                GoogleClientService.onFetchFailure(service, p0);
                break;
            default:
                GoogleClientService.onUploadFailure(service, p0);
                break;
        }
    }
}
