/*
 * Binds the item_crm_modules layout, a LinearLayout root with a CustomTextView and an ImageView as
 * children. inflate builds the view tree and always delegates to bind. bind resolves moduleName
 * and then selectedTick by id and only then constructs the binding, so a returned instance never
 * holds a null field.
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

public final class ItemCrmModulesBinding implements ViewBinding {
    public final CustomTextView moduleName;
    private final LinearLayout rootView;
    public final ImageView selectedTick;

    public ItemCrmModulesBinding(LinearLayout rootView, CustomTextView moduleName, ImageView selectedTick) {
        this.rootView = rootView;
        this.moduleName = moduleName;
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

    public static ItemCrmModulesBinding inflate(LayoutInflater inflater) {
        // Shortcut for an unattached row inflated without a parent.
        return inflate(inflater, null, false);
    }

    public static ItemCrmModulesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params here; the view is attached below when
        // attachToParent is true, and that case needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_crm_modules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemCrmModulesBinding bind(View rootView) {
        // Lookup order decides which id the exception names when several are absent.
        View moduleNameView = rootView.findViewById(R.id.moduleName);
        if (moduleNameView == null) {
            throw new NullPointerException("Missing required view with ID: moduleName");
        }
        View selectedTickView = rootView.findViewById(R.id.selectedTick);
        if (selectedTickView == null) {
            throw new NullPointerException("Missing required view with ID: selectedTick");
        }
        return new ItemCrmModulesBinding((LinearLayout) rootView, (CustomTextView) moduleNameView, (ImageView) selectedTickView);
    }
}
