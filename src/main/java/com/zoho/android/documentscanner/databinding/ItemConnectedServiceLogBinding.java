/*
 * Binds the item_connected_service_log layout: a RelativeLayout root with an AppCompatImageView
 * icon, two CustomTextView fields and a LinearLayout that holds text. bind checks the four
 * children in declaration order and then builds the binding. The root is passed twice, once as
 * rootView and once as parentLayout, so both fields name the same view. The two inflate overloads
 * differ only in whether a parent supplies layout params and receives the new root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ItemConnectedServiceLogBinding implements ViewBinding {
    public final AppCompatImageView connectedServiceIcon;
    public final CustomTextView connectedServiceName;
    public final CustomTextView connectedUserName;
    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    public final RelativeLayout parentLayout;
    private final RelativeLayout rootView;
    public final LinearLayout textFieldLayout;

    /**
     * Public, so callers may also build a binding from views they found themselves; bind is the
     * checked path.
     */
    public ItemConnectedServiceLogBinding(RelativeLayout rootView, AppCompatImageView connectedServiceIcon, CustomTextView connectedServiceName, CustomTextView connectedUserName, RelativeLayout parentLayout, LinearLayout textFieldLayout) {
        this.rootView = rootView;
        this.connectedServiceIcon = connectedServiceIcon;
        this.connectedServiceName = connectedServiceName;
        this.connectedUserName = connectedUserName;
        this.parentLayout = parentLayout;
        this.textFieldLayout = textFieldLayout;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemConnectedServiceLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConnectedServiceLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView below does that only on request, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_connected_service_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemConnectedServiceLogBinding bind(View rootView) {
        View connectedServiceIconView = rootView.findViewById(R.id.connectedServiceIcon);
        if (connectedServiceIconView == null) {
            throw new NullPointerException("Missing required view with ID: connectedServiceIcon");
        }
        View connectedServiceNameView = rootView.findViewById(R.id.connectedServiceName);
        if (connectedServiceNameView == null) {
            throw new NullPointerException("Missing required view with ID: connectedServiceName");
        }
        View connectedUserNameView = rootView.findViewById(R.id.connectedUserName);
        if (connectedUserNameView == null) {
            throw new NullPointerException("Missing required view with ID: connectedUserName");
        }
        View textFieldLayoutView = rootView.findViewById(R.id.textFieldLayout);
        if (textFieldLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: textFieldLayout");
        }
        // The root is cast to RelativeLayout twice here, so a layout whose root is another
        // ViewGroup fails with ClassCastException after all lookups succeed.
        return new ItemConnectedServiceLogBinding((RelativeLayout) rootView, (AppCompatImageView) connectedServiceIconView, (CustomTextView) connectedServiceNameView, (CustomTextView) connectedUserNameView, (RelativeLayout) rootView, (LinearLayout) textFieldLayoutView);
    }
}
