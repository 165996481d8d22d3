package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the share sheet's views. PDF and JPG format rows and original, high, medium and low
 * quality rows each pair a LinearLayout with its own tick image. The sheet also has four size
 * labels, the file-size row, and the done and share buttons.
 */
public final class FileQualityShareSheetBinding implements Event2 {
  private final LinearLayout rootView;

  public final LinearLayout highLytFormat;

  public final AppCompatImageView highSelectableTick;

  public final LinearLayout jpgLytFormat;

  public final AppCompatImageView jpgSelectableTick;

  public final CustomTextView largeSizeText;

  public final LinearLayout llFileSize;

  public final LinearLayout lowLytFormat;

  public final AppCompatImageView lowSelectableTick;

  public final LinearLayout mediumLytFormat;

  public final AppCompatImageView mediumSelectableTick;

  public final CustomTextView mediumSizeText;

  public final LinearLayout originalLytFormat;

  public final AppCompatImageView originalSelectableTick;

  public final CustomTextView originalSizeText;

  public final LinearLayout pdfLytFormat;

  public final AppCompatImageView pdfSelectableTick;

  public final Button qualityDoneBtn;

  public final Button qualityShareBtn;

  public final CustomTextView smallSizeText;

  public final CustomTextView tvShareAsJpg;

  /**
   * The constructor takes twenty-one arguments with long runs of the same type: LinearLayout,
   * AppCompatImageView and CustomTextView. They are matched only by position, so reordering them
   * compiles but attaches views to the wrong field. For example, swapping highSelectableTick and
   * jpgSelectableTick would tick the wrong row.
   */
  public FileQualityShareSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout highLytFormat, @NonNull AppCompatImageView highSelectableTick,
      @NonNull LinearLayout jpgLytFormat, @NonNull AppCompatImageView jpgSelectableTick,
      @NonNull CustomTextView largeSizeText, @NonNull LinearLayout llFileSize,
      @NonNull LinearLayout lowLytFormat, @NonNull AppCompatImageView lowSelectableTick,
      @NonNull LinearLayout mediumLytFormat, @NonNull AppCompatImageView mediumSelectableTick,
      @NonNull CustomTextView mediumSizeText, @NonNull LinearLayout originalLytFormat,
      @NonNull AppCompatImageView originalSelectableTick, @NonNull CustomTextView originalSizeText,
      @NonNull LinearLayout pdfLytFormat, @NonNull AppCompatImageView pdfSelectableTick,
      @NonNull Button qualityDoneBtn, @NonNull Button qualityShareBtn,
      @NonNull CustomTextView smallSizeText, @NonNull CustomTextView tvShareAsJpg) {
    this.rootView = rootView;
    this.highLytFormat = highLytFormat;
    this.highSelectableTick = highSelectableTick;
    this.jpgLytFormat = jpgLytFormat;
    this.jpgSelectableTick = jpgSelectableTick;
    this.largeSizeText = largeSizeText;
    this.llFileSize = llFileSize;
    this.lowLytFormat = lowLytFormat;
    this.lowSelectableTick = lowSelectableTick;
    this.mediumLytFormat = mediumLytFormat;
    this.mediumSelectableTick = mediumSelectableTick;
    this.mediumSizeText = mediumSizeText;
    this.originalLytFormat = originalLytFormat;
    this.originalSelectableTick = originalSelectableTick;
    this.originalSizeText = originalSizeText;
    this.pdfLytFormat = pdfLytFormat;
    this.pdfSelectableTick = pdfSelectableTick;
    this.qualityDoneBtn = qualityDoneBtn;
    this.qualityShareBtn = qualityShareBtn;
    this.smallSizeText = smallSizeText;
    this.tvShareAsJpg = tvShareAsJpg;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
