package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Fixed references to the views of the feedback layout. All fields are final and assigned once, so
 * the binding never points at a different view later.
 */
public final class ActivityZfeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView addAttachments;

  public final CustomTextView addInfoCaption;

  public final CustomTextView appIcon;

  public final CustomTextView appSeparator;

  public final CustomTextView appVersion;

  public final SwitchCompat attachLogBtn;

  public final CustomTextView attachLogCaption;

  public final LinearLayout attachLogCaptionContainer;

  /**
   * attachLogDivider and emailDivider are plain Views, so only View methods apply to them without
   * a cast.
   */
  public final View attachLogDivider;

  public final CustomTextView attachmentCaption;

  public final RelativeLayout attachmentContainer;

  public final RecyclerView attachmentList;

  public final AppCompatImageView closeBtn;

  public final CustomTextView deviceIcon;

  public final CustomTextView deviceName;

  public final CustomTextView deviceSeparator;

  public final View emailDivider;

  /**
   * This is a nested binding, not a view. Reach the toolbar's own views through its fields, and
   * its root through getRoot().
   */
  public final AppToolBarBinding feedbackToolbar;

  public final CustomTextView infoCaption;

  public final ConstraintLayout infoContainer;

  public final CustomTextView plan;

  public final CustomTextView planIcon;

  public final CustomTextView planSeparator;

  public final ScrollView scrollView;

  public final CustomEditText userComment;

  public final CustomEditText userEmail;

  public final Guideline verticalEndGuide;

  public final Guideline verticalEndGuideList;

  public final Guideline verticalStartGuide;

  public final Guideline verticalStartGuideList;

  public final View view;

  public final CustomTextView viewLogBtn;

  /**
   * Arguments are matched by position only. Many neighbours share a type, such as the
   * CustomTextView run from appIcon to appVersion and the four Guidelines. A swapped pair still
   * compiles and silently binds the wrong view.
   */
  public ActivityZfeedbackBinding(ConstraintLayout rootView, AppCompatImageView addAttachments,
      CustomTextView addInfoCaption, CustomTextView appIcon, CustomTextView appSeparator,
      CustomTextView appVersion, SwitchCompat attachLogBtn, CustomTextView attachLogCaption,
      LinearLayout attachLogCaptionContainer, View attachLogDivider,
      CustomTextView attachmentCaption, RelativeLayout attachmentContainer,
      RecyclerView attachmentList, AppCompatImageView closeBtn, CustomTextView deviceIcon,
      CustomTextView deviceName, CustomTextView deviceSeparator, View emailDivider,
      AppToolBarBinding feedbackToolbar, CustomTextView infoCaption,
      ConstraintLayout infoContainer, CustomTextView plan, CustomTextView planIcon,
      CustomTextView planSeparator, ScrollView scrollView, CustomEditText userComment,
      CustomEditText userEmail, Guideline verticalEndGuide, Guideline verticalEndGuideList,
      Guideline verticalStartGuide, Guideline verticalStartGuideList, View view,
      CustomTextView viewLogBtn) {
    this.rootView = rootView;
    this.addAttachments = addAttachments;
    this.addInfoCaption = addInfoCaption;
    this.appIcon = appIcon;
    this.appSeparator = appSeparator;
    this.appVersion = appVersion;
    this.attachLogBtn = attachLogBtn;
    this.attachLogCaption = attachLogCaption;
    this.attachLogCaptionContainer = attachLogCaptionContainer;
    this.attachLogDivider = attachLogDivider;
    this.attachmentCaption = attachmentCaption;
    this.attachmentContainer = attachmentContainer;
    this.attachmentList = attachmentList;
    this.closeBtn = closeBtn;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceSeparator = deviceSeparator;
    this.emailDivider = emailDivider;
    this.feedbackToolbar = feedbackToolbar;
    this.infoCaption = infoCaption;
    this.infoContainer = infoContainer;
    this.plan = plan;
    this.planIcon = planIcon;
    this.planSeparator = planSeparator;
    this.scrollView = scrollView;
    this.userComment = userComment;
    this.userEmail = userEmail;
    this.verticalEndGuide = verticalEndGuide;
    this.verticalEndGuideList = verticalEndGuideList;
    this.verticalStartGuide = verticalStartGuide;
    this.verticalStartGuideList = verticalStartGuideList;
    this.view = view;
    this.viewLogBtn = viewLogBtn;
  }

  /**
   * Returns the same object as getRoot(), typed as ConstraintLayout so callers need no cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
