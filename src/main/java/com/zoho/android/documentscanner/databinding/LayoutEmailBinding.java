/*
 * Inflates layout_email and binds its LinearLayout root with a divider View, an ImageView icon and
 * two CustomTextViews, email and emailType. bind finds the four views and throws on the first one
 * missing. It then hands them to the constructor, whose parameter order differs from the field
 * order.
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

public final class LayoutEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView email;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final CustomTextView emailType;

    @NonNull
    public final View itemDivider;

    /**
     * Arguments come in the order divider, icon, root, email, emailType, not root first. Swapping
     * email and emailType still compiles, so callers must follow this order.
     */
    public LayoutEmailBinding(@NonNull View itemDivider, @NonNull ImageView emailIcon,
            @NonNull LinearLayout rootView, @NonNull CustomTextView email,
            @NonNull CustomTextView emailType) {
        this.rootView = rootView;
        this.email = email;
        this.emailIcon = emailIcon;
        this.emailType = emailType;
        this.itemDivider = itemDivider;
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
     * Inflates without a parent and leaves the root unattached.
     */
    public static LayoutEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent before bind, so a missing child still leaves it
        // attached.
        View root = inflater.inflate(R.layout.layout_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutEmailBinding bind(View rootView) {
        // itemDivider is looked up only under this root, so the same id in other row layouts does
        // not clash as long as each row is bound from its own root.
        View itemDividerView = rootView.findViewById(R.id.itemDivider);
        if (itemDividerView == null) {
            throw new NullPointerException("Missing required view with ID: itemDivider");
        }
        View emailIconView = rootView.findViewById(R.id.emailIcon);
        if (emailIconView == null) {
            throw new NullPointerException("Missing required view with ID: emailIcon");
        }
        // Checked after the divider and the icon, so with email and emailType both absent the
        // message names email.
        View emailView = rootView.findViewById(R.id.email);
        if (emailView == null) {
            throw new NullPointerException("Missing required view with ID: email");
        }
        View emailTypeView = rootView.findViewById(R.id.emailType);
        if (emailTypeView == null) {
            throw new NullPointerException("Missing required view with ID: emailType");
        }
        // itemDivider is passed as plain View with no cast; the other views are cast to their
        // field types.
        return new LayoutEmailBinding(itemDividerView, (ImageView) emailIconView, (LinearLayout) rootView, (CustomTextView) emailView, (CustomTextView) emailTypeView);
    }
}
