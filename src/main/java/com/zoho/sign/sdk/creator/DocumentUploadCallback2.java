/*
 * Runs as a no-argument Kotlin callback that stores an uploaded document model through the creator
 * activity's view model. Mode 0 first marks the model with the protected-file failure status;
 * every other mode inserts it unchanged.
 */
package com.zoho.sign.sdk.creator;

import com.zoho.sign.sdk.extension.DocumentUploadStatus;
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentUploadCallback2 implements Function0<Unit> {
    /** 0=protectedFailure, otherwise addUploadedDocument */
    public final int mode;
    public final DomainUploadDocumentModel model;
    public final ZSSDKCreatorActivity activity;

    public DocumentUploadCallback2(DomainUploadDocumentModel model, ZSSDKCreatorActivity activity, int mode) {
        this.mode = mode;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        switch (this.mode) {
            case 0: {
                // A null model skips both steps, so nothing is inserted and Unit is still
                // returned.
                if (this.model != null) {
                    this.model.setStatus(DocumentUploadStatus.PROTECTED_FILE_FAILURE.getStatus());
                }
                // The status is set before insertion, so the stored model already carries the
                // failure status.
                if (this.model != null) {
                    this.activity.getCreatorViewModel().insertDocument(this.model);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.model != null) {
                    this.activity.getCreatorViewModel().insertDocument(this.model);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
