/*
 * Collects typed references for the signing profile layout under a LinearLayout root. The layout
 * holds five CustomEditText fields, three ImageViews with matching RelativeLayouts and add icons,
 * a back button and a save button. inflate produces the tree and passes it to bind, which checks
 * sixteen child ids in a fixed order and throws at the first absent one. The field main is never
 * looked up: bind passes the root itself for it, so main and getRoot refer to one object.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;

public final class ActivitySignSdkprofileBinding implements ViewBinding {
    private final LinearLayout rootView;

  /**
   * The three add icons are AppCompatImageView, while initial, signature and stamp are plain
   * ImageView. bind casts each accordingly, so the layout must match those types.
   */
  public final AppCompatImageView addInitialIcon;

  public final AppCompatImageView addSignatureIcon;

  public final AppCompatImageView addStampIcon;

  public final ImageView backBtn;

  /**
   * company, email, jobTitle, name and timeZone are all CustomEditText, cast from ids of the same
   * names.
   */
  public final CustomEditText company;

  public final CustomEditText email;

  public final ImageView initial;

  public final RelativeLayout initialLayout;

  public final CustomEditText jobTitle;

  /**
   * The same object as rootView, because bind passes the root for this parameter instead of
   * looking up a child.
   */
  public final LinearLayout main;

  public final CustomEditText name;

  /**
   * Cast from the id save_btn to AppCompatButton.
   */
  public final AppCompatButton saveBtn;

  public final ImageView signature;

  public final RelativeLayout signatureLayout;

  public final ImageView stamp;

  public final RelativeLayout stampLayout;

  /**
   * The edit text under the id timeZone, which is the last id bind checks.
   */
  public final CustomEditText timeZone;

    /**
     * Parameter order must match the argument list in bind exactly. Many neighbours share a type,
     * such as the five CustomEditText fields or the three RelativeLayouts, so a swap would compile
     * and silently bind the wrong view.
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

      /**
       * Same object as getRoot and as main, typed as LinearLayout.
       */
      public LinearLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivitySignSdkprofileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySignSdkprofileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; adding it to the parent
        // waits for attachToParent.
        View root = inflater.inflate(R.layout.activity_sign_sdkprofile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivitySignSdkprofileBinding bind(View rootView) {
        // Lookups follow alphabetical field order, skipping main. If addInitialIcon is among
        // several missing ids, it is the one reported.
        View addInitialIconView = rootView.findViewById(R.id.addInitialIcon);
        if (addInitialIconView == null) {
            throw new NullPointerException("Missing required view with ID: addInitialIcon");
        }
        View addSignatureIconView = rootView.findViewById(R.id.addSignatureIcon);
        if (addSignatureIconView == null) {
            throw new NullPointerException("Missing required view with ID: addSignatureIcon");
        }
        View addStampIconView = rootView.findViewById(R.id.addStampIcon);
        if (addStampIconView == null) {
            throw new NullPointerException("Missing required view with ID: addStampIcon");
        }
        View backBtnView = rootView.findViewById(R.id.backBtn);
        if (backBtnView == null) {
            throw new NullPointerException("Missing required view with ID: backBtn");
        }
        View companyView = rootView.findViewById(R.id.company);
        if (companyView == null) {
            throw new NullPointerException("Missing required view with ID: company");
        }
        View emailView = rootView.findViewById(R.id.email);
        if (emailView == null) {
            throw new NullPointerException("Missing required view with ID: email");
        }
        View initialView = rootView.findViewById(R.id.initial);
        if (initialView == null) {
            throw new NullPointerException("Missing required view with ID: initial");
        }
        // Snake_case ids such as initial_layout, save_btn, signature_layout and stamp_layout map
        // to camelCase fields.
        View initialLayoutView = rootView.findViewById(R.id.initial_layout);
        if (initialLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: initial_layout");
        }
        View jobTitleView = rootView.findViewById(R.id.jobTitle);
        if (jobTitleView == null) {
            throw new NullPointerException("Missing required view with ID: jobTitle");
        }
        View nameView = rootView.findViewById(R.id.name);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: name");
        }
        View saveBtnView = rootView.findViewById(R.id.save_btn);
        if (saveBtnView == null) {
            throw new NullPointerException("Missing required view with ID: save_btn");
        }
        View signatureView = rootView.findViewById(R.id.signature);
        if (signatureView == null) {
            throw new NullPointerException("Missing required view with ID: signature");
        }
        View signatureLayoutView = rootView.findViewById(R.id.signature_layout);
        if (signatureLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: signature_layout");
        }
        View stampView = rootView.findViewById(R.id.stamp);
        if (stampView == null) {
            throw new NullPointerException("Missing required view with ID: stamp");
        }
        View stampLayoutView = rootView.findViewById(R.id.stamp_layout);
        if (stampLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: stamp_layout");
        }
        View timeZoneView = rootView.findViewById(R.id.timeZone);
        if (timeZoneView == null) {
            throw new NullPointerException("Missing required view with ID: timeZone");
        }
        // rootView appears twice here: once as the root and once in the slot for main, both cast
        // to LinearLayout.
        return new ActivitySignSdkprofileBinding((LinearLayout) rootView, (AppCompatImageView) addInitialIconView, (AppCompatImageView) addSignatureIconView, (AppCompatImageView) addStampIconView, (ImageView) backBtnView, (CustomEditText) companyView, (CustomEditText) emailView, (ImageView) initialView, (RelativeLayout) initialLayoutView, (CustomEditText) jobTitleView, (LinearLayout) rootView, (CustomEditText) nameView, (AppCompatButton) saveBtnView, (ImageView) signatureView, (RelativeLayout) signatureLayoutView, (ImageView) stampView, (RelativeLayout) stampLayoutView, (CustomEditText) timeZoneView);
    }
}
