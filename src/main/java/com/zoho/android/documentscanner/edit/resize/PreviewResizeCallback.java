/*
 * Adapts two PreviewNewResizeActivity handlers to a one-argument Kotlin function. The constructor
 * stores the activity and $r8$classId, and invoke casts its argument to the type the selected
 * static handler needs.
 */
package com.zoho.android.documentscanner.edit.resize;

import backpress.BackPressedCallback;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PreviewResizeCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PreviewNewResizeActivity f$0;

    public /* synthetic */ PreviewResizeCallback(PreviewNewResizeActivity previewNewResizeActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = previewNewResizeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        PreviewNewResizeActivity previewNewResizeActivity = this.f$0;
        // The mapping is the reverse of NewResizeCallback: here id 0 takes a size String, and
        // every other id takes a BackPressedCallback.
        switch (i) {
            case 0:
                return PreviewNewResizeActivity.onDocumentSizeSelected(previewNewResizeActivity, (String) obj);
            default:
                return PreviewNewResizeActivity.handleBackPress(previewNewResizeActivity, (BackPressedCallback) obj);
        }
    }
}
