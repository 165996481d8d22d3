/*
 * Gives typed access to the progress_indicator layout: a LinearLayout root with one text view.
 * inflate builds the tree and passes it to bind, which checks that one id and casts both views.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ProgressIndicatorBinding implements ViewBinding {
  /**
   * Returned by getRoot and by getRootLayout, the latter typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final CustomTextView progressText;

  /**
   * Public, so the check in bind can be bypassed by building from existing views.
   */
  public ProgressIndicatorBinding(LinearLayout rootView,
      CustomTextView progressText) {
    this.rootView = rootView;
    this.progressText = progressText;
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Without a parent, the root is detached and gets no container layout params.
     */
    public static ProgressIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.progress_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ProgressIndicatorBinding bind(View rootView) {
        // findViewById also matches the root, so progress_text on the root itself would pass the
        // check but then fail the CustomTextView cast.
        View progressTextView = rootView.findViewById(R.id.progress_text);
        if (progressTextView == null) {
            throw new NullPointerException("Missing required view with ID: progress_text");
        }
        return new ProgressIndicatorBinding((LinearLayout) rootView, (CustomTextView) progressTextView);
    }
}
