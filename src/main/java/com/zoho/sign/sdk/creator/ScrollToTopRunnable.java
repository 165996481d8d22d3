package com.zoho.sign.sdk.creator;

import com.zoho.sign.sdk.databinding.ActivityCreatorBinding;

/**
 * Scrolls one of the creator screen's scroll views back to the top.
 */
public final class ScrollToTopRunnable implements Runnable {
    // 0 = recipientScrollView, otherwise additionalDetailScrollView
    public final int mode;
    public final ActivityCreatorBinding binding;

    public ScrollToTopRunnable(ActivityCreatorBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // scrollTo(0, 0) resets both axes at once, with no animation.
                this.binding.recipientScrollView.scrollTo(0, 0);
                break;
            default:
                this.binding.additionalDetailScrollView.scrollTo(0, 0);
                break;
        }
    }
}
