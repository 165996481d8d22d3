/*
 * Inflates layout_sync_initialize_dialog and wraps its LinearLayout root. The binding exposes no
 * child views, only getRoot.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LayoutSyncInitializeDialogBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    private LayoutSyncInitializeDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    public static LayoutSyncInitializeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to the parent before bind wraps it, so the
     * parent must then be non-null.
     */
    public static LayoutSyncInitializeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sync_initialize_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutSyncInitializeDialogBinding bind(View rootView) {
        // No child lookups run. The cast throws ClassCastException if the root is not a
        // LinearLayout.
        return new LayoutSyncInitializeDialogBinding((LinearLayout) rootView);
    }
}
