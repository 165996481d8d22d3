/*
 * Deferred work posted for one of two fragments. Id 0 updates the filter visibility of a
 * RemindersFragment, and any other id runs SketchNoteFragment's deferred update.
 */
package com.zoho.android.documentscanner.fragments;

public final /* synthetic */ class FragmentRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseFragment f$0;

    public /* synthetic */ FragmentRunnable(BaseFragment baseFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseFragment baseFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                ((RemindersFragment) baseFragment).updateFilterVisibility();
                return;
            default:
                // The stored BaseFragment must be a SketchNoteFragment for every id other than 0,
                // or the cast throws.
                SketchNoteFragment.runDeferredUpdate((SketchNoteFragment) baseFragment);
                return;
        }
    }
}
