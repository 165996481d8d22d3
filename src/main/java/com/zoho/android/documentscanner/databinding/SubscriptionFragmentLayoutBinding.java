package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the subscription screen's views. All fields are final and set once in the constructor, so
 * one binding stays tied to one inflated layout.
 */
public final class SubscriptionFragmentLayoutBinding implements Event2 {
    public final CustomTextView btnProceed;
    public final View divider;
    public final View divider1;
    public final CustomTextView endUserLicenseBtn;
    public final CustomTextView privacyPolicyBtn;
    public final CustomTextView purchasePlanName;
    public final CustomTextView purchasePlanPrice;
    private final RelativeLayout rootView;
    public final RecyclerView rvInappInfo;
    public final CustomTextView termsOfServicesBtn;

    /**
     * The root comes first, then the children in alphabetical order of field name. Swapping two
     * CustomTextView arguments still compiles but binds the wrong widgets.
     */
    public SubscriptionFragmentLayoutBinding(RelativeLayout rootView, CustomTextView btnProceed, View divider, View divider1, CustomTextView endUserLicenseBtn, CustomTextView privacyPolicyBtn, CustomTextView purchasePlanName, CustomTextView purchasePlanPrice, RecyclerView rvInappInfo, CustomTextView termsOfServicesBtn) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.divider = divider;
        this.divider1 = divider1;
        this.endUserLicenseBtn = endUserLicenseBtn;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.purchasePlanName = purchasePlanName;
        this.purchasePlanPrice = purchasePlanPrice;
        this.rvInappInfo = rvInappInfo;
        this.termsOfServicesBtn = termsOfServicesBtn;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
