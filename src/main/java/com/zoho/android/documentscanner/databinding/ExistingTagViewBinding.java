/*
 * Wraps a layout with one CustomTextView under a ConstraintLayout root. inflate creates the tree,
 * and bind checks the existingTagText id and casts both views into the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ExistingTagViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public CustomTextView existingTagText;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so bind is the only way to build one.
     */
    private ExistingTagViewBinding(ConstraintLayout rootView, CustomTextView existingTagText) {
        this.rootView = rootView;
        this.existingTagText = existingTagText;
    }

    public static ExistingTagViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExistingTagViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the new root; a non-null parent supplies
        // layout params.
        View root = inflater.inflate(R.layout.existing_tag_view, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ExistingTagViewBinding bind(View rootView) {
        View existingTagTextView = rootView.findViewById(R.id.existingTagText);
        if (existingTagTextView == null) {
            throw new NullPointerException("Missing required view with ID: existingTagText");
        }
        // The root must be a ConstraintLayout and the text view a CustomTextView or subclass, or
        // the cast throws ClassCastException.
        return new ExistingTagViewBinding((ConstraintLayout) rootView, (CustomTextView) existingTagTextView);
    }
}
