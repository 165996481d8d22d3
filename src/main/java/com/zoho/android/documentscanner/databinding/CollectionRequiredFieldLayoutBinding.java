/*
 * Binds collection_required_field_layout, a ConstraintLayout whose one bound child is the
 * CustomEditText fieldName; bind throws NullPointerException if that id is absent.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;

public final class CollectionRequiredFieldLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to the project's CustomEditText, so a plain EditText at fieldName fails the cast in bind.
   */
  @androidx.annotation.NonNull
  public final CustomEditText fieldName;

  public CollectionRequiredFieldLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CustomEditText fieldName) {
    this.rootView = rootView;
    this.fieldName = fieldName;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

    public static CollectionRequiredFieldLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
     */
    public static CollectionRequiredFieldLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns this layout's root for bind; parent, if given, still supplies its
        // LayoutParams.
        View root = inflater.inflate(R.layout.collection_required_field_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static CollectionRequiredFieldLayoutBinding bind(View rootView) {
        // The only lookup; if fieldName is missing, the method throws before any cast.
        View fieldNameView = rootView.findViewById(R.id.fieldName);
        if (fieldNameView == null) {
            throw new NullPointerException("Missing required view with ID: fieldName");
        }
        // Throws ClassCastException if the root is not a ConstraintLayout or fieldName is not a
        // CustomEditText.
        return new CollectionRequiredFieldLayoutBinding((ConstraintLayout) rootView, (CustomEditText) fieldNameView);
    }
}
