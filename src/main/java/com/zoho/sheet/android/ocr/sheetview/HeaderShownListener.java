/*
 * Animator listener that, when an animation ends, makes the header view inside the owner's bottom
 * sheet layout VISIBLE again, undoing the INVISIBLE state that the hide animation leaves behind.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HeaderShownListener extends AnimatorListenerAdapter {
    final PhoneBottomSheet owner;

    public HeaderShownListener(PhoneBottomSheet phoneBottomSheet) {
        owner = phoneBottomSheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.bottomSheetLayout.findViewById(R.id.header).setVisibility(View.VISIBLE);
    }

}
