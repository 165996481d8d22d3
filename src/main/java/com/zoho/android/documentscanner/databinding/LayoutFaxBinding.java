/*
 * Inflates layout_fax and binds its LinearLayout root with a divider View and two CustomTextViews,
 * fax and faxType. bind checks the three ids in order, throws a NullPointerException for the first
 * one missing, and otherwise builds the binding.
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

public final class LayoutFaxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView fax;

    @NonNull
    public final CustomTextView faxType;

    @NonNull
    public final View itemDivider;

    /**
     * The divider comes first and the root second. fax and faxType share a type, so passing them
     * in swapped order would compile and bind the wrong text views.
     */
    public LayoutFaxBinding(@NonNull View itemDivider, @NonNull LinearLayout rootView,
            @NonNull CustomTextView fax, @NonNull CustomTextView faxType) {
        this.rootView = rootView;
        this.fax = fax;
        this.faxType = faxType;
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
     * Inflates with no parent and does not attach.
     */
    public static LayoutFaxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFaxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. Attaching, when asked for, happens through addView before
        // the ids are checked.
        View root = inflater.inflate(R.layout.layout_fax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutFaxBinding bind(View rootView) {
        // The lookup is scoped to this root and its descendants, with the root itself tested
        // first.
        View itemDividerView = rootView.findViewById(R.id.itemDivider);
        if (itemDividerView == null) {
            throw new NullPointerException("Missing required view with ID: itemDivider");
        }
        View faxView = rootView.findViewById(R.id.fax);
        if (faxView == null) {
            throw new NullPointerException("Missing required view with ID: fax");
        }
        View faxTypeView = rootView.findViewById(R.id.faxType);
        if (faxTypeView == null) {
            throw new NullPointerException("Missing required view with ID: faxType");
        }
        // Only the root and the two text views are cast; the divider is accepted as any View.
        return new LayoutFaxBinding(itemDividerView, (LinearLayout) rootView, (CustomTextView) faxView, (CustomTextView) faxTypeView);
    }
}
