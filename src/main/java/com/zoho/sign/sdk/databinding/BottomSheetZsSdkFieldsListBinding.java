/*
 * Binds the fields-list bottom-sheet layout: a ConstraintLayout root with a title and a
 * RecyclerView. inflate produces the tree, and bind looks up both children by id and returns a
 * holder whose references never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkFieldsListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView fieldsListRecyclerview;
    public final MaterialTextView fieldsListTitle;

    /**
     * There are no null checks, so a child missing from the layout arrives here as null from bind.
     */
    public BottomSheetZsSdkFieldsListBinding(ConstraintLayout rootView, RecyclerView recyclerView, MaterialTextView title) {
        this.rootView = rootView;
        this.fieldsListRecyclerview = recyclerView;
        this.fieldsListTitle = title;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetZsSdkFieldsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkFieldsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned root belongs to this layout, then attaches by hand.
    // Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_fields_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkFieldsListBinding bind(@NonNull View rootView) {
    // Both ids are camelCase. A view of a different class under either id fails the generic cast
    // with ClassCastException.
    return new BottomSheetZsSdkFieldsListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.fieldsListRecyclerview), rootView.findViewById(R.id.fieldsListTitle));
  }
}
