/*
 * Ends the image view's fade-out, started by PhoneBottomSheet.collapse, by setting the view GONE,
 * so it no longer takes layout space or touches.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.animation.Animator;
import android.view.View;

import com.zoho.sheet.android.ocr.custom.SimpleAnimatorListener;

class ReferenceHiddenListener extends  SimpleAnimatorListener {
    final PhoneBottomSheet owner;

    public ReferenceHiddenListener(PhoneBottomSheet phoneBottomSheet) {
        owner = phoneBottomSheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.referenceView.setVisibility(View.GONE);

    }
}
