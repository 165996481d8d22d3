package com.zoho.android.documentscanner.services.share;

import kotlin.jvm.functions.Function0;

public final class MultipleDocumentShareSupplier implements Function0 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final MultipleDocumentShareSheet sheet;

    public MultipleDocumentShareSupplier(MultipleDocumentShareSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        // Supplies the helpers of a MultipleDocumentShareSheet from its static factories, chosen
        // by kind: 0 gives the email intent, 1 the app preferences, 2 the share utilities, 3 the
        // storage file writer, and any other value the alert builder. Each call goes to the
        // factory again with the stored sheet.
        switch (kind) {
            case 0:
                return MultipleDocumentShareSheet.createSendEmailIntent(sheet);
            case 1:
                return MultipleDocumentShareSheet.createAppPreferences(sheet);
            case 2:
                return MultipleDocumentShareSheet.createShareUtils(sheet);
            case 3:
                return MultipleDocumentShareSheet.createStorageFileWriter(sheet);
            // Kinds 4 and above, and negative kinds, all reach the alert builder.
            default:
                return MultipleDocumentShareSheet.createAlertBuilder(sheet);
        }
    }
}
