package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;

/**
 * Holds the signing-profile form. There are seventeen view fields plus the root, all final and set
 * once in the constructor.
 */
public final class ActivitySignSdkprofileBinding implements Event2 {
    private final LinearLayout rootView;

  public final AppCompatImageView addInitialIcon;

  public final AppCompatImageView addSignatureIcon;

  public final AppCompatImageView addStampIcon;

  public final ImageView backBtn;

  public final CustomEditText company;

  public final CustomEditText email;

  public final ImageView initial;

  public final RelativeLayout initialLayout;

  public final CustomEditText jobTitle;

  /**
   * main is a separate field from rootView, although both are LinearLayout.
   */
  public final LinearLayout main;

  public final CustomEditText name;

  public final AppCompatButton saveBtn;

  public final ImageView signature;

  public final RelativeLayout signatureLayout;

  public final ImageView stamp;

  public final RelativeLayout stampLayout;

  public final CustomEditText timeZone;

    /**
     * There are five CustomEditText, three ImageView and three RelativeLayout parameters,
     * interleaved. Swapping two of the same type, such as company and email, compiles silently, so
     * keep the order of the field list.
     */
    public ActivitySignSdkprofileBinding(LinearLayout rootView, AppCompatImageView addInitialIcon,
        AppCompatImageView addSignatureIcon, AppCompatImageView addStampIcon, ImageView backBtn,
        CustomEditText company, CustomEditText email, ImageView initial,
        RelativeLayout initialLayout, CustomEditText jobTitle, LinearLayout main,
        CustomEditText name, AppCompatButton saveBtn, ImageView signature,
        RelativeLayout signatureLayout, ImageView stamp, RelativeLayout stampLayout,
        CustomEditText timeZone) {
      this.rootView = rootView;
        this.addInitialIcon = addInitialIcon;
        this.addSignatureIcon = addSignatureIcon;
        this.addStampIcon = addStampIcon;
        this.backBtn = backBtn;
        this.company = company;
        this.email = email;
        this.initial = initial;
        this.initialLayout = initialLayout;
        this.jobTitle = jobTitle;
        this.main = main;
        this.name = name;
        this.saveBtn = saveBtn;
        this.signature = signature;
        this.signatureLayout = signatureLayout;
        this.stamp = stamp;
        this.stampLayout = stampLayout;
        this.timeZone = timeZone;
    }

      public LinearLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
