/*
 * Gives typed access to the ocr_share_bottom_sheet layout: its share list, email row, two
 * separators, caption and share-elsewhere row, all held in final public fields. Both inflate
 * overloads build the tree and end in bind. bind looks up eight views by id in a fixed order,
 * stops at the first absent one, and casts the root and each child to its declared type. The
 * binding only holds references and adds no listeners or state of its own.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class OcrShareBottomSheetBinding implements ViewBinding {
  /**
   * getRoot and getRootLayout both return this one object; only the declared return type differs.
   */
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
   * Public, so code that already holds the views can build a binding directly, bypassing the id
   * checks in bind.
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
   * Returns the root as CircularRevealCoordinatorLayout so callers need no cast, unlike getRoot,
   * which is typed as View for the ViewBinding interface.
   */
  public final CircularRevealCoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Delegates with a null parent and attach false, so the root gets no container layout params.
     */
    public static OcrShareBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OcrShareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only feeds the layout params here; attaching happens in the next step, and a
        // null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.ocr_share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OcrShareBottomSheetBinding bind(View rootView) {
        // The lookups run top to bottom. When several ids are absent, the exception names the
        // first one checked, starting with cloudOcrShareList. findViewById also matches the root
        // itself if it carries the id.
        View cloudOcrShareListView = rootView.findViewById(R.id.cloudOcrShareList);
        if (cloudOcrShareListView == null) {
            throw new NullPointerException("Missing required view with ID: cloudOcrShareList");
        }
        // The field is called emailImage but the resource id and the message use email_image; the
        // same split applies to share_as_caption and share_via_other_icon below.
        View emailImageView = rootView.findViewById(R.id.email_image);
        if (emailImageView == null) {
            throw new NullPointerException("Missing required view with ID: email_image");
        }
        View ocrSendEmailView = rootView.findViewById(R.id.ocrSendEmail);
        if (ocrSendEmailView == null) {
            throw new NullPointerException("Missing required view with ID: ocrSendEmail");
        }
        View separatorView = rootView.findViewById(R.id.separator);
        if (separatorView == null) {
            throw new NullPointerException("Missing required view with ID: separator");
        }
        View separator1View = rootView.findViewById(R.id.separator1);
        if (separator1View == null) {
            throw new NullPointerException("Missing required view with ID: separator1");
        }
        View shareAsCaptionView = rootView.findViewById(R.id.share_as_caption);
        if (shareAsCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: share_as_caption");
        }
        View shareToOtherView = rootView.findViewById(R.id.shareToOther);
        if (shareToOtherView == null) {
            throw new NullPointerException("Missing required view with ID: shareToOther");
        }
        View shareViaOtherIconView = rootView.findViewById(R.id.share_via_other_icon);
        if (shareViaOtherIconView == null) {
            throw new NullPointerException("Missing required view with ID: share_via_other_icon");
        }
        // Casting waits until every lookup has passed. A view that exists but has another class
        // throws ClassCastException here, not NullPointerException.
        return new OcrShareBottomSheetBinding((CircularRevealCoordinatorLayout) rootView, (RecyclerView) cloudOcrShareListView, (CustomTextView) emailImageView, (LinearLayout) ocrSendEmailView, (FrameLayout) separatorView, (FrameLayout) separator1View, (CustomTextView) shareAsCaptionView, (LinearLayout) shareToOtherView, (CustomTextView) shareViaOtherIconView);
    }
}
