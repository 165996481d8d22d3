package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds one folder grid cell, which carries two image sets. folderImage1 to folderImage4 serve the
 * normal cell. lockedFolderImage1 to lockedFolderImage4 serve the locked variant, and each of
 * these sits in its own RelativeLayout. The cell also has a lock icon, a more button, an editable
 * name, a date, an image count, a notch image and the selection overlay.
 */
public final class FolderGridItemBinding implements Event2 {
  private final RelativeLayout rootView;

  public final CustomTextView ellipTextViewGrid;

  public final CustomTextView folderCreatedDateGrid;

  public final RelativeLayout folderGridParentLayout;

  public final AppCompatImageView folderImage1;

  public final AppCompatImageView folderImage2;

  public final AppCompatImageView folderImage3;

  public final AppCompatImageView folderImage4;

  public final CustomTextView folderImagesCount;

  public final AppCompatImageView folderLockGridImage;

  public final AppCompatImageButton folderMoreBtnGrid;

  public final CustomEditText folderNameGrid;

  public final AppCompatImageView folderNotch;

  public final RelativeLayout lockedFolderGridLayout;

  public final AppCompatImageView lockedFolderImage1;

  public final RelativeLayout lockedFolderImage1Layout;

  public final AppCompatImageView lockedFolderImage2;

  public final RelativeLayout lockedFolderImage2Layout;

  public final AppCompatImageView lockedFolderImage3;

  public final RelativeLayout lockedFolderImage3Layout;

  public final AppCompatImageView lockedFolderImage4;

  public final RelativeLayout lockedFolderImage4Layout;

  public final RelativeLayout rlFolderBg;

  public final AppCompatImageView selectedFolderGridIcon;

  public final RelativeLayout selectedFolderGridLayout;

  /**
   * The constructor takes twenty-five arguments matched only by position, with long runs of
   * AppCompatImageView and RelativeLayout. The locked images alternate with their layouts: image
   * 1, layout 1, image 2, layout 2, and so on. Keep that pattern in step with the caller, because
   * swapping folderImage2 with lockedFolderImage2, or an image with its layout, compiles and binds
   * the wrong view.
   */
  public FolderGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView ellipTextViewGrid, @NonNull CustomTextView folderCreatedDateGrid,
      @NonNull RelativeLayout folderGridParentLayout, @NonNull AppCompatImageView folderImage1,
      @NonNull AppCompatImageView folderImage2, @NonNull AppCompatImageView folderImage3,
      @NonNull AppCompatImageView folderImage4, @NonNull CustomTextView folderImagesCount,
      @NonNull AppCompatImageView folderLockGridImage,
      @NonNull AppCompatImageButton folderMoreBtnGrid, @NonNull CustomEditText folderNameGrid,
      @NonNull AppCompatImageView folderNotch, @NonNull RelativeLayout lockedFolderGridLayout,
      @NonNull AppCompatImageView lockedFolderImage1,
      @NonNull RelativeLayout lockedFolderImage1Layout,
      @NonNull AppCompatImageView lockedFolderImage2,
      @NonNull RelativeLayout lockedFolderImage2Layout,
      @NonNull AppCompatImageView lockedFolderImage3,
      @NonNull RelativeLayout lockedFolderImage3Layout,
      @NonNull AppCompatImageView lockedFolderImage4,
      @NonNull RelativeLayout lockedFolderImage4Layout, @NonNull RelativeLayout rlFolderBg,
      @NonNull AppCompatImageView selectedFolderGridIcon,
      @NonNull RelativeLayout selectedFolderGridLayout) {
    this.rootView = rootView;
    this.ellipTextViewGrid = ellipTextViewGrid;
    this.folderCreatedDateGrid = folderCreatedDateGrid;
    this.folderGridParentLayout = folderGridParentLayout;
    this.folderImage1 = folderImage1;
    this.folderImage2 = folderImage2;
    this.folderImage3 = folderImage3;
    this.folderImage4 = folderImage4;
    this.folderImagesCount = folderImagesCount;
    this.folderLockGridImage = folderLockGridImage;
    this.folderMoreBtnGrid = folderMoreBtnGrid;
    this.folderNameGrid = folderNameGrid;
    this.folderNotch = folderNotch;
    this.lockedFolderGridLayout = lockedFolderGridLayout;
    this.lockedFolderImage1 = lockedFolderImage1;
    this.lockedFolderImage1Layout = lockedFolderImage1Layout;
    this.lockedFolderImage2 = lockedFolderImage2;
    this.lockedFolderImage2Layout = lockedFolderImage2Layout;
    this.lockedFolderImage3 = lockedFolderImage3;
    this.lockedFolderImage3Layout = lockedFolderImage3Layout;
    this.lockedFolderImage4 = lockedFolderImage4;
    this.lockedFolderImage4Layout = lockedFolderImage4Layout;
    this.rlFolderBg = rlFolderBg;
    this.selectedFolderGridIcon = selectedFolderGridIcon;
    this.selectedFolderGridLayout = selectedFolderGridLayout;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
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
