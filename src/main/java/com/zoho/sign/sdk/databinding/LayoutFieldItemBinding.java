package com.zoho.sign.sdk.databinding;

import V3.a_2;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * rootView and fieldContainer are both LinearLayouts but are separate fields; only rootView is
 * returned by getRoot().
 */
public final class LayoutFieldItemBinding implements a_2 {
    private final LinearLayout rootView;

    public final LinearLayout fieldContainer;

    public final ShapeableImageView fieldImage;

    public final LinearLayout fieldImageContainer;

    public final MaterialTextView fieldName;

    /**
     * No null checks are made; each view is stored as passed.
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
}
