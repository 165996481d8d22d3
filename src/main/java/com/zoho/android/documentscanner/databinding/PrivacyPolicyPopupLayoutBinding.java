/*
 * Gives typed access to the privacy_policy_popup_layout layout: an icon, two LinearLayouts, a
 * description text view and a plain View under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind checks five ids in order and builds the binding, reusing the root as
 * container.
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

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class PrivacyPolicyPopupLayoutBinding implements ViewBinding {
  /**
   * Private root, also stored in container.
   */
  private RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView; bind does not look it up by id.
   */
  public RelativeLayout container;

  public ImageView icon;

  public LinearLayout idBottomContainer;

  public LinearLayout idPrivacyContainer;

  public CustomTextView idPrivacyDescTv;

  /**
   * Declared as plain View, so bind passes whatever view sits at idPrivacySecurity without a cast.
   */
  public View idPrivacySecurity;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so instances come only through bind.
     */
    private PrivacyPolicyPopupLayoutBinding(RelativeLayout rootView, RelativeLayout container, ImageView icon, LinearLayout idBottomContainer, LinearLayout idPrivacyContainer, CustomTextView idPrivacyDescTv, View idPrivacySecurity) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.idBottomContainer = idBottomContainer;
        this.idPrivacyContainer = idPrivacyContainer;
        this.idPrivacyDescTv = idPrivacyDescTv;
        this.idPrivacySecurity = idPrivacySecurity;
    }

    /**
     * No parent: the root is detached and gets no container layout params.
     */
    public static PrivacyPolicyPopupLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyPolicyPopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only feeds layout params here; with attachToParent true it must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.privacy_policy_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static PrivacyPolicyPopupLayoutBinding bind(View rootView) {
        // The five checks run from icon to idPrivacySecurity, and the first absent one is
        // reported.
        View iconView = rootView.findViewById(R.id.icon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: icon");
        }
        View idBottomContainerView = rootView.findViewById(R.id.idBottomContainer);
        if (idBottomContainerView == null) {
            throw new NullPointerException("Missing required view with ID: idBottomContainer");
        }
        View idPrivacyContainerView = rootView.findViewById(R.id.idPrivacyContainer);
        if (idPrivacyContainerView == null) {
            throw new NullPointerException("Missing required view with ID: idPrivacyContainer");
        }
        View idPrivacyDescTvView = rootView.findViewById(R.id.idPrivacyDescTv);
        if (idPrivacyDescTvView == null) {
            throw new NullPointerException("Missing required view with ID: idPrivacyDescTv");
        }
        View idPrivacySecurityView = rootView.findViewById(R.id.idPrivacySecurity);
        if (idPrivacySecurityView == null) {
            throw new NullPointerException("Missing required view with ID: idPrivacySecurity");
        }
        // Only icon, the two LinearLayouts and the text view are cast, so a class mismatch there
        // throws ClassCastException; idPrivacySecurity accepts any view.
        return new PrivacyPolicyPopupLayoutBinding((RelativeLayout) rootView, (RelativeLayout) rootView, (ImageView) iconView, (LinearLayout) idBottomContainerView, (LinearLayout) idPrivacyContainerView, (CustomTextView) idPrivacyDescTvView, idPrivacySecurityView);
    }
}
