/*
 * Holds the predefined-reasons bottom sheet's list and title views, found by id once in bind. Both
 * inflate overloads inflate the layout and route through bind, and the resulting instance never
 * changes.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetPredefinedReasonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nullable because bind stores findViewById's result directly; a layout without this id leaves
     * the field null.
     */
    @Nullable
    public final RecyclerView predefinedReasonRecyclerView;

    @Nullable
    public final MaterialTextView titleTextView;

    public BottomSheetPredefinedReasonsBinding(@NonNull ConstraintLayout rootView,
                                                @Nullable RecyclerView predefinedReasonRecyclerView,
                                                @Nullable MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.predefinedReasonRecyclerView = predefinedReasonRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetPredefinedReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, this behaves exactly like the single-argument
   * overload above.
   */
  @NonNull
  public static BottomSheetPredefinedReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_predefined_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPredefinedReasonsBinding bind(@NonNull View rootView) {
    // Casting the root to ConstraintLayout makes bind fail with a ClassCastException for any other
    // root type.
    return new BottomSheetPredefinedReasonsBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.predefined_reason_recycler_view), rootView.findViewById(R.id.title_text_view));
  }
}
