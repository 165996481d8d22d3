/*
 * Wraps the views of layout_zs_sdk_language_list_item: a ConstraintLayout root, an inner
 * languageContainer, the languageName TextView and the selectionImage. The no-parent inflate
 * delegates to the three-argument inflate, which inflates detached, attaches only on request and
 * then calls bind. bind performs the single id lookup that fills all three public fields.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutZsSdkLanguageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout languageContainer;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ShapeableImageView selectionImage;

  public LayoutZsSdkLanguageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout languageContainer, @NonNull TextView languageName,
      @NonNull ShapeableImageView selectionImage) {
    this.rootView = rootView;
    this.languageContainer = languageContainer;
    this.languageName = languageName;
    this.selectionImage = selectionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkLanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkLanguageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params for root
    // without adding it. The explicit addView below then attaches it exactly once when requested.
    // A null parent combined with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_zs_sdk_language_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkLanguageListItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. languageContainer is looked up by
    // its own id, separately from the root.
    return new LayoutZsSdkLanguageListItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.language_container), rootView.findViewById(R.id.language_name), rootView.findViewById(R.id.selection_image));
  }
}
