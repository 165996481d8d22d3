package com.zoho.android.documentscanner.services.share;

import kotlin.jvm.functions.Function0;

/**
 * Supplies ShareBottomSheet helpers from its static factories, chosen by kind: 0 gives the email
 * intent, 1 the alert builder, 2 the app preferences, 3 the share utilities, 4 the storage file
 * writer, and any other value the PDF converter. The factory is called again with the stored sheet
 * on every invoke.
 */
public final class ShareBottomSheetSupplier implements Function0 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final ShareBottomSheet sheet;

    public ShareBottomSheetSupplier(ShareBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ShareBottomSheet.createSendEmailIntent(sheet);
            case 1:
                return ShareBottomSheet.createAlertBuilder(sheet);
            case 2:
                return ShareBottomSheet.createAppPreferences(sheet);
            case 3:
                return ShareBottomSheet.createShareUtils(sheet);
            case 4:
                return ShareBottomSheet.createStorageFileWriter(sheet);
            // Kinds 5 and above, and negative kinds, all return the PDF converter.
            default:
                return ShareBottomSheet.createPdfConverter(sheet);
        }

    }
}
