/*
 * Scroll listener that forwards only the new vertical offset to
 * CardImagePreviewAnimator.resetScrollOnChange; the horizontal offset and both old offsets are
 * dropped.
 */
package com.zoho.android.documentscanner.businesscard;

import android.view.View;

public final class CardScrollListener implements View.OnScrollChangeListener {
    public final CardImagePreviewAnimator animator;

    public CardScrollListener(CardImagePreviewAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY,
                                     int oldScrollX, int oldScrollY) {
        CardImagePreviewAnimator.resetScrollOnChange(animator, scrollY);
    }
}
