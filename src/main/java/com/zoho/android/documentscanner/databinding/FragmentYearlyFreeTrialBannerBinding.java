package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binds a ConstraintLayout banner with a subscriptions list and four Guideline references. All are
 * final after construction.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentYearlyFreeTrialBannerBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView bannerTitle;

    @NonNull
    public final LinearLayout closeBtnContainer;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final CustomTextView oneTimeProceedBtn;

    @NonNull
    public final RecyclerView rvSubscriptions;

    @NonNull
    public final Guideline vguide10;

    @NonNull
    public final Guideline vguide5;

    @NonNull
    public final Guideline vguide90;

    @NonNull
    public final Guideline vguide95;

    // Parameters are in alphabetical name order, so vguide10 comes before vguide5 and vguide90
    // before vguide95. The four Guideline arguments share a type and would swap silently if
    // misordered.
    public FragmentYearlyFreeTrialBannerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull CustomTextView bannerTitle,
        @NonNull LinearLayout closeBtnContainer,
        @NonNull LinearLayout linearLayout2,
        @NonNull CustomTextView oneTimeProceedBtn,
        @NonNull RecyclerView rvSubscriptions,
        @NonNull Guideline vguide10,
        @NonNull Guideline vguide5,
        @NonNull Guideline vguide90,
        @NonNull Guideline vguide95
    ) {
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

    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
