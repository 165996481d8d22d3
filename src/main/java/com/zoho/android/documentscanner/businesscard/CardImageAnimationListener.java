/*
 * Animator update listener that holds the fixed parameters of one preview animation: start and end
 * rectangles, start and end values, and direction. On every frame it passes them, with the running
 * ValueAnimator, to CardImagePreviewAnimator.applyAnimationFrame.
 */
package com.zoho.android.documentscanner.businesscard;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class CardImageAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardImagePreviewAnimator animator;
    public final Rect startRect;
    public final Rect endRect;
    public final float startValue;
    public final float endValue;
    public final boolean expanding;

    public CardImageAnimationListener(CardImagePreviewAnimator animator, Rect startRect, Rect endRect, float startValue, float endValue, boolean setScale, boolean expanding) {
        this.animator = animator;
        this.startRect = startRect;
        this.endRect = endRect;
        this.startValue = startValue;
        this.endValue = endValue;
        this.expanding = expanding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The listener keeps no per-frame state; each frame's progress comes from the
        // ValueAnimator passed in.
        CardImagePreviewAnimator.applyAnimationFrame(animator, startRect, endRect, startValue, endValue, expanding, animation);
    }
}
