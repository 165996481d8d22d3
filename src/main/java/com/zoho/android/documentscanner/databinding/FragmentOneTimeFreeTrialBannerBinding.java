package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to the views of one inflated layout. All fields are set once in the
 * constructor.
 */
public final class FragmentOneTimeFreeTrialBannerBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final CustomTextView bannerTitle;
    public final LinearLayout closeBtnContainer;
    public final LinearLayout linearLayout2;
    public final CustomTextView oneTimeProceedBtn;
    public final RecyclerView rvSubscriptions;
    public final Guideline vguide10;
    public final Guideline vguide5;
    public final Guideline vguide90;
    public final Guideline vguide95;

    /**
     * Arguments are stored in order without checks. The four Guideline parameters share a type, so
     * swapping vguide10, vguide5, vguide90 or vguide95 compiles but binds the wrong guide.
     */
    public FragmentOneTimeFreeTrialBannerBinding(ConstraintLayout rootView, CustomTextView bannerTitle,
            LinearLayout closeBtnContainer, LinearLayout linearLayout2, CustomTextView oneTimeProceedBtn,
            RecyclerView rvSubscriptions, Guideline vguide10, Guideline vguide5, Guideline vguide90,
            Guideline vguide95) {
        this.rootView = rootView;
        this.bannerTitle = bannerTitle;
        this.closeBtnContainer = closeBtnContainer;
        this.linearLayout2 = linearLayout2;
        this.oneTimeProceedBtn = oneTimeProceedBtn;
        this.rvSubscriptions = rvSubscriptions;
        this.vguide10 = vguide10;
        this.vguide5 = vguide5;
        this.vguide90 = vguide90;
        this.vguide95 = vguide95;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
