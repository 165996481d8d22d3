/*
 * Gives typed access to an empty-search view made of a container, an image and a message text. The
 * inflate methods create the layout and pass its root to bind. bind looks up the three children by
 * id and stores them, together with the root, in final fields.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSearchNoDataBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout noSearchResultContainer;

  public final ShapeableImageView noSearchResultIV;

  public final MaterialTextView noSearchResultMessageTV;

  public LayoutSearchNoDataBinding(ConstraintLayout rootView,
      ConstraintLayout noSearchResultContainer, ShapeableImageView noSearchResultIV,
      MaterialTextView noSearchResultMessageTV) {
    this.rootView = rootView;
    this.noSearchResultContainer = noSearchResultContainer;
    this.noSearchResultIV = noSearchResultIV;
    this.noSearchResultMessageTV = noSearchResultMessageTV;
  }

  /**
   * This class has no typed getRootView, so callers that need the ConstraintLayout must cast the
   * result.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when attachToParent is true; in that case a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_search_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNoDataBinding bind(@NonNull View rootView) {
    // Each lookup returns null when its id is absent, and the fields then hold null without any
    // error. A root that is not a ConstraintLayout fails the cast instead.
    return new LayoutSearchNoDataBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.noSearchResultContainer), rootView.findViewById(R.id.noSearchResultIV), rootView.findViewById(R.id.noSearchResultMessageTV));
  }
}
