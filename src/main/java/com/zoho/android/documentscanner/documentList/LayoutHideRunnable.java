/*
 * Runnable that hides the given layout and resets its horizontal translation. Both branches of the
 * mode switch do the same thing, so mode has no effect on the result.
 */
package com.zoho.android.documentscanner.documentList;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutHideRunnable implements Runnable {

    public final int mode;
    public final LinearLayout layout;

    public LayoutHideRunnable(LinearLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View surfaceLayout = this.layout;
        switch (mode) {
            case 0: {
                NewDocumentListFragment.Companion companion = NewDocumentListFragment.Companion;
                surfaceLayout.setVisibility(View.GONE);
                // Resetting translationX to 0 after GONE means the layout reappears at its normal
                // position if shown again, not at a leftover offset.
                surfaceLayout.setTranslationX(0.0f);
                return;
            }
            default: {
                NewDocumentListFragment.Companion companion = NewDocumentListFragment.Companion;
                surfaceLayout.setVisibility(View.GONE);
                surfaceLayout.setTranslationX(0.0f);
                return;
            }
        }
    }
}
