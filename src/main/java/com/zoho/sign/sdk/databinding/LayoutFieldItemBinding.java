/*
 * Wraps the layout_field_item layout: a LinearLayout root holding a field container, an image in
 * its own container, and a name label. inflate always inflates without attaching, optionally adds
 * the root to the parent, and then calls bind. bind resolves each id once and passes the views to
 * the constructor by position.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFieldItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns the view bind received.
     */
    private final LinearLayout rootView;

    public final LinearLayout fieldContainer;

    public final ShapeableImageView fieldImage;

    public final LinearLayout fieldImageContainer;

    public final MaterialTextView fieldName;

    /**
     * Takes the views as given; any of them is null if its id was not found under the root.
     */
    public LayoutFieldItemBinding(LinearLayout rootView,
        LinearLayout fieldContainer, ShapeableImageView fieldImage,
        LinearLayout fieldImageContainer, MaterialTextView fieldName) {
      this.rootView = rootView;
      this.fieldContainer = fieldContainer;
      this.fieldImage = fieldImage;
      this.fieldImageContainer = fieldImageContainer;
      this.fieldName = fieldName;
    }

    @Override
    public final LinearLayout getRoot() {
      return rootView;
    }

  @NonNull
  public static LayoutFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.layout_field_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldItemBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout or the cast throws ClassCastException. The ids mix styles
    // (field_container and fieldImage) and must match the layout exactly.
    return new LayoutFieldItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.field_container), rootView.findViewById(R.id.fieldImage), rootView.findViewById(R.id.field_image_container), rootView.findViewById(R.id.fieldName));
  }
}
