/*
 * Runnable that performs a fragment action chosen by mode. Mode 1 runs the fragment's pending
 * update, while mode 0 and every other value show the bottom bar and then notify that the
 * selection count changed.
 */
package com.zoho.android.documentscanner.documentList;

public final class FragmentRunnable implements Runnable {

    // Selects which fragment action this runnable performs
    public final int mode;
    public final NewDocumentListFragment fragment;

    public FragmentRunnable(NewDocumentListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewDocumentListFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                NewDocumentListFragment.Companion companion = NewDocumentListFragment.Companion;
                // The bar is made visible before the count notification, the same order used in
                // the default branch.
                fragment.setBottomBarVisible(true);
                fragment.notifySelectionCountChanged();
                return;
            }
            case 1: {
                NewDocumentListFragment.Companion companion = NewDocumentListFragment.Companion;
                // Only mode 1 leaves the bottom bar untouched.
                fragment.runPendingUpdate();
                return;
            }
            default:
                fragment.setBottomBarVisible(true);
                fragment.notifySelectionCountChanged();
                return;
        }
    }
}
