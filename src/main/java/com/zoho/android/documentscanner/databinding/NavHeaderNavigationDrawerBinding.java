package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Fields are mutable and start null, and getRoot() returns rootView without a check.
 */
public final class NavHeaderNavigationDrawerBinding implements Event2 {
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
}
