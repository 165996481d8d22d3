/*
 * Binds the item_crm_organization layout, a LinearLayout root that holds a CustomTextView and an
 * ImageView. Both inflate overloads funnel into bind. bind searches the root's tree for
 * organizationName and then selectedTick, stops at the first one absent, and otherwise returns a
 * binding whose final fields hold the root and the two children.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ItemCrmOrganizationBinding implements ViewBinding {
    public final CustomTextView organizationName;
    private final LinearLayout rootView;
    public final ImageView selectedTick;

    public ItemCrmOrganizationBinding(LinearLayout rootView, CustomTextView organizationName, ImageView selectedTick) {
        this.rootView = rootView;
        this.organizationName = organizationName;
        this.selectedTick = selectedTick;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object as a View for
     * ViewBinding.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCrmOrganizationBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemCrmOrganizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false yields layout params matching the
        // parent, while the decision to attach is left to the code below.
        View root = inflater.inflate(R.layout.item_crm_organization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemCrmOrganizationBinding bind(View rootView) {
        View organizationNameView = rootView.findViewById(R.id.organizationName);
        if (organizationNameView == null) {
            throw new NullPointerException("Missing required view with ID: organizationName");
        }
        // Reached only when organizationName was found, so an error here means selectedTick alone
        // is missing.
        View selectedTickView = rootView.findViewById(R.id.selectedTick);
        if (selectedTickView == null) {
            throw new NullPointerException("Missing required view with ID: selectedTick");
        }
        return new ItemCrmOrganizationBinding((LinearLayout) rootView, (CustomTextView) organizationNameView, (ImageView) selectedTickView);
    }
}
