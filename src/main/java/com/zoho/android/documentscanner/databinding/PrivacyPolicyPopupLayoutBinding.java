package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the privacy policy popup. idPrivacySecurity is held as a plain View.
 */
public final class PrivacyPolicyPopupLayoutBinding implements Event2 {
  private RelativeLayout rootView;

  public RelativeLayout container;

  public ImageView icon;

  public LinearLayout idBottomContainer;

  public LinearLayout idPrivacyContainer;

  public CustomTextView idPrivacyDescTv;

  public View idPrivacySecurity;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
