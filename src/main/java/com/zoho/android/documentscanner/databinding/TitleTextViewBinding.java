/*
 * Inflates title_text_view and binds its ConstraintLayout root and the one titleCapt text child
 * into final fields. bind throws when titleCapt is absent and otherwise casts both views.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class TitleTextViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomTextView titleCapt;

    /**
     * Public and unchecked, so the views passed in are stored exactly as given.
     */
    public TitleTextViewBinding(ConstraintLayout rootView, CustomTextView titleCapt) {
        this.rootView = rootView;
        this.titleCapt = titleCapt;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same object getRoot returns.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TitleTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. attachToParent true with a null parent
        // fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.title_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TitleTextViewBinding bind(View rootView) {
        // The only lookup. On null, no binding is built and the message names titleCapt.
        View titleCaptView = rootView.findViewById(R.id.titleCapt);
        if (titleCaptView == null) {
            throw new NullPointerException("Missing required view with ID: titleCapt");
        }
        return new TitleTextViewBinding((ConstraintLayout) rootView, (CustomTextView) titleCaptView);
    }
}
