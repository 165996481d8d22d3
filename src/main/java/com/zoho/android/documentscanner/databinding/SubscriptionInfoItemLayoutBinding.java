/*
 * Inflates subscription_info_item_layout and binds its LinearLayout root and its single
 * inappInfoText child. inflate creates the view and optionally attaches it, then bind checks the
 * id and casts.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SubscriptionInfoItemLayoutBinding implements ViewBinding {
    public final CustomTextView inappInfoText;
    private final LinearLayout rootView;

    /**
     * Public and unchecked, so any views passed in, including null, are stored as given.
     */
    public SubscriptionInfoItemLayoutBinding(LinearLayout rootView, CustomTextView inappInfoText) {
        this.rootView = rootView;
        this.inappInfoText = inappInfoText;
    }

    /**
     * Typed variant of getRoot for callers that need the LinearLayout.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SubscriptionInfoItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionInfoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that addView below is the only attach step. Passing true
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.subscription_info_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SubscriptionInfoItemLayoutBinding bind(View rootView) {
        // This is the only lookup. When it returns null, the NullPointerException names
        // inappInfoText and no binding is built.
        View inappInfoTextView = rootView.findViewById(R.id.inappInfoText);
        if (inappInfoTextView == null) {
            throw new NullPointerException("Missing required view with ID: inappInfoText");
        }
        return new SubscriptionInfoItemLayoutBinding((LinearLayout) rootView, (CustomTextView) inappInfoTextView);
    }
}
