/*
 * Gives typed access to the progress_dialog layout: a RelativeLayout root holding a horizontal
 * ProgressBar and a text view. Its only inflate method takes no parent. It does the lookups itself
 * inside a labeled block and, when a view is absent, throws with the resource name of the last id
 * tried. loadingContainer is the root itself.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView, because inflate passes the root for both.
   */
  public final RelativeLayout loadingContainer;

  public final ProgressBar progressBarHorizontal;

  public final CustomTextView progressText;

  /**
   * Public, so a binding can be built from existing views without the lookups in inflate.
   */
  public ProgressDialogBinding(RelativeLayout rootView,
      RelativeLayout loadingContainer, ProgressBar progressBarHorizontal,
      CustomTextView progressText) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.progressBarHorizontal = progressBarHorizontal;
    this.progressText = progressText;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params; a dialog or caller that
    // hosts it must supply them.
    View root = inflater.inflate(R.layout.progress_dialog, null, false);
    RelativeLayout loadingContainer = (RelativeLayout) root;
    // Tracks the id being searched for, so after a break it names the absent view.
    int id;
    missingId: {
      id = R.id.progress_bar_horizontal;
      // findChildViewById searches only the root's children, so this id must belong to a
      // descendant, not the root.
      ProgressBar progressBarHorizontal = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_text;
      CustomTextView progressText = (CustomTextView) ViewBindings.findChildViewById(root, id);
      if (progressText == null) {
        break missingId;
      }

      return new ProgressDialogBinding(loadingContainer, loadingContainer, progressBarHorizontal, progressText);
    }
    // getResourceName returns the package:type/entry form of the id, such as the entry for
    // progress_text when only that lookup failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
