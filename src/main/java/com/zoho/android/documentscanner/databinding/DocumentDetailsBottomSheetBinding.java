package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the views of the document details bottom sheet; every field is final and set once by the
 * constructor. Each action has an rl container and an imgView icon, and several also have a
 * PremiumIcon overlay.
 */
public final class DocumentDetailsBottomSheetBinding implements Event2 {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView annotatePremiumIcon;

  @androidx.annotation.NonNull
  public final CustomTextView docDetailsLockTxt;

  @androidx.annotation.NonNull
  public final CustomTextView docDetailsRemTime;

  @androidx.annotation.NonNull
  public final CustomTextView docDetailsRemTitle;

  @androidx.annotation.NonNull
  public final AppCompatImageView esignPremiumIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewAnnotate;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewDelete;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewLock;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewMove;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewOcr;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewPrint;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewReminder;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewReorder;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewSign;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewTags;

  @androidx.annotation.NonNull
  public final AppCompatImageView lockPremiumIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView reminderDeleteIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView reminderPremiumIcon;

  @androidx.annotation.NonNull
  public final FrameLayout reorderDivider;

  @androidx.annotation.NonNull
  public final RelativeLayout rlAnnotate;

  @androidx.annotation.NonNull
  public final RelativeLayout rlDelete;

  @androidx.annotation.NonNull
  public final RelativeLayout rlLock;

  @androidx.annotation.NonNull
  public final RelativeLayout rlMove;

  @androidx.annotation.NonNull
  public final RelativeLayout rlOcr;

  @androidx.annotation.NonNull
  public final RelativeLayout rlPrint;

  @androidx.annotation.NonNull
  public final RelativeLayout rlReminder;

  @androidx.annotation.NonNull
  public final RelativeLayout rlReorder;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSelectType;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSign;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTags;

  @androidx.annotation.NonNull
  public final AppCompatImageView tagPremiumIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView textOcrPremiumIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView typeImage;

  /**
   * Stores each view as given, without null checks. The NonNull annotations guide lint only and
   * are not enforced at run time, so a null passed here surfaces later as a NullPointerException
   * at first use.
   */
  public DocumentDetailsBottomSheetBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView annotatePremiumIcon,
      @androidx.annotation.NonNull CustomTextView docDetailsLockTxt,
      @androidx.annotation.NonNull CustomTextView docDetailsRemTime,
      @androidx.annotation.NonNull CustomTextView docDetailsRemTitle,
      @androidx.annotation.NonNull AppCompatImageView esignPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView imgViewAnnotate,
      @androidx.annotation.NonNull AppCompatImageView imgViewDelete,
      @androidx.annotation.NonNull AppCompatImageView imgViewLock,
      @androidx.annotation.NonNull AppCompatImageView imgViewMove,
      @androidx.annotation.NonNull AppCompatImageView imgViewOcr,
      @androidx.annotation.NonNull AppCompatImageView imgViewPrint,
      @androidx.annotation.NonNull AppCompatImageView imgViewReminder,
      @androidx.annotation.NonNull AppCompatImageView imgViewReorder,
      @androidx.annotation.NonNull AppCompatImageView imgViewSign,
      @androidx.annotation.NonNull AppCompatImageView imgViewTags,
      @androidx.annotation.NonNull AppCompatImageView lockPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView reminderDeleteIcon,
      @androidx.annotation.NonNull AppCompatImageView reminderPremiumIcon,
      @androidx.annotation.NonNull FrameLayout reorderDivider,
      @androidx.annotation.NonNull RelativeLayout rlAnnotate,
      @androidx.annotation.NonNull RelativeLayout rlDelete,
      @androidx.annotation.NonNull RelativeLayout rlLock,
      @androidx.annotation.NonNull RelativeLayout rlMove,
      @androidx.annotation.NonNull RelativeLayout rlOcr,
      @androidx.annotation.NonNull RelativeLayout rlPrint,
      @androidx.annotation.NonNull RelativeLayout rlReminder,
      @androidx.annotation.NonNull RelativeLayout rlReorder,
      @androidx.annotation.NonNull RelativeLayout rlSelectType,
      @androidx.annotation.NonNull RelativeLayout rlSign,
      @androidx.annotation.NonNull RelativeLayout rlTags,
      @androidx.annotation.NonNull AppCompatImageView tagPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView textOcrPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView typeImage) {
    // rootView is the LinearLayout returned by both getRootLayout and getRoot.
    this.rootView = rootView;
    this.annotatePremiumIcon = annotatePremiumIcon;
    this.docDetailsLockTxt = docDetailsLockTxt;
    this.docDetailsRemTime = docDetailsRemTime;
    this.docDetailsRemTitle = docDetailsRemTitle;
    this.esignPremiumIcon = esignPremiumIcon;
    this.imgViewAnnotate = imgViewAnnotate;
    this.imgViewDelete = imgViewDelete;
    this.imgViewLock = imgViewLock;
    this.imgViewMove = imgViewMove;
    this.imgViewOcr = imgViewOcr;
    this.imgViewPrint = imgViewPrint;
    this.imgViewReminder = imgViewReminder;
    this.imgViewReorder = imgViewReorder;
    this.imgViewSign = imgViewSign;
    this.imgViewTags = imgViewTags;
    this.lockPremiumIcon = lockPremiumIcon;
    this.reminderDeleteIcon = reminderDeleteIcon;
    this.reminderPremiumIcon = reminderPremiumIcon;
    this.reorderDivider = reorderDivider;
    this.rlAnnotate = rlAnnotate;
    this.rlDelete = rlDelete;
    this.rlLock = rlLock;
    this.rlMove = rlMove;
    this.rlOcr = rlOcr;
    this.rlPrint = rlPrint;
    this.rlReminder = rlReminder;
    this.rlReorder = rlReorder;
    this.rlSelectType = rlSelectType;
    this.rlSign = rlSign;
    this.rlTags = rlTags;
    this.tagPremiumIcon = tagPremiumIcon;
    this.textOcrPremiumIcon = textOcrPremiumIcon;
    this.typeImage = typeImage;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers can use layout-specific
   * methods without a cast.
   */
  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies Event2 with the root as a plain View; it is non-null whenever the constructor
   * received a non-null root.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
