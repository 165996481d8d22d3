package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class DocumentPagerGridItemBinding implements Event2 {
  private final RelativeLayout rootView;

  public final RelativeLayout documentGridItemParentLayout;

  public final ImageView documentImage;

  public final CardView documentLayout;

  public final CustomTextView documentNumber;

  public final AppCompatImageView selectedPageGridIcon;

  public final RelativeLayout selectedPageGridLayout;

  public DocumentPagerGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout documentGridItemParentLayout, @NonNull ImageView documentImage,
      @NonNull CardView documentLayout, @NonNull CustomTextView documentNumber,
      @NonNull AppCompatImageView selectedPageGridIcon,
      @NonNull RelativeLayout selectedPageGridLayout) {
    this.rootView = rootView;
    this.documentGridItemParentLayout = documentGridItemParentLayout;
    this.documentImage = documentImage;
    this.documentLayout = documentLayout;
    this.documentNumber = documentNumber;
    this.selectedPageGridIcon = selectedPageGridIcon;
    this.selectedPageGridLayout = selectedPageGridLayout;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout for layout-specific calls.
   */
  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
