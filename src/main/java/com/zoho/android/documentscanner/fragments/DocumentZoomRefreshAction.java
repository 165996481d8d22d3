/*
 * Zero-argument Kotlin callback that makes the captured DocumentZoomFragment call
 * notifyBackPressed and then returns Unit. Both branches of the switch on $r8$classId run the same
 * code, so the id only tells instances apart. Every id, including 0, ends in the same back-press
 * notification.
 */
package com.zoho.android.documentscanner.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class DocumentZoomRefreshAction implements Function0<Unit> {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DocumentZoomFragment f$0;

    public /* synthetic */ DocumentZoomRefreshAction(DocumentZoomFragment documentZoomFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = documentZoomFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DocumentZoomFragment documentZoomFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                DocumentZoomFragment.Companion companion = DocumentZoomFragment.Companion;
                // notifyBackPressed runs on the fragment captured at construction, so the callback
                // keeps acting on that instance even after the user has moved to another screen.
                documentZoomFragment.notifyBackPressed();
                return Unit.INSTANCE;
            default:
                DocumentZoomFragment.Companion companion2 = DocumentZoomFragment.Companion;
                documentZoomFragment.notifyBackPressed();
                return Unit.INSTANCE;
        }
    }
}
