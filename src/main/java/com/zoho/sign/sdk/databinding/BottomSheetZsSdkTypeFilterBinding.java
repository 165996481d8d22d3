/*
 * Binds the bottom_sheet_zs_sdk_type_filter layout: a CoordinatorLayout root with an AppCompat
 * SearchView, a RecyclerView, a CircularProgressIndicator, an image view, a LinearLayout and three
 * text views. inflate leads to bind, which finds each view by id and calls the constructor. The
 * constructor takes newTypeContainer and typeSearchView before the root, unlike the field order,
 * and bind follows the constructor's order.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkTypeFilterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialTextView clearBtn;

  @androidx.annotation.NonNull
  public final LinearLayout newTypeContainer;

  @androidx.annotation.NonNull
  public final ShapeableImageView typeEmptyImg;

  @androidx.annotation.NonNull
  public final MaterialTextView typeEmptyMessage;

  /**
   * Material CircularProgressIndicator from R.id.type_progress_bar. Binding does not change its
   * visibility or progress.
   */
  @androidx.annotation.NonNull
  public final CircularProgressIndicator typeProgressBar;

  @androidx.annotation.NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * AppCompat SearchView from R.id.type_search_view, not the framework android.widget.SearchView.
   * The view at that id must be this class, or the lookup's cast throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final SearchView typeSearchView;

  @androidx.annotation.NonNull
  public final MaterialTextView typeTitle;

  /**
   * Parameter order differs from field declaration order, while the assignments below go by name,
   * so only callers must follow this order. clearBtn, typeEmptyMessage and typeTitle are all
   * MaterialTextView, so swapping them in a call compiles but binds the wrong views.
   */
  public BottomSheetZsSdkTypeFilterBinding(@androidx.annotation.NonNull LinearLayout newTypeContainer,
      @androidx.annotation.NonNull SearchView typeSearchView,
      @androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull RecyclerView typeRecyclerView,
      @androidx.annotation.NonNull ShapeableImageView typeEmptyImg,
      @androidx.annotation.NonNull CircularProgressIndicator typeProgressBar,
      @androidx.annotation.NonNull MaterialTextView clearBtn,
      @androidx.annotation.NonNull MaterialTextView typeEmptyMessage,
      @androidx.annotation.NonNull MaterialTextView typeTitle) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.newTypeContainer = newTypeContainer;
    this.typeEmptyImg = typeEmptyImg;
    this.typeEmptyMessage = typeEmptyMessage;
    this.typeProgressBar = typeProgressBar;
    this.typeRecyclerView = typeRecyclerView;
    this.typeSearchView = typeSearchView;
    this.typeTitle = typeTitle;
  }

  @androidx.annotation.NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Same object as getRootView, widened to View for ViewBinding.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZsSdkTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkTypeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; the root is attached by addView below so
    // that bind receives the root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkTypeFilterBinding bind(@NonNull View rootView) {
    // The root cast is the third argument here, matching the constructor's order. Each
    // findViewById result is cast to its parameter's type, and is null if the id is not found.
    return new BottomSheetZsSdkTypeFilterBinding(rootView.findViewById(R.id.new_type_container), rootView.findViewById(R.id.type_search_view), (CoordinatorLayout) rootView, rootView.findViewById(R.id.type_recycler_view), rootView.findViewById(R.id.type_empty_img), rootView.findViewById(R.id.type_progress_bar), rootView.findViewById(R.id.clear_btn), rootView.findViewById(R.id.type_empty_message), rootView.findViewById(R.id.type_title));
  }
}
