package com.zoho.android.documentscanner.services.share;

import android.view.View;

import java.util.List;

/**
 * Click listener that holds a MultipleDocumentShareSheet together with a file list, and on each
 * click passes both to one static action chosen by kind: 0 shares through other apps, 1 saves to
 * Downloads, and any other value shares by email. The clicked view is ignored.
 */
public final class ShareSheetClickListener implements View.OnClickListener {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final MultipleDocumentShareSheet sheet;

    /**
     * Kept by reference, so changes the caller makes to the list after construction are seen at
     * click time.
     */
    public final List files;

    public ShareSheetClickListener(MultipleDocumentShareSheet sheet, List files, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.files = files;
    }

    @Override
    public final void onClick(View it) {
        // A kind outside 0 and 1 falls to the email action.
        switch (kind) {
            case 0:
                MultipleDocumentShareSheet.shareViaOtherApps(sheet, files);
                break;
            case 1:
                MultipleDocumentShareSheet.saveToDownloads(sheet, files);
                break;
            default:
                MultipleDocumentShareSheet.shareViaEmail(sheet, files);
                break;
        }
    }
}
