/*
 * Gives typed access to the onboarding_image_to_text_layout layout: three FrameLayouts, four
 * AppCompatImageViews, a RevealView and a nested title and description block under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind checks nine ids in order and then
 * builds the binding, delegating titleDesc to OnboardingTitleDescBinding.bind. imgToTextMainLayout
 * is not looked up and reuses the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.views.RevealView;

public final class OnboardingImageToTextLayoutBinding implements ViewBinding {
  /**
   * Private root; the public fields below are non-final and can be reassigned by callers.
   */
  private LinearLayout rootView;

  public FrameLayout flAlphaView;

  public FrameLayout flScanImgView;

  public FrameLayout imgToTextImgView;

  /**
   * Holds the same LinearLayout as rootView, because bind passes the root twice.
   */
  public LinearLayout imgToTextMainLayout;

  public AppCompatImageView ivCropMark;

  public AppCompatImageView ivImgOcrImg;

  /**
   * Typed as RevealView while its neighbours are AppCompatImageViews, so the layout must declare
   * that class for the cast in bind to succeed.
   */
  public RevealView ivImgOcrText;

  public AppCompatImageView ivScanAlphaImg;

  public AppCompatImageView ivScanImg;

  /**
   * Nested binding for the titleDesc subtree, giving access to its guidelines and text views.
   */
  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so instances come only through bind.
     */
    private OnboardingImageToTextLayoutBinding(LinearLayout rootView, FrameLayout flAlphaView, FrameLayout flScanImgView, FrameLayout imgToTextImgView, LinearLayout imgToTextMainLayout, AppCompatImageView ivCropMark, AppCompatImageView ivImgOcrImg, RevealView ivImgOcrText, AppCompatImageView ivScanAlphaImg, AppCompatImageView ivScanImg, OnboardingTitleDescBinding titleDesc) {
        this.rootView = rootView;
        this.flAlphaView = flAlphaView;
        this.flScanImgView = flScanImgView;
        this.imgToTextImgView = imgToTextImgView;
        this.imgToTextMainLayout = imgToTextMainLayout;
        this.ivCropMark = ivCropMark;
        this.ivImgOcrImg = ivImgOcrImg;
        this.ivImgOcrText = ivImgOcrText;
        this.ivScanAlphaImg = ivScanAlphaImg;
        this.ivScanImg = ivScanImg;
        this.titleDesc = titleDesc;
    }

    /**
     * A null parent means no container layout params and no attachment.
     */
    public static OnboardingImageToTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingImageToTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.onboarding_image_to_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingImageToTextLayoutBinding bind(View rootView) {
        // The nine checks run in this order, beginning with fl_alpha_view, so the first absent id
        // is the one reported.
        View flAlphaViewView = rootView.findViewById(R.id.fl_alpha_view);
        if (flAlphaViewView == null) {
            throw new NullPointerException("Missing required view with ID: fl_alpha_view");
        }
        View flScanImgViewView = rootView.findViewById(R.id.fl_scan_img_view);
        if (flScanImgViewView == null) {
            throw new NullPointerException("Missing required view with ID: fl_scan_img_view");
        }
        View imgToTextImgViewView = rootView.findViewById(R.id.img_to_text_img_view);
        if (imgToTextImgViewView == null) {
            throw new NullPointerException("Missing required view with ID: img_to_text_img_view");
        }
        View ivCropMarkView = rootView.findViewById(R.id.iv_crop_mark);
        if (ivCropMarkView == null) {
            throw new NullPointerException("Missing required view with ID: iv_crop_mark");
        }
        View ivImgOcrImgView = rootView.findViewById(R.id.iv_img_ocr_img);
        if (ivImgOcrImgView == null) {
            throw new NullPointerException("Missing required view with ID: iv_img_ocr_img");
        }
        View ivImgOcrTextView = rootView.findViewById(R.id.iv_img_ocr_text);
        if (ivImgOcrTextView == null) {
            throw new NullPointerException("Missing required view with ID: iv_img_ocr_text");
        }
        View ivScanAlphaImgView = rootView.findViewById(R.id.iv_scan_alpha_img);
        if (ivScanAlphaImgView == null) {
            throw new NullPointerException("Missing required view with ID: iv_scan_alpha_img");
        }
        View ivScanImgView = rootView.findViewById(R.id.iv_scan_img);
        if (ivScanImgView == null) {
            throw new NullPointerException("Missing required view with ID: iv_scan_img");
        }
        // titleDesc is checked last here, but its inner ids are checked only later by the nested
        // bind call.
        View titleDescView = rootView.findViewById(R.id.titleDesc);
        if (titleDescView == null) {
            throw new NullPointerException("Missing required view with ID: titleDesc");
        }
        // Casts and the nested bind run only after all nine checks pass. A wrong view class throws
        // ClassCastException, and a gap inside titleDesc throws from
        // OnboardingTitleDescBinding.bind.
        return new OnboardingImageToTextLayoutBinding((LinearLayout) rootView, (FrameLayout) flAlphaViewView, (FrameLayout) flScanImgViewView, (FrameLayout) imgToTextImgViewView, (LinearLayout) rootView, (AppCompatImageView) ivCropMarkView, (AppCompatImageView) ivImgOcrImgView, (RevealView) ivImgOcrTextView, (AppCompatImageView) ivScanAlphaImgView, (AppCompatImageView) ivScanImgView, OnboardingTitleDescBinding.bind(titleDescView));
    }
}
