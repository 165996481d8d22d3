/*
 * Inflates text_ocr_list_item and binds two CustomTextView children of its ConstraintLayout root.
 * inflate creates the tree and optionally attaches it, and bind verifies ocrSearchTextview and
 * pageNumber in that order before casting them into final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class TextOcrListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomTextView ocrSearchTextview;
    public final CustomTextView pageNumber;

    /**
     * Public and unchecked, so a directly built binding holds whatever views the caller passes.
     */
    public TextOcrListItemBinding(ConstraintLayout rootView, CustomTextView ocrSearchTextview, CustomTextView pageNumber) {
        this.rootView = rootView;
        this.ocrSearchTextview = ocrSearchTextview;
        this.pageNumber = pageNumber;
    }

    /**
     * Typed counterpart of getRoot returning the ConstraintLayout.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TextOcrListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextOcrListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.text_ocr_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TextOcrListItemBinding bind(View rootView) {
        // If ocrSearchTextview is absent, bind throws immediately and pageNumber is not searched,
        // so the message names only ocrSearchTextview.
        View ocrSearchTextviewView = rootView.findViewById(R.id.ocrSearchTextview);
        if (ocrSearchTextviewView == null) {
            throw new NullPointerException("Missing required view with ID: ocrSearchTextview");
        }
        View pageNumberView = rootView.findViewById(R.id.pageNumber);
        if (pageNumberView == null) {
            throw new NullPointerException("Missing required view with ID: pageNumber");
        }
        // Each cast throws ClassCastException when the found view's class differs, so both
        // children must be CustomTextView and the root must be a ConstraintLayout.
        return new TextOcrListItemBinding((ConstraintLayout) rootView, (CustomTextView) ocrSearchTextviewView, (CustomTextView) pageNumberView);
    }
}
