/*
 * Holds typed references to the navigation-drawer header layout: a LinearLayout root, an
 * AppCompatButton, three LinearLayout sections and two CustomTextViews. bind, reached directly or
 * from either inflate overload, looks each id up in field order and throws NullPointerException at
 * the first one that is missing. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class NavHeaderNavigationDrawerBinding implements ViewBinding {
    /**
     * The public fields are not final, so code holding the binding can replace any of them; the
     * private rootView changes only if this class reassigns it.
     */
    private LinearLayout rootView;
    
    public AppCompatButton btnUpgrade;
    
    public LinearLayout llCurrentPlan;
    
    public LinearLayout llUpgradeToPremium;
    
    public LinearLayout sideNavHeaderLayout;
    
    public CustomTextView tvNavPurchaseMsg;
    
    public CustomTextView tvPlanName;

    @Override
    public final View getRoot() {
        return rootView;
    }

    private NavHeaderNavigationDrawerBinding(LinearLayout rootView, AppCompatButton btnUpgrade, LinearLayout llCurrentPlan, LinearLayout llUpgradeToPremium, LinearLayout sideNavHeaderLayout, CustomTextView tvNavPurchaseMsg, CustomTextView tvPlanName) {
        this.rootView = rootView;
        this.btnUpgrade = btnUpgrade;
        this.llCurrentPlan = llCurrentPlan;
        this.llUpgradeToPremium = llUpgradeToPremium;
        this.sideNavHeaderLayout = sideNavHeaderLayout;
        this.tvNavPurchaseMsg = tvNavPurchaseMsg;
        this.tvPlanName = tvPlanName;
    }

    public static NavHeaderNavigationDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView with NullPointerException
     * after inflation has already happened.
     */
    public static NavHeaderNavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_header_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NavHeaderNavigationDrawerBinding bind(View rootView) {
        View btnUpgradeView = rootView.findViewById(R.id.btnUpgrade);
        if (btnUpgradeView == null) {
            throw new NullPointerException("Missing required view with ID: btnUpgrade");
        }
        View llCurrentPlanView = rootView.findViewById(R.id.llCurrentPlan);
        if (llCurrentPlanView == null) {
            throw new NullPointerException("Missing required view with ID: llCurrentPlan");
        }
        View llUpgradeToPremiumView = rootView.findViewById(R.id.llUpgradeToPremium);
        if (llUpgradeToPremiumView == null) {
            throw new NullPointerException("Missing required view with ID: llUpgradeToPremium");
        }
        // findViewById also tests the view it is called on, so if the root itself carried this id,
        // sideNavHeaderLayout and getRoot would be the same LinearLayout.
        View sideNavHeaderLayoutView = rootView.findViewById(R.id.sideNavHeaderLayout);
        if (sideNavHeaderLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: sideNavHeaderLayout");
        }
        View tvNavPurchaseMsgView = rootView.findViewById(R.id.tvNavPurchaseMsg);
        if (tvNavPurchaseMsgView == null) {
            throw new NullPointerException("Missing required view with ID: tvNavPurchaseMsg");
        }
        View tvPlanNameView = rootView.findViewById(R.id.tvPlanName);
        if (tvPlanNameView == null) {
            throw new NullPointerException("Missing required view with ID: tvPlanName");
        }
        // Casts assume the layout declares these classes or subclasses of them; otherwise
        // ClassCastException is thrown after all lookups have already succeeded.
        return new NavHeaderNavigationDrawerBinding((LinearLayout) rootView, (AppCompatButton) btnUpgradeView, (LinearLayout) llCurrentPlanView, (LinearLayout) llUpgradeToPremiumView, (LinearLayout) sideNavHeaderLayoutView, (CustomTextView) tvNavPurchaseMsgView, (CustomTextView) tvPlanNameView);
    }
}
