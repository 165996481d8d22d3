/*
 * Binds the barcode scan layout, whose root is a ConstraintLayout, to a typed holder. inflate
 * creates the layout without attaching it, adds it to the parent itself when asked, and then
 * passes it to bind. Both fields refer to the same root view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.android.documentscanner.R;

public final class ActivityBarcodeScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout parentLayout;

    private ActivityBarcodeScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout parentLayout) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are resolved without a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only bound view is the root itself, so no child lookup can fail here.
        ConstraintLayout parentLayout = (ConstraintLayout) rootView;

        return new ActivityBarcodeScanBinding((ConstraintLayout) rootView, parentLayout);
    }
}
