/*
 * Wraps the layout_field_sticky_header layout: a ConstraintLayout root with a header text and a
 * count text. inflate creates the view without attaching it, adds it to the parent on request, and
 * calls bind, which finds both ids and builds the object.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutFieldStickyHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Null when the layout has no view with id fieldCount.
     */
    public final MaterialTextView fieldCount;

    public final MaterialTextView headerText;

    public LayoutFieldStickyHeaderBinding(ConstraintLayout rootView,
        MaterialTextView fieldCount, MaterialTextView headerText) {
      // Stored without checks; getRoot returns this same view.
      this.rootView = rootView;
      this.fieldCount = fieldCount;
      this.headerText = headerText;
    }

    @Override
    public final ConstraintLayout getRoot() {
      return rootView;
    }

  @NonNull
  public static LayoutFieldStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the header root itself, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.layout_field_sticky_header, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldStickyHeaderBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout or the cast throws ClassCastException. The two ids use
    // different styles (fieldCount and header_text).
    return new LayoutFieldStickyHeaderBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.fieldCount), rootView.findViewById(R.id.header_text));
  }
}
