package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the views of the OCR share bottom sheet. Every field is final and is set once by the
 * constructor.
 */
public final class OcrShareBottomSheetBinding implements Event2 {
  private final CircularRevealCoordinatorLayout rootView;

  public final RecyclerView cloudOcrShareList;

  public final CustomTextView emailImage;

  public final LinearLayout ocrSendEmail;

  public final FrameLayout separator;

  public final FrameLayout separator1;

  public final CustomTextView shareAsCaption;

  public final LinearLayout shareToOther;

  public final CustomTextView shareViaOtherIcon;

  /**
   * Arguments are stored as given, with no null check, so each view must already be found in the
   * inflated layout.
   */
  public OcrShareBottomSheetBinding(
      CircularRevealCoordinatorLayout rootView,
      RecyclerView cloudOcrShareList, CustomTextView emailImage,
      LinearLayout ocrSendEmail, FrameLayout separator,
      FrameLayout separator1, CustomTextView shareAsCaption,
      LinearLayout shareToOther, CustomTextView shareViaOtherIcon) {
    this.rootView = rootView;
    this.cloudOcrShareList = cloudOcrShareList;
    this.emailImage = emailImage;
    this.ocrSendEmail = ocrSendEmail;
    this.separator = separator;
    this.separator1 = separator1;
    this.shareAsCaption = shareAsCaption;
    this.shareToOther = shareToOther;
    this.shareViaOtherIcon = shareViaOtherIcon;
  }

  /**
   * Returns the same object as getRoot, but typed as the coordinator layout so callers need no
   * cast.
   */
  public final CircularRevealCoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
