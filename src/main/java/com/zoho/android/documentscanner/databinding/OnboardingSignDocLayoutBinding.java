/*
 * Gives typed access to the onboarding_sign_doc_layout layout: a GifImageView, an
 * AppCompatImageView, a FrameLayout and a nested title and description block under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind checks four ids, reuses the root for
 * signDocMainLayout, and delegates the titleDesc subtree to OnboardingTitleDescBinding.bind.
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

import com.zoho.android.documentscanner.gif.GifImageView;

public final class OnboardingSignDocLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  /**
   * Typed as GifImageView, so the layout must declare that class at gif_image_view or the cast in
   * bind fails.
   */
  public GifImageView gifImageView;

  public AppCompatImageView ivSignDoc;

  public FrameLayout signDocImgView;

  /**
   * Same object as rootView; bind does not look this view up by id.
   */
  public LinearLayout signDocMainLayout;

  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private; bind is the only path that creates instances.
     */
    private OnboardingSignDocLayoutBinding(LinearLayout rootView, GifImageView gifImageView, AppCompatImageView ivSignDoc, FrameLayout signDocImgView, LinearLayout signDocMainLayout, OnboardingTitleDescBinding titleDesc) {
        this.rootView = rootView;
        this.gifImageView = gifImageView;
        this.ivSignDoc = ivSignDoc;
        this.signDocImgView = signDocImgView;
        this.signDocMainLayout = signDocMainLayout;
        this.titleDesc = titleDesc;
    }

    /**
     * Without a parent, the root is inflated detached and without container layout params.
     */
    public static OnboardingSignDocLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingSignDocLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.onboarding_sign_doc_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingSignDocLayoutBinding bind(View rootView) {
        // Checks run in the order gif_image_view, iv_sign_doc, signDocImgView, titleDesc, and the
        // first absent one is reported.
        View gifImageViewView = rootView.findViewById(R.id.gif_image_view);
        if (gifImageViewView == null) {
            throw new NullPointerException("Missing required view with ID: gif_image_view");
        }
        View ivSignDocView = rootView.findViewById(R.id.iv_sign_doc);
        if (ivSignDocView == null) {
            throw new NullPointerException("Missing required view with ID: iv_sign_doc");
        }
        View signDocImgViewView = rootView.findViewById(R.id.signDocImgView);
        if (signDocImgViewView == null) {
            throw new NullPointerException("Missing required view with ID: signDocImgView");
        }
        View titleDescView = rootView.findViewById(R.id.titleDesc);
        if (titleDescView == null) {
            throw new NullPointerException("Missing required view with ID: titleDesc");
        }
        // The nested bind for titleDesc runs after the four checks here and can still throw if one
        // of its own children is absent.
        return new OnboardingSignDocLayoutBinding((LinearLayout) rootView, (GifImageView) gifImageViewView, (AppCompatImageView) ivSignDocView, (FrameLayout) signDocImgViewView, (LinearLayout) rootView, OnboardingTitleDescBinding.bind(titleDescView));
    }
}
