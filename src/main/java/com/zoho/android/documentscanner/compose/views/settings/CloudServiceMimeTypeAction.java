/*
 * Variant 0 writes the image/jpg MIME type only when isJpg is true, and any other variant writes
 * application/pdf only when isJpg is false. As a result, each instance either makes one format
 * update or does nothing.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloudServiceMimeTypeAction implements Function0 {
    public final int variant;
    /**
     * Fixed at construction; together with variant it decides whether invoke writes anything.
     */
    public final boolean isJpg;
    public final CloudServiceViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.isJpg) {
                    this.viewModel.updateAutoUploadFileFormat("image/jpg");
                }
                return Unit.INSTANCE;
            default:
                if (!this.isJpg) {
                    this.viewModel.updateAutoUploadFileFormat("application/pdf");
                }
                return Unit.INSTANCE;
        }
    }

    public CloudServiceMimeTypeAction(boolean isJpg, CloudServiceViewModel cloudServiceViewModel, int variant) {
        this.variant = variant;
        this.isJpg = isJpg;
        this.viewModel = cloudServiceViewModel;
    }
}
