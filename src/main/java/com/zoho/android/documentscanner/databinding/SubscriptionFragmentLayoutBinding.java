/*
 * Inflates subscription_fragment_layout and binds nine children of its RelativeLayout root: text
 * views, two divider views and a RecyclerView. inflate creates the view tree, optionally attaches
 * it, and hands it to bind. bind looks up every id, throws on the first absent one, and casts the
 * rest before calling the constructor. All fields are final, so the references a binding holds
 * cannot be reassigned after construction.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SubscriptionFragmentLayoutBinding implements ViewBinding {
    public final CustomTextView btnProceed;
    /**
     * Kept as a plain View because bind passes the found view without a cast, so any view class is
     * accepted under the divider and divider1 ids.
     */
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
     * Public, so a caller can assemble a binding from views it already holds. No null or type
     * checks happen here, unlike in bind.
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
     * Same object as getRoot, but typed as RelativeLayout so callers need no cast.
     */
    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SubscriptionFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, since attachment happens in the next
        // step. attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.subscription_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SubscriptionFragmentLayoutBinding bind(View rootView) {
        // The nine lookups run in declaration order, and the first null stops bind. If btn_proceed
        // is missing, for example, no further id is checked and the message names btn_proceed.
        View btnProceedView = rootView.findViewById(R.id.btn_proceed);
        if (btnProceedView == null) {
            throw new NullPointerException("Missing required view with ID: btn_proceed");
        }
        View dividerView = rootView.findViewById(R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View divider1View = rootView.findViewById(R.id.divider1);
        if (divider1View == null) {
            throw new NullPointerException("Missing required view with ID: divider1");
        }
        View endUserLicenseBtnView = rootView.findViewById(R.id.endUserLicenseBtn);
        if (endUserLicenseBtnView == null) {
            throw new NullPointerException("Missing required view with ID: endUserLicenseBtn");
        }
        View privacyPolicyBtnView = rootView.findViewById(R.id.privacyPolicyBtn);
        if (privacyPolicyBtnView == null) {
            throw new NullPointerException("Missing required view with ID: privacyPolicyBtn");
        }
        View purchasePlanNameView = rootView.findViewById(R.id.purchasePlanName);
        if (purchasePlanNameView == null) {
            throw new NullPointerException("Missing required view with ID: purchasePlanName");
        }
        View purchasePlanPriceView = rootView.findViewById(R.id.purchasePlanPrice);
        if (purchasePlanPriceView == null) {
            throw new NullPointerException("Missing required view with ID: purchasePlanPrice");
        }
        View rvInappInfoView = rootView.findViewById(R.id.rvInappInfo);
        if (rvInappInfoView == null) {
            throw new NullPointerException("Missing required view with ID: rvInappInfo");
        }
        View termsOfServicesBtnView = rootView.findViewById(R.id.termsOfServicesBtn);
        if (termsOfServicesBtnView == null) {
            throw new NullPointerException("Missing required view with ID: termsOfServicesBtn");
        }
        // The arguments follow the constructor's order rather than the lookup order: the root goes
        // first and the two dividers pass uncast. Every other view is cast and throws
        // ClassCastException when its class does not match.
        return new SubscriptionFragmentLayoutBinding((RelativeLayout) rootView, (CustomTextView) btnProceedView, dividerView, divider1View, (CustomTextView) endUserLicenseBtnView, (CustomTextView) privacyPolicyBtnView, (CustomTextView) purchasePlanNameView, (CustomTextView) purchasePlanPriceView, (RecyclerView) rvInappInfoView, (CustomTextView) termsOfServicesBtnView);
    }
}
