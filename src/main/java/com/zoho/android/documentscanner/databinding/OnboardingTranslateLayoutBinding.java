/*
 * Gives typed access to the onboarding_translate_layout layout: a FrameLayout, three ImageViews, a
 * RelativeLayout and a nested title and description block under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind checks six ids in order, reuses the root as
 * translateDocMainLayout, and delegates titleDesc to OnboardingTitleDescBinding.bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class OnboardingTranslateLayoutBinding implements ViewBinding {
  /**
   * Private root, also stored in translateDocMainLayout.
   */
  private LinearLayout rootView;

  public FrameLayout flTranslate;

  public ImageView ivHello;

  public ImageView ivLanguage;

  public ImageView ivPhoneBody;

  public RelativeLayout translateDocImgView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root twice.
   */
  public LinearLayout translateDocMainLayout;

  /**
   * Nested binding for the titleDesc subtree; its own fields reach the guidelines and text views
   * inside.
   */
  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so instances come only through bind.
     */
    private OnboardingTranslateLayoutBinding(LinearLayout rootView, FrameLayout flTranslate, ImageView ivHello, ImageView ivLanguage, ImageView ivPhoneBody, RelativeLayout translateDocImgView, LinearLayout translateDocMainLayout, OnboardingTitleDescBinding titleDesc) {
        this.rootView = rootView;
        this.flTranslate = flTranslate;
        this.ivHello = ivHello;
        this.ivLanguage = ivLanguage;
        this.ivPhoneBody = ivPhoneBody;
        this.translateDocImgView = translateDocImgView;
        this.translateDocMainLayout = translateDocMainLayout;
        this.titleDesc = titleDesc;
    }

    /**
     * A null parent gives a detached root without container layout params.
     */
    public static OnboardingTranslateLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingTranslateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true it must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.onboarding_translate_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingTranslateLayoutBinding bind(View rootView) {
        // The six checks run in this order, starting with fl_translate, and the first absent id
        // decides the message.
        View flTranslateView = rootView.findViewById(R.id.fl_translate);
        if (flTranslateView == null) {
            throw new NullPointerException("Missing required view with ID: fl_translate");
        }
        View ivHelloView = rootView.findViewById(R.id.iv_hello);
        if (ivHelloView == null) {
            throw new NullPointerException("Missing required view with ID: iv_hello");
        }
        View ivLanguageView = rootView.findViewById(R.id.iv_language);
        if (ivLanguageView == null) {
            throw new NullPointerException("Missing required view with ID: iv_language");
        }
        View ivPhoneBodyView = rootView.findViewById(R.id.iv_phone_body);
        if (ivPhoneBodyView == null) {
            throw new NullPointerException("Missing required view with ID: iv_phone_body");
        }
        View translateDocImgViewView = rootView.findViewById(R.id.translateDocImgView);
        if (translateDocImgViewView == null) {
            throw new NullPointerException("Missing required view with ID: translateDocImgView");
        }
        View titleDescView = rootView.findViewById(R.id.titleDesc);
        if (titleDescView == null) {
            throw new NullPointerException("Missing required view with ID: titleDesc");
        }
        // The casts and the nested bind run only after every check passes, so a wrong view class
        // or a gap inside titleDesc surfaces after the checks here.
        return new OnboardingTranslateLayoutBinding((LinearLayout) rootView, (FrameLayout) flTranslateView, (ImageView) ivHelloView, (ImageView) ivLanguageView, (ImageView) ivPhoneBodyView, (RelativeLayout) translateDocImgViewView, (LinearLayout) rootView, OnboardingTitleDescBinding.bind(titleDescView));
    }
}
