package com.zoho.android.documentscanner.services.share;

/**
 * Receives a result through g and sends it to ShareBottomSheet's save-result handler for kind 0 or
 * its share-result handler for any other kind, along with the stored sheet.
 */
public final class ShareBottomSheetResultCallback implements h.b_2 {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final ShareBottomSheet sheet;

    public ShareBottomSheetResultCallback(ShareBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void g(Object p0) {
        // The cast to h.a_2 runs before the switch, so an argument of another type throws
        // ClassCastException whatever the kind.
        h.a_2 result = (h.a_2) p0;
        switch (kind) {
            case 0:
                ShareBottomSheet.handleSaveResult(sheet, result);
                break;
            default:
                ShareBottomSheet.handleShareResult(sheet, result);
                break;
        }
    }
}
