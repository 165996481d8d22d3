/*
 * Adapts two NewResizeActivity handlers to a one-argument Kotlin function, so a single class can
 * serve as both a back-press handler and a document-size handler. The constructor stores the
 * activity and $r8$classId, and invoke casts its argument to the type the chosen handler expects.
 */
package com.zoho.android.documentscanner.edit.resize;

import backpress.BackPressedCallback;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class NewResizeCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ NewResizeActivity f$0;

    public /* synthetic */ NewResizeCallback(NewResizeActivity newResizeActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = newResizeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        NewResizeActivity newResizeActivity = this.f$0;
        // Id 0 expects a BackPressedCallback and any other id expects a String; passing the other
        // type throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return NewResizeActivity.handleBackPressed(newResizeActivity, (BackPressedCallback) obj);
            default:
                return (newResizeActivity).onDocumentSizeSelected( (String) obj);
        }
    }
}
