/*
 * Routes a String selected for a TextView into one of two DocumentListFragment methods, chosen by
 * $r8$classId. The fragment and TextView are captured at construction, and invoke supplies the
 * String, so one instance serves one view.
 */
package com.zoho.android.documentscanner.fragments;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DocumentListTextCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DocumentListFragment f$0;
    public final /* synthetic */ TextView f$1;

    public /* synthetic */ DocumentListTextCallback(DocumentListFragment documentListFragment, TextView textView, int i) {
        this.$r8$classId = i;
        this.f$0 = documentListFragment;
        this.f$1 = textView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 calls the static onRemindersFilterChanged, and any other id calls the instance
        // method setRemindersFilter. Both take the same TextView and String and return that
        // method's result.
        switch (this.$r8$classId) {
            case 0:
                return DocumentListFragment.onRemindersFilterChanged(this.f$0, this.f$1, (String) obj);
            default:
                DocumentListFragment documentListFragment = this.f$0;
                return documentListFragment.setRemindersFilter(this.f$1, (String) obj);
        }
    }
}
