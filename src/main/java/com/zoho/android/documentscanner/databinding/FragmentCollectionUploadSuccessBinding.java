package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The four Guideline fields share one type and differ only in their numeric suffix.
 */
public final class FragmentCollectionUploadSuccessBinding implements Event2 {
    public final Guideline guideline16;
    public final Guideline guideline17;
    public final Guideline guideline18;
    public final Guideline guideline19;
    public final LottieAnimationView lottieAnimationView;
    private final ConstraintLayout rootView;
    public final CustomTextView uploadSuccessTxt;

    /**
     * The guidelines are passed in suffix order, 16 through 19. Passing two of them swapped
     * compiles but binds the wrong one.
     */
    public FragmentCollectionUploadSuccessBinding(ConstraintLayout rootView, Guideline guideline16, Guideline guideline17, Guideline guideline18, Guideline guideline19, LottieAnimationView lottieAnimationView, CustomTextView uploadSuccessTxt) {
        this.rootView = rootView;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.guideline19 = guideline19;
        this.lottieAnimationView = lottieAnimationView;
        this.uploadSuccessTxt = uploadSuccessTxt;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
