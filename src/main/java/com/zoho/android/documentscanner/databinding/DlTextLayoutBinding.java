/*
 * Wraps a ConstraintLayout root and its single EditText child from one inflated layout. The
 * inflate overloads create and optionally attach the tree, and bind performs the id lookup and
 * casts before the private constructor stores the pair.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DlTextLayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public EditText textView4;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DlTextLayoutBinding(ConstraintLayout rootView, EditText textView4) {
        this.rootView = rootView;
        this.textView4 = textView4;
    }

    public static DlTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DlTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root's layout attributes resolve against the
        // parent's layout params type.
        View root = inflater.inflate(R.layout.dl_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DlTextLayoutBinding bind(View rootView) {
        // Only one child is required, so a layout lacking textView4 is the sole
        // NullPointerException path.
        View textView4View = rootView.findViewById(R.id.textView4);
        if (textView4View == null) {
            throw new NullPointerException("Missing required view with ID: textView4");
        }
        return new DlTextLayoutBinding((ConstraintLayout) rootView, (EditText) textView4View);
    }
}
