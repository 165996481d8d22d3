package com.zoho.android.documentscanner.services.share;

import android.view.View;

/**
 * Click listener that ignores the clicked view and, depending on kind, either shares the OCR text
 * (kind 0) or shares by email (any other kind) through static methods on the stored
 * OcrShareBottomSheet.
 */
public final class OcrShareClickListener implements View.OnClickListener {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final OcrShareBottomSheet sheet;

    public OcrShareClickListener(OcrShareBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 picks text sharing; every other value, negatives included, takes the email path.
        switch (kind) {
            case 0:
                OcrShareBottomSheet.shareOcrText(sheet);
                break;
            default:
                OcrShareBottomSheet.shareByEmail(sheet);
                break;
        }

    }
}
