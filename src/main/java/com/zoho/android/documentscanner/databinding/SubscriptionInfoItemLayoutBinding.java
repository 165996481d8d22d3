package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for a subscription info item: a LinearLayout root and one text view, both fixed at
 * construction.
 */
public final class SubscriptionInfoItemLayoutBinding implements Event2 {
    public final CustomTextView inappInfoText;
    private final LinearLayout rootView;

    public SubscriptionInfoItemLayoutBinding(LinearLayout rootView, CustomTextView inappInfoText) {
        this.rootView = rootView;
        this.inappInfoText = inappInfoText;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
