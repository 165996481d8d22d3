/*
 * Inflates layout_social and binds its LinearLayout root with a divider View and two
 * CustomTextViews, social and socialType. bind checks the divider, then social, then socialType.
 * Only after all three are found does it call the constructor, whose first parameter is the
 * divider rather than the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutSocialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final CustomTextView social;

    @NonNull
    public final CustomTextView socialType;

    /**
     * The two CustomTextView parameters sit side by side, and their order decides which field
     * receives which view. A swap still compiles.
     */
    public LayoutSocialBinding(@NonNull View itemDivider, @NonNull LinearLayout rootView,
            @NonNull CustomTextView social, @NonNull CustomTextView socialType) {
        this.rootView = rootView;
        this.itemDivider = itemDivider;
        this.social = social;
        this.socialType = socialType;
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
     * Inflates with no parent and does not attach.
     */
    public static LayoutSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSocialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws from addView. Otherwise the root is
        // attached before the lookups run.
        View root = inflater.inflate(R.layout.layout_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutSocialBinding bind(View rootView) {
        // Searches the root and then its descendants, returning the first match.
        View itemDividerView = rootView.findViewById(R.id.itemDivider);
        if (itemDividerView == null) {
            throw new NullPointerException("Missing required view with ID: itemDivider");
        }
        View socialView = rootView.findViewById(R.id.social);
        if (socialView == null) {
            throw new NullPointerException("Missing required view with ID: social");
        }
        View socialTypeView = rootView.findViewById(R.id.socialType);
        if (socialTypeView == null) {
            throw new NullPointerException("Missing required view with ID: socialType");
        }
        // The root and the text views are cast; the divider is kept as any View.
        return new LayoutSocialBinding(itemDividerView, (LinearLayout) rootView, (CustomTextView) socialView, (CustomTextView) socialTypeView);
    }
}
