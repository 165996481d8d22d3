/*
 * Holds references to the views of a filter bottom sheet: a title, a search field, a clear button,
 * a list, a progress indicator, and an empty-state image and message. A layout is inflated without
 * attaching, optionally added to a parent, and then passed to bind. bind looks up each of the
 * seven child views by ID and hands them to the constructor together with the root.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetSignSdkFilterBaseLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton filterClearBtn;
    @NonNull
    public final ShapeableImageView filterEmptyErrorImg;
    @NonNull
    public final MaterialTextView filterEmptyMessage;
    @NonNull
    public final CircularProgressIndicator filterProgressBar;
    @NonNull
    public final RecyclerView filterRV;
    @NonNull
    public final SearchView filterSearch;
    @NonNull
    public final MaterialTextView filterTitle;

    /**
     * Arguments are positional, in the same order as the lookups in bind, so adding a view means
     * changing both places.
     */
    public BottomSheetSignSdkFilterBaseLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton filterClearBtn,
            @NonNull ShapeableImageView filterEmptyErrorImg,
            @NonNull MaterialTextView filterEmptyMessage,
            @NonNull CircularProgressIndicator filterProgressBar,
            @NonNull RecyclerView filterRV,
            @NonNull SearchView filterSearch, @NonNull MaterialTextView filterTitle) {
        this.rootView = rootView;
        this.filterClearBtn = filterClearBtn;
        this.filterEmptyErrorImg = filterEmptyErrorImg;
        this.filterEmptyMessage = filterEmptyMessage;
        this.filterProgressBar = filterProgressBar;
        this.filterRV = filterRV;
        this.filterSearch = filterSearch;
        this.filterTitle = filterTitle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetSignSdkFilterBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkFilterBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent to build layout
    // parameters for the root without adding it.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_filter_base_layout, parent, false);
    // parent must be non-null when this is true; addView runs before bind, so the views are
    // already in the parent when they are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkFilterBaseLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a ConstraintLayout; the seven lookups must stay
    // in the constructor's parameter order.
    return new BottomSheetSignSdkFilterBaseLayoutBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.filterClearBtn), rootView.findViewById(R.id.filter_empty_error_img), rootView.findViewById(R.id.filterEmptyMessage), rootView.findViewById(R.id.filterProgressBar), rootView.findViewById(R.id.filterRV), rootView.findViewById(R.id.filterSearch), rootView.findViewById(R.id.filterTitle));
  }
}
