/*
 * Forwards focus changes of a search view to one of two fragments, cast from the stored
 * BaseFragment. The view argument is ignored, and only the focused flag z is passed on.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;

public final /* synthetic */ class FragmentFocusChangeListener implements View.OnFocusChangeListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseFragment f$0;

    public /* synthetic */ FragmentFocusChangeListener(BaseFragment baseFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        BaseFragment baseFragment = this.f$0;
        // The cast must match the id: 0 needs a RemindersFragment and any other id a
        // SignedDocumentsFragment, otherwise a ClassCastException is thrown.
        switch (this.$r8$classId) {
            case 0:
                ((RemindersFragment) baseFragment).onSearchFocusChanged( z);
                return;
            default:
                SignedDocumentsFragment.onSearchViewFocusChanged((SignedDocumentsFragment) baseFragment, z);
                return;
        }
    }
}
