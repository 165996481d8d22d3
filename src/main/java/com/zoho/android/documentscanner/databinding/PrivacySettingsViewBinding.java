/*
 * Gives typed access to the privacy_settings_view layout: a ConstraintLayout root holding one
 * FragmentContainerView. inflate builds the tree and hands it to bind, which checks the single id
 * and casts both views.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class PrivacySettingsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and getRootLayout alike, the latter typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FragmentContainerView privacySettingsViewContainer;

  /**
   * Public, allowing construction from existing views without the check in bind.
   */
  public PrivacySettingsViewBinding(ConstraintLayout rootView,
      FragmentContainerView privacySettingsViewContainer) {
    this.rootView = rootView;
    this.privacySettingsViewContainer = privacySettingsViewContainer;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent and no attachment.
     */
    public static PrivacySettingsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacySettingsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.privacy_settings_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static PrivacySettingsViewBinding bind(View rootView) {
        // findViewById searches the root as well as its children; a view of another class under
        // this id fails the FragmentContainerView cast below.
        View privacySettingsViewContainerView = rootView.findViewById(R.id.privacySettingsViewContainer);
        if (privacySettingsViewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: privacySettingsViewContainer");
        }
        return new PrivacySettingsViewBinding((ConstraintLayout) rootView, (FragmentContainerView) privacySettingsViewContainerView);
    }
}
