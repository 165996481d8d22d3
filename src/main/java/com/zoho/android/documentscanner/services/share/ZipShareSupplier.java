/*
 * Supplies ZipShareBottomSheet helpers from its static factories, chosen by kind: 0 gives the
 * email intent, 1 the alert builder, 2 the storage file writer, and any other value the zip
 * utilities. Every invoke calls the factory again with the stored sheet.
 */
package com.zoho.android.documentscanner.services.share;

import kotlin.jvm.functions.Function0;

public final class ZipShareSupplier implements Function0 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final ZipShareBottomSheet sheet;

    public ZipShareSupplier(ZipShareBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ZipShareBottomSheet.createSendEmailIntent(sheet);
            case 1:
                return ZipShareBottomSheet.createAlertBuilder(sheet);
            case 2:
                return ZipShareBottomSheet.createStorageFileWriter(sheet);
            // Kinds 3 and above, and negative kinds, return the zip utilities.
            default:
                return ZipShareBottomSheet.createZipUtils(sheet);
        }

    }
}
