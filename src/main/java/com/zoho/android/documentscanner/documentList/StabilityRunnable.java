/*
 * Runnable that passes two flags to one of two targets, chosen by the constructor used. A fragment
 * target is asked to scroll to the top if needed. A StabilityDetector target runs its edge
 * detection update.
 */
package com.zoho.android.documentscanner.documentList;

import com.zoho.scanner.utils.StabilityDetector;

public final class StabilityRunnable implements Runnable {

    // 0: target is a NewDocumentListFragment, otherwise a StabilityDetector
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final boolean animated;

    /**
     * Detector-first construction sets mode 1. The target is kept as Object, so run casts it back
     * according to mode.
     */
    public StabilityRunnable(StabilityDetector target, boolean enabled, boolean animated) {
        this.mode = 1;
        this.target = target;
        this.enabled = enabled;
        this.animated = animated;
    }

    public StabilityRunnable(boolean enabled, boolean animated, NewDocumentListFragment target) {
        this.mode = 0;
        this.enabled = enabled;
        this.animated = animated;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0: {
                // The cast matches the constructor that set mode 0, and the fields are final, so
                // the pairing cannot change after construction.
                NewDocumentListFragment fragment = (NewDocumentListFragment) this.target;
                fragment.scrollToTopIfNeeded(this.enabled, this.animated);
                return;
            }
            default:
                // Both flags are passed in the same order as they were stored: enabled first, then
                // animated.
                StabilityDetector.runEdgeDetectionUpdate((StabilityDetector) this.target, this.enabled, this.animated);
                return;
        }
    }
}
