/*
 * Inflates layout_phone and binds its LinearLayout root with a divider View, an ImageView
 * (phoneIcon) and two CustomTextViews, phoneNumber and phoneType. bind looks the four ids up in
 * the order divider, icon, number, type. It passes them to a constructor that takes the divider
 * and icon before the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final CustomTextView phoneNumber;

    @NonNull
    public final CustomTextView phoneType;

    /**
     * Argument order is divider, icon, root, number, type. The two text views share a type, so
     * swapping them compiles.
     */
    public LayoutPhoneBinding(@NonNull View itemDivider, @NonNull ImageView phoneIcon,
            @NonNull LinearLayout rootView, @NonNull CustomTextView phoneNumber,
            @NonNull CustomTextView phoneType) {
        this.rootView = rootView;
        this.itemDivider = itemDivider;
        this.phoneIcon = phoneIcon;
        this.phoneNumber = phoneNumber;
        this.phoneType = phoneType;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    public static LayoutPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflation from attaching; the addView below does that, before
        // bind runs. As a result, a missing child still leaves the root in the parent.
        View root = inflater.inflate(R.layout.layout_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutPhoneBinding bind(View rootView) {
        // itemDivider is resolved under this root only, so the same id can appear in other row
        // layouts without conflict.
        View itemDividerView = rootView.findViewById(R.id.itemDivider);
        if (itemDividerView == null) {
            throw new NullPointerException("Missing required view with ID: itemDivider");
        }
        View phoneIconView = rootView.findViewById(R.id.phoneIcon);
        if (phoneIconView == null) {
            throw new NullPointerException("Missing required view with ID: phoneIcon");
        }
        // With phoneNumber and phoneType both absent, the message names phoneNumber, the earlier
        // check.
        View phoneNumberView = rootView.findViewById(R.id.phoneNumber);
        if (phoneNumberView == null) {
            throw new NullPointerException("Missing required view with ID: phoneNumber");
        }
        View phoneTypeView = rootView.findViewById(R.id.phoneType);
        if (phoneTypeView == null) {
            throw new NullPointerException("Missing required view with ID: phoneType");
        }
        // The divider is passed as plain View. The other four references are cast and throw
        // ClassCastException on a type mismatch.
        return new LayoutPhoneBinding(itemDividerView, (ImageView) phoneIconView, (LinearLayout) rootView, (CustomTextView) phoneNumberView, (CustomTextView) phoneTypeView);
    }
}
