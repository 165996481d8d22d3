/*
 * Wraps a layout with no bound children: inflate builds the tree and bind only casts its root to
 * ConstraintLayout.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private; bind is the only caller.
     */
    private EmptyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static EmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root, not parent.
        View root = inflater.inflate(R.layout.empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static EmptyBinding bind(View rootView) {
        // No lookup happens here, so a non-ConstraintLayout root is the only failure, as
        // ClassCastException. A null rootView casts without error, and getRoot then returns null.
        return new EmptyBinding((ConstraintLayout) rootView);
    }
}
