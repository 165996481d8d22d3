/*
 * Scrolls a NestedScrollView, animated, back to horizontal offset 0 and down or up to the bottom
 * edge of a target view.
 */
package com.zoho.sign.sdk.creator;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Smoothly scrolls a NestedScrollView so that the bottom of the target view is reached.
 */
public final class ScrollToViewRunnable implements Runnable {
    // 0 = ZSSDKCreatorActivity, otherwise ZSSDKFieldsEditActivity
    public final int mode;
    public final NestedScrollView scrollView;
    public final View targetView;

    public ScrollToViewRunnable(NestedScrollView scrollView, View targetView, int mode) {
        this.scrollView = scrollView;
        this.targetView = targetView;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Both branches run the same steps, so mode does not change the result.
        switch (mode) {
            case 0: { // ZSSDKCreatorActivity
                // getBottom is in the target's parent coordinates and is read when run executes,
                // so it reflects the layout at that moment, not at construction.
                int bottom = targetView.getBottom();
                // smoothScrollBy takes deltas, so subtracting the current offsets lands on (0,
                // bottom); for example bottom 800 with scrollY 300 scrolls down by 500, and
                // scrollY 1000 scrolls up by 200.
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), bottom - scrollView.getScrollY());
                break;
            }
            default: { // ZSSDKFieldsEditActivity
                int bottom = targetView.getBottom();
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), bottom - scrollView.getScrollY());
                break;
            }
        }
    }
}
