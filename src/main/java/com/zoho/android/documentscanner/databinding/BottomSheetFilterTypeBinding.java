/*
 * Gives typed access to the bottom_sheet_filter_type layout, a RelativeLayout root holding a
 * filter list and a container with the id radioGroup. inflate builds the view tree and passes its
 * root to bind. bind finds both children by id, throws on the first one missing, and hands them to
 * a private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSheetFilterTypeBinding implements ViewBinding {
  /**
   * The fields are not final, so code holding the binding can reassign them after bind.
   */
  private RelativeLayout rootView;

  public RecyclerView filterRecycler;

  /**
   * Typed as RelativeLayout despite its name, so the layout must declare this id with that class
   * or the cast in bind fails.
   */
  public RelativeLayout radioGroup;

  @Override
  public View getRoot() {
    return this.rootView;
  }

    private BottomSheetFilterTypeBinding(RelativeLayout rootView, RecyclerView filterRecycler, RelativeLayout radioGroup) {
        this.rootView = rootView;
        this.filterRecycler = filterRecycler;
        this.radioGroup = radioGroup;
    }

    public static BottomSheetFilterTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetFilterTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching through addView requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.bottom_sheet_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BottomSheetFilterTypeBinding bind(View rootView) {
        // filterRecycler is checked before radioGroup, so it is the id reported when both are
        // missing.
        View filterRecyclerView = rootView.findViewById(R.id.filterRecycler);
        if (filterRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: filterRecycler");
        }
        View radioGroupView = rootView.findViewById(R.id.radioGroup);
        if (radioGroupView == null) {
            throw new NullPointerException("Missing required view with ID: radioGroup");
        }
        // The root must be a RelativeLayout, and each child must match its field class, or a cast
        // here throws.
        return new BottomSheetFilterTypeBinding((RelativeLayout) rootView, (RecyclerView) filterRecyclerView, (RelativeLayout) radioGroupView);
    }
}
