/*
 * Binds the fragment_new_text_ocr layout, holding only its FrameLayout root. inflate builds the
 * tree and passes the root to bind, which wraps it without looking up any child views.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

public final class FragmentNewTextOcrBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Private, so the static inflate and bind methods are the only ways to get an instance.
     */
    private FragmentNewTextOcrBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentNewTextOcrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewTextOcrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_text_ocr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentNewTextOcrBinding bind(View rootView) {
        // The cast is the only check: a root that is not a FrameLayout throws ClassCastException,
        // and no child view is examined.
        return new FragmentNewTextOcrBinding((FrameLayout) rootView);
    }
}
