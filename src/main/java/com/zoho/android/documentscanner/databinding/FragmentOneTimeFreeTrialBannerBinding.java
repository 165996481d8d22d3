/*
 * Binds the fragment_one_time_free_trial_banner layout to typed references under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind resolves nine
 * required ids in field order and throws NullPointerException on the first absent one. It then
 * casts each view and passes them to the constructor. Four fields are Guidelines held only as
 * references; the rest are a RecyclerView, two CustomTextViews and two LinearLayout containers.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentOneTimeFreeTrialBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomTextView bannerTitle;
    public final LinearLayout closeBtnContainer;
    public final LinearLayout linearLayout2;
    /**
     * Typed CustomTextView, so bind casts the view with this id to that class.
     */
    public final CustomTextView oneTimeProceedBtn;
    /**
     * The only RecyclerView here; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView rvSubscriptions;
    /**
     * The vguide fields are declared in the order 10, 5, 90, 95, the same order bind checks them.
     * With vguide5 and vguide95 both absent, the message names vguide5.
     */
    public final Guideline vguide10;
    public final Guideline vguide5;
    public final Guideline vguide90;
    public final Guideline vguide95;

    /**
     * Stores each argument with no checks. Only bind confirms that all nine views exist before
     * constructing an instance.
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
     * Same object as getRoot, kept as ConstraintLayout so constraint-specific calls need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentOneTimeFreeTrialBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOneTimeFreeTrialBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater attaching while still letting parent shape the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_one_time_free_trial_banner, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentOneTimeFreeTrialBannerBinding bind(View rootView) {
        // The checks stop at the first null. A layout missing bannerTitle reports that id and
        // performs none of the later lookups.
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
        // Casts happen only here, after all nine lookups pass. A Guideline id placed on a
        // different view class would throw ClassCastException at this point.
        return new FragmentOneTimeFreeTrialBannerBinding((ConstraintLayout) rootView, (CustomTextView) bannerTitleView, (LinearLayout) closeBtnContainerView, (LinearLayout) linearLayout2View, (CustomTextView) oneTimeProceedBtnView, (RecyclerView) rvSubscriptionsView, (Guideline) vguide10View, (Guideline) vguide5View, (Guideline) vguide90View, (Guideline) vguide95View);
    }
}
