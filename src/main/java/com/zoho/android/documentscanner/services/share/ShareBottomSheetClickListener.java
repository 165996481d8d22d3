package com.zoho.android.documentscanner.services.share;

import android.view.View;

/**
 * Click listener that ignores the clicked view and runs ShareBottomSheet's share action for kind 0
 * or its save action for any other kind, passing the stored sheet to the static handler.
 */
public final class ShareBottomSheetClickListener implements View.OnClickListener {
    // The field "kind" indicates the lambda function kind
    public final int kind;

    public final ShareBottomSheet sheet;

    public ShareBottomSheetClickListener(ShareBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        // A kind other than 0, such as 1 or -1, runs the save action.
        switch (kind) {
            case 0:
                ShareBottomSheet.onShareClick(sheet);
                break;
            default:
                ShareBottomSheet.onSaveClick(sheet);
                break;
        }
    }
}
