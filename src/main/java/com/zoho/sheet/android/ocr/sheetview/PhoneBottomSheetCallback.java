/*
 * Reacts to MultiScrollBehavior events for PhoneBottomSheet. A refresh or the half-expanded state
 * fades the header in, and the expanded state fades it out and hides it. Each of the two states
 * also resizes the table board to the sheet height PhoneBottomSheet computed, less a 32 dp margin,
 * and schedules a redraw.
 */
package com.zoho.sheet.android.ocr.sheetview;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PhoneBottomSheetCallback extends MultiScrollBehavior.BottomSheetCallback {
    final PhoneBottomSheet owner;

    public PhoneBottomSheetCallback(PhoneBottomSheet phoneBottomSheet) {
        owner = phoneBottomSheet;
    }

    @Override
    public void onRefresh() {
        PhoneBottomSheet.animateHeaders(owner);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            PhoneBottomSheet.animateHeaders(owner);
            // E.g. half height 900 at density 2.75 gives 900 − 88 = 812 px.
            owner.tabularView.setBoardHeight(owner.halfScreenHeight - (int) (32 * owner.tabularView.getContext().getResources().getDisplayMetrics().density));
            owner.tabularView.postInvalidate();
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            owner.shortAnimation = owner.activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
            owner.bottomSheetLayout.findViewById(R.id.header).animate()
                    .alpha(1f)
                    .setDuration(owner.shortAnimation)
                    .setListener(null);
            // This second animate() on the header ends at alpha 0 after 300 ms, and
            // HeaderHiddenListener then makes it INVISIBLE.
            owner.bottomSheetLayout.findViewById(R.id.header).animate().alpha(0f).setDuration(300).setListener(new HeaderHiddenListener(owner));
            owner.tabularView.setBoardHeight(owner.fullScreenHeight - (int) (32 * owner.tabularView.getContext().getResources().getDisplayMetrics().density));
            owner.tabularView.postInvalidate();
        }
    }
}
