/*
 * Binds the activity_ocr_settings layout, whose RelativeLayout root must contain a FrameLayout
 * with id ocrLanguageContainer. inflate builds the tree, optionally appends it, and passes the
 * root to bind. bind checks that one id and builds the binding, throwing NullPointerException if
 * it is absent.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityOcrSettingsBinding implements ViewBinding {
    public final FrameLayout ocrLanguageContainer;
    private final RelativeLayout rootView;

    public ActivityOcrSettingsBinding(RelativeLayout rootView, FrameLayout ocrLanguageContainer) {
        this.rootView = rootView;
        this.ocrLanguageContainer = ocrLanguageContainer;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityOcrSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root, not parent. attachToParent true with a null parent
     * throws NullPointerException.
     */
    public static ActivityOcrSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ocr_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityOcrSettingsBinding bind(View rootView) {
        View ocrLanguageContainerView = rootView.findViewById(R.id.ocrLanguageContainer);
        if (ocrLanguageContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ocrLanguageContainer");
        }
        // The cast fails with ClassCastException if the root is not a RelativeLayout or the
        // container is not a FrameLayout.
        return new ActivityOcrSettingsBinding((RelativeLayout) rootView, (FrameLayout) ocrLanguageContainerView);
    }
}
