/*
 * Implements two callback interfaces over one stored BaseFragment. onAction resets search UI in
 * RemindersFragment or SignedDocumentsFragment, depending on $r8$classId. onMenuItemClick ignores
 * the id and always treats the fragment as a PageEditFragment.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.MenuItem;

import menu.ActionCallback;
import androidx.appcompat.widget.PopupMenu;

public final class FragmentMenuCallback implements ActionCallback, PopupMenu.OnMenuItemClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseFragment f$0;

    public /* synthetic */ FragmentMenuCallback(BaseFragment baseFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
    }

    @Override // menu.ActionCallback
    public void onAction() {
        BaseFragment baseFragment = this.f$0;
        // Only id 1 selects RemindersFragment; id 0 and every other id reach the
        // SignedDocumentsFragment branch, and the cast fails if the stored fragment is of another
        // type.
        switch (this.$r8$classId) {
            case 1:
                int i = RemindersFragment.$stable;
                ((RemindersFragment) baseFragment).resetSearchIcon();
                return;
            default:
                int i2 = SignedDocumentsFragment.$stable;
                ((SignedDocumentsFragment) baseFragment).resetSearchState();
                return;
        }
    }

    @Override // PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem it) {
        // The result tells PopupMenu whether the click was handled. An instance used here must
        // hold a PageEditFragment, whatever its id.
        return PageEditFragment.Companion.handleMenuItemClick((PageEditFragment) this.f$0, it);
    }
}
