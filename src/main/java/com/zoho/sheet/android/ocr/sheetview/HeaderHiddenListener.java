/*
 * Animator listener that, once an animation finishes, sets the header view inside the owner's
 * bottom sheet layout to INVISIBLE, so a faded-out header stops being drawn but keeps its space.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HeaderHiddenListener extends AnimatorListenerAdapter {
    final PhoneBottomSheet owner;

    public HeaderHiddenListener(PhoneBottomSheet phoneBottomSheet) {
        owner = phoneBottomSheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.bottomSheetLayout.findViewById(R.id.header).setVisibility(View.INVISIBLE);

    }
}
