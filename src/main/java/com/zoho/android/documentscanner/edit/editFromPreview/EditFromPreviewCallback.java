/*
 * One-argument function whose mode picks the activity handler. Mode 0 passes an Integer index to
 * the index-change handler. Any other mode passes a back-press callback to the back handler.
 * Either way the handler's result is returned.
 */
package com.zoho.android.documentscanner.edit.editFromPreview;

import backpress.BackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class EditFromPreviewCallback implements Function1 {

    // 0: receives an index, otherwise a back press callback
    public final int mode;
    public final EditFromPreviewActivity activity;

    public EditFromPreviewCallback(EditFromPreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // Unboxing to int means a null value throws NullPointerException here instead of
                // reaching the handler.
                int intValue = (Integer) obj;
                return EditFromPreviewActivity.handleIndexChange(activity, intValue);
            }
            default:
                // The value must be a BackPressedCallback, or the cast fails before the handler
                // runs.
                return EditFromPreviewActivity.handleBackPressed(activity, (BackPressedCallback) obj);
        }
    }
}
