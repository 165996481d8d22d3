package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkTypeFilterBinding implements Event2 {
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

  @androidx.annotation.NonNull
  public final CircularProgressIndicator typeProgressBar;

  @androidx.annotation.NonNull
  public final RecyclerView typeRecyclerView;

  @androidx.annotation.NonNull
  public final SearchView typeSearchView;

  @androidx.annotation.NonNull
  public final MaterialTextView typeTitle;

  /**
   * Parameter order differs from field order: newTypeContainer and typeSearchView come before
   * rootView. Callers must follow this list, not the field list. clearBtn, typeEmptyMessage and
   * typeTitle share a type, so mixing them up still compiles.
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
   * Same object as getRootView, widened to View for Event2.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
