package com.zoho.sign.sdk.databinding;

import V3.a_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the header text and field count views; the private root is exposed only through getRoot(),
 * typed as ConstraintLayout.
 */
public final class LayoutFieldStickyHeaderBinding implements a_2 {
    private final ConstraintLayout rootView;

    public final MaterialTextView fieldCount;

    public final MaterialTextView headerText;

    public LayoutFieldStickyHeaderBinding(ConstraintLayout rootView,
        MaterialTextView fieldCount, MaterialTextView headerText) {
      this.rootView = rootView;
      this.fieldCount = fieldCount;
      this.headerText = headerText;
    }

    @Override
    public final ConstraintLayout getRoot() {
      return rootView;
    }
}
