/*
 * Binds a layout whose ConstraintLayout root holds a single required FrameLayout, ocrContentFrame.
 * inflate creates the tree from the layout resource, and bind checks that one id before
 * constructing the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityTextOcrSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  /**
   * Must be a FrameLayout or a subclass in the layout, or bind throws ClassCastException.
   */
  public final FrameLayout ocrContentFrame;

    public ActivityTextOcrSearchBinding(ConstraintLayout rootView, FrameLayout ocrContentFrame) {
      this.rootView = rootView;
        this.ocrContentFrame = ocrContentFrame;
    }

      /**
       * Same object as getRoot, typed as ConstraintLayout.
       */
      public ConstraintLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityTextOcrSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTextOcrSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; adding the view to the parent requires attachToParent and a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_text_ocr_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTextOcrSearchBinding bind(View rootView) {
        View ocrContentFrameView = rootView.findViewById(R.id.ocrContentFrame);
        if (ocrContentFrameView == null) {
            throw new NullPointerException("Missing required view with ID: ocrContentFrame");
        }
        // The root cast happens after the child check, so a missing child is reported first.
        return new ActivityTextOcrSearchBinding((ConstraintLayout) rootView, (FrameLayout) ocrContentFrameView);
    }
}
