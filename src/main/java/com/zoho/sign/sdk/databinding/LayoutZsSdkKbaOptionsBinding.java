/*
 * Wraps the kba options layout in a plain view binding holding a select image, a text view and
 * their parent container. inflate builds the tree, and bind resolves each view by id with
 * findViewById before calling the constructor.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkKbaOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView kbaOptionSelectButton;

  @NonNull
  public final MaterialTextView kbaOptionTextView;

  @NonNull
  public final ConstraintLayout kbaOptionsParentView;

  /**
   * Parameters are ordered parent container, select button, text view, which differs from the
   * field declaration order. bind follows this parameter order.
   */
  public LayoutZsSdkKbaOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout kbaOptionsParentView,
      @NonNull ShapeableImageView kbaOptionSelectButton,
      @NonNull MaterialTextView kbaOptionTextView) {
    this.rootView = rootView;
    this.kbaOptionSelectButton = kbaOptionSelectButton;
    this.kbaOptionTextView = kbaOptionTextView;
    this.kbaOptionsParentView = kbaOptionsParentView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkKbaOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkKbaOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned binding wraps the item root. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_zs_sdk_kba_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkKbaOptionsBinding bind(@NonNull View rootView) {
    // kbaOptionsParentView is looked up by its own id, separately from the root passed first. The
    // root must be a ConstraintLayout for the cast to succeed.
    return new LayoutZsSdkKbaOptionsBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.kba_options_parent_view), rootView.findViewById(R.id.kba_option_select_button), rootView.findViewById(R.id.kba_option_text_view));
  }
}
