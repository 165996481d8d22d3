/*
 * Gives typed access to every view of the activity_zfeedback screen. The layout holds text fields
 * for a comment and an email, attachment and log controls, and rows showing app version, device
 * and plan. inflate builds the view tree and passes its root to bind. bind looks up each id in a
 * fixed order and stops with a NullPointerException at the first one it cannot find. It then casts
 * each view and passes everything to the constructor by position. The toolbar is wrapped in its
 * own AppToolBarBinding, and infoContainer is the root itself rather than a looked-up child.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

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

public final class ActivityZfeedbackBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind. infoContainer holds the same object.
   */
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
   * Declared as a plain View, so bind stores it without a cast and any view class in the layout is
   * accepted.
   */
  public final View attachLogDivider;

  public final CustomTextView attachmentCaption;

  public final RelativeLayout attachmentContainer;

  public final RecyclerView attachmentList;

  public final AppCompatImageView closeBtn;

  public final CustomTextView deviceIcon;

  public final CustomTextView deviceName;

  public final CustomTextView deviceSeparator;

  /**
   * Also a plain View, so the layout can use any view class here.
   */
  public final View emailDivider;

  /**
   * A nested binding built by AppToolBarBinding.bind from the included toolbar view. Its children
   * are reached through this object, not through fields of this class.
   */
  public final AppToolBarBinding feedbackToolbar;

  public final CustomTextView infoCaption;

  /**
   * bind never looks this up by id. It receives the root view, so it is the same object as
   * rootView and getRootLayout.
   */
  public final ConstraintLayout infoContainer;

  public final CustomTextView plan;

  public final CustomTextView planIcon;

  public final CustomTextView planSeparator;

  public final ScrollView scrollView;

  public final CustomEditText userComment;

  public final CustomEditText userEmail;

  /**
   * The four Guideline fields are constraint anchors with no content. They are still required, so
   * removing one from the layout makes bind throw.
   */
  public final Guideline verticalEndGuide;

  public final Guideline verticalEndGuideList;

  public final Guideline verticalStartGuide;

  public final Guideline verticalStartGuideList;

  /**
   * A plain View whose id in the layout is literally "view". Like the dividers, it is stored
   * without a cast.
   */
  public final View view;

  public final CustomTextView viewLogBtn;

  /**
   * Parameters follow the field order, and bind passes arguments by position. Many neighbouring
   * parameters share the type CustomTextView, so swapping two of them still compiles and silently
   * binds the wrong views.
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
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static ActivityZfeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityZfeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens through
        // addView. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_zfeedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityZfeedbackBinding bind(View rootView) {
        // Lookups run in this fixed order, and the first missing id ends bind. The message uses
        // the id as written in the layout, not the field name. For example, a layout without
        // close_btn fails with "Missing required view with ID: close_btn", even though the field
        // is closeBtn.
        View addAttachmentsView = rootView.findViewById(R.id.add_attachments);
        if (addAttachmentsView == null) {
            throw new NullPointerException("Missing required view with ID: add_attachments");
        }
        View addInfoCaptionView = rootView.findViewById(R.id.add_info_caption);
        if (addInfoCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: add_info_caption");
        }
        View appIconView = rootView.findViewById(R.id.appIcon);
        if (appIconView == null) {
            throw new NullPointerException("Missing required view with ID: appIcon");
        }
        View appSeparatorView = rootView.findViewById(R.id.appSeparator);
        if (appSeparatorView == null) {
            throw new NullPointerException("Missing required view with ID: appSeparator");
        }
        // The layout id is app_version in snake case, while the field is appVersion. Messages and
        // ids in this method must stay in step with the layout, not with the field names.
        View appVersionView = rootView.findViewById(R.id.app_version);
        if (appVersionView == null) {
            throw new NullPointerException("Missing required view with ID: app_version");
        }
        View attachLogBtnView = rootView.findViewById(R.id.attachLogBtn);
        if (attachLogBtnView == null) {
            throw new NullPointerException("Missing required view with ID: attachLogBtn");
        }
        View attachLogCaptionView = rootView.findViewById(R.id.attachLogCaption);
        if (attachLogCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: attachLogCaption");
        }
        View attachLogCaptionContainerView = rootView.findViewById(R.id.attachLogCaptionContainer);
        if (attachLogCaptionContainerView == null) {
            throw new NullPointerException("Missing required view with ID: attachLogCaptionContainer");
        }
        View attachLogDividerView = rootView.findViewById(R.id.attachLogDivider);
        if (attachLogDividerView == null) {
            throw new NullPointerException("Missing required view with ID: attachLogDivider");
        }
        View attachmentCaptionView = rootView.findViewById(R.id.attachmentCaption);
        if (attachmentCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: attachmentCaption");
        }
        View attachmentContainerView = rootView.findViewById(R.id.attachmentContainer);
        if (attachmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: attachmentContainer");
        }
        View attachmentListView = rootView.findViewById(R.id.attachmentList);
        if (attachmentListView == null) {
            throw new NullPointerException("Missing required view with ID: attachmentList");
        }
        View closeBtnView = rootView.findViewById(R.id.close_btn);
        if (closeBtnView == null) {
            throw new NullPointerException("Missing required view with ID: close_btn");
        }
        View deviceIconView = rootView.findViewById(R.id.deviceIcon);
        if (deviceIconView == null) {
            throw new NullPointerException("Missing required view with ID: deviceIcon");
        }
        View deviceNameView = rootView.findViewById(R.id.deviceName);
        if (deviceNameView == null) {
            throw new NullPointerException("Missing required view with ID: deviceName");
        }
        View deviceSeparatorView = rootView.findViewById(R.id.deviceSeparator);
        if (deviceSeparatorView == null) {
            throw new NullPointerException("Missing required view with ID: deviceSeparator");
        }
        View emailDividerView = rootView.findViewById(R.id.emailDivider);
        if (emailDividerView == null) {
            throw new NullPointerException("Missing required view with ID: emailDivider");
        }
        // Only the presence of the toolbar view is checked here. Its own children are checked
        // later, inside AppToolBarBinding.bind, which throws its own NullPointerException naming
        // the full resource name.
        View feedbackToolbarView = rootView.findViewById(R.id.feedbackToolbar);
        if (feedbackToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: feedbackToolbar");
        }
        // infoCaption is looked up, but no lookup is made for infoContainer, which is taken from
        // the root in the return statement below.
        View infoCaptionView = rootView.findViewById(R.id.infoCaption);
        if (infoCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: infoCaption");
        }
        View planView = rootView.findViewById(R.id.plan);
        if (planView == null) {
            throw new NullPointerException("Missing required view with ID: plan");
        }
        View planIconView = rootView.findViewById(R.id.planIcon);
        if (planIconView == null) {
            throw new NullPointerException("Missing required view with ID: planIcon");
        }
        View planSeparatorView = rootView.findViewById(R.id.planSeparator);
        if (planSeparatorView == null) {
            throw new NullPointerException("Missing required view with ID: planSeparator");
        }
        View scrollViewView = rootView.findViewById(R.id.scrollView);
        if (scrollViewView == null) {
            throw new NullPointerException("Missing required view with ID: scrollView");
        }
        View userCommentView = rootView.findViewById(R.id.userComment);
        if (userCommentView == null) {
            throw new NullPointerException("Missing required view with ID: userComment");
        }
        View userEmailView = rootView.findViewById(R.id.userEmail);
        if (userEmailView == null) {
            throw new NullPointerException("Missing required view with ID: userEmail");
        }
        View verticalEndGuideView = rootView.findViewById(R.id.verticalEndGuide);
        if (verticalEndGuideView == null) {
            throw new NullPointerException("Missing required view with ID: verticalEndGuide");
        }
        View verticalEndGuideListView = rootView.findViewById(R.id.verticalEndGuideList);
        if (verticalEndGuideListView == null) {
            throw new NullPointerException("Missing required view with ID: verticalEndGuideList");
        }
        View verticalStartGuideView = rootView.findViewById(R.id.verticalStartGuide);
        if (verticalStartGuideView == null) {
            throw new NullPointerException("Missing required view with ID: verticalStartGuide");
        }
        View verticalStartGuideListView = rootView.findViewById(R.id.verticalStartGuideList);
        if (verticalStartGuideListView == null) {
            throw new NullPointerException("Missing required view with ID: verticalStartGuideList");
        }
        // The lookup for id "view" matches any descendant with that id. findViewById returns the
        // first match it finds.
        View viewView = rootView.findViewById(R.id.view);
        if (viewView == null) {
            throw new NullPointerException("Missing required view with ID: view");
        }
        View viewLogBtnView = rootView.findViewById(R.id.view_log_btn);
        if (viewLogBtnView == null) {
            throw new NullPointerException("Missing required view with ID: view_log_btn");
        }
        // Each view is cast to its field's class, so a class mismatch in the layout throws
        // ClassCastException here, after every lookup has passed. rootView is passed twice: once
        // as the root and once as infoContainer. The toolbar view is turned into a nested binding
        // at this point.
        return new ActivityZfeedbackBinding((ConstraintLayout) rootView, (AppCompatImageView) addAttachmentsView, (CustomTextView) addInfoCaptionView, (CustomTextView) appIconView, (CustomTextView) appSeparatorView, (CustomTextView) appVersionView, (SwitchCompat) attachLogBtnView, (CustomTextView) attachLogCaptionView, (LinearLayout) attachLogCaptionContainerView, attachLogDividerView, (CustomTextView) attachmentCaptionView, (RelativeLayout) attachmentContainerView, (RecyclerView) attachmentListView, (AppCompatImageView) closeBtnView, (CustomTextView) deviceIconView, (CustomTextView) deviceNameView, (CustomTextView) deviceSeparatorView, emailDividerView, AppToolBarBinding.bind(feedbackToolbarView), (CustomTextView) infoCaptionView, (ConstraintLayout) rootView, (CustomTextView) planView, (CustomTextView) planIconView, (CustomTextView) planSeparatorView, (ScrollView) scrollViewView, (CustomEditText) userCommentView, (CustomEditText) userEmailView, (Guideline) verticalEndGuideView, (Guideline) verticalEndGuideListView, (Guideline) verticalStartGuideView, (Guideline) verticalStartGuideListView, viewView, (CustomTextView) viewLogBtnView);
    }
}
