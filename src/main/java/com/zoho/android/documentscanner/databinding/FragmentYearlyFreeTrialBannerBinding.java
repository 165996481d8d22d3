/*
 * Binds a ConstraintLayout view holding a title CustomTextView, two LinearLayout containers, a
 * CustomTextView action, a RecyclerView and four Guideline helpers. Both inflate overloads lead to
 * bind. bind checks nine ids in field order and casts them into final fields, so the Guidelines
 * are required just like the visible views.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentYearlyFreeTrialBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView bannerTitle;

    // A LinearLayout container, not a button. Click handling attached to this field applies to the
    // whole container.
    @NonNull
    public final LinearLayout closeBtnContainer;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final CustomTextView oneTimeProceedBtn;

    @NonNull
    public final RecyclerView rvSubscriptions;

    // Guidelines are bound like any other child, so the layout must keep all four ids. The vguide
    // fields are declared in the order 10, 5, 90, 95, and bind and the constructor follow that
    // same order.
    @NonNull
    public final Guideline vguide10;

    @NonNull
    public final Guideline vguide5;

    @NonNull
    public final Guideline vguide90;

    @NonNull
    public final Guideline vguide95;

    // The parameters are stored unchecked in declaration order. The four Guideline parameters
    // share one type, so swapping them compiles but binds the wrong guides.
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

    // Inflates without a parent; no container layout params are applied and nothing is attached.
    public static FragmentYearlyFreeTrialBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Otherwise parent only shapes layout params.
    public static FragmentYearlyFreeTrialBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_yearly_free_trial_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentYearlyFreeTrialBannerBinding bind(View rootView) {
        // Each lookup searches the root and its descendants. The first null throws before any
        // later id is checked.
        View bannerTitleView = rootView.findViewById(R.id.bannerTitle);
        if (bannerTitleView == null) {
            throw new NullPointerException("Missing required view with ID: bannerTitle");
        }
        View closeBtnContainerView = rootView.findViewById(R.id.closeBtnContainer);
        if (closeBtnContainerView == null) {
            throw new NullPointerException("Missing required view with ID: closeBtnContainer");
        }
        View linearLayout2View = rootView.findViewById(R.id.linearLayout2);
        if (linearLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: linearLayout2");
        }
        View oneTimeProceedBtnView = rootView.findViewById(R.id.oneTimeProceedBtn);
        if (oneTimeProceedBtnView == null) {
            throw new NullPointerException("Missing required view with ID: oneTimeProceedBtn");
        }
        View rvSubscriptionsView = rootView.findViewById(R.id.rvSubscriptions);
        if (rvSubscriptionsView == null) {
            throw new NullPointerException("Missing required view with ID: rvSubscriptions");
        }
        View vguide10View = rootView.findViewById(R.id.vguide10);
        if (vguide10View == null) {
            throw new NullPointerException("Missing required view with ID: vguide10");
        }
        View vguide5View = rootView.findViewById(R.id.vguide5);
        if (vguide5View == null) {
            throw new NullPointerException("Missing required view with ID: vguide5");
        }
        View vguide90View = rootView.findViewById(R.id.vguide90);
        if (vguide90View == null) {
            throw new NullPointerException("Missing required view with ID: vguide90");
        }
        View vguide95View = rootView.findViewById(R.id.vguide95);
        if (vguide95View == null) {
            throw new NullPointerException("Missing required view with ID: vguide95");
        }
        // The root must be a ConstraintLayout and each child must match its cast type, or
        // ClassCastException is thrown at the first mismatch.
        return new FragmentYearlyFreeTrialBannerBinding((ConstraintLayout) rootView, (CustomTextView) bannerTitleView, (LinearLayout) closeBtnContainerView, (LinearLayout) linearLayout2View, (CustomTextView) oneTimeProceedBtnView, (RecyclerView) rvSubscriptionsView, (Guideline) vguide10View, (Guideline) vguide5View, (Guideline) vguide90View, (Guideline) vguide95View);
    }
}
